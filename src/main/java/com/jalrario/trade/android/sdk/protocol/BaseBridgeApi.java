package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.utils.log.LogUtil;

public abstract class BaseBridgeApi {

    protected final String mUri;
    protected final Activity mActivity;
    protected final View mActionView;
    protected final ViewGroup mRootView;

    protected String mAction;
    protected String mParams;
    protected String mCallback;
    protected String mFlag;

    protected BaseBridgeApi(Activity activity, View actionView, String uri) {
        LogUtil.d("uri :{}", uri);
        mActivity = activity;
        mActionView = actionView;
        mUri = uri;
        // The activity is dereferenced here, so construction requires a non-null activity.
        View content = activity.findViewById(android.R.id.content);
        View root = null;
        if (null != content) {
            root = content.getRootView();
        }
        // mRootView stays null when there is no content view or when its root is not a ViewGroup.
        if (root != null && root instanceof ViewGroup) {
            mRootView = (ViewGroup) root;
        } else {
            mRootView = null;
        }
        // uri must be non-null because startsWith is called on it.
        if (uri.startsWith("jalrario://")) {
            try {
                // A parse failure is logged and swallowed, leaving action, params, callback and
                // flag null.
                parse(Uri.parse(uri));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("uri parse error msg:{}", e.getMessage());
            }

        }
        LogUtil.d("mRootView :{}", mRootView);
        LogUtil.d("mActionView :{}", mActionView);
    }

    private void parse(Uri uri) {
        mAction = uri.getHost();
        mParams = uri.getQueryParameter("params");
        mCallback = uri.getQueryParameter("callback");
        mFlag = uri.getQueryParameter("flag");
        LogUtil.d("parseUrl action = {} callback = {} flag = {} params = {}", mAction, mCallback, mFlag, mParams);
    }

    /**
     * Each subclass performs its work here; JsBridgeApiCenter passes the returned string on to the
     * caller.
     */
    public abstract String action();


}
