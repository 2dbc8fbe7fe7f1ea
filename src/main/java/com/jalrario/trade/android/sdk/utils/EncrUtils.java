/*
 * Signs a parameter set. Entries are sorted by key and blank ones are dropped. The remaining
 * key-value text is framed by the app secret, URL-encoded, and hashed with MD5 into an upper-case
 * sign entry. The JSON overload copies its entries into a TreeMap and delegates to the map
 * overload.
 */
package com.jalrario.trade.android.sdk.utils;

import android.text.TextUtils;

import com.jalrario.trade.android.sdk.DefaultParams;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EncrUtils {

    public static JSONObject paramsSignature(JSONObject params) throws JSONException {
        Iterator iterator = params.keys();
        String key = null;
        TreeMap<String, Object> map = new TreeMap();
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            Object value = params.get(key);
            map.put(key, value);
        }
        return new JSONObject(paramsSignature(map));
    }

    public static Map<String, ?> paramsSignature(Map<String, ?> map){
        SortedMap<String, Object> sortedParams;
        // A SortedMap argument is used directly, so the removals below change the caller's map;
        // any other map is first copied into a TreeMap ordered by key.
        if (map instanceof SortedMap) {
            sortedParams = (SortedMap) map;
        } else {
            sortedParams = new TreeMap<>(map);
        }

        String secret = DefaultParams.getInstance().getAppSecret();
        StringBuilder sbParams = new StringBuilder(secret);
        Iterator<Map.Entry<String, Object>> it = sortedParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String value = String.valueOf(entry.getValue());
            //若key或者value为空，则去掉该key
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(value) && entry.getValue() != null) {
                sbParams.append(entry.getKey()).append(value);
            }else{
                it.remove();
            }
        }

        sbParams.append(secret);

        // The copy keeps the sorted key order, and sign is added after all other keys.
        LinkedHashMap<String, Object> resultMap = new LinkedHashMap<>(sortedParams);

        try {
            String encodeText =  URLEncoder.encode(sbParams.toString(), "UTF-8");
            // URLEncoder encodes spaces as '+', so they are rewritten as %20 before hashing.
            encodeText = encodeText.replaceAll("\\+", "%20");
            String sign = MD5(encodeText).toUpperCase();
            resultMap.put("sign", sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("result map = {}", resultMap.keySet());
        LogUtil.d("params = {}", resultMap.keySet());
        return resultMap;
    }

    /**
     * Returns the 32-character lower-case hex MD5 of the UTF-8 bytes, or the empty string if
     * hashing fails.
     */
    public static String MD5(String txt) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(txt.getBytes("UTF-8"));

            StringBuilder buf = new StringBuilder();
            for (byte b : md.digest()) {
                // Masking with 0xff makes negative bytes print as two digits, and %02x pads small
                // ones, so 0x0a prints as "0a".
                buf.append(String.format("%02x", b & 0xff));
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
