/*
 * Builds and reads the JSON strings in which this library reports ad results and status, using the
 * key names from AdsConstants. Result builders wrap a payload under "data" beside a "success"
 * boolean, and error results add an "error" object holding a code and a message. relustArrayStatus
 * gathers the status entries of the three platform maps into one list. The result builders return
 * null when JSON building fails, and the readers return null or -1 instead of throwing.
 */
package com.dorrotro.lib.ads.utils;

import static com.dorrotro.lib.ads.utils.AdsConstants.*;

import android.text.TextUtils;

import com.dorrotro.lib.ads.orchard.oentity.CSJAdsStatus;
import com.dorrotro.lib.ads.orchard.oentity.GDTAdsStatus;
import com.dorrotro.lib.ads.orchard.oentity.MSAdsStatus;
import com.dorrotro.lib.ads.orchard.osdk.OAdsCSJUtils;
import com.dorrotro.lib.ads.orchard.osdk.OAdsGDTUtils;
import com.dorrotro.lib.ads.orchard.osdk.OAdsMSUtils;
import com.dorrotro.lib.log.LogUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonUtils {

    //多个键值对转换成json字符串
    public static String strFromJsonStr(Object... objects){
        // Arguments are read as key, value pairs: index 0 is a key, index 1 its value, and so on,
        // with each key turned to text by String.valueOf. For example ("id", 7, "ok", true) gives
        // {"id":7,"ok":true}. Fewer than two arguments gives null, and a JSONException stops the
        // loop but still returns the object built so far.
        if (objects != null && objects.length > 1){
            JSONObject object = new JSONObject();
            try {
                for (int i=0;i<objects.length;i += 2){
                    object.put(String.valueOf(objects[i]), objects[i + 1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }
        return null;
    }

    //从json字符串中取出指定key的值
    public static String strFromJsonToStr(String strJson, String key){
        // Returns null for a null or empty string, malformed JSON or a missing key; getString
        // turns a non-string value such as 5 into "5".
        if (TextUtils.isEmpty(strJson)){return null;}
        JSONObject jsonObject;
        String strKey = null;
        try {
            jsonObject = new JSONObject(strJson);
            if (jsonObject.has(key)){
                strKey = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strKey;
    }

    /**
     * 资源加载时间（秒）
     */
    public static int resultLoadTime(){
        // Whole seconds since the epoch, truncated, so 5999 ms gives 5; the Date object adds
        // nothing beyond currentTimeMillis.
        Date date = new Date(System.currentTimeMillis());
        return Integer.parseInt(String.valueOf(date.getTime() / 1000));
    }

    /**
     * Produces {"success":true,"data":{"platform":…,"adid":…}}.
     */
    public static String successResultJson(String platform, String adid){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AD_PLATFORM, platform);
            jsonObject.put(AD_ADID, adid);

            JSONObject object = new JSONObject();
            object.put(JSON_SUCCESS_KEY, JSON_VALUE_TRUE);
            object.put(JSON_RESULT_KEY, jsonObject);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 返回各平台广告状态列表
     */
    public static String relustArrayStatus(){
        // The three map getters run before the try block, so an exception thrown by them is not
        // caught here.
        HashMap<String, GDTAdsStatus> gdtAdsStatus = OAdsGDTUtils.getInstance().returnGDTMap();
        HashMap<String, CSJAdsStatus> csjAdsStatus = OAdsCSJUtils.getInstance().returnCSJMap();
        HashMap<String, MSAdsStatus> MsAdsStatus = OAdsMSUtils.getInstance().returnMsMap();
        try {
            //创建一个JSONArray值
            JSONArray jsonArray = new JSONArray();
            //判断Map是否为空
            //循环添加作用
            if (gdtAdsStatus != null && gdtAdsStatus.size() > 0){
                // Each entry becomes one object of platform, adid, load time, load status and init
                // status. Entries within one map follow HashMap order, not insertion order, while
                // the maps themselves are always added GDT first, then CSJ, then MS.
                Iterator iterator = gdtAdsStatus.keySet().iterator();
                while (iterator.hasNext()){
                    JSONObject jsonObject = new JSONObject();
                    String key = iterator.next().toString();
                    jsonObject.put(AD_PLATFORM, gdtAdsStatus.get(key).getPlatform());
                    jsonObject.put(AD_ADID, gdtAdsStatus.get(key).getAdid());
                    jsonObject.put(AD_LOAD_TIME, gdtAdsStatus.get(key).getLoadTime());
                    jsonObject.put(AD_LOAD_STATUS, gdtAdsStatus.get(key).getLoadStatus());
                    jsonObject.put(AD_INIT_STATUS, gdtAdsStatus.get(key).getInitStatus());
                    // Putting at index length appends to the end of the array.
                    jsonArray.put(jsonArray.length(), jsonObject);
                }
            }
            if (csjAdsStatus != null && csjAdsStatus.size() > 0){
                Iterator iterator = csjAdsStatus.keySet().iterator();
                while (iterator.hasNext()){
                    JSONObject jsonObject = new JSONObject();
                    String key = iterator.next().toString();
                    jsonObject.put(AD_PLATFORM, csjAdsStatus.get(key).getPlatform());
                    jsonObject.put(AD_ADID, csjAdsStatus.get(key).getAdid());
                    jsonObject.put(AD_LOAD_TIME, csjAdsStatus.get(key).getLoadTime());
                    jsonObject.put(AD_LOAD_STATUS, csjAdsStatus.get(key).getLoadStatus());
                    jsonObject.put(AD_INIT_STATUS, csjAdsStatus.get(key).getInitStatus());
                    jsonArray.put(jsonArray.length(), jsonObject);
                }
            }
            if (MsAdsStatus != null && MsAdsStatus.size() > 0){
                Iterator iterator = MsAdsStatus.keySet().iterator();
                while (iterator.hasNext()){
                    JSONObject jsonObject = new JSONObject();
                    String key = iterator.next().toString();
                    jsonObject.put(AD_PLATFORM, MsAdsStatus.get(key).getPlatform());
                    jsonObject.put(AD_ADID, MsAdsStatus.get(key).getAdid());
                    jsonObject.put(AD_LOAD_TIME, MsAdsStatus.get(key).getLoadTime());
                    jsonObject.put(AD_LOAD_STATUS, MsAdsStatus.get(key).getLoadStatus());
                    jsonObject.put(AD_INIT_STATUS, MsAdsStatus.get(key).getInitStatus());
                    jsonArray.put(jsonArray.length(), jsonObject);
                }
            }
            // With all three maps null or empty, the result is still success true with an empty
            // list.
            JSONObject listObject = new JSONObject();
            listObject.put(JSON_LIST_KEY, jsonArray);

            JSONObject object = new JSONObject();
            object.put(JSON_SUCCESS_KEY, JSON_VALUE_TRUE);
            object.put(JSON_RESULT_KEY, listObject);
            return object.toString();
        } catch (Exception e) {
            LogUtil.e("Json Exception : {}",e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as successResultJson but with success false, plus "error":{"code":…,"message":…}
     * beside "data".
     */
    public static String errorResultJson(String platform, String adid, int code, String message){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AD_PLATFORM, platform);
            jsonObject.put(AD_ADID, adid);
            JSONObject object = new JSONObject();
            object.put(JSON_SUCCESS_KEY, JSON_VALUE_FALSE);
            object.put(JSON_RESULT_KEY, jsonObject);

            JSONObject object1 = new JSONObject();
            object1.put(JSON_CODE_KEY, code);
            object1.put(JSON_MESSAGE_KEY, message);
            object.put(JSON_ERROR_KEY, object1);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 单个广告状态json
     */
    public static String resultJsonStr(String platform, String adid, boolean success, int loadTime, int loadStatus, int initStatus){
        // Unlike the other builders, the success flag is supplied by the caller, and the three
        // status numbers are written exactly as given, with no check against the AdsConstants
        // codes.
        JSONObject jsonParent;
        try {
            jsonParent = new JSONObject();
            jsonParent.put(AD_PLATFORM, platform);
            jsonParent.put(AD_ADID, adid);
            jsonParent.put(AD_LOAD_TIME, loadTime);
            jsonParent.put(AD_LOAD_STATUS, loadStatus);
            jsonParent.put(AD_INIT_STATUS, initStatus);

            JSONObject jsonChild = new JSONObject();
            jsonChild.put(JSON_SUCCESS_KEY, success);
            jsonChild.put(JSON_RESULT_KEY, jsonParent);
            return jsonChild.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null object or a missing key; a value that is present comes back as text
     * through getString.
     */
    public static String jsonFromStr(JSONObject jsonObject, String key){
        String str = null;
        try {
            if (jsonObject != null && jsonObject.has(key)){
                str = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Returns -1 for a null object, a missing key, or a value getInt can't turn into an int, so a
     * stored -1 looks the same as any of those cases.
     */
    public static int jsonFromInt(JSONObject jsonObject, String key){
        int num = -1;
        try {
            if (jsonObject != null){
                num = jsonObject.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return num;
    }

}
