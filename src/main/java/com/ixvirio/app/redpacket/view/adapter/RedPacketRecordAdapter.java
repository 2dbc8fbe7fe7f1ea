/*
 * Adapter for a list of red-packet records held as the SDK's RedPacketInfo beans. It inflates one
 * row layout per item, and the holder shows the toNickName field, the amount followed by a
 * localized unit suffix, and the date string. Rows have no click handling and no position-specific
 * styling.
 */
package com.ixvirio.app.redpacket.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.redpacket.R;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class RedPacketRecordAdapter extends DataAdapter<RedPacketInfo> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redpacket_record, parent, false));
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.setData(getData().get(position));
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final String unitText;
        private final TextView nameTextView, moneyTextView, dateTextView;
        private RedPacketInfo data;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The unit text is read once per holder and reused on every bind.
            unitText = itemView.getResources().getString(R.string.redpacket_momey_unit);
            nameTextView = itemView.findViewById(R.id.item_redpacket_record_name_textView);
            moneyTextView = itemView.findViewById(R.id.item_redpacket_record_money_textView);
            dateTextView = itemView.findViewById(R.id.item_redpacket_record_date_textView);
        }

        public void setData(RedPacketInfo data) {
            this.data = data;
            nameTextView.setText(data.toNickName);
            // Concatenation turns the amount into text before the unit is appended, so an amount
            // of 5.2 is shown as 5.2 followed directly by the unit, and setText takes the
            // CharSequence overload rather than a resource id.
            moneyTextView.setText(data.redPacketAmount + unitText);
            dateTextView.setText(data.date);
        }
    }
}
