package com.ixvirio.app.classes.extentions.todo;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.classes.extentions.base.Extention;

/**
 * 扩展功能-我们那些事
 */

public class Todo {
    // 扩展功能名称
    public static final String NAME = "我们那些事";
    // 标识
    public static final String INDETIFY = "Todo";
    // 扩展功能ID
    public static final Integer ID = 5;
    // 扩展功能对应的VIP版本，FREE/VIP
    public static final Integer VIP = Extention.TYPE_FREE;
    // 扩展功能图标名(drawable)
    public static final String ICON = "extention_icon_todo";
    // 扩展功能简介
    public static final String DESCRIPTION = "只属于两个人的记事本，例如：周末吃饭看电影啦？或者去开房纸啦？家里没有洗衣液啦？床头柜没有套套啦......";

    public Todo() {
    }

    // 打开扩展功能
    public static void start(FragmentActivity activity) {
    	Intent intent = new Intent();
    	// An explicit class target, so the intent resolves without any action or filter.
    	intent.setClass(activity, TodoActivity.class);
    	activity.startActivity(intent);
    }
}
