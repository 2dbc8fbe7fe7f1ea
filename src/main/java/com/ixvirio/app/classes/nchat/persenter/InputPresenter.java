package com.ixvirio.app.classes.nchat.persenter;

import com.ixvirio.app.classes.nchat.view.InputView;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;

/**
 * Input presenter for the chat box. It loads trending stickers, keyword matches and short tips,
 * and it can cancel the sticker searches and keyword matching it started.
 */
public interface InputPresenter extends Presenter, HasView<InputView> {

    /**
     * 获取热门表情 以及搜索表情
     *
     * @param page
     */
    void getTrendingSticker(int page);

    /**
     * 根据文字加载表情
     *
     * @param text
     * @param page
     */
    void getStickers(String text, int page);

    /**
     * 获取第三方系统表情库
     */
    void getWhiteList();

    /**
     * @param text
     * @param page
     */
    void searchSticker(String text, int page);

    /**
     * 取消系统表情库请求
     */
    void cancelStickerSearch();

    /**
     * 取消根据白名单匹配表情
     */
    void cancelWhiteListMatching();

    /**
     * load more stickers
     *
     * @param page
     * @param mode
     */
    void loadMoreStickers(int page, int mode);

    /**
     * 取消所有
     */
    void cancelAllTask();

    /**
     * load short tips
     */
    void loadShortTips();

    /**
     * Pairs with loadShortTips and hides the tips again.
     */
    void hideShortTips();
}
