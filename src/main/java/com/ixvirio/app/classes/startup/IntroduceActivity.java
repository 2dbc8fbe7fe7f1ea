/*
 * Runs the startup screen that offers about, sign-up, password login and third-party logins.
 * Third-party logins show a non-cancelable loading dialog and start a platform authorization with
 * a listener object built around this activity. Account requests go through AccountApi or
 * VerifyApi with callback objects. A successful login goes through onLoginSuccess, which may load
 * an avatar, and then navigateAfterLogin opens either the home screen or the new-version intro. A
 * "kill_action" broadcast receiver is registered in onCreate and unregistered in onDestroy, and
 * sign-up and login are started with request code 111 so a RESULT_OK reply closes this screen.
 */
package com.ixvirio.app.classes.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.classes.common.LoadingDialog;
import com.ixvirio.app.classes.guide.NewVersionIntroActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.classes.login.LoginActivity;
import com.ixvirio.app.classes.register.phone.PhoneRegisterActivity;
import com.ixvirio.app.classes.settings.AboutActivity;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.net.VerifyApi;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.ButtonTouchHelper;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.SessionManager;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Members left package-private (the login views, avatarUrl, extraText, handler) can be reached by
 * other classes in this package, such as the listener objects that are given this activity.
 */
public class IntroduceActivity extends BaseActivity {
    private final String pageTitle = "启动页面";

    int mode = 0;
    /**
     * Created and registered in onCreate; onDestroy unregisters this same instance, so it must not
     * be replaced in between.
     */
    private KillReceiver killReceiver;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both BaseActivity flags are cleared before the layout is set, turning those behaviours
        // off for this screen.
        hasScreenLock = false;
        hasAuthFailDialog = false;

        setContentView(R.layout.startup_introduce);
        initViews();
        killReceiver = new KillReceiver();
        // The action string must match the one sent by enterHomeActivity, which makes every
        // registered instance finish, this one included.
        IntentFilter intentFilter = new IntentFilter("kill_action");
        registerReceiver(killReceiver, intentFilter);
    }

    class KillReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locale.equals compares language and country, so plain "zh" or a Traditional Chinese
        // locale also hides the row. This runs on every resume, but nothing in this class makes
        // the row visible again once it is hidden.
        if (!Ixvirio.getInstance().getResources().getConfiguration().locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            qqWeiboLoginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void initViews() {
        ImageButton aboutBtn = (ImageButton) this.findViewById(R.id.aboutBtn);
        aboutBtn.setOnClickListener(new AboutClickListener(this));

        Button signupBtn = (Button) this.findViewById(R.id.signupBtn);
        final Button signupBtnCover = (Button) this.findViewById(R.id.signupBtnCover);
        // Each control with a cover gets its own touch listener holding that cover.
        // toggleVisibilityOnTouch is the helper that shows a cover on ACTION_DOWN and hides it on
        // ACTION_UP or ACTION_CANCEL.
        signupBtn.setOnTouchListener(new SignupTouchListener(this, signupBtnCover));
        signupBtn.setOnClickListener(new SignupClickListener(this));

        Button loginBtn = (Button) this.findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new LoginClickListener(this));
        Button loginBtnCover = (Button) this.findViewById(R.id.loginBtnCover);
        loginBtn.setOnTouchListener(new LoginTouchListener(this, loginBtnCover));

        wechatLoginLayout = this.findViewById(R.id.wechatLoginLayout);
        wechatLoginLayout.setOnClickListener(new WechatLoginClickListener(this));

        LinearLayout wechatLoginCover = (LinearLayout) this.findViewById(R.id.wechatLoginCover);
        wechatLoginLayout.setOnTouchListener(new WechatLoginTouchListener(this, wechatLoginCover));

        qqLoginLayout = this.findViewById(R.id.tecentLogin);
        qqLoginLayout.setOnClickListener(new QQLoginClickListener(this));
        // This layout uses the shared touch listener from ButtonTouchHelper instead of a cover
        // view.
        qqLoginLayout.setOnTouchListener(ButtonTouchHelper.TOUCH_LISTENER);

        weiboLoginLayout = this.findViewById(R.id.weiboLogin);
        weiboLoginLayout.setOnClickListener(new WeiboLoginClickListener(this));
        LinearLayout weiboLoginCover = (LinearLayout) this.findViewById(R.id.weiboLoginCover);
        weiboLoginLayout.setOnTouchListener(new WeiboLoginTouchListener(this, weiboLoginCover));

        // This lookup must happen here in onCreate, because onResume dereferences the field
        // without a null check.
        qqWeiboLoginLayout = (LinearLayout) this.findViewById(R.id.qq_weibo_login_layout);
    }

    public void openAboutActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The integer extra tells AboutActivity where it was opened from.
        intent.putExtra("from", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Login and sign-up share request code 111, so onActivityResult cannot tell which of them
        // replied.
        startActivityForResult(intent, 111);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    public void openPhoneRegisterActivity() {
        Intent intent = new Intent();
        intent.setClass(this, PhoneRegisterActivity.class);
        startActivityForResult(intent, 111);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or any other request code leaves this screen open.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is removed from AppManager before the default handling, which still
            // finishes it on back.
            AppManager.getInstance().removeActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    // OAUTH LOGIN.

    String avatarUrl = null;

    View wechatLoginLayout;
    View qqLoginLayout;
    View weiboLoginLayout;

    private LinearLayout qqWeiboLoginLayout;
    String extraText;
    String extraTextAlt;

    final void loginWithWeibo() {
        // The dialog is handed to the auth listener, which is the only holder able to dismiss it
        // once authorize returns asynchronously.
        final LoadingDialog loadingDialog = showWaitingDialog();

        Platform platform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        platform.setPlatformActionListener(new WeiboAuthListener(this, loadingDialog));
        platform.authorize();
    }


    final void scheduleLayoutUpdate() {
        if (qqLoginLayout != null) {
            // post queues the runnable on the view's UI message queue. When initViews has not run
            // yet, the field is null and nothing is scheduled.
            qqLoginLayout.post(new QQLoginViewRunnable(this));
        }
    }

    private void loginWithPassword(String username, String password) {
        new AccountApi(new PasswordLoginCallback(this, this)).login(username, password);
    }

    final void loginWithWechat() {
        // If the package is missing, only a toast is shown and no dialog or authorization starts.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            AppUtils.showToast(R.string.setting_no_weixin);
        } else {
            final LoadingDialog loadingDialog = showWaitingDialog();
            // Unlike the other logins, this one overrides showWaitingDialog's setting so the user
            // can back out of this dialog.
            loadingDialog.setCancelable(true);
            Platform platform = ShareSDK.getPlatform(this, Wechat.NAME);
            platform.setPlatformActionListener(new WechatAuthListener(this, loadingDialog));
            platform.authorize();
        }
    }

    final void loginWithQZone() {
        final LoadingDialog loadingDialog = showWaitingDialog();
        Platform platform = ShareSDK.getPlatform(this, QZone.NAME);
        platform.setPlatformActionListener(new QZoneAuthListener(this, loadingDialog));
        platform.authorize();
    }

    final void loginWithCredentials(String param, String accessToken) {
        new AccountApi(new CredentialsLoginCallback(this, this)).loginWithToken(param, accessToken);
    }

    final void bindThirdPartyAccount(String param, String accessToken) {
        new AccountApi(new BindAccountCallback(this, this)).bindAccount(param, accessToken);
    }

    /**
     * Example: if the account avatar is empty and avatarUrl is non-empty, loadAvatar runs and
     * navigateAfterLogin is not called from here. If the account already has a custom avatar,
     * navigation happens immediately.
     */
    private void onLoginSuccess(JSONObject data) {
        hideWaiting();
        qqLoginLayout.setEnabled(true);
        SessionManager.getInstance().handleLoginResult(data, null, this, "LoginSuccess");
        LogUtil.error(" avatar = " + avatarUrl);
        LogUtil.error(" getAvatar = " + UserManager.getInstance().getAvatar());
        // Take over the third-party avatar when the account has none or only the default one
        if ((TextUtils.isEmpty(UserManager.getInstance().getAvatar())
                || UserManager.getInstance().getAvatar().contains("http://a1.cdn.example/default_avatar.png"))
                && avatarUrl != null && avatarUrl.length() > 0) {
            loadAvatar();
        } else {
            navigateAfterLogin();
        }
    }

    final void requestOauthToken() {
        new AccountApi(new OauthTokenCallback(this, this)).requestToken();
    }

    final void showUpgradeFailedDialog() {
        hideWaiting();
        // This failure path performs the same cleanup as onLoginSuccess, hiding the waiting state
        // and re-enabling the QQ entry.
        qqLoginLayout.setEnabled(true);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.login_upgrading_failed_title);
        dialog.setMessage(R.string.login_upgrading_failed);
        dialog.setPositiveButton(R.string.login_upgrading_ok, new UpgradeFailedClickListener(this, dialog));
        dialog.show();
    }

    private void enterHomeActivity() {
        // The broadcast goes out first so other startup screens close before the home screen
        // starts. CLEAR_TOP removes activities above an existing HomeActivity.
        Intent finishIntent = new Intent("kill_action");
        sendBroadcast(finishIntent);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "login_qq");
        startActivity(intent);
        AppManager.getInstance().removeActivity(this);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // The result is set before finish so that a caller which started this screen for a result
        // receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Created at construction on the thread building the activity, normally the main thread.
     */
    Handler handler = new Handler();
    Runnable hideRunnable = new HideRunnable(this);
    

    private void enterNewVersionIntro() {
		Intent intent = new Intent(this, NewVersionIntroActivity.class);
		// The same "from" value is passed as on the home path, so the intro screen sees the same
		// origin.
		intent.putExtra("from", "login_qq");
		startActivity(intent);
		finish();
	}

    private void toggleVisibilityOnTouch(View cover, MotionEvent event) {
        // Other actions such as ACTION_MOVE leave the cover as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cover.setVisibility(View.VISIBLE);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            cover.setVisibility(View.GONE);
        }
    }

    private LoadingDialog showWaitingDialog() {
        final LoadingDialog waitingDialog = LoadingDialog.create(this);
        waitingDialog.show();
        // Callers keep the returned dialog so their listeners can dismiss it later.
        waitingDialog.setCancelable(false);
        return waitingDialog;
    }

    private void loadAvatar() {
        // The ImageView is never added to a layout; it only serves as a target for the load, and
        // AvatarLoadCallback receives the result.
        ImageView avatarView = new ImageView(this);
        ImageLoader.loadImage(avatarView, avatarUrl, new AvatarLoadCallback(this));
    }

    private void requestLoginCheck(String param) {
        // The same param is given to both the callback and the check request, so the callback
        // knows which value was checked.
        new VerifyApi(new LoginCheckCallback(this, this, param)).check(param);
    }

    final void navigateAfterLogin() {
        // With the "" default, a preference that was never stored always leads to the new-version
        // intro.
        if (PreferenceStore.getString("cur_version", "").equals("v5.2.0")) {
            enterHomeActivity();
        } else {
            enterNewVersionIntro();
        }
        finish();
    }
    

    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered here, matching its registration in onCreate.
		unregisterReceiver(killReceiver);
	}

}
