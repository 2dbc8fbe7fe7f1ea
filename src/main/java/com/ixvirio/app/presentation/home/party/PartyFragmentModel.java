/*
 * Holds category id codes and the string keys named for a category's id, tag and banner.
 */
package com.ixvirio.app.presentation.home.party;

public class PartyFragmentModel {
    public static final int CATEGORY_ID_RECOMMEND = 0;   //推荐
    public static final int CATEGORY_ID_FOLLOW = 0;          //关注
    public static final String EXTRA_KEY_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_KEY_CATEGORY_TAG = "extra_category_tag";
    public static final String EXTRA_KEY_CATEGORY_BANNER = "extra_category_banner";
}
