/*
 * Presenter that sends room-status, enter, leave and avatar requests through one repository and
 * routes each reply to a different place. syncStatus reports to YiQiTingEvent listeners on the
 * main thread, enterRoom writes a static flag on YiQiTingConstant, leaveRoom discards the reply,
 * and getUserAvatarInfo hands its model to the attached view. setView must be called before an
 * avatar reply arrives, because that callback uses the view directly.
 */
package com.ixvirio.app.presentation.home.yiqiting.activity;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.BasePresenter;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingConstant;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingEvent;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingApi;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingDataSource;
import com.ixvirio.app.presentation.home.yiqiting.repository.YiQiTingRepository;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingView;

import org.json.JSONException;
import org.json.JSONObject;

public class YiQiTingPresenter implements BasePresenter<YiQiTingView> {

    /**
     * One repository is built per presenter, and all four requests share it.
     */
    private final YiQiTingRepository repository = new YiQiTingRepository(new
            YiQiTingDataSource(new YiQiTingApi()));
    /**
     * Set only by setView; the avatar callback dereferences it with no null check.
     */
    private YiQiTingView mView;

    @Override
    public void setView(YiQiTingView view) {
        mView = view;
    }

    public void syncStatus() {
        repository.syncStatus(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // A null or empty body posts nothing; a body that is not valid JSON is printed and
                // dropped.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // optBoolean yields false when "is_couple" is absent or not a boolean, so
                        // a missing field is reported as not coupled.
                        boolean is_couple = new JSONObject(s).optBoolean("is_couple");
                        EventBus.postMain(YiQiTingEvent.class).coupleIsAllin(is_couple);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("entrance_check:" + e.getMessage());
                // Only a BizException carrying code 663701 leads to adminNotIn; every other
                // failure is only logged.
                if (e instanceof BizException) {
                    BizErrorData errorBean = ((BizException) e).getErrorBean();
                    if (errorBean.getCode() == 663701) {
                        EventBus.postMain(YiQiTingEvent.class).adminNotIn();
                    }
                }
            }
        });
    }

    public void enterRoom() {
        repository.enterRoom(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // Writes shared static state instead of notifying the view; an absent
                        // "is_exist" key stores false.
                        YiQiTingConstant.loverIsExist = new JSONObject(s).optBoolean("is_exist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void leaveRoom() {
        repository.leaveRoom(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                // The leave reply is received but not used.
                super.onNext(s);
            }
        });
    }

    public void getUserAvatarInfo(long user_id) {
        repository.getUserAvatarInfo(user_id, new DefaultSubscriber<UserAvatarModel>() {
            @Override
            public void onNext(UserAvatarModel userAvatarModel) {
                super.onNext(userAvatarModel);
                // The model goes to the view as delivered, with no check on its contents.
                mView.updateUserRecycleView(userAvatarModel);
            }
        });
    }
}
