package com.ixvirio.app.presentation.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicModel {

    private List<TrackList> track_list;
    private int retry_track_id;
    private HomeDynamicModel.OptInfo opt_info;
    private HomeDynamicModel.TrackList track_info;

    public List<TrackList> getTrack_list() {
        return track_list;
    }

    public int getRetry_track_id() {
        return retry_track_id;
    }

    public void setTrack_list(List<TrackList> track_list) {
        this.track_list = track_list;
    }

    public HomeDynamicModel.OptInfo getOpt_info() {
        return opt_info;
    }

    public HomeDynamicModel.TrackList getTrack_info() {
        return track_info;
    }

    public static class DynamicAnniversary {
        private String background_url;
        private String origin_date;
        private int remain_day;
        private String content;
        private String action;

        public String getBackground_url() {
            return background_url;
        }

        public String getOrigin_date() {
            return origin_date;
        }

        public int getRemain_day() {
            return remain_day;
        }

        public String getContent() {
            return content;
        }

        public String getAction() {
            return action;
        }
    }

    public static class DynamicCoupleCollege {
        private String action;

        public String getAction() {
            return action;
        }
        private long lesson_id;
        private String lesson_title;
        private int type;

        public long getLesson_id() {
            return lesson_id;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public int getType() {
            return type;
        }
    }

    public static class DynamicCoupleLevel {
        private String action;

        public String getAction() {
            return action;
        }
        private String level;
        private String title;

        public String getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DynamicCoupleLovePointsd {
        private String action;

        public String getAction() {
            return action;
        }
        private String user_score;
        private String lover_score;
        private String lack_score;

        public String getUser_score() {
            return user_score;
        }

        public String getLover_score() {
            return lover_score;
        }

        public String getLack_score() {
            return lack_score;
        }
    }

    public static class DynamicDiary {
        private String action;

        public String getAction() {
            return action;
        }
        private String exact_date;
        private String week_day;
        private String exact_time;

        public String getExact_date() {
            return exact_date;
        }

        public String getWeek_day() {
            return week_day;
        }

        public String getExact_time() {
            return exact_time;
        }
    }

    public static class DynamicFeedback {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class DynamicLoveGuide {
        private String content;
        private String action;

        public String getContent() {
            return content;
        }

        public String getAction() {
            return action;
        }
    }

    public static class DynamicLovingOrchard {
        private String action;

        public String getAction() {
            return action;
        }
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class DynamicNotice {
        private String content;

        public String getContent() {
            return content;
        }
        private List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> image_list;

        public List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> getImage_list() {
            return image_list;
        }
    }

    public static class DynamicPhotoAlbum {
        public static class PhotoImage {
            private String url;
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        private List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> image_list;
        private String action;

        public List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> getImage_list() {
            return image_list;
        }

        public String getAction() {
            return action;
        }
    }

    public static class OptInfo {
        private String opt_id;
        private long reply_id;
        private int status;

        public String getOpt_id() {
            return opt_id;
        }

        public long getReply_id() {
            return reply_id;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ReplyList implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
        private int id;
        private boolean is_mine;
        private boolean reply_to_lover;
        private int delete_status;
        private long track_id;
        private int reply_to_uid;
        private String source;
        private int data_type;
        private long created_ts;

        public int getId() {
            return id;
        }

        public boolean isIs_mine() {
            return is_mine;
        }

        public boolean isReply_to_lover() {
            return reply_to_lover;
        }

        public int getDelete_status() {
            return delete_status;
        }

        public long getTrack_id() {
            return track_id;
        }

        public int getReply_to_uid() {
            return reply_to_uid;
        }

        public String getSource() {
            return source;
        }

        public int getData_type() {
            return data_type;
        }

        public long getCreated_ts() {
            return created_ts;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_mine(boolean is_mine) {
            this.is_mine = is_mine;
        }

        public void setReply_to_lover(boolean reply_to_lover) {
            this.reply_to_lover = reply_to_lover;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        public void setTrack_id(long track_id) {
            this.track_id = track_id;
        }

        public void setCreated_ts(long created_ts) {
            this.created_ts = created_ts;
        }
    }

    public static class TrackList<T> implements Serializable {
        private int delete_status;
        private String title;
        private int id;
        private int data_type;
        private boolean is_mine;
        private Long created_ts;

        public int getDelete_status() {
            return delete_status;
        }

        public int getId() {
            return id;
        }

        public int getData_type() {
            return data_type;
        }

        public boolean isIs_mine() {
            return is_mine;
        }

        public Long getCreated_ts() {
            return created_ts;
        }

        public String getTitle() {
            return title;
        }
        private boolean content_deleted;
        private String jump_protocol;
        private T data;
        private List<ReplyList> reply_list;
        private boolean allow_reply;
        private int track_type;
        private String icon_url;

        public boolean isContent_deleted() {
            return content_deleted;
        }

        public String getJump_protocol() {
            return jump_protocol;
        }

        public T getData() {
            return data;
        }

        public List<ReplyList> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyList> reply_list) {
            this.reply_list = reply_list;
        }

        public boolean isAllow_reply() {
            return allow_reply;
        }

        public int getTrack_type() {
            return track_type;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
