package com.ixvirio.app.social;

import static com.ixvirio.app.MainLooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.data.xtcp.XTcpResponseErrorException;
import com.ixvirio.app.domain.protocolBuffer.XTcpHeader;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendLocalDataSource;
import com.ixvirio.app.social.chat.api.WCMessageLocalDataSource;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity;
import com.ixvirio.app.social.view.activity.ModifyNickNameActivity;
import com.ixvirio.app.social.view.activity.SocialChatHomeActivity;
import com.ixvirio.app.xtcp.PushServiceHost;
import com.ixvirio.app.xtcp.XPushService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import appserver.AppServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The social chat of a signed-in single user, whose chat push service connects to the server stand-in's chat socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class SocialChatTest {
    private ServiceController<XPushService> pushService;

    @After
    public void endThePushService() throws Exception {
        AccountManager.logout();
        if (pushService == null) return;
        pushService.destroy();
        // XTcpManager keeps the service's binder statically: the service ends with the test, as if its process had.
        Field binder = XTcpManager.class.getDeclaredField("clientTcp");
        binder.setAccessible(true);
        binder.set(null, null);
    }

    /** What the server stand-in answers the user of the token at the path, under "data". */
    private static JsonObject data(String path, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppServer.baseUrl() + path
                + (path.contains("?") ? "&" : "?") + "access_token=" + token).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The contents of the social chat's messages that the user of the token has received. */
    private static List<String> received(String token) {
        List<String> contents = new ArrayList<>();
        try {
            data("/xchat/v1/im/receive?offset_seq=0&limit=20", token, null).getAsJsonArray("msgs")
                    .forEach(message -> contents.add(message.getAsJsonObject().get("content").getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return contents;
    }

    /** A message typed in a chat with another user reaches that user, and the other's reply is listed in the chat. */
    @Test
    public void aMessageSentByOneIsListedForTheOther() throws Exception {
        AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The calls that earlier tests queued while their push service couldn't be bound (sign-outs among them) are
        // theirs, not this one's: XTcpManager keeps them statically.
        XTcpManager.xTcpRequestQueue.clear();
        // Robolectric creates no service that the app binds: the chat push service is made here and handed to the bind.
        pushService = Robolectric.buildService(XPushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XPushService.class),
                pushService.get().onBind(new Intent(XPushService.CLIENT_ACTION)));
        JSONObject me = Screens.register();
        JSONObject other = Screens.register();
        Account account = AccountManager.getAccount();
        account.setUid(me.getInt("uid"));
        account.setAccessToken(me.getString("access_token"));
        AccountManager.login(account);

        SocialChatHomeActivity home = Robolectric.buildActivity(SocialChatHomeActivity.class,
                Router.Social.createSocialChatHomeActivityStation().createIntent(app)).setup().get();
        TextView title = home.findViewById(R.id.tv_msg_count);
        waitFor(() -> "消息".contentEquals(title.getText()));

        String group = "g" + other.getInt("uid");
        WuCaiChatActivity chat = Robolectric.buildActivity(WuCaiChatActivity.class, Router.Social.createWCChatActivityStation()
                .setUserId(other.getInt("uid")).setGroupId(group).createIntent(app)).setup().get();
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("hello");
        chat.findViewById(R.id.btn_send).performClick();
        String token = other.getString("access_token");
        waitFor(() -> received(token).equals(List.of("hello")));

        data("/xchat/v1/msg/send", token, "group_id=" + group + "&type=1&content=hi&target_uri=/chat/new");
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return Screens.shows(list, "hi");
        });
    }

    /** Messages kept on the phone before the server numbers them each get their own seq, and the page before one lists those just before it, oldest first. */
    @Test
    public void localMessagesPageBeforeTheLastInOrder() throws Exception {
        PushServiceHost.install();
        Account account = new Account();
        account.setUid(7);
        account.setAccessToken("token-7");
        AccountManager.login(account);
        WCMessageLocalDataSource local = new WCMessageLocalDataSource(new DatabaseFactory(RuntimeEnvironment.getApplication()));
        long last = 0;
        for (String text : List.of("a", "b", "c", "d")) {
            last = local.saveTextMessagetoDb(text, "g8", 1).toBlocking().single().getSeq();
        }
        List<MessageDBEntity> page = local.getBeforeMessageList("g8", last, 2).toBlocking().single();
        assertEquals(List.of("b", "c"), page.stream().map(MessageDBEntity::getContent).collect(Collectors.toList()));
    }

    /** Signs in as the user, with a contact row (group "g" and its id) of the given type in their chat database. */
    private static DatabaseFactory signedInWithAContact(int uid, long contactId, int type) throws Exception {
        PushServiceHost.install();
        Account account = new Account();
        account.setUid(uid);
        account.setAccessToken("token-" + uid);
        AccountManager.login(account);
        DatabaseFactory factory = new DatabaseFactory(RuntimeEnvironment.getApplication());
        ContactDBEntity contact = new ContactDBEntity();
        contact.setUserId(contactId);
        contact.setGroupId("g" + contactId);
        contact.setType(type);
        factory.getUserDaoSession().getContactDBEntityDao().insertOrReplace(contact);
        return factory;
    }

    /** Blocking a contact from the message list keeps its row, marked blocked, and tells the contact listeners once. */
    @Test
    public void blockingAContactTellsTheListenersOnce() throws Exception {
        DatabaseFactory factory = signedInWithAContact(9, 10, 2);
        List<String> deleted = new ArrayList<>();
        ContactDbEvent listener = new ContactDbEvent() {
            public void onContactChanged(WCContactModel contactsModel, boolean isNewMsg) {}
            public void onContactAdd(WCContactModel contactsModel) {}
            public void onContactDelete(WCContactModel contactsModel) {
                deleted.add(contactsModel.getGroupId());
            }
            public void onContactDeleteChanged(WCContactModel contactsModel) {}
            public void onUpdateContactsInfo(long userId, String groupId) {}
            public void clearContactUnread(WCContactModel contactsModel) {}
        };
        EventBus.register(listener);
        try {
            assertTrue(new WCFriendDataRepository(new WCFriendLocalDataSource(factory)).removeFriend(10, true).toBlocking().single());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.unregister(listener);
        }
        assertEquals(List.of("g10"), deleted);
        assertEquals(1, new WCFriendLocalDataSource(factory).getContactByUserId(10).getType());
    }

    /** A missed-message sync that the server refuses with a 4xx status (an expired token) is tried again after a pause, not at once over and over. */
    @Test
    public void syncRefusedByTheServerIsRetriedAfterAPause() throws Exception {
        Method retry = XTcpManager.class.getDeclaredMethod("retrySyncMissMsg", Throwable.class);
        retry.setAccessible(true);
        // Set directly: setNetworkIsAvailable would also start a sync, whose answers reach the main looper meanwhile.
        Field available = XTcpManager.class.getDeclaredField("networkIsAvailable");
        available.setAccessible(true);
        available.set(null, true);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            retry.invoke(null, new XTcpResponseErrorException("expired", XTcpHeader.newBuilder().setStatusCode(401).build()));
            assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        } finally {
            available.set(null, false);
        }
    }

    /** A contact put on the love list is kept as followed, which the message list shows as a friend. */
    @Test
    public void aContactPutOnTheLoveListIsFollowed() throws Exception {
        DatabaseFactory factory = signedInWithAContact(11, 12, 0);
        assertTrue(new WCFriendDataRepository(new WCFriendLocalDataSource(factory)).updateContactFormLoveList("g12", true).toBlocking().single());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new WCFriendLocalDataSource(factory).getContactByGroupId("g12").isFollow());
    }

    /** A remark saved on the remark screen whose answer is handled after the screen has closed is dropped, without a crash. */
    @Test
    public void aRemarkAnsweredAfterItsScreenClosedIsDropped() throws Exception {
        AppServer.start();
        Screens.signIn();
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate()); // the server answers while the save is tapped
        try {
            ActivityController<ModifyNickNameActivity> screen = Robolectric.buildActivity(ModifyNickNameActivity.class, Router.Social
                    .createModifyNickNameStation().setUserId(10).setFrom(ChatSettingsActivity.class.getName())
                    .createIntent(RuntimeEnvironment.getApplication())).setup();
            ((EditText) screen.get().findViewById(R.id.et_name)).setText("a");
            Screens.first(screen.get().findViewById(R.id.tl_topbar), Button.class).performClick();
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.reset();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), crashes);
    }
}
