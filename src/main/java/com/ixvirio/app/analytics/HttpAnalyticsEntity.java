package com.ixvirio.app.analytics;

import android.content.ContentValues;

/**
 * One HTTP request as the request agent keeps it: when it was made.
 */
public class HttpAnalyticsEntity {

    private long requestTime;

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /** The row of the request store. */
    public ContentValues getContentValus() {
        ContentValues values = new ContentValues();
        values.put(HttpRequestDB.COLUMN_REQUEST_TIME, requestTime);
        return values;
    }

    @Override
    public String toString() {
        return "HttpAnalyticsEntity{requestTime=" + requestTime + "}";
    }
}
