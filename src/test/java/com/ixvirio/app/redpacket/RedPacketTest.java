package com.ixvirio.app.redpacket;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.redpacket.controller.RedPacketRecordActivity;
import com.ixvirio.app.redpacket.controller.dialog.RedPacketDialog;
import com.ixvirio.app.xtcp.PushServiceHost;
import com.ixvirio.app.redpacket.controller.RedPacketActivity;
import com.ixvirio.router.Router;

import org.json.JSONObject;
import org.junit.BeforeClass;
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

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A red packet that the server holds for the user shows in the red packets screen, opened by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void aPacketSentShowsInTheList() throws Exception {
        HttpURLConnection send = (HttpURLConnection) new URL(AppServer.baseUrl() + "/red_packet/v1/entry/add").openConnection();
        send.setDoOutput(true);
        send.setRequestMethod("POST");
        send.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = send.getOutputStream()) {
            out.write("red_packet_id=rp1&owner_name=Lin&message=for+our+day&status=0".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, send.getResponseCode());

        Account account = AccountManager.getAccount();
        account.setUid(1002);
        account.setAccessToken("token");
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.redpacket").createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 100 && packets.findViewById(R.id.item_redpacket_message_textView) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView message = packets.findViewById(R.id.item_redpacket_message_textView);
        assertTrue(message != null);
        assertEquals("for our day", message.getText().toString());
    }

    /**
     * 拆红包: the app's start readied the red packet SDK, which signs the user in at the red packet provider with
     * the app server's signature; the provider's stand-in refuses, and the packet's dialog shows that refusal.
     */
    @Test
    public void openingAPacketShowsTheProvidersAnswer() throws Exception {
        Screens.signIn();
        Screens.data("/red_packet/v1/entry/add?red_packet_id=rp2&owner_name=Lin&message=open+me&status=0");
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.redpacket").createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screens.waitFor(() -> packets.findViewById(R.id.item_redpacket_redpacket_view) != null);
        packets.findViewById(R.id.item_redpacket_redpacket_view).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "红包已过期"));
    }

    @Test
    public void theRecordButtonShowsTheSignedInUser() throws Exception {
        PushServiceHost.install();
        JSONObject me = Screens.register();
        Account account = AccountManager.getAccount();
        account.setUid(me.getInt("uid"));
        account.setAccessToken(me.getString("access_token"));
        account.setUsername(me.getString("username"));
        AccountManager.login(account);
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.redpacket").createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screens.first(packets.getWindow().getDecorView(), TitleBarView.class).getRightTextView().performClick();
        Intent record = shadowOf(packets).getNextStartedActivity();
        assertEquals(RedPacketRecordActivity.class.getName(), record.getComponent().getClassName());
        RedPacketRecordActivity page = Robolectric.buildActivity(RedPacketRecordActivity.class, record).setup().get();
        Screens.waitFor(() -> Screens.shows(page.getWindow().getDecorView(), me.optString("username")));
    }
}
