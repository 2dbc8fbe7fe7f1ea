/*
 * Shows the signed-in account's own profile as a read-only preview: a photo pager, name, age,
 * constellation, like count, completeness, an activity line, basic info rows and tag groups.
 * onCreateView binds the views. onViewCreated then wires the presenter, title bar and pager,
 * renders the SingleInfo cached in AccountManager through setData, and asks the presenter to load
 * the profile only when AccountManager says it has not been loaded yet. Three paths refresh the
 * screen later: the edit screen returning RESULT_OK, an AccountManager info-change callback, and
 * the presenter's load success. Each of them replaces mSingleInfo before calling setData again.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.R2;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.presenter.ProfilePreviewPresenter;
import com.ixvirio.app.singleton.home.view.ProfilePreviewView;
import com.ixvirio.app.singleton.home.view.TagRenderHelper;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.adapter.PersonImagePagerAdapter;
import com.ixvirio.app.singleton.home.view.widget.PagerIndicatorView;
import com.ixvirio.app.ui.component.view.FlowLayout;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.extras.UrlUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import javax.inject.Inject;

/**
 * 个人资料预览页
 */
public class ProfilePreviewFragment extends BadgeTitleBarFragment implements AccountManager.AccountListener, PlatformShareActionListener, ProfilePreviewView, PersonImagePagerAdapter.PersonImageClickListener {

    // 编辑资料页的请求码
    private static final int REQUEST_CODE = 30000;

    /**
     * Filled by the Dagger component built in initializeInjector. mAppSettingsRepository supplies
     * the clock offset used in getActiveContent, and mUrlCreator supplies the base share link.
     */
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    protected ProfilePreviewPresenter mPresenter;
    @Inject
    protected UrlCreator mUrlCreator;
    @Inject
    protected UserRepository mUserRepository;

    /**
     * ButterKnife assigns these in onCreateView and releases them in onDestroyView, so they may
     * only be touched while the view exists.
     */
    @BindView(R2.id.vp_photo)
    ViewPager mVpPhoto;
    @BindView(R2.id.piv_pager)
    PagerIndicatorView mPivPager;
    @BindView(R2.id.titleBar)
    TitleBarView mTitleBar;
    @BindView(R2.id.tv_blocked_account_label)
    TextView mTvBlockedAccountLabel;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.tv_age)
    TextView mTvAge;
    @BindView(R2.id.tv_constellation)
    TextView mTvConstellation;
    @BindView(R2.id.tv_game_level)
    TextView mTvGameLevel;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.rl_height)
    RelativeLayout mRlHeight;
    @BindView(R2.id.tv_height)
    TextView mTvHeight;
    @BindView(R2.id.iv_height_arrow)
    ImageView mIvHeightArrow;
    @BindView(R2.id.rl_constellation)
    RelativeLayout mRlConstellation;
    @BindView(R2.id.rl_trade)
    RelativeLayout mRlTrade;
    @BindView(R2.id.tv_trade)
    TextView mTvTrade;
    @BindView(R2.id.iv_trade_arrow)
    ImageView mIvTradeArrow;
    @BindView(R2.id.rl_work_domain)
    RelativeLayout mRlWorkDomain;
    @BindView(R2.id.tv_work_domain)
    TextView mTvWorkDomain;
    @BindView(R2.id.iv_work_domain_arrow)
    ImageView mIvWorkDomainArrow;
    @BindView(R2.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R2.id.tv_location)
    TextView mTvLocation;
    @BindView(R2.id.iv_location_arrow)
    ImageView mIvLocationArrow;
    @BindView(R2.id.rl_sign)
    RelativeLayout mRlSign;
    @BindView(R2.id.tv_sign)
    TextView mTvSign;
    @BindView(R2.id.iv_sign_arrow)
    ImageView mIvSignArrow;
    @BindView(R2.id.tv_focus)
    TextView mTvFocus;
    @BindView(R2.id.iv_focus_arrow)
    ImageView mIvFocusArrow;
    @BindView(R2.id.tv_my_tags)
    TextView mTvMyTags;
    @BindView(R2.id.iv_my_tags_arrow)
    ImageView mIvMyTagsArrow;
    @BindView(R2.id.tv_constellation_label)
    TextView mTvConstellationLabel;
    @BindView(R2.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R2.id.tv_finished_degree)
    TextView mTvFinishedDegree;
    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    @BindView(R2.id.fl_focus)
    FlowLayout mFlFocus;
    @BindView(R2.id.fl_my_tags)
    FlowLayout mFlMyTags;
    @BindView(R2.id.rl_sport)
    RelativeLayout mRlSport;
    @BindView(R2.id.fl_sport)
    FlowLayout mFlSport;
    @BindView(R2.id.iv_sport_arrow)
    ImageView mIvSportArrow;
    @BindView(R2.id.rl_music)
    RelativeLayout mRlMusic;
    @BindView(R2.id.fl_music)
    FlowLayout mFlMusic;
    @BindView(R2.id.iv_music_arrow)
    ImageView mIvMusicArrow;
    @BindView(R2.id.rl_food)
    RelativeLayout mRlFood;
    @BindView(R2.id.fl_food)
    FlowLayout mFlFood;
    @BindView(R2.id.iv_food_arrow)
    ImageView mIvFoodArrow;
    @BindView(R2.id.rl_movie)
    RelativeLayout mRlMovie;
    @BindView(R2.id.fl_movie)
    FlowLayout mFlMovie;
    @BindView(R2.id.iv_movie_arrow)
    ImageView mIvMovieArrow;
    @BindView(R2.id.rl_tv)
    RelativeLayout mRlTv;
    @BindView(R2.id.fl_tv)
    FlowLayout mFlTv;
    @BindView(R2.id.iv_tv_arrow)
    ImageView mIvTvArrow;
    @BindView(R2.id.rl_game)
    RelativeLayout mRlGame;
    @BindView(R2.id.fl_game)
    FlowLayout mFlGame;
    @BindView(R2.id.iv_game_arrow)
    ImageView mIvGameArrow;
    @BindView(R2.id.rl_book)
    RelativeLayout mRlBook;
    @BindView(R2.id.fl_book)
    FlowLayout mFlBook;
    @BindView(R2.id.iv_book_arrow)
    ImageView mIvBookArrow;
    @BindView(R2.id.rl_travel)
    RelativeLayout mRlTravel;
    @BindView(R2.id.fl_travel)
    FlowLayout mFlTravel;
    @BindView(R2.id.iv_travel_arrow)
    ImageView mIvTravelArrow;
    @BindView(R2.id.tv_book)
    TextView mTvBook;
    @BindView(R2.id.tv_travel)
    TextView mTvTravel;
    @BindView(R2.id.tv_movie)
    TextView mTvMovie;
    @BindView(R2.id.tv_tv)
    TextView mTvTv;
    @BindView(R2.id.tv_game)
    TextView mTvGame;
    @BindView(R2.id.ll_my_interests)
    LinearLayout mLllMyInterests;
    @BindView(R2.id.ll_focus)
    LinearLayout mLlFocus;
    @BindView(R2.id.ll_my_tags)
    LinearLayout mLlMyTags;

    /**
     * The profile that setData renders. setData reads it without a null check, so it must be
     * assigned before every call; each refresh path reassigns it first.
     */
    private SingleInfo mSingleInfo;
    /**
     * Created once in initView; later refreshes feed it new data through updateData instead of
     * building a new adapter.
     */
    private PersonImagePagerAdapter mPersonImagePagerAdapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the fragment component from the hosting activity's component, so the host must be
        // a SingleHomeActivity or the cast throws ClassCastException.
        DaggerSingleHomeFragmentComponent
                .builder()
                .singleHomeActivityComponent(((SingleHomeActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view is released, so no later callback may reach setData
        // without checking for a view.
        unbinder.unbind();
        // Pairs with the registration in onViewCreated so that onInfoChange stops arriving once
        // the views are gone.
        AccountManager.unregiseterListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter needs its view before anything asks it for data. initView must run before
        // setData and before the listener is registered, because the refresh paths use the adapter
        // it creates.
        initData();
        initTitleBar();
        initView();
        // Renders the cached account straight away so the screen is filled before any network load
        // finishes.
        mSingleInfo = AccountManager.getAccount().getSingleInfo();
        setData();
        // Loads the profile only while AccountManager reports it has not loaded one. The result
        // comes back through onSingleInfoLoadSuccess.
        if (!AccountManager.hasLoadProfile()) {
            mPresenter.loadSingleInfo();
        }

        // Registered last, so an onInfoChange call can never find the adapter still null.
        AccountManager.regiseterListener(this);
    }

    private void initData() {
        mPresenter.setView(this);
    }

    private void initTitleBar() {
        mTitleBar.setLeftButtonClickListener(view -> {
            // The left title button asks the hosting screen to toggle its drawer by posting
            // ToggleDrawerEvent with argument 0.
            EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
        });
        mTitleBar.setRightButtonClickListener(view -> {
            // Opens profile editing with REQUEST_CODE, the same code a photo tap uses;
            // onActivityResult handles both cases.
            Router.Singleton.createEditProfileStation().startForResult(this, REQUEST_CODE);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment triggers no re-render; only the three refresh paths
        // update the content.
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        // The pager starts with the presenter's current avatar list, and this fragment receives
        // the photo taps.
        mPersonImagePagerAdapter = new PersonImagePagerAdapter(mPresenter.getAvatarList(), this);
        mVpPhoto.setAdapter(mPersonImagePagerAdapter);
        // The indicator follows the pager's page count and current position.
        mPivPager.setWithViewPager(mVpPhoto);

        //默认隐藏箭头
        mIvHeightArrow.setVisibility(View.GONE);
        // Nothing in this class makes any of these arrows visible again.
        mIvTradeArrow.setVisibility(View.GONE);
        mIvWorkDomainArrow.setVisibility(View.GONE);
        mIvLocationArrow.setVisibility(View.GONE);
        mIvSignArrow.setVisibility(View.GONE);
        mIvFocusArrow.setVisibility(View.GONE);
        mIvMyTagsArrow.setVisibility(View.GONE);
        mIvSportArrow.setVisibility(View.GONE);
        mIvMusicArrow.setVisibility(View.GONE);
        mIvFoodArrow.setVisibility(View.GONE);
        mIvBookArrow.setVisibility(View.GONE);
        mIvTravelArrow.setVisibility(View.GONE);
        mIvMovieArrow.setVisibility(View.GONE);
        mIvTvArrow.setVisibility(View.GONE);
        mIvGameArrow.setVisibility(View.GONE);

    }

    private void setData() {
        // The blocked check uses the presenter's account, while the rest of the screen reads
        // mSingleInfo.
        Account account = mPresenter.getAccount();

        if (AccountUtils.isBlocked(account)) {
            mTvBlockedAccountLabel.setVisibility(View.VISIBLE);
            mTvBlockedAccountLabel.setText(R.string.account_blocked_label);

        } else {
            mTvBlockedAccountLabel.setVisibility(View.GONE);
        }

        // Constellation and age both come from the birthday. The constellation string is used for
        // the header label, the info row and its text.
        String constellation = SingleUtils.getConstellation(getContext(), mSingleInfo.getBirthday());
        String age = String.valueOf(SingleUtils.countAge(mSingleInfo.getBirthday()));
        mTitleBar.setTitle(mSingleInfo.getNickname());
        mTvNickname.setText(mSingleInfo.getNickname());
        mTvAge.setText(age);
        // Age is marked selected when the presenter's sex value is 0, which lets the layout's
        // state drawables and colors differ by sex.
        mTvAge.setSelected(mPresenter.getSex() == 0);
        // The left compound drawable must be a LevelListDrawable or this cast fails. Its level is
        // set to the sex value to pick the icon, then it is applied again with its existing
        // bounds.
        LevelListDrawable drawable = (LevelListDrawable) mTvAge.getCompoundDrawables()[0];
        drawable.setLevel(mPresenter.getSex());
        mTvAge.setCompoundDrawables(drawable, null, null, null);
        mTvConstellationLabel.setText(constellation);
        mTvLikeCount.setText(getLikeCount(mSingleInfo.getLoveNumber()));
        mTvFinishedDegree.setText(String.format(getString(R.string.profile_finished_degree_format), mSingleInfo.getDataIntegrity()));
        mTvDistance.setText(getActiveContent(mSingleInfo.getActiveLocation(), mSingleInfo.getActiveTime()));
        mTvAccount.setText(mPresenter.getUsername());
        mTvConstellation.setText(constellation);
        // The level badge is only made visible when the wealth grade is positive. A grade of 0
        // leaves the badge as it was.
        if (mSingleInfo.getWealthGrade() > 0) {
            mTvGameLevel.setText(String.valueOf(mSingleInfo.getWealthGrade()));
            mTvGameLevel.setVisibility(View.VISIBLE);
        }
        // A height of 0 counts as missing: it becomes null, and renderInfo hides the whole row.
        renderInfo(mRlHeight, mTvHeight, mSingleInfo.getHeight() == 0 ? null : getString(R.string.txt_person_info_height_format, mSingleInfo.getHeight()));
        renderInfo(mRlConstellation, mTvConstellation, constellation);
        renderInfo(mRlTrade, mTvTrade, mSingleInfo.getIndustry());
        renderInfo(mRlWorkDomain, mTvWorkDomain, mSingleInfo.getWorkArea());
        //解析到未知居住地展示空字符串
        renderInfo(mRlLocation, mTvLocation, "无".equals(mSingleInfo.getLocation()) ? "" : mSingleInfo.getLocation());
        renderInfo(mRlSign, mTvSign, mSingleInfo.getSignature());
        // TagRenderHelper gets a title view, a container, a flow layout, the tag list and a group
        // index. Focus uses 0, own tags use 1, and the interest groups use 2 to 9.
        TagRenderHelper.fillTag(mTvFocus, mLlFocus, mFlFocus, mSingleInfo.getAppreciate(), 0);
        TagRenderHelper.fillTag(mTvMyTags, mLlMyTags, mFlMyTags, mSingleInfo.getLabel(), 1);

        // The interests section appears when at least one of the eight lists is non-null and
        // non-empty. Each group is then filled on its own with no title view, and its row is
        // passed as the container.
        if ((mSingleInfo.getSport() != null && !mSingleInfo.getSport().isEmpty())
                || (mSingleInfo.getMusic() != null && !mSingleInfo.getMusic().isEmpty())
                || (mSingleInfo.getFood() != null && !mSingleInfo.getFood().isEmpty())
                || (mSingleInfo.getMovie() != null && !mSingleInfo.getMovie().isEmpty())
                || (mSingleInfo.getBook() != null && !mSingleInfo.getBook().isEmpty())
                || (mSingleInfo.getTravel() != null && !mSingleInfo.getTravel().isEmpty())
                || (mSingleInfo.getVariety() != null && !mSingleInfo.getVariety().isEmpty())
                || (mSingleInfo.getGame() != null && !mSingleInfo.getGame().isEmpty())) {
            mLllMyInterests.setVisibility(View.VISIBLE);
            TagRenderHelper.fillTag(null, mRlSport, mFlSport, mSingleInfo.getSport(), 2);
            TagRenderHelper.fillTag(null, mRlMusic, mFlMusic, mSingleInfo.getMusic(), 3);
            TagRenderHelper.fillTag(null, mRlFood, mFlFood, mSingleInfo.getFood(), 4);
            TagRenderHelper.fillTag(null, mRlMovie, mFlMovie, mSingleInfo.getMovie(), 5);
            TagRenderHelper.fillTag(null, mRlBook, mFlBook, mSingleInfo.getBook(), 6);
            TagRenderHelper.fillTag(null, mRlTravel, mFlTravel, mSingleInfo.getTravel(), 7);
            // The variety list is rendered into the row bound as the TV group.
            TagRenderHelper.fillTag(null, mRlTv, mFlTv, mSingleInfo.getVariety(), 8);
            TagRenderHelper.fillTag(null, mRlGame, mFlGame, mSingleInfo.getGame(), 9);
        } else {
            // All eight lists are null or empty, so the whole interests section is hidden.
            mLllMyInterests.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the "distance · last active" line. The distance part is the fixed text 0m.
     */
    private String getActiveContent(SingleInfo.ActiveLocation activeLocation, long activeTime) {
        String distance = "0m";
        // Current time in seconds, shifted by the stored client_server_adjust offset (default 0).
        // For example, 1000 s with an offset of 5 gives 1005, which transformTs compares against
        // activeTime.
        long current = System.currentTimeMillis() / 1000L + mAppSettingsRepository.getInt("client_server_adjust", 0);
        String activeTimeSpan = TimeUtil.transformTs(getContext(), current, activeTime);
        return String.format(getString(R.string.profile_active_format), distance, activeTimeSpan);
    }

    /**
     * Formats the like count and colors only its digits red. For 42 the span covers characters 0
     * to 1, so the format string must begin with the number.
     */
    private Spannable getLikeCount(int likeCount) {
        String likeNumber = String.valueOf(likeCount);
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(String.format(getString(R.string.profile_like_count_format), likeNumber));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_red_fd)), 0, likeNumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A null or empty value hides the whole row, label included, instead of showing a blank value.
     */
    private void renderInfo(View parent, TextView contentView, String content) {
        if (TextUtils.isEmpty(content)) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }

    }

    /**
     * The ids are compared with R.id because R2 ids are only for the annotations. The same click
     * handler serves both views.
     */
    @OnClick({R2.id.tv_finished_degree, R2.id.tv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_finished_degree) {
            Router.Singleton.createProfileRuleStation().start(getActivity());
        } else if (id == R.id.tv_share) {
            showShare();
        }
    }

    private void showShare() {
        // When a profile is present, the base URL gets the URL-encoded avatar and the like count
        // as query parameters; the avatar also becomes the share image.
        String shareUrl = mUrlCreator.getShowOffURL();
        if (mSingleInfo != null) {
            shareUrl = shareUrl + "?avatar=" + UrlUtils.encode(mSingleInfo.getAvatar()) + "&love_number=" + mSingleInfo.getLoveNumber();
        }
        LogUtil.d("shareUrl :{}", shareUrl);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.single_share_show_off_title));
        shareInfo.setContent(getString(R.string.single_share_show_off_content));
        shareInfo.setImageUrl(mSingleInfo.getAvatar());
        shareInfo.setShareUrl(shareUrl);
        // Share type 4 and the default platform set are handed to ShareHelper, which reports
        // progress back through the PlatformShareActionListener callbacks below.
        shareInfo.setShareType(4);
        shareInfo.setPlatforms(ShareConstant.DEFAULT_SHARE_PLATFORMS);
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, this);
        shareHelper.showShare();
    }


    @Override
    public void onPersonImageClick(View imageView, Uri imageUrl) {
        Router.Singleton.createEditProfileStation().startForResult(this, REQUEST_CODE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (REQUEST_CODE == requestCode) {
            // Re-reads the edited profile from the presenter. setAdapter is called again so the
            // pager rebuilds its pages from the new avatar list.
            mSingleInfo = mPresenter.getAccount().getSingleInfo();
            mPersonImagePagerAdapter.updateData(mPresenter.getAvatarList());
            mVpPhoto.setAdapter(mPersonImagePagerAdapter);
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until onDestroy, not onDestroyView, so it survives a view being
        // recreated.
        mPresenter.destroy();
    }

    @Override
    public void onShareStart(String platform) {
        showLoading();

    }

    @Override
    public void onShareComplete(String platform) {
        hideLoading();
    }

    @Override
    public void onShareError(String platform) {
        hideLoading();
    }

    @Override
    public void onShareCancel(String platform) {
        hideLoading();
    }

    @Override
    public void onInfoChange(Account account) {
        if (account != null) {
            mSingleInfo = account.getSingleInfo();
            mPersonImagePagerAdapter.updateData(mPresenter.getAvatarList());
            mVpPhoto.setAdapter(mPersonImagePagerAdapter);
            setData();
        }
    }

    @Override
    public void onSingleInfoLoadSuccess(SingleInfo singleInfo) {
        // Reads the profile from AccountManager rather than the argument. It is stored even
        // without a view so the next render uses it, and the early return skips setData because
        // the bound views have been released.
        mSingleInfo = AccountManager.getAccount().getSingleInfo();
        if (getView() == null) {
            return;
        }
        setData();
    }

    @Override
    public void onSingleInfoLoadFail() {
    }
}
