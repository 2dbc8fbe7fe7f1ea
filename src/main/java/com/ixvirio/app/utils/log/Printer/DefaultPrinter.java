/*
 * Both printf and write are overridden to do nothing, so every message is discarded.
 */
package com.ixvirio.app.utils.log.Printer;

/**
 * 不打印也不写入的空实现
 */
class DefaultPrinter extends Printer {

    DefaultPrinter(LoggerOptions loggerOptions) {
        super(loggerOptions);
    }

    @Override
    protected void printf(int priority, String msg) {

    }

    @Override
    protected void write(int priority, String msg) {

    }
}
