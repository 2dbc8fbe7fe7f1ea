/*
 * Fans each FlutterEnaiGardenEvent call out to every handler held in the inherited registers map,
 * so channel code can call one object instead of locating handlers itself. All eight methods take
 * the same steps. When registers is null they do nothing. Otherwise they wrap the call in one
 * Runnable per handler and hand it to Util.post with the inherited isPostMainThread flag. The
 * Runnable checks isRegister() again when it runs, so a handler unregistered after posting but
 * before running is skipped. The same MethodCall and Result objects reach every handler.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Implementing the same interface it parameterises EventProxy with lets the proxy stand wherever a
 * FlutterEnaiGardenEvent is expected; a method added to the interface needs a matching dispatch
 * method here in the same shape.
 */
public class FlutterEnaiGardenEventProxy  extends EventProxy<FlutterEnaiGardenEvent>
        implements FlutterEnaiGardenEvent {

    @Override
    public void flutterGardenSign(final MethodCall call, final MethodChannel.Result result) {
        // With registers null nothing is dispatched and nothing here replies to result.
        if (registers != null) {
            // Each registered handler gets its own Runnable; call and result are final so the
            // anonymous class can capture them.
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs rather than when it is posted, because
                        // the post may be deferred and the handler can be unregistered in between.
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenSign(call,result);
                        }
                    }
                };
                // Scheduling of the handler call is left to Util.post, which receives both the
                // target handler and isPostMainThread.
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterGardenUploadImage(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenUploadImage(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterGardenDownloadImage(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenDownloadImage(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    /**
     * Same dispatch shape as flutterGardenSign; the statistics call is forwarded unchanged, with
     * no arguments read from call here.
     */
    @Override
    public void flutterGardenUmeng(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenUmeng(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    /**
     * The ad methods from here down forward call and result untouched; any argument parsing and
     * the reply happen in the handlers.
     */
    @Override
    public void flutterGardenQueryAd(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenQueryAd(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterGardenGetAdParams(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenGetAdParams(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterGardenShowAd(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenShowAd(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }

    @Override
    public void flutterGardenClickAd(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEnaiGardenEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().flutterGardenClickAd(call,result);
                        }
                    }
                };
                // As in every method, handlers are posted in the iteration order of
                // registers.values(), which depends on the map type EventProxy uses.
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }
}
