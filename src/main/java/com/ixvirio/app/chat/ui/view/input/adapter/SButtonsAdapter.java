/*
 * RecyclerView adapter for a fixed row of four input action buttons, each described by an ItemData
 * holding text, icon and an action type from 0 to 3. Each holder remembers the ItemData it was
 * last bound to, and a tap forwards the view, the current adapter position and that data to the
 * single registered OnButtonClickListener.
 */
package com.ixvirio.app.chat.ui.view.input.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SButtonsAdapter extends RecyclerView.Adapter {

    /**
     * Filled only in the constructor and never changed afterwards, so getItemCount always returns
     * 4.
     */
    private List<ItemData> datas = new ArrayList<>();
    private OnButtonClickListener mOnButtonClickListener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionButtonType {
    }

    public SButtonsAdapter() {

        // The add order fixes the positions, and each action type equals its position (0 to 3).
        datas.add(new ItemData(R.string.chat_input_plus_photo, R.drawable.chat_input_plus_photo, 0));
        datas.add(new ItemData(R.string.chat_input_plus_camera, R.drawable.chat_input_plus_camera, 1));
        datas.add(new ItemData(R.string.chat_input_plus_short_video, R.drawable.chat_input_plus_short_video, 2));
        datas.add(new ItemData(R.string.chat_input_plus_disposable, R.drawable.chat_input_plus_disposable, 3));
    }

    /**
     * A listener can be set or replaced at any time; taps made while none is set are ignored by
     * the null check in the click handler.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {

        this.mOnButtonClickListener = onButtonClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.s_view_send_picture_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // setData also stores the item on the holder, which is what a later tap reports.
        itemViewHolder.setData(datas.get(position));
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

    public static class ItemData {

        public int textId;
        public int imageRes;
        /**
         * Existing labels for 0 to 3 match the order in which the constructor adds the buttons.
         */
        public int actionType;//0：相册 1：拍照 2：小视频 3：阅后即焚

        public ItemData(int textId, int imageRes, int actionType) {
            this.textId = textId;
            this.imageRes = imageRes;
            this.actionType = actionType;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ItemData data;
        private ImageView imageView;
        private TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.send_picture_buttons_image_imageView);
            textView = itemView.findViewById(R.id.send_picture_buttons_text_textView);

            // The click listener is attached once per holder at creation time and reads the
            // holder's current data and position when tapped, so recycled holders report the item
            // they now show.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The analytics SDK's click hook runs before the tap is dispatched.
                    VdsAgent.onClick(this, v);
                    if (mOnButtonClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change
                        // is pending; it is passed on unchanged.
                        mOnButtonClickListener.onBtnClick(v, getAdapterPosition(), data);
                    }
                }
            });
        }

        public void setData(ItemData data) {
            this.data = data;
            imageView.setImageResource(data.imageRes);
            textView.setText(data.textId);
        }
    }

    public interface OnButtonClickListener {
        void onBtnClick(View view, int position, ItemData data);
    }
}
