/*
 * On any broadcast it starts CallService as an incoming call. The type is "video" only when the
 * intent's type extra is exactly "video". Anything else, including a missing extra, becomes
 * "voice".
 */
package com.ixvirio.app.classes.chat.emchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.classes.chat.emchat.service.CallService;

public class CallReceiver extends BroadcastReceiver
{

  @Override
  public void onReceive(Context context, Intent intent)
  {
    intent.getStringExtra("from");
    String type = intent.getStringExtra("type");
    if ("video".equals(type))
      startCallService(context, "video");
    else 
    	startCallService(context, "voice");
  }

  private void startCallService(Context context, String type)
  {
    Intent intent = new Intent();
    intent.setClass(context, CallService.class);
    intent.putExtra("call_type", type);
    // Marking the call incoming makes CallService open the call screen as well as ring.
    intent.putExtra("is_comming_call", true);
    context.startService(intent);
  }
}
