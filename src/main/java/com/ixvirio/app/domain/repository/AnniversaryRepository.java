package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;

import java.util.List;

import rx.Observable;

/**
 * The couple's anniversaries and their backgrounds.
 */
public interface AnniversaryRepository {

    Observable<AnniversaryDetailData> getAnniversaryDetail(int reminderId);

    Observable<List<AnniversaryData>> getAnniversaryList();

    Observable<Boolean> deleteAnniversary(long id);

    Observable<AnniversaryData> addAnniversary(AnniversaryData anniversaryData);

    Observable<Boolean> updateAnniversary(AnniversaryData anniversaryData);

    Observable<List<ImageData>> getBackgroundList();
}
