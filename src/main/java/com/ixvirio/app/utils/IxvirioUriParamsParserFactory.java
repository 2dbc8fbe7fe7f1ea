/*
 * Builds the router's parameter parser for an incoming link by wrapping the JSON that paramsJson
 * pulls from the uri. paramsJson is public and static, so other code can read the same parameter
 * object without a parser.
 */
package com.ixvirio.app.utils;

import android.net.Uri;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.router.uriparam.UriJsonParamParser;
import com.dorrotro.lib.router.uriparam.UriParamsParser;
import com.dorrotro.lib.router.uriparam.UriParamsParserFactory;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONObject;

public class IxvirioUriParamsParserFactory implements UriParamsParserFactory {

    @Override
    public UriParamsParser createUriParamsParser(Uri uri) throws Exception {
        return new UriJsonParamParser(uri, paramsJson(uri));
    }

    /**
     * The link's parameters, for this router and for the app's second one (com.ixvirio.router).
     */
    public static JSONObject paramsJson(Uri uri) throws Exception {
        JSONObject paramsJson;
        String paramsJsonStr = uri.getQueryParameter("params");
        // An absent or empty "params" value falls back to decoding the whole uri string; a present
        // but malformed value makes the JSONObject constructor throw, and that exception reaches
        // the caller.
        if (!StringUtils.isEmpty(paramsJsonStr)) {
            paramsJson = new JSONObject(paramsJsonStr);
        } else {
            paramsJson = UrlUtil.decodeUriToJsonObject(uri.toString());
        }
        LogUtil.d("uri= {} paramsJson= {}", uri, paramsJsonStr);
        return paramsJson;
    }

}
