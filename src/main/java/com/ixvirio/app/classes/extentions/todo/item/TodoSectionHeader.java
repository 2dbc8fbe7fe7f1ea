package com.ixvirio.app.classes.extentions.todo.item;

import com.ixvirio.app.utils.DateUtils;

/**
 * A row of the todo list: a day's header (type 1), which shows its date, or a todo.
 */
public class TodoSectionHeader extends com.ixvirio.app.classes.extentions.todo.TodoItem {

    private int type;
    private int time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When, in seconds; a header shows that day.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
        if (type == 1) {
            setContent(DateUtils.formatDate((long) time * 1000));
        }
    }
}
