/*
 * Uploads this device's location on a schedule that depends on the stored location mode, and shows
 * the distance to the other side's saved coordinates in a floating overlay.
 * startUploadCoupleLocation runs a background loop that posts upload requests to the static
 * handler mH. The handler runs each upload through the shared presenter, whose
 * SimpleCoupleLocationView callbacks record the success time or queue a retry. The loop sleeps on
 * the presenter's monitor: resetUploadCoupleLocation wakes it early and
 * destroyUploadCoupleLocation ends it. The same handler refreshes the overlay's distance text and
 * delays its tip bubble, while the permission, settings and VIP helpers feed these checks.
 */
package com.ixvirio.app.presentation.couplelocation.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.imuxuan.floatingview.XeaFloatingMagnetView;
import com.imuxuan.floatingview.XeaFloatingView;
import com.imuxuan.floatingview.XeaMagnetViewListener;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.couplelocation.presenter.CoupleLocationPresenter;
import com.ixvirio.app.presentation.couplelocation.view.CoupleLocationView;
import com.ixvirio.app.presentation.couplelocation.view.event.CoupleLocationEvent;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import permissions.dispatcher.PermissionUtils;

/**
 * LBS工具类
 */
public class CoupleLocationUtils {

    public static final String TAG = CoupleLocationUtils.class.getSimpleName() + "_CoupleLocation";
    /**
     * Shared by the upload loop, the handler and the permission report. Its monitor is also the
     * lock the loop waits on, and its view is SimpleCoupleLocationView, so upload results come
     * back into the retry and timestamp logic below.
     */
    private static CoupleLocationPresenter coupleLocationPresenter = new CoupleLocationPresenter(new SimpleCoupleLocationView());

    /**
     * Coordinates of the other side, written by saveCoupleLocationOfTa and read by
     * updateFloatingView. The initial 0 makes the distance helpers return the placeholder "···"
     * until real values arrive.
     */
    public static float COUPLE_LOCATION_TA_LAT = 0;
    public static float COUPLE_LOCATION_TA_LNG = 0;
    public static double COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS = -1;
    public static double COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS = -1;

    /**
     * Lower bound in seconds for the loop's sleep in the timed modes, so a remaining wait of 0 or
     * less becomes a 1 s wait instead of wait(0), which would block until notified.
     */
    public static int MIN_TIME_INTERVAL = 1;
    /**
     * What code for upload requests on mH. The loop and the failure callback check for a pending
     * message of this code before sending, and a success removes any pending one, so a new request
     * does not queue behind one still waiting.
     */
    public static final int MSG_RE_UPLOAD_LOCATION = 0xff01;
    /**
     * Retry cap: a failure callback resends only while mReUploadCount is below 5; reaching it
     * resets the count to 0 and ends the chain.
     */
    public static final int MAX_RE_UPLOAD_COUNT = 5;
    /**
     * Incremented each time mH handles an upload message, including the first request from the
     * loop; only the failure path resets it.
     */
    public static int mReUploadCount = 0;

    /**
     * Third condition, together with the system switch and the runtime permission, for showing a
     * real distance in the floating view.
     */
    public static boolean IS_COUPLE_PERMISSION_OPEN = false;

    private static Object START_UPLOAD_PERMISSION_LOCK = new Object();
    private static volatile boolean isStartUploadPermission = false;

    /**
     * Same action string as LocationManager.PROVIDERS_CHANGED_ACTION, which is broadcast when
     * location providers are switched on or off.
     */
    public String GPS_ACTION = "android.location.PROVIDERS_CHANGED";

    /**
     * Created with the looper of the thread that first loads this class. Upload requests, the
     * overlay's distance refresh and the delayed tip bubble all run on that thread.
     */
    public static Handler mH = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_RE_UPLOAD_LOCATION) {
                // Counted before uploading, so when a failure arrives the count already includes
                // this attempt. Starting from 0, five chained attempts bring it to 5, and the
                // failure callback then stops resending.
                mReUploadCount++;
                // arg1 only selects the log line. Both branches submit the same upload, and a
                // retry sent by the failure callback carries arg1 0, so it takes the else branch.
                if (msg.arg1 == CoupleLocationModel.FREE.getMaskValue()
                        || msg.arg1 == CoupleLocationModel.STANDARD.getMaskValue()
                        || msg.arg1 == CoupleLocationModel.APPOINTMENT.getMaskValue()) {
                    LogUtil.d(CoupleLocationModel.findByMaskValue(msg.arg1) + " 模式 发送中。。。");
                    // Moves the network call off the handler's thread.
                    AppTools.getAppExecutors().backThread().execute(() -> coupleLocationPresenter.submit_V1_Map_UploadLocation(true, false, false));
                } else {
                    AppTools.getAppExecutors().backThread().execute(() -> coupleLocationPresenter.submit_V1_Map_UploadLocation(true, false, false));
                }
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage is
            // still called afterwards.
            return false;
        }
    });

    /**
     * Reports to the presenter whether location is usable, which needs both the runtime permission
     * and the system location switch.
     */
    public static void startUploadPermissionStatus(boolean isOpenTimer) {
        boolean isOpen = checkPermissionLocation() && isLocationEnabled();
        coupleLocationPresenter.submit_V1_Map_UploadSetting(isOpen);
    }

    /**
     * 气泡弹窗
     */
    private static PopupWindow mFloatingViewTipPopupWindow;

    /**
     * 展示气泡
     */
    private static void showFloatingViewTipPop() {

        // Dismissing any current bubble first means the null check below normally passes, and a
        // fresh bubble is anchored to the current floating view.
        removeFloatingViewTipPop();

        // Defaults to true. The floating view's move and click handlers store false, so once the
        // user touches the view the bubble is not shown again.
        boolean isShow = SPTools.getUserSP().getBoolean("key_couple_location_is_show_floating_view_tip", true);
        View mFloatingView = XeaFloatingView.get().getView();

        try {
            // The bubble is anchored below the floating view with showAsDropDown, so it appears
            // only while that view exists and is visible. showFloatingView makes the view visible
            // before posting this method.
            if (isShow && mFloatingView != null && mFloatingView.getVisibility() == View.VISIBLE) {
                if (mFloatingViewTipPopupWindow == null) {
                    //设置contentView
                    mFloatingViewTipPopupWindow = new PopupWindow(LayoutInflater.from(Utils.getApp()).inflate(R.layout.cl_fragment_couple_location_floatingview_tip_bubble, null),
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Neither focusable nor outside-touchable, so the bubble does not take input
                    // focus and is not dismissed by taps elsewhere.
                    mFloatingViewTipPopupWindow.setFocusable(false);
                    mFloatingViewTipPopupWindow.setOutsideTouchable(false);
                    mFloatingViewTipPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clearing the field here keeps it in step however the bubble is
                            // dismissed. The flag is written to the app-level store, not the user
                            // store read above.
                            mFloatingViewTipPopupWindow = null;
                            SPTools.getAppSP().put("couple_location_map_tip_show", false);
                        }
                    });
                    mFloatingViewTipPopupWindow.showAsDropDown(mFloatingView);
                }
            } else {
                removeFloatingViewTipPop();
            }
        } catch (Exception ex) {
            LogUtil.e(ex, "_CoupleLocation");
        }
    }

    /**
     * 移除气泡
     */
    private static void removeFloatingViewTipPop() {
        try {
            // Does nothing when no bubble exists. dismiss also fires the listener above, which
            // clears the field and writes the app flag.
            if (mFloatingViewTipPopupWindow != null) {
                mFloatingViewTipPopupWindow.dismiss();
                mFloatingViewTipPopupWindow = null;
            }
        } catch (Exception ex) {
            LogUtil.e(ex, "_CoupleLocation");
        }
    }

    /**
     * 保存【TA的】上传的经纬度
     *
     * @param lng 经度
     * @param lat 纬度
     */
    public static void saveCoupleLocationOfTa(float lng, float lat) {
        // Stored as floats and picked up by updateFloatingView on its next refresh.
        COUPLE_LOCATION_TA_LNG = lng;
        COUPLE_LOCATION_TA_LAT = lat;
    }

    /**
     * 计算距离，获得最终展示的字符串
     *
     * @param context 上下文
     * @param from    【我的】坐标，因为在fragment中生命周期的不统一问题导致取到的Presenter中的值可能为空值，需要明确指定【我的】坐标传递进来
     * @param to      【TA的】坐标，因为在fragment中生命周期的不统一问题导致取到的Presenter中的值可能为空值，需要明确指定【TA的】坐标传递进来
     */
    public static String calcDistance(Context context, double from, double fromLat, double to, double toLat) {
        // Placeholder returned when any coordinate is exactly 0, which this class treats as
        // unknown, and also when the calculation throws.
        String distanceStr = "···";
        if (from == 0d || fromLat == 0d || to == 0d || toLat == 0d) {
            return distanceStr;
        }

        try {
            // LatLng takes latitude first, so from and to act as longitudes here. The result is a
            // straight-line distance in metres.
            double distanceTemp = AMapUtils.calculateLineDistance(new LatLng(fromLat, from), new LatLng(toLat, to));
            // Truncated to whole metres: 320.7 becomes 320.
            distanceTemp = (int) distanceTemp;
            // Threshold in metres, from app preferences, below which the "nearby" text is shown.
            double disLimit = SPTools.getAppSP().getInt("dis_limit");
            // Example with dis_limit 50: a distance of 30 gives 在我附近, 320 gives 相距320米, and 2345
            // gives "2.3" formatted into ls_we_distance. Any distance from 1000 up takes the
            // kilometre branch.
            if (distanceTemp < disLimit) {
                distanceStr = "在我附近";
            } else if (distanceTemp > disLimit && distanceTemp < 1000) {
                distanceStr = String.format("相距%s米", String.format("%d", (int) distanceTemp));
            } else {
                // One decimal place, e.g. 1500 m gives 1.5.
                String r = String.format("%.1f", (distanceTemp / 1000));
                distanceStr = String.format(context.getResources().getString(R.string.ls_we_distance), r);
            }
        } catch (Exception ex) {
        }

        return distanceStr;
    }

    /**
     * 按照KM进行转换距离，获得最终展示的字符串
     *
     * @param fromLat 我的纬度
     * @param fromLng 我的经度
     * @param toLat   她的纬度
     * @param toLng   她的经度
     * @return String
     */
    public static String calcDistanceWithKM(double fromLat, double fromLng, double toLat, double toLng) {
        // Same zero-means-unknown placeholder rule as calcDistance, but here latitude and
        // longitude are named and ordered explicitly.
        String distanceStr = "···";
        if (fromLng == 0d || fromLat == 0d || toLng == 0d || toLat == 0d) {
            return distanceStr;
        }

        try {
            double distanceTemp = AMapUtils.calculateLineDistance(new LatLng(fromLat, fromLng), new LatLng(toLat, toLng));
            // Up to and including 1000 m the value is truncated to whole metres, e.g. 999.9 gives
            // 999m and 1000.0 gives 1000m.
            if (distanceTemp <= 1000) {
                distanceStr = String.format("%sm", String.format("%d", (int) distanceTemp));
            } else {
                distanceTemp = distanceTemp / (double) 1000;
                // The number of decimal places comes from dis_pre. For example, 2345.6 m becomes
                // 2.3456, shown as 2km with 0 places and 2.35km with 2.
                String formatter = "%." + CoupleLocationUtils.isShowKMPointer() + "f";
                distanceStr = String.format("%skm", String.format(formatter, distanceTemp));
            }
        } catch (Exception ex) {
        }

        return distanceStr;
    }

    /**
     * 上传定位信息
     */
    public static void startUploadCoupleLocation() {
        LogUtil.d("karma 创建线程");

        // Set before the task starts, so an earlier destroy does not stop this new loop. Each call
        // creates another executor and loop, and all loops share this flag and stop together.
        isUploadLocation = true;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            // Runs once per loop start, on the background thread. By the time the mode is read
            // below, a VIP has STANDARD or their kept choice, and anyone else has MANUAL.
            checkAndInitLocationModel();

            while (isUploadLocation) {
                LogUtil.d("karma 线程池循环");

                try {
                    // Holding the presenter's monitor is required for the wait below. wait
                    // releases it, which lets resetUploadCoupleLocation and
                    // destroyUploadCoupleLocation enter and call notifyAll.
                    synchronized (coupleLocationPresenter) {
                        // Starting values in seconds and metres; they stay in effect if the switch
                        // throws before replacing them.
                        int timeInterval = 5;
                        int disInterval = 0;
                        try {
                            // The three timed modes follow one pattern, each with its own interval
                            // keys. Before the first recorded success they request an upload at
                            // once. Afterwards they request one only when the interval has passed
                            // since the last success, and otherwise sleep for the remainder.
                            switch (CoupleLocationModel.findByValue(SPTools.getUserSP().getInt("key_couple_location_model"))) {
                                case FREE:
                                case CLOSE:// 使用 FREE 配置

                                    timeInterval = SPTools.getAppSP().getInt("free_interval", 5);
                                    disInterval = SPTools.getAppSP().getInt("free_dis");

                                    if (!SPTools.getUserSP().getBoolean("couple_location_first_upload_success", false)) {
                                        LogUtil.d(CoupleLocationModel.FREE + " 模式 第一次准备发送");
                                        // hasMessages keeps a new request from queueing behind one
                                        // that is still pending.
                                        if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                            Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                            msg.arg1 = CoupleLocationModel.FREE.getMaskValue();
                                            mH.sendMessage(msg);
                                        }
                                    } else {
                                        LogUtil.d(CoupleLocationModel.FREE + " 模式 第N次准备发送");
                                        // Written by onUploadGpsDataSuccess. If it is 0 despite
                                        // the success flag, nothing is requested and the loop
                                        // sleeps the full interval.
                                        long mTimeLast = SPTools.getUserSP().getLong("couple_location_upload_success_time", 0L);
                                        if (mTimeLast > 0) {
                                            long nowTime = TimeTools.getAdjustCurrentMills();
                                            // Seconds since the last success. Example: with
                                            // free_interval 60 and a success 45 s ago this is 45,
                                            // so the loop sleeps the remaining 15 s. On the next
                                            // pass the gap is about 60 and a request is posted.
                                            int intervalTemp = (int) ((nowTime - mTimeLast) / 1000);
                                            LogUtil.d(CoupleLocationModel.FREE + " 模式 第N次 时间戳间隔={} 设置时间={}", intervalTemp, timeInterval);
                                            if (intervalTemp < timeInterval) {
                                                // 有未发送完毕
                                                timeInterval = timeInterval - intervalTemp;
                                            } else {
                                                // 可以直接发送了
                                                if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                                    Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                                    msg.arg1 = CoupleLocationModel.FREE.getMaskValue();
                                                    mH.sendMessage(msg);
                                                }
                                            }
                                        }
                                    }

                                    // Floors the sleep at MIN_TIME_INTERVAL, e.g. a configured
                                    // interval of 0 becomes 1 s.
                                    timeInterval = Math.max(timeInterval, MIN_TIME_INTERVAL);
                                    break;
                                case MANUAL:
                                    // 无需上传，等待唤醒
                                    timeInterval = 0;
                                    disInterval = 0;
                                    break;
                                case STANDARD:// 使用 STANDARD 配置
                                    // Same flow as FREE, using the norm_ keys.
                                    timeInterval = SPTools.getAppSP().getInt("norm_interval", 5);
                                    disInterval = SPTools.getAppSP().getInt("norm_dis");

                                    if (!SPTools.getUserSP().getBoolean("couple_location_first_upload_success", false)) {
                                        LogUtil.d(CoupleLocationModel.STANDARD + " 模式 第一次准备发送");
                                        if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                            Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                            msg.arg1 = CoupleLocationModel.STANDARD.getMaskValue();
                                            mH.sendMessage(msg);
                                        }
                                    } else {
                                        LogUtil.d(CoupleLocationModel.STANDARD + " 模式 第N次准备发送");
                                        long mTimeLast = SPTools.getUserSP().getLong("couple_location_upload_success_time", 0L);
                                        if (mTimeLast > 0) {
                                            long nowTime = TimeTools.getAdjustCurrentMills();
                                            int intervalTemp = (int) ((nowTime - mTimeLast) / 1000);
                                            LogUtil.d(CoupleLocationModel.STANDARD + " 模式 第N次 时间戳间隔={} 设置时间={}", intervalTemp, timeInterval);
                                            if (intervalTemp < timeInterval) {
                                                // 有未发送完毕
                                                timeInterval = timeInterval - intervalTemp;
                                            } else {
                                                // 可以直接发送了
                                                if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                                    Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                                    msg.arg1 = CoupleLocationModel.STANDARD.getMaskValue();
                                                    mH.sendMessage(msg);
                                                }
                                            }
                                        }
                                    }

                                    timeInterval = Math.max(timeInterval, MIN_TIME_INTERVAL);
                                    break;
                                case APPOINTMENT:
                                    // Same flow as FREE, using the meet_ keys.
                                    timeInterval = SPTools.getAppSP().getInt("meet_interval", 5);
                                    disInterval = SPTools.getAppSP().getInt("meet_dis");

                                    if (!SPTools.getUserSP().getBoolean("couple_location_first_upload_success", false)) {
                                        LogUtil.d(CoupleLocationModel.APPOINTMENT + " 模式 第一次准备发送");
                                        if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                            Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                            msg.arg1 = CoupleLocationModel.APPOINTMENT.getMaskValue();
                                            mH.sendMessage(msg);
                                        }
                                    } else {
                                        LogUtil.d(CoupleLocationModel.APPOINTMENT + " 模式 第N次准备发送");
                                        long mTimeLast = SPTools.getUserSP().getLong("couple_location_upload_success_time", 0L);
                                        if (mTimeLast > 0) {
                                            long nowTime = TimeTools.getAdjustCurrentMills();
                                            int intervalTemp = (int) ((nowTime - mTimeLast) / 1000);
                                            LogUtil.d(CoupleLocationModel.APPOINTMENT + " 模式 第N次 时间戳间隔={} 设置时间={}", intervalTemp, timeInterval);

                                            if (intervalTemp < timeInterval) {
                                                // 有未发送完毕
                                                timeInterval = timeInterval - intervalTemp;
                                            } else {
                                                // 可以直接发送了
                                                if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                                                    Message msg = mH.obtainMessage(MSG_RE_UPLOAD_LOCATION);
                                                    msg.arg1 = CoupleLocationModel.APPOINTMENT.getMaskValue();
                                                    mH.sendMessage(msg);
                                                }
                                            }
                                        }
                                    }

                                    timeInterval = Math.max(timeInterval, MIN_TIME_INTERVAL);
                                    break;
                            }

                            // Refreshes the distance label on every pass, including MANUAL passes
                            // after a wake-up; the work itself is posted to mH.
                            updateFloatingView();
                        } catch (Exception ex) {
                            LogUtil.e(ex, TAG);
                        }

                        int finalDisInterval = disInterval;

                        try {
                            LogUtil.d(TAG + " 上传休眠时间={},最新距离={}", timeInterval, finalDisInterval);
                            // Waits timeInterval seconds or until notifyAll. MANUAL sets 0, and
                            // wait(0) blocks until one of the notify calls wakes it. Any early
                            // wake-up simply runs another pass.
                            coupleLocationPresenter.wait(timeInterval * 1000);
                        } catch (InterruptedException iex) {
                            LogUtil.e(iex, TAG);
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.e(ex, TAG);
                }

            }
        });
        // shutdown lets the submitted loop keep running but accepts no more tasks, so the worker
        // thread ends once the loop exits.
        executor.shutdown();

    }

    /**
     * 上传定位信息中重置信号
     */
    public static void resetUploadCoupleLocation() {
        // Wakes the loop so it rereads the mode and recomputes its interval immediately instead of
        // finishing the current sleep.
        synchronized (coupleLocationPresenter) {
            coupleLocationPresenter.notifyAll();
        }
    }


    /**
     * Loop condition, checked once per pass; cleared by destroyUploadCoupleLocation and set again
     * by startUploadCoupleLocation.
     */
    private static boolean isUploadLocation = true;

    /**
     * destroyUploadCoupleLocation 销毁线程
     */
    public static void destroyUploadCoupleLocation() {
        // Cleared before notifyAll, so the woken loop sees false and exits instead of sleeping
        // again.
        isUploadLocation = false;

        synchronized (coupleLocationPresenter) {
            coupleLocationPresenter.notifyAll();
        }
    }


    /**
     * 添加悬浮窗
     *
     * @param isShow 默认隐藏还是显示
     */
    public static void addFloatingView(boolean isShow) {
        try {
            // The overlay exists only while this user preference is true (default false).
            // Otherwise any existing overlay and its bubble are removed.
            boolean isFloatingViewShow = SPTools.getUserSP().getBoolean("key_couple_location_is_show_floating_view", false);
            if (isFloatingViewShow) {
                XeaFloatingView.get().customView(R.layout.cl_floating_view);
                XeaFloatingView.get().icon(R.drawable.lover_avatar_default);
                XeaFloatingView.get().add();
                // Pins the overlay to the top-right corner, 124 dp from the top and 10 dp from the
                // sides. setMargins writes the same values back, leaving the bottom margin
                // unchanged.
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.TOP | Gravity.RIGHT;
                param.topMargin = ScreenUtils.dip2px(124);
                param.leftMargin = ScreenUtils.dip2px(10);
                param.rightMargin = ScreenUtils.dip2px(10);
                param.setMargins(param.leftMargin, param.topMargin, param.rightMargin, param.bottomMargin);
                XeaFloatingView.get().layoutParams(param);
                // Both move and click end the tip for good: they dismiss it and store false for
                // the flag that showFloatingViewTipPop reads. Click also posts the jump event and
                // logs an analytics event.
                XeaFloatingView.get().listener(new XeaMagnetViewListener() {
                    @Override
                    public void onRemove(XeaFloatingMagnetView magnetView) {
                    }

                    @Override
                    public void onAttach() {
                        // 头像刷新下
                        ImageView icon = XeaFloatingView.get().getView().findViewById(R.id.icon);
                        // Reloads the circular 40 dp avatar each time the view is attached, just
                        // like the load done right after add below.
                        GlideApp.with(Utils.getApp())
                                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                                .circleCrop(ScreenUtils.dip2px(40))
                                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                                .into(icon);
                    }

                    @Override
                    public void move() {
                        //destroy floating view tip
                        removeFloatingViewTipPop();
                        SPTools.getUserSP().put("key_couple_location_is_show_floating_view_tip", false);
                    }

                    @Override
                    public void onClick(XeaFloatingMagnetView magnetView) {
                        //destroy floating view tip
                        removeFloatingViewTipPop();
                        SPTools.getUserSP().put("key_couple_location_is_show_floating_view_tip", false);
                        EventBus.postMain(CoupleLocationEvent.class).onJumpToCoupleLocationWidget();
                        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.ent");
                    }
                });
                // Loads the avatar immediately for the view just added.
                ImageView iv = XeaFloatingView.get().getView().findViewById(R.id.icon);
                GlideApp.with(Utils.getApp())
                        .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                        .circleCrop(ScreenUtils.dip2px(40))
                        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .into(iv);
                // Sets the initial visibility. showFloatingView(true) also shows the tip bubble
                // after a 300 ms delay.
                if (!isShow) {
                    hideFloatingView();
                } else {
                    showFloatingView(true);
                }

            } else {
                LogUtil.d("karma 移除地图悬浮窗");
                removeFloatingView();
            }
        } catch (Exception ex) {
            LogUtil.e(ex, TAG);
        }
    }

    /**
     * 销毁悬浮窗
     */
    public static void removeFloatingView() {
        //destroy floating view tip
        removeFloatingViewTipPop();

        try {
            // Runs after the bubble is dismissed, because the bubble is anchored to this view.
            XeaFloatingView.get().remove();
        } catch (Exception ex) {
            LogUtil.e(ex, TAG);
        }

    }

    /**
     * 隐藏悬浮窗
     */
    public static void hideFloatingView() {
        LogUtil.d("xeafloat hideFloatingView()");
        //destroy floating view tip
        removeFloatingViewTipPop();

        try {
            // GONE rather than removal: the overlay stays attached, and showFloatingView can make
            // it visible again.
            if (XeaFloatingView.get().getView() != null) {
                XeaFloatingView.get().getView().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            LogUtil.e(ex, TAG);
        }
    }

    /**
     * 显示悬浮窗
     *
     * @param isDelay 是否延迟展示气泡提示
     */
    public static void showFloatingView(boolean isDelay) {
        LogUtil.d("xeafloat showFloatingView");

        try {
            XeaFloatingMagnetView mFloatingMagnetView = XeaFloatingView.get().getView();
            LogUtil.d("xeafloat showFloatingView {} {}", mFloatingMagnetView, isDelay);

            if (mFloatingMagnetView != null) {
                XeaFloatingView.get().getView().setVisibility(View.VISIBLE);
            }

            // The bubble is posted after the view is made visible, because showFloatingViewTipPop
            // shows it only for a visible view. The delay is 300 ms when isDelay is true and 0
            // otherwise.
            mH.postDelayed(() -> {
                //添加悬浮窗的气泡提示
                showFloatingViewTipPop();
            }, isDelay ? 300 : 0);
        } catch (Exception ex) {
            LogUtil.e(ex, TAG);
            LogUtil.d("xeafloat showFloatingView {}", ex.getMessage());
        }
    }

    /**
     * 更新悬浮窗中的距离
     */
    public static void updateFloatingView() {
        // Posted to mH so the view update runs on the handler's thread, even when the upload loop
        // calls this.
        mH.post(() -> {
            // The stored strings for this device's position are parsed as floats. If either is
            // missing or malformed, the exception is caught below and the label keeps its previous
            // text.
            try {
                //update floating view
                String distanceStrNew = calcDistanceWithKM(
                        Float.parseFloat(SPTools.getUserSP().getString("key_couple_location_me_realtime_data_lat")),
                        Float.parseFloat(SPTools.getUserSP().getString("key_couple_location_me_realtime_data_lng")),
                        COUPLE_LOCATION_TA_LAT,
                        COUPLE_LOCATION_TA_LNG);

                View coverView = XeaFloatingView.get().getView();
                if (coverView != null) {
                    TextView tv = coverView.findViewById(R.id.tv_distance);
                    // 权限判断
                    boolean isOpen = isLocationEnabled() && checkPermissionLocation() && CoupleLocationUtils.IS_COUPLE_PERMISSION_OPEN;
                    // Shows the distance only when the system switch, the runtime permission and
                    // IS_COUPLE_PERMISSION_OPEN all allow it; otherwise the label shows the
                    // placeholder.
                    if (isOpen) {
                        tv.setText(distanceStrNew);
                    } else {
                        tv.setText("···");
                    }
                }
            } catch (Exception ex) {
                LogUtil.e(ex, TAG);
            }
        });

    }

    /**
     * 跳转APP系统设置界面
     */
    public static void toLocationPermissionWidget(Context mContext) {
        // Opens this app's details page in system settings, identified by a package: URI; any
        // failure to start it is printed and ignored.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限开启判断
     *
     * @return 【true】已经开启
     */
    public static boolean checkPermissionLocation() {
        boolean result = true;
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking. From 23 on, both fine and coarse location must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = PermissionUtils.hasSelfPermissions(Utils.getApp(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        return result;
    }

    /**
     * 系统开关开启判断
     *
     * @return 【true】已经开启
     */
    public static boolean isLocationEnabled() {
        // From API 19 the LOCATION_MODE setting decides: any mode other than off counts as
        // enabled, and a missing setting counts as off. Older versions count location as enabled
        // when the allowed-providers list is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 跳转系统GPS开启界面
     *
     * @param mContext context
     */
    public static void toLocationSystemWidget(Context mContext) {
        // Opens the system location source settings; any failure to start them is printed and
        // ignored.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回vip判断
     *
     * @return 【true】已经是vip
     */
    public static boolean isVip() {
        boolean result = false;
        try {
            // Any failure leaves result false, such as a missing or malformed JSON value, or a
            // null parse result that throws on the status read. Only status 1 counts as VIP.
            String localVipJson = SPTools.getUserSP().getString("key_vip_data");
            VipEntity mEntity = AppTools.getGson().fromJson(localVipJson, VipEntity.class);
            result = mEntity.status == 1;
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * 判断vip及模式设置
     */
    public static void checkAndInitLocationModel() {
        // 线程中更新
        boolean isVip = isVip();
        LogUtil.d("isVip={}", isVip);
        // A VIP with no stored mode (-1) gets STANDARD, while an existing choice is kept. A
        // non-VIP is set to MANUAL on every call, which makes the upload loop wait until it is
        // woken.
        if (isVip) {
            int locationModel = SPTools.getUserSP().getInt("key_couple_location_model", -1);
            LogUtil.d("Model={}", locationModel);
            if (locationModel == -1) {
                SPTools.getUserSP().put("key_couple_location_model", CoupleLocationModel.STANDARD.value);
            }
        } else {
            SPTools.getUserSP().put("key_couple_location_model", CoupleLocationModel.MANUAL.value);
        }
    }

    /**
     * 显示KM距离显示小数点位数
     */
    public static int isShowKMPointer() {
        // Decimal places for calcDistanceWithKM's kilometre text; 0 when unset, which drops the
        // fraction entirely.
        return SPTools.getAppSP().getInt("dis_pre", 0);
    }

    /**
     * 判断飞行模式是否开启
     *
     * @return true 打开状态，false 其它状态
     */
    public static boolean isAirModeOn() {
        // The airplane-mode key is read with default 0, and only the value 1 counts as on.
        int airplaneMode = Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        return airplaneMode == 1;
    }

    /**
     * 是否成功调用接口【V1/Map/Index】
     *
     * @return 成功标识
     */
    public static boolean isSuccessCall_get_V1_Map_Index() {
        return SPTools.getUserSP().getBoolean("couple_location_call_get_v1_map_index_is_success", false);
    }

    /**
     * 是否是SDK 26及以上
     */
    public static boolean isMoreThanSDK26() {
        // Inclusive: API 26 itself returns true.
        return (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT);
    }

    /**
     * 地图接口回调
     */
    private static class SimpleCoupleLocationView extends CoupleLocationView.AbsCoupleLocationView {
        @Override
        public void onUploadGpsDataSuccess(boolean isReUpload, int model, boolean showTimeOut) {
            super.onUploadGpsDataSuccess(isReUpload, model, showTimeOut);
            // Drops any pending retry once an upload succeeds.
            mH.removeMessages(MSG_RE_UPLOAD_LOCATION);
            // The first-success flag and the timestamp are stored only for recognized mode values;
            // they feed the interval check in the upload loop.
            if (CoupleLocationModel.isCoupleLocationModel(model)) {
                LogUtil.d("发送成功 model={}", CoupleLocationModel.findByMaskValue(model));
                SPTools.getUserSP().put("couple_location_first_upload_success", true);
                SPTools.getUserSP().put("couple_location_upload_success_time", TimeTools.getAdjustCurrentMills());
            }
        }

        @Override
        public void onUploadGpsDataFail(Throwable e, boolean isReUpload, int model, boolean showTimeOut) {
            super.onUploadGpsDataFail(e, isReUpload, model, showTimeOut);
            LogUtil.d("发送失败 model={}", CoupleLocationModel.findByMaskValue(model));
            // Only failures that report isReUpload are retried. sendEmptyMessage gives arg1 0, so
            // mH takes its else branch, which performs the same upload.
            if (isReUpload) {
                if (mReUploadCount < MAX_RE_UPLOAD_COUNT) {
                    if (!mH.hasMessages(MSG_RE_UPLOAD_LOCATION)) {
                        mH.sendEmptyMessage(MSG_RE_UPLOAD_LOCATION);
                    }
                } else {
                    // Resetting lets a later failure chain retry again from zero.
                    mReUploadCount = 0;
                }
            }
        }
    }

}
