/*
 * Holds lyric state for one song: song and resource ids, two lyric objects lrcModel and krcModel,
 * a krc token, a share token, the isOriginal and loading flags, and a handler for getLyricFinish
 * callbacks. clearData resets the object in place so the same instance can serve the next song.
 * That reset does not touch shareToken or the handler.
 */
package com.ixvirio.app.presentation.home.party.music.entity;

import im.zego.lyricview.model.ZGKTVLyric;

/**
 * 描述:歌词存储model
 */
public class PartyMusicLyricModel {

    private String songId;
    private String resourceId;

    private ZGKTVLyric lrcModel;
    private ZGKTVLyric krcModel;
    private String krcToken;

    private String shareToken;

    /**
     * Defaults to true, and clearData restores true, so a new or cleared model reports isOriginal.
     */
    private boolean isOriginal = true;
    private boolean loading;

    private PartyLyricModelHandler lyricModelHandler;

    public void setLyricModelHandler(PartyLyricModelHandler lyricModelHandler) {
        this.lyricModelHandler = lyricModelHandler;
    }

    public interface PartyLyricModelHandler {
        void getLyricFinish(ZGKTVLyric lyric, boolean isKrc);
    }

    /**
     * Ids and krcToken are reset to empty strings, not null, so after a clear their getters return
     * non-null, unlike a new instance whose strings start null.
     */
    public void clearData() {
        setSongId("");
        setResourceId("");
        setOriginal(true);
        setLrcModel(null);
        setKrcModel(null);
        setKrcToken("");
        setLoading(false);
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public ZGKTVLyric getLrcModel() {
        return lrcModel;
    }

    public void setLrcModel(ZGKTVLyric lrcModel) {
        this.lrcModel = lrcModel;
    }

    public ZGKTVLyric getKrcModel() {
        return krcModel;
    }

    public void setKrcModel(ZGKTVLyric krcModel) {
        this.krcModel = krcModel;
    }

    public String getKrcToken() {
        return krcToken;
    }

    public void setKrcToken(String krcToken) {
        this.krcToken = krcToken;
    }

    public String getShareToken() {
        return shareToken;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
