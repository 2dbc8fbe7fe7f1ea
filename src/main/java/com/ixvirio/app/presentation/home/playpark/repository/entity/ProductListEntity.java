package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

import java.util.List;

public class ProductListEntity {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class Product {
        private String exchangeScore;
        private String pid;
        private String name;
        private String price;
        private int priceTag;
        private List<Product> icon;
        private String detailPrice;
        private List<String> details;

        public String getExchangeScore() {
            return exchangeScore;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getPriceTag() {
            return priceTag;
        }

        public List<Product> getIcon() {
            return icon;
        }

        public String getDetailPrice() {
            return detailPrice;
        }

        public List<String> getDetails() {
            return details;
        }
    }
}
