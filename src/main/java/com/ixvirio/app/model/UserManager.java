package com.ixvirio.app.model;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.domain.User;

/**
 * The logged-in user and the lover as the older screens read them: a view of the user that the
 * user repository keeps.
 */
public class UserManager {

    private static UserManager instance;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public static boolean isLoggedIn() {
        return AccountManager.isLogin();
    }

    /**
     * Whether the user has no lover bound.
     */
    public static boolean isSingle() {
        return user().isSingle();
    }

    public static boolean isSingleMode() {
        return isSingle();
    }

    private static User user() {
        return Ixvirio.getInstance().getComponent().userRepository().syncUser();
    }

    public int getUserId() {
        return user().getUserId();
    }

    public String getUsername() {
        return user().getUserName();
    }

    public String getNickname() {
        return user().getNickname();
    }

    public String getName() {
        return getNickname();
    }

    public String getEmail() {
        return user().getEmail();
    }

    public String getPhone() {
        return user().getPhoneNum();
    }

    public String getAvatar() {
        return user().getAvatar();
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public int getDiamondBalance() {
        return user().getDiamonds();
    }

    public int getCoinBalance() {
        return user().getCoin();
    }

    public int getCoins() {
        return getCoinBalance();
    }

    public String getLoverUsername() {
        return user().getLoverUserName();
    }

    public String getLoverNickname() {
        return user().getLoverNickname();
    }

    public String getLoverAvatar() {
        return user().getLoverAvatar();
    }

    public String getOppUserName() {
        return getLoverUsername();
    }

    public String getOppUserEmail() {
        return user().getLoverEmail();
    }

    public String getCoupleAvatarUrl() {
        return user().getCouplePhotoUrl();
    }

    /**
     * The step of the first-use guide the user has reached (0: none), kept in the user's settings.
     */
    public int getGuideFlag() {
        return UserConfig.getInt("guide_flag", 0);
    }
}
