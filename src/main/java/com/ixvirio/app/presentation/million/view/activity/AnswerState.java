/*
 * Lists client answer phases. Each constant has a sub value unique among all constants and a main
 * value that groups phases. Main values 0 to 5 match status codes in the sync entity note, though
 * that note's -1 has no constant. The lookups scan values() in declaration order and fall back to
 * ACTIVITY_UNKNOWN. For example, findByMainValue(2) returns ANSWER, the first of four, and
 * findByMainValue(3) returns ANSWER_END rather than ANSWER_FAILED.
 */
package com.ixvirio.app.presentation.million.view.activity;

public enum AnswerState {

    /**
     * 活动未开始参与
     * */
    ACTIVITY_UNKNOWN(0,0),
    /**
     * 加入
     * */
    READY(1,1),

    READY_ANIMATION(2,1),

    /**
     * 答题中
     * */
    ANSWER(3,2),
    /**
     * 倒计时
     * */
    ANSWER_PUBLISH_COUNT_DOWN(4,2),
    /**
     * 倒计时结束，显示答题结果
     * */
    ANSWER_RESULT(5,2),

    ANSWER_SUCCESS(6,2),

    /**
     * 中场休息
     * */
    ANSWER_END(7,3),

    /**
     * 直播已结束
     * */
    ACTIVITY_END(8,4),

    /**
     * 答题失败
     * */
    ANSWER_FAILED(-5,3),

    /**
     * 延迟登录
     * */
    LATE(-55,5);
    private int sub_value ;

    private int main_value ;

    AnswerState(int sub_value, int main_value) {
        this.sub_value = sub_value;
        this.main_value = main_value ;
    }

    /**
     * Returns the sub value, the key findBySubValue matches, not the main value.
     */
    public int getValue() {
        return sub_value;
    }

    public static AnswerState findBySubValue(int value) {
        for (AnswerState answerState : values()) {
            if (answerState.sub_value == value) {
                return answerState;
            }
        }
        return ACTIVITY_UNKNOWN;
    }

    public static AnswerState findByMainValue(int value) {
        for (AnswerState answerState : values()) {
            if (answerState.main_value == value) {
                return answerState;
            }
        }
        return ACTIVITY_UNKNOWN;
    }

    /**
     * True for any sub value whose main value is 2, that is 3 to 6. An unknown value maps to
     * ACTIVITY_UNKNOWN with main 0 and gives false.
     */
    public static boolean isAnsweringBySubValue(int value) {
        return findBySubValue(value).main_value == ANSWER.main_value;
    }


    /**
     * 如果当前滞后
     * */
    public  static boolean isLate(int value) {
        // Only LATE has main value 5, so this holds only for sub value -55.
        return (findBySubValue(value).main_value == LATE.main_value);
    }
}
