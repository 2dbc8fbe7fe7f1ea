package com.ixvirio.app.classes.space;

import android.app.Dialog;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.model.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The couple's own space, as the old home's bottom bar opens it: its share menu and the replies to its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceActivityTest {

    /** The signed-in user's space, saved as the app keeps it, with one comment from another couple. */
    private static SpaceActivity openOwnSpace() throws Exception {
        AppServer.start();
        Screens.signIn();
        PreferenceStore.putString("share_content", "[name_male]和[name_female]的空间 [url]");
        PreferenceStore.putString("share_content_short", "我们的空间");
        PreferenceStore.putString("share_title", "情侣空间");
        PreferenceStore.putString("space_info", "{\"space\":{\"id\":1,\"username_m\":\"阿明\",\"username_f\":\"小芳\","
                + "\"public_url\":\"http://space.example/1\",\"comments_count\":1},\"comments\":[{\"id\":5,\"content\":\"你好\","
                + "\"created_at\":1700000000,\"from_space\":{\"id\":2,\"username_m\":\"阿强\",\"username_f\":\"小丽\","
                + "\"avatar_url\":\"http://space.example/2.jpg\"}}]}");
        return Robolectric.buildActivity(SpaceActivity.class).setup().get();
    }

    @Test
    public void refreshInTheShareMenuReloadsTheSpace() throws Exception {
        SpaceActivity space = openOwnSpace();
        ((View) ReflectionHelpers.getField(space, "coupleInfoView")).findViewById(R.id.shareBtn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.spaceShareDialogRefresh).performClick();
        Screens.run(50);
        assertFalse(share.isShowing());
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在加载…"));
    }

    @Test
    public void replyingTwiceToACommentKeepsOneReplyInput() throws Exception {
        SpaceActivity space = openOwnSpace();
        View reply = ((View) ReflectionHelpers.getField(space, "commentsView")).findViewById(R.id.spaceReply);
        reply.performClick();
        Screens.run(50);
        reply.performClick();
        Screens.run(50);
        assertEquals(1, space.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReplyFragment).count());
    }
}
