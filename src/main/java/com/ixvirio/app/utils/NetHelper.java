package com.ixvirio.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Queries connectivity through the system ConnectivityManager.
 */
public final class NetHelper {

    /**
     * 无网络类型
     */
    public static final int NETWORK_TYPE_NONE = 0 ;

    /**
     * WIFI网络类型
     */
    public static final int NETWORK_TYPE_WIFI = 1 ;

    /**
     * 2G网络类型
     */
    public static final int NETWORK_TYPE_2G   = 2 ;

    /**
     * 3G网络类型
     */
    public static final int NETWORK_TYPE_3G   = 3 ;

    /**
     * 4G网络类型
     */
    public static final int NETWORK_TYPE_4G   = 4 ;

    /**
     * Is it a WiFi network
     * @param ctx       Context for query system service
     * @return          Yes or No
     */
    public static boolean isWifiNet(Context ctx){
        // The service can be null, and that case is reported as not on Wi-Fi.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE) ;
        if ( null == connectivityManager ) {
            return false ;
        }

        // info is null on devices without Wi-Fi. Only a connected network counts, not one that is
        // merely available.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ;

        return (null != info && info.isConnected()) ;
    }
}
