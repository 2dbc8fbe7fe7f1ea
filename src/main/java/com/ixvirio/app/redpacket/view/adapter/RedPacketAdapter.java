/*
 * Binds red-packet notification models into list rows. The adapter inflates one row layout,
 * applies position-dependent padding and delegates content to an inner holder. Each holder fills
 * owner name, message and notify time, builds an unpack line whose last two characters are a link
 * to the red-packet record screen, and shows that line only when status is non-zero. Taps on the
 * red-packet area go to the listener given at construction, with the holder and its current model.
 */
package com.ixvirio.app.redpacket.view.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.model.entry.RedPacketModel;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.router.Router;

public class RedPacketAdapter extends DataAdapter<RedPacketModel> {

    private final AppSettingsRepository repository;
    private OnClickRedPacketListener onClickRedPacketListener;

    /**
     * Converted once from dp to pixels: 20 top, 8 left and right, 4 bottom for most rows and 10
     * bottom for the first row.
     */
    private final int top, left, right, bottom, bottom2;

    public RedPacketAdapter(Context context, AppSettingsRepository repository, OnClickRedPacketListener onClickRedPacketListener) {
        this.onClickRedPacketListener = onClickRedPacketListener;
        this.repository = repository;
        top = ScreenUtils.dip2px(context, 20);
        left = ScreenUtils.dip2px(context, 8);
        right = ScreenUtils.dip2px(context, 8);
        bottom = ScreenUtils.dip2px(context, 4);
        bottom2 = ScreenUtils.dip2px(context, 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redpacket, parent, false));
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.setData(getData().get(position));
        // Position indexes getData() directly; the first row gets the 10 dp bottom padding and
        // every later row 4 dp.
        if (position == 0) {
            itemViewHolder.itemView.setPadding(left, top, right, bottom2);
        } else {
            itemViewHolder.itemView.setPadding(left, top, right, bottom);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final int unpackColor;
        private final String unpackFormat, infoFormatText;
        private final View redPacketView;
        private final TextView ownerNameTextView, messageTextView, unpackTextView, timeTextView;
        private RedPacketModel data;

        ItemViewHolder(View itemView) {
            super(itemView);
            unpackFormat = itemView.getResources().getString(R.string.redpacket_unpack_format);
            infoFormatText = itemView.getResources().getString(R.string.redpacket_item_info_format);
            unpackColor = ContextCompat.getColor(itemView.getContext(), R.color.redpacket_unpack_red_text);
            ownerNameTextView = itemView.findViewById(R.id.item_redpacket_ownerName_textView);
            redPacketView = itemView.findViewById(R.id.item_redpacket_redpacket_view);
            messageTextView = itemView.findViewById(R.id.item_redpacket_message_textView);
            unpackTextView = itemView.findViewById(R.id.item_redpacket_unpack_textView);
            timeTextView = itemView.findViewById(R.id.item_redpacket_messageTime_textView);

            // One listener per holder; it reads the data field at click time, so a click reports
            // the model from the latest setData.
            redPacketView.setOnClickListener(onClickListener);
        }

        public void setData(RedPacketModel data) {
            this.data = data;

            ownerNameTextView.setText(String.format(infoFormatText, data.getOwnerName()));
            messageTextView.setText(data.getMessage());

            timeTextView.setText(TimeUtil.timestampFormat4Msg(repository, data.getNotifyTime()));

            // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
            unpackTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Rebuilt on every bind; the span covers only the last two characters, so for a
            // formatted text of length 12 it covers indices 10 and 11 (end 12 exclusive).
            SpannableString unpack = new SpannableString(String.format(unpackFormat, data.getOwnerName()));
            unpack.setSpan(new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    Context context = itemView.getContext();
                    Router.RedPacket.createRedPacketRecordActivityStation().start(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link styling, then replaces its colour with the unpack red
                    // and drops the underline.
                    super.updateDrawState(ds);
                    ds.setColor(unpackColor);
                    ds.setUnderlineText(false);
                }
            }, unpack.length() - 2, unpack.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            unpackTextView.setText(unpack);

            // Status 0 hides the unpack line and any other value shows it; visibility is set on
            // every bind so a recycled holder never keeps an earlier row's state.
            if (data.getStatus() == 0) {
                unpackTextView.setVisibility(View.GONE);
            } else {
                unpackTextView.setVisibility(View.VISIBLE);
            }
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Forwards only clicks on the red-packet view, and only when a listener was
                // supplied; with a null listener taps do nothing.
                if (v == redPacketView && onClickRedPacketListener != null) {
                    onClickRedPacketListener.onClick(ItemViewHolder.this, data);
                }
            }
        };
    }

    /**
     * Receives the tapped row's holder and the model last bound to it.
     */
    public interface OnClickRedPacketListener {
        void onClick(RecyclerView.ViewHolder holder, RedPacketModel data);
    }
}
