/*
 * Holds two int flags describing a music resource and the callback interface that reports song
 * request, token lookup, download, file load and seek results. Both constants are 1, matching the
 * "1" value in their comments.
 */
package com.ixvirio.app.presentation.home.party.music;

public class PartyMusicManager {

    //资源是否为原唱(0:伴唱，1:原唱)
    public static final int RESOURCE_HAS_ORIGINAL = 1;

    //资源是否为伴唱(0:伴唱，1:原唱)
    public static final int RESOURCE_IS_ACCOMPANY = 1;


    /**
     * Results arrive as error codes with a message, or as success booleans with a song id or file
     * path, and not as exceptions; the load callback also carries the position to resume from.
     */
    public interface PartyMusicManagerHandler {

        /**
         * 请求歌曲
         */
        void requestSongHandler(int error_code, String songId, String songName);

        /**
         * 通过token_id获取歌曲
         */
        void getMusicByTokenHandler(int error_code, String error_message);

        /**
         * 下载资源
         */
        void downloadResource(boolean isSuccess, String songId);

        /**
         * 加载音频文件
         */
        void loadCopyrightedMusicResourceHandler(boolean isSuccess, String filePath, long currentPosition);

        /**
         * 播放器跳转到某个位置
         */
        void mediaPlayerSeekToHandler(int prepareSeekMillis);
    }
}
