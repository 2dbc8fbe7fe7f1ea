package com.jalrario.trade.android.sdk.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread and reports each one's result to its callback on the main thread:
 * an ITask's return value, or what an IAsyncTask sends through its ResponseSender.
 */
public class TaskHelper<DATA> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean debug;

    private final List<RequestHandle> handles = new ArrayList<>();

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public <D> RequestHandle execute(ISuperTask<D> task, ICallback<D> callback) {
        TaskExecutor<D> executor = task instanceof ITask ? createExecutor((ITask<D>) task, callback)
                : createExecutor((IAsyncTask<D>) task, callback);
        synchronized (handles) {
            handles.add(executor);
        }
        return executor.execute();
    }

    /** Cancels every task that this helper started; their callbacks get Code.CANCEL. */
    public void destroy() {
        synchronized (handles) {
            for (RequestHandle handle : handles) {
                handle.cancle();
            }
            handles.clear();
        }
    }

    public static <D> TaskExecutor<D> createExecutor(final ITask<D> task, final ICallback<D> callback) {
        return new Executor<D>(task, callback) {
            @Override
            void run() {
                try {
                    deliver(Code.SUCCESS, null, task.execute(this));
                } catch (Exception e) {
                    TaskLogUtil.e(e, "task {} failed", task);
                    deliver(Code.EXCEPTION, e, null);
                }
            }

            @Override
            public void cancle() {
                super.cancle();
                task.cancel();
            }
        };
    }

    public static <D> TaskExecutor<D> createExecutor(final IAsyncTask<D> task, final ICallback<D> callback) {
        return new Executor<D>(task, callback) {
            private RequestHandle inner;

            @Override
            void run() {
                try {
                    inner = task.execute(this);
                } catch (Exception e) {
                    TaskLogUtil.e(e, "task {} failed", task);
                    deliver(Code.EXCEPTION, e, null);
                }
            }

            @Override
            public void cancle() {
                super.cancle();
                if (inner != null) {
                    inner.cancle();
                }
            }
        };
    }

    /** One run of one task: it reports once, unless cancelled first. */
    private abstract static class Executor<D> implements TaskExecutor<D>, ResponseSender<D> {
        private final Object task;
        private final ICallback<D> callback;
        private boolean done;

        Executor(Object task, ICallback<D> callback) {
            this.task = task;
            this.callback = callback;
        }

        abstract void run();

        @Override
        public RequestHandle execute() {
            if (callback != null) {
                callback.onPreExecute(task);
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    Executor.this.run();
                }
            });
            return this;
        }

        @Override
        public void sendData(D response) {
            deliver(Code.SUCCESS, null, response);
        }

        @Override
        public void sendError(Exception exception) {
            deliver(Code.EXCEPTION, exception, null);
        }

        @Override
        public void cancle() {
            deliver(Code.CANCEL, null, null);
        }

        void deliver(final Code code, final Exception error, final D data) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
            }
            if (callback != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPostExecute(task, code, error, data);
                    }
                });
            }
        }
    }
}
