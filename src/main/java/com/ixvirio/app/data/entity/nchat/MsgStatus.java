/*
 * Reads a message's status bit flags from the JSON carried in a router URI's record_extra query
 * parameter, and tests those flags. The static getStatus falls back to NONE when the URI, the
 * parameter or the parsed object is missing, and isUnreadable checks one bit of the value it
 * returns.
 */
package com.ixvirio.app.data.entity.nchat;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.data.xtcp.XTcpPush;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class MsgStatus {
    //消息未删除
    public static final int NONE = 0x0;
    //消息已删除
    public static final int DESTROYED = 0x1;
    //阅后即焚 未读
    public static final int UNREADABLE = 0x20;

    @SerializedName("status")
    private int status;

    /**
     * Parses routerUri, takes the record_extra query value and lets Gson map it onto a MsgStatus.
     * A missing parameter gives a null string, which Gson turns into null, so the method returns
     * NONE. URI syntax and encoding exceptions are only printed and also end in NONE.
     */
    public static int getStatus(String routerUri) {
        try {
            Map<String, String> params = XTcpPush.splitQuery(new URI(routerUri));
            if (params != null) {
                String record_extra = params.get("record_extra");
                //消息体
                MsgStatus status = AppTools.getGson().fromJson(record_extra, MsgStatus.class);
                if (status != null) {
                    return status.getStatus();
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return MsgStatus.NONE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 消息是否未读
     */
    public static boolean isUnreadable(int status) {
        // Tests only the UNREADABLE bit, so other flags don't matter: 0x21 & 0x20 gives 0x20 and
        // true, while DESTROYED alone, 0x1 & 0x20, gives 0 and false.
        return (status & UNREADABLE) > 0;
    }
}
