/*
 * Invisible activity that takes a link intent, pulls a target out of its "uri" query parameter and
 * passes it to the push SDK's resolver, then finishes at once.
 */
package com.dorrotro.common.manager;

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

public class OpenLinkManagerActivity extends Activity {
    /**
     * Read once when the activity is constructed and passed to the resolver with the link.
     */
    private String romName = RomUtils.getRom().getRomName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-size transparent view keeps the screen showing what lies behind during the
        // activity's brief life.
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundResource(android.R.color.transparent);
        view.setLayoutParams(layoutParams);
        setContentView(view);

        Intent intent = getIntent();
        LogUtil.d("OpenLinkManagerActivity intent = {}", intent);
        if (intent != null) {

            LogUtil.d("OpenLinkManagerActivity intent.getAction() = {}", intent.getAction());
            parseData(intent);
        }
        // Called whether or not an intent was present, so the activity never stays open.
        finish();
    }

    /**
     * The resolver is called every time, with an empty string when there is no data, when there is
     * no usable uri parameter, or when parsing throws.
     */
    private void parseData(Intent intent) {
        LogUtil.d("OpenLinkManagerActivity parseData intent.getDataString() {}", intent.getDataString());
        String jumpUri = "";
        if (!TextUtils.isEmpty(intent.getDataString())) {
            //协议处理
            String data = intent.getDataString();
            LogUtil.i("OpenLinkManagerActivity parseData data = {}", data);
            try {
                Uri uri = Uri.parse(data);
                LogUtil.d("OpenLinkManagerActivity parseData Scheme = {}", uri.getScheme());
                LogUtil.d("OpenLinkManagerActivity parseData host = {}", uri.getHost());
                LogUtil.d("OpenLinkManagerActivity parseData path = {}", uri.getPath());
                LogUtil.d("OpenLinkManagerActivity parseData query = {}", uri.getQuery());
                LogUtil.d("OpenLinkManagerActivity parseData encoded query = {}", uri.getEncodedQuery());
                // Example: an encoded query "uri=abc%2Fd" gives "abc%2Fd", still encoded. Every
                // "uri=" is removed, so "uri=a&x=1" gives "a&x=1". A missing query or parameter
                // returns null here, and the catch below leaves jumpUri empty.
                if (!uri.getEncodedQuery().isEmpty() && !uri.getQueryParameter("uri").isEmpty()) {
                    jumpUri = uri.getEncodedQuery().replace("uri=", "");
                }
                LogUtil.d("OpenLinkManagerActivity parseData jumpUri = {}", jumpUri);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("OpenLinkManagerActivity parseData: Exception = {}", e.getMessage());
            }
        }

        PushSdkManager.getInstance().getResolver().parse(this, jumpUri, romName);
    }

}
