package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class ExchangeListEntity {
    private String title;
    private String balanceStr;
    private String balance;
    private List<ExchangeEntity> list;

    public String getTitle() {
        return title;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getBalance() {
        return balance;
    }

    public List<ExchangeEntity> getList() {
        return list;
    }
}
