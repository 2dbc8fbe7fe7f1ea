package com.dorrotro.lib.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogUtilTest {

    @Test
    public void placeholdersTakeTheArgumentsInTurn() {
        assertEquals("a=1 b=null c={}", LogUtil.format("a={} b={} c={}", 1, null));
    }
}
