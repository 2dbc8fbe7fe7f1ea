package com.ixvirio.app.classes.settings.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.classes.newRegister.phone.PhoneRegisterActivity;
import com.ixvirio.app.classes.newRegister.phone.PhoneRegisterSettingPWActivity;
import com.ixvirio.app.classes.newRegister.phone.PhoneRegisterVerifyActivity;
import com.ixvirio.app.xtcp.PushServiceHost;
import com.ixvirio.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A sign-up by phone: the number's code and a password register the account, which is signed in. A password reset by phone: the code sent to the number is entered on the code step, which hands it with the number
 * to the new password, and the account then signs in with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetByPhoneTest {

    private static boolean signsIn(String phone, String password) throws Exception {
        return post("/userng/login/do", "phone=" + phone + "&password=" + password) == 1;
    }

    private static int post(String path, String form) throws Exception {
        HttpURLConnection request = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = request.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return answer.contains("\"success\":true") ? 1 : 0;
    }

    @Test
    public void theCodeSentResetsThePassword() throws Exception {
        AppServer.start();
        String phone = "138" + (10000000 + System.nanoTime() % 90000000);
        post("/userng/register/do", "phone=" + phone + "&password=old-pw");

        Activity reset = Robolectric.buildActivity(ResetPasswordByPhoneNumActivity.class,
                Router.Home.createResetPasswordByPhoneNumStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) reset.findViewById(R.id.phone_number_edittext)).setText(phone);
        reset.findViewById(R.id.reset_password_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> shadowOf(reset).peekNextStartedActivityForResult() != null);

        Intent open = shadowOf(reset).getNextStartedActivityForResult().intent;
        Activity verify = Robolectric.buildActivity(PhoneRegisterVerifyActivity.class, open).setup().get();
        List<String> codes = AppServer.sms(phone);
        ((TextView) verify.findViewById(R.id.verify_code_edittext)).setText(codes.get(codes.size() - 1));
        verify.findViewById(R.id.verify_next_btn).performClick();

        Activity password = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        ((TextView) password.findViewById(R.id.editTextNewPassword)).setText("new-pw-1");
        ((TextView) password.findViewById(R.id.editTextNewPasswordAgain)).setText("new-pw-1");
        password.findViewById(R.id.doneBtn).performClick();
        waitFor(() -> AppServer.sent("userng/config/reset_password") != null);
        assertTrue(signsIn(phone, "new-pw-1"));
    }

    @Test
    public void theCodeSentSignsUpWithAPassword() throws Exception {
        AppServer.start();
        PushServiceHost.install();
        String phone = "137" + (10000000 + System.nanoTime() % 90000000);
        Activity number = Robolectric.buildActivity(PhoneRegisterActivity.class, Router.createStationWithUri(
                "ixvirio://ixvirio.phoneRegister?phoneNumber=" + phone).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        number.findViewById(R.id.reset_password_btn).performClick();
        waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);

        Activity verify = Robolectric.buildActivity(PhoneRegisterVerifyActivity.class, shadowOf(number).getNextStartedActivity()).setup().get();
        List<String> codes = AppServer.sms(phone);
        ((TextView) verify.findViewById(R.id.verify_code_edittext)).setText(codes.get(codes.size() - 1));
        verify.findViewById(R.id.verify_next_btn).performClick();

        Activity password = Robolectric.buildActivity(PhoneRegisterSettingPWActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        ((TextView) password.findViewById(R.id.editTextNewPassword)).setText("first-pw");
        ((TextView) password.findViewById(R.id.editTextNewPasswordAgain)).setText("first-pw");
        password.findViewById(R.id.doneBtn).performClick();
        waitFor(password::isFinishing);
        assertEquals(phone, AccountManager.getAccount().getPhone());
        assertTrue(signsIn(phone, "first-pw"));
    }
}
