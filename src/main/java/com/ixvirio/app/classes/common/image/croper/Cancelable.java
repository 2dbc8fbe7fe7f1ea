package com.ixvirio.app.classes.common.image.croper;

import java.util.concurrent.ExecutionException;

/**
 * A handle on a task that may be canceled: get reports cancellation as an ExecutionException,
 * while await returns quietly on either completion or cancellation.
 */
public interface Cancelable<T> {

  /**
   * Waits for the task to complete and returns the result or throws an
   * {@link ExecutionException} if it completed abnormally or was canceled
   * through {@link #requestCancel()}.
   */
    T get() throws InterruptedException, ExecutionException;

  /**
   * Wait for the task to complete or get canceled.
   */
    void await() throws InterruptedException;

  /**
   * Requests cancellation of the underlying task.
   *
   * <p>
   * The implementation of this method does not guarantee cancellation. The
   * task will be canceled only if it hasn't already started running, or if the
   * task will check if it has been canceled.
   *
   * @return <code>false</code> if the task has already completed or requested
   *         for cancellation
   */
    boolean requestCancel();
}
