/*
 * Models the home index response: a status code, the user's asset figures, the activity list and
 * the rule info. Both nested objects start as new instances, and most String fields default to
 * "-". A view can therefore bind them before data arrives, or when the server leaves a field out.
 * activity has no default and may be null. MilActivity is also reused by the wind entity and the
 * activity list entity.
 */
package com.ixvirio.app.presentation.million.repository.entity;

import java.util.List;

public class MillionCoupleGetHomeIndexEntity {
    /**
     * 状态码
     */
    public int status;
    /**
     * 资产信息
     */
    public MilAssets assets = new MilAssets();
    /**
     * 活动集合
     */
    public List<MilActivity> activity;
    /**
     * 规则
     */
    public MillRule rule_info = new MillRule();

    /**
     * url has no default and may be null, while date starts as "-".
     */
    public static class MillRule {
        public String url;
        /**
         * 说明信息
         */
        public String date = "-";
    }

    /**
     * Without server values, id reads as 1 and count_down_start as -1. flag is a String said to
     * carry 1 or 0, not an int.
     */
    public static class MilActivity {
        /**
         * 风流富翁 开始时间
         */
        public String start_str = "-";
        /**
         * 风流富翁 奖金
         */
        public String bons = "-";
        /**
         * 风流富翁 状态
         */
        public int status;
        /**
         * 风流富翁 id
         */
        public int id = 1;
        /**
         * 计划时间
         * 1572256200 秒
         */
        public int plan_ts;
        /**
         * 倒计时 秒
         */
        public int count_down;

        /***
         * 活动倒计时开关 1、开启 0：关闭
         *
         */

        public String flag = "-";


        /***
         * 活动开始后倒计时开关
         *
         */

        public int count_down_start = -1;

        @Override
        public String toString() {
            return "MilActivity{" +
                    "start_str='" + start_str + '\'' +
                    ", bons='" + bons + '\'' +
                    ", status=" + status +
                    ", plan_ts=" + plan_ts +
                    '}';
        }
    }

    /**
     * Every figure here is a String, including balance and rank. This matches the String
     * parameters of the main view's account update methods.
     */
    public static class MilAssets {
        /**
         * 用户总金额
         */
        public String user_total = "-";
        /**
         * 恋人总金额
         */
        public String lover_total = "-";


        public String balance = "-";

        /**
         * 重生卡
         */
        public String restart_card = "-";

        /**
         * 风流排行
         */
        public String rank = "-";

        @Override
        public String toString() {
            return "MilAssets{" +
                    "user_total='" + user_total + '\'' +
                    ", lover_total='" + lover_total + '\'' +
                    ", balance='" + balance + '\'' +
                    ", restart_card='" + restart_card + '\'' +
                    ", rank='" + rank + '\'' +
                    '}';
        }


    }

}
