/*
 * Builds SongInfo entries for sleep tracks bundled as raw resources and keeps sleep flags in the
 * user preference store. Id 10000 means silence and 10001 upward are tracks, with index = id -
 * 10001 and resource sleep_music_(index + 1). The last-played id is stored as a string and mapped
 * back through the same formula.
 */
package com.ixvirio.app.presentation.sleep;

import android.net.Uri;
import android.text.TextUtils;

import com.lzx.starrysky.SongInfo;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;

import java.lang.reflect.Field;

public class SleepUtil {

    /**
     * Twenty-four names, so valid track indexes are 0 to 23.
     */
    public static final String[] musicNames = new String[]{"钢琴舒缓曲", "壁炉旁的音乐盒", "男友打呼噜",
            "女友打呼噜", "男友哄你睡", "女友哄你睡", "妈妈哄你睡", "心经朗读", "想你的雨", "雷雨交加的夜晚",
            "乡村田野", "躺在小溪边", "雨天屋檐下", "车里避雨", "课堂打瞌睡", "篝火取暖", "大雪纷飞", "一起划船", "长途汽车", "住在高速边上",
            "美好钢琴曲", "深度睡眠曲", "思念钢琴曲", "突然就睡着了"};

    /**
     * One-based track numbers marked as members-only; they are compared against index + 1.
     */
    public static final int[] vipIds = new int[]{7, 22, 23};

    /**
     * 保存最后一次播放的音乐
     */
    public static void saveSleepLastMusic(String songId) {
        SPTools.getUserSP().put("sp_sleep_music_last", songId);
    }

    /**
     * 获取上一次睡眠模式播放的音乐，没有记录时返回默认音乐
     */
    public static SongInfo getSleepLastMusic() {
        String songId = SPTools.getUserSP().getString("sp_sleep_music_last");
        if (TextUtils.isEmpty(songId)) {
            return getDefaultSleepMusic();
        }

        // A stored value that is not numeric throws NumberFormatException here.
        int id = Integer.parseInt(songId);

        if (id == 10000) {
            return getNoneSleepMusic();
        }

        // Example: a stored "10003" gives index 2, which is the third name and resource
        // sleep_music_3.
        return getSleepSonInfo(id - 10000 - 1);
    }

    /**
     * 空白音乐
     */
    public static SongInfo getNoneSleepMusic() {
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId("10000");
        songInfo.setSongName("无声");
        return songInfo;
    }

    public static SongInfo getDefaultSleepMusic() {
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(String.valueOf(10001));
        songInfo.setSongName("钢琴舒缓曲");
        songInfo.setSongCover("https://static.app.example/ic_launcher.png");
        songInfo.setSongUrl(Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + R.raw.sleep_music_1).toString());
        return songInfo;
    }

    /**
     * 根据下标获取音乐
     */
    public static SongInfo getSleepSonInfo(int index) {
        boolean isVip = false;
        for (int i = 0; i < vipIds.length; i++) {
            // Example: index 6 gives 7, which matches the first entry, so that track is flagged.
            if ((index + 1)==(vipIds[i])){
                isVip = true;
            }
        }

        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(String.valueOf(index + 10001));
        // Only the first track gets a duration, set to 3 * 60.
        if (index==0){
            songInfo.setDuration(3 * 60);
        }
        // An index outside 0 to 23 throws ArrayIndexOutOfBoundsException.
        songInfo.setSongName(musicNames[index]);
        songInfo.setSongCover("https://static.app.example/ic_launcher.png");
        // 专辑播放次数字段用来标记是否为会员音乐
        songInfo.setAlbumPlayCount(isVip? 1: 0);
        int resid = getResourceId("sleep_music_" + (index + 1));
        // Builds an android.resource URL from the package name and resource id; isSleepMusic
        // recognises songs by this prefix.
        songInfo.setSongUrl(Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + resid).toString());
        return songInfo;
    }

    /**
     * 是否是睡眠模块播放的音乐
     */
    public static boolean isSleepMusic(String songUrl) {
        // Only the URL prefix is checked, and a null URL throws.
        return songUrl.startsWith("android.resource://");
    }

    /**
     * Reads the static int field of R.raw with this name. On any failure it prints the stack trace
     * and returns sleep_music_1, so a missing track plays the first one instead.
     */
    public static int getResourceId(String name) {
        try {
            Class<R.raw> id = R.raw.class;
            Field field = id.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.raw.sleep_music_1;
    }


    /**
     * 判断用户是否首次进入睡眠
     */
    public static boolean userIsFirstEnterSleep() {
        // Negates the flag that saveUserEnterSleep sets to true.
        return !SPTools.getUserSP().getBoolean("sp_sleep_first_enter");
    }

    /**
     * 记录用户已进入过睡眠
     */
    public static void saveUserEnterSleep() {
        SPTools.getUserSP().put("sp_sleep_first_enter", true);
    }

    /**
     * 是否启动倒计时定时熄灭睡眠播放器
     */
    public static boolean userIsCountDownPauseMusic() {
        return SPTools.getUserSP().getBoolean("sp_sleep_count_down_pause_music");
    }

    /**
     * 标记用户已启用倒计时定时熄灭睡眠播放器
     */
    public static void saveUserCountDownPauseMusic() {
        SPTools.getUserSP().put("sp_sleep_count_down_pause_music", true);
    }
    /**
     * 清除用户启用倒计时定时熄灭睡眠播放器的标记
     */
    public static void removeUserCountDownPauseMusic() {
        // Removes the key instead of storing false, so userIsCountDownPauseMusic gets whatever
        // getBoolean returns for a missing key.
        SPTools.getUserSP().remove("sp_sleep_count_down_pause_music");
    }
}
