package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class ShopListEntity {

    private List<ShopListEntity.ListBean> list;

    public List<ShopListEntity.ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
