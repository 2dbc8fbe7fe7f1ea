/*
 * Partner location returned by get_cp_location, with coordinates kept as strings.
 */
package com.ixvirio.app.presentation.couplelocation.repository.entity;

public class Entity_V1_Map_GetCpLocation_Resp {
    // 伴侣定位经度
    public String lon;

    // 伴侣定位纬度
    public String lat;
    public String address;
}
