package com.ixvirio.redpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A red-dot group shows the sum of its dots and is told only of real changes. */
@RunWith(RobolectricTestRunner.class)
public class RedDotManagerTest {

    @Test
    public void aGroupSumsItsDotsAndHearsRealChangesOnly() {
        final List<Integer> heard = new ArrayList<>();
        RedDotGroup group = RedDotManager.registerGroup(g -> heard.add(g.getNewCount()),
                new int[]{RedDotManager.TYPE_SINGLE_NEW_MESSAGE, RedDotManager.TYPE_SINGLE_NEW_NOTICE});

        RedDotManager.getRedDotInstance(RedDotManager.TYPE_SINGLE_NEW_MESSAGE).setNewCount(2);
        RedDotManager.getRedDotInstance(RedDotManager.TYPE_SINGLE_NEW_NOTICE).setNewCount(3);
        RedDotManager.getRedDotInstance(RedDotManager.TYPE_SINGLE_NEW_NOTICE).setNewCount(3);
        assertEquals(5, group.getNewCount());
        assertEquals(2, heard.size());
        assertFalse(group.isHasDot());

        RedDotManager.getRedDotInstance(RedDotManager.TYPE_SINGLE_NEW_MESSAGE).setHasNew(true);
        assertTrue(group.isHasDot());

        RedDotManager.unRegisterGroup(group);
        RedDotManager.getRedDotInstance(RedDotManager.TYPE_SINGLE_NEW_MESSAGE).setNewCount(0);
        assertEquals(3, heard.size());
    }
}
