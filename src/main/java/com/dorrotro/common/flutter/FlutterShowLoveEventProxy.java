/*
 * Relays each of the five FlutterShowLoveEvent calls to every handler in the inherited registers
 * map. Every method builds one Runnable per handler and passes it to Util.post together with the
 * handler and isPostMainThread, so the thread a handler runs on follows that flag rather than the
 * caller. Handlers are re-checked with isRegister() when the Runnable runs, and all of them
 * receive the same call and result objects.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterShowLoveEventProxy extends EventProxy<FlutterShowLoveEvent>
        implements FlutterShowLoveEvent {

    @Override
    public void flutterSign(final MethodCall call, final MethodChannel.Result result) {
        // Without a registers map the method returns at once and nothing here replies to result.
        if (registers != null) {
            for (final Register<FlutterShowLoveEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        // The registration state can change between posting and running, so it is
                        // read inside the Runnable.
                        if (register.isRegister()) {
                            register.getEvent().flutterSign(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterImagePick(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterShowLoveEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterImagePick(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    /**
     * The proxy keeps no state between calls, so any order between picking and uploading is up to
     * the Dart side and the handlers.
     */
    @Override
    public void flutterImageUpload(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterShowLoveEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterImageUpload(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    /**
     * The payment call is dispatched exactly like the others; nothing here reads the call's
     * arguments.
     */
    @Override
    public void flutterPay(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterShowLoveEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterPay(call,result);
                        }
                    }
                };
                // Replies to Dart come only from handlers through result; the proxy itself never
                // calls success, error or notImplemented.
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterDownloadImage(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterShowLoveEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterDownloadImage(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }
}
