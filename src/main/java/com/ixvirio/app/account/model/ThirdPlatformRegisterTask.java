/*
 * Registers an account from a third-party login, identified by a platform code, open id and access
 * token, and then reports it to AccountManager.notifyLogin. As in RegisterTask, one constructor
 * takes an uploaded ImageInfo and the other a local avatar path. getTask registers directly when
 * the path is empty and otherwise uploads the avatar first with UploadRegisterAvatarTask. The
 * nested server task converts the birthday and picks the repository register method from the
 * platform code, and both chains map that same code to a login method before notifying.
 */
package com.ixvirio.app.account.model;

import android.text.TextUtils;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.account.utils.BirthdayFormatUtil;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Single;

public class ThirdPlatformRegisterTask extends ProxyTask<Account> {
    /**
     * Platform code: 3, 2 and 4 select registerByWeibo, registerByWechat and registerByXiaomi,
     * while 1 and every other value fall back to registerByQQ.
     */
    private int platform;
    private String openId;
    private String accessToken;
    private ImageInfo avatar;
    private String nickname;
    private String birthday;
    private int gender;
    /**
     * Sent alongside nickname in every register call.
     */
    private final String platformNickName;
    private String password;
    private AccountRepository accountApi;
    /**
     * Set only by the path constructor; with the ImageInfo constructor it is null, so getTask
     * never uploads.
     */
    private String avatarUri;

    public ThirdPlatformRegisterTask(AccountRepository accountApi, int platform, String openId, String accessToken, String platformNickName, String avatarUri, String nickname, String birthday, int gender, String password) {
        this.platform = platform;
        this.openId = openId;
        this.platformNickName = platformNickName;
        this.accessToken = accessToken;
        this.avatarUri = avatarUri;
        this.nickname = nickname;
        this.birthday = birthday;
        this.gender = gender;
        this.password = password;
        this.accountApi = accountApi;
    }

    public ThirdPlatformRegisterTask(AccountRepository accountApi, int platform, String openId, String accessToken, String platformNickName, ImageInfo avatar, String nickname, String birthday, int gender, String password) {
        this.platform = platform;
        this.openId = openId;
        this.platformNickName = platformNickName;
        this.accessToken = accessToken;
        this.avatar = avatar;
        this.nickname = nickname;
        this.birthday = birthday;
        this.gender = gender;
        this.password = password;
        this.accountApi = accountApi;
    }

    /**
     * Returns the constructor's image or, after a successful upload in getTask, the uploaded one;
     * with the path constructor it is null before the upload.
     */
    public ImageInfo getAvatar() {
        return avatar;
    }

    @Override
    protected IAsyncTask<Account> getTask() {
        IAsyncTask<Account> task;
        if (TextUtils.isEmpty(this.avatarUri)) {
            // An empty or null path means the registration is sent with the stored avatar, which may be null.
            SingleAsyncTask<Account> singleRegisterTask = new ThirdPlatformRegisterServerTask(this.accountApi, platform, openId, accessToken, platformNickName, this.avatar, nickname, birthday, gender, password);
            task = Tasks.create(singleRegisterTask)
                    .map(new Func1<Account, Account>() {
                        @Override
                        public Account call(Account data) throws Exception {
                            // Translates the platform code into the login method passed to
                            // notifyLogin: 3 gives 1, 2 gives 2, 4 gives 3, and 1 or any other
                            // code gives 0, so platform 4 is notified as method 3.
                            int loginMethod = 0;
                            // 根据平台确定登录方式
                            switch (platform) {
                                case 3:
                                    loginMethod = 1;
                                    break;
                                case 2:
                                    loginMethod = 2;
                                    break;
                                case 4:
                                    loginMethod = 3;
                                    break;
                                case 1:
                                default:
                                    loginMethod = 0;
                                    break;
                            }
                            // 第三方注册成功, 通知登录
                            AccountManager.notifyLogin(loginMethod, data);
                            // The account is passed on unchanged as the task result after the
                            // login notification.
                            return data;
                        }
                    });
        } else {
            // 先上传头像
            IAsyncTask<ImageInfo> uploadImageTask = null;
            // avatar is non-null here only after an earlier run of this task stored an upload
            // result, so that image is reused via Tasks.just and the upload is not repeated.
            if (this.avatar != null) {
                uploadImageTask = Tasks.just(this.avatar);
            } else {
                // The platform code is passed to the upload task as well, where RegisterTask
                // passes 0.
                uploadImageTask = new UploadRegisterAvatarTask(this.platform, this.accountApi, this.avatarUri);
            }
            task = Tasks.create(uploadImageTask)
                    .concatMap(new Func1<ImageInfo, IAsyncTask<Account>>() {
                        @Override
                        public IAsyncTask<Account> call(ImageInfo data) throws Exception {
                            // Keeps the uploaded image before registering, so getAvatar and any
                            // later run reuse it even when the registration fails.
                            avatar = data;
                            return new ThirdPlatformRegisterServerTask(accountApi, platform, openId, accessToken, platformNickName, data, nickname, birthday, gender, password);
                        }
                    }).map(new Func1<Account, Account>() {
                        @Override
                        public Account call(Account data) throws Exception {
                            // Same mapping as the direct branch; a change to the platform codes
                            // has to be made in both switches and in the server task's switch.
                            int loginMethod = 0;
                            // 根据平台确定登录方式
                            switch (platform) {
                                case 3:
                                    loginMethod = 1;
                                    break;
                                case 2:
                                    loginMethod = 2;
                                    break;
                                case 4:
                                    loginMethod = 3;
                                    break;
                                case 1:
                                default:
                                    loginMethod = 0;
                                    break;
                            }
                            // 第三方注册成功, 通知登录
                            AccountManager.notifyLogin(loginMethod, data);
                            return data;
                        }
                    });
        }
        return task;
    }

    /**
     * Sends the registration; the birthday string is converted on each call of getRequestSingle,
     * so an unparsable date throws before the switch and no request is built.
     */
    private static class ThirdPlatformRegisterServerTask extends SingleAsyncTask<Account> {
        private int platform;
        private String openId;
        private String accessToken;
        private ImageInfo avatar;
        private String nickname;
        private String birthday;
        private final String platformNickName;
        private int gender;
        private String password;
        private AccountRepository accountApi;

        public ThirdPlatformRegisterServerTask(AccountRepository accountApi, int platform, String openId, String accessToken, String platformNickName, ImageInfo avatar, String nickname, String birthday, int gender, String password) {
            this.accountApi = accountApi;
            this.platform = platform;
            this.openId = openId;
            this.accessToken = accessToken;
            this.avatar = avatar;
            this.nickname = nickname;
            this.birthday = birthday;
            this.platformNickName = platformNickName;
            this.gender = gender;
            this.password = password;
        }

        @Override
        protected Single<Account> getRequestSingle() throws Exception {
            long birthdayLong = BirthdayFormatUtil.formatToTs(this.birthday);
            Single<Account> single;
            // Dispatch by platform code; an unlisted code such as 7 lands in the default case and
            // registers through registerByQQ.
            switch (platform) {
                case 3:
                    // 新浪注册
                    single = this.accountApi.registerByWeibo(platformNickName, openId, accessToken,
                            avatar, nickname, birthdayLong, gender, password);
                    break;
                case 2:
                    // 微信注册
                    single = this.accountApi.registerByWechat(platformNickName, openId, accessToken,
                            avatar, nickname, birthdayLong, gender, password);
                    break;
                case 4:
                    // 小米注册
                    single = this.accountApi.registerByXiaomi(platformNickName, openId, accessToken,
                            avatar, nickname, birthdayLong, gender, password);
                    break;
                case 1:
                default:
                    // QQ注册
                    single = this.accountApi.registerByQQ(platformNickName, openId, accessToken, avatar,
                            nickname, birthdayLong, gender, password);
                    break;
            }
            return single;
        }
    }
}
