/*
 * Bundles a list of Person entries with the maximum and current like counts. The fields are plain,
 * with accessors and no checks between the counts and the list.
 */
package com.ixvirio.app.domain.model.single;

import java.util.List;

public class PersonListData {
    private List<Person> personList;
    private  int maxLikeCount;//最大喜欢数
    private int curLikeCount;//当前喜欢数

    public int getMaxLikeCount() {
        return maxLikeCount;
    }

    public void setMaxLikeCount(int maxLikeCount) {
        this.maxLikeCount = maxLikeCount;
    }

    public int getCurLikeCount() {
        return curLikeCount;
    }

    public void setCurLikeCount(int curLikeCount) {
        this.curLikeCount = curLikeCount;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }
}
