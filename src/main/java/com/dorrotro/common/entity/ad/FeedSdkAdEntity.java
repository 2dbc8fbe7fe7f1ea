package com.dorrotro.common.entity.ad;

import java.util.List;

/**
 * Where feed ads go in a list: for each slot the ad platform and unit, the position in the list,
 * whether it shows and how long its ad may be cached.
 */
public class FeedSdkAdEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int platform;
        private String unitid;
        private int position;
        private int show;
        private int cache_ts;

        public int getPlatform() {
            return platform;
        }

        public String getUnitid() {
            return unitid;
        }

        public int getPosition() {
            return position;
        }

        public int getShow() {
            return show;
        }

        public int getCache_ts() {
            return cache_ts;
        }
    }
}
