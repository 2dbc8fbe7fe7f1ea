package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

public class PartyMusicSongsEntity {

    private List<SongsList> list;

    public List<SongsList> getList() {
        return list;
    }

    public void setList(List<SongsList> list) {
        this.list = list;
    }

    public static class SongsList {
        private String song_id;
        private boolean is_collect;
        private String song_name;
        private String singer_name;
        private boolean channel;

        public String getSong_id() {
            return song_id;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public boolean isIs_collect() {
            return is_collect;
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
    }
}
