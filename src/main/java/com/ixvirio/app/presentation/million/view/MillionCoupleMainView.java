/*
 * Declares the callbacks of the main screen: banner setup, whether the activity entry shows, the
 * lover version result, the pass code activation outcome, the rebirth card dialog and draw result,
 * and account figures. The account methods take Strings, matching MilAssets. isNeedPassCode is the
 * only method that returns a value.
 */
package com.ixvirio.app.presentation.million.view;

public interface MillionCoupleMainView {

    /**
     * 初始化
     */
    void initView();

    /**
     * 初始化头像
     */
    void initAvatar();

    /**
     * 初始化Banner
     */
    void initBanner();

    /**
     * 刷新Banner
     */
    void updateBanner();

    /**
     * 是否显示百万小情侣活动
     */
    void update_million_activity(boolean isShow);

    /**
     * 恋人不符合最低版本
     *
     * @param isOk 是否满足，true 版本符合，false 版本不符合
     * @param tip  版本不符合的提示
     */
    void update_million_lover_ver_low_status(boolean isOk, String tip);

    /**
     * 当秘钥为空无法获取活动信息，则弹框提示可以免费激活
     */
    boolean isNeedPassCode();

    /**
     * 显示密钥结果
     */
    void show_million_passcode_result_dialog();

    /**
     * 显示重生卡弹框
     */
    void show_million_rebirth_card_dialog(int id, String tips);

    /**
     * 秘钥激活成功
     */
    void success_enai_coin_activate_passcode();

    /**
     * 秘钥激活失败
     */
    void fail_enai_coin_activate_passcode();

    /**
     * 更新抽取重生卡
     */
    void update_million_rebirth_card_draw_success();

    /**
     * total is passed as text, so no number formatting is expected here.
     */
    void update_million_account_balance(String total);

    void update_million_account_rank(String rank);

    void update_million_account_make_money(String restartCard, String date);

    void update_million_rebirth_card(String restartCard);

}
