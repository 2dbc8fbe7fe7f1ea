package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How a user who lost the password may get the account back, as the server sends it.
 */
public class FindBackInfoEntity {

    @SerializedName("uid")
    private long uid;

    @SerializedName("recover_type")
    private int recoverType;

    @SerializedName("recover_data")
    private RecoverDataEntity recoverData;

    public long getUid() {
        return uid;
    }

    public int getRecoverType() {
        return recoverType;
    }

    public RecoverDataEntity getRecoverData() {
        return recoverData;
    }

    public static class RecoverDataEntity {
        @SerializedName("phone")
        private String phone;
        @SerializedName("email")
        private String email;
        @SerializedName("customer_qq")
        private String customerQQ;
        @SerializedName("auth_data")
        private List<AuthDataEntity> authData;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCustomerQQ() {
            return customerQQ;
        }

        public List<AuthDataEntity> getAuthData() {
            return authData;
        }
    }

    public static class AuthDataEntity {
        @SerializedName("auth_type")
        private int authType;
        @SerializedName("auth_nickname")
        private String authNickname;

        public int getAuthType() {
            return authType;
        }

        public String getAuthNickname() {
            return authNickname;
        }
    }
}
