package com.ixvirio.app.classes.phone;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;

/**
 * Draws the call screen for its state: the lover and what the call is doing, and the controls
 * that state offers (an incoming call is answered or hung up; a call dialled or connected is
 * muted, put on the speaker, left for home or hung up).
 */
class CallViewBinder {

    static void bind(PhoneActivity activity, CallStateStore store, CallViewHolder holder) {
        String name = UserManager.getInstance().getLoverNickname();
        holder.callingName.setText(name == null || name.isEmpty() ? UserManager.getInstance().getLoverUsername() : name);
        holder.avatar.setImageUrl(UserManager.getInstance().getLoverAvatar());
        switch (store.getState()) {
            case VOICE_ANSWER_REQUEST:
                holder.callingState.setText(R.string.phone_call_incoming);
                break;
            case VOICE_ANSWER_CONNECTED:
                holder.callingState.setText(R.string.phone_call_connected);
                break;
            default:
                holder.callingState.setText(store.isCaller() ? R.string.phone_call_dialing : R.string.phone_call_connecting);
                break;
        }
    }

    static void bindControls(ePhoneCallState state, CallViewHolder holder, View.OnClickListener listener) {
        boolean ringing = state == ePhoneCallState.VOICE_ANSWER_REQUEST;
        holder.answerLayout.setVisibility(ringing ? View.VISIBLE : View.GONE);
        holder.muteLayout.setVisibility(ringing ? View.GONE : View.VISIBLE);
        holder.handsFreeLayout.setVisibility(ringing ? View.GONE : View.VISIBLE);
        holder.backHomeLayout.setVisibility(ringing ? View.GONE : View.VISIBLE);
        holder.hangUpText.setText(ringing ? R.string.phone_call_reject : R.string.phone_call_hang_up);
        holder.answerLayout.setOnClickListener(listener);
        holder.muteLayout.setOnClickListener(listener);
        holder.handsFreeLayout.setOnClickListener(listener);
        holder.backHomeLayout.setOnClickListener(listener);
        holder.hangUpLayout.setOnClickListener(listener);
    }
}
