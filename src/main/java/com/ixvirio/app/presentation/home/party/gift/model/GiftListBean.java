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
            private List<Integer> counts;
            private int default_cnt;
            private String svga;
            private String lottie;
            private String banner;
            private String ban_jump;

            public List<Integer> getCounts() {
                return counts;
            }

            public int getDefault_cnt() {
                return default_cnt;
            }

            public void setDefault_cnt(int default_cnt) {
                this.default_cnt = default_cnt;
            }

            public String getSvga() {
                return svga;
            }

            public String getLottie() {
                return lottie;
            }

            public String getBanner() {
                return banner;
            }

            public String getBan_jump() {
                return ban_jump;
            }
        }

        private long end_ts;
        private int total;
        private GiftListBean.ListBean.ExtraInfo extra_info;
        private int price;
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

        public int getPrice() {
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
