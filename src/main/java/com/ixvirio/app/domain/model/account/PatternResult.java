package com.ixvirio.app.domain.model.account;

/**
 * The pattern (mode) that the server set for the account.
 */
public class PatternResult {

    private int pattern;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }
}
