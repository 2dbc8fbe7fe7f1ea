package com.dorrotro.feature.packet;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dorrotro.feature.account.view.activity.CheckPasswdActivity;
import com.dorrotro.feature.packet.jsbridge.JsOpenBankApi;
import com.dorrotro.feature.packet.jsbridge.JsReceivePacketApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PacketDialogTest {

    /** The page's receivePacket call opens the packet dialog with the texts it sends. */
    @Test
    public void receivePacketCallOpensTheDialog() {
        CheckPasswdActivity page = Robolectric.buildActivity(CheckPasswdActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        String params = "{\"packet_id\":7,\"title\":\"Ann\",\"type\":\"confess\",\"explain\":\"for you\"}";
        boolean handled = new JsReceivePacketApi().action(page,
                "xea://event/receivePacket?params=" + Uri.encode(params), answers::add, null);

        assertTrue(handled);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PacketDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Ann", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(answers.isEmpty());
    }

    /** The page's openBank call shows the pay sheet with its amount. */
    @Test
    public void openBankCallShowsThePaySheet() {
        CheckPasswdActivity page = Robolectric.buildActivity(CheckPasswdActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        String params = "{\"business\":\"{}\",\"channel\":\"wx\",\"default_channel\":\"wx\",\"amount\":\"6.00\",\"title\":\"Open\","
                + "\"link\":\"{\\\"url\\\":\\\"http://127.0.0.1/terms\\\",\\\"text\\\":\\\"terms\\\"}\"}";
        assertTrue(new JsOpenBankApi().action(page, "xea://event/bank/open?params=" + Uri.encode(params), answers::add, null));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("6.00", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        // Paying closes the sheet and hands the chosen channel on to the payment.
        sheet.findViewById(R.id.tv_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }
}
