/*
 * Runs the screen for a timed quiz round that a user plays alone or with a partner. The activity
 * is the view for MillionCoupleAnswerPresenter: the presenter calls the show_, update_ and close_
 * methods, and these switch between four ViewStub sections (10-minute wait, 5-second countdown,
 * answer-publish countdown, prize summary) and a set of popups (answer card, rocket animation,
 * late, failed, timeout and success dialogs). onCreate attaches the view, a socket-push receiver
 * and the EventBus, and onDestroy undoes all three. Resume, refresh, network and socket events all
 * call syncMillcpV1Activity, so the presenter's sync result decides which section is shown.
 * Leaving is requested through leave() and finished by leave_success(), which closes every popup
 * before finish().
 */
package com.ixvirio.app.presentation.million.view.activity;

import android.app.Dialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.ScreenCaptureCallback;
import com.mask.mediaprojection.utils.MediaProjectionHelper;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.NetWorkChangedEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.event.XTcpStatusChangedEvent;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.million.MillionMediaPlayer;
import com.ixvirio.app.presentation.million.presenter.MillionCoupleAnswerPresenter;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivitySyncEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivityWindEntity;
import com.ixvirio.app.presentation.million.view.MillionCoupleAnswerView;
import com.ixvirio.app.presentation.million.view.dialog.CardDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleChallengeFailedDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleLateDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleLoverLateDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleTimeoutDialog;
import com.ixvirio.app.presentation.million.view.dialog.RocketDialog;
import com.ixvirio.app.presentation.million.view.dialog.SuccessDialog;
import com.ixvirio.app.presentation.million.view.event.MillcpEvent;
import com.ixvirio.app.presentation.million.view.event.MillcpRebirthCardEvent;
import com.ixvirio.app.utils.NotificationHelper;
import com.ixvirio.app.utils.SyncTimestampUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Besides the presenter's view contract, the class implements four event interfaces; onCreate
 * registers the instance with EventBus and onDestroy unregisters it, so the Millcp, rebirth-card,
 * network and socket-status callbacks further down can only arrive between those two points.
 */
public class MillionAnswerActivity extends LoveTitleBarActivity
        implements MillionCoupleAnswerView, MillcpEvent, MillcpRebirthCardEvent, NetWorkChangedEvent, XTcpStatusChangedEvent {

    /**
     * One presenter per activity instance. setView(this) in onCreate and setView(null) in
     * onDestroy and leave_success bracket the time it is attached to this view. The same object
     * also serves as the lock in show_rocket_animation_before_answer_view.
     */
    private MillionCoupleAnswerPresenter millionCoupleAnswerPresenter = new MillionCoupleAnswerPresenter();

    /**
     * Container of the assistant tip list. The rocket, success and prize views set it to INVISIBLE
     * rather than GONE, so it keeps its space in the layout while hidden.
     */
    private View ll_assistant;

    private RecyclerView rv_assistant_tip;

    private ImageView iv_chat;
    private TextView tv_invite_join_invite;
    private TextView tv_invite_join_entered;
    private TextView tv_10_minute_countdown;
    private TextView tv_10_minute_countdown_tip;
    private View ll_10_minute_countdown_avatar;
    private View ll_10_minute_countdown_immediately;
    /**
     * Built over assistant_list in initView. set_bottom_assistant_content appends to that list and
     * then calls notifyDataSetChanged on this adapter, so the list must only be changed through
     * that method.
     */
    private BaseRecyclerAdapter adapter_assistant_tip;

    private TextView tv_5_second_countdown;

    private TextView tv_publish_5_second_countdown;
    private TextView tv_million_user_total;

    private TextView tv_rebirth_card_number;

    private TextView tv_lover_numbers;
    private TextView tv_money_show;
    private View ll_million_money;
    private TextView tv_million_start_date;
    private TextView tv_million_start_date_none;
    private TextView tv_million_bonus;

    private ImageView iv_avatar, iv_lover_avatar;

    /**
     * Length of the invite cooldown in ticks. reset_invite_join_countdown restores
     * invite_join_count to this value.
     */
    private final int const_invite_join_countdown = 60;

    /**
     * Decremented once per update_invite_join_countdown_view call while an invite is pending.
     * Starting from 60, the 60th tick reaches 0 and the invite button is reset.
     */
    private int invite_join_count = const_invite_join_countdown;

    /**
     * True from a tap on the invite button until reset_invite_join_countdown. While it is false,
     * countdown ticks leave the counter and the button text alone.
     */
    private boolean invite_join_is_send = false;

    /**
     * Tip lines shown in the assistant list, each stored with the assistant label already
     * prepended. Duplicate strings are never added twice.
     */
    private ArrayList<String> assistant_list = new ArrayList<>();

    /**
     * Stubs for the four screen sections. Views inside a stub are looked up only after its
     * visibility has been set to VISIBLE, because a ViewStub inflates its layout on first becoming
     * visible; before that, findViewById for those IDs finds nothing.
     */
    private ViewStub vs_activity_million_answer_10_minutes;
    private ViewStub vs_activity_million_answer_5_seconds;
    private ViewStub vs_activity_million_answer_publish_5_seconds;
    private ViewStub vs_activity_million_answer_money_show;

    private View rootView;

    /**
     * Set in onResume and cleared in onPause. It gates the countdown music and the unread-chat
     * icon so neither changes while the screen is in the background.
     */
    private boolean isVisible;

    /**
     * Kept so that the success dialog's own accept callback can dismiss the popup after requesting
     * the prize.
     */
    private BasePopupView mSuccesBasePopupView;

    /**
     * Tells the first onResume, which follows onCreate where checkMillcpV1Activity already ran,
     * apart from later returns to the screen, which also resume music and resync.
     */
    private boolean isFirstOpenActivity = true;
    /**
     * At most one answer card at a time. showCardDialog either updates it in place or replaces it,
     * and dismissCardDialog dismisses it and sets it to null.
     */
    private CardDialog answer_card_dialog;
    private RocketDialog rocket_down_dialog;
    /**
     * Null means no launch animation is on screen. It is set while the presenter lock is held, and
     * it is cleared by the animation's own onEnd and by leave_success.
     * show_5_second_countdown_view dismisses it if set.
     */
    private volatile RocketDialog rocket_up_dialog;
    /**
     * Replaced on every show_not_network_dialog call, after close_not_network_dialog has dismissed
     * the previous one.
     */
    ConfirmDialog not_network_dialog;
    /**
     * Answer-submission spinner. It is reused while it is showing, and close_answer_loading_view
     * always sets it to null.
     */
    TipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration order matters. The receiver, the presenter's view and the EventBus are set
        // up before initView, and the presenter's first queries come after initView, so any view
        // callbacks they trigger find the views and the adapter already built.
        super.onCreate(savedInstanceState);
        // 关闭所有弹窗
        try {
            MillionCoupleChallengeFailedDialog.closeDialog();
            MillionCoupleLateDialog.closeDialog();
            MillionCoupleLoverLateDialog.closeDialog();
        } catch (Exception e) {
            LogUtil.e(e, "", new Object[0]);
        }

        // Only socket push broadcasts are delivered to mReceiver, which then picks out new-message
        // pushes by their Command extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction(SocketManager.ACTION_SOCKET_ON_PUSH_RECIEIVED);
        AppTools.registerReceiver(false, mReceiver, filter);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.millcp.enter");
        millionCoupleAnswerPresenter.set10MinuteCountDownTime(5L);
        millionCoupleAnswerPresenter.setView(this);
        EventBus.register(this);
        // The timestamp sync is requested before the presenter's first user-count and activity
        // queries below.
        SyncTimestampUtils.syncTimestamp();
        initView();
        millionCoupleAnswerPresenter.openQueryUserTotalCountDown();
        millionCoupleAnswerPresenter.checkMillcpV1Activity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playBackgroundMusic runs on every resume because onPause releases all players. The extra
        // resume calls and the sync are skipped on the first resume, since onCreate has just
        // queried the activity.
        isVisible = true;
        millionCoupleAnswerPresenter.getMillcpV1ActivityOnlineUser();
        MillionMediaPlayer.playBackgroundMusic(this);
        if (!isFirstOpenActivity) {
            MillionMediaPlayer.resumeBackgroundMusic();
            MillionMediaPlayer.resumeCommonMusic();
            // 从离开页面进入时候只同步进行中活动
            millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
        }
        isFirstOpenActivity = false;
    }

    private void testloop() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                test();
                testloop();
            }
        }, 5 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player here is what makes onResume start the background music again from
        // scratch.
        isVisible = false;
        MillionMediaPlayer.releaseAll();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's receiver and EventBus registrations, detaches the presenter's view,
        // and stops any screen-capture service started from the success dialog.
        super.onDestroy();
        AppTools.unregisterReceiver(false, mReceiver);
        EventBus.unregister(this);
        millionCoupleAnswerPresenter.setView(null);
        MediaProjectionHelper.getInstance().stopService(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_million_answer;
    }

    @Override
    protected void initTitleBar() {
        // The default left views are replaced with a custom back button, a user-count block and a
        // rebirth-card block with a refresh icon. The title bar is made transparent so the quiz
        // background shows through.
        super.initTitleBar();
        // 隐藏标题
        topBarLayout.removeAllLeftViews();
        // 添加自定义退出按钮
        ImageButton insertImageButton = topBarLayout.addLeftBackImageButton();
        insertImageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("点击返回按钮={} {}", v, event.getAction());
                // The listener acts on ACTION_DOWN only and returns true, which consumes the whole
                // gesture. back() therefore runs once per touch, as soon as the finger lands, and
                // no click handler on the button fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    back();
                }
                return true;
            }
        });

        // 添加左标题布局
        View ll_toolbar_lover_number = getLayoutInflater().inflate(R.layout.activity_million_answer_toolbar_left, null);
        tv_million_user_total = ll_toolbar_lover_number.findViewById(R.id.tv_million_user_total);
        // 添加右标题布局
        View ll_toolbar_rebirth_card = getLayoutInflater().inflate(R.layout.activity_million_answer_toolbar_right, null);
        tv_rebirth_card_number = ll_toolbar_rebirth_card.findViewById(R.id.tv_rebirth_card_number);
        ImageView iv_refresh = ll_toolbar_rebirth_card.findViewById(R.id.iv_refresh);
        iv_refresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("点击刷新按钮");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Refresh uses the same sync arguments as a return to the screen and the
                    // network events, so a manual refresh behaves like a reconnect.
                    millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
                }
                return true;

            }
        });
        topBarLayout.addLeftView(
                ll_toolbar_lover_number,
                R.id.activity_million_answer_toolbar_left,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        );

        topBarLayout.addRightView(
                ll_toolbar_rebirth_card,
                R.id.activity_million_answer_toolbar_right,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
        );

        topBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        StatusBarHelper.setStatusBarDarkMode(this);

        // 更新待复活卡数量
        update_rebirth_card_number(SPTools.getUserSP().getString("key_million_couple_rebirth_card_number", "0"));

    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void initView() {
        ll_assistant = findViewById(R.id.ll_assistant);
        iv_chat = findViewById(R.id.iv_chat);
        // Tapping the chat button opens the chat screen with bottom-slide animations and puts back
        // the normal icon. mReceiver swaps in the highlighted icon when a new message is pushed
        // while this screen is visible.
        iv_chat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("点击密语按钮");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Router.Chat.createChatStation()
                            .setCloseEnterAnim(R.anim.bottom_slient)
                            .setCloseExitAnim(R.anim.bottom_out)
                            .setIsEnterAnswer(true)
                            .start(MillionAnswerActivity.this);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_slient);
                    iv_chat.setImageDrawable(getResources().getDrawable(R.drawable.ic_million_couple_chat));
                }
                return true;

            }
        });

        rv_assistant_tip = findViewById(R.id.rv_assistant_tip);
        // 设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_recharge_line_10));
        rv_assistant_tip.addItemDecoration(decoration);
        rv_assistant_tip.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        adapter_assistant_tip = new BaseRecyclerAdapter<String>(this, assistant_list, R.layout.activity_million_answer_assistant) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                if (list.size() > 0) {
                    TextView tv_assistant_tip = (TextView) holder.getView(R.id.tv_assistant_tip);
                    String tip_value = list.get(position);
                    if (tip_value != null) {
                        if (tip_value.length() > 3) {
                            ForegroundColorSpan fcs_rank_1 = new ForegroundColorSpan(0xffffd500);
                            SpannableStringBuilder builder = new SpannableStringBuilder(list.get(position));
                            builder.setSpan(fcs_rank_1, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_assistant_tip.setText(builder);
                        } else
                            tv_assistant_tip.setText(tip_value);
                    }
                }
            }
        };
        rv_assistant_tip.setAdapter(adapter_assistant_tip);
        // 设置小助理内容
        String assistant_tip = SPTools.getAppSP().getString("millcp_wind_tips_v2");
        if (null == assistant_tip || assistant_tip.length() == 0)
            assistant_tip = " 7.2.2以上客户端版本现已支持单人挑战，奖金由本人领取；与另一半合作挑战每题只需一人答对即可，挑战成功你们将获得双倍奖金，一人一半。";
        set_bottom_assistant_content(assistant_tip);


        vs_activity_million_answer_10_minutes = findViewById(R.id.vs_activity_million_answer_10_minutes);
        vs_activity_million_answer_5_seconds = findViewById(R.id.vs_activity_million_answer_5_seconds);
        vs_activity_million_answer_publish_5_seconds = findViewById(R.id.vs_activity_million_answer_publish_5_seconds);
        vs_activity_million_answer_money_show = findViewById(R.id.vs_activity_million_answer_money_show);
        // Supplies the notification shown while the screen-capture service runs. The service is
        // started from the success dialog and stopped in saveBitmap and onDestroy.
        MediaProjectionHelper.getInstance().setNotificationEngine(new MediaProjectionNotificationEngine() {
            @Override
            public Notification getNotification() {
                return NotificationHelper.getInstance().createSystem()
                        .setOngoing(false)
                        .setTicker("小恩爱截图中")
                        .setContentText("小恩爱截图中")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
            }
        });
    }

    @Override
    public void initAvatar() {
        // The avatar views are looked up here instead of in initView, and
        // show_10_minute_countdown_view calls this only after making its stub visible. Both images
        // are cropped to a 72dp circle.
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_lover_avatar = findViewById(R.id.iv_lover_avatar);

        GlideApp.with(iv_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(72))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(iv_avatar);

        GlideApp.with(iv_lover_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(72))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(iv_lover_avatar);
    }


    @Override
    public void set_bottom_assistant_content(String assistant_content) {
        // Null or empty input is ignored. Otherwise the label is prepended and the line is added
        // only if that exact string is not already present, so a tip sent again does not pile up.
        // The list is then refreshed and scrolled to its last row either way.
        if (null == assistant_content || assistant_content.length() == 0) return;
        assistant_content = "小助理 " + assistant_content;
        if (!assistant_list.contains(assistant_content)) {
            assistant_list.add(assistant_content);
        }
        adapter_assistant_tip.notifyDataSetChanged();
        // 自动滚动到非静止显示模块
        if (assistant_list.size() > 0)
            rv_assistant_tip.smoothScrollToPosition(assistant_list.size() - 1);
    }

    /**
     * 显示10分钟倒计时布局
     */
    @Override
    public void show_10_minute_countdown_view(boolean is_open_count_down) {
        // Only the countdown's own entry starts the presenter's timer here. update_answer_state's
        // READY branch passes false, so a state sync does not restart a running countdown.
        if (is_open_count_down)
            millionCoupleAnswerPresenter.openAnswerCountDown();
        LogUtil.d("million_lover--show_10_minute_countdown_view()");
        ll_assistant.setVisibility(View.VISIBLE);
        vs_activity_million_answer_10_minutes.setVisibility(View.VISIBLE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_money_show.setVisibility(View.GONE);
        initAvatar();
        // The fields are re-read on every call because they exist only once the stub is inflated.
        // Passing this as the listener routes invite taps to onClick.
        tv_10_minute_countdown = findViewById(R.id.tv_10_minute_countdown);
        tv_invite_join_invite = findViewById(R.id.tv_invite_join);
        tv_invite_join_invite.setOnClickListener(this);
        tv_invite_join_entered = findViewById(R.id.tv_invite_join_enter);
        tv_10_minute_countdown_tip = findViewById(R.id.tv_10_minute_countdown_tip);
        ll_10_minute_countdown_avatar = findViewById(R.id.ll_10_minute_countdown_avatar);
        ll_10_minute_countdown_immediately = findViewById(R.id.ll_10_minute_countdown_immediately);
        // Restores the tip and the avatars and hides the "start now" row, undoing what
        // show_15_second_view did.
        tv_10_minute_countdown_tip.setVisibility(View.VISIBLE);
        ll_10_minute_countdown_avatar.setVisibility(View.VISIBLE);
        ll_10_minute_countdown_immediately.setVisibility(View.GONE);
    }

    /**
     * 更新10分钟倒计时
     *
     * @param count
     */
    @Override
    public void update_10_minute_countdown_view(long count) {
        LogUtil.d("million_lover--update_10_minute_countdown({})", count);
        // Splits a count in seconds into minutes and seconds, each padded to two digits: 605 gives
        // "10:05" and 59 gives "00:59". %02d is a minimum width, so 6000 would give "100:00".
        tv_10_minute_countdown.setText(String.format("%02d:%02d", count / 60, count % 60));
    }

    /**
     * 显示5秒倒计时
     */
    @Override
    public void show_5_second_countdown_view() {
        // A launch animation left over from an earlier round is dismissed before the countdown
        // takes over the screen.
        if (rocket_up_dialog != null) {
            rocket_up_dialog.dismiss();
        }
        millionCoupleAnswerPresenter.openAnswerCountDown();
        LogUtil.d("million_lover--show_5_second_countdown_view()");

        // 播放切换音乐
        if (isVisible())
            MillionMediaPlayer.playCountdownMusic(this, millionCoupleAnswerPresenter.get10MinuteCountdownRemainTime());

        ll_assistant.setVisibility(View.VISIBLE);
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.VISIBLE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_money_show.setVisibility(View.GONE);
        tv_5_second_countdown = findViewById(R.id.tv_5_second_countdown);
        // The first value is drawn at once from the presenter's remaining time, so the number does
        // not stay blank until the first tick.
        update_5_second_countdown_view(millionCoupleAnswerPresenter.get10MinuteCountdownRemainTime());
    }

    /**
     * 更新5秒倒计时
     *
     * @param count
     */
    @Override
    public void update_5_second_countdown_view(long count) {
        LogUtil.d("million_lover--update_5_second_countdown({})", count);
        tv_5_second_countdown.setText(String.valueOf(count));
    }

    /**
     * 更新0秒倒计时
     *
     * @param millisUntilFinished
     */
    @Override
    public void update_zero_second_countdown_view(long millisUntilFinished) {
        LogUtil.d("million_lover--update_zero_second_countdown()");
        // At zero the screen shows either the launch animation or, if the partner is late, the
        // lover-late dialog. The presenter's countdown is closed after either branch so no further
        // ticks arrive.
        if (!millionCoupleAnswerPresenter.isLoverLate()) {
            show_rocket_animation_before_answer_view();
        } else {
            show_lover_late_dialog();
        }
        millionCoupleAnswerPresenter.closeAnswerCountDown();
    }

    /**
     * 显示火箭动画
     */
    @Override
    public void show_rocket_animation_before_answer_view() {
        LogUtil.d("million_lover--show_rocket_animation_before_answer_view()");
        // The lock on the presenter together with the isShow check keeps two overlapping calls
        // from starting two launch animations. A new dialog is built only when none exists or the
        // previous one is no longer showing.
        synchronized (millionCoupleAnswerPresenter) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.millcp.start");
            ll_assistant.setVisibility(View.INVISIBLE);
            vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
            vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
            vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
            vs_activity_million_answer_money_show.setVisibility(View.GONE);
            if (rocket_up_dialog == null || !rocket_up_dialog.isShow()) {
                rocket_up_dialog = new RocketDialog(MillionAnswerActivity.this);
                // isDestroyOnDismiss and disabled back and outside-touch dismissal mean the
                // animation can only end through its own onEnd or through leave_success.
                final BasePopupView rocket = new XPopup.Builder(MillionAnswerActivity.this)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(rocket_up_dialog)
                        .show();
                rocket_up_dialog.setDown(false);
                rocket_up_dialog.setOnDialogListener(new RocketDialog.onDialogListener() {
                    @Override
                    public void onEnd() {
                        // When the animation ends, the assistant area comes back, the popup is
                        // dismissed, the round is synced, and a start tip from preferences (or the
                        // built-in text) is added. Clearing the field lets the next round build a
                        // fresh animation.
                        ll_assistant.setVisibility(View.VISIBLE);
                        rocket.dismiss();
                        // 同步当前活动
                        millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                        String assisan_tip = SPTools.getAppSP().getString("millcp_answer_tips");
                        if (null == assisan_tip || assisan_tip.length() == 0)
                            assisan_tip = "开始答题，为确保网络稳定和顺利，答题过程中请避免切换网络。";
                        set_bottom_assistant_content(assisan_tip);
                        rocket_up_dialog = null;
                    }
                });
            }
        }
    }

    @Override
    public void show_answer_card_view(MillionCoupleActivitySyncEntity millcpV1ActivitySyncEntity) {
        ll_assistant.setVisibility(View.VISIBLE);
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_money_show.setVisibility(View.GONE);
        // showCardDialog decides whether the existing card is updated in place or replaced.
        showCardDialog(millcpV1ActivitySyncEntity);

    }

    @Override
    public void show_answer_result_card_view(MillionCoupleActivitySyncEntity millcpV1ActivitySyncEntity) {
        LogUtil.d("million_lover--show_answer_result_card_view({})", millcpV1ActivitySyncEntity);
        ll_assistant.setVisibility(View.VISIBLE);
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_money_show.setVisibility(View.GONE);
        // Same section handling as show_answer_card_view; the difference between question and
        // result is carried by the entity's status, which showCardDialog compares.
        showCardDialog(millcpV1ActivitySyncEntity);
    }

    /**
     * 显示答案公布倒计时布局
     */
    @Override
    public void show_answer_publish_5_second_countdown_view() {
        LogUtil.d("million_lover--show_answer_publish_count_down()");
        ll_assistant.setVisibility(View.VISIBLE);
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.VISIBLE);
        vs_activity_million_answer_money_show.setVisibility(View.GONE);
        tv_publish_5_second_countdown = findViewById(R.id.tv_publish_5_second_countdown);
        // The first value is drawn before the presenter's countdown opens. dismissCardDialog then
        // also closes the loading and timeout dialogs through close_answer_loading_view(false).
        update_answer_publish_5_second_countdown_view();
        millionCoupleAnswerPresenter.openAnswerCountDown();
        dismissCardDialog();
    }

    /**
     * 更新答案公布5秒动画
     */
    @Override
    public void update_answer_publish_5_second_countdown_view() {
        LogUtil.d("million_lover--update_answer_publish_5_second_countdown() answer_publish_5_seconds_count={}", millionCoupleAnswerPresenter.getPublish5SecondCountdownRemainTime());
        int value = millionCoupleAnswerPresenter.getPublish5SecondCountdownRemainTime();
        // The shown value is clamped to at least 1, so the number never reads 0 or below.
        value = value < 1 ? 1 : value;
        tv_publish_5_second_countdown.setText(String.format("%d", value));
        // Once the remaining time is 1 or less, each tick asks for a sync and moves the stored
        // state to ANSWER_RESULT. With 3 remaining the screen shows "3" and nothing else happens;
        // with 1 or 0 it shows "1" and syncs.
        if (millionCoupleAnswerPresenter.getPublish5SecondCountdownRemainTime() <= 1) {
            millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
            millionCoupleAnswerPresenter.setCurAnswerState(AnswerState.ANSWER_RESULT.getValue());
        }
        // The presenter's counter is advanced after it has been read, so every call renders the
        // value from before the advance.
        millionCoupleAnswerPresenter.incrementPublish5SecondCountDownCount();
    }

    @Override
    public void update_invite_join_countdown_view() {
        LogUtil.d("million_lover--update_invite_join_countdown_view()");
        // Ticks before any invite was sent do nothing. After a tap the label counts down from the
        // value shown in onClick, and when the counter reaches 0 the button is reset at once,
        // replacing the last label.
        if (invite_join_is_send) {
            invite_join_count = invite_join_count - 1;
            tv_invite_join_invite.setText(String.format("已邀请%d", invite_join_count));
            if (invite_join_count == 0) {
                reset_invite_join_countdown();
            }
        }
    }

    @Override
    public void update_invite_join_enter(boolean is_push) {
        LogUtil.d("million_lover--update_invite_join_enter()");
        // Acts only while the invite button exists, is visible, and the state is READY. The field
        // is null until the 10-minute stub has been shown, and a partner who joins mid-round does
        // not alter the answering screen. is_push limits the toast to push-driven updates.
        if (tv_invite_join_invite != null && tv_invite_join_invite.getVisibility() == View.VISIBLE && millionCoupleAnswerPresenter.getCurAnswerState() == AnswerState.READY.getValue()) {
            if (is_push)
                TipsToastTools.showToast("另一半已进入");
            reset_invite_join_countdown();
            tv_invite_join_invite.setVisibility(View.GONE);
            tv_invite_join_entered.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update_invite_join_exit(boolean is_push) {
        LogUtil.d("million_lover--update_invite_join_exit()");
        // Mirror of update_invite_join_enter, keyed on the "entered" label being visible. Both
        // labels are assigned together in show_10_minute_countdown_view.
        if (tv_invite_join_entered != null && tv_invite_join_entered.getVisibility() == View.VISIBLE && millionCoupleAnswerPresenter.getCurAnswerState() == AnswerState.READY.getValue()) {
            if (is_push)
                TipsToastTools.showToast("另一半退出了");
            reset_invite_join_countdown();
            tv_invite_join_invite.setVisibility(View.VISIBLE);
            tv_invite_join_entered.setVisibility(View.GONE);
        }
    }

    @Override
    public void reset_invite_join_countdown() {
        LogUtil.d("million_lover--reset_invite_join_countdown()");
        // Called when the cooldown reaches 0 and when the partner enters or exits. It puts back
        // the click listener that onClick removed, restores the active style and text, refills the
        // counter, and closes the presenter's invite countdown.
        invite_join_is_send = false;
        tv_invite_join_invite.setOnClickListener(this);
        tv_invite_join_invite.setBackgroundResource(R.drawable.shape_million_couple_rectangle_border_24dp_fffd5068_bg_00ffffff);
        tv_invite_join_invite.setTextColor(0xfffd5068);
        tv_invite_join_invite.setText("邀请加入");
        invite_join_count = const_invite_join_countdown;
        millionCoupleAnswerPresenter.closeInviteJoinCountDown();
    }

    @Override
    public void update_user_total(String user_total) {
        tv_million_user_total.setText(user_total);
    }

    @Override
    public void update_rebirth_card_number(String rebirth_card_number) {
        // The text is the label followed by the count as given, so a non-numeric string would be
        // shown unchanged.
        tv_rebirth_card_number.setText(String.format("复活卡 %s", rebirth_card_number));
    }

    @Override
    public void update_answer_state(int value) {
        LogUtil.d("million_lover--update_answer_state({})", value);
        // The state is stored before branching, so update_invite_join_enter,
        // update_invite_join_exit and back() see the new value right away.
        millionCoupleAnswerPresenter.setCurAnswerState(value);
        switch (AnswerState.findBySubValue(value)) {
            case READY:
                // 显示当前界面
                show_10_minute_countdown_view(false);
                // 进入、离开直播间
                millionCoupleAnswerPresenter.enterMillcpV1Activity(false);
                break;
            case LATE:
                // 关闭网络框
                close_timeout_loading_view();
                MillionCoupleLateDialog.showDialog(this, new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        if (value) {
                            millionCoupleAnswerPresenter.syncMillcpV1Activity(false, false);
                        } else {
                            leave_success();
                        }
                    }
                });
                break;
            case ACTIVITY_UNKNOWN:
            case ACTIVITY_END:
            case ANSWER_PUBLISH_COUNT_DOWN:
            case ANSWER:
            case ANSWER_RESULT:
            case ANSWER_FAILED:
            case ANSWER_SUCCESS:
            case ANSWER_END:
                // Every in-round or finished state resyncs, and the sync result brings up the
                // matching section. Values outside these cases are ignored.
                millionCoupleAnswerPresenter.syncMillcpV1Activity(false, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void show_lover_late_dialog() {
        LogUtil.d("million_lover--show_lover_late_dialog()");
        MillionCoupleLoverLateDialog.showDialog(this, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                // Confirming resyncs as a round participant (first flag true); declining finishes
                // the screen through leave_success.
                if (value) {
                    millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                } else {
                    leave_success();
                }
            }
        });
    }

    @Override
    public void show_challenge_success_view(MillionCoupleActivitySyncEntity millionCoupleActivitySyncEntity) {
        LogUtil.d("million_lover--show_challenge_success_view({})", millionCoupleActivitySyncEntity);
        // 关闭答题卡
        dismissCardDialog();
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        ll_assistant.setVisibility(View.INVISIBLE);
        // The congratulation dialog appears only for a participant (not a visitor) with a
        // non-empty prize amount who reached this state straight from ANSWER_RESULT. In every
        // other case the prize is requested at once.
        if (!millionCoupleActivitySyncEntity.is_visit && millionCoupleActivitySyncEntity.wind_info.assets != null && millionCoupleActivitySyncEntity.wind_info.assets.length() > 0) {
            // 抽奖前置
            if (millionCoupleAnswerPresenter.getPreAnswerState() == AnswerState.ANSWER_RESULT.getValue()) {
                SuccessDialog successDialog = new SuccessDialog(this, new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        // Accepting requests the prize and closes the popup. The other choice
                        // starts the screen-capture service and leaves the popup open.
                        if (value) {
                            millionCoupleAnswerPresenter.windMillcpV1Activity();
                            if (mSuccesBasePopupView != null) mSuccesBasePopupView.dismiss();
                        } else
                            MediaProjectionHelper.getInstance().startService(MillionAnswerActivity.this);
                    }
                });
                successDialog.setPrice(millionCoupleActivitySyncEntity.wind_info.assets);
                // The dialog is told whether two people played, which is the inverse of the
                // single-player flag.
                successDialog.setTwoJoin(!millionCoupleActivitySyncEntity.is_single);
                mSuccesBasePopupView = new XPopup.Builder(MillionAnswerActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(successDialog)
                        .show();

            } else
                millionCoupleAnswerPresenter.windMillcpV1Activity();
        } else
            millionCoupleAnswerPresenter.windMillcpV1Activity();
    }

    @Override
    public void show_challenge_failed_view() {
        LogUtil.d("million_lover--show_challenge_failed_view()");
        // 关闭答题卡
        dismissCardDialog();
        // Same guard as the launch animation: a second call while the descent animation is showing
        // does nothing.
        if (rocket_down_dialog == null || !rocket_down_dialog.isShow()) {
            rocket_down_dialog = new RocketDialog(MillionAnswerActivity.this);
            final BasePopupView xPopup = new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(rocket_down_dialog)
                    .show();
            rocket_down_dialog.setDown(true);
            rocket_down_dialog.setOnDialogListener(new RocketDialog.onDialogListener() {
                @Override
                public void onEnd() {
                    // The card is dismissed again in case a sync reopened it during the animation.
                    dismissCardDialog();
                    rocket_down_dialog = null;
                    xPopup.dismiss();
                    // If the user started leaving during the animation, the failed dialog is
                    // skipped so it does not appear over a closing screen.
                    if (!millionCoupleAnswerPresenter.isLeaving()) {
                        MillionCoupleChallengeFailedDialog.showDialog(MillionAnswerActivity.this, new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean value) {
                                if (value) {
                                    millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                                } else {
                                    // Declining opens the route stored under the restart-rule
                                    // preference. Any exception from a missing or bad URI is
                                    // printed and ignored, so leave_success still runs, and the
                                    // transition animation is turned off for the exit.
                                    String millcp_restart_rule = SPTools.getAppSP().getString("millcp_restart_rule_v2");
                                    try {
                                        Router.createStationWithUri(millcp_restart_rule).start(MillionAnswerActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    leave_success();
                                    overridePendingTransition(0, 0);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void show_wind_view(MillionCoupleActivityWindEntity millionCoupleActivityWindEntity) {
        LogUtil.d("million_lover--show_wind_view({})", millionCoupleActivityWindEntity);
        // 关闭答题卡
        dismissCardDialog();
        vs_activity_million_answer_10_minutes.setVisibility(View.GONE);
        vs_activity_million_answer_5_seconds.setVisibility(View.GONE);
        vs_activity_million_answer_publish_5_seconds.setVisibility(View.GONE);
        ll_assistant.setVisibility(View.INVISIBLE);
        vs_activity_million_answer_money_show.setVisibility(View.VISIBLE);
        // The prize section's views exist only once its stub is visible, so they are bound on
        // every call.
        tv_lover_numbers = findViewById(R.id.tv_lover_numbers);
        tv_money_show = findViewById(R.id.tv_money_show);
        tv_million_start_date = findViewById(R.id.tv_million_start_date);
        tv_million_bonus = findViewById(R.id.tv_million_bonus);
        tv_million_start_date_none = findViewById(R.id.tv_million_start_date_none);
        ll_million_money = findViewById(R.id.ll_million_money);
        // Shows the number of winners and the per-winner amount as the server sent it.
        tv_lover_numbers.setText(String.format("本场%d人获胜", millionCoupleActivityWindEntity.wind_cnt));
        tv_money_show.setText(millionCoupleActivityWindEntity.average);
        // A non-empty start time for the next round fills the date and the bonus. Otherwise the
        // "none" label is shown and the whole amount row is hidden.
        if (null != millionCoupleActivityWindEntity.next_activity.start_str && millionCoupleActivityWindEntity.next_activity.start_str.length() != 0) {
            tv_million_start_date.setText(millionCoupleActivityWindEntity.next_activity.start_str);
            tv_million_bonus.setText(millionCoupleActivityWindEntity.next_activity.bons);
        } else {
            tv_million_start_date_none.setVisibility(View.VISIBLE);
            ll_million_money.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The invite tap marks the invite as pending and removes the listener to block repeat
        // taps. It dims the button to half-transparent white (alpha 0x7f), shows the current count
        // (60 after a reset), sends the chat card, and opens the presenter's invite countdown,
        // which reset_invite_join_countdown closes again.
        if (id == R.id.tv_invite_join) {
            invite_join_is_send = true;
            tv_invite_join_invite.setOnClickListener(null);
            tv_invite_join_invite.setBackgroundResource(R.drawable.shape_million_couple_rectangle_border_24dp_7fffffff_bg_00ffffff);
            tv_invite_join_invite.setTextColor(0x7fffffff);
            tv_invite_join_invite.setText(String.format("已邀请%d", invite_join_count));
            ChatActivity.sendGameCardMsg("103");
            millionCoupleAnswerPresenter.openInviteJoinCountDown();
        } else if (id == R.id.iv_chat) {
            LogUtil.d("点击密语按钮");
            Router.Chat.createChatStation()
                    .setCloseEnterAnim(R.anim.bottom_slient)
                    .setCloseExitAnim(R.anim.bottom_out)
                    .setIsEnterAnswer(true)
                    .start(this);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_slient);
        }
    }

    @Override
    public void back() {
        // During the publish countdown, answering and results, a participant cannot leave: the
        // message appears on the card if one is open, otherwise as a normal toast. There is no
        // break after the inner check, so a visitor falls through to default and leaves.
        switch (AnswerState.findBySubValue(millionCoupleAnswerPresenter.getCurAnswerState())) {
            case ANSWER_PUBLISH_COUNT_DOWN:
            case ANSWER:
            case ANSWER_RESULT:
                if (!millionCoupleAnswerPresenter.isCurIsVisit()) {
                    if (answer_card_dialog != null) {
                        answer_card_dialog.showToast("中途无法退出");
                    } else
                        TipsToastTools.showToast("中途无法退出");
                    return;
                }
            default:
                leave();
                break;
        }
    }

    /**
     * 收到密语消息广播处理器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the new-messages command with a non-empty payload changes anything. The
            // highlighted chat icon is set only while the screen is visible, and the chat button's
            // touch handler resets it.
            if (intent.getAction().equals(SocketManager.ACTION_SOCKET_ON_PUSH_RECIEIVED)) {
                final String command = intent.getStringExtra("Command");
                String pushMsg = intent.getStringExtra("pushMsg");

                switch (command) {
                    case "getNewMessages":
                        if (pushMsg != null && pushMsg.length() > 0) {
                            if (isVisible())
                                iv_chat.setImageDrawable(getResources().getDrawable(R.drawable.ic_million_couple_chat_sel));
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onMillcpEnter() {
        // 更新另一半是否加入
        update_invite_join_enter(true);
    }

    @Override
    public void onMillcpLeave() {
        // 更新另一半是否加入
        update_invite_join_exit(true);
    }

    @Override
    public void onMillcpGetRestartCard() {

    }

    @Override
    public void onMillcpOpen() {

    }

    private void dismissCardDialog() {
        // The loading spinner and the timeout dialog are closed first so neither outlives the
        // card. Setting the field to null makes the next showCardDialog build a new card.
        close_answer_loading_view(false);

        if (answer_card_dialog != null) {
            answer_card_dialog.dismiss();
            answer_card_dialog = null;
        }
    }

    private void showCardDialog(MillionCoupleActivitySyncEntity millcpV1ActivitySyncEntity) {
        // A card that is showing and still in the same answer state as the new entity is updated
        // in place, for example when a result refresh arrives for the same question. Any other
        // case tears the card down and rebuilds it.
        if (null != answer_card_dialog && answer_card_dialog.isShow() && answer_card_dialog.isEqualAnswerState(millcpV1ActivitySyncEntity))
            answer_card_dialog.updateData(millcpV1ActivitySyncEntity);
        else {
            dismissCardDialog();
            answer_card_dialog = new CardDialog(MillionAnswerActivity.this,
                    new CardDialog.CallbackSelectEntity() {
                        @Override
                        public void onSelect(MillionCoupleActivitySyncEntity._exam_info _select_item) {
                            // The spinner covers the submission. answer_submit_success then marks
                            // the choice on the card, and close_answer_loading_view removes the
                            // spinner.
                            show_answer_loading_view();
                            millionCoupleAnswerPresenter.answerMillcpV1Activity(_select_item.id, _select_item.elect);
                        }
                    }, new CardDialog.CallbackClose() {
                @Override
                public void onClose(MillionCoupleActivitySyncEntity millionCoupleActivityWindEntity) {
                    // What follows a closed card depends on the status of the entity it held. A
                    // closed question card resyncs.
                    switch (AnswerState.findBySubValue(millionCoupleActivityWindEntity.status)) {
                        case ANSWER:
                            millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                            break;
                        case ANSWER_RESULT: {
                            LogUtil.d("million_lover--答题卡关闭。是否围观者={}", millionCoupleActivityWindEntity.is_visit);

                            if (!millionCoupleActivityWindEntity.is_visit) {
                                // 答题正确
                                if (millionCoupleActivityWindEntity.exam_info.right == millionCoupleActivityWindEntity.exam_info.elect) {
                                    LogUtil.d("million_lover--答题卡关闭。答题正确");
                                    millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                                } else {
                                    LogUtil.d("million_lover--挑战失败。是否还有下一题={}", millionCoupleActivityWindEntity.pub_info.is_next);
                                    answer_card_dialog.dismiss();
                                    // 挑战失败
                                    if (!millionCoupleActivityWindEntity.is_visit && !millionCoupleActivityWindEntity.pub_info.is_next) {
                                        try{
                                            show_challenge_failed_view();
                                        }catch (Exception e){
                                            LogUtil.e(e, "show_challenge_failed_view", new Object[0]);
                                        }
                                    } else
                                        millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                                }
                            } else
                                millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            answer_card_dialog.setData(millcpV1ActivitySyncEntity);
            // The card sits below the status bar plus 23dp. It cannot be dismissed by back or
            // outside taps, and click-through lets touches outside the card reach the screen
            // underneath, such as the title bar buttons.
            new XPopup.Builder(MillionAnswerActivity.this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .offsetY(DisplayHelper.dpToPx(23) + StatusBarUtil.getStatusBarHeight(MillionAnswerActivity.this))
                    .isClickThrough(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            isShowAnswerDialog = true;
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            isShowAnswerDialog = false;
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                        }

                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }

                    })
                    .asCustom(answer_card_dialog)
                    .show();
        }
    }

    private boolean isShowAnswerDialog;

    int count = 0;

    @Override
    public void onUpdateRebirthCardNumber(int number) {
        // Rebirth-card count events only refresh the title bar text.
        update_rebirth_card_number(String.valueOf(number));
    }

    void test() {
        Random random = new Random();

        MillionCoupleActivitySyncEntity entity = new MillionCoupleActivitySyncEntity();
        entity.status = (random.nextInt(5) % 3 == 2 ? AnswerState.ANSWER : AnswerState.ANSWER_RESULT).getValue();
        MillionCoupleActivitySyncEntity._exam_info examInfo = new MillionCoupleActivitySyncEntity._exam_info();
        examInfo.id = 0;
        examInfo.question = "问题" + random.nextInt(9999);

        if (entity.status == AnswerState.ANSWER_RESULT.getValue()) {
            count++;
            if (count % 5 == 4) {
                examInfo.elect = 2;
                examInfo.right = 2;
                entity.count_down = 4500;
            } else if (count % 5 == 2) {
                examInfo.elect = 0;
                examInfo.right = 2;
                entity.count_down = 1500;
            } else {
                examInfo.elect = random.nextInt(7);
                examInfo.right = random.nextInt(3);
                entity.count_down = 1500;
            }


        } else {
            entity.count_down = 9000;
        }

        MillionCoupleActivitySyncEntity._option[] options = new MillionCoupleActivitySyncEntity._option[4];
        int success = random.nextInt(3);
        for (int i = 0; i < 4; i++) {
            MillionCoupleActivitySyncEntity._option option = new MillionCoupleActivitySyncEntity._option();
            option.id = i + 1;
            if (i % 4 == success) {
                option.option = "答案-ABDFSFADFAFDHHFHFGHGFDHGFDHTRHGFHGFHFHSFGFHFSHHFSDHFGHFGHDGFHGDFHFGDHFGDHGFHFGHGFHFG号";
            } else
                option.option = "答案-" + random.nextInt(9999) + "号";
            option.percent = random.nextInt(100);
            option.total = random.nextInt(1000000);
            options[i] = option;
        }
        examInfo.options = options;
        entity.exam_info = examInfo;

        MillionCoupleActivitySyncEntity._wind_info windInfo = new MillionCoupleActivitySyncEntity._wind_info();
        windInfo.assets = "100";
        entity.wind_info = windInfo;

        MillionCoupleActivitySyncEntity._pub_info pubInfo = new MillionCoupleActivitySyncEntity._pub_info();
        pubInfo.is_next = true;
        entity.pub_info = pubInfo;

        entity.is_visit = true;

        showCardDialog(entity);
    }

    @Override
    public void show_toast(String msg) {
        // While a card is open, messages appear on the card so they are not hidden behind the
        // popup. Otherwise a normal toast is used.
        if (answer_card_dialog != null) {
            answer_card_dialog.showToast(msg);
        } else
            TipsToastTools.showToast(msg);
    }

    @Override
    public void show_not_network_dialog() {
        // Any previous dialog is closed first, so only one network dialog exists. It cannot be
        // cancelled by back or outside taps; retry dismisses it and resyncs as a participant, and
        // cancel only dismisses it.
        close_not_network_dialog();
        not_network_dialog = new ConfirmDialog(this);
        not_network_dialog.setCancelable(false);
        not_network_dialog.setCanceledOnTouchOutside(false);
        not_network_dialog.setMessage("网络好像有问题，请检查网络后重试。");
        not_network_dialog.setConfirmText("点击重试");
        not_network_dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                millionCoupleAnswerPresenter.syncMillcpV1Activity(true, false);
            }
        });
        not_network_dialog.show();
    }

    @Override
    public void close_not_network_dialog() {
        if (not_network_dialog != null) {
            not_network_dialog.dismiss();
            not_network_dialog = null;
        }
    }

    @Override
    public void show_answer_loading_view() {
        // A new spinner is built when none exists or the stored one is hidden. A showing spinner
        // is reused, so repeated submissions do not stack spinners.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new TipDialog.Builder(this)
                    .setIconType(TipDialog.ICON_TYPE_LOADING)
                    .setTipWord("加载中...")
                    .create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void close_answer_loading_view(boolean is_timeout) {
        // The field is always cleared. A timeout then shows the timeout dialog with retry; any
        // other close also closes a timeout dialog still on screen.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        if (is_timeout)
            show_timeout_loading_view(true);
        else
            close_timeout_loading_view();
    }

    @Override
    public void close_all_dialog() {
        // Closes the same three static dialogs that onCreate and leave_success close.
        MillionCoupleChallengeFailedDialog.closeDialog();
        MillionCoupleLateDialog.closeDialog();
        MillionCoupleLoverLateDialog.closeDialog();
    }

    @Override
    public void show_timeout_loading_view(boolean show_retry) {
        // Whatever value the dialog reports, the round is resynced; show_retry is passed through
        // to the dialog.
        MillionCoupleTimeoutDialog.showDialog(this, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                millionCoupleAnswerPresenter.syncMillcpV1Activity(false, false);
            }
        }, show_retry);
    }

    @Override
    public void close_timeout_loading_view() {
        MillionCoupleTimeoutDialog.closeDialog();
    }

    @Override
    public void answer_submit_success(long pid, long oid) {
        // The submitted question and option ids are narrowed to int before being marked on the
        // card; a long above the int range wraps, for example 4294967297 becomes 1. With no card
        // open the result is dropped.
        if (answer_card_dialog != null) {
            // 成功提交选项
            answer_card_dialog.selected((int) pid, (int) oid);
        }
    }

    /**
     * 离开当前答题页面
     */
    @Override
    public void leave() {
        // The leaving flag is set before the request so the failure animation's onEnd skips its
        // dialog. leave_success and leave_fail both clear it.
        millionCoupleAnswerPresenter.setLeaving(true);
        millionCoupleAnswerPresenter.leaveMillcpV1Activity();
    }

    @Override
    public void leave_success() {
        // Every popup the screen can own is closed before finish(), so none outlives the activity.
        // The view is detached right after finish(), before onDestroy does the same.
        if (rocket_down_dialog != null) {
            rocket_down_dialog.dismiss();
            rocket_down_dialog = null;
        }
        if (rocket_up_dialog != null) {
            rocket_up_dialog.dismiss();
            rocket_up_dialog = null;
        }
        MillionCoupleChallengeFailedDialog.closeDialog();
        MillionCoupleLateDialog.closeDialog();
        MillionCoupleLoverLateDialog.closeDialog();
        millionCoupleAnswerPresenter.setLeaving(false);
        finish();
        millionCoupleAnswerPresenter.setView(null);
    }

    @Override
    public void leave_fail() {
        // A failed leave only clears the flag, and the user stays on the current screen.
        millionCoupleAnswerPresenter.setLeaving(false);
    }

    @Override
    public void show_15_second_view() {
        // Null checks are needed because these views are bound only once
        // show_10_minute_countdown_view has run. The call swaps the tip and avatars for the "start
        // now" row, and the next show_10_minute_countdown_view swaps them back.
        if (null != tv_10_minute_countdown_tip)
            tv_10_minute_countdown_tip.setVisibility(View.GONE);
        if (null != ll_10_minute_countdown_avatar)
            ll_10_minute_countdown_avatar.setVisibility(View.GONE);
        if (null != ll_10_minute_countdown_immediately)
            ll_10_minute_countdown_immediately.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the capture helper after a 1000 ms
        // delay on the main handler. A successful capture is saved by saveBitmap; a failure only
        // runs the default callback.
        AppTools.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true, new com.mask.mediaprojection.interfaces.ScreenCaptureCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        saveBitmap(bitmap);
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                    }
                });
            }
        }, 1000);
    }

    private void saveBitmap(Bitmap bitmap) {
        // mkdir creates only the last directory level, so the DCIM path's parent must already
        // exist for the save to succeed.
        File file = new File(AppTools.getDCIMPath());
        if (!file.exists()) {
            file.mkdir();//创建文件夹
        }
        // The name is the current time in milliseconds, so a capture at millisecond 1234567 is
        // saved as 1234567.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";//图片名字
        File file1 = new File(file, fileName);
        try (FileOutputStream fos = new FileOutputStream(file1)) {
            // JPEG quality 100 keeps the most detail. The stream is closed by try-with-resources,
            // and any write failure shows the failure toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            TipsToastTools.showLongToast("截图保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            TipsToastTools.showLongToast("截图保存失败");
        }
        // The capture service is stopped whether saving succeeded or failed. The media scan is
        // then requested for the saved image file.
        MediaProjectionHelper.getInstance().stopService(this);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file1.getAbsolutePath())));
    }

    @Override
    public void onNetWorkOpened() {
        // Network up, network down, socket connected and socket disconnected all make the same
        // sync call as the refresh button and a return to the screen, so the sync result decides
        // what is shown after any connectivity change.
        millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
    }

    @Override
    public void onNetWorkClosed() {
        millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
    }

    @Override
    public void onConnected() {
        // Socket status changes use the same sync arguments as the network events above.
        millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
    }

    @Override
    public void onDisconnected() {
        millionCoupleAnswerPresenter.syncMillcpV1Activity(false, true);
    }
}
