package com.ixvirio.app.presentation.home.party.gift.model;

import java.util.List;

public class GiftListBean {

    private List<ListBean> list;
    private String introduce;

    public List<ListBean> getList() {
        return list;
    }

    public String getIntroduce() {
        return introduce;
    }

    public static class ListBean {
        public static class ExtraInfo {
        }

        private long end_ts;
        private int total;
        private GiftListBean.ListBean.ExtraInfo extra_info;
        private String price;
        private String icon;
        private int gift_id;
        private String tag;
        private String name;
        private int charm_val;
        private String desc;

        public long getEnd_ts() {
            return end_ts;
        }

        public int getTotal() {
            return total;
        }

        public GiftListBean.ListBean.ExtraInfo getExtra_info() {
            return extra_info;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public int getCharm_val() {
            return charm_val;
        }

        public String getDesc() {
            return desc;
        }
    }
}
