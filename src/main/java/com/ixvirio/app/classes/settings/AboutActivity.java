/*
 * Builds the settings "about" screen: a version label plus rows that open a store review, a share
 * panel, a website, a changelog, an update check, a debug page and the agreement and privacy
 * pages. onCreate reads the launch origin, injects the task-complete use case, then finds the
 * views and attaches click handlers. Sharing fetches share data over HTTP on first use, caches it
 * in appShareInfo and builds a ShareInfo from it. Reviewing and sharing both report task
 * completion through the injected use case, and it is unsubscribed in onDestroy.
 */
package com.ixvirio.app.classes.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.share.DefaultPlatformListener;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.home.HomeStreetTaskCompleteUseCase;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.widget.ListItemViewEx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends LoveTitleBarActivity {
    private TextView textView_version;
    private String from;

    private View about_reviews;
    private ListItemViewEx about_recommended;
    private ListItemViewEx about_website;
    private View about_update_msg;
    private View about_update_check;
    private View about_setting_debug;
    private TextView textView_protocol;
    private TextView textView_policy;

    private String ACTION = "com.ixvirio.setting";
    /**
     * Cached share payload from the server, null until the first successful fetch; while it is
     * null, appShare goes to the network instead of sharing.
     */
    private JSONObject appShareInfo = null;

    /**
     * Filled during initializeInjector by AboutActivity_MembersInjector; doTaskAction, the share
     * listener and onDestroy all read it.
     */
    @Inject
    protected HomeStreetTaskCompleteUseCase mHomeStreetTaskCompleteUseCase;

    @Override
    public int getContentLayout() {
        return R.layout.settings_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = baseStation.getFrom();
        // Injection runs before any handler is attached, so the use case is already set when a
        // click reaches doTaskAction or appShare.
        initializeInjector();
        initView();
        bindListener();
        initTextView();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerIxvirioActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .ixvirioActivityModule(new IxvirioActivityModule())
                .build()
                .inject(this);
    }

    public void initTextView() {

        textView_protocol = findViewById(R.id.textView_protocol);
        textView_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from the app's shared preferences under a config key, and the
                // literal is used only when that key is absent; the other web rows follow the same
                // pattern.
                String url = SPTools.getAppSP().getString("config_url_about_protocol", "http://statics.app.example/about_modify/user_agreement.html");
                toTheWebViewPage(Utils.getApp().getString(R.string.about_user_protocol), url);
            }
        });

        textView_policy = findViewById(R.id.textView_policy);
        textView_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SPTools.getAppSP().getString("config_url_privacy_protocol", "http://statics.app.example/about_modify/privacy_policy.html");
                toTheWebViewPage(Utils.getApp().getString(R.string.about_user_policy), url);
            }
        });


    }

    public void initView() {
        textView_version = findViewById(R.id.textView_version);
        // Non-release builds add a second line with the build time, formatted as yyyy-MM-dd
        // HH:mm:ss in the device's default locale; release builds show only the app name and
        // version.
        if (!AppTools.getBuildType().equals("release")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            textView_version.setText(getString(R.string.app_name) + " " + AppUtils.getAppVersionName() + "\n" + sdf.format(new Date(AppTools.getBuildTime())));
        } else {
            textView_version.setText(getString(R.string.app_name) + " " + AppUtils.getAppVersionName());
        }
    }

    /**
     * Marks the given task as done (task_done = 1) and ignores the result through a
     * DefaultSubscriber; if injection left the use case null, nothing is reported.
     */
    private void doTaskAction(int taskId) {
        if (mHomeStreetTaskCompleteUseCase != null) {
            UseCaseParams params = new UseCaseParams();
            params.setInt("task_id", taskId);
            params.setInt("task_done", 1);
            mHomeStreetTaskCompleteUseCase.execute(new DefaultSubscriber<Boolean>(), params);
        }
    }

    public void bindListener() {
        about_reviews = findViewById(R.id.about_reviews);
        about_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Task 5 is reported before the store is opened, so it counts even if no store
                // page can be shown.
                doTaskAction(5);
                String packageName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The market scheme is tried first; if no app handles it, the same intent is
                // retried with the web store page, and a failure there is only printed.
                try {
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        about_recommended = findViewById(R.id.about_recommended);
        about_recommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appShare();
            }
        });

        // In the same flavor that hides the website row below, the recommended row draws its own
        // bottom line.
        if ("googleplay".equals(AppTools.getFlavor())) {
            about_recommended.setBottomLine();
        }

        about_website = findViewById(R.id.about_website);
        // The website row is hidden for two specific flavors and visible for every other flavor.
        about_website.setVisibility(("googleplay".equals(AppTools.getFlavor()) || "华为".equals(AppTools.getFlavor())) ? View.GONE : View.VISIBLE);
        about_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTheWebPage("https://app.example/");
            }
        });

        about_update_msg = findViewById(R.id.about_update_msg);
        about_update_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SPTools.getAppSP().getString("config_url_about_upgrade", "https://statics.app.example/about/upgradelist/android.html");
                toTheWebViewPage(Utils.getApp().getString(R.string.about_update_msg), url);
            }
        });

        about_update_check = findViewById(R.id.about_update_check);
        about_update_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Settings.createUpdateStation()
                        .setLeftButtonType(1)
                        .start(AboutActivity.this);
            }
        });

        about_setting_debug = findViewById(R.id.about_setting_debug);
        // The debug row is shown only in non-release builds; its listener is attached either way,
        // but a GONE view cannot receive clicks.
        if (!AppTools.getBuildType().equals("release")) {
            about_setting_debug.setVisibility(View.VISIBLE);
        } else {
            about_setting_debug.setVisibility(View.GONE);
        }
        about_setting_debug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Common.createDebugStation()
                        .setLeftButtonType(1)
                        .start(AboutActivity.this);
            }
        });
    }

    /**
     * On the first call this only starts the fetch and returns; the fetch's success callback calls
     * appShare(JSONObject) itself, so the panel opens once the response arrives, and later calls
     * reuse the cache.
     */
    public void appShare() {

        if (null == appShareInfo) {
            this.getShareAppInfo();
            return;
        }

        this.appShare(appShareInfo);
    }

    private void getShareAppInfo() {
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(AboutActivity.this) {
            @Override
            public void onStart() {
                // A blocking loading overlay covers the screen while the request runs, and both
                // the success and error paths below remove it.
                AboutActivity.this.showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                AboutActivity.this.hideBlockLoading();
                // The response is cached before sharing, so a second tap skips the request.
                appShareInfo = data;
                AboutActivity.this.appShare(appShareInfo);
            }

            @Override
            public void onError(int errno) {
                AboutActivity.this.hideBlockLoading();
                // After hiding the overlay, the base HttpResponse error handling still runs.
                super.onError(errno);
            }
        });
        httpHelper.getAppShareInfo();
    }

    /**
     * optString turns any missing field into an empty string, so a partial response still builds a
     * ShareInfo; the share link comes from AppTools, not from the response.
     */
    private void appShare(JSONObject data) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(data.optString("title"));
        shareInfo.setContent(data.optString("content"));
        shareInfo.setShortContent(data.optString("short_content"));
        shareInfo.setImageUrl(data.optString("image_url"));
        shareInfo.setThumbUrl(data.optString("thumb_image_url"));
        shareInfo.setShareUrl(AppTools.getOfficialUrl());
        shareInfo.setShareType(4);
        shareInfo.setPlatforms(ShareConstant.DEFAULT_SHARE_PLATFORMS);

        DefaultPlatformListener defaultPlatformListener = new DefaultPlatformListener(11);
        // The share listener gets the same injected use case this screen uses.
        defaultPlatformListener.setHomeStreetTaskCompleteUseCase(mHomeStreetTaskCompleteUseCase);
        shareInfo.setUseDefaultImg(true);
        ShareHelper shareHelper = new ShareHelper(this, shareInfo, defaultPlatformListener);
        shareHelper.showShare(R.string.about_recommended_others);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any task-complete request still in flight once the screen is destroyed.
        mHomeStreetTaskCompleteUseCase.unsubscribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with the push-right animation and returns true, so the default back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示官网信息
     *
     * @param url 显示的包含协议
     */
    private void toTheWebPage(String url) {
        // Opens the URL in whatever external app handles ACTION_VIEW; any exception, including no
        // handler, is printed and swallowed, so the tap simply does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike toTheWebPage, this opens an in-app web page through the router, with the title shown
     * alongside the URL and a new-task flag.
     */
    private void toTheWebViewPage(String title, String url) {
        Router.Settings.createSettingWebPageStation()
                .setUrl(url)
                .setTitle(title)
                .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(AboutActivity.this);
    }

}
