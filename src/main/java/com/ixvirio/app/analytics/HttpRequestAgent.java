/*
 * Keeps one process-wide agent that stores HTTP request analytics in a local database. initDB
 * creates the agent once, and onStart builds an entity stamped with the request time. onEnd logs
 * the entity when debug is on and inserts its content values. release closes the database and
 * clears the singleton so initDB can create a new one. onEnd drops records silently before initDB
 * and after release.
 */
package com.ixvirio.app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

public class HttpRequestAgent {

    private HttpRequestDB httpRequestDB;
    /**
     * The constructor overwrites this default with the value passed to initDB.
     */
    public boolean debug = true;
    private static HttpRequestAgent httpRequestAgent;

    private HttpRequestAgent(Context context, boolean debug) {
        httpRequestDB = new HttpRequestDB(context, 1, context.getPackageName());
        this.debug = debug;
    }

    /**
     * Double-checked creation, so only the first context and debug flag take effect.
     */
    public static void initDB(Context context, boolean debug) {
        if (httpRequestAgent == null) {
            synchronized (HttpRequestAgent.class) {
                if (httpRequestAgent == null) {
                    httpRequestAgent = new HttpRequestAgent(context, debug);
                }
            }
        }
    }

    /**
     * Needs no initialised agent; it only creates the entity.
     */
    public static HttpAnalyticsEntity onStart(long requestTime) {
        HttpAnalyticsEntity httpAnalyticsEntity = new HttpAnalyticsEntity();
        httpAnalyticsEntity.setRequestTime(requestTime);
        return httpAnalyticsEntity;
    }

    /**
     * Synchronized on the class like release, so an insert cannot interleave with closing the
     * database.
     */
    public static synchronized void onEnd(HttpAnalyticsEntity httpAnalyticsEntity) {
        if (httpRequestAgent != null) {
            if (httpRequestAgent.debug) {
                Log.d("analyticsapp", "HttpAnalyticsEntity: " + httpAnalyticsEntity);
            }
            if (httpAnalyticsEntity != null) {
                ContentValues contentValus = httpAnalyticsEntity.getContentValus();
                httpRequestAgent.insertData(contentValus);
            }
        }
    }

    /**
     * 判断数据库是否准备好
     */
    public static boolean isInit() {
        return httpRequestAgent != null;
    }

    private void insertData(ContentValues contentValues) {
        httpRequestDB.insertData(contentValues);
    }

    public static synchronized void release() {
        if (httpRequestAgent != null && httpRequestAgent.httpRequestDB != null) {
            httpRequestAgent.httpRequestDB.close();
            httpRequestAgent.httpRequestDB = null;
            httpRequestAgent = null;
        }
    }
}
