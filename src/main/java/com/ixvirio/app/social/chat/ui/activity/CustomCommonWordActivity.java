/*
 * Lets the user type a new common chat phrase and submits it through the chat repository with an
 * id of 0. The activity finishes only when the request completes; after an error it stays open
 * with the text kept. A watcher updates a "length/50" counter on each edit, and the soft keyboard
 * is opened 500 ms after creation.
 */
package com.ixvirio.app.social.chat.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.widget.OnCustomClickListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.utils.extras.KeyboardUtils;

public class CustomCommonWordActivity extends LoveTitleBarActivity {
    private EditText mEditText;
    private TextView mTextView;

    private WCChatRepository mRepository = new WCChatRepository(new WCChatRemoteDataSource(new WCChatApi()));

    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_custom_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditText = findViewById(R.id.et_content);
        // The watcher writes to mTextView, which is assigned right after this line; no text change
        // can occur in between.
        mEditText.addTextChangedListener(mTextWatcher);
        mTextView = findViewById(R.id.textView);
        Button button = topBarLayout.addRightTextButton("确定", R.id.topbar_right_btn_id);
        button.setTextColor(getResources().getColor(R.color.color_FF689A));
        button.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // The typed text is sent as is, without trimming or an empty check.
                mRepository.postCustomTips(mEditText.getText().toString(), 0, new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion, not onNext, triggers finish, so the screen closes once the
                        // request has finished without error.
                        finish();
                    }
                });

            }
        });
        // Opening the keyboard is delayed 500 ms rather than done at once.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.openSoftKeyboard(mEditText);
            }
        }, 500);

    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 50, for example "12/50", and is
                // first set on the first edit.
                mTextView.setText(s.length() + "/50");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
