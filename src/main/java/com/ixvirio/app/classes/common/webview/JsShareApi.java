/*
 * Turns a web page's share request into a ShareInfo and opens the share panel through ShareHelper.
 * Flat fields are copied straight from the JSON. A local image file, when given, is first resized
 * into a fixed cache path and shared in place of the remote image URL. The share_type string is
 * mapped to a numeric kind, and an optional nested invitation supplies the panel title and a code.
 * The outcome arrives later through a PlatformShareActionListener, which hides the loading view
 * and sends back share_id, a status code and the platform, so action returns before any share
 * result exists.
 */
package com.ixvirio.app.classes.common.webview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;

import java.io.File;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 *
 */
public class JsShareApi extends BaseJsBridgeApi {
    /**
     * Status codes are written into the type field of every outcome result: 1 for failed, 2 for
     * cancelled, 3 for succeeded.
     */
    private final static int SHARE_STATUS_FAILED = 1;
    private final static int SHARE_STATUS_CANCEL = 2;
    private final static int SHARE_STATUS_SUCCESS = 3;

    @Override
    public boolean action(final Context context, String path, final JsBridgeCallback callback, SparseArray<Object> otherParams) {
        super.action(context, path, callback, otherParams);
        // A finishing or non-BaseCompatActivity context is refused with false and no callback,
        // because the share panel and loading view need a live activity.
        if (!(context instanceof BaseCompatActivity) || ((Activity) context).isFinishing()) {
            return false;
        }
        if (!StringUtils.isEmpty(params)) {
            try {
                // org.json optString returns an empty string for a missing key, so each of these
                // fields holds a string and is never null.
                final JSONObject jsonParam              = new JSONObject(params);
                final String     title                  = jsonParam.optString("title");
                final String     content                = jsonParam.optString("content");
                final String     imageUrl               = jsonParam.optString("image_url");
                final String     thumbUrl               = jsonParam.optString("thumb_image_url");
                final String     imageFilePath          = jsonParam.optString("image_file_path");
                final String     shortContent           = jsonParam.optString("short_content");
                final String     shareUrl               = jsonParam.optString("share_url");
                final String     redirectUrl            = jsonParam.optString("redirect_url");
                // The show key holds a comma-separated list of platforms, which is split further
                // down.
                final String     platforms              = jsonParam.optString("show");
                final String     shareId                = jsonParam.optString("share_id");
                final String     shareType              = jsonParam.optString("share_type");
                final String     copyContent            = jsonParam.optString("copy_content");
                if (null == title || null == content || null == imageUrl) {
                    return true;
                }
                ShareInfo shareInfo = new ShareInfo();

                shareInfo.setTitle(title);
                shareInfo.setContent(content);
                // With no image_file_path, the remote image_url is shared; otherwise the local
                // file wins and image_url is ignored.
                if (StringUtils.isEmpty(imageFilePath)) {
                    shareInfo.setImageUrl(imageUrl);
                } else {
                    String sourcePath = URI.create(imageFilePath).getPath();
                    // The target is one fixed path, so each share that uses a local file writes to
                    // the same cache file.
                    String targetPath = AppTools.getFileCachePath() + File.separator + "image";
                    FileUtils.createFileByDeleteOldFile(targetPath);
                    // The resized copy at targetPath becomes the shared image, not the source
                    // file.
                    ImageTools.resizeImageExByConfig(sourcePath, targetPath);
                    LogUtil.d("imagePath:{}", targetPath);
                    shareInfo.setImageUrl(targetPath);
                }
                shareInfo.setThumbUrl(thumbUrl);
                shareInfo.setShortContent(shortContent);
                shareInfo.setShareUrl(shareUrl);
                shareInfo.setRedirectUrl(redirectUrl);
                // An empty or unrecognised share_type falls back to 4, the same value as web_page.
                shareInfo.setShareType(getPlatformType(shareType));
                //分享的链接地址
                shareInfo.setCopyContent(copyContent);
                //分享平台
                if (!StringUtils.isEmpty(platforms)) {
                    // The split does no trimming. For example, "a,b" gives ["a","b"], but "a, b"
                    // keeps the leading space in " b".
                    String[] platformArray = platforms.split(",");
                    shareInfo.setPlatforms(platformArray);
                }
                // The panel title defaults to this text unless the invitation supplies a non-empty
                // title. The invitation code stays null when no invitation is sent.
                String invitationTitle = "分享到";
                String invitation = null;
                if (!StringUtils.isEmpty(jsonParam.optString("invitation"))) {
                    // optString returns a nested object's JSON text, so the invitation works
                    // whether the page sends an object or a string of JSON. Invalid JSON throws
                    // JSONException, which is reported as an error.
                    JSONObject invitationJson = new JSONObject(jsonParam.optString("invitation"));
                    if (!StringUtils.isEmpty(invitationJson.optString("title"))) {
                        invitationTitle = invitationJson.optString("title");
                    }
                    invitation = invitationJson.optString("code");
                }

                // The listener captures context, callback and shareId, and reports each outcome
                // after action has already returned.
                ShareHelper shareHelper = new ShareHelper((Activity) context, shareInfo, new PlatformShareActionListener() {

                    @Override
                    public void onShareStart(final String shareType) {
                        // The blocking loader shown here is hidden by whichever of the three
                        // outcome methods runs.
                        if (!((BaseCompatActivity) context).isFinishing()) {
                            ((BaseCompatActivity) context).showBlockLoading();
                        }
                    }

                    @Override
                    public void onShareComplete(final String shareType) {
                        // All three outcomes build the same {share_id, type, platform} object and
                        // send it through createSuccessJson; only the type code tells them apart.
                        if (!((BaseCompatActivity) context).isFinishing()) {
                            ((BaseCompatActivity) context).hideBlockLoading();
                            JSONObject result = new JSONObject();
                            try {
                                result.put("share_id", shareId)
                                        .put("type", SHARE_STATUS_SUCCESS)
                                        .put("platform", shareType);
                            } catch (JSONException e) {
                                // A failed put is only logged, and the possibly partial result is
                                // still sent.
                                LogUtil.e(e.getMessage());
                            }
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                            LogUtil.d("result = {}", result.toString());
                        }
                        // The toast is outside the isFinishing guard, so it shows even when no
                        // result is sent.
                        TipsToastTools.showToast(R.string.share_success);
                    }

                    @Override
                    public void onShareError(final String shareType) {
                        if (!((BaseCompatActivity) context).isFinishing()) {
                            ((BaseCompatActivity) context).hideBlockLoading();
                            JSONObject result = new JSONObject();
                            try {
                                result.put("share_id", shareId)
                                        .put("type", SHARE_STATUS_FAILED)
                                        .put("platform", shareType);
                            } catch (JSONException e) {
                                LogUtil.e(e.getMessage());
                            }
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                            LogUtil.d("result = {}", result.toString());
                        }
                        TipsToastTools.showToast(R.string.share_failed);
                    }

                    @Override
                    public void onShareCancel(final String shareType) {
                        if (!((BaseCompatActivity) context).isFinishing()) {
                            ((BaseCompatActivity) context).hideBlockLoading();
                            JSONObject result = new JSONObject();
                            try {
                                result.put("share_id", shareId)
                                        .put("type", SHARE_STATUS_CANCEL)
                                        .put("platform", shareType);
                            } catch (JSONException e) {
                                LogUtil.e(e.getMessage());
                            }
                            callback.onResult(createCallbackData(createSuccessJson(result)));
                            LogUtil.d("result = {}", result.toString());
                        }
                        TipsToastTools.showToast(R.string.share_cancel);
                    }
                });
                // Opening the panel comes last, after ShareInfo and the listener are complete; any
                // result comes back later through the listener.
                shareHelper.showShare(invitationTitle, invitation);
            } catch (JSONException | IllegalArgumentException e) {
                LogUtil.e(e.getMessage());
                callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
            }
        } else {
            // An empty params string is answered at once with an error result.
            callback.onResult(createCallbackData(createErrorJson("params is empty")));
        }
        return true;
    }

    @Override
    public String apiName() {
        return "utils/share";
    }

    /**
     * 获取对应的分享类型
     *
     * @param type 分享类型
     * @return 分享类型
     */
    private int getPlatformType(String type) {
        // Maps the share kind name to its numeric code. For example, "audio" gives 5 and "gif"
        // gives 4; an empty or null type also gives 4.
        if (!StringUtils.isEmpty(type)) {
            switch (type) {
                case "text":
                    return 1;
                case "image":
                    return 2;
                case "web_page":
                    return 4;
                case "audio":
                    return 5;
                case "video":
                    return 6;
                case "app":
                    return 7;
                case "file":
                    return 8;
                default:
                    return 4;
            }
        } else {
            return 4;
        }
    }
}
