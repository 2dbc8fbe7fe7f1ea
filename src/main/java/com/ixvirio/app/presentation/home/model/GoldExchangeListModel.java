package com.ixvirio.app.presentation.home.model;

public class GoldExchangeListModel {

    private boolean list;

    public boolean getList() {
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
