package com.ixvirio.app.classes.phone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The free call's service as a bound client sees it.
 */
public interface IPhoneCallService extends IInterface {

    /**
     * The service's side of the binding.
     */
    abstract class Stub extends Binder implements IPhoneCallService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
