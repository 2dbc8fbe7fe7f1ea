package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class ShopDetailEntity {
    private List<String> preview_pics;
    private String title;
    private String tip_price;
    private List<Object> source;
    private String price;
    private String buy_cnt;
    private List<Object> coupon;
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

    public List<Object> getSource() {
        return source;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_cnt() {
        return buy_cnt;
    }

    public List<Object> getCoupon() {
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
}
