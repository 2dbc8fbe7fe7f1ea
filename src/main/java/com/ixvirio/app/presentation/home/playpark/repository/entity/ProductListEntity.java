package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.io.Serializable;
import java.util.List;

public class ProductListEntity {

    private List<Product> list;

    public List<Product> getList() {
        return list;
    }

    public static class Product implements Serializable {
        private String exchangeScore;
        private int pid;
        private String name;
        private String price;
        private int priceTag;
        private List<String> icon;
        private String detailPrice;
        private List<String> details;

        public String getExchangeScore() {
            return exchangeScore;
        }

        public int getPid() {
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

        public List<String> getIcon() {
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
