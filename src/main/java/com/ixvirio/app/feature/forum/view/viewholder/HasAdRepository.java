package com.ixvirio.app.feature.forum.view.viewholder;

import com.ixvirio.app.feature.forum.repository.AdRepository;

/**
 * A list row that shows ads; the adapter hands it the ad repository.
 */
public interface HasAdRepository {
    void setAdRepository(AdRepository adRepository);
}
