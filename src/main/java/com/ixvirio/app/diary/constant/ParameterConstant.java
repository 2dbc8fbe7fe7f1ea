/*
 * String keys used to pass a diary entry's id, content and extra info and the paging values of a
 * diary request, plus the default number of entries requested at a time.
 */
package com.ixvirio.app.diary.constant;

public class ParameterConstant {

    public static final String ID = "id";                           //日志的id标识
    public static final String CONTENT = "content";                 //日志内容

    public static final String EXTINFO_JSON = "ext_info_Json";      //日志其他信息
    public static final String OFFSET = "offset";                   //日志请求Offset
    public static final String LIMIT = "limit";                     //日志请求Limit
    public static final String PAGE_INDEX = "page_index";           //日志翻页Index
    public static final String PARAMS = "params";                   //请求参数


    public static final int DEFAULT_LIMIT = 20;                     //每次请求的数量

}
