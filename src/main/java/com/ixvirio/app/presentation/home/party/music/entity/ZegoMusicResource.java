package com.ixvirio.app.presentation.home.party.music.entity;

/**
 * The music resource that the media service returned for the song being played.
 */
public class ZegoMusicResource {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String song_id;
        private int is_accompany;
        private int has_original;

        public String getSong_id() {
            return song_id;
        }

        public int getIs_accompany() {
            return is_accompany;
        }

        public int getHas_original() {
            return has_original;
        }
    }
}
