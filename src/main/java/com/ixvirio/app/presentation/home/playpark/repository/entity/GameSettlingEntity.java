package com.ixvirio.app.presentation.home.playpark.repository.entity;

public class GameSettlingEntity {

    private int status;
    private int mode;
    private String result;
    private String multiModeData;
    private String pkData;
    private String teamWindDatas;

    public int getStatus() {
        return status;
    }

    public int getMode() {
        return mode;
    }

    public String getResult() {
        return result;
    }

    public String getMultiModeData() {
        return multiModeData;
    }

    public String getPkData() {
        return pkData;
    }

    public String getTeamWindDatas() {
        return teamWindDatas;
    }

    public static class MultiModeDataDTO {
    }

    public static class PkDataDTO {
    }

    public static class TeamWindDatasDTO {
    }
}
