package com.dorrotro.common.entity.ad;

import java.util.List;

/**
 * The order in which interstitial ads are tried: platform, unit and kind (sub_type) of each.
 */
public class TacticsChpEntity {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "TacticsChpEntity{list=" + list + '}';
    }

    public static class ListBean {
        public int platform;
        public String unitid;
        public int sub_type;

        @Override
        public String toString() {
            return "ListBean{platform=" + platform + ", unitid='" + unitid + "', sub_type=" + sub_type + '}';
        }
    }
}
