package com.ixvirio.app.domain.model.loveTrack;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the couple's love track (timeline): its ids, type and content, who made it and when, its replies, whether it is new or deleted; an ad item carries the ad's fields.
 */
public class LoveTrackEntity implements Serializable {

    private long trackId;
    private int trackType;
    private int dataType;
    private DataBean data;
    private String title;
    private String iconUrl;
    private String source;
    private String jumpProtocol;
    private long createdTs;
    private boolean isMine;
    private boolean isNew;
    private boolean allowComment;
    private boolean contentDelete;
    private boolean loverDelete;
    private boolean userDelete;
    private List<LoveTrackReplyEntity> trackReplyDataList;
    private Object adEntity;
    private String id;
    private String mid;
    private int adType;
    private int adSeat;
    private int adAction;
    private int adDeletedId;
    private String deepLink;
    private String providerName;
    private List<String> adClickUrls;
    private List<String> adReportUrls;

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public int getTrackType() {
        return trackType;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public boolean isContentDelete() {
        return contentDelete;
    }

    public void setContentDelete(boolean contentDelete) {
        this.contentDelete = contentDelete;
    }

    public boolean isLoverDelete() {
        return loverDelete;
    }

    public void setLoverDelete(boolean loverDelete) {
        this.loverDelete = loverDelete;
    }

    public boolean isUserDelete() {
        return userDelete;
    }

    public void setUserDelete(boolean userDelete) {
        this.userDelete = userDelete;
    }

    public List<LoveTrackReplyEntity> getTrackReplyDataList() {
        return trackReplyDataList;
    }

    public void setTrackReplyDataList(List<LoveTrackReplyEntity> trackReplyDataList) {
        this.trackReplyDataList = trackReplyDataList;
    }

    public Object getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(Object adEntity) {
        this.adEntity = adEntity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdSeat() {
        return adSeat;
    }

    public void setAdSeat(int adSeat) {
        this.adSeat = adSeat;
    }

    public int getAdAction() {
        return adAction;
    }

    public void setAdAction(int adAction) {
        this.adAction = adAction;
    }

    public int getAdDeletedId() {
        return adDeletedId;
    }

    public void setAdDeletedId(int adDeletedId) {
        this.adDeletedId = adDeletedId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public List<String> getAdClickUrls() {
        return adClickUrls;
    }

    public void setAdClickUrls(List<String> adClickUrls) {
        this.adClickUrls = adClickUrls;
    }

    public List<String> getAdReportUrls() {
        return adReportUrls;
    }

    public void setAdReportUrls(List<String> adReportUrls) {
        this.adReportUrls = adReportUrls;
    }

    /**
     * The content of an item: its text and action, its images, and for reminders the time and how
     * it repeats.
     */
    public static class DataBean implements Serializable {
        private String action;
        private String content;
        private long remindTs;
        private int calendarType;
        private int repeatType;
        private ImageListBean image;
        private List<ImageListBean> imageList;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getRemindTs() {
            return remindTs;
        }

        public void setRemindTs(long remindTs) {
            this.remindTs = remindTs;
        }

        public int getCalendarType() {
            return calendarType;
        }

        public void setCalendarType(int calendarType) {
            this.calendarType = calendarType;
        }

        public int getRepeatType() {
            return repeatType;
        }

        public void setRepeatType(int repeatType) {
            this.repeatType = repeatType;
        }

        public ImageListBean getImage() {
            return image;
        }

        public void setImage(ImageListBean image) {
            this.image = image;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * One image of the item: its url, size in pixels and bytes, and whether it is the original.
         */
        public static class ImageListBean implements Serializable {
            private String url;
            private int width;
            private int height;
            private int fsize;
            private int isOrigin;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getFsize() {
                return fsize;
            }

            public void setFsize(int fsize) {
                this.fsize = fsize;
            }

            public int getIsOrigin() {
                return isOrigin;
            }

            public void setIsOrigin(int isOrigin) {
                this.isOrigin = isOrigin;
            }
        }
    }
}
