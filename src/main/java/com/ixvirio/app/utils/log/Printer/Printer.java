package com.ixvirio.app.utils.log.Printer;

import com.ixvirio.app.utils.log.Writer.Writer;

/**
 * Prints and writes the log lines that reach the level of its {@link LoggerOptions}.
 */
public abstract class Printer {

    protected final LoggerOptions options;

    Printer(LoggerOptions loggerOptions) {
        this.options = loggerOptions;
    }

    /**
     * A printer to the platform's log when printing is on, else one that drops every line.
     */
    public static Printer create(LoggerOptions loggerOptions) {
        return loggerOptions.printEnable ? new AndroidPrinter(loggerOptions) : new DefaultPrinter(loggerOptions);
    }

    /**
     * Prints and writes one line, unless its priority is below the options' level.
     */
    public void log(int priority, String msg) {
        if (priority < options.priority) {
            return;
        }
        if (options.printEnable) {
            printf(priority, msg);
        }
        if (options.writeEnable) {
            write(priority, msg);
        }
    }

    protected abstract void printf(int priority, String msg);

    protected void write(int priority, String msg) {
        for (Writer writer : options.textWriterList) {
            writer.write(priority, msg);
        }
        options.databaseWriter.write(priority, msg);
    }
}
