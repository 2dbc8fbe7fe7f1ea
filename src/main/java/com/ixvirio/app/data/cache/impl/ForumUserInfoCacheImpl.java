/*
 * Forum user info kept in memory and stored as encrypted JSON in UserConfigRepository. read()
 * prefers the memory copy, then the legacy plain-JSON key, then the decrypted v2 key. When all are
 * empty it returns a new blank entity. save() removes the legacy key and writes only the encrypted
 * v2 value. evictAll() clears both keys and the memory copy.
 */
package com.ixvirio.app.data.cache.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.utils.crypto.CryptoUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ForumUserInfoCacheImpl implements ForumUserInfoCache {

    /**
     * Filled by update() or by the first read() that parses stored JSON.
     */
    private ForumUserInfoEntity mEntity;
    private Context mContext;
    private final UserConfigRepository mUserConfigRepository;
    private final Gson mGson;

    private static final String KEY_FORUM_USER_INFO = "forum_user_info";
    private static final String KEY_FORUM_USER_INFO_V2 = "forum_user_info_v2";

    @Inject
    public ForumUserInfoCacheImpl(Context context, UserConfigRepository userConfigRepository, Gson gson) {
        mContext = context.getApplicationContext();
        mUserConfigRepository = userConfigRepository;
        mGson = gson;
    }

    @Override
    public Observable<ForumUserInfoEntity> get() {
        // The read runs at subscription time, on whatever thread subscribes.
        return Observable.create(subscriber -> {
            ForumUserInfoEntity entity = read();
            if (entity != null) {
                subscriber.onNext(entity);
                subscriber.onCompleted();

            } else {
                subscriber.onError(new Throwable("file no found"));
            }
        });
    }

    @Override
    public ForumUserInfoEntity syncGet() {
        return read();
    }

    @Override
    public void update(ForumUserInfoEntity userEntity) {
        mEntity = userEntity;
        LogUtil.d("mEntity {}", userEntity.getTogetherTs());
        save(userEntity);
    }

    @Override
    public void evictAll() {
        LogUtil.d("evictAll read ");
        // Both keys go, so the next read() finds nothing and returns a blank entity.
        mUserConfigRepository.remove(KEY_FORUM_USER_INFO);
        mUserConfigRepository.remove(KEY_FORUM_USER_INFO_V2);
        mEntity = null;
    }

    private void save(ForumUserInfoEntity userEntity) {
        // Memory is set before the string write is requested, so read() returns the new value even
        // before storage reflects it.
        mEntity = userEntity;
        String json = mGson.toJson(userEntity);
        LogUtil.d(true, "save  ForumUserInfoEntity :{}", json);
        /**
         * 兼容之前，把老的存储方式干掉
         * 新的存储方式加密保存
         */
        mUserConfigRepository.remove(KEY_FORUM_USER_INFO);
        mUserConfigRepository.asynSetString(KEY_FORUM_USER_INFO_V2, CryptoUtils.encryptToLocal(json));
    }

    private ForumUserInfoEntity read() {
        ForumUserInfoEntity entity = mEntity;
        if (entity == null) {
            // A non-empty legacy value is used as is, without decryption.
            String json = mUserConfigRepository.getString(KEY_FORUM_USER_INFO, "");
            if (StringUtils.isEmpty(json)) {
                // 旧的存储为空，读取加密存储
                String v2Json = mUserConfigRepository.getString(KEY_FORUM_USER_INFO_V2, "");
                json = CryptoUtils.decryptFromJson(v2Json);
                LogUtil.d("read json = {}", json);
            }

            if (!StringUtils.isEmpty(json)) {
                // The parsed entity is cached so later reads skip storage and decryption.
                entity = mGson.fromJson(json, ForumUserInfoEntity.class);
                mEntity = entity;
            } else {
                entity = null;
            }
        }

        if (entity == null) {
            // The blank entity is not cached, so every read without stored data creates a new one.
            entity = new ForumUserInfoEntity();
        } else {
            LogUtil.d("read cache entity.getTogetherTs: {}", entity.getTogetherTs());
        }
        return entity;
    }
}
