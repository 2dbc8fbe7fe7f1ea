package com.ixvirio.app.presentation.home.playpark.repository.entity;

public class ProductListEntity {

    private boolean list;

    public boolean getList() {
        return list;
    }

    public static class Product {
    }
}
