package com.ixvirio.app.domain.repository;

import java.util.List;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageResult;

import rx.Observable;

/**
 * The single user's profile: info, photos and avatar.
 */
public interface SingleProfileRepository {

    Observable<ImageResult> uploadAvatar(String filePath);


    Observable<SingleInfo> getSingleInfo(int userId);

    Observable<Boolean> updateAvatar(List<ImageInfo> avatarList);

    Observable<Boolean> updateSingleInfo(SingleInfo info);
}
