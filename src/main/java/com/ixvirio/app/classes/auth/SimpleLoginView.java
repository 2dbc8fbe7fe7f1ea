package com.ixvirio.app.classes.auth;

/**
 * The sign-in step of a partner authorization: what its host hears back from the sign-in.
 */
public class SimpleLoginView {

    /** Told how the sign-in ended. */
    public interface LoginActionListener {
        void loginSuccess();

        void loginSuccessWithShareSdk();

        void loginCancel();
    }
}
