/*
 * Renders one recharge option row in a RecyclerView. bindOption writes the option name, picks
 * either a priced look or a plain look for options without a price, and wires up click and touch
 * handling. A price of -1 marks an option with no value; any other price is treated as hundredths
 * and shown with two decimals. The click listener must be supplied through setOnClickListener
 * before bindOption for the row to receive it.
 */
package com.ixvirio.app.feature.mobilepay.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.feature.mobilepay.R;
import com.ixvirio.app.feature.mobilepay.model.RechargeOption;

public class OptionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.ixvirio.app.R.id.earn_support_option)
    protected TextView mOption;
    @BindView(com.ixvirio.app.R.id.earn_support_value)
    protected TextView mValue;
    private View.OnClickListener clickListener;

    /**
     * Package-visible flag, reset on every bind so a recycled holder does not keep the previous
     * row's state.
     */
    boolean hasValue;

    public OptionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindOption(RechargeOption option) {
        this.mOption.setText(option.getName());
        hasValue = false;
        if (-1 == option.getPrice()) {
            mValue.setVisibility(View.GONE);
            mOption.setTextColor(itemView.getContext().getResources().getColor(R.color.recharge_options_default));
            itemView.setBackgroundDrawable(itemView.getContext().getResources().getDrawable(R.drawable.shape_recharge_option_default_bg));
        } else {
            hasValue = true;
            mValue.setVisibility(View.VISIBLE);
            // For example, price 500 is shown as 5.00 inside the recharge_value template.
            String formatPrice = String.format("%.2f", option.getPrice() / 100d);
            mValue.setText(String.format(itemView.getContext().getString(R.string.recharge_value), formatPrice));
            mOption.setTextColor(itemView.getContext().getResources().getColor(R.color.recharge_black));
            mValue.setTextColor(itemView.getContext().getResources().getColor(R.color.recharge_black));
            itemView.setBackgroundDrawable(itemView.getContext().getResources().getDrawable(R.drawable.shape_recharge_option_bg));
        }

        if (null != clickListener) {
            // The option is stored as the view's tag so a shared listener can read which option
            // the row holds.
            itemView.setTag(option);
            itemView.setOnClickListener(clickListener);
            // Must come after setOnClickListener, which makes a view clickable; this call turns
            // clicking back off for rows without a price.
            itemView.setClickable(hasValue);
        }

        // A new touch listener holding this holder is attached on each bind, replacing the
        // previous one.
        itemView.setOnTouchListener(new OptionsItemTouchListener(this));
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }
}
