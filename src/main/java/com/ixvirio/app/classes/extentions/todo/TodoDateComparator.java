package com.ixvirio.app.classes.extentions.todo;

import com.ixvirio.app.classes.extentions.todo.item.TodoItem;

import java.util.Comparator;

/**
 * Orders the todos newest first.
 */
class TodoDateComparator implements Comparator<TodoItem> {
    private final TodoActivity activity;

    TodoDateComparator(TodoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(TodoItem a, TodoItem b) {
        return Integer.compare(b.getTime(), a.getTime());
    }
}
