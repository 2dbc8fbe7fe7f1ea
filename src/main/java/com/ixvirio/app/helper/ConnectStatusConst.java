/*
 * Holds the same names and the same values as ConnectStatus. A code from either class therefore
 * compares equal to the matching code in the other, and a change to one set of values needs the
 * same change in the other.
 */
package com.ixvirio.app.helper;

public class ConnectStatusConst {
    /**
     * 没有任何请求
     */
    public static final int ConnectStatusNone = 0;
    /**
     * 已经请求了一个男女关系请求，等待对方确定
     * 可以取消对方发起的好友请求
     */
    public static final int ConnectStatusWaitConfirm = 2;
    /**
     * 有人发起的好友请求，等待您确认
     * 可以拒绝对方发起的好友请求
     */
    public static final int ConnectStatusWaitRespone = 1;
    /**
     * 接受关系请求
     */
    public static final int ConnectStatusSuccess = 5;
    /**
     * 拒绝关系请求
     */
    public static final int ConnectStatusReject = 4;
    /**
     * 不知道什么状态
     * 在数据读取时，只要出现不认识的状态，就给一个狡猾的状态
     *
     */
    public static final int Chaos = -1;
    /**
     * 曾经绑定过，但是现在单了
     * 可以重新发送交友请求
     */
    public static final int ConnectStatusAlone = 6;
    /**
     * 曾经绑定过，但是被抛弃啦
     * 可以重新发送交友请求
     */
    public static final int ConnectStatusDisconnect = 7;
}
