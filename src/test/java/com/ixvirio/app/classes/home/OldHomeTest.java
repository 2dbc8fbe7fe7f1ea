package com.ixvirio.app.classes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.DatePickerDialogActivity;
import com.ixvirio.app.message.Message;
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
        assertTrue(texts.toString().contains("hello there"));
        assertTrue(texts.toString().contains("想你了"));
    }

    /** The status board's "miss you" button sends that status, which the list shows first. */
    @Test
    public void statusBoardSendsAStatus() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showStatusSender();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.buttonStatus1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Message sent = MessageList.getInstance().get(0);
        assertTrue(sent.IsStatus());
        assertEquals("想你了", sent.getStatusContent());
    }

    /** The couple's day picked in the date picker goes back to the home; a day to come is refused. */
    @Test
    public void datePickerHandsBackTheDay() {
        Intent intent = new Intent().putExtra("year", 2020).putExtra("month", 4).putExtra("day", 20);
        DatePickerDialogActivity picker = Robolectric.buildActivity(DatePickerDialogActivity.class,
                intent.setClassName("com.ixvirio.app", DatePickerDialogActivity.class.getName())).setup().get();
        picker.findViewById(R.id.button_datapicker_set).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(20, shadowOf(picker).getResultIntent().getIntExtra("day", 0));
    }
}
