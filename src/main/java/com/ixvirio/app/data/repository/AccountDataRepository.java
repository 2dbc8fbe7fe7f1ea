/*
 * Turns AccountApi and UploadRegisterAvatarApi results into domain types for account flows:
 * registration, login, verification codes, phone binding, password recovery and change, pattern
 * selection, logout, avatar upload and status sync. Most calls forward their arguments unchanged.
 * Where the API returns an entity, the result goes through a static AccountEntityMapper or
 * PatternResultEntityMapper method, or through the injected ImageResultDataMapper. As a singleton
 * it holds the same API objects for its whole scope and keeps no other state. login is the one
 * call that adds a rule of its own: it fails when the account reports bound accounts.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.ImageResultEntity;
import com.ixvirio.app.data.entity.account.AccountEntity;
import com.ixvirio.app.data.entity.account.FindBackInfoEntity;
import com.ixvirio.app.data.entity.account.PatternResultEntity;
import com.ixvirio.app.data.entity.mapper.AccountEntityMapper;
import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.entity.mapper.PatternResultEntityMapper;
import com.ixvirio.app.data.exception.ManyBindAccountException;
import com.ixvirio.app.data.net.account.AccountApi;
import com.ixvirio.app.data.net.account.UploadRegisterAvatarApi;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.AccountStatusInfo;
import com.ixvirio.app.domain.model.account.FindBackInfo;
import com.ixvirio.app.domain.model.account.OldAccountUpdateData;
import com.ixvirio.app.domain.model.account.PatternResult;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;
import com.ixvirio.app.domain.repository.AccountRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

/**
 * {@link AccountRepository} for retrieving account data.
 */
@Singleton
public class AccountDataRepository implements AccountRepository {
  private AccountApi accountApi;

  /**
   * Used only by uploadRegisterAvatar, which sets its platform before each upload.
   */
  private final UploadRegisterAvatarApi avatarApi;

  /**
   * An injected instance mapper, unlike the static mappers used elsewhere. Only avatar upload
   * results pass through it.
   */
  private final ImageResultDataMapper imageResultDataMapper;

  @Inject
  public AccountDataRepository(AccountApi accountApi,UploadRegisterAvatarApi avatarApi,ImageResultDataMapper imageResultDataMapper) {
    this.accountApi = accountApi;
    this.avatarApi = avatarApi;
    this.imageResultDataMapper = imageResultDataMapper;
  }

  /**
   * Returns the API's Single as it is, since the API already yields the domain
   * OldAccountUpdateData.
   */
  @Override
  public Single<OldAccountUpdateData> oldAccountCommitSingleInfo(ImageInfo avatarObj,
                                                                 String nickname,
                                                                 int sex,
                                                                 long birthday,
                                                                 String password) {
    return accountApi.oldAccountCommitSingleInfo(avatarObj,nickname,sex,birthday,password);
  }

  /**
   * map runs only on success, so an error from the API reaches the subscriber unchanged and the
   * mapper never sees it.
   */
  @Override
  public Single<SingleInfo> getSingleInfo() {
    return accountApi
            .getSingleInfo()
            .map(new Func1<SingleInfoEntity, SingleInfo>() {
              @Override
              public SingleInfo call(SingleInfoEntity singleInfoEntity) {
                return AccountEntityMapper.transform(singleInfoEntity);
              }
            });
  }

  /**
   * The Long result is passed straight through, and its meaning is left to AccountApi.
   */
  @Override
  public Single<Long> requestVerifyCode(String phone, int vCodeType) {
    return accountApi.requestVerifyCode(phone,vCodeType);
  }

  /**
   * The seven arguments reach AccountApi in the same order. The result goes through
   * AccountEntityMapper.transform, the same mapping every login and platform register method uses,
   * so a change there affects all of them.
   */
  @Override
  public Single<Account> register(String nickname, String password, ImageInfo avatar, long birthday, int sex, String phone, String verifyCode) {
    return this.accountApi.register(nickname, password, avatar, birthday, sex, phone, verifyCode)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }
  @Override
  public Single<String> verifyCode(String phone, int vCodeType, String vCode) {
    return accountApi.verifyCode(phone, vCodeType, vCode);
  }

  @Override
  public Single<Void> bindPhone(String phone, String code) {
    // Calls returning Single<Void> only signal success or error and carry no value to map.
    return accountApi.bindPhone(phone, code);
  }

  @Override
  public Single<Void> unloginBindPhone(String username, String password, String phone, String code) {
    return accountApi.unloginBindPhone(username, password, phone, code);
  }

  @Override
  public Single<PatternResult> selectPattern(int pattern) {
    // Maps through PatternResultEntityMapper instead of AccountEntityMapper.
    return accountApi.selectPattern(pattern)
            .map(new Func1<PatternResultEntity, PatternResult>() {
              @Override
              public PatternResult call(PatternResultEntity patternResultEntity) {
                return PatternResultEntityMapper.transform(patternResultEntity);
              }
            });
  }

  @Override
  public Single<Void> resetPassword(long uid, String password, String phone, String code, String sid) {
    // The uid, phone, code and sid are forwarded unchanged, and no checks happen here.
    return accountApi.resetPassword(uid,password,phone,code,sid);
  }

  /**
   * The four platform register methods differ only in which AccountApi method they call. Each
   * forwards the platform nickname, open id, token and profile fields and maps the result to
   * Account.
   */
  @Override
  public Single<Account> registerByQQ(String platformNickName, String openId, String accessToken, ImageInfo avatar, String nickname, long birthday, int gender, String password) {
    return accountApi.registerByQQ(platformNickName,openId,accessToken,avatar,nickname,birthday,gender,password)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> registerByWeibo(String platformNickName, String openId, String accessToken, ImageInfo avatar, String nickname, long birthday, int gender, String password) {
    return accountApi.registerByWeibo(platformNickName,openId,accessToken,avatar,nickname,birthday,gender,password)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> registerByWechat(String platformNickName, String openId, String accessToken, ImageInfo avatar, String nickname, long birthday, int gender, String password) {
    return accountApi.registerByWechat(platformNickName,openId,accessToken,avatar,nickname,birthday,gender,password)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> registerByXiaomi(String platformNickName, String openId, String accessToken, ImageInfo avatar, String nickname, long birthday, int gender, String password) {
    return accountApi.registerByXiaomi(platformNickName,openId,accessToken,avatar,nickname,birthday,gender,password)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  /**
   * This is the only login variant that checks the bind list. The phone and platform logins return
   * the mapped account whatever its bind list holds.
   */
  @Override
  public Single<Account> login(String account, String password) {
    return accountApi.login(account,password)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            })
            .flatMap(new Func1<Account, Single<? extends Account>>() {
              @Override
              public Single<? extends Account> call(Account account) {
                // A null or empty list succeeds with the account. A list with, for example, two
                // entries turns the call into an error carrying both entries, so the subscriber
                // gets onError and no Account.
                if(account.getBindList() == null || account.getBindList().isEmpty()){
                  return Single.just(account);
                }
                //select between account
                return Single.error(new ManyBindAccountException(account.getBindList()));
              }
            });
  }

  @Override
  public Single<Account> loginByPhone(String phone, long uid, String code) {
    return accountApi.loginByPhone(phone,uid,code)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> loginByQQ(String openId,String accessToken) {
    return accountApi.loginByQQ(openId,accessToken)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> loginByWechat(String openId,String accessToken) {
    return accountApi.loginByWechat(openId,accessToken)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> loginByWeibo(String openId,String accessToken) {
    return accountApi.loginByWeibo(openId,accessToken)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<Account> loginByXiaomi(String openId,String accessToken) {
    return accountApi.loginByXiaomi(openId,accessToken)
            .map(new Func1<AccountEntity, Account>() {
              @Override
              public Account call(AccountEntity accountEntity) {
                return AccountEntityMapper.transform(accountEntity);
              }
            });
  }

  @Override
  public Single<FindBackInfo> getFindBackInfo(String account) {
    // Uses the mapper's transformFindBackInfoEntity rather than transform.
    return accountApi.getFindBackInfo(account)
            .map(new Func1<FindBackInfoEntity, FindBackInfo>() {
              @Override
              public FindBackInfo call(FindBackInfoEntity findBackInfoEntity) {
                return AccountEntityMapper.transformFindBackInfoEntity(findBackInfoEntity);
              }
            });
  }

  @Override
  public Single<Void> sendFindBackEmail(long uid,String email) {
    return accountApi.sendFindBackEmail(uid,email);
  }

  @Override
  public Single<Void> checkPassword(String password) {
    return accountApi.checkPassword(password);
  }

  @Override
  public Single<Void> changePassword(String oldPassword, String newPassword) {
    return accountApi.changePassword(oldPassword,newPassword);
  }

  @Override
  public Single<Void> logout(){
    return accountApi.logout();
  }

  @Override
  public Observable<ImageResult> uploadRegisterAvatar(String imagePath, int platform, boolean needCompress) {
    // setPlatform runs as soon as this method is called, not when the returned Observable is
    // subscribed. needCompress goes straight to uploadImage, and each emitted ImageResultEntity is
    // mapped on its own.
    avatarApi.setPlatform(platform);
    return avatarApi.uploadImage(imagePath, needCompress)
            .map(new Func1<ImageResultEntity, ImageResult>() {
              @Override
              public ImageResult call(ImageResultEntity imageResultEntity) {
                return imageResultDataMapper.transform(imageResultEntity);
              }
            });
  }

  @Override
  public Observable<AccountStatusInfo> syncAccountStatus() {
    // The Single is turned into an Observable to match the interface, and four fields are copied
    // from the bundle's data. If getData() returns null, the exception thrown inside map reaches
    // the subscriber as onError.
    return accountApi.syncAccountStatus().toObservable().map(accountStatusBundleEntity -> {
      AccountStatusInfo accountStatusInfo = new AccountStatusInfo();
      accountStatusInfo.setStatus(accountStatusBundleEntity.getData().status);
      accountStatusInfo.setActiveTime(accountStatusBundleEntity.getData().activeTime);
      accountStatusInfo.setLoveNumber(accountStatusBundleEntity.getData().loveNumber);
      accountStatusInfo.setWealthGrade(accountStatusBundleEntity.getData().wealthGrade);
      return accountStatusInfo;
    });
  }
}
