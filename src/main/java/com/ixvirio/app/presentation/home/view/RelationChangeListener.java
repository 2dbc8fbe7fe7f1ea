package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.presentation.home.model.UserModel;

public interface RelationChangeListener {
    void onRelationChange(UserModel model);
}
