package com.ixvirio.app.presentation.home.model;

import java.util.List;

public class HomeCouplesPointModel {

    private CoupleTask couple_task;
    private EnaiPoint enai_point;
    private CoupleLevel couple_level;
    private List<Tips> tips;

    public CoupleTask getCouple_task() {
        return couple_task;
    }

    public EnaiPoint getEnai_point() {
        return enai_point;
    }

    public CoupleLevel getCouple_level() {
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

    public static class CoupleTask {
        private int is_get_num;
        private int do_num;

        public int getIs_get_num() {
            return is_get_num;
        }

        public int getDo_num() {
            return do_num;
        }
    }

    public static class EnaiPoint {
        private int trend;
        private int point;

        public int getTrend() {
            return trend;
        }

        public int getPoint() {
            return point;
        }
    }

    public static class CoupleLevel {
        private int level;
        private String title;
        private int target;
        private int score;
        private int unlock_num;

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public int getTarget() {
            return target;
        }

        public int getScore() {
            return score;
        }

        public int getUnlock_num() {
            return unlock_num;
        }
    }
}
