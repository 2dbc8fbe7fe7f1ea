/*
 * Holds one cached lookup value with its type, lifetime and creation time, both in seconds, and
 * tells whether it has expired.
 */
package com.jalrario.trade.android.sdk.assist;

class Record {
    public final String value;
    public final int type;
    public final int ttl; // seconds
    public final long timeStamp;  // seconds

    public Record(String value, int type, int ttl, long timeStamp) {
        this.value = value;
        this.type = type;
        // Lifetimes under 600 seconds are raised to 600, so a ttl of 30 becomes 600 while 900
        // stays 900.
        this.ttl = ttl < 600 ? 600 : ttl; // 默认最小存活时间 10 分钟
        this.timeStamp = timeStamp;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = this == o;
        if (!result && o != null && o instanceof Record) {
            Record r = (Record) o;
            result = value.equals(r.value) && type == r.type && ttl == r.ttl && timeStamp == r.timeStamp;
        }
        return result;
    }

    public boolean isExpired() {
        return isExpired(System.currentTimeMillis() / 1000);
    }

    public boolean isExpired(long now) {
        // Expires only once now is past timeStamp + ttl: with timeStamp 1000 and ttl 600, now 1600
        // is still valid and 1601 is expired.
        return timeStamp + ttl < now;
    }
}
