/*
 * Answers forum permission questions using the synced forum user and remote app settings: whether
 * the user is registered or has a partner, how long ago they registered, and whether that age
 * meets a threshold for an action. Thresholds, tab lists and dialog texts come from
 * AppSettingsRepository keys, each with a built-in default. showTipDialog picks a message template
 * by action type, fills its time placeholders with the user's registration age and shows it in a
 * one-button ConfirmDialog.
 */
package com.ixvirio.app.feature.forum.utils;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.R;

import javax.inject.Inject;

@PerActivity
public class ForumHelper {
    /**
     * Unit sizes that getNumbers divides by in turn, starting from seconds and working upward.
     */
    private static final int[] DIVISORS = {60, 60, 24, 30};
    /**
     * Action types for showTipDialog. Any value other than the first three falls to the default
     * branch, which uses the topic-add texts.
     */
    public static final int TYPE_REPLY = 0;//回复
    public static final int TYPE_EVENT_REPLY = 1;//活动回复
    public static final int TYPE_KOL = 2;//达人
    public static final int TYPE_ADD_TOPIC = 3;//发帖

    private final ForumUserRepository mForumUserRepository;
    private final AppSettingsRepository mAppSettingsRepository;
    private Gson mGson;

    @Inject
    public ForumHelper(ForumUserRepository forumUserRepository, AppSettingsRepository appSettingsRepository, Gson gson) {
        this.mForumUserRepository = forumUserRepository;
        this.mAppSettingsRepository = appSettingsRepository;
        this.mGson = gson;
    }

    public boolean isRegister() {
        // A user counts as registered when the forum profile has a non-empty nickname.
        if (StringUtils.isEmpty(mForumUserRepository.syncUserInfo().getNickName())) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否有另一半
     *
     * @return
     */
    public boolean isHasLover() {
        // Both the account's couple info and the forum profile must show a partner; the profile
        // does so through a positive lover id.
        if (AccountManager.getAccount().getCoupleInfo().hasLover() && mForumUserRepository.syncUserInfo().getLoverId() > 0) {
            return true;
        }
        return false;
    }

    public int getForumUserId() {
        return mForumUserRepository.syncUserInfo().getUid();
    }

    public int getForumLoverId() {
        return mForumUserRepository.syncUserInfo().getLoverId();
    }

    public boolean isCan(int time) {
        //是否过审特权  >参数
        if (mForumUserRepository.syncUserInfo().isPass() || getRegisterTime() >= time) {
            return true;
        }
        return false;
    }

    /**
     * 可以发帖的等级（距注册时间）
     *
     * @return
     */
    public int getTopicAddLevelSeconds() {
        return mAppSettingsRepository.getInt("topic_add_level_seconds", 432000);//5天
    }

    /**
     * 可以回复的等级（距注册时间）
     *
     * @return
     */
    public int getReplyLevelSeconds() {
        return mAppSettingsRepository.getInt("topic_reply_add_level_seconds", 7200);//2小时
    }

    /**
     * 可以达人回复等级
     *
     * @return
     */
    public int getKolReplyLevelSeconds() {
        return mAppSettingsRepository.getInt("kol_article_reply_add_level_seconds", 259200);//3天
    }

    /**
     * 可以活动回复的等级（距注册时间）
     *
     * @return
     */
    public int getEventReplyLevelSeconds() {
        return mAppSettingsRepository.getInt("event_reply_add_level_seconds", 7200);//2小时
    }

    public boolean isShowEventTab() {
        return hasTab("event");
    }

    public boolean isShowFollowTab() {
        return hasTab("follow");
    }

    private boolean hasTab(String tab) {
        String[] tabs = getTabArray();
        for (String s : tabs) {
            if (s.equals(tab)) {
                return true;
            }
        }
        return false;
    }

    private String[] getTabArray() {
        // The setting holds a JSON array of tab names. A value that Gson cannot parse falls back
        // to the same four built-in tabs.
        String tabsJson = mAppSettingsRepository.getString("forum_tabs", "[ \"hot\", \"refresh\", \"event\", \"follow\"]");
        String[] tabs;
        try {
            tabs = mGson.fromJson(tabsJson, String[].class);
        } catch (Exception e) {
            e.printStackTrace();
            String onlyTabStr = "[ \"hot\", \"refresh\", \"event\", \"follow\"]";
            tabs = mGson.fromJson(onlyTabStr, String[].class);
        }
        return tabs;
    }

    /**
     * 获取注册时间 距离当前时间<br/>
     * 单位：秒
     */
    public long getRegisterTime() {
        // Age in seconds: the adjusted current time minus the registration timestamp.
        return TimeTools.getAdjustCurrentSeconds() - mForumUserRepository.syncUserInfo().getRegistTs();
    }

    public void showTipDialog(Context context, int levelSeconds, int type) {
        ConfirmDialog comfirmDialog = new ConfirmDialog(context);
        String msg;
        long registerTime = getRegisterTime();
        switch (type) {
            case TYPE_EVENT_REPLY:
                msg = context.getString(R.string.forum_event_reply_limit_dialog_tip);
                msg = mAppSettingsRepository.getString("forum_activity_alert_format", msg);
                break;
            case TYPE_KOL:
                msg = context.getString(R.string.forum_kol_reply_limit_dialog_tip);
                // Only this branch uses levelSeconds. With three slots, numbers[2] holds the total
                // hours, so 259200 seconds gives 72. Every %d in the text becomes that number,
                // which leaves no placeholder for getFormatTime.
                int[] numbers = getNumbers(levelSeconds, 3);
                msg = msg.replace("%d", String.valueOf(numbers[2]));
                break;
            case TYPE_REPLY:
                msg = context.getString(R.string.forum_reply_limit_dialog_tip);
                msg = mAppSettingsRepository.getString("forum_reply_alert_format", msg);
                break;
            default:
                msg = context.getString(R.string.forum_topic_add_limit_dialog_tip);
                msg = mAppSettingsRepository.getString("forum_attend_alert_format", msg);
                break;
        }
        // Fills any remaining placeholders with the registration age, not with levelSeconds.
        msg = getFormatTime(msg, registerTime);
        comfirmDialog.setMessage(msg);
        comfirmDialog.setConfirmText(R.string.know);
        comfirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        comfirmDialog.show();
    }

    /**
     * Looks for a %d placeholder followed by the unit text for day, hour, min and sec. The split
     * is sized by the largest unit present, so that unit also holds all larger time. For example,
     * with only the hour and min tokens, 7322 seconds gives 2 and 2 in those slots, and the
     * leftover 2 seconds are dropped.
     */
    private static String getFormatTime(String str, long time) {
        StringBuilder sb = new StringBuilder(str);
        int day = sb.indexOf("%d\u5929");
        int hour = sb.indexOf("%d\u5c0f\u65f6");
        int min = sb.indexOf("%d\u5206");
        int sec = sb.indexOf("%d\u79d2");

        int length = 0;
        if (day >= 0) {
            length = 4;
        } else if (hour >= 0) {
            length = 3;
        } else if (min >= 0) {
            length = 2;
        } else if (sec >= 0) {
            length = 1;
        }
        // If no token is found, length is 0 and an empty array comes back, which no branch reads.
        int[] number = getNumbers(time, length);
        if (day >= 0) {
            int start = sb.indexOf("%d\u5929");
            // Each end offset covers %d plus its unit text: three characters for one-character
            // units and four for the two-character hour unit. Only the first occurrence of each
            // token is replaced.
            int end = start + 3;
            sb.replace(start, end, (number[3] + "\u5929"));
        }
        if (hour >= 0) {
            int start = sb.indexOf("%d\u5c0f\u65f6");
            int end = start + 4;
            sb.replace(start, end, (number[2] + "\u5c0f\u65f6"));
        }
        if (min >= 0) {
            int start = sb.indexOf("%d\u5206");
            int end = start + 3;
            sb.replace(start, end, (number[1] + "\u5206"));
        }
        if (sec >= 0) {
            int start = sb.indexOf("%d\u79d2");
            int end = start + 3;
            sb.replace(start, end, (number[0] + "\u79d2"));
        }
        return sb.toString();
    }

    /**
     * Splits seconds into mixed units, smallest first. Every slot except the last takes the
     * remainder after dividing by its divisor, and the last slot keeps whatever is left; for
     * example, 90061 with length 4 gives 1, 1, 1, 1.
     */
    private static int[] getNumbers(long time, int length) {
        int[] numbers = new int[length];
        for (int i = 0; i < length; ++i) {
            if (i >= DIVISORS.length) {
                break;
            }
            if (i == length - 1) {
                numbers[i] = (int) time;
            } else {
                numbers[i] = (int) (time % DIVISORS[i]);
                time = time / DIVISORS[i];
            }
        }
        return numbers;
    }
}
