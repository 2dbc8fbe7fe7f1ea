package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

public class PartyMusicRequestSongsEntity {

    private String play_svga;
    private List<SongsList> list;

    public String getPlay_svga() {
        return play_svga;
    }

    public List<SongsList> getList() {
        return list;
    }

    public static class SongsList {
        private String avatar;
        private String song_name;
        private String singer_name;
        private boolean channel;
        private String song_id;
        private boolean is_collect;

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getSong_name() {
            return song_name;
        }

        public String getSinger_name() {
            return singer_name;
        }

        public boolean isChannel() {
            return channel;
        }

        public String getSong_id() {
            return song_id;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
