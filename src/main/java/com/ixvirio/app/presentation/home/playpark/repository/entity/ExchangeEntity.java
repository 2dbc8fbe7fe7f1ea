package com.ixvirio.app.presentation.home.playpark.repository.entity;

public class ExchangeEntity {
    private int logic;
    private String price;
    private String title;
    private String product;
    private String itemIcon;
    private String balance;

    public int getLogic() {
        return logic;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getProduct() {
        return product;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getBalance() {
        return balance;
    }
}
