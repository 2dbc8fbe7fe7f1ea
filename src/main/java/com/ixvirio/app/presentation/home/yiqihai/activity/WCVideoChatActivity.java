/*
 * Runs one side of a one-to-one video call, either as caller or as callee, chosen by
 * ConsOfAudio.isOVOSender when the screen opens. The caller rings and places the call through
 * postVideoCall, copies the server's room, stream and config values into ConsOfAudio statics, and
 * only then starts WCVideoChatService. The callee starts that service at once. From then on the
 * activity sends commands with sendCustomBroadcast, and CustomAudioBroadCastReceiver reacts to
 * status broadcasts by switching layouts, updating the timer and tips, or finishing. A Handler
 * hides the bottom bar and the tip marquees after delays, keyed by Message.arg1. The same screen
 * runs an in-call game flow (list, invite, answer, fragment), which detaches the shared
 * TextureViews from their frames while the game fragment is shown and reattaches them afterwards.
 */
package com.ixvirio.app.presentation.home.yiqihai.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.base.BaseActivity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.event.ExchangeEvent;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;
import com.ixvirio.app.presentation.home.yiqihai.AudioChatStatusEnum;
import com.ixvirio.app.presentation.home.yiqihai.dialog.GameDialog;
import com.ixvirio.app.presentation.home.yiqihai.dialog.GameInviteDialog;
import com.ixvirio.app.presentation.home.yiqihai.dialog.WarningDialog;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.CreateRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.EnterRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameListEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVideoIllegalEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.GameEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.VideoStatusEvent;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRepository;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRepository;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVideoChatService;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqihai.utils.Count2TimeHs;
import com.ixvirio.app.presentation.home.yiqihai.utils.MarqueeView;
import com.ixvirio.app.presentation.home.yiqihai.view.GameFragment;
import com.ixvirio.app.presentation.home.yiqihai.view.GameStatusView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the view and checkbox listeners, the class implements the event interfaces whose
 * callbacks (illegal content, game invite, answer and fragment requests, exchange success) are
 * handled below. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
public class WCVideoChatActivity extends BaseActivity implements View.OnClickListener, AudioVideoIllegalEvent, CompoundButton.OnCheckedChangeListener, GameEvent, ExchangeEvent {

    private static final String TAG = "1v1视频聊天:";
    private ImageView iv_success_off, iv_connect_hangup;
    /**
     * Becomes true the first time VIDEO_UPDATE_TOP_TIPS is applied, so later broadcasts of that
     * action don't reset the marquee content or speed.
     */
    private boolean isTopTipsSet = false;
    ConfirmDialog callInterruptedDialog;
    private Group group_connect;
    private ConstraintLayout cstl_success_bottom, cstl_root;
    private RelativeLayout rl_gaussian_blur, rootView;
    private ImageView iv_gaussian_blur, iv_connect_other_avar,iv_sex,iv_playTogether,iv_success_change_camera;
    private TextView tv_abnormal_tips, tv_connect_status, tv_nickname, tv_my_camera_close,tv_playTogether,
            tv_other_camera_close,tv_change_camera,tv_age;
    private FrameLayout textureview_me, textureview_other;
    private TextureView textureview_me_child, textureview_other_child;
    private LinearLayoutCompat ll_sex_age_info;
    private CheckBox cb_camera;
    private String nickname, headIconUri;
    private TextView tv_time;
    /**
     * Used only on the caller side. It makes the first VIDEO_OTHERCAMERA_OPEN show the bottom bar
     * and schedule its dismiss timers, and stops any later open from doing it again.
     */
    private boolean hasMaleShowedSuccessPart = false;
    private MediaPlayer mMediaPlayer;
    CustomAudioBroadCastReceiver customAudioBroadCastReceiver;
    private BasePopupView mWarningDialog, xPopupRecharge;
    WCAudioChatRepository mWCAudioChatRepository;
    private MarqueeView tv_top_tips, tv_top_tips_2;
    private int game_type;
    private HomeRepository homeRepository;
    private List<YiQiHaiBannerModel.Games> games;
    /**
     * Built eagerly at field initialisation, unlike mWCAudioChatRepository, which is created
     * lazily by initWcAudioRepository.
     */
    private YiQiHaiGameRepository yiQiHaiGameRepository = new YiQiHaiGameRepository(new YiQiHaiGameRemoteDataSource(new YiQiHaiGameApi()));
    private GameListEntity gameListEntity;
    private GameStatusView gameStatusView;
    private BasePopupView loadingDialog,gamePop,invitePop;

    private GameFragment gameFragment;

    /**
     * Sent as the "action" extra of the result intent in callInterruputFromLoading. The value 1
     * tells the activity that receives the result which follow-up to perform.
     */
    private int SHOW_CALL_INTERRUTER_DIALOG = 1;
    private int SHOW_VIDEO_ILLEGAL_DIALOG = 2;
    /**
     * Filled only in the caller branch of initView, from the account's couple info, and passed to
     * postVideoCall. On the callee side it stays 0, and game calls use ConsOfAudio.other_id
     * instead.
     */
    private int otherId = 0;
    private boolean isSender;
    /**
     * True while a game is accepted and running. An iv_playTogether tap uses it to choose between
     * reopening the fragment and opening the game list. gameOver resets it to false.
     */
    private boolean isGaming = false;
    /**
     * Mirrors whether the remote video is shown. It changes only when the blurred backdrop
     * actually toggles in the receiver. It decides whether showFragment detaches the remote
     * TextureView, and it is passed into each new GameFragment.
     */
    private boolean isCloseOtherVideo = false;
    /**
     * Mirrors the local camera state, set by both the checkbox and the tap handlers. Like
     * isCloseOtherVideo, it is read by showFragment and passed to GameFragment.newInstance.
     */
    private boolean isCloseMyVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wcchat_video);
        LogUtil.e(TAG + "onCreate");
        // Registration happens before initView, so event callbacks can reach the activity as soon
        // as the call is set up.
        EventBus.register(this);
        // resetStatusBar sizes the spacer view in the just-inflated layout, so it must run after
        // setContentView.
        resetStatusBar();
        initView();
    }


    private void initView() {
        // The role is read once from a static. It must already be set when the activity starts,
        // because every visibility and branch decision below depends on it.
        isSender = ConsOfAudio.isOVOSender;
        cstl_root = findViewById(R.id.cstl_root);
        rootView = findViewById(R.id.rootView);
        textureview_me = findViewById(R.id.textureview_me);
        textureview_me_child = findViewById(R.id.textureview_me_child);
        textureview_other = findViewById(R.id.textureview_other);
        textureview_other_child = findViewById(R.id.textureview_other_child);
        // The child TextureViews are published to ConsOfAudio statics. resetTextureView later
        // reads them back from there rather than from the fields, so these assignments must stay
        // in step with the views actually inflated.
        ConsOfAudio.myTextureView = textureview_me_child;
        ConsOfAudio.otherTextureView = textureview_other_child;
        rl_gaussian_blur = findViewById(R.id.rl_gaussian_blur);
        iv_gaussian_blur = findViewById(R.id.iv_gaussian_blur);
        iv_connect_other_avar = findViewById(R.id.iv_connect_other_avar);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_time = findViewById(R.id.tv_time);
        group_connect = findViewById(R.id.group_connect);
        tv_my_camera_close = findViewById(R.id.tv_my_camera_close);
        tv_other_camera_close = findViewById(R.id.tv_other_camera_close);
        tv_connect_status = findViewById(R.id.tv_connect_status);
        tv_top_tips = findViewById(R.id.tv_top_tips);
        tv_top_tips_2 = findViewById(R.id.tv_top_tips_2);
        tv_abnormal_tips = findViewById(R.id.tv_abnormal_tips);
        cb_camera = findViewById(R.id.cb_camera);
        iv_connect_hangup = findViewById(R.id.iv_connect_hangup);
        iv_success_off = findViewById(R.id.iv_success_off);
        ll_sex_age_info = findViewById(R.id.ll_sex_age_info);
        iv_sex = findViewById(R.id.iv_sex);
        iv_success_change_camera = findViewById(R.id.iv_success_change_camera);
        tv_change_camera = findViewById(R.id.tv_change_camera);
        iv_playTogether = findViewById(R.id.iv_playTogether);
        tv_playTogether = findViewById(R.id.tv_playTogether);
        tv_age = findViewById(R.id.tv_age);
        int sex = AccountManager.getAccount().getSex();
        // Only sex == 1 picks the first icon; any other value, including 0, picks the female icon.
        iv_sex.setBackgroundResource(sex == 1 ? R.drawable.wc_ic_my_heartbeat_me_do_boy : R.drawable.icon_sex_female);
        cstl_success_bottom = findViewById(R.id.cstl_success_bottom);
        // The receiver is registered before the service is started in either branch: directly for
        // the callee, or later from postVideoCall for the caller. This way no status broadcast
        // from the call side arrives before the activity listens.
        registCustomAudioBroadcast();

        // The caller starts on the ringing layout (blurred backdrop plus connect group) with no
        // remote video. The callee starts straight on the connected layout with the bottom bar and
        // the remote view visible.
        rl_gaussian_blur.setVisibility(isSender?View.VISIBLE:View.GONE);
        group_connect.setVisibility(isSender ? View.VISIBLE : View.GONE);
        cstl_success_bottom.setVisibility(isSender ? View.GONE : View.VISIBLE);

        textureview_me.setVisibility(View.VISIBLE);
        textureview_other.setVisibility(isSender?View.GONE:View.VISIBLE);

        // Both roles blur the couple avatar as the backdrop. gaosimohu silently skips an empty
        // URL.
        gaosimohu(AccountManager.getAccount().getCoupleInfo().getAvatar());
        // Caller path: nickname and peer id come from the local account. The ring starts before
        // the network request, and the service is not started until postVideoCall gets a reply.
        if (isSender) {
            nickname = AccountManager.getAccount().getUsername();
            otherId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
            headIconUri = AccountManager.getAccount().getCoupleInfo().getAvatar();
            playRinging(this);
            postVideoCall();
        } else {
            LogUtil.e("被叫");
            // Callee path: the service is started with false at once. The top tips get a 60 s hide
            // timer and the bottom bar a 10 s one.
            initService(false);
            showHeadIcon();
            initTopTipsContent();
            delayTopTipsDismiss();
            delayBottomGroupDismiss();
            // The callee reads the peer nickname that is already stored in ConsOfAudio, rather
            // than the local account name the caller uses.
            nickname = ConsOfAudio.nick_name;
        }

        iv_success_change_camera.setOnClickListener(this);
        textureview_me.setOnClickListener(this);
        iv_playTogether.setOnClickListener(this);
        tv_my_camera_close.setOnClickListener(this);
        textureview_other.setOnClickListener(this);
        rl_gaussian_blur.setOnClickListener(this);
        iv_connect_hangup.setOnClickListener(this);
        iv_success_off.setOnClickListener(this);
        cb_camera.setOnCheckedChangeListener(this);

        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));

        // The game list is loaded up front so that GameDialog has data when the play-together
        // button is first tapped.
        getGameListData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means the camera is turned off. The local preview frame is swapped for the
        // closed label, isCloseMyVideo is updated for the game fragment, and the call side is told
        // through an app broadcast. Unlike the tap handlers in onClick, this path posts no
        // VideoStatusEvent.
        if (buttonView.getId() == R.id.cb_camera) {
            if (isChecked) {
                tv_my_camera_close.setVisibility(View.VISIBLE);
                textureview_me.setVisibility(View.GONE);
                cb_camera.setText("开启摄像头");
                isCloseMyVideo = true;
                sendCustomBroadcast("VIDEO_CLOSE_CAMERA");
            } else {
                tv_my_camera_close.setVisibility(View.GONE);
                textureview_me.setVisibility(View.VISIBLE);
                cb_camera.setText("关闭摄像头");
                isCloseMyVideo = false;
                sendCustomBroadcast("VIDEO_OPEN_CAMERA");
            }
        }
    }

    /**
     * arg1 = 1 selects the bottom-bar branch of the handler, which fires after 10 000 ms. Earlier
     * pending messages are not removed, so every call adds one more pending hide.
     */
    private void delayBottomGroupDismiss() {
        Message message = Message.obtain();
        message.arg1 = 1;
        handler.sendMessageDelayed(message, 10 * 1000L);
    }

    /**
     * arg1 = 2 hides and stops the first top-tips marquee after 60 000 ms (1 × 60 × 1000).
     */
    private void delayTopTipsDismiss() {
        Message message = Message.obtain();
        message.arg1 = 2;
        handler.sendMessageDelayed(message, 1 * 60 * 1000L);
    }

    /**
     * arg1 = 3 does the same for the second marquee, which is used for illegal-content tips, after
     * 60 000 ms.
     */
    private void delayTopTipsDismiss2() {
        Message message = Message.obtain();
        message.arg1 = 3;
        handler.sendMessageDelayed(message, 1 * 60 * 1000L);
    }


    /**
     * The status bar is made immersive with dark icons, so the layout draws under it. A spacer
     * view is then given the bar's exact height to push the content below it.
     */
    private void resetStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        int statusBarHeight = getStatusBarHeight(this);
        LogUtil.e("状态栏高度:" + statusBarHeight);
        //获取到状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View view = findViewById(R.id.myStatusBarHeightView);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    //获取状态栏高度
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The receiver instance is reused if it already exists. Each action added here only has an
     * effect if onReceive has a matching case; actions without one are received and only logged.
     */
    private void registCustomAudioBroadcast() {
        if (customAudioBroadCastReceiver == null) {
            customAudioBroadCastReceiver = new CustomAudioBroadCastReceiver();
        }
        LogUtil.e(TAG + ":registCustomAudioBroadcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction("OVO_VIDEO_UPDATE_TIME");
        filter.addAction("VIDEO_OTHERCAMERA_OPEN");

        filter.addAction("VIDEO_OTHERCAMERA_CLOSE");
        filter.addAction("VIDEO_UPDATE_TOP_TIPS");



        filter.addAction("OVO_CALL_INTERRUPTED");


        filter.addAction("com.wucai.app.HangUP_REASON_CONNECT_TIMEOUT");

        filter.addAction("com.wucai.app.recharge_tip_show1");
        filter.addAction("com.wucai.app.recharge_tip_show2");

        filter.addAction("com.wucai.app.bad_ping");
        filter.addAction("com.wucai.app.bad_network_me");
        filter.addAction("com.wucai.app.bad_network_other");
        filter.addAction("com.wucai.app.CLEAR_BAD_NETWORK_TIPS");

        filter.addAction("OVO_VIDEO_ACCEPT");
        filter.addAction("OVO_VIDEO_KILL");
        filter.addAction("OVO_VIDEO_HANGUP");
        filter.addAction("OVO_VIDEO_SENDER_TIPS");
        filter.addAction("OVO_VIDEO_SHOW_SUCCESS_LAYOUT");

        filter.addAction("OVO_VIDEO_TA_HUANGUP");
        filter.addAction("OVO_VIDEO_TA_REFUSE");
        filter.addAction("com.wucai.app.gold_not_enough");
        filter.addAction("OVO_VIDEO_TIMEOUT");
        filter.addAction("OVO_CYCLECALL_FAIL");
        filter.addAction("OVO_VOICE_RECHARGE_TIP_SHOW1");
        filter.addAction("OVO_VOICE_RECHARGE_TIP_SHOW2");

        // NOT_EXPORTED limits this receiver to broadcasts from this app. sendCustomBroadcast pairs
        // with it by setting the package on every intent it sends. Before Android 13 the flag is not
        // known: a permission only this app holds keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(customAudioBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(customAudioBroadCastReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Speed is 1.3 for the caller and 1.4 for the callee, the same pairing used by the other
     * marquee setups. It is called once at callee start and again on OVO_VIDEO_SENDER_TIPS.
     */
    private void initTopTipsContent() {
        if (tv_top_tips != null) {
            tv_top_tips.setTextSpeed(isSender ? 1.3f : 1.4f);
            tv_top_tips.setContent(ConsOfAudio.OVO_VIDEO_TIPS_TEXT);
        }
    }


    /**
     * The early return keeps repeated interruption broadcasts from stacking dialogs. Confirming
     * releases the receiver and dialogs before finishing, so no further broadcasts reach a closing
     * screen.
     */
    private void showCallInterruptedDialog() {
        if (callInterruptedDialog != null && callInterruptedDialog.isShowing()) return;
        callInterruptedDialog = new ConfirmDialog(this);
        callInterruptedDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog_new));
        callInterruptedDialog.setTitle("通话中断");
        callInterruptedDialog.setMessage("双方连接超时");
        callInterruptedDialog.setConfirmText("确定");
        callInterruptedDialog.setCanceledOnTouchOutside(false);
        callInterruptedDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                callInterruptedDialog.dismiss();
                destroyCurrentActivityUsed();
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        // Showing a dialog on a finishing activity would fail to attach its window, so the dialog
        // is simply dropped in that case.
        if (!isFinishing()) {
            callInterruptedDialog.show();
        }
    }

    /**
     * Loads the URL blurred into the backdrop, sized as a square of screen height by screen
     * height, so it covers the screen in either orientation. Glide rejects loads on a destroyed
     * activity, which is why isDestroy is checked first.
     */
    @SuppressLint("CheckResult")
    private void gaosimohu(String url) {
        if (TextUtils.isEmpty(url)) return;
        int screenHeight = ScreenUtils.getScreenHeight();
        if (isDestroy(this)) return;
        LogUtil.e("我的头像地址:" + url);
        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 40))).placeholder(R.drawable.avatar_loading).error(R.drawable.avatar_loading).override(screenHeight, screenHeight).into(iv_gaussian_blur);
    }


    /**
     * Lazy creation, so only the caller, the only user of postVideoCall, builds this repository.
     */
    private void initWcAudioRepository() {
        if (mWCAudioChatRepository == null) {
            mWCAudioChatRepository = new WCAudioChatRepository(new WCAudioChatRemoteDataSource(new WCAudioChatApi()));
        }
    }

    /**
     * On success, the server data is stored first, then the avatar is shown, then the service is
     * started. A status of 0 marks the call as CALLING; any other status kills the call and closes
     * the screen. Every error path also stops the ring and finishes. Code 663604 shows a fixed
     * toast; other business errors show the server message when it is non-empty.
     */
    private void postVideoCall() {
        LogUtil.e("调用了方法:postVideoCall");
        initWcAudioRepository();
        mWCAudioChatRepository.postVideoCall(otherId, new DefaultSubscriber<VoiceCallEntity>() {
            @Override
            public void onNext(VoiceCallEntity entity) {
                super.onNext(entity);
                LogUtil.e("postVideoCall返回" + entity.toString());
                if (entity == null) return;
                setPushData(entity);
                showHeadIcon();
                initService(true);
                if (entity.status == 0) {
                    ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CALLING;
                } else {
                    sendCustomBroadcast("OVO_VIDEO_KILL");
                    stopRinging();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    if (errorBean.getCode() == 663604) {
                        TipsToastTools.showToast("金币不足");
                        sendCustomBroadcast("OVO_VOICE_KILL");
                        stopRinging();
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(errorBean.getMessage())) {
                            showCenterToast(errorBean.getMessage());
                        }
                        sendCustomBroadcast("OVO_VOICE_KILL");
                        stopRinging();
                        finish();
                    }
                } else {
                    sendCustomBroadcast("OVO_VOICE_KILL");
                    stopRinging();
                    finish();
                }
            }
        });


    }

    /**
     * The role flag passed here is the method parameter, not the field: the caller passes true
     * after a successful postVideoCall, and the callee passes false.
     */
    private void initService(boolean isSender) {
        Intent intent = new Intent(this, WCVideoChatService.class);
        intent.putExtra("isSender", isSender);
        startService(intent);
    }

    boolean isRingPlaying = false;

    /**
     * Only the caller rings, and isRingPlaying stops a second start. The player is created lazily
     * from the raw resource, rewound to 0 and set to loop until stopRinging.
     */
    public void playRinging(Context context) {
        //播放铃声
        if (!isSender || isRingPlaying) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(context, R.raw.ring_1v1);
        }
        if (!mMediaPlayer.isPlaying()) {
            //每次的开始都是从头播放
            mMediaPlayer.seekTo(0);
            //单曲循环
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
        isRingPlaying = true;
    }


    /**
     * Releases the player and clears the field, so later calls from the hang-up, receiver, error
     * and onDestroy paths do nothing.
     */
    public void stopRinging() {
        //停止铃声
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Copies the call reply into ConsOfAudio statics. Room and stream ids, the peer and the
     * profile are always overwritten. The interval and timeout values change only when the reply
     * carries a config block; otherwise the previous values stay.
     */
    private void setPushData(VoiceCallEntity entity) {
        if (entity != null) {
            ConsOfAudio.roomId = entity.room_id;
            ConsOfAudio.publish_stream_id = entity.push_stream;
            ConsOfAudio.playing_stream_id = entity.pull_stream;
            ConsOfAudio.other_id = entity.user_id;
            ConsOfAudio.avar = entity.person_info.avatar;
            ConsOfAudio.nick_name = entity.person_info.nickname;
            ConsOfAudio.age = entity.person_info.age;

            VoiceCallEntity.ConfigDTO config = entity.config;
            if (config != null) {
                ConsOfAudio.call_interval = config.call_interval;
                ConsOfAudio.sync_interval = config.sync_interval;
                ConsOfAudio.logic_check_interval = config.logic_check_interval;

                ConsOfAudio.call_timeout = config.call_timeout;
                ConsOfAudio.connect_timeout = config.connect_timeout;
                ConsOfAudio.net_tips_time = config.net_tips_time;
            }

        }
        // The labels are refreshed from the statics, not from the entity, so a null entity still
        // shows whatever values were stored before.
        if (tv_nickname != null && ConsOfAudio.nick_name != null) {
            tv_nickname.setText(ConsOfAudio.nick_name);
        }
        if (tv_age != null && ConsOfAudio.age != null) {
            tv_age.setText(ConsOfAudio.age);
        }
    }

    /**
     * Both hang-up buttons do the same thing: stop the ring, tell the call side to hang up, and
     * close.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_connect_hangup) {
            stopRinging();
            sendCustomBroadcast("OVO_VIDEO_HANGUP");
            finish();
        }
        if (v.getId() == R.id.iv_success_off) {
            stopRinging();
            sendCustomBroadcast("OVO_VIDEO_HANGUP");
            finish();
        } else if (v.getId() == R.id.iv_success_change_camera) {
            sendCustomBroadcast("com.wucai.app.CAMERA_CHANGE");
        } else if (v.getId() == R.id.textureview_me) {
            sendCustomBroadcast("VIDEO_CLOSE_CAMERA");
            textureview_me.setVisibility(View.GONE);
            tv_my_camera_close.setVisibility(View.VISIBLE);
            isCloseMyVideo = true;
            EventBus.postMain(VideoStatusEvent.class).myVideoStatus(false);
        } else if (v.getId() == R.id.tv_my_camera_close) {
            sendCustomBroadcast("VIDEO_OPEN_CAMERA");
            textureview_me.setVisibility(View.VISIBLE);
            tv_my_camera_close.setVisibility(View.GONE);
            isCloseMyVideo = false;
            EventBus.postMain(VideoStatusEvent.class).myVideoStatus(true);
        } else if (v.getId() == R.id.textureview_other) {
            if (cstl_success_bottom.getVisibility() != View.VISIBLE) {
                cstl_success_bottom.setVisibility(View.VISIBLE);
                delayBottomGroupDismiss();
            }
        } else if (v.getId() == R.id.rl_gaussian_blur) {
            LogUtil.d("点击了rl_gaussian_blur："+ConsOfAudio.mAudioChatStatus);
            if(ConsOfAudio.mAudioChatStatus == AudioChatStatusEnum.INLINE) {
                if (cstl_success_bottom.getVisibility() != View.VISIBLE) {
                    cstl_success_bottom.setVisibility(View.VISIBLE);
                    delayBottomGroupDismiss();
                }
            }
        }else if (v.getId() == R.id.iv_playTogether){
           if (isGaming){
                showFragment();
            }else {
                if (gameStatusView!=null&&!isGaming) {
                    showCenterToast("正在等待对方接受邀请");
                    return;
                }
                showGameListDialog();
            }
        }
    }

    /**
     * Reads "is_open" from the JSON reply; a missing key counts as false. When closed, the game
     * button is replaced by the camera-switch button. When open, the game list is prefetched
     * without a dialog. Malformed JSON is only printed.
     */
    private void isShowPlayTogether(){
        yiQiHaiGameRepository.get_button_status(new DefaultSubscriber<String>(){
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        boolean is_open = jsonObject.optBoolean("is_open");
                        LogUtil.d("is_open:"+jsonObject);
                        if (!is_open){
                            //未开启
                            iv_playTogether.setVisibility(View.GONE);
                            tv_playTogether.setVisibility(View.GONE);
                            iv_success_change_camera.setVisibility(View.VISIBLE);
                            tv_change_camera.setVisibility(View.VISIBLE);
                        }else {
                            getGameList(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * When isShowDialog is true, a loading popup covers the request, the list dialog opens on
     * success, and a retry toast appears on error. With false, the fetch is silent and only caches
     * gameListEntity.
     */
    private void getGameList(boolean isShowDialog){
        if (isShowDialog) loadingDialog = new XPopup.Builder(this).asLoading().show();
        yiQiHaiGameRepository.getGameList(new DefaultSubscriber<GameListEntity>(){
            @Override
            public void onNext(GameListEntity entity) {
                super.onNext(gameListEntity);
                if (loadingDialog!=null&&loadingDialog.isShow()) loadingDialog.dismiss();
                gameListEntity = entity;
                LogUtil.d("game list:"+gameListEntity.toString());
                if (isShowDialog) showGameListDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingDialog!=null&&loadingDialog.isShow()) loadingDialog.dismiss();
                if (isShowDialog) showCenterToast("连接超时，请重试");
            }
        });
    }

    /**
     * Parses the cached JSON from ConsOfAudio with Gson; a null or empty string yields null. When
     * the result is null or empty, the list is fetched from the banner endpoint, and games stays
     * null or empty until that reply arrives.
     */
    private void getGameListData(){
        String gamelistString = ConsOfAudio.gameListJson;
        List<YiQiHaiBannerModel.Games> list = AppTools.getGson().fromJson(gamelistString,new TypeToken<List<YiQiHaiBannerModel.Games>>(){}.getType());
        games = list;
        if (list==null || list.size()==0){
            homeRepository.getYiQiHaiBanner(new DefaultSubscriber<YiQiHaiBannerModel>(){
                @Override
                public void onNext(YiQiHaiBannerModel yiQiHaiBannerModel) {
                    super.onNext(yiQiHaiBannerModel);
                    games = yiQiHaiBannerModel.getGames();
                }
            });
        }
    }

    /**
     * Picking a game creates a room with the peer. game_type from the reply is kept, because
     * gameAnswer needs it to build the fragment once the peer accepts. The waiting status view is
     * then shown.
     */
    private void showGameListDialog() {
        GameDialog gameDialog = new GameDialog(this, games, new GameDialog.BtnClickListener() {
            @Override
            public void onClick(long mg_id) {
                yiQiHaiGameRepository.createRoom(ConsOfAudio.other_id, mg_id, new DefaultSubscriber<CreateRoomEntity>(){
                    @Override
                    public void onNext(CreateRoomEntity createRoomEntity) {
                        super.onNext(createRoomEntity);
                        game_type = createRoomEntity.getInfo().getGame_type();
                        showGameStatusView(createRoomEntity,null);
                    }
                });
            }
        });
        gamePop = new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).hasShadowBg(true).asCustom(gameDialog).show();
    }

    /**
     * Each call adds a new status view 176 dp above the bottom, centred, and overwrites the field
     * without removing any earlier view. The countdown's finish listener animates the view out and
     * removes it. A room entity sets the waiting state and clears isGaming; an invite entity sets
     * the playing state and sets isGaming.
     */
    private void showGameStatusView(CreateRoomEntity createRoomEntity,GameInviteEntity gameInviteEntity){
        gameStatusView = new GameStatusView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = DisplayHelper.dp2px(this, 176);
        rootView.addView(gameStatusView, layoutParams);

        gameStatusView.setFinishListener(new GameStatusView.countDownFinishListener() {
            @Override
            public void finish() {
                LogUtil.d("gameStatusView.setFinishListener");
                Animation animation = AnimationUtils.loadAnimation(WCVideoChatActivity.this, R.anim.game_status_view_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rootView.removeView(gameStatusView);
                        gameStatusView = null;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                gameStatusView.startAnimation(animation);
            }
        });
        LogUtil.d("entity:"+(createRoomEntity!=null)+" --- "+(gameInviteEntity!=null));
        if (createRoomEntity!=null){
            isGaming = false;
            gameStatusView.setWaitStatus(createRoomEntity.getInfo().getIcon().getUrl(),createRoomEntity.getInfo().getName(),createRoomEntity.getTimeout());
        }

        if (gameInviteEntity!=null){
            isGaming = true;
            gameStatusView.setGamingStatus(gameInviteEntity.getIcon(),gameInviteEntity.getName());
        }

    }

    /**
     * Handles an incoming invite with a popup that back and outside taps cannot dismiss, so the
     * user must answer. Refusing sends enterRoom with 2. Accepting sends it with 1, and on success
     * removes any waiting view, builds and shows the fragment, closes the list popup and shows the
     * playing status.
     */
    @Override
    public void gameInvite(GameInviteEntity entity) {
        LogUtil.d("GameInviteEntity");
        GameInviteDialog gameInviteDialog = new GameInviteDialog(this, entity, new GameInviteDialog.BtnClickListener() {
            @Override
            public void onRefuseClick() {
                //发送拒绝口令
                yiQiHaiGameRepository.enterRoom(ConsOfAudio.other_id,entity.getMg_id(),2,new DefaultSubscriber<>());
            }

            @Override
            public void onAcceptClick() {
                //发送接受口令
                yiQiHaiGameRepository.enterRoom(ConsOfAudio.other_id, entity.getMg_id(), 1, new DefaultSubscriber<EnterRoomEntity>() {
                    @Override
                    public void onNext(EnterRoomEntity enterRoomEntity) {
                        super.onNext(enterRoomEntity);

                        if(gameStatusView!=null) {
                            rootView.removeView(gameStatusView);
                            gameStatusView = null;
                        }
                        gameFragment = GameFragment.newInstance(false,enterRoomEntity.getRoom_id(),
                                enterRoomEntity.getMg_id(),entity.getGame_type(), isCloseOtherVideo,isCloseMyVideo);
                        showFragment();
                        if (gamePop!=null&&gamePop.isShow()) gamePop.dismiss();
                        showGameStatusView(null,entity);
                        isGaming = true;
                        LogUtil.d("game EnterRoomEntity:"+enterRoomEntity.getRoom_id());
                    }
                });
            }
        });
        invitePop = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(gameInviteDialog).show();
    }

    /**
     * An action of 1 means the peer accepted. The stored game_type from showGameListDialog is used
     * to build the fragment, and the invite popup closes. Any other action animates the waiting
     * view out and shows the refusal toast at animation end. With no status view, no animation
     * runs and no toast is shown.
     */
    @Override
    public void gameAnswer(GameAnswerEntity entity) {
        LogUtil.d("GameAnswerEntity:"+entity);
        if(entity.getAction()==1) {
            isGaming = true;
           if (gameStatusView!=null) gameStatusView.setGamingStatus();
            if (invitePop != null && invitePop.isShow()) invitePop.dismiss();
            gameFragment = GameFragment.newInstance(false,entity.getRoom_id(),
                    entity.getMg_id(),game_type, isCloseOtherVideo, isCloseMyVideo);
            showFragment();
        }else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.game_status_view_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rootView.removeView(gameStatusView);
                    gameStatusView = null;
                    showCenterToast("对方拒绝了邀请");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (gameStatusView != null) gameStatusView.startAnimation(animation);

        }
    }

    @Override
    public void gameLogout(GameLogoutEntity entity) {
        LogUtil.d("Activity先");
    }


    /**
     * The next three callbacks let the game side drive the fragment through the same private
     * methods used inside this activity.
     */
    @Override
    public void showFrag() {
        showFragment();
    }

    @Override
    public void hideFrag() {
        LogUtil.d("frag hideFrag");
        hideFragment();
    }

    @Override
    public void removeFrag() {
        removeFragment();
    }

    /**
     * The fragment is removed before the non-cancelable notice opens, so the TextureViews are
     * already back in their frames while the dialog is up.
     */
    @Override
    public void videoGameFragFinish() {
        removeFragment();
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.setTitle("对方已认输，游戏结束！");
        confirmDialog.setConfirmText("确定");
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
        confirmDialog.show();
    }

    /**
     * commitAllowingStateLoss lets the transaction go through even after the activity state is
     * saved, at the cost of it being lost on restore. The first call adds the fragment to
     * game_frag_container; later calls only show it again.
     */
    private void showFragment(){
        if(gameFragment == null) return;
        LogUtil.d("isCloseOtherVideo:"+isCloseOtherVideo+" --- isCloseMyVideo:"+isCloseMyVideo);
        // The live TextureViews are pulled out of their frames before the fragment is added or
        // shown, because a View can have only one parent. Only streams whose video is open are
        // moved. resetTextureView puts back whichever of them is no longer in its own frame.
        if (!isCloseOtherVideo)
            textureview_other.removeView(textureview_other_child);
        if (!isCloseMyVideo)
            textureview_me.removeView(textureview_me_child);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!gameFragment.isAdded()){
            transaction.add(R.id.game_frag_container,gameFragment).commitAllowingStateLoss();
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        }else {
            transaction.show(gameFragment).commitAllowingStateLoss();
            LogUtil.d("frag hide ------");
        }
    }

    /**
     * The TextureViews are put back before the fragment is hidden, so the call video shows in the
     * main frames again as the game is hidden.
     */
    private void hideFragment(){
        if (gameFragment==null) return;
        resetTextureView();
        getSupportFragmentManager().beginTransaction().hide(gameFragment).commit();
    }



    /**
     * Clearing the field makes later show and hide calls no-ops until a new fragment is built.
     * gameOver then clears isGaming and the status view, and the TextureViews return to their
     * frames.
     */
    private void removeFragment(){
        if (gameFragment==null) return;
        getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        gameFragment = null;
        gameOver();
        resetTextureView();
    }

    /**
     * The remote view is forced to MATCH_PARENT on both sides, in case it was resized elsewhere.
     * Each view is first detached from whatever parent it has, because addView rejects a child
     * that still has a parent. The local view is re-added with its own layout params.
     */
    private void resetTextureView(){
        TextureView otherTextureView = ConsOfAudio.otherTextureView;
        ViewGroup.LayoutParams layoutParams = otherTextureView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        LogUtil.d("isCloseOtherVideo:"+isCloseOtherVideo+" --- isCloseMyVideo:"+isCloseMyVideo);
        if (otherTextureView.getParent() != textureview_other) {
            if (otherTextureView.getParent() instanceof ViewGroup)
                ((ViewGroup) otherTextureView.getParent()).removeView(otherTextureView);
            textureview_other.addView(otherTextureView,layoutParams);
        }
        TextureView myTextureView = ConsOfAudio.myTextureView;
        if (myTextureView.getParent() != textureview_me) {
            if (myTextureView.getParent() instanceof ViewGroup)
                ((ViewGroup) myTextureView.getParent()).removeView(myTextureView);
            textureview_me.addView(myTextureView);
        }
    }

    /**
     * Clears isGaming at once. The status view is removed only after its exit animation ends, and
     * when there is no status view nothing is animated.
     */
    private void gameOver(){
        isGaming = false;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.game_status_view_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rootView.removeView(gameStatusView);
                    gameStatusView = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (gameStatusView != null) gameStatusView.startAnimation(animation);
    }

    /**
     * Tells the call side to stop through a broadcast, then returns RESULT_OK with action 1 so the
     * activity that receives the result can show the interruption dialog itself.
     */
    private void callInterruputFromLoading() {
        sendCustomBroadcast("ONLY_KILL_ZEGO");
        Intent intent = new Intent();
        intent.putExtra("action", SHOW_CALL_INTERRUTER_DIALOG);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The handler is created during field initialisation on the main thread, so it binds to the
     * main looper and its branches may touch views. arg1 is the only key: 1 is the bottom bar, 2
     * the first marquee, 3 the second marquee.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                cstl_success_bottom.setVisibility(View.GONE);
            } else if (msg.arg1 == 2) {
                tv_top_tips.setVisibility(View.GONE);
                tv_top_tips.stopRoll();
            } else if (msg.arg1 == 3) {
                tv_top_tips_2.setVisibility(View.GONE);
                tv_top_tips_2.stopRoll();
            }

        }
    };

    /**
     * Dispatches on the action string. Each case mirrors a call-side state in the UI or ends the
     * screen. These cases only finish the activity and send no hang-up broadcast of their own.
     */
    class CustomAudioBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG + "收到广播:" + intent.getAction());
            switch (intent.getAction()) {
                // All five end states share one path: log the call identifiers, stop the ring and
                // close. Both the timeout and the refusal cases end the same way.
                case "OVO_VIDEO_TIMEOUT":
                case "com.wucai.app.gold_not_enough":
                case "OVO_CYCLECALL_FAIL":
                case "OVO_VIDEO_TA_REFUSE":
                case "OVO_VIDEO_TA_HUANGUP":
                    LogUtil.e("1v1视频挂断:" + "---房间id:" + ConsOfAudio.roomId + "---对方id:" + ConsOfAudio.other_id + "---推流:" + ConsOfAudio.publish_stream_id + "---拉流:" + ConsOfAudio.playing_stream_id);
                    stopRinging();
                    finish();
                    break;
                case "OVO_VIDEO_SENDER_TIPS":
                    initTopTipsContent();
                    break;

                // Connected: the connect group is hidden, and updatePreLayout re-applies the
                // Group's visibility to its referenced views in the root. The bottom bar and its
                // timers start only when the bar was not already showing.
                case "OVO_VIDEO_SHOW_SUCCESS_LAYOUT":
                    stopRinging();
                    if (group_connect.getVisibility() != View.GONE) {
                        group_connect.setVisibility(View.GONE);
                        group_connect.updatePreLayout(cstl_root);
                    }
                    if (cstl_success_bottom.getVisibility() != View.VISIBLE) {
                        cstl_success_bottom.setVisibility(View.VISIBLE);
                        delayTopTipsDismiss();
                        delayBottomGroupDismiss();
                    }

                    break;

                // On the caller side, the first remote-camera open also reveals the bottom bar.
                // isCloseOtherVideo and the VideoStatusEvent change only when the blurred backdrop
                // actually hides, so one real transition posts one event.
                case "VIDEO_OTHERCAMERA_OPEN":
                    if (isSender && !hasMaleShowedSuccessPart) {
                        cstl_success_bottom.setVisibility(View.VISIBLE);
                        delayTopTipsDismiss();
                        delayBottomGroupDismiss();
                        hasMaleShowedSuccessPart = true;
                    }
                    if (textureview_other.getVisibility() != View.VISIBLE) {
                        textureview_other.setVisibility(View.VISIBLE);
                    }
                    if (tv_other_camera_close.getVisibility() != View.GONE) {
                        tv_other_camera_close.setVisibility(View.GONE);
                    }
                    if (rl_gaussian_blur.getVisibility() != View.GONE) {
                        rl_gaussian_blur.setVisibility(View.GONE);
                        isCloseOtherVideo = false;
                        EventBus.postMain(VideoStatusEvent.class).otherVideoStatus(true);
                    }
                    break;

                // The mirror of the open case: the backdrop shows over the hidden remote view, and
                // the event fires only on a real change.
                case "VIDEO_OTHERCAMERA_CLOSE":
                    if (textureview_other.getVisibility() != View.GONE) {
                        textureview_other.setVisibility(View.GONE);
                    }
                    if (tv_other_camera_close.getVisibility() != View.VISIBLE) {
                        tv_other_camera_close.setVisibility(View.VISIBLE);
                    }
                    if (rl_gaussian_blur.getVisibility() != View.VISIBLE) {
                        rl_gaussian_blur.setVisibility(View.VISIBLE);
                        isCloseOtherVideo = true;
                        EventBus.postMain(VideoStatusEvent.class).otherVideoStatus(false);
                    }
                    break;
                case "com.wucai.app.bad_network_me":
                    setAbnormalTips("当前通话你的网络不佳");
                    break;
                case "com.wucai.app.bad_network_other":
                    setAbnormalTips("当前通话对方网络不佳");
                    break;
                case "com.wucai.app.bad_ping":
                    setAbnormalTips("当前通话连接质量不佳");
                    break;
                case "com.wucai.app.CLEAR_BAD_NETWORK_TIPS":
                    if (tv_abnormal_tips.getVisibility() == View.VISIBLE) {
                        tv_abnormal_tips.setVisibility(View.GONE);
                    }
                    break;
                // Ends the screen directly, without the confirm dialog used for
                // OVO_CALL_INTERRUPTED.
                case "com.wucai.app.HangUP_REASON_CONNECT_TIMEOUT":
                    finish();
                    break;
                case "OVO_CALL_INTERRUPTED":
                    showCallInterruptedDialog();
                    break;
                case "OVO_VIDEO_UPDATE_TIME":
                    updateTime();
                    break;
                // Applied once, gated by isTopTipsSet. setResetLocation(false) is passed to the
                // marquee before new content from ConsOfAudio is set; a null content leaves the
                // current text.
                case "VIDEO_UPDATE_TOP_TIPS":
                    if (!isTopTipsSet) {
                        if (tv_top_tips != null) {
                            tv_top_tips.setResetLocation(false);
                            tv_top_tips.setTextSpeed(isSender ? 1.3f : 1.4f);
                            if (ConsOfAudio.video_success_top_tips != null) {
                                tv_top_tips.setContent(ConsOfAudio.video_success_top_tips);
                            }
                            if (tv_top_tips.getVisibility() != View.VISIBLE) {
                            }
                            isTopTipsSet = true;
                        }
                    }
                    break;
                case "OVO_VOICE_RECHARGE_TIP_SHOW1":
                    showRechargeTip(1);
                    break;
                case "OVO_VOICE_RECHARGE_TIP_SHOW2":
                    showRechargeTip(2);
                    break;

            }
        }
    }

    private void whenHangUp(){


    }

    /**
     * All network-quality tips share this one label, so the latest broadcast's text replaces the
     * previous one. CLEAR_BAD_NETWORK_TIPS hides it.
     */
    private void setAbnormalTips(String tips) {
        if (tv_abnormal_tips != null) {
            if (tv_abnormal_tips.getVisibility() != View.VISIBLE) {
                tv_abnormal_tips.setVisibility(View.VISIBLE);
            }
            tv_abnormal_tips.setTextColor(getResources().getColor(R.color.white));
            tv_abnormal_tips.setText(tips);
        }
    }

    /**
     * Uses the same label as the network tips. The minute count is inserted into the text; for
     * tipno 2 the text reads "...视频2分钟，立即兑换". From the first index of 立即 to the end becomes a
     * clickable, coloured link that opens the exchange dialog.
     */
    private void showRechargeTip(int tipno) {
        if (tv_abnormal_tips.getVisibility() != View.VISIBLE) {
            tv_abnormal_tips.setVisibility(View.VISIBLE);
        }
        String text = "当前余额只够与对方视频"+tipno+"分钟，立即兑换";

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#007AFF"));
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView){
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
                showExchangeDialog();
            }
        },text.indexOf("立即"),spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blue,text.indexOf("立即"),spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the press colour, both here and again inside onClick.
        tv_abnormal_tips.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tv_abnormal_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_abnormal_tips.setText(spannableString);
    }


    private void showRechargeDialog() {//充值
        if (xPopupRecharge != null && xPopupRecharge.isShow()) return;
    }

    /**
     * Shows the connected duration from ConsOfAudio.success_connect_time, formatted by
     * Count2TimeHs. It is refreshed on each OVO_VIDEO_UPDATE_TIME broadcast, not by a local timer.
     */
    private void updateTime() {
        if (tv_time != null) {
            String time = Count2TimeHs.calcHourMinSec(ConsOfAudio.success_connect_time);
            tv_time.setText(time);
        }
    }

    /**
     * Carries only the action string, with no extras, so every command sent from here is
     * identified by its name alone.
     */
    private void sendCustomBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }


    /**
     * The avatar URI comes from ConsOfAudio.avar, which setPushData fills for the caller. Any
     * exception from building the URI or starting the load is printed rather than thrown.
     */
    private void showHeadIcon() {
        try {
            Glide.with(this).load(new GlideUriBuilder(ConsOfAudio.avar).build()).transform(new RoundedCorners(SizeUtils.dp2px(5))).into(iv_connect_other_avar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats a null, finishing or destroyed activity as gone. isDestroyed exists only from API 17,
     * so older devices rely on the finishing check.
     */
    public boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-empty content opens the warning dialog, replaces the first marquee with the second one
     * showing tips_for_and, and schedules the second marquee's 60 s hide. Any type other than 0
     * then kills the call and closes the screen, even when no warning was shown.
     */
    @Override
    public void onVideoAudioVoiceIllegal(AudioVoiceIllegalEntity entity) {
        LogUtil.e("1v1视频违禁:" + entity.toString());
        synchronized (this) {
            if (entity != null) {
                if (entity.content != null && !"".equals(entity.content)) {
                    showWarningDialog(entity);
                    //开始显示违禁内容的轮播
                    if (tv_top_tips.getVisibility() != View.GONE) {
                        tv_top_tips.stopRoll();
                        tv_top_tips.setVisibility(View.GONE);
                    }
                    tv_top_tips_2.setContent(entity.tips_for_and);
                    tv_top_tips_2.setTextSpeed(isSender ? 1.3f : 1.4f);
                    delayTopTipsDismiss2();
                }
                //非0说明是可以直接断开
                if (entity.type != 0) {
                    sendCustomBroadcast("OVO_VIDEO_KILL");
                    finish();
                }
            }
        }
    }

    /**
     * Only one warning dialog shows at a time; further warnings are dropped while it is open.
     */
    private void showWarningDialog(AudioVoiceIllegalEntity entity) {
        if (mWarningDialog != null && mWarningDialog.isShow()) return;
        mWarningDialog = new XPopup.Builder(this).asCustom(new WarningDialog(this, entity, "我知道了", new WarningDialog.ClickListener() {
            @Override
            public void click() {
                mWarningDialog.dismiss();
            }
        })).show();
    }

    /**
     * The next teardown helpers dismiss and clear their field, so a second call does nothing.
     */
    private void destroyRechargeDialog() {
        if (xPopupRecharge != null) {
            xPopupRecharge.dismiss();
            xPopupRecharge = null;
        }
    }

    private void destroyWarningDialog() {
        if (mWarningDialog != null) {
            mWarningDialog.dismiss();
            mWarningDialog = null;
        }
    }

    /**
     * Runs both from the interruption dialog and from onDestroy. The null guard in
     * destroyBroadCastReceiver matters because unregistering a receiver twice throws
     * IllegalArgumentException.
     */
    private void destroyCurrentActivityUsed() {
        destroyRechargeDialog();
        destroyBroadCastReceiver();
        destroyWarningDialog();
    }

    private void destroyBroadCastReceiver() {
        if (customAudioBroadCastReceiver != null) {
            unregisterReceiver(customAudioBroadCastReceiver);
            customAudioBroadCastReceiver = null;
        }
    }

    /**
     * EventBus is unregistered first so no event callback reaches a half torn-down screen. The
     * ring and the app-local resources are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        stopRinging();
        destroyCurrentActivityUsed();
        super.onDestroy();
    }



    /**
     * The toast shows the inflated custom layout, centred, in place of the default text view. The
     * text is set on the layout's own TextView.
     */
    private void showCenterToast(String text) {
        View layout = View.inflate(this, R.layout.view_toast_not_minized, null);
        TextView textView = layout.findViewById(R.id.tv_toast);
        textView.setText(text);
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The rule text comes from ConsOfAudio.exchange_rule. Confirming dismisses the dialog and then
     * calls the exchange endpoint.
     */
    private void showExchangeDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("恩爱币兑换时长");
        confirmDialog.setMessage(ConsOfAudio.exchange_rule);
        confirmDialog.hasCancelButton();
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setConfirmText("确定兑换");
        confirmDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                exchangeTime();
            }
        });
        confirmDialog.show();
    }

    /**
     * Success hides the recharge tip and confirms with a toast. Non-business errors are only
     * logged. Code 663604 opens the recharge prompt only when the message parses as JSON; any
     * other message or code is ignored.
     */
    private void exchangeTime(){
        homeRepository.getExchangeTime(new DefaultSubscriber<String>(){
            @Override
            public void onNext(String o) {
                super.onNext(o);
                tv_abnormal_tips.setVisibility(View.GONE);
                showCenterToast("兑换成功");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("exchangeTime:"+e.getMessage());
                if (!(e instanceof BizException)) return;
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                if (errorBean.getCode() == 663604) {
                    String message = errorBean.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String contentStr = jsonObject.optString("content");
                            showEnAiBiNotEnoughDialog();
                        } catch (JSONException ex) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirming opens RechargeCoinDialog. Only a successful payment gives feedback; cancel and
     * failure do nothing.
     */
    public void showEnAiBiNotEnoughDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("您的恩爱币不足，是否前往充值？");
        confirmDialog.hasCancelButton();
        confirmDialog.setCancelText("关闭");
        confirmDialog.setCancelTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setConfirmText("充值");
        confirmDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                RechargeCoinDialog.showDialog(WCVideoChatActivity.this, new RechargeCoinDialog.PayCoinListener() {
                    @Override
                    public void paySuccess() {
                        showCenterToast("充值成功！");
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
        confirmDialog.show();
    }

    /**
     * The event callback hides the recharge tip when an exchange succeeds through another path,
     * matching what exchangeTime's success branch does.
     */
    @Override
    public void exchangeSuccess() {
        tv_abnormal_tips.setVisibility(View.GONE);
    }

    /**
     * Returning true for Back consumes the key, so the hardware Back key cannot leave the call;
     * the screen closes only through hang-up or call-state paths. Other keys return false without
     * calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
