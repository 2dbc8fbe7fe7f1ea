/*
 * Home screen for a user who is not yet paired. It shows the user's own invite code with a live
 * expiry countdown, accepts someone else's code to request a pairing, and switches to a waiting
 * view once a request is pending. The injected SpouseSearchPresenter does the data work: the
 * fragment calls it from button handlers and lifecycle methods, and it answers through
 * SpouseSearchView callbacks such as onReceiveInviteCode, onBindApplySend and onUpdateUnbindTips.
 * mInviteCode and mTimer are shared state: the code is stored only when it arrives unexpired and
 * is read by the copy, cancel and share handlers, and the timer is replaced on each new code and
 * cancelled on destroy.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.UnbindTipsEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ResourceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.view.widget.MarqueeView;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.model.ShareContentModel;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchView;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * describe:单身状态的首页
 */
public class SingleFragment extends BaseFragment implements
        SpouseSearchView, PlatformShareActionListener, TextWatcher, View.OnClickListener {

    public static final String TAG = SingleFragment.class.getCanonicalName();

    /**
     * Filled by initializeInjector; createView calls setView on it, so injection must already have
     * happened by then.
     */
    @Inject
    protected SpouseSearchPresenter mPresenter;
    private View mRootView;
    private MarqueeView mMarqueeView;
    private FrameLayout mFrameLayout;
    private TopBarLayout tlTopbar;
    private TextView tvWaitingForReply;
    private TextView tvCountdown;
    private TextView tvInviteCode;
    private TextView btnCancel;
    private Button btnCopy;
    private Button btnBind;
    private TextView tv_unbind_tips;
    private FrameLayout btnShare;
    private ImageView ivAvatar;
    private CleanableEditText etInviteCode;
    private Group groupSearch;
    private Group groupWaiting;
    /**
     * Null until a code arrives unexpired. After expiry it still holds the old code, which is why
     * the share handler also checks the copy button's visibility.
     */
    private String mInviteCode;

    private ConstraintLayout clInviteCode;

    private ImageView ivCover;
    private CountDownTimer mTimer;
    private TextView tv_tipsTemp;
    private ImageView ivCoupleFunc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        // The root view is kept across view recreation, so lookups and default visibilities are
        // set up only once. Listeners and the data requests below still run on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_single, container, false);
            initView();
        }
        bindListen();
        getData();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same analytics event is sent here and whenever the fragment is unhidden, so each
        // return to this screen is counted.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.alone");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.alone");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each presenter lifecycle call mirrors the fragment's lifecycle method of the same name.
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
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer write to views after the fragment
        // is destroyed.
        if (mTimer != null)
            mTimer.cancel();

        mPresenter.destroy();
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the fragment's component from the host activity's component; the cast requires
        // the host to be SingleMainActivity, otherwise it throws ClassCastException.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent(((SingleMainActivity) getActivity()).getSingleHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    private void initData() {
        mPresenter.setView(this);
    }

    private void initView() {
        tlTopbar = mRootView.findViewById(R.id.tl_topbar);
        tvCountdown = mRootView.findViewById(R.id.tv_countdown);
        tvInviteCode = mRootView.findViewById(R.id.tv_invite_code);
        etInviteCode = mRootView.findViewById(R.id.et_invite_code);
        ivAvatar = mRootView.findViewById(R.id.iv_avatar);
        tvWaitingForReply = mRootView.findViewById(R.id.tv_waiting_for_reply);
        groupSearch = mRootView.findViewById(R.id.group_search);
        groupWaiting = mRootView.findViewById(R.id.group_waiting);

        btnCopy = mRootView.findViewById(R.id.btn_copy);
        btnBind = mRootView.findViewById(R.id.btn_bind);
        btnCancel = mRootView.findViewById(R.id.btn_cancel);
        btnShare = mRootView.findViewById(R.id.btn_share);
        ivCover = mRootView.findViewById(R.id.iv_cover);
        clInviteCode = mRootView.findViewById(R.id.cl_invite_code);
        tv_unbind_tips = mRootView.findViewById(R.id.tv_unbind_tips);

        mMarqueeView = mRootView.findViewById(R.id.tv_search);
        mFrameLayout = mRootView.findViewById(R.id.fr_bottom);

        tlTopbar.setTitleTextColor(Color.BLACK);

        // Without LinkMovementMethod, the ClickableSpan that onInviteCodeExpired puts in this
        // TextView would never receive taps.
        tvInviteCode.setMovementMethod(LinkMovementMethod.getInstance());
        etInviteCode.addTextChangedListener(this);

        //默认隐藏邀请码布局
        clInviteCode.setVisibility(View.INVISIBLE);
        groupWaiting.setVisibility(View.GONE);
        // The bind button stays disabled until afterTextChanged sees non-blank input.
        btnBind.setEnabled(false);
        tv_tipsTemp = mRootView.findViewById(R.id.tv_tipsTmp);
        ivCoupleFunc = mRootView.findViewById(R.id.iv_coupleFunc);

        // Screen width is read once here and captured by the listener below to size the image.
        int screenWidth = DisplayHelper.getRealScreenSize(AppUtils.currentActivity())[0];
        ViewGroup.LayoutParams layoutParams = ivCoupleFunc.getLayoutParams();
        String url = SPTools.getAppSP().getString("single_unbind_func");  //优先从本地取图片地址，获取不到取默认图片地址
        LogUtil.d("single unbind func: {}", url);
        // A stored address takes priority, and the built-in address is used only when none is
        // stored.
        String funcUrl = TextUtils.isEmpty(url) ?  "https://static.cdn.example/818/single_unbind_func.png" : url;

        GlideApp.with(this).load(funcUrl).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int imageWidth = resource.getIntrinsicWidth();
                int imageHeight = resource.getIntrinsicHeight();
                // Scales height so the image fills the full screen width with its aspect ratio
                // kept. For example, a 1080-pixel-wide screen and a 750x1500 image give
                // 1080*1500/750 = 2160. Multiplying before dividing keeps precision in the integer
                // arithmetic.
                int height = screenWidth * imageHeight / imageWidth;
                layoutParams.height = height;
                ivCoupleFunc.setLayoutParams(layoutParams);
                // Returning false lets Glide still set the drawable into the view after the
                // resize.
                return false;
            }
        })
                .into(ivCoupleFunc);
    }

    private void getData() {
        mPresenter.getInviteCode();
        mPresenter.getUnbindTips();
    }

    private void bindListen() {
        //点击复制邀请码
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mInviteCode);
                AndroidUtils.showToast(getContext(), R.string.btn_spouse_search_copied);
            }
        });

        //点击取消绑定
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is keyed by this user's own invite code.
                mPresenter.cancelBindingApply(mInviteCode);
            }
        });

        //点击匹配
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent exactly as typed, including surrounding spaces; trimming only
                // decides whether the button is enabled.
                mPresenter.applyForBinding(etInviteCode.getText().toString());
                ScreenUtils.hideIme(getActivity());
            }
        });

        //点击分享
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until a code has been received, and while the code is
                // expired (the copy button is hidden then).
                if (mInviteCode == null || btnCopy.getVisibility() != View.VISIBLE) {
                    return;
                }
                showShareDialog();
            }
        });

        //点击播放视频
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview screen for the fixed video key with sound on.
                Router.Chat.createShortVideoPreviewStation()
                        .setIsMute(false)
                        .setVideoUri("local_xea_vertical")
                        .setAnimal(5, 6)
                        .start(getActivity());
            }
        });

        ivCoupleFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While unpaired, this feature image only shows a notice and does not navigate
                // anywhere.
                TipsToastTools.showToast("你还未绑定另一半");
            }
        });
    }

    /**
     * 获取到邀请码
     */
    @Override
    public void onReceiveInviteCode(final String inviteCode, final long expireTime) {
        // Any previous timer is cancelled first, so two timers never write to the countdown at
        // once.
        if (mTimer != null) {
            mTimer.cancel();
        }

        clInviteCode.setVisibility(View.VISIBLE);

        // The adjusted clock is in seconds and is scaled to milliseconds to match expireTime. For
        // example, if expireTime is 7,200,000 ms ahead, the countdown starts at 02:00:00.
        final long currentTime = TimeTools.getAdjustCurrentSeconds() * 1000;
        final long countdownTime = expireTime - currentTime;
        if (expireTime > currentTime) {
            this.mInviteCode = inviteCode;
            tvCountdown.setVisibility(View.VISIBLE);
            tvInviteCode.setVisibility(View.VISIBLE);
            tvInviteCode.setText(getString(R.string.txt_spouse_search_invite_code, inviteCode));
            btnCopy.setVisibility(View.VISIBLE);
            //开始倒计时
            mTimer = new CountDownTimer(countdownTime, 1000) {
                @Override
                public void onTick(long leftTime) {
                    // Hours are not wrapped, so more than 99 hours shows three digits. For
                    // example, 3,725,000 ms gives h=1, m=62%60=2 and s=3725%60=5, shown as
                    // "01:02:05".
                    long h = leftTime / (1000 * 3600);
                    long m = (leftTime / (1000 * 60)) % 60;
                    long s = (leftTime / 1000) % 60;
                    tvCountdown.setText(String.format(Locale.ENGLISH, "%1$s:%2$s:%3$s",
                            h >= 10 ? String.valueOf(h) : "0" + h,
                            m >= 10 ? String.valueOf(m) : "0" + m,
                            s >= 10 ? String.valueOf(s) : "0" + s));
                }

                @Override
                public void onFinish() {
                    //隐藏邀请码相关UI;
                    onInviteCodeExpired();
                    cancel();
                }
            };
            mTimer.start();
        } else {
            //隐藏邀请码相关UI;
            onInviteCodeExpired();
        }
    }

    /**
     * Hides the copy button and replaces the code text with the expired message. Characters from
     * index 4 to the end are coloured and made clickable to request a new code, so the message
     * must be at least 4 characters long or setSpan throws. The countdown is made INVISIBLE, so
     * its space stays in the layout.
     */
    private void onInviteCodeExpired() {
        btnCopy.setVisibility(View.GONE);
        String text = getString(R.string.txt_spouse_search_invite_code_expired);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_spouse_search_get_invite_code)),
                4, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //点击重新获取邀请码
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mPresenter.getInviteCode();
            }
        }, 4, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //将此Span应用于TextView
        tvInviteCode.setText(builder);
        tvCountdown.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示分享方式页面
     */
    private void showShareDialog() {
        // Builds share text from the current mInviteCode, which the share handler has already
        // checked is present and unexpired.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.app_name));
        shareInfo.setContent(getString(R.string.txt_spouse_search_share_content, mInviteCode));
        shareInfo.setShortContent(getString(R.string.txt_spouse_search_share_content, mInviteCode));
        shareInfo.setPlatforms(ShareConstant.DEFAULT_INVITE_LOVER_PLATFORMS);
        shareInfo.setShareUrl(AppTools.getOfficialUrl());
        shareInfo.setShareType(1);
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, this);

        shareHelper.showShare(R.string.txt_spouse_search_invite_share_new);
    }

    @Override
    public void onGetInviteList(List<InviteUserEntity> contents) {
    }

    /**
     * A null entity or a uid of 0 means no request is pending, so a fresh invite code is fetched.
     * Otherwise the screen switches straight to the waiting state.
     */
    @Override
    public void onGetApplyingBinding(InviteUserEntity inviteUserEntity) {
        //判断是否正在匹配中
        if (inviteUserEntity == null || inviteUserEntity.getUid() == 0) {
            //未处于绑定状态;
            mPresenter.getInviteCode();
        } else {
            //发送绑定请求;
            onBindApplySend(inviteUserEntity);
        }
    }

    /**
     * 发送绑定请求
     */
    @Override
    public void onBindApplySend(InviteUserEntity inviteUserEntity) {
        // INVISIBLE rather than GONE keeps the search group's space, so the layout does not shift.
        groupSearch.setVisibility(View.INVISIBLE);
        groupWaiting.setVisibility(View.VISIBLE);
        // The crop radius is half the avatar's layout width; for example, a width of 120 pixels
        // gives a radius of 60.
        GlideApp.with(ivAvatar.getContext()).load(new GlideUriBuilder(inviteUserEntity.getAvatar()).build())
                .circleCrop(ivAvatar.getLayoutParams().width >> 1)
                .defaultOptions(inviteUserEntity.getAvatar())
                .into(ivAvatar);
    }

    /**
     * 取消绑定申请
     */
    @Override
    public void onBindCanceled() {
        // Restores the search state after a pending request is withdrawn.
        groupSearch.setVisibility(View.VISIBLE);
        groupWaiting.setVisibility(View.GONE);
    }

    @Override
    public void onBindFailed(String messageId) {

    }

    @Override
    public void onBindApplyFailed(String messageId) {

    }

    @Override
    public void onGetShareContent(ShareContentModel shareContentModel) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(shareContentModel.title);
        shareInfo.setContent(shareContentModel.content);
        shareInfo.setShortContent(shareContentModel.shortContent);
        shareInfo.setPlatforms(ShareConstant.DEFAULT_INVITE_LOVER_PLATFORMS);
        shareInfo.setShareUrl(AppTools.getOfficialUrl());
        // The bundled icon asset is copied into the cache on each call, and that single file is
        // used as both the image and the thumbnail.
        String filePath = AppTools.getFileCachePath() + File.separator + "weChatIcon2.png";
        ResourceUtils.copyFileFromAssets("weChatIcon.png", filePath);
        shareInfo.setImageUrl(filePath);
        shareInfo.setThumbUrl(filePath);
        shareInfo.setShareType(4);
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, this);
        shareHelper.showShare(R.string.txt_spouse_search_invite_share_new);
    }

    @Override
    public void onUpdateUnbindTips(UnbindTipsEntity tip) {
        // The tips text is parsed as HTML. Each rolling-tip string is wrapped in a Tips model for
        // the marquee. The marquee bar is hidden when the entity is null or its list is null or
        // empty.
        if(tip!=null) {
            tv_unbind_tips.setText(HtmlUtil.fromHtml(tip.getTips()));
            if(tip.getRoll_tips()!=null&&tip.getRoll_tips().size()>0){
                mFrameLayout.setVisibility(View.VISIBLE);
                List<HomeCouplesPointModel.Tips> tipsList = new ArrayList<>();
                for (String tipString: tip.getRoll_tips()) {
                    HomeCouplesPointModel.Tips tips = new HomeCouplesPointModel.Tips();
                    tips.setContent(tipString);
                    tipsList.add(tips);
                }
                mMarqueeView.startWithList(tipsList);
            }else {
                mFrameLayout.setVisibility(View.GONE);
            }
        }else {
            mFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enables binding only when the text contains at least one non-whitespace character.
        if (!StringUtils.isEmpty(editable) && TextUtils.getTrimmedLength(editable) > 0) {
            btnBind.setEnabled(true);
        } else {
            btnBind.setEnabled(false);
        }
    }


    @Override
    public void onShareStart(String platform) {

    }

    @Override
    public void onShareComplete(String platform) {
        // Share outcomes are reported with centred toasts; onShareStart does nothing.
        AndroidUtils.showToast(getContext(), R.string.share_success, Gravity.CENTER);
    }

    @Override
    public void onShareError(String platform) {
        AndroidUtils.showToast(getContext(), R.string.share_failed, Gravity.CENTER);
    }

    @Override
    public void onShareCancel(String platform) {
        AndroidUtils.showToast(getContext(), R.string.share_cancel, Gravity.CENTER);
    }
}
