/*
 * Finishes an existing account's profile and then selects pattern 0 through SelectPatternTask. The
 * constructor turns the birthday text into a timestamp up front. getTask then checks
 * AccountManager.isSingleInfoEmpty() and, if the profile is already filled, returns only the
 * pattern selection. Otherwise it commits nickname, gender, birthday and password through the
 * nested server task, uploading the avatar with UploadImageTask first when a path was given. It
 * reports the result to AccountManager and chains the pattern selection after that.
 */
package com.ixvirio.app.account.model;

import android.text.TextUtils;
import android.util.Pair;

import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.account.utils.BirthdayFormatUtil;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.model.account.OldAccountUpdateData;
import com.ixvirio.app.domain.repository.AccountRepository;

import java.text.ParseException;

import rx.Single;

public class OldAccountCommitSingleInfoAndSelectSinglePatternTask extends ProxyTask<Void> {
    private AccountRepository accountApi;
    private long birthdayLong;
    private String password;
    private final int gender;
    private String nickname;
    private String avatarUri;
    private final UploadPhotoUseCase useCase;
    /**
     * Non-null only when the constructor could not parse the birthday; birthdayLong then stays 0,
     * and getTask takes the failing branch so that value is never sent.
     */
    private ParseException birthdayError;

    public OldAccountCommitSingleInfoAndSelectSinglePatternTask(AccountRepository accountApi, UploadPhotoUseCase useCase, String avatarPath, String nickname, int gender, String birthday, String password) {
        this.accountApi = accountApi;
        this.avatarUri = avatarPath;
        this.nickname = nickname;
        this.gender = gender;
        this.useCase = useCase;
        this.password = password;
        try {
            // Parsed once, here. On ParseException the trace is printed and the error is kept,
            // so the commit chain fails instead of sending a birthday.
            this.birthdayLong = BirthdayFormatUtil.formatToTs(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            this.birthdayError = e;
        }
    }

    @Override
    protected IAsyncTask<Void> getTask() {
        IAsyncTask<Void> task = null;
        // Read on every getTask call rather than at construction, so a profile filled in meanwhile
        // goes straight to pattern selection.
        if (AccountManager.isSingleInfoEmpty()) {
            if (this.birthdayError != null) {
                final ParseException error = this.birthdayError;
                // The wrapped task throws the stored ParseException from getRequestSingle, which
                // SingleAsyncTask.execute calls on the calling thread, so the error leaves execute
                // before any request is made.
                task = Tasks.create(new SingleAsyncTask<Void>() {
                    @Override
                    protected Single<Void> getRequestSingle() throws Exception {
                        throw error;
                    }
                });
            } else if(TextUtils.isEmpty(this.avatarUri)) {
                // 没有头像, 直接提交资料
                SingleAsyncTask<Pair<ImageInfo, OldAccountUpdateData>> singleRegisterTask = new OldAccountCommitSingleInfoServerTask(this.accountApi, null, nickname, gender, birthdayLong, password);
                // Commits the profile with a null avatar, and concatWith appends the pattern
                // selection so it runs after this commit-and-notify chain.
                task = Tasks.create(singleRegisterTask)
                        .map(new Func1<Pair<ImageInfo, OldAccountUpdateData>, Void>() {
                            @Override
                            public Void call(Pair<ImageInfo, OldAccountUpdateData> data) throws Exception {
                                ImageInfo image = data.first;
                                // data.first is the null avatar passed above, so the avatar
                                // reported below comes from the server's update data, width and
                                // height go out as 0, and the last flag is true.
                                OldAccountUpdateData oldAccountUpdateData = data.second;
                                // 通知老用户信息改变
                                AccountManager.notifySingleInfoChange(nickname, gender, birthdayLong, oldAccountUpdateData.getAvatar(), 0, 0, oldAccountUpdateData, true);
                                return null;
                            }
                        }).concatWith(new SelectPatternTask(this.accountApi, 0));
            } else {
                // 否则就先上传头像
                task = Tasks.create(new UploadImageTask(this.useCase, this.avatarUri))
                        .concatMap(new Func1<ImageInfo, IAsyncTask<Pair<ImageInfo, OldAccountUpdateData>>>() {
                            @Override
                            public IAsyncTask<Pair<ImageInfo, OldAccountUpdateData>> call(ImageInfo data) throws Exception {
                                // Runs only after the upload yields an ImageInfo; that image is
                                // sent with the commit and carried back in the pair.
                                return new OldAccountCommitSingleInfoServerTask(accountApi, data, nickname, gender, birthdayLong, password);
                            }
                        })
                        .map(new Func1<Pair<ImageInfo, OldAccountUpdateData>, Void>() {
                            @Override
                            public Void call(Pair<ImageInfo, OldAccountUpdateData> data) throws Exception {
                                // Here data.first is the uploaded image, so its URL, width and
                                // height are reported with the server data, and the last flag is
                                // false.
                                ImageInfo image = data.first;
                                OldAccountUpdateData oldAccountUpdateData = data.second;
                                // 通知老用户信息改变
                                AccountManager.notifySingleInfoChange(nickname, gender, birthdayLong, image.getUrl(), image.getWidth(), image.getHeight(), oldAccountUpdateData, false);
                                return null;
                            }
                        }).concatWith(new SelectPatternTask(this.accountApi, 0));
            }
        } else {
            // 已有资料, 直接选择模式
            task = new SelectPatternTask(this.accountApi, 0);
        }

        return task;
    }

    /**
     * Sends the profile commit through accountApi.oldAccountCommitSingleInfo and pairs the avatar
     * it was given, which may be null, with the returned update data, so the caller's map step can
     * read both the image and the server reply.
     */
    private static class OldAccountCommitSingleInfoServerTask extends SingleAsyncTask<Pair<ImageInfo, OldAccountUpdateData>> {
        private AccountRepository accountApi;
        private ImageInfo avatar;
        private String nickname;
        private final int gender;
        private long birthday;
        private String password;

        public OldAccountCommitSingleInfoServerTask(AccountRepository accountApi, ImageInfo avatar, String nickname, int gender, long birthday, String password) {
            this.accountApi = accountApi;
            this.avatar = avatar;
            this.nickname = nickname;
            this.birthday = birthday;
            this.password = password;
            this.gender = gender;
        }

        @Override
        protected Single<Pair<ImageInfo, OldAccountUpdateData>> getRequestSingle() throws Exception {
            return this.accountApi.oldAccountCommitSingleInfo(this.avatar, nickname, gender, birthday, password)
                    .map(new rx.functions.Func1<OldAccountUpdateData, Pair<ImageInfo, OldAccountUpdateData>>() {
                        @Override
                        public Pair<ImageInfo, OldAccountUpdateData> call(OldAccountUpdateData oldAccountUpdateData) {
                            return new Pair<>(OldAccountCommitSingleInfoServerTask.this.avatar, oldAccountUpdateData);
                        }
                    });
        }
    }
}
