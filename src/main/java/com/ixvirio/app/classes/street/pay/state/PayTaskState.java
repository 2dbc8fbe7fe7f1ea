package com.ixvirio.app.classes.street.pay.state;

/**
 * One step of paying for street orders, run by {@link PayTask}.
 */
public interface PayTaskState {

    void handle(PayTaskOnStateListener listener);
}
