/*
 * Implements wealChange by fetching the score JSON from a HomeRepository built on RemoteDatasource
 * and HomeApi. Each result is logged and cached under sp_weal_json, where WealDeclareDialog reads
 * it. It is then parsed into a WealModel, whose score is broadcast as wealScoreChange through
 * EventBus.postMain.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.home.model.WealModel;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;

/**
 * 拉取幸福度数据，缓存后通知分值变化
 */
public class WealEventImpl implements WealEvent{
    private HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));

    @Override
    public void wealChange() {
        homeRepository.getWealData(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String json) {
                super.onNext(json);
                LogUtil.d("幸福度：{}",json);
                // Caching comes before parsing, so the stored JSON is updated even if parsing
                // fails afterwards.
                SPTools.getUserSP().put("sp_weal_json",json);
                WealModel wealJsonModel = AppTools.getGson().fromJson(json, new TypeToken<WealModel>(){}.getType());
                EventBus.postMain(WealEvent.class).wealScoreChange(wealJsonModel.getScore());
            }
        });
    }

    @Override
    public void wealScoreChange(String json) {

    }
}
