package com.dorrotro.common.db.entity;

/**
 * An ad report URL already sent, kept so that a report is sent once (table ad_report).
 */
public class AdReportData {

    private long id;
    private String reportUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
