package com.ixvirio.app.presentation.record.model;

public class AnalyseDataModel {

    private boolean habit;
    private boolean love;
    private boolean risk;
    private boolean expression;

    public boolean getHabit() {
        return habit;
    }

    public boolean getLove() {
        return love;
    }

    public boolean getRisk() {
        return risk;
    }

    public boolean getExpression() {
        return expression;
    }

    public static class ExpressionBean {
    }

    public static class HabitBean {
    }

    public static class LoveBean {
    }

    public static class RiskBean {
    }
}
