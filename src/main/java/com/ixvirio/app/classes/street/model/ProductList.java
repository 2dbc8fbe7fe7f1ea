/*
 * Holds a mall product-list response: a show_list display flag and an array of Product. It is
 * filled from JSON through setShowList and setProducts, or directly through the two-argument
 * constructor.
 */
package com.ixvirio.app.classes.street.model;

import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 商城商品列表实体
 */
@JsonParser(elements = {
        @JsonElement(name = "ShowList", key = "show_list"),
        @JsonElement(name = "Products", key = "products"),
})
public class ProductList extends JsonBean {

    /**
     * 是否是列表模式
     */
    private boolean show_list;

    /**
     * 商品列表
     */
    private Product[] products;


    public ProductList() {
    }

    public ProductList(JSONObject json) {
        try {
            this.fromJson(ProductList.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProductList(Boolean showList, Product[] products) {
        // showList is unboxed into a primitive field, so passing null throws NullPointerException;
        // the same applies to setShowList.
        this.show_list = showList;
        this.products = products;
    }

    /**
     * 得到是否是列表模式
     */
    public Boolean getShowList() {
        // Autoboxes the primitive, so this never returns null; it is false until set.
        return show_list;
    }

    /**
     * 设置是否是列表模式
     */
    public void setShowList(Boolean showList) {
        this.show_list = showList;
    }


    /**
     * 得到列表商品
     */
    public Product[] getProducts() {
        return products;
    }

    /**
     * 设置列表商品
     */
    public void setProducts(Product[] products) {
        this.products = products;
    }
}
