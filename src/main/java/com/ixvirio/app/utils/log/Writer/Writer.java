/*
 * Declares the single write(int level, String msg) method that writer classes implement.
 */
package com.ixvirio.app.utils.log.Writer;

public interface Writer {

    /**
     * 写日志
     */
    public void write(int level, String msg);

}
