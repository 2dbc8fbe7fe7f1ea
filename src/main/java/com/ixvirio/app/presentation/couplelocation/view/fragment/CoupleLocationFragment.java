/*
 * Shows both partners of a couple on a 2D AMap map and walks the user through the checks that must
 * pass before the map can be used. The user's own fixes arrive through onAMapLocationEvent on the
 * event bus. The partner's position comes from CoupleLocationPresenter, whose results return
 * through the inner SimpleCoupleLocationView. The chosen view (both, me or partner) is kept in
 * user preferences, and queryWho() reads it back each time markers, camera or distance text are
 * refreshed. startInspection() and isNeedInspection() hold back the bottom bar and marker updates
 * until the device, permission and server checks pass. Visibility changes attach and detach the
 * presenter view, the sensor helper and the broadcast receiver.
 */
package com.ixvirio.app.presentation.couplelocation.view.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.constant.HomeConstant;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.couplelocation.model.XeaMapModel;
import com.ixvirio.app.presentation.couplelocation.presenter.CoupleLocationPresenter;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_Index_Resp;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.presentation.couplelocation.utils.SensorEventHelper;
import com.ixvirio.app.presentation.couplelocation.view.CoupleLocationView;
import com.ixvirio.app.presentation.couplelocation.view.activity.CoupleLocationActivity;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationCheckMyLocationTimeoutTipDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationCheckNetWorkTipDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationEntrySettingSheetDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationInstructionsForUseDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationLowestTipDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationPermissionSwitchCoupleTipDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationSwitchModelSheetDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationSystemPermissionSwitchDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationSystemServiceSwitchDialog;
import com.ixvirio.app.presentation.couplelocation.view.dialog.CoupleLocationUploadLocationTipDialog;
import com.ixvirio.app.presentation.couplelocation.view.event.CoupleLocationEvent;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CoupleLocationEvent so that bus calls reach this instance between EventBus.register
 * in onCreate and EventBus.unregister in onDestroy; several of those callbacks are deliberately
 * empty here.
 */
public class CoupleLocationFragment extends BaseFragment implements CoupleLocationEvent {
    public static final String TAG = CoupleLocationFragment.class.getName();
    /**
     * Texts shown instead of a number when the partners are closer than the "dis_limit" app
     * setting; showDistanceDescription uses the first for the partner and both-people views and
     * the second for the own view.
     */
    static final String distance_on_the_nearly = "在我附近";
    static final String distance_on_the_nearly_with_couple = "在另一半附近";

    private ValueAnimator animator;
    /**
     * Presenter callback target. It is attached in onCreate and again each time the page becomes
     * visible, and detached when it hides or is destroyed, so presenter results only reach the UI
     * while the page is shown.
     */
    private SimpleCoupleLocationView simpleCoupleLocationView = new SimpleCoupleLocationView();

    /**
     * 视图
     */
    private View mRootView;
    private ConstraintLayout cl_bottom, cl_two_p, cl_me_p, cl_ta_p;
    private LinearLayout ll_more_p, ll_location_model, ll_bottom_me, ll_bottom_ta;
    private ShapedImageView cl_two_p_ta_avatar, cl_two_p_me_avatar, cl_me_p_avatar, cl_ta_p_avatar, ta_siv_avatar,
            me_siv_avatar, ll_bottom_me_avatar, ll_bottom_ta_avatar;
    private TextView cl_two_p_title, cl_me_p_title, cl_ta_p_title, ll_bottom_me_title, ll_bottom_ta_title, tv_location_address;
    private ImageView iv_location_model, iv_more, iv_bottom, iv_lover_offline, iv_location_synchronize;

    private FrameLayout fl_location_synchronize;


    /**
     * Placeholders found in initDialogView and handed, together with mRootView, to the static
     * dialog helpers; they stay null until onActivityCreated has run.
     */
    private ViewStub vs_cl_dialog_check_network_tip, vs_cl_dialog_system_service_switch, vs_cl_dialog_system_permission_switch,
            vs_cl_dialog_check_my_gps_timeout, vs_cl_dialog_upload_gps, vs_cl_dialog_permission_gps_switch_couple,
            vs_cl_dialog_instructions, vs_cl_dialog_check_lowest;

    /**
     * 地图相关属性
     */
    private AMap aMap;
    private CoupleLocationPresenter mPresenter = new CoupleLocationPresenter();
    private MapView mMapView = null;
    /**
     * Marker handles are created lazily by the add*PHeaderPhotoMark methods and set back to null
     * when removed, so a null field means the marker is not on the map and the next add call
     * rebuilds it. mMeLocationPMark is the own position pin, mMeHeaderPMark the own avatar drawn
     * above it, and mTaLocationPMark the partner pin that carries the partner avatar.
     */
    private Marker mMeLocationPMark, mTaLocationPMark, mMeHeaderPMark;
    /**
     * Reused buffer for the dashed line; addPolyline clears it and puts in exactly two points, own
     * position first and partner second.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private Polyline mPolyline;

    private final float DEFAULT_ZOOM = 16f;
    /**
     * Zoom of the last finished camera move, so camera moves that do not recenter keep whatever
     * zoom the user chose; onCameraChangeFinish compares new zooms against it.
     */
    private float curZoom = DEFAULT_ZOOM;
    /**
     * Screen area treated as comfortably visible: 20dp in from the left and right edges, 200dp
     * below the top and 150dp above the bottom. For example, on a 1080x2340 px screen at density 3
     * it is (60, 600, 1020, 1890). It is computed once when the fragment is constructed,
     * isVisibleInMap tests projected points against it, and showBounds uses its width and height.
     */
    private RectF rectF = new RectF(ScreenUtils.dip2px(20), ScreenUtils.dip2px(200), com.dorrotro.lib.utils.ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(20), com.dorrotro.lib.utils.ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(150));

    private SensorEventHelper mSensorHelper;

    private int mRippleRadius = 52;
    private int mAvatarWidth = SizeUtils.dp2px(40);
    /**
     * Set once the tip bubble has been dismissed, so the delayed post in showInspectionWidget does
     * not reopen it while this fragment lives.
     */
    private boolean isTapMoreTip = false;
    private String mMeAddress = "";
    /**
     * Own position. initData seeds it from the saved GPS model, and onAMapLocationEvent overwrites
     * it only with fixes whose latitude and longitude are both non-zero.
     */
    private LatLng mMeLatlng;
    /**
     * Heading from the last accepted own fix, applied to the pin only while the sensor helper is
     * not working.
     */
    private float mMeAngle = 0;
    private String mTaAddress = "";
    /**
     * Partner position, set only from server responses in onMapIndexSuccess and
     * onMapGetLocationSuccess; while it is null the partner marker, the line and the distance text
     * are skipped.
     */
    private LatLng mTaLatlng;
    private PopupWindow mMoreActionPopupWindow, mMoreTipPopupWindow;
    private int meColor = Color.argb(255, 33, 150, 243), taColor = Color.argb(255, 255, 26, 22);
    private TopBarLayout tl_topbar;
    /**
     * Replaced in initData by whatever the saved JSON parses to, which may be null.
     */
    private XeaMapModel mLastMapModel = new XeaMapModel();

    /**
     * 地图当前显示的对象：双方、我、TA
     */
    enum Who {
        TWO(0), ME(1), TA(2);
        public int value;

        Who(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the three constants; any value that matches none, such as 7, falls back
         * to TA, the same default queryWho uses when the key is absent.
         */
        public static Who findByValue(int value) {
            for (Who e : Who.values()) {
                if (value == e.value) {
                    return e;
                }
            }
            return TA;
        }
    }

    /**
     * 飞行模式变化后延迟重新检查
     */
    private Handler mH = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == MSG_CHECK_AIR_MODE) {
                startInspection();
            }
            return false;
        }
    });

    /**
     * Message code for the delayed recheck; hasMessages(MSG_CHECK_AIR_MODE) relies on it to allow
     * only one pending recheck.
     */
    private static final int MSG_CHECK_AIR_MODE = 0xFF00;

    /**
     * Registered for airplane-mode and location-provider changes only while the page is visible,
     * see onVisibleToUserChanged.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
                LogUtil.d("air plan mode changed");
                // Airplane broadcasts can come in quick succession. The recheck runs only if none
                // is pending: two broadcasts 200 ms apart give one startInspection, 1000 ms after
                // the first.
                if (!mH.hasMessages(MSG_CHECK_AIR_MODE)) {
                    mH.sendEmptyMessageDelayed(MSG_CHECK_AIR_MODE, 1000);
                }
            } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                // A provider change refreshes the floating view, reruns the checks and redraws the
                // bottom bar at once, with no delay.
                CoupleLocationUtils.updateFloatingView();
                startInspection();
                showInspectionWidget();
            }
        }
    };

    @Override
    public void onAMapLocationEvent(double lat, double lng, float angle, String country, String province, String city, String district, String address) {
        // Fixes that arrive while the page is hidden are dropped entirely, including the
        // preference write below.
        if (!isVisible()) {
            return;
        }

        LogUtil.d("onAMapLocationEvent({},{},{},{},{},{},{},{})", lat, lng, angle, country, province, city, district, address);

        // Only fixes with both coordinates non-zero are stored, so a fix at (0, 0) or on an axis
        // keeps the previous position. The preference copy keeps six decimals, e.g. 116.3971284 is
        // stored as "116.397128".
        if (Math.abs(lat) > 0 && Math.abs(lng) > 0) {
            SPTools.getUserSP().put("key_couple_location_me_realtime_data_lng", String.format("%.6f", lng));
            SPTools.getUserSP().put("key_couple_location_me_realtime_data_lat", String.format("%.6f", lat));
            mMeLatlng = new LatLng(lat, lng);
            mMeAngle = angle;
        }

        LogUtil.d("onAMapLocationEvent() mWho={}", queryWho());

        // The map is redrawn for the current view only when every check passes. Passing false
        // moves the camera only if the point has left rectF, so routine fixes do not fight the
        // user's panning.
        if (!isNeedInspection()) {
            switch (queryWho()) {
                case TA:
                    updateTaInfo(false);
                    break;
                case ME:
                    updateMeInfo(false);
                    break;
                case TWO:
                    moveMarker(Who.TWO);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCoupleLocationUpdateSuccess(String lon, String lat, String address) {
        // A partner position pushed over the bus takes the same path as one fetched by the
        // presenter.
        simpleCoupleLocationView.onMapGetLocationSuccess(lon, lat, address);
    }

    @Override
    public void onUpdateHomePageAboutCoupleFragmentParams() {

    }

    @Override
    public void onJumpToCoupleLocationWidget() {

    }

    @Override
    public void onUpdateMapTab(boolean isAdd) {

    }

    @Override
    public void onCoupleLocationUpdate() {

    }

    @Override
    public void onCoupleLocationPermissionUpdate() {
        LogUtil.d("onCoupleLocationPermissionUpdate()");
        // A permission change on the bus only refetches the map index; the three false flags skip
        // the check-specific handling used by startInspection.
        mPresenter.get_V1_Map_Index(false, false, false);
    }

    @Override
    public void onLoverStatusChanged() {
        mPresenter.get_V1_Map_Index(false, false, false);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("victor 地图createView：{}", mRootView);
        // Every view lookup in onActivityCreated and later goes through mRootView, so this must
        // have run before then.
        mRootView = inflater.inflate(R.layout.cl_fragment_couple_location, container, false);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("victor 地图onCreate()");

        // Every creation resets the selected view to the partner, so the page opens on the partner
        // regardless of the last tab the user chose.
        CoupleLocationUtils.startUploadPermissionStatus(false);
        SPTools.getUserSP().put("key_couple_location_who", Who.TA.value);
        mPresenter.setView(simpleCoupleLocationView);
        // Paired with EventBus.unregister in onDestroy; bus events that arrive while the page is
        // hidden are filtered in onAMapLocationEvent.
        EventBus.register(this);
        /**
         * 传感器控制
         */
        mSensorHelper = new SensorEventHelper(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("victor 地图onActivityCreated()");

        tl_topbar = mRootView.findViewById(R.id.tl_topbar);
        // The default left views are removed so that only the layout's own back button remains.
        // Its click acts only when the host is a LoveTitleBarActivity.
        tl_topbar.removeAllLeftViews();
        mRootView.findViewById(R.id.fl_back).setOnClickListener((View v) -> {
            if (getActivity() instanceof LoveTitleBarActivity) {
                ((LoveTitleBarActivity) getActivity()).back();
            }
        });

        iv_more = mRootView.findViewById(R.id.iv_more);
        // Any open tip bubble is closed before the action menu opens, and the dismiss also marks
        // the tip as seen for good.
        iv_more.setOnClickListener((View v) -> {
            removeMoreTipPop();
            showMoreActionPop();
        });

        // initData runs first so mMeLatlng is seeded before any marker is built. initMap must come
        // before anything that touches aMap, and initAvatar binds the views that showWho and
        // updateLocationModel later change.
        initData();
        initMap(savedInstanceState);
        initAvatar();

        iv_bottom = mRootView.findViewById(R.id.iv_bottom);

        // Inside the home screen the page acts as a tab: the bottom image shows and the title and
        // back button are hidden but keep their space.
        if (getActivity() instanceof HomeActivity) {
            iv_bottom.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
            mRootView.findViewById(R.id.fl_back).setVisibility(View.INVISIBLE);
        }
        initDialogView();
    }

    private void initDialogView() {
        vs_cl_dialog_check_lowest = mRootView.findViewById(R.id.vs_cl_dialog_check_lowest);
        vs_cl_dialog_check_network_tip = mRootView.findViewById(R.id.vs_cl_dialog_check_network_tip);
        vs_cl_dialog_system_service_switch = mRootView.findViewById(R.id.vs_cl_dialog_system_service_switch);
        vs_cl_dialog_system_permission_switch = mRootView.findViewById(R.id.vs_cl_dialog_system_permission_switch);
        vs_cl_dialog_check_my_gps_timeout = mRootView.findViewById(R.id.vs_cl_dialog_check_my_gps_timeout);
        vs_cl_dialog_upload_gps = mRootView.findViewById(R.id.vs_cl_dialog_upload_gps);
        vs_cl_dialog_permission_gps_switch_couple = mRootView.findViewById(R.id.vs_cl_dialog_permission_gps_switch_couple);
        vs_cl_dialog_instructions = mRootView.findViewById(R.id.vs_cl_dialog_instructions);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle that initMap later passes to
        // mMapView.onCreate.
        if (null != mMapView) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("onDestroy()");
        mPresenter.setView(null);
        EventBus.unregister(this);

        // Drops pending air-mode rechecks, delayed tips and retry runnables before the map view is
        // destroyed, so none of them runs against a dead map.
        mH.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("victor 地图onResume() {}", mMapView);
        // The map view has to receive the host lifecycle calls; resume and pause are forwarded
        // here, create in initMap and destroy in onDestroy.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("victor 地图onPause()");

        mMapView.onPause();
    }

    private void initData() {
        // Gson returns null for an empty string, which is what a missing "key_couple_location_gps"
        // entry yields, hence the null check below. A saved model with a zero coordinate is
        // ignored the same way as a live fix.
        mLastMapModel = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_couple_location_gps", ""), XeaMapModel.class);

        if (null != mLastMapModel && Math.abs(mLastMapModel.Lat) > 0 && Math.abs(mLastMapModel.Lng) > 0) {
            mMeLatlng = new LatLng(mLastMapModel.Lat, mLastMapModel.Lng);
        }
    }

    /**
     * 初始化底部切换栏及定位模式按钮
     */
    void initAvatar() {
        cl_bottom = mRootView.findViewById(R.id.cl_bottom);
        ll_more_p = mRootView.findViewById(R.id.ll_more_p);
        ll_location_model = mRootView.findViewById(R.id.ll_location_model);
        iv_location_synchronize = mRootView.findViewById(R.id.iv_location_synchronize);
        fl_location_synchronize = mRootView.findViewById(R.id.fl_location_synchronize);
        // Manual sync is throttled in whole seconds against the "accord_interval" app setting,
        // default 5. With the last sync at 100 s, a tap at 103 s gives 3 < 5 and only shows a
        // toast, while a tap at 105 s uploads. The first tap always passes because the last time
        // starts at 0.
        fl_location_synchronize.setOnClickListener((View v) -> {
            long nowTime = System.currentTimeMillis() / 1000;
            int config_interval = SPTools.getAppSP().getInt("accord_interval", 5);

            if (nowTime - lastUploadLocationTimeForManual >= config_interval) {
                // Uploads the own location, records the time, then at once asks for the partner
                // location. The icon then bounces from 30% of its height down to rest in 600 ms;
                // repeat count 2 makes it play three times.
                mPresenter.submit_V1_Map_UploadLocation(false, false, false);
                lastUploadLocationTimeForManual = nowTime;

                mPresenter.get_V1_Map_GetCpLocation();

                TranslateAnimation animation = new TranslateAnimation(0, 0, iv_location_synchronize.getHeight() * 0.3f, 0);
                animation.setDuration(600);
                animation.setRepeatCount(2);
                iv_location_synchronize.startAnimation(animation);

            } else {
                TipsToastTools.showToast("手速太快，请慢点儿～");
            }
        });
        iv_location_model = mRootView.findViewById(R.id.iv_location_model);
        iv_location_model.setOnClickListener((View v) -> {
            // The sheet opens on the stored model, MANUAL if none is stored. Once a choice is
            // made, the icons and titles are refreshed from preferences before the model is sent
            // to the server.
            CoupleLocationSwitchModelSheetDialog.showDialog(getActivity(), new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    updateLocationModel();
                    mPresenter.uploadUserModel();
                }
            }, SPTools.getUserSP().getInt("key_couple_location_model", CoupleLocationModel.MANUAL.value));
        });
        // Runs before updateLocationModel at the end of this method, which reads the
        // "key_couple_location_model" preference that this call may set.
        CoupleLocationUtils.checkAndInitLocationModel();

        cl_two_p = mRootView.findViewById(R.id.cl_two_p);
        cl_two_p_ta_avatar = mRootView.findViewById(R.id.cl_two_p_ta_avatar);
        cl_two_p_me_avatar = mRootView.findViewById(R.id.cl_two_p_me_avatar);
        cl_two_p_title = mRootView.findViewById(R.id.cl_two_p_title);

        cl_me_p = mRootView.findViewById(R.id.cl_me_p);
        cl_me_p_avatar = mRootView.findViewById(R.id.cl_me_p_avatar);
        cl_me_p_title = mRootView.findViewById(R.id.cl_me_p_title);

        cl_ta_p = mRootView.findViewById(R.id.cl_ta_p);
        cl_ta_p_avatar = mRootView.findViewById(R.id.cl_ta_p_avatar);
        cl_ta_p_title = mRootView.findViewById(R.id.cl_ta_p_title);

        ll_bottom_me = mRootView.findViewById(R.id.ll_bottom_me);
        ll_bottom_me_avatar = mRootView.findViewById(R.id.ll_bottom_me_avatar);
        ll_bottom_me_title = mRootView.findViewById(R.id.ll_bottom_me_title);

        ll_bottom_ta = mRootView.findViewById(R.id.ll_bottom_ta);
        ll_bottom_ta_avatar = mRootView.findViewById(R.id.ll_bottom_ta_avatar);
        ll_bottom_ta_title = mRootView.findViewById(R.id.ll_bottom_ta_title);

        iv_lover_offline = mRootView.findViewById(R.id.iv_lover_offline);

        tv_location_address = mRootView.findViewById(R.id.tv_location_address);

        // Each tab only writes its Who value and calls showWho, which reads the value back; the
        // preference is the single source of the current selection.
        cl_two_p.setOnClickListener((View v) -> {
            SPTools.getUserSP().put("key_couple_location_who", Who.TWO.value);
            showWho();
        });
        cl_me_p.setOnClickListener((View v) -> {
            SPTools.getUserSP().put("key_couple_location_who", Who.ME.value);
            showWho();
        });
        cl_ta_p.setOnClickListener((View v) -> {
            SPTools.getUserSP().put("key_couple_location_who", Who.TA.value);
            showWho();
        });

        updateBottomAvatar();
        updateLocationModel();
    }

    private void updateBottomAvatar() {
        LogUtil.d("updateBottomAvatar()");
        try {
            // Each load crops to a 40dp circle and falls back to the account's stored avatar. An
            // exception, for example from the account chain, is logged and skips the loads that
            // follow it.
            mAvatarWidth = SizeUtils.dp2px(40);

            GlideApp.with(cl_me_p_avatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(cl_me_p_avatar);

            GlideApp.with(cl_ta_p_avatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(cl_ta_p_avatar);

            GlideApp.with(cl_two_p_me_avatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(cl_two_p_me_avatar);

            GlideApp.with(cl_two_p_ta_avatar.getContext())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(cl_two_p_ta_avatar);
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    private Who queryWho() {
        // Reads the selection on each call instead of caching it, so tab taps and the reset in
        // onCreate take effect at once everywhere.
        return Who.findByValue(SPTools.getUserSP().getInt("key_couple_location_who", Who.TA.value));
    }

    private void showWho() {
        LogUtil.d("showWho() mWho={}", queryWho());

        // Avatars are reloaded on every switch before the view-specific redraw.
        updateBottomAvatar();
        switch (queryWho()) {
            case TA:
                showTaPInfo();
                break;
            case ME:
                showMePInfo();
                break;
            case TWO:
                showTwoPInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the both-people tab as selected, shows both bottom entries and lets moveMarker(TWO)
     * build the pins, line and distance text. The avatar views held by existing markers are then
     * reloaded; they are non-null only while the marker that owns them is on the map.
     */
    void showTwoPInfo() {
        mAvatarWidth = SizeUtils.dp2px(40);
        GlideApp.with(ll_bottom_me_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(mAvatarWidth)
                .placeholder(R.drawable.lover_avatar_default)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(ll_bottom_me_avatar);

        GlideApp.with(ll_bottom_ta_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(mAvatarWidth)
                .placeholder(R.drawable.lover_avatar_default)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(ll_bottom_ta_avatar);

        cl_two_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_sel);
        cl_two_p_title.setTextColor(Color.WHITE);
        cl_me_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_me_p_title.setTextColor(Color.BLACK);
        cl_ta_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_ta_p_title.setTextColor(Color.BLACK);

        ll_bottom_me.setVisibility(View.VISIBLE);
        ll_bottom_ta.setVisibility(View.VISIBLE);

        moveMarker(Who.TWO);

        if (null != ta_siv_avatar) {
            GlideApp.with(getActivity())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(ImageTools.getLoverAvatarFormatUrl())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(ta_siv_avatar);
        }
        if (null != me_siv_avatar) {
            GlideApp.with(getActivity())
                    .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(ImageTools.getAvatarFormatUrl())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(me_siv_avatar);
        }
    }

    /**
     * Marks the own tab as selected, hides the own bottom entry and recenters the camera on the
     * own position at DEFAULT_ZOOM through updateMeInfo(true).
     */
    void showMePInfo() {
        mAvatarWidth = SizeUtils.dp2px(40);

        GlideApp.with(ll_bottom_ta_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(mAvatarWidth)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .placeholder(R.drawable.lover_avatar_default)
                .into(ll_bottom_ta_avatar);


        cl_two_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_two_p_title.setTextColor(Color.BLACK);
        cl_me_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_sel);
        cl_me_p_title.setTextColor(Color.WHITE);
        cl_ta_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_ta_p_title.setTextColor(Color.BLACK);

        ll_bottom_me.setVisibility(View.GONE);
        ll_bottom_ta.setVisibility(View.VISIBLE);

        updateMeInfo(true);

        if (null != me_siv_avatar) {
            GlideApp.with(getActivity())
                    .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(ImageTools.getAvatarFormatUrl())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(me_siv_avatar);
        }
    }

    /**
     * Adds the own pin and avatar, removes the partner pin and the line, then moves the camera and
     * places the markers. isMoveCenter is true after a tab tap, which recenters at DEFAULT_ZOOM,
     * and false after a location update, which moves only when the point has left rectF. Nothing
     * is drawn while mMeLatlng is null.
     */
    public void updateMeInfo(boolean isMoveCenter) {
        addMePHeaderPhotoMark();
        removeTaHeaderPhotoMark();
        removePolyline();

        moveCamera(mMeLatlng, curZoom, isMoveCenter);
        moveMarker(Who.ME);

        updateMarkerAngle(Who.ME, mMeAngle);
    }

    /**
     * Mirror of showMePInfo for the partner tab: the partner bottom entry is hidden and
     * updateTaInfo(true) recenters on the partner.
     */
    void showTaPInfo() {
        mAvatarWidth = SizeUtils.dp2px(40);
        GlideApp.with(ll_bottom_me_avatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(mAvatarWidth)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .placeholder(R.drawable.lover_avatar_default)
                .into(ll_bottom_me_avatar);

        cl_two_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_two_p_title.setTextColor(Color.BLACK);
        cl_me_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_default);
        cl_me_p_title.setTextColor(Color.BLACK);
        cl_ta_p_title.setBackgroundResource(R.drawable.cl_ic_map_bottom_tip_bg_sel);
        cl_ta_p_title.setTextColor(Color.WHITE);

        ll_bottom_me.setVisibility(View.VISIBLE);
        ll_bottom_ta.setVisibility(View.GONE);

        updateTaInfo(true);

        if (null != ta_siv_avatar) {
            GlideApp.with(getActivity())
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(ImageTools.getLoverAvatarFormatUrl())
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(ta_siv_avatar);
        }
    }

    /**
     * Adds the partner pin, removes the own pin, avatar and the line, then moves the camera and
     * places the pin. With mTaLatlng still null, no pin is made and the camera stays where it is.
     */
    public void updateTaInfo(boolean isMoveCenter) {
        addTaPHeaderPhotoMark();
        removeMePHeaderPhotoMark();
        removePolyline();

        moveCamera(mTaLatlng, curZoom, isMoveCenter);
        moveMarker(Who.TA);
    }

    private void initMap(Bundle savedInstanceState) {
        mMapView = mRootView.findViewById(R.id.map);
        // The map view must get the saved state before getMap is used. aMap is kept if already
        // set, so a recreated view reuses the existing map object.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        LogUtil.d("victor 地图内存地址：{} {}", mMapView, aMap);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtil.d("onCameraChangeFinish() zoom={}", cameraPosition.zoom);
                // The own avatar sits a fixed 14dp above the pin, but that offset was turned into
                // a geographic point at the old zoom. Each zoom step doubles the scale, so after
                // going from 16 to 17 the same point would sit 28dp above the pin. The avatar is
                // therefore rebuilt in the own and both-people views.
                if (cameraPosition.zoom != curZoom) {
                    // Camera zoom has changed, updateMarker
                    switch (queryWho()) {
                        case ME:
                        case TWO:
                            removeMePHeaderPhotoMark();
                            addMePHeaderPhotoMark();
                            break;
                        default:
                            break;
                    }
                }
                // Stored after the comparison, so the next finished move compares against this
                // zoom.
                curZoom = cameraPosition.zoom;
            }
        });
    }

    private void updateMarkerAngle(Who who, float angle) {
        try {
            switch (who) {
                case ME:
                    break;
                case TA:
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Moves an existing marker without rebuilding it. A null marker throws inside the try and the
     * exception is swallowed, so nothing moves until an add method has created it.
     */
    private void updateMarkerPosition(Who who, LatLng latLng) {
        try {
            switch (who) {
                case TA:
                    mTaLocationPMark.setPosition(latLng);
                    break;
                case ME:
                    mMeLocationPMark.setPosition(latLng);
                    // While the sensor helper is working it controls the pin's rotation. Otherwise
                    // the fix heading is applied as 360 minus the angle, e.g. 30 gives 330.
                    if (null != mSensorHelper && !mSensorHelper.isWork()) {
                        mMeLocationPMark.setRotateAngle(360 - mMeAngle);
                    }
                    // The avatar marker is kept 14dp above the pin on screen: the pin point is
                    // projected, shifted up and projected back. With density 3 a pin at (540, 900)
                    // puts the avatar at (540, 858).
                    Point point = toScreenLocation(latLng);
                    point.y += -ScreenUtils.dip2px(14);
                    latLng = toGeoLocation(point.x, point.y);
                    mMeHeaderPMark.setPosition(latLng);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a position pin; a null position returns null, so callers keep the field null and
     * retry on their next add call.
     */
    private Marker showLocationMarker(Who who, LatLng latLng, String avatarUrl, int color) {
        if (null == latLng) {
            return null;
        }
        MarkerOptions markerOption = new MarkerOptions();
        if (who == Who.ME) {
            // The own pin is a plain navigation icon centered on the position; the avatar is drawn
            // separately by showHeaderMarker.
            markerOption.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(getActivity()).inflate(R.layout.cl_activity_couple_map_marker_nav_me, null)));
            markerOption.anchor(0.5f, 0.5f);
        } else if (who == Who.TA) {
            markerOption.position(latLng);

            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.cl_activity_couple_map_marker_location, null);
            ShapedImageView siv_avatar = rootView.findViewById(R.id.siv_avatar);
            // The partner pin carries the avatar inside it and is anchored at its bottom center,
            // so the tip of the layout touches the position. The avatar view is kept in
            // ta_siv_avatar for the reloads in showTwoPInfo and showTaPInfo.
            ta_siv_avatar = siv_avatar;
            mAvatarWidth = SizeUtils.dp2px(40);

            GlideApp.with(getActivity())
                    .load(new GlideUriBuilder(avatarUrl).build())
                    .circleCrop(mAvatarWidth)
                    .defaultOptions(avatarUrl)
                    .placeholder(R.drawable.lover_avatar_default)
                    .into(siv_avatar);

            markerOption.icon(BitmapDescriptorFactory.fromView(rootView));
            markerOption.anchor(0.5f, 1f);
        }
        markerOption.position(latLng);

        Marker marker = aMap.addMarker(markerOption);
        if (who == Who.ME) {
            LogUtil.d("mSensorHelper.setCurrentMarker()");
            // The sensor helper is handed the own pin right after it is created;
            // removeMePHeaderPhotoMark hands it null again.
            mSensorHelper.setCurrentMarker(marker);// 定位雷达小图标
        }
        return marker;
    }

    /**
     * Builds an avatar marker shifted up on screen from the position, 26dp for the partner and
     * 14dp for the own avatar, and anchored at its bottom center. The shift is computed with the
     * projection at the current zoom, which is why onCameraChangeFinish rebuilds it after zooming.
     */
    private Marker showHeaderMarker(Who who, LatLng latLng, String avatarUrl, int color) {
        LogUtil.d("地图加载自己头像：{} {} {}", who, latLng, avatarUrl);
        if (null == latLng) {
            return null;
        }
        MarkerOptions markerOption = new MarkerOptions();
        Point point = toScreenLocation(latLng);

        switch (who) {
            case TA:
                point.y += -ScreenUtils.dip2px(26);
                break;
            case ME:
                point.y += -ScreenUtils.dip2px(14);
                break;
            default:
                break;
        }

        latLng = toGeoLocation(point.x, point.y);
        markerOption.position(latLng);

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.cl_activity_couple_map_marker_header, null);
        ShapedImageView siv_avatar = rootView.findViewById(R.id.siv_avatar);

        // The avatar view is remembered per person so the show*Info methods can reload it, and the
        // remove methods clear it again.
        switch (who) {
            case TA:
                ta_siv_avatar = siv_avatar;
                break;
            case ME:
                me_siv_avatar = siv_avatar;
                break;
            default:
                break;
        }

        mAvatarWidth = SizeUtils.dp2px(40);

        GlideApp.with(getActivity())
                .load(new GlideUriBuilder(avatarUrl).build())
                .circleCrop(mAvatarWidth)
                .defaultOptions(avatarUrl)
                .placeholder(R.drawable.lover_avatar_default)
                .into(siv_avatar);

        markerOption.icon(BitmapDescriptorFactory.fromView(rootView));
        markerOption.anchor(0.5f, 1f);

        return aMap.addMarker(markerOption);
    }

    private Circle addRippleMarker(LatLng latLng) {
        if (null == latLng) {
            return null;
        }
        CircleOptions circleOptions = new CircleOptions().center(latLng)
                .radius(0)
                .strokeColor(Color.argb(255, 33, 150, 243))
                .strokeWidth(0);
        return aMap.addCircle(circleOptions);
    }

    /**
     * A null target leaves the camera untouched. Recentering always resets zoom to DEFAULT_ZOOM
     * with no tilt or bearing. A plain update moves only when the point lies outside rectF and
     * keeps curZoom.
     */
    private void moveCamera(LatLng latLng, float zoom, boolean isMoveCenter) {

        if (null == latLng) {
            return;
        }

        if (isMoveCenter) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latLng,
                    DEFAULT_ZOOM,
                    0,
                    0));

            aMap.animateCamera(cameraUpdate);
        } else {

            if (!isVisibleInMap(latLng)) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        latLng,
                        zoom,
                        0,
                        0));

                aMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * The branch comes from the stored selection, not from the argument. The argument only decides
     * whether the distance text is refreshed in the own and partner views, while the both-people
     * view always refreshes it.
     */
    private synchronized void moveMarker(Who who) {
        LogUtil.d(TAG + "_CoupleLocation" + "mWho={},who={}", queryWho(), who);
        try {
            switch (queryWho()) {
                case TA:
                    if (who == Who.TA) {
                        tv_location_address.setText(showDistanceDescription() + "");
                    }
                    removePolyline();
                    updateMarkerPosition(Who.TA, mTaLatlng);
                    break;
                case ME:
                    if (who == Who.ME) {
                        tv_location_address.setText(showDistanceDescription() + "");
                    }
                    removePolyline();
                    updateMarkerPosition(Who.ME, mMeLatlng);
                    break;
                case TWO:
                    addTwoPHeaderPhotoMark();
                    tv_location_address.setText(showDistanceDescription() + "");
                    updateMarkerPosition(Who.ME, mMeLatlng);
                    updateMarkerPosition(Who.TA, mTaLatlng);
                    // If either person has left rectF, the camera is refitted so both pins show.
                    if (!isVisibleInMap(mMeLatlng) || !isVisibleInMap(mTaLatlng)) {
                        showBounds();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Creates whichever of the three markers is missing, then creates or updates the dashed line
     * between the two positions. A null position skips its marker and the line until a later call.
     */
    private void addTwoPHeaderPhotoMark() {
        try {
            if (null == mTaLocationPMark) {
                mTaLocationPMark = showLocationMarker(Who.TA, mTaLatlng, ImageTools.getLoverAvatarFormatUrl(), taColor);
            }
            if (null == mMeLocationPMark) {
                mMeLocationPMark = showLocationMarker(Who.ME, mMeLatlng, ImageTools.getAvatarFormatUrl(), meColor);
            }
            if (null == mMeHeaderPMark) {
                mMeHeaderPMark = showHeaderMarker(Who.ME, mMeLatlng, ImageTools.getAvatarFormatUrl(), meColor);
            }
            addPolyline(mMeLatlng, mTaLatlng);
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    private void addMePHeaderPhotoMark() {
        try {
            LogUtil.d("mMeLatlng={}", mMeLatlng);
            if (null == mMeLocationPMark) {
                mMeLocationPMark = showLocationMarker(Who.ME, mMeLatlng, ImageTools.getAvatarFormatUrl(), meColor);
            }
            if (null == mMeHeaderPMark) {
                mMeHeaderPMark = showHeaderMarker(Who.ME, mMeLatlng, ImageTools.getAvatarFormatUrl(), meColor);
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Removing the own pin also detaches it from the sensor helper, and the stored avatar view is
     * dropped so no reload targets a removed marker.
     */
    private void removeMePHeaderPhotoMark() {
        LogUtil.d("emoveMePHeaderPhotoMark()");
        try {
            if (null != mMeLocationPMark) {
                mMeLocationPMark.remove();
                mMeLocationPMark = null;
                mSensorHelper.setCurrentMarker(null);
            }
            if (null != mMeHeaderPMark) {
                mMeHeaderPMark.remove();
                mMeHeaderPMark = null;
            }
            me_siv_avatar = null;
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    private void addTaPHeaderPhotoMark() {
        try {
            if (null == mTaLocationPMark) {
                mTaLocationPMark = showLocationMarker(Who.TA, mTaLatlng, ImageTools.getLoverAvatarFormatUrl(), taColor);
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Drops the partner avatar view even when there was no marker to remove.
     */
    private void removeTaHeaderPhotoMark() {
        try {
            if (null != mTaLocationPMark) {
                mTaLocationPMark.remove();
                mTaLocationPMark = null;
            }
            ta_siv_avatar = null;
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Needs both ends; with either null the line is left as it was. An existing line only gets new
     * points and refits the camera when an end is off-screen. A new line is dotted, 1dp wide, and
     * always triggers a fit.
     */
    private void addPolyline(LatLng start, LatLng end) {

        if (null == start || null == end) {
            return;
        }

        try {
            if (null != mPolyline) {
                latLngs.clear();
                latLngs.add(start);
                latLngs.add(end);

                mPolyline.setPoints(latLngs);

                if (!isVisibleInMap(start) || !isVisibleInMap(end)) {
                    showBounds();
                }
            } else {
                latLngs.clear();
                latLngs.add(start);
                latLngs.add(end);

                mPolyline = aMap.addPolyline(new PolylineOptions().setDottedLine(true).addAll(latLngs).width(ScreenUtils.dip2px(1f)).color(Color.argb(255, 253, 80, 104)));
                showBounds();
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    private void removePolyline() {

        try {
            if (null != mPolyline) {
                mPolyline.remove();
                mPolyline = null;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    void showBounds() {
        LogUtil.d("showBounds() rectF={}", rectF);
        try {
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            build.include(mMeLatlng);
            build.include(mTaLatlng);
            // Fits both positions into a box the size of rectF with 100 px padding, animated over
            // 1000 ms. A failure, for example with a position still null, is only logged.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build.build(),
                    (int) rectF.width(), (int) rectF.height(), 100), 1000, null);
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    void moveMap(int x, int y) {
        // Scrolls by screen pixels instead of to a coordinate.
        aMap.animateCamera(CameraUpdateFactory.scrollBy(x, y));
    }

    /**
     * Both projections use the current camera, so a point shifted by a fixed number of pixels maps
     * to a different coordinate at each zoom.
     */
    private LatLng toGeoLocation(float x, float y) {
        return aMap.getProjection().fromScreenLocation(new Point((int) x, (int) y));
    }

    private Point toScreenLocation(LatLng latLng) {
        return aMap.getProjection().toScreenLocation(latLng);
    }

    /**
     * 是否在屏幕显示范围内
     */
    private boolean isVisibleInMap(LatLng latLng) {
        if (null == latLng) {
            return false;
        }
        Point point = toScreenLocation(latLng);
        if (rectF.contains(point.x, point.y)) {
            return true;
        }
        return false;
    }

    private String showDistanceDescription() {

        LogUtil.d(TAG + "_CoupleLocation showDistanceDescription() mWho={},mMeLatlng={},mTaLatlng={}", queryWho(), mMeLatlng, mTaLatlng);

        // Both positions are needed, and any coordinate that is exactly 0 gives an empty text,
        // matching the zero filter used for own fixes.
        if (null == mMeLatlng || null == mTaLatlng) {
            return "";
        }
        if (mMeLatlng.longitude == 0.0D || mMeLatlng.latitude == 0.0D || mTaLatlng.longitude == 0.0D || mTaLatlng.latitude == 0.0D) {
            return "";
        }

        String str = "";
        double distance = AMapUtils.calculateLineDistance(new LatLng(mMeLatlng.latitude, mMeLatlng.longitude), new LatLng(mTaLatlng.latitude, mTaLatlng.longitude));
        // Distance is cut to whole metres before the comparisons. With dis_limit 200, a raw 150.9
        // becomes 150 and gives the nearby text, 850.7 becomes 850 and is shown in metres, and
        // 2345 is above 1000 so it shows 2345 / 1000 = 2.345 km with as many decimals as
        // isShowKMPointer returns.
        distance = (int) distance;
        int config_distance = SPTools.getAppSP().getInt("dis_limit");
        try {
            // The three views differ only in wording: the partner view and the both-people view
            // share the nearby text, the own view uses the partner-relative one, and metres cover
            // dis_limit up to 1000 inclusive.
            switch (queryWho()) {
                case TA:
                    if (distance < (double) config_distance) {
                        str = distance_on_the_nearly;
                    } else {
                        if (distance >= (double) config_distance && distance <= 1000d) {
                            str = String.format("距离我%s米", String.format("%d", (int) distance));
                        } else {
                            str = String.format("距离我%s公里", String.format("%." + CoupleLocationUtils.isShowKMPointer() + "f", distance / 1000));
                        }
                    }
                    break;
                case ME:
                    if (distance < (double) config_distance) {
                        str = distance_on_the_nearly_with_couple;
                    } else {
                        if (distance >= (double) config_distance && distance <= 1000d) {
                            str = String.format("距离另一半%s米", String.format("%d", (int) distance));
                        } else {
                            str = String.format("距离另一半%s公里", String.format("%." + CoupleLocationUtils.isShowKMPointer() + "f", distance / 1000));
                        }
                    }
                    break;
                case TWO:
                    if (distance < (double) config_distance) {
                        str = distance_on_the_nearly;
                    } else {
                        if (distance >= (double) config_distance && distance <= 1000d) {
                            str = String.format("相距%s米", String.format("%d", (int) distance));
                        } else {
                            str = String.format("相距%s公里", String.format("%." + CoupleLocationUtils.isShowKMPointer() + "f", distance / 1000));
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
            str = "";
        }
        LogUtil.d(TAG + "_CoupleLocation mWho={},who={},distance={},config_distance={},desc={}", queryWho(), distance, config_distance, str);
        return str;
    }

    private void showMoreTipPop() {
        // The tip shows only until dismissed once, because the dismiss listener writes false to
        // "couple_location_map_tip_show" in app-wide preferences.
        if (!SPTools.getAppSP().getBoolean("couple_location_map_tip_show", true)) {
            return;
        }

        try {
            if (mMoreTipPopupWindow == null) {
                View contentView = getLayoutInflater().inflate(R.layout.cl_fragment_couple_location_more_tip_bubble, null);
                // Not focusable and not outside-touchable, so the bubble does not capture touches
                // away from itself; removeMoreTipPop or the more button's click closes it.
                mMoreTipPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mMoreTipPopupWindow.setFocusable(false);
                mMoreTipPopupWindow.setOutsideTouchable(false);
                mMoreTipPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isTapMoreTip = true;
                        mMoreTipPopupWindow = null;
                        SPTools.getAppSP().put("couple_location_map_tip_show", false);
                    }
                });
                mMoreTipPopupWindow.showAsDropDown(iv_more);
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    private void removeMoreTipPop() {
        try {
            if (null != mMoreTipPopupWindow) {
                mMoreTipPopupWindow.dismiss();
                mMoreTipPopupWindow = null;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Built afresh on each open, since its dismiss listener nulls the field. Focusable and
     * outside-touchable with a transparent background, so a tap outside closes it.
     */
    private void showMoreActionPop() {
        try {
            if (mMoreActionPopupWindow == null) {
                View contentView = getLayoutInflater().inflate(R.layout.cl_fragment_couple_location_more_action_bubble, null);
                contentView.findViewById(R.id.ll_action_setting).setOnClickListener((View v) -> {
                    CoupleLocationEntrySettingSheetDialog.showDialog(getActivity(), item -> {
                        // Sheet item 1 toggles the floating view: enabling it posts a bus update,
                        // and from the standalone activity also routes home and finishes.
                        // Disabling it hides and removes the floating view and shows a toast.
                        if (item.index == 1) {
                            SPTools.getUserSP().put("key_couple_location_is_show_floating_view", item.checked);
                            if (getActivity() instanceof CoupleLocationActivity) {
                                if (item.checked) {
                                    EventBus.postMain(CoupleLocationEvent.class).onUpdateHomePageAboutCoupleFragmentParams();
                                    CoupleLocationEntrySettingSheetDialog.closeDialog();
                                    Router.Home.createHomeStation().setAnimal(7, 7).start(this);
                                    getActivity().finish();
                                } else {
                                    CoupleLocationUtils.hideFloatingView();
                                    CoupleLocationUtils.removeFloatingView();

                                    TipsToastTools.showToast("悬浮球已关闭");
                                }
                            } else if (getActivity() instanceof HomeActivity) {
                                if (item.checked) {
                                    EventBus.postMain(CoupleLocationEvent.class).onUpdateHomePageAboutCoupleFragmentParams();
                                    CoupleLocationEntrySettingSheetDialog.closeDialog();
                                } else {
                                    CoupleLocationUtils.hideFloatingView();
                                    CoupleLocationUtils.removeFloatingView();

                                    TipsToastTools.showToast("悬浮球已关闭");
                                }
                            }
                        } else if (item.index == 2) {
                            if (getActivity() instanceof CoupleLocationActivity) {
                                EventBus.postMain(CoupleLocationEvent.class).onUpdateMapTab(item.checked);
                                if (item.checked) {
                                    Router.Home.createHomeStation().setAnimal(7, 7).start(this);
                                    ((CoupleLocationActivity) getActivity()).back();
                                } else {
                                    CoupleLocationUtils.hideFloatingView();

                                    TipsToastTools.showToast("一级入口已关闭");
                                }
                            } else if (getActivity() instanceof HomeActivity) {
                                try {
                                    CoupleLocationEntrySettingSheetDialog.closeDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    // The menu closes as soon as the sheet opens; the sheet's callback is
                    // independent of the popup.
                    removeMoreActionPop();
                });
                contentView.findViewById(R.id.ll_action_feature).setOnClickListener((View v) -> {
                    CoupleLocationInstructionsForUseDialog.showDialog(mRootView, vs_cl_dialog_instructions, getActivity(), null, true, "知道了");
                    removeMoreActionPop();
                });
                mMoreActionPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mMoreActionPopupWindow.setFocusable(true);
                mMoreActionPopupWindow.setBackgroundDrawable(getResources().getDrawable(com.ixvirio.app.feature.forum.R.drawable.transparent));
                mMoreActionPopupWindow.setOutsideTouchable(true);
                mMoreActionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mMoreActionPopupWindow = null;
                    }
                });
                mMoreActionPopupWindow.showAsDropDown(iv_more, 0, -ScreenUtils.dip2px(4));
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }

    }

    private void removeMoreActionPop() {
        try {
            if (null != mMoreActionPopupWindow) {
                mMoreActionPopupWindow.dismiss();
                mMoreActionPopupWindow = null;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean visible) {
        super.onVisibleToUserChanged(visible);
        LogUtil.d("victor 地图页面是否可见：{}", visible);
        // Publishes visibility in a global flag that code outside this fragment can read.
        HomeConstant.MAP_VIEW_ISSHOW = visible;

        try {
            if (visible) {
                // Reattaches the presenter view, which the hidden branch and onDestroy set to
                // null, so results only arrive while the page is shown.
                mPresenter.setView(simpleCoupleLocationView);
                try {
                    if (null != mSensorHelper) {
                        mSensorHelper.registerSensorListener();
                        // The sensor helper is re-given the current own pin, which may be null if
                        // none has been built yet.
                        mSensorHelper.setCurrentMarker(mMeLocationPMark);
                    }
                    if (null != tl_topbar) {
                        tl_topbar.setBackgroundAlpha(0);
                    }
                    mPresenter.checkVip();
                    CoupleLocationUtils.hideFloatingView();
                    // Checks run on every appearance, so permissions or services changed in system
                    // settings are noticed on return.
                    startInspection();
                    showInspectionWidget();
                } catch (Exception e) {
                }
                // The receiver is registered twice with separate filters; the single
                // unregisterReceiver in the hidden branch removes both.
                getContext().registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
                getContext().registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            } else {
                mPresenter.setView(null);
                try {
                    if (null != mSensorHelper) {
                        mSensorHelper.unRegisterSensorListener();
                        mSensorHelper.setCurrentMarker(null);
                    }
                } catch (Exception e) {

                }
                getContext().unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Epoch seconds of the last manual sync; the initial 0 lets the first tap through.
     */
    private long lastUploadLocationTimeForManual = 0;

    private void updateLocationModel() {
        try {
            // The upload schedule is reset before the model is read, so a model change takes
            // effect on a fresh schedule.
            CoupleLocationUtils.resetUploadCoupleLocation();

            int model = SPTools.getUserSP().getInt("key_couple_location_model", CoupleLocationModel.MANUAL.value);
            LogUtil.d("updateLocationModel() model={}", model);
            // Only manual mode shows the sync button. Manual, appointment and standard also set
            // the own bottom title, while the free and close modes keep the icon of free mode and
            // leave the title as it was.
            switch (CoupleLocationModel.findByValue(model)) {
                case MANUAL:
                    iv_location_model.setImageResource(R.drawable.cl_ic_map_manual);
                    fl_location_synchronize.setVisibility(View.VISIBLE);
                    ll_bottom_me_title.setText("手动模式");
                    break;
                case APPOINTMENT:
                    iv_location_model.setImageResource(R.drawable.cl_ic_map_appointment);
                    fl_location_synchronize.setVisibility(View.GONE);
                    ll_bottom_me_title.setText("约会模式");
                    break;
                case STANDARD:
                    iv_location_model.setImageResource(R.drawable.cl_ic_map_standard);
                    fl_location_synchronize.setVisibility(View.GONE);
                    ll_bottom_me_title.setText("自动模式");
                    break;
                case FREE:
                    iv_location_model.setImageResource(R.drawable.cl_ic_map_free);
                    fl_location_synchronize.setVisibility(View.GONE);
                    break;
                case CLOSE:
                    iv_location_model.setImageResource(R.drawable.cl_ic_map_free);
                    fl_location_synchronize.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    private void showInspectionWidget() {
        // While any check fails, the bottom bar, the more button and the model button are hidden
        // and the tip is closed. Once all pass, they show, the current view is redrawn, and the
        // tip is offered 300 ms later unless already dismissed.
        if (isNeedInspection()) {
            cl_bottom.setVisibility(View.GONE);
            ll_more_p.setVisibility(View.GONE);
            ll_location_model.setVisibility(View.GONE);
            removeMoreTipPop();
        } else {
            cl_bottom.setVisibility(View.VISIBLE);
            ll_more_p.setVisibility(View.VISIBLE);
            ll_location_model.setVisibility(View.VISIBLE);
            showWho();
            updateLocationModel();

            mH.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isTapMoreTip) {
                        showMoreTipPop();
                    }
                }
            }, 300);
        }
    }

    /**
     * 检查项状态
     */
    private boolean mIsCouplePermissionOpen = false;
    private boolean mIsUploadLocationSuccess = false;
    private boolean mIsOpenAir = false;

    /**
     * True if any single reason holds: first run, location service off, no location permission,
     * partner sharing closed, own location not uploaded, airplane mode on, or the SDK check
     * failing.
     */
    private boolean isNeedInspection() {
        boolean isFirstInstall = SPTools.getAppSP().getBoolean("couple_location_first_install", true);
        boolean isAir = CoupleLocationUtils.isAirModeOn();

        return isFirstInstall || !CoupleLocationUtils.isLocationEnabled() || !checkPermissionLocation() || !mIsCouplePermissionOpen || !mIsUploadLocationSuccess || isAir || !CoupleLocationUtils.isMoreThanSDK26();
    }

    /**
     * Shows at most one dialog, checked in a fixed order: SDK level, airplane mode, first run,
     * location service, background permission on Android 10 and later, foreground permission up to
     * Android 9. When all pass it talks to the server. It is synchronized because the delayed
     * air-mode message and the UI callbacks both call it.
     */
    private synchronized void startInspection() {
        LogUtil.d("startInspection Permission {} --- {} --- {}", checkPermissionLocation(), checkPermissionLocationBackGround(), (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED));
        try {
            // Every dialog is closed first, so a step that has since been fixed does not leave its
            // dialog behind.
            closeAllDialog();
            boolean isFirstInstall = SPTools.getAppSP().getBoolean("couple_location_first_install", true);



            if (!CoupleLocationUtils.isMoreThanSDK26()) {

                // Below the SDK threshold, confirming turns off the home map tab preference and
                // leaves the page.
                CoupleLocationLowestTipDialog.showDialog(mRootView, vs_cl_dialog_check_lowest, getActivity(), b -> {
                    SPTools.getUserSP().put("home_map_one_tab", false);
                    getActivity().onBackPressed();
                    CoupleLocationLowestTipDialog.closeDialog();
                });
            } else if (CoupleLocationUtils.isAirModeOn()) {
                CoupleLocationCheckNetWorkTipDialog.showDialog(mRootView, vs_cl_dialog_check_network_tip, getActivity());
                // The bar is refreshed here as well, so airplane mode hides it right away.
                showInspectionWidget();
            } else if (isFirstInstall) {
                // The first-run flag is cleared only once the instructions are confirmed, then the
                // permission request starts; closing the dialog another way leaves the flag set.
                CoupleLocationInstructionsForUseDialog.showDialog(mRootView, vs_cl_dialog_instructions, getActivity(), o -> {
                    SPTools.getAppSP().put("couple_location_first_install", false);
                    requestPermissionLocation();
                });
            } else {

                LogUtil.d(("startInspection isLocationEnabled:{}"), !CoupleLocationUtils.isLocationEnabled());
                LogUtil.d(("startInspection ACCESS_BACKGROUND_LOCATION {}"), (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED));
                if (!CoupleLocationUtils.isLocationEnabled()) {
                    CoupleLocationSystemServiceSwitchDialog.showDialog(mRootView, vs_cl_dialog_system_service_switch, getActivity(), new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                        }
                    });
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
                    // The shared "SP_APP_KEY_COUPLE_LOCATION_PERMISSION" flag is set before the
                    // system request, so the system prompt is shown at most once. Later passes
                    // show the settings dialog instead. The foreground branch below uses the same
                    // flag.
                    boolean isRequestedBackPer = SPTools.getAppSP().getBoolean("SP_APP_KEY_COUPLE_LOCATION_PERMISSION", false);
                    LogUtil.d(("startInspection isRequestBackPer:{}"), isRequestedBackPer);
                    if (!isRequestedBackPer) {
                        SPTools.getAppSP().put("SP_APP_KEY_COUPLE_LOCATION_PERMISSION", true);
                        LogUtil.d(("startInspection requestPermissionLocationBackGround"));
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 10001);
                    } else {
                        CoupleLocationSystemPermissionSwitchDialog.showDialog(mRootView, vs_cl_dialog_system_permission_switch, getActivity(), new ValueCallback() {

                            @Override
                            public void onReceiveValue(Object o) {
                            }
                        });
                    }
                }else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !checkPermissionLocation()) {
                    LogUtil.d(("< Build.VERSION_CODES.P startInspection checkPermissionLocation:{}"), (checkPermissionLocation()));
                    boolean isRequestPer = SPTools.getAppSP().getBoolean("SP_APP_KEY_COUPLE_LOCATION_PERMISSION", false);
                    if (!isRequestPer) {
                        SPTools.getAppSP().put("SP_APP_KEY_COUPLE_LOCATION_PERMISSION", true);
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 10001);
                    } else {
                        CoupleLocationSystemPermissionSwitchDialog.showDialog(mRootView, vs_cl_dialog_system_permission_switch, getActivity(), new ValueCallback() {

                            @Override
                            public void onReceiveValue(Object o) {
                            }
                        });
                    }
                } else {
                    // All local checks passed. The model is uploaded and the index is fetched with
                    // the two check flags set; the flags returned to onMapIndexFail then decide
                    // which dialog is shown.
                    mPresenter.uploadUserModel();
                    mPresenter.get_V1_Map_Index(true, true, false);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e, "_CoupleLocation");
        }
    }

    /**
     * Maps server model codes to bottom titles: 1 gives manual, 2 automatic and 3 appointment, and
     * any other code, such as 0, falls back to manual.
     */
    private String modelTransTitle(int model) {

        if (model == 1) {
            return "手动模式";
        } else if (model == 2) {
            return "自动模式";
        } else if (model == 3) {
            return "约会模式";
        } else {
            return "手动模式";
        }
    }

    /**
     * Closes each static dialog helper in turn.
     */
    private void closeAllDialog() {
        CoupleLocationInstructionsForUseDialog.closeDialog();
        CoupleLocationPermissionSwitchCoupleTipDialog.closeDialog();
        CoupleLocationSystemPermissionSwitchDialog.closeDialog();
        CoupleLocationSystemServiceSwitchDialog.closeDialog();
        CoupleLocationUploadLocationTipDialog.closeDialog();
        CoupleLocationCheckNetWorkTipDialog.closeDialog();
        CoupleLocationCheckMyLocationTimeoutTipDialog.closeDialog();
        CoupleLocationLowestTipDialog.closeDialog();
    }

    /**
     * Receives presenter results, updates the check flags and drives the retry dialogs. The
     * fragment's methods are called directly, so results must only arrive while it is attached,
     * which the setView calls ensure.
     */
    private class SimpleCoupleLocationView extends CoupleLocationView.AbsCoupleLocationView {
        @Override
        public void onMapIndexFail(boolean isCheckGpsUpload, boolean isCheckCouplePermission) {
            super.onMapIndexFail(isCheckGpsUpload, isCheckCouplePermission);
            // An upload check failure offers a dialog that reruns the full inspection. A
            // partner-permission failure offers a refetch one second after confirming and marks
            // sharing as closed, so the map stays locked.
            if (isCheckGpsUpload) {
                CoupleLocationCheckMyLocationTimeoutTipDialog.showDialog(mRootView, vs_cl_dialog_check_my_gps_timeout, getActivity(), b -> {
                    startInspection();
                });
            } else if (isCheckCouplePermission) {
                CoupleLocationPermissionSwitchCoupleTipDialog.showDialog(mRootView, vs_cl_dialog_permission_gps_switch_couple, getActivity(), b -> {
                    mH.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.get_V1_Map_Index(false, false, false);
                        }
                    }, 1000);
                });
                mIsCouplePermissionOpen = false;
            }
        }

        @Override
        public void showLoading() {
            showBlockLoading("请稍后...");
        }

        @Override
        public void hideLoading() {
            hideBlockLoading();
        }

        @Override
        public void onMapIndexSuccess(Entity_V1_Map_Index_Resp entity) {
            super.onMapIndexSuccess(entity);
            // The flags are updated before anything else so the isNeedInspection calls below see
            // this response.
            mIsCouplePermissionOpen = entity.is_power;
            mIsUploadLocationSuccess = entity.is_upload;
            if (!isNeedInspection()) {
                // The offline icon follows lover_status only while the map is unlocked; status 0
                // shows it.
                iv_lover_offline.setVisibility(entity.lover_status == 0 ? View.VISIBLE : View.GONE);
            }
            // Not uploaded yet: the own location is uploaded, and onUploadGpsDataSuccess refetches
            // the index. Sharing closed or missing partner coordinates: the permission dialog
            // offers a refetch one second after confirming, and sharing is marked closed.
            if (!entity.is_upload) {
                mPresenter.submit_V1_Map_UploadLocation(false, false, false, true);
            } else if (!entity.is_power || null == entity.cp_location || TextUtils.isEmpty(entity.cp_location.lat) || TextUtils.isEmpty(entity.cp_location.lon)) {
                CoupleLocationPermissionSwitchCoupleTipDialog.showDialog(mRootView, vs_cl_dialog_permission_gps_switch_couple, getActivity(), b -> {
                    mH.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.get_V1_Map_Index(false, false, false);
                        }
                    }, 1000);
                });
                mIsCouplePermissionOpen = false;
            } else {
                // Both bottom titles come from the models reported by the server, overriding the
                // local title that updateLocationModel set.
                ll_bottom_me_title.setText(modelTransTitle(entity.user_location.choose_model));
                ll_bottom_ta_title.setText(modelTransTitle(entity.cp_location.choose_model));

                CoupleLocationPermissionSwitchCoupleTipDialog.closeDialog();
                try {
                    // Coordinates go through float before widening to double, which rounds to
                    // about seven significant digits, e.g. up to about 0.000004 degrees near
                    // longitude 116.
                    float lat = Float.parseFloat(entity.cp_location.lat);
                    float lon = Float.parseFloat(entity.cp_location.lon);
                    mTaLatlng = new LatLng(lat, lon);

                    if (!isNeedInspection()) {
                        switch (queryWho()) {
                            case TA:
                                updateTaInfo(false);
                                break;
                            case ME:
                                updateMeInfo(false);
                                break;
                            case TWO:
                                moveMarker(Who.TWO);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(e, TAG);
                }
            }
            // The bar is refreshed after every success, so changes to the flags above show or hide
            // it even when no markers were drawn.
            showInspectionWidget();
        }

        @Override
        public void onMapGetLocationSuccess(String lon, String lat, String address) {
            super.onMapGetLocationSuccess(lon, lat, address);
            try {
                CoupleLocationPermissionSwitchCoupleTipDialog.closeDialog();
                float latitude = Float.parseFloat(lat);
                float longitude = Float.parseFloat(lon);
                mTaLatlng = new LatLng(latitude, longitude);

                LogUtil.d("onMapGetLocationSuccess() mWho={}", queryWho());
                if (!isNeedInspection()) {
                    switch (queryWho()) {
                        case TA:
                            updateTaInfo(false);
                            break;
                        case TWO:
                            moveMarker(Who.TWO);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e, "_CoupleLocation");
            }
        }

        @Override
        public void onSetPermissionSuccess() {
            super.onSetPermissionSuccess();
        }

        @Override
        public void onUploadGpsDataSuccess(boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout) {
            super.onUploadGpsDataSuccess(isReUpload, uploadModelMaskValue, isShowTimeout);

            // The toast is skipped when isShowTimeout is set. The index is then refetched with its
            // third flag set, which lets the upload state feed back into the checks.
            if (!isShowTimeout) {
                TipsToastTools.showToast("已同步位置信息");
            }

            CoupleLocationUploadLocationTipDialog.closeDialog();
            mPresenter.get_V1_Map_Index(false, false, true);
        }

        @Override
        public void onUploadGpsDataFail(Throwable e, boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout) {
            super.onUploadGpsDataFail(e, isReUpload, uploadModelMaskValue, isShowTimeout);
            // Only business errors are handled, and their message is read as JSON. A non-JSON
            // message is printed and produces no UI, and other error types are ignored.
            if (e instanceof BizException) {
                BizErrorData errorBean = ((BizException) e).getErrorBean();
                int code = errorBean.getCode();
                String msg = errorBean.getMessage();

                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String content = jsonObject.optString("content");

                    // Code 665101 is the manual sync limit: the server's content text is shown if
                    // present, otherwise the default limit message, and no retry dialog follows.
                    if (code == 665101) {
                        TipsToastTools.showToast(TextUtils.isEmpty(content) ? "今天手动同步的次数已达上限" : content);
                        return;
                    }

                    LogUtil.d("onUploadGpsDataFail finally");
                    // For other business errors a dialog offers a retry upload and restarts
                    // permission-status uploads when confirmed.
                    CoupleLocationUploadLocationTipDialog.showDialog(mRootView, vs_cl_dialog_upload_gps, getActivity(), b -> {
                        mPresenter.submit_V1_Map_UploadLocation(false, true, true);
                        CoupleLocationUtils.startUploadPermissionStatus(false);
                    });
                } catch (JSONException jsonException) {
                    e.printStackTrace();
                }
            }
        }
    }
}
