/*
 * Fills a plain status message view with an icon, text, text color and a bubble background. The
 * icon drawable is found by name from the message's content type, with a fixed fallback icon.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.view.StatusMessageView;
import com.ixvirio.app.utils.extras.ResourceUtil;

/**
 * 消息状态消息体的工厂类
 */

public class StatusMessageFactory {

    private static final String MENSES_TIP = "menses_tip";

    /**
     * 渲染biz_status
     */
    public static void render(StatusMessage biz_status, StatusMessageView biz_statusView){
        biz_statusView.setAvatar();
        biz_statusView.setStatus(biz_status.getStatus());
        // A result of 0 means no drawable has the built name. For example, an unknown content type
        // such as "999" falls back to ic_status_030.
        int srcId = getIconResId(biz_statusView.getContext(), biz_status.getContentType());
        if(srcId != 0){
            biz_statusView.setStatusIcon(srcId);
        }else{
            biz_statusView.setStatusIcon(R.drawable.ic_status_030);
        }
        biz_statusView.setStatusText(biz_status.getContentText());
        biz_statusView.setContentTextColor(R.color.tv_chat_message_text_color);
        // The bubble side comes from the message's own user type, not from the view. This is why
        // the lover view type can share this render path.
        if(biz_status.getUserType() == Message.USERTYPE_USER){
            biz_statusView.setContentBackground(R.drawable.bg_chat_item_right_status);
        }else{
            biz_statusView.setContentBackground(R.drawable.bg_chat_item_left_status);
        }
        // A relayout is requested after the icon, text and background change, so the new content
        // is measured again.
        biz_statusView.requestLayout();
    }


    // 033 类型复用 032 的图标
    public static int getIconResId(Context context, String contentType) {
        // The drawable name is "ic_status_" plus the content type, except that "033" maps to
        // "ic_status_032". For example, "015" gives ic_status_015.
        return ResourceUtil.getDrawableId(context, "ic_status_" + ("033".equals(contentType) ? "032": contentType));
    }


}
