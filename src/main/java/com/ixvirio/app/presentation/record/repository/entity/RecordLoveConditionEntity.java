/*
 * Seven int fields that openRecordLove copies one-to-one into request parameters of the same
 * names.
 */
package com.ixvirio.app.presentation.record.repository.entity;

public class RecordLoveConditionEntity {
    public int age;
    public int angry;
    public int feeling;
    public int love;
    public int relation;
    public int sex;
    public int wangle;
}
