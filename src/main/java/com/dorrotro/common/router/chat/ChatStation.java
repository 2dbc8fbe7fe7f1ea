/*
 * Carries the launch options for the chat screen: a default text, two animation values used on
 * close, and an is_enter_answer flag. They are set through chained setters or read from a Bundle
 * or URI query parameters, where a missing key keeps the field's current value, and
 * saveDataToBundle writes all four back under the same keys.
 */
package com.dorrotro.common.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ChatStation extends BaseStation {
    private String defalut_text;
    private int close_enter_anim;
    private int close_exit_anim;
    private boolean is_enter_answer;

    /**
     * The key string is spelled defalut_text, and senders must use that exact spelling in both
     * bundles and URIs.
     */
    public static final String PARAM_STRING_DEFALUT_TEXT = "defalut_text";
    /**
     * Animation values travel as plain ints; 0 is what a fresh station holds and what is saved if
     * none was set.
     */
    public static final String PARAM_INT_CLOSE_ENTER_ANIM ="close_enter_anim";
    public static final String PARAM_INT_CLOSE_EXIT_ANIM ="close_exit_anim";
    public static final String PARAM_BOOLEAN_IS_ENTER_ANSWER ="is_enter_answer";


    public ChatStation setDefalutText(String param){
        this.defalut_text = param;
        return this;
    }

    public String getDefalutText(){
        return defalut_text;
    }

    public ChatStation setCloseEnterAnim(int param){
        this.close_enter_anim = param;
        return this;
    }

    public int getCloseEnterAnim(){
        return close_enter_anim;
    }

    public ChatStation setCloseExitAnim(int param){
        this.close_exit_anim = param;
        return this;
    }

    public int getCloseExitAnim(){
        return close_exit_anim;
    }

    public ChatStation setIsEnterAnswer(boolean param){
        this.is_enter_answer = param;
        return this;
    }

    public boolean getIsEnterAnswer(){
        return is_enter_answer;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.defalut_text = bundle.getString(PARAM_STRING_DEFALUT_TEXT, defalut_text);
        this.close_enter_anim = bundle.getInt(PARAM_INT_CLOSE_ENTER_ANIM, close_enter_anim);
        this.close_exit_anim = bundle.getInt(PARAM_INT_CLOSE_EXIT_ANIM, close_exit_anim);
        // getBoolean falls back to the current flag, so a bundle without the key keeps false on a
        // fresh station.
        this.is_enter_answer = bundle.getBoolean(PARAM_BOOLEAN_IS_ENTER_ANSWER, is_enter_answer);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        this.defalut_text = parser.optString(PARAM_STRING_DEFALUT_TEXT, defalut_text);
        this.close_enter_anim = parser.optInt(PARAM_INT_CLOSE_ENTER_ANIM, close_enter_anim);
        this.close_exit_anim = parser.optInt(PARAM_INT_CLOSE_EXIT_ANIM, close_exit_anim);
        // The flag is read with the same fallback; how text becomes a boolean is decided by
        // UriParamsParser.
        this.is_enter_answer = parser.optBoolean(PARAM_BOOLEAN_IS_ENTER_ANSWER, is_enter_answer);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // All four fields are written even when unset, so the saved bundle holds every key, with
        // null, 0 or false as its value.
        bundle.putString(PARAM_STRING_DEFALUT_TEXT,this.defalut_text);
        bundle.putInt(PARAM_INT_CLOSE_ENTER_ANIM, this.close_enter_anim);
        bundle.putInt(PARAM_INT_CLOSE_EXIT_ANIM, this.close_exit_anim);
        bundle.putBoolean(PARAM_BOOLEAN_IS_ENTER_ANSWER, this.is_enter_answer);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ChatStation>() {
        public ChatStation createFromParcel(Parcel source) {
            ChatStation parcelable = new ChatStation();
            parcelable.setDataFromParcel(source);
            return parcelable;
        }

        @Override
        public ChatStation[] newArray(int size) {
            return new ChatStation[size];
        }
    };
}
