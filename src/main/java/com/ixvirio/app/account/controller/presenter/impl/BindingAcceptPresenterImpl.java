/*
 * Presenter that runs the accept, reject and love-info use cases and reports a usable result to
 * the attached view. acceptBinding and getLoveInfo share the same subscriber logic: keep the last
 * emitted LoveInfo and, on completion, pass it to onBindingSucceed only when its lover uid is
 * positive. setView must be called before either request completes, because view is used there
 * without a null check. destroy disposes all three use cases and then drops the view.
 */
package com.ixvirio.app.account.controller.presenter.impl;

import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.account.controller.presenter.BindingAcceptView;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.AcceptBindingUseCase;
import com.ixvirio.app.domain.interactor.single.GetLoveInfoUseCase;
import com.ixvirio.app.domain.interactor.single.RejectBindingUseCase;
import com.ixvirio.app.domain.model.account.LoveInfo;

import javax.inject.Inject;

public class BindingAcceptPresenterImpl implements BindingAcceptPresenter {
    private BindingAcceptView view;
    private AcceptBindingUseCase acceptBindingUseCase;
    private RejectBindingUseCase rejectBindingUseCase;
    private GetLoveInfoUseCase getLoveInfoUseCase;

    @Inject
    public BindingAcceptPresenterImpl(AcceptBindingUseCase acceptBindingUseCase,
                                      RejectBindingUseCase rejectBindingUseCase,
                                      GetLoveInfoUseCase getLoveInfoUseCase) {
        this.acceptBindingUseCase = acceptBindingUseCase;
        this.rejectBindingUseCase = rejectBindingUseCase;
        this.getLoveInfoUseCase = getLoveInfoUseCase;
    }

    /**
     * Lifecycle hooks other than destroy do nothing.
     */
    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        acceptBindingUseCase.dispose();
        rejectBindingUseCase.dispose();
        getLoveInfoUseCase.dispose();
        view = null;
    }

    @Override
    public void setView(BindingAcceptView view) {
        this.view = view;
    }

    @Override
    public void acceptBinding(long code) {
        acceptBindingUseCase.execute(new DefaultSubscriber<LoveInfo>() {
            private LoveInfo result;

            @Override
            public void onCompleted() {
                super.onCompleted();
                // A missing result or a lover uid of 0 or less completes silently. Errors go only
                // to DefaultSubscriber, so the view hears of no failure either.
                if (result != null && result.getLoverUid() > 0) {
                    view.onBindingSucceed(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(LoveInfo loveInfo) {
                super.onNext(loveInfo);
                // Overwritten on each emission, so only the last value is reported.
                this.result = loveInfo;
            }
        }, new AcceptBindingUseCase.Params(code));
    }


    @Override
    public void rejectBinding(long code) {
        // The outcome is ignored; the view gets no callback for a rejection.
        rejectBindingUseCase.execute(new DefaultSubscriber(), new RejectBindingUseCase.Params(code));
    }

    @Override
    public void getLoveInfo() {
        // Uses the same success path as acceptBinding, so existing love info also reaches
        // onBindingSucceed; a plain Object is passed as the params argument.
        getLoveInfoUseCase.execute(new DefaultSubscriber<LoveInfo>() {
            private LoveInfo result;

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (result != null && result.getLoverUid() > 0) {
                    view.onBindingSucceed(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(LoveInfo loveInfo) {
                super.onNext(loveInfo);
                this.result = loveInfo;
            }
        }, new Object());
    }
}
