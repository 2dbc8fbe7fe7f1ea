/*
 * Builds share payloads for forum topics and events and opens the share panel. shareTopic passes
 * type 0 and shareEvent passes type 1 to createShareInfo. That type picks the settings key for the
 * web link in getShareUrl, and the command and id key for the in-app URI in getXeaUri. The only
 * state held is the injected settings repository, which supplies the base web URLs. A null model
 * makes both public methods return without showing anything.
 */
package com.ixvirio.app.feature.forum.utils;

import android.app.Activity;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ResourceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@PerActivity
public class ForumShare {

    private static final String SHARE_FORUM_KOL_HTML = "celebrity-column.html?";
    /**
     * Platform identifiers set on event shares, so events offer only these four targets; topic
     * shares never set a platform list.
     */
    private static final String[] DEFAULT_FORUM_EVENT_PLATFORMS = new String[]{
            "wxt", "qzone", "sinawb", "copyURL"
    };


    private final AppSettingsRepository mSettingsRepository;

    @Inject
    public ForumShare(AppSettingsRepository settingsRepository) {
        mSettingsRepository = settingsRepository;
    }

    /**
     * A null topic is ignored. The listener goes to the helper, which reports the share outcome to
     * it.
     */
    public void shareTopic(Activity activity, ForumTopicModel topicModel, PlatformShareActionListener listener) {
        if (topicModel != null) {
            ShareInfo shareInfo = createShareInfo(activity, topicModel, 0);
            ShareHelper shareHelper = new ShareHelper(activity, shareInfo, listener);
            shareHelper.showShare(R.string.forum_share_title);
        }
    }

    public void shareEvent(Activity activity, ForumTopicModel eventModel, PlatformShareActionListener listener) {
        if (eventModel != null) {
            ShareInfo shareInfo = createShareInfo(activity, eventModel, 1);
            shareInfo.setPlatforms(DEFAULT_FORUM_EVENT_PLATFORMS);
            ShareHelper shareHelper = new ShareHelper(activity, shareInfo, listener);
            shareHelper.showShare(R.string.forum_share_title);
        }
    }

    /**
     * Fills in the title, web link, in-app URI, content and images. forumShareType 0 means topic
     * and 1 means event, and it is forwarded to both URL builders.
     */
    private ShareInfo createShareInfo(Activity activity, ForumTopicModel topicModel, int forumShareType) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(topicModel.getTitle());

        LogUtil.d("=================post.id: {}", topicModel.getTopicId());

        shareInfo.setShareUrl(getShareUrl(forumShareType, topicModel.getTopicId()));
        String xeaUri = getXeaUri(topicModel.getTopicId(), forumShareType);
        shareInfo.setXeaUri(xeaUri);
        shareInfo.setShareType(4);
        // Empty text falls back to the default content string, so the share body is never blank.
        // The short content then copies whichever text was chosen.
        if (StringUtils.isEmpty(topicModel.getText())) {
            shareInfo.setContent(activity.getResources().getString(R.string.forum_share_topic_default_content));
        } else {
            shareInfo.setContent(topicModel.getText());

        }
        shareInfo.setShortContent(shareInfo.getContent());

        // Only the first image is shared, as both thumbnail and full image. With no images, a
        // bundled asset is copied into the file cache and that local path is used for both.
        if (topicModel.getImage() != null && topicModel.getImage().size() > 0) {
            shareInfo.setThumbUrl(topicModel.getImage().get(0).getUrl());
            shareInfo.setImageUrl(topicModel.getImage().get(0).getUrl());
        } else {
            String path = AppTools.getFileCachePath() + File.separator + "weChatIcon2.png";
            ResourceUtils.copyFileFromAssets("weChatIcon.png", path);
            shareInfo.setThumbUrl(path);
            shareInfo.setImageUrl(path);
        }
        return shareInfo;
    }

    /**
     * Appends the id to the base URL stored in settings; e.g. a topic base ending in "id=" with id
     * 42 gives "...id=42". A missing setting yields just "42", and an unknown type returns an
     * empty string.
     */
    private String getShareUrl(int type, int id) {
        String url = "";
        switch (type) {
            case 0:
                url = mSettingsRepository.getString("forum_share_topic_url", "") + id;
                break;
            case 1:
                url = mSettingsRepository.getString("forum_share_event_url", "") + id;
                break;
            case 2:
                url = getForumImageFullURL(SHARE_FORUM_KOL_HTML);
                break;
        }
        return url;
    }

    /**
     * Relative paths get the server address registered under "forumImageURL" prepended. Values
     * that already start with http, and null, come back unchanged.
     */
    private String getForumImageFullURL(String url) {
        if (url != null && !url.startsWith("http")) {
            return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("forumImageURL") + url;
        }
        return url;
    }

    /**
     * Builds a URI with the command for the type and a params query holding JSON with the id; e.g.
     * type 0 and id 42 give params={"topic_id":42}. A JSONException is only printed, and the URI
     * is still built from the object as it stands.
     */
    private String getXeaUri(int id, int type) {
        JSONObject jsonObject = new JSONObject();
        String xeaCmd = "";
        String key = "";
        try {
            switch (type) {
                case 0:
                    key = "topic_id";
                    xeaCmd = "ixvirio.forum.topic";
                    break;
                case 1:
                    key = "event_id";
                    xeaCmd = "ixvirio.forum.event";
                    break;
            }
            jsonObject.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.format("ixvirio://%s?params=%s", xeaCmd, jsonObject.toString());
    }
}
