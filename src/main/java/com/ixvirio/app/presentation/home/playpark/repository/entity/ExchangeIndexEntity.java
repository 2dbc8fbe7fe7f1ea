/*
 * Exchange page payload mapped by Gson: game_coin fills gameCoin as text, and exchange_list fills
 * a list of ExchangeEntity items.
 */
package com.ixvirio.app.presentation.home.playpark.repository.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * des: 兑换页面共用实体
 **/
public class ExchangeIndexEntity {
    @SerializedName("game_coin")
    private String gameCoin;
    /**
     * Left null when the key is absent, and the getter returns this list itself, not a copy.
     */
    @SerializedName("exchange_list")
    private List<ExchangeEntity> exchangeList;

    public String getGameCoin() {
        return gameCoin;
    }

    public void setGameCoin(String gameCoin) {
        this.gameCoin = gameCoin;
    }

    public List<ExchangeEntity> getExchangeList() {
        return exchangeList;
    }

    public void setExchangeList(List<ExchangeEntity> exchangeList) {
        this.exchangeList = exchangeList;
    }
}
