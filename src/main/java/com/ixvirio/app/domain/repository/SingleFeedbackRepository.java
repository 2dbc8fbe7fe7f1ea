package com.ixvirio.app.domain.repository;

import rx.Observable;

/**
 * Feedback of single users.
 */
public interface SingleFeedbackRepository {

    Observable<Boolean> sendFeedback(String content, String suggest);
}
