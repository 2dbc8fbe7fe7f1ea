/*
 * Turns a tapped push notification into a call on the shared message resolver. onCreate shows an
 * empty transparent view, reads the Intent's data URI, and keeps the "content" query parameter
 * only from a matching URI, converted by PushUriUtils.getJumpUri. It then passes the result to
 * PushSdkManager's resolver and finishes in the same onCreate call, so the activity never stays
 * open.
 */
package com.ixvirio.sdk.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.utils.extras.PushUriUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushSdkManager;

public class EMNotifyParseActivity extends Activity {
    final private String HOST = "com.ixvirio.app.push";
    final private String SCHEME = "pushscheme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen view with a transparent background keeps the brief start of this activity
        // from showing anything on screen.
        View view = new View(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundResource(android.R.color.transparent);
        view.setLayoutParams(lp);
        setContentView(view);
        parseIntent(getIntent());
        // finish() runs only after parseIntent returns, so the resolver's parse call gets this
        // activity as a live context.
        finish();
    }

    /**
     * 处理推送通知的点击数据
     *
     * @param intent 如果 Intent 为 null, 数据为空，或 scheme/host 不匹配，则以空内容交给解析器
     */
    private void parseIntent(Intent intent) {
        // Stays empty unless the data has scheme "pushscheme" and host "com.ixvirio.app.push".
        // The resolver is always called, even with "".
        String content = "";
        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            String data = intent.getDataString();
            LogUtil.i("data = {}", data);
            try {
                Uri uri = Uri.parse(data);
                LogUtil.i("content = {}", content);
                LogUtil.i("Scheme = {}", uri.getScheme());
                LogUtil.i("host = {} =", uri.getHost());
                LogUtil.i("host = {} =", HOST);
                LogUtil.i("path = {}", uri.getPath());
                LogUtil.i("Authority = {}", uri.getAuthority());
                LogUtil.i("query = {}", uri.getQuery());
                LogUtil.i("encoded query = {}", uri.getEncodedQuery());
                LogUtil.d("SCHEME.equals(uri.getScheme()) = {}", SCHEME.equals(uri.getScheme()));
                LogUtil.d("HOST.equals(uri.getHost()) = {}", HOST.equals(uri.getHost()));
                if (SCHEME.equals(uri.getScheme()) && HOST.equals(uri.getHost())) {
                    // getQueryParameter decodes the value and returns null when the parameter is
                    // absent; the check below turns null back into "".
                    content = uri.getQueryParameter("content");
                    LogUtil.d("content = {}", content);
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    } else {
                        // If getJumpUri throws, this assignment is skipped and content keeps the
                        // raw parameter value set above.
                        content = PushUriUtils.getJumpUri(content);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("Exception = {}", e.getMessage());
            }
        }
        LogUtil.d("content = {}", content);
        // "EMPush" is passed as the from argument to tell the resolver which channel delivered the
        // content.
        PushSdkManager.getInstance().getResolver().parse(this, content, "EMPush");
    }
}
