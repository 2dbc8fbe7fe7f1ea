/*
 * Dispatches ShareImg to each handler in the inherited registers map by posting a Runnable through
 * Util.post with isPostMainThread. The isRegister() check inside the Runnable runs at execution
 * time, so a handler removed after posting is not called; with registers null nothing is
 * dispatched.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterShareImgEventProxy  extends EventProxy<FlutterShareImgEvent>
        implements FlutterShareImgEvent {

    @Override
    public void ShareImg(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterShareImgEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().ShareImg(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }
}
