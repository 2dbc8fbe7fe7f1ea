/*
 * Callbacks for visit results: an entry check, a person list or its error, an open price, a
 * completed open, a cleared list and a badge query. There is no base type and no adapter, so an
 * implementer must define all seven methods.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.visit.VisitEnterCheckEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitOpenPriceEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitPersonListEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;

public interface SocialVisitView {

    void visitEnterCheck(VisitEnterCheckEntity visitEnterCheckEntity);

    void visitGetPersonList(VisitPersonListEntity entity);

    void visitOpenDoSuccess();

    void visitOpenPrice(VisitOpenPriceEntity visitOpenPriceEntity);

    void visitClearListSuccess();

    void visitGetPersonListError();

    void visitQueryBadge(VisitQueryBadgeEntity visitQueryBadgeEntity);

}
