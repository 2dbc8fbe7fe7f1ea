/*
 * Sends a GET to a URL that the caller gives in full, with "Connection: close" and the User-Agent
 * from HttpTool. The body goes to a StringResponse, and request returns nothing to the caller.
 */
package com.ixvirio.app.data.net;

import android.content.Context;

import com.dorrotro.common.tools.HttpTool;
import com.ixvirio.app.net.http.base.BaseConfigure;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.StringResponse;

public class CustomApi{

    protected Context mContext;

    public CustomApi(Context context) {
        this.mContext = context;
    }

    /**
     * param is used as the whole URL and is not joined to any server address; the response is
     * bound to the stored mContext.
     */
    public void request(Context context, String param) {
        createRequestBuilder(context)
                .get()
                .url(param)
                .response(new StringResponse(mContext))
                .build()
                .startInQueue(createConfigure());
    }

    /**
     * 创建请求构建器
     *
     * @return RequestBuilder
     */
    protected Request.Builder createRequestBuilder(Context context) {
        // The User-Agent is read again for each request.
        String userAgent = HttpTool.getUserAgent();
        return new Request.Builder()
                .addHeader("Connection", "close")
                .addHeader("User-Agent", userAgent);
    }

    /**
     * 创建默认请求配置
     *
     * @return 配置实例
     */
    protected BaseConfigure createConfigure() {

        return new BaseConfigure.Builder()
                .build();
    }

}
