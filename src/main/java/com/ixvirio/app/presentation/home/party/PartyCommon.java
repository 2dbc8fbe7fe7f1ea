/*
 * Static helpers for party rooms: JSON caches of room info, room config and recently played songs,
 * kept in the store returned by SPTools.getUserSP() and serialized with the shared Gson, plus
 * number and time formatting, word filtering, request-error display, click and send throttling,
 * seat lookup and room-entry routing. saveRoomCache writes the room caches, and getRoomCache reads
 * them back by type. The config written by saveRoomConfig feeds getBackgroundUrl and the send
 * interval in isFastSendMsg. The song helpers read, change and rewrite one cached list, and each
 * rewrite posts PartySongUpdateEvent on the main thread. The throttles share static timestamps
 * across all callers, and getIndex and followToRoom read room state held in PartyConstant.
 */
package com.ixvirio.app.presentation.home.party;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.EnterGameRoomCheckEvent;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartySongUpdateEvent;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVideoChatService;
import com.ixvirio.app.presentation.home.yiqihai.service.WCVoiceChatService;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyCommon {
    /**
     * Minimum gap in milliseconds between two clicks that isFastClick accepts.
     */
    private static final long MIN_CLICK_DELAY_TIME = 800;
    /**
     * Times of the last accepted click and the last accepted send; both are static, so one value
     * is shared by every caller in the process, and both start at 0, so the first call passes.
     */
    private static long lastClickTime;
    private static long lastSendTime;

    /**
     * The String overloads store already-serialized JSON as is and overwrite whatever the key held
     * before.
     */
    public static void saveHeightRoomCache(String heightguildRoom) {
        SPTools.getUserSP().put("sp_cache_height_room", heightguildRoom);
    }
    public static void saveHeightRoomCache(RoomInfoEntity roomInfoEntity) {
        saveHeightRoomCache(AppTools.getGson().toJson(roomInfoEntity));
    }
    /**
     * 获取高级房间缓存
     */
    public static RoomInfoEntity getHeightRoomCache() {
        // A missing or empty value means nothing is cached, so null is returned instead of
        // parsing; every getter in this class follows the same pattern.
        String json = SPTools.getUserSP().getString("sp_cache_height_room");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppTools.getGson().fromJson(json, RoomInfoEntity.class);
    }
    public static void saveGeneralRoomCache(String heightguildRoom) {
        SPTools.getUserSP().put("sp_cache_general_room", heightguildRoom);
    }
    public static void saveGeneralRoomCache(RoomInfoEntity roomInfoEntity) {
        saveGeneralRoomCache(AppTools.getGson().toJson(roomInfoEntity));
    }
    /**
     * 获取普通房间缓存
     */
    public static RoomInfoEntity getGeneralRoomCache() {
        String json = SPTools.getUserSP().getString("sp_cache_general_room");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppTools.getGson().fromJson(json, RoomInfoEntity.class);
    }
    /**
     * Written by saveRoomCache for every room passed in, whoever owns it.
     */
    public static void saveCommonRoomCache(String heightguildRoom) {
        SPTools.getUserSP().put("sp_cache_common_room", heightguildRoom);
    }

    public static void saveCommonRoomCache(RoomInfoEntity roomInfoEntity) {
        saveCommonRoomCache(AppTools.getGson().toJson(roomInfoEntity));
    }
    /**
     * 获取普通房间缓存
     */
    public static RoomInfoEntity getCommonRoomCache() {
        String json = SPTools.getUserSP().getString("sp_cache_common_room");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppTools.getGson().fromJson(json, RoomInfoEntity.class);
    }
    /**
     * 存储上次房间（内容）
     */
    public static void saveRoomCache(RoomInfoEntity roomInfoEntity) {
        // The common cache is written first and unconditionally, so it holds the last room passed
        // in; the owner check below gates only the type-specific caches. Requires getRoomInfo()
        // and the current account to be non-null.
        saveCommonRoomCache(roomInfoEntity);
        //只缓存自己创建的房间
        if(roomInfoEntity.getRoomInfo().getOwnerUid()!= AccountManager.getAccount().getUid()){
            return;
        }
        // Room type 1 goes to the height cache and every other type to the general cache;
        // getRoomCache uses the same split when reading.
        if(roomInfoEntity.getRoomInfo().getRoomType()==1){
            saveHeightRoomCache(roomInfoEntity);
        }else{
            saveGeneralRoomCache(roomInfoEntity);
        }

    }
    public static RoomInfoEntity getRoomCache(int type){
        // Mirrors saveRoomCache: type 1 reads the height cache and any other value reads the
        // general cache; the result is null when that slot is empty.
        if(type==1){
            return getHeightRoomCache();
        }else{
            return  getGeneralRoomCache();
        }
    }
    public static void saveRoomConfig(RoomConfigEntity configEntity) {
        saveRoomConfig(AppTools.getGson().toJson(configEntity));
    }
    public static void saveRoomConfig(String heightguildRoom) {
        SPTools.getUserSP().put("sp_cache_config_room", heightguildRoom);
    }
    public static RoomConfigEntity getRoomConfig() {
        String json = SPTools.getUserSP().getString("sp_cache_config_room");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppTools.getGson().fromJson(json, RoomConfigEntity.class);
    }

    public static String getBackgroundUrl(int id){
       // Returns "" when no config is cached; each getRoomConfig call parses the stored JSON
       // again, so the list below comes from a second parse.
       if(PartyCommon.getRoomConfig()==null) return "";
        List<RoomConfigEntity.BackGround> backGroundList=PartyCommon.getRoomConfig().getBackGround();
        // Linear search by id, with the backGround list assumed non-null: the first match returns
        // its small image URL, and no match gives "".
        for(int i=0;i<backGroundList.size();i++){
            if(backGroundList.get(i).getId()==id){
                return backGroundList.get(i).getSmall();
            }
        }
        return  "";
    }
    /**
     * With isK true (null counts as false), values of 1000 or more become "999+" and smaller ones
     * stay plain. Otherwise values below 10000 stay plain, values below 100000000 are shown in
     * units of 10000 with the suffix "W", and larger values in units of 100000000 with "亿".
     */
    public static String formatNum(int num, Boolean isK) {
        String str = num + "";
        StringBuffer result = new StringBuffer();
        if (isK == null) {
            isK = false;
        }
        /**
         * BigDecimal 用于高精度计算
         */
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        BigDecimal value = new BigDecimal(num);
        /**
         * isK 显示的单位以千（K）为主
         */
        if (isK) {

            // BigDecimal.compareTo returns exactly -1, 0 or 1, so this is a >= test: 1000 gives
            // "999+" and 999 gives "999".
            if (value.compareTo(thousand) == 0 || value.compareTo(thousand) == 1) {
                str = "999+";
                return str;
            } else {
                return str;
            }
        }
        String amount = "";
        String unit = "";
        // Values under 10000, including zero and negatives, keep their plain digits, e.g. -5 gives
        // "-5".
        if (value.compareTo(tenThousand) == -1) { // num 小于 1万
            amount = value.toString();
        } else if ((value.compareTo(tenThousand) == 0 && value.compareTo(tenThousand) == 1) || (value.compareTo(hundredMillion) == -1)) { // num 小于 1亿
            unit = "W";
            // The divisor is a power of ten, so the quotient always terminates and divide()
            // without a scale cannot throw.
            BigDecimal scaled = value.divide(tenThousand);
            amount = scaled.toString();
        } else if (value.compareTo(hundredMillion) == 0 || value.compareTo(hundredMillion) == 1) { // num 大于等于 1亿
            unit = "亿";
            BigDecimal scaled = value.divide(hundredMillion);
            amount = scaled.toString();
        }
        if (!"".equals(amount)) {
            // No dot means a whole quotient, e.g. 20000 / 10000 = "2", giving "2W".
            int dotIndex = amount.indexOf(".");
            if (dotIndex == -1) {
                result.append(amount);
                result.append(unit);
            } else {
                // Keeps one decimal digit by truncation, not rounding: 19999 gives 1.9999 and then
                // "1.9W". When that digit is 0 the decimals are dropped: 10050 gives 1.005 and
                // then "1W".
                int oneDecimalEnd = dotIndex + 2;
                if (!amount.substring(dotIndex + 1, oneDecimalEnd).equals("0")) {
                    amount = amount.substring(0, oneDecimalEnd);
                    result.append(amount);
                    result.append(unit);
                } else {
                    amount = amount.substring(0, dotIndex);
                    result.append(amount);
                    result.append(unit);
                }
            }
        }
        if (result.length() == 0) {
            result.append("0");
        }
        return result.toString();
    }

    /**
     * 敏感词过滤
     */
    public static boolean checkWordFilter(String text) {

        // The word file is read again on every call, so edits to it apply at the next check; a
        // missing file gives an empty list and all text passes.
        List<String> forbidWords = getForbidWordList();
        for (String word : forbidWords) {
            // Case-sensitive substring match; text must not be null. The first hit is logged and
            // returns true.
            if (text.contains(word)) {
                LogUtil.d("WordFilter:{}", word);
                return true;
            }
        }
        return false;
    }

    /**
     * 接口调用失败处理
     *
     * @param code
     */
    public static String commonRequestErr(Context context, boolean isDialog, int code, Throwable e) {
        // Shows an error for a failed request and returns text for the caller. Code 663803 and
        // non-JSON messages return the message. If the server code equals the given code, the JSON
        // "content" is returned and nothing is shown; other cases return "". Non-BizException
        // errors and empty messages always show the generic network dialog.
        if (e instanceof BizException) {
            BizException bizException = (BizException) e;
            BizErrorData bizErrorData = bizException.getErrorBean();
            int errCode = bizErrorData.getCode();
            String message = bizErrorData.getMessage();
            if (TextUtils.isEmpty(message)) {
                TipDialogTools.showError(context, "网络不给力，请稍后再试");
            } else {
                // This code always uses a dialog with the raw message, ignores isDialog and skips
                // JSON parsing.
                if (errCode == 663803) {
                    TipDialogTools.showError(context, message);
                    return message;
                }
                if (message.contains("{")) {//判断是否是JSON 格式
                    // On the JSON path the text is shown but "" is returned. If parsing fails,
                    // the raw message is shown and returned.
                    try {
                        JSONObject object = new JSONObject(message);
                        String content = object.optString("content");
                        // When the server code matches the caller's code, nothing is shown and the
                        // content goes back to the caller to handle; optString yields "" if the
                        // key is absent.
                        if (errCode == code) {
                            return content;
                        }
                        if (!content.isEmpty()) {
                            if (isDialog) {
                                TipDialogTools.showError(context, content);
                            } else {
                                TipsToastTools.showToast(content);
                            }
                        } else {
                            // JSON without a usable content field falls back to the generic
                            // network text, always as a dialog.
                            TipDialogTools.showError(context, "网络不给力，请稍后再试");
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        if (isDialog) {
                            TipDialogTools.showError(context, message);
                        } else {
                            TipsToastTools.showToast(message);
                        }
                        return message;
                    }
                } else {
                    if (isDialog) {
                        TipDialogTools.showError(context, message);
                    } else {
                        TipsToastTools.showToast(message);
                    }
                    return message;
                }
            }
        } else {
            TipDialogTools.showError(context, "网络不给力，请稍后再试");
        }
        return "";
    }

    public static void saveLatelySongsCache(String latelySongs) {
        SPTools.getUserSP().put("sp_cache_lately_songs", latelySongs);
    }

    /**
     * Saving through this overload posts latelyUpdate on the main thread, so listeners refresh
     * after both dealSaveLatelySongs and dealLatelySongsCollect.
     */
    public static void saveLatelySongsCache(PartyMusicSongsEntity partyMusicSongsEntity) {
        saveLatelySongsCache(AppTools.getGson().toJson(partyMusicSongsEntity));
        EventBus.postMain(PartySongUpdateEvent.class).latelyUpdate();
    }

    public static PartyMusicSongsEntity getLatelySongsCache() {
        String json = SPTools.getUserSP().getString("sp_cache_lately_songs");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppTools.getGson().fromJson(json, PartyMusicSongsEntity.class);
    }

    /**
     * 存储最近歌曲处理
     */
    public static void dealSaveLatelySongs(PartyMusicSongsEntity.SongsList existsSong) {
        PartyMusicSongsEntity partyMusicSongsEntity = getLatelySongsCache();

        // A missing or empty cache starts a new list that holds only this song.
        if (partyMusicSongsEntity == null || partyMusicSongsEntity.getList() == null || partyMusicSongsEntity.getList().size() <= 0) {
            PartyMusicSongsEntity saveSong = new PartyMusicSongsEntity();
            List<PartyMusicSongsEntity.SongsList> songsLists = new ArrayList<>();
            songsLists.add(existsSong);
            saveSong.setList(songsLists);
            saveLatelySongsCache(saveSong);
        } else {
            List<PartyMusicSongsEntity.SongsList> songsLists = partyMusicSongsEntity.getList();
            for (int i = 0; i < songsLists.size(); i++) {
                // Dedupe by song id: a song already cached keeps its position, and nothing is
                // saved or posted. Cached ids must be non-null, since equals is called on them.
                if (songsLists.get(i).getSong_id().equals(existsSong.getSong_id())) {
                    return;
                }
            }
            // Newest songs go first. With 20 cached, adding a new one makes 21 and removes the
            // last (oldest), so the list stays at 20. Only one entry is removed per call.
            songsLists.add(0, existsSong);
            if (songsLists.size() > 20) {
                songsLists.remove(songsLists.size() - 1);
            }
            partyMusicSongsEntity.setList(songsLists);
            saveLatelySongsCache(partyMusicSongsEntity);
        }
    }

    /**
     * 存储最近歌曲收藏处理
     */
    public static void dealLatelySongsCollect(String existsSong, boolean isCollect) {
        PartyMusicSongsEntity partyMusicSongsEntity = getLatelySongsCache();
        // Does nothing when the cache is empty, so the collect flag of an uncached song is not
        // recorded.
        if (partyMusicSongsEntity != null && partyMusicSongsEntity.getList() != null && partyMusicSongsEntity.getList().size() > 0) {
            List<PartyMusicSongsEntity.SongsList> songsLists = partyMusicSongsEntity.getList();
            List<PartyMusicSongsEntity.SongsList> saveLists = new ArrayList<>();
            for (int i = 0; i < songsLists.size(); i++) {
                // Every entry with this id is updated. The list is copied in the same order and
                // saved even if nothing matched, which still posts the update event.
                if (songsLists.get(i).getSong_id().equals(existsSong)) {
                    songsLists.get(i).setIs_collect(isCollect);
                }
                saveLists.add(songsLists.get(i));
            }
            partyMusicSongsEntity.setList(saveLists);
            saveLatelySongsCache(partyMusicSongsEntity);
        }
    }

    /**
     * 获取屏蔽词列表
     */
    public static List<String> getForbidWordList() {
        // Builds a fresh list on each call from forbid_word.txt in the download path, one entry
        // per non-blank line. Lines are kept untrimmed, so surrounding spaces become part of the
        // word. On a read error the list keeps the lines read before it.
        List<String> forwbidWords = new ArrayList<>();
        File wordsFile = new File(AppTools.getDownloadPath(), "forbid_word.txt");
        if (wordsFile.exists()) {
            String encoding = "UTF-8";
            // try-with-resources closes both readers whether reading ends normally or with an
            // exception.
            try (InputStreamReader read = new InputStreamReader(new FileInputStream(wordsFile), encoding);
                 BufferedReader bufferedReader = new BufferedReader(read)) {
                String lineTxt = null;
                //按行读取
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    if (!lineTxt.trim().isEmpty()) {
                        forwbidWords.add(lineTxt);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return forwbidWords;
    }


    public static String millisToString(long duration) {
        return millisToString(duration, "");
    }

    /**
     * Formats a duration as a UTC time of day, so values wrap at the largest field in the pattern.
     * With the default "m:ss", 65000 gives "1:05", and 3665000 (1 h 1 min 5 s) also gives "1:05"
     * because hours are not in the pattern. Negative input is clamped to 0, which gives "0:00".
     */
    public static String millisToString(long millis, String pattern) {

        if (millis < 0) {
            millis = 0;
        }
        if (TextUtils.isEmpty(pattern)) {
            pattern = "m:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // UTC keeps the device's time zone offset from being added to the duration.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(millis);
    }

    /**
     * Builds a confirm dialog that has a cancel button and shows it through XPopup; the listener
     * decides what each button does. followToRoom and matchGameRoom use it when the room owner is
     * about to switch rooms.
     */
    public static void showChangeRoomByOwner(Context mcontext, CommonCenterDialog.OnClickListener onClickListener) {
        CommonCenterDialog mDialog = new CommonCenterDialog(mcontext);
        mDialog.setContent("进入该房间将退出当前派对房间\n确定进入吗？");
        mDialog.hasCancel(true);
        mDialog.setContentRightMargin(21);
        mDialog.setContentLeftMargin(21);
        mDialog.setEnsureBold(true);
        mDialog.setOnClickListener(onClickListener);
        new XPopup
                .Builder(mcontext)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(mDialog)
                .show();

    }


    /**
     * True only if a process named exactly like the package has foreground importance; processes
     * whose names add a suffix to the package name don't count, and a null process list gives
     * false.
     */
    public static boolean isAppOnForeground(Context context) {

        String packageName = context.getPackageName();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }

        }

        return false;

    }

    public static Bitmap createEnterNameBitmap(String name) {
        final int len = 6;
        // Names longer than 6 characters are cut to the first 4 plus "...", e.g. "abcdefgh" gives
        // "abcd..."; the arrival suffix is appended after that.
        String s = name.length() > len ? name.substring(0, len - 2) + "..." : name;
        s = s + "  进来了";
        // Fixed 300 x 39 px ARGB bitmap; any text wider than 300 px is clipped.
        Bitmap b = Bitmap.createBitmap(300, 39, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setTextSize(SizeUtils.sp2px(12));// 设置字体大小
        paint.setAntiAlias(true);// 打开抗锯齿

        Paint.FontMetrics metrics = paint.getFontMetrics();
        float fontTotalHeight = metrics.bottom - metrics.top;
        // Centres the font box vertically: the box bottom sits (height - fontTotalHeight) / 2
        // above the bitmap's bottom edge, and subtracting metrics.bottom moves from there up to
        // the baseline that drawText expects.
        float y = b.getHeight() - (b.getHeight() - fontTotalHeight) / 2 - metrics.bottom;
        c.drawBitmap(b, new Matrix(), paint);
        c.drawText(s, 0, y, paint);
        c.save();
        c.restore();
        return b;

    }

    //是否快速点击
    public static boolean isFastClick() {
        // Returns true (ignore the click) if under 800 ms have passed since the last accepted
        // click. Only accepted clicks update the timestamp, so a burst is measured from its first
        // click: accepted at 1000, a click at 1500 gives true and one at 1900 gives false. One
        // timestamp is shared by all buttons.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        LogUtil.d("currentTime:{} lastClickTime:{} ---:{}", currentTime, lastClickTime, (currentTime - lastClickTime));
        if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return true;//不执行
        }
        lastClickTime = currentTime;
        return false;
    }

    //是否快速发送消息
    public static boolean isFastSendMsg() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int MIN_SEND_TIME = 1000;
        // The interval comes from the cached config's msgSendInterval when it is positive,
        // otherwise 1000 ms. With 3000, a send at t is accepted, one at t+2000 is rejected and one
        // at t+3000 is accepted.
        RoomConfigEntity configEntity = PartyCommon.getRoomConfig();
        if (configEntity != null && configEntity.getMsgSendInterval() > 0) {
            MIN_SEND_TIME = configEntity.getMsgSendInterval();
        }
        LogUtil.d("currentTime:{} lastClickTime:{} ---:{}", currentTime, lastSendTime, (currentTime - lastSendTime));
        if ((currentTime - lastSendTime) < MIN_SEND_TIME) {
            return true;//不执行
        }
        lastSendTime = currentTime;
        return false;
    }

    /**
     * 是否可以加入
     */
    public static boolean isCanJoinParty() {
        //检查是否在一起听歌
        if (ServiceUtils.isServiceRunning(YiQiTingService.class)) {
            // The services are checked in a fixed order; the first one running shows its toast and
            // blocks joining, so at most one toast appears.
            TipsToastTools.showToast("正在听歌中，无法参加派对");
            return false;
        }
        //检查是否在语音视频
        if (ServiceUtils.isServiceRunning(WCVideoChatService.class)) {
            TipsToastTools.showToast("正在视频中，无法参加派对");
            return false;
        }
        if (ServiceUtils.isServiceRunning(WCVoiceChatService.class)) {
            TipsToastTools.showToast("正在语音中，无法参加派对");
            return false;
        }
        return true;
    }

    public static String trimEnd(String roomName) {
        // Removes only trailing whitespace, newlines included: "Room A \n" becomes "Room A", and
        // leading spaces stay.
        return roomName.replaceAll("\\s+$","");//去掉末尾空格和换行符
    }

    public static int getIndex(int uid) {
        // Returns a seat code for the uid: 101 for the first main seat, 102 for any later main
        // seat, the 1-based index for a normal seat, and -1 if the uid has no seat. Main seats are
        // checked first. PartyConstant.seatsEntity must be non-null.
        List<GetSeatsEntity.MainList> mainList = PartyConstant.seatsEntity.getMainList();
        List<GetSeatsEntity.NormalList> normalList = PartyConstant.seatsEntity.getNormalList();
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null && userInfo.getUid() == uid) {
                    if (i == 0) {
                        return 101;
                    } else {
                        return 102;
                    }
                }
            }
        }
        // A null normal list returns -1 right away, even though the main seats were already
        // searched.
        if (normalList == null) {
            return -1;
        } else {
            for (int i = 0; i < normalList.size(); i++) {
                UserInfo userInfo = normalList.get(i).getUserInfo();
                if (userInfo != null && userInfo.getUid() == uid) {
                    return i + 1;
                }
            }
        }

        return -1;
    }

    /**
     * 尝试进入房间
     *
     * @param rid
     */
    public static void followToRoom(int rid) {
        //检查是否已在派对房间中
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            //判断点击的房间是不是你所在的房间
            LogUtil.d("PartyRoomService clicking:{} {}", PartyConstant.running_rid, rid);
            // Clicking the room already running reopens its activity with the held state
            // serialized to JSON, with no new entry check. If any of the three parts is missing,
            // GetRoomDataEvent asks for a reload instead. Both paths return here.
            if (PartyConstant.running_rid == rid) {
                if (PartyConstant.roomInfoEntity != null && PartyConstant.roomSettingsInfoEntity != null && PartyConstant.seatsEntity != null) {
                    String roomInfoStr = AppTools.getGson().toJson(PartyConstant.roomInfoEntity);
                    String settingInfoStr = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity);
                    String seatInfoStr = AppTools.getGson().toJson(PartyConstant.seatsEntity);
                    Router.Party.createPartyRoomActivityStation()
                            .setRid(PartyConstant.getRoomRid())
                            .setRoomType(PartyConstant.getRoomType())
                            .setBackground(PartyConstant.getBackgroundId())
                            .setIsFirstIn(false)
                            .setRoomInfo(roomInfoStr)
                            .setRoomSettingInfo(settingInfoStr)
                            .setSeatInfo(seatInfoStr)
                            .start(Utils.getApp());
                } else {
                    EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false, false);
                }
                return;
            }
        }
        //兼容房主切换房间问题兼容
        if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
            // In a running room as its owner, entering another room needs confirmation first; the
            // entry check is posted only from ensureClick, and the dialog is attached to the
            // current activity.
            Context mcontext = AppUtils.currentActivity();
            PartyCommon.showChangeRoomByOwner(mcontext, new CommonCenterDialog.OnClickListener() {
                @Override
                public void cancelClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void ensureClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                    EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
                }
            });
            return;
        }
        // No party room is running, or the user is in one but does not own it, so the entry check
        // is posted at once.
        EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
    }


    /**
     * Uses the same owner confirmation as followToRoom, then posts EnterGameRoomCheckEvent with
     * mgId and logic passed through unchanged. Unlike followToRoom, there is no shortcut for the
     * room already running.
     */
    public static void matchGameRoom(long mgId, int logic) {

        //兼容房主切换房间问题兼容
        if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
            Context mcontext = AppUtils.currentActivity();
            PartyCommon.showChangeRoomByOwner(mcontext, new CommonCenterDialog.OnClickListener() {
                @Override
                public void cancelClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void ensureClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                    EventBus.postMain(EnterGameRoomCheckEvent.class).enterRoomCheckEvent(mgId, logic);
                }
            });
            return;
        }
        EventBus.postMain(EnterGameRoomCheckEvent.class).enterRoomCheckEvent(mgId, logic);
    }

}
