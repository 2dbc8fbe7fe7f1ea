package com.dorrotro.lib.ads.entity;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The ad configuration: whether it changed since the digest the app sent, when to ask again, and the
 * configuration itself (its digest and data).
 */
public class AdConfigEntity {
    private boolean changed;
    @SerializedName("next_update_ts")
    private long nextUpdateTs;
    private ConfEntity conf;

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public long getNextUpdateTs() {
        return nextUpdateTs;
    }

    public void setNextUpdateTs(long nextUpdateTs) {
        this.nextUpdateTs = nextUpdateTs;
    }

    public ConfEntity getConf() {
        return conf;
    }

    @Override
    public String toString() {
        return "AdConfigEntity{changed=" + changed + ", nextUpdateTs=" + nextUpdateTs + '}';
    }

    public static class ConfEntity {
        private String digest;
        private JsonElement datum;

        public String getDigest() {
            return digest;
        }

        public JsonElement getDatum() {
            return datum;
        }
    }
}
