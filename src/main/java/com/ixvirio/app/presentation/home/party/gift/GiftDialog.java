/*
 * A bottom popup for sending gifts in a party room. It shows store and backpack tabs, a paged grid
 * of the selected tab's gifts, count choices, a recipient picker and a coin balance, and it sends
 * the chosen gift through GiftRepository. beanList holds the selected tab's list and giftPosition
 * indexes into it; tab clicks, grid clicks and the HANDLE_SHOW_GIFT message keep the two in step.
 * A first send opens a session and closes the popup. Later combo clicks reuse session_id and raise
 * clickCount until a 20-second Handler timeout resets them. The balance is read from tv_coin's
 * text, cut locally before each request and reloaded on error, recharge or show.
 */
package com.ixvirio.app.presentation.home.party.gift;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.GoldModel;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.gift.adapter.GiftSendNumAdapter;
import com.ixvirio.app.presentation.home.party.gift.adapter.TabAdapter;
import com.ixvirio.app.presentation.home.party.gift.event.GiftViewEvent;
import com.ixvirio.app.presentation.home.party.gift.gridviewpager.GridItemClickListener;
import com.ixvirio.app.presentation.home.party.gift.gridviewpager.GridViewPager;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;
import com.ixvirio.app.presentation.home.party.gift.model.GiftTabsBean;
import com.ixvirio.app.presentation.home.party.gift.repository.GiftRepository;
import com.ixvirio.app.presentation.home.party.gift.repository.api.GiftApi;
import com.ixvirio.app.presentation.home.party.gift.repository.datasource.GiftResource;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;
import com.ixvirio.app.presentation.home.view.event.CoinRechargeEvent;
import com.ixvirio.app.presentation.home.view.event.RestComboEvent;
import com.ixvirio.app.presentation.home.view.widget.RechargeGoldDialog;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup that implements CoinRechargeEvent and RestComboEvent so EventBus can reach it between
 * register in initView and unregister in onDestroy.
 */
public class GiftDialog extends BottomPopupView implements CoinRechargeEvent, RestComboEvent {
    /**
     * Repositories are created per dialog; repository sends gifts and payRepository reads the gold
     * balance.
     */
    private GiftRepository repository = new GiftRepository(new GiftResource(new GiftApi()));
    private PayRepository payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));

    /**
     * Store list, backpack list and recipient settings passed in by the caller; dialogBean's send
     * type and target nickname are also changed here by the recipient picker.
     */
    private GiftListBean giftBean;
    private GiftListBean packageBean;
    private GiftDialogBean dialogBean;

    /**
     * Index of the selected gift within beanList; reset to 0 on tab change and set by grid clicks.
     */
    private int giftPosition = 0;
    /**
     * Index into tabsList, not a tab id; the id comes from tabsList.get(tabPosition).getTab_id().
     */
    private int tabPosition = 0;


    private View empty_view;
    private FrameLayout fl_cyst;
    private GridViewPager gvp;
    private GridViewPager gridViewPager;
    private RecyclerView rvTab, rvSendCount;
    private TabAdapter tabAdapter;
    private GiftSendNumAdapter sendCountAdapter;

    private TextView tv_coin, tv_send, tv_sendNumTmp;
    private View ll_combo;
    private ImageView iv_recharge;
    private ShapedImageView iv_receiveAvatar; //赠送对象
    private TextView tv_receiveNickname; //赠送对象昵称
    private TextView tv_sendTarget; //赠送多个对象的文本框
    private PopupWindow targetPopWindow;
    private TextView tv_sendTargetMicro; //只赠送麦上成员文本框
    private TextView tv_sendTargetAll; //赠送全部成员文本框

    private TextView tv_countdown;
    private OnListener onListener;

    /**
     * Tab ids rather than positions: they are the keys of dataMap and are compared with
     * getTab_id(), so the id that maps to each list is fixed here.
     */
    private final int TAB_GIFT = 0; //礼物tab的position，礼物是0，背包是1
    private final int TAB_PACKAGE = 1; //礼物tab的position，礼物是0，背包是1
    private List<GiftTabsBean.listBean> tabsList;
    private List<GiftListBean.ListBean> beanList;
    /**
     * Maps tab id to its list bean, so any tab order in tabsList still finds the right data.
     */
    private Map<Integer, GiftListBean> dataMap;
    private List<GiftListBean.ListBean> packageBeanList;
    private ShapedImageView iv_giftBanner;
    private String bannerJump;

    private Context context;

    /**
     * beanList is taken for tabPosition 0, so the first entry of tabsList must have an id present
     * in dataMap; tabsList must be non-empty or get(0) throws.
     */
    public GiftDialog(@NonNull Context context, GiftListBean giftBean, int position, int tabPos, GiftDialogBean giftDialogBean, List<GiftTabsBean.listBean> tabsList, GiftListBean bag) {
        super(context);
        this.context = context;
        this.giftBean = giftBean;
        this.dialogBean = giftDialogBean;
        this.tabsList = tabsList;
        this.packageBean = bag;
        dataMap = new HashMap<>();
        dataMap.put(TAB_GIFT, giftBean);
        dataMap.put(TAB_PACKAGE, packageBean);
        beanList = dataMap.get(tabsList.get(tabPosition).getTab_id()).getList();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_gift;
    }


    /**
     * initView must run before bindListen, because bindListen attaches listeners to views that
     * initView looks up.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        bindListen();
    }

    /**
     * Looks up views, then fills tabs, recipient, balance, banner and count choices in that order;
     * rvSendCount is only assigned in initSendCounts, the last of these steps.
     */
    private void initView() {
        tv_coin = findViewById(R.id.tv_coin);
        iv_recharge = findViewById(R.id.iv_recharge);
        tv_send = findViewById(R.id.tv_send);
        ll_combo = findViewById(R.id.ll_combo);
        tv_countdown = findViewById(R.id.tv_countdown);
        fl_cyst = findViewById(R.id.fl_cyst);
        gvp = findViewById(R.id.gvp);
        empty_view = findViewById(R.id.empty_view);
        tv_sendNumTmp = findViewById(R.id.tv_sendNumTmp);
        rvTab = findViewById(R.id.rv_tab);
        rvTab.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tv_sendTarget = findViewById(R.id.tv_sendTarget);
        iv_receiveAvatar = findViewById(R.id.iv_receiveAvatar);
        tv_receiveNickname = findViewById(R.id.tv_receiveNickname);
        iv_giftBanner = findViewById(R.id.iv_giftItemBanner);
        setTabs();

        //初始化礼物接收对象显示
        updateSendTarget();
        initCoin();
        showGiftBanner(giftPosition);
        initSendCounts();
        // Registration is paired with the unregister in onDestroy so events stop reaching a
        // destroyed dialog.
        EventBus.register(this);
    }

    /**
     * Only builds the tab bar when tabs exist; a tab click resets the gift selection to 0, swaps
     * beanList to that tab's list, and rebuilds the grid and banner from the first item.
     */
    private void setTabs() {
        if (tabsList != null && tabsList.size() > 0) {
            tabAdapter = new TabAdapter(context, tabsList);
            tabAdapter.setClickListener(new TabAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    tabPosition = position;
                    giftPosition = 0;
                    // Looked up by tab id, so a tab whose id is missing from dataMap yields null
                    // here.
                    beanList = dataMap.get(tabsList.get(tabPosition).getTab_id()).getList();
                    dealTabChangeUI(tabsList.get(tabPosition).getTab_id());
                    // The old grid data is cleared before setDataToGVP loads the new list.
                    if (gridViewPager != null) gridViewPager.resetData();
                    setDataToGVP(0);
                    showGiftBanner(0);

                }
            });
            rvTab.setAdapter(tabAdapter);
        }
    }

    /**
     * The backpack tab hides the count selector, because backpack sends always use a count of 1;
     * an empty backpack shows empty_view on a light grey background. Uses rvSendCount, so it
     * relies on initSendCounts having run.
     */
    private void dealTabChangeUI(int tab_id) {
        if (tab_id == TAB_PACKAGE) {
            tv_sendNumTmp.setVisibility(View.GONE);
            rvSendCount.setVisibility(View.GONE);
            giftPosition = 0;
            if (beanList != null && beanList.size() > 0) {
                fl_cyst.setBackground(null);
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);

                fl_cyst.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }

        } else {
            fl_cyst.setBackground(null);
            tv_sendNumTmp.setVisibility(View.VISIBLE);
            rvSendCount.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    /**
     * Builds a horizontal list of count choices backed by sendCounts; tapping a choice sets
     * sendCount and brings back the plain send button, ending any combo shown.
     */
    private void initSendCounts() {
        rvSendCount = findViewById(R.id.rv_sendCounts);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSendCount.setLayoutManager(lm);

        sendCounts = new ArrayList<>();
        sendCountAdapter = new GiftSendNumAdapter(sendCounts);
        sendCountAdapter.setClickListener(new GiftSendNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicking a count starts a fresh send, so the combo control is hidden.
                sendCount = sendCounts.get(position);
                tv_send.setVisibility(View.VISIBLE);
                ll_combo.setVisibility(View.INVISIBLE);
            }
        });

        rvSendCount.setAdapter(sendCountAdapter);


        // Fills the choices for the gift that is selected at startup.
        updateSendCounts();

    }

    /**
     * Reads the count choices from the selected gift's extra_info; with no choices the list is
     * hidden and sending is disabled. A default count of 0 or less becomes 1, so with counts [1,
     * 10, 66] and default 0, sendCount becomes 1 and that entry is marked.
     */
    private void updateSendCounts() {
        if (beanList != null && beanList.size() > 0 && beanList.size() >= giftPosition && beanList.get(giftPosition) != null) {
            GiftListBean.ListBean.ExtraInfo extraInfo = beanList.get(giftPosition).getExtra_info();
            if (extraInfo == null || extraInfo.getCounts() == null || extraInfo.getCounts().size() <= 0) {
                rvSendCount.setVisibility(View.GONE);
                tv_send.setEnabled(false);
            } else {
                rvSendCount.setVisibility(View.VISIBLE);
                tv_send.setEnabled(true);
                // Writes the fixed default back into the gift bean, so later reads of the same
                // bean see 1.
                if (extraInfo.getDefault_cnt() <= 0) extraInfo.setDefault_cnt(1);
                sendCounts.clear();
                sendCounts.addAll(extraInfo.getCounts());
                sendCountAdapter.updateDefault(sendCounts, extraInfo.getDefault_cnt());
                sendCountAdapter.notifyDataSetChanged();
                sendCount = extraInfo.getDefault_cnt();
            }
        } else {
            rvSendCount.setVisibility(View.GONE);
            tv_send.setEnabled(false);
        }
    }

    /**
     * Backing list for sendCountAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<Integer> sendCounts;

    /**
     * 更新接收礼物的对象
     */
    private void updateSendTarget() {
        if (dialogBean.getSendType() == 1 || dialogBean.getSendType() == 2) { //赠送所有人
            iv_receiveAvatar.setVisibility(View.GONE);
            tv_receiveNickname.setVisibility(View.GONE);
            tv_sendTarget.setVisibility(View.VISIBLE);
            if (dialogBean.getSendType() == 1) {
                tv_sendTarget.setText("麦上全员");
                dialogBean.setTargetNickname("麦上全员");
            } else {
                tv_sendTarget.setText("房间全员");
                dialogBean.setTargetNickname("房间全员");
            }

        } else { //赠送给某个人
            iv_receiveAvatar.setVisibility(View.VISIBLE);
            tv_receiveNickname.setVisibility(View.VISIBLE);
            tv_sendTarget.setVisibility(View.GONE);
            tv_receiveNickname.setText(dialogBean.getTargetNickname());

            GlideApp.with(context)
                    .load(new GlideUriBuilder(dialogBean.getTargetAvatar()).build())
                    .into(iv_receiveAvatar);
        }

    }

    /**
     * 初始化金币
     */
    private void initCoin() {
        payRepository.getMyGold(new DefaultSubscriber<GoldModel>() {
            @Override
            public void onNext(GoldModel goldModel) {
                super.onNext(goldModel);
                if (goldModel != null) {
                    String coin = goldModel.getCoin();
                    PartyConstant.goldHave = Integer.parseInt(coin);
                    tv_coin.setText(coin);
                }
            }
        });
    }

    /**
     * Read once when the dialog is built. session_id is uid followed by the current milliseconds,
     * and it is the empty string while no combo is running.
     */
    private String uid = String.valueOf(AccountManager.getAccount().getUid());
    private int clickCount;
    private int sendCount = 1;
    private int allCount;
    private String session_id = "";

    /**
     * Wires the explain, recharge, send, combo, recipient and banner clicks; all of them read
     * state that initView has already set.
     */
    private void bindListen() {
        //详情
        findViewById(R.id.v_giftExplain).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explain popup is only shown when the store list has a non-empty
                // introduction.
                if (giftBean != null && !giftBean.getIntroduce().isEmpty()) {
                    new XPopup.Builder(getContext())
                            .hasStatusBarShadow(false) //不启用状态栏阴影
                            .isLightStatusBar(true)
                            .asCustom(new GiftExplainDialog(getContext(), giftBean.getIntroduce()))
                            .show();
                }
            }
        });
        iv_recharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recharge only reloads the balance on success; cancel and failure leave the
                // shown balance as it is.
                RechargeGoldDialog.showDialog(getContext(), new RechargeGoldDialog.PayGoldListener() {
                    @Override
                    public void paySuccess() {
                        initCoin();
                    }

                    @Override
                    public void payCancel() {

                    }

                    @Override
                    public void payFail() {

                    }
                });
            }
        });

        //第一次赠送按钮
        tv_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beanList == null || beanList.size() <= 0)
                    return;
                GiftListBean.ListBean listBean = beanList.get(giftPosition);
                //礼物背包判断本地背包数量是否充足
                if (tabsList.get(tabPosition).getTab_id() == 1) { //为包裹
                    sendCount = 1;
                    if (dialogBean.getSendType() == 2) { //全员赠送礼物
                        // The recipient counts in use are copied into the ...Send fields of
                        // PartyConstant, so they record the numbers this send was priced on.
                        PartyConstant.roomOnlineNumSend = PartyConstant.roomOnlineNum;
                        allCount = sendCount * PartyConstant.roomOnlineNum;
                    } else if (dialogBean.getSendType() == 1) { //麦上全员赠送
                        PartyConstant.onMicNumSend = PartyConstant.onMicNum;
                        allCount = sendCount * PartyConstant.onMicNum;

                    } else {
                        allCount = sendCount;
                    }
                    if (listBean.getTotal() < allCount) {
                        TipsToastTools.showToast("数量不足哦");
                        return;
                    }
                } else { //礼物商城判断账户里余额是否充足
                    // An empty balance means the coin request has not answered yet, so sending is
                    // blocked.
                    if (TextUtils.isEmpty(tv_coin.getText().toString())) {
                        return;
                    }

                    sendCount = sendCountAdapter.getSelectCount();
                    // Cost = unit price × count × recipients; for example, price 10, count 5 and 3
                    // people on the mic give 150 coins, and allCount 15.
                    int price = listBean.getPrice() * sendCount;

                    if (dialogBean.getSendType() == 2) { //全员赠送礼物
                        price = price * PartyConstant.roomOnlineNum;
                        PartyConstant.roomOnlineNumSend = PartyConstant.roomOnlineNum;
                        allCount = sendCount * PartyConstant.roomOnlineNum;
                    } else if (dialogBean.getSendType() == 1) { //麦上全员赠送
                        price = price * PartyConstant.onMicNum;
                        PartyConstant.onMicNumSend = PartyConstant.onMicNum;
                        allCount = sendCount * PartyConstant.onMicNum;
                    } else {
                        allCount = sendCount;
                    }

                    int coinHave = Integer.parseInt(tv_coin.getText().toString());
                    if (price > coinHave) {
                        TipsToastTools.showToast("金币不足哦");
                        return;
                    }
                    LogUtil.d("Price:{} sendCount:{} roomOnlineNum:{} roomOnlineNumSend:{} " +
                            "onMicNum:{} onMicNumSend:{}", listBean.getPrice(), sendCount, PartyConstant.roomOnlineNum, PartyConstant.roomOnlineNumSend, PartyConstant.onMicNum,
                            PartyConstant.onMicNumSend);
                    // The coins are taken off locally before the server replies; sendGift's error
                    // handler reloads the real balance.
                    coinHave = coinHave - price;
                    PartyConstant.goldHave = coinHave;
                    tv_coin.setText(String.valueOf(coinHave));

                }

                clickCount = 1;
                // The session id ties this send and its later combo clicks together; clickCount
                // starts at 1 for the first send.
                session_id = uid + System.currentTimeMillis();
                sendGift(sendCount, clickCount);
                // The send button is swapped for the combo control, and the countdown starts at
                // the same time as the 20-second reset below.
                tv_send.setVisibility(View.INVISIBLE);
                ll_combo.setVisibility(View.VISIBLE);
                setAnimator();
                GiftSendEntity giftSendEntity = new GiftSendEntity();
                giftSendEntity.setAvatar(AccountManager.getAccount().getCoupleInfo().getAvatar());
                giftSendEntity.setSendCount(sendCount);
                giftSendEntity.setClickCount(clickCount);
                giftSendEntity.setIcon(listBean.getIcon());
                giftSendEntity.setNickname(AccountManager.getAccount().getCoupleInfo().getNickname());
                giftSendEntity.setTarget_nick(dialogBean.getTargetNickname());
                giftSendEntity.setSession_id(session_id);
                giftSendEntity.setS_uid(Integer.parseInt(uid));
                if (listBean.getExtra_info() != null) {
                    giftSendEntity.setSvga(listBean.getExtra_info().getSvga());
                    giftSendEntity.setLottie(listBean.getExtra_info().getLottie());
                }
                giftSendEntity.setGift_id(listBean.getGift_id());
                // The listener is always called for store gifts. For backpack gifts it is called
                // only when total − allCount ≥ allCount: with total 5 and allCount 2 it is called
                // (3 ≥ 2), with total 3 it is not (1 < 2). onListener must have been set.
                if (tabsList.get(tabPosition).getTab_id() != TAB_PACKAGE || listBean.getTotal() - allCount >= allCount) { //判断是否多余礼物全部赠送
                    onListener.onSendClick(session_id, listBean, giftSendEntity, tabsList.get(tabPosition).getTab_id());
                }
                // Without another combo click within 20 s, HANDLE_SEND resets the session.
                handler.sendEmptyMessageDelayed(HANDLE_SEND, 20 * 1000);
                // The listener got the entity with the per-recipient count; the event gets the
                // same object with the total across recipients.
                giftSendEntity.setSendCount(allCount);
                EventBus.postMain(GiftViewEvent.class).send(giftSendEntity);
                dismiss();
            }
        });

        //礼物连击
        ll_combo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No empty check here, so this depends on beanList still holding the gift picked
                // for the first send.
                GiftListBean.ListBean listBean = beanList.get(giftPosition);
                int allPrice = listBean.getPrice() * sendCount;
                int allSendCount = 0;
                int coinHave;
                if (dialogBean.getSendType() == 2) { //全员赠送礼物
                    allPrice = allPrice * PartyConstant.roomOnlineNum;
                    PartyConstant.roomOnlineNumSend = PartyConstant.roomOnlineNum;
                    allSendCount = sendCount * PartyConstant.roomOnlineNum;
                } else if (dialogBean.getSendType() == 1) { //麦上全员赠送
                    allPrice = allPrice * PartyConstant.onMicNum;
                    PartyConstant.onMicNumSend = PartyConstant.onMicNum;
                    allSendCount = sendCount * PartyConstant.onMicNum;

                } else {
                    allSendCount = sendCount;
                }
                if (tabsList.get(tabPosition).getTab_id() == TAB_PACKAGE) {
                    if (listBean.getTotal() < allSendCount) {
                        TipsToastTools.showToast("数量不足哦");
                        return;
                    }
                } else {
                    // Same local coin cut as the first send; for a backpack gift, only the stock
                    // total is checked.
                    coinHave = Integer.parseInt(tv_coin.getText().toString());
                    if (allPrice > coinHave) {
                        TipsToastTools.showToast("金币不足哦");
                        return;
                    }
                    LogUtil.d("Price:{} sendCount:{} roomOnlineNum:{} roomOnlineNumSend:{} onMicNum:{} onMicNumSend:{}", listBean.getPrice(),
                            sendCount, PartyConstant.roomOnlineNum, PartyConstant.roomOnlineNumSend, PartyConstant.onMicNum, PartyConstant.onMicNumSend);
                    coinHave = coinHave - allPrice;
                    PartyConstant.goldHave = coinHave;
                    tv_coin.setText(String.valueOf(coinHave));
                }
                clickCount++;
                sendGift(sendCount, clickCount);
                setAnimator();
                onListener.onComboClick(allSendCount, clickCount);
                // The pending reset is replaced, so the timeout always counts from the last click.
                if (handler.hasMessages(HANDLE_SEND)) {
                    handler.removeMessages(HANDLE_SEND);
                }

                handler.sendEmptyMessageDelayed(HANDLE_SEND, 20 * 1000);
            }
        });

        tv_sendTarget.setOnClickListener(new OnClickListener() {
            // Toggles the recipient popup, which is not focusable and ignores outside touches, so
            // this view is the way to close it.
            @Override
            public void onClick(View v) {
                if (targetPopWindow != null && targetPopWindow.isShowing()) {
                    targetPopWindow.dismiss();
                } else {
                    showSendTargetDialog();
                }

            }
        });

        //点击广告跳转
        iv_giftBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // bannerJump is set to "" by showGiftBanner when no banner is shown, so a tap does
                // nothing then.
                if (bannerJump.isEmpty()) {
                    return;
                }

                // Router errors are caught so a bad jump uri does not crash the dialog.
                try {
                    Router.createStationWithUri(bannerJump)
                            .start(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 礼物接收对象的选择
     */
    public void showSendTargetDialog() {
        if (targetPopWindow == null) {
            View targetView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.dialog_party_gift_send_select, null);
            tv_sendTargetMicro = targetView.findViewById(R.id.tv_sendTargetMicro);
            tv_sendTargetMicro.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogBean != null) {
                        dialogBean.setSendType(1);
                        updateSendTarget();
                        targetPopWindow.dismiss();
                    }
                }
            });
            tv_sendTargetAll = targetView.findViewById(R.id.tv_sendTargetAll);
            tv_sendTargetAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogBean != null) {
                        tv_send.setVisibility(View.VISIBLE);
                        ll_combo.setVisibility(View.INVISIBLE);
                        dialogBean.setSendType(2);
                        updateSendTarget();
                        targetPopWindow.dismiss();
                    }
                }
            });
            // Fixed size of 82×73 dp, shown 5 dp below the label.
            targetPopWindow = new PopupWindow(targetView, SizeUtils.dp2px(82), SizeUtils.dp2px(73));
            targetPopWindow.setFocusable(false);
            targetPopWindow.setOutsideTouchable(false);
        }

        targetPopWindow.showAsDropDown(tv_sendTarget, 0, SizeUtils.dp2px(5));
    }

    /**
     * Hides and clears the banner first, so a gift without a banner leaves nothing from the
     * previous one; otherwise it loads the banner image and keeps its jump uri for the click
     * handler.
     */
    public void showGiftBanner(int giftPos) {
        iv_giftBanner.setVisibility(View.INVISIBLE);
        iv_giftBanner.setImageDrawable(null);
        bannerJump = "";
        if (beanList == null || beanList.size() <= 0) {
            return;
        }

        if (giftPos >= 0 && giftPos <= beanList.size()) {
            if (beanList.get(giftPos).getExtra_info() == null || beanList.get(giftPos).getExtra_info().getBanner().isEmpty()) {
                return;
            } else {
                iv_giftBanner.setVisibility(View.VISIBLE);
                bannerJump = beanList.get(giftPos).getExtra_info().getBan_jump();
                GlideApp.with(context)
                        .load(new GlideUriBuilder(beanList.get(giftPos).getExtra_info().getBanner()).build())
                        .into(iv_giftBanner);
            }
        }
    }

    /**
     * 套值到GVP控件
     *
     * @param giftPos gvp的position
     */
    public void setDataToGVP(int giftPos) {
        gridViewPager = gvp.setPageSize(8).setGridItemClickListener(new GridItemClickListener() {
            @Override
            public void click(int pos, int position) {
                giftPosition = position;
                clickCount = 1;
                tv_send.setVisibility(View.VISIBLE);
                ll_combo.setVisibility(View.INVISIBLE);

                showGiftBanner(position);
                if (tabsList.get(tabPosition).getTab_id() == TAB_GIFT)
                    updateSendCounts();
            }
        }).init(beanList, giftPos);

    }

    public int getTabPosition() {
        return tabPosition;
    }

    public int getGiftPosition() {
        return giftPosition;
    }

    /**
     * Message ids: HANDLE_SEND is the 20-second combo reset, and HANDLE_SHOW_GIFT redraws the grid
     * after show().
     */
    private final int HANDLE_SEND = 0;
    private final int HANDLE_SHOW_GIFT = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            //20s内未点击连击,重置位0
            if (msg.what == HANDLE_SEND) {
                // Ends the combo: a later send starts a new session with a new id.
                clickCount = 0;
                session_id = "";
                tv_send.setVisibility(View.VISIBLE);
                ll_combo.setVisibility(View.INVISIBLE);
            }
            // Restores the tab and gift that were selected, since show() can reopen the same
            // instance after the lists changed.
            if (msg.what == HANDLE_SHOW_GIFT) {
                LogUtil.d("tabPosition:{} giftPosition:{}", tabPosition, giftPosition);
                if (tabAdapter != null) {
                    tabAdapter.setSelectedPosition(tabPosition);
                }
                // This lookup uses the tab id at tabPosition as the dataMap key.
                beanList = dataMap.get(tabsList.get(tabPosition).getTab_id()).getList();
                dealTabChangeUI(tabsList.get(tabPosition).getTab_id());
                setDataToGVP(giftPosition);
            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });

    @Override
    public void updateGoldSuccess() {
        initCoin();
    }

    @Override
    public void RestCombo(int clickCount) {
        this.clickCount = clickCount;
        setAnimator();
        if (handler.hasMessages(HANDLE_SEND)) {
            handler.removeMessages(HANDLE_SEND);
        }
        handler.sendEmptyMessageDelayed(HANDLE_SEND, 20 * 1000);
    }

    private ValueAnimator valueAnimator;

    public void setOnListener(OnListener mOnListener) {
        this.onListener = mOnListener;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        LogUtil.d("onDismiss");
        if (targetPopWindow != null) {
            targetPopWindow.dismiss();
        }
        targetPopWindow = null;
        onListener.onDismiss();
    }

    /**
     * Cancels any running countdown, then counts tv_countdown down from 199 to 0 linearly over 20
     * s, the same length as the HANDLE_SEND delay.
     */
    private void setAnimator() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ObjectAnimator.ofInt(199, 0);
        valueAnimator.setDuration(20 * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            tv_countdown.setText(String.valueOf(value));
        });

        valueAnimator.start();
    }


    @Override
    public BasePopupView show() {
        BasePopupView show = super.show();
        handler.sendEmptyMessage(HANDLE_SHOW_GIFT);
        EventBus.postMain(GiftViewEvent.class).refreshPackage();
        initCoin();
        return show;
    }

    /**
     * Sends one request for the selected gift, with the room, send type, target, tab id,
     * session_id, per-recipient count and the click number within the session. It reads
     * tabPosition and giftPosition at call time, so they must still match the gift that was
     * priced.
     */
    private void sendGift(int count, int counts) {
        repository.obtainGiftSend(dialogBean.getRid(), dialogBean.getSendType(),
                dialogBean.getTargetId(), tabsList.get(tabPosition).getTab_id(), beanList.get(giftPosition).getGift_id(),
                session_id, count, counts, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors without a business code are shown as a network error. The balance
                        // is reloaded so coins deducted locally are shown correctly again.
                        initCoin();
                        if (!(e instanceof BizException)) {
                            TipDialogTools.showError(context, "网络不给力，请稍后再试");
                        } else {
                            BizErrorData bizErrorData = ((BizException) e).getErrorBean();
                            int code = bizErrorData.getCode();
                            String message = bizErrorData.getMessage();
                            // This business code removes the combo view through GiftViewEvent;
                            // other business codes show nothing.
                            if (code == 663937) { //礼物错误
                                EventBus.postMain(GiftViewEvent.class).removeComboView();
                            }
                        }
                    }
                });
    }

    /**
     * 更新背包礼物
     *
     * @param bag 背包礼物列表
     */
    public void setPackageBean(GiftListBean bag) {
        this.packageBean = bag;
        dataMap.put(TAB_PACKAGE, packageBean);
        if (tabsList.get(tabPosition).getTab_id() == TAB_PACKAGE) {
            beanList = packageBean.getList();
            dealTabChangeUI(tabsList.get(tabPosition).getTab_id());
            if (gridViewPager != null) gridViewPager.resetData();
            setDataToGVP(0);
        }
    }


    /**
     * Callbacks to the host: onSendClick once per first send (not for every backpack send),
     * onComboClick with the total count across recipients for each combo click, and onDismiss when
     * the popup closes.
     */
    public interface OnListener {
        void onSendClick(String sessionId, GiftListBean.ListBean listBean, GiftSendEntity giftSendEntity, int tabId);

        void onComboClick(int count, int clickCount);

        void onDismiss();
    }
}
