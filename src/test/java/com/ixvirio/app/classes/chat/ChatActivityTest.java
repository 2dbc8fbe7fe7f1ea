package com.ixvirio.app.classes.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.db.MessageDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class ChatActivityTest {

    /** A typed message is listed at once, kept in the message database, and waits as sending. */
    @Test
    public void sentTextIsListedAndStored() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Router.Chat.createChatStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = chat.findViewById(R.id.msgListView);
        int rows = list.getCount();

        chat.sendText("hello");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(rows + 1, list.getCount());
        Message sent = (Message) MessageList.getInstance().toArray()[MessageList.getInstance().size() - 1];
        assertEquals("hello", sent.getContent());
        assertEquals(Message.STATUS_SENDING, sent.getStatus());
        List<Message> stored = new MessageDB().queryBefore(Long.MAX_VALUE, 20);
        assertTrue(stored.stream().anyMatch(m -> "hello".equals(m.getContent())));
    }
}
