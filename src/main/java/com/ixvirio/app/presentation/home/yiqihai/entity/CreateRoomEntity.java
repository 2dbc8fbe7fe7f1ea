package com.ixvirio.app.presentation.home.yiqihai.entity;

public class CreateRoomEntity {
    private Info info;
    private long timeout;

    public Info getInfo() {
        return info;
    }

    public long getTimeout() {
        return timeout;
    }

    /** The game the room was opened for. */
    public static class Info {
        private int game_type;
        private String name;
        private Icon icon;

        public int getGame_type() {
            return game_type;
        }

        public String getName() {
            return name;
        }

        public Icon getIcon() {
            return icon;
        }
    }

    public static class Icon {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
