/*
 * Shows one person's profile (photo pager, basic facts, info rows and coloured tag groups) and
 * lets the viewer like, pass, report, chat with or invite that person. onCreate registers with
 * EventBus, reads the router station and intent in initData, binds views in initView, then renders
 * a Person passed in or asks the presenter to load one by id, which later arrives through
 * renderPersonInfo(Person). The source screen in mFrom decides the enter and exit animations in
 * showTransitionAnim and back, and which action buttons show. Like and pass choices are collected
 * in mResultData, and EventBus and the presenter are released in onDestroy.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.data.database.chat.ContactDbEvent;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.event.ImageIndexEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.PersonInfoPresenter;
import com.ixvirio.app.singleton.home.view.PersonInfoView;
import com.ixvirio.app.singleton.home.view.adapter.PersonImagePagerAdapter;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment;
import com.ixvirio.app.singleton.home.view.widget.PagerIndicatorView;
import com.ixvirio.app.ui.component.view.FlowLayout;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.PersonInfoStation;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as its own click listener for the action buttons and pager, as the
 * pager's image click listener, and as a contact database listener, so friend changes made
 * elsewhere update the bottom button while the screen is open.
 */
public class PersonInfoActivity extends SingleBaseActivity implements View.OnClickListener,
        ContactDbEvent,
        PersonInfoView,
        PersonImagePagerAdapter.PersonImageClickListener {

    private ViewPager mImagePager;
    private PagerIndicatorView mPagerPiv;
    private View mTopContentLayout;
    private View mBottomContentLayout;
    private TextView mNameTv;
    private TextView mAgeTv;
    private TextView mConstellationTv;
    private TextView mTvGameLevel;
    private TextView mCommonInterestTv;
    private TextView mDistanceTv;
    private TextView mBindByTv;
    private View mLikeBtn;
    private View mPassBtn;

    private View mCommonTitleTv;
    private View mCommonFl;
    private TextView mCommonCountTv;
    private FlowLayout mCommonContentFl;

    private View mInfoTitleTv;
    private View mInfoLl;
    private View mHeightFl;
    private TextView mHeightTv;
    private View mConstellationFl;
    private TextView mConstellation2Tv;
    private View mIndustryFl;
    private TextView mIndustryTv;
    private View mCareerFl;
    private TextView mCareerTv;
    private View mAddressFl;
    private TextView mAddressTv;
    private View mSignFl;
    private TextView mSignTv;

    private View mFocusTitleTv;
    private FrameLayout mFocusFl;
    private FlowLayout mFocusContentFl;

    private View mMyTagsTitleTv;
    private FrameLayout mMyTagsFl;
    private FlowLayout mMyTagsContentFl;

    private View mInterestTitleTv;
    private View mInterestLl;
    private FrameLayout mSportsFl;
    private FlowLayout mSportsContentFl;
    private FrameLayout mMusicFl;
    private FlowLayout mMusicContentFl;
    private FrameLayout mFoodFl;
    private FlowLayout mFoodContentFl;
    private FrameLayout mMovieFl;
    private FlowLayout mMovieContentFl;
    private FrameLayout mBookFl;
    private FlowLayout mBookContentFl;
    private FrameLayout mTravelFl;
    private FlowLayout mTravelContentFl;
    private FrameLayout mTvFl;
    private FlowLayout mTvContentFl;
    private FrameLayout mGameFl;
    private FlowLayout mGameContentFl;

    private View mBtnChatOrAddFriend;
    private TextView mTvActionBtnLabel;
    private TextView mTvBlockedLabel;
    private View rootLy;

    /**
     * Injected by the Dagger component built in initializeInjector; onCreate calls it, so
     * injection must happen during super.onCreate before initData.
     */
    @Inject
    protected PersonInfoPresenter mPresenter;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    /**
     * Person being shown; null until the router or intent supplies one, or the presenter delivers
     * it after a fetch by id.
     */
    private Person mContent;
    /**
     * Collects the "like" and "pass" extras; it is handed to setResult only in the swiping exit
     * path of back.
     */
    private Intent mResultData;
    private PersonInfoStation mPersonInfoStation;
    /**
     * Ten tag colours indexed by tag type: 0 focus, 1 own tags, 2 to 9 sports, music, food, movie,
     * book, travel, TV and game, matching the type arguments passed to fillTag.
     */
    private int[] mTagBgColors;

    private int mScreenWidth;
    /**
     * Pager width with 11dp taken from each side, divided by the screen width; it is both the
     * start scale of the swiping enter animation and the end scale of its exit.
     */
    private float mTransitionScaleRatio;
    /**
     * Set in showTransitionAnim; back reads it to pick the slide-out exit used for the chat
     * source.
     */
    private boolean isFromChat = false;
    private String mFrom;
    /**
     * Length in ms of both the swiping enter and exit animations; the chat exit uses closeDuration
     * instead.
     */
    private int mTransitionDuration = 300; //ms
    private int closeDuration = 150;

    private Animation closeTopAnimation;
    private Animation closeBottomAnimation;

    private ValueAnimator mEnterAnim;
    private ValueAnimator mExitAnim;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
        initData();
        initView();
        // With no Person in the extras, only the id is known, so the presenter loads the data and
        // rendering happens later in renderPersonInfo(Person).
        if (null == mContent) {
            mPresenter.getPersonInfo(Router.Singleton.getPersonInfoStation(getIntent()).getPersonId());
        } else {
            renderPersonInfo();
        }
        showTransitionAnim();
    }

    private void showTransitionAnim() {
        // Only the chat and swiping sources animate in; any other source gets no enter animation
        // here.
        isFromChat = "com.ixvirio.app.chat.ui.ChatActivity".equals(mFrom);
        if (isFromChat) {
            // From chat, the top and bottom blocks run XML view animations, and
            // openAnimationListener turns the root background grey again once the top one ends.
            final Animation openTopAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_open_top_view);
            final Animation openBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_open_bottom_view);
            openTopAnimation.setAnimationListener(openAnimationListener);

            closeTopAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_close_top_view);
            closeBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_close_bottom_view);
            closeTopAnimation.setAnimationListener(closeAnimationListener);

            mTopContentLayout.setAnimation(openTopAnimation);
            mBottomContentLayout.setAnimation(openBottomAnimation);
        } else if (SwipingFragment.TAG.equals(mFrom)) {
            // Example at density 3 on a 1080 px wide screen: 22dp is 66 px, width 1014, ratio
            // about 0.939, so the pager starts at the size of the card it grew from.
            final int imagePagerWith = mScreenWidth - ScreenUtils.dip2px(this, 22);
            mTransitionScaleRatio = imagePagerWith * 1.0f / mScreenWidth;
            // Posted to the pager so it runs after layout; before that the title bar and the
            // visible bottom content would report zero height.
            mImagePager.post(() -> {
                final int topContentHeight = mTitleBar.getHeight();
                final int bottomContentHeight = getBottomContentVisibleHeight();
                final float starScale = mTransitionScaleRatio;
                final float variableScale = 1f - starScale;
                mEnterAnim = ValueAnimator.ofFloat(0f, 1.0f)
                        .setDuration(mTransitionDuration);
                mEnterAnim.setInterpolator(new LinearInterpolator());
                mEnterAnim.addUpdateListener(animation -> {
                    // At fraction 0 the title bar sits one full height above its place, the bottom
                    // content one visible height below, and the pager at the start scale; at 1 all
                    // are at rest and the scale is 1. Midway the scale is 0.939 + 0.061 * 0.5,
                    // about 0.97.
                    final float value = animation.getAnimatedFraction();
                    mTitleBar.setTranslationY(-(topContentHeight * (1f - value)));
                    mBottomContentLayout.setTranslationY(bottomContentHeight * (1f - value));
                    final float scale = starScale + (variableScale * value);
                    mImagePager.setScaleY(scale);
                    mImagePager.setScaleX(scale);
                });
                mEnterAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // The root background stays transparent during the animation so the screen
                        // behind shows through, and turns grey only once the pager is full size.
                        backgroundTransparent(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        super.onAnimationCancel(animation);
                    }
                });
                mEnterAnim.start();
            });
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    private void initData() {
        // The presenter needs its view before any call in onCreate can deliver a result.
        mPresenter.setView(this);
        mPersonInfoStation = Router.Singleton.getPersonInfoStation(getIntent());
        // The router station is tried first, then the serializable "person_info_parcelable" extra;
        // if both are null, onCreate fetches by id.
        mContent = (Person) mPersonInfoStation.getPersonInfo();
        mFrom = mPersonInfoStation.getFrom();
        if (mContent == null) {
            mContent = (Person) getIntent().getSerializableExtra("person_info_parcelable");
        }
        mTagBgColors = new int[10];
        // Entry order fixes the type numbers that fillTag and generateTagView use as indices.
        mTagBgColors[0] = getResources().getColor(R.color.text_color_person_info_tag_focus);
        mTagBgColors[1] = getResources().getColor(R.color.text_color_person_info_tag_tags);
        mTagBgColors[2] = getResources().getColor(R.color.text_color_person_info_tag_sport);
        mTagBgColors[3] = getResources().getColor(R.color.text_color_person_info_tag_music);
        mTagBgColors[4] = getResources().getColor(R.color.text_color_person_info_tag_food);
        mTagBgColors[5] = getResources().getColor(R.color.text_color_person_info_tag_movie);
        mTagBgColors[6] = getResources().getColor(R.color.text_color_person_info_tag_book);
        mTagBgColors[7] = getResources().getColor(R.color.text_color_person_info_tag_travel);
        mTagBgColors[8] = getResources().getColor(R.color.text_color_person_info_tag_tv);
        mTagBgColors[9] = getResources().getColor(R.color.text_color_person_info_tag_game);

        // Starts empty so that whichever of like or pass is clicked adds its own extra.
        mResultData = new Intent();
    }

    private void initView() {
        rootLy = findViewById(R.id.layout_root);
        mImagePager = findViewById(R.id.vp_image);
        mPagerPiv = findViewById(R.id.piv_pager);

        mNameTv = findViewById(R.id.tv_name);
        mAgeTv = findViewById(R.id.tv_age);
        mConstellationTv = findViewById(R.id.tv_constellation);
        mTvGameLevel = findViewById(R.id.tv_game_level);
        mCommonInterestTv = findViewById(R.id.tv_common_interest);
        mDistanceTv = findViewById(R.id.tv_distance);
        mBindByTv = findViewById(R.id.tv_bind_by);
        mLikeBtn = findViewById(R.id.btn_like);
        mPassBtn = findViewById(R.id.btn_pass);

        mCommonTitleTv = findViewById(R.id.tv_common_title);
        mCommonFl = findViewById(R.id.fl_common);
        mCommonCountTv = findViewById(R.id.tv_common_count);
        mCommonContentFl = findViewById(R.id.fl_common_content);

        mInfoTitleTv = findViewById(R.id.tv_info_title);
        mInfoLl = findViewById(R.id.ll_info);
        mHeightFl = findViewById(R.id.fl_height);
        mHeightTv = findViewById(R.id.tv_height);
        mConstellationFl = findViewById(R.id.fl_constellation);
        mConstellation2Tv = findViewById(R.id.tv_constellation_2);
        mIndustryFl = findViewById(R.id.fl_industry);
        mIndustryTv = findViewById(R.id.tv_industry);
        mCareerFl = findViewById(R.id.fl_career);
        mCareerTv = findViewById(R.id.tv_career);
        mAddressFl = findViewById(R.id.fl_address);
        mAddressTv = findViewById(R.id.tv_address);
        mSignFl = findViewById(R.id.fl_sign);
        mSignTv = findViewById(R.id.tv_sign);

        mFocusTitleTv = findViewById(R.id.tv_focus_title);
        mFocusFl = findViewById(R.id.fl_focus);
        mFocusContentFl = findViewById(R.id.fl_focus_content);

        mMyTagsTitleTv = findViewById(R.id.tv_my_tags_title);
        mMyTagsFl = findViewById(R.id.fl_my_tags);
        mMyTagsContentFl = findViewById(R.id.fl_my_tags_content);

        mInterestTitleTv = findViewById(R.id.tv_interest_title);
        mInterestLl = findViewById(R.id.ll_interest);
        mSportsFl = findViewById(R.id.fl_sport);
        mSportsContentFl = findViewById(R.id.fl_sport_content);
        mMusicFl = findViewById(R.id.fl_music);
        mMusicContentFl = findViewById(R.id.fl_music_content);
        mFoodFl = findViewById(R.id.fl_food);
        mFoodContentFl = findViewById(R.id.fl_food_content);
        mMovieFl = findViewById(R.id.fl_movie);
        mMovieContentFl = findViewById(R.id.fl_movie_content);
        mBookFl = findViewById(R.id.fl_book);
        mBookContentFl = findViewById(R.id.fl_book_content);
        mTravelFl = findViewById(R.id.fl_travel);
        mTravelContentFl = findViewById(R.id.fl_travel_content);
        mTvFl = findViewById(R.id.fl_tv);
        mTvContentFl = findViewById(R.id.fl_tv_content);
        mGameFl = findViewById(R.id.fl_game);
        mGameContentFl = findViewById(R.id.fl_game_content);
        mBtnChatOrAddFriend = findViewById(R.id.btn_chat_or_add_friend);
        mTvActionBtnLabel = findViewById(R.id.tv_action_btn_label);
        mTvBlockedLabel = findViewById(R.id.tv_blocked_account);
        // The title bar's left button goes through back so the source-specific exit animation
        // still runs.
        mTitleBar.setLeftButtonClickListener(v -> back());
        mTopContentLayout = findViewById(R.id.ll_top);
        mBottomContentLayout = findViewById(R.id.ll_content);
        // The pager fills the screen width and takes its height from the station's aspect ratio,
        // rounded by adding 0.5 before the int cast; a ratio of 0.75 on a 1080 px screen gives
        // 1440 px.
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lp = mImagePager.getLayoutParams();
        lp.width = mScreenWidth;
        lp.height = (int) (mScreenWidth / mPersonInfoStation.getAspectRatio() + 0.5f);
        LogUtil.d("Card Image aspect ration = {} PersonInfo image width = {} height = {}", mPersonInfoStation.getAspectRatio(), lp.width, lp.height);
        mImagePager.setLayoutParams(lp);
        mLikeBtn.setOnClickListener(this);
        mPassBtn.setOnClickListener(this);
        mBtnChatOrAddFriend.setOnClickListener(this);
        mImagePager.setOnClickListener(this);
        // For the animated sources the pager has no background, so nothing behind it shows while
        // it is scaled below full size.
        if ("com.ixvirio.app.chat.ui.ChatActivity".equals(mFrom) || SwipingFragment.TAG.equals(mFrom)) {
            mImagePager.setBackgroundResource(android.R.color.transparent);
        }
    }

    private void renderPersonInfo() {
        // A null Person, which renderPersonInfo(Person) can pass in, leaves the screen unchanged.
        if (mContent != null) {
            List<ImageInfo> photos = mContent.getPhotos();
            //show blocked account ui
            if (AccountUtils.isBlocked(mContent.getStatus())) {
                mTvBlockedLabel.setVisibility(View.VISIBLE);
                mTvBlockedLabel.setText(R.string.blocked_warning);
                //set default avatar to blocked ui
                if (photos != null && !photos.isEmpty()) {
                    String blockAvatar = UriUtil.getUriForResourceId(R.drawable.ic_block_avatar).toString();
                    photos.get(0).setUrl(blockAvatar);
                }
            } else {
                mTvBlockedLabel.setVisibility(View.GONE);
            }
            mTitleBar.setTitle(mContent.getName());
            mTitleBar.setRightButtonClickListener(v -> showReportDialog());
            if (photos != null && !photos.isEmpty()) {
                mImagePager.setAdapter(new PersonImagePagerAdapter(photos, this));
                mPresenter.prefetchImage(this, mContent.getPhotos());
            } else {
                // With no photos the pager still gets one page, an ImageInfo with an empty URL, so
                // the indicator and click handling have something to work on.
                mImagePager.setAdapter(new PersonImagePagerAdapter(Collections.singletonList(new ImageInfo("", 0, 0)), this));
            }
            mPagerPiv.setWithViewPager(mImagePager);
            int index = mPersonInfoStation.getImageIndex();
            // The station's starting image index is used only when it is inside the photo list;
            // otherwise the pager stays on page 0.
            if (photos != null && index < photos.size()) {
                mImagePager.setCurrentItem(index);
            }
            mNameTv.setText(mContent.getName());
            mAgeTv.setText(String.valueOf(SingleUtils.countAge(mContent.getBirthday())));
            // The sex value picks the level of the age label's left drawable, and sex 0 also sets
            // the selected state; setCompoundDrawables is called again so the view redraws with
            // the new level.
            mAgeTv.setSelected(mContent.getSex() == 0);
            Drawable[] compoundDrawables = mAgeTv.getCompoundDrawables();
            compoundDrawables[0].setLevel(mContent.getSex());
            mAgeTv.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            mConstellationTv.setText(SingleUtils.getConstellation(this, mContent.getBirthday()));
            // The level label is only made visible here, never hidden, so with a grade of 0 it
            // keeps its layout visibility.
            if (mContent.getWealthGrade() > 0) {
                mTvGameLevel.setText(String.valueOf(mContent.getWealthGrade()));
                mTvGameLevel.setVisibility(View.VISIBLE);
            }
            if (mContent.getCommonTags() != null && !mContent.getCommonTags().isEmpty()) {
                mCommonInterestTv.setText(String.valueOf(mContent.getCommonTags().size()));
            } else {
                mCommonInterestTv.setVisibility(View.GONE);
            }
            //no distance: show only the active time
            if (TextUtils.isEmpty(mContent.getDistanceFormat())) {
                mDistanceTv.setText(getString(R.string.txt_person_info_distance2,
                        TimeUtil.transformTsFroSingleActiveTime(this, TimeUtil.getAdjustCurrentSeconds(mAppSettingsRepository), mContent.getInfo().getActiveTime())));
            } else {
                mDistanceTv.setText(getString(R.string.txt_person_info_distance,
                        mContent.getDistanceFormat(),
                        TimeUtil.transformTsFroSingleActiveTime(this, TimeUtil.getAdjustCurrentSeconds(mAppSettingsRepository), mContent.getInfo().getActiveTime())));
            }
            bindFriendFromUi();
            fillCommonTag();
            // The whole info section is hidden only when height and birthday are 0 and the four
            // text fields are null; otherwise renderInfo hides each empty row on its own.
            if (mContent.getHeight() == 0 && 0 == mContent.getBirthday() && mContent.getIndustry() == null
                    && mContent.getCareer() == null && mContent.getAddress() == null && mContent.getSign() == null) {
                mInfoTitleTv.setVisibility(View.GONE);
                mInfoLl.setVisibility(View.GONE);
            } else {
                renderInfo(mHeightFl, mHeightTv, mContent.getHeight() == 0 ? null : getString(R.string.txt_person_info_height_format, mContent.getHeight()));
                renderInfo(mConstellationFl, mConstellation2Tv, 0 == mContent.getBirthday() ? null : SingleUtils.getConstellation(PersonInfoActivity.this, mContent.getBirthday()));
                renderInfo(mIndustryFl, mIndustryTv, mContent.getIndustry());
                renderInfo(mCareerFl, mCareerTv, mContent.getCareer());
                renderInfo(mAddressFl, mAddressTv, mContent.getAddress());
                // Blocked accounts never show their sign, even when one is present.
                if (AccountUtils.isBlocked(mContent.getStatus())) {
                    mSignFl.setVisibility(View.GONE);
                } else {
                    renderInfo(mSignFl, mSignTv, mContent.getSign());
                }
            }

            fillTag(mFocusTitleTv, mFocusFl, mFocusContentFl, mContent.getFocusTags(), 0);
            fillTag(mMyTagsTitleTv, mMyTagsFl, mMyTagsContentFl, mContent.getMyTags(), 1);
            // The common tag count is set even when the common section itself was hidden by
            // fillCommonTag.
            if (null != mContent.getCommonTags()) {
                mCommonCountTv.setText(String.valueOf(mContent.getCommonTags().size()));
            }
            // The interest title and block are hidden together when all eight lists are null or
            // empty; otherwise fillTag hides each empty category, and the numbers 2 to 9 select
            // colour and background level.
            if ((mContent.getSportsTags() != null && !mContent.getSportsTags().isEmpty()) ||
                    (mContent.getMusicTags() != null && !mContent.getMusicTags().isEmpty()) ||
                    (mContent.getFoodTags() != null && !mContent.getFoodTags().isEmpty()) ||
                    (mContent.getMovieTags() != null && !mContent.getMovieTags().isEmpty()) ||
                    (mContent.getBookTags() != null && !mContent.getBookTags().isEmpty()) ||
                    (mContent.getTravelTags() != null && !mContent.getTravelTags().isEmpty()) ||
                    (mContent.getTvTags() != null && !mContent.getTvTags().isEmpty()) ||
                    (mContent.getGameTags() != null && !mContent.getGameTags().isEmpty())) {
                fillTag(null, mSportsFl, mSportsContentFl, mContent.getSportsTags(), 2);
                fillTag(null, mMusicFl, mMusicContentFl, mContent.getMusicTags(), 3);
                fillTag(null, mFoodFl, mFoodContentFl, mContent.getFoodTags(), 4);
                fillTag(null, mMovieFl, mMovieContentFl, mContent.getMovieTags(), 5);
                fillTag(null, mBookFl, mBookContentFl, mContent.getBookTags(), 6);
                fillTag(null, mTravelFl, mTravelContentFl, mContent.getTravelTags(), 7);
                fillTag(null, mTvFl, mTvContentFl, mContent.getTvTags(), 8);
                fillTag(null, mGameFl, mGameContentFl, mContent.getGameTags(), 9);
            } else {
                mInterestLl.setVisibility(View.GONE);
                mInterestTitleTv.setVisibility(View.GONE);
            }
        }
    }

    private void bindFriendFromUi() {
        // Like and pass are offered only to non-friends who were not opened from an invite;
        // otherwise a "bound by" label shows how the friendship started.
        if (!mContent.isFriend() && !"from_invite".equals(mFrom)) {
            mLikeBtn.setVisibility(View.VISIBLE);
            mPassBtn.setVisibility(View.VISIBLE);
            mBindByTv.setVisibility(View.GONE);
        } else {
            mLikeBtn.setVisibility(View.GONE);
            mPassBtn.setVisibility(View.GONE);
            mBindByTv.setVisibility(View.VISIBLE);
            // The friendFrom value selects both the drawable level and the text in
            // txt_person_info_bind_by; an index outside the array clears the text.
            LevelListDrawable levelListDrawable = (LevelListDrawable) mBindByTv.getCompoundDrawables()[0];
            levelListDrawable.setLevel(mContent.getFriendFrom());
            mBindByTv.setCompoundDrawables(levelListDrawable, null, null, null);
            final String[] txtBindBy = getResources().getStringArray(R.array.txt_person_info_bind_by);
            if (mContent.getFriendFrom() >= 0 && mContent.getFriendFrom() < txtBindBy.length) {
                mBindByTv.setText(txtBindBy[mContent.getFriendFrom()]);
            } else {
                mBindByTv.setText("");
            }
        }
        // Runs last because for the search source with a non-friend it hides the like, pass and
        // bind-by views this method may just have shown.
        showBottomActionBtn(mContent.isFriend());
    }

    /**
     * show bottom action btn
     */
    private void showBottomActionBtn(final boolean isFriend) {
        // The chat or add-friend button only appears when the screen was opened from
        // SearchUserActivity.
        if (!"com.ixvirio.app.singleton.home.view.activity.SearchUserActivity".equals(mFrom)) {
            mBtnChatOrAddFriend.setVisibility(View.GONE);
        } else {
            mBtnChatOrAddFriend.setVisibility(View.VISIBLE);
            LinearLayout contentLayout = findViewById(R.id.ll_content_layout);
            // A friend gets 44dp of bottom padding, presumably room for the button, while a
            // non-friend gets none.
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(),
                    isFriend ? ScreenUtils.dip2px(this, 44) : 0);
            if (isFriend) {
                mTvActionBtnLabel.setText(R.string.action_btn_chat_label);
                mTvActionBtnLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvActionBtnLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_chat_white_17dp), null, null, null);
            } else {
                mLikeBtn.setVisibility(View.GONE);
                mPassBtn.setVisibility(View.GONE);
                mBindByTv.setVisibility(View.GONE);
                mTvActionBtnLabel.setText(R.string.action_btn_add_friend_label);
                mTvActionBtnLabel.setTextColor(ContextCompat.getColor(this, R.color.color_btn_green));
                mTvActionBtnLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_add_green_17dp), null, null, null);
            }
        }
    }

    /**
     * Only hides the row for a null or empty value; it never makes a row visible again, so one
     * hidden by an earlier render stays hidden.
     */
    private void renderInfo(View parent, TextView contentView, String content) {
        if (TextUtils.isEmpty(content)) {
            parent.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }
    }

    private void fillCommonTag() {
        // Cleared first so a second render from the presenter does not add duplicate chips.
        mCommonContentFl.removeAllViews();
        if (null != mContent.getCommonTags() && !mContent.getCommonTags().isEmpty()) {
            // Every common tag is drawn in its own type's colour level with white text and the
            // selected state.
            for (final Person.TypedTag tag : mContent.getCommonTags()) {
                final TextView child = generateTagView(tag.getType(), tag.getTag(), true);
                child.setSelected(true);
                mCommonContentFl.addView(child);
            }
        } else {
            mCommonTitleTv.setVisibility(View.GONE);
            mCommonFl.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a category's tags in its flow layout, with the ones shared with the viewer (same type
     * and same text in getCommonTags) first and the rest after, each group keeping its list order.
     * For tags [a, b, c] where only b is common, the chips come out b, a, c. A null title view
     * hides only the container.
     */
    private void fillTag(View titleTv, ViewGroup parent, FlowLayout flowLayout, List<String> tags, int type) {
        flowLayout.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            // Uncommon tags are held back here and added after the loop so every common chip ends
            // up ahead of them.
            List<String> unCommonTags = new LinkedList<>();
            for (final String tag : tags) {
                boolean isCommon = false;
                if (mContent.getCommonTags() != null) {
                    for (Person.TypedTag commonTag : mContent.getCommonTags()) {
                        // The type must match as well, so the same text in a different category
                        // does not count as shared.
                        if (type == commonTag.getType() && tag.equals(commonTag.getTag())) {
                            isCommon = true;
                            final TextView child = generateTagView(type, tag, true);
                            flowLayout.addView(child);
                            break;
                        }
                    }
                }
                if (!isCommon) {
                    unCommonTags.add(tag);
                }
            }
            for (final String tag : unCommonTags) {
                final TextView child = generateTagView(type, tag, false);
                flowLayout.addView(child);
            }
        } else {
            if (null != titleTv) {
                titleTv.setVisibility(View.GONE);
            }
            parent.setVisibility(View.GONE);
        }
    }

    private void showReportDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        // The title bar's right button opens this one-button menu, whose report choice closes it
        // and opens the reasons list.
        dialog.addButton(R.string.btn_person_info_report, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                showReportCauseDialog();
                dialog.dismiss();
            }
        });
        // Where the dialog is a Dialog it is shown through VdsAgent.showDialog; otherwise show is
        // called directly. The same pattern is used for every dialog here.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private void showReportCauseDialog() {
        // Needs the loaded Person for its id, so nothing opens before the profile is known.
        if (null != mContent) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(com.ixvirio.app.chat.R.string.report_reason);
            dialog.setContent(com.ixvirio.app.chat.R.string.report_desc);
            dialog.applySingleStyle();
            String[] array1 = getResources().getStringArray(R.array.report_causes);
            dialog.setItems(Arrays.asList(array1), new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    String cause = (String) parent.getAdapter().getItem(position);
                    // Choosing "other" opens the custom report screen with request code 1024, and
                    // onActivityResult sends the typed text; any other reason is reported at once
                    // with the person's id cast to int.
                    if (getString(com.ixvirio.app.chat.R.string.other).equals(cause)) {
                        Router.Singleton.createCustomReportStation()
                                .setAnimal(3, 1)
                                .startForResult(PersonInfoActivity.this, 1024);
                    } else {
                        mPresenter.report((int) mContent.getId(), cause);
                    }
                    dialog.dismiss();
                }
            });

            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    private TextView generateTagView(final int type, final String tag, final boolean common) {
        final TextView child = new TextView(this);
        // Each chip is 29dp tall with 4dp margins on all sides and 7dp side padding, on one line
        // ending in an ellipsis.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ScreenUtils.dip2px(this, 29));
        final int margin4dp = ScreenUtils.dip2px(this, 4);
        final int padding = ScreenUtils.dip2px(this, 7);
        params.setMargins(margin4dp, margin4dp, margin4dp, margin4dp);
        child.setLayoutParams(params);
        child.setPadding(padding, 0, padding, 0);
        child.setGravity(Gravity.CENTER);
        child.setText(tag);
        child.setTextSize(14);
        child.setMaxLines(1);
        child.setEllipsize(TextUtils.TruncateAt.END);
        // Common chips have white text and the selected state; the rest take the type's colour
        // from mTagBgColors.
        if (common) {
            child.setTextColor(0xffffffff);
            child.setSelected(true);
        } else {
            child.setTextColor(mTagBgColors[type]);
        }
        child.setBackgroundResource(R.drawable.bg_person_info_tag);
        // The shared tag background is a level list; setting level to the type gives each category
        // its own look.
        LevelListDrawable levelDrawable = (LevelListDrawable) child.getBackground();
        levelDrawable.setLevel(type);
        return child;
    }

    @Override
    public void onPersonImageClick(View view, Uri uri) {
        // Tapping a photo closes the screen only for the two animated sources; otherwise the pager
        // keeps the tap.
        if (SwipingFragment.TAG.equals(mFrom) || "com.ixvirio.app.chat.ui.ChatActivity".equals(mFrom)) {
            back();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (R.id.btn_like == v.getId()) {
            // The like flag only reaches the caller through mResultData when back takes the
            // swiping path, which calls setResult.
            mResultData.putExtra("like", true);
            back();
        } else if (R.id.btn_pass == v.getId()) {
            dislikePerson();
        } else if (R.id.btn_chat_or_add_friend == v.getId()) {
            // A friend gets the single chat screen opened and this screen closed; a non-friend
            // gets an invite through the presenter, which answers through showInviteSucceedUi.
            if (mContent != null) {
                if (mContent.isFriend()) {
                    Router.Singleton.createSingleChatStation()
                            .setUserId((int) mContent.getId())
                            .start(PersonInfoActivity.this);
                    back();
                } else {
                    mPresenter.inviteFriend(1, mContent.getId());
                }
            }
        } else if (R.id.vp_image == v.getId()) {
            back();
        }
    }

    private void dislikePerson() {
        mResultData.putExtra("pass", true);
        back();
    }

    @Override
    public void back() {
        // Ignored while an enter or exit animation is running, so repeated taps cannot start a
        // second exit or close the screen mid-transition.
        if ((mEnterAnim != null && mEnterAnim.isStarted()) || (mExitAnim != null && mExitAnim.isStarted())) {
            return;
        }
        if (isFromChat) {
            // Sizes are read now, at exit time, so the slide covers exactly the top block's height
            // and the part of the bottom content on screen.
            final int topContentHeight = mTopContentLayout.getHeight();
            final int bottomContentHeight = getBottomContentVisibleHeight();

            mExitAnim = ValueAnimator.ofFloat(0f, 1.0f).setDuration(closeDuration);
            mExitAnim.setInterpolator(new AccelerateInterpolator());
            mExitAnim.addUpdateListener(animation -> {
                final float value = animation.getAnimatedFraction();
                mTopContentLayout.setTranslationY(-(topContentHeight * value));
                mBottomContentLayout.setTranslationY(bottomContentHeight * value);
            });
            mExitAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The base back runs only after the top and bottom blocks have slid out over
                    // 150 ms.
                    PersonInfoActivity.super.back();
                }
            });

            // The background turns transparent before the slide so the screen behind shows through
            // the opening gap; the start is posted to the root view.
            backgroundTransparent(true);
            rootLy.post(() -> mExitAnim.start());
        } else if (SwipingFragment.TAG.equals(mFrom)) {
            // The result and the current image index go out before the animation, so the swiping
            // list can show the photo the user ended on.
            setResult(RESULT_OK, mResultData);
            EventBus.post(ImageIndexEvent.class).onIndexChange(mImagePager.getCurrentItem());

            mExitAnim = ValueAnimator.ofFloat(0f, 1.0f)
                    .setDuration(mTransitionDuration);

            final ScrollView scrollView = findViewById(R.id.scroll_view);

            // When scrolled down the content is smoothly scrolled back to the top and the exit
            // waits 50 ms, so the pager is in its place when it starts shrinking.
            if (scrollView.getScrollY() > 0) {
                scrollView.smoothScrollTo(0, 0);
                mExitAnim.setStartDelay(50);
            }

            final int topContentHeight = mTitleBar.getHeight();
            final int bottomContentHeight = getBottomContentVisibleHeight();

            final float endScale = mTransitionScaleRatio;
            final float variableScale = 1f - endScale;

            final float imagePagerWith = mScreenWidth - ScreenUtils.dip2px(this, 22) * 1.0f;
            // Finds the vertical offset that lines the shrunken pager up with the card. With a
            // 1080 x 1440 pager, a 1014 px target width and density 3, the target height is 1352,
            // half the difference is 44, and 10dp (30 px) less leaves 14 px to move up.
            final int imagePagerHeight = (int) (mImagePager.getHeight() * imagePagerWith / mImagePager.getWidth() + 0.5f);

            final int equalHeight = (mImagePager.getHeight() - imagePagerHeight) / 2;

            final int yOffset = equalHeight - ScreenUtils.dip2px(this, 10);

            mExitAnim.setInterpolator(new AccelerateInterpolator());
            mExitAnim.addUpdateListener(animation -> {
                final float value = animation.getAnimatedFraction();
                mTitleBar.setTranslationY(-(topContentHeight * value));
                mBottomContentLayout.setTranslationY(bottomContentHeight * value);
                // The reverse of the enter animation: the scale falls from 1 to
                // mTransitionScaleRatio while the pager rises by yOffset and the bars slide away.
                final float scale = 1f - (variableScale * value);
                mImagePager.setScaleY(scale);
                mImagePager.setScaleX(scale);
                mImagePager.setTranslationY(-(yOffset * value));
            });
            mExitAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    // The page indicator is hidden as the exit starts so it is not drawn over the
                    // shrinking image.
                    mPagerPiv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    finish();
                    // Passing 0 and 0 stops a system window animation from playing on top of the
                    // custom one.
                    overridePendingTransition(0, 0);
                }
            });

            backgroundTransparent(true);
            rootLy.post(() -> mExitAnim.start());
        } else {
            // Any other source closes through the base class's own back.
            super.back();
        }
    }

    /**
     * True makes the root transparent for an animated transition; false sets the normal grey page
     * background.
     */
    private void backgroundTransparent(boolean isTran) {
        if (isTran) {
            rootLy.setBackgroundResource(R.color.transparent);
        } else {
            rootLy.setBackgroundResource(R.color.color_bg_grey);
        }
    }

    @Override
    public void renderPersonInfo(final Person person) {
        // Re-renders only when there was no Person, the new one is null, or the two differ by
        // equals, so a result equal to the one already shown rebuilds nothing.
        if (mContent == null || person == null || !mContent.equals(person)) {
            mContent = person;
            renderPersonInfo();
        }
    }

    @Override
    public void showInviteSucceedUi() {
        // Shown after a successful invite; its only button dismisses it.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setConfirmButton(R.string.btn_ok, (dialog, view) -> dialog.dismiss());
        confirmDialog.setText(R.string.invite_req_send);
        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
    }

    @Override
    public void showReportSucceedUi() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setText(com.ixvirio.app.chat.R.string.report_succeed_tip);
        // Whether the OK button is tapped or the dialog is cancelled, a non-friend is then passed,
        // which sets the "pass" extra and closes the screen; a friend stays on the page.
        confirmDialog.setConfirmButton(com.ixvirio.app.chat.R.string.ok_2, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(final TipDialog dialog, final View view) {
                dialog.dismiss();
                if (!mContent.isFriend()) {
                    dislikePerson();
                }
            }
        });
        confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                if (!mContent.isFriend()) {
                    dislikePerson();
                }
            }
        });
        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; request code 1024 is the custom report screen opened from
        // showReportCauseDialog.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1024: {
                    final String reportContent = data.getStringExtra("report_content");
                    // An empty report text, or no loaded Person, sends nothing.
                    if (!TextUtils.isEmpty(reportContent) && null != mContent) {
                        mPresenter.report((int) mContent.getId(), reportContent);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, and unregistering matches the EventBus.register in onCreate.
        mPresenter.destroy();
        EventBus.unregister(this);
    }

    @Override
    public void onContactChanged(ContactsModel contactsModel) {

    }

    @Override
    public void onContactAdd(ContactsModel contactsModel) {
        if (mContent != null) {
            LogUtil.d("contacts changed currentId = {} ,changedId = {}", mContent.getId(), contactsModel.getUid());
            // Only events for the person on screen apply; friend status becomes true when the
            // event's type is 0, and the bottom button is redrawn to match.
            if (mContent.getId() == contactsModel.getUid()) {
                mContent.setFriend(contactsModel.getType() == 0);
                showBottomActionBtn(mContent.isFriend());
            }
        }
    }

    @Override
    public void onContactDelete(ContactsModel contactsModel) {
        if (mContent != null) {
            LogUtil.d("contacts changed currentId = {} ,changedId = {}", mContent.getId(), contactsModel.getUid());
            // Handled exactly like onContactAdd: the event's type decides the new friend flag, and
            // the bottom button is redrawn.
            if (mContent.getId() == contactsModel.getUid()) {
                mContent.setFriend(contactsModel.getType() == 0);
                showBottomActionBtn(mContent.isFriend());
            }
        }
    }

    /**
     * 获取内容布局的显示部分高度
     */
    public int getBottomContentVisibleHeight() {
        // Measures only the part of the bottom content inside the screen, so the slide animations
        // move it just far enough to leave the view rather than by its full scroll height.
        Rect rect = new Rect();
        mBottomContentLayout.getLocalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    private Animation.AnimationListener closeAnimationListener = new Animation.AnimationListener() {
        // Guards against a repeated end callback so finish and the transition override run once.
        boolean hasFinish = false;

        @Override
        public void onAnimationStart(final Animation animation) {

        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            if (!hasFinish) {
                hasFinish = true;
                finish();
                // Passing 0 and 0 stops a system window animation after the view animations have
                // already hidden the content.
                PersonInfoActivity.this.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {

        }
    };

    private Animation.AnimationListener openAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {

        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // When the chat-source open animation ends the background goes back to grey, as in the
            // swiping enter path.
            backgroundTransparent(false);
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {

        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
