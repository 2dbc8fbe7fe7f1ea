/*
 * Shows the cycle screen. For sex 0 it shows one of three status layouts with a countdown; for sex
 * 1 it shows a male fragment instead. onCreate builds the views and renders cached data. It then
 * fetches the sex (unless opened from the sex editor) and then the cycle data, and each path ends
 * in updateData. mStatus drives which layout is visible and what the notify button sends. A
 * one-second Timer counts down to the next period in the normal state. sendMsg saves the new
 * notify or leave time locally before the request and puts the earlier values back if the request
 * fails.
 */
package com.ixvirio.app.classes.extentions.menses;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.menses.view.gif.GifView;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MensesActivity extends LoveTitleBarActivity implements View.OnClickListener {

    /**
     * Seconds in one day (86400), compared with mRecLen, which also counts seconds.
     */
    private static final long INTERVAL_DAY = 3600 * 24;
    /**
     * Push types passed to sendMensesNotification; sendMsg compares against them to choose which
     * timestamp to stamp.
     */
    private static final String LEAVING = "leaving";
    private static final String COMMING = "comming";
    private RelativeLayout layoutMain = null;
    private View layoutNormal = null;
    private View layoutCome = null;
    private View layoutComing = null;
    private RelativeLayout layoutTrans = null;
    private View mFemaleView = null;
    private View mMaleView = null;
    private Fragment mMaleFragment = null;
    private TextView textViewClock = null;
    private GifView imageViewComing = null;
    private Button buttonNotify = null;
    /**
     * Current display state. It starts as NORMAL until stored or server data replaces it. Tap
     * handlers set it before sendMsg so the success path renders the new state.
     */
    private MensesSetting.MENSES_STATUS mStatus = MensesSetting.MENSES_STATUS.MENSES_STATUS_NORMAL;
    /**
     * Created on the thread that builds the activity. Timer ticks post through it so view updates
     * run on that thread, not the timer thread.
     */
    private Handler mhandler = new Handler();
    /**
     * Non-null only while a countdown runs; showMsgType replaces it, and it is cancelled on expiry
     * and in onDestroy.
     */
    private Timer mTimer = null;
    /**
     * Remaining seconds until the next period, decremented by one each tick.
     */
    private long mRecLen = 0;
    private ImageView mCloseIcon;
    private LinearLayout mLayoutNotify;
    private RelativeLayout mCloseTip;
    private TextView tvRight;
    private TextView mLastMensesTme;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //记录姨妈
            case R.id.button_menses_start:
                Router.Menses.createMensesSettingStation().setIsRefreshType(true).setIsStart(true).start(this);
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.extention_menses_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = baseStation.getFrom();
        initView();
        mFemaleView = findViewById(R.id.menses_scrollview);
        mMaleView = findViewById(R.id.menses_fragment);
        // Created once here, but attached only when updateSex sees sex 1.
        mMaleFragment = new MensesMaleFragment();
        // Renders cached settings at once, before any network response arrives.
        updateData();
        // From the sex editor, only cycle data is fetched; otherwise the sex request runs first
        // and its callbacks then call checkMensData.
        if (null != from && from.equals(MensesEditSexActivity.class.getName())) {
            checkMensData();
        } else {
            checkMensesSexData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from posting updates to views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null != imageViewComing) {
            imageViewComing.clean();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        tvRight = topBarLayout.addRightTextButton(R.string.settings, R.id.ui_topbar_item_rgiht);
        if (SkinManager.getInstance().isDefaultSkin()) {
            tvRight.setTextColor(Color.BLACK);
        } else {
            tvRight.setTextColor(Color.WHITE);
        }

        // Sex 0 opens the settings station in refresh mode; every other sex value opens the sex
        // editor.
        tvRight.setOnClickListener(v -> {
            if (MensesSetting.getMensSex() == 0) {
                Router.Menses.createMensesSettingStation().setIsRefreshType(true).start(this);
            } else {
                Router.Menses.createMensesEditSexStation().start(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateSex hides the three status layouts first, so showMsgType must run afterwards to
        // show the right one again.
        updateSex();
        mStatus = MensesSetting.getMensesStatus();
        if (MensesSetting.hasSet()) {
            showMsgType(mStatus);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initView() {
        mCloseIcon = findViewById(R.id.image_menses_close);
        mLastMensesTme = findViewById(R.id.TextView_menses_lastime);
        mLayoutNotify = findViewById(R.id.LinearLayout_menses_notify);
        mCloseTip = findViewById(R.id.relativeLayout_mensesActivity_close);
        /*
         * 设置按钮点击事件
         */
        findViewById(R.id.button_menses_start).setOnClickListener(customClickListener);
        mCloseIcon.setVisibility(View.GONE);
        mCloseTip.setVisibility(View.GONE);
        imageViewComing = findViewById(R.id.imageview_menses_coming);
        imageViewComing.setGifImage(R.drawable.menses);
        layoutMain = findViewById(R.id.layout_menses_main);
        layoutNormal = findViewById(R.id.layout_menses_normal);
        layoutCome = findViewById(R.id.layout_menses_come);
        layoutComing = findViewById(R.id.layout_menses_coming);
        // Height keeps a 320:200 ratio to screen width, e.g. a width of 1080 gives 1080*200/320 =
        // 675.
        imageViewComing.getLayoutParams().height = ScreenUtils.getScreenWidth() * 200 / 320;
        imageViewComing.setShowDimension(ScreenUtils.getScreenWidth(), imageViewComing.getLayoutParams().height);
        layoutTrans = new RelativeLayout(this);
        // 0xcc alpha is about 80% black; focusable and clickable so it takes touches meant for
        // views underneath.
        layoutTrans.setBackgroundColor(0xcc000000);
        layoutTrans.setFocusable(true);
        layoutTrans.setClickable(true);
        textViewClock = findViewById(R.id.textview_menses_clock);
        buttonNotify = findViewById(R.id.button_menses_notify);
        // The action depends on the status at tap time. NORMAL and COME both send the coming
        // notice, switch to COMING and record now as the last cycle time. COMING sends the leaving
        // notice and switches back to NORMAL.
        buttonNotify.setOnClickListener(view -> {
            switch (mStatus) {
                case MENSES_STATUS_NORMAL:
                    BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(MensesActivity.this);
                    builder.addAction(R.string.menses_send_btn_text, (dialog1, which) -> {
                        dialog1.dismiss();
                        mStatus = MensesSetting.MENSES_STATUS.MENSES_STATUS_COMING;
                        sendMsg(COMMING);
                        // Runs after sendMsg has already taken its snapshot, so a failed send
                        // restores the value from before this tap.
                        MensesSetting.setLastMensTs(System.currentTimeMillis());
                    });
                    builder.build().show();
                    break;
                case MENSES_STATUS_COME:
                    BottomSheet.BottomActionSheetBuilder comeBuilder = new BottomSheet.BottomActionSheetBuilder(MensesActivity.this);
                    comeBuilder.addAction(R.string.menses_send_btn_text, (dialog1, which) -> {
                        dialog1.dismiss();
                        mStatus = MensesSetting.MENSES_STATUS.MENSES_STATUS_COMING;
                        sendMsg(COMMING);
                        MensesSetting.setLastMensTs(System.currentTimeMillis());
                    });
                    comeBuilder.build().show();
                    break;
                case MENSES_STATUS_COMING:
                    BottomSheet.BottomActionSheetBuilder comingBuilder = new BottomSheet.BottomActionSheetBuilder(MensesActivity.this);
                    comingBuilder.addAction(R.string.menses_send_btn_text, (dialog1, which) -> {
                        dialog1.dismiss();
                        mStatus = MensesSetting.MENSES_STATUS.MENSES_STATUS_NORMAL;
                        sendMsg(LEAVING);
                        updateLastMensesTime(MensesSetting.MENSES_STATUS.MENSES_STATUS_NORMAL);
                    });
                    comingBuilder.build().show();
                    break;
                default:
                    break;
            }
        });
    }


    private void showMsgType(MensesSetting.MENSES_STATUS status) {

        // When stopped, the layouts keep whatever updateSex set, including the close tip.
        if (MensesSetting.isStop()) {
            return;
        }
        mCloseIcon.setVisibility(View.GONE);
        mCloseTip.setVisibility(View.GONE);

        switch (status) {
            case MENSES_STATUS_NORMAL:
                layoutComing.setVisibility(View.GONE);
                layoutNormal.setVisibility(View.VISIBLE);
                layoutCome.setVisibility(View.GONE);
                layoutMain.setBackgroundResource(R.color.menses_bg_color);
                buttonNotify.setText(Utils.getApp().getString(R.string.menses_send_btntext_come));
                // Any running timer is cancelled and replaced, so at most one countdown ticks at a
                // time.
                if (mTimer == null) {
                    mTimer = new Timer(true);
                } else {
                    mTimer.cancel();
                    mTimer = null;
                    mTimer = new Timer(true);
                }
                // Both values are in seconds, so the difference is the seconds left until the next
                // period.
                mRecLen = MensesSetting.getNextMensesTs() - TimeTools.getAdjustCurrentSeconds();
                // Daemon timer that runs first at once and then every 1000 ms.
                mTimer.schedule(new TimerTask() {
                    public void run() {
                        mhandler.post(new Runnable() {
                            public void run() {
                                // Above three days the countdown shows and drops by one each tick.
                                // Example: 259201 is shown, and at 259200 (3 × 86400) the status
                                // switches to COME, re-renders and stops the timer.
                                if (mRecLen > INTERVAL_DAY * 3) {
                                    textViewClock.setText(TimeUtils.getSleepTimerWithDay(mRecLen--));
                                } else {
                                    mStatus = MensesSetting.MENSES_STATUS.MENSES_STATUS_COME;
                                    //计时器失效的时候强制刷新menses状态
                                    showMsgType(mStatus);
                                    // showMsgType(COME) does not touch the timer, so it is
                                    // cancelled here after the switch.
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                        mTimer = null;
                                    }
                                }
                            }
                        });
                    }
                }, 0, 1000);
                break;
            case MENSES_STATUS_COME:
                layoutComing.setVisibility(View.GONE);
                layoutNormal.setVisibility(View.GONE);
                layoutCome.setVisibility(View.VISIBLE);
                layoutMain.setBackgroundResource(R.color.menses_bg_color);
                buttonNotify.setText(Utils.getApp().getString(R.string.menses_send_btntext_coming));
                break;
            case MENSES_STATUS_COMING:
                layoutComing.setVisibility(View.VISIBLE);
                layoutNormal.setVisibility(View.GONE);
                layoutCome.setVisibility(View.GONE);
                layoutMain.setBackgroundResource(R.color.menses_bg_color);
                // In English the button is set to wrap its text width.
                if (IxvirioUtils.getLanguageLocal().equals(Locale.ENGLISH)) {
                    buttonNotify.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                buttonNotify.setText(Utils.getApp().getString(R.string.menses_send_btntext_leave));
                // The animation starts only on the first showing, not on every re-render.
                if (imageViewComing.getVisibility() != View.VISIBLE) {
                    imageViewComing.startAnimation();
                    imageViewComing.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        mLayoutNotify.setVisibility(View.VISIBLE);
        // Every status path above ends by showing the notify area and refreshing the last cycle
        // date.
        updateLastMensesTime(status);
    }

    private void sendMsg(final String push_type) {
        // Blocks the screen until one of the callbacks hides the loader.
        showBlockLoading(null, false);
        // These three values are captured before the local change so restoreAfterFailedSend can
        // put them back.
        final long prevNotifyTs = MensesSetting.getNotifyTs();
        final long prevLeaveTs = MensesSetting.getLeaveTs();
        final long prevLastMensTs = MensesSetting.getLastMensTs();

        // Coming stamps the notify time with the current adjusted seconds; leaving stamps the
        // leave time. All other fields are rewritten with their current values.
        if (push_type.equals(COMMING)) {
            MensesSetting.saveSettingsData(MensesSetting.getLastMenstruationTs(), MensesSetting.getInternalDay(), MensesSetting.getCycleDay(), TimeTools.getAdjustCurrentSeconds(), MensesSetting.getLeaveTs(), MensesSetting.getMensHelp());
        } else if (push_type.equals(LEAVING)) {
            MensesSetting.saveSettingsData(MensesSetting.getLastMenstruationTs(), MensesSetting.getInternalDay(), MensesSetting.getCycleDay(), MensesSetting.getNotifyTs(), TimeTools.getAdjustCurrentSeconds(), MensesSetting.getMensHelp());
        }

        AppsHttpHelper appsHttpHelper = new AppsHttpHelper(new HttpResponse(getApplicationContext()) {

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // getLong, unlike the optLong calls, throws JSONException when the key is missing.
                long lastStartTs = data.getLong("last_menstruation_ts");
                int lastStopDay = data.optInt("cycle_day");
                int isopen = data.optInt("is_open");
                int IntervalDay = data.optInt("internal_day");
                long notifyTs = data.optLong("noti_ts");
                long leaveTs = data.optLong("leave_ts");
                String mens_help = data.optString("mens_help");
                MensesSetting.setIsStop(isopen == 0);
                // Server values overwrite the local ones; the re-render then uses the status set
                // by the tap handler.
                MensesSetting.saveSettingsData(lastStartTs, IntervalDay, lastStopDay, notifyTs, leaveTs, mens_help);
                hideBlockLoading();
                TipDialogTools.showOk(MensesActivity.this, R.string.menses_send_success, 1500);
                showMsgType(mStatus);
            }

            @Override
            public void onError(int error) {
                // Puts back the earlier timestamps and recomputes mStatus, undoing the state
                // change from the tap.
                restoreAfterFailedSend(prevNotifyTs, prevLeaveTs, prevLastMensTs);
                hideBlockLoading();
                TipDialogTools.showError(MensesActivity.this, R.string.menses_send_fault, 1500);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {

                super.onError(errMsg);
                restoreAfterFailedSend(prevNotifyTs, prevLeaveTs, prevLastMensTs);
                hideBlockLoading();
                TipDialogTools.showError(MensesActivity.this, R.string.menses_send_fault, 1500);
            }
        });
        appsHttpHelper.sendMensesNotification(push_type);
    }

    /**
     * Only the notify and leave times come from the snapshot; the other fields keep their current
     * values before the status is derived again.
     */
    private void restoreAfterFailedSend(long notifyTs, long leaveTs, long lastMensTs) {
        MensesSetting.saveSettingsData(MensesSetting.getLastMenstruationTs(), MensesSetting.getInternalDay(), MensesSetting.getCycleDay(), notifyTs, leaveTs, MensesSetting.getMensHelp());
        MensesSetting.setLastMensTs(lastMensTs);
        mStatus = MensesSetting.getMensesStatus();
    }

    /**
     * 数据更新后刷新 MensesActivity 界面显示
     *
     * @param ret 数据是否已更新
     */
    public void onGetDataCallBack(boolean ret) {
        // Re-renders only when data changed and the derived status differs from the one shown.
        if (ret && mStatus != MensesSetting.getMensesStatus()) {
            mStatus = MensesSetting.getMensesStatus();
            showMsgType(mStatus);
        }
    }


    private void showFragment(int layoutId, Fragment fragment) {
        if (fragment != null) {
            // commitAllowingStateLoss lets the replace go through even after state is saved, at
            // the cost of losing it if the activity is restored.
            getSupportFragmentManager().beginTransaction().replace(layoutId, fragment).commitAllowingStateLoss();
        }
    }


    private void checkMensesSexData() {
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                LogUtil.d("data = {}", data);

                if (data.optBoolean("success", false)) {

                    // A missing sex defaults to "-1"; parseInt throws on non-numeric text. Views
                    // are refreshed only when the value changed.
                    int sex = Integer.parseInt(data.optString("sex", String.valueOf(-1)));
                    if (sex != MensesSetting.getMensSex()) {
                        MensesSetting.setMensSex(sex);
                        updateSex();
                    }
                }
                // Cycle data is fetched after the sex request either way, success or error.
                checkMensData();
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                updateSex();
                checkMensData();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                updateSex();
                checkMensData();
            }
        });
        httpHelper.getMensUserSex();
    }

    private void checkMensData() {
        AppsHttpHelper appsHttpHelper = new AppsHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // Once the activity is finishing, the response is dropped before any setting or
                // view is touched.
                if (MensesActivity.this.isFinishing()) {
                    return;
                }

                super.onSuccess(data);

                long lastStartTs = data.optLong("last_menstruation_ts");
                int IntervalDay = data.optInt("internal_day");
                int isopen = data.optInt("is_open");
                MensesSetting.setIsStop(isopen == 0);
                int lastStopDay = data.optInt("cycle_day");
                long notifyTs = data.optLong("noti_ts");
                long leaveTs = data.optLong("leave_ts");
                String mens_help = data.optString("mens_help");
                // Settings and alarm change only for a positive start time; the status is still
                // recomputed from whatever is stored.
                if (lastStartTs > 0) {
                    MensesSetting.saveSettingsData(lastStartTs, IntervalDay, lastStopDay, notifyTs, leaveTs, mens_help);
                    // Seconds to milliseconds, matching the millisecond value updateLastMensesTime
                    // reads.
                    long LastMensTs = MensesSetting.getRealLastMensTs() * 1000L;
                    MensesSetting.setLastMensTs(LastMensTs);
                    MensesAlarm.setMensesAlarm(MensesActivity.this);
                }
                mStatus = MensesSetting.getMensesStatus();
                updateData();
            }

            @Override
            public void onError(int error) {
                mStatus = MensesSetting.getMensesStatus();
                updateData();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                mStatus = MensesSetting.getMensesStatus();
                updateData();
            }
        });
        appsHttpHelper.selectMensesInfo();
    }

    private void updateSex() {
        // Sex 0 shows the female views and sex 1 the male fragment; any other value, such as -1,
        // leaves visibility as it was.
        if (MensesSetting.getMensSex() == 0) {
            mFemaleView.setVisibility(View.VISIBLE);
            mMaleView.setVisibility(View.GONE);
            // When stopped, the close tip replaces every status layout and the settings button is
            // hidden.
            if (MensesSetting.isStop()) {
                mCloseIcon.setVisibility(View.VISIBLE);
                mCloseTip.setVisibility(View.VISIBLE);
                mLayoutNotify.setVisibility(View.GONE);
                layoutNormal.setVisibility(View.GONE);
                layoutComing.setVisibility(View.GONE);
                layoutCome.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            } else {
                mCloseIcon.setVisibility(View.GONE);
                mCloseTip.setVisibility(View.GONE);
                mLayoutNotify.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                // All status layouts are hidden; showMsgType shows the one matching mStatus
                // afterwards.
                layoutNormal.setVisibility(View.GONE);
                layoutComing.setVisibility(View.GONE);
                layoutCome.setVisibility(View.GONE);
            }
        } else if (MensesSetting.getMensSex() == 1) {
            mFemaleView.setVisibility(View.GONE);
            mMaleView.setVisibility(View.VISIBLE);
            showFragment(R.id.menses_fragment, mMaleFragment);
        }
    }

    private void updateData() {
        if (MensesActivity.this.isFinishing()) {
            return;
        }
        if (MensesSetting.getMensSex() == 0) {
            // Sex 0 without saved settings sends the user to the sex editor instead of rendering.
            if (MensesSetting.hasSet()) {
                showMsgType(mStatus);
            } else {
                Router.Menses.createMensesEditSexStation().start(this);
            }
        } else {
            // The fragment's onResume is called directly to refresh it, and only once it is
            // attached and settings exist.
            if (null != mMaleFragment && mMaleFragment.isAdded() && MensesSetting.hasSet()) {
                mMaleFragment.onResume();
            }
        }
    }


    private void updateLastMensesTime(MensesSetting.MENSES_STATUS status) {
        long lastSetTs = MensesSetting.getLastMensTs();
        long nowTs = System.currentTimeMillis();
        // Cycle length in milliseconds, e.g. 28 days gives 28 × 86,400,000 = 2,419,200,000.
        long cycle_millis = MensesSetting.getInternalDay() * 24L * 60 * 60 * 1000;
        // 按周期向后推算到最近一次的经期时间
        if (cycle_millis > 0 && nowTs - lastSetTs > cycle_millis) {
            while (true) {
                lastSetTs += cycle_millis;
                if (nowTs - lastSetTs <= cycle_millis) {
                    break;
                }
            }
        }
        // The rolled-forward value is stored, so later reads start from the most recent cycle.
        MensesSetting.setLastMensTs(lastSetTs);
        mLastMensesTme.setText(CalendarUtil.getDateString1(lastSetTs));
    }
}
