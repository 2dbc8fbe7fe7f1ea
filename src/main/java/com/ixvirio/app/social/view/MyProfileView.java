/*
 * Declares the callbacks of a profile screen: a reward-notice entity, a nickname to show, a
 * draw-reward result, two loading indicators, hideLoading and success/fail. It repeats some
 * IWCView method names without extending it, so the two types are unrelated.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.Entity_V1_Index_RewardNotice_Resp;

public interface MyProfileView {


    /**
     * Every method here is empty; ModifyNickNameActivity subclasses it and overrides only success,
     * fail and showNickName.
     */
    abstract class AbsMyProfileView implements MyProfileView {

        @Override
        public void on_V1_Index_RewardNotice_Result(Entity_V1_Index_RewardNotice_Resp entity) {

        }

        @Override
        public void showNickName(String nickname) {

        }

        @Override
        public void on_V1_Index_DrawReward_Result() {

        }

        @Override
        public void showModifyLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void success() {

        }

        @Override
        public void fail() {

        }

        @Override
        public void showDownLoading() {

        }
    }

    void on_V1_Index_RewardNotice_Result(Entity_V1_Index_RewardNotice_Resp entity_v1_index_rewardNotice_resp);

    void showNickName(String nickname);

    void on_V1_Index_DrawReward_Result();

    void showModifyLoading();

    void hideLoading();

    void success();

    void fail();

    void showDownLoading();

}
