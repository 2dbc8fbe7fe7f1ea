package com.dorrotro.lib.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorrotro.lib.router.uriparam.UriJsonParamParser;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The library's router alone, under a plain Application: the app's interpolator is not installed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StationTest {

    /** A station with one parameter, written as the app's stations are. */
    public static class TopicStation extends Station {
        static final String[] PATH = {"ixvirio.forum.topic"};
        int topicId;

        @Override
        protected void setDataFromUri(Uri uri, UriParamsParser parser) {
            super.setDataFromUri(uri, parser);
            topicId = parser.optInt("topic_id", 0);
        }

        @Override
        protected void saveDataToBundle(Bundle bundle) {
            super.saveDataToBundle(bundle);
            bundle.putInt("topic_id", topicId);
        }
    }

    @After
    public void tearDown() {
        Jumper.setInterpolator(null);
    }

    private static TopicStation route(String link) throws Exception {
        Uri uri = Uri.parse(link);
        assertTrue(Utils.contains(TopicStation.PATH, Utils.getRouterPath(uri)));
        TopicStation station = new TopicStation();
        station.set("forum", "ixvirio", Utils.getRouterPath(uri), Activity.class.getName());
        station.setDataFromUri(uri, new UriJsonParamParser(uri, new JSONObject(uri.getQueryParameter("params"))));
        return station;
    }

    @Test
    public void routeOpensItsStationWithItsParameters() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        route("ixvirio://ixvirio.forum.topic?params=%7B%22topic_id%22%3A42%7D").start(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("topic_id", 0));
    }

    @Test
    public void interpolatorMayTakeOverTheJump() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Jumper.setInterpolator((handler, station, requestCode) -> true);

        route("ixvirio://ixvirio.forum.topic?params=%7B%7D").start(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
