/*
 * A street item of type 15 that stands for a collapsible group of street models. It holds the
 * group list, a separate count, and a folded flag that starts true.
 */
package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeStreetFoldModel extends HomeStreetModel {

    private int           foldCount;
    private boolean       isFold = true;
    private List<HomeStreetModel> foldList;

    public HomeStreetFoldModel() {
        // Type 15 is fixed at construction. foldCount is set independently and is not derived from
        // foldList.
        setType(15);
    }

    public int getFoldCount() {
        return foldCount;
    }

    public void setFoldCount(int foldCount) {
        this.foldCount = foldCount;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public List<HomeStreetModel> getFoldList() {
        return foldList;
    }

    public void setFoldList(List<HomeStreetModel> foldList) {
        this.foldList = foldList;
    }
}
