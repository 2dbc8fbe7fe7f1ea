/*
 * Builds a registration request from a caller-supplied Bundle of earlier sign-up data plus the
 * form fields and device identifiers, sends it through the repository, and on success logs the new
 * account in and hands it to the view. register fills a RegisterEntity and passes it to
 * realRegister, which subscribes to accountRepository.register. That subscriber shows loading on
 * start and hides it on both success and error.
 */
package com.dorrotro.feature.account.presenter;

import android.os.Bundle;

import com.meishu.sdk.core.AdSdk;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.util.UMengAppTrackUtils;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.entity.RegisterEntity;
import com.dorrotro.feature.account.view.SubmitView;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.DeviceUtils;
import com.dorrotro.lib.utils.Utils;

public class SubmitPresenter extends AccountPresenter {

    /**
     * Kept as SubmitView rather than the base type so the success callback can call
     * login(account).
     */
    private SubmitView view;

    public SubmitPresenter(SubmitView view,
                           AccountRepository accountRepository) {
        super(view, accountRepository);
        this.view = view;
    }

    public void register(Bundle args, String avatarPath, String nikename,
                         int sex, String passwd, String invit) {
        LogUtil.d("args:{} avatarPath:{} nikename:{} sex:{}",
                args, avatarPath, nikename, sex);
        RegisterEntity entity = new RegisterEntity();
        // args may be null, in which case these fields keep the RegisterEntity defaults; otherwise
        // a missing key falls back to 1 for third_type and to an empty string for the rest.
        if (args != null) {
            entity.setThirdType(args.getInt("third_type", 1));
            entity.setThirdOpenId(args.getString("third_open_id", ""));
            entity.setThirdToken(args.getString("third_token", ""));
            entity.setUnionId(args.getString("union_id", ""));
            entity.setPhone(args.getString("phone", ""));
            // The Bundle key sig feeds setSid and verity_code feeds setVerifyCode, so any caller
            // building args must use these exact spellings.
            entity.setSid(args.getString("sig", ""));
            entity.setVerifyCode(args.getString("verity_code", ""));
        }
        entity.setAvatar(avatarPath);
        entity.setNickname(nikename);
        entity.setSex(sex);
        entity.setPassword(passwd);
        entity.setCode(invit);
        // Device identifiers are read fresh on each call, and args never supplies them.
        entity.setImei(AppTools.getDeviceId());
        entity.setMac(DeviceUtils.getMacAddress());
        entity.setOaid(AdSdk.getOaid());
        LogUtil.d("register entity:{}", entity);
        realRegister(entity);
    }

    private void realRegister(RegisterEntity entity) {
        accountRepository.register(entity, new DefaultSubscriber<Account>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onNext(Account account) {
                super.onNext(account);
                // The account is handed to AccountManager.login before the view is told, and
                // loading is hidden only after both.
                UMengAppTrackUtils.register(Utils.getApp(), String.valueOf(account.getUid()));
                AccountManager.login(account);
                view.login(account);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Apart from hideLoading, any error handling is left to DefaultSubscriber.onError
                // through super.
                view.hideLoading();
            }
        });
    }

}
