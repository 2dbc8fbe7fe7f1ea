package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyReportTypesEntity {
    private List<ReportType> report_types;
    private String jump_url;

    public List<ReportType> getReport_types() {
        return report_types;
    }

    public String getJump_url() {
        return jump_url;
    }

    /** One reason offered in the report sheet, and the value the report page takes for it. */
    public static class ReportType {
        private String name;
        private int types;

        public String getName() {
            return name;
        }

        public int getTypes() {
            return types;
        }
    }
}
