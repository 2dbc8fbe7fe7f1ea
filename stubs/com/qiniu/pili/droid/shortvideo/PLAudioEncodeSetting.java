package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's audio encoding settings. Nothing is recorded here (see PLShortVideoRecorder). */
public class PLAudioEncodeSetting {
}
