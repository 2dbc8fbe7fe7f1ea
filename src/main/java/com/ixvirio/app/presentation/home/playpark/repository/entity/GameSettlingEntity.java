package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class GameSettlingEntity {

    private int status;
    private int mode;
    private int result;
    private List<MultiModeDataDTO> multiModeData;
    private PkDataDTO pkData;
    private List<TeamWindDatasDTO> teamWindDatas;

    public int getStatus() {
        return status;
    }

    public int getMode() {
        return mode;
    }

    public int getResult() {
        return result;
    }

    public List<MultiModeDataDTO> getMultiModeData() {
        return multiModeData;
    }

    public PkDataDTO getPkData() {
        return pkData;
    }

    public List<TeamWindDatasDTO> getTeamWindDatas() {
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
        private MultiModeDataDTO userData;
        private MultiModeDataDTO loverData;

        public MultiModeDataDTO getUserData() {
            return userData;
        }

        public MultiModeDataDTO getLoverData() {
            return loverData;
        }
    }

    public static class TeamWindDatasDTO {
        private String rank;

        public String getRank() {
            return rank;
        }
        private MultiModeDataDTO firstData;
        private MultiModeDataDTO secondData;

        public MultiModeDataDTO getFirstData() {
            return firstData;
        }

        public MultiModeDataDTO getSecondData() {
            return secondData;
        }
    }
}
