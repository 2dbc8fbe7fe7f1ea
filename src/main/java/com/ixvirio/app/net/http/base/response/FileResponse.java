package com.ixvirio.app.net.http.base.response;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the body to a file named fileName in the folder dir and gives that file.
 */
public class FileResponse extends BaseResponse<File> {

    private final String mDir;
    private final String mFileName;

    public FileResponse(Context context, String dir, String fileName) {
        super(context);
        mDir = dir;
        mFileName = fileName;
    }

    @Override
    public File readBody(ResponseBody body) throws Exception {
        File dir = new File(mDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mFileName);
        long total = body.contentLength();
        long current = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (total > 0) {
                    downloadInProgress((float) current / total, current, total);
                }
            }
        }
        return file;
    }

    /**
     * How much of the file has arrived: the fraction (0 to 1), the bytes so far and the length.
     * Runs on the request's thread; only when the length is known.
     */
    public void downloadInProgress(float percent, long current, long total) {
    }
}
