package com.ixvirio.app.domain.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an old account filling in its profile: the avatar kept and how complete the profile now is.
 */
public class OldAccountUpdateData {

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("data_integrity")
    private int dataIntegrity;

    public String getAvatar() {
        return avatar;
    }

    public int getDataIntegrity() {
        return dataIntegrity;
    }
}
