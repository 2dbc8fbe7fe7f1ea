package com.ixvirio.app.diary;

import static com.ixvirio.app.MainLooperWait.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.diary.controller.DiaryDetailActivity;
import com.ixvirio.app.diary.controller.DiaryListActivity;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.view.richtext.RichText;
import com.ixvirio.app.feature.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A diary entry written from the diary's add button is kept by the server and shows in the diary.
 */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private static DiaryListActivity openDiary() {
        return Robolectric.buildActivity(DiaryListActivity.class,
                Router.Diary.createDiaryListStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void anEntryWrittenShowsInTheDiary() throws Exception {
        Screens.signIn();

        DiaryListActivity diary = openDiary();
        diary.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        Intent add = shadowOf(diary).getNextStartedActivity();
        DiaryDetailActivity editor = Robolectric.buildActivity(DiaryDetailActivity.class, add).setup().get();
        ((RichText) editor.findViewById(R.id.diarydetail_richText)).setText("our first walk", new ArrayList<>());
        editor.findViewById(R.id.diarydetail_save_view).performClick();
        waitFor(() -> shadowOf(editor).getResultCode() == Activity.RESULT_OK);

        DiaryListActivity again = openDiary();
        // A diary that an earlier test's user left in the local store may show first, until the server's page comes.
        waitFor(() -> again.findViewById(R.id.item_diary_content_textView) != null
                && "our first walk".contentEquals(((TextView) again.findViewById(R.id.item_diary_content_textView)).getText()));
    }

    @Test
    public void aWholeEntryShowsAllItsText() throws Exception {
        Screens.signIn();

        DiaryModel entry = new DiaryModel();
        entry.setId(1);
        entry.setContent("our first walk, then the sea");
        entry.setExcerpt("our first walk");
        entry.setFullContentInfo(true);
        entry.setImageList(new ArrayList<>());
        DiaryDetailActivity shown = Robolectric.buildActivity(DiaryDetailActivity.class, Router.Diary.createDiaryDetailStation()
                .setDiaryModel(entry).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals("our first walk, then the sea",
                ((RichText) shown.findViewById(R.id.diarydetail_richText)).getText().first);
    }
}
