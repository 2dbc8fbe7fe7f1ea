/*
 * Integer codes for audio chat actions: on is 0, off is 1, timeout is 2.
 */
package com.ixvirio.app.presentation.home.yiqihai;

public class AudioChatAction {

    //开通
    public static int ON = 0;
    //关闭
    public static int OFF = 1;
    //超时
    public static int TIMEOUT = 2;
}
