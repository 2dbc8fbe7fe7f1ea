package com.ixvirio.app.account;

import android.os.Looper;
import android.widget.EditText;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirio.app.R;
import com.ixvirio.app.account.controller.ChangePasswordActivity;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account's change-password screen sets the new password on the server; two new passwords
 * that differ send nothing; a wrong old password reads as the server's words.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private static JsonObject post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static boolean signsIn(String password) throws IOException {
        return post("/userng/v4/login/do", "login_type=1&open_id=13800000041&token=" + password).get("success").getAsBoolean();
    }

    private static void submit(ChangePasswordActivity page, String old, String first, String second) throws InterruptedException {
        ((EditText) page.findViewById(R.id.changepassword_oldPassword_editText)).setText(old);
        ((EditText) page.findViewById(R.id.changepassword_newPassword1_editText)).setText(first);
        ((EditText) page.findViewById(R.id.changepassword_newPassword2_editText)).setText(second);
        page.findViewById(R.id.changepassword_submit_button).performClick();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen, opened for a user registered with that phone and the password first1. */
    private static ChangePasswordActivity open(String phone) throws IOException {
        JsonObject user = post("/userng/v5/register/do", "phone=" + phone + "&password=first1").getAsJsonObject("data");
        Account account = AccountManager.getAccount();
        account.setUid(user.get("uid").getAsInt());
        account.setAccessToken(user.get("access_token").getAsString());
        account.setPhone(phone);
        return Robolectric.buildActivity(ChangePasswordActivity.class,
                Router.Account.createChangePasswordStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void theNewPasswordSignsIn() throws Exception {
        ChangePasswordActivity page = open("13800000041");

        submit(page, "first1", "second2", "second3");
        assertTrue(signsIn("first1"));

        submit(page, "first1", "second2", "second2");
        assertFalse(signsIn("first1"));
        assertTrue(signsIn("second2"));
    }

    @Test
    public void aWrongOldPasswordReadsAsWords() throws Exception {
        ChangePasswordActivity page = open("13800000042");

        submit(page, "wrong1", "second2", "second2");
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码错误"));
    }
}
