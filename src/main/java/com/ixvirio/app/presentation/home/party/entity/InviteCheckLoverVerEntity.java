/*
 * Holds the result of an invite check: a boolean is_ok plus tips and invite_text strings. The
 * fields carry no @SerializedName, so any reflective JSON mapping uses the field names themselves
 * as keys, and renaming a field changes the key it reads.
 */
package com.ixvirio.app.presentation.home.party.entity;

public class InviteCheckLoverVerEntity {

    private boolean is_ok;
    private String tips;
    private String invite_text;

    public boolean isIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getInvite_text() {
        return invite_text;
    }

    public void setInvite_text(String invite_text) {
        this.invite_text = invite_text;
    }
}
