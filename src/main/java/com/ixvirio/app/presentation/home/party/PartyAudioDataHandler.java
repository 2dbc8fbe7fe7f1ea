package com.ixvirio.app.presentation.home.party;

//音波处理
public class PartyAudioDataHandler {

}
