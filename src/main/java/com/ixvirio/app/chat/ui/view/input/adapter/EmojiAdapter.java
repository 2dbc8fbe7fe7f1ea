/*
 * Grid adapter for one page of built-in emojis: 21 cells, where positions 0–19 show the default
 * emoji list starting at startIndex and position 20 is a delete key. Each cell's view tag carries
 * the Emoji that cell stands for, or null for an empty cell, since getItem returns nothing useful.
 */
package com.ixvirio.app.chat.ui.view.input.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private List<Emoji> emojiList;
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;

        emojiList = EmojiManager.getDefaultEmojiList();

    }

    @Override
    public int getCount() {
        // Fixed count of 20 emoji slots plus the delete cell; for example startIndex 40 covers
        // list indices 40–59.
        return 21;
    }

    @Override
    public Object getItem(int position) {
        // Cell data lives on the view tag set in getView, not here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        }

        ImageView emojiThumb = convertView.findViewById(R.id.iv_emoji);
        // The delete key is always drawn in the last cell, however many emojis the list holds; its
        // tag is an Emoji whose file is null.
        if (position == 20) {
            convertView.setTag(new Emoji("[删除]", null));
            emojiThumb.setImageResource(R.drawable.face021);
        } else if (startIndex + position < emojiList.size()) {
            Emoji emoji = emojiList.get(startIndex + position);
            // The drawable is resolved by file name at runtime; getIdentifier yields 0 when no
            // drawable matches.
            int id1 = context.getResources().getIdentifier(emoji.getFile(), "drawable", context.getPackageName());
            emojiThumb.setImageResource(id1);
            convertView.setTag(emoji);
        } else {
            //需要解决越界以后，多出的Item
            convertView.setTag(null);
            // Clearing the image stops a recycled cell from still showing a previous emoji.
            emojiThumb.setImageDrawable(null);
            emojiThumb.setClickable(false);
        }
        return convertView;
    }
}
