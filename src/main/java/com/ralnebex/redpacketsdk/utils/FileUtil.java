/*
 * Singleton that buffers error log records in a local file and decides when to send them. Each
 * record is appended as a serialized Java object to log.txt in the app cache directory, while
 * RPPreferenceManager keeps the item count and the file creation time. checkUpload triggers
 * uploadLog once the file holds 10 items or is at least 30 minutes old. uploadLog reads the
 * records back, converts them to JSON and sends them through a new LogPresenter, whose success
 * callback deletes the file and resets the counters. init must run before getInstance.
 */
package com.ralnebex.redpacketsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralnebex.redpacketsdk.bean.ErrorLogBean;
import com.ralnebex.redpacketsdk.presenter.impl.LogPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtil {

    private static volatile FileUtil instance;
    private Context context;

    private FileUtil(Context context) {
        this.context = context;
    }

    /**
     * Throws a RuntimeException until init has run, so init belongs early in app startup.
     */
    public synchronized static FileUtil getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * Only the first context is kept, and later calls do nothing.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new FileUtil(context);
        }
    }

    private static final String imagesPath = "photo" + File.separator + "images";

    /**
     * 判断SDCard是否存在
     *
     * @return
     */
    public boolean isExistSdCard() {
        boolean hasExist = false;
        hasExist = android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        return hasExist;
    }

    /**
     * Returns the app's cache directory, but only while external storage reports mounted, and
     * otherwise an empty string. Callers treat the empty string as "no storage".
     */
    public String getExternalPath() {
        if (isExistSdCard()) {
            return context.getCacheDir().toString();
        }
        return "";
    }


    public boolean writeObjectToFile(Object object) {
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        boolean succeed = false;
        if (!isExistSdCard() || TextUtils.isEmpty(getExternalPath())) {
            return succeed;
        }
        if (object == null) {
            return succeed;
        }
        File file = new File(getExternalPath(), "log.txt");
        try {
            // When appending, a fresh ObjectOutputStream writes its 4-byte stream header again.
            // Truncating the channel back by 4 bytes removes it, so the file stays one continuous
            // stream that a single ObjectInputStream in getFileToArray can read.
            if (file.exists()) {
                // 如果文件存在，则追加内容
                out = new FileOutputStream(file, true);
                oos = new ObjectOutputStream(out);
                // 去掉追加时重复写入的4字节流头
                long position = out.getChannel().position() - 4L;
                out.getChannel().truncate(position);
            } else {
                // 如果文件不存在，则新建文件
                file.createNewFile();
                // The creation time is stored only when the file is first made, and
                // getDifferenceTime measures the file's age from it.
                RPPreferenceManager.getInstance().setCreateFileTime(System.currentTimeMillis());
                out = new FileOutputStream(file);
                oos = new ObjectOutputStream(out);
            }
            oos.writeObject(object);
            oos.flush();
            //写入，统计item+1
            int fileLength = RPPreferenceManager.getInstance().getFileLength();
            RPPreferenceManager.getInstance().setFileLength(fileLength + 1);
            succeed = true;

        } catch (Exception e) {

        } finally {
            try {
                if (null != out) {
                    out.close();
                }

                if (null != oos) {
                    oos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return succeed;

    }

    /**
     * 检查文件
     */
    public boolean checkUpload(long currentTime) {
        boolean needCheck = false;
        // Upload starts when the file exists and either holds at least 10 items or is at least 30
        // minutes old. For example, 3 items in a file created 45 minutes ago gives 45 >= 30, so it
        // uploads.
        if (isExistFile() && (getFileItemCount() >= 10 || getDifferenceTime(currentTime) >= 30)) {
            needCheck = true;
            //满足条件，开始走流程
            uploadLog();
        }
        return needCheck;
    }

    public ArrayList<ErrorLogBean> getFileToArray() {
        ArrayList<ErrorLogBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(getExternalPath())) {
            return list;
        }
        File file = new File(getExternalPath(), "log.txt");
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        if (file.exists()) {
            try {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(fis);
                // One ObjectInputStream reads objects until no bytes remain, which relies on
                // writeObjectToFile having removed the repeated headers. An exception stops
                // reading and keeps the objects read so far.
                while (fis.available() > 0) {
                    ErrorLogBean object = (ErrorLogBean) ois.readObject();
                    list.add(object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ois != null) {
                        ois.close();
                    }

                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 获取文件写入的条目
     *
     * @return
     */
    public int getFileItemCount() {
        return RPPreferenceManager.getInstance().getFileLength();
    }

    /**
     * 获取首次创建时间与现在时间的差值
     *
     * @param currentTime
     * @return
     */
    public long getDifferenceTime(long currentTime) {
        long createFileTime = RPPreferenceManager.getInstance().getCreateFileTime();
        // Converts the millisecond difference to whole minutes by integer division, so 119999 ms
        // gives 1.
        return (currentTime - createFileTime) / (1000 * 60);
    }

    /**
     * 判断文件是否存在
     *
     * @return
     */
    public boolean isExistFile() {
        if (TextUtils.isEmpty(getExternalPath())) {
            return false;
        }
        return new File(getExternalPath(), "log.txt").exists();
    }

    /**
     * 删除文件
     */
    public void deleteFile() {
        // The counters are reset before deletion, so the next write recreates the file and stores
        // a new creation time.
        RPPreferenceManager.getInstance().setFileLength(0);
        RPPreferenceManager.getInstance().setCreateFileTime(0);
        File file = new File(getExternalPath(), "log.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    public ErrorLogBean createObject(String name, String url, String timestamp, String errorMsg, String requestId) {
        ErrorLogBean errorLogBean = new ErrorLogBean();
        errorLogBean.setName(name);
        errorLogBean.setUrl(url);
        errorLogBean.setTimestamp(timestamp);
        // An empty or null message is replaced with the fixed text "token expired or illegal".
        if (TextUtils.isEmpty(errorMsg)) {
            errorLogBean.setErrorMsg("token expired or illegal");
        } else {
            errorLogBean.setErrorMsg(errorMsg);
        }
        errorLogBean.setRequestId(requestId);
        return errorLogBean;
    }


    /**
     * Returns null if a put fails, and uploadLog skips those records. The request id is stored
     * under the key "request-id".
     */
    public JSONObject createJsonObject(ErrorLogBean errorLogBean) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("name", errorLogBean.getName());
            object.put("url", errorLogBean.getUrl());
            object.put("timestamp", errorLogBean.getTimestamp());
            object.put("errorMsg", errorLogBean.getErrorMsg());
            object.put("request-id", errorLogBean.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    /**
     * ArrayList.toString joins each JSONObject's text inside brackets with commas, so the upload
     * string is a JSON array such as [{...}, {...}]. An empty file produces no upload. The file is
     * not deleted here but in LogPresenter.onLogSuccess.
     */
    public void uploadLog() {
        ArrayList<ErrorLogBean> list = getFileToArray();
        if (list.size() == 0) {
            return;
        }
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = createJsonObject(list.get(i));
            if (jsonObject != null) {
                jsonObjects.add(jsonObject);
            }
        }
        LogPresenter presenter = new LogPresenter();
        presenter.uploadLog(jsonObjects.toString());
    }
}
