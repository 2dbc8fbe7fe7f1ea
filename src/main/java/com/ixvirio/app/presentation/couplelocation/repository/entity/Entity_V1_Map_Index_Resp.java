/*
 * Response of the map index call: the upload and power flags, the partner's and the user's own
 * locations, and the couple's relationship status.
 */
package com.ixvirio.app.presentation.couplelocation.repository.entity;

public class Entity_V1_Map_Index_Resp {
    public boolean is_upload;

    public boolean is_power;

    // 伴侣的定位
    public _Cp_location cp_location;

    // 用户自己的定位
    public _Cp_location user_location;

    // 用户与伴侣的恋爱状态
    public int lover_status;

    public class _Cp_location{
        public String lon;
        public String lat;
        public String address;
        // 定位的时间戳
        public long ts;
        // 模式 1 手动 2 标准 3 约会
        public int choose_model;
    }
}
