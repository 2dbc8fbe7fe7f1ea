package com.ixvirio.app.presentation.home.view.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.alpha.AlphaImageButton;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.feature.forum.view.fragment.ForumFragment;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.view.HomeMomentTitleView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.widget.MomentTabButton;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMomentFragment extends BaseFragment implements View.OnClickListener, CoupleFragment.CommentViewProvider, ResizeLayout.OnResizeListener, HomeMomentTitleView, HomeActivity.UpdateStatusBarColor {

    public final static String TAG = "com.ixvirio.app.presentation.home.view.fragment.HomeMomentFragment";

    private View mRootView;
    private MomentTabButton mCoupleBtn;
    private MomentTabButton mCommunityBtn;
    private MomentTabButton mMarketBtn;
    private View mCartBtn;
    private View mRefreshBtn;
    private CoupleFragment mCoupleFragment;
    private ForumFragment mCommunityFragment;
    private ViewGroup mContentFl;
    private CoupleFragment.CommentViewProvider mCommentProvider;
    private RedDotGroup communityDotGroup;
    private RedDotGroup coupleDotGroup;

    private TextView leftBtn;
    private AlphaImageButton rightBtn;
    private TopBarLayout topBar;

    private boolean isShowReview;

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    public void recycleResources() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home_moment, container, false);
            bindViews();
        }
        int page = SPTools.getUserSP().getInt("main_page_index", -1);
        registerDotGroup();
        switch (page) {
            case 1:
                switchToCouplePage();
                break;
            case 2:
                switchToCommunityPage();
                break;
            case 3:
                if (mMarketBtn.isAvailable()) {
                    switchToMarketPage();
                } else {
                    switchToCouplePage();
                }
                break;
            default:
                page = SPTools.getUserSP().getInt("home_moment_last_visit_page", 2);
                switch (page) {
                    case 2:
                        switchToCommunityPage();
                        break;
                    case 3:
                        switchToMarketPage();
                        break;
                    default:
                        switchToCouplePage();
                        break;
                }
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setStatusBar();
    }

    private void registerDotGroup() {
        communityDotGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup dotGroup) {
                updateCommunityRedPoint();
            }
        }, new int[]{3, 4, 5});

        coupleDotGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup dotGroup) {
                updateCoupleRedPoint();
            }
        }, new int[]{1, 2});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RedDotManager.unRegisterGroup(communityDotGroup);
        RedDotManager.unRegisterGroup(coupleDotGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCommunityRedPoint();
        updateCoupleRedPoint();
        initData();
        int selectedColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
        ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, 0xffffffff});
        mCoupleBtn.setTextColor(colorStateList);
        mCommunityBtn.setTextColor(colorStateList);
        mMarketBtn.setTextColor(colorStateList);
    }

    /**
     * 刷新社区红点
     */
    private void updateCommunityRedPoint() {
        refreshForumRedPointer();
    }

    /**
     * 刷新情侣空间红点
     */
    private void updateCoupleRedPoint() {
        refreshCoupleRedPointer();
    }

    /**
     * 刷新情侣空间红点
     */
    private void refreshCoupleRedPointer() {
        setCoupleUnread(coupleDotGroup.isHasDot(), coupleDotGroup.getNewCount());
    }

    /**
     * 刷新论坛空间红点
     */
    private void refreshForumRedPointer() {
        setCommunityUnread(communityDotGroup.isHasDot(), communityDotGroup.getNewCount());
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerHomeFragmentComponent
                .builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    private void initData() {
        new AdApi().getReviewInfo().subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!StringUtils.isEmpty(s)) {
                    ForumReviewRankEntity rankEntity = AppTools.getGson().fromJson(s, ForumReviewRankEntity.class);
                    if (rankEntity != null) {
                        isShowReview = rankEntity.getStatus() == 2;
                        leftBtn.setVisibility(isShowReview ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void bindViews() {
        String jsonStr = SPTools.getAppSP().getString("feed_tabs_v2", null);
        List<Tab> tabs = new LinkedList<>();
        List<String> types = new LinkedList<>();
        types.add(getString(R.string.btn_moment_tab_couple));
        types.add(getString(R.string.btn_moment_tab_community));
        types.add(getString(R.string.btn_moment_tab_market));
        if (!StringUtils.isEmpty(jsonStr)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                if (jsonArray.length() >= 2) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null && types.contains(jsonObject.optString("type"))) {
                            tabs.add(new Tab(jsonObject.optString("type"), jsonObject.optString("name")));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List<MomentTabButton> momentTabButtons = new LinkedList<>();
        View vFirstDot = mRootView.findViewById(R.id.v_first_unread);
        TextView tvFirstDot = mRootView.findViewById(R.id.tv_first_unread);
        momentTabButtons.add(new MomentTabButton((TextView) mRootView.findViewById(R.id.btn_first), vFirstDot, tvFirstDot));
        vFirstDot = mRootView.findViewById(R.id.v_second_unread);
        tvFirstDot = mRootView.findViewById(R.id.tv_second_unread);
        momentTabButtons.add(new MomentTabButton((TextView) mRootView.findViewById(R.id.btn_second), vFirstDot, tvFirstDot));
        vFirstDot = mRootView.findViewById(R.id.v_third_unread);
        tvFirstDot = mRootView.findViewById(R.id.tv_third_unread);
        momentTabButtons.add(new MomentTabButton((TextView) mRootView.findViewById(R.id.btn_third), vFirstDot, tvFirstDot));
        if (tabs.isEmpty() || tabs.size() == 1) {
            tabs.clear();
            tabs.add(new Tab(getString(R.string.btn_moment_tab_couple), getString(R.string.btn_moment_title_couple)));
            tabs.add(new Tab(getString(R.string.btn_moment_tab_community), getString(R.string.btn_moment_title_community)));
            momentTabButtons.get(2).setVisibility(View.GONE);
        } else if (tabs.size() == 2) {
            momentTabButtons.get(1).setBgLevel(0);
            momentTabButtons.get(2).setVisibility(View.GONE);
        } else if (tabs.size() == 3) {
            momentTabButtons.get(1).setBgLevel(1);
        }

        for (int i = 0; i < tabs.size(); i++) {
            momentTabButtons.get(i).setTitle(tabs.get(i).title);
            if (tabs.get(i).type.equals(types.get(0))) {
                mCoupleBtn = momentTabButtons.get(i);
            } else if (tabs.get(i).type.equals(types.get(1))) {
                mCommunityBtn = momentTabButtons.get(i);
            } else if (tabs.get(i).type.equals(types.get(2))) {
                mMarketBtn = momentTabButtons.get(i);
            }
        }
        topBar = mRootView.findViewById(R.id.tl_topbar);
        mCartBtn = mRootView.findViewById(R.id.btn_cart);
        mRefreshBtn = mRootView.findViewById(R.id.btn_refresh);
        mContentFl = mRootView.findViewById(R.id.fl_content);

        if (mCoupleBtn == null) {
            mCoupleBtn = new MomentTabButton();
        }
        mCoupleBtn.setOnClickListener(this);
        if (mCommunityBtn == null) {
            mCommunityBtn = new MomentTabButton();
        }
        mCommunityBtn.setOnClickListener(this);
        if (mMarketBtn == null) {
            mMarketBtn = new MomentTabButton();
        }
        mMarketBtn.setOnClickListener(this);
        mCartBtn.setOnClickListener(this);
        mRefreshBtn.setOnClickListener(this);

        rightBtn = topBar.addRightImageButton(R.drawable.title_bar_icon_bubble, R.id.id_top_bar_right_view);
        leftBtn = topBar.addLeftTextButton(R.string.forum_tab_review, R.id.id_subtitle_view);
        leftBtn.setVisibility(isShowReview ? View.VISIBLE : View.GONE);
        rightBtn.setOnClickListener(this::onTitleRightClick);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Forum.createReviewStation()
                        .setTopicId(2)
                        .start(getActivity());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mCoupleBtn.getId()) {
            switchToCouplePage();
        } else if (v.getId() == mCommunityBtn.getId()) {
            switchToCommunityPage();
        } else if (v.getId() == mMarketBtn.getId()) {
            switchToMarketPage();
        } else if (v.getId() == mRefreshBtn.getId()) {

        }
    }

    private void onTitleRightClick(View view) {
        if (mCoupleBtn.isSelected()) {
            mCoupleFragment.newMessageActivity(false);
        } else if (mCommunityBtn.isSelected()) {
            mCommunityFragment.showMenu(view);
        }
    }


    @Override
    public void setCoupleUnread(boolean isShow, int count) {
        if (isAdded()) {
            mCoupleBtn.setUnread(isShow, count);
        }
    }

    @Override
    public void setCommunityUnread(boolean isShow, int count) {
        if (isAdded()) {
            mCommunityBtn.setUnread(isShow, count);
        }
    }

    public void switchToCouplePage() {
        if (mCoupleBtn == null || mContentFl == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCoupleFragment == null) {
            mCoupleFragment = (CoupleFragment) fragmentManager.findFragmentByTag(CoupleFragment.class.getSimpleName());
            if (mCoupleFragment == null) {
                mCoupleFragment = new CoupleFragment();
                transaction.add(mContentFl.getId(), mCoupleFragment, mCoupleFragment.getClass().getSimpleName());
            }
        }
        transaction.show(mCoupleFragment);
        if (mCommunityFragment != null) {
            transaction.hide(mCommunityFragment);
        }
        mCoupleFragment.setCommentViewProvider(this);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        mCoupleBtn.setSelected(true);
        mCommunityBtn.setSelected(false);
        mMarketBtn.setSelected(false);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.title_bar_icon_bubble);
        mCartBtn.setVisibility(View.GONE);
        mRefreshBtn.setVisibility(View.GONE);
        SPTools.getUserSP().put("main_page_index", 1);
        SPTools.getUserSP().put("home_moment_last_visit_page", 1, true);
    }

    public void switchToCommunityPage() {
        if (mCoupleBtn == null || mContentFl == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCommunityFragment == null) {
            mCommunityFragment = (ForumFragment) fragmentManager.findFragmentByTag(ForumFragment.class.getSimpleName());
            if (mCommunityFragment == null) {
                mCommunityFragment = new ForumFragment();
                transaction.add(mContentFl.getId(), mCommunityFragment, mCommunityFragment.getClass().getSimpleName());
            }
        }
        transaction.show(mCommunityFragment);
        if (mCoupleFragment != null) {
            transaction.hide(mCoupleFragment);
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        mCoupleBtn.setSelected(false);
        mCommunityBtn.setSelected(true);
        mMarketBtn.setSelected(false);
        mCartBtn.setVisibility(View.GONE);
        mRefreshBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(isShowReview ? View.VISIBLE : View.GONE);
        rightBtn.setImageResource(R.drawable.title_bar_icon_plus);
        SPTools.getUserSP().put("main_page_index", 2);
        SPTools.getUserSP().put("home_moment_last_visit_page", 2, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void switchToMarketPage() {
        if (mCoupleBtn == null || mContentFl == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCoupleFragment != null) {
            transaction.hide(mCoupleFragment);
        }
        if (mCommunityFragment != null) {
            transaction.hide(mCommunityFragment);
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        mCoupleBtn.setSelected(false);
        mCommunityBtn.setSelected(false);
        mMarketBtn.setSelected(true);
        mCartBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);
        leftBtn.setVisibility(View.GONE);
        SPTools.getUserSP().put("main_page_index", 3);
        SPTools.getUserSP().put("home_moment_last_visit_page", 3, true);
    }

    public void setCommentViewProvider(CoupleFragment.CommentViewProvider provider) {
        this.mCommentProvider = provider;
        if (mCoupleFragment != null) {
            mCoupleFragment.setCommentViewProvider(this);
        }
    }

    public void scrollToNextUnreadTrack() {
        if (mCoupleFragment != null) {
            mCoupleFragment.scrollToNextUnread();
        }
    }

    @Override
    public TrackCommentView getCommentView() {
        if (mCommentProvider != null) {
            return mCommentProvider.getCommentView();
        }
        return null;
    }

    @Override
    public void onSoftPop(int keyboardHeight) {
        if (mCoupleFragment != null) {
            mCoupleFragment.onSoftPop(keyboardHeight);
        }
    }

    @Override
    public void onSoftClose(int keyboardHeight) {
        if (mCoupleFragment != null) {
            mCoupleFragment.onSoftClose(keyboardHeight);
        }
    }

    @Override
    public void onSoftChangeHeight(int distance) {
        if (mCoupleFragment != null) {
            mCoupleFragment.onSoftChangeHeight(distance);
        }
    }

    @Override
    public void setStatusBar() {
        if (topBar != null) {
            int statusBackground = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            if (SkinManager.getInstance().isDefaultSkin()) {
                topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
            } else {
                topBar.setBackgroundColor(statusBackground);
            }
        }
    }
    private static class Tab {
        String type;
        String title;

        Tab(String type, String title) {
            this.type = type;
            this.title = title;
        }
    }
}
