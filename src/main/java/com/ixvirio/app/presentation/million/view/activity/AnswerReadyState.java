package com.ixvirio.app.presentation.million.view.activity;

import com.dorrotro.lib.log.LogUtil;

public enum AnswerReadyState {

    _MORE_10_MINUTE,
    _10_MINUTE,
    _10_SECOND,
    _5_SECOND,
    _LESS_5_SECOND,
    _ZERO_SECOND,

    UNKNOWN;

    /**
     * time is in seconds and the checks run top down. 601 and above gives _MORE_10_MINUTE, 11
     * to 600 gives _10_MINUTE and 6 to 10 gives _10_SECOND. Exactly 5 and 0 each get their own
     * state, 1 to 4 gives _LESS_5_SECOND, and negatives give UNKNOWN.
     */
    public static AnswerReadyState findByTime(long time) {
        LogUtil.d("AnswerReadyState findByTime({})", time);
        if(time > 10 * 60){
            return _MORE_10_MINUTE;
        }else if(time <= 10 * 60 && time > 10){
            return _10_MINUTE;
        }else if(time == 10){
            return _10_SECOND;
        }else if(time < 10 && time > 5){
            return _10_SECOND;
        }else if(time == 5){
            return _5_SECOND;
        }else if(time >= 1 && time < 5){
            return _LESS_5_SECOND;
        }else if(time == 0){
            return _ZERO_SECOND;
        }
        return UNKNOWN;
    }
}
