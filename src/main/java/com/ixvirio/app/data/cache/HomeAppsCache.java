package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;

import java.util.List;

/**
 * Interface for HomeStreetDataEntity Cache.
 */
public interface HomeAppsCache {

    /**
     * Get the {@link HomeStreetDataEntity} list of the given type.
     *
     * @return The {@link HomeStreetDataEntity} list of the type.
     */
    List<HomeStreetDataEntity> syncGet(String type);

    /**
     * Replace the cached and stored entities of the given type.
     */
    void update(List<HomeStreetDataEntity> streetDataEntities, String type);

    /**
     * Stores one entity under the given type.
     */
    void insert(HomeStreetDataEntity streetDataEntity, String type);

    /**
     * Removes the entity with this id from the given type.
     */
    void delete(String id, String type);

}
