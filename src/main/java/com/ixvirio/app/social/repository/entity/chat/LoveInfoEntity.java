/*
 * Intimacy info model: the current value, color, next degree, the gap to it, an upgrade flag and a
 * list of perks, each with an unlock flag. Field names match the JSON keys in the sample.
 */
package com.ixvirio.app.social.repository.entity.chat;

import java.util.List;

public class LoveInfoEntity {

    /**
     * intimate : 52239
     * color : #FFB6C1
     * next_degree : 52840
     * differ : 601
     * is_upgrade : false
     * list : [{"desc":"聊天窗口可拍摄、选择照片并发送","is_unlock":true},{"desc":"偷看Ta的朋友圈，最多各3张照片","is_unlock":true},{"desc":"查看亲密度增长记录","is_unlock":true},{"desc":"可送花","is_unlock":true},{"desc":"自定义微信聊天背景","is_unlock":false},{"desc":"解锁聊天，并用动感泡泡与Ta聊天","is_unlock":false},{"desc":"每日零点增加1倍信任值","is_unlock":false},{"desc":"偷吃步好友可使用定位、监听功能","is_unlock":false}]
     */

    private String intimate;
    private String color;
    /**
     * In the sample, differ 601 equals next_degree 52840 minus intimate 52239. All three are
     * strings and the class computes nothing.
     */
    private String next_degree;
    private String differ;
    /**
     * Because the field is named is_upgrade, the getter becomes isIs_upgrade.
     */
    private boolean is_upgrade;
    /**
     * Each entry pairs a description with is_unlock, and the sample has four true and four false.
     */
    private List<ListBean> list;

    public String getIntimate() {
        return intimate;
    }

    public void setIntimate(String intimate) {
        this.intimate = intimate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNext_degree() {
        return next_degree;
    }

    public void setNext_degree(String next_degree) {
        this.next_degree = next_degree;
    }

    public String getDiffer() {
        return differ;
    }

    public void setDiffer(String differ) {
        this.differ = differ;
    }

    public boolean isIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(boolean is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static class ListBean {
        /**
         * desc : 聊天窗口可拍摄、选择照片并发送
         * is_unlock : true
         */

        private String desc;
        private boolean is_unlock;

        /**
         * Follows the same isIs_ naming as is_upgrade because the field is named is_unlock.
         */
        public boolean isIs_unlock() {
            return is_unlock;
        }

        public void setIs_unlock(boolean is_unlock) {
            this.is_unlock = is_unlock;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
