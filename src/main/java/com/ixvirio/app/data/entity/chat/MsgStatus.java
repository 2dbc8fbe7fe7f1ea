/*
 * Pulls a message status code out of an extra string laid out as a URI. The URI's query is split
 * into parameters, and Gson maps the JSON found under record_extra onto a MsgStatus whose status
 * field is returned.
 */
package com.ixvirio.app.data.entity.chat;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.data.xtcp.XTcpPush;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class MsgStatus {

    public static final int NONE = 0;
    public static final int DESTROYED = 1;//已阅读消息

    @SerializedName("status")
    private int status;

    public static int getStatus(String extra) {
        try {
            Map<String, String> params = XTcpPush.splitQuery(new URI(extra));
            if (params != null) {
                String recordExtra = params.get("record_extra");
                MsgStatus entity = AppTools.getGson().fromJson(recordExtra, MsgStatus.class);
                if (entity != null) {
                    return entity.getStatus();
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This fallback is reached when the URI is malformed, decoding fails, no parameter map
        // comes back, or Gson yields null, as it does when record_extra is absent.
        return NONE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
