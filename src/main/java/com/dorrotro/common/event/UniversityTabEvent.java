package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 文件描述：大学生首页切换tab的事件
 */
public interface UniversityTabEvent extends IEvent {
    /**
     * tab的选择
     *
     * @param tabIndex 选中的tab下标
     */
    void selectorTab(int tabIndex);
}
