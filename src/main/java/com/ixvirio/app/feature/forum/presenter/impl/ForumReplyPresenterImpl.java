/*
 * Posts replies to topics, events and kol articles, files reports on topics and events, and sends
 * each outcome to a ForumReplyTopicOrEventView. Each action fills a UseCaseParams and runs the
 * matching use case with a subscriber. The subscriber maps the result with ForumReplyModelMapper
 * and calls the view. Reply failures carrying a BaseApiException go through showError, which
 * either passes the server message to the view or opens a forbid dialog, chosen by the HTTP error
 * code. mForumHelper is set by field injection after the constructor, and destroy unsubscribes
 * every use case.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.google.gson.JsonSyntaxException;
import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.exception.DefaultErrorBundle;
import com.ixvirio.app.domain.exception.ErrorBundle;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumReplyTopicOrEventView;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ForumReplyPresenterImpl implements ForumReplyPresenter {
    private UseCase mReplyUseCase;
    private UseCase mReplyEventUseCase;
    private ForumReplyTopicOrEventView mViewLayer;
    private ForumReplyModelMapper mForumReplyModelMapper;
    private UseCase mReportTopicUseCase;
    private UseCase mReportEventUseCase;
    private UseCase mReplyKolUseCase;
    /**
     * Set only after the constructor returns, so it is null inside the constructor; getLoverId
     * depends on this injection having run.
     */
    @Inject
    protected ForumHelper mForumHelper;

    @Inject
    public ForumReplyPresenterImpl(@Named("replyUseCase") UseCase useCase,
                                   @Named("reply_event_use_case") UseCase replyEventUseCase,
                                   @Named("forum_topicReport") UseCase reportTopicUseCase,
                                   @Named("forum_event_report") UseCase reportEventUseCase,
                                   @Named("reply_kol") UseCase replyKolUseCase,
                                   ForumReplyModelMapper forumReplyModelMapper) {
        this.mReplyUseCase = useCase;
        this.mReplyEventUseCase = replyEventUseCase;
        this.mForumReplyModelMapper = forumReplyModelMapper;
        this.mReportTopicUseCase = reportTopicUseCase;
        this.mReportEventUseCase = reportEventUseCase;
        this.mReplyKolUseCase = replyKolUseCase;
    }

    @Override
    public void postReplyTopicOrUser(int topicId, String replyContent, int replyId, int loverId) {
        // Key spellings differ between methods (topic_id here, topicid in reportTopicOrUser), so
        // copy each one as written rather than making them uniform.
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("topic_id", topicId);
        useCaseParams.setString("reply_content", replyContent);
        useCaseParams.setInt("reply_to_id", replyId);
        useCaseParams.setInt("lover_id", loverId);
        mReplyUseCase.execute(new ReplySubscriber(), useCaseParams);
    }

    @Override
    public void postReplyEvent(int eventId, String replyContent, int loverId) {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("event_id", eventId);
        useCaseParams.setString("reply_content", replyContent);
        useCaseParams.setInt("lover_id", loverId);
        mReplyEventUseCase.execute(new ReplyEventSubscriber(), useCaseParams);
    }

    @Override
    public void setView(ForumReplyTopicOrEventView forumReplyTopicOrEventView) {
        // Must be set before any use case emits, since every subscriber calls mViewLayer without a
        // null check.
        this.mViewLayer = forumReplyTopicOrEventView;
    }

    @Override
    public int getLoverId() {
        return mForumHelper.getForumLoverId();
    }

    /**
     * 举报帖子
     */
    @Override
    public void reportTopicOrUser(int topicId, String replyContent, int replyId) {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("topicid", topicId);
        useCaseParams.setString("content", replyContent);
        useCaseParams.setInt("replyid", replyId);
        // Topic and event reports use the same ReportSubscriber type, so the view gets the same
        // reportSuccess call from either one.
        mReportTopicUseCase.execute(new ReportSubscriber(), useCaseParams);
    }

    @Override
    public void reportEvent(int eventId, String replyContent, int replyId) {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("eventId", eventId);
        useCaseParams.setString("content", replyContent);
        useCaseParams.setInt("replyId", replyId);
        mReportEventUseCase.execute(new ReportSubscriber(), useCaseParams);
    }

    /**
     * 回复明星
     */
    @Override
    public void replyKol(int articleId, String replyContent) {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("article_id", articleId);
        useCaseParams.setString("content", replyContent);
        mReplyKolUseCase.execute(new ReplyKolSubscriber(), useCaseParams);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Unsubscribes all five use cases; a use case added to this presenter needs a matching
        // line here.
        mReportTopicUseCase.unsubscribe();
        mReportEventUseCase.unsubscribe();
        mReplyEventUseCase.unsubscribe();
        mReplyUseCase.unsubscribe();
        mReplyKolUseCase.unsubscribe();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    /**
     * Only a true result calls the view; false, errors and completion produce no view call.
     */
    private class ReportSubscriber extends Subscriber<Boolean> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Boolean isSuccess) {
            if (isSuccess) {
                // report success
                mViewLayer.reportSuccess();
            }

        }
    }

    /**
     * hideLoading is called in both onCompleted and onError because an Rx stream ends with one or
     * the other. Only a BaseApiException is shown to the user; any other failure just hides
     * loading.
     */
    private class ReplySubscriber extends DefaultSubscriber<ForumReply> {

        @Override
        public void onCompleted() {
            mViewLayer.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mViewLayer.hideLoading();
            if (e instanceof BaseApiException) {
                showError(new DefaultErrorBundle((BaseApiException) e));
            }
        }

        @Override
        public void onNext(ForumReply forumReply) {
            LogUtil.d("ForumReply.noti_lover: {}", forumReply.isNotiLover());
            mViewLayer.onReplySuccess(mForumReplyModelMapper.transform(forumReply));
        }
    }

    /**
     * Works like ReplySubscriber but also logs every error, and it reports success through
     * onReplyEventSuccess.
     */
    private class ReplyEventSubscriber extends DefaultSubscriber<ForumReply> {

        @Override
        public void onCompleted() {
            mViewLayer.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mViewLayer.hideLoading();
            if (e instanceof BaseApiException) {
                showError(new DefaultErrorBundle((BaseApiException) e));
            }
            LogUtil.e(true, "ReplyEventSubscriber {}", e.getMessage());
        }

        @Override
        public void onNext(ForumReply forumReply) {
            LogUtil.d("ReplyEventSubscriber {}", forumReply.getReplyToName());
            mViewLayer.onReplyEventSuccess(mForumReplyModelMapper.transform(forumReply));
        }
    }

    /**
     * The Boolean is logged but not checked, so onReplyKolSuccess is called for false as well as
     * true.
     */
    private class ReplyKolSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            mViewLayer.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mViewLayer.hideLoading();
            if (e instanceof BaseApiException) {
                showError(new DefaultErrorBundle((BaseApiException) e));
            }
            LogUtil.e(true, "ReplyKolSubscriber {}", e.getMessage());
        }

        @Override
        public void onNext(Boolean isSuccess) {
            LogUtil.d("ReplyKolSubscriber isSuccess {}", isSuccess);
            mViewLayer.onReplyKolSuccess();
        }
    }

    /**
     * Turns an API error into feedback for the user. An empty message calls onReplyFail(null).
     * Code 664004 opens the forever forbid dialog and 664005 the temporary one, each with the
     * parsed content. If parsing gives null or empty content, onReplyFail gets the raw message
     * instead. Any other code with a non-empty message shows nothing.
     */
    private void showError(ErrorBundle errorBundle) {
        if (errorBundle.getException() instanceof BaseApiException) {
            HttpError error = ((BaseApiException) errorBundle.getException()).getHttpError();
            int eCode = error.getCode();
            String eMessage = error.getMessage();
            LogUtil.d("code = {} \n message = {}", eCode, eMessage);
            if (StringUtils.isEmpty(eMessage)) {
                mViewLayer.onReplyFail(null);
            } else {
                if (eCode == 664004) {
                    ErrorMessage errorMessage = parse(eMessage);
                    if (errorMessage == null || errorMessage.getContent().isEmpty()) {
                        mViewLayer.onReplyFail(eMessage);
                    } else {
                        // The dialog is attached to the current activity, not the view layer.
                        ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(),
                                errorMessage.getContent());
                    }

                } else if (eCode == 664005) {
                    ErrorMessage errorMessage = parse(eMessage);
                    if (errorMessage == null || errorMessage.getContent().isEmpty()) {
                        mViewLayer.onReplyFail(eMessage);
                    } else {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(),
                                errorMessage.getContent());
                    }
                }
            }
        }
    }

    /**
     * Returns the JSON-parsed ErrorMessage. On malformed JSON it returns a new ErrorMessage whose
     * content is the raw string, so plain-text messages still reach the dialog. A null result is
     * handled by the caller's null check.
     */
    public ErrorMessage parse(String errorMessage) {
        ErrorMessage errMsg = null;
        try {
            errMsg = AppTools.getGson().fromJson(errorMessage, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errMsg = new ErrorMessage();
            errMsg.setContent(errorMessage);
        }
        return errMsg;
    }
}
