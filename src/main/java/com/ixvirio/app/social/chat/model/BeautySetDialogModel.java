/*
 * Holds a grade value and a checkGrade flag in plain mutable fields; checkGrade starts false and
 * grade starts at zero until set.
 */
package com.ixvirio.app.social.chat.model;

import java.io.Serializable;

public class BeautySetDialogModel implements Serializable {

    boolean checkGrade = false;

    int grade;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean isCheckGrade() {
        return checkGrade;
    }

    public void setCheckGrade(boolean checkGrade) {
        this.checkGrade = checkGrade;
    }
}
