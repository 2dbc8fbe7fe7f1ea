package com.ixvirio.app.classes.extentions.menses;

import com.dorrotro.common.tools.TimeTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The cycle rules the menses page shows: where the cycle stands and when the next period is due.
 */
@RunWith(RobolectricTestRunner.class)
public class MensesSettingTest {
    private static final long DAY = 24 * 60 * 60;
    private long now;

    @Before
    public void clear() {
        MensesSetting.release();
        now = TimeTools.getAdjustCurrentSeconds();
    }

    /** Without a start nothing is stored, and the page counts as not set up. */
    @Test
    public void settingsWithoutAStartAreRefused() {
        assertFalse(MensesSetting.saveSettingsData(0, 28, 5, 0, 0, null));
        assertFalse(MensesSetting.hasSet());
    }

    /** A start 60 days ago with a 28-day cycle stands for the one 4 days ago; the next is 24 days on. */
    @Test
    public void theStartMovesOnByWholeCycles() {
        MensesSetting.saveSettingsData(now - 60 * DAY, 28, 5, 0, 0, "");
        assertEquals(now - 4 * DAY, MensesSetting.getRealLastMensTs());
        assertEquals(now + 24 * DAY, MensesSetting.getNextMensesTs());
        assertEquals(MensesSetting.MENSES_STATUS.MENSES_STATUS_COME, MensesSetting.getMensesStatus());
    }

    /** A reported start with no end since is "coming"; an end after it brings the cycle back to normal. */
    @Test
    public void reportedStartAndEndDecideTheStatus() {
        MensesSetting.saveSettingsData(now - 10 * DAY, 28, 5, now - DAY, now - 2 * DAY, "");
        assertEquals(MensesSetting.MENSES_STATUS.MENSES_STATUS_COMING, MensesSetting.getMensesStatus());
        MensesSetting.saveSettingsData(now - 10 * DAY, 28, 5, now - DAY, now, "");
        assertEquals(MensesSetting.MENSES_STATUS.MENSES_STATUS_NORMAL, MensesSetting.getMensesStatus());
    }
}
