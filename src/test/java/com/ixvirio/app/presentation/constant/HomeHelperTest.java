package com.ixvirio.app.presentation.constant;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
