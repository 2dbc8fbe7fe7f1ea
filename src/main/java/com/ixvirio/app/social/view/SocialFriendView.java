/*
 * Reports an add-friend alert entity and a follow action's success or error, each passing the int
 * follow back.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.AddFriAlertEntity;

public interface SocialFriendView {

    void showAddFriAlert(AddFriAlertEntity friAlertEntity);

    void doFollowActionSuccess(int follow);

    void doFollowActionErr(int follow, Throwable e);

}
