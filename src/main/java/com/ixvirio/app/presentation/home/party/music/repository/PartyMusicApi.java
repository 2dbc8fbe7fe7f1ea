/*
 * Defines the party-music server paths and the numeric codes used with them, and turns each music
 * operation into a POST request. Every public method builds a fresh HashMap of named parameters
 * and resolves its path through createUrl against the executor's server address. It then returns
 * the Observable from httpExecutor.postWithObservable, typed to the expected response entity, or
 * Void for actions. The int parameters are forwarded as given and no range is checked here, so
 * callers must pass a code from the right constant group.
 */
package com.ixvirio.app.presentation.home.party.music.repository;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSearchContactEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PartyMusicApi extends BaseApi {

    /**
     * Paths are relative and only become full URLs through createUrl, which adds no separator, so
     * each keeps its leading slash.
     */
    public static final String GET_MUSIC_SEARCH_CONTACT_LIST = "/xparty/v1/music/get_tips";//音乐搜索联想词
    public static final String GET_MUSIC_SEARCH_LIST = "/xparty/v1/music/search";//搜索音乐列表
    public static final String GET_MUSIC_SONGS_LIST = "/xparty/v1/music/get_list";//音乐列表 1热门 2收藏 3情侣 10最近

    public static final String GET_MUSIC_POINTED_SONG_LIST = "/xparty/v1/music/get_pointed_list";//点歌列表
    public static final String MUSIC_COLLECT_ACTION = "/xparty/v1/music/collect";//音乐收藏
    public static final String MUSIC_POINT_SONG = "/xparty/v1/music/point_song";//点歌
    public static final String MUSIC_PUT_TOP = "/xparty/v1/music/top_song";//置顶歌曲和取消置顶
    /**
     * MUSIC_PLAY_ACTION and MUSIC_UPDATE_RUN_SONG hold the same path; playActionSong and
     * updateRunSongInfo both post there and differ only in the parameters they send (is_sing
     * versus action and status).
     */
    public static final String MUSIC_PLAY_ACTION = "/xparty/v1/music/update_run_song";//切歌
    public static final String MUSIC_MANAGE_DELETE = "/xparty/v1/music/deleted";//点歌详情删除功能
    public static final String MUSIC_GET_RUN_SONG_INFO = "/xparty/v1/music/get_run_song_info";//获取播放歌曲信息
    public static final String MUSIC_UPDATE_RUN_SONG = "/xparty/v1/music/update_run_song";//更新播放歌曲信息
    public static final String MUSIC_CONTROL_SWITCH = "/xparty/v1/music/control_switch";//设置点歌和模式切换

    //歌曲列表标签
    public static final int SONG_LIST_TAG_HOT = 1;  //热门
    public static final int SONG_LIST_TAG_COLLECT = 2;  //我的收藏
    public static final int SONG_LIST_TAG_COUPLE = 3;  //情侣空间
    /**
     * The codes are not contiguous, since 10 follows 3, so pass these constants to getSongsList
     * rather than counting up from 1.
     */
    public static final int SONG_LIST_TAG_LATELY = 10;   ///最近

    //正在播放歌曲操作
    public static final int SONG_RUN_UPDATE_PLAY_SONG = 4;  //播放歌曲
    /**
     * SONG_RUN_UPDATE_PLAY_SONG is declared above this group but has the highest value, so the
     * group covers 1 to 4.
     */
    public static final int SONG_RUN_UPDATE_PLAY = 1;  //播放
    public static final int SONG_RUN_UPDATE_SING = 2;  //唱歌
    public static final int SONG_RUN_UPDATE_NEXT = 3;   //下一曲

    //点歌开关
    public static final int SONG_SWITCH_BY_OPEN = 0;
    /**
     * Here open is 0 and close is 1, so do not read a status of 1 in this group as "on".
     */
    public static final int SONG_SWITCH_BY_CLOSE = 1;

    //播放模式
    public static final int SONG_PLAY_MODE_LIST = 0;  //列表
    public static final int SONG_PLAY_MODE_SINGLE = 1;  //单曲
    public static final int SONG_PLAY_MODE_RAND = 2;  //随机

    //播放状态
    public static final int SONG_PLAY_PLAYING = 0;       //播放中
    public static final int SONG_PLAY_PAUSE = 1;       //暂停

    /**
     * The values 1 and 2 also occur in the list-tag and run-update groups, so an int alone does
     * not show which group it came from.
     */
    public static final int SONG_CONTROL_BY_OPEN = 1;    //1点歌开关
    public static final int SONG_CONTROL_BY_PLAY_MODE = 2;   //2播放模式

    //唱歌类型
    public static final int SONG_SING_OPEN = 0;    //开嗓子
    public static final int SONG_SING_PLAY = 1;   //自动播放


    /**
     * Plain concatenation with no separator or encoding: a server address S and
     * GET_MUSIC_SEARCH_LIST give S followed by /xparty/v1/music/search, so a trailing slash on S
     * would produce a double slash.
     */
    @Override
    protected String createUrl(String pattern) {
        return httpExecutor.getServerAddress() + pattern;
    }

    /**
     * Sends only the keyword, and the response is mapped to PartyMusicSearchContactEntity; every
     * method in this class passes the same two trailing flags, false then true.
     */
    public Observable<PartyMusicSearchContactEntity> getTipsMusic(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        return httpExecutor.postWithObservable(createUrl(GET_MUSIC_SEARCH_CONTACT_LIST), map, PartyMusicSearchContactEntity.class, false, true);
    }

    /**
     * Same request shape as getTipsMusic but on the search path, and the response maps to
     * PartyMusicSongsEntity, the type getSongsList also returns.
     */
    public Observable<PartyMusicSongsEntity> getSearchMusic(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        return httpExecutor.postWithObservable(createUrl(GET_MUSIC_SEARCH_LIST), map, PartyMusicSongsEntity.class, false, true);
    }

    /**
     * listType takes one of the SONG_LIST_TAG codes and pageNo the page wanted; both are boxed to
     * Integer under list_type and page_no.
     */
    public Observable<PartyMusicSongsEntity> getSongsList(int listType, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("list_type", listType);
        map.put("page_no", pageNo);
        return httpExecutor.postWithObservable(createUrl(GET_MUSIC_SONGS_LIST), map, PartyMusicSongsEntity.class, false, true);
    }

    /**
     * rid is sent as an int under "rid", the same key used by every rid-taking method below.
     */
    public Observable<PartyMusicRequestSongsEntity> getPointedSongList(int rid) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(GET_MUSIC_POINTED_SONG_LIST), map, PartyMusicRequestSongsEntity.class, false, true);
    }

    /**
     * status and channel go into the map as Boolean values, unlike the int codes used by the other
     * methods.
     */
    public Observable<Void> collectMusicAction(String song_id, String song_name, String singer_name, boolean status, boolean channel) {
        Map<String, Object> map = new HashMap<>();
        map.put("song_id", song_id);
        map.put("song_name", song_name);
        map.put("singer_name", singer_name);
        map.put("status", status);
        map.put("channel", channel);
        return httpExecutor.postWithObservable(createUrl(MUSIC_COLLECT_ACTION), map, Void.class, false, true);
    }

    /**
     * pointSong, putTopSong and musicManageDelete send the identical rid and song_id pair and
     * differ only in path, so the method chosen is what selects the server action.
     */
    public Observable<Void> pointSong(int rid, String song_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("song_id", song_id);
        return httpExecutor.postWithObservable(createUrl(MUSIC_POINT_SONG), map, Void.class, false, true);
    }

    /**
     * No flag is sent, so this single call covers both the pin and unpin directions named on
     * MUSIC_PUT_TOP.
     */
    public Observable<Void> putTopSong(int rid, String song_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("song_id", song_id);
        return httpExecutor.postWithObservable(createUrl(MUSIC_PUT_TOP), map, Void.class, false, true);
    }

    /**
     * Posts to the run-song update path with is_sing, which takes an int such as SONG_SING_OPEN
     * (0) or SONG_SING_PLAY (1).
     */
    public Observable<Void> playActionSong(int rid, String song_id, int is_sing) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("song_id", song_id);
        map.put("is_sing", is_sing);
        return httpExecutor.postWithObservable(createUrl(MUSIC_UPDATE_RUN_SONG), map, Void.class, false, true);
    }

    public Observable<Void> musicManageDelete(int rid, String song_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("song_id", song_id);
        return httpExecutor.postWithObservable(createUrl(MUSIC_MANAGE_DELETE), map, Void.class, false, true);
    }

    public Observable<PartyMusicRunSongInfoEntity> getRunSongInfo(int rid) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(MUSIC_GET_RUN_SONG_INFO), map, PartyMusicRunSongInfoEntity.class, false, true);
    }

    /**
     * Shares its endpoint with playActionSong but sends action and status instead of is_sing; both
     * ints are forwarded unchecked.
     */
    public Observable<Void> updateRunSongInfo(int rid, String song_id, int action, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("song_id", song_id);
        map.put("action", action);
        map.put("status", status);
        return httpExecutor.postWithObservable(createUrl(MUSIC_UPDATE_RUN_SONG), map, Void.class, false, true);
    }

    /**
     * All three ints go out unchecked under rid, type and status.
     */
    public Observable<Void> controlSwitch(int rid, int type, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("rid", rid);
        map.put("type", type);
        map.put("status", status);
        return httpExecutor.postWithObservable(createUrl(MUSIC_CONTROL_SWITCH), map, Void.class, false, true);
    }
}
