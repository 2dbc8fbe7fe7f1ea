package com.shizhefei.task.tasks;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;

/**
 * Stand-in for TaskHelper's LinkTask: a task that can be followed by another step. A step runs
 * when the task before it answers with data; an error ends the chain.
 */
public abstract class LinkTask<DATA> implements IAsyncTask<DATA> {

    /** Turns the data into other data. */
    public <R> LinkTask<R> map(final Func1<DATA, R> func) {
        final LinkTask<DATA> source = this;
        return new LinkTask<R>() {
            @Override
            public RequestHandle execute(final ResponseSender<R> sender) throws Exception {
                return source.execute(new Forward<DATA, R>(sender) {
                    @Override
                    public void sendData(DATA data) {
                        try {
                            sender.sendData(func.call(data));
                        } catch (Exception e) {
                            sender.sendError(e);
                        }
                    }
                });
            }
        };
    }

    /** Runs the task that the function makes from the data. */
    public <R> LinkTask<R> concatMap(final Func1<DATA, ? extends IAsyncTask<R>> func) {
        final LinkTask<DATA> source = this;
        return new LinkTask<R>() {
            @Override
            public RequestHandle execute(final ResponseSender<R> sender) throws Exception {
                final Chain chain = new Chain();
                chain.current = source.execute(new Forward<DATA, R>(sender) {
                    @Override
                    public void sendData(DATA data) {
                        try {
                            chain.current = func.call(data).execute(sender);
                        } catch (Exception e) {
                            sender.sendError(e);
                        }
                    }
                });
                return chain;
            }
        };
    }

    /** Runs the given task after this one, answering with its data. */
    public <R> LinkTask<R> concatWith(final IAsyncTask<R> next) {
        return concatMap(new Func1<DATA, IAsyncTask<R>>() {
            @Override
            public IAsyncTask<R> call(DATA data) {
                return next;
            }
        });
    }

    /** The handle of whichever step of a chain is running. */
    static final class Chain implements RequestHandle {
        volatile RequestHandle current;

        @Override
        public void cancle() {
            RequestHandle handle = current;
            if (handle != null) {
                handle.cancle();
            }
        }
    }

    /** Passes errors and progress of one step on to the sender of the next. */
    abstract static class Forward<T, R> implements ResponseSender<T> {
        private final ResponseSender<R> sender;

        Forward(ResponseSender<R> sender) {
            this.sender = sender;
        }

        @Override
        public void sendError(Exception exception) {
            sender.sendError(exception);
        }

        @Override
        public void sendProgress(long current, long total, Object extraData) {
            sender.sendProgress(current, total, extraData);
        }
    }
}
