package com.ixvirio.app.classes.extentions.todo;

import com.ixvirio.app.classes.extentions.todo.item.TodoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The couple's todos loaded so far, in the order the server gave them.
 */
public class TodoManager {

    private static TodoManager instance;
    private final List<TodoItem> todos = new ArrayList<>();

    public static synchronized TodoManager getInstance() {
        if (instance == null) {
            instance = new TodoManager();
        }
        return instance;
    }

    public synchronized List<TodoItem> getTodoList() {
        return new ArrayList<>(todos);
    }

    public synchronized int getCount() {
        return todos.size();
    }

    /**
     * A page of todos from offset: the first page replaces those kept.
     */
    synchronized void setPage(int offset, List<TodoItem> page) {
        if (offset == 0) {
            todos.clear();
        }
        todos.addAll(page);
    }
}
