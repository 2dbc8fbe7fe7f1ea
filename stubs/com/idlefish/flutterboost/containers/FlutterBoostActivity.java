package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.dart.FlutterModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FlutterBoost's page container (see FlutterBoost): an activity that shows the Flutter
 * page its intent names, as the app's Flutter module (the stand-in FlutterModule) draws it.
 */
public class FlutterBoostActivity extends Activity {
    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_URL_PARAM = "url_param";
    protected static final String EXTRA_UNIQUE_ID = "unique_id";
    protected static final String EXTRA_BACKGROUND_MODE = "background_mode";
    protected static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FlutterModule.page(this, getUrl()));
    }

    /** The page that the container shows: the one its intent names. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /** Called when the page would set the system bars; a subclass may keep its own. */
    protected void onUpdateSystemUiOverlays() {
    }

    /** The page's own activity, as the container hands it to its host. */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /** Builds the intent that opens a page in the container. */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String uniqueId;
        private String url;
        private Map<String, Object> urlParams = new HashMap<>();
        private boolean destroyEngineWithActivity;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
                FlutterActivityLaunchConfigs.BackgroundMode.opaque;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            urlParams = params;
            return this;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            destroyEngineWithActivity = destroy;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, urlParams == null ? new HashMap<>() : new HashMap<>(urlParams))
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
        }
    }
}
