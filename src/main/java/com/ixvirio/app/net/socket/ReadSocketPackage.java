package com.ixvirio.app.net.socket;

import com.ixvirio.app.net.SocketResponse;

/**
 * A read request of a chat message over the socket (see {@link SocketPackage}).
 */
public class ReadSocketPackage extends SocketPackage {

    public ReadSocketPackage(SocketResponse response) {
        super(response);
    }
}
