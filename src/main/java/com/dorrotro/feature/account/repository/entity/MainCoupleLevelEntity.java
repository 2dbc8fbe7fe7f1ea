package com.dorrotro.feature.account.repository.entity;

/**
 * Plain public fields with no SerializedName, so the JSON keys are the field names as written.
 * has_finish is 0 when no task reward is waiting.
 */
public class MainCoupleLevelEntity {
    public int level;
    public String title;
    public int has_finish;
}
