package com.dorrotro.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrotro.common.db.entity.AdReportData;
import com.dorrotro.common.db.entity.AlbumData;
import com.dorrotro.common.db.entity.RecordLoveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @After
    public void tearDown() {
        UserDatabase.clear();
    }

    /** What the user saves reads back, by day and in the album, and a delete takes it away. */
    @Test
    public void userDataReadsBack() {
        RecordLoveData day = new RecordLoveData();
        day.date = "2024-05-20";
        day.emotionalState = 3;
        day.action12 = 2;
        day.isPrediction = true;
        day.updateTime = "1716163200";
        UserDatabase.getInstance().recordLoveDao().insert(day);

        RecordLoveData read = UserDatabase.getInstance().recordLoveDao().queryDay("2024-05-20");
        assertEquals(3, read.emotionalState);
        assertEquals(2, read.action12);
        assertTrue(read.isPrediction);
        assertFalse(read.isUpload);
        assertEquals("1716163200", read.updateTime);

        AlbumData photo = new AlbumData();
        photo.setId(42L);
        photo.setUrl("album/42.jpg");
        photo.setWidth(640);
        photo.setOrigin(1);
        UserDatabase.getInstance().albumDao().insert(Collections.singletonList(photo));
        List<AlbumData> album = UserDatabase.getInstance().albumDao().query();
        assertEquals(1, album.size());
        assertEquals("album/42.jpg", album.get(0).getUrl());
        assertEquals(640, album.get(0).getWidth());
        UserDatabase.getInstance().albumDao().delete(album);
        assertTrue(UserDatabase.getInstance().albumDao().query().isEmpty());
    }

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
