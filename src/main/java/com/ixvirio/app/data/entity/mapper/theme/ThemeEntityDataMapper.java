/*
 * Turns ThemeEntity objects into domain Theme objects through static methods, so callers need no
 * instance.
 */
package com.ixvirio.app.data.entity.mapper.theme;

import com.ixvirio.app.data.entity.theme.ThemeEntity;
import com.ixvirio.app.domain.model.theme.Theme;

import java.util.ArrayList;
import java.util.List;

public class ThemeEntityDataMapper {

    /**
     * Requires a non-null list with non-null elements. An empty list gives an empty result.
     */
    public static List<Theme> transform(List<ThemeEntity> themeEntities) {
        List<Theme> result = new ArrayList<>();
        for (ThemeEntity entity : themeEntities) {
            result.add(to(entity));
        }
        return result;
    }

    /**
     * Flattens the image entities to their url strings in the same order. The entity and its
     * getImages() list are both dereferenced without a check, so neither may be null.
     */
    public static Theme to(ThemeEntity themeEntity) {
        Theme theme = new Theme();
        theme.setTitle(themeEntity.getTitle());
        ArrayList<String> urls = new ArrayList<>();
        for (ThemeEntity.ImageEntity image_entity : themeEntity.getImages()) {
            urls.add(image_entity.url);
        }
        theme.setImages(urls);
        theme.setCapture(themeEntity.getCapture());
        theme.setCover(themeEntity.getCover());
        theme.setDescription(themeEntity.getDescription());
        theme.setId(themeEntity.getId());
        theme.setUrl(themeEntity.getUrl());
        return theme;
    }
}
