package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

public class FaceViewPagerAdapter {
}
