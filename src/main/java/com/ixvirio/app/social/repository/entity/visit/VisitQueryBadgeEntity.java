package com.ixvirio.app.social.repository.entity.visit;

import java.io.Serializable;

/** How many new visitors the user has not seen. */
public class VisitQueryBadgeEntity implements Serializable {
    private int badge;

    public int getBadge() {
        return badge;
    }
}
