package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's face beauty settings. Nothing is recorded here (see PLShortVideoRecorder). */
public class PLFaceBeautySetting {
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }

    public void setEnable(boolean enable) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhiten(float whiten) {
    }

    public void setRedden(float redden) {
    }
}
