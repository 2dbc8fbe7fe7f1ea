/*
 * Runs the screen of a one-to-one voice call, for the caller and the callee, and lets the two
 * sides start a mini-game during the call. The caller path reads the peer from the account, rings,
 * posts the call request, copies the reply into static ConsOfAudio fields and then starts
 * WCVoiceChatService; the callee path reads the peer and room data from pushed JSON. Call progress
 * arrives as local broadcasts, which the inner receiver turns into status text and into delayed
 * close messages on a Handler keyed by arg1. Hang-up, microphone, speaker and kill requests leave
 * the same way, as broadcasts that carry only an action string. Game invites, answers and logouts
 * come in through the implemented event callbacks and add, show, hide or remove a GameFragment and
 * a floating status view; onDestroy releases the player, the vibrator, the receiver and the
 * EventBus registration.
 */
package com.ixvirio.app.presentation.home.yiqihai.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SPUtils;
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
import com.ixvirio.app.presentation.home.yiqihai.entity.AuthCodeEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.CreateRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.EnterRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameListEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioPushEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.AudioVoiceIllegalEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.GameEvent;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.WCAudioChatRepository;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRepository;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVoiceChatService;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqihai.utils.Count2TimeHs;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import com.ixvirio.app.presentation.home.yiqihai.utils.WCMediaPlayer;
import com.ixvirio.app.presentation.home.yiqihai.view.GameFragment;
import com.ixvirio.app.presentation.home.yiqihai.view.GameStatusView;
import com.ixvirio.app.ui.component.view.CircleImageView;
import com.ixvirio.app.utils.ScreenUtils;

import java.lang.reflect.Type;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented event interfaces are delivered only after onCreate registers with EventBus, and
 * they stop once onDestroy unregisters.
 */
public class WCVoiceChatActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AudioPushEvent , AudioVoiceIllegalEvent, GameEvent, ExchangeEvent {

    private static final String TAG = "1V1语音通话Activity";

    private TextView tv_play_game;
    private CheckBox cb_minisized;
    private RelativeLayout vrl_call_ing;

    private CircleImageView iv_head;
    private TextView tv_desc, tv_abnormal_tips;
    private ImageView placeholderView;

    private String headIconUri;
    private TextView tvnickname;
    private String nickname;
    private Vibrator vibrator;
    private ViewFlipper vf;
    private RelativeLayout rl_setting;
    private CheckBox cb_speark;
    private LinearLayoutCompat vll_bottom_only_off;
    private RelativeLayout vrl_bottom_both_onoff;

    /**
     * Overwritten in onCreate from ConsOfAudio.isOVOSender before any method that branches on it
     * runs.
     */
    private boolean isSender = true;
    private WCAudioChatRepository mWCAudioChatRepository;
    /**
     * Holds the latest status text rather than a fixed one: changeDisplayStatus overwrites it, so
     * the reset done by handler code 4 and by senderNormalDo shows the newest status.
     */
    private String initialDes = "正在呼叫";

    private boolean isBackGround;
    /**
     * Assigned only here and read only in setData, where it decides whether the caller's screen
     * also gets the blurred avatar background.
     */
    private boolean isVoice = true;

    private boolean isGoldEnough = true;
    private MediaPlayer mMediaPlayer;

    /**
     * Kept as a field so showCallInterruptedDialog can see that a dialog is already showing and
     * not stack a second one.
     */
    ConfirmDialog callInterruptedDialog;
    /**
     * The peer's user id. It stays 0 until setData fills it from the push data or the account, and
     * postVoiceCall sends it as the callee.
     */
    private int otherId = 0;

    private YiQiHaiGameRepository yiQiHaiGameRepository;
    private GameFragment gameFragment;
    private GameListEntity gameListEntity;
    private List<YiQiHaiBannerModel.Games> games;

    //service 数据
    private String mRoomId;
    /**
     * These room and stream ids are filled only on the callee path in setData; the caller path
     * writes its ids into ConsOfAudio instead.
     */
    private String mPushStreamId;
    private String mPullStreamId;
    public boolean isLoginRoom = false;
    /**
     * Defaults that setServersTime replaces with positive config values on the callee path.
     * call_interval is the exception: a positive config value goes to ConsOfAudio.call_interval
     * and this field keeps 30.
     */
    public int call_interval = 30;

    public int sync_interval = 5;
    public int logic_check_interval = 60;
    public int call_timeout = 30;
    public int connect_timeout;
    public int net_timeout;
    public int net_tips_time;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so every branch here may touch views. The code travels in arg1, not in what, because
     * sendMsgByHandler and sendDelayMsgByHandler set only arg1.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 2 renders ConsOfAudio.success_connect_time through Count2TimeHs. It is posted
            // on every OVO_VOICE_UPDATE_TIME broadcast, so the text only changes as often as those
            // broadcasts arrive.
            if (msg.arg1 == 2) {
                //更新时间
                String calcHourMinSec = Count2TimeHs.calcHourMinSec(ConsOfAudio.success_connect_time);

                if (tv_desc != null) {
                    tv_desc.setText(calcHourMinSec);
                }

            } else if (msg.arg1 == 4) {
                //重置时间为初始状态
                if (tv_desc != null) {
                    tv_desc.setText(initialDes);
                }
            } else if (msg.arg1 == 5) {

                //取消自身
                WCMediaPlayer.destoryMediaResoure();
                // Codes 5 and 6 release the shared WCMediaPlayer resource before closing; code 7
                // closes without touching it.
                finish();

            } else if (msg.arg1 == 6) {
                //取消自身
                WCMediaPlayer.destoryMediaResoure();
                finish();

            } else if (msg.arg1 == 7) {
                //取消自身
                finish();

            } else if (msg.arg1 == 400) {
                //取消自身
                stopRinging();
                // Code 400 is the common terminal path. The ring player is stopped here as well as
                // in onDestroy, so the loop ends at once and not only when destruction runs.
                finish();

            }
        }
    };
    private boolean isFirst = true;

    private ConfirmDialog gameOverDialog;
    /**
     * True while a game is in progress, either because the peer accepted our invite or because we
     * accepted theirs. It is false while an invite is pending and after gameOver, and onClick uses
     * it to choose between reopening the game, showing a wait toast and listing games.
     */
    private boolean isGaming = false;
    private BasePopupView xPopupRecharge;
    private BasePopupView loadingDialog;
    /**
     * Created at the end of onCreate and used by getGameListData, exchangeTime and
     * showExchangeDialog's follow-up.
     */
    private HomeRepository homeRepository;

    /**
     * The order matters: the layout must be set before any findViewById, and isSender must be read
     * before setData, playRinging and the caller/callee branch, because all three depend on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wucai_voicecall);
        // Registration comes early so that game and violation events can arrive while the rest of
        // the setup runs.
        EventBus.register(this);
        isSender = ConsOfAudio.isOVOSender;
        isBackGround = Router.YiQiHai.getWCVoiceChatActivityStation(getIntent()).getIsBackGround();

        LogUtil.e("***1v1语音聊天onCreate***:" + isSender);

        // Built here and built again lazily by initWcAudioRepository, so postVoiceCall always
        // finds a repository.
        mWCAudioChatRepository = new WCAudioChatRepository(new WCAudioChatRemoteDataSource(new WCAudioChatApi()));
        yiQiHaiGameRepository = new YiQiHaiGameRepository(new YiQiHaiGameRemoteDataSource(new YiQiHaiGameApi()));
        CheckBox micphoneBtn = findViewById(R.id.cb_micphone);
        cb_speark = findViewById(R.id.cb_speark);
        vrl_call_ing = findViewById(R.id.vrl_call_ing);
        tv_play_game = findViewById(R.id.tv_play_game);
        cb_minisized = findViewById(R.id.cb_minisized);
        vll_bottom_only_off = findViewById(R.id.vll_bottom_only_off);
        iv_head = findViewById(R.id.iv_head);
        ImageView iv_sender_off = findViewById(R.id.iv_sender_off);
        tvnickname = findViewById(R.id.tv_nickname);
        rl_setting = findViewById(R.id.rl_setting);

        tv_desc = findViewById(R.id.tv_desc);
        tv_abnormal_tips = findViewById(R.id.tv_abnormal_tips);
        placeholderView = findViewById(R.id.placeholderView);
        vf = findViewById(R.id.vf);
        micphoneBtn.setOnCheckedChangeListener(this);
        cb_speark.setOnCheckedChangeListener(this);
        tv_play_game.setOnClickListener(this);
        iv_sender_off.setOnClickListener(this);


        // Runs before setData because it only sizes views from the layout and needs no call data.
        resetStatusBar();

        setData();

        //注册广播接收者
        registCustomAudioBroadcast();

        // Returns at once on the callee side, so only the caller hears the looping ring.
        playRinging(this);
        // The caller shows the dialing text with the flipper animation and immediately posts the
        // call request; nothing waits for a permission result here.
        if (isSender) {
            tv_desc.setText(initialDes);
            vf.startFlipping();

            //开始拨号
            postVoiceCall();

        } else {

            // The callee's text is cleared after setData, so the "正在呼叫你" status stored in
            // initialDes appears only if handler code 4 later restores it.
            tv_desc.setText("");
            vf.setVisibility(View.GONE);
        }

        // Must be created before getGameListData, which falls back to homeRepository when the
        // cached game list JSON is empty.
        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        getGameListData();
    }

    /**
     * ImmersionBar switches the status bar to dark icons. The two spacer views then take the
     * measured status bar height so the content starts below the bar.
     */
    private void resetStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)  //单独指定Flyme的状态栏字体颜色
                .init();

        //获取状态栏高度
        int statusBarHeight1 = MyStatusBarUtil.getStatusBarHeight(this);
        LogUtil.e("状态栏高度:" + statusBarHeight1);
        // On older API levels the spacers keep their layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarHeightView = findViewById(R.id.myStatusBarHeightView);
            View statusBarHeightView2 = findViewById(R.id.myStatusBarHeightView2);

            ViewGroup.LayoutParams layoutParams = statusBarHeightView.getLayoutParams();
            layoutParams.height = statusBarHeight1;
            statusBarHeightView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = statusBarHeightView2.getLayoutParams();
            layoutParams2.height = statusBarHeight1;
            statusBarHeightView2.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Set on the first start and never cleared by stopRinging, so once the ring has started, later
     * playRinging calls return without playing.
     */
    boolean isRingPlaying = false;

    /**
     * Plays the raw ring tone in a loop, for the caller only.
     */
    public void playRinging(Context context) {

        if (!isSender || isRingPlaying) {
            return;
        }

        // The player is created lazily, and a fresh one is created after stopRinging has released
        // and nulled the old one.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(context, R.raw.ring_1v1);
        }

        // The rewind to 0 makes a restart begin from the top of the tone instead of where a paused
        // player stopped.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }

        isRingPlaying = true;
    }

    public void stopRinging() {
        if (mMediaPlayer != null) {

            // Stop happens only while the player is playing; the player is released either way.
            if (mMediaPlayer.isPlaying()) {

                mMediaPlayer.stop();
            }
            // Releasing frees the native player; the null afterwards makes later stopRinging
            // calls, such as the one in onDestroy, do nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * Registered without a handler, so onReceive runs on the main thread and may update views
     * directly. Each action maps to a status text, a tip or a scheduled close.
     */
    class CustomAudioBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("1V1语音通话Activity收到广播:" + intent.getAction());
            switch (intent.getAction()) {

                // The flipper animation stays visible while the peer's phone rings.
                case "OVO_VOICE_RINGING":

                        changeDisplayStatus("正在响铃", true);
                    break;

                // Hides the dialing animation once the call is connected and asks the handler to
                // redraw the elapsed time.
                case "OVO_VOICE_UPDATE_TIME":
                    //定位到时间
                    vf.setVisibility(View.GONE);
                    sendMsgByHandler(2);
                    break;
                // Only stops the tone; the screen stays open.
                case "OVO_VOICE_CLOSEBGM":
                    stopRinging();
                    break;

                // Each terminal outcome below shows its text with the flipper hidden, then posts
                // code 400 after 800 ms so the text can be read before the screen closes.
                case "OVO_VOICE_TA_REFUSE":
                    changeDisplayStatus("对方正忙，请稍后再试", false);
                    sendDelayMsgByHandler(400, 800);
                    break;
                case "OVO_CYCLECALL_FAIL":
                    changeDisplayStatus("对方不在线", false);
                    sendDelayMsgByHandler(400, 800);
                    break;
                case "com.wucai.app.gold_not_enough":
                    changeDisplayStatus("金币不足", false);
                    sendDelayMsgByHandler(400, 800);
                    break;
                case "OVO_VOICE_TA_HUANGUP":
                    changeDisplayStatus("对方已挂断", false);
                    sendDelayMsgByHandler(400, 800);
                    break;
                // Reveals the bottom setting row, which stays hidden until the service asks for
                // it.
                case "OVO_BOTTOM_SETTING":
                    rl_setting.setVisibility(View.VISIBLE);
                    break;

                // The network tips, the recharge tips and the clear action all share
                // tv_abnormal_tips, so a later tip replaces an earlier one.
                case "com.wucai.app.bad_network_other":
                    //对方网络差，
                    tv_abnormal_tips.setText("当前通话对方网络不佳");
                    tv_abnormal_tips.setVisibility(View.VISIBLE);
                    break;
                case "com.wucai.app.bad_network_me":
                    //我的网络差
                    tv_abnormal_tips.setText("当前通话你的网络不佳");
                    tv_abnormal_tips.setVisibility(View.VISIBLE);
                    break;
                // A clear action also hides a recharge tip that is showing at that moment.
                case "com.wucai.app.CLEAR_OVO_VOICE_TIPS":
                    //通话恢复，取消提示
                    tv_abnormal_tips.setVisibility(View.GONE);

                    break;

                // The number passed in is the count of minutes shown in the tip text.
                case "OVO_VOICE_RECHARGE_TIP_SHOW1":
                    showRechargeTip(1);

                    break;

                // Unlike OVO_CALL_INTERRUPTED, a timeout closes on its own after 800 ms.
                case "OVO_VOICE_TIMEOUT":
                    changeDisplayStatus("对方无应答", false);
                    sendDelayMsgByHandler(400, 800);
                    break;

                case "OVO_VOICE_RECHARGE_TIP_SHOW2":
                    showRechargeTip(2);
                    break;

                // No close is scheduled here; the screen closes only when the user confirms the
                // dialog.
                case "OVO_CALL_INTERRUPTED":
                    changeDisplayStatus("通话中断", false);
                    showCallInterruptedDialog();
                    break;



            }
        }
    }

    /**
     * isDoing chooses whether the dialing animation stays visible. The text is also stored in
     * initialDes, so later resets show this status.
     */
    private void changeDisplayStatus(String text, boolean isDoing) {

        if (isDoing) {
            vf.setVisibility(View.VISIBLE);
        } else {
            vf.setVisibility(View.GONE);
        }
        // Storing the text here is what makes handler code 4 and senderNormalDo restore the newest
        // status instead of the first one.
        initialDes = text;
        tv_desc.setText(text);
    }

    /**
     * Builds a confirm-only dialog that cannot be dismissed by touching outside it; confirming
     * dismisses it and finishes the activity.
     */
    private void showCallInterruptedDialog() {

        // Guards against repeated OVO_CALL_INTERRUPTED broadcasts opening several dialogs.
        if (callInterruptedDialog != null && callInterruptedDialog.isShowing()) {
            return;

        }
        callInterruptedDialog = new ConfirmDialog(this);
        callInterruptedDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog_new));
        callInterruptedDialog.setTitle("通话中断");
        callInterruptedDialog.setMessage("双方连接超时");
        callInterruptedDialog.setConfirmText("确定");
        callInterruptedDialog.setCanceledOnTouchOutside(false);

        callInterruptedDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
            }

            @Override
            public void onConfirm(Dialog dialog) {
                callInterruptedDialog.dismiss();
                finish();
            }
        });

        // Skips showing while the activity is finishing, since a dialog window cannot attach to a
        // finishing activity.
        if (!isFinishing()) {
            callInterruptedDialog.show();
        }

    }


    /**
     * Called once from onCreate; destoryRegistedReceiver undoes it in onDestroy. Each action added
     * to the filter has a case in the receiver's switch.
     */
    private void registCustomAudioBroadcast() {

        // An existing receiver instance is reused rather than replaced.
        if (customAudioBroadCastReceiver == null) {
            customAudioBroadCastReceiver = new CustomAudioBroadCastReceiver();

        }
        LogUtil.e("1V1语音通话Activity:registCustomAudioBroadcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction("OVO_VOICE_UPDATE_TIME");
        filter.addAction("OVO_VOICE_CLOSEBGM");
        filter.addAction("OVO_VOICE_TA_HUANGUP");
        filter.addAction("OVO_VOICE_TA_REFUSE");
        filter.addAction("OVO_VOICE_RINGING");
        filter.addAction("com.wucai.app.bad_network_me");
        filter.addAction("com.wucai.app.bad_network_other");
        filter.addAction("com.wucai.app.CLEAR_OVO_VOICE_TIPS");
        filter.addAction("OVO_VOICE_RECHARGE_TIP_SHOW1");
        filter.addAction("OVO_VOICE_RECHARGE_TIP_SHOW2");
        filter.addAction("OVO_CALL_INTERRUPTED");
        filter.addAction("OVO_VOICE_TIMEOUT");

        filter.addAction("OVO_CYCLECALL_FAIL");
        filter.addAction("OVO_BOTTOM_SETTING");
        filter.addAction("com.wucai.app.gold_not_enough");

        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app and the system, so
        // other apps cannot drive the call screen.
        registerReceiver(customAudioBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }


    /**
     * The floating view that shows a pending or running game. It is null whenever it has been
     * removed, and each remover checks this before acting.
     */
    private GameStatusView gameStatusView;
    /**
     * The game list popup, kept so that accepting an invite can dismiss it.
     */
    private BasePopupView gamePop;
    private BasePopupView invitePop;
    private BasePopupView mWarningDialog;

    /**
     * Content and type are independent: non-empty content shows a warning, and a non-zero type
     * also ends the call, so both can happen for one event.
     */
    @Override
    public void onAudioVoiceIllegal(AudioVoiceIllegalEntity entity) {
        LogUtil.e("1v1语音违禁:" + entity.toString());
        // Serialises overlapping deliveries on the activity monitor so two events cannot
        // interleave their dialog checks.
        synchronized (this) {
            if (entity != null) {
                // The empty-string check means blank content gives no dialog, only the possible
                // kill below.
                if (entity.content != null && !"".equals(entity.content)) {
                    //显示警告框，点击后finish掉
                    showWarningDialog(entity);
                }
                // Sends the kill broadcast first, then posts code 400 without delay, so the screen
                // closes right after.
                if (entity.type != 0) {
                    //销毁自己
                    sendCustomBroadcast("OVO_VOICE_KILL");
                    sendMsgByHandler(400);

                }
            }
        }
    }

    /**
     * Shows the violation warning at most once at a time; its button only dismisses it, and any
     * close comes from onAudioVoiceIllegal.
     */
    private void showWarningDialog(AudioVoiceIllegalEntity entity) {

        if (mWarningDialog != null && mWarningDialog.isShow()) {
            return;
        }
        // The listener uses the field, which is assigned by the time a click can happen because
        // show returns before any user input.
        mWarningDialog = new XPopup.Builder(this)
                .asCustom(new WarningDialog(this, entity, "我知道了", new WarningDialog.ClickListener() {
                    @Override
                    public void click() {
                        mWarningDialog.dismiss();
                    }
                }))
                .show();
    }

    /**
     * The isSender extra tells the started service which side it serves; postVoiceCall calls this
     * only after a reply arrives, always with true.
     */
    private void initService(boolean isSender) {
        Intent service = new Intent(this,  WCVoiceChatService.class);
        service.putExtra("isSender", isSender);
        startService(service);
    }


    /**
     * 请求码
     */
    final int CODE_PERMISSION_AUDIO_RECORD = 101;
    /**
     * 请求码
     */
    final int CODE_PERMISSION_ALERT_WINDOW = 102;


    /**
     * Fills the peer's name, avatar and ids for whichever side this screen serves, then draws the
     * avatar and blurred background.
     */
    private void setData() {
        //获取传递过来的activity参数 ovocall

        if (!isSender) {
            //接收者
            String ovoCallData = Router.YiQiHai.getWCVoiceChatActivityStation(getIntent()).getPushData();
            // The callee receives the call data as JSON from the router station, and a missing
            // value leaves the screen without peer info.
            if (ovoCallData != null) {
                Gson gson = AppTools.getGson();
                VoiceCallEntity ovoCallEntity = gson.fromJson(ovoCallData, VoiceCallEntity.class);
                LogUtil.e("获取传递的值:" + ovoCallEntity);
                // Runs before the null check below because setServersTime handles a null entity
                // itself.
                setServersTime(ovoCallEntity);

                if (ovoCallEntity != null) {
                    // Reading person_info assumes the push payload always carries it.
                    headIconUri = ovoCallEntity.person_info.avatar;
                    nickname = ovoCallEntity.person_info.nickname;
                    tvnickname.setText(nickname);
                    showHeadIcon();
                    // These ids are kept only in the activity on the callee path; the caller's ids
                    // go to ConsOfAudio through setPushData.
                    mRoomId = ovoCallEntity.room_id;
                    mPushStreamId = ovoCallEntity.push_stream;
                    mPullStreamId = ovoCallEntity.pull_stream;
                    otherId = ovoCallEntity.user_id;
                    tvnickname.setText(nickname);
                    // Stored for a later reset, because onCreate clears the callee's text after
                    // this method returns.
                    initialDes = "正在呼叫你";
                    gaosimohu();
                }
            }

        } else {
            //发送者
            nickname = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
            // On the caller side the peer is the account's couple partner, so that partner's uid
            // becomes the call target.
            otherId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
            headIconUri = AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
            // Only the nickname is null-checked here; showHeadIcon and gaosimohu run with whatever
            // avatar the account holds.
            if (nickname != null) {
                tvnickname.setText(nickname);
            }

            showHeadIcon();

            // gaosimohu itself returns early on an empty avatar URI.
            if (isVoice) {
                gaosimohu();
            }

        }
    }

    /**
     * Shows a low-balance tip whose trailing link opens the exchange dialog.
     */
    private void showRechargeTip(int i) {

        if (tv_abnormal_tips.getVisibility() != View.VISIBLE) {
            tv_abnormal_tips.setVisibility(View.VISIBLE);
        }

        // For i = 1 the text is "当前余额只够与对方通话1分钟，立即兑换"; the span runs from the index of "立即" to the
        // end, covering the last four characters "立即兑换".
        String tipString = "当前余额只够与对方通话"+i+"分钟，立即兑换";

        // The click span and the colour span share that range, so only the link part is blue and
        // clickable.
        SpannableString spannableString = new SpannableString(tipString);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#007AFF"));

        UnderlineSpan underlineSpan = new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false); //去掉下划线

            }
        };

        /**
         * 重写父类点击事件
         */
        spannableString.setSpan(new ClickableSpan() {
            // Clearing the highlight colour on click stops the pressed link from flashing a
            // background tint.
            @Override
            public void onClick(View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }

                showExchangeDialog();

            }

        }, tipString.indexOf("立即"), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The index of "立即" cannot be -1 because that literal is part of the string built above.
        spannableString.setSpan(colorSpan1, tipString.indexOf("立即"), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_abnormal_tips.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would do nothing.
        tv_abnormal_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_abnormal_tips.setText(spannableString);

    }


    /**
     * 恢复呼叫中的提示文字并开始翻转动画
     */
    private void senderNormalDo() {

        LogUtil.e("hhhhhhhhhhhh");
        tv_desc.setText(initialDes);

        if (vf != null) {
            vf.startFlipping();
        }
    }

    /**
     * Both branches check that grantResults is not empty, because a cancelled request returns an
     * empty array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE_PERMISSION_AUDIO_RECORD:
                LogUtil.e("&&&&&&&&&&:" + requestCode);

                // A granted audio permission restores the dialing text and animation through
                // senderNormalDo.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    senderNormalDo();
                } else if (isFirstDenie) {
                    isFirstDenie = false;

                }
                break;
            // A denied overlay permission opens the dialog that sends the user to settings.
            case CODE_PERMISSION_ALERT_WINDOW:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFloatWindow();
                } else {
                    showOverlayPermissionDinedDialog();
                }
                break;
        }
    }

    /**
     * Starts true and is cleared by the first denial of the audio permission.
     */
    boolean isFirstDenie = true;

    /**
     * Kept as a field so onDestroy can dismiss it and avoid leaking its window.
     */
    ConfirmDialog overlayDialog;

    /**
     * Both buttons release the shared WCMediaPlayer resource, but only cancel finishes the
     * activity; confirm leaves the call screen open.
     */
    private void showOverlayPermissionDinedDialog() {

        overlayDialog = new ConfirmDialog(this);
        overlayDialog.setTitle("温馨提示");
        overlayDialog.setMessage("请前往设置页面开启悬浮窗权限,以便正常为您提供服务");
        overlayDialog.setConfirmText("确定");

        overlayDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                WCMediaPlayer.destoryMediaResoure();
                finish();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                WCMediaPlayer.destoryMediaResoure();
            }
        });

        overlayDialog.show();

    }


    private void openFloatWindow() {
    }


    @Override
    public void onVoiceActionEvent(VoiceActionEntity entity, boolean isOnAnotherRoom) {

    }

    @Override
    public void onVoiceCallEvent(VoiceCallEntity entity, boolean isSender) {

    }

    @Override
    public void onVoiceSyncEvent(VoiceSyncEntity entity, boolean isMyRoom) {

    }

    /**
     * Draws the peer's avatar as a blurred full-screen background. BlurTransformation(1, 30)
     * downsamples by 30 and blurs with radius 1, so most of the blur comes from the downscale.
     */
    private void gaosimohu() {

        // An empty or null URI leaves the placeholder as it was.
        if (TextUtils.isEmpty(headIconUri)) {
            return;
        }

        int screenHeight = ScreenUtils.getScreenHeight();
        // The square override of screen height by screen height gives enough pixels to cover the
        // screen after the centre crop.
        Glide.with(this).load(headIconUri).apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 30)))
                .override(screenHeight, screenHeight)
                .into(placeholderView);
    }


    /**
     * Loads the avatar into iv_head with 10 dp rounded corners; unlike gaosimohu it has no
     * empty-URI check.
     */
    private void showHeadIcon() {

        GlideApp.with(this).load(new GlideUriBuilder(headIconUri).build()).defaultOptions(headIconUri).transform(new RoundedCorners(SizeUtils.dp2px(10))).into(iv_head);
    }


    /**
     * 开启震动
     */
    private void openVibrator() {
        // Lazily fetched. With repeat index 0, the pattern waits 500 ms, buzzes 1000 ms, waits 500
        // ms and buzzes 1000 ms, and loops until closeVibrator cancels it.
        if (vibrator == null) {
            vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        }
        //设置震动周期
        long[] pattern = {500, 1000, 500, 1000};
        //-1代表不重复，其他值代表重复的起始位置,0循环
        vibrator.vibrate(pattern, 0);
    }

    /**
     * 取消震动
     */
    private void closeVibrator() {
        // The null check covers screens where openVibrator never ran, such as hang-up and
        // onDestroy calls.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Message.obtain reuses a pooled message. The code goes into arg1 because the handler switches
     * on arg1.
     */
    private void sendMsgByHandler(int messageWhat) {

        Message message = Message.obtain();
        message.arg1 = messageWhat;
        handler.sendMessage(message);
    }

    /**
     * Used for terminal states, so the status text stays readable for the delay before the handler
     * finishes the activity.
     */
    private void sendDelayMsgByHandler(int messageWhat, long delayMillis) {

        LogUtil.e("sendDelayMsgByHandler:" + messageWhat);
        Message message = Message.obtain();
        message.arg1 = messageWhat;
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * On a response, call data is stored and the service is started before status is checked. A
     * non-zero status then kills that service by broadcast, shows the offline text and closes
     * after 500 ms. Errors other than BizException stop the ring and close the screen.
     */
    private void postVoiceCall() {
        LogUtil.e("调用了方法:postVoiceCall");
        // Ensures the repository exists even if this method runs before or without the onCreate
        // assignment.
        initWcAudioRepository();

        mWCAudioChatRepository.postVoiceCall(otherId, new DefaultSubscriber<VoiceCallEntity>() {
            @Override
            public void onNext(VoiceCallEntity entity) {
                super.onNext(entity);
                LogUtil.e("postVoiceCall返回" + entity.toString());
                if (entity != null) {
                    // The call data goes into ConsOfAudio before the service is started, so the
                    // shared fields are already set when the service begins.
                    setPushData(entity);
                    // The service is started even when the status below is non-zero, which is why
                    // that branch sends OVO_VOICE_KILL to stop it.
                    initService(true);
                    // Status 0 is the only value that moves the shared state to CALLING.
                    boolean availd = entity.status == 0;
                    if (availd) {
                        ConsOfAudio.mAudioChatStatus = AudioChatStatusEnum.CALLING;
                    } else {
                        //销毁自己
                        sendCustomBroadcast("OVO_VOICE_KILL");
                        // Any non-zero status shows the offline text and closes after 500 ms, a
                        // shorter delay than the 800 ms the broadcast paths use.
                        changeDisplayStatus("对方不在线", false);
                        sendDelayMsgByHandler(400, 500);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Non-business errors close the screen immediately without a message, and the ring
                // stops in the code 400 handler.
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();

                    // Code 663604 is the insufficient-coins case: toast, kill broadcast, status
                    // text, then close after 500 ms.
                    if (errorBean.getCode() == 663604) {
                        TipsToastTools.showToast("金币不足");
                        sendCustomBroadcast("OVO_VOICE_KILL");
                        changeDisplayStatus("金币不足", false);
                        sendDelayMsgByHandler(400, 500);
                    } else {

                        // Any other business error shows the server message only when it is not
                        // empty, then closes with no delay.
                        if (!TextUtils.isEmpty(errorBean.getMessage())) {
                            showCenterToast(errorBean.getMessage());
                        }
                        sendCustomBroadcast("OVO_VOICE_KILL");
                        sendMsgByHandler(400);
                    }
                } else {
                    sendMsgByHandler(400);
                }
            }
        });

    }

    /**
     * Copies room, stream, peer and config values into static ConsOfAudio fields that other code
     * reads.
     */
    private void setPushData(VoiceCallEntity entity) {

        if (entity != null) {
            // person_info is read without a check, so a reply without it throws here, before
            // initService runs.
            ConsOfAudio.roomId = entity.room_id;

            ConsOfAudio.publish_stream_id = entity.push_stream;
            ConsOfAudio.playing_stream_id = entity.pull_stream;

            ConsOfAudio.other_id = entity.user_id;
            ConsOfAudio.avar = entity.person_info.avatar;
            ConsOfAudio.nick_name = entity.person_info.nickname;

            //设置配置信息
            VoiceCallEntity.ConfigDTO configDTO = entity.config;

            // Config values are copied as they are, zeros included, unlike setServersTime, which
            // keeps only positive ones.
            if (configDTO != null) {
                ConsOfAudio.call_interval = configDTO.call_interval;

                ConsOfAudio.sync_interval = configDTO.sync_interval;
                ConsOfAudio.logic_check_interval = configDTO.logic_check_interval;
                ConsOfAudio.call_timeout = configDTO.call_timeout;
                ConsOfAudio.connect_timeout = configDTO.connect_timeout;
                ConsOfAudio.net_tips_time = configDTO.net_tips_time;
            }
        }
    }

    /**
     * The broadcast carries only the action, no extras and no target package, so any receiver
     * registered for that action string gets it.
     */
    private void sendCustomBroadcast(String action) {
        Intent voiceHangupIntent = new Intent();
        voiceHangupIntent.setAction(action);
        sendBroadcast(voiceHangupIntent);
    }

    /**
     * Overwrites a default only with a positive config value. For example, call_timeout 0 keeps 30
     * and 45 replaces it; call_interval is written to ConsOfAudio instead of the field.
     */
    private void setServersTime(VoiceCallEntity ovoCallEntity) {
        // A missing entity or config leaves every default as it was.
        if (ovoCallEntity == null || ovoCallEntity.config == null) {
            return;
        }

        VoiceCallEntity.ConfigDTO config = ovoCallEntity.config;

        if (config != null) {
            if (config.call_timeout > 0) {
                call_timeout = config.call_timeout;

            }
            if (config.call_interval > 0) {
                ConsOfAudio.call_interval = config.call_interval;

            }
            if (config.connect_timeout > 0) {
                connect_timeout = config.connect_timeout;

            }
            if (config.net_tips_time > 0) {
                net_tips_time = config.net_tips_time;

            }
            if (config.net_timeout > 0) {
                net_timeout = config.net_timeout;

            }

            if (config.logic_check_interval > 0) {
                logic_check_interval = config.logic_check_interval;

            }
            if (config.sync_interval > 0) {
                sync_interval = config.sync_interval;

            }
        }


    }

    /**
     * Creates the repository only when none exists, so repeated calls reuse one instance.
     */
    private void initWcAudioRepository() {
        if (mWCAudioChatRepository == null) {
            mWCAudioChatRepository = new WCAudioChatRepository(new WCAudioChatRemoteDataSource(new WCAudioChatApi()));
        }
    }


    /**
     * The microphone and speaker toggles are turned into on/off broadcasts; the actual audio
     * routing happens in whatever receives them.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        int id = compoundButton.getId();
        if (id == R.id.cb_micphone) {
            if (isChecked) {
                sendCustomBroadcast("com.wucai.app.micphone_on");
            } else {
                sendCustomBroadcast("com.wucai.app.micphone_off");
            }
        } else if (id == R.id.cb_speark) {
            if (isChecked) {
                sendCustomBroadcast("com.wucai.app.speark_on");
            } else {
                sendCustomBroadcast("com.wucai.app.speark_off");
            }
        } else if (id == R.id.cb_minisized) {
            showCenterToast("暂不支持收起");
        }

    }

    /**
     * Asks the server whether the play-together entry is enabled. optBoolean returns false for a
     * missing key, so a reply without is_open hides the entry.
     */
    private void isShowPlayTogether(){

        yiQiHaiGameRepository.get_button_status(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject data = new JSONObject(result);
                        // Malformed JSON is caught below and only logged, so the buttons keep
                        // their layout state.
                        boolean is_open = data.optBoolean("is_open");
                        LogUtil.d("is_open:"+data);
                        // With the entry off, the game button is replaced by the minimise
                        // checkbox.
                        if (!is_open) {
                            tv_play_game.setVisibility(View.GONE);
                            cb_minisized.setVisibility(View.VISIBLE);
                        }else {
                            // With the entry on, the list is loaded silently without a dialog.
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
     * Shows a toast centred on screen with the custom layout; the text is set on the inflated view
     * because that view replaces the default one.
     */
    private void showCenterToast(String title) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.view_toast_not_minized, null);

        TextView tv_toast = view.findViewById(R.id.tv_toast);
        tv_toast.setText(title);

        Toast toast = Toast.makeText(this, title, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * Reuses the stored code while it is still valid, otherwise fetches a new one.
     */
    private void GetAuthCode() {
        // The current time is converted to seconds, so the stored AuthCodeTime is treated as an
        // expiry timestamp in seconds.
        long currentTimes = System.currentTimeMillis() / 1000;
        long authCodeTime = SPUtils.getInstance().getLong("AuthCodeTime");
        // A stored expiry later than now means the cached code is still valid and no request is
        // made.
        if (currentTimes < authCodeTime) {
            String authCode = SPUtils.getInstance().getString("AuthCode");
            return;
        }
        yiQiHaiGameRepository.getAuthCode(new DefaultSubscriber<AuthCodeEntity>() {
            @Override
            public void onNext(AuthCodeEntity authCodeEntity) {
                super.onNext(authCodeEntity);
                LogUtil.d("AuthCodeEntity:" + authCodeEntity.toString());
                // The code and its expiry are stored together so the next call can check validity
                // without the network.
                SPUtils.getInstance().put("AuthCode", authCodeEntity.getCode().getCode());
                SPUtils.getInstance().put("AuthCodeTime", authCodeEntity.getCode().getExpire_ts());
            }
        });
    }

    /**
     * show = true shows a loading popup, then the game list dialog on success or a timeout toast
     * on failure; show = false only refreshes gameListEntity.
     */
    private void getGameList(boolean show) {
        // The loading popup is stored so both callbacks can dismiss it.
        if (show) {
            loadingDialog = new XPopup.Builder(this)
                    .asLoading().show();
        }
        yiQiHaiGameRepository.getGameList(new DefaultSubscriber<GameListEntity>() {
            @Override
            public void onNext(GameListEntity gameListEntity) {
                super.onNext(WCVoiceChatActivity.this.gameListEntity);
                if (loadingDialog != null && loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                // The reply is stored in the field, but showGameListDialog builds its dialog from
                // games, which getGameListData fills.
                WCVoiceChatActivity.this.gameListEntity = gameListEntity;
                LogUtil.d("game list:" + WCVoiceChatActivity.this.gameListEntity.toString());
                if (show) {
                    showGameListDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (loadingDialog != null && loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
                // Silent loads fail quietly; only a user-started load shows the timeout toast.
                if (show) {
                    showCenterToast("连接超时，请重试");
                }

            }
        });
    }

    /**
     * Fills games from the cached JSON in ConsOfAudio, falling back to the home banner request
     * when that JSON gives nothing.
     */
    private void getGameListData() {
        // Gson returns null for a null source string, and the size check below treats that the
        // same as an empty list.
        String yiQiHaiBannerData = ConsOfAudio.gameListJson;
        Type type = new TypeToken<List<YiQiHaiBannerModel.Games>>() {
        }.getType();
        Gson gson = AppTools.getGson();
        List<YiQiHaiBannerModel.Games> gamesList = gson.fromJson(yiQiHaiBannerData, type);
        games = gamesList;
        // The fallback is asynchronous, so games stays null or empty until the banner response
        // arrives; a dialog opened before then gets that value.
        if (gamesList == null || gamesList.size() == 0) {
            homeRepository.getYiQiHaiBanner(new DefaultSubscriber<YiQiHaiBannerModel>() {
                @Override
                public void onNext(YiQiHaiBannerModel yiQiHaiBannerModel) {
                    super.onNext(yiQiHaiBannerModel);
                    games = yiQiHaiBannerModel.getGames();
                }
            });
        }
    }

    /**
     * Choosing a game creates a room with the peer, then shows the waiting status view.
     */
    private void showGameListDialog() {

        GameDialog gameDialog = new GameDialog(this, games, new GameDialog.BtnClickListener() {
            @Override
            public void onClick(long gameId) {
                // The peer id comes from ConsOfAudio.other_id, which setPushData fills only on the
                // caller path.
                yiQiHaiGameRepository.createRoom(ConsOfAudio.other_id, gameId, new DefaultSubscriber<CreateRoomEntity>() {
                    @Override
                    public void onNext(CreateRoomEntity createRoomEntity) {
                        super.onNext(createRoomEntity);
                        // game_type is saved here because gameAnswer later needs it to open the
                        // fragment once the peer accepts.
                        game_type = createRoomEntity.getInfo().getGame_type();
                        showGameStatusView(createRoomEntity, null);
                    }
                });
            }
        });
        // The popup is kept in gamePop so that accepting an incoming invite can dismiss it.
        gamePop = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asCustom(gameDialog)
                .show();
    }

    /**
     * Written when this side creates a room and read when the peer's answer opens the game
     * fragment.
     */
    private int game_type;

    /**
     * Adds a new status view centred 205 dp above the bottom of the call layout. entity gives the
     * waiting state with a timeout, entity2 the playing state, and each call adds one more view.
     */
    private void showGameStatusView(CreateRoomEntity entity, GameInviteEntity entity2) {
        gameStatusView = new GameStatusView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = DisplayHelper.dp2px(this, 205);
        vrl_call_ing.addView(gameStatusView, params);
        // When the view's countdown finishes, it animates out and is removed only at the end of
        // the animation, then the field is nulled.
        gameStatusView.setFinishListener(new GameStatusView.countDownFinishListener() {
            @Override
            public void finish() {
                LogUtil.d("gameStatusView.setFinishListener");
                Animation animation = AnimationUtils.loadAnimation(WCVoiceChatActivity.this, R.anim.game_status_view_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        vrl_call_ing.removeView(gameStatusView);
                        gameStatusView = null;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Reads the field at the time the countdown finishes, so it refers to the view
                // that is current then.
                gameStatusView.startAnimation(animation);
            }
        });
        LogUtil.d("entity:" + (entity != null) + " --- " + (entity2 != null));
        // isGaming stays false while waiting, so onClick shows the wait toast instead of a new
        // game list.
        if (entity != null) {
            isGaming = false;
            gameStatusView.setWaitStatus(entity.getInfo().getIcon().getUrl(), entity.getInfo().getName(), entity.getTimeout());
        }
        // An accepted invite shows the game's icon and name in playing mode.
        if (entity2 != null) {
            isGaming = true;
            gameStatusView.setGamingStatus(entity2.getIcon(), entity2.getName());
        }
    }

    /**
     * Shows an invite popup that neither back nor outside touches dismiss, so the user has to
     * refuse or accept.
     */
    @Override
    public void gameInvite(GameInviteEntity entity) {
        LogUtil.d("GameInviteEntity");
        GameInviteDialog gameInviteDialog = new GameInviteDialog(this, entity, new GameInviteDialog.BtnClickListener() {
            @Override
            public void onRefuseClick() {
                // Action 2 reports refusal; the response is ignored.
                yiQiHaiGameRepository.enterRoom(ConsOfAudio.other_id, entity.getMg_id(),  2, new DefaultSubscriber<>());
            }

            @Override
            public void onAcceptClick() {
                // Action 1 accepts. On success the fragment opens for the room the server returns.
                yiQiHaiGameRepository.enterRoom(ConsOfAudio.other_id, entity.getMg_id(), 1, new DefaultSubscriber<EnterRoomEntity>() {
                    @Override
                    public void onNext(EnterRoomEntity enterRoomEntity) {
                        super.onNext(enterRoomEntity);
                        // Any pending status view is removed first, so at most one remains after
                        // the playing-state view is added below.
                        if (gameStatusView != null) {
                            vrl_call_ing.removeView(gameStatusView);
                            gameStatusView = null;
                        }
                        // The game type comes from the invite, because this side never created the
                        // room and game_type is not set.
                        gameFragment = GameFragment.newInstance(true, enterRoomEntity.getRoom_id(), enterRoomEntity.getMg_id(), entity.getGame_type(), false, false);
                        showFragment();
                        if (gamePop != null && gamePop.isShow()) {
                            gamePop.dismiss();
                        }
                        showGameStatusView(null, entity);
                        isGaming = true;

                        LogUtil.d("game EnterRoomEntity:" + enterRoomEntity.getRoom_id());

                    }
                });
            }
        });

        // Kept in invitePop so that gameAnswer can dismiss it.
        invitePop = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(gameInviteDialog)
                .show();

    }

    /**
     * Action 1 means the peer accepted our invite; any other value is treated as a refusal.
     */
    @Override
    public void gameAnswer(GameAnswerEntity entity) {
        LogUtil.d("GameAnswerEntity:" + entity);
        // On acceptance the waiting view switches to playing and the game opens with the game_type
        // saved when the room was created.
        if (entity.getAction() == 1) {
            isGaming = true;
            if (gameStatusView != null) {
                gameStatusView.setGamingStatus();
            }
            if (invitePop != null && invitePop.isShow()) {
                invitePop.dismiss();
            }
            gameFragment = GameFragment.newInstance(true, entity.getRoom_id(), entity.getMg_id(), game_type, false, false);
            showFragment();
        } else {
            Animation animation = AnimationUtils.loadAnimation(WCVoiceChatActivity.this, R.anim.game_status_view_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    vrl_call_ing.removeView(gameStatusView);
                    gameStatusView = null;
                    showCenterToast("对方拒绝了邀请");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (gameStatusView != null) {
                gameStatusView.startAnimation(animation);
            }
        }
    }


    /**
     * Removing the fragment also runs gameOver; the dialog then cannot be cancelled, and only its
     * confirm button closes it.
     */
    @Override
    public void gameLogout(GameLogoutEntity entity) {
        // removeFragment returns at once when no fragment exists, but the dialog below still
        // shows.
        removeFragment();
        gameOverDialog = new ConfirmDialog(this);

        gameOverDialog.setCanceledOnTouchOutside(false);
        gameOverDialog.setCancelable(false);
        gameOverDialog.setTitle("对方已认输，游戏结束！");
        gameOverDialog.setConfirmText("确定");

        gameOverDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {

            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();

            }
        });
        // Confirming only dismisses the dialog; the call screen stays open.
        gameOverDialog.show();
    }

    /**
     * These game callbacks only delegate to the fragment helpers below.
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
     * The fragment is added once and later only shown again, so its game state survives hide and
     * show. hide uses commit(), which throws if state was already saved; show and remove use
     * commitAllowingStateLoss, so they do not throw.
     */
    private void showFragment() {
        if (gameFragment == null) {
            return;
        }

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // The first show adds the fragment to the container; later calls only show it again, so
        // the state kept while it was hidden comes back.
        if (!gameFragment.isAdded()) {
            trans.add(R.id.game_frag_container, gameFragment).commitAllowingStateLoss();// Fragment的显示
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        } else {
            trans.show(gameFragment).commitAllowingStateLoss();
            LogUtil.d("frag hide ------");
        }
    }

    /**
     * Hides without detaching, so showFragment can bring the same game back from the play button.
     */
    private void hideFragment() {
        if (gameFragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction().hide(gameFragment).commit();
    }

    /**
     * Unlike hide, removal drops the fragment. The field is nulled so the next game builds a new
     * fragment, and gameOver animates the status view away.
     */
    private void removeFragment() {
        if (gameFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        gameFragment = null;
        gameOver();
    }

    /**
     * Marks the game as over at once, while the status view leaves only when its exit animation
     * ends.
     */
    private void gameOver() {
        isGaming = false;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.game_status_view_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                vrl_call_ing.removeView(gameStatusView);
                gameStatusView = null;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Without a status view there is nothing to animate, and isGaming is still cleared.
        if (gameStatusView != null) {
            gameStatusView.startAnimation(animation);
        }
    }

    @Override
    public void videoGameFragFinish(){

    }


    /**
     * Runs only on the callee side: shows the ended text and closes after 800 ms through code 7,
     * which does not release WCMediaPlayer.
     */
    private void otherTimeOut() {
        //对方超时，接收方显示通话已结束后关闭页面

        if (!isSender && tv_desc != null) {
            tv_desc.setText("通话已结束");

            // Code 7 only finishes the activity.
            sendDelayMsgByHandler(7, 800);
        }

    }



    /**
     * INVISIBLE keeps the flipper's space in the layout, unlike the GONE used by
     * changeDisplayStatus, so the text below does not move.
     */
    private void hideViewFlipper() {

        if (vf != null) {
            vf.stopFlipping();
            vf.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hang-up and the game button are the only views wired to this listener in onCreate.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The hang-up broadcast goes out before finish, and the ring player is released later in
        // onDestroy.
        if (id == R.id.iv_sender_off) {
            //主动挂断通话
            stopMusicAndViewFlipper();
            sendCustomBroadcast("OVO_VOICE_HANGUP");
            finish();
        } else if (id == R.id.tv_play_game) {
            if (isGaming) {
                showFragment();
            } else if (gameStatusView != null && !isGaming) {
                showCenterToast("正在等待对方接受邀请");
            } else {
                showGameListDialog();
            }
        }
    }

    /**
     * Stops the dialing animation and the vibrator only; the ring player is handled by
     * stopRinging.
     */
    private void stopMusicAndViewFlipper() {
        hideViewFlipper();
        closeVibrator();
    }

    /**
     * The action "gold_not_enough" is not the "com.wucai.app.gold_not_enough" action this
     * activity's receiver listens for, so the receiver does not handle it.
     */
    private void sendGoldBroadcast() {
        Intent intent = new Intent();
        intent.setAction("gold_not_enough");
        sendBroadcast(intent);
    }

    /**
     * Unregistering an unknown receiver throws, so the receiver is nulled after the first
     * unregister and a second call does nothing.
     */
    private void destoryRegistedReceiver() {
        if (customAudioBroadCastReceiver != null) {
            unregisterReceiver(customAudioBroadCastReceiver);
            customAudioBroadCastReceiver = null;

        }
    }

    /**
     * Created on demand by registCustomAudioBroadcast and nulled by destoryRegistedReceiver.
     */
    CustomAudioBroadCastReceiver customAudioBroadCastReceiver;

    /**
     * Cleanup runs before super.onDestroy: sound and vibration stop, the overlay dialog is
     * dismissed, and the broadcast and EventBus registrations are removed.
     */
    @Override
    protected void onDestroy() {

        stopRinging();
        closeVibrator();
        // Dismissing the dialog here keeps its window from outliving the activity.
        if (overlayDialog != null) {
            overlayDialog.dismiss();
            overlayDialog = null;
        }

        // After this, any call broadcasts that are still arriving no longer reach this destroyed
        // screen.
        destoryRegistedReceiver();

        EventBus.unregister(this);

        super.onDestroy();
    }

    /**
     * The exchange rule text comes from ConsOfAudio.exchange_rule; confirming closes the dialog
     * and then starts the exchange request.
     */
    private void showExchangeDialog(){

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("恩爱币兑换时长");
        confirmDialog.setMessage(ConsOfAudio.exchange_rule
        );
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
     * On success the low-balance tip is hidden. Errors other than BizException are only logged.
     */
    private void exchangeTime(){
        homeRepository.getExchangeTime(new DefaultSubscriber<String>() {

            @Override
            public void onNext(String o) {
                super.onNext(o);
                showCenterToast("兑换成功");
                tv_abnormal_tips.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                LogUtil.d("exchangeTime:"+e.getMessage());
                // Only BizException carries the error data read below.
                if (!(e instanceof BizException)) {
                    return;
                }
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                String message = errorBean.getMessage();
                // Code 663604 with a non-empty message leads to the top-up dialog.
                if (errorBean.getCode() == 663604) {
                    if (!TextUtils.isEmpty(message)) {
                        String msg = null;
                        // The dialog appears only if the message parses as JSON. A plain-text
                        // message throws, is caught below and shows nothing.
                        try {
                            msg = new JSONObject(message).optString("content");
                            showEnAiBiNotEnoughDialog();
                        } catch (JSONException jsonException) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }


    /**
     * Confirming opens the coin recharge dialog, and a successful payment only shows a toast; the
     * exchange is not retried automatically.
     */
    public void showEnAiBiNotEnoughDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("您的恩爱币不足，是否前往充值？"
        );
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
                RechargeCoinDialog.showDialog(WCVoiceChatActivity.this, new RechargeCoinDialog.PayCoinListener() {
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
     * Hides the low-balance tip when an exchange succeeds elsewhere, the same result exchangeTime
     * gives on success.
     */
    @Override
    public void exchangeSuccess() {

        tv_abnormal_tips.setVisibility(View.GONE);

    }


}
