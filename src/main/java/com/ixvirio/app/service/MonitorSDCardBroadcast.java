/*
 * Handles storage broadcasts: on the media-eject action it shows an unmounted toast, and on the
 * media-mounted action it recreates the cache, image and voice directories named by IxvirioConst
 * when they are missing. Other actions are ignored.
 */
package com.ixvirio.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.utils.IxvirioFun;

import java.io.File;

public class MonitorSDCardBroadcast extends BroadcastReceiver {
	
	//SD卡已卸载请求
    private final String SDCARDEJECT = "android.intent.action.MEDIA_EJECT";
    
    //SD卡已插入，可用请求
    private final String SDCARDMOUNTED = "android.intent.action.MEDIA_MOUNTED";
    
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	if(SDCARDEJECT.equals(intent.getAction())){
    		IxvirioFun.showSDCardUnMountedToast(context);
    	} else if(SDCARDMOUNTED.equals(intent.getAction())){
    		//创建缺失的目录
    		File cacheDir = new File(IxvirioConst.CACHE_BASE_PATH);
    		if(!cacheDir.exists()){
    			// mkdir makes only the last path element, so each directory appears only if its
    			// parent already exists.
    			cacheDir.mkdir();
    		}
    		File imageDir = new File(IxvirioConst.IMAGE_BASE_PATH);
    		if(!imageDir.exists()){
    			imageDir.mkdir();
    		}
    		File voiceDir = new File(IxvirioConst.VOICE_BASE_PATH);
    		if(!voiceDir.exists()){
    			voiceDir.mkdir();
    		}
    	}
    }
}
