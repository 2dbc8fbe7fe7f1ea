package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyReportTypesEntity {
    private List<Object> report_types;
    private String jump_url;

    public List<Object> getReport_types() {
        return report_types;
    }

    public String getJump_url() {
        return jump_url;
    }
}
