/*
 * Sends public chat messages and seat expressions through the chat repository and reports success
 * to the send view. Each method hands the repository a subscriber plus the request arguments, and
 * results come back in onNext. For a public message, the raw JSON reply is parsed and success is
 * reported only in one case. A non-empty content value or a malformed reply reaches the view with
 * no callback at all. setView must run before either call.
 */
package com.ixvirio.app.presentation.home.party.presenter.chat;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatApi;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.chat.PartyChatRepository;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatSendView;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyChatSendPresenter {

    private final PartyChatRepository chatRepository = new PartyChatRepository(new PartyChatRemoteDataSource(new PartyChatApi()));

    private PartyChatSendView chatView;

    public void setView(PartyChatSendView chatView) {
        this.chatView = chatView;
    }

    public void chatSendPublic(int rid, String msg) {
        chatRepository.chatSendPublic(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String responseJson) {
                super.onNext(responseJson);
                String content = "";
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // optString returns "" when the key is absent. So {"code":0} counts as
                    // accepted, while {"content":"blocked"} produces no callback.
                    content = jsonObject.optString("content");
                    // An empty "content" field means the message was accepted
                    if (TextUtils.isEmpty(content)) {
                        chatView.sendPublicSuccess();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so the view waits without any success or
                    // failure signal.
                    e.printStackTrace();

                }
            }
        }, rid, msg);
    }


    public void chatSendSeatExpression(int rid, int uid, int uid2, String ename) {
        // The reply carries no body, so success is reported whenever onNext fires, with nothing
        // inspected.
        chatRepository.chatSendSeatExpression(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                chatView.sendSeatExpressionSuccess();
            }
        }, rid, uid, uid2, ename);
    }

}
