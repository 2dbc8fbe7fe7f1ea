package com.ixvirio.app.classes.extentions.todo;

import android.view.View;
import androidx.fragment.app.FragmentTransaction;

import com.ixvirio.app.R;

/**
 * The todo list's write button: a new todo.
 */
class TopBarRightListener implements View.OnClickListener {
    private final TodoActivity activity;

    TopBarRightListener(TodoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.status_push_up_in, R.anim.status_push_up_out);
        transaction.add(R.id.todoMain, new SendFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
