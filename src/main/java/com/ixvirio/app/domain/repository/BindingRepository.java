package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.VerifyInfo;
import com.ixvirio.app.domain.model.single.InviteCode;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.single.ShareContent;

import java.util.List;

import rx.Observable;

/**
 * The couple binding: searching a spouse, applying, accepting, cancelling and breaking up.
 */
public interface BindingRepository {

    Observable<ShareContent> getInviteShareContent();


    Observable<InviteCode> getInviteCode(long svrTimeInterval);

    Observable<InviteCode> refreshInviteCode(long svrTimeInterval);

    Observable<BindingSpouse> applyBinding(String inviteCode);

    Observable<Boolean> cancelBinding(String inviteCode);

    Observable<BindingSpouse> getApplyingBinding();

    Observable<List<BindingSpouse>> getInviteList();

    Observable<LoveInfo> acceptBinding(long id);

    Observable<Boolean> rejectBinding(long id);

    Observable<Boolean> releaseBinding();

    Observable<LoveInfo> getLoveInfo();

    Observable<VerifyInfo> getVerifyInfo(boolean local);

    Observable<Boolean> unbindPlatform(String platform);

    Observable<GuideVideo> getGuideVideo();

    Observable<GuideVideo> downloadGuideVideo(GuideVideo video);
}
