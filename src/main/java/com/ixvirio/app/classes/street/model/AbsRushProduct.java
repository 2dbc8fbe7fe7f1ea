/*
 * Plain base bean for entries in a rush-sale listing. It holds a type flag meant to be ITEM (0) or
 * SECTION (1), a deadline with its display text and color, and a description string. RushProduct
 * extends it and adds the per-product fields.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;

/**
 * 商品实体抽象
 */
public class AbsRushProduct extends JsonBean {
    /**
     * 项目
     */
    public static final int ITEM = 0;

    /**
     * 区间
     */
    public static final int SECTION = 1;

    /**
     * 类型
     */
    private int type;

    /**
     * 截止时间
     */
    private long deadline;

    /**
     * 截止时间描述文字
     */
    private String deadline_desc;

    /**
     * 截止时间文字颜色
     */
    private String deadline_color;

    /**
     * section item 的描述文本
     */
    private String desc;

    public int getType() {
        return type;
    }

    /**
     * No range check: any int is stored, including values other than ITEM and SECTION.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getDeadline_desc() {
        return deadline_desc;
    }

    public void setDeadline_desc(String deadline_desc) {
        this.deadline_desc = deadline_desc;
    }

    public String getDeadline_color() {
        return deadline_color;
    }

    /**
     * Kept as raw text; this class does not parse or validate the color.
     */
    public void setDeadline_color(String deadline_color) {
        this.deadline_color = deadline_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
