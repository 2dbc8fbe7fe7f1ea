/*
 * Event-bus contract for showing a couple invite, reacting to relationship changes and replaying
 * work when an activity resumes.
 */
package com.dorrotro.feature.account.event;

import android.app.Activity;

import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.lib.eventbus.IEvent;

public interface RelationUpdateEvent extends IEvent {
    void onShowInvite(InviteUserEntity inviteUserEntity);

    void onRelationChanged();

    void onActivityResumed(Activity activity);
}
