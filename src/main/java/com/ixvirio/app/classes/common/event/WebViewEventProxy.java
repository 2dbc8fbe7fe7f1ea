/*
 * Fans showTopRightBtn out to every registered WebViewEvent listener. Each call is wrapped in a
 * Runnable and passed to Util.post together with the proxy's isPostMainThread flag.
 */
package com.ixvirio.app.classes.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class WebViewEventProxy extends EventProxy<WebViewEvent> implements WebViewEvent {

    @Override
    public void showTopRightBtn(String btnText, String clickUrl) {
        // With no registers map, nothing is delivered.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs, so a listener that unregisters after
                        // posting but before delivery is skipped.
                        if (register.isRegister()) {
                            ((WebViewEvent) register.getEvent()).showTopRightBtn(btnText, clickUrl);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }


}
