/*
 * Receives a push broadcast, logs its action and extras, then calls PushUtils.init with the
 * receiving context, so every broadcast routed here sets push up again.
 */
package com.ixvirio.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.PushUtils;

/**
 * 小米推送自定义的接收广播
 * 
 * 收到广播时激活推送服务
 */
public class MiPushMsgReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.debug("MiPushMsgReceiver onReceive: "+intent.getAction()+","+intent.getExtras());
		
		PushUtils.init(context);
	}

}
