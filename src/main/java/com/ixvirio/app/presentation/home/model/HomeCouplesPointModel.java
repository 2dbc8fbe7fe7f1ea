package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeCouplesPointModel {

    private String couple_task;
    private String enai_point;
    private String couple_level;
    private List<Tips> tips;

    public String getCouple_task() {
        return couple_task;
    }

    public String getEnai_point() {
        return enai_point;
    }

    public String getCouple_level() {
        return couple_level;
    }

    public List<Tips> getTips() {
        return tips;
    }

    public static class Tips {
        private String content;
        private String jump_protocol;

        public String getContent() {
            return content;
        }

        public String getJump_protocol() {
            return jump_protocol;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
