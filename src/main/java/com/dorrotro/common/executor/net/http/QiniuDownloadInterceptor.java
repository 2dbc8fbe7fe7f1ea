/*
 * Adds download credentials for a fixed set of resource hosts and image hosts before the
 * downloader sends a request. Resource-host URLs containing "vframe", and all image-host URLs, get
 * sign and t query parameters. Here t is a hex expiry time and sign is an MD5 of the account's vid
 * key, the URL path and t. Other resource-host URLs get a qiniuToken cookie signed with the image
 * key. Requests to any other host pass through unchanged, and processRequest does nothing.
 */
package com.dorrotro.common.executor.net.http;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AuthTools;
import com.dorrotro.common.tools.EncodeTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;

public class QiniuDownloadInterceptor implements DownloadRequest.HttpRequestInterceptor {
    /**
     * Lifetime in seconds (600) added to the adjusted current time to form the cookie token's
     * expiry.
     */
    private final long TOKEN_VALID_TIME = 10 * 60;
    private final Set<String> resHosts;
    private final Set<String> imageHosts;
    public QiniuDownloadInterceptor(){
        resHosts = new HashSet<>();
        resHosts.add("a0.cdn.couple-app.example");
        resHosts.add("a3.cdn.couple-app.example");
        resHosts.add("a8cdn.couple-app.example");
        imageHosts = new HashSet<>();
        imageHosts.add("imimg.couple-app.example");
    }

    @Override
    public Request.Builder processBuild(Request.Builder builder, String url) {
        String host = UrlTools.getHost(url);
        LogUtil.d("host:{} url:{}",host,url);
        if(resHosts.contains(host)){
            if(url.contains("vframe")){
                // The part before any query is passed for signing. A URL that begins with "?"
                // would give an empty path, so the full URL is used instead.
                int queryIndex = url.indexOf("?");
                String path = queryIndex >= 0 ? url.substring(0,queryIndex) : url;
                if(StringUtils.isEmpty(path))
                    path = url;
                String t = getTimestampHex();
                String sign = getSignStrategy(path,AccountManager.getAccount().getVidKey(),t);
                // The URL is rewritten only when a signature was produced. A malformed URL makes
                // getSignStrategy return "", which leaves the request untouched.
                if(!StringUtils.isEmpty(sign)&&!StringUtils.isEmpty(t)){
                    // Picks & or ? depending on whether the URL already has a query, so an
                    // existing query is kept.
                    if(UrlTools.getQuery(url)!=null){
                        url = String.format("%s&sign=%s&t=%s",url,sign,t);
                    }else{
                        url = String.format("%s?sign=%s&t=%s",url,sign,t);
                    }
                    LogUtil.d("signedUrl:{}",url);
                    builder.url(url);
                }
            }else{
                String qiniuToken = "qiniuToken="+getQiniuToken(url,AccountManager.getAccount().getImgKey());
                builder.addHeader("Cookie",qiniuToken);
                LogUtil.d("qiniuToken:{}",qiniuToken);
            }
        }
        // This check runs on its own, not as an else branch of the resource-host check.
        if(imageHosts.contains(host)){
            String t = getTimestampHex();
            String sign = getSignStrategy(url,AccountManager.getAccount().getVidKey(),t);
            if(UrlTools.getQuery(url)!=null){
                url = String.format("%s&sign=%s&t=%s",url,sign,t);
            }else{
                url = String.format("%s?sign=%s&t=%s",url,sign,t);
            }
            LogUtil.d("signedUrl:{}",url);
            builder.url(url);
        }
        return builder;
    }

    /**
     * Lets callers test whether processBuild would touch a URL; empty input gives false.
     */
    public boolean hasHost(String url){
        if(StringUtils.isEmpty(url))
            return false;
        String host = UrlTools.getHost(url);
        return resHosts.contains(host)||imageHosts.contains(host);
    }

    public String getQiniuToken(String url, String imgkey) {
        if(StringUtils.isEmpty(url))
            return "";
        try {
            if (url.startsWith("http://")){
                url = url.substring(7);
            }else if(url.contains("https://")){
                url = url.substring(8);
            }

            if (url.contains("?")){
                url = url.substring(0,url.indexOf("?"));
            }

            String payload = "{\"E\":" + (TimeTools.getAdjustCurrentSeconds() + TOKEN_VALID_TIME) +  ",\"S\":\""+url+"\"}";
            payload = EncodeTools.urlsafeEncode(payload);
            String sign = AuthTools.sign(payload,imgkey);
            sign = EncodeTools.urlsafeEncodeString(sign);
            url ="1:"+sign+":"+payload;

         } catch ( Exception e) {
            LogUtil.e(e.getMessage());
            url = "";
        }

        LogUtil.d("qiniu token  = {}",url);

        return url;
    }

    /**
     * Expiry ten minutes ahead as lowercase hex: an adjusted time of 1000 gives 1600, which is
     * returned as "640".
     */
    protected String getTimestampHex() {
        long timestampNow = TimeTools.getAdjustCurrentSeconds();
        long timestamp = timestampNow + 10 * 60;

        LogUtil.d("timestampNow = {} ; ",timestamp);
        return Long.toHexString(timestamp);
    }

    /**
     * Signs only URL.getPath(), so host and query do not change the result. The MD5 input is key +
     * path + t, and the digest is lowercased. Returns "" if the url cannot be parsed.
     */
    protected String getSignStrategy(String url,String encryptKey,String t) {

        try {

            URL u = new URL(url);
            String path = u.getPath();
            LogUtil.d("url = {} ",url);
            String sign = String.format("%s%s%s",encryptKey,path,t);
            sign = Md5Utils.encrypt(sign).toLowerCase();
            LogUtil.d("sign = {}",sign);
            return sign;
        } catch (MalformedURLException e) {
            LogUtil.e(e.getMessage());
        }

        return "";
    }

    @Override
    public Request processRequest(Request request) {
        return request;
    }
}
