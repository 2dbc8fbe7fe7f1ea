/*
 * Maps integer voice-call status codes to Chinese display texts: one method for the live call
 * screen and one for the call summary shown as a chat message. A static flag records whether the
 * voice-call screen is up. No instance state is used.
 */
package com.ixvirio.app.social.chat.utils;

/**
 * 语音通话状态文案处理
 */
public class AudioStatusUtils {

    //语音通话界面启动状态标识符
    public static boolean isAudioActivityCreated = false;

    //语音通话界面展示状态文案设置
    public static String getSenderDescShouldShow(int status) {
        // Starts with the ringing text; code 0 sets it again and code 6 leaves it as is, so both
        // show ringing.
        String desc = "正在响铃";
        switch (status) {
            case 0:
                desc = "正在响铃";
                break;
            case 2:
                desc = "对方不在线";
                break;
            case 3:
                desc = "对方正忙,请稍后再试";
                break;
            case 4:
                desc = "对方正在通话中,请稍后再试";
                break;
            case 5:
                desc = "对方设置了呼叫免打扰,先去跟TA聊聊天吧";
                break;
            case 6:
                break;
            case 7:
                desc = "对方暂时无法接通,请稍后再试";
                break;
            case 8:
                desc = "对方版本过低";
                break;
            case 9:
                desc = "对方无应答";
                break;
            case 10:
                desc = "对方已挂断";
                break;
            // Code 1 and any code outside 0 and 2 to 10 give an empty string, not the ringing
            // text.
            default:
                desc = "";
                break;
        }
        return desc;
    }


    //语音消息文案设置
    public static String swith(int status, int callId, int mineId) {
        String where = "对方已取消";
        String app = "已取消";
        // Codes -1, 0 and 1 give the connected text whatever the ids are. Codes 2 to 7 choose
        // between two texts by whether callId equals mineId.
        switch (status) {
            case -1:
            case 0:
            case 1:
                return "已接通";
            case 2:
                where = callId == mineId ? "对方离线" : "未接语音来电";
                return where;
            case 3:
                where = callId == mineId ? "对方已拒绝" : "已拒绝";
                return where;
            case 4:
                where = callId == mineId ? "对方正忙" : "对方已取消";
                return where;
            case 5:
                where = callId == mineId ? "对方开启免打扰" : app;
                return where;
            case 6:
                where = callId == mineId ? app : "对方已取消";
                return where;
            case 7:
                where = callId == mineId ? "对方无应答" : "对方已取消";
                return where;
            case 8:
                // When the ids differ, code 8 falls through to default and returns an empty
                // string.
                if (callId == mineId) {
                    return "对方版本过低";
                }
            default:
                return "";
        }
    }


}
