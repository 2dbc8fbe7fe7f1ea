/*
 * Callback base whose pre-execute hook does nothing, so subclasses need not supply it.
 */
package com.jalrario.trade.android.sdk.task.imp;

import com.jalrario.trade.android.sdk.task.ICallback;

public abstract class SimpleCallback<DATA> implements ICallback<DATA> {

    @Override
    public void onPreExecute(Object task) {
    }
}
