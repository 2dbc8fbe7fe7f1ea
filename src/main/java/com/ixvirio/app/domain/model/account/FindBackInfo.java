package com.ixvirio.app.domain.model.account;

import java.io.Serializable;
import java.util.List;

/**
 * How a user who lost the password may get the account back: the account, the way to recover it
 * (1 by phone) and what each way needs.
 */
public class FindBackInfo implements Serializable {

    private long uid;
    private int recoverType;
    private RecoverData recoverData;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getRecoverType() {
        return recoverType;
    }

    public void setRecoverType(int recoverType) {
        this.recoverType = recoverType;
    }

    public RecoverData getRecoverData() {
        return recoverData;
    }

    public void setRecoverData(RecoverData recoverData) {
        this.recoverData = recoverData;
    }

    /**
     * The bound phone and email, the service QQ, and the bound third-party accounts.
     */
    public static class RecoverData implements Serializable {
        private String phone;
        private String email;
        private String customerQQ;
        private List<AuthData> authData;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCustomerQQ() {
            return customerQQ;
        }

        public void setCustomerQQ(String customerQQ) {
            this.customerQQ = customerQQ;
        }

        public List<AuthData> getAuthData() {
            return authData;
        }

        public void setAuthData(List<AuthData> authData) {
            this.authData = authData;
        }
    }

    /**
     * A bound third-party account: its kind (1 QQ, 2 Weibo, 3 Xiaomi, else WeChat) and nickname.
     */
    public static class AuthData implements Serializable {
        private int authType;
        private String authNickname;

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public String getAuthNickname() {
            return authNickname;
        }

        public void setAuthNickname(String authNickname) {
            this.authNickname = authNickname;
        }
    }
}
