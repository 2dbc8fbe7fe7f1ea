package com.ixvirio.app.classes.extentions.todo;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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
import com.ixvirio.app.utils.TimeUtil;
import com.ixvirio.app.widget.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class NewTodoFragment extends Fragment {


    private TextView editorNameText;
    private TextView timeText;
    private EditText contentEdit;

    private TitleBarView titleBar;

    /**
     * Holds the most recent loading dialog; showGiveUpDialog refuses to open while it is showing.
     */
    private AppDialog loadingDialog;

    private InputMethodManager inputMethodManager;

    /**
     * Removes the fragment with a push-down animation instead of popping a back stack, and allows
     * state loss so it works after onSaveInstanceState.
     */
    public static void hide(FragmentActivity fragmentActivity) {
        NewTodoFragment editor = (NewTodoFragment) fragmentActivity.
        getSupportFragmentManager().findFragmentByTag("NewTodoFragment");
        if (editor != null && editor.isAdded()) {
            FragmentTransaction fragmentTransaction =
                    fragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.push_down_in, R.anim.push_down_out);
            fragmentTransaction.remove(editor);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns false when no attached composer exists, so true means an attached composer whose
     * field is empty.
     */
    public static boolean isEditorEmpty(FragmentActivity fragmentActivity) {
        NewTodoFragment fragment = findFragment(fragmentActivity);
        if (fragment != null && fragment.isAdded()) {
            return fragment.isContentEmpty();
        } else {
            return false;
        }
    }

    public static NewTodoFragment findFragment(FragmentActivity fragmentActivity) {
        NewTodoFragment fragment = (NewTodoFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag("NewTodoFragment");
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return fragment;
    }

    /**
     * Compares the untrimmed text, so spaces count as content. contentEdit must already be bound
     * by initViews.
     */
    protected boolean isContentEmpty() {
        String content = contentEdit.getText().toString();
        if (content == null || content.equalsIgnoreCase("")) { //内容不能为空
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.extention_todo_send_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindTitleBarListeners(view);
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Focus is requested at once, but the soft keyboard is asked for 500 ms later, with flag 1
        // (SHOW_IMPLICIT), after the view has settled.
        contentEdit.requestFocus();
        contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager = (InputMethodManager) contentEdit.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(contentEdit, 1);
            }
        }, 500);

    }

    /**
     * The nickname falls back to the user name when it is null or empty. contentEdit is bound
     * here, so subclasses must call super before using getContentEdit.
     */
    protected void initViews(View contentView) {
        editorNameText = (TextView)contentView.findViewById(R.id.editorName);
        timeText = (TextView)contentView.findViewById(R.id.timeText);
        String nickName = User.getInstance().getNickName();
        if (nickName == null || nickName.equalsIgnoreCase("")) {
            nickName = User.getInstance().getUserName();
        }
        editorNameText.setText(nickName);
        timeText.setText(TimeUtil.formatTime(TimeUtil.getCurrentTimeMillis()));
        contentEdit = (EditText)contentView.findViewById(R.id.todoContent);
    }

    protected void bindTitleBarListeners(View contentView) {
        titleBar = (TitleBarView)contentView.findViewById(R.id.titleBar);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!isContentEmpty()) { //有未保存的内容
                    showGiveUpDialog();
                } else {
                    hide(getActivity());
                    if (getActivity() instanceof TodoDetailActivity) {
                        ((TodoDetailActivity) getActivity()).onNewTodoClosed();
                    }
                }
            }
        });

        titleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Whitespace-only input is dropped silently, so no request is sent.
                String todoSendContent = contentEdit.getText().toString().trim();
                if (todoSendContent == null || "".equals(todoSendContent)) {
                    return;
                }
                sendNewTodo(todoSendContent);
            }
        });
    }

    /**
     * id is read with getInt, which throws JSONException if it is absent, while created_ts uses
     * optLong and falls back to 0.
     */
    private void sendNewTodo(final String content) {
        HttpRequest httpRequest = new HttpRequest(new HttpCallback(getActivity()) {

            @Override
            public void onStart() {
                showLoading(false);
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                hideLoading();
                TodoItem todo = new TodoItem();
                todo.setId(result.getInt("id"));
                todo.setTimestamp(result.optLong("created_ts"));
                todo.setContent(content);
                todo.setMine(true);
                todo.setFinished(false);
                todo.setUserId(User.getInstance().getUserId());
                TodoEventBus.getInstance().notifyAdded(todo);
                if (getActivity() != null) {
                    hide(getActivity());
                    if (!(getActivity() instanceof TodoActivity)) {
                        ((TodoDetailActivity) getActivity()).onNewTodoClosed();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                hideLoading();
                super.onError(errorCode);
            }
        });
        httpRequest.addTodo(content);
    }

    public void showGiveUpDialog() {
        // While a request's loading dialog is up, back presses do not offer to discard.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setPositiveButton(R.string.ok
                , new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog, View v) {
                dialog.dismiss();
                NewTodoFragment.hide(getActivity());
                if (getActivity() instanceof TodoDetailActivity) {
                    ((TodoDetailActivity)getActivity()).onNewTodoClosed();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel
                , new ConfirmDialog.ButtonClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        builder.setMessage(R.string.todo_give_up_note);
        builder.show();
    }

    /**
     * Each call creates and shows a new dialog and replaces the field, so hideLoading dismisses
     * only the latest one.
     */
    protected void showLoading(boolean cancelable) {
        loadingDialog = AppDialog.createLoading(getActivity());
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lets a subclass supply the title bar when it does not go through bindTitleBarListeners' own
     * lookup.
     */
    public void setTitleBar(TitleBarView titleBar) {
        this.titleBar = titleBar;
    }

    public TitleBarView getTitleBar() {
        return titleBar;
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public TextView getTimeText() {
        return timeText;
    }

    /**
     * Each of the three overrides below passes the lifecycle change on to VdsAgent after, or
     * alongside, the framework call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
