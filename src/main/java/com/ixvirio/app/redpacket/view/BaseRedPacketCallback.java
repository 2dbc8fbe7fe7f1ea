/*
 * Base task callback for red-packet work that subclasses extend for a typed result; its only added
 * behaviour is logging the task, exception and data when a task finishes with an exception.
 */
package com.ixvirio.app.redpacket.view;

import android.support.annotation.CallSuper;

import com.shizhefei.task.Code;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;

public abstract class BaseRedPacketCallback<DATA> extends SimpleCallback<DATA> {

    @CallSuper
    @Override
    public void onPreExecute(Object task) {
        super.onPreExecute(task);
    }

    @CallSuper
    @Override
    public void onProgress(Object task, int percent, long current, long total, Object extraData) {
        super.onProgress(task, percent, current, total, extraData);
    }

    @CallSuper
    @Override
    public void onPostExecute(Object task, Code code, Exception exception, DATA data) {
        if (exception != null) {
            LogUtil.e("redPacket task:={} exception={} data={}", task, exception, data);
        }
    }
}
