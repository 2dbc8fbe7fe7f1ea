package com.ixvirio.app.feature.mobilepay.view.activity;

import android.os.Handler;

import com.ixvirio.app.data.store.LocalStore;
import com.ixvirio.app.feature.mobilepay.presenter.RechargePresenter;

/**
 * Fills the top-up screen's presenter, handler and the user's flags.
 */
public final class RechargeOptionsActivity_MembersInjector {
    private RechargeOptionsActivity_MembersInjector() {
    }

    public static void injectPresenter(RechargeOptionsActivity instance, RechargePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHandler(RechargeOptionsActivity instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectPreferences(RechargeOptionsActivity instance, LocalStore preferences) {
        instance.preferences = preferences;
    }
}
