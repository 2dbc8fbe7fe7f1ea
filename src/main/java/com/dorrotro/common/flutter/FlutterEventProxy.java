/*
 * Forwards datePicker to every handler in the inherited registers map, posting one Runnable per
 * handler through Util.post with isPostMainThread. Each Runnable checks isRegister() again when it
 * runs, skipping handlers unregistered in the meantime; a null registers map dispatches nothing.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterEventProxy extends EventProxy<FlutterEvent>
        implements FlutterEvent {

    @Override
    public void datePicker(final MethodCall call, final MethodChannel.Result result) {
        if (registers != null) {
            for (final Register<FlutterEvent> register : registers.values()) {
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().datePicker(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, run);
            }
        }
    }
}
