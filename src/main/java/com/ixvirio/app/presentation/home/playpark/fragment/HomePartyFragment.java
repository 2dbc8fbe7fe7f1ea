/*
 * Drives the play-park home screen: coin balance, couple, own and partner scores, the heat value,
 * both avatars, a rotating tips banner and a two-column game grid. ParkIndexPresenter is asked for
 * the data, and results reach the ParkIndexView methods here with an isCache flag. Data already
 * held by ParkHelper is drawn at once in initView; otherwise a riding-bike loading animation stays
 * up until loadIndex counts three fresh responses. The fragment registers on EventBus in initView
 * and unregisters in onDestroyView. The presenter built in initData is used by visibility changes
 * and click handlers, so it has to exist before they run.
 */
package com.ixvirio.app.presentation.home.playpark.fragment;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseVMFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.teenager.TeenagerMode;
import com.ixvirio.app.presentation.home.playpark.ParkHelper;
import com.ixvirio.app.presentation.home.playpark.ParkIndexPresenter;
import com.ixvirio.app.presentation.home.playpark.adapter.GridViewIndexGameAdapter;
import com.ixvirio.app.presentation.home.playpark.dialog.ExchangeIndexDialog;
import com.ixvirio.app.presentation.home.playpark.dialog.HomeActivityNoticeDialog;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkAssetEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexConfigEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;
import com.ixvirio.app.presentation.home.playpark.view.ParkIndexView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.dialog.WealDeclareDialog;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.textbanner.TextBannerView;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 游乐坊首页
 */
public class HomePartyFragment extends BaseVMFragment implements ParkIndexView, WealEvent, AssetUpdateEvent, ProfileChangedListener {
    /**
     * Fully qualified class name of this fragment.
     */
    public static final String TAG = HomePartyFragment.class.getName();
    /**
     * Created in initData; every fetch and dialog request from this screen goes through it.
     */
    private ParkIndexPresenter presenter;
    /**
     * Counts fresh (non-cached) show calls; loadFinish reveals the content only once it reaches 3,
     * one each for asset, config and game list. A cache hit sets it to 3 directly, and later fresh
     * calls keep incrementing past 3, so each of them passes the gate again.
     */
    private int loadIndex = 0;
    /**
     * Total activity count last given to updateActiveNum; while it is zero or below, the activity
     * button shows a toast instead of fetching the list.
     */
    private int current_cnt = 0;
    /**
     * True until the first fresh config arrives; keeps later refreshes from replacing and
     * restarting the tips banner.
     */
    private boolean isFirstLoadTips = true;
    /**
     * Cleared the first time the teenager-mode dialog is shown, so it appears once per fragment
     * instance.
     */
    private boolean isShowTeenager = true;//是否启动弹窗


    @Override
    protected int getLayout() {
        return R.layout.fragment_home_park;
    }

    /**
     * Runs on each visibility change. Becoming visible sets a light status bar, starts the tips
     * banner and reloads both avatars as circles from the account; becoming hidden stops the
     * banner. In both cases the four presenter requests are issued afterwards.
     */
    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        if (visibleToUser) {
            StatusBarHelper.setStatusBarLightMode(getActivity());
            tvTips.startViewAnimator();
            String myHead = AccountManager.getAccount().getCoupleInfo().getAvatar();
            String loverHead = AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
            GlideApp.with(getActivity()).load(myHead).apply(new RequestOptions().circleCrop()).into(ivMineAvatar);
            GlideApp.with(getActivity()).load(loverHead).apply(new RequestOptions().circleCrop()).into(ivLoverAvatar);
        } else {
            tvTips.stopViewAnimator();
        }
        presenter.getParkAsset();
        presenter.getParkIndexConfig();
        presenter.getParkIndexGame();
        presenter.checkNewPopup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus.register made at the start of initView.
        EventBus.unregister(this);
    }

    //控件
    private View viewStatusBar;          //状态栏占位
    private LinearLayout llLoading;      //加载动画
    private View clContent;              //所有界面
    private ImageView ivBike;            //自行车
    /**
     * Taken from ivBike's background in initView; the cast requires that background to be an
     * AnimationDrawable. It is started while loading and stopped in loadFinish.
     */
    private AnimationDrawable ivBikeDr;  //骑自行车的小人
    private LinearLayout llCoin;         //所有金币
    private TextView tvCoin;             //金币
    private RelativeLayout rlActive;     //活动
    private ImageView ivActive;          //活动图标
    private View redActive;              //活动提示红点
    private TextView tvRedNumActive;     //活动个数
    private RelativeLayout rlIntegral;   //积分记录
    private ImageView ivIntegral;        //积分记录图标
    private View redViewIntegral;        //积分记录红点
    private TextView tvRedNumIntegral;   //积分记录个数
    private RelativeLayout rlRecord;     //游戏对战记录
    private ImageView ivRecord;          //对战记录图标
    private View redViewRecord;          //对战记录红点
    private TextView tvRedNumRecord;     //对战记录个数
    private ImageView ivTips;            //Tips标志
    private TextBannerView tvTips;       //Tips内容
    private TextView tvGameGuide;        //新手引导
    private ImageView ivGameTips;        //新手引导文案
    private TextView tvIntegral;         //积分商城
    private ImageView ivLoverAvatar;     //Lover头像
    private ImageView ivMineAvatar;      //Mine头像
    private TextView tvLoveHot;          //爱情热度值
    private ImageView ivCpLine;          //爱情热度说明
    private TextView tvLoverIntegral;    //对方积分明细
    private TextView tvMineIntegral;     //我的积分明细
    private GridView gvGame;             //游戏列表
    /**
     * Feeds gvGame; built with the computed column width and filled by showParkGameList.
     */
    private GridViewIndexGameAdapter adapter;

    /**
     * Registers on the bus, binds all views and sizes the grid, then either draws cached data at
     * once or shows the loading animation.
     */
    @Override
    protected void initView(View view) {
        EventBus.register(this);
        viewStatusBar = view.findViewById(R.id.view_statusBar);
        llLoading = view.findViewById(R.id.ll_loading);
        clContent = view.findViewById(R.id.cl_content);
        ivBike = view.findViewById(R.id.iv_bike);
        llCoin = view.findViewById(R.id.ll_coin);
        tvCoin = view.findViewById(R.id.tv_coin);
        rlActive = view.findViewById(R.id.rl_active);
        ivActive = view.findViewById(R.id.iv_active);
        redActive = view.findViewById(R.id.red_active);
        tvRedNumActive = view.findViewById(R.id.tv_red_num_active);
        rlIntegral = view.findViewById(R.id.rl_integral);
        ivIntegral = view.findViewById(R.id.iv_integral);
        redViewIntegral = view.findViewById(R.id.red_view_integral);
        tvRedNumIntegral = view.findViewById(R.id.tv_red_num_integral);
        rlRecord = view.findViewById(R.id.rl_record);
        ivRecord = view.findViewById(R.id.iv_record);
        redViewRecord = view.findViewById(R.id.red_view_record);
        tvRedNumRecord = view.findViewById(R.id.tv_red_num_record);
        ivTips = view.findViewById(R.id.iv_tips);
        tvTips = view.findViewById(R.id.tv_tips);
        tvGameGuide = view.findViewById(R.id.tv_game_guide);
        ivGameTips = view.findViewById(R.id.iv_game_tips);
        tvIntegral = view.findViewById(R.id.tv_integral);
        ivLoverAvatar = view.findViewById(R.id.iv_lover_avatar);
        ivMineAvatar = view.findViewById(R.id.iv_mine_avatar);
        tvLoveHot = view.findViewById(R.id.tv_love_hot);
        ivCpLine = view.findViewById(R.id.iv_cp_line);
        tvLoverIntegral = view.findViewById(R.id.tv_lover_integral);
        tvMineIntegral = view.findViewById(R.id.tv_mine_integral);
        gvGame = view.findViewById(R.id.gv_game);

        // Two columns share the real screen size's first entry after 32dp and 13dp are taken off.
        // For example, 1080px at density 3 gives 1080 - 96 - 39 = 945, which integer division
        // halves to 472px per column.
        int width = DisplayHelper.getRealScreenSize(getActivity())[0] - SizeUtils.dp2px(32) - SizeUtils.dp2px(13);
        width /= 2;
        gvGame.setColumnWidth(width);
        adapter = new GridViewIndexGameAdapter(getActivity(), width);
        gvGame.setAdapter(adapter);
        // 设置半透明状态栏
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, viewStatusBar);
        // Adds the underline flag while keeping the text view's existing paint flags.
        tvGameGuide.setPaintFlags(tvGameGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ivBikeDr = (AnimationDrawable) (ivBike.getBackground());
        //读取缓存
        if (ParkHelper.getParkAsset() != null && ParkHelper.getParkConfig() != null && ParkHelper.getParkGame() != null) {
            // All three cached pieces must exist. Setting loadIndex to 3 first makes loadFinish
            // hide the loading view right away, and the show calls pass isCache true so they do
            // not count again.
            this.loadIndex = 3;
            loadFinish();
            showParkAssAsset(ParkHelper.getParkAsset(), true);
            showParkIndexConfig(ParkHelper.getParkConfig(), true);
            showParkGameList(ParkHelper.getParkGame(), true);
            showPopTips();
            if (isShowTeenager) {//只弹一次
                isShowTeenager = false;
                TeenagerMode.teenagerModeDialogShow(getContext());
            }
        } else {
            // Without a full cache, the content stays hidden behind the bike animation until
            // loadFinish counts three fresh responses.
            llLoading.setVisibility(View.VISIBLE);
            ivBikeDr.start();
            clContent.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every click target; the record, score record and guide jumps read their URIs from the
     * config ParkHelper holds.
     */
    @Override
    protected void bindListener() {
        //兑换
        llCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps before requesting exchange data from the presenter.
                if (PartyCommon.isFastClick())
                    return;
                presenter.getExchangeIndex();
            }
        });
        //对战记录
        rlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump URI lives in the held config, so the tap does nothing until a config is
                // held.
                if (ParkHelper.getParkConfig() == null)
                    return;
                try {
                    Router.createStationWithUri(ParkHelper.getParkConfig().getGameRecordJump())
                            .start(getActivity());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        //积分记录
        rlIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ParkHelper.getParkConfig() == null)
                    return;
                // Marks the score record as seen and hides its dot; showParkIndexConfig reads this
                // flag when the point id is unchanged.
                SPTools.getUserSP().put("sp_park_click_integral", true);
                redViewIntegral.setVisibility(View.INVISIBLE);
                try {
                    Router.createStationWithUri(ParkHelper.getParkConfig().getScoreRecordJump())
                            .start(getActivity());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        //最新活动
        rlActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden on every tap, even when there is nothing to show.
                redActive.setVisibility(View.INVISIBLE);
                // current_cnt comes from updateActiveNum; zero or less shows a no-new-activity
                // toast instead of requesting the pop list.
                if (current_cnt <= 0) {
                    TipsToastTools.showToast("目前没有新活动哦~");
                    return;
                }
                //展示全部活动弹窗
                presenter.getPopList();
            }
        });
        //新手引导
        tvGameGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the guide link dismisses the guide hint for good, writing false to the
                // key showPopTips reads, even when no config is held yet.
                ivGameTips.setVisibility(View.GONE);
                SPTools.getUserSP().put(ParkHelper.SP_PARK_GAME_GUIDE, false);
                if (ParkHelper.getParkConfig() == null)
                    return;
                try {
                    Router.createStationWithUri(ParkHelper.getParkConfig().getGameGuideJump())
                            .start(getActivity());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // 情侣积分
        tvIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Couple, own and partner score labels all open the same score mall.
                Router.Party.createScoreMallStation()
                        .start(getActivity());
            }
        });
        // 自己的积分
        tvMineIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Party.createScoreMallStation()
                        .start(getActivity());
            }
        });
        // 对方的积分
        tvLoverIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Party.createScoreMallStation()
                        .start(getActivity());
            }
        });
        // 爱情热度
        tvLoveHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the heat label and the line icon open a WealDeclareDialog that closes on
                // back or an outside tap.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new WealDeclareDialog(getContext()))
                        .show();
            }
        });
        // 爱情热度
        ivCpLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .hasStatusBarShadow(false)
                        .asCustom(new WealDeclareDialog(getContext()))
                        .show();
            }
        });
        //点击游戏监听
        adapter.setClickListener(new GridViewIndexGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ParkIndexGameEntity.Game gameEntity) {
                // Offers a bottom sheet per game: join is always listed, create only when the held
                // config's park mode is 0. Join passes logic 0 and create passes logic 1 to
                // jumpGame.
                BottomSheet.BottomActionSheetBuilder sheetBuilder = new BottomSheet.BottomActionSheetBuilder(getContext())
                        .addAction("加入游戏", (dialog, resId) -> {
                            dialog.dismiss();
                            jumpGame(gameEntity,0);
                        });
                if (ParkHelper.getParkConfig().getParkMode()==0) {
                    sheetBuilder.addAction("创建游戏", (dialog, resId) -> {
                        dialog.dismiss();
                        jumpGame(gameEntity,1);
                    });
                }
                sheetBuilder.setTitle(gameEntity.getName());
                sheetBuilder.build().show();
            }
        });
    }
    /**
     * Refuses to start a game while PartyRoomService is running and shows an acknowledge-only
     * dialog on the current activity instead. Otherwise it hands the game's mgId and logic to
     * PartyCommon.matchGameRoom.
     */
    private void jumpGame(ParkIndexGameEntity.Game gameEntity,int logic){
        if(ServiceUtils.isServiceRunning(PartyRoomService.class)){
            CommonCenterDialog mPartyOutDialog = new CommonCenterDialog(AppUtils.currentActivity());
            mPartyOutDialog.setContent("你正处于游戏房，不能进入新游戏哦~");
            mPartyOutDialog.setEnsureText("我知道了");
            mPartyOutDialog.setEnsureBold(true);
            mPartyOutDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                @Override
                public void ensureClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                }
            });
            new XPopup.Builder(AppUtils.currentActivity())
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(mPartyOutDialog)
                    .show();
            return;
        }
        PartyCommon.matchGameRoom(gameEntity.getMgId(),logic);
    }
    @Override
    protected void initData() {
        // Creates the presenter and attaches this fragment as its view; visibility changes, clicks
        // and assetUpdate all depend on it being set.
        presenter = new ParkIndexPresenter();
        presenter.setView(this);
    }

    /**
     * Fills coin, couple, own and partner scores and the heat value from the entity; only a fresh
     * response advances loadIndex and tries loadFinish.
     */
    @Override
    public void showParkAssAsset(ParkAssetEntity parkAssetEntity, boolean isCache) {
        tvCoin.setText(parkAssetEntity.getGameCoin());
        tvIntegral.setText(parkAssetEntity.getCoupleScore());
        tvMineIntegral.setText(parkAssetEntity.getUserScore());
        tvLoverIntegral.setText(parkAssetEntity.getLoverScore());
        tvLoveHot.setText(parkAssetEntity.getWealScore());

        if (!isCache) {
            loadIndex++;
            loadFinish();
        }
    }

    @Override
    public void showParkIndexConfig(ParkIndexConfigEntity configEntity, boolean isCache) {
        //随机轮播tips
        if (isCache || isFirstLoadTips) {
            // A cached config always refills the banner; a fresh one refills it only until the
            // first fresh config has been shown. For example, the cache draw and the first fetch
            // both set tips, but a second fetch does not. Collections.shuffle reorders the list
            // the getter returns in place.
            List<String> tipsList = configEntity.getRandBord();
            Collections.shuffle(tipsList);
            tvTips.setDatas(tipsList);
        }
        //积分小红点
        int score_point = configEntity.getScoreRecordPointId();
        LogUtil.d("scoreRecordPointId:{}", score_point);
        if (score_point > 0) {
            if (ParkHelper.getParkConfig() == null) {
                redViewIntegral.setVisibility(View.VISIBLE);
                SPTools.getUserSP().put("sp_park_click_integral", false);
            } else {
                if (ParkHelper.getParkConfig().getScoreRecordPointId() != score_point) {
                    redViewIntegral.setVisibility(View.VISIBLE);
                    SPTools.getUserSP().put("sp_park_click_integral", false);
                } else {
                    //相等说明值没变,读取是否有过点击
                    if (SPTools.getUserSP().getBoolean("sp_park_click_integral")) {
                        redViewIntegral.setVisibility(View.INVISIBLE);
                    } else {
                        redViewIntegral.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            redViewIntegral.setVisibility(View.INVISIBLE);
        }
        // Only fresh configs end the first-load tips phase and count toward loadIndex.
        if (!isCache) {
            isFirstLoadTips = false;
            loadIndex++;
            loadFinish();
        }
    }

    @Override
    public void showParkGameList(ParkIndexGameEntity gameEntity, boolean isCache) {
        // Replaces the grid's data with the entity's list; fresh responses also count toward
        // loadIndex.
        adapter.setDataList(gameEntity.getList());
        if (!isCache) {
            loadIndex++;
            loadFinish();
        }
    }

    @Override
    public void updateActiveNum(int current_cnt, int new_cnt) {
        // Stores the total for the activity button and shows its dot only when new_cnt is above
        // zero.
        this.current_cnt = current_cnt;
        if (new_cnt > 0) {
            redActive.setVisibility(View.VISIBLE);
        } else {
            redActive.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showActivityDialog(PopListEntity popListEntity) {
        // The activity notice popup cannot be dismissed by back or an outside tap, and it opens
        // without animation or shadow.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new HomeActivityNoticeDialog(getContext(), popListEntity.getList()))
                .show();
    }

    @Override
    public void showExchangeIndexDialog(ExchangeIndexEntity exchangeIndexEntity) {
        // Opens the exchange dialog on the activity with the given entity.
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(new ExchangeIndexDialog(getActivity(), exchangeIndexEntity))
                .show();
    }

    /**
     * Reached after each fresh response and once from initView on a cache hit. Below 3 it returns.
     * At 3 or more it swaps the loading view for the content, stops the bike animation, shows the
     * guide hint if still due and, the first time only, the teenager-mode dialog.
     */
    private void loadFinish() {
        if (loadIndex < 3) {
            return;
        }
        llLoading.setVisibility(View.GONE);
        clContent.setVisibility(View.VISIBLE);
        ivBikeDr.stop();
        showPopTips();
        if (isShowTeenager) {//只弹一次
            isShowTeenager = false;
            TeenagerMode.teenagerModeDialogShow(getContext());
        }
    }

    private void showPopTips() {
        // The guide key defaults to true, so the hint shows until a tap on it or on the guide link
        // writes false.
        if (SPTools.getUserSP().getBoolean(ParkHelper.SP_PARK_GAME_GUIDE, true)) {
            ivGameTips.setVisibility(View.VISIBLE);
            ivGameTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivGameTips.setVisibility(View.GONE);
                    SPTools.getUserSP().put(ParkHelper.SP_PARK_GAME_GUIDE, false);
                }
            });
        }
    }

    @Override
    public void wealScoreChange(String score) {
        // Bus callback for a new heat value; sets the label directly without refetching assets.
        tvLoveHot.setText(score);
    }

    @Override
    public void wealChange() {
    }

    @Override
    public void onProfileUpdate() {
        // Reloads both avatars as circles from the account's couple info, the same way a
        // visibility change does.
        String myHead = AccountManager.getAccount().getCoupleInfo().getAvatar();
        String loverHead = AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
        GlideApp.with(getActivity()).load(myHead).apply(new RequestOptions().circleCrop()).into(ivMineAvatar);
        GlideApp.with(getActivity()).load(loverHead).apply(new RequestOptions().circleCrop()).into(ivLoverAvatar);
    }

    @Override
    public void assetUpdate() {
        // Bus callback from AssetUpdateEvent; re-requests the asset figures from the presenter.
        presenter.getParkAsset();
    }
}
