package com.ixvirio.app.data.entity.forum;

import java.util.List;

/**
 * A topic waiting for the reviewer's verdict, under check_topic. Field names are the JSON keys.
 */
public class ForumReviewEntity {

    private CheckTopicBean check_topic;

    public CheckTopicBean getCheck_topic() {
        return check_topic;
    }

    public static class CheckTopicBean {
        private int id;
        private String title;
        private String content;
        private String protocols;
        private int replies_count;
        private long created_ts;
        private long last_updated_ts;
        private String time_str;
        private boolean favorite;
        private AuthorBean author;
        private ExtInfoBean ext_info;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getProtocols() {
            return protocols;
        }

        public int getReplies_count() {
            return replies_count;
        }

        public long getCreated_ts() {
            return created_ts;
        }

        public long getLast_updated_ts() {
            return last_updated_ts;
        }

        public String getTime_str() {
            return time_str;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public ExtInfoBean getExt_info() {
            return ext_info;
        }

        public static class AuthorBean {
            private int user_id;
            private String nickname;
            private String avatar;
            private int gender;
            private List<String> tag;
            private boolean checker_flag;
            private boolean is_svip;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public List<String> getTag() {
                return tag;
            }

            public boolean isChecker_flag() {
                return checker_flag;
            }

            public boolean isIs_svip() {
                return is_svip;
            }
        }

        public static class ExtInfoBean {
            private List<ImageUrlsBean> image_urls;

            public List<ImageUrlsBean> getImage_urls() {
                return image_urls;
            }

            public static class ImageUrlsBean {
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
        }
    }
}
