package com.ixvirio.app.social;

import static com.ixvirio.app.MainLooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.R;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class CommonWordsTest {

    private static Activity open(String link) throws Exception {
        Router.createStationWithUri(link).start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** A phrase added on its page is kept on the server and listed on the chat's phrase page after the server's, where a tap hands it back. */
    @Test
    public void anAddedPhraseIsListedAndPicked() throws Exception {
        PushServiceHost.install();
        Activity add = open("ixvirio://ixvirio.social.commonText.add");
        ((EditText) add.findViewById(R.id.et_content)).setText("see you soon");
        add.findViewById(R.id.topbar_right_btn_id).performClick();
        waitFor(add::isFinishing);

        Activity words = open("ixvirio://ixvirio.social.commonText");
        RecyclerView list = words.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4); // the server's three phrases (content.json), then the user's
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("see you soon", ((TextView) list.getChildAt(3).findViewById(R.id.tv_text)).getText().toString());
        list.getChildAt(3).performClick();
        assertEquals("see you soon", shadowOf(words).getResultIntent().getStringExtra("content"));
    }
}
