/*
 * Copies the four guide-video fields (cover URL, exists flag, save path, video URL) between the
 * domain GuideVideo and the home-screen GuideVideoModel, with one static overload per direction,
 * each building a new object.
 */
package com.ixvirio.app.singleton.home.model.mapper;

import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.singleton.home.model.GuideVideoModel;

public final class GuideVideoModelMapper {
    private GuideVideoModelMapper() {

    }

    /**
     * A null argument throws NullPointerException; field values are assigned as they are, so nulls
     * pass through.
     */
    public static GuideVideoModel transform(GuideVideo guideVideo) {
        GuideVideoModel guideVideoModel = new GuideVideoModel();
        guideVideoModel.coverUrl = guideVideo.getCoverUrl();
        guideVideoModel.exists = guideVideo.isExists();
        guideVideoModel.savePath = guideVideo.getSavePath();
        guideVideoModel.videoUrl = guideVideo.getVideoUrl();
        return guideVideoModel;
    }

    public static GuideVideo transform(GuideVideoModel guideVideoModel) {
        GuideVideo guideVideo = new GuideVideo();
        guideVideo.setExists(guideVideoModel.exists);
        guideVideo.setSavePath(guideVideoModel.savePath);
        guideVideo.setCoverUrl(guideVideoModel.coverUrl);
        guideVideo.setVideoUrl(guideVideoModel.videoUrl);
        return guideVideo;
    }
}
