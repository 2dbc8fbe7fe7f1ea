/*
 * Two-valued order flag carrying an int code; findBy maps a code back, returning ME_DO for any
 * unmatched code.
 */
package com.ixvirio.app.social.view.model;

public enum HowDo {
    ME_DO(0),//我先做
    DO_ME(1);//对方先做

    public int value;

    HowDo(int value) {
        this.value = value;
    }

    public static HowDo findBy(int value) {
        for (HowDo v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return ME_DO;
    }
}
