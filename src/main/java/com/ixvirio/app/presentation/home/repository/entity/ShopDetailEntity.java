package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class ShopDetailEntity {
    private List<String> preview_pics;
    private String title;
    private String tip_price;
    private String source;
    private String price;
    private String buy_cnt;
    private List<Coupon> coupon;
    private List<String> explain_pics;
    private String jump_url;
    private String tb_pid;

    public List<String> getPreview_pics() {
        return preview_pics;
    }

    public String getTitle() {
        return title;
    }

    public String getTip_price() {
        return tip_price;
    }

    public String getSource() {
        return source;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_cnt() {
        return buy_cnt;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public List<String> getExplain_pics() {
        return explain_pics;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTb_pid() {
        return tb_pid;
    }

    /** A coupon of the goods: what it takes off, when it can be used, and where to take it. */
    public static class Coupon {
        private String price;
        private String use_limit;
        private String url;

        public String getPrice() {
            return price;
        }

        public String getUse_limit() {
            return use_limit;
        }

        public String getUrl() {
            return url;
        }
    }
}
