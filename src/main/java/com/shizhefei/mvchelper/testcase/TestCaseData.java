/*
 * Holds package-visible data for one test case: its text, parameter tasks keyed by a name or by an
 * array of names, the task, its result and status, and a callback for the current parameter
 * values.
 */
package com.shizhefei.mvchelper.testcase;

import android.view.View;

import com.shizhefei.task.IAsyncTask;

import java.util.Map;

public class TestCaseData {
    String text;
    Map<String, IAsyncTask<String>> paramGets;
    /**
     * String[] keys compare by array identity, so a lookup needs the same array object that was
     * put in.
     */
    Map<String[], IAsyncTask<Map<String, String>>> paramGetsMap;
    Object task;
    String result;
    int status;


    public interface IParamValuesNotify {
        void notifyCurrentParamValues(Map<String, Object> realPrams, View view);
    }
}
