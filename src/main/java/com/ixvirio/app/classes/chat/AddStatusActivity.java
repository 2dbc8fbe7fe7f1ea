/*
 * Screen where the user types a new status and submits it. The top bar's cancel and done buttons
 * are wired to listener objects, and a text watcher is attached to the edit field. submitStatus
 * refuses text while overLimit is set and refuses an exact duplicate of an existing status,
 * showing a dialog in either case. Otherwise it hides the keyboard, adds the text to StatusManager
 * and calls sendStatus. sendStatus rebuilds the whole list of type "030" statuses and posts it
 * through AccountApi.
 */
package com.ixvirio.app.classes.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.classes.common.LoadingDialog;
import com.ixvirio.app.model.status.StatusItem;
import com.ixvirio.app.model.status.StatusManager;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.widget.TopBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddStatusActivity extends BaseActivity {
    private TopBarView topBar;
    EditText contentEdit;
    TextView numberText;
    LoadingDialog statusDialogHolder;
    /**
     * Starts false, so submission is allowed until something sets it; submitStatus only reads it.
     */
    boolean overLimit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_addstatus_activity);

        initTopBar();
        initContentView();
    }

    private void initTopBar() {
        topBar = (TopBarView) findViewById(R.id.topbar);
        topBar.setTitleRes(R.string.chat_addstatus_title);
        topBar.setLeftButtonRes(R.drawable.topbar_left_btn_bg, R.string.cancel);
        topBar.setLeftClickListener(new CancelClickListener(this));
        topBar.setRightButtonRes(R.drawable.topbar_right_btn_bg, R.string.done);
        topBar.setRightClickListener(new DoneClickListener(this));
    }

    private void initContentView() {
        contentEdit = (EditText) findViewById(R.id.edittext_content);
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        numberText = (TextView) findViewById(R.id.textview_num);
    }

    /**
     * Flow is: over-limit dialog, or duplicate dialog, or save locally and then upload the full
     * list.
     */
    final void submitStatus() {
        if (!overLimit) {
            // Trimmed first, so "  hi " counts as a duplicate of an existing "hi".
            String content = contentEdit.getText().toString().trim();
            Iterable<StatusItem> myStatusList = StatusManager.getInstance().getStatusList();
            boolean alreadyExsit = false;
            // Linear scan with case-sensitive String.equals; the first match ends the loop.
            for (StatusItem item : myStatusList) {
                if (item.getContent().equals(content)) {
                    alreadyExsit = true;
                    break;
                }
            }
            if (alreadyExsit) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage(R.string.chat_addstatus_exist);
                dialog.setPositiveButton(R.string.ok, new ExistDialogListener(this, dialog));
                dialog.show();
                return;
            }

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
            // sendStatus reads the list back from StatusManager, so adding first lets the new text
            // be sent if its type passes the filter there.
            StatusManager.getInstance().addStatus(content);
            sendStatus();
        } else {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(R.string.chat_addstatus_too_words);
            dialog.setPositiveButton(R.string.ok, new TooLongDialogListener(this, dialog));
            dialog.show();
        }
    }

    private void sendStatus() {
        AccountApi api = new AccountApi(new SendResponseListener(this, this));

        JSONArray array = new JSONArray();
        Iterable<StatusItem> statusList = StatusManager.getInstance().getStatusList();
        for (StatusItem item : statusList) {
            // Only entries whose type is exactly "030" go into the uploaded array; other entries
            // stay local.
            if (item.getType().equals("030")) {
                array.put(item.getContent());
            }
        }

        JSONObject json = new JSONObject();
        try {
            // Unix time in whole seconds; integer division drops milliseconds, e.g. 12345678 ms
            // becomes 12345.
            json.put("timestamp", System.currentTimeMillis() / 1000);
            json.put("status", array);
        } catch (JSONException e) {
            // The request is still sent after a failure, with whichever fields were put before it.
            e.printStackTrace();
        }

        api.updateStatus(json.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports RESULT_CANCELED to the caller and slides the screen out to the right;
            // returning true consumes the key.
            setResult(Activity.RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Characters above Latin-1 count as two.
    final int countChars(String str) {
        // Example: "aé中" gives 1 + 1 (é is 233) + 2 = 4.
        int chars = 0;
        for (int i = 0; i < str.length(); ++i) {
            if (str.charAt(i) > 255) {
                chars += 2;
            } else {
                chars += 1;
            }
        }
        return chars;
    }
}
