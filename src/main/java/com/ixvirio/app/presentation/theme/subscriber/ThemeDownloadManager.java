/*
 * Keeps one app-wide queue of theme downloads in static fields, runs them one after another, and
 * passes each download's events on to every registered listener. Adding a theme to an empty queue
 * starts its download at once. Later themes are only appended, skipping any whose id is already
 * queued. When a download completes or fails, its theme is removed and the new head of the queue
 * is started. A null queue means nothing is queued, and the listener list is likewise null when
 * empty, so every reader checks for null first.
 */
package com.ixvirio.app.presentation.theme.subscriber;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase;
import com.ixvirio.app.domain.model.theme.Theme;

import java.util.LinkedList;

/**
 * 主题下载管理类
 */
public class ThemeDownloadManager {

    /**
     * Pending downloads; the head is the one running. It is null rather than empty when nothing is
     * queued, which is what checkThemeDownloading reads.
     */
    private static LinkedList<Theme> sThemes = null;
    /**
     * Listeners in registration order; a listener registered twice is notified twice.
     */
    private static LinkedList<ThemeDownloadListener> sListeners = null;
    /**
     * Theme of the most recently started download, compared by identity so that only the running
     * download's callbacks chain to the next theme.
     */
    private static Theme sCurrentTheme = null;

    private ThemeDownloadManager() {

    }

    /**
     * The use case is used only when this call creates the queue; an appended theme is later
     * downloaded with the use case captured by the download that was already running.
     */
    public static void addDownloadTheme(Theme theme, DownloadThemeUseCase downloadThemeUseCase) {
        boolean isCurIdInQueue = false;

        if (sThemes != null) { // 如果主题下载队列不为空则直接向队列尾部添加入下载队列
            for (Theme t : sThemes) {
                // Duplicates are detected by id, not by object, so a second Theme instance with
                // the same id is silently dropped.
                if (t.getId() == theme.getId()) {
                    isCurIdInQueue = true;
                    break;
                }
            }
            if (!isCurIdInQueue) {
                sThemes.add(theme);
            }
        } else { // 否则创建下载队列并立即下载
            // Empty or absent queue: this theme becomes the head and its download starts
            // immediately.
            sThemes = new LinkedList<>();
            sThemes.add(theme);
            downloadTheme(theme, downloadThemeUseCase);
        }
    }

    /**
     * Removes only the first entry with a matching id, then nulls the queue once it is empty, so
     * checkThemeDownloading reports false.
     */
    public static void removeDownloadTheme(Theme theme) {
        if (sThemes != null) {
            for (int i = 0; i < sThemes.size(); ++i) {
                if (sThemes.get(i).getId() == theme.getId()) {
                    sThemes.remove(sThemes.get(i));
                    break;
                }
            }

            if (sThemes.isEmpty()) {
                sThemes = null;
            }
        }
    }

    /**
     * Dropping the queue stops chaining: a download still running finds a null queue in its
     * callbacks and starts nothing further.
     */
    public static void clearDownloadTheme() {
        if (sThemes != null) {
            sThemes.clear();
            sThemes = null;
        }
    }

    public static boolean checkThemeDownloading() {
        return sThemes != null && !sThemes.isEmpty();
    }

    public static void registerThemeDownloadListener(ThemeDownloadListener listener) {
        if (sListeners == null) {
            sListeners = new LinkedList<>();
        }
        sListeners.add(listener);
    }

    /**
     * Nulls the list when the last listener leaves, so download callbacks skip notification
     * entirely.
     */
    public static void unregisterThemeDownloadListener(ThemeDownloadListener listener) {
        if (sListeners != null) {
            sListeners.remove(listener);
            if (sListeners.isEmpty()) {
                sListeners = null;
            }
        }
    }

    private static void downloadTheme(final Theme theme, final DownloadThemeUseCase downloadThemeUseCase) {
        // Recorded before execute so the callbacks below can tell whether they belong to the
        // current download.
        sCurrentTheme = theme;
        DownloadThemeUseCase.Params params = new DownloadThemeUseCase.Params();
        params.setTheme(theme);
        downloadThemeUseCase.execute(new DefaultSubscriber<Theme>() {

            @Override
            public void onStart() {
                super.onStart();
                if (sListeners != null) {
                    // The initial progress of 1 is set only when someone is listening, presumably
                    // so listeners see a non-zero value and show a started state.
                    theme.setProgress(1L);
                    for (ThemeDownloadListener l : sListeners) {
                        l.onProgress(theme);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LogUtil.d("主题下载完成回调：{}", sListeners);
                if (sListeners != null) {
                    for (ThemeDownloadListener l : sListeners) {
                        LogUtil.d("主题下载完成:{}", theme);
                        l.onComplete(theme);
                    }
                }

                // Removal must precede the queue check; otherwise getFirst would return this same
                // theme and restart it.
                removeDownloadTheme(theme);
                if (sCurrentTheme == theme && sThemes != null && !sThemes.isEmpty()) {
                    downloadTheme(sThemes.getFirst(), downloadThemeUseCase);
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("主题下载错误：{}",e.getMessage());
                if (sListeners != null) {
                    for (ThemeDownloadListener l : sListeners) {
                        l.onError(theme, e);
                    }
                }
                removeDownloadTheme(theme);
                if (sCurrentTheme == theme && sThemes != null && !sThemes.isEmpty()) {
                    downloadTheme(sThemes.getFirst(), downloadThemeUseCase);
                }
            }

            @Override
            public void onNext(Theme theme) {
                super.onNext(theme);
                LogUtil.d("主题下载进度完成");
                if (sListeners != null) {
                    for (ThemeDownloadListener l : sListeners) {
                        l.onProgress(theme);
                    }
                }
            }
        }, params);
    }

    /**
     * 主题下载进度监听类
     */
    public interface ThemeDownloadListener {
        void onProgress(Theme theme);

        void onComplete(Theme theme);

        void onError(Theme theme, Throwable e);
    }
}
