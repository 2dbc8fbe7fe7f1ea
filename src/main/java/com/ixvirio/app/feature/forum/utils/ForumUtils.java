/*
 * Opens forum link targets. Party-room links post an enter-room check on the event bus, and every
 * other URI is started through the router, tagged as coming from the forum.
 */
package com.ixvirio.app.feature.forum.utils;

import android.content.Context;
import android.net.Uri;

import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import com.dorrotro.lib.eventbus.EventBus;

import java.lang.reflect.Method;

public class ForumUtils {


    public static void jumpToActivityByProtocol(Context context,String jumpUrl){
        // jumpUrl must be non-null. This is a substring match, so the marker anywhere in the URL
        // selects this branch.
        if (jumpUrl.contains("ixvirio.party.enter")) {
            enterPartyRoom(jumpUrl);
        } else {
            try {
                Router.createStationWithUri(jumpUrl).setFrom("forum").start(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void enterPartyRoom(String jumpUrl) {
        int rid = 0;
        try {
            Uri uri = Uri.parse(jumpUrl);
            // A parse failure is printed and leaves rid at 0. Only a positive id posts the check
            // on the main thread.
            rid = new IxvirioUriParamsParserFactory().createUriParamsParser(uri).optInt("rid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rid > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
        }
    }

    /**
     * Returns the parameter types of the last declared method with that name, or null when no name
     * matches.
     */
    private static Class[] getParamTypes(Class forumImpl, String method) {
        Method[] methods = forumImpl.getDeclaredMethods();
        Class[] paramTypes = null;
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(method)) {
                paramTypes = methods[i].getParameterTypes();
            }
        }
        return paramTypes;
    }
}
