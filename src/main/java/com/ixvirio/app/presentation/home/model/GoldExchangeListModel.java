package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class GoldExchangeListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String coin_desc;
        private String gold_desc;
        private int coin;
        private String product;

        public String getCoin_desc() {
            return coin_desc;
        }

        public String getGold_desc() {
            return gold_desc;
        }

        public int getCoin() {
            return coin;
        }

        public String getProduct() {
            return product;
        }
    }
}
