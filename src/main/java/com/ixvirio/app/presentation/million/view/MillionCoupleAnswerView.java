/*
 * Declares the callbacks an answer screen implements so that a caller can drive it through an
 * activity's phases. These cover pre-start countdown dialogs, the join and exit buttons, question
 * and result cards, the wind screen, the success or failure screens, and network and timeout
 * prompts. Several methods take the sync or wind entity as decoded, so the implementing view reads
 * the nested info objects itself. Boolean parameters mostly toggle showing versus hiding. For
 * update_invite_join_enter and update_invite_join_exit, however, true closes the matching timer.
 * isVisible reports whether the user can see the screen.
 */
package com.ixvirio.app.presentation.million.view;

import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivitySyncEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivityWindEntity;

public interface MillionCoupleAnswerView {

    /**
     * 初始化
     */
    void initView();

    /**
     * 初始化头像
     */
    void initAvatar();

    /**
     * 退出答题中心
     */
    void leave();

    /**
     * 当本人或恋人，不小心退出答题中心，显示10分钟计时弹框
     */
    void show_10_minute_countdown_view(boolean isShow);

    /**
     * 更新10分钟计时
     */
    void update_10_minute_countdown_view(long current);

    /**
     * 显示5s钟计时器
     */
    void show_5_second_countdown_view();

    /**
     * 只显示活动发布5秒计时，关闭5秒计时弹框，不处理活动状态
     */
    void close_answer_loading_view(boolean isShow);

    /**
     * 显示5秒计时时才有联动
     */
    void reset_invite_join_countdown();

    /**
     * 更新入场按钮计时器
     */
    void update_invite_join_countdown_view();

    /**
     * 更新入场按钮显示
     *
     * @param isShow 当true时，关闭入场计时器
     */
    void update_invite_join_enter(boolean isShow);

    /**
     * 更新离开按钮显示
     *
     * @param isShow 当true时，关闭离开计时器
     */
    void update_invite_join_exit(boolean isShow);

    /**
     * 显示火箭动画
     */
    void show_rocket_animation_before_answer_view();

    /**
     * 显示答题界面
     */
    void show_answer_card_view(MillionCoupleActivitySyncEntity entity);

    /**
     * 答案提交成功
     */
    void answer_submit_success(long qid, long oid);

    /**
     * 显示答题发布5秒倒计时
     */
    void show_answer_publish_5_second_countdown_view();

    /**
     * 更新答题界面倒计时
     */
    void update_answer_publish_5_second_countdown_view();

    /**
     * 更新答题状态
     */
    void update_answer_state(int state);

    /**
     * 显示答题结果
     */
    void show_answer_result_card_view(MillionCoupleActivitySyncEntity entity);

    /**
     * 是否显示答题加载
     */
    void show_answer_loading_view();

    /**
     * 恋人结束答题，我的答题进度为0显示15s弹框
     */
    void show_15_second_view();

    /**
     * 显示大逃杀(风流阵)
     */
    void show_wind_view(MillionCoupleActivityWindEntity entity);

    /**
     * 显示挑战成功(直播已结束)
     */
    void show_challenge_success_view(MillionCoupleActivitySyncEntity entity);

    /**
     * 显示挑战失败(答题失败)
     */
    void show_challenge_failed_view();

    /**
     * 显示超时加载动画
     */
    void show_timeout_loading_view(boolean isShow);

    /**
     * 离开活动成功
     */
    void leave_success();
    /**
     * 离开活动失败
     */
    void leave_fail();

    /**
     * 关闭超时加载动画
     */
    void close_timeout_loading_view();

    /**
     * 更新人生点数用户信息
     */
    void update_user_total(String userTotal);

    /**
     * 更新重生卡数量
     */
    void update_rebirth_card_number(String card);

    /**
     * 显示网络错误弹框
     */
    void show_not_network_dialog();

    /**
     * 关闭网络错误弹框
     */
    void close_not_network_dialog();

    /**
     * result is the text to show; no null rule is set by the interface.
     */
    void show_toast(String result);

    void set_bottom_assistant_content(String result);

    /**
     * Takes a long, like update_10_minute_countdown_view, while the entities' count_down fields
     * are ints that callers must widen.
     */
    void update_zero_second_countdown_view(long current);

    /**
     * Same long time argument as the other countdown updates.
     */
    void update_5_second_countdown_view(long current);

    /**
     * 关闭所有弹窗
     */
    void close_all_dialog();
    /**
     * 判断界面是否被用户看到
     */
    boolean isVisible();


    /**
     * 滞后进入答题中心时的提示弹框
     * */
    void show_lover_late_dialog();
}
