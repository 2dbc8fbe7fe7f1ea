/*
 * Base checked exception for download failures, carrying a message and an optional extra string
 * that stays null when the one-argument constructor is used.
 */
package com.ixvirio.app.download.error;

public class DownloadException extends Exception {
  private static final long serialVersionUID = 1L;
  private String mExtra = null;

  public DownloadException(String detailMessage) {
    super(detailMessage);
  }

  public DownloadException(String detailMessage, String extra) {
    super(detailMessage);
    this.mExtra = extra;
  }

  public String getExtra() {
    return mExtra;
  }

}
