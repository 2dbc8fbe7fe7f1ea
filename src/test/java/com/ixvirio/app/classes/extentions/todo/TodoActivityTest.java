package com.ixvirio.app.classes.extentions.todo;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;

/** The couple's todo list, each day under its date, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** A day's header row shows its date and no finish button; the todo under it has one. */
    @Test
    public void aDaysHeaderHasNoFinishButton() throws Exception {
        Screens.signIn();
        Screens.data("/todo/add?content=Buy%20milk&created_at=1700000000&access_token="
                + AccountManager.getAccount().getAccessToken());
        TodoActivity todo = Robolectric.buildActivity(TodoActivity.class).setup().get();
        Screens.waitFor(() -> todo.adapter.getCount() == 3);
        ListView list = todo.findViewById(R.id.todoList);
        View header = todo.adapter.getView(0, null, list);
        View item = todo.adapter.getView(1, null, list);
        assertEquals("Buy milk", ((TextView) item.findViewById(R.id.todoItemText)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.todoItemRightBtn).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.todoItemRightBtn).getVisibility());
    }
}
