package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;

import java.util.List;

/**
 * 广告对外的事件通知类
 *
 */
public interface AdRequestEvent extends IEvent {


    /**
     * 当广告显示在用户面前，如果缓存池中存在可显示的广告则获取，否则通知外层显示本地广告
     * @param position 当前可见的adapter位置
     * @param ad 本地广告配置
     */
    void onAdViewAttachedToWindow(int position, ForumDataAdModel ad);

    /**
     * 当有数据被缓存进缓存池时回调
     * @param adapter 适配器
     * @param modelList 适配器中的数据
     * @param index 从这个位置往前找出增加过适配器中广告数据的数据
     */
    void onViewAttachedToWindowPosition(ForumListPageAdapter adapter, List<ForumDataBaseModel> modelList, int index);



}
