/*
 * Base entity for diamond and coin purchase items, built on JsonBean. It keeps the item's list
 * position, the user's diamond and coin totals and a row type, which is one of the three TYPE
 * constants once set.
 */
package com.ixvirio.app.classes.pay;

import com.ixvirio.app.annotation.json.JsonBean;

/**
 * <购买商品实体类>
 * <p>
 * 钻石、金币的抽象扩展
 * 
 */
public class Goods extends JsonBean {
    /**
     * Row type values; BuyDiamondsActivity gives its header items TYPE_TOP.
     */
    public static final int TYPE_DIAMOND = 1;
    public static final int TYPE_COIN = 2;
    public static final int TYPE_TOP = 3;
    private int index;
    /**
     * Both totals are balances copied from UserManager; onProfileUpdate writes them into the first
     * item of the active list.
     */
    private int totalDiamond;
    private int totalCoin;
    /**
     * Defaults to 0, which matches none of the TYPE constants until setType is called.
     */
    private int type;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(int totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
