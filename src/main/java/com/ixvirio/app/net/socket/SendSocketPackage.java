package com.ixvirio.app.net.socket;

import com.ixvirio.app.net.SocketResponse;

/**
 * A send request of a chat message over the socket (see {@link SocketPackage}).
 */
public class SendSocketPackage extends SocketPackage {

    public SendSocketPackage(SocketResponse response) {
        super(response);
    }
}
