package com.ixvirio.app.classes.common;

import org.json.JSONObject;

/**
 * 用于解析大数据时候的子线程回调
 */
public interface ParseDataListener {
  /**
   * 子线程中预先解析数据
   */
  void doInBackground(JSONObject obj);

  /**
   * UI线程中刷新数据
   */
  void onPostExecute();
}
