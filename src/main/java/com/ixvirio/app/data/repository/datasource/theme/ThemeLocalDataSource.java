/*
 * Local ThemeDataSource whose working method, checkLocalTheme, marks themes available based on
 * files on disk. For each theme it first checks the exact save path; if that file is missing, it
 * scans the parent directory for a file named with the theme id followed by an underscore and
 * treats a match as an outdated but usable copy. Themes are changed in place, and the same list is
 * emitted once before the stream completes.
 */
package com.ixvirio.app.data.repository.datasource.theme;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.model.theme.Theme;

import java.io.File;
import java.util.List;

import rx.Observable;

public class ThemeLocalDataSource implements ThemeDataSource {
    @Override
    public Observable<List<Theme>> getThemeList(int limit, int offset) {
        return null;
    }

    @Override
    public Observable<Theme> downloadTheme(Theme theme) {
        return null;
    }

    /**
     * 检查本地存在的主题
     *
     * @param themeList 待检查的主题列表
     */
    @Override
    public Observable<List<Theme>> checkLocalTheme(List<Theme> themeList) {

        // The check runs at subscription time, on the subscribing thread unless subscribeOn is
        // applied, and repeats for every subscription; setAvailable is only ever called with true,
        // so a theme already marked available stays so.
        return Observable.create(subscriber -> {

            // 将所有已经存在的主题设置成available
            for (Theme theme : themeList) {
                File themeFile = new File(theme.getSavePath());
                if (themeFile.exists()) {
                    LogUtil.d("theme {} exists at {}. ", theme.getId(), theme.getSavePath());
                    theme.setAvailable(true);
                } else {
                    File dir = themeFile.getParentFile();
                    File[] files = dir.listFiles();
                    boolean isOutOfDate = false;
                    // Created for later saves; mkdir makes only the last path level, so a missing
                    // grandparent leaves it uncreated.
                    if(!dir.exists()){
                        dir.mkdir();
                    }

                    // listFiles() returns null when the directory did not exist
                    if (files != null) {
                        for(File file : files){
                            // Example: for theme id 12, a file named 12_v2.zip splits into [12,
                            // v2.zip], has length 2, and 12 matches, so the theme is marked
                            // available; readme.txt gives one part and is skipped, while abc_1
                            // fails the number parse below.
                            String[] splits = file.getName().split("_");
                            if(splits.length > 1) {
                                try {
                                    if(Integer.valueOf(splits[0]) == theme.getId()){
                                        theme.setAvailable(true);
                                        // There is no break, so the rest of the directory is still
                                        // scanned; further matches only repeat the log.
                                        isOutOfDate = true;
                                        LogUtil.d("theme {} exists at {}, but outdated. ", theme.getId(), dir.getPath());

                                    }
                                } catch (NumberFormatException e) {
                                    // not a numbered theme file, skip it
                                }
                            }
                        }
                    }

                    // Reached only when neither the exact file nor an id-prefixed copy was found.
                    if (!isOutOfDate) {
                        LogUtil.d("Theme {} not exists at {}", theme.getId(), theme.getSavePath());
                    }
                }
            }
            subscriber.onNext(themeList);
            subscriber.onCompleted();
        });
    }
}
