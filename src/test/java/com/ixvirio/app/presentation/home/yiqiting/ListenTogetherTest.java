package com.ixvirio.app.presentation.home.yiqiting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingActivity;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home grid's listen-together item opens the listen-together room that the server's entrance check gives. */
@RunWith(RobolectricTestRunner.class)
public class ListenTogetherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** Taps the view that shows the text, or the nearest of its parents that listens to taps. */
    private static void tapped(View root, String text) {
        View view = root;
        while (view instanceof ViewGroup) {
            View shown = null;
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && shown == null; i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) shown = ((ViewGroup) view).getChildAt(i);
            view = shown;
        }
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The innermost row of a list (a RecyclerView's child) that shows the text. */
    private static View row(View root, String text) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return root.getParent() instanceof RecyclerView && shows(root, text) ? root : null;
    }

    @Test
    public void theGridItemOpensTheRoomThatTheCheckGives() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = home.getWindow().getDecorView();
        tapped(screen, "我们的动态");
        waitFor(() -> shows(screen, "一起听"));
        row(screen, "一起听").performClick();

        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(YiQiTingActivity.class.getName());
        });
        assertEquals("5201", ConsOfAudio.roomId);
    }

    /** A newcomer to a full row of listeners' avatars takes the place of the oldest. */
    @Test
    public void aFullAvatarRowDropsItsOldest() throws Exception {
        signIn();
        YiQiTingActivity room = Robolectric.buildActivity(YiQiTingActivity.class).setup().get();
        for (int i = 0; i <= YiQiTingConstant.avatar_cnt; i++) room.updateUserRecycleView(new UserAvatarModel());
        RecyclerView row = room.findViewById(R.id.rv_yiqiting);
        assertEquals(YiQiTingConstant.avatar_cnt, row.getAdapter().getItemCount());
    }
}
