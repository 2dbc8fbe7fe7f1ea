package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

/** Stand-in for the Meiqia SDK's builder of the chat screen's intent; the settings go as extras. */
public class MQIntentBuilder {
    public static final String CLIENT_INFO = "clientInfo";
    public static final String CUSTOMIZED_ID = "customizedId";
    public static final String BACK_BUTTON_TEXT = "backBtnTxt";
    public static final String MAIN_COLOR = "mainColor";
    public static final String TITLE_COLOR = "titleColor";
    public static final String BACK_BUTTON_ICON = "backBtnIcon";

    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra(CLIENT_INFO, clientInfo);
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(CUSTOMIZED_ID, customizedId);
        return this;
    }

    public MQIntentBuilder setBackBtnTxt(String text) {
        intent.putExtra(BACK_BUTTON_TEXT, text);
        return this;
    }

    public MQIntentBuilder setMainColor(int color) {
        intent.putExtra(MAIN_COLOR, color);
        return this;
    }

    public MQIntentBuilder setTitleColor(int color) {
        intent.putExtra(TITLE_COLOR, color);
        return this;
    }

    public MQIntentBuilder setBackBtnIcon(int resId) {
        intent.putExtra(BACK_BUTTON_ICON, resId);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
