/*
 * Transparent trampoline activity that a notification opens. It shows an empty full-screen view,
 * reads the launching intent's data URI and takes its "content" query parameter. It passes that
 * value and the ROM name to the resolver held by PushSdkManager, then finishes in the same
 * onCreate call.
 */
package com.dorrotro.lib.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.utils.RomUtils;

/**
 * # Description:  中间页，收到通知跳转拉起的页面，解析通知内容
 */
public class NotifyParseActivity extends Activity {

    //系统名称
    private String romName;

    /**
     * The ROM name is looked up once, when the instance is built and before onCreate runs, and is
     * passed unchanged to the resolver.
     */
    public NotifyParseActivity() {
        //系统名称
        romName = RomUtils.getRom().getRomName();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty transparent view fills the window, so nothing visible appears while the intent
        // is parsed and the activity finishes.
        View view = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundResource(android.R.color.transparent);
        view.setLayoutParams(params);
        setContentView(view);

        //获取启动Activity的intent
        Intent intent = getIntent();
        LogUtil.d("XEA PUSH NotifyParseActivity intent = {}", intent);
        if (null != intent) {
            LogUtil.d("XEA PUSH NotifyParseActivity intent.getAction() = {}", intent.getAction());
            parseData(intent);
        }

        // finish() is reached whether or not the intent was null, so the activity never stays open
        // after onCreate returns.
        finish();
    }

    /**
     * 解析数据
     *
     * @param intent intent
     */
    private void parseData(Intent intent) {
        LogUtil.d("XEA PUSH intent.getDataString() {}", intent.getDataString());
        String content = "";
        // With no data string, content stays "" and the resolver is still called with that empty
        // value.
        if (!TextUtils.isEmpty(intent.getDataString())) {
            String data = intent.getDataString();
            LogUtil.i("data = {}", data);

            try {

                Uri uri = Uri.parse(data);
                String text = "";
                LogUtil.i("XEA PUSH content = {}", text);
                LogUtil.i("XEA PUSH Scheme = {}", uri.getScheme());
                LogUtil.i("XEA PUSH host = {} =", uri.getHost());
                LogUtil.i("XEA PUSH path = {}", uri.getPath());
                LogUtil.i("XEA PUSH Authority = {}", uri.getAuthority());
                LogUtil.i("XEA PUSH query = {}", uri.getQuery());
                LogUtil.i("XEA PUSH encoded query = {}", uri.getEncodedQuery());
                text = uri.getQueryParameter("content");

                LogUtil.d("XEA PUSH content = {}", text);
                if (!TextUtils.isEmpty(text)) {
                    content = text;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("XEA PUSH Exception = {}", e.getMessage());
            }
        }
        LogUtil.d("XEA PUSH content = {}", content);
        // Runs on every path through parseData, including after a parse exception, so the resolver
        // always receives a non-null string.
        PushSdkManager.getInstance().getResolver().parse(this, content, romName);
    }


}
