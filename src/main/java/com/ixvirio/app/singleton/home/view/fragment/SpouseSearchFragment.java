/*
 * Drives the spouse-search page, where a user either shares a time-limited invite code or enters
 * someone else's code to request binding. The fragment attaches itself to the injected
 * SpouseSearchPresenter and asks it for any pending binding application and for the invite list.
 * It reacts to the SpouseSearchView callbacks by switching groups of views between three states:
 * its own code with a countdown, an expired code with a tap-to-renew link, and waiting for a reply
 * to a sent request. Lifecycle calls are forwarded to the presenter, and the countdown is
 * cancelled on destroy.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.UnbindTipsEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.model.ShareContentModel;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchView;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.FileUtils;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.imageloader.ImageDisplayOptions;
import com.ixvirio.router.Router;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SpouseSearchFragment extends BaseFragment implements
        TextWatcher,
        View.OnClickListener,
        PlatformShareActionListener,
        SpouseSearchView {

    /**
     * Intro video opened from the cover image; its URL also names the local save file through an
     * MD5 hash.
     */
    private static final String                  COVER_VIDEO_URL                 = "https://static.app.example/about/intro_video.mp4";
    @Inject
    protected            SpouseSearchPresenter   mPresenter;
    @Inject
    protected            AppSettingsRepository mAppSettingRepository;
    private              View                    mRootView;
    private TextView    mCountdownTv;
    private View        mInviteCodeFl;
    private TextView    mInviteCodeTv;
    private View        mCopyBtn;
    private ImageView   mAvatarIv;
    private View        mWaitingTv;
    private View        mCancelBtn;
    private View        mInputFl;
    private EditText    mInviteCodeEt;
    private View        mBindBtn;
    private View        mShareBtn;
    /**
     * The single countdown for the current code; it is replaced whenever a new code arrives.
     */
    private CountDownTimer mTimer;
    /**
     * The last unexpired code received, used by copying, sharing and cancelling; it stays null
     * until the first unexpired code arrives.
     */
    private String         mInviteCode;
    private ImageView      mCoverIv;
    /**
     * Built on the first cover tap and reused after that.
     */
    private GuideVideo     mGuideVideo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is attached to the presenter before getData issues its requests. Both run on
        // every onCreateView, so data is fetched again each time the cached root is returned.
        initData();
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_spouse_search, container, false);
            bindView();
        }
        getData();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so onTick and onFinish no longer touch views after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mPresenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent(((SpouseSearchActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    private void initData() {
        mPresenter.setView(this);
    }

    private void bindView() {
        TitleBarView titleBarView = mRootView.findViewById(R.id.titleBar);
        mCountdownTv = mRootView.findViewById(R.id.tv_countdown);
        mInviteCodeFl = mRootView.findViewById(R.id.fl_invite_code);
        mInviteCodeTv = mRootView.findViewById(R.id.tv_invite_code);
        mCopyBtn = mRootView.findViewById(R.id.btn_copy);
        mAvatarIv = mRootView.findViewById(R.id.iv_avatar);
        mWaitingTv = mRootView.findViewById(R.id.tv_waiting_for_reply);
        mCancelBtn = mRootView.findViewById(R.id.btn_cancel);
        mInputFl = mRootView.findViewById(R.id.fl_input);
        mInviteCodeEt = mRootView.findViewById(R.id.et_invite_code);
        mBindBtn = mRootView.findViewById(R.id.btn_bind);
        mShareBtn = mRootView.findViewById(R.id.btn_share);
        mCoverIv = mRootView.findViewById(R.id.iv_cover);
        mCopyBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mBindBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        mCoverIv.setOnClickListener(this);
        // Hides the keyboard, then posts a ToggleDrawerEvent to toggle the drawer.
        titleBarView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ScreenUtils.hideIme(getActivity());
                EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
            }
        });

        // LinkMovementMethod lets the ClickableSpan set in onInviteCodeExpired receive taps.
        mInviteCodeTv.setMovementMethod(LinkMovementMethod.getInstance());
        mInviteCodeEt.addTextChangedListener(this);
        // Starting state: no code panel, and the countdown is hidden but keeps its space. There is
        // no waiting text or cancel button, and binding stays disabled until afterTextChanged sees
        // input.
        mInviteCodeFl.setVisibility(View.GONE);
        mCountdownTv.setVisibility(View.INVISIBLE);
        mWaitingTv.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        mBindBtn.setEnabled(false);
    }

    private void getData() {
        mPresenter.getApplyingBinding();
        mPresenter.getInviteList();
    }

    /**
     * 恋人申请绑定回调
     */
    @Override
    public void onGetApplyingBinding(InviteUserEntity model) {
        // A null model or a uid of 0 means no pending application, so a fresh invite code is
        // requested. Otherwise the page switches to the waiting state for that application.
        if (null == model || model.getUid() == 0) {
            mPresenter.getInviteCode();
        } else {
            onBindApplySend(model);
        }
    }

    /**
     * 绑定邀请码回调
     */
    @Override
    public void onReceiveInviteCode(final String inviteCode, long expireTime) {
        // Cancelling the previous timer keeps two countdowns from writing the same label.
        if (null != mTimer) {
            mTimer.cancel();
        }
        mInviteCodeFl.setVisibility(View.VISIBLE);
        //当前时间(毫秒)
        long currentTime = TimeUtil.getAdjustCurrentSeconds(mAppSettingRepository) * 1000;
        //未过期时显示邀请码并倒计时，否则视为过期
        if (expireTime > currentTime) {
            // expireTime must be in milliseconds on the same clock as the adjusted current time. A
            // code already past it is shown as expired, and mInviteCode keeps its previous value.
            mInviteCode = inviteCode;
            //显示计时器按钮
            mCountdownTv.setVisibility(View.VISIBLE);
            mInviteCodeTv.setVisibility(View.VISIBLE);
            mInviteCodeTv.setText(getString(R.string.txt_spouse_search_invite_code, inviteCode));
            mCopyBtn.setVisibility(View.VISIBLE);
            // Counts down the remaining milliseconds in one-second ticks. For 3,725,000 ms left:
            // hour is 3725000/3600000 = 1, minute is 62 % 60 = 2, second is 3725 % 60 = 5, shown
            // as 01:02:05. Hours are not wrapped, so 100 hours or more shows three digits.
            mTimer = new CountDownTimer(expireTime - currentTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long hour = millisUntilFinished / (3600 * 1000);
                    long minute = (millisUntilFinished / (60 * 1000)) % 60L;
                    long second = (millisUntilFinished / 1000) % 60L;
                    mCountdownTv.setText(String.format(Locale.ENGLISH, "%1$s:%2$s:%3$s",
                            hour >= 10 ? String.valueOf(hour) : "0" + hour,
                            minute >= 10 ? String.valueOf(minute) : "0" + minute,
                            second >= 10 ? String.valueOf(second) : "0" + second));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the page switches to the renew link.
                    onInviteCodeExpired();
                    cancel();
                }
            };
            mTimer.start();
        } else {
            onInviteCodeExpired();
        }
    }

    /**
     * 绑定码超时
     */
    private void onInviteCodeExpired() {
        // Hiding the copy button also blocks sharing, since the share click checks its visibility.
        mCopyBtn.setVisibility(View.GONE);
        String content = getString(R.string.txt_spouse_search_invite_code_expired);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_spouse_search_get_invite_code));
        // Both spans cover the expired text from index 4 to its end, so only that tail is colored
        // and tappable. Tapping it asks the presenter for a new code, which comes back through
        // onReceiveInviteCode.
        builder.setSpan(foregroundColorSpan, 4, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                mPresenter.getInviteCode();
            }
        }, 4, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mInviteCodeTv.setText(builder);
        mCountdownTv.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        // The content and the short content both embed mInviteCode; the share button calls this
        // only after a code has been received.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.app_name));
        shareInfo.setContent(getString(R.string.txt_spouse_search_share_content, mInviteCode));
        shareInfo.setShortContent(getString(R.string.txt_spouse_search_share_content, mInviteCode));
        shareInfo.setPlatforms(ShareConstant.DEFAULT_INVITE_LOVER_PLATFORMS);
        shareInfo.setShareUrl("https://app.example");
        shareInfo.setShareType(1);
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, this);
        shareHelper.showShare(R.string.txt_spouse_search_invite_share);
    }

    /**
     * 恳请绑定回调
     */
    @Override
    public void onBindApplySend(InviteUserEntity model) {
        // Waiting state: the code panel and input are hidden, and the requester's avatar, the
        // waiting text and the cancel button are shown.
        mInviteCodeFl.setVisibility(View.GONE);
        mCountdownTv.setVisibility(View.VISIBLE);

        mInputFl.setVisibility(View.GONE);
        mShareBtn.setVisibility(View.VISIBLE);

        mAvatarIv.setVisibility(View.VISIBLE);
        mWaitingTv.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);
        // The corner radius is half the avatar's layout width, which gives a circle for a square
        // view.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .showImageForRounded(mAvatarIv.getLayoutParams().width >> 1)
                .build();
        ImageDisplayUtils.showImage(mAvatarIv, model.getAvatar(), options, null, null);
    }

    @Override
    public void onBindApplyFailed(String msg) {

    }

    @Override
    public void onGetInviteList(List<InviteUserEntity> contents) {
        // Only the first entry is shown, and only when the host is SpouseSearchActivity; an empty
        // list shows nothing.
        if (!contents.isEmpty() && getActivity() instanceof SpouseSearchActivity) {
            BindingSpouse spouse = new BindingSpouse();
            spouse.setUserId(contents.get(0).getUid());
            spouse.setUserName(contents.get(0).getNickname());
            spouse.setAvatarUrl(contents.get(0).getAvatar());
            ((SpouseSearchActivity) getActivity()).showBindingDialog(spouse, getActivity());
        }
    }

    /**
     * This page shows no unbinding tips, and shares its invite code itself (showShareDialog).
     */
    @Override
    public void onUpdateUnbindTips(UnbindTipsEntity unbindTipsEntity) {
    }

    @Override
    public void onGetShareContent(ShareContentModel model) {
    }

    @Override
    public void onBindFailed(String message) {
    }

    /**
     * 取消绑定回调
     */
    @Override
    public void onBindCanceled() {
        // Restores the input and code panel, hides the waiting views and requests a new code,
        // whose arrival restarts the countdown.
        mInviteCodeFl.setVisibility(View.VISIBLE);
        mCountdownTv.setVisibility(View.VISIBLE);

        mInputFl.setVisibility(View.VISIBLE);
        mShareBtn.setVisibility(View.VISIBLE);

        mAvatarIv.setVisibility(View.GONE);
        mWaitingTv.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        mPresenter.getInviteCode();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (R.id.btn_copy == view.getId()) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(mInviteCode);
            AndroidUtils.showToast(getContext(), R.string.btn_spouse_search_copied);
        } else if (R.id.btn_cancel == view.getId()) {
            // The cancel request carries this page's own current code.
            mPresenter.cancelBindingApply(mInviteCode);
        } else if (R.id.btn_bind == view.getId()) {
            // The entered text goes to the presenter untrimmed, and the keyboard is hidden
            // afterwards.
            mPresenter.applyForBinding(String.valueOf(mInviteCodeEt.getText()));
            ScreenUtils.hideIme(getActivity());
        } else if (R.id.btn_share == view.getId()) {
            // Sharing needs a received code whose copy button is still visible, which is no longer
            // true once onInviteCodeExpired has run.
            if (mInviteCode != null && mCopyBtn.getVisibility() == View.VISIBLE) {
                showShareDialog();
            }
        } else if (R.id.iv_cover == view.getId()) {
            if (mGuideVideo == null) {
                mGuideVideo = new GuideVideo();
                mGuideVideo.setVideoUrl(COVER_VIDEO_URL);
                // The save path is VIDEO_BASE_PATH plus the MD5 hex of the URL, so the same URL
                // always maps to the same file name.
                mGuideVideo.setSavePath(FileUtils.VIDEO_BASE_PATH + File.separator + MD5.hexdigest(mGuideVideo.getVideoUrl()));
            }
            Router.Singleton.createGuideVideoStation()
                    .setGuideVideo(mGuideVideo)
                    .start(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables binding only when the text has a non-whitespace character; for example, "  "
        // trims to length 0 and leaves the button disabled.
        if (!TextUtils.isEmpty(s) && TextUtils.getTrimmedLength(s) > 0) {
            mBindBtn.setEnabled(true);
        } else {
            mBindBtn.setEnabled(false);
        }
    }

    @Override
    public void onShareStart(String platformName) {

    }

    @Override
    public void onShareComplete(String platformName) {
        AndroidUtils.showToast(getContext(), R.string.share_success, Gravity.CENTER);
    }

    @Override
    public void onShareError(String platformName) {
        AndroidUtils.showToast(getContext(), R.string.share_failed, Gravity.CENTER);
    }

    @Override
    public void onShareCancel(String platformName) {
        AndroidUtils.showToast(getContext(), R.string.share_cancel, Gravity.CENTER);
    }
}
