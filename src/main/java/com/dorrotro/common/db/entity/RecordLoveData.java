package com.dorrotro.common.db.entity;

/**
 * One day of the love record (table record_love, keyed by its date): the mood, the thirteen
 * actions' counts, whether the day is a prediction, whether it was uploaded and when it changed.
 */
public class RecordLoveData {

    public String date;
    public int emotionalState;
    public int action0;
    public int action1;
    public int action2;
    public int action3;
    public int action4;
    public int action5;
    public int action6;
    public int action7;
    public int action8;
    public int action9;
    public int action10;
    public int action11;
    public int action12;
    public boolean isPrediction;
    public boolean isUpload;
    public String updateTime;
}
