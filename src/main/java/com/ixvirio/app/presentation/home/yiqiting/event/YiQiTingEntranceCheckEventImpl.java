/*
 * Runs the entrance-check request and, on success, copies the returned room details into static
 * fields on YiQiTingConstant and ConsOfAudio, then opens the page named by jumpUrl through the
 * Router with the application context. All fields are written before the Router call, so anything
 * the opened page reads from them is already set. On a BizException with code 663701, the error
 * message is parsed as JSON and its "content" field is shown as a toast. Every other failure is
 * only logged.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingConstant;
import com.ixvirio.app.presentation.home.yiqiting.model.YiQiTingEntranceCheckModel;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingApi;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingDataSource;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class YiQiTingEntranceCheckEventImpl implements YiQiTingEntranceCheckEvent {

    @Override
    public void entranceCheck(final String jumpUrl) {
        // A fresh repository is built for each check, so nothing carries over from one check to
        // the next.
        YiQiTingRepository mRepository = new YiQiTingRepository(new
                YiQiTingDataSource(new YiQiTingApi()));

        mRepository.entranceCheck(new DefaultSubscriber<YiQiTingEntranceCheckModel>() {
            @Override
            public void onNext(YiQiTingEntranceCheckModel yiQiTingEntranceCheckModel) {
                super.onNext(yiQiTingEntranceCheckModel);
                // These assignments overwrite whatever an earlier check left, including fields
                // that this reply leaves null.
                YiQiTingConstant.admin_id = yiQiTingEntranceCheckModel.getRoom_user();
                ConsOfAudio.roomId = yiQiTingEntranceCheckModel.getRoom_id();
                ConsOfAudio.playing_stream_id = yiQiTingEntranceCheckModel.getStream_id();
                YiQiTingConstant.room_name = yiQiTingEntranceCheckModel.getRoom_name();
                YiQiTingConstant.icon_url = yiQiTingEntranceCheckModel.getIcon_url();
                YiQiTingConstant.error_msg = yiQiTingEntranceCheckModel.getError_msg();
                YiQiTingConstant.sync_interval = yiQiTingEntranceCheckModel.getSync_interval();
                YiQiTingConstant.avatar_cnt = yiQiTingEntranceCheckModel.getAvatar_cnt();
                YiQiTingConstant.cdn_pull_url = yiQiTingEntranceCheckModel.getCdn_pull_url();
                YiQiTingConstant.cdn_push_url = yiQiTingEntranceCheckModel.getCdn_push_url();

                try {
                    // A navigation failure, such as a jumpUrl the Router cannot handle, is caught
                    // and printed, so the static fields stay filled even when no page opens.
                    Router.createStationWithUri(jumpUrl)
                            .setAnimal(3, 1)
                            .start(Utils.getApp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("entrance_check:" + e.getMessage());
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    // This is the same code that YiQiTingPresenter.syncStatus turns into
                    // adminNotIn; here it produces a toast instead.
                    if (errorBean.getCode() == 663701) {
                        String msg = errorBean.getMessage();
                        // An empty message shows no toast, and a message that is not JSON is
                        // printed with no toast.
                        if (!TextUtils.isEmpty(msg)) {
                            try {
                                String content = new JSONObject(msg).optString("content");
                                TipsToastTools.showToast(content);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

    }
}
