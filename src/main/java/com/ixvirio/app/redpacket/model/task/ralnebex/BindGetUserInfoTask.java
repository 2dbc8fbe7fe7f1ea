/*
 * Runs the whole Alipay binding first and then fetches the bound user's Alipay info. The task's
 * result is that info string, not the binding's Void.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import android.app.Activity;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;

/**
 * 绑定支付宝获取用户信息
 * <p/>
 *
 */

public class BindGetUserInfoTask extends ProxyTask<String> {

    private final Activity activity;

    public BindGetUserInfoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected IAsyncTask<String> getTask() {
        // The binding task comes first, so the user info is requested only after the binding chain
        // has completed.
        return Tasks.concatWith(new BindAliAccountTask(activity), new GetAliUserInfoTask());
    }
}
