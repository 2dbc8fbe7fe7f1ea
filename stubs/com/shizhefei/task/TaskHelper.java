package com.shizhefei.task;

import android.os.Handler;
import android.os.Looper;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for TaskHelper (the library is not served by any registry): runs tasks and reports each
 * one's start, progress and outcome to its callback on the main thread. An IAsyncTask starts on the
 * calling thread and answers when it likes; an ITask runs on a worker thread. A task answers once:
 * later answers, and all answers after cancel or destroy, are dropped; cancelling reports CANCEL.
 */
public class TaskHelper<BIZ> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final List<TaskExecutor<?>> running = new ArrayList<>();

    public <DATA> RequestHandle execute(ISuperTask<DATA> task, ICallback<DATA> callback) {
        final TaskExecutor<DATA>[] holder = new TaskExecutor[1];
        ICallback<DATA> tracked = new ICallback<DATA>() {
            @Override
            public void onPreExecute(Object t) {
                callback.onPreExecute(t);
            }

            @Override
            public void onProgress(Object t, int percent, long current, long total, Object extraData) {
                callback.onProgress(t, percent, current, total, extraData);
            }

            @Override
            public void onPostExecute(Object t, Code code, Exception exception, DATA data) {
                synchronized (running) {
                    running.remove(holder[0]);
                }
                callback.onPostExecute(t, code, exception, data);
            }
        };
        TaskExecutor<DATA> executor = create(task, tracked);
        holder[0] = executor;
        synchronized (running) {
            running.add(executor);
        }
        executor.execute();
        return executor;
    }

    /** Cancels every task still running; their callbacks hear nothing more. */
    public void destroy() {
        List<TaskExecutor<?>> all;
        synchronized (running) {
            all = new ArrayList<>(running);
            running.clear();
        }
        for (TaskExecutor<?> executor : all) {
            ((Executor<?>) executor).stop(false);
        }
    }

    public static <DATA> TaskExecutor<DATA> createExecutor(IAsyncTask<DATA> task, ICallback<DATA> callback) {
        return new Executor<>(task, callback);
    }

    public static <DATA> TaskExecutor<DATA> createExecutor(ITask<DATA> task, ICallback<DATA> callback) {
        return new Executor<>(task, callback);
    }

    private static <DATA> TaskExecutor<DATA> create(ISuperTask<DATA> task, ICallback<DATA> callback) {
        return new Executor<>(task, callback);
    }

    private static final class Executor<DATA> implements TaskExecutor<DATA>, ResponseSender<DATA> {
        private final ISuperTask<DATA> task;
        private final ICallback<DATA> callback;
        private volatile boolean done;
        private RequestHandle handle;
        private Future<?> future;

        Executor(ISuperTask<DATA> task, ICallback<DATA> callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public RequestHandle execute() {
            main(() -> callback.onPreExecute(task));
            if (task instanceof ITask) {
                final ITask<DATA> blocking = (ITask<DATA>) task;
                future = WORKERS.submit(() -> {
                    try {
                        sendData(blocking.execute(this));
                    } catch (Exception e) {
                        sendError(e);
                    }
                });
            } else {
                try {
                    handle = ((IAsyncTask<DATA>) task).execute(this);
                } catch (Exception e) {
                    sendError(e);
                }
            }
            return this;
        }

        @Override
        public void sendData(DATA data) {
            finish(Code.SUCCESS, null, data);
        }

        @Override
        public void sendError(Exception exception) {
            finish(Code.EXCEPTION, exception, null);
        }

        @Override
        public void sendProgress(long current, long total, Object extraData) {
            if (!done) {
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                main(() -> {
                    if (!done) {
                        callback.onProgress(task, percent, current, total, extraData);
                    }
                });
            }
        }

        @Override
        public void cancle() {
            stop(true);
        }

        void stop(boolean report) {
            if (done) {
                return;
            }
            done = true;
            if (handle != null) {
                handle.cancle();
            }
            if (task instanceof ITask) {
                ((ITask<DATA>) task).cancel();
            }
            if (future != null) {
                future.cancel(true);
            }
            if (report) {
                main(() -> callback.onPostExecute(task, Code.CANCEL, null, null));
            }
        }

        private synchronized void finish(Code code, Exception exception, DATA data) {
            if (done) {
                return;
            }
            done = true;
            main(() -> callback.onPostExecute(task, code, exception, data));
        }

        private static void main(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                MAIN.post(runnable);
            }
        }
    }
}
