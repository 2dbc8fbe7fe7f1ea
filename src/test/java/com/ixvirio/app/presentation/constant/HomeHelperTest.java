package com.ixvirio.app.presentation.constant;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The rules the home's service grid rests on: each service takes the red hit of its module (the
 * last one when several match), a missing list leaves its services alone, and the cached config
 * is there only once saved.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHelperTest {

    @Test
    public void servicesTakeTheLastRedHitOfTheirModule() {
        HomeLogicSettingConfigEntity config = AppTools.getGson().fromJson(
                "{\"top_service_list\":[{\"moduleId\":\"a\"},{\"moduleId\":\"b\"}],"
                        + "\"top_red_hit_list\":[{\"moduleId\":\"a\",\"value\":\"1\"},{\"moduleId\":\"a\",\"value\":\"2\"}],"
                        + "\"card_service_list\":[{\"moduleId\":\"a\"}]}",
                HomeLogicSettingConfigEntity.class);

        assertSame(config, HomeHelper.dealHomeListData(config));
        assertSame(config.getTopRedHitList().get(1), config.getTopServiceList().get(0).getRedHitInfo());
        assertNull(config.getTopServiceList().get(1).getRedHitInfo());
        assertNull(config.getCardServiceList().get(0).getRedHitInfo());
        assertEquals("left 3 of 3", HomeHelper.replaceDetailsDefine("left {xea_value} of {xea_value}", 3));
    }

    /** Red hits for the "more" services come without that list: the config is still cached. */
    @Test
    public void mineConfigWithoutMoreServicesIsCached() {
        AccountManager.getAccount().setUid(1003);
        MineLogicSettingConfigEntity config = AppTools.getGson().fromJson(
                "{\"next_update_ts\":7,\"service_list\":[],\"more_service_hit_list\":[{\"moduleId\":\"a\"}]}",
                MineLogicSettingConfigEntity.class);

        // The lists are shared with the me tab that later tests open, so they are put back.
        List<ServiceInfoEntity> services = HomeHelper.mineServiceList;
        List<RichServiceInfoEntity> moreServices = HomeHelper.mineMoreServiceList;
        try {
            HomeHelper.dealMineServiceDataLogic(config);
            assertEquals(7, HomeHelper.getMineLogicSettingConfigByCache().getNextUpdateTs());
        } finally {
            HomeHelper.mineServiceList = services;
            HomeHelper.mineMoreServiceList = moreServices;
        }
    }

    @Test
    public void theConfigCacheIsEmptyUntilSaved() {
        AccountManager.getAccount().setUid(1002);
        assertNull(HomeHelper.getHomeLogicSettingConfigByCache());

        HomeLogicSettingConfigEntity config = new HomeLogicSettingConfigEntity();
        config.setNextUpdateTs(42);
        HomeHelper.saveHomeLogicSettingConfigForCache(config);
        assertEquals(42, HomeHelper.getHomeLogicSettingConfigByCache().getNextUpdateTs());
    }
}
