package com.ixvirio.app.classes.common.eventManager;

import android.os.Bundle;

/**
 * An event of {@link EventManager}: a bundle of data.
 */
public class MessageEvent {

    private Bundle data;

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }
}
