package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's microphone settings. Nothing is recorded here (see PLShortVideoRecorder). */
public class PLMicrophoneSetting {
}
