package com.ixvirio.app.utils.log;

import com.ixvirio.app.Ixvirio;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines, each after its time, to the log file in the app's files folder, one line
 * at a time off the caller's thread.
 */
public final class LogFileWriter {

    private static final LogFileWriter INSTANCE = new LogFileWriter();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private LogFileWriter() {
    }

    public static LogFileWriter getInstance() {
        return INSTANCE;
    }

    /**
     * force: written even when the log file is not marked available.
     */
    public void write(final String line, boolean force) {
        if (!force && !LogConfig.fileLogAvailable) {
            return;
        }
        final String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + line + "\n";
        mExecutor.execute(() -> {
            File dir = new File(Ixvirio.getAppContext().getFilesDir(), "log");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (Writer writer = new FileWriter(new File(dir, "app.log"), true)) {
                writer.write(stamped);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
