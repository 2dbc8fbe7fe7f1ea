package com.ixvirio.app.classes.extentions.todo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.todo.model.TodoItem;
import com.ixvirio.app.model.User;
import com.ixvirio.app.net.HttpCallback;
import com.ixvirio.app.net.HttpRequest;
import com.ixvirio.app.ui.dialog.AppDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.DialogBuilder;
import com.ixvirio.app.utils.KeyboardUtils;
import com.ixvirio.app.utils.TimeUtil;
import com.ixvirio.app.widget.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTodoEditFragment extends NewTodoFragment {

    /**
     * Set by the text watcher on any edit after the prefill; it decides whether closing needs the
     * give-up dialog.
     */
    private boolean contentChanged = false;
    /**
     * Static, so every editor instance shares these values, and each showEditor call overwrites
     * them for any editor still open.
     */
    private static String content;
    private static long timestamp;
    private static TodoItem todo;

    private static Handler updateHandler;

    /**
     * A new editor is built on every call. The tag and the back-stack name are both
     * "NewTodoEditFragment", which lets findEditor and hideEditor locate it, and
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state.
     */
    public static NewTodoEditFragment showEditor(FragmentActivity fragmentActivity, int wrap, TodoItem todoItem, Handler handler) {
        NewTodoEditFragment editor = findEditor(fragmentActivity);
        if (editor != null) {
        }
        editor = new NewTodoEditFragment();
        NewTodoEditFragment.content = todoItem.getContent();
        NewTodoEditFragment.timestamp = todoItem.getTimestamp();
        NewTodoEditFragment.todo = todoItem;
        NewTodoEditFragment.updateHandler = handler;
        FragmentTransaction fragmentTransaction =
                fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("NewTodoEditFragment");
        // The four animations are enter, exit, pop-enter and pop-exit, so the editor fades in when
        // shown and fades out when the back stack pops it.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in,R.anim.hold,R.anim.fade_out,R.anim.hold);
        fragmentTransaction.add(wrap, editor, "NewTodoEditFragment");
        fragmentTransaction.commitAllowingStateLoss();
        return editor;
    }

    /**
     * Pops the back stack up to and including the editor's entry while that is allowed; once state
     * is saved a pop would throw, so the code falls back to a plain remove that allows state loss.
     */
    public static void hideEditor(FragmentActivity fragmentActivity) {
        NewTodoEditFragment editor = findEditor(fragmentActivity);
        if (editor != null && editor.isAdded()) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                fragmentManager.popBackStack("NewTodoEditFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
            FragmentTransaction fragmentTransaction =
                    fragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_out,R.anim.hold);
            fragmentTransaction.remove(editor);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Skips super.onViewCreated so the parent's listeners are not bound. The title bar is set
        // first because the overridden bindTitleBarListeners reads it through getTitleBar instead
        // of looking it up.
        super.setTitleBar((TitleBarView)view.findViewById(R.id.titleBar));
        initViews(view);
        bindTitleBarListeners(view);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        super.getContentEdit().setText(content != null ? content : "");
        // The stored timestamp is in seconds while formatTime takes milliseconds; for example 90
        // becomes 90000L, and the long multiply avoids int overflow.
        super.getTimeText().setText(TimeUtil.formatTime(timestamp * 1000L));
        // The watcher is added after setText, so the prefill itself does not set contentChanged.
        super.getContentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contentChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void bindTitleBarListeners(View contentView) {
        super.getTitleBar().setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KeyboardUtils.hideKeyboard(getActivity());
                // Closes without asking when the field is empty or untouched; text made only of
                // spaces still counts as content here.
                if (isContentEmpty() || !contentChanged) {
                    hideEditor(getActivity());
                } else {
                    showGiveUpDialog();
                }
            }
        });

        super.getTitleBar().setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KeyboardUtils.hideKeyboard(getActivity());
                // Whitespace-only text is ignored silently; passing true shows the loading dialog
                // and reports errors.
                String content = getContentEdit().getText().toString().trim();
                if (content == null || "".equals(content)) {
                    return;
                }
                sendUpdate(true, content);
            }
        });
    }

    /**
     * Returns null both when no fragment has the tag and when it exists but is detached.
     */
    public static NewTodoEditFragment findEditor(FragmentActivity fragmentActivity) {
        NewTodoEditFragment fragment = (NewTodoEditFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag("NewTodoEditFragment");
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return fragment;
    }

    /**
     * Follows the same discard rule as the left button, but without hiding the keyboard first.
     */
    public void handleBackPressed() {
        if (isContentEmpty() || !contentChanged) {
            NewTodoEditFragment.hideEditor(getActivity());
        } else {
            showGiveUpDialog();
        }
    }

    /**
     * Unlike the parent's version, this does not check the loading dialog, and Cancel brings the
     * keyboard back onto the content field.
     */
    @Override
    public void showGiveUpDialog() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setPositiveButton(R.string.ok
                , new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog, View v) {
                dialog.dismiss();
                NewTodoEditFragment.hideEditor(getActivity());
            }
        });

        builder.setNegativeButton(R.string.cancel
                , new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog, View v) {
                dialog.dismiss();
                KeyboardUtils.showKeyboard(getActivity(), getContentEdit());
            }
        });
        builder.setMessage(R.string.todo_give_up_note);
        builder.show();
    }

    /**
     * loading controls both the spinner and error reporting, so with false a failed update stays
     * silent.
     */
    private void sendUpdate(final boolean loading, final String content) {
        HttpRequest httpRequest = new HttpRequest(new HttpCallback(getActivity()) {

            @Override
            public void onStart() {
                if (loading) {
                    showLoading(false);
                }
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                hideLoading();
                AppDialog.showTip(getContext(), "修改成功", 1000L);
                // The shared item is changed in place, so every holder of the same reference sees
                // the new content; updated_ts falls back to 0 if it is missing.
                todo.setUserId(User.getInstance().getUserId());
                todo.setTimestamp(result.optLong("updated_ts"));
                todo.setContent(content);
                todo.setFinished(false);
                todo.setMine(true);
                TodoEventBus.getInstance().notifyUpdated(todo);
                // what = 1 with the new content as obj is the message that the handler passed to
                // showEditor receives.
                Message message = new Message();
                message.what = 1;
                message.obj = todo.getContent();
                updateHandler.sendMessage(message);
                // The response can arrive after the fragment has detached, and then there is no
                // activity to pop from.
                if (getActivity() != null) {
                    hideEditor(getActivity());
                }
            }

            @Override
            public void onError(int errorCode) {
                hideLoading();
                if (loading) {
                    super.onError(errorCode);
                }
            }
        });
        httpRequest.updateTodo(todo.getId(), content, null);
    }
}
