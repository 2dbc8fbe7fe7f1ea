package com.shizhefei.task.tasks;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.Code;
import com.shizhefei.task.ICallback;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.ISuperTask;
import com.shizhefei.task.ITask;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.function.Func2;

/** Stand-in for TaskHelper's Tasks: makes the tasks that can be linked (see LinkTask). */
public class Tasks {

    /** A task that runs the given one: an ITask on a worker thread, an IAsyncTask as it starts itself. */
    public static <DATA> LinkTask<DATA> create(final ISuperTask<DATA> task) {
        return new LinkTask<DATA>() {
            @Override
            public RequestHandle execute(final ResponseSender<DATA> sender) throws Exception {
                if (task instanceof IAsyncTask) {
                    return ((IAsyncTask<DATA>) task).execute(sender);
                }
                return TaskHelper.createExecutor((ITask<DATA>) task, new ICallback<DATA>() {
                    @Override
                    public void onPreExecute(Object t) {
                    }

                    @Override
                    public void onProgress(Object t, int percent, long current, long total, Object extraData) {
                        sender.sendProgress(current, total, extraData);
                    }

                    @Override
                    public void onPostExecute(Object t, Code code, Exception exception, DATA data) {
                        if (code == Code.SUCCESS) {
                            sender.sendData(data);
                        } else if (code == Code.EXCEPTION) {
                            sender.sendError(exception);
                        }
                    }
                }).execute();
            }
        };
    }

    /** The same as create: each ITask runs on a worker thread. */
    public static <DATA> LinkTask<DATA> async(ISuperTask<DATA> task) {
        return create(task);
    }

    /** Runs the second task after the first, answering with its data. */
    public static <A, R> LinkTask<R> concatWith(IAsyncTask<A> first, IAsyncTask<R> second) {
        return create(first).concatWith(second);
    }

    /** Runs the task that the function makes from the first task's data. */
    public static <A, R> LinkTask<R> concatMap(IAsyncTask<A> first, Func1<A, ? extends IAsyncTask<R>> func) {
        return create(first).concatMap(func);
    }

    /** A task that answers with the given data. */
    public static <DATA> LinkTask<DATA> just(final DATA data) {
        return new LinkTask<DATA>() {
            @Override
            public RequestHandle execute(ResponseSender<DATA> sender) {
                sender.sendData(data);
                return new LinkTask.Chain();
            }
        };
    }

    /** Runs both tasks together and answers with the function of their two results. */
    public static <A, B, R> LinkTask<R> combine(final IAsyncTask<A> first, final IAsyncTask<B> second,
                                                final Func2<A, B, R> func) {
        return new LinkTask<R>() {
            @Override
            public RequestHandle execute(final ResponseSender<R> sender) throws Exception {
                final Object[] results = new Object[2];
                final boolean[] got = new boolean[2];
                final boolean[] failed = new boolean[1];
                final LinkTask.Chain firstHandle = new LinkTask.Chain();
                final LinkTask.Chain secondHandle = new LinkTask.Chain();
                class Part<T> extends LinkTask.Forward<T, R> {
                    private final int index;

                    Part(int index) {
                        super(sender);
                        this.index = index;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void sendData(T data) {
                        R result;
                        synchronized (results) {
                            if (failed[0]) {
                                return;
                            }
                            results[index] = data;
                            got[index] = true;
                            if (!got[0] || !got[1]) {
                                return;
                            }
                        }
                        try {
                            result = func.call((A) results[0], (B) results[1]);
                        } catch (Exception e) {
                            sender.sendError(e);
                            return;
                        }
                        sender.sendData(result);
                    }

                    @Override
                    public void sendError(Exception exception) {
                        synchronized (results) {
                            if (failed[0]) {
                                return;
                            }
                            failed[0] = true;
                        }
                        super.sendError(exception);
                    }
                }
                firstHandle.current = first.execute(new Part<A>(0));
                secondHandle.current = second.execute(new Part<B>(1));
                return new RequestHandle() {
                    @Override
                    public void cancle() {
                        firstHandle.cancle();
                        secondHandle.cancle();
                    }
                };
            }
        };
    }
}
