/*
 * Shows the game screen that sits over a voice or video call between two users. It has small
 * windows for each side's video, an answer entry for guessing games, and banners for recharge,
 * network and violation notices. Arguments set the mode, room, game type and which cameras start
 * off; camera status events then keep those flags current, and the flags decide whether the shared
 * texture views in ConsOfAudio get attached or detached. Becoming visible attaches the views;
 * Back, exit-and-concede and gameLogout detach them and post GameEvent calls for the host. A
 * balance tip can open an exchange dialog, and a coin shortage leads on to a recharge dialog.
 */
package com.ixvirio.app.presentation.home.yiqihai.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.SPUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.event.ExchangeEvent;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;
import com.ixvirio.app.presentation.home.yiqihai.dialog.WarningDialog;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.AuthCodeEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;
import com.ixvirio.app.presentation.home.yiqihai.event.GameEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.GameViolationsEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.VideoStatusEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.VideoTipsEvent;
import com.ixvirio.app.presentation.home.yiqihai.event.VoiceTipsEvent;
import com.ixvirio.app.presentation.home.yiqihai.game.AppConfig;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameApi;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRemoteDataSource;
import com.ixvirio.app.presentation.home.yiqihai.repository.YiQiHaiGameRepository;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqihai.utils.MarqueeView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events arrive through the listed interfaces once onViewCreated has registered this fragment with
 * EventBus; every handler acts on views and flags held in these fields.
 */
public class GameFragment extends BaseGameFragment
        implements VideoStatusEvent, GameEvent,
        VoiceTipsEvent, VideoTipsEvent, GameViolationsEvent, ExchangeEvent {

    /**
     * Serves only the time exchange request in exchangeTime, and is built in onViewCreated, so an
     * exchange cannot start before the view exists.
     */
    private HomeRepository homeRepository;
    private boolean isVoice;
    /**
     * Hosts for the shared texture views: onVisibleToUserChanged adds the views into them and the
     * exit paths remove them.
     */
    private MoveFrameLayout mfl_my;
    private MoveFrameLayout mfl_other;
    /**
     * True when the other side's camera is off. The blur layer is then shown instead of attaching
     * the other texture view, and the flag-based exit paths skip removing it. It starts from the
     * arguments and later follows otherVideoStatus.
     */
    private boolean isCloseOtherVideo = false;
    /**
     * True when the local camera is off. The camera-closed label then replaces the local texture
     * view, and the flag-based exit paths skip removing it. It starts from the arguments and later
     * follows myVideoStatus.
     */
    private boolean isCloseMyVideo = false;
    private RelativeLayout rl_parent;
    private RelativeLayout layout_title;
    private long mgId;
    private ImageButton iv_enterAnswer;

    private boolean isIn;
    private String roomId;
    private String mKeyWord;
    private int gameType;
    private String authCode;
    private String myUID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Arguments are expected from newInstance; an instance built any other way has a null
        // bundle, and the first read would throw. Keys that are missing fall back to false, null
        // or zero.
        Bundle arguments = getArguments();
        isVoice = arguments.getBoolean("isVoice");
        roomId = arguments.getString("roomId");
        mgId = arguments.getLong("mgId");
        gameType = arguments.getInt("gameType");
        isCloseOtherVideo = arguments.getBoolean("isCloseOtherVideo");
        isCloseMyVideo = arguments.getBoolean("isCloseMyVideo");
    }

    private View parentView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle outState) {
        // Inflating without a parent means the root's layout_ attributes are not applied. The view
        // is kept so addGameView can find the game container later.
        parentView = inflater.inflate(R.layout.fragment_game, null);
        return parentView;
    }

    private View rl_gaussian_blur;
    private View tv_my_camera_close;
    private MarqueeView tv_top_tips_2;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.register(this);
        homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));

        StatusBarHelper.setStatusBarLightMode(getActivity());
        // Has to exist before GetAuthCode is called at the end of this method, and before the exit
        // dialog's room logout can run.
        repository = new YiQiHaiGameRepository(new YiQiHaiGameRemoteDataSource(new YiQiHaiGameApi()));

        rl_parent = view.findViewById(R.id.rl_parent);
        layout_title = view.findViewById(R.id.layout_title);
        mfl_other = view.findViewById(R.id.mfl_other);
        mfl_my = view.findViewById(R.id.mfl_my);
        iv_enterAnswer = view.findViewById(R.id.iv_enterAnswer);
        rl_gaussian_blur = view.findViewById(R.id.rl_gaussian_blur);
        tv_my_camera_close = view.findViewById(R.id.tv_my_camera_close);
        tv_top_tips_2 = view.findViewById(R.id.tv_top_tips_2);

        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_action = view.findViewById(R.id.tv_action);
        ImageView iv_gameBack = view.findViewById(R.id.iv_gameBack);
        ImageView iv_gameClose = view.findViewById(R.id.iv_gameClose);
        CheckBox cb_action = view.findViewById(R.id.cb_action);
        ImageView iv_gaussian_blur = view.findViewById(R.id.iv_gaussian_blur);

        ll_voice_recharge = view.findViewById(R.id.ll_voice_recharge);
        tv_voice_recharge_tip = view.findViewById(R.id.tv_voice_recharge_tip);
        ll_voice_network_bad = view.findViewById(R.id.ll_voice_network_bad);
        tv_voice_network_bad = view.findViewById(R.id.tv_voice_network_bad);
        TextView tv_voice_go_recharge = view.findViewById(R.id.tv_voice_go_recharge);
        tv_voice_go_recharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv_abnormal_tips = view.findViewById(R.id.tv_abnormal_tips);

        tv_voice_go_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Voice mode has no video windows to toggle, so the checkbox is hidden and the status text
        // reads as a call instead of a video.
        if (isVoice) {
            cb_action.setVisibility(View.GONE);
            tv_action.setText("通话中...");
        } else {
            tv_action.setText("视频中...");
        }

        tv_name.setText(ConsOfAudio.nick_name);

        // Circle-cropped avatar loaded from ConsOfAudio, with both the source and the transformed
        // image cached on disk.
        GlideApp.with(getActivity())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(ConsOfAudio.avar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_head);

        // Back only hides the fragment; it does not leave the room. The views are detached whenever
        // this fragment holds them, so a later re-attach finds them without a parent.
        iv_gameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only video mode attaches texture views. Checking each parent, instead of the
                // camera flags, detaches exactly what is attached, even if a status event changed
                // a flag after the views were added.
                if (!isVoice) {
                    LogUtil.d("isCloseOtherVideo:" + isCloseOtherVideo + " --- isCloseMyVideo:" + isCloseMyVideo);
                    if (ConsOfAudio.otherTextureView.getParent() == mfl_other) {
                        mfl_other.removeView(ConsOfAudio.otherTextureView);
                    }
                    if (ConsOfAudio.myTextureView.getParent() == mfl_my) {
                        mfl_my.removeView(ConsOfAudio.myTextureView);
                    }
                }
                // Posted on the main thread to GameEvent listeners so the host can hide this
                // fragment while the call room stays open.
                EventBus.postMain(GameEvent.class).hideFrag();
            }
        });

        iv_gameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by touch or by the back key, so the user must
                // choose: the confirm button keeps playing and the cancel button exits and
                // concedes.
                final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle("是否退出");
                dialog.setMessage("退出游戏您将输掉这一局");
                dialog.setConfirmText("继续游戏");
                dialog.setCancelText("退出认输");
                dialog.hasCancelButton();
                dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
                dialog.setCancelTextColor(Color.parseColor("#F95051"));
                dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        // Only a captain sends the end notice. getLatestMgCommonPlayerCaptainState
                        // returns false, so this step is not taken.
                        if (getLatestMgCommonPlayerCaptainState()) {
                            // 队长，退出认输
                            notifyAppCommonSelfEnd();
                        }
                        // The logout result is not awaited, so the views are detached and the
                        // fragment removed right away, whatever the request does.
                        repository.logoutRoom(new DefaultSubscriber());
                        LogUtil.d("isCloseOtherVideo:" + isCloseOtherVideo + " --- isCloseMyVideo:" + isCloseMyVideo);
                        // Removal here follows the camera flags, not the views' parents as Back
                        // does.
                        if (!isCloseOtherVideo) {
                            mfl_other.removeView(ConsOfAudio.otherTextureView);
                        }
                        if (!isCloseMyVideo) {
                            mfl_my.removeView(ConsOfAudio.myTextureView);
                        }
                        EventBus.postMain(GameEvent.class).removeFrag();
                    }
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        cb_action.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // INVISIBLE rather than GONE keeps both windows' layout space while they are
                // hidden.
                if (isChecked) {
                    mfl_my.setVisibility(View.VISIBLE);
                    mfl_other.setVisibility(View.VISIBLE);
                } else {
                    mfl_my.setVisibility(View.INVISIBLE);
                    mfl_other.setVisibility(View.INVISIBLE);
                }
            }
        });

        LogUtil.d("gameType:" + gameType);
        // Only game type 1 makes the answer button visible; the click listener below is set in
        // every case.
        if (gameType == 1) {
            iv_enterAnswer.setVisibility(View.VISIBLE);
        }
        iv_enterAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog answerDialog = new ConfirmDialog(getActivity());
                answerDialog.setTitle("输入答案");
                answerDialog.setShowEditText(true);
                answerDialog.setEtHint("输入答案");
                answerDialog.hasCancelButton();
                answerDialog.setCancelText("取消");
                answerDialog.setCancelTextColor(Color.parseColor("#007AFF"));
                answerDialog.setConfirmText("发送");
                answerDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
                answerDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Dismissal comes first, then whatever text the field holds is passed on
                        // unchanged as the guess.
                        dialog.dismiss();
                        String etContent = answerDialog.getEtContent();
                        notifyAppCommonSelfTextHit(etContent);
                    }
                });
                // The keyboard is requested in onShow so that the dialog is on screen when it is
                // asked for.
                answerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        answerDialog.showKeyboard();
                    }
                });

                answerDialog.show();

                //拿到Dialog的window焦点
                answerDialog.getCurrentFocus();
            }
        });

        //4.4以上，状态栏占位布局的高度设为状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View myStatusBarView = view.findViewById(R.id.myStatusBarView);
            //动态的设置占位布局的高度
            ViewGroup.LayoutParams params = myStatusBarView.getLayoutParams();
            // When the system has no status bar dimension, the height is 0 and the placeholder
            // collapses.
            params.height = getStatusBarHeight(getActivity());
            myStatusBarView.setLayoutParams(params);
        }

        // Started last, once repository exists. It may finish at once from the cache or later from
        // the network.
        GetAuthCode();
        // Blurred avatar of the couple account, sized to the same 88 by 116 dp as the video
        // windows.
        Glide.with(this)
                .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 40)))
                .placeholder(R.drawable.avatar_loading)
                .error(R.drawable.avatar_loading)
                .override(DisplayHelper.dp2px(getActivity(), 88), DisplayHelper.dp2px(getActivity(), 116))
                .into(iv_gaussian_blur);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.d("visibleToUser:" + isVisibleToUser + " --- isVoice:" + isVoice);
            if (isVoice) {
                // Voice mode removes both video windows from the layout altogether.
                mfl_other.setVisibility(View.GONE);
                mfl_my.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams textureParams = new RelativeLayout.LayoutParams(DisplayHelper.dp2px(getActivity(), 88), DisplayHelper.dp2px(getActivity(), 116));
                LogUtil.d("isCloseOtherVideo:" + isCloseOtherVideo + " --- isCloseMyVideo:" + isCloseMyVideo);
                if (isCloseOtherVideo) {
                    rl_gaussian_blur.setVisibility(View.VISIBLE);
                } else {
                    rl_gaussian_blur.setVisibility(View.INVISIBLE);
                    mfl_other.addView(ConsOfAudio.otherTextureView, textureParams);
                }
                if (isCloseMyVideo) {
                    tv_my_camera_close.setVisibility(View.VISIBLE);
                } else {
                    tv_my_camera_close.setVisibility(View.INVISIBLE);
                    mfl_my.addView(ConsOfAudio.myTextureView, textureParams);
                }
            }
        }
    }

    /**
     * Keys here must match those read in onAttach. The two camera flags give the starting state
     * before any status event arrives.
     */
    public static GameFragment newInstance(boolean isVoice, String roomId, long mgId, int gameType, boolean isCloseOtherVideo, boolean isCloseMyVideo) {
        GameFragment instance = new GameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVoice", isVoice);
        bundle.putString("roomId", roomId);
        bundle.putLong("mgId",mgId);
        bundle.putInt("gameType", gameType);
        bundle.putBoolean("isCloseOtherVideo", isCloseOtherVideo);
        bundle.putBoolean("isCloseMyVideo", isCloseMyVideo);
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Built in onViewCreated; it serves the auth code request and the room logout.
     */
    private YiQiHaiGameRepository repository;
    private void GetAuthCode() {
        // Time is in seconds, so the stored expiry is compared as epoch seconds. For example, with
        // now at 1700 and a stored expiry of 1800, the cached code is used; with 1600 stored, a
        // fresh code is requested. Only onNext calls initGameSDK, so a failed request leaves the
        // game setup unstarted.
        long currentTime = System.currentTimeMillis() / 1000L;
        long code_expire_ts = SPUtils.getInstance().getLong("AuthCodeTime");
        if (currentTime < code_expire_ts) {
            authCode = SPUtils.getInstance().getString("AuthCode");
            initGameSDK();
        } else {
            repository.getAuthCode(new DefaultSubscriber<AuthCodeEntity>() {
                @Override
                public void onNext(AuthCodeEntity authCodeEntity) {
                    super.onNext(authCodeEntity);
                    LogUtil.d("AuthCodeEntity:" + authCodeEntity.toString());
                    authCode = authCodeEntity.getCode().getCode();
                    // Code and expiry are both saved before initGameSDK, so a later fragment
                    // created before the expiry reuses them without a request.
                    SPUtils.getInstance().put("AuthCode", authCode);
                    SPUtils.getInstance().put("AuthCodeTime", authCodeEntity.getCode().getExpire_ts());
                    initGameSDK();
                }
            });
        }
    }

    private void initGameSDK() {
        LogUtil.d("retCode AppConfig.APP_KEY:" + AppConfig.APP_KEY+ " --- AppConfig.APP_ID:" + AppConfig.APP_ID);
    }

    private void addGameView(View gameView) {
        // Looks the container up on each call through parentView, so createView must have run
        // first.
        FrameLayout gameContainer = parentView.findViewById(R.id.game_container);
        gameContainer.addView(gameView);
    }

    // 本人进入的参数
    private void notifyAppCommonSelfIn(boolean isIn, int seatIndex) {
        try {
            // Holds the join state: whether the player is in, the seat index, a flag marking the
            // seat as randomly picked, and team 1. Any exception from put is caught and printed,
            // so callers never see it.
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.put("isIn", isIn);
            jsPlayer.put("seatIndex", seatIndex);
            jsPlayer.put("isSeatRandom", true);         // seatIndex是否为随机生成
            jsPlayer.put("teamId", 1);   //指定加入哪个队

            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMG(Activity activity, String userID, String roomID, String code, long mgID, String language) {
    }

    private boolean getLatestMgCommonPlayerCaptainState( ) {
        return false;
    }

    // 本人准备的参数
    private void notifyAppCommonSelfReady(boolean isReady) {
        try {
            // Holds only the ready flag; errors are printed, not thrown.
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.put("isReady", isReady);

            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Together with isCanStart, gates the handler: while settling, the handler keeps retrying.
     */
    private boolean isSettling = false;

    // 本人选队长的参数
    private void notifyAppCommonSelfCaptain(String uid) {
        try {
            // Holds the uid chosen as captain; errors are printed, not thrown.
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.put("curCaptainUID", uid);

            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 本人踢人的参数
    private void notifyAppCommonSelfKick(String uid) {
        try {
            // Holds the uid of the player to kick; errors are printed, not thrown.
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.put("kickedUID", uid);
            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 本人点击结束游戏
    private void notifyAppCommonSelfEnd() {
        try {
            // The end notice carries no fields, so the object stays empty.
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 本人发送猜词的参数
    private void notifyAppCommonSelfTextHit(String keyWord) {
        try {
            // Marks the guess as a hit and also builds a chat line by prefixing the keyword; for
            // example, the keyword "apple" gives the text "我猜这是：apple".
            JSONObject jsPlayer = new JSONObject();
            jsPlayer.put("isHit", true);
            jsPlayer.put("keyWord", keyWord);
            jsPlayer.put("text", "我猜这是：" + keyWord);

            jsPlayer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 自己的游戏角色状态改变(如：死亡)
    private void notifyAppCommonSelfPlaying(boolean isPlaying) {
    }

    // 未结算且可开始时，队长通知游戏中；否则每500ms重试
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 0 is handled. For example, with isSettling false and isCanStart true
            // the gate passes; any other pair reposts 0 after 500 ms. Passing the gate without
            // being captain posts nothing more, so the loop ends there. The Handler is built at
            // field setup, so it uses the looper of the thread that created the fragment.
            if (msg.what == 0) {
                LogUtil.d("onPlayerStateChange isCanStart:" + isCanStart + " --- isSettling:" + isSettling);
                if (!(!isSettling && isCanStart)) {
                    myHandler.sendEmptyMessageDelayed(0, 500);
                    return false;
                }

                if (getLatestMgCommonPlayerCaptainState()) {
                    notifyAppCommonSelfPlaying(true);

                    // Drops any pending message 0 so that no further retry follows the playing
                    // notice.
                    if (myHandler.hasMessages(0)) {
                        myHandler.removeMessages(0);
                    }

                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Starts false, so the handler keeps retrying until it is set.
     */
    private boolean isCanStart = false;

    public int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void myVideoStatus(boolean isShow) {
        // isShow false means the local camera is off. Only the flag changes; the views are touched
        // at the next visibility change or exit.
        if (isShow) {
            isCloseMyVideo = false;
        } else {
            isCloseMyVideo = true;
        }
    }

    @Override
    public void otherVideoStatus(boolean isShow) {
        // isShow false means the other side's camera is off. As with the local flag, only the flag
        // changes here.
        if (isShow) {
            isCloseOtherVideo = false;
        } else {
            isCloseOtherVideo = true;
        }
    }

    @Override
    public void videoGameFragFinish() {

    }

    @Override
    public void showFrag() {

    }

    @Override
    public void hideFrag() {

    }

    @Override
    public void removeFrag() {

    }

    @Override
    public void gameLogout(GameLogoutEntity gameLogoutEntity) {
        LogUtil.d("Frag先");
        // Detaches by flag, like the exit dialog, then posts videoGameFragFinish so the host can
        // finish the game screen.
        if (!isCloseOtherVideo) {
            mfl_other.removeView(ConsOfAudio.otherTextureView);
        }
        if (!isCloseMyVideo) {
            mfl_my.removeView(ConsOfAudio.myTextureView);
        }
        EventBus.postMain(GameEvent.class).videoGameFragFinish();
    }

    @Override
    public void gameInvite(GameInviteEntity gameInviteEntity) {

    }

    @Override
    public void gameAnswer(GameAnswerEntity value) {

    }

    private LinearLayoutCompat ll_voice_recharge;
    private TextView tv_voice_recharge_tip;
    private LinearLayoutCompat ll_voice_network_bad;
    private TextView tv_voice_network_bad;

    @Override
    public void voiceRechargeTips(String msg) {
        // An empty or null message hides the recharge banner; otherwise the banner is shown with
        // the text.
        if (TextUtils.isEmpty(msg)) {
            ll_voice_recharge.setVisibility(View.GONE);
            return;
        }
        whenRechargeTips(msg);
    }

    private void whenRechargeTips(String msg) {
        if (null != ll_voice_recharge) {
            ll_voice_recharge.setVisibility(View.VISIBLE);
        }
        if (null != tv_voice_recharge_tip) {
            tv_voice_recharge_tip.setText(msg);
        }
    }

    @Override
    public void voiceNetTips(String msg) {
        // An empty or null message hides only the network banner. A non-empty one goes to
        // whenNetworkBadTips.
        if (TextUtils.isEmpty(msg)) {
            ll_voice_network_bad.setVisibility(View.GONE);
            return;
        }
        whenNetworkBadTips(msg);
    }

    private void whenNetworkBadTips(String msg) {
        // A network notice takes priority: showing it also hides the recharge banner.
        if (null != ll_voice_recharge) {
            ll_voice_recharge.setVisibility(View.GONE);
        }
        if (null != ll_voice_network_bad) {
            ll_voice_network_bad.setVisibility(View.VISIBLE);
        }
        if (null != tv_voice_network_bad) {
            tv_voice_network_bad.setText(msg);
        }
    }

    @Override
    public void videoRechargeTips(int time) {
        // The time is shown as minutes in the sentence built by showRechargeTip.
        showRechargeTip(time);
    }

    private TextView tv_abnormal_tips;

    @Override
    public void videoNetTips(String msg) {
        setAbnormalTips(msg);
    }

    /**
     * Shares tv_abnormal_tips with the recharge tip. Plain text here replaces the clickable
     * sentence, and the color is reset to white on each call.
     */
    private void setAbnormalTips(String msg) {
        if (null != tv_abnormal_tips) {
            if (tv_abnormal_tips.getVisibility() != View.VISIBLE) {
                tv_abnormal_tips.setVisibility(View.VISIBLE);
            }
            tv_abnormal_tips.setTextColor(getResources().getColor(R.color.white));
            tv_abnormal_tips.setText(msg);
        }
    }

    private void showRechargeTip(int time) {
        // Unlike setAbnormalTips, this path does not check for a null view, so it relies on
        // onViewCreated having found it.
        if (tv_abnormal_tips.getVisibility() != View.VISIBLE) {
            tv_abnormal_tips.setVisibility(View.VISIBLE);
        }
        // For example, with time 5 the sentence is 19 characters and "立即" starts at index 15, so
        // every span below covers the last four characters.
        String content = "当前余额只够与对方视频" + time +"分钟，立即兑换";

        SpannableString spanableInfo = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#007AFF"));
        // Replaces the span's draw state so that the text is painted blue with no underline.
        UnderlineSpan spanCheck = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#007AFF"));
                ds.setUnderlineText(false);	//去除下划线
            }
        };

        // Clicking the tail of the sentence opens the exchange dialog. It only gets clicks because
        // LinkMovementMethod is set on the view below.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if(view instanceof TextView){
                    ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));   //设置点击后的颜色为透明，否则会一直出现高亮
                }
                showExchangeDialog();
            }
        },content.indexOf("立即"),spanableInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(span,content.indexOf("立即"),spanableInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(spanCheck,content.indexOf("立即"),spanableInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_abnormal_tips.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        tv_abnormal_tips.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        tv_abnormal_tips.setText(spanableInfo);

    }

    /**
     * Kept so that showWarningDialog can skip while a warning is already showing, and so the
     * dialog's own button can dismiss it.
     */
    private BasePopupView mWarningDialog;

    @Override
    public void onVideoAudioVoiceIllegal(AudioVoiceIllegalEntity entity) {
        // Locking on this fragment keeps this handler and onAudioVoiceIllegal from interleaving
        // the isShow check and the show.
        synchronized (this) {
            if (entity.content != null && !"".equals(entity.content)) {
                showWarningDialog(entity);

                // The video variant also fills the top marquee and sets its speed; an empty or
                // null content skips both.
                tv_top_tips_2.setContent(entity.tips_for_and);
                tv_top_tips_2.setTextSpeed(1.3f);
            }
        }
    }

    @Override
    public void videoTopYipsDismiss() {
        // Hides the marquee and stops its scrolling.
        tv_top_tips_2.setVisibility(View.GONE);
        tv_top_tips_2.stopRoll();
    }

    private void showWarningDialog(AudioVoiceIllegalEntity entity) {
        // At most one warning is on screen from this path: a call while one is showing is dropped,
        // not queued, so its entity is never shown.
        if (mWarningDialog != null && mWarningDialog.isShow()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        mWarningDialog = builder.asCustom(new WarningDialog(getActivity(), entity, "我知道了", new WarningDialog.ClickListener() {
            @Override
            public void click() {
                // 关闭弹框回调
                mWarningDialog.dismiss();
            }
        })).show();
    }

    @Override
    public void onAudioVoiceIllegal(AudioVoiceIllegalEntity entity) {
        synchronized (this) {
            // The audio variant also checks the entity for null before reading its content.
            if (entity != null && entity.content != null && !"".equals(entity.content)) {
                showWarningDialog(entity);
            }
        }
    }

    private void showExchangeDialog() {

        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("恩爱币兑换时长");
        // The message is the exchange rule text held in ConsOfAudio.
        dialog.setMessage(ConsOfAudio.exchange_rule);
        dialog.hasCancelButton();
        dialog.setCancelText("取消");
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmText("确定兑换");
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Runs after dismissal; the tip is only hidden once the request succeeds.
                exchangeTime();
            }
        });
        dialog.show();
    }

    private void exchangeTime() {
        homeRepository.getExchangeTime(new DefaultSubscriber<String>() {

            @Override
            public void onNext(String o) {
                super.onNext(o);
                // A successful exchange hides the balance tip.
                TipsToastTools.showToast("兑换成功");
                tv_abnormal_tips.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("exchangeTime:" + e.getMessage());
                // Only the matched error code leads to the coin dialog, and an empty message
                // returns without it. The message is parsed as JSON first, but the dialog shown
                // uses its own fixed text.
                BizException ex = (BizException) e;
                BizErrorData errorBean = ex.getErrorBean();
                if (errorBean.getCode() == 663604) {
                    String content = errorBean.getMessage();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String contents = jsonObject.optString("content");
                        showEnAiBiNotEnoughDialog();

                    } catch (JSONException jsonException) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void showEnAiBiNotEnoughDialog() {

        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("您的恩爱币不足，是否前往充值？");
        dialog.hasCancelButton();
        dialog.setCancelText("关闭");
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmText("充值");
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Confirming opens RechargeCoinDialog over the current activity.
                RechargeCoinDialog.showDialog(getActivity(), new RechargeCoinDialog.PayCoinListener() {
                        @Override
                        public void payCancel() {
                        }

                        @Override
                        public void payFail() {
                        }

                        @Override
                        public void paySuccess() {
                        }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void exchangeSuccess() {
        // Hides the tip when ExchangeEvent reports an exchange made elsewhere, matching the direct
        // success path in exchangeTime.
        tv_abnormal_tips.setVisibility(View.GONE);
    }
}
