/*
 * Fans a sendIM call out to every registered FlutterCoupleListEvent receiver. Each call is posted
 * through Util.post on the thread that isPostMainThread selects. Registration is checked again
 * when the runnable runs, so a receiver that unregisters before delivery is skipped.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterCoupleListEventProxy extends EventProxy<FlutterCoupleListEvent> implements FlutterCoupleListEvent{

    @Override
    public void sendIM(MethodCall call, MethodChannel.Result result) {
        // A null registry means no receivers, so nothing is posted.
        if(registers!=null){
            for(Register<FlutterCoupleListEvent> register:registers.values()){
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if(register.isRegister()){
                            register.getEvent().sendIM(call,result);
                        }
                    }
                };
                Util.post(register.getEvent(),isPostMainThread,runnable);
            }
        }
    }
}
