package com.ixvirio.app.domain.model.forum;

/**
 * The reviewer's standing: status 2 lets the user review topics; rank_index is the rank and
 * checker_data the counts behind it. Field names are the JSON keys.
 */
public class ForumReviewRankEntity {

    private int status;
    private int rank_index;
    private CheckerDataBean checker_data;

    public int getStatus() {
        return status;
    }

    public int getRank_index() {
        return rank_index;
    }

    public CheckerDataBean getChecker_data() {
        return checker_data;
    }

    public static class CheckerDataBean {
        private int checked;
        private int need_check;
        private int checked_rate;
        private int checked_count;
        private int checked_count_rate;

        public int getChecked() {
            return checked;
        }

        public int getNeed_check() {
            return need_check;
        }

        public int getChecked_rate() {
            return checked_rate;
        }

        public int getChecked_count() {
            return checked_count;
        }

        public int getChecked_count_rate() {
            return checked_count_rate;
        }
    }
}
