package com.ixvirio.app.data.entity.single;

import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The answer to a change of the user's profile.
 */
public class ProfileResultEntity extends BaseEntity {
}
