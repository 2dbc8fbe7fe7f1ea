package com.ixvirio.uploadservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import appserver.AppServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirio.uploadservice.receiver.UploadStatusDelegate;
import com.ixvirio.uploadservice.request.MultipartUploadRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A file is uploaded to the upload host (the server stand-in) and its answer reaches the delegate. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    @BeforeClass
    public static void start() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stop() {
        AppServer.stop();
    }

    @Test
    public void aFileGoesToTheUploadHost() throws Exception {
        File file = File.createTempFile("voice", ".amr");
        Files.write(file.toPath(), new byte[4096]);
        final ServerResponse[] answer = new ServerResponse[1];
        final UploadInfo[] done = new UploadInfo[1];
        final Throwable[] failure = new Throwable[1];
        new MultipartUploadRequest(RuntimeEnvironment.getApplication(), "up1", System.getProperty("app.server") + "/")
                .setUtf8Charset().setMaxRetries(1)
                .addParameter("token", "t")
                .addFileToUpload(file.getPath(), "file")
                .setDelegate(new UploadStatusDelegate() {
                    public void onStart(String uploadId) {
                    }

                    public void onProgress(Context context, UploadInfo uploadInfo) {
                    }

                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse response, Throwable e) {
                        failure[0] = e;
                    }

                    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse response) {
                        answer[0] = response;
                        done[0] = uploadInfo;
                    }

                    public void onCancelled(Context context, UploadInfo uploadInfo) {
                    }
                })
                .startUpload();
        for (int i = 0; i < 200 && answer[0] == null && failure[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(null, failure[0]);
        assertNotNull(answer[0]);
        JsonObject body = JsonParser.parseString(answer[0].getBodyAsString()).getAsJsonObject();
        assertTrue(body.has("key"));
        assertEquals(100, done[0].getProgressPercent());
        assertEquals(file.getPath(), done[0].getSuccessfullyUploadedFiles().get(0));
    }

    @Test(expected = FileNotFoundException.class)
    public void aMissingFileIsRefusedBeforeSending() throws Exception {
        new MultipartUploadRequest(RuntimeEnvironment.getApplication(), "up2", "http://127.0.0.1/")
                .addFileToUpload("/no/such/file", "file");
    }
}
