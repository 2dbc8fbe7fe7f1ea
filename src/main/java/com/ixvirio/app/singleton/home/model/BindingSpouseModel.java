package com.ixvirio.app.singleton.home.model;

/**
 * 配对用户模型
 */
public class BindingSpouseModel {

    /**
     * Copied from BindingSpouse by BindingSpouseModelMapper.
     */
    public String avatarUrl;  //头像地址
    public String userName;    //用户名称
    /**
     * All fields keep their Java defaults (null, 0) when the mapper gets a null source.
     */
    public int sex;    //性别
    public long userId;  //用户ID
}
