/*
 * Account-feature repository that hands almost every request to the remote data source and
 * subscribes the caller's Subscriber to the resulting Observable, handing each returned
 * subscription to the inherited addSubscription. Only the two third-party login methods use the
 * local source; they resolve a platform name and subscribe to it directly. Registration is the one
 * composed flow: an avatar that needs uploading is uploaded first, and its URL is written back
 * into the entity before the register request is made. onDestroy runs the base teardown and then
 * may release the SMS SDK's event handlers, depending on a stored preference flag.
 */
package com.dorrotro.feature.account.repository;

import cn.smssdk.SMSSDK;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.ReleaseMsg;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.framwork.BaseRepository;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.repository.entity.AgreementUpgradeEntity;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.feature.account.repository.entity.MobLoginEntity;
import com.dorrotro.feature.account.repository.entity.RegisterEntity;
import com.dorrotro.feature.account.repository.entity.ThirdAuthData;
import com.dorrotro.feature.account.repository.entity.ThirdEntity;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.feature.account.repository.entity.VersionUpgradeEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Holds no state besides the two data sources; every public method returns nothing, and results
 * and errors reach the caller only through the Subscriber it passes in.
 */
public class AccountRepository extends BaseRepository {


    /**
     * The same two objects are passed to the superclass and kept here so the methods below can
     * call them directly.
     */
    private final RemoteDatasource remoteDatasource;
    private final LocalDatasource localDatasource;

    public AccountRepository(RemoteDatasource remoteDatasource, LocalDatasource localDatasource) {
        super(remoteDatasource, localDatasource);
        this.remoteDatasource = remoteDatasource;
        this.localDatasource = localDatasource;
    }


    /**
     * Each pass-through method below follows one pattern: call remoteDatasource, subscribe the
     * caller's subscriber at once, and pass the returned subscription to addSubscription.
     */
    public void unbindThirdPlatform(int third_type, Subscriber subscriber) {
        addSubscription(remoteDatasource.unbindThirdPlatform(third_type).subscribe(subscriber));
    }

    public void bindThirdPlatform(int third_type, String third_open_id, String third_token, String third_nickname, String union_id, Subscriber subscriber) {
        addSubscription(remoteDatasource.bindThirdPlatform(third_type, third_open_id, third_token, third_nickname, union_id).subscribe(subscriber));
    }

    public void getBindInfoList(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getBindInfoList().subscribe(subscriber));
    }

    /**
     * Hands the platform name straight to the local source; unlike the remote calls, the
     * subscription returned here is not passed to addSubscription.
     */
    public void loginWithThirdPlatform(String platform, Subscriber<ThirdAuthData> subscriber) {
        localDatasource.loginWithThirdPlatform(platform).subscribe(subscriber);
    }

    /**
     * Maps a numeric third-party type to a platform name taken from the app's string resources,
     * then subscribes to the local source the same way as the String overload.
     */
    public void loginWithThirdPlatform(int thirdType, Subscriber<ThirdAuthData> subscriber) {
        String platForm = null;
        // 2: wechat, 3: qq, 4: weibo, 5: xiaomi
        switch (thirdType) {
            case 2:
                platForm = Utils.getApp().getString(R.string.account_login_wechat);
                break;
            case 3:
                platForm = Utils.getApp().getString(R.string.account_login_qq);
                break;
            case 4:
                platForm = Utils.getApp().getString(R.string.account_login_weibo);
                break;
            case 5:
                platForm = Utils.getApp().getString(R.string.account_login_xiaomi);
                break;
        }
        // Any thirdType other than 2 to 5 leaves platForm null, and that null is passed to the
        // local source unchanged.
        localDatasource.loginWithThirdPlatform(platForm).subscribe(subscriber);
    }


    /**
     * getAvatar() must not be null, because contains is called on it before anything else happens.
     */
    public void register(RegisterEntity registerEntity, Subscriber<Account> subscriber) {

        // An avatar string containing either fixed marker skips the upload and is sent to register
        // exactly as given.
        if (registerEntity.getAvatar().contains("AE885FD0FA09F129M")
                || registerEntity.getAvatar().contains("5D1EB3316C377914W")) {
            addSubscription(remoteDatasource.register(registerEntity).subscribe(subscriber));
            return;
        }
        // Otherwise upload and registration are chained with flatMap, so register runs only after
        // a successful upload; an upload error goes to the subscriber and no registration request
        // is made.
        addSubscription(remoteDatasource.uploadAvater(registerEntity.getAvatar())
                .flatMap(new Func1<ImageResult, Observable<Account>>() {
                    @Override
                    public Observable<Account> call(ImageResult imageResult) {
                        // Mutates the caller's entity: from here on getAvatar() returns the
                        // uploaded URL instead of the value the caller passed in.
                        registerEntity.setAvatar(imageResult.getUrl());
                        return remoteDatasource.register(registerEntity);
                    }
                })
                .subscribe(subscriber)
        );
    }


    /**
     * 登陆
     *
     * @param loginEntity
     * @param subscriber
     */
    public void login(LoginEntity loginEntity, boolean isUpdateProfile, Subscriber<Account> subscriber) {

        addSubscription(
                remoteDatasource.login(loginEntity, isUpdateProfile)
                        .subscribe(subscriber));
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param sid
     * @param subscriber
     */
    public void bindPhone(String phone, String sid, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.bindPhone(phone, sid).subscribe(subscriber));
    }

    /**
     * 第三方绑定账号
     *
     * @param thirdEntity
     * @param subscriber
     */
    public void bindPhoneAndThird(ThirdEntity thirdEntity, Subscriber<Account> subscriber) {
        addSubscription(
                remoteDatasource.bindPhoneAndThird(thirdEntity).subscribe(subscriber));
    }


    /**
     * checkPhone, checkPasswd, bindPhone and similar Void-typed calls carry no payload, so the
     * subscriber learns the outcome from completion or onError rather than from an item.
     */
    public void checkPhone(int phoneType, String phone, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.checkPhone(phoneType, phone).subscribe(subscriber)
        );
    }

    public void checkPasswd(String passWork, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.checkPasswd(passWork).subscribe(subscriber)
        );
    }

    public void relationRelease(String phone, String verifyCode, String sid, Subscriber<Account> subscriber) {
        addSubscription(
                remoteDatasource.relationRelease(phone, verifyCode, sid).subscribe(subscriber)
        );
    }

    public void obtainReleaseDialog(Subscriber<ReleaseMsg> subscriber) {
        addSubscription(
                remoteDatasource.obtainReleaseDialog().subscribe(subscriber)
        );
    }

    public void ReleaseMsgRead(long rid, Subscriber<String> subscriber) {
        addSubscription(
                remoteDatasource.ReleaseMsgRead(rid).subscribe(subscriber)
        );
    }

    public void resetPasswork(String phone, String password, String verifyCode, String sid, Subscriber<Account> subscriber) {
        addSubscription(
                remoteDatasource.resetPasswork(phone, password, verifyCode, sid).subscribe(subscriber)
        );
    }

    public void updatePassword(String oldPassword, String newPassword, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.updatePassword(newPassword, oldPassword).subscribe(subscriber)
        );
    }

    /**
     * 获取验证码
     *
     * @param verifyType
     * @param subscriber
     */
    public void getVerifyCode(String phone, int verifyType, boolean isForce, Subscriber<String> subscriber) {

        addSubscription(
                remoteDatasource.getVerifyCode(phone, verifyType, isForce).subscribe(subscriber));
    }

    /**
     * 检查验证码
     *
     * @param phone
     * @param verifyType
     * @param verifyCode
     * @param platform
     * @param subscriber
     */
    public void checkVerifyCode(String phone, int verifyType, String verifyCode, int platform, Subscriber<String> subscriber) {

        addSubscription(
                remoteDatasource.checkVerifyCode(phone, verifyType, verifyCode, platform).subscribe(subscriber));
    }


    /**
     * 读取账户信息
     *
     * @param subscriber
     */
    public void getProfile(Subscriber<Account> subscriber) {
        addSubscription(
                remoteDatasource.getProfile().subscribe(subscriber));

    }


    /**
     * 更新账户信息
     *
     * @param userBaseEntity
     * @param subscriber
     */
    public void update(UserBaseEntity userBaseEntity, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.update(userBaseEntity).subscribe(subscriber));
    }

    public void sendEmail(String email, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.sendEMail(email).subscribe(subscriber));
    }

    public void getLogoffTips(Subscriber<String> subscriber) {
        addSubscription(
                remoteDatasource.getLogoffTips().subscribe(subscriber));
    }


    /**
     * logoffCheck delivers a LogoffResultEntity, while the three logoff variants below take the
     * same reasonType and reason pair and complete with Void.
     */
    public void logoffCheck(Subscriber<LogoffResultEntity> subscriber) {

        addSubscription(
                remoteDatasource.logoffCheck().subscribe(subscriber));
    }

    public void logoffWithCode(String sid, int reasonType, String reason, Subscriber<Void> subscriber) {

        addSubscription(
                remoteDatasource.logoffWithCode(sid, reasonType, reason).subscribe(subscriber));
    }

    public void logoffByPassword(String password, int reasonType, String reason, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.logoffByPassword(password, reasonType, reason).subscribe(subscriber));
    }

    /**
     * Third-party logoff adds the platform type, open id and access token in front of the shared
     * reason fields and forwards them in this order.
     */
    public void logoffByThird(int thirdType, String openId, String access_token, int reasonType, String reason, Subscriber<Void> subscriber) {
        addSubscription(
                remoteDatasource.logoffByThird(thirdType, openId, access_token, reasonType, reason).subscribe(subscriber));
    }

    /**
     * 获取引导页广告
     *
     * @param subscriber
     */
    public void getSingleHomeAds(Subscriber<AdEntity> subscriber) {
        addSubscription(
                remoteDatasource.getSingleHomeAds().subscribe(subscriber));
    }

    /**
     * Takes a raw Subscriber, so the compiler does not check the type of item the remote source
     * emits; the same holds for every raw-typed method below.
     */
    public void getHomeGamePath(Subscriber subscriber) {
        addSubscription(
                remoteDatasource.getHomeGamePath().subscribe(subscriber));
    }

    /**
     * 上传秒验
     *
     * @param token
     * @param subscriber
     */
    public void postMiaoYan(String opToken, String token, String operatorType, Subscriber<MobLoginEntity> subscriber) {
        addSubscription(
                remoteDatasource.postMiaoYan(opToken, token, operatorType).subscribe(subscriber));
    }

    /**
     * 检查号码
     *
     * @param phone
     * @param subscriber
     */
    public void checkOneLoginPhone(String phone, Subscriber<String> subscriber) {
        addSubscription(
                remoteDatasource.checkOneLoginPhone(phone).subscribe(subscriber));
    }

    //获取情侣空间主页item
    public void getHomeNewData(long start_track_id, long end_track_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getHomeNewData(start_track_id, end_track_id).subscribe(subscriber));
    }

    public void getMyNewData(long track_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getMyNewData(track_id).subscribe(subscriber));
    }

    public void getHomePointNewData(Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getHomePointNewData().subscribe(subscriber));
    }

    public void getHomePointNewTips(Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getHomePointNewTips().subscribe(subscriber));
    }

    /**
     * The four ids are forwarded in the same order to the remote source; none of them is checked
     * or defaulted here.
     */
    public void getHomeNewsData(long list_opt_id, long reply_opt_id, long message_opt_id, long top_track_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getHomeNewsData(list_opt_id, reply_opt_id, message_opt_id, top_track_id).subscribe(subscriber));
    }

    public void getNewsList(long opt_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getNewsList(opt_id).subscribe(subscriber));
    }

    public void getTrackDetails(long track_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getTrackDetails(track_id).subscribe(subscriber));
    }

    public void addReply(long track_id, int reply_to_lover, int data_type, String content, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.AddReply(track_id, reply_to_lover, data_type, content).subscribe(subscriber));
    }

    public void deleteTrackReply(long track_id, long reply_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.deleteTrackReply(track_id, reply_id).subscribe(subscriber));
    }

    public void checkLoverVersion(Subscriber subscriber) {

        addSubscription(
                remoteDatasource.checkLoverVersion().subscribe(subscriber));
    }

    public void getCoupleCollegeInfo(long lesson_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.getCoupleCollegeInfo(lesson_id).subscribe(subscriber));
    }

    public void deleteTrackDetails(long track_id, long track_type, long data_type, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.deleteTrackDetails(track_id, track_type, data_type).subscribe(subscriber));
    }

    public void judgmentDownPermission(long theme_id, Subscriber subscriber) {

        addSubscription(
                remoteDatasource.judgmentDownPermission(theme_id).subscribe(subscriber));
    }

    public void getSdkConfig(Subscriber<SDKAdEntity> subscriber) {

        addSubscription(
                remoteDatasource.getSdkConfig().subscribe(subscriber));
    }

    public void getTacticsChp(Subscriber<TacticsChpEntity> subscriber) {

        addSubscription(
                remoteDatasource.getTacticsChp().subscribe(subscriber));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the SMS SDK cleanup below.
        super.onDestroy();

        // The SMS SDK handlers are released only when the stored privacy_protocol_show flag is
        // false; if the key was never written, the default true skips this and the handlers stay
        // registered.
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            SMSSDK.unregisterAllEventHandler();
        }
    }

    //主界面获取绑定后信息
    public void getCoupleLevel(Subscriber<MainCoupleLevelEntity> subscriber) {

        addSubscription(
                remoteDatasource.getCoupleLevel().subscribe(subscriber));
    }

    /**
     * This and checkVersionUpgradeWithManual differ only in which remote call they make; both
     * deliver a VersionUpgradeEntity.
     */
    public void checkVersionUpgrade(Subscriber<VersionUpgradeEntity> subscriber) {
        addSubscription(
                remoteDatasource.checkVersionUpgrade().subscribe(subscriber));
    }

    public void checkVersionUpgradeWithManual(Subscriber<VersionUpgradeEntity> subscriber) {
        addSubscription(
                remoteDatasource.checkVersionUpgradeWithManual().subscribe(subscriber));
    }

    /**
     * checkAgreementUpgrade and reportAgreementAgree both forward the agreement version as an int
     * without changing it.
     */
    public void checkAgreementUpgrade(int agreement_version, Subscriber<AgreementUpgradeEntity> subscriber) {
        addSubscription(
                remoteDatasource.checkAgreementUpgrade(agreement_version).subscribe(subscriber));
    }

    public void reportAgreementAgree(int agreement_version, Subscriber subscriber) {
        addSubscription(
                remoteDatasource.reportAgreementAgree(agreement_version).subscribe(subscriber));
    }


    public void getGlobalNotice(Subscriber<GlobalNoticeEntity> subscriber) {
        addSubscription(remoteDatasource.getGlobalNotice().subscribe(subscriber));
    }
}
