/*
 * Models a JSON response whose data object carries three lists: operation records (opt_list),
 * track entries (track_list) and replies (reply_list). Gson fills the nested static classes field
 * by field through @SerializedName, and the classes hold no logic beyond getters and setters.
 * Operation and reply entries carry a track_id of the same long type as a track entry's id. These
 * classes do not join the lists themselves. Status and delete-state codes are plain ints, and
 * named constants are declared on the operation and track classes.
 */
package com.ixvirio.app.data.entity.loveTrack;

import com.google.gson.annotations.SerializedName;
import com.ixvirio.app.data.entity.base.BaseEntity;

import java.util.List;

public class LoveTrackBundleEntity extends BaseEntity {


    /**
     * This is null if the response has no data key, so callers of getData must check it before
     * reading any list.
     */
    @SerializedName("data")
    private DataEntityX data;

    public DataEntityX getData() {
        return data;
    }

    public void setData(DataEntityX data) {
        this.data = data;
    }

    /**
     * Wrapper for the data object. Each of its three lists is null when its key is missing and
     * empty when it is sent as [].
     */
    public static class DataEntityX {

        /**
         * Each operation record holds a track id, a reply id, a status code and an ownership flag.
         */
        @SerializedName("opt_list")
        private List<OptListEntity> optList;
        @SerializedName("track_list")
        private List<TrackListEntity> trackList;
        @SerializedName("reply_list")
        private List<ReplyListEntity> replyList;

        public List<OptListEntity> getOptList() {
            return optList;
        }

        public void setOptList(List<OptListEntity> optList) {
            this.optList = optList;
        }

        public List<TrackListEntity> getTrackList() {
            return trackList;
        }

        public void setTrackList(List<TrackListEntity> trackList) {
            this.trackList = trackList;
        }

        public List<ReplyListEntity> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListEntity> replyList) {
            this.replyList = replyList;
        }


        /**
         * One operation record. The three constants name the status codes 0, 1 and 2. Gson copies
         * status exactly as sent, so a value outside 0 to 2 is kept unchanged and must be handled
         * by whoever reads it.
         */
        public static class OptListEntity {
            public static final int NEW_STATUS = 0;
            public static final int DELETE_STATUS = 1;
            public static final int UPDATE_STATUS = 2;
            @SerializedName("opt_id")
            private long optId;
            /**
             * When track_id or reply_id is missing from the JSON, the field stays 0, which cannot
             * be told apart from an id that really is 0.
             */
            @SerializedName("track_id")
            private long trackId;
            @SerializedName("reply_id")
            private long replyId;
            @SerializedName("status")
            private int status;
            /**
             * Gson binds the is_mine key to this field directly, so the accessor names isMine and
             * setMine play no part in parsing. The annotation must stay if the field is renamed.
             */
            @SerializedName("is_mine")
            private boolean isMine;

            public long getOptId() {
                return optId;
            }

            public void setOptId(long optId) {
                this.optId = optId;
            }

            public long getTrackId() {
                return trackId;
            }

            public void setTrackId(long trackId) {
                this.trackId = trackId;
            }

            public long getReplyId() {
                return replyId;
            }

            public void setReplyId(long replyId) {
                this.replyId = replyId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isMine() {
                return isMine;
            }

            public void setMine(boolean mine) {
                isMine = mine;
            }
        }

        /**
         * One track entry. The four constants name delete-state codes 0 to 3: NEW, USER_DELETE,
         * LOVER_DELETE and BOTH_DELETE.
         */
        public static class TrackListEntity {

            public static final int NEW = 0;
            public static final int USER_DELETE = 1;
            public static final int LOVER_DELETE = 2;
            public static final int BOTH_DELETE = 3;
            /**
             * This is a long id. The nested DataEntity has its own int id under the same key, so
             * the two are separate values read from separate JSON objects.
             */
            @SerializedName("id")
            private long id;
            @SerializedName("icon_url")
            private String iconUrl;
            @SerializedName("data_type")
            private int dataType;
            @SerializedName("jump_protocol")
            private String jumpProtocol;
            /**
             * The data key here is the track's own payload and maps to DataEntity. It is distinct
             * from the top-level data key, which maps to DataEntityX.
             */
            @SerializedName("data")
            private DataEntity data;
            @SerializedName("created_ts")
            private long createdTs;
            @SerializedName("allow_reply")
            private boolean allowReply;
            /**
             * This is an int code read as sent. The constants above name its values 0 to 3. It is
             * separate from the boolean contentDeleted below, and Gson sets each of the two
             * independently.
             */
            @SerializedName("delete_status")
            private int deleteStatus;
            @SerializedName("title")
            private String title;
            @SerializedName("source")
            private String source;
            /**
             * trackType also appears inside DataEntity. The two fields are parsed from different
             * objects, and nothing here keeps them equal.
             */
            @SerializedName("track_type")
            private int trackType;
            @SerializedName("is_mine")
            private boolean isMine;
            @SerializedName("group")
            private String group;
            /**
             * This defaults to false when the content_deleted key is absent.
             */
            @SerializedName("content_deleted")
            private boolean contentDeleted;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public String getJumpProtocol() {
                return jumpProtocol;
            }

            public void setJumpProtocol(String jumpProtocol) {
                this.jumpProtocol = jumpProtocol;
            }

            public DataEntity getData() {
                return data;
            }

            public void setData(DataEntity data) {
                this.data = data;
            }

            public long getCreatedTs() {
                return createdTs;
            }

            public void setCreatedTs(long createdTs) {
                this.createdTs = createdTs;
            }

            public boolean isAllowReply() {
                return allowReply;
            }

            public void setAllowReply(boolean allowReply) {
                this.allowReply = allowReply;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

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

            public void setMine(boolean mine) {
                isMine = mine;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public boolean isContentDeleted() {
                return contentDeleted;
            }

            public void setContentDeleted(boolean contentDeleted) {
                this.contentDeleted = contentDeleted;
            }

            /**
             * Payload of a track entry. It can carry text content, a reminder timestamp with
             * calendar and repeat types, a list of images, or a single image. Which fields are
             * filled depends on the JSON sent, and unused fields stay at 0 or null.
             */
            public static class DataEntity {
                @SerializedName("action")
                private String action;
                /**
                 * This list can hold several images, while image below holds one. Both use
                 * ImageListEntity, so the same size, dimension and URL fields apply to each.
                 */
                @SerializedName("image_list")
                private List<ImageListEntity> imageList;
                @SerializedName("content")
                private String content;
                /**
                 * The value is stored as a long exactly as sent; no unit conversion happens in
                 * this class.
                 */
                @SerializedName("remind_ts")
                private long remindTs;
                @SerializedName("calendar_type")
                private int calendarType;
                @SerializedName("repeat_type")
                private int repeatType;
                /**
                 * This id is an int, unlike the long ids of the outer entities, so an id beyond
                 * the int range would not fit this field.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("track_type")
                private int trackType;
                @SerializedName("image")
                private ImageListEntity image;

                public String getAction() {
                    return action;
                }

                public void setAction(String action) {
                    this.action = action;
                }

                public List<ImageListEntity> getImageList() {
                    return imageList;
                }

                public void setImageList(List<ImageListEntity> imageList) {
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTrackType() {
                    return trackType;
                }

                public void setTrackType(int trackType) {
                    this.trackType = trackType;
                }

                public ImageListEntity getImage() {
                    return image;
                }

                public void setImage(ImageListEntity image) {
                    this.image = image;
                }

                /**
                 * One image's file size, dimensions and URL. is_origin is read as an int, not a
                 * boolean, so readers must compare it as a number. fsize, width and height are
                 * ints copied as sent.
                 */
                public static class ImageListEntity {
                    @SerializedName("fsize")
                    private int fsize;
                    @SerializedName("height")
                    private int height;
                    @SerializedName("is_origin")
                    private int isOrigin;
                    @SerializedName("url")
                    private String url;
                    @SerializedName("width")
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


        /**
         * One reply entry. It names its track through trackId and carries its own deleteStatus
         * int, for which this class declares no constants.
         */
        public static class ReplyListEntity {


            @SerializedName("id")
            private long id;
            @SerializedName("content")
            private String content;
            @SerializedName("created_ts")
            private long createdTs;
            @SerializedName("track_id")
            private long trackId;
            /**
             * This flag is read from reply_to_lover, separately from is_mine. Neither flag is
             * derived from the other.
             */
            @SerializedName("reply_to_lover")
            private boolean replyToLover;
            @SerializedName("is_mine")
            private boolean isMine;
            @SerializedName("delete_status")
            private int deleteStatus;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreatedTs() {
                return createdTs;
            }

            public void setCreatedTs(long createdTs) {
                this.createdTs = createdTs;
            }

            public long getTrackId() {
                return trackId;
            }

            public void setTrackId(long trackId) {
                this.trackId = trackId;
            }

            public boolean isReplyToLover() {
                return replyToLover;
            }

            public void setReplyToLover(boolean replyToLover) {
                this.replyToLover = replyToLover;
            }


            public boolean isMine() {
                return isMine;
            }

            public void setMine(boolean mine) {
                isMine = mine;
            }

            public int getDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(int deleteStatus) {
                this.deleteStatus = deleteStatus;
            }
        }
    }

}
