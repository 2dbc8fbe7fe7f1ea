/*
 * Delivers onCompletePhone to each registered RegisterInputPhoneEvent. Each call is posted through
 * Util.post, and a runnable calls its listener only if that listener is still registered when it
 * runs.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class RegisterInputPhoneEventProxy extends EventProxy<RegisterInputPhoneEvent> implements RegisterInputPhoneEvent{

	@Override
	public void onCompletePhone(final String phone, final String password) {
		for(final Register<RegisterInputPhoneEvent> register : registers.values()){
			Runnable runnable = new Runnable() {
				
				@Override
				public void run() {
					if(register.isRegister()){
						register.getEvent().onCompletePhone(phone, password);
					}
				}
			};
			Util.post(register.getEvent(), isPostMainThread, runnable);
		}
	}
	
	

}
