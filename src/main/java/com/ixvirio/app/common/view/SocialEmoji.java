/*
 * Emoji entry like Emoji, with a tag, a file name and a visibility flag that starts true.
 */
package com.ixvirio.app.common.view;

public class SocialEmoji {
  public static String DELETE_TAG = "[删除]";
  private String tag;
  private String file;

  /**
   * Public, so it can change without setShow.
   */
  public boolean isShow = true;

  public SocialEmoji(String tag, String file) {
    this.tag = tag;
    this.file = file;
  }

  public String getTag() {
    return tag;
  }

  public String getFile() {
    return file;
  }

  public boolean isShow() {
    return isShow;
  }

  public void setShow(boolean show) {
    isShow = show;
  }

  public boolean isSystemEmoji() {
    if (tag.startsWith("{")) {
      return true;
    } else {
      return false;
    }
  }

  public String getContent() {
    // E.g. "{wave}" becomes "wave"; a null tag or one under two characters throws.
    return tag.substring(1, tag.length() - 1);
  }
}
