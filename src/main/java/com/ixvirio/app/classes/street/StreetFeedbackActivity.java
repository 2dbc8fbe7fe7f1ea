package com.ixvirio.app.classes.street;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.settings.feedback.FeedbackAdapter;
import com.ixvirio.app.classes.settings.feedback.FeedbackMessage;
import com.ixvirio.app.db.FeedDB;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.router.Router;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's conversation with the shop about one order (the station's order id): what was said
 * is kept by order, the shop's new answers are fetched on opening and after each message sent.
 */
public class StreetFeedbackActivity extends StreetBaseActivity {

    private long orderId;
    private FeedDB feedDB;
    private List<Message> messages;
    private FeedbackAdapter adapter;
    private EditText inputEdit;

    @Override
    public int getContentLayout() {
        return R.layout.street_feedback_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setTitle(R.string.street_aftersale_contact_service);
        orderId = Router.Street.getStreetFeedbackStation(getIntent()).getOrderId();
        feedDB = new FeedDB();
        messages = feedDB.queryAllofStreet(orderId);
        adapter = new FeedbackAdapter(messages.toArray(), this, feedDB, message -> {
            messages.remove(message);
            adapter.refresh(messages.toArray());
        }, 1, orderId);
        ((ListView) findViewById(R.id.street_feedback_listview)).setAdapter(adapter);
        inputEdit = findViewById(R.id.street_feedback_input);
        findViewById(R.id.street_feedback_send_btn).setOnClickListener(v -> send());
        getFeedback();
    }

    private void send() {
        final String content = inputEdit.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                FeedbackMessage message = message(content, TimeTools.getAdjustCurrentSeconds(), 1);
                feedDB.insertOrUpdate(message, orderId);
                messages.add(message);
                adapter.refresh(messages.toArray());
                inputEdit.setText("");
                getFeedback();
            }
        }).postFeedback(orderId, content);
    }

    /** Asks for the shop's answers after the last one kept. */
    private void getFeedback() {
        long lastTs = 0;
        for (Message message : messages) {
            if (message.getUserType() == 2) {
                lastTs = Math.max(lastTs, message.getTs());
            }
        }
        new StreetHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                JSONObject answer = data.optJSONObject("data");
                JSONArray list = answer == null ? null : answer.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject reply = list.getJSONObject(i);
                    FeedbackMessage message = message(reply.optString("content"), reply.optLong("ts"), 2);
                    feedDB.insertOrUpdate(message, orderId);
                    messages.add(message);
                }
                adapter.refresh(messages.toArray());
            }
        }).getFeedback(orderId, lastTs);
    }

    /** A message of the conversation, sent: user type 1 the user's, 2 the shop's. */
    private static FeedbackMessage message(String content, long ts, int userType) {
        FeedbackMessage message = new FeedbackMessage();
        message.setId(-1);
        message.setContent(content);
        message.setTs(ts);
        message.setUserType(userType);
        message.setStatus(1);
        return message;
    }
}
