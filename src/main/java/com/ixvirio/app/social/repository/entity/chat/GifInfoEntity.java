package com.ixvirio.app.social.repository.entity.chat;

/** Animated stickers found on the web: each with its thumbnail, its full picture and its file size. */
public class GifInfoEntity {

    public static class ListBean {
        private ImageBean thumb;
        private ImageBean origin;
        private int file_size;

        public ImageBean getThumb() {
            return thumb;
        }

        public ImageBean getOrigin() {
            return origin;
        }

        public int getFile_size() {
            return file_size;
        }
    }

    public static class ImageBean {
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
