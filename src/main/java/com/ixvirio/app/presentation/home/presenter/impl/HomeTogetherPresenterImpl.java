/*
 * Loads the home tab configuration through HomeRepository and shows the tabs on the attached
 * HomeTogetherView. Every non-null result replaces the global series config in Constant. The view
 * is told to redraw its tabs only when the result's JSON differs from the last JSON shown, so
 * repeated identical loads change nothing on screen. setView must be called before a loadTab
 * result arrives.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.constant.Constant;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.model.DisTabModel;
import com.ixvirio.app.model.DouSeriesConfig;
import com.ixvirio.app.presentation.home.presenter.HomeTogetherPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.HomeTogetherView;

import java.util.List;

import javax.inject.Inject;

@PerFragment
public class HomeTogetherPresenterImpl implements HomeTogetherPresenter {

    private HomeTogetherView mHomeTogetherView;
    /**
     * Holds the JSON of the last tabs sent to the view; loadTab compares against it to skip
     * unchanged results.
     */
    private String oldJson = "";
    private HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));

    @Inject
    public HomeTogetherPresenterImpl() {
    }

    @Override
    public void setView(HomeTogetherView homeTogetherView) {
        mHomeTogetherView = homeTogetherView;
    }

    @Override
    public void loadTab() {
        LogUtil.d("调用加载tab数据");
        homeRepository.getDisTab(new DefaultSubscriber<DisTabModel>() {
            @Override
            public void onNext(DisTabModel disTabModel) {
                super.onNext(disTabModel);
                LogUtil.d("disTab:" + disTabModel);
                // Serialized once and used both for the comparison and as the new stored value.
                String json = AppTools.getGson().toJson(disTabModel);
                if (disTabModel != null) {
                    // Replaced on every non-null result, even when the tabs themselves are
                    // unchanged.
                    Constant.seriesConfig = new DouSeriesConfig(disTabModel.getSeries_config());
                }
                if (disTabModel != null && !oldJson.equals(json)) {
                    // Updated before showTab, so the same model is not shown twice.
                    oldJson = json;
                    List<DisTabModel.Tabs> tabs = disTabModel.getTabs();
                    mHomeTogetherView.showTab(tabs, disTabModel.getDefault_tab(), disTabModel.isUsable());
                }

            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
