package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.AccountStatusInfo;
import com.ixvirio.app.domain.model.account.FindBackInfo;
import com.ixvirio.app.domain.model.account.OldAccountUpdateData;
import com.ixvirio.app.domain.model.account.PatternResult;
import com.ixvirio.app.domain.model.account.SingleInfo;

import rx.Observable;
import rx.Single;

/**
 * A Single emits one value or one error, so each call here is one request. Upload and status sync
 * return Observables because they can emit several items. Java's Void has no instances, so every
 * Single<Void> here can only succeed with null; observe it for completion or failure only. The
 * social register methods take openId, accessToken, nickname, avatar, countryCode, birthday,
 * gender and inviteCode in that order. register() instead puts avatar, birthday and gender before
 * nickname and countryCode. Adjacent String parameters such as openId and accessToken still
 * compile when swapped, so check the argument order by hand. The same verify code type must go to
 * requestVerifyCode and verifyCode for one flow. loginByPhone takes its type as a long.
 */
public interface AccountRepository {

    /**
     * 当前登录/注册方式选择
     *
     * @param selectedType 已选择的方式
     */
    Single<PatternResult> selectPattern(int selectedType);


    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @param type  验证码类型（1注册短信 2重置密码短信 6注册，修改或绑定语音； 7重置密码；10无密验证码）
     */
    Single<Long> requestVerifyCode(String phone, int type);

    /**
     * 校验验证码
     *
     * @param phone     手机号
     * @param type      验证码类型（1注册短信 2重置密码短信 6注册，修改或绑定语音； 7重置密码；10无密验证码）
     * @param verifyCode 验证码
     */
    Single<String> verifyCode(String phone, int type, String verifyCode);

    /**
     * 上传用户注册头像
     *
     * @param imgPath           图片本地路径
     * @param imageType         图片类型:0封面 1用户 2loveCard 3update 4wish
     * @param needCustomMessage 是否需要户自定义消息
     * @return 上传进度
     */
    Observable<ImageResult> uploadRegisterAvatar(String imgPath, int imageType, boolean needCustomMessage);

    /**
     * 注册
     *
     * @param loginName 登录名不能为空
     * @param password  密码不能为空
     * @param avatar    用户头像 不需要的可以传null
     * @param birthday  birthday 毫秒时间戳 不需要的可以传0
     * @param gender    性别 （男:1 女:2） 不需要的可以传0
     * @return 注册返回内容
     */
    Single<Account> register(String loginName,
                             String password,
                             ImageInfo avatar,
                             long birthday,
                             int gender,
                             String nickname,
                             String countryCode);

    /**
     * 登录
     *
     * @param loginName 登录名 不能为空
     * @param password  密码 不能为空
     * @return 登录返回内容
     */
    Single<Account> login(String loginName, String password);

    /**
     * 登录业务同步{离线}
     *
     * @return 用户报警状态
     */
    Observable<AccountStatusInfo> syncAccountStatus();

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    Single<Void> changePassword(String oldPassword, String newPassword);

    /**
     * QQ登录
     *
     * @param openId      QQ唯一标识
     * @param accessToken QQ访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> loginByQQ(String openId, String accessToken);

    /**
     * 新浪微博登录
     *
     * @param userId      微博唯一标识
     * @param accessToken 微博访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> loginByWeibo(String userId, String accessToken);

    /**
     * 小米登录
     *
     * @param accessId    小米唯一标识
     * @param accessToken 小米访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> loginByXiaomi(String accessId, String accessToken);

    /**
     * 微信登录
     *
     * @param openId      微信唯一标识
     * @param accessToken 微信访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> loginByWechat(String openId, String accessToken);

    /**
     * QQ用户注册
     */
    Single<Account> registerByQQ(String openId,
                                 String accessToken,
                                 String nickname,
                                 ImageInfo avatar,
                                 String countryCode,
                                 long birthday,
                                 int gender,
                                 String inviteCode);

    /**
     * 微信用户注册
     *
     * @param openId      微信唯一标识
     * @param accessToken 微信访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> registerByWechat(String openId,
                                     String accessToken,
                                     String nickname,
                                     ImageInfo avatar,
                                     String countryCode,
                                     long birthday,
                                     int gender,
                                     String inviteCode);

    /**
     * 新浪微博用户注册
     *
     * @return 返回登录帐号信息
     */
    Single<Account> registerByWeibo(String openId,
                                    String accessToken,
                                    String nickname,
                                    ImageInfo avatar,
                                    String countryCode,
                                    long birthday,
                                    int gender,
                                    String inviteCode);

    /**
     * 小米用户注册
     *
     * @param openId      小米唯一标识
     * @param accessToken 小米访问令牌
     * @return 返回登录帐号信息
     */
    Single<Account> registerByXiaomi(String openId,
                                     String accessToken,
                                     String nickname,
                                     ImageInfo avatar,
                                     String countryCode,
                                     long birthday,
                                     int gender,
                                     String inviteCode);

    /**
     * 校验密码{只用于校验}
     *
     * @param password 密码
     */
    Single<Void> checkPassword(String password);

    /**
     * 完成单身设置中基本资料的提交
     *
     * @param avatar   头像
     * @param nickName 昵称
     * @param gender   性别 1:男 2:女
     * @param birthday 生日
     * @param inviteCode 邀请码
     */
    Single<OldAccountUpdateData> oldAccountCommitSingleInfo(ImageInfo avatar,String nickName, int gender, long birthday, String inviteCode);

    /**
     * 完成资料填写
     */
    Single<SingleInfo> getSingleInfo();

    /**
     * 获取找回密码账户基本信息
     *
     * @param account 用户唯一标识
     */
    Single<FindBackInfo> getFindBackInfo(String account);

    /**
     * The account is a long here and in resetPassword, but getFindBackInfo takes it as a String.
     */
    Single<Void> sendFindBackEmail(long account, String email);

    /**
     * 重置密码
     */
    Single<Void> resetPassword(long account, String phone, String code, String pwd1, String pwd2);

    /**
     * 绑定手机
     */
    Single<Void> bindPhone(String phone, String code);

    /**
     * 未登录直接绑定手机
     *
     * @param phone     手机
     * @param code      验证码
     */
    Single<Void> unloginBindPhone(String phone, String code, String token, String channel_name);

    /**
     * 通过手机号登录
     */
    Single<Account> loginByPhone(String phone, long type, String code);

    /**
     * 登出
     */
    Single<Void> logout();
}
