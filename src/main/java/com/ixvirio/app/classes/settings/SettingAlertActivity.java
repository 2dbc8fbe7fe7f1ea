/*
 * Settings screen for alerts. It has push, sound and vibration toggles stored in UserConfig, a row
 * for exempting the app from battery optimization, and, on emui, miui or flyme ROMs, a row that
 * opens the vendor auto-start manager. onResume uses the "automatic_startup" flag to decide
 * whether the auto-start remind badge shows, and re-reads the battery-optimization status. After
 * openStart launches the vendor screen it sets showToast, so the next onStop shows a keep-alive
 * toast once and clears the flag.
 */
package com.ixvirio.app.classes.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.model.ConfigCenter;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.PermissionUtils;
import com.ixvirio.app.widget.remindButton.RemindButton;

public class SettingAlertActivity extends LoveTitleBarActivity {

    /**
     * Duration passed to AndroidUtils.showToast in onStop.
     */
    private static final int TOAST_TIME = 2000; // ms

    private RemindButton mAutoStartRemindButton;
    private TextView mBatteryOptTextView;
    private TextView mHelp;
    private ImageView imageViewSound, imagePush, imageViewVibrate;

    private View mToastView;
    /**
     * Set only when openStart's startActivity returns without throwing. onStop reads and clears
     * it, and onStop runs once the launched screen covers this one.
     */
    private boolean showToast = false;
    /**
     * Refreshed in each onResume on API 23+, so the click handler sees the status after the user
     * returns from the system dialog. Below API 23 it stays false.
     */
    private boolean mBatteryOptOff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindListener, because initTipText assigns mHelp and bindListener may
        // hide it. Swapping the calls would dereference a null mHelp.
        initTipText();
        bindListener();
    }

    public void bindListener() {
        mBatteryOptTextView = findViewById(R.id.tv_right_ignore_battery_opt);
        View batteryOptLayout = findViewById(R.id.rl_ignore_battery_optimization);
        batteryOptLayout.setOnClickListener(v -> {
            // The exemption dialog is offered only while the last onResume found the app not yet
            // exempt.
            if (!mBatteryOptOff) {
                PermissionUtils.showIgnoringBatteryOptimizationsDialog(this);
            }
        });

        imagePush = findViewById(R.id.imageView_push);
        imagePush.setOnClickListener(v->updateAlertConfig((ImageView) v));
        // A missing key defaults to true, so each toggle starts on. The icon passes itself to
        // updateAlertConfig, which picks the key by reference.
        updateImageViewMode(imagePush, UserConfig.getBoolean("setting_push", true));

        imageViewSound = findViewById(R.id.imageView_sound);
        imageViewSound.setOnClickListener(v->updateAlertConfig((ImageView) v));
        updateImageViewMode(imageViewSound, UserConfig.getBoolean("setting_sound", true));

        imageViewVibrate = findViewById(R.id.imageView_vibrate);
        imageViewVibrate.setOnClickListener(v->updateAlertConfig((ImageView) v));
        updateImageViewMode(imageViewVibrate, UserConfig.getBoolean("setting_vibrate", true));

        // The sound and vibrate rows forward their matching icon so the reference comparison picks
        // the right key. Push only reacts on its icon.
        findViewById(R.id.layout_sound)
                .setOnClickListener(v -> updateAlertConfig(imageViewSound));
        findViewById(R.id.layout_vibrate)
                .setOnClickListener(v -> updateAlertConfig(imageViewVibrate));

        View divider = findViewById(R.id.v_divider);
        View autoStartLayout = findViewById(R.id.layout_auto_start);
        mAutoStartRemindButton = findViewById(R.id.auto_start_remind_button);
        TextView notificationTip = findViewById(R.id.iv_alert_item_notification_tip);

        String romName = RomUtils.getRom().getRomName();
        // These three names match the branches in openStart. For any other ROM the row, its
        // divider, the notification tip and the help text are all hidden.
        if (!StringUtils.isEmpty(romName) && (romName.equals("emui") || romName.equals("miui") || romName.equals("flyme"))) {
            autoStartLayout.setVisibility(View.VISIBLE);
            autoStartLayout.setOnClickListener(v -> {
                openStart(this);
                mAutoStartRemindButton.hide();
            });
        } else {
            autoStartLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            notificationTip.setVisibility(View.GONE);
            mHelp.setVisibility(View.GONE);
        }

        // This is a separate rule: the tip is also hidden when the ROM name is empty and the API
        // is below 18.
        if (StringUtils.isEmpty(RomUtils.getRom().getRomName()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            notificationTip.setVisibility(View.GONE);
        }

        // Made visible only on API 23+ without third-party push; otherwise the row keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!AppTools.hasThirdPlatformPush())
                batteryOptLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean autoStart = SPTools.getAppSP().getBoolean("automatic_startup");
        LogUtil.d("autoStart :{}", autoStart);
        // The flag becomes true once openStart has run, so the remind shows only until the user
        // has visited the auto-start screen.
        showRemind(!autoStart);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBatteryOptOff = PermissionUtils.isIgnoringBatteryOptimizations(this);
            mBatteryOptTextView.setText(getString(mBatteryOptOff ? R.string.alert_ignore_opt_status_on : R.string.alert_ignore_opt_status_off));
        }
    }

    /**
     * The autoStart argument here is true when the remind should show, that is, when the stored
     * flag is still false.
     */
    private void showRemind(boolean autoStart) {

        if (autoStart) {
            mAutoStartRemindButton.show();
        } else {
            mAutoStartRemindButton.hide();
            mAutoStartRemindButton.setVisibility(View.GONE);
        }
    }

    /**
     * Consumes the back key after finishing with a slide-out animation, so super does not handle
     * it again.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SettingAlertActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the negation of the key that matches the icon and redraws it with the new value. For
     * example, sound stored true (or absent) is written false and the icon turns off.
     */
    private void updateAlertConfig(ImageView v) {
        boolean statusO = false;
        if(v == imageViewVibrate) {
            boolean statusOld = UserConfig.getBoolean("setting_vibrate", true);
            UserConfig.setBoolean("setting_vibrate", !statusOld);
            statusO = statusOld;
        }else if(v == imageViewSound){
            boolean statusOld = UserConfig.getBoolean("setting_sound", true);
            UserConfig.setBoolean("setting_sound", !statusOld);
            statusO = statusOld;
        }else if(v == imagePush){
            boolean statusOld = UserConfig.getBoolean("setting_push", true);
            UserConfig.setBoolean("setting_push", !statusOld);
            statusO = statusOld;
        }

        updateImageViewMode(v,!statusO);
    }

    /**
     * Builds a per-ROM intent: an explicit component for emui and miui, and an action plus the
     * package name extra for flyme.
     */
    public void openStart(Context context) {
        String romName = RomUtils.getRom().getRomName();
        Intent intent = new Intent();
        if (romName.equals("emui")) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        } else if (romName.equals("miui")) {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        } else if (romName.equals("flyme")) {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", AppTools.getApplicationId());
        }
        // Any failure to start the vendor screen falls back to the help web page.
        try {
            context.startActivity(intent);
            showToast = true;
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
            IxvirioUtils.jump2WebViewActivityForPermission(context, ConfigCenter.getHelpPage(), "process");
        } finally {
            // The flag is saved whether the launch worked or not, so the remind is hidden on the
            // next onResume either way.
            SPTools.getAppSP().put("automatic_startup", true);
            LogUtil.d("SP_APP_KEY_AUTOMATIC_STARTUP：{}", true);
        }
    }

    private void updateImageViewMode(ImageView v, boolean status){
        if(status) {
            v.setImageResource(R.drawable.common_toggle_on);
        } else {
            v.setImageResource(R.drawable.common_toggle_off);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_alert;
    }

    /**
     * Turns the last four characters of alert_notice into a link to the help page.
     * LinkMovementMethod lets the span receive clicks, and the transparent highlight removes the
     * press tint. A string shorter than four characters makes setSpan throw.
     */
    public void initTipText() {
        mHelp = findViewById(R.id.tv_setting_alert_tip);
        String tip = getString(R.string.alert_notice);
        SpannableString text = new SpannableString(tip);
        // 设置可点击的文本的样式和监听器
        text.setSpan(new ClickableText(this), text.length() - 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHelp.setText(text);
        mHelp.setMovementMethod(LinkMovementMethod.getInstance());
        mHelp.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Draws the linked text blue (0, 122, 255) with an underline. A click opens the same help page
     * that openStart falls back to.
     */
    private class ClickableText extends ClickableSpan {

        private Context mContext;

        public ClickableText(Context context) {
            this.mContext = context;
        }

        // 修改文本的样式
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.rgb(0, 122, 255));
            ds.setUnderlineText(true);

        }

        // 点击样式之后执行的动作
        @Override
        public void onClick(View widget) {
            IxvirioUtils.jump2WebViewActivityForPermission(mContext, ConfigCenter.getHelpPage(), "process");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (showToast) {
            if (mToastView == null) {
                // Inflated once and reused by later toasts while the activity lives.
                mToastView = LayoutInflater.from(this).inflate(R.layout.view_toast_keep_alive, null);
            }
            AndroidUtils.showToast(this, mToastView, Gravity.CENTER, 0, 0, TOAST_TIME);
            showToast = false;
        }
    }

}
