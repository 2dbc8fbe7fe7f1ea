package com.ixvirio.app.classes.phone;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.widget.AvatarView;

/**
 * The call screen's views.
 */
class CallViewHolder {
    final AvatarView avatar;
    final TextView callingName;
    final TextView callingState;
    final LinearLayout muteLayout;
    final ImageView muteButton;
    final TextView muteText;
    final ImageView handsFreeButton;
    final TextView handsFreeText;
    final LinearLayout backHomeLayout;
    final LinearLayout hangUpLayout;
    final TextView hangUpText;
    final LinearLayout answerLayout;
    final TextView answerText;
    final LinearLayout handsFreeLayout;
    final LinearLayout infoLayout;
    final LinearLayout controlLayout;

    CallViewHolder(AvatarView avatar, TextView callingName, TextView callingState, LinearLayout muteLayout,
                   ImageView muteButton, TextView muteText, ImageView handsFreeButton, TextView handsFreeText,
                   LinearLayout backHomeLayout, LinearLayout hangUpLayout, TextView hangUpText,
                   LinearLayout answerLayout, TextView answerText, LinearLayout handsFreeLayout,
                   LinearLayout infoLayout, LinearLayout controlLayout) {
        this.avatar = avatar;
        this.callingName = callingName;
        this.callingState = callingState;
        this.muteLayout = muteLayout;
        this.muteButton = muteButton;
        this.muteText = muteText;
        this.handsFreeButton = handsFreeButton;
        this.handsFreeText = handsFreeText;
        this.backHomeLayout = backHomeLayout;
        this.hangUpLayout = hangUpLayout;
        this.hangUpText = hangUpText;
        this.answerLayout = answerLayout;
        this.answerText = answerText;
        this.handsFreeLayout = handsFreeLayout;
        this.infoLayout = infoLayout;
        this.controlLayout = controlLayout;
    }
}
