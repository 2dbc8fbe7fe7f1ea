/*
 * Builds a UserModel from a User by copying the couple photo, both avatars and the lover id, and
 * is injectable through its @Inject constructor.
 */
package com.ixvirio.app.presentation.home.model.mapper;

import com.ixvirio.app.domain.User;
import com.ixvirio.app.presentation.home.model.UserModel;

import javax.inject.Inject;

public class HomeMainUserInfoModelMapper {
    @Inject
    public HomeMainUserInfoModelMapper() {

    }

    /**
     * A null source throws; fields not copied here keep UserModel's defaults.
     */
    public UserModel transform(User source) {
        UserModel model = new UserModel();
        model.setCouplePhoto(source.getCouplePhotoUrl());
        model.setLoverAvatar(source.getLoverAvatar());
        model.setMyAvatar(source.getAvatar());
        model.setLoverId(source.getLoverId());
        return model;
    }
}
