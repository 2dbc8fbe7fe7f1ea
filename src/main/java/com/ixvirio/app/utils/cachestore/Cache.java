package com.ixvirio.app.utils.cachestore;

/**
 * One cached text and the time (in milliseconds) after which it no longer counts; 0 means never.
 */
public class Cache {

    private final String content;
    private final long expireAt;

    public Cache(String content, long expireAt) {
        this.content = content;
        this.expireAt = expireAt;
    }

    public String getContent() {
        return content;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public boolean isExpired() {
        return expireAt > 0 && System.currentTimeMillis() > expireAt;
    }
}
