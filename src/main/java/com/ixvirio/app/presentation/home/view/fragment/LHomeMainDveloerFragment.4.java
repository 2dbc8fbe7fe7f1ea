package com.ixvirio.app.presentation.home.view.fragment;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.photoalbum.view.widget.UnScrollableGridView;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.GridViewHomeCardAdapter;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.adapter.service.HomeMoreServiceAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.HomeLvProgress;
import com.ixvirio.app.presentation.home.view.widget.MarqueeView;
import com.ixvirio.app.presentation.home.view.widget.NewSleepingBubbleView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.view.widget.WaterRippleLayout;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor,
        HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent,
        HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener,
        ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {

    @Inject
    protected NewHomeMainPresenter mPresenter;
    private WaterRippleLayout mUpdateView;
    private TextView mUpdateTextView;
    private ImageView mIvLoverAvatar;
    private ImageView mIvAvatar;
    private ImageView ivMainDynamicTips;
    private ImageView ivMainNoticeTips;
    private ImageView ivGuideStatus;
    private ImageView ivGuideChat;
    private ImageView mIvGroupPhotoBg;
    private ImageView mIvHat;
    private ImageView mIvLoverHat;
    private NewSleepingBubbleView mSleepBubble;
    private NewSleepingBubbleView mLoverSleepBubble;
    private RelativeLayout mCommentlayout;
    private RelativeLayout mDynamiclayout;
    private View redActive;
    private ImageView mTrednsImageView;
    private TextView mTrendsText;
    private ImageView mCommentImageView;
    private TextView mCommentText;
    private TextView mWorkTxNumber, mSweetTxNumber, mSuccessWorkTxNumber, mCouplesPrivilege, mCouplesTitle, mCouplesLevel, mTvLoveDays, mTvName,
            mTvLoverName;
    private TextView tv_main_couple_task, tv_main_couple_level, tv_main_couple_name, tv_numDesc, tv_desc, tv_sign_days;
    private View tv_main_couple_red_view;
    private LinearLayout mTrendsLayout;

    private ImageView mSweetFlagImg;

    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private List<HomeAdModel> mHomeAdModelList = new ArrayList<>();

    /**
     * Zero lets the first tap through, because the current time is always far more than 1000 ms
     * past it.
     */
    private long mLastClickTime = 0;

    private MarqueeView mMarqueeView;
    private HomeLvProgress mProgress;

    private View ll_sign;
    private ImageView iv_titleIcon;
    private TextView tv_title;

    private ImageView iv_list_loading;
    private TextView tv_sign_status;

    private View llTop;
    private View viewStatusBar;
    private TextView tvTitle;

    private RecyclerView mRecyclerHeaderView;
    private RecyclerView mComentRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private View mHomeTopView;
    private View mDynamicView;

    private boolean isCache = false;
    private boolean isPartRefresh = false;
    private View viewLoadBg;
    private View viewLoverStatus;

    private GridViewHomeCardAdapter homeCardAdapter;
    private HomeMoreServiceAdapter serviceAdapter;

    private View cardListView;
    private View serviceListView;

    /**
     * Binds every field this fragment uses and wires the click handlers. Four views are inflated
     * here with no parent: the home header, the update ripple, the dynamic banner and the card and
     * service grids. Everything else in the class relies on these fields being set, so this must
     * run first. getActivity() must be non-null.
     */
    private void bindView(View rootView) {
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());

        mComentRecyclerView = rootView.findViewById(R.id.comment_list);

        llTop = rootView.findViewById(R.id.ll_top);
        viewStatusBar = rootView.findViewById(R.id.view_statusBar);
        tvTitle = rootView.findViewById(R.id.tv_title);

        // The bar's spacer is sized to the status bar height measured once at the start of this
        // method.
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewStatusBar.setLayoutParams(layoutParams);

        // These views are inflated with no parent, so the layout_* attributes on each layout's
        // root are not applied when inflating.
        mHomeTopView = getLayoutInflater().inflate(R.layout.view_main_home_top, null);
        final View viewStatusBarTop = mHomeTopView.findViewById(R.id.view_statusBar_top);
        // The header keeps its own spacer at the same height as the bar's spacer, so both line up
        // beneath the status bar.
        ViewGroup.LayoutParams layoutParams1 = viewStatusBarTop.getLayoutParams();
        layoutParams1.height = statusBarHeight;
        viewStatusBarTop.setLayoutParams(layoutParams1);

        ivMainDynamicTips = mHomeTopView.findViewById(R.id.iv_main_dynamic_tips);
        ivMainNoticeTips = mHomeTopView.findViewById(R.id.iv_main_notice_tips);
        redActive = mHomeTopView.findViewById(R.id.red_active);
        ivGuideStatus = mHomeTopView.findViewById(R.id.iv_guide_status);
        ivGuideChat = mHomeTopView.findViewById(R.id.iv_guide_chat);
        mIvGroupPhotoBg = mHomeTopView.findViewById(R.id.iv_group_photo_bg);
        viewLoadBg = mHomeTopView.findViewById(R.id.view_load_bg);
        mIvAvatar = mHomeTopView.findViewById(R.id.iv_avatar);
        mIvLoverAvatar = mHomeTopView.findViewById(R.id.iv_lover_avatar);
        viewLoverStatus = mHomeTopView.findViewById(R.id.view_lover_status);
        mTvName = mHomeTopView.findViewById(R.id.tv_name);
        mTvLoverName = mHomeTopView.findViewById(R.id.tv_lover_name);
        mTvLoveDays = mHomeTopView.findViewById(R.id.tv_love_days);
        mIvHat = mHomeTopView.findViewById(R.id.iv_hat);
        mIvLoverHat = mHomeTopView.findViewById(R.id.iv_lover_hat);
        mSleepBubble = mHomeTopView.findViewById(R.id.sleep_bubble);
        mLoverSleepBubble = mHomeTopView.findViewById(R.id.lover_sleep_bubble);
        mUpdateView = (WaterRippleLayout) getLayoutInflater().inflate(R.layout.item_updatetext, null);
        mUpdateTextView = mUpdateView.findViewById(R.id.number);
        mSweetFlagImg = mHomeTopView.findViewById(R.id.sweet_number_flag);

        mRecyclerHeaderView = mHomeTopView.findViewById(R.id.recycler_view);
        mCouplesPrivilege = mHomeTopView.findViewById(R.id.home_couples_privilege);
        mCouplesTitle = mHomeTopView.findViewById(R.id.home_couples_title);
        mSweetTxNumber = mHomeTopView.findViewById(R.id.sweet_tx_number);
        mWorkTxNumber = mHomeTopView.findViewById(R.id.work_tx_number);
        mSuccessWorkTxNumber = mHomeTopView.findViewById(R.id.success_work_tx_number);
        mCouplesLevel = mHomeTopView.findViewById(R.id.home_couples_grade_level);

        tv_main_couple_name = mHomeTopView.findViewById(R.id.tv_main_couple_name);
        tv_main_couple_level = mHomeTopView.findViewById(R.id.tv_main_couple_level);
        tv_main_couple_task = mHomeTopView.findViewById(R.id.tv_main_couple_task);
        tv_main_couple_red_view = mHomeTopView.findViewById(R.id.tv_main_couple_red_view);
        mMarqueeView = mHomeTopView.findViewById(R.id.home_marqueeView);
        mProgress = mHomeTopView.findViewById(R.id.progress);

        mHomeTopView.findViewById(R.id.home_couples_grade).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.home_couples_task).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.ll_main_couple_level).setOnClickListener(this.customClickListener);
        mHomeTopView.findViewById(R.id.ll_main_couple_task).setOnClickListener(this.customClickListener);

        ll_sign = mHomeTopView.findViewById(R.id.ll_sign);
        iv_titleIcon = mHomeTopView.findViewById(R.id.iv_titleIcon);
        tv_title = mHomeTopView.findViewById(R.id.tv_title);
        tv_desc = mHomeTopView.findViewById(R.id.tv_desc);
        tv_sign_days = mHomeTopView.findViewById(R.id.tv_sign_days);
        tv_numDesc = mHomeTopView.findViewById(R.id.tv_numDesc);
        tv_sign_status = mHomeTopView.findViewById(R.id.tv_sign_status);
        iv_list_loading = mHomeTopView.findViewById(R.id.iv_list_loading);
        ll_sign.setOnClickListener(this.customClickListener);

        mDynamicView = getLayoutInflater().inflate(R.layout.item_home_dynamic, null);
        mTrednsImageView = mDynamicView.findViewById(R.id.trends_imge);
        mTrendsText = mDynamicView.findViewById(R.id.trends_text);
        mCommentImageView = mDynamicView.findViewById(R.id.comment_image);
        mCommentText = mDynamicView.findViewById(R.id.comment_text);
        mTrendsLayout = mDynamicView.findViewById(R.id.trends_layout);
        mDynamiclayout = mDynamicView.findViewById(R.id.dynamic_layout);
        mCommentlayout = mDynamicView.findViewById(R.id.comment_layout);

        cardListView = getLayoutInflater().inflate(R.layout.view_card_list, null);
        GridView gv_home_card = cardListView.findViewById(R.id.gv_card);
        int realScreenWidth = DisplayHelper.getRealScreenSize(getActivity())[0];
        // Two card columns share the width left after 20dp and 11dp are removed. For example, a
        // 1080px-wide screen at density 3 gives (1080 - 60 - 33) / 2 = 493px per column, with
        // integer division dropping the half pixel.
        int cardWidth = (realScreenWidth - SizeUtils.dp2px(20) - SizeUtils.dp2px(11)) / 2;

        gv_home_card.setColumnWidth(cardWidth);
        homeCardAdapter = new GridViewHomeCardAdapter(getActivity(), cardWidth);
        // Tapping a card refreshes the home tab badge, and a finished card countdown fetches the
        // home settings again.
        homeCardAdapter.setClickListener(new GridViewHomeCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RichServiceInfoEntity richServiceInfoEntity) {
                updateHomeTabRed();
            }

            @Override
            public void onCountDownFinish() {
                mPresenter.getHomeSettingConfig();
            }
        });
        gv_home_card.setAdapter(homeCardAdapter);

        serviceListView = getLayoutInflater().inflate(R.layout.view_service_list, null);
        UnScrollableGridView gvServiceList = serviceListView.findViewById(R.id.gv_service_list);
        // Four service columns share the width minus 24dp. At 1080px and density 3 that is (1080 -
        // 72) / 4 = 252px.
        int serviceColumnWidth = (realScreenWidth - SizeUtils.dp2px(24)) / 4;
        gvServiceList.setColumnWidth(serviceColumnWidth);

        // The service adapter starts with an empty list.
        serviceAdapter = new HomeMoreServiceAdapter(getActivity(), serviceColumnWidth, new ArrayList<>());
        gvServiceList.setAdapter(serviceAdapter);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mComentRecyclerView.setLayoutManager(mLayoutManager);

        // Header items are laid out in a grid five columns wide.
        mRecyclerHeaderView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The top bar starts with a fully transparent background and an empty title.
        // getBackground() must not be null here, or this line throws.
        llTop.getBackground().setAlpha(0);
        tvTitle.setText("");
        addOnOffsetChangeListener();

        ivMainDynamicTips.setOnClickListener(this.customClickListener);
        ivMainNoticeTips.setOnClickListener(this.customClickListener);
        ivGuideChat.setOnClickListener(this.customClickListener);
        ivGuideStatus.setOnClickListener(this.customClickListener);
        mIvGroupPhotoBg.setOnClickListener(this.customClickListener);
        mIvAvatar.setOnClickListener(this.customClickListener);
        mIvLoverAvatar.setOnClickListener(this.customClickListener);
        mCommentlayout.setOnClickListener(this.customClickListener);

        mDynamiclayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final long time = System.currentTimeMillis();
                // ignore repeated clicks within one second
                if (time - mLastClickTime > 1000) {
                    updateHomeRed(0);
                    // The timestamp moves only when a click is accepted. A burst of taps therefore
                    // cannot keep extending the one-second window.
                    mLastClickTime = time;
                    // The banner is hidden first, then the layout params are adjusted using both
                    // the banner and the comment layout.
                    mDynamiclayout.setVisibility(View.GONE);
                    setLayoutParams(mDynamiclayout, mCommentlayout);
                    // The null check is only defensive, since the field is created non-null when
                    // declared.
                    if ((mHomeList != null && mHomeList.size() > 0)) {
                        for (int i = 0; i < mHomeList.size(); i++) {
                            LogUtil.e("homelist {}=", mHomeList.get(i).getData().getId());
                            LogUtil.e("homelist {}=", mHomeList.get(i).getData());
                            // The last entry is never tested as an anchor. Once the loop reaches
                            // it, or when the list holds a single entry, the request goes out with
                            // id 0, the same as for an empty list.
                            if (i == mHomeList.size() - 1) {
                                mPresenter.getHomeNewData(0, 0, true);
                                break;
                            }
                            // The refresh is anchored on the first entry that is not the user's
                            // own and whose item type is not one of 13, 16, 17, 18 or 19. Its id
                            // goes to the presenter.
                            if (!mHomeList.get(i).getData().isIs_mine() && mHomeList.get(i).getItemType() != 17 &&mHomeList.get(i).getItemType() != 16 &&mHomeList.get(i).getItemType() != 18 &&mHomeList.get(i).getItemType() != 19 &&mHomeList.get(i).getItemType() != 13) {
                                mPresenter.getHomeNewData(0, mHomeList.get(i).getData().getId(), true);
                                break;
                            }
                        }
                    } else {
                        mPresenter.getHomeNewData(0, 0, true);
                    }
                    // Both flags are set after the data request is sent and before the ad reload.
                    isCache = true;
                    isPartRefresh = false;
                    // The ad list is emptied before ads are requested again, so the reload starts
                    // from an empty list rather than adding to the earlier one.
                    mHomeAdModelList.clear();
                    mPresenter.initLoadAD(getActivity());
                }
            }
        });
        mMarqueeView.setOnItemClickListener((position, textView1, tips) -> {
            if (mMarqueeView != null) {
                String jump_protocol = tips.getJump_protocol();
                // A null or empty jump protocol ignores the tap.
                if (!TextUtils.isEmpty(jump_protocol)) {
                    // Only the substring is matched, so any scheme before "://" takes these
                    // branches.
                    if (jump_protocol.contains("://ixvirio.game.ourhome")) {
                        mPresenter.getHomeGamePath();
                    } else if (jump_protocol.contains("://ixvirio.college.toplay")) {
                        Uri uri = Uri.parse(jump_protocol);
                        // The "params" query value must be a JSON object with a numeric "id". A
                        // missing or malformed value ends in the catch, and no request is made.
                        String params = uri.getQueryParameter("params");
                        if (!StringUtils.isEmpty(params)) {
                            try {
                                JSONObject jsonObject = new JSONObject(params);
                                long id = jsonObject.getLong("id");
                                mPresenter.getCoupleCollegeInfo(id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any other non-empty link goes to the router. Failures are printed and
                        // swallowed, so a bad link does nothing instead of ending the tap handler
                        // with an exception.
                        try {
                            Router.createStationWithUri(jump_protocol).start(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
