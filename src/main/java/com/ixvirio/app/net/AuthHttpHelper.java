package com.ixvirio.app.net;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.model.AppModel;
import com.ixvirio.app.net.lib.http.NewBaseHttpHelper;
import com.ixvirio.app.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthHttpHelper extends NewBaseHttpHelper {

    public AuthHttpHelper(HttpResponse httpResponse) {
        super(httpResponse);
    }

    /**
     * 获取 Auth 签名 Token
     *
     * @param requestToken
     * @param appKey
     */
    public void getToken(String requestToken, String appKey) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("request_token", requestToken);
            jsonObject.put("appkey", appKey);
            jsonObject.put("user_id", AppModel.getInstance().getUserId());
            LogUtil.json(jsonObject.toString());
            post("v1/sdk/oauth1/access_token", jsonObject);
        } catch (Exception e) {
            // Any failure while building or posting the body is reported through onError(0) rather
            // than thrown to the caller.
            httpResponse.onError(0);
        }
    }

    @Override
    public void netExecuteInBackground(JSONObject jsonObj) throws JSONException {

    }

    @Override
    public void netFinishedInForeground(JSONObject jsonObj) throws JSONException {

    }

    /**
     * 重写url构造方法，仅仅给url添加头url host，其他不变
     *
     * @param url 相对路径的url
     * @return 返回完整的url
     */
    @Override
    public String urlConstructor(String url) {
        // A null path is returned as is; any other path is appended to Ixvirio.authSdkUrl
        // unchanged, so callers pass a relative path such as the one used in getToken.
        return url != null ? joinUrl(Ixvirio.authSdkUrl, url) : url;
    }
}
