/*
 * Holds the state snapshot decoded from the activity sync response. Per the field notes, status
 * decides which nested info object the server fills: plan_info for 1, pub_info and exam_info for
 * 2, and wind_info for 3. The others are then absent, so a reader must null-check them before use.
 * The nested types only hold public fields. Their toString overrides print a chosen subset of
 * those fields, so a log line does not show everything held.
 */
package com.ixvirio.app.presentation.million.repository.entity;

import java.util.Arrays;

public class MillionCoupleActivitySyncEntity {

    /**
     * -1    未上线
     0    未开始参与:在上线后，未开始参与上线
     1    准备中
     1    已加入:完成计划后
     2    10分钟倒计时
     2    10秒倒计时+播放题目音频
     2    5秒倒计时
     2    答题中
     2    答题已发布:5秒倒计时
     2    显示答案
     2    答题成功
     3    风流阵中
     3    答题失败
     3    风流阵中
     4    直播已结束
     5    延迟登录
     */
    public int status;
    /**
     * 当status == 1 时 后台才会返回
     */
    public _plan_info plan_info;
    /**
     * 当status == 2 时 后台才会返回
     */
    public _pub_info pub_info;
    /**
     * 当status == 2 时 后台才会返回
     */
    public _exam_info exam_info;
    /**
     * 当status == 3 时 后台才会返回
     */
    public _wind_info wind_info;
    /**
     * 倒计时 单位：秒（s）
     */
    public int count_down;
    /**
     * 是否为单人 true : 否  false : 为单人
     */
    public boolean is_single;

    /**
     * 本人是否访问过
     */
    public boolean is_visit;

    @Override
    public String toString() {
        return "MillionCoupleActivitySyncEntity{" +
                "status=" + status +
                ", plan_info=" + plan_info +
                ", pub_info=" + pub_info +
                ", exam_info=" + exam_info +
                ", wind_info=" + wind_info +
                ", count_down=" + count_down +
                ", is_visit=" + is_visit +
                '}';
    }

    /**
     * Present only when status is 1. Its single flag tells whether the lover has joined.
     */
    public static class _plan_info {
        /**
         * 是否已加入 0 或 1
         */
        public boolean lover_join;

        @Override
        public String toString() {
            return "_plan_info{" +
                    "lover_join=" + lover_join +
                    '}';
        }
    }

    /**
     * Present only when status is 2. card holds the rebirth card count, and update_card tells
     * whether that count should replace the one shown.
     */
    public static class _pub_info {
        /**
         * 重生卡数量
         */
        public int card;

        /**
         * 是否进入下一关
         */
        public boolean is_next;

        /**
         * 提示文案
         */
        public String tips;

        /**
         * 是否更新重生卡
         */
        public boolean update_card;

        /**
         * Prints only is_next and tips, leaving out card and update_card.
         */
        @Override
        public String toString() {
            return "_pub_info{" +
                    "is_next=" + is_next +
                    ", tips='" + tips + '\'' +
                    '}';
        }
    }

    /**
     * Present only when status is 2. Per its note, right is 0 when the answer succeeded, so a 0
     * there does not name an option.
     */
    public static class _exam_info {
        public long id;
        /**
         * 问题
         */
        public String question;
        /**
         * 是否答题成功
         */
        public boolean pub;
        /**
         * 正确答案ID（答题成功时为0）
         */
        public long right;
        /**
         * 选择答题人数
         */
        public long elect;
        /**
         * 答案选项
         */
        public _option options[];

        /**
         * 是否为最后一题
         */
        public boolean is_last;

        /**
         * Arrays.toString prints "null" for a missing options array and otherwise uses each
         * _option's own toString.
         */
        @Override
        public String toString() {
            return "_exam_info{" +
                    "id=" + id +
                    ", question='" + question + '\'' +
                    ", pub=" + pub +
                    ", right=" + right +
                    ", elect=" + elect +
                    ", options=" + Arrays.toString(options) +
                    '}';
        }
    }

    /**
     * One answer choice. percent arrives already as a whole number, so no rounding happens on the
     * client.
     */
    public static class _option {
        public long id;
        /**
         * 选项
         */
        public String option;
        /**
         * 选项选择总人数
         */
        public int total;
        /**
         * 选项选择总人数占百分比（已处理为整型）
         */
        public int percent;

        @Override
        public String toString() {
            return "_option{" +
                    "id=" + id +
                    ", option='" + option + '\'' +
                    ", total=" + total +
                    ", percent=" + percent +
                    '}';
        }
    }

    /**
     * Present only when status is 3. assets stays a plain string and is not parsed here.
     */
    public static class _wind_info {
        /**
         * 每日活动资料
         */
        public String assets;

        @Override
        public String toString() {
            return "_wind_info{" +
                    "assets='" + assets + '\'' +
                    '}';
        }
    }
}
