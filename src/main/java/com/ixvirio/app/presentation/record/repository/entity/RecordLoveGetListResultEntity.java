/*
 * Reply shape for the list request: per-day entries, each with a timestamp, a love_status code and
 * its action records.
 */
package com.ixvirio.app.presentation.record.repository.entity;

import java.util.List;

public class RecordLoveGetListResultEntity {
    public List<RecordLove> list;

    public static class RecordLove {
        public long ts;
        public int love_status;
        public List<RecordLoveAction> records;
    }

    /**
     * One action as returned by the server, with the same status and pid pair used in report
     * entries.
     */
    public static class RecordLoveAction {
        public int status;
        public int pid;
    }
}
