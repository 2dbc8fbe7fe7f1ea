package com.ixvirio.app.classes.nchat.view;

import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.social.repository.entity.chat.ShortTipsEntity;

import java.util.List;

import rx.Observable;

/**
 * UI交互接口
 */

public interface InputView {

    /**
     * 显示迷你面板上方的Tips快捷消息列表
     *
     * @param tips 待显示的短文本内容数据
     */
    void showShortTips(ShortTipsEntity tips);

    /**
     * 隐藏迷你面板上方的Tips快捷消息列表
     */
    void hideShortTips();

    /**
     * 搜索文本修改事件
     *
     * @return 搜索文本修改事件
     */
    Observable<CharSequence> searchTextChanges();

    /**
     * 更新动态表情可视区白名单
     *
     * @param vpaList VPA白名单
     */
    void updateWhiteList(List<String> vpaList);

    /**
     * 显示是否未搜到任何结果UI
     *
     * @param show true:显示
     */
    void showSearchEmptyUi(boolean show);

    /**
     * 显示搜索到的网络表情数据
     *
     * @param stickers         网络表情实体对象列表
     * @param isLastPageLoaded 是否已经加载的最后一页
     */
    void renderStickers(List<WebSticker> stickers, boolean isLastPageLoaded);


    /**
     * 自动隐藏迷你面板中的网络表情
     */
    void autoHideWebStickerList(int delay);
}
