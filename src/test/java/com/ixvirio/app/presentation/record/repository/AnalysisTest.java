package com.ixvirio.app.presentation.record.repository;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.activity.AnalysisActivity;
import com.ixvirio.app.presentation.record.model.ActionState;
import com.ixvirio.app.presentation.record.repository.api.RecordLoveApi;
import com.dorrotro.common.db.entity.RecordLoveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.pairWithLover;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/** The love-record analysis counts what the couple recorded, by its actions and sections. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private static RecordLoveData day(String date, ActionState... done) {
        RecordLoveData day = new RecordLoveData();
        day.date = date;
        for (ActionState action : done) RecordLoveRepository.setAction(day, action, 1);
        return day;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theAnalysisCountsTheCouplesRecords() throws Exception {
        signIn();
        pairWithLover();
        AtomicBoolean reported = new AtomicBoolean();
        new RecordLoveApi().reportRecordLoveData(RecordLoveRepository.report(List.of(
                day("2026-12-01", ActionState.ZAN_1, ActionState.AIAI),
                day("2026-12-02", ActionState.ZAN_1, ActionState.ZAN_8, ActionState.CHAO))))
                .subscribe(result -> reported.set(true));
        waitFor(reported::get);

        Intent intent = Router.createStationWithUri("ixvirio://ixvirio.home.analysis").createIntent(RuntimeEnvironment.getApplication());
        Activity analysis = Robolectric.buildActivity(AnalysisActivity.class, intent).setup().get();
        waitFor(() -> "2次".equals(text(analysis, R.id.tv_happy)));
        assertEquals("1次", text(analysis, R.id.tv_kiss));
        assertEquals("1次", text(analysis, R.id.tv_love_count));
        assertEquals("1次", text(analysis, R.id.tv_angre));
        assertEquals("连续记录2天", text(analysis, R.id.tv_love_title));
    }
}
