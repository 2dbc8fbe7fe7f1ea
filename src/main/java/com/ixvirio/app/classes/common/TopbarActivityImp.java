package com.ixvirio.app.classes.common;

/**
 * 标题栏Activity通用性操作实现
 */
public interface TopbarActivityImp {
  /**
   * 获取主布局ID
   */
  int getContentLayout();
}
