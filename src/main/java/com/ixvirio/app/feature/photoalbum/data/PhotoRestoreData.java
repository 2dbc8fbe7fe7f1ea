package com.ixvirio.app.feature.photoalbum.data;

import java.util.List;

/**
 * A page of the album's deleted photos, as the server sends it: timelines of deletion times, each
 * with the photos deleted then.
 */
public class PhotoRestoreData {
    private List<TimelinesBean> timelines;

    public List<TimelinesBean> getTimelines() {
        return timelines;
    }

    public static class TimelinesBean {
        /**
         * Seconds.
         */
        private int created_ts;
        private List<ImageGroupsBean> image_groups;

        public int getCreated_ts() {
            return created_ts;
        }

        public List<ImageGroupsBean> getImage_groups() {
            return image_groups;
        }

        public static class ImageGroupsBean {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
