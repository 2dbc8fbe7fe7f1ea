package com.ixvirio.app.data.net.address;

import com.dorrotro.common.tools.AppTools;

/**
 * @Desc : 环境操作类
 */
public class XeaEnvironment {
    /**
     * 生产环境
     */
    public static final int PRODUCTION = 0;
    /**
     * 测试环境
     */
    public static final int TEST = 1;


    /**
     * Description : 获取当前环境
     * @return ret:0; 生产环境
     *         ret:1; 测试环境
     */
    public int getEnvironment(){
        // The value is read from AppTools on every call and never cached, so a change there shows
        // up at once.
        return AppTools.getEnvironment();
    }
}
