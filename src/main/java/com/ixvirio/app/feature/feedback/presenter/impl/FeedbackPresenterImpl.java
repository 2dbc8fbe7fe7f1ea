/*
 * Presenter for a feedback chat screen that connects a FeedbackView to the message and user use
 * cases, a local key-value store and local broadcasts. attachView must come first because most
 * methods use view. start must come before any method that touches the handler. destroy
 * unregisters the receiver, clears history, stops realtime and drops the view. Results of sending,
 * loading and queue requests reach inner subscribers, which map entities to view models and push
 * them to the view. Handler message 1 serves as a queue timeout: showAllocateQueue schedules it 15
 * seconds ahead, and several paths remove it.
 */
package com.ixvirio.app.feature.feedback.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvirio.app.data.exception.ApiException;
import com.ixvirio.app.data.exception.ServerErrorException;
import com.ixvirio.app.data.entity.mapper.MessageEntityDataMapper;
import com.ixvirio.app.data.local.LocalStore;
import com.ixvirio.app.data.receiver.MQMessageReceiver;
import com.ixvirio.app.domain.exception.ApiErrorEvent;
import com.ixvirio.app.domain.exception.ErrorEvent;
import com.ixvirio.app.domain.subscriber.DefaultSubscriber;
import com.ixvirio.app.domain.model.AgentEntity;
import com.ixvirio.app.domain.model.MessageEntity;
import com.ixvirio.app.domain.interactor.CurrentUserUseCase;
import com.ixvirio.app.domain.interactor.FeedbackMessageUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.feedback.R;
import com.ixvirio.app.feature.feedback.model.FeedbackMessage;
import com.ixvirio.app.feature.feedback.model.FeedbackState;
import com.ixvirio.app.feature.feedback.model.mapper.FeedbackViewModelMapper;
import com.ixvirio.app.feature.feedback.presenter.FeedbackPresenter;
import com.ixvirio.app.feature.feedback.view.FeedbackView;
import com.ixvirio.app.utils.network.NetworkUtils;
import com.ixvirio.app.utils.log.AppLogger;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class FeedbackPresenterImpl implements FeedbackPresenter {


    private MessageReceiver messageReceiver;
    private Handler handler;
    /**
     * Despite the name, this holds the view-model mapper and performs every conversion between
     * entities and FeedbackMessage, state and agent view models.
     */
    private final FeedbackViewModelMapper feedbackRepository;
    private final FeedbackMessageUseCase messageUseCase;
    private final CurrentUserUseCase userUseCase;
    private final LocalStore localStore;

    /**
     * Package-visible and set to null by destroy, so no view call is valid after that.
     */
    FeedbackView view;

    /**
     * Becomes true only once start has run. It lets resume skip calls made while the handler is
     * still null.
     */
    private boolean started = false;

    @Inject
    public FeedbackPresenterImpl(FeedbackViewModelMapper feedbackRepository, FeedbackMessageUseCase messageUseCase, CurrentUserUseCase userUseCase, LocalStore localStore) {
        this.feedbackRepository = feedbackRepository;
        this.messageUseCase = messageUseCase;
        this.userUseCase = userUseCase;
        this.localStore = localStore;
    }

    @Override
    public void attachView(@NonNull FeedbackView view) {
        this.view = view;
    }

    @Override
    public void start() {
        handler = new FeedbackHandler(this);
        connect();
        // Set after connect, so a resume that follows start restarts realtime and queue display.
        started = true;
    }

    @Override
    public void resume() {
        if (started) {
            startRealtime();
            showAllocateQueue();
        }
    }

    @Override
    public void reload() {
        loadFirstPage();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void cancelPendingTimeout() {
        // Removes the pending queue timeout posted by showAllocateQueue.
        handler.removeMessages(1);
    }

    @Override
    public void destroy() {
        // Must run before view is cleared below, because unregistering needs view.getContext().
        unregisterReceiver2();
        clearHistory();
        stopRealtime();
        view = null;
    }

    @Override
    public void registerReceiver2() {
        // Each call replaces messageReceiver with a new receiver built with its own mapper.
        messageReceiver = new MessageReceiver(new MessageEntityDataMapper());
        IntentFilter intentFilter = new IntentFilter();
        // Listens for agent typing, new messages, evaluation invites, agent status, blacklist add
        // and delete, and queue removal and init broadcasts.
        intentFilter.addAction("agent_inputting_action");
        intentFilter.addAction("new_msg_received_action");
        intentFilter.addAction("invite_evaluation");
        intentFilter.addAction("action_agent_status_update_event");
        intentFilter.addAction("action_black_add");
        intentFilter.addAction("action_black_del");
        intentFilter.addAction("action_queueing_remove");
        intentFilter.addAction("action_queueing_init_conv");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it. It needs view, so attachView must already have run.
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(messageReceiver, intentFilter);
    }

    public void unregisterReceiver2() {
        LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(messageReceiver);
    }

    @Override
    public void cancelTimeout() {
        handler.removeMessages(1);
    }

    /**
     * Keeps the outgoing view model so the server's reply can replace that same message in the
     * view.
     */
    private final class SendMessageSubscriber extends DefaultSubscriber<MessageEntity> {

        private FeedbackMessage message;

        public SendMessageSubscriber(FeedbackMessage message) {
            this.message = message;
        }

        @Override
        public void onComplete() {
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            // Only ServerErrorException updates the view, using the entity carried in the
            // exception. Other error types leave the view unchanged.
            if (e instanceof ServerErrorException) {
                view.updateMessage(message, feedbackRepository.transform((((ServerErrorException) e).getEntity())));
                view.showErrorMessage(((ServerErrorException) e).getErrorMessage());
            }
        }

        @Override
        public void onNext(MessageEntity messageEntity) {
            view.updateMessage(message, feedbackRepository.transform(messageEntity));
        }
    }

    public class MessageReceiver extends MQMessageReceiver {

        public MessageReceiver(MessageEntityDataMapper mapper) {
            super(mapper);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Delegates to the base receiver, which calls the callbacks below.
            super.onReceive(context, intent);
        }

        @Override
        public void onMessageReceived(final MessageEntity message) {
            view.addMessage(feedbackRepository.transform(message));
        }

        @Override
        public void onStatusChanged() {
            view.setState(getFeedbackState());
        }

        @Override
        public void onAgentInputting(String agentId) {

        }

        @Override
        public void onAgentReceived(AgentEntity agentEntity) {
            // The agent arrives as an item in the message list, mapped by transformAgent.
            view.addMessage(feedbackRepository.transformAgent(agentEntity));
        }

        @Override
        public void onQueueing() {

        }

        @Override
        public void onBlackAction(String action) {

        }

        @Override
        public void onInviteEvaluation() {

        }

        @Override
        public void onQueueRemoved() {
        }

        @Override
        public void onQueueInitConv() {
        }

        @Override
        public void cancelTimeoutOnReceive() {
            handler.removeMessages(1);
        }

        @Override
        public void onAgentStatusUpdated() {
            // A status update ends the queue wait, so the timeout is cancelled before the state is
            // refreshed.
            cancelTimeoutOnReceive();
            view.setState(getFeedbackState());
        }
    }

    /**
     * Clearing first leaves at most one timeout pending. Example: while queueing with the network
     * up, the queue title is shown and message 1 fires after 15000 ms, that is 15 s.
     */
    final void showAllocateQueue() {
        handler.removeMessages(1);
        if (messageUseCase.isQueueing() && NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.showTitle(R.string.fb_title_allocate_queue);
            handler.sendEmptyMessageDelayed(1, 15000L);
        }
    }

    final void hideLoading() {
        view.hideLoadingIndicator();
    }

    private void showLoadError() {
        view.showLoadErrorIndicator();
    }

    private void handleError(ErrorEvent errorEvent) {
        // Only ApiException errors are handled. Other throwables show nothing.
        if (errorEvent.getThrowable() instanceof ApiException) {
            ApiException exception = (ApiException) errorEvent.getThrowable();
            int code = exception.getCode();
            String message = exception.getMessage();
            // error code 19998 clears the session
            if (19998 == code) {
                clearSession();
            }

            // Runs for every ApiException code, including the one that also clears the session.
            view.showError(code, message);
            AppLogger.error("code = {} \n message = ", code, message);
        }
    }

    private void showMessages(List<MessageEntity> messages) {
        List<FeedbackMessage> viewModels = feedbackRepository.transformList(messages);
        view.setMessages(viewModels);
    }

    private void appendMessages(List<MessageEntity> messages) {
        List<FeedbackMessage> viewModels = feedbackRepository.transformList(messages);
        view.addMessages(viewModels);
    }

    @Override
    public void sendMessage(FeedbackMessage message) {
        // The entity goes to the use case, and the original view model travels with the subscriber
        // to be updated from the result.
        messageUseCase.sendMessage(feedbackRepository.transformToEntity(message))
                .subscribe(new SendMessageSubscriber(message));
    }

    @Override
    public void resendMessage(FeedbackMessage message) {
        messageUseCase.resendMessage(feedbackRepository.transformToEntity(message))
                .subscribe(new SendMessageSubscriber(message));
    }

    @Override
    public void deleteMessage(long id) {
        messageUseCase.deleteMessage(id);
    }

    @Override
    public void saveUnsentText(String text) {
        // The key gets the user key appended, so each user keeps separate unsent text. For user
        // key "42" the key is "fb_un_send_text_msg42".
        localStore.putString("fb_un_send_text_msg" + getUserKey(), text);
    }

    @Override
    public String loadUnsentText() {
        return localStore.getString("fb_un_send_text_msg" + getUserKey(), "");
    }

    @Override
    public void loadOlderMessages(long id) {
        messageUseCase.getOlderMessages(id)
                .subscribe(new LoadMoreMessagesSubscriber());
    }

    @Override
    public void loadNewerMessages(long id) {
        messageUseCase.getNewerMessages(id)
                .subscribe(new LoadMoreMessagesSubscriber());
    }

    @Override
    public String getCurrentUserName() {
        return userUseCase.getCurrentUser().getName();
    }

    public void loadFirstPage() {
        // Requests the first page for the current user's id as a string, with null as the first
        // argument.
        messageUseCase.loadFirstPage(null, String.valueOf(userUseCase.getCurrentUser().getUserId()))
                .subscribe(new LoadMessagesSubscriber());
    }

    /**
     * Handles a first page: it replaces the whole list in the view, unlike the append done for
     * older or newer pages.
     */
    private final class LoadMessagesSubscriber extends DefaultSubscriber<List<MessageEntity>> {
        @Override
        public void onComplete() {
            super.onComplete();
            hideLoading();
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            handleError(new ApiErrorEvent((ApiException) e));
            showLoadError();
        }

        @Override
        public void onNext(List<MessageEntity> list) {
            // The state is computed and shown before the session is cleared and the messages are
            // replaced.
            FeedbackState state = getFeedbackState();
            view.setState(state);
            messageUseCase.clearSession();
            showMessages(list);
        }
    }

    /**
     * Handles older or newer pages, appending them to the messages the view already shows.
     */
    private final class LoadMoreMessagesSubscriber extends DefaultSubscriber<List<MessageEntity>> {
        @Override
        public void onComplete() {
            super.onComplete();
            hideLoading();
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            handleError(new ApiErrorEvent((ApiException) e));
            showLoadError();
        }

        @Override
        public void onNext(List<MessageEntity> list) {
            super.onNext(list);
            appendMessages(list);
        }
    }

    public void clearSession() {
        messageUseCase.clearSession();
    }

    public void stopRealtime() {
        messageUseCase.stopRealtime();
    }

    public void startRealtime() {
        messageUseCase.startRealtime();
    }

    @Override
    public FeedbackState getFeedbackState() {
        // Maps the use case's raw state to the view's FeedbackState through the mapper.
        return feedbackRepository.transformState(messageUseCase.getState());
    }

    @Override
    public void markMessageRead(long id) {
        messageUseCase.markMessageRead(id);
    }

    @Override
    public String getUnsentText() {
        return messageUseCase.getUnsentText();
    }

    public void clearHistory() {
        messageUseCase.clearHistory();
    }

    public void connect() {
        messageUseCase.connect();
    }

    @Override
    public void allocateQueue() {
        // A stale timeout is removed first. A queue request is sent only while queueing with the
        // network available, the same guard showAllocateQueue uses.
        handler.removeMessages(1);
        if (isQueueing() && NetworkUtils.isNetworkAvailable(view.getContext())) {
            messageUseCase.requestQueue()
                    .subscribe(new AllocateQueueSubscriber(this));
        }
    }

    @Override
    public boolean isQueueing() {
        return messageUseCase.isQueueing();
    }

    @Override
    public String getUserKey() {
        return messageUseCase.getUserKey();
    }
}
