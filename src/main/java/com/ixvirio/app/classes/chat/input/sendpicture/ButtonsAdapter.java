/*
 * Shows a list of icon-and-label buttons in a RecyclerView. Each button comes from an ItemData
 * that holds a string resource and a drawable resource and defines its own click action. The
 * adapter binds the ItemData at a position to a holder, and the holder's click listener passes the
 * clicked position and view back to whichever ItemData it last bound.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;

import java.util.List;

class ButtonsAdapter extends RecyclerView.Adapter {

    private List<ItemData> datas;

    public ButtonsAdapter(List<ItemData> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_send_picture_button_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    abstract static class ItemData {
        public int imageRes;
        public int textId;

        public ItemData(int textId, int imageRes) {
            this.textId = textId;
            this.imageRes = imageRes;
        }

        /**
         * Called with the holder's layout position at click time, so each subclass decides what
         * its button does.
         */
        public abstract void onClick(int position, View view);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.send_picture_buttons_image_imageView);
            textView = itemView.findViewById(R.id.send_picture_buttons_text_textView);
            // Field initializers run after super() and before the rest of this constructor, so
            // onClickListener is already set here.
            itemView.setOnClickListener(onClickListener);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data when the click happens, so the click goes to the item that setData
                // bound most recently.
                data.onClick(getLayoutPosition(), v);
            }
        };

        private ItemData data;

        public void setData(ItemData data) {
            this.data = data;
            imageView.setImageResource(data.imageRes);
            textView.setText(data.textId);
        }
    }
}
