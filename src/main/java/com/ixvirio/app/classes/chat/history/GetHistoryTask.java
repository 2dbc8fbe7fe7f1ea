/*
 * Fetches chat history off the UI thread and reports the result to a callback. doInBackground
 * builds a MsgHttpHelper with an HttpResponse handler, then asks it for history at the stored
 * timestamp and direction. The handler does nothing if the activity is null or finishing.
 * Otherwise it dismisses the loading dialog and either passes the raw JSON text to the callback or
 * handles the error. The isPreOrNext flag picks which error path runs.
 */
package com.ixvirio.app.classes.chat.history;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.dorrotro.common.tools.TipDialogTools;
import com.ixvirio.app.R;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.message.MsgHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取聊天历史记录的异步任务类
 */
public class GetHistoryTask extends AsyncTask {

    public static final String DATAACTION = "com.ixvirio.history.edit.dataAction";

    private long mTimestamp;
    private String mDirection;
    private Activity activity;
    private Dialog loadingDialog;
    private GetHistoryTaskCallBack mCallback;
    private boolean isPreOrNext = false;//区分上月下月接口，上月下月错误码不一样


    public GetHistoryTask(Activity context, long mTimestamp, String mDirection,
                          Dialog loadingDialog, GetHistoryTaskCallBack callback, boolean isPreOrNext) {
        this.activity = context;
        this.mTimestamp = mTimestamp;
        this.mDirection = mDirection;
        this.loadingDialog = loadingDialog;
        this.mCallback = callback;
        this.isPreOrNext = isPreOrNext;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // doInBackground always returns null, so results reach the caller only through the
        // handler's onSuccess and onError, never through onPostExecute.
        new MsgHttpHelper(new HttpResponse(activity) {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // Once the screen is closed or closing, the callback and dialog are left alone, so
                // no UI is touched for a dead activity.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The callback receives the whole response serialized back to a string, not the
                // parsed object.
                mCallback.onSuccess(response.toString());
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            @Override
            public void onError(int errorCode) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                loadingDialog = null;

                // In month-navigation mode only a short tip is shown for 1500 ms; neither
                // mCallback.onFail nor the base class error handling runs.
                if (isPreOrNext) {//上月下月错误提示
                    TipDialogTools.showError(activity, R.string.error_code_pre_next, 1500L);
                } else {//其他错误提示
                    mCallback.onFail();
                    super.onError(errorCode);
                }
            }

        }).getHistory(mTimestamp, mDirection);
        return null;
    }
}
