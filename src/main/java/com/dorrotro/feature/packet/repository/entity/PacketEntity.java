package com.dorrotro.feature.packet.repository.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A red packet: the texts of its closed face (title, supplement, explain, note) and, once opened,
 * the result title and the amount, which is shown as it comes.
 */
public class PacketEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("supplement")
    private String supplement;
    @SerializedName("explain")
    private String explain;
    @SerializedName("note")
    private String note;
    @SerializedName("result_title")
    private String resultTitle;
    @SerializedName("amount")
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getExplain() {
        return explain;
    }

    public String getNote() {
        return note;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "PacketEntity{title=" + title + ", resultTitle=" + resultTitle + ", amount=" + amount + "}";
    }
}
