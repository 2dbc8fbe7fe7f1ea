package com.ixvirio.app.classes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The old home: the couple's messages in its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class OldHomeTest {

    @Test
    public void listsTheCouplesMessages() {
        AppSettings.setInt("user_id", 7);
        MessageList.getInstance().insertMessage(1, 7, null, "f001", "hello there", 1, "2024-01-01 10:00:00", true);
        MessageList.getInstance().insertMessage(2, 8, null, "f012", "{\"type\":\"001\",\"content\":\"想你了\"}", 1, "2024-01-01 11:00:00", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.listview_message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View content = row.findViewById(R.id.textViewMessageContent);
            if (content != null) texts.append(((TextView) content).getText()).append('|');
        }
        System.out.println("ROWS " + texts);
        assertTrue(texts.toString().contains("hello there"));
        assertTrue(texts.toString().contains("想你了"));
    }
}
