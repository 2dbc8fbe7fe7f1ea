/*
 * Base fragment that pads a top bar for a translucent status bar, manages one lazily built loading
 * dialog, and wraps runtime permission checks, requests and outcomes for several permission
 * groups. A request method hands off to BaseCompatFragmentPermissionsDispatcher, and
 * onRequestPermissionsResult forwards the system's answer to that same dispatcher. The
 * onPermission methods each log and post a PermissionsEvent on the main thread, carrying the host
 * activity and the permission names. onActivityResult passes every result to the camera, file
 * picker, crop, payment and reward video helpers. The view hook also announces each created view
 * through an ActivityEvent.
 */
package com.dorrotro.common.app;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dorrotro.common.base.BaseFragment;
import com.dorrotro.common.event.ActivityEvent;
import com.dorrotro.common.event.PermissionsEvent;
import com.dorrotro.common.lib.R;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.common.widget.OnCustomClickListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import permissions.dispatcher.PermissionUtils;

/**
 * Subclasses override onClick to handle clicks, and override translucentStatusBar to opt out of
 * the top bar padding.
 */
public abstract class BaseCompatFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built once by either initDialog overload and reused for every later show and hide, so the
     * tip word and cancelable flag given at that first creation stay in force for the fragment's
     * life.
     */
    private TipDialog loadingDialog = null;
    /**
     * The view with id tl_topbar, found in onCreateViewHook. It stays null when the layout has no
     * such view or when translucentStatusBar returns false, and a null value turns off the padding
     * retry in onHiddenChanged.
     */
    private View tarBar = null;
    /**
     * Set on the first change to not hidden, so the padding retry in onHiddenChanged runs at most
     * once per fragment instance.
     */
    private boolean hasShow = false;

    /**
     * Forwards clicks to onClick, so views given this listener and views given the fragment itself
     * as OnClickListener reach the same handler.
     */
    protected OnCustomClickListener customClickListener = new OnCustomClickListener() {
        @Override
        public void onCustomClick(View v) {
            BaseCompatFragment.this.onClick(v);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Final, so every subclass gets the padding step and the event. It returns the view it was
     * given unchanged, and it posts the ActivityEvent even when that view is null.
     */
    @Override
    protected final View onCreateViewHook(View view) {
        if (view != null) {
            if (translucentStatusBar()) {
                if (translucentStatusBar()) {
                    // The top padding pushes the bar's content below the status bar that is drawn
                    // over it.
                    tarBar =  view.findViewById(R.id.tl_topbar);
                    if (tarBar != null) {
                        LogUtil.d("设置沉浸式fragment状态栏高度：{}",
                                StatusBarHelper.getStatusbarHeight(getContext()!=null?getContext():Utils.getApp()));
                        // If the helper reports a height of 0, the padding falls back to 84; a
                        // reported height of 63 gives a top padding of 63. Each lookup uses the
                        // fragment's context, or the application from Utils.getApp() when the
                        // fragment has no context.
                        tarBar.setPadding(0,
                                StatusBarHelper.getStatusbarHeight(getContext()!=null?getContext():Utils.getApp())==0?84:StatusBarHelper.getStatusbarHeight(getContext()!=null?getContext():Utils.getApp()),
                                0, 0);
                    }
                }
            }
        }
        // Posted through EventBus.postMain with getActivity(), which is null if the fragment is
        // not attached.
        EventBus.postMain(ActivityEvent.class).onActivityViewCreated(getActivity(), view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show and hide changes, not on the first creation, so this
        // retry covers fragments whose bar padding is still 0 when they are first revealed.
        if (!hidden && !hasShow) {
            hasShow = true;
            //这里判断一下，如果padding还未设置，则重新设置一遍
            if (tarBar != null && translucentStatusBar() && tarBar.getPaddingTop() == 0) {
                // Unlike onCreateViewHook, this uses the reported height with no fallback, so a
                // reported height of 0 leaves the padding at 0.
                tarBar.setPadding(0, StatusBarHelper.getStatusbarHeight(getContext()!=null?getContext():Utils.getApp()), 0, 0);
            }
        }
    }

    /**
     * The default handler only logs the view. Subclasses override it to react to clicks arriving
     * through customClickListener or from views that use the fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("onClick:{}", v);
    }


    //region  permission camera
    public void onPermissionAllowWithCamera() {
        // Listeners receive the host activity and a one-element array holding CAMERA; the denied
        // variants below post the same array to the matching event method.
        LogUtil.i("获取 CAMERA 权限 成功");
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.CAMERA});
    }

    public void onPermissionDeniedWithCamera() {
        LogUtil.i("已拒绝 CAMERA 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.CAMERA});
    }

    public void onPermissionDeniedAndNeverAskWithCamera() {
        LogUtil.i("已拒绝 CAMERA 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Below Android 6.0 (M), permissions are granted at install time, so this returns true without
     * checking. From M up, PermissionUtils.hasSelfPermissions decides.
     */
    public boolean checkPermissionCamera() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA);
    }

    /**
     * The request goes through the dispatcher, which learns the user's answer only because
     * onRequestPermissionsResult below passes it on.
     */
    public void requestPermissionCamera() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithCameraWithPermissionCheck(this);
    }
    //endregion


    //region permission storage
    public void onPermissionAllowWithStorage() {
        LogUtil.i("获取 WRITE_EXTERNAL_STORAGE 权限 成功");
        // Storage events always carry both READ and WRITE external storage, even though the log
        // names only WRITE.
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void onPermissionDeniedWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void onPermissionDeniedAndNeverAskWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public boolean checkPermissionStorage() {
        // On M and above this returns true only when both the read and the write storage
        // permissions are granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermissionStorage() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithStorageWithPermissionCheck(this);
    }
    //endregion


    //region permission read storage
    public void onPermissionAllowWithReadStorage() {
        LogUtil.i("获取 READ_EXTERNAL_STORAGE 权限 成功");
        // This group covers READ_EXTERNAL_STORAGE alone, for callers that do not need write
        // access.
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public void onPermissionDeniedWithReadStorage() {
        LogUtil.i("已拒绝 READ_EXTERNAL_STORAGE 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public void onPermissionDeniedAndNeverAskWithReadStorage() {
        LogUtil.i("已拒绝 READ_EXTERNAL_STORAGE 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    public boolean checkPermissionReadStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermissionReadStorage() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithReadStorageWithPermissionCheck(this);
    }
    //endregion


    //region permission phone state
    public void onPermissionAllowWithPhoneState() {
        LogUtil.i("获取 READ_PHONE_STATE 权限 成功");
        // The phone state group follows the same pattern: log, then one event with a one-element
        // array.
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public void onPermissionDeniedWithPhoneState() {
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public void onPermissionDeniedAndNeverAskWithPhoneState() {
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    public boolean checkPermissionPhoneState() {
        // Returns true below M; above it, this reflects READ_PHONE_STATE alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_PHONE_STATE);
    }

    public void requestPermissionPhoneState() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithPhoneStateWithPermissionCheck(this);
    }
    //endregion


    //region permission audio
    public void onPermissionAllowWithAudio() {
        LogUtil.i("获取 RECORD_AUDIO 权限 成功");
        // Audio events carry only RECORD_AUDIO.
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public void onPermissionDeniedWithAudio() {
        LogUtil.i("已拒绝 RECORD_AUDIO 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public void onPermissionDeniedAndNeverAskWithAudio() {
        LogUtil.i("已拒绝 RECORD_AUDIO 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO});
    }

    public boolean checkPermissionAudio() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO);
    }

    public void requestPermissionAudio() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithAudioWithPermissionCheck(this);
    }
    //endregion


    //region permission location
    public void onPermissionAllowWithLocation() {
        LogUtil.i("获取 ACCESS_FINE_LOCATION 权限 成功");
        // Location events always carry fine and coarse location together, in that order.
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public void onPermissionDeniedWithLocation() {
        LogUtil.i("已拒绝 ACCESS_FINE_LOCATION 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public void onPermissionDeniedAndNeverAskWithLocation() {
        LogUtil.i("已拒绝 ACCESS_FINE_LOCATION 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    public boolean checkPermissionLocation() {
        // True on M and above only when both fine and coarse location are granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void requestPermissionLocation() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithLocationWithPermissionCheck(this);
    }
    //endregion


    //region permission location backGround
    public void onPermissionAllowWithLocationBackGround() {
        LogUtil.i("获取 ACCESS_BACKGROUND_LOCATION 权限 成功");
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public void onPermissionDeniedWithLocationBackGround() {
        LogUtil.i("已拒绝 ACCESS_BACKGROUND_LOCATION 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public void onPermissionDeniedAndNeverAskWithLocationBackGround() {
        LogUtil.i("已拒绝 ACCESS_BACKGROUND_LOCATION 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public boolean checkPermissionLocationBackGround() {
        // Uses the same M threshold as the other groups; the result depends only on
        // ACCESS_BACKGROUND_LOCATION, not on the foreground location grants.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public void requestPermissionLocationBackGround() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithLocationBackGroundWithPermissionCheck(this);
    }
    //endregion


    //region permission notification
    //Android13 及以上版本接收通知需单独申请 POST_NOTIFICATIONS 权限
    public void onPermissionAllowWithNotification() {
        LogUtil.i("获取 POST_NOTIFICATIONS 权限 成功");
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    public void onPermissionDeniedWithNotification() {
        LogUtil.i("已拒绝 POST_NOTIFICATIONS 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    public void onPermissionDeniedAndNeverAskWithNotification() {
        LogUtil.i("已拒绝 POST_NOTIFICATIONS 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    public boolean checkPermissionNotification() {
        // The threshold here is TIRAMISU (Android 13) instead of M, because POST_NOTIFICATIONS is
        // a runtime permission only from that version. On older devices this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.POST_NOTIFICATIONS);
    }

    public void requestPermissionNotification() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithNotificationWithPermissionCheck(this);
    }
    //endregion


    //region permission read image
    //Android13 及以上版本选择照片需单独申请 READ_MEDIA_IMAGES 权限
    public void onPermissionAllowWithReadImage() {
        LogUtil.i("获取 READ_MEDIA_IMAGES 权限 成功");
        EventBus.postMain(PermissionsEvent.class).onPermissionAllow(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    public void onPermissionDeniedWithReadImage() {
        LogUtil.i("已拒绝 READ_MEDIA_IMAGES 权限");
        EventBus.postMain(PermissionsEvent.class).onPermissionDenied(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    public void onPermissionDeniedAndNeverAskWithReadImage() {
        LogUtil.i("已拒绝 READ_MEDIA_IMAGES 权限，并不再询问");
        EventBus.postMain(PermissionsEvent.class).onPermissionDeniedAndNeverAsk(getActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES});
    }

    public boolean checkPermissionReadImage() {
        // Also gated on TIRAMISU, so on Android 12 and below this returns true whatever the
        // storage grants are.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
    }

    public void requestPermissionReadImage() {
        BaseCompatFragmentPermissionsDispatcher.onPermissionAllowWithReadImageWithPermissionCheck(this);
    }
    //endregion


    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode and grantResults reach the dispatcher; the permission names are not
        // forwarded.
        BaseCompatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to all five helpers in this order, and this method does no filtering
        // by request code. PayManager is the only helper called without the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        //相机回调
        CameraHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
        // 选择文件回调
        FileExplorerHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
        //裁剪图片回调
        CropHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
        //支付回调
        PayManager.onActivityResult(requestCode, resultCode, data);
        //视频播放回调
        RewardVideoHelper.onActivityResultDispatcher(this, requestCode, resultCode, data);
    }

    /**
     * 显示loading
     *
     * @param tipWord
     */
    protected final void showBlockLoading(String tipWord) {
        // Cancelable defaults to true.
        showBlockLoading(tipWord, true);
    }

    protected final void showBlockLoading(String tipWord, boolean cancelable) {
        // initDialog builds only when no dialog exists yet, so tipWord and cancelable take effect
        // only if this is the first call that creates it. The dialog is shown only while the
        // fragment is visible and its activity exists and is not finishing; otherwise it is built
        // but stays hidden.
        initDialog(tipWord, cancelable);
        //解决某些情况下java.lang.IllegalArgumentException: View=com.android.internal.policy.impl.PhoneWindow$DecorView{bd610de I.E...... R......D 0,0-720,1280} not attached to window manager
        if (isVisible() && getActivity() != null && !getActivity().isFinishing())
            loadingDialog.show();
    }

    /**
     * 显示loading
     */

    protected final void showBlockLoading() {
        // If this overload runs first, the dialog is built without a tip word, and later calls
        // that pass one reuse that dialog unchanged.
        initDialog();
        //解决某些情况下java.lang.IllegalArgumentException: View=com.android.internal.policy.impl.PhoneWindow$DecorView{bd610de I.E...... R......D 0,0-720,1280} not attached to window manager
        if (isVisible() && getActivity() != null && !getActivity().isFinishing())
            loadingDialog.show();
    }

    /**
     * 隐藏loading
     */
    protected final void hideBlockLoading() {
        // Dismissing runs whenever the dialog is showing and its activity is not finishing, even
        // if the fragment was hidden or its view detached after showing it.
        initDialog();
        //解决某些情况下java.lang.IllegalArgumentException: View=com.android.internal.policy.impl.PhoneWindow$DecorView{bd610de I.E...... R......D 0,0-720,1280} not attached to window manager
        if (loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
            loadingDialog.dismiss();
    }

    /**
     * Builds from getContext() with the builder's no-argument create() and no tip word.
     * hideBlockLoading also calls it, so hiding before any show still creates a dialog.
     */
    private void initDialog() {
        if (loadingDialog == null) {
            TipDialog.Builder builder = new TipDialog.Builder(getContext())
                    .setIconType(TipDialog.ICON_TYPE_LOADING);
            loadingDialog = builder.create();
        }
    }

    /**
     * Builds from getActivity(). A null or empty tip word, as judged by StringUtils.isEmpty, skips
     * setTipWord, and cancelable is passed to create.
     */
    private void initDialog(String tipWord, boolean cancelable) {
        if (loadingDialog == null) {
            TipDialog.Builder builder = new TipDialog.Builder(getActivity()).setIconType(TipDialog.ICON_TYPE_LOADING);
            if (!StringUtils.isEmpty(tipWord))
                builder.setTipWord(tipWord);
            loadingDialog = builder.create(cancelable);
        }
    }

    /**
     * 是否透明状态栏
     *
     * @return true 是 false 否
     */
    protected boolean translucentStatusBar() {
        // Defaults to true. Returning false skips the tl_topbar lookup in onCreateViewHook, which
        // leaves tarBar null, so onHiddenChanged also skips its padding.
        return true;
    }

}
