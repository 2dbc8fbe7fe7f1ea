/*
 * Builds the HTTP requests for the couple-map endpoints and returns them as untyped Observables
 * from the shared httpExecutor. The index request is a GET with no parameters, and every other
 * call is a POST. Both location uploads and the user-model upload read the saved location mode
 * from user preferences and send it as a numeric code.
 */
package com.ixvirio.app.presentation.couplelocation.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_GetCpLocation_Resp;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_Index_Resp;

import java.util.HashMap;

import rx.Observable;

public class CoupleLocationApi extends BaseApi {

    /**
     * Paths are relative. createUrl puts the executor's server address in front of them, so each
     * path must begin with a slash.
     */
    private static String API_V1_MAP_INDEX = "/couple_map/v1/map/index";
    private static String API_V1_MAP_UPLOADSETTING = "/couple_map/v1/map/upload_setting";
    private static String API_V1_MAP_UPLOADLOCATION = "/couple_map/v1/map/upload_location";
    private static String API_V1_MAP_GETCPLOCATION = "/couple_map/v1/map/get_cp_location";
    private static String API_V1_MAP_UPLOAD_USER_MODEL = "/couple_map/v1/map/upload_user_model";

    @Override
    protected String createUrl(String url) {
        // Plain concatenation with no separator added: server address + "/couple_map/v1/map/index"
        // gives the full index URL.
        return httpExecutor.getServerAddress() + url;
    }

    public Observable get_V1_Map_Index() {
        HashMap<String, Object> params = new HashMap<>();
        return httpExecutor.getWithObservable(createUrl(API_V1_MAP_INDEX), params, Entity_V1_Map_Index_Resp.class, false, false);
    }

    public Observable get_V1_Map_UploadSetting(boolean is_power) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_power", is_power);
        return httpExecutor.postWithObservable(createUrl(API_V1_MAP_UPLOADSETTING), params, String.class, false, false);
    }

    public Observable get_V1_Map_UploadLocation(String lon, String lat, String address) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("address", address);
        // Reads the stored mode, falling back to MANUAL when the key is absent, and converts it to
        // the server code. A stored STANDARD value is sent as choose_model 2.
        params.put("choose_model", modelEnumTransChooseModel(SPTools.getUserSP().getInt("key_couple_location_model", CoupleLocationModel.MANUAL.value)));
        return httpExecutor.postWithObservable(createUrl(API_V1_MAP_UPLOADLOCATION), params, String.class, false, false);
    }

    public Observable get_V1_Map_GetCpLocation() {
        HashMap<String, Object> params = new HashMap<>();
        return httpExecutor.postWithObservable(createUrl(API_V1_MAP_GETCPLOCATION), params, Entity_V1_Map_GetCpLocation_Resp.class, false, false);
    }

    public Observable uploadUserModel() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the same converted mode as upload_location, but under the parameter name
        // model_type.
        params.put("model_type", this.modelEnumTransChooseModel(SPTools.getUserSP().getInt("key_couple_location_model", CoupleLocationModel.MANUAL.value)));
        return httpExecutor.postWithObservable(createUrl(API_V1_MAP_UPLOAD_USER_MODEL), params, String.class, false, false);
    }

    /**
     * Maps the stored enum value to the codes 1 manual, 2 standard, 3 appointment, matching
     * choose_model in Entity_V1_Map_Index_Resp. Any unrecognised stored value falls back to 1.
     */
    private int modelEnumTransChooseModel(int enum_model){
        if(enum_model == CoupleLocationModel.MANUAL.value){
            return 1;
        }else if(enum_model == CoupleLocationModel.STANDARD.value){
            return 2;
        }else if(enum_model == CoupleLocationModel.APPOINTMENT.value){
            return 3;
        }else {
            return 1;
        }
    }
}
