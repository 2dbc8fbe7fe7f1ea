/*
 * Model holding intimate and coin, both kept as strings, as in the sample 48739 and 164670.
 */
package com.ixvirio.app.social.repository.entity.chat;

public class ChaseDoEntity {

    /**
     * intimate : 48739
     * coin : 164670
     */

    private String intimate;
    /**
     * The coin value is stored as text, so callers parse it if they need a number.
     */
    private String coin;

    public String getIntimate() {
        return intimate;
    }

    public void setIntimate(String intimate) {
        this.intimate = intimate;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
