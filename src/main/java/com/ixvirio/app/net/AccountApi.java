package com.ixvirio.app.net;

import com.dorrotro.common.account.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account requests of the older screens, on the app's default server; each hands its answer
 * (the data) to the response given.
 */
public class AccountApi extends HttpHelper {

    public AccountApi(NetResponse response) {
        super(response);
    }

    /**
     * Loads the signed-in user's profile and keeps it (AccountManager), then tells the response.
     * The flags say which parts the caller refreshes from it (lover, phone, avatar, settings,
     * diamonds); the server gives the whole profile.
     */
    public void fetchUserInfo(boolean lover, boolean phone, boolean avatar, boolean settings, boolean diamonds) {
        new com.dorrotro.feature.account.repository.api.AccountApi().getProfile().subscribe(account -> {
            AccountManager.update(account);
            try {
                httpResponse.onSuccess(new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> httpResponse.onError(0));
    }

    /**
     * Checks the code sent to the phone: type 1 binds that phone, 2 releases the bound one.
     */
    public void verifyPhoneCode(String type, String code) {
        request(true, "v2/phone/verify", "type", type, "code", code);
    }

    /**
     * The diamond packs on sale (list).
     */
    public void getDiamondList() {
        request(false, "v2/diamond/list");
    }

    /**
     * The coin packs on sale (list), bought with diamonds.
     */
    public void getCoinList() {
        request(false, "v2/coin/list");
    }
}
