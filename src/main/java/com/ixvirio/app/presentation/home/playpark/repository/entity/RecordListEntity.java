package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class RecordListEntity {

    private List<RecordListEntity.Record> list;

    public List<RecordListEntity.Record> getList() {
        return list;
    }

    public static class Record {
    }
}
