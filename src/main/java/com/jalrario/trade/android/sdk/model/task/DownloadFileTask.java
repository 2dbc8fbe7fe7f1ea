package com.jalrario.trade.android.sdk.model.task;

import com.jalrario.trade.android.sdk.http.connection.GetMethod;
import com.jalrario.trade.android.sdk.http.connection.HttpResponse;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.ProgressSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Downloads a URL into a file; a status that is not a success fails with NetworkException. */
public class DownloadFileTask implements ITask<Void> {

    private final String url;
    private final File saveFile;
    private final GetMethod method;

    public DownloadFileTask(String url, File saveFile) {
        this.url = url;
        this.saveFile = saveFile;
        this.method = new GetMethod(url);
    }

    @Override
    public Void execute(ProgressSender sender) throws Exception {
        HttpResponse response = method.executeSync();
        if (!response.isSuccessful()) {
            throw new NetworkException(response);
        }
        InputStream in = response.getResponseBody().byteStream();
        OutputStream out;
        try {
            out = new FileOutputStream(saveFile);
        } catch (Exception e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
        return null;
    }

    @Override
    public void cancel() {
        method.cancle();
    }

    @Override
    public String toString() {
        return "DownloadFileTask->{" + url + "}";
    }
}
