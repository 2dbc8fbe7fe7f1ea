/*
 * Holds six values, four strings and two flags, as a plain mutable bean. Each private field has
 * one getter and one setter that read or replace it directly with no checks, and toString renders
 * every field in one line.
 */
package com.ixvirio.app.model;

public class AssetInfoModel {
    private String play_desc;
    private String title;
    private String desc;
    /**
     * Flags start false until set. Their accessors keep the field's own is_ prefix, giving
     * isIs_vip and isHide_convert.
     */
    private boolean is_vip;
    private boolean hide_convert;
    private String exchange_rule;

    public String getPlay_desc() {
        return play_desc;
    }

    public void setPlay_desc(String play_desc) {
        this.play_desc = play_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isHide_convert() {
        return hide_convert;
    }

    public void setHide_convert(boolean hide_convert) {
        this.hide_convert = hide_convert;
    }

    public String getExchange_rule() {
        return exchange_rule;
    }

    public void setExchange_rule(String exchange_rule) {
        this.exchange_rule = exchange_rule;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and booleans are not. A null string prints
        // inside the quotes, for example title='null'.
        return "AssetInfoModel{" +
                "play_desc='" + play_desc + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", is_vip=" + is_vip +
                ", hide_convert=" + hide_convert +
                ", exchange_rule='" + exchange_rule + '\'' +
                '}';
    }
}
