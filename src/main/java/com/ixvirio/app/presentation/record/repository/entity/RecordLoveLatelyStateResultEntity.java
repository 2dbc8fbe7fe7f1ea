/*
 * Reply to the lately-state request: a count_down number, a list of timestamped status entries and
 * an expression string.
 */
package com.ixvirio.app.presentation.record.repository.entity;

import java.util.List;

public class RecordLoveLatelyStateResultEntity {
    public int                 count_down;
    public List<State> states;
    public String              expression;

    public static class State {
        public long ts;
        public int  status;
    }
}
