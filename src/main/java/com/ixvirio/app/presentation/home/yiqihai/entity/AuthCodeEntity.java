/*
 * Wraps a nested Code object, which pairs a string code with a long expire_ts, behind getters and
 * setters. The outer toString embeds Code's own toString, and prints "code=null" when no Code was
 * set.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

public class AuthCodeEntity {

    private Code code;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "AuthCodeEntity{" +
                "code=" + code +
                '}';
    }

    public static class Code {

        private String code;
        /**
         * Primitive long, so it reads 0 when never set rather than null.
         */
        private long expire_ts;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getExpire_ts() {
            return expire_ts;
        }

        public void setExpire_ts(long expire_ts) {
            this.expire_ts = expire_ts;
        }

        @Override
        public String toString() {
            return "Code{" +
                    "code='" + code + '\'' +
                    ", expire_ts=" + expire_ts +
                    '}';
        }
    }
}
