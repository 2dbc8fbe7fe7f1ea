package com.ixvirio.app.classes.chat.history;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.chat.ChatHisEditStation;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.net.message.MsgHttpHelper;
import com.ixvirio.app.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A day of the chat's history, as the history screen's "look back" opens it: the day's messages,
 * the days before and after it, and an edit mode whose picked messages are deleted from the
 * history, here and on the server.
 */
public class ChatHisEditActivity extends LoveTitleBarActivity {

    private HisMessageListAdapter mAdapter;
    private Button mEditBtn;
    private Button mDeleteBtn;
    private boolean isEdit;
    /** The shown day, in seconds. */
    private long mCurrentTs;

    @Override
    public int getContentLayout() {
        return R.layout.chat_his_edit_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatHisEditStation station = Router.Chat.getChatHisEditStation(getIntent());
        mCurrentTs = TimestampUtil.getTimeStamp(station.getYear(), station.getMonth(), station.getDay());

        mAdapter = new HisMessageListAdapter(this, new Object[0], selected -> updateDeleteButton());
        ((ListView) findViewById(R.id.lv_history)).setAdapter(mAdapter);
        findViewById(R.id.btn_his_prev).setOnClickListener(v -> loadDay(true));
        findViewById(R.id.btn_his_next).setOnClickListener(v -> loadDay(false));
        mEditBtn = findViewById(R.id.btn_his_edit);
        mEditBtn.setOnClickListener(v -> setEdit(!isEdit));
        mDeleteBtn = findViewById(R.id.btn_his_delete);
        mDeleteBtn.setOnClickListener(v -> deleteSelected());
        showHistory(station.getHistoryJsonBeanJson());
    }

    /** Shows the messages of a history answer; null shows none. */
    private void showHistory(String json) {
        HistoryJsonBean bean = json == null ? new HistoryJsonBean() : JsonUtils.parseJsonToMsg(json);
        if (bean.getCurTs() > 0) {
            mCurrentTs = bean.getCurTs();
        }
        topBarLayout.setTitle(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(mCurrentTs * 1000)));
        mAdapter.clearStateSet();
        mAdapter.editRefreshList(bean.getMsgList().toArray(), isEdit);
        updateDeleteButton();
    }

    private void loadDay(boolean isPrev) {
        TipDialog tipDialog = new TipDialog.Builder(this).setIconType(TipDialog.ICON_TYPE_LOADING).setTipWord(getString(R.string.loading)).create();
        tipDialog.show();
        new GetHistoryTask(this, mCurrentTs, isPrev ? "prev" : "next", tipDialog, new GetHistoryTaskCallBack() {
            @Override
            public void onSuccess(String respond) {
                showHistory(respond);
            }

            @Override
            public void onFail() {
            }
        }, true).execute();
    }

    private void setEdit(boolean edit) {
        isEdit = edit;
        mEditBtn.setText(edit ? R.string.cancel : R.string.chat_his_edit);
        mAdapter.clearStateSet();
        mAdapter.editRefreshList(mAdapter.getData(), edit);
        updateDeleteButton();
    }

    private void updateDeleteButton() {
        int count = mAdapter.getStateSet().size();
        mDeleteBtn.setText(getString(R.string.chat_his_delete_format, count));
        mDeleteBtn.setEnabled(isEdit && count > 0);
    }

    /** Deletes the picked messages from this phone's history and asks the server to do the same. */
    private void deleteSelected() {
        Object[] data = mAdapter.getData();
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            Message message = (Message) data[i];
            if (mAdapter.getStateSet().contains(i)) {
                message.delHistory();
                new MsgHttpHelper(this).deleteHistory(new Long[]{message.getTs()}, message.getMessageId());
            } else {
                kept.add(message);
            }
        }
        mAdapter.clearStateSet();
        mAdapter.editRefreshList(kept.toArray(), isEdit);
        updateDeleteButton();
    }
}
