package com.ixvirio.app.classes.chat;

import static com.ixvirio.app.MainLooperWait.waitFor;
import static com.ixvirio.app.feature.SheetActions.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.emchat.view.activity.VideoAnsweringActivity;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.common.view.EmojiRainView;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.db.MessageDB;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.net.SocketPackageManager;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import appserver.AppServer;

/** The couple chat that the home opens, against the server stand-in's chat socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class ChatActivityTest {
    private static int couples;

    private JsonObject me;
    private JsonObject lover;

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(AppServer.baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static List<Message> listed(int userType) {
        return Arrays.stream(MessageList.getInstance().toArray()).map(Message.class::cast)
                .filter(message -> message.getUserType() == userType).collect(Collectors.toList());
    }

    private static List<String> contents(List<Message> messages) {
        return messages.stream().map(Message::getContent).collect(Collectors.toList());
    }

    /** A new couple binds on the server; the first signs in through the account screen. */
    private void signIn() throws Exception {
        PushServiceHost.install();
        AccountManager.logout();
        // A package still in flight when an earlier test ended keeps the static send queue busy for good: its
        // answer and its timeout were posted on that test's looper, which Robolectric then cleared.
        Field queue = SocketPackageManager.class.getDeclaredField("socketPackageManager");
        queue.setAccessible(true);
        queue.set(null, null);
        String phone = "139000000" + (10 + 2 * couples++);
        me = get("/userng/register/do?password=secret&phone=" + phone).getAsJsonObject("data");
        lover = get("/userng/register/do?password=secret&phone=" + phone + "1").getAsJsonObject("data");
        String code = get("/userng/relation/invite_code?access_token=" + me.get("access_token").getAsString()).getAsJsonObject("data").get("invite_code").getAsString();
        get("/userng/relation/invite?invite_code=" + code + "&access_token=" + lover.get("access_token").getAsString());
        get("/userng/relation/invite_accept?user_id=" + lover.get("uid") + "&access_token=" + me.get("access_token").getAsString());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, Router.Account.createAccountStation()
                .setVerifyType(410).setAction("login").createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) account.findViewById(com.dorrotro.feature.account.R.id.edit_username)).setText(phone);
        ((TextView) account.findViewById(com.dorrotro.feature.account.R.id.edit_passwd)).setText("secret");
        account.findViewById(com.dorrotro.feature.account.R.id.bt_login).performClick();
        waitFor(AccountManager::isLogin);
        // The sign-in starts the message service, which connects the chat socket: Robolectric runs no started service.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (MessageService.class.getName().equals(started.getComponent().getClassName()))
                Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
    }

    /** The signed-in member of a new couple opens the chat. */
    private ChatActivity signInAndOpenChat() throws Exception {
        signIn();
        Intent intent = Router.Chat.createChatStation().createIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void type(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** Writes one request on the partner's chat socket and reads its answer. */
    private JsonObject partner(Socket socket, String action, String data) throws Exception {
        String request = "{\"id\":" + lover.get("uid") + ",\"token\":" + lover.get("access_token")
                + ",\"controller\":\"message\",\"action\":\"" + action + "\",\"flag\":7,\"data\":" + data + "}";
        byte[] payload = request.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(ByteBuffer.allocate(4 + payload.length).putInt(4 + payload.length).put(payload).array());
        out.flush();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] answer = new byte[in.readInt() - 4];
        in.readFully(answer);
        return JsonParser.parseString(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Two typed messages reach the partner and are kept as sent; the partner's message is listed and kept. */
    @Test
    public void sendsTwoAndReceivesOne() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        type(chat, "one");
        type(chat, "two");
        waitFor(() -> contents(new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream()
                .filter(m -> m.getStatus() == 0).collect(Collectors.toList())).containsAll(List.of("one", "two")));
        assertTrue(contents(listed(Message.USERTYPE_USER)).containsAll(List.of("one", "two")));

        try (Socket socket = new Socket("127.0.0.1", AppServer.socketPort())) {
            JsonObject news = partner(socket, "getNewMessage", "{}");
            List<String> delivered = new ArrayList<>();
            news.getAsJsonArray("new").forEach(m -> delivered.add(m.getAsJsonObject().get("content").getAsString()));
            assertEquals(List.of("one", "two"), delivered);
            partner(socket, "sendMessage", "{\"types\":\"text\",\"content\":\"hi\"}");
            waitFor(() -> contents(listed(Message.USERTYPE_LOVER)).contains("hi"));
        }
        assertTrue(new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().anyMatch(m -> "hi".equals(m.getContent())));
    }

    /** The title shows the couple's love score, which a message sent adds to when the chat opens again. */
    @Test
    public void theTitleShowsTheLoveScoreAfterAMessage() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        type(chat, "one");
        waitFor(() -> new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().anyMatch(m -> m.getStatus() == 0));
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class,
                Router.Chat.createChatStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> "恩爱度1".contentEquals(((TextView) again.findViewById(R.id.tv_wealNum)).getText()));
    }

    /** A message typed while the chat's first page loads from the server is listed once, whichever comes first. */
    @Test
    public void aMessageSentWhileTheFirstPageLoadsIsListedOnce() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        type(chat, "今晚一起看电影吗");
        waitFor(() -> !MessageList.getInstance().isServerHasMore()
                && new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().allMatch(m -> m.getStatus() == 0));
        assertEquals(List.of("今晚一起看电影吗"), contents(listed(Message.USERTYPE_USER)));
        assertEquals(List.of("今晚一起看电影吗"), contents(new MessageDB().queryBefore(Long.MAX_VALUE, 20)));
    }

    /** A sticker, a photo and a voice message go the same way, the photo and the voice uploaded first. */
    @Test
    public void stickerPhotoAndVoiceReachThePartner() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File voice = new File(chat.getCacheDir(), "voice.amr");
        Files.write(voice.toPath(), "#!AMR\n".getBytes(StandardCharsets.UTF_8));
        chat.sendFaceEmotion(AppServer.baseUrl() + "/sticker.png", 4, 4);
        chat.sendPhotoMsg(photo.getPath(), false);
        chat.sendVoice(voice.getPath(), 3);
        waitFor(() -> new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().filter(m -> m.getStatus() == 0).count() >= 3);

        try (Socket socket = new Socket("127.0.0.1", AppServer.socketPort())) {
            List<String> delivered = new ArrayList<>();
            partner(socket, "getNewMessage", "{}").getAsJsonArray("new")
                    .forEach(m -> delivered.add(m.getAsJsonObject().get("types").getAsString()));
            assertEquals(List.of("emotion", "image", "voice"), delivered);
            assertEquals(Set.of("emotion", "image", "voice"),
                    listed(Message.USERTYPE_USER).stream().map(Message::getType).collect(Collectors.toSet()));
        }
    }

    /**
     * The server's history ends once the page before the oldest listed message is empty, though a later message
     * is listed first, as a photo sent after a sticker is: the page before that one held only listed messages.
     */
    @Test
    public void theServersHistoryEndsBeforeTheOldestListedMessage() throws Exception {
        signIn();
        TextMessage older = new TextMessage();
        try (Socket socket = new Socket("127.0.0.1", AppServer.socketPort())) {
            JsonObject kept = partner(socket, "sendMessage", "{\"types\":\"text\",\"content\":\"hi\"}");
            older.setMessageId(kept.get("id").getAsLong());
            older.setTs(kept.get("ts").getAsLong());
        }
        TextMessage newer = new TextMessage();
        newer.setTs(older.getTs() + 1);
        MessageList list = MessageList.getInstance();
        list.clear();
        list.addNewMsg(newer);
        list.addNewMsg(older);
        list.loadBeforeFromServer(new MessageListAdapter(RuntimeEnvironment.getApplication(), null));
        waitFor(() -> !list.isServerHasMore());
    }

    /** An emoji picked from the input's panel goes into the text that is sent, as its tag. */
    @Test
    public void aPickedEmojiIsSentInTheMessage() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        chat.findViewById(R.id.faceBtn).performClick();
        ViewPager pages = chat.findViewById(R.id.vp_face);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 400);
        GridView emoji = (GridView) pages.getChildAt(0);
        emoji.performItemClick(emoji.getAdapter().getView(0, null, emoji), 0, 0);
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().anyMatch(m -> m.getStatus() == 0));

        try (Socket socket = new Socket("127.0.0.1", AppServer.socketPort())) {
            List<String> delivered = new ArrayList<>();
            partner(socket, "getNewMessage", "{}").getAsJsonArray("new")
                    .forEach(m -> delivered.add(m.getAsJsonObject().get("content").getAsString()));
            assertEquals(List.of("[微笑]"), delivered);
        }
    }

    /** A message that the server refuses (the sign-in has expired there) stays listed and kept, marked failed. */
    @Test
    public void aRefusedSendIsMarkedFailed() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        get("/userng/logout/do?access_token=" + AccountManager.getAccount().getAccessToken());
        type(chat, "lost");
        waitFor(() -> new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().anyMatch(m -> m.getStatus() == Message.STATUS_FAILED));
        assertEquals(Message.STATUS_FAILED, listed(Message.USERTYPE_USER).get(0).getStatus());
    }

    /** 调情助手 on a long-pressed partner's text, with no VIP state kept yet, closes the sheet and asks for phrases. */
    @Test
    public void theFlirtingAssistantRunsWithNoVipStateKept() throws Exception {
        ChatActivity chat = signInAndOpenChat();
        type(chat, "在吗"); // once it has gone, the chat socket is up to hear the partner's answer
        waitFor(() -> new MessageDB().queryBefore(Long.MAX_VALUE, 20).stream().anyMatch(m -> m.getStatus() == 0));
        try (Socket socket = new Socket("127.0.0.1", AppServer.socketPort())) {
            partner(socket, "sendMessage", "{\"types\":\"text\",\"content\":\"在干嘛\"}");
            waitFor(() -> contents(listed(Message.USERTYPE_LOVER)).contains("在干嘛"));
        }
        Message text = listed(Message.USERTYPE_LOVER).get(0);
        ListView list = chat.findViewById(R.id.msgListView);
        Adapter rows = list.getAdapter();
        int row = IntStream.range(1, rows.getCount()).filter(i -> rows.getItem(i) == text).findFirst().getAsInt();
        ((BaseItemView) rows.getView(row, null, list)).getMessageBody().performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Map<String, String> asked = AppServer.sent("chat_aid/search/do");
        tap(sheet, "调情助手");
        assertFalse(sheet.isShowing());
        waitFor(() -> AppServer.sent("chat_aid/search/do") != asked && "在干嘛".equals(AppServer.sent("chat_aid/search/do").get("content")));
    }

    /** A word of the emoji rain's list, typed, lets its emoji fall over the chat; once they have fallen, none is left there. */
    @Test
    public void anEmojiRainLeavesNoEmojiBehind() throws Exception {
        signIn();
        new AppSettingsRepository().setString(AppSettingsRepository.CONFIG_EMOJI_RAIN_LIST, "{\"生日快乐\":\"face001\"}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Router.Chat.createChatStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Field words = ChatActivity.class.getDeclaredField("mEmojiWordsMap");
        words.setAccessible(true);
        for (int i = 0; i < 1000 && words.get(chat) == null; i++) {
            Screens.run(10);
            Thread.sleep(10);
        }
        type(chat, "祝你生日快乐");
        waitFor(() -> Screens.first(chat.getWindow().getDecorView(), EmojiRainView.class) != null);
        Screens.run(5000);
        int[] drawn = {0};
        Screens.first(chat.getWindow().getDecorView(), EmojiRainView.class).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn[0]++;
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn[0]++;
            }
        });
        assertEquals(0, drawn[0]);
    }

    /** The screen of a video call in progress, which its notification opens, ends the call from its end button. */
    @Test
    public void theVideoCallInProgressEndsFromItsEndButton() throws Exception {
        signIn();
        VideoAnsweringActivity call = Robolectric.buildActivity(VideoAnsweringActivity.class).setup().get();
        assertFalse(call.isFinishing());
        call.findViewById(R.id.video_call_answering_endcall_btn).performClick();
        assertTrue(call.isFinishing());
    }
}
