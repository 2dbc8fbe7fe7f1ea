package com.ixvirio.app.common.view.widget;

import android.content.Context;

/**
 * Shows a classic emoji image in text, drawn like the social emoji.
 */
public class EmojiconSpan extends SocialEmojiconSpan {

    /**
     * @param context      上下文
     * @param resourceId   资源ID
     * @param size         资源图片的大小(width , height)
     * @param spannableTxt 解析的文本 size
     */
    public EmojiconSpan(Context context, int resourceId, int size, int spannableTxt) {
        super(context, resourceId, size, spannableTxt);
    }
}
