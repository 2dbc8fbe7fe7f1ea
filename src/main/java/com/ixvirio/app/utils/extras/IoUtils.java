package com.ixvirio.app.utils.extras;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copying streams and closing them quietly.
 */
public class IoUtils {

    /**
     * Told how many bytes were copied of how many; false stops the copy.
     */
    public interface CopyListener {
        boolean onBytesCopied(int current, int total);
    }

    /**
     * Copies the input to the output; returns false when the listener stopped it.
     */
    public static boolean copyStream(InputStream in, OutputStream out, CopyListener listener) throws IOException {
        int total = in.available();
        int current = 0;
        byte[] buffer = new byte[32 * 1024];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
            current += read;
            if (listener != null && !listener.onBytesCopied(current, total)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
