package com.ixvirio.app.presentation.record.model;

import java.util.List;

public class AnalyseDataModel {

    private HabitBean habit;
    private LoveBean love;
    private RiskBean risk;
    private ExpressionBean expression;

    public HabitBean getHabit() {
        return habit;
    }

    public LoveBean getLove() {
        return love;
    }

    public RiskBean getRisk() {
        return risk;
    }

    public ExpressionBean getExpression() {
        return expression;
    }

    public static class ExpressionBean {
        private int level;
        private String level_str;
        private String total;
        private float percent;

        public int getLevel() {
            return level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public String getTotal() {
            return total;
        }

        public float getPercent() {
            return percent;
        }
    }

    public static class HabitBean {
        public static class StatBean {
            private int pid;
            private int num;

            public int getPid() {
                return pid;
            }

            public int getNum() {
                return num;
            }
        }

        private int level;
        private String level_str;
        private float percent;
        private int total;

        public int getLevel() {
            return level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public float getPercent() {
            return percent;
        }

        public int getTotal() {
            return total;
        }
        private String analyse_tip;
        private List<AnalyseDataModel.HabitBean.StatBean> stat;

        public String getAnalyse_tip() {
            return analyse_tip;
        }

        public List<AnalyseDataModel.HabitBean.StatBean> getStat() {
            return stat;
        }
    }

    public static class LoveBean {
        public static class StatBeanX {
            private int pid;
            private int num;

            public int getPid() {
                return pid;
            }

            public int getNum() {
                return num;
            }
        }

        private int level;
        private String analyse_tip;
        private String level_str;
        private float percent;
        private int total;
        private List<AnalyseDataModel.LoveBean.StatBeanX> stat;

        public int getLevel() {
            return level;
        }

        public String getAnalyse_tip() {
            return analyse_tip;
        }

        public String getLevel_str() {
            return level_str;
        }

        public float getPercent() {
            return percent;
        }

        public int getTotal() {
            return total;
        }

        public List<AnalyseDataModel.LoveBean.StatBeanX> getStat() {
            return stat;
        }
    }

    public static class RiskBean {
        public static class StatBeanXX {
            private int pid;
            private int num;

            public int getPid() {
                return pid;
            }

            public int getNum() {
                return num;
            }
        }

        private int level;
        private String level_str;
        private float percent;
        private int total;
        private List<AnalyseDataModel.RiskBean.StatBeanXX> stat;

        public int getLevel() {
            return level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public float getPercent() {
            return percent;
        }

        public int getTotal() {
            return total;
        }

        public List<AnalyseDataModel.RiskBean.StatBeanXX> getStat() {
            return stat;
        }
    }
}
