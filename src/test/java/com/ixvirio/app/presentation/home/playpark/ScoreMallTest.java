package com.ixvirio.app.presentation.home.playpark;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.http.BizException;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.RecordListEntity;
import com.ixvirio.app.social.presenter.WCSignPresenter;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.view.MySignView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The score mall against the server stand-in: a new user's score buys nothing until the daily sign-in earns it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreMallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** A subscriber (one a request: a finished one takes no more) that keeps what the request answers, or its error. */
    private static DefaultSubscriber<Object> keep(Object[] answer) {
        answer[0] = null;
        return new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object value) {
                answer[0] = value;
            }

            @Override
            public void onError(Throwable e) {
                answer[0] = e;
            }
        };
    }

    @Test
    public void exchangeIsRefusedUntilTheSignInEarnsItsPriceThenListed() throws Exception {
        signIn();
        int pid = data("/xpark/v1/shop/add?name=Heart+sticker&exchangeScore=10").getInt("id");
        ParkRepository park = new ParkRepository(new ParkDatasource(new ParkApi()));
        Object[] answer = new Object[1];
        park.exchangeProduct(pid, keep(answer));
        waitFor(() -> answer[0] != null);
        assertTrue(((BizException) answer[0]).getErrorBean().getMessage().contains("积分不足"));

        WCSignPresenter sign = new WCSignPresenter();
        sign.setView(new MySignView.AbsMySignView() {
            @Override
            public void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp drawn) {
                answer[0] = drawn;
            }
        });
        sign.get_V1_Daily_DrawSignReward(1); // the first day's reward: +10积分
        waitFor(() -> answer[0] instanceof Entity_V1_Daily_DrawSignReward_Resp);

        park.exchangeProduct(pid, keep(answer));
        waitFor(() -> answer[0] instanceof String);
        park.getShopIndexConfig(keep(answer));
        waitFor(() -> answer[0] != null);
        assertEquals(0, new JSONObject((String) answer[0]).getInt("current_score"));
        park.getRecordList(0, keep(answer));
        waitFor(() -> answer[0] != null);
        assertEquals("Heart sticker", ((RecordListEntity) answer[0]).getList().get(0).getName());
    }
}
