/*
 * Converts a data-layer AppModelEntity into a domain AppModel by copying eight values one to one.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.domain.AppModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppModelEntityDataMapper {
    @Inject
    public AppModelEntityDataMapper() {
    }

    /**
     * A null input is not an error: it yields a new AppModel with its defaults, so the result is
     * never null. Only the fields set below carry over, so a field added to either class must be
     * added here too.
     */
    public AppModel transform(AppModelEntity appModelEntity) {
        AppModel appModel = new AppModel();
        if (appModelEntity != null) {
            appModel.setUserId(appModelEntity.getUserId());
            appModel.setAccount(appModelEntity.getAccount());
            appModel.setAudioKey(appModelEntity.getAudioKey());
            appModel.setImageKey(appModelEntity.getImageKey());
            appModel.setVideoKey(appModelEntity.getVideoKey());
            appModel.setRegisterPhone(appModelEntity.getRegisterPhone());
            appModel.setSigKey(appModelEntity.getSigKey());
            appModel.setToken(appModelEntity.getToken());
        }

        return appModel;
    }
}
