/*
 * Holds a list of RankListBean entries read from the "list" key, each pairing an "ava" string with
 * an int value. The classes only store what the JSON gives.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuardUpdateEntity {

    @SerializedName("list")
    private List<RankListBean> list;

    public List<RankListBean> getList() {
        return list;
    }

    public void setList(List<RankListBean> list) {
        this.list = list;
    }

    public static class RankListBean {

        @SerializedName("ava")
        private String ava;
        /**
         * Declared as an int, so a JSON value beyond int range cannot be read here.
         */
        @SerializedName("value")
        private int value;

        public String getAva() {
            return ava;
        }

        public void setAva(String ava) {
            this.ava = ava;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
