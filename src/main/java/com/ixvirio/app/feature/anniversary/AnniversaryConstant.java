/*
 * Holds string constants that the anniversary feature uses as parameter keys, plus one result
 * value, so every place that reads or writes a key uses the same literal.
 */
package com.ixvirio.app.feature.anniversary;

public class AnniversaryConstant {
    public final static String PARAM_KEY_BACK_RESULT = "back_result";
    public final static String PARAMS_KEY = "params";
    public final static String PARAMS_KEY_ANNIVERSARY_ID = "anniversary_id";
    public final static String PARAMS_KEY_DATA = "anniversary_data_key";
    public final static String PARAM_KEY_BACKGROUND = "background";
    public final static String PARAM_KEY_REPEAT = "repeat";
    public final static String BACK_RESULT_TYPE_DELETE = "delete";
    public final static String PARAM_KEY_IS_NEED_UPDATE = "is_need_update";

}
