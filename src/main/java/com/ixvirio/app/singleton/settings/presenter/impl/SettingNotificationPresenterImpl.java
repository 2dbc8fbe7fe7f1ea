package com.ixvirio.app.singleton.settings.presenter.impl;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.UpdateNotificationSettingUseCase;
import com.ixvirio.app.domain.interactor.single.UploadContactsUseCase;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.domain.repository.SingleSettingRepository;
import com.ixvirio.app.singleton.settings.presenter.SettingNotificationPresenter;
import com.ixvirio.app.singleton.settings.view.SettingNotificationView;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads and writes notification toggles, keeps the audio and vibration flags in the user cache
 * store, and can upload the phone numbers from the contact list.
 */
public class SettingNotificationPresenterImpl implements SettingNotificationPresenter {

    private SettingNotificationView mView;

    @Inject
    protected UpdateNotificationSettingUseCase mUpdateNotificationSettingUseCase;

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    protected SingleSettingRepository mRepository;

    @Inject
    protected UploadContactsUseCase mUploadContactsUseCase;

    @Inject
    public SettingNotificationPresenterImpl() {
    }

    @Override
    public void setView(SettingNotificationView view) {
        this.mView = view;

    }

    @Override
    public void start() {}

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void stop() {}

    @Override
    public void destroy() {
        mUpdateNotificationSettingUseCase.dispose();
        mUploadContactsUseCase.dispose();
    }

    @Override
    public SettingToggle getSettings() {
        return mRepository.getLocalSettingToggleInfo();
    }

    @Override
    public void updateNotificationSetting(SettingToggle data, boolean isUploadContact) {
        // The four flags must stay in forNotification's parameter order. The update is sent
        // whatever the upload choice, before any upload starts, and data must not be null.
        mUpdateNotificationSettingUseCase.execute(new UpdateSettingSubscriber(), UpdateNotificationSettingUseCase.Params
                .forNotification(data.isIsShieldContact(), data.isIsShowNotificationDetail(), data.isIsReceiveNotification(), data.isIsNoDisturbing()));
        // Upload happens only when asked for and shielding is on, so turning shielding off sends
        // no contacts.
        if (isUploadContact && data.isIsShieldContact()) {
            uploadContactPhone();
        }
    }

    @Override
    public boolean getAudio() {
        // The key must match setAudio's exactly. Returns true when it was never saved.
        return CacheManager.getUserCacheStore().getBoolean("setting_is_open_audio", true);
    }

    @Override
    public boolean getVibration() {
        // The key, including its casing, must match setVibration's exactly. Returns true when it
        // was never saved.
        return CacheManager.getUserCacheStore().getBoolean("setting_is_open_Vibration", true);
    }

    @Override
    public void setAudio(boolean isOpen) {
        CacheManager.getUserCacheStore().save("setting_is_open_audio", isOpen);
    }

    @Override
    public void setVibration(boolean isOpen) {
        CacheManager.getUserCacheStore().save("setting_is_open_Vibration", isOpen);
    }


    private void uploadContactPhone() {
        // Without READ_CONTACTS nothing is queried or uploaded, and the view is asked to show the
        // permission dialog instead.
        if (AndroidUtils.checkPermission(mView.context(), Manifest.permission.READ_CONTACTS)) {
            // The queries run on the io scheduler. The result arrives on the main thread, where
            // the upload use case is started.
            Observable.create(new Observable.OnSubscribe<List<String>>() {
                @Override
                public void call(Subscriber<? super List<String>> subscriber) {
                    // Stays null when there is no resolver or contacts cursor. The main-thread
                    // side treats null as failure and resets the shielding toggle.
                    List<String> phoneNumberList = null;
                    ContentResolver cr = mView.context().getContentResolver();
                    if (cr != null) {
                        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                        if (cursor != null) {
                            phoneNumberList = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                // One phone query runs per contact. A contact with several numbers
                                // adds each one, and duplicates are kept.
                                Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);

                                if (phone != null) {
                                    while (phone.moveToNext()) {
                                        // Dashes and spaces are stripped, e.g. "12-34 56" becomes
                                        // "123456"; other characters stay.
                                        String phoneNumber = phone.getString(phone.getColumnIndex(Phone.NUMBER)).replace("-", "").replace(" ", "");
                                        LogUtil.d("phoneNumber:{}", phoneNumber);
                                        phoneNumberList.add(phoneNumber);
                                    }
                                    phone.close();
                                }

                            }
                            cursor.close();
                        }
                    }

                    // onNext is the only signal sent. An empty list, when there are no contacts,
                    // is still uploaded.
                    subscriber.onNext(phoneNumberList);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<List<String>>() {
                        @Override
                        public void onNext(List<String> contacts) {
                            super.onNext(contacts);
                            if (contacts != null) {
                                mUploadContactsUseCase.execute(new UploadContactsSubscriber(), contacts);
                            } else {
                                mView.resetShieldingToggle();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors go only to the base subscriber, and the toggle is not reset.
                            super.onError(e);
                        }
                    });
        } else {
            mView.showPermissionDialog();
        }
    }

    /**
     * Only delegates to DefaultSubscriber, so upload results never reach the view.
     */
    private class UploadContactsSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Boolean obj) {
            super.onNext(obj);
        }

    }

    /**
     * Also only delegates, so the view gets no feedback on the settings update.
     */
    private class UpdateSettingSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Boolean obj) {
            super.onNext(obj);
        }

    }
}
