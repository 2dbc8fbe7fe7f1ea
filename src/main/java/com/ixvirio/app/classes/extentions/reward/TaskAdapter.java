package com.ixvirio.app.classes.extentions.reward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.app.classes.extentions.reward.model.BaseTask;

/**
 * The reward tasks, one {@link RewardView} each; empty until refresh gives it tasks.
 */
class TaskAdapter extends BaseAdapter {

    private Object[] tasks;
    private final Context context;

    TaskAdapter(Object[] tasks, Context context) {
        this.tasks = tasks;
        this.context = context;
    }

    void refresh(Object[] tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tasks == null ? 0 : tasks.length;
    }

    @Override
    public Object getItem(int position) {
        return tasks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardView view = convertView instanceof RewardView ? (RewardView) convertView : new RewardView(context);
        TaskFactory.render((BaseTask) tasks[position], view, context);
        return view;
    }
}
