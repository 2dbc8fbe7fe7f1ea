package com.dorrotro.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrotro.common.db.entity.AdReportData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** Ad reports are found by URL, and the delete keeps the newest id. */
    @Test
    public void adReportsReadBack() {
        AdReportData first = new AdReportData();
        first.setReportUrl("https://ads.example/r/1");
        AdReportData second = new AdReportData();
        second.setReportUrl("https://ads.example/r/2");
        AppDatabase.getInstance().adReportDao().insert(first, second);

        long maxId = AppDatabase.getInstance().adReportDao().queryMaxId();
        assertEquals("https://ads.example/r/2", AppDatabase.getInstance().adReportDao().query("https://ads.example/r/2").getReportUrl());
        AppDatabase.getInstance().adReportDao().delete(maxId);
        assertNull(AppDatabase.getInstance().adReportDao().query("https://ads.example/r/1"));
        assertEquals(maxId, AppDatabase.getInstance().adReportDao().queryMaxId());
    }
}
