/*
 * Read-only view of an ad's action, links, title, ids and report URL lists, plus the two flags
 * that track whether it has been shown and clicked.
 */
package com.ixvirio.app.feature.ads.model;

import java.util.List;

public interface AdModel {

    int getAction();

    String getDeepLink();

    String getJumpUrl();

    int getDeletedId();

    String getTitle();

    String getMid();

    List<String> getClickUrls();

    List<String> getReportUrls();

    boolean isHasShow();

    void setHasShow(boolean hasShow);

    boolean isHasClick();

    void setHasClick(boolean hasClick);


}
