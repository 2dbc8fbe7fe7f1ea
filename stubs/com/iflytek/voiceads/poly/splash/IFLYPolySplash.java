package com.iflytek.voiceads.poly.splash;

/** Stand-in for iFLYTEK's splash ad, an ad service that is not run here. */
public class IFLYPolySplash {
    public void destroy() {
    }
}
