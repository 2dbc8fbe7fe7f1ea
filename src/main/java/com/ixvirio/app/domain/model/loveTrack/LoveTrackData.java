/*
 * Holds one entry of the shared feed as a mutable bean with paired getters and setters; an entry
 * may be a regular post or an ad. Post content sits in the nested DataBean, whose pictures are
 * ImageListBean objects, and replies are kept as a list of LoveTrackReplyData. Ad fields (ids,
 * seat, click and report URLs, shown and clicked flags) live on the same object as the post
 * fields. Equality and hashing look at only five fields, so two objects can be equal while most of
 * their content differs.
 */
package com.ixvirio.app.domain.model.loveTrack;

import java.util.List;

public class LoveTrackData {
    private long trackId;       //动态id
    private String title;     //动态标题
    private String iconUrl;     //左上角头像
    private String source;      //动态来源
    private String mid;         //广告消息id
    private int trackType;      //动态类型
    private int dataType;       //动态内容类型
    private DataBean data;      //动态内容详情
    private boolean isAllowComment; //是否能评论
    private long createdTs;         //发布时间
    private boolean isMine;         //是否是我发表的(否则是恋人的)
    private boolean isContentDelete;    //内容是否被删除
    private boolean isLoverDelete;      //恋人是否删除
    private boolean isUserDelete;      //用户是否删除
    /**
     * Stored and returned by reference, so changes a caller makes to the list after
     * setTrackReplyDataList are seen through getTrackReplyDataList; it stays null until set.
     */
    private List<LoveTrackReplyData> trackReplyDataList;
    private boolean isNew;      //新的一条动态
    private int adAction;
    private int adType;         //广告类型
    private int adSeat;         //广告位
    private int adDeletedId = -1;      //要删除的广告id，默认为-1
    /**
     * Like adReportUrls, this is held by reference and is part of equals and hashCode, so mutating
     * the list while the object is a HashSet element or HashMap key changes its hash and can make
     * it unfindable.
     */
    private List<String> adClickUrls;
    private List<String> adReportUrls;
    private String jumpProtocol;
    private String providerName;
    /**
     * Neither flag is changed anywhere in this class; callers flip them through setHasShown and
     * setHasClick.
     */
    private boolean hasShown = false; //是否已经上报广告展现
    private boolean hasClick = false; //是否已经点击
    private String deepLink;    //Deeplink地址

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getTrackType() {
        return trackType;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public boolean isMine() {
        return isMine;
    }

    /**
     * The setter is named setIsMine while the getter is isMine; the other boolean setters drop the
     * is prefix, which matters to anything that maps properties by accessor name.
     */
    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public boolean isContentDelete() {
        return isContentDelete;
    }

    public void setContentDelete(boolean contentDelete) {
        isContentDelete = contentDelete;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAdSeat() {
        return adSeat;
    }

    public void setAdSeat(int adSeat) {
        this.adSeat = adSeat;
    }

    /**
     * Declared among the accessors rather than with the other fields; this String is separate from
     * trackId and mid and plays no part in equals or hashCode.
     */
    private String id;  //广告id

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isAllowComment() {
        return isAllowComment;
    }

    public void setAllowComment(boolean allowComment) {
        isAllowComment = allowComment;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public boolean isLoverDelete() {
        return isLoverDelete;
    }

    public void setLoverDelete(boolean loverDelete) {
        isLoverDelete = loverDelete;
    }

    public boolean isUserDelete() {
        return isUserDelete;
    }

    public void setUserDelete(boolean userDelete) {
        isUserDelete = userDelete;
    }

    public List<LoveTrackReplyData> getTrackReplyDataList() {
        return trackReplyDataList;
    }

    public void setTrackReplyDataList(List<LoveTrackReplyData> trackReplyDataList) {
        this.trackReplyDataList = trackReplyDataList;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public int getAdDeletedId() {
        return adDeletedId;
    }

    public void setAdDeletedId(int adDeletedId) {
        this.adDeletedId = adDeletedId;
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

    public int getAdAction() {
        return adAction;
    }

    public void setAdAction(int adAction) {
        this.adAction = adAction;
    }

    public boolean isHasShown() {
        return hasShown;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    @Override
    public String toString() {
        // Prints the title value under the label userName, and prints data through
        // DataBean.toString; mid, isMine, isContentDelete, adType, adSeat, id, providerName,
        // hasShown, hasClick and deepLink are left out.
        return "LoveTrackData{" +
                "trackId=" + trackId +
                ", userName='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", source='" + source + '\'' +
                ", trackType=" + trackType +
                ", dataType=" + dataType +
                ", jumpProtocol='" + jumpProtocol + '\'' +
                ", data=" + data +
                ", isAllowComment=" + isAllowComment +
                ", createdTs=" + createdTs +
                ", isLoverDelete=" + isLoverDelete +
                ", isUserDelete=" + isUserDelete +
                ", isNew=" + isNew +
                ", adDeletedId=" + adDeletedId +
                ", adClickUrls=" + adClickUrls +
                ", adReportUrls=" + adReportUrls +
                ", adAction=" + adAction +
                ", trackReplyDataList=" + trackReplyDataList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain
        // LoveTrackData, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        LoveTrackData that = (LoveTrackData) o;

        // Only trackId, adDeletedId, mid, adClickUrls and adReportUrls decide equality; for
        // example, two objects with trackId 7, adDeletedId -1 and null mid and URL lists are equal
        // even if their titles and data differ.
        if (trackId != that.trackId) return false;
        if (adDeletedId != that.adDeletedId) return false;
        // Two null mids match each other, and a null mid never matches a non-null one.
        if (mid != null ? !mid.equals(that.mid) : that.mid != null)
            return false;
        if (adClickUrls != null ? !adClickUrls.equals(that.adClickUrls) : that.adClickUrls != null)
            return false;
        // Follows List.equals, so the URLs must match element by element and in the same order.
        return adReportUrls != null ? adReportUrls.equals(that.adReportUrls) : that.adReportUrls == null;

    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits of the long into the lower ones before truncating to int, as
        // Long.hashCode does.
        int result = (int) (trackId ^ (trackId >>> 32));
        // Mixes the same five fields equals uses, so equal objects get equal hashes; with trackId
        // 5, adDeletedId -1 and the three references null, the steps give 5, 154, 4774, 147994 and
        // finally 4587814.
        result = 31 * result + adDeletedId;
        result = 31 * result + (mid != null ? mid.hashCode() : 0);
        result = 31 * result + (adClickUrls != null ? adClickUrls.hashCode() : 0);
        result = 31 * result + (adReportUrls != null ? adReportUrls.hashCode() : 0);
        return result;
    }

    /**
     * 动态内容的几种类型
     */
    public interface DataType {
        /**
         * Interface constants are implicitly public static final, so these are compile-time ints;
         * ad alone is negative and the rest run from 0 to 5.
         */
        int ad = -1;            //广告动态
        int album = 0;          //相册
        int dairy = 1;          //日迹
        int anniversary = 2;    //周年提醒
        int notification = 3;   //空间通知
        int another = 4;        //其他动态
        int topic = 5;          //空间话题
    }

    /**
     * Mutable holder for the entry body: text content, an action string, an image list plus a
     * single image, and a reminder time with calendar and repeat settings.
     */
    public static class DataBean {
        private String content;
        /**
         * imageList and image are independent fields, and setting one does not touch the other.
         */
        private List<ImageListBean> imageList;
        private String action;
        private long remindTs; //提醒时间
        private ImageListBean image;
        private int calendarType;       //日历的提醒方式
        private int repeatType;         //日历的重复方式

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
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


        @Override
        public String toString() {
            // Leaves out imageList and image, so printed entries never show their pictures.
            return "{"
                   + "action=" + action
                   + ", content=" + content
                   + ", remindTs=" + remindTs
                   + ", calendarType=" + calendarType
                   + ", repeatType=" + repeatType
                   + "}";
        }

        public ImageListBean getImage() {
            return image;
        }

        public void setImage(ImageListBean image) {
            this.image = image;
        }

        /**
         * Holds the size and dimensions of one picture plus its URL; isOrigin is an int rather
         * than a boolean, so nothing here limits it to 0 and 1.
         */
        public static class ImageListBean {
            private int fsize;
            private int height;
            private int isOrigin;
            private String url;
            private int width;

            public int getFsize() {
                return fsize;
            }

            public void setFsize(int fsize) {
                this.fsize = fsize;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getIsOrigin() {
                return isOrigin;
            }

            public void setIsOrigin(int isOrigin) {
                this.isOrigin = isOrigin;
            }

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
        }
    }
}
