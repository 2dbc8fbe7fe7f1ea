/*
 * Forum settings screen that shows the user's forum profile header and lets the user open their
 * topics or collections, read the forum rules page, register or edit a profile, and switch the
 * Wi-Fi-only image loading flag. In onCreate, initView binds the views and init fills them from
 * the repositories that initializeInjector injects. The register and edit screens are started for
 * a result. A successful result from either one re-syncs the user and redraws the header.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.utils.extras.ScreenUtils;

import javax.inject.Inject;

/**
 * <p>
 * Forum Configuration page.
 *
 */
public class ForumSettingActivity extends ForumBaseActivity implements View.OnClickListener {

    /**
     * The four injected fields stay non-private because the members injector assigns them
     * directly.
     */
    @Inject
    protected ForumHelper mForumHelper;
    @Inject
    protected ForumUserRepository mForumUserRepository;
    @Inject
    protected ForumSettingRepository mForumSettingRepository;
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    private RelativeLayout mRlProfile;
    private RelativeLayout mRlTopic;
    private RelativeLayout mRlCollection;
    private RelativeLayout mRlRule;
    private RelativeLayout mRlWifi;

    private ImageView mIvAvatar;
    private ImageView mIvVip;
    private TextView mTvNickname;
    private ImageView mIvSex;
    private ImageView mIvWIFIToggle;
    private ImageView mIvAvatarArrow;
    private ImageView mIvWIFIRed;

    /**
     * Request codes for the register and edit screens; onActivityResult treats a RESULT_OK from
     * either one the same way.
     */
    private static final int REQ_REGISTER = 100;
    private static final int REQ_UPDATE = 101;
    /**
     * Latest user snapshot from syncUserInfo, refreshed in init and after a successful register or
     * edit; profileClick tolerates null here, but updateUserInfo dereferences it.
     */
    private ForumUserInfo mForumUserInfo;
    /**
     * Read once from the launch intent in init; when true, back() finishes directly instead of
     * using the base back behaviour.
     */
    private boolean mHasChangeTheme;

    private ForumActivityComponent mForumActivityComponent;

    public ForumSettingActivity() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before init because init writes into the views it looks up; init also
        // needs the injected repositories to already be set.
        initView();
        init();
    }


    private void initView() {
        mRlProfile = findViewById(R.id.rl_profile);
        mRlTopic = findViewById(R.id.rl_topic);
        mRlCollection = findViewById(R.id.rl_collection);
        mRlRule = findViewById(R.id.rl_rule);
        mRlWifi = findViewById(R.id.rl_wifi);

        mIvAvatar = findViewById(R.id.iv_avatar);
        mIvVip = findViewById(R.id.iv_vip);
        mTvNickname = findViewById(R.id.tv_nickname);
        mIvSex = findViewById(R.id.iv_sex);
        mIvWIFIToggle = findViewById(R.id.iv_wifi_toggle);
        mIvAvatarArrow = findViewById(R.id.iv_avatar_arrow);
        mIvWIFIRed = findViewById(R.id.iv_wifi_red);

        mRlProfile.setOnClickListener(customClickListener);
        mRlTopic.setOnClickListener(customClickListener);
        mRlCollection.setOnClickListener(customClickListener);
        mRlRule.setOnClickListener(customClickListener);
        mRlWifi.setOnClickListener(customClickListener);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the forum component from the application component and activity module, then
        // injects this activity's fields; those fields stay null until inject returns.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; any id not handled here falls through to the base
        // class.
        int i = v.getId();
        if (R.id.rl_profile == i) {
            profileClick();
        } else if (R.id.rl_topic == i) {
            // The topic and collection rows open the same station and differ only in the flag: 2
            // for the topic row, 1 for the collection row.
            Router.Forum.createForumCollectionStation()
                    .setCollectionFlag(2)
                    .start(ForumSettingActivity.this);
        } else if (R.id.rl_collection == i) {
            Router.Forum.createForumCollectionStation()
                    .setCollectionFlag(1)
                    .start(ForumSettingActivity.this);
        } else if (R.id.rl_rule == i) {
            // The rule page address comes from app preferences, with the built-in default used
            // when the key is absent; the web view follows the forum night theme setting.
            String url = SPTools.getAppSP().getString("config_url_about_forum_rule", "https://h5.forum.example/rule.html");
            Router.Common.createWebViewStation().setUrl(url)
                    .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                    .start(ForumSettingActivity.this);
        } else if (R.id.rl_wifi == i) {
            toggleWifiLoaded();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the register or edit screen reloads the user; a cancel or
        // any other request code leaves the header as it was.
        if (Activity.RESULT_OK == resultCode && (REQ_REGISTER == requestCode || REQ_UPDATE == requestCode)) {
            mForumUserInfo = mForumUserRepository.syncUserInfo();
            updateUserInfo();
        }
    }

    private void init() {
        mForumUserInfo = mForumUserRepository.syncUserInfo();
        // The header has three cases. Without a lover, the no-lover text shows and the arrow is
        // hidden. With a lover but no registration, the unregistered text shows. Otherwise the
        // full profile is drawn.
        if (!mForumHelper.isHasLover()) {
            mTvNickname.setText(R.string.forum_profile_no_lover);
            mIvAvatarArrow.setVisibility(View.GONE);
        } else {
            if (!mForumHelper.isRegister()) {
                mTvNickname.setText(R.string.forum_profile_unregister);
            } else {
                updateUserInfo();
            }
        }

        // The red dot on the Wi-Fi row is hidden on every open, and the toggle icon reflects the
        // stored Wi-Fi-only flag.
        mIvWIFIRed.setVisibility(View.GONE);
        setState(mIvWIFIToggle, mForumSettingRepository.getForumProfile().isOnlyWifiLoadImage());
        mHasChangeTheme = Router.Forum.getForumSettingStation(getIntent()).getHasChangeTheme();
    }

    private void updateUserInfo() {
        // The avatar URL comes from transformAvatar using the avatar and gender, sized to 60 dp
        // converted to pixels in both dimensions, then loaded with a circle crop of the same size.
        String url = ImageTools.getImageUrl(AccountManager.transformAvatar(mForumUserInfo.getAvatar(), mForumUserInfo.getGender()), ScreenUtils.dip2px(this, 60), ScreenUtils.dip2px(this, 60));
        GlideApp.with(this).load(new GlideUriBuilder(url).build()).defaultOptions(url).circleCrop(SizeUtils.dp2px(60)).into(mIvAvatar);
        mTvNickname.setText(mForumUserInfo.getNickName());
        // Gender 1 shows the male icon; any other value, such as 0 or 2, shows the female icon.
        mIvSex.setImageResource(mForumUserInfo.getGender() == 1 ? R.drawable.forum_sex_male : R.drawable.forum_sex_female);
        mIvSex.setVisibility(View.VISIBLE);
        mIvVip.setVisibility(mForumUserInfo.isVip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a flag to the on or off toggle drawable, as used for the Wi-Fi-only switch.
     */
    private void setState(ImageView imageView, boolean state) {
        if (state) {
            imageView.setImageResource(R.drawable.toggle_on);
        } else {
            imageView.setImageResource(R.drawable.toggle_off);
        }
    }

    private void profileClick() {
        // Without a lover the profile cannot be opened, so an error tip shows and nothing is
        // started.
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
            return;
        }
        // A missing user or an empty nickname counts as unregistered and opens registration; a
        // user with a nickname opens the editor.
        if (mForumUserInfo == null || StringUtils.isEmpty(mForumUserInfo.getNickName())) {
            navigateRegister();
        } else {
            navigateUpdate();
        }
    }


    private void toggleWifiLoaded() {
        // Inverts the stored flag. If it is currently true, needToggleImage is false, so
        // toggle_off is shown and false is saved.
        boolean needToggleImage = !mForumSettingRepository.getForumProfile().isOnlyWifiLoadImage();
        setState(mIvWIFIToggle, needToggleImage);
        mForumSettingRepository.updateWIFIFlag(needToggleImage);
        // Records that the Wi-Fi row has been clicked, stored in the user config rather than in
        // the forum settings.
        mUserConfigRepository.setBoolean("forum_first_click_wifi_loaded_flag", true);
        mIvWIFIRed.setVisibility(View.GONE);
    }

    private void navigateRegister() {
        Router.Forum.createForumRegisterStation().startForResult(ForumSettingActivity.this, REQ_REGISTER);
    }

    private void navigateUpdate() {
        Router.Forum.createForumEditUserInfoStation().startForResult(ForumSettingActivity.this, REQ_UPDATE);
    }

    @Override
    public void back() {
        if (mHasChangeTheme) {
            finish();
        } else {
            super.back();
        }
    }
}
