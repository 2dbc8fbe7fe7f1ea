/*
 * Lets a user in a couple relationship end it, driven by a release-note JSON object held in data.
 * The object is read from a disk cache in onCreate and then refreshed from the server. Each render
 * writes the object back to disk and picks the buttons: status 0 shows a single release button,
 * and any other status shows the request and force buttons. The single button needs a bound phone
 * and then runs three confirmation dialogs in turn, while the force button needs one. Both confirm
 * paths clear local couple data, call relationRelease, request a single-user home ad, route to the
 * spouse search screen and finish this activity.
 */
package com.ixvirio.app.classes.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.CacheEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.LoadingDialogUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingReleaseActivity extends LoveTitleBarActivity {

    View releaseBtn;
    View releaseRequest;
    View releaseForce;
    View noteLayout;
    private TextView noteView, tv_third_note;

    /**
     * Message for the force-release dialog; only renderLinkTextView sets it, so it stays null
     * until some data has rendered.
     */
    private String releaseDetail;

    /**
     * Release-note JSON, first from the disk cache and then replaced by each server reply that
     * parses; null while neither has produced an object.
     */
    JSONObject data;
    AccountApi accountApi;
    private AdApi mAdApi;

    @Override
    public int getContentLayout() {
        return R.layout.settings_release_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before getReleaseNote is called, so its onStart check can see the cached copy.
        data = DiskUtil.getJsonFromFile(FileTools.getCommonFile("release_note"));
        accountApi = new AccountApi();
        mAdApi = new AdApi();
        getReleaseNote();
        // initView renders the cached data at once, and the server reply later renders again over
        // it.
        initView();
    }

    private void initView() {
        noteLayout = findViewById(R.id.noteLayout);
        noteView = findViewById(R.id.releaseNote);
        tv_third_note = findViewById(R.id.tv_third_note);
        releaseBtn = findViewById(R.id.releaseBtn);
        releaseRequest = findViewById(R.id.release_request);
        releaseForce = findViewById(R.id.release_force);
        releaseBtn.setOnClickListener(customClickListener);
        releaseRequest.setOnClickListener(customClickListener);
        releaseForce.setOnClickListener(customClickListener);
        // Stays disabled until renderLinkTextView has data, so a tap cannot act before the status
        // is known.
        releaseBtn.setEnabled(false);
        noteLayout.setVisibility(View.GONE);
        renderLinkTextView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the single release button checks the phone; an empty phone routes to phone binding
        // instead of the dialogs.
        if (v.getId() == releaseBtn.getId()) {
            if (StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
                showBindPhoneDialog();
            } else {
                showOneDialog();
            }
        } else if (v.getId() == R.id.release_request) {
            // The chat screen opens only after the request call emits a value; errors go to
            // DefaultSubscriber's own onError.
            accountApi.releaseRequest().subscribe(new DefaultSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    Router.Chat.createChatStation().start(SettingReleaseActivity.this);
                }
            });
        } else if (v.getId() == R.id.release_force) {
            showForceRelease();
        }
    }

    private void showForceRelease() {
        // A single confirmation; its message is the server-provided release detail or the built-in
        // default.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("强行解除关系？");
        dialog.setMessage(releaseDetail);
        dialog.hasCancelButton();
        dialog.setCancelTextColor(Color.parseColor("#007AFF"));
        dialog.setConfirmTextColor(Color.parseColor("#007AFF"));
        dialog.setCancelText("我再想想");
        dialog.setConfirmText("确定");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                clearLocalCoupleData();
                // Local data is cleared before the release call, which gets release type 2 on this
                // path and 0 on the three-step path.
                relationRelease(2);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getReleaseNote() {
        accountApi.relationReleaseNote().subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                hideBlockLoading();
            }

            @Override
            public void onNext(String s) {
                hideBlockLoading();
                try {
                    // A reply that fails to parse leaves data unchanged, so the cached or earlier
                    // object is rendered again.
                    data = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                renderLinkTextView();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The blocking loader appears only when there is no cached data; with a cache, the
                // page stays usable while the refresh runs.
                if (data == null) {
                    showBlockLoading();
                }
            }
        });
    }

    private void renderLinkTextView() {
        if (data != null) {
            // Every render writes the object back to the release_note file, so the next open
            // starts from the newest reply.
            DiskUtil.saveJsonToFile(data, FileTools.getCommonFile("release_note"));
            // A missing status counts as 0, which shows the single release button.
            int status = data.optInt("status", 0);
            releaseDetail = data.optString("release_detail", "已经虚拟结婚登记的情侣，若其中一方希望单方面解除关系，需要消耗3000恩爱币");
            if (status == 0) {
                releaseBtn.setVisibility(View.VISIBLE);
                releaseRequest.setVisibility(View.GONE);
                releaseForce.setVisibility(View.GONE);

            } else {
                releaseBtn.setVisibility(View.GONE);
                releaseRequest.setVisibility(View.VISIBLE);
                releaseForce.setVisibility(View.VISIBLE);
            }
            String textNote = data.optString("note", "");
            noteView.setText(Html.fromHtml(textNote));
            noteView.setMovementMethod(LinkMovementMethod.getInstance());
            releaseBtn.setEnabled(true);
            noteLayout.setVisibility(View.VISIBLE);
            // The links are rewritten only when the displayed text is Spannable.
            CharSequence text = noteView.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) noteView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The copy keeps the characters, but clearSpans removes every span from it. After
                // the loop, only link ranges carry a span, and other HTML styling is gone.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();
                for (URLSpan url : urls) {
                    // Each span captures its own url, so a tap opens that link's address in the
                    // in-app web view; updateDrawState removes the underline.
                    ClickableSpan myURLSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Router.Common.createWebViewStation().setUrl(url.getURL()).start(SettingReleaseActivity.this);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };
                    // Start and end come from the original text, which the copy matches character
                    // for character, e.g. a link over the word rules at 0 to 5 stays at 0 to 5.
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                noteView.setText(style);
            }
            String third_note = data.optString("regret_note", "");
            // An empty regret_note leaves tv_third_note with whatever text the layout gives it.
            if (third_note != null && third_note.length() > 0) {
                tv_third_note.setText(Html.fromHtml(third_note));
                tv_third_note.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    /**
     * Shows no dialog: it opens the account screen on its phone action with the fixed status and
     * verify values shown, then finishes this activity.
     */
    private void showBindPhoneDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("phone_status", 17);
        Router.Account.createAccountStation()
                .setAction("phone")
                .setVerifyType(610)
                .setArgs(bundle)
                .start(this);
        finish();
    }

    private void showOneDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // First of three dialogs; each confirm opens the next dialog before it dismisses the
        // current one, and any cancel ends the chain.
        dialog.setTitle("解除关系(1/3)");
        dialog.setMessage("确定您已知晓解除关系的代价，并执意要解除关系清空全部数据？");
        dialog.hasCancelButton();
        dialog.setConfirmTextColor(Color.parseColor("#FD4C51"));
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定解除");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                showTwoDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTwoDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("解除关系(2/3)");
        dialog.setMessage("您真的确定以及肯定要解除关系清空全部数据？");
        dialog.hasCancelButton();
        dialog.setConfirmTextColor(Color.parseColor("#FD4C51"));
        dialog.setCancelText("再想想");
        dialog.setConfirmText("铁了心了");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                showPhoneVerifyDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showPhoneVerifyDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("解除关系(3/3)");
        dialog.setMessage("这是最后一步了，您真的不后悔并执意要解除关系清空全部数据？");
        dialog.hasCancelButton();
        dialog.setConfirmTextColor(Color.parseColor("#FD4C51"));
        dialog.setCancelText("我认怂");
        dialog.setConfirmText("确定以及肯定");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                clearLocalCoupleData();

                relationRelease(0);
            }
        });
        dialog.show();
    }

    /**
     * Wipes this user's couple-related home state: stored preference keys, the dynamic list cache,
     * home and setting data, the floating view and music playback. Playback is stopped inside a
     * try, so a failure there does not stop the rest. Memory cache clearing is posted to the main
     * thread, and disk clearing runs asynchronously.
     */
    private void clearLocalCoupleData() {
        SPTools.getUserSP().remove("home_app_task_daily_login");
        try {
            StarrySky.with().stopMusic(); //停止音乐播放。
        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatingView.get().hide();
        HomeNewsCacheUtils.getInstance().clearDynamicListCache();
        SPTools.getUserSP().remove("home_dynamic_list_key");
        SPTools.getUserSP().remove("main_page_index");
        SPTools.getUserSP().remove("home_down");
        SPTools.getUserSP().remove("home_service_list");
        SPTools.getUserSP().remove("home_service_apptoplist");
        SPTools.getUserSP().remove("home_service_top_update_ts");
        HomeHelper.cleanHomeAndSettingData();

        //清除本地缓存
        EventBus.postMain(CacheEvent.class).onClearMemory(SettingReleaseActivity.this);
        EventBus.postAsync(CacheEvent.class).onClearDisk(SettingReleaseActivity.this);
    }

    private void relationRelease(int release_type) {
        // On success, the loading dialog stays up through the ad request; singleHome dismisses it,
        // or onError below does.
        LoadingDialogUtils.showDialog("请稍后...");
        accountApi.relationRelease(release_type, -1, "", "", "").subscribe(new DefaultSubscriber<Account>() {
            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // The returned account replaces the stored one before the route to the single-user
                // screen.
                AccountManager.update(account);
                singleHome();//请求单身首页广告
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogUtils.dismiss();
                PartyCommon.commonRequestErr(SettingReleaseActivity.this, false, 0, e);
            }
        });
    }

    /**
     * 请求单身首页广告
     */
    private void singleHome() {
        mAdApi.requestHomeSingle().subscribe(new DefaultSubscriber<AdEntity>() {
            @Override
            public void onNext(AdEntity adEntity) {
                super.onNext(adEntity);
                LoadingDialogUtils.dismiss();
                // Any missing level or an empty image list counts as no ad, and the route then
                // goes ahead with null.
                if (adEntity != null && adEntity.getMaterial() != null
                        && adEntity.getMaterial().getImageList() != null
                        && !adEntity.getMaterial().getImageList().isEmpty()) {
                    // Navigation starts before the preload, so a preload failure is only logged.
                    goSingleHomePage(adEntity);

                    try {
                        String imageUrl = adEntity.getMaterial().getImageList().get(0).getUrl();
                        // Uses the application context, so the preload is not tied to this
                        // activity, which goes on to finish.
                        GlideApp.with(Utils.getApp())
                                .load(imageUrl)
                                .preloadOptions()
                                .preload();
                    } catch (Exception e) {
                        LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
                    }

                } else {
                    goSingleHomePage(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingDialogUtils.dismiss();
                // An ad failure still routes to the single-user screen, only without ad info.
                goSingleHomePage(null);
            }
        });
    }

    /**
     * 单身首页
     *
     * @param singleHomeAdEntity 命中的广告
     */
    private void goSingleHomePage(AdEntity singleHomeAdEntity) {
        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }
        station.setAnimal(7, 7).start(this);
        // Finishing removes this screen, so going back from the single-user screen does not return
        // here.
        finish();
    }
}
