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
        private String rank;
        private String avatar;
        private String nickname;
        private int isEscaped;
        private String windDesc;
        private String score;

        public String getRank() {
            return rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsEscaped() {
            return isEscaped;
        }

        public String getWindDesc() {
            return windDesc;
        }

        public String getScore() {
            return score;
        }
    }

    public static class PkDataDTO {
        private String userData;
        private String loverData;

        public String getUserData() {
            return userData;
        }

        public String getLoverData() {
            return loverData;
        }
    }

    public static class TeamWindDatasDTO {
        private String rank;

        public String getRank() {
            return rank;
        }
        private String firstData;
        private String secondData;

        public String getFirstData() {
            return firstData;
        }

        public String getSecondData() {
            return secondData;
        }
    }
}
