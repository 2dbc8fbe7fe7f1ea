/*
 * Runs the gift features of a screen over its Activity's content frame: it loads the gift list,
 * gift tabs and backpack through the repository, opens the send dialog as a popup, floats a combo
 * button after a send, and shows up to four sliding banners for gifts sent or received. Banner
 * slots are kept as two parallel lists, itemViewList for views and itemDataList for their state,
 * and showGift either merges an incoming gift into a slot with the same session id, fills an idle
 * slot, or parks it in the overflow queue. A Timer checks the slots every second and marks a slot
 * idle after two seconds without updates, doing the view work through ll.post; the exit animation
 * then pulls the oldest queued gift into view. A Handler rechecks backpack items every 30 seconds
 * and reloads the backpack once one has expired. Events only show while onResume has been called
 * and onStop has not, and unregister tears down the timer, popup, animation, pending messages and
 * the EventBus registration.
 */
package com.ixvirio.app.presentation.home.party.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.customview.ComboView;
import com.ixvirio.app.presentation.home.party.gift.customview.GiftAnimation;
import com.ixvirio.app.presentation.home.party.gift.customview.JointBitmapUtils;
import com.ixvirio.app.presentation.home.party.gift.event.GiftViewEvent;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;
import com.ixvirio.app.presentation.home.party.gift.model.GiftTabsBean;
import com.ixvirio.app.presentation.home.party.gift.model.ItemBean;
import com.ixvirio.app.presentation.home.party.gift.repository.GiftRepository;
import com.ixvirio.app.presentation.home.party.gift.repository.api.GiftApi;
import com.ixvirio.app.presentation.home.party.gift.repository.datasource.GiftResource;
import com.ixvirio.app.utils.extras.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

//礼物view
public class GiftView implements GiftViewEvent {
    /**
     * Content frame of the Activity; the banner container, combo view and animation overlay are
     * all added here, and the casts to FrameLayout.LayoutParams below depend on this parent giving
     * its children FrameLayout params.
     */
    private ViewGroup mRootView;
    /**
     * Inflated banner container; besides holding the four slots it is the view whose post() moves
     * the timer's work onto the main thread, and initGiftListView sets it before cleanView starts
     * the timer.
     */
    private View ll;
    private Context context;
    private GiftRepository mRepository;
    /**
     * Filled asynchronously by initData; showGiftDialog does nothing while listBean is still null
     * or empty.
     */
    private GiftListBean giftBean;
    //礼物弹窗 礼物位置
    private int giftPosition = 0;
    //礼物弹窗tab位置
    private int tabPosition = 0;
    /**
     * Rebuilt on every showGiftDialog call; getPackageList pushes refreshed backpack data into the
     * most recent one.
     */
    private GiftDialog giftDialog;
    private List<SVGAImageView> viewList = new ArrayList<>();
    /**
     * The four banner root layouts; index i here always refers to the same slot as index i in
     * itemDataList.
     */
    private List<RelativeLayout> itemViewList = new ArrayList<>();
    //保存当前队列的数据
    private final List<ItemBean> itemDataList = Collections.synchronizedList(new ArrayList<>());

    //保存多余的数据
    private final List<ItemBean> queue = Collections.synchronizedList(new ArrayList<>());
    private List<GiftListBean.ListBean> listBean;//全部信息
    private GiftListBean giftPackageBean;//背包
    private GiftAnimation giftAnimation;//svga动画
    /**
     * Backpack items scanned by the expiry handler for their end_ts values.
     */
    private List<GiftListBean.ListBean> packageListBean;
    /**
     * Created in cleanView and cancelled in unregister.
     */
    private Timer timer;
    /**
     * Assigned only in showGiftDialog, so the constructor's check and setGiftViewType only act on
     * it once a dialog has been opened.
     */
    private GiftDialogBean dialogBean;
    private List<GiftTabsBean.listBean> tabsList; //礼物tab集合
    private ComboView comboView;
    /**
     * Popup wrapper of the latest dialog; unregister destroys it.
     */
    private BasePopupView giftPop;
    private OnGiftReceiveOrSendListener listener;
    /**
     * Gates receive, send and showComboView; gifts arriving while it is false are dropped rather
     * than stored for later.
     */
    private boolean isShow = false;
    /**
     * Message code for the backpack expiry check.
     */
    private final int HANDLER_TIME = 0;
    private final int TAB_GIFT = 0;
    private final int TAB_PACKAGE = 1;
    /**
     * Compared with GiftDialogBean.getGiftViewType to choose popup style, combo button margin and
     * whether the banners and animation overlay are built.
     */
    public static int TYPE_PARTY_ROOM = 0;//派对房间ID
    public static int TYPE_CHAT = 1;//聊天界面ID
    //礼物展示动画
    private NumberAnim giftNumberAnim;
    // 礼物展示动画2
    private NumberAnim2 giftNumberAnim2;

    //背包礼物过期检测
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == HANDLER_TIME) {
                // end_ts is compared in seconds, so the current time is cut from milliseconds;
                // 90,500 ms becomes 90 s, and an item with end_ts 90 already counts as expired.
                long currentTime = System.currentTimeMillis() / 1000;
                for (int i = 0; i < packageListBean.size(); i++) {
                    long endTime = packageListBean.get(i).getEnd_ts();
                    LogUtil.d("currentTime:{} end_ts:{}", currentTime, endTime);
                    // The first expired item triggers a single reload and ends the scan; the
                    // reload's callback decides whether polling goes on.
                    if (endTime <= currentTime) {
                        getPackageList();
                        break;
                    }
                }
                // Reposted every 30 s while messages flow; getPackageList removes pending messages
                // when the backpack comes back empty, and its hasMessages check keeps a second
                // chain from starting.
                handler.sendEmptyMessageDelayed(HANDLER_TIME, 30 * 1000);
            }

            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Any type other than TYPE_CHAT inflates the banner container with its four slots and adds a
     * new animation overlay, so one such call per view keeps itemViewList at four entries; chat
     * screens get neither, which leaves giftAnimation null.
     */
    public void setGiftViewType(int type) {
        if (dialogBean != null) {
            dialogBean.setGiftViewType(type);
        }
        if (type != TYPE_CHAT) {
            initGiftListView();
            giftAnimation = new GiftAnimation(context);
            mRootView.addView(giftAnimation);
        }
    }

    /**
     * The context must be an Activity because of the cast below; registering on EventBus first
     * lets gift events reach receive, send, refreshPackage and removeComboView.
     */
    public GiftView(Context context) {
        EventBus.register(this);
        this.context = context;
        mRootView = ((Activity) context).findViewById(android.R.id.content);
        Rect rect = new Rect();
        mRootView.getGlobalVisibleRect(rect);
        // Starts the data loads before any dialog can be opened; results arrive later through the
        // subscribers.
        initData();
        if (dialogBean != null && dialogBean.getGiftViewType() != TYPE_CHAT) {
            initGiftListView();
        }
    }

    /**
     * Creates the repository once, then fetches only when the gift list is missing: the list
     * itself, the tabs if none are held yet, and the backpack. Each result is written into fields
     * asynchronously, so callers must not expect data on return.
     */
    public void initData() {
        if (mRepository == null) {
            mRepository = new GiftRepository(new GiftResource(new GiftApi()));
        }
        if (this.giftBean == null || this.listBean == null) {
            mRepository.obtainGiftList(new DefaultSubscriber<GiftListBean>() {
                @Override
                public void onNext(GiftListBean giftListBean) {
                    super.onNext(giftListBean);
                    // A null response leaves the fields null, so the next initData call fetches
                    // again.
                    if (giftListBean != null) {
                        giftBean = giftListBean;
                        listBean = giftBean.getList();
                    }
                }
            });
            //礼物tab列表请求
            if (tabsList == null || tabsList.size() <= 0) {
                mRepository.getGiftTabs(new DefaultSubscriber<GiftTabsBean>() {
                    @Override
                    public void onNext(GiftTabsBean giftTabsBean) {
                        super.onNext(giftTabsBean);
                        // showComboView later indexes this list by position, so it must hold an
                        // entry for every trade type passed there.
                        tabsList = giftTabsBean.getList();
                    }
                });
            }
            getPackageList();
        }

    }

    //获取背包列表
    private void getPackageList() {
        LogUtil.d("getPackageList");
        mRepository.obtainPackageList(new DefaultSubscriber<GiftListBean>() {
            @Override
            public void onNext(GiftListBean giftListBean) {
                super.onNext(giftListBean);
                if (giftListBean != null) {
                    giftPackageBean = giftListBean;
                    packageListBean = giftPackageBean.getList();
                    if (packageListBean != null && packageListBean.size() > 0) {
                        // Keeps a single chain of expiry messages even when reloads happen while
                        // one is already pending.
                        if (!handler.hasMessages(HANDLER_TIME)) {
                            handler.sendEmptyMessage(HANDLER_TIME);
                        }
                    } else {
                        handler.removeMessages(HANDLER_TIME);
                    }
                    // Updates an open dialog in place so the backpack tab shows the reloaded
                    // items.
                    if (giftDialog != null) {
                        giftDialog.setPackageBean(giftPackageBean);
                    }
                }
            }
        });

    }
 /*** 显示送礼弹框*/
    public void showGiftDialog(GiftDialogBean bean) {
        LogUtil.d("DefKeyboardHeight:{}", KeyboardUtils.getDefKeyboardHeight(context));
        if (bean == null || listBean == null || listBean.size() <= 0) {
            return;
        }
        dialogBean = bean;
        giftDialog = new GiftDialog(context, giftBean, giftPosition, tabPosition, bean, tabsList, giftPackageBean);
        LogUtil.d("GiftViewType：{}", bean.getGiftViewType());
        if (bean.getGiftViewType() == TYPE_CHAT) {
            giftPop = new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(giftDialog)
                    .show();
        } else {
            giftPop = new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .shadowBgColor(Color.parseColor("#80000000"))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(giftDialog)
                    .show();
        }

        // Set after show; the dialog's callbacks only fire on user action, so they cannot be
        // missed in between.
        giftDialog.setOnListener(new GiftDialog.OnListener() {
            @Override
            //弹框关闭监听
            public void onDismiss() {
                // Saved selection is passed to the next GiftDialog built in showGiftDialog.
                giftPosition = giftDialog.getGiftPosition();
                tabPosition = giftDialog.getTabPosition();
            }

            @Override
            public void onSendClick(String sessionId, GiftListBean.ListBean bean, GiftSendEntity sendEntity,int trade_type) {
                // Stops and removes the previous combo button first, so at most one is on screen
                // after each send.
                if (comboView != null) {
                    comboView.stopCountDown();
                    mRootView.removeView(comboView);
                }
                //背包 数量大于1才显示
                if (trade_type == 1 && bean.getTotal() <= 1)
                    return;
                // trade_type is passed on and used there as the index into tabsList.
                showComboView(sessionId,bean, sendEntity, trade_type); //礼物倒计时
            }

            @Override
            public void onComboClick(int value, int giftPosition) {
                if (comboView != null) {
                    comboView.addNum(value, giftPosition);
                }
            }
        });
    }

    /**
     * The host screen has to call this for banners, animations and the combo button to appear.
     */
    public void onResume() {
        isShow = true;
    }

    public void onStop() {
        isShow = false;
    }

    /**
     * Releases everything this view started; after this no timer, message or event callback
     * reaches it.
     */
    public void unregister() {
        if (timer != null) {
            timer.cancel();
        }
        if (giftPop != null) {
            giftPop.onDestroy();
        }
        if (giftAnimation != null) {
            giftAnimation.release();
        }
        // A null token removes every pending message, which ends the expiry polling chain.
        handler.removeCallbacksAndMessages(null);
        EventBus.unregister(this);
    }
 /**礼物倒计时*/
    private void showComboView(String sessionId, GiftListBean.ListBean bean, GiftSendEntity sendEntity, final int tab_position) {
        if (!isShow)
            return;
        comboView = new ComboView(context);
        // The tab id comes from tabsList at tab_position, so tabsList must already be loaded when
        // a send happens.
        comboView.setData(dialogBean,sessionId,bean, sendEntity, tabsList.get(tab_position).getTab_id(), tab_position);
        // addView without params gives the child default FrameLayout params, which is why
        // getLayoutParams below is non-null and can be cast.
        mRootView.addView(comboView);
        // When the combo countdown ends, the button removes itself and the session and room id are
        // reported through the repository.
        comboView.setOnComboFinishListener(new ComboView.OnComboFinishListener() {
            @Override
            public void comboFinish() {
                LogUtil.d("ming OnComboFinish");
                comboView.stopCountDown();
                mRootView.removeView(comboView);
                LogUtil.d("");
                mRepository.obtainGiftSendGiftInfo(sessionId, dialogBean.getRid(), new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // An empty response ends here; malformed JSON is caught and printed, and
                        // only the content field is logged.
                        if(s.isEmpty()){return;}
                        try {
                            JSONObject text = new JSONObject(s);
                            LogUtil.d("comboFinish content {}", text.optString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Margins are adjusted after addView on the params the parent created, then set back so
        // the layout picks them up.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) comboView.getLayoutParams();
        params.width = DisplayHelper.dp2px(context, 70);
        params.height = DisplayHelper.dp2px(context, 70);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.rightMargin = DisplayHelper.dp2px(context, 10);
        if (dialogBean.getGiftViewType() == TYPE_PARTY_ROOM) {
            params.bottomMargin = DisplayHelper.dp2px(context, 75);
        }
        if (dialogBean.getGiftViewType() == TYPE_CHAT) {
            LogUtil.d("getGiftViewType 432423");
            params.bottomMargin = DisplayHelper.dp2px(context, 115);
        }
        comboView.setLayoutParams(params);
    }

    /**
     * Inflated with a null parent so addView supplies FrameLayout params, then pinned to the
     * bottom with a 391 dp bottom margin. Each of the four included items is reached through its
     * root_layout.
     */
    private void initGiftListView() {
        //容器
        ll = LayoutInflater.from(context).inflate(R.layout.layout_gift_list, null);
        mRootView.addView(ll);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = DisplayHelper.dp2px(context, 391);
        ll.setLayoutParams(params);
        itemViewList.add(ll.findViewById(R.id.item1).findViewById(R.id.root_layout));
        itemViewList.add(ll.findViewById(R.id.item2).findViewById(R.id.root_layout));
        itemViewList.add(ll.findViewById(R.id.item3).findViewById(R.id.root_layout));
        itemViewList.add(ll.findViewById(R.id.item4).findViewById(R.id.root_layout));
        // One placeholder per slot keeps itemDataList the same length as itemViewList, which
        // showGift and the timer index in step.
        for (int i = 0; i < itemViewList.size(); i++) {
            itemDataList.add(new ItemBean(0, 1, "", 0, "", "", "", "", -1));
        }
        LogUtil.d("ming itemViewListSize:" + itemViewList.size());
        giftNumberAnim = new NumberAnim();
        giftNumberAnim2 = new NumberAnim2();
        // The slot timer starts only once the slots and ll exist.
        cleanView();
    }

   /*** 收到礼物*/
    @Override
    public void receive(GiftSendEntity entity) {
        if (!isShow)
            return;
        LogUtil.d("giftJson receive entity:" + AppTools.getGson().toJson(entity));
        if (listener != null) {
            listener.receive(entity);
        }
        String session_id = entity.getSession_id();
        String avatar = entity.getAvatar();
        String nickname = entity.getNickname();
        String target_nick = entity.getTarget_nick();
        String icon = entity.getIcon();
        int num = entity.getSendCount();
        int gift_id = entity.getGift_id();
        String lottie = entity.getLottie();
        LogUtil.d("showSvgaAnimation userGiftSvga --- {} {} {}", AccountManager.getAccount().getUid(),0,AccountManager.getAccount().getUid() == 0);
        if (gift_id == 3) {
            if (!TextUtils.isEmpty(lottie)) {
                if (giftAnimation != null) {
                    giftAnimation.userGiftSvga(lottie, session_id);
                }
            }
        } else if (!TextUtils.isEmpty(entity.getSvga()) && giftAnimation != null) {
            LogUtil.d("showSvgaAnimation userGiftSvga --- 1:{}", entity.getSvga());
            giftAnimation.userGiftSvga(entity.getSvga(), session_id);
        }

        // The banner item differs from the one built in send only in its final argument.
        showGift(new ItemBean(1, num, session_id, 0, avatar, nickname, target_nick, icon, 1));
    }

    @Override
    public void refreshPackage() {
        getPackageList();
    }

    @Override
    public void removeComboView() {
        if(mRootView!=null){
            if(comboView!=null){
                mRootView.removeView(comboView);
            }
        }
    }

    /**
     * 发送礼物
     */
    @Override
    public void send(GiftSendEntity entity) {
        if (!isShow)
            return;
        if (listener != null) {
            listener.send(entity);
        }
        LogUtil.d("giftJson send entity:" + AppTools.getGson().toJson(entity));
        String session_id = entity.getSession_id();
        String avatar = entity.getAvatar();
        String nickname = entity.getNickname();
        String target_nick = entity.getTarget_nick();
        String icon = entity.getIcon();
        int num = entity.getSendCount();
        int gift_id = entity.getGift_id();
        String lottie = entity.getLottie();
        if (gift_id == 3) {
            if (!TextUtils.isEmpty(lottie)) {
                if (giftAnimation != null) {
                    giftAnimation.userGiftSvga(lottie, session_id);
                }
            }
        } else if (!TextUtils.isEmpty(entity.getSvga()) && giftAnimation != null) {
            LogUtil.d("showSvgaAnimation userGiftSvga --- 1:{}", entity.getSvga());
            giftAnimation.userGiftSvga(entity.getSvga(), session_id);
        }

        showGift(new ItemBean(1, num, session_id, 0, avatar, nickname, target_nick, icon, 0));
    }

    //数据逻辑1
    private void showGift(ItemBean item) {
        for (int i = 0; i < itemDataList.size(); i++) {
            ItemBean tag = itemDataList.get(i);
            //该位置为空闲状态 并且要显示当前数据
            if (tag.type == 0 && tag.session_id.equals(item.session_id)) {
                //更新数据
                if (item.identity == 1) {
                    tag.count = item.count;
                } else {
                    tag.count += item.count;
                }
                // Restarts the two-second window that cleanView measures.
                tag.time = System.currentTimeMillis();

                //更新状态
                tag.type = 1;
                itemDataList.set(i, tag);

                //更新界面
                RelativeLayout view = itemViewList.get(i);
                ImageView iv_head = itemViewList.get(i).findViewById(R.id.iv_head);
                TextView tv_sendName = itemViewList.get(i).findViewById(R.id.tv_sendName);
                TextView tv_receiverName = itemViewList.get(i).findViewById(R.id.tv_receiveName);
                ImageView iv_gift = itemViewList.get(i).findViewById(R.id.iv_gift);
                ImageView iv_num = itemViewList.get(i).findViewById(R.id.iv_num);
                ImageView iv_gift_bg = itemViewList.get(i).findViewById(R.id.iv_gift_bg);
                // The background is reset first, then switched to the larger style from ten on: a
                // count of 9 keeps the normal background, 10 gets the other one.
                iv_gift_bg.setImageResource(R.drawable.ic_bg_party_gift_normal);
                iv_num.setVisibility(View.INVISIBLE);
                String giftUrl = itemDataList.get(i).giftUrl;
                LogUtil.e("ming headUrl:" + itemDataList.get(i).headUrl);

                Glide.with(context)
                        .asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .load(itemDataList.get(i).headUrl)
                        .into(iv_head);
                tv_sendName.setText(itemDataList.get(i).sName);
                tv_receiverName.setText(itemDataList.get(i).rName);
                // The old gift icon is cleared so it does not show during the slide; the new one
                // loads only after the container has slid in.
                iv_gift.setImageDrawable(null);
                // The count is turned into one bitmap per digit and joined into a single image, so
                // 12 becomes a two-digit picture.
                List<Bitmap> bitmap = JointBitmapUtils.giftNumImage(context, String.valueOf(itemDataList.get(i).count));
                Bitmap newBitmap = JointBitmapUtils.combineGiftBitmap(bitmap);
                iv_num.setImageBitmap(newBitmap);
                if (tag.count >= 10) {
                    iv_gift_bg.setImageResource(R.drawable.ic_bg_party_gift_more);
                }
                // The casts hold as long as these animation resources are translate animations.
                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.party_gift_in);
                TranslateAnimation translateImgAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.party_gift_img_in);
                view.startAnimation(translateAnimation);
                // Setting the listener after startAnimation still catches onAnimationStart,
                // because the animation only begins when the view next draws.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The timer may have hidden the slot, so it is shown again at the start of
                        // the slide.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Glide.with(context).load(giftUrl).into(iv_gift);
                        iv_gift.startAnimation(translateImgAnimation);
                    }


                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                translateImgAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The count pops in only after the gift icon finishes sliding, then
                        // becomes visible.
                        giftNumberAnim.showAnimator(iv_num);
                        iv_num.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Returning here keeps one gift from filling more than one slot.
                return;
            }
            //该位置正在显示，并且数据要加在这个位置
            else if (tag.type == 1 && tag.session_id.equals(item.session_id)) {
                //更新数据
                if (item.identity == 1) {
                    tag.count = item.count;
                } else {
                    tag.count += item.count;
                }

                //更新界面
                ImageView iv_num = itemViewList.get(i).findViewById(R.id.iv_num);
                ImageView iv_gift_bg = itemViewList.get(i).findViewById(R.id.iv_gift_bg);
                List<Bitmap> bitmap = JointBitmapUtils.giftNumImage(context, String.valueOf(itemDataList.get(i).count));
                Bitmap newBitmap = JointBitmapUtils.combineGiftBitmap(bitmap);
                iv_num.setImageBitmap(newBitmap);
                //更新时间
                tag.time = item.time;
                // The pulse animator is shared by every slot, so a pulse still running on another
                // slot is cancelled.
                giftNumberAnim2.showAnimator(iv_num);
                if (tag.count >= 10) {
                    iv_gift_bg.setImageResource(R.drawable.ic_bg_party_gift_more);
                }
                return;
            }
        }


        //有一个位置是空闲状态
        for (int i = 0; i < itemDataList.size(); i++) {
            ItemBean tag = itemDataList.get(i);
            LogUtil.d("ming ItemBean:" + tag.toString());

            if (tag.type == 0) {
                Log.e("TAG", "addItem: 来添加数据");
                itemDataList.set(i, item);
                RelativeLayout view = itemViewList.get(i);
                ImageView iv_head = itemViewList.get(i).findViewById(R.id.iv_head);
                TextView tv_sendName = itemViewList.get(i).findViewById(R.id.tv_sendName);
                TextView tv_receiverName = itemViewList.get(i).findViewById(R.id.tv_receiveName);
                ImageView iv_gift = itemViewList.get(i).findViewById(R.id.iv_gift);
                ImageView iv_num = itemViewList.get(i).findViewById(R.id.iv_num);
                ImageView iv_gift_bg = itemViewList.get(i).findViewById(R.id.iv_gift_bg);
                iv_gift_bg.setImageResource(R.drawable.ic_bg_party_gift_normal);
                iv_num.setVisibility(View.INVISIBLE);
                String giftUrl = itemDataList.get(i).giftUrl;
                LogUtil.e("ming headUrl:" + itemDataList.get(i).headUrl);
                Glide.with(context)
                        .asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .load(itemDataList.get(i).headUrl)
                        .into(iv_head);
                tv_sendName.setText(itemDataList.get(i).sName);
                tv_receiverName.setText(itemDataList.get(i).rName);
                iv_gift.setImageDrawable(null);
                List<Bitmap> bitmap = JointBitmapUtils.giftNumImage(context, String.valueOf(itemDataList.get(i).count));
                Bitmap newBitmap = JointBitmapUtils.combineGiftBitmap(bitmap);
                iv_num.setImageBitmap(newBitmap);
                // item is the object just stored in the slot, so its count equals the one drawn.
                if (item.count >= 10) {
                    iv_gift_bg.setImageResource(R.drawable.ic_bg_party_gift_more);
                }
                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.party_gift_in);
                TranslateAnimation translateImgAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.party_gift_img_in);
                view.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Glide.with(context).load(giftUrl).into(iv_gift);
                        iv_gift.startAnimation(translateImgAnimation);
                    }


                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                translateImgAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        giftNumberAnim.showAnimator(iv_num);
                        iv_num.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                return;
            }
        }

        //队列里是否有数据
        for (ItemBean tag : queue) {
            if (tag.session_id.equals(item.session_id)) {
                if (item.identity == 1) {
                    tag.count = item.count;
                } else {
                    tag.count += item.count;
                }
                tag.time = System.currentTimeMillis();
                Log.e("TAG", "showGift: 更新了");
                return;
            }
        }
        //所有位置都不是空闲状态
        queue.add(item);
    }


    //保存界面空闲状态
    private void cleanView() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (int i = 0; i < itemDataList.size(); i++) {
                    ItemBean tag = itemDataList.get(i);
                    //根据时间切换状态
                    if (System.currentTimeMillis() - tag.time > 2 * 1000) {
                        int index = i;
                        ll.post(() -> {
                            // The slot is checked again on the main thread, because between
                            // scheduling and running it may have received a new item or a fresh
                            // update.
                            if (itemDataList.get(index) != tag || System.currentTimeMillis() - tag.time <= 2 * 1000) {
                                return;
                            }
                            if (tag.type == 1) {
                                removeGiftView(index);
                            } else {
                                itemViewList.get(index).setVisibility(View.INVISIBLE);
                            }
                            // Marked idle at once while the exit animation still runs; a gift from
                            // the same session in that window takes showGift's first branch and
                            // slides the slot back in.
                            tag.type = 0;
                        });
                    }
                }
            }
        }, 0, 1000);
    }


    //移除View
    private void removeGiftView(int i) {
        RelativeLayout removeGiftView = itemViewList.get(i);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.party_gift_out);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeGiftView.setVisibility(View.INVISIBLE);
                Log.e("TAG", "onAnimationEnd: 展示新数据" + queue.size());
                if (!queue.isEmpty()) {
                    Log.e("TAG", "onAnimationEnd: 展示新数据" + queue.get(0).count);
                    showGift(queue.get(0));
                    queue.remove(0);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        removeGiftView.startAnimation(animation);

    }


    /**
     * The listener sees every gift that passes the isShow check, before its banner is placed.
     */
    public void setOnGiftReceiveOrSendListener(OnGiftReceiveOrSendListener listener) {
        this.listener = listener;
    }

    public interface OnGiftReceiveOrSendListener {
        void receive(GiftSendEntity entity);

        void send(GiftSendEntity entity);
    }

    /*** 正在显示的礼物item数量更新动画*/
    private class NumberAnim2 {
        private Animator lastAnimator;

        public void showAnimator(final View view) {
            // Listeners are removed before cancel and end, so stopping the previous pulse triggers
            // no callbacks.
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(80);
            lastAnimator = animatorSet;
            animatorSet.start();
        }
    }

   /*** 礼物item首次显示数量动画*/
    private class NumberAnim {
        private Animator lastAnimator;

        public void showAnimator(final View view) {
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(20);
            lastAnimator = animatorSet;
            animatorSet.start();
        }
    }

}
