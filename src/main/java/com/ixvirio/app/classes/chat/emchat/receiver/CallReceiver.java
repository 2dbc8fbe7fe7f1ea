package com.ixvirio.app.classes.chat.emchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.classes.chat.emchat.service.CallService;

public class CallReceiver extends BroadcastReceiver
{

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    paramIntent.getStringExtra("from");
    String str = paramIntent.getStringExtra("type");
    // Any type other than "video", including a missing extra, starts a voice call.
    if ("video".equals(str))
      startCallService(paramContext, "video");
    else 
    	startCallService(paramContext, "voice");
  }

  private void startCallService(Context context, String type)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(context, CallService.class);
    localIntent.putExtra("call_type", type);
    // Marks the call as incoming, which makes CallService open the call screen itself.
    localIntent.putExtra("is_comming_call", true);
    context.startService(localIntent);
  }
}
