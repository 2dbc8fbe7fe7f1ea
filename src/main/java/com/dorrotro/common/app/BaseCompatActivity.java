/*
 * A base activity that subclasses extend to get shared screen behaviour. It pins the font scale to
 * the default and reads a BaseStation from the launch intent to pick the back animation used when
 * finishing. Floating windows are attached as the activity starts or resumes and detached in
 * onStop. Every setContentView overload goes through createCompatRootView, which pads the top bar
 * under a translucent status bar and posts onActivityViewCreated. Runtime permission results are
 * posted to PermissionsEvent subscribers, activity results are handed to several helpers, and a
 * single reusable TipDialog serves as the blocking loading indicator.
 */
package com.dorrotro.common.app;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.imuxuan.floatingview.XeaFloatingView;
import com.dorrotro.common.base.BaseActivity;
import com.dorrotro.common.event.ActivityEvent;
import com.dorrotro.common.event.PermissionsEvent;
import com.dorrotro.common.lib.R;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.common.widget.OnCustomClickListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.StringUtils;
import com.party.floatingview.PartyFloatingManager;
import com.yiqiting.floatingview.YiQiTingFloatingManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class BaseCompatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Routing data read from the launching intent in onCreate; it stays null until onCreate runs,
     * and onNewIntent does not refresh it.
     */
    protected BaseStation baseStation;
    /**
     * Back transition type taken from baseStation; 0 means finish() applies no custom transition,
     * and any explicit overridePendingTransition call resets it to 0.
     */
    protected int backAnimType;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1.0 (say 1.3 from the system font-size setting) causes a fresh
        // default Configuration to be applied, so a later call sees 1.0 and skips this branch. The
        // whole default configuration is applied, not only the font scale.
        if (res.getConfiguration().fontScale != (float) 1.0) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // When the user changes the font size while this activity is alive, calling getResources
        // re-applies the default configuration before super handles the change.
        if (newConfig.fontScale != (float) 1.0) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Lets views register this activity's click handling through OnCustomClickListener; every
     * custom click ends in the same onClick that subclasses override.
     */
    protected OnCustomClickListener customClickListener = new OnCustomClickListener() {
        @Override
        public void onCustomClick(View v) {
            BaseCompatActivity.this.onClick(v);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an event is posted; getIntent() is not replaced here, so baseStation and
        // backAnimType still reflect the intent that created the activity.
        EventBus.postMain(ActivityEvent.class).onNewIntent(this, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtil.d("xeafloat onStart添加view");
        // This floating view attaches in onStart, while the other three attach in onResume; all
        // four are detached together in onStop.
        XeaFloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("xeafloat onResume添加view");
        FloatingView.get().attach(this);
        YiQiTingFloatingManager.get().attach(this);  //一起听语音悬浮
        PartyFloatingManager.get().attach(this);  // 一起HIT语音悬浮

    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("xeafloat 移除view");
        XeaFloatingView.get().detach(this);
        FloatingView.get().detach(this);
        YiQiTingFloatingManager.get().detach(this);
        PartyFloatingManager.get().detach(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next line dereferences the result, so onCreate relies on the router returning a
        // non-null BaseStation for every launch intent.
        baseStation = Router.getBaseStationFromIntent((getIntent()));
        backAnimType = baseStation.getBackAnimal();
        // With a translucent status bar the content draws beneath it, which createCompatRootView
        // offsets by padding the top bar.
        if (translucentStatusBar()){
            StatusBarHelper.translucent(this);
        }
        // setStatusBarLightMode runs only when enableStatusBarLight returns false; with the
        // default of true this call is skipped.
        if (!enableStatusBarLight()){
            StatusBarHelper.setStatusBarLightMode(this);
        }
        // Keeps the screen on only when the build type string is exactly "develop".
        if (AppTools.getBuildType().equals("develop")){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads go through createCompatRootView, so top-bar padding and the
        // onActivityViewCreated event happen whichever overload a subclass uses.
        super.setContentView(createCompatRootView(layoutResID));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createCompatRootView(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(createCompatRootView(view, params));
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("onClick:{}", v);
    }

    /**
     * 根据当前的情况，修改最外层容器的 layout
     */
    private View createCompatRootView(View contentView, ViewGroup.LayoutParams params) {
        // The top bar with id tl_topbar gets a top padding equal to the status bar height, falling
        // back to 84 px when the helper reports 0: a height of 72 gives padding 72, a height of 0
        // gives 84. setPadding replaces the view's padding, so left, right and bottom become 0 and
        // any top padding from the layout is lost.
        if (translucentStatusBar()){
            View tlTopbar = contentView.findViewById(R.id.tl_topbar);
            if (tlTopbar != null) {
                LogUtil.d("设置沉浸式activity状态栏高度:{}", StatusBarHelper.getStatusbarHeight(this));
                tlTopbar.setPadding(0,
                        (StatusBarHelper.getStatusbarHeight(this) == 0 ? 84 : StatusBarHelper.getStatusbarHeight(this)), 0, 0);
            }
        }
        // Posted before super.setContentView receives the view, so subscribers see the content
        // view before it is attached to the window.
        EventBus.postMain(ActivityEvent.class).onActivityViewCreated(this, contentView);
        return contentView;
    }

    private View createCompatRootView(int layoutResId) {
        // Inflating with a null parent discards the root element's layout_ attributes;
        // setContentView(View) then lays the root out to fill the window.
        View contentView = LayoutInflater.from(this).inflate(layoutResId, null);
        return createCompatRootView(contentView, null);
    }

    // ===== 相机权限

    @NeedsPermission(Manifest.permission.CAMERA)
    public void onPermissionAllowWithCamera() {
        // Runs only through requestPermissionCamera once the permission is held; calling it
        // directly skips the check. Subscribers learn which permission was granted from the array
        // carried by the event.
        LogUtil.i("获取 CAMERA 权限 成功");

        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(this, new String[]{Manifest.permission.CAMERA});
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onPermissionDeniedWithCamera() {
        // Called after the user refuses the camera request; subscribers get onPermissionDenied
        // with the same single-entry array.
        LogUtil.i("已拒绝 CAMERA 权限");

        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(this, new String[]{Manifest.permission.CAMERA});
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onPermissionDeniedAndNeverAskWithCamera() {
        // Called when the user refused and chose not to be asked again; further requests will not
        // show a system dialog.
        LogUtil.i("已拒绝 CAMERA 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.CAMERA});
    }

    // 检查 CAMERA 权限
    public boolean checkPermissionCamera() {
        // Below Android 6.0 permissions are granted at install time, so this returns true without
        // checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA);
    }

    public void requestPermissionCamera() {
        // If the permission is already held, onPermissionAllowWithCamera runs at once; otherwise
        // the system dialog is shown and the outcome arrives through onRequestPermissionsResult.
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithCameraWithPermissionCheck(this);
    }

    // ===== 存储权限

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionAllowWithStorage() {
        LogUtil.i("获取 WRITE_EXTERNAL_STORAGE 权限 成功");

        // The event carries both storage permissions in one array, so subscribers receive two
        // entries for this group.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDeniedWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDeniedAndNeverAskWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public boolean checkPermissionStorage() {
        // Returns false if either storage permission is missing; both must be held on Android 6.0
        // and above.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermissionStorage() {
        // Requests both storage permissions together; the allow callback runs only when both are
        // granted.
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithStorageWithPermissionCheck(this);
    }

    // ===== 获取存储权限

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionAllowWithReadStorage() {
        LogUtil.i("获取 READ_EXTERNAL_STORAGE 权限 成功");

        // Single-permission variant of the storage group, for callers that only need read access.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDeniedWithReadStorage() {
        LogUtil.i("已拒绝 READ_EXTERNAL_STORAGE 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDeniedAndNeverAskWithReadStorage() {
        LogUtil.i("已拒绝 READ_EXTERNAL_STORAGE 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public boolean checkPermissionReadStorage() {
        // Checks read access alone, so it can return true while checkPermissionStorage returns
        // false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermissionReadStorage() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithReadStorageWithPermissionCheck(this);
    }

    // ===== 手机信息权限
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void onPermissionAllowWithPhoneState() {
        LogUtil.i("获取 READ_PHONE_STATE 权限 成功");

        // Same allow, deny and never-ask pattern as the camera group, for READ_PHONE_STATE.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE})
    public void onPermissionDeniedWithPhoneState() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE})
    public void onPermissionDeniedAndNeverAskWithPhoneState() {
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public boolean checkPermissionPhoneState() {
        // True below Android 6.0, otherwise only if READ_PHONE_STATE is held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    public void requestPermissionPhoneState() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithPhoneStateWithPermissionCheck(this);
    }

    // ===== 麦克风权限

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void onPermissionAllowWithAudio() {
        LogUtil.i("获取 RECORD_AUDIO 权限 成功");

        // Same pattern for RECORD_AUDIO; subscribers receive a one-entry array.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onPermissionDeniedWithAudio() {
        LogUtil.i("已拒绝 RECORD_AUDIO 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void onPermissionDeniedAndNeverAskWithAudio() {
        LogUtil.i("已拒绝 RECORD_AUDIO 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public boolean checkPermissionAudio() {
        // True below Android 6.0, otherwise only if RECORD_AUDIO is held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO);
    }

    public void requestPermissionAudio() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithAudioWithPermissionCheck(this);
    }

    // ===== 位置信息权限

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onPermissionAllowWithLocation() {
        LogUtil.i("获取 ACCESS_FINE_LOCATION 权限 成功");

        // Fine and coarse location are requested and reported together as one two-entry array.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onPermissionDeniedWithLocation() {
        LogUtil.i("已拒绝 ACCESS_FINE_LOCATION 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onPermissionDeniedAndNeverAskWithLocation() {
        LogUtil.i("已拒绝 ACCESS_FINE_LOCATION 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public boolean checkPermissionLocation() {
        // Both fine and coarse location must be held for this to return true on Android 6.0 and
        // above.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void requestPermissionLocation() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithLocationWithPermissionCheck(this);
    }

    // ===== 获取位置权限后台定位

    @NeedsPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    public void onPermissionAllowWithLocationBackGround() {
        LogUtil.i("获取 ACCESS_FINE_LOCATION 权限 成功");

        // Background location is requested separately from the fine and coarse pair and reported
        // as its own one-entry array.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    public void onPermissionDeniedWithLocationBackGround() {
        LogUtil.i("已拒绝 ACCESS_BACKGROUND_LOCATION 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    public void onPermissionDeniedAndNeverAskWithLocationBackGround() {
        LogUtil.i("已拒绝 ACCESS_BACKGROUND_LOCATION 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public boolean checkPermissionLocationBackGround() {
        // Uses the same Android 6.0 version cut-off as the other groups.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public void requestPermissionLocationBackGround() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithLocationBackGroundWithPermissionCheck(this);
    }

    // ===== 系统通知权限

    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    public void onPermissionAllowWithNotification() {
        LogUtil.i("获取 POST_NOTIFICATIONS 权限 成功");

        // Same pattern for POST_NOTIFICATIONS.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    @OnPermissionDenied(Manifest.permission.POST_NOTIFICATIONS)
    public void onPermissionDeniedWithNotification() {
        LogUtil.i("已拒绝 POST_NOTIFICATIONS 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    @OnNeverAskAgain(Manifest.permission.POST_NOTIFICATIONS)
    public void onPermissionDeniedAndNeverAskWithNotification() {
        LogUtil.i("已拒绝 POST_NOTIFICATIONS 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    // 检查 SDK 版本 >= Android 13
    public boolean checkPermissionNotification() {
        // Before Android 13 notifications are not a runtime permission, so this returns true
        // without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasSelfPermissions(this, Manifest.permission.POST_NOTIFICATIONS);
    }

    public void requestPermissionNotification() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithNotificationWithPermissionCheck(this);
    }

    // ===== Android13 权限

    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void onPermissionAllowWithReadImage() {
        LogUtil.i("获取 READ_MEDIA_IMAGES 权限 成功");

        // Same pattern for READ_MEDIA_IMAGES.
        EventBus.postMain(PermissionsEvent.class)
                .onPermissionAllow(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void onPermissionDeniedWithReadImage() {
        LogUtil.i("已拒绝 READ_MEDIA_IMAGES 权限");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDenied(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void onPermissionDeniedAndNeverAskWithReadImage() {
        LogUtil.i("已拒绝 READ_MEDIA_IMAGES 权限，并不再询问");

        EventBus.postMain(PermissionsEvent.class)
                .onPermissionDeniedAndNeverAsk(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    // 检查 SDK 版本 >= Android 13
    public boolean checkPermissionReadImage() {
        // Before Android 13 this returns true without checking; older versions are covered by the
        // storage checks above.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_MEDIA_IMAGES);
    }

    public void requestPermissionReadImage() {
        BaseCompatActivityPermissionsDispatcher.onPermissionAllowWithReadImageWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionsDispatcher class, which picks the allow, denied or
        // never-ask method by request code; without this forwarding none of the annotated
        // callbacks above would run.
        BaseCompatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the transition replaces the default close animation;
        // with backAnimType 0 the system default stays.
        overrideDefaultPendingTransition();
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
        // Same back transition when a child activity started for a result is closed by request
        // code.
        overrideDefaultPendingTransition();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
        // An explicit transition wins: after overridePendingTransition(a, b), a later finish()
        // sees backAnimType 0 and does not apply the BaseStation animation.
        backAnimType = 0;
    }

    private void overrideDefaultPendingTransition() {
        if (backAnimType != 0) {
            // Hands the stored type to BaseStation, which maps it to the actual transition.
            BaseStation.overridePendingTransition(this, backAnimType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is offered to all five handlers in this order, whatever its request code;
        // PayManager is the only one not given the activity.
        CameraHelper.onActivityResultDispatcher(this, requestCode, resultCode, intent);
        FileExplorerHelper.onActivityResultDispatcher(this, requestCode, resultCode, intent);
        CropHelper.onActivityResultDispatcher(this, requestCode, resultCode, intent);
        PayManager.onActivityResult(requestCode, resultCode, intent);
        RewardVideoHelper.onActivityResultDispatcher(this, requestCode, resultCode, intent);
    }

    //BlockLoading
    private TipDialog loadingDialog = null;

    /**
     * Shorthand for a loading dialog with no message that the user can cancel.
     */
    public final void showBlockLoading() {
        showBlockLoading(null);
    }

    final protected void showBlockLoading(String msg) {
        showBlockLoading(msg, true);
    }

    final protected void showBlockLoading(String msg, boolean cancelable) {
        // Can be called from any thread; the work runs on the UI thread and is skipped once the
        // activity is finishing, so no dialog is shown on a closing activity.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // initDialog reuses an existing dialog, so message and cancelable are ignored while
            // one exists: showBlockLoading("A") then showBlockLoading("B") keeps showing A.
            initDialog(msg, cancelable);
            // The isShowing check means repeated calls never stack a second show on the same
            // dialog.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    public final void hideBlockLoading() {
        // Also runs on the UI thread; if the activity is already finishing, the dialog is neither
        // dismissed nor released here.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Dropping the reference makes the next showBlockLoading build a fresh dialog with
                // its own message and cancelable setting. A dialog that exists but is not showing
                // is kept.
                loadingDialog = null;
            }
        });
    }

    /**
     * 手动初始化dialog
     */
    private void initDialog(String msg, boolean cancelable) {
        // Builds the dialog only once per show cycle; a null or empty message leaves the dialog
        // with only the loading icon.
        if (loadingDialog == null) {
            TipDialog.Builder builder = new TipDialog.Builder(this).setIconType(TipDialog.ICON_TYPE_LOADING);
            if (!StringUtils.isEmpty(msg)) {
                builder.setTipWord(msg);
            }
            loadingDialog = builder.create(cancelable);
        }
    }

    /**
     * 状态栏 bar icon 是否是亮色(有底色)
     */
    protected boolean enableStatusBarLight() {
        // Default true; a subclass returning false makes onCreate call setStatusBarLightMode.
        return true;
    }

    /**
     * 透明状态栏
     */
    protected boolean translucentStatusBar() {
        // Controls both the translucent call in onCreate and the top-bar padding in
        // createCompatRootView, so one override changes both together.
        return true;
    }
}
