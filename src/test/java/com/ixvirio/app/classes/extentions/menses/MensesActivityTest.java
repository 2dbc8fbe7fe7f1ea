package com.ixvirio.app.classes.extentions.menses;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.datepicker.DatePickerView;
import com.ixvirio.app.ui.wheelview.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import appserver.AppServer;

import static com.ixvirio.app.feature.SheetActions.tap;
import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.pairWithLover;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The menses page shows the cycle as the stored settings have it.
 */
@RunWith(RobolectricTestRunner.class)
public class MensesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** With a start reported and no end, her page shows "coming" and offers to report the end. */
    @Test
    public void herPageShowsAReportedStart() throws Exception {
        long now = TimeTools.getAdjustCurrentSeconds();
        signIn(); // a new user: no couple's settings on the server to replace the stored ones
        MensesSetting.release();
        MensesSetting.setMensSex(0);
        MensesSetting.saveSettingsData(now - 2 * 24 * 3600, 28, 5, now - 3600, 0, "");
        MensesActivity page = Robolectric.buildActivity(MensesActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_menses_coming).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_menses_normal).getVisibility());
        assertEquals(page.getString(R.string.menses_send_btntext_leave),
                ((Button) page.findViewById(R.id.button_menses_notify)).getText().toString());
    }

    /** 设置 → a date and 30 days → 保存: back on her page with that date, and the helper still on at the next open. */
    @Test
    public void savedSettingsShowOnHerPage() throws Exception {
        signIn();
        pairWithLover();
        data("/menses/sex/set?sex=0&access_token=" + AccountManager.getAccount().getAccessToken());
        Intent open = Router.Menses.createMensesStation().createIntent(RuntimeEnvironment.getApplication());
        ActivityController<MensesActivity> page = Robolectric.buildActivity(MensesActivity.class, open).setup();
        MensesSettingActivity setting = Robolectric.buildActivity(MensesSettingActivity.class,
                Router.Menses.createMensesSettingStation().setIsRefreshType(true).createIntent(page.get())).setup().get();
        long chosen = System.currentTimeMillis() - 10L * 24 * 3600 * 1000;
        ((DatePickerView) setting.findViewById(R.id.datePickerView)).setDate(chosen, false);
        ((WheelView) setting.findViewById(R.id.intervalWheelView)).setCurrentItem(30 - 15);
        setting.findViewById(R.id.button_menses_save).performClick();
        waitFor(setting::isFinishing);

        page.pause().resume();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(chosen));
        assertEquals(date, ((TextView) page.get().findViewById(R.id.TextView_menses_lastime)).getText().toString());
        assertEquals(30, MensesSetting.getInternalDay());
        java.util.Map<String, String> asked = AppServer.sent("apps/menses/info");
        ActivityController<MensesActivity> next = Robolectric.buildActivity(MensesActivity.class, open).setup();
        waitFor(() -> AppServer.sent("apps/menses/info") != asked);
        for (int i = 0; i < 30; i++, Thread.sleep(10)) run(10); // its answer read
        next.pause().resume();
        assertEquals(View.GONE, next.get().findViewById(R.id.relativeLayout_mensesActivity_close).getVisibility());
        assertEquals(View.VISIBLE, next.get().findViewById(R.id.layout_menses_normal).getVisibility());
    }

    /** 大姨妈来了 → 告诉TA: the page takes the settings that the answer carries back and offers 大姨妈走了. */
    @Test
    public void toldStartTurnsHerPageToComing() throws Exception {
        signIn();
        pairWithLover();
        String token = AccountManager.getAccount().getAccessToken();
        data("/menses/sex/set?sex=0&access_token=" + token);
        data("/apps/menses/info/update?internal_day=30&cycle_day=7&access_token=" + token
                + "&last_menstruation_ts=" + (TimeTools.getAdjustCurrentSeconds() - 10 * 24 * 3600));
        MensesActivity page = Robolectric.buildActivity(MensesActivity.class,
                Router.Menses.createMensesStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> MensesSetting.hasSet() && page.findViewById(R.id.layout_menses_normal).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.button_menses_notify).performClick();
        tap(ShadowDialog.getLatestDialog(), page.getString(R.string.menses_send_btn_text));
        Button notify = page.findViewById(R.id.button_menses_notify);
        waitFor(() -> page.getString(R.string.menses_send_btntext_leave).contentEquals(notify.getText()));
    }

    /** 大姨妈来了 → 告诉TA with the server out of reach: nothing is kept as told, and the page still offers 大姨妈来了. */
    @Test
    public void anUntoldStartLeavesHerPageNormal() throws Exception {
        signIn();
        pairWithLover();
        String token = AccountManager.getAccount().getAccessToken();
        data("/menses/sex/set?sex=0&access_token=" + token);
        data("/apps/menses/info/update?internal_day=30&cycle_day=7&access_token=" + token
                + "&last_menstruation_ts=" + (TimeTools.getAdjustCurrentSeconds() - 10 * 24 * 3600));
        MensesActivity page = Robolectric.buildActivity(MensesActivity.class,
                Router.Menses.createMensesStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> MensesSetting.hasSet() && page.findViewById(R.id.layout_menses_normal).getVisibility() == View.VISIBLE);
        long notifyTs = MensesSetting.getNotifyTs();
        String server = System.getProperty("app.server");
        try (ServerSocket gone = new ServerSocket(0)) {
            System.setProperty("app.server", "http://127.0.0.1:" + gone.getLocalPort());
        }
        try {
            page.findViewById(R.id.button_menses_notify).performClick();
            tap(ShadowDialog.getLatestDialog(), page.getString(R.string.menses_send_btn_text));
            waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.menses_send_fault)));
        } finally {
            System.setProperty("app.server", server);
        }
        assertEquals(MensesSetting.MENSES_STATUS.MENSES_STATUS_NORMAL, MensesSetting.getMensesStatus());
        assertEquals(notifyTs, MensesSetting.getNotifyTs());
        assertEquals(page.getString(R.string.menses_send_btntext_come),
                ((Button) page.findViewById(R.id.button_menses_notify)).getText().toString());
    }
}
