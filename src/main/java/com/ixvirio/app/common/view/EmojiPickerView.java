package com.ixvirio.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the app's classic emoji (EmojiManager's list), then a delete key whose tag is
 * {@link Emoji#DELETE_TAG}. A click hands the emoji to the listener.
 */
public class EmojiPickerView extends GridView {

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }

    private final List<Emoji> mEmojis = new ArrayList<>();
    private OnEmojiClickListener mListener;

    public EmojiPickerView(Context context) {
        this(context, null);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        mEmojis.addAll(EmojiManager.getDefaultEmojiList());
        mEmojis.add(new Emoji(Emoji.DELETE_TAG, null));
        setAdapter(new EmojiAdapter());
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onEmojiClick(mEmojis.get(position));
            }
        });
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    private class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mEmojis.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Emoji emoji = mEmojis.get(position);
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            int resId = emoji.getFile() == null ? 0
                    : getResources().getIdentifier(emoji.getFile(), "drawable", getContext().getPackageName());
            if (resId == 0) {
                // the delete key, or an emoji without its image: its tag as text
                TextView text = new TextView(getContext());
                text.setText(Emoji.DELETE_TAG.equals(emoji.getTag()) ? "⌫" : emoji.getTag());
                text.setGravity(android.view.Gravity.CENTER);
                text.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return text;
            }
            ImageView image = new ImageView(getContext());
            image.setImageResource(resId);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            return image;
        }
    }
}
