/*
 * Bridge action that downloads the file at the params' resource_url into the shared Downloads
 * directory as a background task. action() returns at once: an error string when the input is
 * rejected, otherwise an empty string. The final result arrives later from the task callback. It
 * is either loaded into a WebView as a javascript: call or resolved on a Promise stored as a tag
 * on a React root view. The file is named after the URL's last path segment and must resolve
 * inside Downloads.
 */
package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.model.exception.NetworkException;
import com.jalrario.trade.android.sdk.model.task.DownloadFileTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadApi extends BaseBridgeApi {

    public DownloadApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }


    @Override
    public String action() {
        return download(mParams, mCallback, mFlag);
    }

    private String download(String param, final String callback, final String flag) {
        String result = "";
        // An empty params string and a missing view both get the same "params is null" error.
        if (TextUtils.isEmpty(param) || null == mActionView) {
            result = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson("params is null"));
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            final String url = jsonObject.optString("resource_url");
            LogUtil.d("DownloadApi download resourceUrl = {}", url);
            String fileName = url.substring(url.lastIndexOf('/') + 1);

            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            final String saveFilePath = downloadDir + "/" + fileName;
            LogUtil.d("DownloadApi download saveFile = {}", saveFilePath);
            File saveFile = new File(saveFilePath);
            // A name such as ".." would resolve to the parent of Downloads. The canonical-path
            // check rejects it before any file is created.
            if (!isInsideDirectory(downloadDir, saveFile)) {
                result = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson("download failed"));
                return result;
            }
            if (!saveFile.exists()) {
                // An existing file of the same name is reused. An IOException from createNewFile
                // lands in the catch below as "download failed".
                saveFile.createNewFile();
            }
            DownloadFileTask task = new DownloadFileTask(url, saveFile);
            // This callback runs after the task ends. It uses the captured callback, flag and
            // saveFilePath, which is why those are final.
            new TaskHelper<Void>().execute(task, new SimpleCallback<Void>() {
                @Override
                public void onPostExecute(Object task, Code code, Exception e, Void aVoid) {
                    String asyncResult = "";
                    // Only SUCCESS and EXCEPTION build a reply. Any other code leaves asyncResult
                    // empty, and nothing is delivered.
                    switch (code) {
                        case SUCCESS:
                            JSONObject resultJson = new JSONObject();
                            try {
                                // The success payload is {"save_path": path}, which getSuccessJson
                                // nests under "data".
                                resultJson.put("save_path", saveFilePath);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            asyncResult = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getSuccessJson(resultJson));
                            break;
                        case EXCEPTION:
                            // A NetworkException passes its HTTP code and message to the page. Any
                            // other exception gets code 0 and the fixed "download failed" message.
                            if (e instanceof NetworkException) {
                                NetworkException exception = ((NetworkException) e);
                                int errorCode = exception.getHttpCode();
                                String msg = exception.getMessage();
                                asyncResult = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson(errorCode, msg));
                            } else {
                                asyncResult = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson("download failed"));
                            }
                            break;
                    }
                    if (!TextUtils.isEmpty(asyncResult)) {
                        if (mActionView instanceof WebView) {
                            WebView webView = ((WebView) mActionView);
                            if (!(webView instanceof View)) {
                                webView.loadUrl(asyncResult);
                            } else {
                                VdsAgent.loadUrl((View) webView, asyncResult);
                            }

                        } else if (mActionView instanceof ReactRootView) {
                            // React callers receive the result only if a Promise was stored on the
                            // root view under jutrade_action_tag_id; without it the result is
                            // dropped.
                            final Object tag = mActionView.getTag(R.id.jutrade_action_tag_id);
                            if (null != tag && tag instanceof Promise) {
                                Promise promise = (Promise) tag;
                                promise.resolve(asyncResult);
                            }
                        }
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            result = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson("String cannot be converted to JSONObject,String : " + param));
        } catch (IOException e) {
            e.printStackTrace();
            result = JsBridgeUtils.createCallbackData(callback, flag, JsBridgeUtils.getErrorJson("download failed"));
        }

        // Empty once the task has started, so the caller sends nothing now and waits for the
        // asynchronous reply.
        return result;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The separator is appended before matching. With base /sdcard/Download,
        // /sdcard/Download/a.pdf passes, while /sdcard/Download itself and /sdcard/Downloadx/a.pdf
        // both fail.
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

}
