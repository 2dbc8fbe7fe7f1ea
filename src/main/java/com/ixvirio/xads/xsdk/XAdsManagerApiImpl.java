/*
 * Implements XAdsManager by forwarding each call unchanged to the XAdsUtils singleton, so every
 * instance of this class shares one init state, decryption key, listener and loaded-ad state.
 */
package com.ixvirio.xads.xsdk;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.xads.XAdsInitListener;
import com.ixvirio.xads.XAdsManager;
import com.ixvirio.xads.XAdsVideoListener;

public class XAdsManagerApiImpl implements XAdsManager{

    /**
     * SDK初始化状态
     */
    @Override
    public boolean getInitIsOk(){
        return XAdsUtils.getInstance().getInitIsOk();
    }

    @Override
    public void initXAds(Context context, String appKey, XAdsInitListener listener){
        // Must come first: load, show and query decrypt their argument with a key that is only set
        // once the task started here reports back.
        XAdsUtils.getInstance().initXSdk(context,appKey,listener);
    }

    @Override
    public void xeaPullAds(Activity activity, String argStr, XAdsVideoListener listener){
        XAdsUtils.getInstance().loadXAds(activity,argStr,listener);
    }

    @Override
    public void xeaPlayAds(Activity activity, String argStr){
        XAdsUtils.getInstance().showXAds(activity,argStr);
    }

    @Override
    public String xeaQueryAds(String argStr){
        return XAdsUtils.getInstance().getXAdsStatus(argStr);
    }

    @Override
    public String querySystemInfo(Context context){
        return XAdsUtils.getInstance().getXAdsSysInfo(context);
    }

}
