package com.dorrotro.common.entity;

public class VipEntity {

    public int status;  //状态, 0,非VIP，1VIP
    public long start_ts; //开通的时间戳
    public long end_ts;   //到期的时间戳
    public String tip;    //文案
    public String cid;    //购买Vip的v_cid
    public long left_ts;  //剩余的使用时长

    /**
     * Only status 1 is VIP; 0 and any other value count as not.
     */
    public boolean isVip(){
        return status==1;
    }
}
