/*
 * Fans out application-wide callbacks, from process creation through page display, exit, update
 * and policy steps, to every listener registered with this proxy. Each callback follows one
 * pattern: read the registers map and isPostMainThread flag inherited from EventProxy, wrap a call
 * to the same method on each listener in a Runnable, and hand that Runnable to Util.post together
 * with the listener. Whether a listener is still registered is checked inside the Runnable, at the
 * moment it executes. The callbacks share no state besides the inherited map and flag, and nothing
 * here enforces an order between them.
 */
package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.common.base.BaseApplication;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * Because the proxy itself implements ApplicationEvent, a caller holding it can fire a callback
 * once and have it reach all registered listeners without knowing how many there are.
 */
public class ApplicationEventProxy extends EventProxy<ApplicationEvent> implements ApplicationEvent {

    /**
     * Delivers onMainProcessCreate to each registered listener, passing the same BaseApplication
     * reference to all of them; application is final so the anonymous Runnable below can capture
     * it.
     */
    @Override
    public void onMainProcessCreate(final BaseApplication application) {
        // With a null map the method returns without posting anything, and an empty map likewise
        // makes the loop run zero times.
        if (registers != null) {
            // Listeners are visited in whatever order registers.values() yields them, and each one
            // gets its own Runnable, so each listener's callback is posted separately.
            for (final Register register : registers.values()) {
                // The anonymous Runnable captures this iteration's register, so each Runnable
                // calls its own listener rather than a shared variable.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The registration check runs inside the Runnable rather than before
                        // posting, so a listener that unregisters after the post but before the
                        // Runnable executes is skipped; register is the raw Register type, so
                        // getEvent() is cast back to ApplicationEvent on the next line.
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onMainProcessCreate(application);
                        }
                    }
                };
                // Util.post receives the listener and the inherited isPostMainThread flag
                // alongside the Runnable; which thread runs the callback, and when, is decided
                // there rather than in this method.
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Uses the same posting path as onMainProcessCreate; any asynchrony comes only from Util.post
     * and the isPostMainThread flag, not from this method.
     */
    @Override
    public void onMainProcessAsyncCreate(final BaseApplication application) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onMainProcessAsyncCreate(application);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Repeats the pattern for the push process; a null or empty registers map makes it a no-op.
     */
    @Override
    public void onPushProcessCreate(final BaseApplication application) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onPushProcessCreate(application);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Each listener receives the identical application instance; nothing is copied per listener.
     */
    @Override
    public void onGameProcessCreate(final BaseApplication application) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onGameProcessCreate(application);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * The Runnable holds the activity reference until it runs, so the activity stays reachable at
     * least that long.
     */
    @Override
    public void onFirstPageCreate(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onFirstPageCreate(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Posts one Runnable per register, so with three registered listeners Util.post is called
     * three times for a single onLauncherShow call.
     */
    @Override
    public void onLauncherShow(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onLauncherShow(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Same per-listener dispatch, with the activity captured exactly as passed in.
     */
    @Override
    public void onHomePageShow(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onHomePageShow(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Takes no argument, so the Runnable captures only register; listeners that unregister before
     * their Runnable runs never see the exit callback.
     */
    @Override
    public void onExit() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onExit();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * env is captured when this method is called, so calling it with 1 and then 2 gives each
     * listener one Runnable carrying 1 and another carrying 2.
     */
    @Override
    public void onEnvironmentChange(final int env) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onEnvironmentChange(env);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * No arguments are forwarded; the listener decides what an update check involves.
     */
    @Override
    public void onApplicationUpdateCheck() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onApplicationUpdateCheck();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * As with the other no-argument callbacks, only the registration state at run time decides
     * whether the listener is invoked.
     */
    @Override
    public void onPreLoad() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onPreLoad();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onDataUpload() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onDataUpload();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Every listener is handed the same activity reference for the agreement check.
     */
    @Override
    public void onAgreementCheck(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onAgreementCheck(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void onVersionUpgradeCheck(final Activity activity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onVersionUpgradeCheck(activity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * requestCode is forwarded unchanged; this proxy neither checks nor interprets its value.
     */
    @Override
    public void onInstallApk(final int requestCode) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onInstallApk(requestCode);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Both arguments are captured together, so every listener receives the same activity and the
     * same GlobalNoticeEntity object, including when noticeEntity is null, since nothing here
     * checks it.
     */
    @Override
    public void onGlobalNoticeCheck(final Activity activity, final GlobalNoticeEntity noticeEntity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onGlobalNoticeCheck(activity, noticeEntity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Callbacks are void, so listeners cannot report anything back through the proxy.
     */
    @Override
    public void onAgreePolicyInit() {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((ApplicationEvent) register.getEvent()).onAgreePolicyInit();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }


}
