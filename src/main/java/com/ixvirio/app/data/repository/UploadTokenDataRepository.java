/*
 * Returns an upload token for a given token API key. It looks in the user security cache first and
 * otherwise fetches the token remotely, storing it under that same key until the server's next
 * update time. The cache key is the tokenApi string itself, so each distinct key has its own
 * cached token.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.account.PhotoTokenEntity;
import com.ixvirio.app.data.net.GetUploadTokenApi;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.domain.repository.UploadTokenRepository;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import rx.Observable;

public class UploadTokenDataRepository implements UploadTokenRepository {

    private GetUploadTokenApi mRemoteDataSource;
    private AppSettingsRepository mAppSettingsRepository;

    /**
     * With SOURCE retention and no elements, this annotation is dropped from class files, so
     * nothing checks the tagged parameter at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TokenApi {
    }

    @Inject
    public UploadTokenDataRepository(GetUploadTokenApi getUploadTokenApi,
                                     XHttpParamsProcessor newParamsProcessor,
                                     XeaHttpParamsProcessor oldParamsProcessor,
                                     AppSettingsRepository appSettingsRepository) {
        mRemoteDataSource = getUploadTokenApi;
        mAppSettingsRepository = appSettingsRepository;
    }


    @Override
    public Observable<String> getUploadToken(@TokenApi String tokenApi) {
        String cachedToken = CacheManager.getUserSecurityCacheStore().getString(tokenApi);
        // Any non-empty cached value is returned at once, and no network request is made.
        if (!StringUtils.isEmpty(cachedToken)) {
            LogUtil.d("Token Cached");
            return Observable.just(cachedToken);
        }
        // doOnNext stores the token before map reduces the entity to its token string, so
        // subscribers receive only the string while the cache is already filled.
        return mRemoteDataSource.getToken(tokenApi)
                .doOnNext(photoTokenEntity -> {
                    // Seconds left until the server's next update, e.g. nextUpdatedAt 1000 minus
                    // current 400 gives 600, saved with a lifetime of 600000 ms; a zero or
                    // negative result is passed as 0.
                    int savaTime = (int)(photoTokenEntity.getNextUpdatedAt() - TimeTools.getAdjustCurrentSeconds());
                    CacheManager
                            .getUserSecurityCacheStore()
                            .save(tokenApi, photoTokenEntity.getUploadToken(), savaTime > 0 ? savaTime * 1000 : 0);
                    LogUtil.d("savaTime = {}", savaTime);
                })
                .map(PhotoTokenEntity::getUploadToken);
    }

}
