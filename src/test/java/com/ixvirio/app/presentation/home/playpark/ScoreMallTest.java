package com.ixvirio.app.presentation.home.playpark;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.activity.ScoreProductDetailActivity;
import com.ixvirio.app.presentation.home.playpark.activity.ScoreRecordActivity;
import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.social.presenter.WCSignPresenter;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.view.MySignView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.next;
import static com.ixvirio.app.feature.Screens.open;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The score mall against the server stand-in, exchanged through a product page's 兑换 and its dialog's 确定: a new user's score buys nothing until the daily sign-in earns it; the park's 爱豆 exchange sheet and its ways' packs, whose exchange is refused when the gold is short. */
@RunWith(RobolectricTestRunner.class)
public class ScoreMallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void exchangeIsRefusedUntilTheSignInEarnsItsPriceThenListed() throws Exception {
        signIn();
        data("/xpark/v1/shop/add?name=Heart+sticker&exchangeScore=10"); // kept with no pid
        Activity mall = open(Router.createStationWithUri("ixvirio://ixvirio.party.shop").createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView products = mall.findViewById(R.id.rv_product);
        waitFor(() -> shows(products, "Heart sticker"));
        for (int i = 0; i < products.getChildCount(); i++)
            if (shows(products.getChildAt(i), "Heart sticker")) products.getChildAt(i).findViewById(R.id.parent).performClick();
        Activity product = next(ScoreProductDetailActivity.class);
        product.findViewById(R.id.tv_convert).performClick();
        Dialog convert = ShadowDialog.getLatestDialog();
        assertTrue(shows(convert.getWindow().getDecorView(), "10积分"));
        convert.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("积分不足"));
        assertTrue(convert.isShowing());

        Object[] drawn = new Object[1];
        WCSignPresenter sign = new WCSignPresenter();
        sign.setView(new MySignView.AbsMySignView() {
            @Override
            public void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp reward) {
                drawn[0] = reward;
            }
        });
        sign.get_V1_Daily_DrawSignReward(1); // the first day's reward: +10积分
        waitFor(() -> drawn[0] != null);

        convert.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !convert.isShowing() && product.isFinishing());
        Activity records = next(ScoreRecordActivity.class);
        waitFor(() -> shows(records.findViewById(R.id.rv_record), "Heart sticker"));
        String token = AccountManager.getAccount().getAccessToken();
        assertEquals(0, data("/xpark/v1/shop/index?access_token=" + token).getInt("current_score"));
    }

    @Test
    public void parkCoinOpensTheExchangeSheetWhosePackIsRefusedWithoutTheGold() throws Exception {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().setTabIndex(2)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View park = home.getSupportFragmentManager().findFragmentByTag(HomePartyFragment.class.getName()).getView();
        waitFor(() -> park.findViewById(R.id.ll_coin).isShown());
        park.findViewById(R.id.ll_coin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_exStyle) != null
                && shows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_exStyle), "金币兑换爱豆"));
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rv_exStyle);
        Thread.sleep(800); // the park takes one tap in 800 ms (PartyCommon.isFastClick)
        ways.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_ex) != null
                && shows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_ex), "120爱豆"));
        Dialog packs = ShadowDialog.getLatestDialog();
        RecyclerView list = packs.findViewById(R.id.rv_ex);
        list.getChildAt(1).performClick(); // 120爱豆 for 100金币, which a new user hasn't
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 确认兑换
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("金币不足"));
        assertTrue(packs.isShowing());
    }
}
