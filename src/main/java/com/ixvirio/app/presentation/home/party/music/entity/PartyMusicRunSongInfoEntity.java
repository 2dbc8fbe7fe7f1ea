/*
 * Plain data holder for the song currently being sung and its singer: user id and avatar, song id,
 * song name and singer name, plus three int status fields. It only stores and returns values, and
 * the getter and setter names keep the fields' underscore spelling.
 */
package com.ixvirio.app.presentation.home.party.music.entity;

/**
 * 描述:欢唱派对当前演唱歌曲model
 */
public class PartyMusicRunSongInfoEntity {

    private int uid; // 用户id
    private String user_ava; // 头像
    private String song_id; // 歌曲id
    private String song_name; // 歌名
    private String singer_name; // 歌手
    /**
     * The status fields are plain ints with no range check and a default of 0, so a caller reading
     * 0 cannot tell an unset field from a stored 0.
     */
    private int is_sing; // 是否在演唱
    private int is_play; // 是否可以播放
    private int play_model; // 播放方式

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser_ava() {
        return user_ava;
    }

    public void setUser_ava(String user_ava) {
        this.user_ava = user_ava;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getSinger_name() {
        return singer_name;
    }

    public void setSinger_name(String singer_name) {
        this.singer_name = singer_name;
    }

    public int getIs_sing() {
        return is_sing;
    }

    public void setIs_sing(int is_sing) {
        this.is_sing = is_sing;
    }

    public int getIs_play() {
        return is_play;
    }

    public void setIs_play(int is_play) {
        this.is_play = is_play;
    }

    public int getPlay_model() {
        return play_model;
    }

    public void setPlay_model(int play_model) {
        this.play_model = play_model;
    }
}
