/*
 * Forwards account, relationship, feed, version and agreement requests to AccountApi and returns
 * its Observables, except the home ad request, which goes to an AdApi built in the constructor.
 * Most methods pass their arguments through unchanged, while relationRelease fixes two arguments
 * and getVerifyCode builds a pipeline. That pipeline first asks the server which SMS channel to
 * use and may switch to a second sender. When a response carries a status, it falls back to
 * sendVerifyCode. Sends and failures are reported as analytics events, and no state is held beyond
 * the two API objects.
 */
package com.dorrotro.feature.account.repository.datasoure;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.ReleaseMsg;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.dorrotro.feature.account.repository.MobBizException;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.AgreementUpgradeEntity;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.InviteUserListEntity;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.feature.account.repository.entity.MobLoginEntity;
import com.dorrotro.feature.account.repository.entity.RegisterEntity;
import com.dorrotro.feature.account.repository.entity.ThirdEntity;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.feature.account.repository.entity.VersionUpgradeEntity;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Remote data source，Responsible for data processing for remote data
 */
public class RemoteDatasource extends BaseRemoteDatasource {

    /**
     * The same object is also handed to the base class in the constructor, and this reference
     * serves every delegating call below except the home ad request.
     */
    private final AccountApi accountApi;

    /**
     * Built in the constructor rather than passed in, and used only by getSingleHomeAds.
     */
    private final AdApi adApi;

    public RemoteDatasource(AccountApi accountApi) {
        super(accountApi);
        this.accountApi = accountApi;
        adApi = new AdApi();
    }

    public Observable<String> unbindThirdPlatform(int third_type) {
        return accountApi.unbindThirdPlatform(third_type);
    }

    public Observable<String> bindThirdPlatform(int third_type, String third_open_id, String third_token, String third_nickname, String union_id) {
        return accountApi.bindThirdPlatform(third_type, third_open_id, third_token, third_nickname, union_id);
    }

    public Observable<String> getBindInfoList() {
        return accountApi.getBindInfoList();
    }


    /**
     * isForce and phone go to the server as given, and the Observable carries no value, only
     * completion or error.
     */
    public Observable<Void> checkPhone(int isForce, String phone) {
        return accountApi.checkPhone(isForce, phone);
    }

    public Observable<Void> checkPasswd(String password) {
        return accountApi.checkPasswd(password);
    }


    public Observable<Account> register(RegisterEntity data) {
        return accountApi.register(data);
    }

    /**
     * showException is passed through, so the API layer decides whether a failure is shown to the
     * user.
     */
    public Observable<Account> login(LoginEntity data, boolean showException) {
        return accountApi.login(data, showException);
    }

    public Observable<Void> logout() {
        return accountApi.logout();
    }

    public Observable<Void> update(UserBaseEntity data) {
        return accountApi.update(data);
    }

    public Observable<Void> bindPhone(String phone, String smsVCode) {
        return accountApi.bindPhone(phone, smsVCode);
    }

    /**
     * Sends the same request as bindPhone(ThirdEntity) below, so both names reach one endpoint
     * with the same entity.
     */
    public Observable<Account> bindPhoneAndThird(ThirdEntity data) {
        return accountApi.bindPhone(data);
    }

    public Observable<Account> bindPhone(ThirdEntity data) {
        return accountApi.bindPhone(data);
    }

    public Observable<Account> resetPasswork(String phone, String password, String smsVCode, String vCodeSid) {
        return accountApi.resetPasswork(phone, password, smsVCode, vCodeSid);
    }

    public Observable<Void> sendEMail(String email) {
        return accountApi.sendEMail(email);
    }

    public Observable<Void> updatePassword(String newPassword, String oldPassword) {
        return accountApi.updatePassword(newPassword, oldPassword);
    }

    /**
     * The verify type is reused in every analytics event below, so the send, any fallback and any
     * failure report all share it.
     */
    public Observable<String> getVerifyCode(String phone, final int type, final boolean isShowError) {

        //event report
        HashMap<String, String> values = new HashMap<>();
        // The send event is reported before any request is made, so it is counted even when the
        // request later fails.
        values.put("verify_type", String.valueOf(type));
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sms.send", values);
        LogUtil.d("report umeng key:{} value :{}", "com.ixvirio.sms.send", values);

        return accountApi.getVerifyCode(phone, type, isShowError)
                .flatMap(s -> {//1优先，0备用
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The platform field defaults to 0. With 1, the code goes through the SMS
                        // SDK using the returned template (null if absent) and the fixed first
                        // argument "86". For example, {"platform":1,"template":"T1"} becomes
                        // getVerifyCodeBySMSSDK("86", phone, "T1"), while any other value or a
                        // non-JSON body passes the string on unchanged.
                        int platform = jsonObject.optInt("platform", 0);
                        if (platform == 1) {
                            //短信模板ID
                            String temNo = jsonObject.optString("template", null);
                            return accountApi.getVerifyCodeBySMSSDK("86", phone, temNo);
                        }
                    } catch (JSONException e) {
                        LogUtil.e(e.getMessage());
                    }
                    return Observable.just(s);
                }).flatMap(s -> {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A response with a status key counts as a failed send. Its platform and
                        // status are reported, and the code is requested again through
                        // sendVerifyCode. For example, {"platform":1,"status":7} reports platform
                        // 1 and error_code 7, while a response without status, or a non-JSON one,
                        // passes on unchanged.
                        if (jsonObject.has("status")) {
                            int platform = jsonObject.optInt("platform", 0);
                            //发送失败
                            int code = jsonObject.optInt("status");

                            HashMap<String, String> valuesFail = new HashMap<>();
                            valuesFail.put("platform", String.valueOf(platform));
                            valuesFail.put("verify_type", String.valueOf(type));
                            valuesFail.put("error_code", String.valueOf(code));
                            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sms.fail", valuesFail);
                            LogUtil.d("report umeng key:{} value :{}", "com.ixvirio.sms.fail", valuesFail);
                            return accountApi.sendVerifyCode(phone, type, isShowError);
                        }
                    } catch (JSONException e) {
                        LogUtil.e(e.getMessage());
                    }
                    return Observable.just(s);
                }).doOnError(throwable -> {
                    // Defaults for errors that are neither exception type: platform 0 and code 0.
                    int platform = 0;
                    int code = 0;
                    // MobBizException is checked before BizException, so errors of that type are
                    // tagged platform 1 and take their code from its error bean.
                    if (throwable instanceof MobBizException) {
                        platform = 1;
                        code = ((MobBizException) throwable).getErrorBean().getCode();
                    } else if (throwable instanceof BizException) {
                        code = ((BizException) throwable).getErrorBean().getCode();
                    }
                    // The error is shown through the exception event only when the caller asked
                    // for it, while the failure event is reported either way. doOnError does not
                    // consume the error, so subscribers still receive it.
                    if (isShowError) {
                        EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, throwable);
                    }
                    HashMap<String, String> valuesFail = new HashMap<>();
                    valuesFail.put("platform", String.valueOf(platform));
                    valuesFail.put("verify_type", String.valueOf(type));
                    valuesFail.put("error_code", String.valueOf(code));
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sms.fail", valuesFail);
                    LogUtil.d("report umeng key:{} value :{}", "com.ixvirio.sms.fail", valuesFail);
                });

    }

    /**
     * forceUpdate and verifyType are passed through unchanged alongside the phone and the code.
     */
    public Observable<String> checkVerifyCode(String phone, final int verifyType, String verifyCode, int forceUpdate) {
        return accountApi.checkVerifyCode(phone, verifyType, verifyCode, forceUpdate);
    }

    public Observable<String> getInviteCode() {
        return accountApi.getInviteCode();
    }

    public Observable<InviteUserEntity> invite(String invetationCode) {
        return accountApi.invite(invetationCode);
    }

    public Observable<Void> inviteCancel(String invetationCode) {
        return accountApi.inviteCancel(invetationCode);
    }

    public Observable<InviteUserListEntity> inviteRequest() {
        return accountApi.inviteRequest();
    }

    /**
     * auth_code is an int here and in inviteReject, unlike the string code used by invite and
     * inviteCancel.
     */
    public Observable<Account> inviteAccept(int auth_code) {
        return accountApi.inviteAccept(auth_code);
    }

    public Observable<Void> inviteReject(int auth_code) {
        return accountApi.inviteReject(auth_code);
    }

    public Observable<Account> relationRelease(String phone, String code, String sid) {
        // The API takes two extra leading arguments, fixed here as 0 and -1, ahead of phone, code
        // and sid.
        return accountApi.relationRelease(0, -1, phone, code, sid);
    }

    public Observable<ReleaseMsg> obtainReleaseDialog() {
        return accountApi.obtainReleaseDialog();
    }

    public Observable<String> ReleaseMsgRead(long rid) {
        return accountApi.ReleaseMsgRead(rid);
    }

    public Observable<String> relationReleaseNote() {
        return accountApi.relationReleaseNote();
    }

    /**
     * Obtain the Token for uploading user avatars
     */
    public Observable<String> getUploadLoginToken(String chat) {
        // Served by the getUploadUserToken endpoint, with chat passed through as given.
        return accountApi.getUploadUserToken(chat);
    }

    /**
     * Upload user avatars
     */
    public Observable<ImageResult> uploadAvater(String avaterFilePath) {
        return accountApi.uploadAvater(avaterFilePath);
    }

    public Observable<Account> getProfile() {
        return accountApi.getProfile();
    }

    public Observable<String> getLogoffTips() {
        return accountApi.getLogoffTips();
    }

    public Observable<LogoffResultEntity> logoffCheck() {
        return accountApi.logoffCheck();
    }

    /**
     * The three logoff variants share reasonType and reason and differ only in how the user proves
     * identity: sid, password, or third-party id and token.
     */
    public Observable<Void> logoffWithCode(String sid, int reasonType, String reason) {
        return accountApi.logoffWithCode(sid, reasonType, reason);
    }

    public Observable<Void> logoffByPassword(String password, int reasonType, String reason) {
        return accountApi.logoffByPassword(password, reasonType, reason);
    }

    public Observable<Void> logoffByThird(int openType, String openId, String authToken, int reasonType, String reason) {
        return accountApi.logoffByThird(openType, openId, authToken, reasonType, reason);
    }

    public Observable<AdEntity> getSingleHomeAds() {
        // Served by AdApi's home single request rather than by accountApi.
        return adApi.requestHomeSingle();
    }

    public Observable<MobLoginEntity> postMiaoYan(String opToken, String token, String operator) {
        return accountApi.postMiaoYan(opToken, token, operator);
    }

    public Observable<String> checkOneLoginPhone(String phone) {
        return accountApi.checkOneLoginPhone(phone);
    }

    /*
     * 首页的游戏数据获取
     *
     *
     * */
    public Observable<String> getHomeGamePath() {
        return accountApi.getHomeGamePath();
    }

    /*
     *
     * 最新游戏数据的获取
     *
     * */
    public Observable<String> getHomeNewData(long start_track_id, long end_track_id) {
        // Both track ids are passed through, and any range handling is left to the API.
        return accountApi.getHomeNewData(start_track_id, end_track_id);
    }

    /*
     *
     * 首页最新游戏的获取
     *
     * */
    public Observable<String> getMyNewData(long track_id) {
        return accountApi.getMyNewData(track_id);
    }


    /*
     *
     * 小圆点获取最新游戏id
     *
     * */
    public Observable<String> getHomePointNewData() {
        return accountApi.getHomePointNewData();
    }

    /*
     *
     * 第一次获取提醒文本
     *
     * */
    public Observable<String> getHomePointNewTips() {
        return accountApi.getHomePointNewTips();
    }

    /*
     *
     * 消息库的获取
     *
     * */
    public Observable<String> getHomeNewsData(long list_opt_id, long reply_opt_id, long message_opt_id, long top_track_id) {
        // The four opt ids are passed through in the same order the API takes them.
        return accountApi.getHomeNewsData(list_opt_id, reply_opt_id, message_opt_id, top_track_id);
    }


    /*
     *
     * 最新消息列表
     *
     * */
    public Observable<String> getNewsList(long opt_id) {
        return accountApi.getNewsList(opt_id);
    }

    /*
     *游戏详情
     * */
    public Observable<String> getTrackDetails(long track_id) {
        return accountApi.getTrackDetails(track_id);
    }

    /*
     *添加回复
     * */
    public Observable<String> AddReply(long track_id, int reply_to_lover, int data_type, String content) {
        // The method name starts with a capital letter but forwards to addReply with the same four
        // arguments.
        return accountApi.addReply(track_id, reply_to_lover, data_type, content);
    }

    /*
     * 删除动态
     * */
    public Observable<String> deleteTrackDetails(long track_id, long track_type, long data_type) {
        // Track type and data type travel as longs alongside the track id.
        return accountApi.deleteTrackDetails(track_id, track_type, data_type);
    }

    /*
     * 删除回复
     * */
    public Observable<String> deleteTrackReply(long track_id, long reply_id) {
        return accountApi.deleteTrackReply(track_id, reply_id);
    }

    /*
     * 情侣版本检查
     * */
    public Observable<String> checkLoverVersion() {
        return accountApi.checkLoverVersion();
    }

    /*
     * 情侣学院的详情页展示数据
     *
     * */
    public Observable<String> getCoupleCollegeInfo(long lesson_id) {
        return accountApi.getCoupleCollegeInfo(lesson_id);
    }

    public Observable<String> judgmentDownPermission(long theme_id) {
        return accountApi.judgmentDownPermission(theme_id);
    }


    /*
     * admob 配置
     */
    public Observable<SDKAdEntity> getSdkConfig() {
        // Served by the getSdkAdTactics endpoint.
        return accountApi.getSdkAdTactics();
    }

    /*
     * 开屏页广告配置
     */
    public Observable<TacticsChpEntity> getTacticsChp() {
        return accountApi.getTacticsChp();
    }


    public Observable<MainCoupleLevelEntity> getCoupleLevel() {
        return accountApi.getCoupleLevel();
    }

    /**
     * 版本更新检查
     * */
    public Observable<VersionUpgradeEntity> checkVersionUpgrade() {
        // Automatic and manual checks use separate endpoints but share the VersionUpgradeEntity
        // result type.
        return accountApi.checkVersionUpgrade();
    }

    /**
     * 手动检查版本更新
     * */
    public Observable<VersionUpgradeEntity> checkVersionUpgradeWithManual() {
        return accountApi.checkVersionUpgradeWithManual();
    }

    /**
     * 协议重新签署
     * */
    public Observable<AgreementUpgradeEntity> checkAgreementUpgrade(int version) {
        return accountApi.checkAgreementUpgrade(version);
    }

    /**
     * 协议重新签署
     * */
    public Observable reportAgreementAgree(int version) {
        // Returns the raw Observable type the API gives, so callers get no element type.
        return accountApi.reportAgreementAgree(version);
    }

    public Observable getGlobalNotice() {
        // Also returns a raw Observable, straight from the API.
        return accountApi.getGlobalNotice();
    }
}
