/*
 * Shows a settings screen whose six buttons all go through one click handler, leading to
 * customer-service chat, feedback, help, about, logout and cache clearing. The view is inflated
 * once and kept, so later onCreateView calls return the same view with its listeners already
 * bound. Dependencies arrive through initializeInjector, which builds a fragment component on top
 * of the host activity's component. getClientInfo combines those injected app details with the
 * current account to fill the chat's client info. Cache clearing runs in three steps: a confirm
 * dialog, then a background task behind a non-cancelable waiting dialog, then a success hint.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.account.LogoutUseCase;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.LogoutDialogUtil;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.utils.extras.FileUtils;
import com.ixvirio.app.utils.extras.TimeUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

public class SpouseSearchSettingFragment extends BaseFragment
        implements View.OnClickListener {
    /**
     * Kept across onCreateView calls, so inflation and listener setup happen only once per
     * fragment instance.
     */
    private View mRootView;
    /**
     * Set by the members injector. getClientInfo reads the channel, device, OS version, app
     * version and root status from it, so injection must finish before the chat button is clicked.
     */
    @Inject
    protected AppInfo mAppInfo;
    @Inject
    protected LogoutUseCase mLogoutUseCase;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is not used; this fragment supplies its own view.
        super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_spouse_search_setting, container, false);
            mRootView.findViewById(R.id.btn_online_service).setOnClickListener(this);
            mRootView.findViewById(R.id.btn_feedback).setOnClickListener(this);
            mRootView.findViewById(R.id.btn_help).setOnClickListener(this);
            mRootView.findViewById(R.id.btn_about).setOnClickListener(this);
            mRootView.findViewById(R.id.btn_clear_cache).setOnClickListener(this);
            mRootView.findViewById(R.id.btn_logout).setOnClickListener(this);
            TitleBarView titleBarView = mRootView.findViewById(R.id.titleBar);
            // The left title button does not go back. Instead it posts a drawer-toggle event
            // through the event bus, with Gravity.NO_GRAVITY as the side.
            titleBarView.setLeftButtonClickListener((View v) -> {
                EventBus.post(ToggleDrawerEvent.class)
                                .toggleDrawer(Gravity.NO_GRAVITY);
            });
        }

        return mRootView;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The cast requires the host activity's component to be a SingleHomeActivityComponent; any
        // other host throws ClassCastException here. The inject call on the built component is
        // what fills the @Inject fields above.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent((SingleHomeActivityComponent) this.getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        // The ids are tested in an if-else chain, and an id that is not listed falls through with
        // no action.
        if(R.id.btn_online_service == v.getId()) {
            // The chat screen is tied to the current account: the customized id is the user id as
            // a string, and the client info map comes from getClientInfo.
            Intent intent = new MQIntentBuilder(getContext())
                    .setClientInfo(getClientInfo(getContext()))
                    .setCustomizedId(String.valueOf(AccountManager.getAccount().getUserId()))
                    .setBackBtnTxt(getString(R.string.title_single_search_setting))
                    .setMainColor(getResources().getColor(R.color.white))
                    .setTitleColor(getResources().getColor(R.color.titleTextColor))
                    .setBackBtnIcon(R.drawable.title_bar_icon_back_grey)
                    .build();
            startActivity(intent);
        } else if(R.id.btn_feedback == v.getId()) {
            // Feedback, help and about all route the same way, passing the same left button type
            // value and starting from this fragment.
            Router.Settings.createSettingFeedbackStation()
                    .setLeftButtonType(1)
                    .start(this);
        } else if(R.id.btn_help == v.getId()) {
            Router.Settings.createSettingHelpStation()
                    .setLeftButtonType(1)
                    .start(this);
        } else if(R.id.btn_about == v.getId()) {
            Router.Settings.createAboutStation()
                    .setLeftButtonType(1)
                    .start(this);
        } else if(R.id.btn_logout == v.getId()) {
            // Logout is handed entirely to LogoutDialogUtil, using the host activity.
            LogoutDialogUtil.showLogoutDialog(getActivity());
        } else if(R.id.btn_clear_cache == v.getId()) {
            showClearConfirmDialog();
        }
    }

    // User and device details passed to the online customer service chat
    public HashMap<String, String> getClientInfo(Context context){
        HashMap<String,String> map=new HashMap<>();
        AppInfo appInfo=mAppInfo;
        // The account and its LoveInfo are dereferenced directly, so this needs a logged-in
        // account that has love info.
        Account account = AccountManager.getAccount();
        LoveInfo loveInfo = account.getLoveInfo();
        String userId = String.valueOf(account.getUserId());
        String loveName;
        // Entries for name, username, phone and email are added only when their value is
        // non-empty. Avatar, ID, last login IP, register time and all five app/device entries are
        // always put, even when null. For example, an account with no phone and no email yields a
        // map without those two keys.
        if (!TextUtils.isEmpty(userId)) {
            map.put("name", userId);
        }
        map.put("avatar",loveInfo.getAvatar());
        map.put("ID", String.valueOf(account.getUserId()));
        loveName = account.getUsername();
        if (!TextUtils.isEmpty(loveName)) {
            map.put("恩爱号",loveName);
        }
        map.put("用户上次登录ip", account.getIp());
        // The register timestamp is formatted through TimeUtils before it is stored. Further down,
        // the root flag is stored as one of two fixed strings.
        map.put("用户注册时间", TimeUtils.getFormatTime(account.getRegisterTs()));
        String phone = account.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            map.put("用户手机号", phone);
        }
        String email = account.getEmail();
        if (!TextUtils.isEmpty(email)) {
            map.put("用户邮箱", email);
        }
        map.put("用户的安装渠道",appInfo.getChannel());
        map.put("用户使用的设备",appInfo.getDevice());
        map.put("用户使用的设备系统版本号",appInfo.getDeviceVersion());
        map.put("用户使用的小恩爱版本",appInfo.getAppVer());
        map.put("用户设备是否root或越狱",appInfo.isRoot()?"是":"否");
        return map;
    }

    /**
     * The OK button dismisses the dialog and then starts the clearing task. Cancel only dismisses,
     * so nothing is deleted unless the user confirms.
     */
    private void showClearConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setText(R.string.setting_clearcache_tips);
        dialog.setConfirmButton(R.string.ok, (dialog1, which) -> {
            dialog1.dismiss();
            clearCache();
        });

        dialog.setCancelButton(R.string.cancel, (dialog1, which) -> {
            dialog1.dismiss();
        });

        // When the object is a Dialog, it is shown through the analytics agent's showDialog so
        // that the display is tracked.
        if(!(dialog instanceof Dialog)) {
            dialog.show();
        }else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * The deletion runs off the main thread. onPreExecute and onPostExecute run on the UI thread,
     * so the waiting dialog opens before the work and closes after it.
     */
    private void clearCache() {
        new AsyncTask<Void, Integer, Void>() {

            // These are fields of the anonymous task, so the background step can pass its outcome
            // on to onPostExecute.
            HintDialog dialog;
            boolean failed;

            @Override
            protected void onPreExecute() {
                dialog = HintDialog.showWaiting(getContext());
                dialog.setHintText(getResources().getString(R.string.setting_clearcache_ing));
                // Made non-cancelable so the user cannot dismiss the waiting dialog while deletion
                // is running.
                dialog.setCancelable(false);
                if(!(dialog instanceof Dialog)) {
                    dialog.show();
                }else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The caches are cleared in this order: file cache data, in-memory image
                    // cache, disk image cache, CacheUtils, then the image-loader cache file in the
                    // app cache directory. Any exception skips the remaining steps and sets
                    // failed.
                    FileUtils.clearCacheData();
                    ImageDisplayUtils.clearMemoryCache();
                    ImageDisplayUtils.clearDiskCache();
                    CacheUtils.clear();
                    File cacheFile = new File(getContext().getCacheDir(), "uil-cache-file");
                    // If this file cannot be deleted, the failure is only logged and failed is not
                    // set. The following log line runs in either case.
                    if (cacheFile.exists() && !cacheFile.delete()) {
                        LogUtil.d(true, "清除缓存 删除 {} 失败", cacheFile.getAbsoluteFile());
                    }
                    LogUtil.d("清除缓存 删除 {} ", cacheFile.getAbsoluteFile());
                } catch (Exception e) {
                    failed = true;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // On failure, the waiting dialog just closes with no message. On success, an OK
                // hint is shown with a duration argument of 1500.
                dialog.dismiss();
                if (!failed) {
                    HintDialog.showOk(getContext(), R.string.setting_listitem_clear_success, 1500);
                }
            }
        }.execute();
    }
}
