package com.ixvirio.app.feature.forum.bean;

import com.ixvirio.app.feature.forum.R;

/**
 *  情侣贴吧--话题贴吧下分类边上的tab bean
 */
public class HomeCouplesTabBean {
    public boolean isDivide;//是否在其前分割    true：分割 false:不分割
    /**
     * These hold color resource IDs, not color ints, so resolve them before use.
     */
    public int defaluteTextColor = R.color.white;//默认颜色
    public int selectorTextColor = R.color.white;//选中颜色
    public int indicatorColor = R.color.white;//选中指示条颜色
    public int defaultTextSizeSp = 14;//默认尺寸
    public int selectorTextSizeSp = 16;//选中尺寸
}
