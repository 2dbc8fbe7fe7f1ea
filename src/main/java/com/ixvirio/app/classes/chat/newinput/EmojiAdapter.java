/*
 * Fills one page of a 21-cell emoji grid. Cells 0 to 19 show entries from the default emoji list,
 * shifted by startIndex, and cell 20 always shows a delete key. Cells past the end of the list are
 * blanked. Each cell's Emoji is kept as the view's tag, because getItem returns null.
 */
package com.ixvirio.app.classes.chat.newinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private Context context;

    private List<Emoji> emojiList;

    private int startIndex = 0;

    public EmojiAdapter(Context context, int startIndex) {
        super();
        this.context = context;
        this.startIndex = startIndex;
        // startIndex is an absolute offset into this list. With startIndex 20, position 5 shows
        // entry 25.
        emojiList = EmojiManager.getDefaultEmojiList();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        }

        ImageView imageView = convertView.findViewById(R.id.iv_emoji);

        // the last cell of each page is the delete key
        if (position == 20) {
            convertView.setTag(new Emoji("[删除]", null));
            imageView.setImageResource(R.drawable.face021);

        } else if ((startIndex + position) < emojiList.size()) {
            Emoji emoji = emojiList.get(position + startIndex);
            imageView.setImageResource(context.getResources().getIdentifier(emoji.getFile(), "drawable", context.getPackageName()));
            convertView.setTag(emoji);
        } else {
            // Clearing the tag stops a recycled view from still carrying the emoji it showed
            // before.
            convertView.setTag(null);
            imageView.setImageDrawable(null);
            imageView.setClickable(false);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // This is 20 emoji cells plus the delete cell.
        return 21;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
