package com.ixvirio.app.classes.pay;

import org.json.JSONObject;

/**
 * 金币: a pack of coins, bought with diamonds.
 */
public class Coin extends Goods {
    private int id;
    private int coins;
    private int diamonds;
    private String product;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void fromJson(JSONObject json) {
        try {
            this.fromJson(Coin.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
