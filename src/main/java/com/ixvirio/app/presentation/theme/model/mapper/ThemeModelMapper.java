/*
 * Copies themes field by field between the domain Theme and the Parcelable ThemeModel, in both
 * directions. A list form maps each domain theme in order. The same eleven properties are copied
 * each way, so a round trip keeps every value. The images list is handed over by reference rather
 * than copied, so both objects then share it.
 */
package com.ixvirio.app.presentation.theme.model.mapper;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.presentation.theme.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeModelMapper {

    /**
     * Keeps input order and size, so an empty input yields an empty list. A null list or a null
     * element throws, because the loop and the single-item overload both dereference them.
     */
    public static List<ThemeModel> transform(List<Theme> themes) {
        List<ThemeModel> userModels = new ArrayList<>();
        for (Theme theme : themes) {
            userModels.add(transform(theme));
        }
        return userModels;
    }

    public static Theme transform(ThemeModel themeModel) {

        // Logs the entire incoming model through its toString before converting it.
        LogUtil.d("主题model数据:{}", themeModel);
        Theme theme = new Theme();
        theme.setId(themeModel.getId());
        theme.setTitle(themeModel.getTitle());
        theme.setCapture(themeModel.getCapture());
        theme.setDescription(themeModel.getDescription());
        theme.setImages(themeModel.getImages());
        theme.setProgress(themeModel.getProgress());
        theme.setAvailable(themeModel.isAvailable());
        theme.setCover(themeModel.getCover());
        theme.setUrl(themeModel.getUrl());
        theme.setUsing(themeModel.isUsing());
        theme.setSavePath(themeModel.getSavePath());
        return theme;
    }


    public static ThemeModel transform(Theme theme) {
        ThemeModel themeModel = new ThemeModel();
        themeModel.setId(theme.getId());
        themeModel.setTitle(theme.getTitle());
        themeModel.setCapture(theme.getCapture());
        themeModel.setDescription(theme.getDescription());
        themeModel.setImages(theme.getImages());
        themeModel.setProgress(theme.getProgress());
        themeModel.setAvailable(theme.isAvailable());
        themeModel.setCover(theme.getCover());
        themeModel.setUrl(theme.getUrl());
        themeModel.setUsing(theme.isUsing());
        themeModel.setSavePath(theme.getSavePath());
        return themeModel;
    }
}
