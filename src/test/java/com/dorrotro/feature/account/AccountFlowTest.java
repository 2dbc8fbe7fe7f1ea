package com.dorrotro.feature.account;

import static com.ixvirio.app.MainLooperWait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.feature.account.view.activity.ResetPasswdActivity;
import com.dorrotro.feature.account.view.activity.UpdateNicknameActivity;
import com.dorrotro.feature.account.view.fragment.LoginFragment;
import com.dorrotro.feature.account.view.fragment.PhoneFragment;
import com.dorrotro.feature.account.view.fragment.PhoneVerifyFragment;
import com.dorrotro.feature.account.view.fragment.SubmitFragment;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;
import com.ixvirio.app.xtcp.PushServiceHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the server stand-in, driven as a user drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** The account is process state: each test starts signed out. */
    @Before
    public void signedOut() throws Exception {
        PushServiceHost.install();
        AccountManager.logout();
    }

    private static AccountActivity open(String action) {
        Intent intent = Router.Account.createAccountStation().setVerifyType(410).setAction(action)
                .createIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Registers a new user through the phone, code and profile pages, and returns the screen. */
    private static AccountActivity register(String phone, String password) throws Exception {
        AccountActivity account = open("phone");
        assertTrue(account.currentFragment() instanceof PhoneFragment);
        type(account, R.id.edit_phone, phone);
        click(account, R.id.checkbox);
        click(account, R.id.bt_login);
        waitFor(() -> account.currentFragment() instanceof PhoneVerifyFragment);

        List<String> sms = AppServer.sms(phone);
        String code = sms.get(sms.size() - 1);
        type(account, R.id.edit_code, code.substring(1));
        assertFalse(account.findViewById(R.id.bt_next).isEnabled());
        type(account, R.id.edit_code, code);
        click(account, R.id.bt_next);
        waitFor(() -> account.currentFragment() instanceof SubmitFragment);

        type(account, R.id.edit_nikename, "小雨");
        click(account, R.id.btn_female);
        type(account, R.id.edit_passwd, password);
        click(account, R.id.bt_complete);
        waitFor(AccountManager::isLogin);
        return account;
    }

    /** A new user registers, reaches the next screen, signs out, and signs in again with the password. */
    @Test
    public void newUserRegistersAndSignsOut() throws Exception {
        String phone = "13800000001";
        AccountActivity account = register(phone, "secret1");
        assertEquals(phone, AccountManager.getAccount().getPhone());
        waitFor(() -> shadowOf(account).getNextStartedActivity() != null);

        AccountManager.logout();
        assertFalse(AccountManager.isLogin());
        AccountActivity again = open("login");
        assertTrue(again.currentFragment() instanceof LoginFragment);
        type(again, R.id.edit_username, phone);
        type(again, R.id.edit_passwd, "secret1");
        click(again, R.id.bt_login);
        waitFor(AccountManager::isLogin);
        assertEquals(phone, AccountManager.getAccount().getPhone());
    }

    /** A user who signs in after another gets their own stores, whichever of the two is opened first. */
    @Test
    public void theNextUserGetsTheirOwnStores() throws Exception {
        register("13800000011", "secret1");
        SPTools.getJsSP().put("account_switch", "first");
        SPTools.getUserSP().put("account_switch", "first");
        AccountManager.logout();
        register("13800000012", "secret2");
        assertEquals("", SPTools.getJsSP().getString("account_switch", ""));
        assertEquals("", SPTools.getUserSP().getString("account_switch", ""));
    }

    /** The name given at sign-up is the one that the home's "me" page shows. */
    @Test
    public void theNameGivenAtSignUpShowsOnTheMePage() throws Exception {
        register("13800000005", "secret5");
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> home.findViewById(com.ixvirio.app.R.id.tv_name) != null);
        assertEquals("小雨", ((TextView) home.findViewById(com.ixvirio.app.R.id.tv_name)).getText().toString());
    }

    /** The nickname page saves the new nickname on the server and on the signed-in account. */
    @Test
    public void nicknameUpdateSaves() throws Exception {
        register("13800000003", "secret3");
        Intent intent = Router.Account.createUpdateNicknameStation().createIntent(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(UpdateNicknameActivity.class, intent).setup().get();
        type(page, R.id.edit_nickname, "Bo");
        click(page, R.id.btn_save);
        waitFor(() -> "Bo".equals(AccountManager.getAccount().getCoupleInfo().getNickname()));
        assertEquals("Bo", AppServer.sent("userng/config/base_update").get("nickname"));
    }

    /** Changing the password sends nothing while the two new passwords differ. */
    @Test
    public void passwordChangeRefusesMismatchedPasswords() {
        Intent intent = Router.Account.createResetPasswdStation().setResetPasswd(true)
                .createIntent(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(ResetPasswdActivity.class, intent).setup().get();
        type(page, R.id.edit_passwd_old, "secret0");
        type(page, R.id.edit_passwd_1, "secret1");
        type(page, R.id.edit_passwd_2, "secret2");
        click(page, R.id.btn_commit);
        assertEquals(page.getString(R.string.account_reset_passwd_diff), ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppServer.sent("userng/config/edit_pwd"));
    }

    /** The password change stays closed while the second new password is shorter than six characters. */
    @Test
    public void passwordChangeWaitsForASixCharacterConfirmation() {
        Intent intent = Router.Account.createResetPasswdStation().setResetPasswd(true)
                .createIntent(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(ResetPasswdActivity.class, intent).setup().get();
        type(page, R.id.edit_passwd_old, "secret0");
        type(page, R.id.edit_passwd_1, "secret1");
        type(page, R.id.edit_passwd_2, "abc");
        assertFalse(page.findViewById(R.id.btn_commit).isEnabled());
    }

    /** The phone page's checks: no request without 11 digits, none before the terms are accepted. */
    @Test
    public void phonePageChecksItsForm() {
        AccountActivity account = open("phone");
        View next = account.findViewById(R.id.bt_login);
        type(account, R.id.edit_phone, "1380000");
        assertFalse(next.isEnabled());
        type(account, R.id.edit_phone, "13800000002");
        assertTrue(next.isEnabled());
        click(account, R.id.bt_login);
        assertEquals("请勾选同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(account.currentFragment() instanceof PhoneFragment);
        assertNotNull(account.findViewById(R.id.tv_protocol_policy));
    }
}
