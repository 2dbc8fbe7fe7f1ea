/*
 * Callbacks reporting call setting, recommend card and fan call results as ints.
 */
package com.ixvirio.app.presentation.home.party.view;

public interface PartyRoomMoreDialogView {

    void updateCallSettingSuccess(int receiverIsCall);

    void userRecommendCardSuccess(int liveStatus);

    void callFansSuccess(int onLive);
}
