/*
 * Runs the screen for a shared listening session. It starts YiQiTingService on each resume, takes
 * callbacks from the service through the YiQiTingEvent, YiQiTingView and WealEvent interfaces, and
 * posts play, pause and stop commands back over the EventBus as YiQiTingServiceEvent. Lyric syncs
 * update the lyric view and time label only while isRefresh is true; that flag follows the play
 * checkbox and the saved "PLAY_STATUS" value. Presence callbacks switch between the player and an
 * error state depending on whether the room admin is present, and show or hide the partner avatar
 * and invite button. One Handler drives the looping background fade between onResume and onPause,
 * and the 3-second auto-dismiss of the invite popup.
 */
package com.ixvirio.app.presentation.home.yiqiting.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.SPUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingConstant;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingEvent;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingServiceEvent;
import com.ixvirio.app.presentation.home.yiqiting.model.LyricModel;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;
import com.ixvirio.app.presentation.home.yiqiting.view.BackYiQiTingDialog;
import com.ixvirio.app.presentation.home.yiqiting.view.FadingEdgeRecycleView;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingAvatarAdapter;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingFloatingUtils;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingView;

import im.zego.lyricview.ZegoLyricView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class YiQiTingActivity extends LoveBaseActivity implements WealEvent, YiQiTingEvent, YiQiTingView {
    private ShapedImageView iv_avatar;
    private ShapedImageView iv_lover_avatar;
    private TextView tv_close;
    private ImageView iv_msg;
    private ImageView iv_close;
    private TextView tv_status_lover;
    private TextView tv_lycTitle;
    private TextView tv_time;
    private TextView tv_html;
    private CheckBox cb_playState;
    private View view_mask;
    private View fl_invite;
    private View rl_load;
    private View rl_yiqiting;
    private PopupWindow msgPopWindow;
    private ZegoLyricView lyricView;
    private ProgressBar processBar;
    private FadingEdgeRecycleView rv_yiqiting;
    /**
     * Song id from the last lyric sync, so the title and lyric fetch in syncLyric run only when
     * the song changes, not on every progress tick.
     */
    private String oldSong_id = "";
    /**
     * When false, syncLyric returns at once; it is set by the play checkbox and, if the service is
     * already running at onCreate, from the saved play state.
     */
    private boolean isRefresh = true;
    /**
     * Last partner presence that was applied; coupleIsAllin only acts when this changes, and
     * wealScoreChange shows the score only while it is true.
     */
    private boolean isLoverIn = false;
    private List<UserAvatarModel> userAvatarList = new ArrayList<>();
    private List<UserAvatarModel> delayUserAvatarList = new ArrayList<>();
    /**
     * Filled by changeBackGround; indexed modulo its length by the HANDLE_CHANGE_COLOR step, so it
     * must be set before the first such message.
     */
    private Drawable drawables[];
    private LinearLayoutManager layoutManager;
    private YiQiTingAvatarAdapter adapter;

    /**
     * Step counter for the background fade; it grows by one per step and is reduced modulo
     * drawables.length when indexing.
     */
    private int change = 0;
    private String loverUid = "";
    private String mUid = "";
    /**
     * Uids already passed to the presenter, oldest first, capped at YiQiTingConstant.avatar_cnt,
     * so each visible listener is fetched once.
     */
    private ArrayList<String> userIDList;
    private YiQiTingPresenter yiQiTingPresenter;

    private static final int HANDLE_CHANGE_COLOR = 0;
    private static final int HANDLE_DISMISS_MSG_DIALOG = 1;
    /**
     * Built during field initialisation on the main thread, so both message kinds run on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_CHANGE_COLOR:
                    // Fades from the current gradient to the next; with six drawables, change 0
                    // gives 0 to 1 and change 5 gives 5 to 0, closing the loop.
                    TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                            drawables[change % (drawables.length)],
                            drawables[(change + 1) % (drawables.length)]
                    });
                    td.setLayerInsetLeft(1, 0);
                    change++;
                    rl_yiqiting.setBackground(td);
                    // The fade takes 2000 ms and the next step is queued 2000 ms later, so each
                    // fade ends as the next begins; onPause breaks the chain by removing the
                    // pending message.
                    td.startTransition(2000);
                    handler.sendEmptyMessageDelayed(HANDLE_CHANGE_COLOR, 2000);
                    break;
                case HANDLE_DISMISS_MSG_DIALOG:
                    //关闭弹窗
                    msgPopWindow.dismiss();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(R.style.MZDTheme);

        //白色状态栏
        StatusBarHelper.setStatusBarLightMode(this);

        setContentView(R.layout.activity_yiqiting);
        initView();
        // Kept as strings so addNewUser can compare them with the stringified uid to filter out
        // the user and the partner.
        mUid = AccountManager.getAccount().getUid() + "";
        loverUid = AccountManager.getAccount().getCoupleInfo().getLoverUid() + "";
        userIDList = new ArrayList<>();
        // Registered before the presenter is created and unregistered in onDestroy, so events
        // reach this screen only while it exists.
        EventBus.register(this);
        setPresenter();

        LogUtil.d("ServiceUtils:{}", ServiceUtils.isServiceRunning(YiQiTingService.class));
        // A running service means a session is being rejoined, so the loading view is skipped and
        // the saved play state restored; since initView already attached the checkbox listener,
        // setChecked posts startPlay or pausePlay if it changes the box.
        if (ServiceUtils.isServiceRunning(YiQiTingService.class)) {
            rl_load.setVisibility(View.GONE);
            rl_yiqiting.setVisibility(View.VISIBLE);
            boolean playState = SPUtils.getInstance().getBoolean("PLAY_STATUS");
            cb_playState.setChecked(playState);
            isRefresh = playState;
            // Hidden until the next syncLyric makes it visible with fresh values.
            tv_time.setVisibility(View.INVISIBLE);
        }
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.listen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume so playback runs while this screen is in front.
        ServiceUtils.startService(YiQiTingService.class);
        // Starts one fade chain per resume; onPause removed any pending step, so two chains never
        // run at once.
        handler.sendEmptyMessage(HANDLE_CHANGE_COLOR);
        // Floating views for this feature and for others are hidden while the full screen is
        // shown.
        YiQiTingFloatingUtils.hideFloatingView();
        YiQiTingFloatingUtils.removeFloatingView();
        CoupleLocationUtils.hideFloatingView();
        PartyFloatingUtils.hideFloatingView();
        PartyFloatingUtils.removeFloatingView();
    }

    private void initView() {
        resetStatusBar();
        rl_load = findViewById(R.id.rl_load);
        tv_close = findViewById(R.id.tv_close);
        // Ends the session: the service is stopped, playback stopped, and the screen closed.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceUtils.stopService(YiQiTingService.class);
                EventBus.postMain(YiQiTingServiceEvent.class).stopPlay();
                finish();
            }
        });
        rl_yiqiting = findViewById(R.id.rl_yiqiting);
        fl_invite = findViewById(R.id.fl_invite);
        view_mask = findViewById(R.id.view_mask);
        iv_close = findViewById(R.id.iv_close);
        cb_playState = findViewById(R.id.cb_playState);
        lyricView = findViewById(R.id.lyricView);
        lyricView.setLineSpaceDp(10);               // 设置行间距
        lyricView.setHighLightTextSizeSp(14);       // 设置高亮字体大小
        lyricView.setDefaultTextSizeSp(12);         // 设置普通字体大小
        lyricView.setHighLightTextColor(Color.WHITE);            // 设置高亮字体颜色
        lyricView.setDefaultTextColor(Color.parseColor("#80FFFFFF"));      // 设置普通字体颜色
        iv_msg = findViewById(R.id.iv_msg);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_lover_avatar = findViewById(R.id.iv_lover_avatar);

        // Loads the user's avatar, with the account's couple avatar as the default options.
        GlideApp.with(YiQiTingActivity.this)
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(iv_avatar);

        tv_status_lover = findViewById(R.id.tv_status_lover);
        tv_lycTitle = findViewById(R.id.tv_lycTitle);
        tv_time = findViewById(R.id.tv_time);
        tv_html = findViewById(R.id.tv_html);

        processBar = findViewById(R.id.processBar);
        rv_yiqiting = findViewById(R.id.rv_yiqiting);
        // A horizontal, reversed layout stacked from the end; updateUserRecycleView scrolls to the
        // last index after each insert to show the newest avatar.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(true);//设置刷新顺序
        rv_yiqiting.setLayoutManager(layoutManager);
        adapter = new YiQiTingAvatarAdapter(this, userAvatarList);
        rv_yiqiting.setAdapter(adapter);

        // Must run here, before onResume posts the first colour step that reads drawables.
        changeBackGround();

        //邀请另一半
        fl_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送邀请消息
                ChatActivity.sendGameCardMsg("104");
                //弹出发送消息窗口
                if (msgPopWindow == null) {
                    // The popup is built once; on the first click it is shown here and the
                    // isShowing branch below then finds no pending dismiss to clear.
                    View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.dialog_yiqiting_msg, null);
                    msgPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Neither focusable nor closed by outside touches, so it stays until the
                    // 3-second timer, a tap on iv_msg, or onDestroy.
                    msgPopWindow.setFocusable(false);
                    msgPopWindow.setOutsideTouchable(false);
                    msgPopWindow.showAsDropDown(iv_msg, 0, -SizeUtils.dp2px(6));
                    ImageView avatarView = view.findViewById(R.id.iv_lover_avatar);
                    GlideApp.with(YiQiTingActivity.this)
                            .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                            .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                            .into(avatarView);
                }
                // A click while the popup shows cancels the pending dismiss, and the line after
                // reschedules it, so each click gives a fresh 3 seconds; e.g. clicks at 0 s and 2
                // s close it at 5 s.
                if (msgPopWindow.isShowing()) {
                    if (handler.hasMessages(HANDLE_DISMISS_MSG_DIALOG)) {
                        handler.removeMessages(HANDLE_DISMISS_MSG_DIALOG);
                    }
                } else {
                    msgPopWindow.showAsDropDown(iv_msg, 0, -SizeUtils.dp2px(6));
                }
                handler.sendEmptyMessageDelayed(HANDLE_DISMISS_MSG_DIALOG, 3000);
            }
        });

        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the chat screen opens so it does not stay over this
                // screen.
                if (msgPopWindow != null && msgPopWindow.isShowing()) {
                    msgPopWindow.dismiss();
                }
                //打开一起听聊天界面
                Router.Chat
                        .createChatStation()
                        .setLeftButtonType(3)
                        .start(YiQiTingActivity.this);
            }
        });

        cb_playState.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved so that a later onCreate with the service running restores the same state.
                isRefresh = isChecked;
                SPUtils.getInstance().put("PLAY_STATUS", isRefresh);
                if (isChecked) {
                    EventBus.postMain(YiQiTingServiceEvent.class).startPlay();
                } else {
                    EventBus.postMain(YiQiTingServiceEvent.class).pausePlay();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers two exits: logout stops playback and the service before
                // finishing, while minimize only finishes and leaves the service running.
                BackYiQiTingDialog dialog = new BackYiQiTingDialog(YiQiTingActivity.this);
                dialog.setClickListener(new BackYiQiTingDialog.BackDialogClickListener() {
                    @Override
                    public void logout() {
                        EventBus.postMain(YiQiTingServiceEvent.class).stopPlay();
                        ServiceUtils.stopService(YiQiTingService.class);
                        finish();
                    }

                    @Override
                    public void minimize() {
                        finish();
                    }
                });

                // Shown at full screen width.
                new XPopup.Builder(YiQiTingActivity.this)
                        .popupWidth(DisplayHelper.getScreenWidth(YiQiTingActivity.this))
                        .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    private void changeBackGround() {
        // Each gradient ends on the colour the next one starts with, and the sixth ends on the
        // first one's start, so cycling them in order gives a seamless loop.
        GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#7A73CB"), Color.parseColor("#5E77C6")});
        GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#5E77C6"), Color.parseColor("#829CE5")});
        GradientDrawable gd3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#829CE5"), Color.parseColor("#CFB2E1")});
        GradientDrawable gd4 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#CFB2E1"), Color.parseColor("#FDA7C2")});
        GradientDrawable gd5 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FDA7C2"), Color.parseColor("#49ADCE")});
        GradientDrawable gd6 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#49ADCE"), Color.parseColor("#7A73CB")});
        drawables = new Drawable[]{gd1, gd2, gd3, gd4, gd5, gd6};
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the colour loop is stopped; a pending popup dismiss still runs.
        handler.removeMessages(HANDLE_CHANGE_COLOR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all pending messages, the popup dismiss included, so the popup is closed directly
        // below.
        handler.removeCallbacksAndMessages(null);
        if (msgPopWindow != null && msgPopWindow.isShowing()) {
            msgPopWindow.dismiss();
        }
        EventBus.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the screen can only be left through tv_close or the
        // iv_close dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 幸福度分值回调
     */
    @Override
    public void wealScoreChange(String wealScore) {
        // Scores arriving while the partner is absent are dropped, keeping the "not in room" text.
        if (isLoverIn) {
            tv_status_lover.setText("幸福度" + wealScore);
        }
    }

    @Override
    public void loadFinish() {
        // Only the first call swaps the loading view for the player; later calls change nothing.
        if (rl_load.getVisibility() != View.GONE) {
            rl_load.setVisibility(View.GONE);
            rl_yiqiting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void syncLyric(LyricModel lyricModel) {
        // While paused every sync is ignored, progress included, so the lyric view and time stay
        // frozen.
        if (!isRefresh) return;
        String song_id = lyricModel.getSong_id();
        if (!song_id.equals(oldSong_id)) {
            oldSong_id = song_id;
            getLyric(song_id);
            //设置为歌曲名称 - 歌手名称
            tv_lycTitle.setText(lyricModel.getName() + " - " + lyricModel.getSinger());
        }

        // Progress is applied on every sync, not only on a song change.
        lyricView.setCurrentTimeMillis(lyricModel.getProgress());
        tv_time.setVisibility(View.VISIBLE);
        // Progress 83000 and duration 215000 give "01:23 / 03:35".
        tv_time.setText(millis2MS(lyricModel.getProgress()) + " / " + millis2MS(lyricModel.getDuration()));
    }

    @Override
    public void addNewUser(long uid) {
        LogUtil.d("addNewUser:{}", uid);
        String _uid = String.valueOf(uid);
        // The user, the partner and the admin uid are skipped, so only other listeners get
        // avatars.
        if (mUid.equals(_uid)) {
            return;
        }
        if (loverUid.equals(_uid)) {
            return;
        }
        if (_uid.equals(YiQiTingConstant.admin_id)) {
            return;
        }
        // Duplicates are ignored; at the cap the oldest uid is evicted first, so with a cap of 3
        // and a, b, c held, d drops a; an evicted uid can return later and is fetched again.
        if (!userIDList.contains(_uid)) {
            if (userIDList.size() >= YiQiTingConstant.avatar_cnt) {
                userIDList.remove(0);
            }
            userIDList.add(_uid);
            yiQiTingPresenter.getUserAvatarInfo(uid);
        }
    }

    private String millis2MS(long time) {
        // Formats the value as a time of day in GMT so the offset is zero; hours are dropped, so
        // 3725000 ms gives "02:05".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(time);
    }

    private void getLyric(String songID) {
    }

    @Override
    public void wealChange() {

    }

    private void showCenterToast(String content) {
        // A toast with a custom view centred on the screen; the text is set on the custom view's
        // label.
        View toastRoot = View.inflate(this, R.layout.view_toast_not_minized, null);
        TextView tv_toast = toastRoot.findViewById(R.id.tv_toast);
        tv_toast.setText(content);
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastRoot);
        toast.show();
    }

    private void resetStatusBar() {
        // Called first in initView, after setContentView, so the spacer views below can be found;
        // they are sized to the status bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        final int statusBarHeight = MyStatusBarUtil.getStatusBarHeight(this);
        LogUtil.e("状态栏高度:" + statusBarHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarView = findViewById(R.id.myStatusBarHeightView);
            View statusBarView2 = findViewById(R.id.myStatusBarHeightView2);
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParams);
            layoutParams = statusBarView2.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusBarView2.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void coupleIsAllin(boolean isLoverAllIn) {
        //如果管理员在听歌曲,开始打开播放按钮，开始播放
        roomAdminIsIn();
        if (isLoverIn != isLoverAllIn) {
            isLoverIn = isLoverAllIn;
            if (isLoverIn) {
                EventBus.postMain(WealEvent.class).wealChange();
                iv_lover_avatar.setVisibility(View.VISIBLE);
                GlideApp.with(YiQiTingActivity.this)
                        .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .into(iv_lover_avatar);
                fl_invite.setVisibility(View.GONE);
                // When YiQiTingConstant.loverIsExist is already true the entry toast is skipped;
                // the leave branch below clears that flag.
                if (YiQiTingConstant.loverIsExist) return;
                showCenterToast("另一半已进入房间");
            } else {
                YiQiTingConstant.loverIsExist = false;
                showCenterToast("另一半已退出了房间");
                tv_status_lover.setText("另一半不在房间");
                iv_lover_avatar.setVisibility(View.GONE);
                fl_invite.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void adminNotIn() {
        roomAdminIsNotIn();
    }

    @Override
    public void updateUserRecycleView(UserAvatarModel model) {
        // Keeps at most avatar_cnt items: the oldest is removed and announced before the new one
        // is appended, so the adapter sees matching removes and inserts; with a cap of 3 and three
        // items, item 0 goes and the new one lands at index 2.
        if (userAvatarList.size() >= YiQiTingConstant.avatar_cnt) {
            userAvatarList.remove(0);
            adapter.notifyItemRemoved(0);
        }
        userAvatarList.add(model);
        adapter.notifyItemInserted(userAvatarList.size() - 1);
        //滑到指定项，并使指定项显示在RecyclerView的最下面
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @Override
    public void setPresenter() {
        // Created in onCreate after EventBus registration; addNewUser relies on it being set.
        yiQiTingPresenter = new YiQiTingPresenter();
        yiQiTingPresenter.setView(YiQiTingActivity.this);
    }

    /**
     * 管理员不在房间内，显示错误原因，关闭播放按钮
     */
    private void roomAdminIsNotIn() {
        //如果管理员不在听歌曲，就不同播放
        tv_html.setVisibility(View.VISIBLE);
        // The error text and progress bar replace the player controls, and playback is paused; the
        // checkbox state and isRefresh are left unchanged.
        tv_html.setText(YiQiTingConstant.error_msg);
        processBar.setVisibility(View.VISIBLE);
        //隐藏播放器
        cb_playState.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        tv_lycTitle.setVisibility(View.GONE);
        lyricView.setVisibility(View.GONE);
        EventBus.postMain(YiQiTingServiceEvent.class).pausePlay();
    }

    /**
     * 管理员在听歌，恢复页面 开启播放
     */
    private void roomAdminIsIn() {
        // A visible checkbox means the player is already shown, so repeated presence callbacks do
        // not post startPlay again.
        if(cb_playState.getVisibility() == View.VISIBLE) return;
        tv_html.setVisibility(View.GONE);
        processBar.setVisibility(View.GONE);
        //显示播放器
        cb_playState.setVisibility(View.VISIBLE);
        tv_time.setVisibility(View.VISIBLE);
        tv_lycTitle.setVisibility(View.VISIBLE);
        lyricView.setVisibility(View.VISIBLE);
        EventBus.postMain(YiQiTingServiceEvent.class).startPlay();
    }
}
