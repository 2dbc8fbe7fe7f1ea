package appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixvirio.app.domain.protocolBuffer.Msg;
import com.ixvirio.app.domain.protocolBuffer.SendMsg;
import com.ixvirio.app.domain.protocolBuffer.XTcpHeader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AppServerTest {
    private static final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void start() throws IOException {
        AppServer.start();
    }

    @AfterClass
    public static void stop() {
        AppServer.stop();
    }

    private static JsonObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("app.server") + path).post(form.build()).build();
        return JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void aRegisteredUserSignsInWithItsPassword() throws IOException {
        JsonObject registered = post("/userng/v5/register/do", "phone", "13800000001", "password", "secret",
                "nickname", "Ann").getAsJsonObject("data");
        JsonObject login = post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000001", "token", "secret");

        assertTrue(login.get("success").getAsBoolean());
        JsonObject account = login.getAsJsonObject("data");
        assertEquals(registered.get("uid"), account.get("uid"));
        assertEquals("Ann", account.get("nickname").getAsString());
        assertFalse(account.get("access_token").getAsString().isEmpty());

        JsonObject wrong = post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000001", "token", "guess");
        assertFalse(wrong.get("success").getAsBoolean());
        assertEquals(602013, wrong.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void aPasswordResetByCodeSignsInWithTheNewPasswordOnly() throws IOException {
        post("/userng/v5/register/do", "phone", "13800000002", "password", "old");
        post("/userng/v4/sms/get_verify_code", "phone", "13800000002");
        String code = AppServer.sms("13800000002").get(0);

        assertFalse(post("/userng/v4/config/reset_password", "phone", "13800000002", "password", "new",
                "verify_code", "0000" + code).get("success").getAsBoolean());
        assertTrue(post("/userng/v4/config/reset_password", "phone", "13800000002", "password", "new",
                "verify_code", code).get("success").getAsBoolean());
        assertFalse(post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000002", "token", "old")
                .get("success").getAsBoolean());
        assertTrue(post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000002", "token", "new")
                .get("success").getAsBoolean());
    }

    @Test
    public void aLogoffWithTheRightPasswordClosesTheAccount() throws IOException {
        String token = post("/userng/v5/register/do", "phone", "13800000003", "password", "pw")
                .getAsJsonObject("data").get("access_token").getAsString();
        JsonObject check = post("/userng/v3/logoff/check", "access_token", token).getAsJsonObject("data");
        assertTrue(check.get("is_can").getAsBoolean());
        assertTrue(check.getAsJsonArray("reason_list").size() > 0);

        assertFalse(post("/userng/v4/logoff/do", "access_token", token, "password", "guess", "type", "1")
                .get("success").getAsBoolean());
        assertTrue(post("/userng/v4/logoff/do", "access_token", token, "password", "pw", "type", "1")
                .get("success").getAsBoolean());
        assertEquals(602011, post("/userng/v4/login/do", "login_type", "1", "open_id", "13800000003", "token", "pw")
                .getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void anInvitationIsListedUnderRequestsListUntilRejected() throws IOException {
        String owner = post("/userng/v5/register/do", "phone", "13800000004", "password", "a")
                .getAsJsonObject("data").get("access_token").getAsString();
        JsonObject guest = post("/userng/v5/register/do", "phone", "13800000005", "password", "b").getAsJsonObject("data");
        String code = post("/userng/v3/relation/invite_code", "access_token", owner).getAsJsonObject("data").get("invite_code").getAsString();
        post("/userng/v3/relation/invite", "access_token", guest.get("access_token").getAsString(), "invite_code", code);

        JsonObject requests = post("/userng/v3/relation/invite_request", "access_token", owner).getAsJsonObject("data");
        assertEquals(guest.get("uid"), requests.getAsJsonArray("requests_list").get(0).getAsJsonObject().get("uid"));
        post("/userng/v3/relation/invite_reject", "access_token", owner, "user_id", guest.get("uid").getAsString());
        assertEquals(0, post("/userng/v3/relation/invite_request", "access_token", owner).getAsJsonObject("data")
                .getAsJsonArray("requests_list").size());
    }

    @Test
    public void anUploadAnswersTheUrlAsBaseUrlAndKey() throws IOException {
        Request request = new Request.Builder().url(System.getProperty("app.server") + "/")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), new byte[]{1, 2, 3})).build();
        JsonObject upload = JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject();

        String url = upload.get("base_url").getAsString() + upload.get("key").getAsString();
        assertEquals(upload.get("url").getAsString(), url);
        assertEquals(3, client.newCall(new Request.Builder().url(url).build()).execute().body().bytes().length);
    }

    private static void frame(OutputStream out, JsonObject frame) throws IOException {
        byte[] payload = frame.toString().getBytes(StandardCharsets.UTF_8);
        out.write(ByteBuffer.allocate(4 + payload.length).putInt(4 + payload.length).put(payload).array());
        out.flush();
    }

    private static JsonObject frame(DataInputStream in) throws IOException {
        byte[] payload = new byte[in.readInt() - 4];
        in.readFully(payload);
        return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Socket chat(String token) throws IOException {
        Socket socket = new Socket("127.0.0.1", AppServer.socketPort());
        socket.setSoTimeout(10_000);
        JsonObject register = new JsonObject();
        register.addProperty("kind", "register");
        register.addProperty("seq", 1);
        register.addProperty("token", token);
        frame(socket.getOutputStream(), register);
        JsonObject reply = frame(new DataInputStream(socket.getInputStream()));
        assertEquals(200, XTcpHeader.parseFrom(Base64.getDecoder().decode(reply.get("header").getAsString())).getStatusCode());
        return socket;
    }

    /** Two accounts that are a couple: the first one's account, then the second one's. */
    private static JsonObject[] couple(String phone, String partnerPhone) throws IOException {
        JsonObject ann = post("/userng/v5/register/do", "phone", phone, "password", "a").getAsJsonObject("data");
        JsonObject bob = post("/userng/v5/register/do", "phone", partnerPhone, "password", "b").getAsJsonObject("data");
        String annToken = ann.get("access_token").getAsString();
        String code = post("/userng/v3/relation/invite_code", "access_token", annToken).getAsJsonObject("data").get("invite_code").getAsString();
        post("/userng/v3/relation/invite", "access_token", bob.get("access_token").getAsString(), "invite_code", code);
        post("/userng/v3/relation/invite_accept", "access_token", annToken, "user_id", bob.get("uid").getAsString());
        return new JsonObject[]{ann, bob};
    }

    @Test
    public void aMessageSentOnTheChatSocketIsPushedToThePartner() throws IOException {
        JsonObject[] couple = couple("13800000006", "13800000007");
        JsonObject ann = couple[0];
        String annToken = ann.get("access_token").getAsString();

        try (Socket annSocket = chat(annToken); Socket bobSocket = chat(couple[1].get("access_token").getAsString())) {
            JsonObject send = new JsonObject();
            send.addProperty("kind", "packet");
            send.addProperty("seq", 2);
            send.addProperty("header", Base64.getEncoder().encodeToString(
                    XTcpHeader.newBuilder().setUri("/msg/send").build().toByteArray()));
            send.addProperty("body", Base64.getEncoder().encodeToString(SendMsg.newBuilder().setGroupId(5)
                    .setData("hello").setPushUri("/msg/push").build().toByteArray()));
            frame(annSocket.getOutputStream(), send);

            JsonObject push = frame(new DataInputStream(bobSocket.getInputStream()));
            assertEquals("push", push.get("kind").getAsString());
            Msg message = Msg.parseFrom(Base64.getDecoder().decode(push.get("body").getAsString()));
            assertEquals("hello", message.getData());
            assertEquals(ann.get("uid").getAsInt(), message.getSendId());
            assertTrue(XTcpHeader.parseFrom(Base64.getDecoder().decode(push.get("header").getAsString()))
                    .getUri().startsWith("/msg/push?recv_seq=1"));
        }
    }

    private static JsonObject ask(Socket socket, String token, String action, JsonObject data) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("token", token);
        request.addProperty("controller", "message");
        request.addProperty("action", action);
        request.addProperty("flag", 7);
        request.add("data", data);
        frame(socket.getOutputStream(), request);
        return frame(new DataInputStream(socket.getInputStream()));
    }

    @Test
    public void theOlderCoupleChatDeliversAMessageUntilThePartnerConfirmsIt() throws IOException {
        JsonObject[] couple = couple("13800000008", "13800000009");
        String annToken = couple[0].get("access_token").getAsString();
        String bobToken = couple[1].get("access_token").getAsString();
        try (Socket ann = new Socket("127.0.0.1", AppServer.socketPort());
             Socket bob = new Socket("127.0.0.1", AppServer.socketPort())) {
            bob.setSoTimeout(10_000);
            ask(bob, bobToken, "getNewMessage", new JsonObject());
            JsonObject text = new JsonObject();
            text.addProperty("types", "text");
            text.addProperty("content", "hi");
            JsonObject sent = ask(ann, annToken, "sendMessage", text);
            assertTrue(sent.get("success").getAsBoolean());
            assertEquals(7, sent.get("flag").getAsInt());

            JsonObject push = frame(new DataInputStream(bob.getInputStream()));
            assertFalse(push.has("flag"));
            JsonObject fresh = ask(bob, bobToken, "getNewMessage", new JsonObject()).getAsJsonObject("data")
                    .getAsJsonArray("new").get(0).getAsJsonObject();
            assertEquals(sent.getAsJsonObject("data").get("id"), fresh.get("id"));
            assertEquals("hi", fresh.get("content").getAsString());
            JsonObject ids = new JsonObject();
            ids.addProperty("ids", fresh.get("id").getAsString());
            ask(bob, bobToken, "confirmMessageReceive", ids);
            assertEquals(0, ask(bob, bobToken, "getNewMessage", new JsonObject()).getAsJsonObject("data")
                    .getAsJsonArray("new").size());
            assertFalse(ask(bob, "no token", "getNewMessage", new JsonObject()).get("success").getAsBoolean());
        }
        JsonObject history = post("/v2/message/history", "access_token", bobToken, "ts", "0", "direction", "prev");
        assertEquals("hi", history.getAsJsonObject("data").getAsJsonArray("timeline").get(0).getAsJsonObject()
                .get("content").getAsString());
    }

    @Test
    public void anUnknownPathAnswersAnEmptySuccess() throws IOException {
        JsonObject answer = post("/mixer/v2/nothing/here", "a", "1");

        assertTrue(answer.get("success").getAsBoolean());
        assertEquals(new JsonObject(), answer.get("data"));
    }
}
