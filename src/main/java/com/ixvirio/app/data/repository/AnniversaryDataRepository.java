/*
 * Serves anniversary reminders and background images to the domain layer as RxJava observables,
 * and converts every API entity with AnniversaryMapper. The two list methods emit twice: first a
 * list decoded from JSON cached in preferences, then the server's list, which also overwrites that
 * cache. getAnniversaryList also stores the server's background update stamp. getBackgroundList
 * compares that stamp with its own local fetch stamp to decide whether it can skip the network, so
 * a background refresh happens only after a list call has seen a newer server stamp, or when
 * nothing is cached. The single-item operations call the API once and map its reply without
 * touching either cache.
 */
package com.ixvirio.app.data.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.anniversary.AnniversaryEntity;
import com.ixvirio.app.data.entity.anniversary.BackgroundResponseEntity;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.mapper.anniversary.AnniversaryMapper;
import com.ixvirio.app.data.net.anniversary.AnniversaryApi;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;
import com.ixvirio.app.domain.repository.AnniversaryRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AnniversaryDataRepository implements AnniversaryRepository{
    private final AnniversaryApi anniversaryApi;
    private final UserConfigRepository userConfigRepository;
    private final AppSettingsRepository appSettingsRepository;
    private final Gson mGson;

    @Inject
    public AnniversaryDataRepository(
            AnniversaryApi anniversaryApi,
            UserConfigRepository userConfigRepository,
            AppSettingsRepository appSettingsRepository,
            Gson gson) {
        this.anniversaryApi = anniversaryApi;
        this.userConfigRepository = userConfigRepository;
        this.appSettingsRepository = appSettingsRepository;
        this.mGson = gson;
    }

    @Override
    public Observable<AnniversaryDetailData> getAnniversaryDetail(int reminderId) {
        // Always goes to the server. The detail reply is mapped to the domain type before it is
        // turned into an Observable.
        return anniversaryApi.getAnniversaryDetailEntity(reminderId).map(AnniversaryMapper::transform).toObservable();
    }

    @Override
    public Observable<List<AnniversaryData>> getAnniversaryList() {
        // Null when no list has been cached yet, which happens on first use.
        String anniversaryListJson = userConfigRepository.getString("anniversary_list_json", null);
        List<AnniversaryEntity> anniversaryEntityList = new ArrayList<>();
        // With no cached JSON the list stays empty, so subscribers first receive an empty list and
        // then the server's list.
        if (!StringUtils.isEmpty(anniversaryListJson)) {
            Type type = new TypeToken<List<AnniversaryEntity>>() {
            }.getType();
            anniversaryEntityList = mGson.fromJson(anniversaryListJson, type);
        }
        Observable<List<AnniversaryData>> cacheObservable = Observable
                .from(anniversaryEntityList)
                .map(AnniversaryMapper::transform)
                .toList();
        // The cache writes inside flatMap run only when this observable is subscribed to and the
        // server replies successfully.
        Observable<List<AnniversaryData>> remoteObservable = anniversaryApi.getAnniversaryList()
                .toObservable()
                .flatMap(entity -> {
                    List<AnniversaryEntity> list = entity.getData().getAnniversary();
                    long serverUpdateTs = entity.getData().getBackgroundUpdateTs();
                    // Stored for getBackgroundList, which fetches backgrounds again only when this
                    // stamp is newer than its local fetch stamp.
                    appSettingsRepository.setLong(AppSettingsRepository.ANNIVERSARY_BACKGROUND_SERVER_LAST_UPDATE_TS, serverUpdateTs);
                    // Written as the same JSON element type that is read back above, so the next
                    // call can show this list before the network answers.
                    userConfigRepository.setString("anniversary_list_json", AppTools.getGson().toJson(list));
                    return Observable.from(list)
                            .map(AnniversaryMapper::transform)
                            .toList();
                });
        // concatWith subscribes to the remote source only after the cached list completes, so the
        // order is always cache then server. If the request fails, the subscriber has already
        // received the cached list before the error arrives.
        return cacheObservable.concatWith(remoteObservable);
    }

    @Override
    public Observable<Boolean> deleteAnniversary(long id) {
        return anniversaryApi.deleteAnniversary(id).map(BaseEntity::isSuccess).toObservable();
    }

    @Override
    public Observable<AnniversaryData> addAnniversary(AnniversaryData anniversaryData) {
        // The server's new id is written into the caller's own object, and that same instance is
        // emitted. The cached list JSON is not updated here.
        return anniversaryApi.addAnniversary(
                anniversaryData.getContent(),
                anniversaryData.getRepeatType(),
                anniversaryData.getCalendarType(),
                anniversaryData.getRemindTs(),
                anniversaryData.getBackgroundUrl())
                .toObservable().map(entity -> {
                    anniversaryData.setId(entity.getData().getId());
                    return anniversaryData;
                });
    }

    @Override
    public Observable<Boolean> updateAnniversary(AnniversaryData anniversaryData) {
        return anniversaryApi.updateAnniversary(
                anniversaryData.getId(),
                anniversaryData.getContent(),
                anniversaryData.getRepeatType(),
                anniversaryData.getCalendarType(),
                anniversaryData.getRemindTs(),
                anniversaryData.getBackgroundUrl()).map(BaseEntity::isSuccess).toObservable();
    }

    @Override
    public Observable<List<ImageData>> getBackgroundList() {
        // Kept in app settings, unlike the anniversary list, which is kept in user config.
        final String backgroundListJson = appSettingsRepository.getString(AppSettingsRepository.ANNIVERSARY_BACKGROUND_LIST_JSON, null);
        List<BackgroundResponseEntity.DataEntity.BackgroundImageEntity> imageEntityList = new ArrayList<>();
        if (!StringUtils.isEmpty(backgroundListJson)) {
            Type type = new TypeToken<List<BackgroundResponseEntity.DataEntity.BackgroundImageEntity>>() {
            }.getType();
            imageEntityList = AppTools.getGson().fromJson(backgroundListJson, type);
        }
        // The lambda below needs an effectively final copy because imageEntityList is reassigned
        // above.
        final List<BackgroundResponseEntity.DataEntity.BackgroundImageEntity> finalImageEntityList = imageEntityList;
        Observable<List<ImageData>> cacheObservable = Observable.from(imageEntityList)
                .map(AnniversaryMapper::transform)
                .toList();

        // defer reads both stamps at subscription time, which is after the cached list has been
        // emitted.
        Observable<List<ImageData>> remoteObservable = Observable.defer(() -> {
            long serverUpdateTs = appSettingsRepository.getLong(AppSettingsRepository.ANNIVERSARY_BACKGROUND_SERVER_LAST_UPDATE_TS, 0);
            long localUpdateTs = appSettingsRepository.getLong(AppSettingsRepository.ANNIVERSARY_BACKGROUND_LOCAL_LAST_UPDATE_TS, 0);
            // Example: with cached images, a server stamp of 100 and a local stamp of 120, this
            // completes empty and only the cache is shown. A server stamp of 150 triggers a fetch.
            // An empty cache always fetches, whatever the stamps. When neither stamp has been
            // stored, both read 0, so a non-empty cache is kept.
            if (!finalImageEntityList.isEmpty() && serverUpdateTs <= localUpdateTs) {
                // 取缓存，本地已经是最新数据
                return Observable.empty();
            }
            return anniversaryApi.getAnniversaryBackgroundList().toObservable()
                    .flatMap(entity -> {
                        List<BackgroundResponseEntity.DataEntity.BackgroundImageEntity> list = entity.getData().getBackgroundImageList();
                        // The local stamp is recorded in seconds at fetch time, which marks this
                        // list as current until the server stamp moves past it.
                        appSettingsRepository.setLong(AppSettingsRepository.ANNIVERSARY_BACKGROUND_LOCAL_LAST_UPDATE_TS, System.currentTimeMillis() / 1000);
                        appSettingsRepository.setString(AppSettingsRepository.ANNIVERSARY_BACKGROUND_LIST_JSON, AppTools.getGson().toJson(list));
                        return Observable.from(list)
                                .map(AnniversaryMapper::transform)
                                .toList();
                    });
        });
        return cacheObservable.concatWith(remoteObservable);
    }
}
