package com.ixvirio.app.net.socket;

import com.ixvirio.app.net.SocketResponse;

/**
 * A recall request of a chat message over the socket (see {@link SocketPackage}).
 */
public class RecallSocketPackage extends SocketPackage {

    public RecallSocketPackage(SocketResponse response) {
        super(response);
    }
}
