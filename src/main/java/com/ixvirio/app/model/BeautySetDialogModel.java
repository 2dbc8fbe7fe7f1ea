/*
 * Carries one integer grade and a checked flag as a Serializable bean whose accessors read and
 * write the fields directly; grade starts at zero.
 */
package com.ixvirio.app.model;

import java.io.Serializable;

/**
 *  美颜等级设置model
 */

public class BeautySetDialogModel implements Serializable {
    int grade;
    boolean checkGrade = false;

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
