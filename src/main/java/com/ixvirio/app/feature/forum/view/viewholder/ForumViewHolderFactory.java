/*
 * Turns an integer view type into a new forum list row holder. Each known code picks a holder
 * subclass and, in most cases, a layout that is inflated into the parent. Several codes share a
 * holder or a layout. Any unknown code still gets a holder, so createViewHolder never returns
 * null.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.viewholder.group.ForumListTitleViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.group.ForumListTopTopicViewHolder;
import com.ixvirio.app.feature.forum.view.widget.ForumNewNotificationView;

public final class ForumViewHolderFactory {

    /**
     * Every call builds a fresh holder and keeps nothing between calls, so reusing holders is left
     * to whoever calls this. The first debug line logs the raw numeric type before any branch
     * runs.
     */
    public static ForumListItemBaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("cteate viewholder viewType = {}", viewType);
        ForumListItemBaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_GROUP_TITLE");
                // Passing the parent with attachToRoot false lets the layout's width and height
                // params resolve against the parent, while leaving the attaching to the list.
                viewHolder = new ForumListTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_title, parent, false));
                break;
            // Types 2 and 514 fall through to one branch. Type 258 below builds the same holder
            // from the same layout and differs only in its log text, so all three render as topic
            // rows.
            case 2:
            case 514:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_TOPIC FORUM_MODEL_TYPE_TOPIC_PHOTO");
                viewHolder = new ForumListTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_topic, parent, false));
                break;
            case 258:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_TOPIC_TEXT");
                viewHolder = new ForumListTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_topic, parent, false));
                break;
            case 1:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_GROUP_TOPTOPIC");
                viewHolder = new ForumListTopTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_toptopic, parent, false));
                break;
            case 6:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_COLUMN");
                viewHolder = new ForumListColumnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_column, parent, false));
                break;
            case 7:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_COLUMNS");
                viewHolder = new ForumListColumnsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_columns, parent, false));
                break;
            case 8:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_KOL_ARTICLE");
                viewHolder = new ForumListKolArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_kol_article, parent, false));
                break;
            case 5:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_BANNERS");
                viewHolder = new ForumListBannersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_banners, parent, false));
                break;
            case 13:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_RECOMMENDS");
                viewHolder = new ForumListRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_recommend, parent, false));
                break;
            case 9:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_EVENT");
                viewHolder = new ForumListEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_event, parent, false));
                break;
            case 32:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_AD");
                viewHolder = new ForumListAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_ad, parent, false));
                break;
            case 33:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_GDT_AD");
                viewHolder = new ForumListGDTAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_gdt_ad, parent, false));
                break;
            case 34:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_CSJ_AD");
                viewHolder = new ForumListCSJAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_csj_ad, parent, false));
                break;
            case 35:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_MOB_AD");
                // 复用穿山甲广告布局
                viewHolder = new ForumListMobAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_csj_ad, parent, false));
                break;
            // Types 36 and 37 each get their own holder and layout. Their log text matches type
            // 35's, so only the numeric value in the first debug line tells the three apart in
            // logs.
            case 36:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_MOB_AD");
                viewHolder = new ForumListKdAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_kd_ad, parent, false));
                break;
            case 37:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_MOB_AD");
                viewHolder = new ForumListMsAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_ms_ad, parent, false));
                break;
            case 11:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_NOTIFICATION_NEW");
                // Type 11, like the default branch, creates its view in code instead of inflating
                // a layout, so its sizing comes from that view class rather than from a layout
                // file.
                viewHolder = new ForumListNewNotificationViewHolder(new ForumNewNotificationView(parent.getContext()));
                break;
            case 10:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_NOTIFICATION");
                viewHolder = new ForumListNotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_notification, parent, false));
                break;
            case 14:
                LogUtil.d("cteate viewholder viewType FORUM_MODEL_TYPE_FOLLOW_TOPIC_EMPTY");
                // Type 14 uses ForumNoFollowTopicViewHolder, whose render adds nothing to the base
                // class.
                viewHolder = new ForumNoFollowTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_forum_list_no_follow_topic, parent, false));
                break;
            default:
                LogUtil.d("cteate viewholder viewType default");
                // An unknown type, for example 3 or 12, gets a bare View with MATCH_PARENT width
                // and height 0. The row then takes no vertical space instead of null being
                // returned, and the warning records the unmatched code.
                viewHolder = new ForumListItemBaseViewHolder(new View(parent.getContext()));
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                LogUtil.w("viewType = {} not found", viewType);
                break;
        }
        // Every branch assigns viewHolder, so the null it starts with is never returned.
        return viewHolder;
    }
}
