package com.meiqia.meiqiasdk.util;

/** Stand-in for the Meiqia chat screen's settings, which the app sets before opening it. */
public class MQConfig {
    public static boolean isEvaluateSwitchOpen = true;
    public static boolean isVoiceSwitchOpen = true;
    public static boolean isShowClientAvatar = false;

    /** Colours of the chat screen. */
    public static class ui {
        public static int titleTextColorResId;
        public static int rightChatBubbleColorResId;
    }
}
