/*
 * Request body for reporting: a list of entries, each holding ts, status and pid.
 */
package com.ixvirio.app.presentation.record.repository.entity;

import java.util.List;

public class RecordLoveReportEntity {
    public List<RecordLoveReport> datas;

    public static class RecordLoveReport {
        public long ts;
        public int status;
        public int pid;
    }

}
