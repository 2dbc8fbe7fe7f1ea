package com.ixvirio.app.classes.common.event;

import android.os.Bundle;

/**
 * A share platform's answer, as the bundle it wrote (its transaction, error code and message).
 */
public class ShareResult {
    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
