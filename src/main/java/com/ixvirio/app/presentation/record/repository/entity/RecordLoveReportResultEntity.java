/*
 * Entries from a report that the server returned as failed.
 */
package com.ixvirio.app.presentation.record.repository.entity;

import java.util.List;

public class RecordLoveReportResultEntity {
    public List<RecordLoveReportEntity.RecordLoveReport> failed_datas;
}
