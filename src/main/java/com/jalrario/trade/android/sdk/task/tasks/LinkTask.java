package com.jalrario.trade.android.sdk.task.tasks;

import com.jalrario.trade.android.sdk.task.IAsyncTask;

/** A task that stands for another task in a chain and reports through the sender it is given. */
abstract class LinkTask<DATA> implements IAsyncTask<DATA> {
}
