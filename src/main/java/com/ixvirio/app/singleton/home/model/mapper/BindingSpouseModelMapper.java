/*
 * Converts a domain BindingSpouse into the view-layer BindingSpouseModel through one static
 * method. The private constructor keeps the class from being instantiated.
 */
package com.ixvirio.app.singleton.home.model.mapper;

import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.singleton.home.model.BindingSpouseModel;

/**
 * 配对用户到配对用户模型转换类
 *
 */
public final class BindingSpouseModelMapper {

    private BindingSpouseModelMapper() {
    }

    /**
     * Always returns a new model. For a null input every field keeps its Java default: null
     * strings, sex 0 and userId 0.
     */
    public static BindingSpouseModel transform(BindingSpouse content) {
        BindingSpouseModel model = new BindingSpouseModel();
        if (content != null) {
            model.avatarUrl = content.getAvatarUrl();
            model.userName = content.getUserName();
            model.sex = content.getSex();
            model.userId = content.getUserId();
        }
        return model;
    }
}
