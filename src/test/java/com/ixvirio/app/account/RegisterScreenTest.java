package com.ixvirio.app.account;

import static com.ixvirio.app.MainLooperWait.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dorrotro.lib.eventbus.EventBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.account.controller.RegisterInputInfoEvent;
import com.ixvirio.app.account.controller.RegisterInputPhoneEvent;
import com.ixvirio.app.account.controller.VerifyCodeEvent;
import com.ixvirio.app.R;
import com.ixvirio.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The register screen, opened by its link, shows its avatar on Fresco, started with the app, and the default avatar until one is picked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    @Test
    public void theRegisterLinkOpensTheScreenWithItsAvatarPlaceholder() throws Exception {
        Router.createStationWithUri("ixvirio://ixvirio.account.register").start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity register = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();

        SimpleDraweeView avatar = register.findViewById(R.id.regiseterinputinfo_userIcon_imageView);
        assertNotNull(avatar.getHierarchy());
        ImageView placeholder = register.findViewById(R.id.iv_avatar_default);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertNotNull(placeholder.getDrawable());
    }

    /** A registration retried after a failed attempt still sends the avatar that the first attempt had ready. */
    @Test
    public void aRetriedRegistrationKeepsTheAvatar() throws Exception {
        AppServer.start();
        Router.createStationWithUri("ixvirio://ixvirio.account.register").start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity register = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        String phone = "13800000021";
        String avatar = AppServer.baseUrl() + "/avatar.png";
        EventBus.withActivity(register).post(RegisterInputInfoEvent.class).onCompleteBaseInfo("小雨", avatar, "1995-05-20", 2);
        EventBus.withActivity(register).post(RegisterInputPhoneEvent.class).onCompletePhone(phone, "secret21");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> !AppServer.sms(phone).isEmpty());
        List<String> sms = AppServer.sms(phone);
        String code = sms.get(sms.size() - 1);

        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int before = shown.size();
        EventBus.withActivity(register).post(VerifyCodeEvent.class).onCompleteVerifyCode(phone, "0");
        waitFor(() -> ShadowDialog.getShownDialogs().size() > before && !ShadowDialog.getShownDialogs().get(before).isShowing());
        EventBus.withActivity(register).post(VerifyCodeEvent.class).onCompleteVerifyCode(phone, code);
        waitFor(() -> AppServer.sent("ant/register/register_phone") != null
                && code.equals(AppServer.sent("ant/register/register_phone").get("verify_code")));
        assertTrue(String.valueOf(AppServer.sent("ant/register/register_phone").get("avatar")).contains(avatar));
    }
}
