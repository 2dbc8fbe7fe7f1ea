package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class RecordListEntity {

    private List<RecordListEntity.Record> list;

    public List<RecordListEntity.Record> getList() {
        return list;
    }

    public static class Record {
        private String name;
        private String code;
        private boolean exUser;
        private String officialVx;
        private int id;
        private String icon;
        private String desc;
        private int status;
        private String statusDetail;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isExUser() {
            return exUser;
        }

        public String getOfficialVx() {
            return officialVx;
        }

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDetail() {
            return statusDetail;
        }
    }
}
