/*
 * Requests one page of the user's red packets through the superclass send helper, passing offset
 * and limit as string parameters and mapping the JSON result to a list of RedPacketEntry with the
 * inherited Gson.
 */
package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.RedPacketBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.redpacket.RedPacketEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The user's red packets, a page at a time.
 */
public class RedPacketListApi extends RedPacketBaseApi {

    @Inject
    public RedPacketListApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    /**
     * The page of limit packets after the first offset ones.
     */
    public Observable<List<RedPacketEntry>> getRedPacketList(int offset, int limit) {
        // Both values are sent as strings; offset 20 with limit 10 becomes offset=20 and limit=10.
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        // The lambda converts the success JSON into the emitted list; send receives the method,
        // path and parameters.
        return send("GET", "red_packet/v1/entry/list", params, result -> {
            // optString falls back to "[]" when "data" is missing, so the absent case decodes as
            // an empty array.
            List<RedPacketEntry> list = mGson.fromJson(result.optString("data", "[]"),
                    new TypeToken<List<RedPacketEntry>>() { }.getType());
            // A null result from Gson is swapped for an empty list, so subscribers never receive
            // null.
            return list != null ? list : new ArrayList<>();
        });
    }
}
