/*
 * Holds tab settings: a usable flag, a list of name/key tab pairs, a default tab string, and a
 * nested SeriesConfig with four lists of Long ids. Every getter returns the stored object itself
 * and every setter stores the given one without copying or validation, so callers share the same
 * list instances. Only SeriesConfig carries Gson @SerializedName bindings.
 */
package com.ixvirio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DisTabModel {

    private boolean is_usable;
    private List<Tabs> tabs;
    private String default_tab;
    private SeriesConfig series_config;

    /**
     * This accessor pair drops the field's is_ prefix, so isUsable and setUsable read and write
     * is_usable.
     */
    public boolean isUsable() {
        return is_usable;
    }

    public void setUsable(boolean usable) {
        is_usable = usable;
    }

    public SeriesConfig getSeries_config() {
        return series_config;
    }

    public void setSeries_config(SeriesConfig series_config) {
        this.series_config = series_config;
    }

    public List<Tabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    public String getDefault_tab() {
        return default_tab;
    }

    public void setDefault_tab(String default_tab) {
        this.default_tab = default_tab;
    }

    @Override
    public String toString() {
        // Only the tab list is printed, each element through Tabs.toString. is_usable, default_tab
        // and series_config are left out, and a null list prints as tabs=null.
        return "DisTabModel{" +
                "tabs=" + tabs +
                '}';
    }

    /**
     * The four id lists stay null until set.
     */
    public static class SeriesConfig implements Serializable{
        /**
         * Each annotation binds a camelCase field to its snake_case Gson key, for example
         * channelSeriesId1 to channel_series_id1.
         */
        @SerializedName("channel_series_id1")
        private List<Long> channelSeriesId1;
        @SerializedName("channel_series_id2")
        private List<Long> channelSeriesId2;
        @SerializedName("channel_series_id3")
        private List<Long> channelSeriesId3;
        @SerializedName("channel_series_id4")
        private List<Long> channelSeriesId4;

        public List<Long> getChannelSeriesId1() {
            return channelSeriesId1;
        }

        public void setChannelSeriesId1(List<Long> channelSeriesId1) {
            this.channelSeriesId1 = channelSeriesId1;
        }

        public List<Long> getChannelSeriesId2() {
            return channelSeriesId2;
        }

        public void setChannelSeriesId2(List<Long> channelSeriesId2) {
            this.channelSeriesId2 = channelSeriesId2;
        }

        public List<Long> getChannelSeriesId3() {
            return channelSeriesId3;
        }

        public void setChannelSeriesId3(List<Long> channelSeriesId3) {
            this.channelSeriesId3 = channelSeriesId3;
        }

        public List<Long> getChannelSeriesId4() {
            return channelSeriesId4;
        }

        public void setChannelSeriesId4(List<Long> channelSeriesId4) {
            this.channelSeriesId4 = channelSeriesId4;
        }
    }

    public static class Tabs {
        private String name;
        private String key;

        /**
         * This is the only constructor, so each new tab takes both name and key at once; neither
         * is checked for null.
         */
        public Tabs(String name, String key) {
            this.name = name;
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return "Tabs{" +
                    "name='" + name + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }
    }
}
