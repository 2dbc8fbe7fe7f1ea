/*
 * Input bar for starting a new topic or, once setMessage has been called, replying to a given
 * message. Text typed here is saved to the activity's preferences under "content" on pause and put
 * back when the view is built, so a draft survives leaving the screen. Sending non-empty text
 * either replies to the set message or creates and sends a new one. It then clears the field,
 * tells the host through the callback and drops the message, so the next send starts a new topic.
 */
package com.ixvirio.app.classes.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.utils.UiUtils;

public class InputFragment extends Fragment {

    private SharedPreferences spf;

    /**
     * Host hooks. They must be set through setCallback before the user touches the field or sends,
     * since both handlers call them directly.
     */
    private IHomeBar1SendMsgListener callback = null;

    private EditText editText = null;
    private Button btnSend = null;

    /**
     * Message being replied to; null means the next send creates a new topic.
     */
    private Message message = null;

    public interface IHomeBar1SendMsgListener {

        void onSendMsg();

        void setRightButtonDown();

        void hideFaceKeyboardFromInput();

    }

    public void setCallback(IHomeBar1SendMsgListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_input, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        //用于恢复用户上一次在聊天输入框的输入
        spf = getActivity().getPreferences(Context.MODE_PRIVATE);

        editText = view.findViewById(R.id.edit_homebar1);
        editText.setHint("请输入新话题");
        // Returning false lets the EditText still handle the touch for focus and cursor after the
        // host has been told.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                callback.setRightButtonDown();
                return false;
            }
        });
        // Puts back the draft saved by onPause, replacing any text in the field.
        restoreUserEntries();

        btnSend = view.findViewById(R.id.button_homebar1_send);
        btnSend.setOnTouchListener(UiUtils.addPressedEffect);
        btnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String msg = editText.getText().toString();
                if (!"".equals(msg)) {
                    if (message != null) {
                        message.sendReplyMessage(msg);
                    } else {
                        message = new Message("f001", msg);
                        message.saveAndSend();
                    }

                    editText.setText("");
                    callback.onSendMsg();
                    // Reset after every send, so a reply target set by setMessage applies to one
                    // message only.
                    message = null;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for the soft keyboard with SHOW_IMPLICIT each time the fragment resumes.
        showSystemSoftKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // apply writes the draft in the background, and restoreUserEntries reads it back under the
        // same key.
        spf.edit().putString("content", editText.getText().toString()).apply();
    }

    /**
     * 恢复用户上一次的输入
     */
    private void restoreUserEntries() {
        String content = spf.getString("content", "");
        editText.setText(content);
    }

    public void showSystemSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSystemSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Needs the view to exist, since it clears the hint on editText.
     */
    public void setMessage(Message message) {
        this.message = message;
        editText.setHint("");
    }

}
