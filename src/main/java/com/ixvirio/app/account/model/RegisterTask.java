/*
 * Registers a new account with a phone number and verification code, optionally uploading a local
 * avatar first, and reports the new account to AccountManager.notifyLogin. One constructor takes
 * an already uploaded ImageInfo and the other a local avatar path; getTask picks the direct chain
 * or the upload-then-register chain depending on whether that path is empty. The nested
 * RegisterServerTask converts the birthday text and calls accountApi.register. The avatar field is
 * updated with the uploaded image so getAvatar can return it.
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

public class RegisterTask extends ProxyTask<Account> {
    /**
     * Set by the ImageInfo constructor, or written by the upload chain in getTask once an upload
     * succeeds.
     */
    private ImageInfo avatar;
    private int sex;
    private String verifyCode;
    private String phone;
    private String birthday;
    private String nickname;
    private String password;
    private AccountRepository accountApi;
    /**
     * Only the path constructor sets this; with the other constructor it stays null and getTask
     * registers directly.
     */
    private String avatarUri;

    public RegisterTask(AccountRepository accountApi, String nickname, String password, ImageInfo avatar, String birthday, int sex, String phone, String verifyCode) {
        this.nickname = nickname;
        this.password = password;
        this.avatar = avatar;
        this.birthday = birthday;
        this.verifyCode = verifyCode;
        this.sex = sex;
        this.phone = phone;
        this.accountApi = accountApi;
    }

    public RegisterTask(AccountRepository accountApi, String nickname, String password, String avatarUri, String birthday, int sex, String phone, String verifyCode) {
        this.nickname = nickname;
        this.password = password;
        this.avatarUri = avatarUri;
        this.birthday = birthday;
        this.verifyCode = verifyCode;
        this.sex = sex;
        this.phone = phone;
        this.accountApi = accountApi;
    }

    public ImageInfo getAvatar() {
        return this.avatar;
    }

    @Override
    protected IAsyncTask<Account> getTask() {
        IAsyncTask<Account> task = null;
        if(TextUtils.isEmpty(this.avatarUri)) { // 没有头像
            // An empty or null path means the registration is sent with the avatar given to the constructor, which may be null.
            SingleAsyncTask<Account> singleRegisterTask = new RegisterServerTask(this.accountApi, nickname, password, this.avatar, birthday, sex, phone, verifyCode);
            task = Tasks.create(singleRegisterTask)
                    .map(new Func1<Account, Account>() {
                        @Override
                        public Account call(Account data) throws Exception {
                            // Publishes the registered account together with the phone number,
                            // then passes the account on unchanged as the task result.
                            AccountManager.notifyLogin(4, phone, data);
                            return data;
                        }
                    });
        } else {
            // 先上传头像
            IAsyncTask<ImageInfo> uploadImageTask = null;
            // avatar is non-null here only if an earlier run of this task already uploaded the
            // path and stored the result at the assignment below, so a repeated run reuses that
            // image instead of uploading again.
            if (this.avatar != null) {
                uploadImageTask = Tasks.just(this.avatar);
            } else {
                // The first argument 0 sits where ThirdPlatformRegisterTask passes its platform
                // code.
                uploadImageTask = new UploadRegisterAvatarTask(0, this.accountApi, this.avatarUri);
            }
            task = Tasks.create(uploadImageTask)
                    .concatMap(new Func1<ImageInfo, IAsyncTask<Account>>() {
                        @Override
                        public IAsyncTask<Account> call(ImageInfo data) throws Exception {
                            // Stores the uploaded image before registering, so getAvatar and later
                            // runs see it even if the registration itself fails.
                            avatar = data;
                            return new RegisterServerTask(accountApi, nickname, password, data, birthday, sex, phone, verifyCode);
                        }
                    }).map(new Func1<Account, Account>() {
                        @Override
                        public Account call(Account data) throws Exception {
                            AccountManager.notifyLogin(4, phone, data);
                            return data;
                        }
                    });
        }

        return task;
    }

    /**
     * Performs the register request; the birthday is converted inside getRequestSingle, so an
     * unparsable date throws there, out of SingleAsyncTask.execute, before any request is sent.
     */
    private static class RegisterServerTask extends SingleAsyncTask<Account> {
        private ImageInfo avatar;
        private int sex;
        private String verifyCode;
        private String phone;
        private String birthday;
        private String nickname;
        private String password;
        private AccountRepository accountApi;

        public RegisterServerTask(AccountRepository accountApi, String nickname, String password, ImageInfo avatar, String birthday, int sex, String phone, String verifyCode) {
            this.nickname = nickname;
            this.password = password;
            this.birthday = birthday;
            this.avatar = avatar;
            this.verifyCode = verifyCode;
            this.sex = sex;
            this.phone = phone;
            this.accountApi = accountApi;
        }

        @Override
        protected Single<Account> getRequestSingle() throws Exception {
            long birthdayLong = BirthdayFormatUtil.formatToTs(this.birthday);
            return this.accountApi.register(nickname, password, avatar, birthdayLong, sex, phone, verifyCode);
        }
    }
}
