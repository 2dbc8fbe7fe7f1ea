package com.ixvirio.app.classes.phone;

import android.content.Intent;
import android.view.View;

/**
 * The call screen's controls: answer, hang up, mute, speaker, and back home while the call goes on.
 */
class CallViewRefresher implements View.OnClickListener {
    private final PhoneActivity activity;

    CallViewRefresher(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallViewHolder holder = activity.viewHolder;
        if (v == holder.answerLayout) {
            activity.startService(new Intent(activity, PhoneCallService.class).setAction("phoneAnswerCallAction"));
            activity.sendBroadcast(new Intent("phoneCallConnecting"));
        } else if (v == holder.hangUpLayout) {
            activity.handleHangup(false);
        } else if (v == holder.muteLayout) {
            boolean mute = !holder.muteButton.isSelected();
            holder.muteButton.setSelected(mute);
            activity.startService(new Intent(activity, PhoneCallService.class).setAction("phoneVolumnMute").putExtra("phoneMuteFlag", mute));
        } else if (v == holder.handsFreeLayout) {
            boolean speaker = !holder.handsFreeButton.isSelected();
            holder.handsFreeButton.setSelected(speaker);
            activity.startService(new Intent(activity, PhoneCallService.class).setAction("phoneSpeakerMode").putExtra("phoneSpeakerFlag", speaker));
        } else if (v == holder.backHomeLayout) {
            activity.showCallNotification();
            activity.moveTaskToBack(true);
        }
    }
}
