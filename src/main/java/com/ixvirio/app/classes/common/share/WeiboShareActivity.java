/*
 * Receives the result of a Weibo share. Both a fresh launch and a re-delivered intent are handed
 * to the Weibo SDK with this activity as the handler. onResponse passes the result to an optional
 * ShareResultListener, and also to MessageCenter as a bundled ShareResult keyed by the response's
 * transaction, and then closes the activity.
 */
package com.ixvirio.app.classes.common.share;

import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.event.MessageCenter;
import com.ixvirio.app.classes.common.event.ShareResult;
import com.ixvirio.app.utils.LogUtil;

import java.util.Iterator;

/**
 * 接收微博分享结果的中间转换类
 */
public class WeiboShareActivity extends TopbarActivity implements IWeiboHandler.Response {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs the extra keys for debugging; the intent itself reaches the SDK unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                LogUtil.debug("========= bundle key : " + key);
            }
        }

        // 交由微博 SDK 处理微博客户端返回的数据
        Ixvirio.getInstance().getWeiboShareAPI().handleWeiboResponse(getIntent(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Needed when this activity instance is reused, because onCreate does not run again for
        // the new intent.
        super.onNewIntent(intent);

        // 交由微博 SDK 处理微博客户端返回的数据
        Ixvirio.getInstance().getWeiboShareAPI().handleWeiboResponse(intent, this);

    }

    /**
     * 接收微博分享的结果
     */

    @Override
    public void onResponse(BaseResponse baseResponse) {
        LogUtil.debug("============onResponse");
        if(shareListener != null){
            shareListener.onShareResult(baseResponse);
        }
        ShareResult result = new ShareResult();
        Bundle bundle = new Bundle();
        baseResponse.toBundle(bundle);
        result.setBundle(bundle);
        // The transaction string is parsed as a long to route the result. A non-numeric
        // transaction throws NumberFormatException before finish is reached.
        MessageCenter.getInstance().dispatch(Long.valueOf(baseResponse.transaction).longValue(), result);
        WeiboShareActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener reference so that it is not held past this activity.
        shareListener = null;
    }

    public interface ShareResultListener{
        void onShareResult(BaseResponse baseResponse);
    }

    private ShareResultListener shareListener;

}
