package com.ixvirio.app.classes.extentions.menses;

import android.view.View;
import android.widget.Button;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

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
    public void herPageShowsAReportedStart() {
        long now = TimeTools.getAdjustCurrentSeconds();
        MensesSetting.release();
        MensesSetting.setMensSex(0);
        MensesSetting.saveSettingsData(now - 2 * 24 * 3600, 28, 5, now - 3600, 0, "");
        MensesActivity page = Robolectric.buildActivity(MensesActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_menses_coming).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_menses_normal).getVisibility());
        assertEquals(page.getString(R.string.menses_send_btntext_leave),
                ((Button) page.findViewById(R.id.button_menses_notify)).getText().toString());
    }
}
