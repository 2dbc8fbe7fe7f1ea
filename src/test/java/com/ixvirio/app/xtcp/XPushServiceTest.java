package com.ixvirio.app.xtcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class XPushServiceTest {
    private ServiceController<XPushService> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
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

    private static void write(OutputStream out, String kind, long seq, byte[] header, byte[] body) throws IOException {
        JsonObject frame = new JsonObject();
        frame.addProperty("kind", kind);
        frame.addProperty("seq", seq);
        frame.addProperty("header_codec", 112);
        frame.addProperty("header", Base64.encodeToString(header, Base64.NO_WRAP));
        frame.addProperty("body_codec", 112);
        frame.addProperty("body", Base64.encodeToString(body, Base64.NO_WRAP));
        byte[] payload = frame.toString().getBytes(StandardCharsets.UTF_8);
        out.write(ByteBuffer.allocate(4 + payload.length).putInt(4 + payload.length).put(payload).array());
        out.flush();
    }

    @Test
    public void theClientBinderSendsThroughTheConnectionAndHandsOnRepliesAndPushes() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("app.server", "http://127.0.0.1:" + server.getLocalPort());
            controller = Robolectric.buildService(XPushService.class).create();
            IXClientTcp client = IXClientTcp.Stub.asInterface(controller.get().onBind(new Intent(XPushService.CLIENT_ACTION)));
            BlockingQueue<XTcpPack> logins = new LinkedBlockingQueue<>();
            BlockingQueue<XTcpPack> replies = new LinkedBlockingQueue<>();
            BlockingQueue<XTcpPack> pushes = new LinkedBlockingQueue<>();
            client.registerReceiveListener(new IPushListener.Stub() {
                @Override
                public void onReceiveMsg(XTcpPack receivePack) {
                    pushes.add(receivePack);
                }

                @Override
                public void onNetworkDelay(long perSecondDelayMillis) {
                }

                @Override
                public void onConnectionState(int connectionState) {
                }
            });
            client.register("token", "secret", 0, "", 7, new Callback(logins));

            Socket connection = server.accept();
            connection.setSoTimeout(10_000);
            DataInputStream in = new DataInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            JsonObject register = read(in);
            assertEquals("token", register.get("token").getAsString());
            write(out, "reply", register.get("seq").getAsLong(), new byte[]{1}, new byte[0]);
            assertArrayEquals(new byte[]{1}, logins.poll(10, TimeUnit.SECONDS).getHead());

            client.clientSend(new XTcpPack(112, new byte[]{10, 1, 'a'}, 112, new byte[]{5}), new Callback(replies));
            JsonObject sent = read(in);
            assertArrayEquals(new byte[]{5}, Base64.decode(sent.get("body").getAsString(), Base64.NO_WRAP));
            write(out, "reply", sent.get("seq").getAsLong(), new byte[]{2}, new byte[]{6});
            XTcpPack reply = replies.poll(10, TimeUnit.SECONDS);
            assertArrayEquals(new byte[]{2}, reply.getHead());
            assertArrayEquals(new byte[]{6}, reply.getBody());

            write(out, "push", 0, new byte[]{3}, new byte[]{7});
            XTcpPack push = pushes.poll(10, TimeUnit.SECONDS);
            assertEquals(112, push.getBodyCodecType());
            assertArrayEquals(new byte[]{7}, push.getBody());
        }
    }

    private static class Callback extends IOnXtcpCallBack.Stub {
        private final BlockingQueue<XTcpPack> answers;

        Callback(BlockingQueue<XTcpPack> answers) {
            this.answers = answers;
        }

        @Override
        public void onReceiveResponse(XTcpPack receivePack) {
            answers.add(receivePack);
        }

        @Override
        public void onSendFailed(String e) {
        }
    }
}
