/*
 * Bridges callers to RemoteDatasource for home-screen requests. Each public method asks the
 * datasource for an rx Observable, subscribes the caller's Subscriber to it at once, and passes
 * the resulting Subscription to addSubscription, which is inherited from BaseRepository. Data
 * reaches callers only through the Subscriber's callbacks. Nothing is returned or stored here. A
 * null datasource would make every method throw NullPointerException, because each one calls it
 * directly.
 */
package com.ixvirio.app.presentation.home.repository;

import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.DisTabModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.FlirtAssistantEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;

import rx.Subscriber;

public class HomeRepository extends BaseRepository {
    /**
     * This field keeps the concrete RemoteDatasource type, while the same object also goes to
     * super, so the calls below reach datasource-specific methods without a cast. Being final, it
     * is set once in the constructor.
     */
    private final RemoteDatasource remoteDatasource;

    public HomeRepository(RemoteDatasource datasource){
        // Java requires super to run first, so BaseRepository is given the same datasource before
        // this field is assigned.
        super(datasource);
        remoteDatasource = datasource;
    }

    /**
     * The Subscriber here is raw, so the compiler does not check that it accepts the type the
     * Observable emits. A mismatch shows up only as a ClassCastException when an item is
     * delivered. The same holds for every raw-typed method down to appTaskDailyLogin.
     */
    public void get_V1_Notice_Get(Subscriber subscriber) {
        // The Subscription from subscribe goes to addSubscription, not back to the caller, so the
        // caller gets no handle to cancel this call on its own.
        addSubscription(remoteDatasource.get_V1_Notice_Get().subscribe(subscriber));
    }

    public void checkVip(Subscriber subscriber) {
        addSubscription(remoteDatasource.checkVip().subscribe(subscriber));
    }

    public void checkVipBanner(Subscriber subscriber) {
        addSubscription(remoteDatasource.checkVipBanner().subscribe(subscriber));
    }

    public void getServices(Subscriber subscriber) {
        addSubscription(remoteDatasource.getServices().subscribe(subscriber));
    }

    public void getSettingServices(Subscriber subscriber) {
        addSubscription(remoteDatasource.getSettingServices().subscribe(subscriber));
    }

    public void getGardenRed(Subscriber subscriber) {
        addSubscription(remoteDatasource.getGardenRed().subscribe(subscriber));
    }

    public void getGardenEnter(Subscriber subscriber) {
        addSubscription(remoteDatasource.getGardenEnter().subscribe(subscriber));
    }

    public void getClaimScore(Subscriber subscriber) {
        addSubscription(remoteDatasource.getClaimScore().subscribe(subscriber));
    }

    public void getTreeGardenRed(Subscriber subscriber) {
        addSubscription(remoteDatasource.getTreeGardenRed().subscribe(subscriber));
    }

    public void obtainConfig(Subscriber subscriber) {
        addSubscription(remoteDatasource.obtainConfig().subscribe(subscriber));
    }

    /**
     * flag is forwarded unchanged, with no null or value check here.
     */
    public void getDuoBaoConfig(String flag,Subscriber subscriber) {
        addSubscription(remoteDatasource.getDuoBaoConfig(flag).subscribe(subscriber));
    }

    /**
     * The datasource method is named getSettingApplitionlistEnter, not getSettingApplitionEnter,
     * so trace this call by that name.
     */
    public void getSettingApplitionEnter(Subscriber subscriber) {
        addSubscription(remoteDatasource.getSettingApplitionlistEnter().subscribe(subscriber));
    }

    public void appStartUpInit(Subscriber subscriber) {
        addSubscription(remoteDatasource.appStartUpInit().subscribe(subscriber));
    }

    public void appTaskDailyLogin(Subscriber subscriber) {
        addSubscription(remoteDatasource.appTaskDailyLogin().subscribe(subscriber));
    }

    /**
     * From here on, Subscribers are typed, so the compiler ties each one to the emitted type. key
     * is forwarded as given.
     */
    public void getFlirtAssistantData(String key, Subscriber<FlirtAssistantEntity> subscriber) {
        addSubscription(remoteDatasource.getFlirtAssistantData(key).subscribe(subscriber));
    }

    public void getDisTab(Subscriber<DisTabModel> subscriber) {
        addSubscription(remoteDatasource.getDisTab().subscribe(subscriber));
    }

    public void getYiQiHaiBanner(Subscriber<YiQiHaiBannerModel> subscriber) {
        addSubscription(remoteDatasource.getYiQiHaiBanner().subscribe(subscriber));
    }

    public void getAssetInfo(Subscriber<AssetInfoModel> subscriber) {
        addSubscription(remoteDatasource.getAssetInfo().subscribe(subscriber));
    }

    public void getExchangeTime(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getExchangeTime().subscribe(subscriber));
    }

    public void getRealNameCheck(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getRealNameCheck().subscribe(subscriber));
    }

    /**
     * Both certificate values are forwarded unchanged and in the same order, with no validation
     * here.
     */
    public void postRealNameReport(String cert_name, String cert_no, Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.postRealNameReport(cert_name, cert_no).subscribe(subscriber));
    }

    /**
     * target_uid stays a primitive long at this layer, and call_type is passed through as given.
     */
    public void postCallCheck(String call_type, long target_uid, Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.postCallCheck(call_type, target_uid).subscribe(subscriber));
    }

    public void getWealData(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getWealData().subscribe(subscriber));
    }

    public void get365SignStatus(Subscriber<Sign365StatusModel> subscriber) {
        addSubscription(remoteDatasource.get365SignStatus().subscribe(subscriber));
    }

    public void getMineLogicSettingConfig(Subscriber<MineLogicSettingConfigEntity> subscriber) {
        addSubscription(remoteDatasource.getMineLogicSettingConfig().subscribe(subscriber));
    }

    public void getHomeLogicSettingConfig(Subscriber<HomeLogicSettingConfigEntity> subscriber) {
        addSubscription(remoteDatasource.getHomeLogicSettingConfig().subscribe(subscriber));
    }

    public void getActiveStatus(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getActiveStatus().subscribe(subscriber));
    }

    public void checkNewPopup(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.checkNewPopup().subscribe(subscriber));
    }

    public void getGlobalNotice(Subscriber<GlobalNoticeEntity> subscriber) {
        addSubscription(remoteDatasource.getGlobalNotice().subscribe(subscriber));
    }

    /**
     * Because the Subscriber is typed Void, any onNext value can only be null. Callers learn the
     * outcome through onCompleted or onError.
     */
    public void globalNoticeReportRead(Subscriber<Void> subscriber) {
        addSubscription(remoteDatasource.globalNoticeReportRead().subscribe(subscriber));
    }

}
