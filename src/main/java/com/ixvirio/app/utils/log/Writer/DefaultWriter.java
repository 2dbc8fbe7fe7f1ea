/*
 * Another Writer implementation; its write takes a level and a message and returns.
 */
package com.ixvirio.app.utils.log.Writer;

public class DefaultWriter implements Writer {

    @Override
    public void write(int level, String msg) {
        // not impl
    }

}
