/*
 * Declares callbacks for on_V1_Daily_GetSignTaskInfo, which passes an isShow flag with the entity,
 * and for on_V1_Daily_DrawSignReward, along with loading and success/fail hooks.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;

public interface MySignView {

    /**
     * Implements every callback as a no-op. Although it has the same success, fail and hideLoading
     * methods as IWCView, it does not implement that interface.
     */
    abstract class AbsMySignView implements MySignView {

        @Override
        public void on_V1_Daily_GetSignTaskInfo(Entity_V1_Daily_GetSignTaskInfo_Resp model, boolean isShow) {

        }

        @Override
        public void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp entity_v1_daily_drawSignReward_resp) {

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
    }

    void on_V1_Daily_GetSignTaskInfo(Entity_V1_Daily_GetSignTaskInfo_Resp model, boolean isShow);

    void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp entity_v1_daily_drawSignReward_resp);

    void showModifyLoading();

    void hideLoading();

    void success();

    void fail();

}
