package com.ixvirio.app.data.entity.diary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the diary entries in the trash.
 */
public class DiaryGeneralEntity {

    @SerializedName("list")
    public List<DiaryEntity> list;
}
