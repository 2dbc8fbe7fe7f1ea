/*
 * Holds the request code and intent extra keys shared by the local album picker and its callers,
 * plus the modes in which the preview page can be opened.
 */
package com.ixvirio.localalbum.tool;

import android.content.Intent;

public final class LocalAlbum {

    public static final int CODE_SELECT_IMG = 2732;

    public static final String KEY_SINGLE_SELECT_MODE = "single_mode";
    public static final String KEY_SELECT_LIMIT = "image_count";
    public static final String KEY_SELECTED_IMG = "selected_img";
    public static final String KEY_NEED_PREVIEW = "need_preview";
    public static final String KEY_NEED_ORIGINAL_IMAGE = "need_original_image";
    public static final String KEY_NEED_ORIGINAL_ALL = "need_original_all";
    public static final String KEY_ENTER_BTN_TEXT = "enter_btn_text";
    public static final String KEY_IS_ORIGINAL = "is_original";
    public static final String KEY_ORIGINAL_IMAGES = "original_images";

    private LocalAlbum() {
    }

    /**
     * Reads the array stored under KEY_SELECTED_IMG; data must be non-null, and the result is null
     * when the extra is absent.
     */
    public static String[] getSelectedImg(Intent data) {
        return data.getStringArrayExtra(KEY_SELECTED_IMG);

    }

    /**
     * Int constants rather than an enum, so any value can be passed and callers compare against
     * these four.
     */
    public interface PreviewFrom {
        /**
         * 以未定义的方式进入预览页
         */
        int def = 0;
        /**
         * 以多选模式进入预览页
         */
        int multiSelect = 1;
        /**
         * 单选
         */
        int singleSelect = 2;
        /**
         * 下载页进入，预览模式
         */
        int download = 3;
    }

}
