package com.ixvirio.app.feature.anniversary;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryRepeatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The repeat row of a new anniversary: the repeat screen checks the one set, and the one picked shows in the row
 * and is saved with the anniversary.
 */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryRepeatTest {

    @Test
    public void theRepeatPickedIsShownAndSaved() throws Exception {
        AppServer.start();
        signIn();
        AddAnniversaryActivity page = Robolectric.buildActivity(AddAnniversaryActivity.class,
                Router.Anniversary.createAddAnniversaryActivityStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.tv_content)).setText("First trip");

        page.findViewById(R.id.rl_repeat).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        Activity repeat = Robolectric.buildActivity(AnniversaryRepeatActivity.class, open).setup().get();
        assertTrue(((CheckedTextView) repeat.findViewById(R.id.tv_repeat_none)).isChecked());
        repeat.findViewById(R.id.tv_repeat_month).performClick();
        assertTrue(repeat.isFinishing());
        shadowOf(page).receiveResult(open, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        assertEquals(page.getString(R.string.anniversary_repeat_month), ((TextView) page.findViewById(R.id.tv_repeat)).getText().toString());

        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);
        assertEquals("2", AppServer.sent("reminder/add").get("repeat_type"));
    }
}
