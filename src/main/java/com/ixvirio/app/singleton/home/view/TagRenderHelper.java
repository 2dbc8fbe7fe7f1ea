/*
 * Fills a FlowLayout with one styled TextView per tag string and styles each one by an integer tag
 * type. Both public entry points clear and rebuild the layout whenever there are tags, so calling
 * them again does not stack tags. They differ in what they show or hide when the list is null or
 * empty. Each tag view comes from generateEditTagView, which takes its text color from
 * getTagBgColor and its background level from the same type.
 */
package com.ixvirio.app.singleton.home.view;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.component.view.FlowLayout;

import java.util.List;

public class TagRenderHelper {
    /**
     * Read-only variant. With no tags it hides the title, when one is given, and the whole parent
     * section, then returns without clearing flowLayout. Otherwise it makes parent visible and
     * leaves the visibility of titleTv unchanged.
     */
    public static void fillTag(View titleTv, View parent, FlowLayout flowLayout, List<String> tags, int tagType) {
        if (tags == null || tags.isEmpty()) {
            if (titleTv != null) {
                titleTv.setVisibility(View.GONE);
            }

            parent.setVisibility(View.GONE);
            return;
        }

        parent.setVisibility(View.VISIBLE);

        flowLayout.removeAllViews();
        for (String tag : tags) {
            TextView tagView = generateEditTagView(flowLayout, tagType, tag);
            flowLayout.addView(tagView);
        }
    }


    /**
     * Editing variant. An empty list empties and hides the tag area and shows titleTv as the
     * placeholder; a non-empty list does the reverse. titleTv may be null only when tags is empty,
     * because the non-empty branch uses it without a check.
     */
    public static void fillEditTag(View titleTv, View parent, FlowLayout flowLayout, List<String> tags, int tagType) {
        if (tags == null || tags.isEmpty()) {
            flowLayout.removeAllViews();
            flowLayout.setVisibility(View.GONE);
            if (titleTv != null) {
                titleTv.setVisibility(View.VISIBLE);
            }
            return;
        }


        flowLayout.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
        flowLayout.removeAllViews();
        for (String tag : tags) {
            TextView tagView = generateEditTagView(flowLayout, tagType, tag);
            flowLayout.addView(tagView);
        }

    }

    // The tag type selects both the text color and the level of the background drawable
    private static TextView generateEditTagView(ViewGroup parent, int tagType, String tag) {
        // Inflated with attachToRoot false so that the caller adds it. The layout's root must be a
        // TextView, or the cast throws.
        TextView tagView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tag_item, parent, false);
        tagView.setText(tag);
        tagView.setTextColor(getTagBgColor(parent.getContext(), tagType));
        tagView.setBackgroundResource(R.drawable.bg_person_info_tag);

        // The cast needs bg_person_info_tag to be a level-list drawable. Setting the level to
        // tagType, for example 4, selects the item whose level range covers 4.
        LevelListDrawable background = (LevelListDrawable) tagView.getBackground();
        background.setLevel(tagType);
        return tagView;
    }

    /**
     * Type 0 and any type outside 0 to 9 get the focus color, because the variable starts with
     * that color and the switch has no default. For example, type 5 gives the movie color and type
     * 12 gives the focus color.
     */
    private static int getTagBgColor(Context context, int type) {
        int color = context.getResources().getColor(R.color.text_color_person_info_tag_focus);
        switch (type) {
            case 0:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_focus);
                break;
            case 1:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_tags);
                break;
            case 2:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_sport);
                break;
            case 3:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_music);
                break;
            case 4:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_food);
                break;
            case 5:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_movie);
                break;
            case 6:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_book);
                break;
            case 7:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_travel);
                break;
            case 8:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_tv);
                break;
            case 9:
                color = context.getResources().getColor(R.color.text_color_person_info_tag_game);
                break;
        }

        return color;
    }

}
