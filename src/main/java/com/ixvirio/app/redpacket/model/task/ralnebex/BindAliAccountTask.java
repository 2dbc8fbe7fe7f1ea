/*
 * Binds an Alipay account by chaining three steps into one task: it fetches an authorization
 * string from the red-packet SDK, runs the Alipay authorization with that string, and then uploads
 * the returned user id and auth code. Each concatMap starts the next step with the value the
 * previous step produced.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import android.app.Activity;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.redpacket.model.entry.AuthResult;
import com.ixvirio.app.redpacket.model.task.alipay.AliAuthTask;

/**
 * 绑定支付宝账号任务。
 * <p/>
 *
 */

public class BindAliAccountTask extends ProxyTask<Void> {
    /**
     * This activity is passed to both the auth-info fetch and the Alipay authorization step.
     */
    private final Activity activity;

    public BindAliAccountTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected IAsyncTask<Void> getTask() {
        // The chain is built anew inside getTask, so every step task and its presenter are created
        // here rather than in the constructor.
        IAsyncTask<Void> task = Tasks.create(new GetAuthInfoTask(activity)).concatMap(new Func1<String, IAsyncTask<AuthResult>>() {
            @Override
            public IAsyncTask<AuthResult> call(String data) throws Exception {
                return Tasks.async(new AliAuthTask(activity, data));
            }
        }).concatMap(new Func1<AuthResult, IAsyncTask<Void>>() {
            @Override
            public IAsyncTask<Void> call(AuthResult authResult) throws Exception {
                // AuthResult supplies the user id and auth code, and UploadBindInfoTask takes them
                // in that order.
                return new UploadBindInfoTask(authResult.getUserId(), authResult.getAuthCode());
            }
        });
        return task;
    }
}
