/*
 * Downloads a URL into a temporary file for the job queue, trying each IP address resolved for the
 * host in turn. The original host is sent in the Host header. download makes sure the file exists
 * and calls downloadWithDns, which uses the first IP whose status is below 500 and not flagged by
 * NetUtils.server404Error. getLength checks free storage against the content length and streams
 * the body through copy into a RandomAccessFile wrapper that calls publishProgress after every
 * write. totalSize is set in getLength and read in copy, and the stall counters live on the job
 * across copy calls. Subclasses can override isRunning and publishProgress and report results with
 * sendResultBroadcast.
 */
package com.ixvirio.app.job;

import android.accounts.NetworkErrorException;
import android.content.Intent;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.download.error.NoMemoryException;
import com.ixvirio.app.net.dns.DnsUtils;
import com.ixvirio.app.net.lib.CustomerHttpClient;
import com.ixvirio.app.net.http.utils.NetUtils;
import com.ixvirio.app.utils.FileUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.extras.StorageUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseDownloadJob extends Job {
    /**
     * Window in milliseconds; copy counts one stall only when more than this much time has passed
     * since the last counted end-of-stream read.
     */
    protected final int LAST_LIMITED_TIME = 3 * 1000;
    /**
     * copy gives up once this many stalls have been counted without any data arriving in between.
     */
    protected final int LAST_LIMITED_RETRY_TIME = 10;
    protected final int expiredTime = 5;


    private final int timeout = 10000;

    private static File dirFile;
    protected String fileName;
    protected long totalSize = 0;
    /**
     * Each job gets its own file in the temp directory, named by the adjusted current time when
     * the job is constructed.
     */
    protected File file = null;

    /**
     * These counters live on the job rather than in copy, so they carry over between copy calls
     * and are reset only when bytes arrive.
     */
    private long lastReqTime = 0;
    private int lastLimitRetryTime = 0;

    static {
        dirFile = new File(FileUtils.TMP_BASE_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    protected BaseDownloadJob(Params params) {
        super(params);
        file = new File(FileUtils.TMP_BASE_PATH, String.valueOf(TimeUtils.getAdjustCurrentTime()));
    }

    @Override
    public void onAdded() {


    }

    @Override
    public void onRun() throws Throwable {


    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Returns the number of bytes written to the file. It is 0 when no IP gave a usable response
     * or the status was 404.
     */
    protected long download(String urlString) throws URISyntaxException, IOException, NoMemoryException,
            NetworkErrorException, JSONException {
        if (!file.exists()) {
            file.createNewFile();
        }
        long resultLength = 0;
        JSONObject resultJson = downloadWithDns(urlString);
        if (resultJson != null) {
            resultLength = resultJson.optLong("result_length");
        }
        return resultLength;
    }

    private JSONObject downloadWithDns(String requestUrl) throws URISyntaxException, NoMemoryException,
            NetworkErrorException, IOException, JSONException {
        URL url = new URL(requestUrl);
        String host = url.getHost();


        // An empty IP list skips the loop entirely, so the result holds status -1 and length 0.
        List<String> ips = DnsUtils.getIpsWithHost(host);
        long resultLength = 0;
        int statusCode = -1;
        // One HttpGet is reused for every IP; its URI and Host header are replaced on each pass.
        HttpClient httpClient = CustomerHttpClient.getHttpClient();
        HttpGet httpGet = new HttpGet(requestUrl);
        for (String ip : ips) {
            // Only the host part is swapped for the IP. Path and query stay as they are.
            String realUrl = new URL(url.getProtocol(), ip, url.getPort(), url.getFile()).toString();
            LogUtil.i(true, "downloadWithDns requestUrl:{} downloadWithDns real url:", requestUrl, realUrl);
            httpGet.setHeader("Host", host);
            httpGet.setURI(new URI(realUrl));
            HttpResponse httpResponse = httpClient.execute(httpGet);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            // A 5xx status, or any status that server404Error flags, moves on to the next IP.
            if (statusCode < 500 && !NetUtils.server404Error(statusCode)) {
                // 获取资源内容
                resultLength = getLength(httpResponse);
                // The first response that is neither 404 nor 5xx is used and the remaining IPs are not tried.
                break;
            } else {
                LogUtil.e(true, "host {} ip {} file not exists. Skipping download.", host, ip);
            }
        }

        // status_code holds the last status seen. If every IP failed, that is the last IP's error
        // status with length 0.
        JSONObject resultJson = new JSONObject();
        resultJson.put("status_code", statusCode);
        resultJson.put("result_length", resultLength);
        return resultJson;
    }

    private long getLength(HttpResponse httpResponse) throws IOException, NoMemoryException, NetworkErrorException {
        long resultLength = 0;
        HttpEntity httpEntity = httpResponse.getEntity();
        // getContentLength is negative when the length is unknown; that passes the storage check,
        // and copy then never stops on the size match.
        totalSize = httpEntity.getContentLength();
        // Reached only when server404Error did not flag a 404. It returns 0 and writes nothing to
        // the file.
        if (httpResponse.getStatusLine().getStatusCode() == 404) {
            // 404 错误
            LogUtil.e(true, "file not exists. Skipping download.");
        } else {

            // 检查手机可用内存空间是否足够
            long availableStorage = StorageUtils.getAvailableStorage();

            // -----------------SD卡空间不足-------------------
            if (totalSize > availableStorage) {
                LogUtil.e(true, "SD card no memory.");
                // Thrown before the body is opened, so no bytes are written.
                throw new NoMemoryException("SD card no memory.");
            }
            InputStream inputStream = httpEntity.getContent();
            RandomAccessFile fileOutputStream = new ProgressReportingRandomAccessFile(file, "rw");
            resultLength = copy(inputStream, fileOutputStream);
        }
        return resultLength;
    }

    /**
     * Returns -1 when either stream is null, otherwise the number of bytes written.
     */
    public long copy(InputStream is, RandomAccessFile os) throws IOException, NetworkErrorException {
        long count = -1;
        if (is != null && os != null) {
            byte[] bytes = new byte[8192];
            BufferedInputStream in = new BufferedInputStream(is, 8192);
            int n;
            count = 0;
            try {
                while (isRunning()) {
                    n = in.read(bytes, 0, 8192);
                    // An end-of-stream read does not end the loop right away. The first one counts
                    // a stall immediately because lastReqTime starts at 0. After that, a new stall
                    // is counted only after more than 3 seconds, so 10 stalls take roughly 27
                    // seconds of repeated reads.
                    if (n == -1) {
                        //超过3秒钟没有数据返回
                        if (System.currentTimeMillis() - lastReqTime > LAST_LIMITED_TIME) {
                            lastReqTime = System.currentTimeMillis();
                            lastLimitRetryTime++;
                        }
                        //没有数据返回，并且重试次数超过限制，结束读取
                        if (lastLimitRetryTime >= LAST_LIMITED_RETRY_TIME) {
                            break;
                        }


                    } else {
                        //读取到数据 重置异常值
                        lastReqTime = 0;
                        lastLimitRetryTime = 0;
                        os.write(bytes, 0, n);
                        count += n;
                        // This ends the copy as soon as the full content length is written. For
                        // example, a 10000-byte body read as 8192 then 1808 bytes stops after the
                        // second write without waiting for end-of-stream.
                        if (count == totalSize) {
                            break;
                        }
                    }
                }
            } finally {
                // All streams are closed whether the loop ended normally or threw.
                os.close();
                in.close();
                is.close();
                // In this class isRunning is always true, so the partial file is deleted only when
                // a subclass reports that it has stopped.
                if (!isRunning()) {
                    // 删除当前未完成下载的附加文件
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
        return count;
    }

    /**
     * The default keeps copy reading until a size match or the stall limit; subclasses return
     * false to stop it.
     */
    protected boolean isRunning() {

        return true;
    }

    /**
     * Compares lengths only. For example, an unknown total of -1 never matches any byte count.
     */
    protected boolean fileChecksum(long totalSize, long resultLength) {

        return resultLength == totalSize;
    }

    private final class ProgressReportingRandomAccessFile extends RandomAccessFile {
        private long progress = 0;

        public ProgressReportingRandomAccessFile(File file, String mode) throws FileNotFoundException {
            super(file, mode);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            // Reports the running total rather than the chunk size, e.g. 8192 and then 10000 for
            // the body above.
            publishProgress(progress += count);
        }

    }

    /**
     * No-op hook, called from the file wrapper after each write.
     */
    public void publishProgress(long progress) {
    }

    public void sendResultBroadcast(String action, String key_job_key, int job_key, String key_total, int totalSize) {

        Intent data = new Intent();
        data.setAction(action);
        data.putExtra(key_job_key, job_key);
        data.putExtra(key_total, totalSize);
        Ixvirio.getInstance().sendBroadcast(data);
    }

    /**
     * The sizes go in as long extras, so a receiver must read them as longs, unlike the int
     * overload above.
     */
    public void sendResultBroadcast(String action, String key_job_key, int job_key, String key_total,
                                    long totalSize, String key_result, long resultSize) {
        Intent data = new Intent();
        data.setAction(action);
        data.putExtra(key_job_key, job_key);
        data.putExtra(key_total, totalSize);
        data.putExtra(key_result, resultSize);
        Ixvirio.getInstance().sendBroadcast(data);
    }
}
