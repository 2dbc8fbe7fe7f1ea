package com.ixvirio.app.classes.phone;

/**
 * What a client binding the free call's service gets.
 */
class PhoneBinder extends IPhoneCallService.Stub {
    private final PhoneCallService service;

    PhoneBinder(PhoneCallService service) {
        this.service = service;
    }
}
