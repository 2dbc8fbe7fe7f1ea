package com.dorrotro.lib.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XClientApiTest {

    @After
    public void tearDown() {
        XClientApi.XUnRegister();
        System.clearProperty("app.server");
    }

    /** The next frame that is no keep-alive. */
    private static JsonObject read(DataInputStream in) throws IOException {
        while (true) {
            byte[] payload = new byte[in.readInt() - 4];
            in.readFully(payload);
            JsonObject frame = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!frame.get("kind").getAsString().equals("ping")) return frame;
        }
    }

    @Test
    public void anUnansweredRequestIsSentAgainThenAnsweredAsTimedOutWithItsBody() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.server", "http://127.0.0.1:" + server.getLocalPort());
            XRegisterInfo info = new XRegisterInfo();
            info.setToken("token");
            info.setUid(7);
            XClientApi.XRegister(info, new XTcpResponse());
            Socket connection = server.accept();
            connection.setSoTimeout(10_000);
            DataInputStream in = new DataInputStream(connection.getInputStream());
            JsonObject register = read(in);
            assertEquals("register", register.get("kind").getAsString());
            assertEquals("token", register.get("token").getAsString());

            XPacket packet = new XPacket();
            packet.setHeader(112, new byte[]{10, 1, 'a'});
            packet.setBody(112, new byte[]{1, 2});
            BlockingQueue<XPacket> answers = new LinkedBlockingQueue<>();
            XClientApi.XSendPacket(packet, new XTcpResponse(300, 1) {
                @Override
                public void onMessage(XPacket answer) {
                    answers.add(answer);
                }
            });
            JsonObject sent = read(in);
            JsonObject again = read(in);
            assertEquals("packet", sent.get("kind").getAsString());
            assertEquals(sent, again);

            XPacket timedOut = answers.poll(10, TimeUnit.SECONDS);
            // the request's header with status_code (field 3) 10002 after it, and the request's body
            assertArrayEquals(new byte[]{10, 1, 'a', 24, (byte) 0x92, 0x4E}, timedOut.getHeader());
            assertArrayEquals(new byte[]{1, 2}, timedOut.getBody());
        }
    }
}
