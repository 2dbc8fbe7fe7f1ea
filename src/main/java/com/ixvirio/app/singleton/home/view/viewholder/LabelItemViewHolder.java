/*
 * Binds a label model to a row whose root view is a CheckBox. Text, checked state, enabled state,
 * color and font weight all follow the model. render stores the model and position, and the click
 * listener reads them when a tap happens. A tap is forwarded only for a non-null, enabled label.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.model.LabelModel;
import com.ixvirio.app.singleton.home.view.adapter.LabelItemListAdapter;

public class LabelItemViewHolder extends RecyclerView.ViewHolder {
    private LabelItemListAdapter.OnItemClickListener mItemClickListener;
    private LabelModel mLabelModel;
    /**
     * The adapter position passed to the last render, reported to the listener unchanged.
     */
    private int mPosition;

    public LabelItemViewHolder(View itemView, LabelItemListAdapter.OnItemClickListener itemClickListener) {
        super(itemView);
        mItemClickListener = itemClickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A null model or a disabled label swallows the tap.
                if (mItemClickListener != null && mLabelModel != null && mLabelModel.isEnable()) {
                    mItemClickListener.onItemClickListener(mLabelModel, mPosition);
                }
            }
        });
    }

    public void render(LabelModel labelObj, int position) {
        mLabelModel = labelObj;
        mPosition = position;
        // A null model leaves the previous visuals in place, but clicks are still blocked because
        // mLabelModel is null.
        if (mLabelModel == null) {
            return;
        }
        // The layout root must be a CheckBox, or this cast throws ClassCastException.
        CheckBox checkBox = (CheckBox) itemView;
        checkBox.setText(mLabelModel.getName());
        checkBox.setChecked(mLabelModel.isSelected());
        checkBox.setEnabled(mLabelModel.isEnable());
        if (mLabelModel.isEnable()) {
            checkBox.setTextColor(checkBox.getResources().getColor(R.color.color_text_black));
        } else {
            checkBox.setTextColor(checkBox.getResources().getColor(R.color.color_text_grey));
        }
        // Selected labels get bold text and a pink check on the right edge.
        if (mLabelModel.isSelected()) {
            checkBox.setTypeface(Typeface.DEFAULT_BOLD);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_selected_pink, 0);
        } else {
            checkBox.setTypeface(Typeface.DEFAULT);
            // Unselected labels have the drawable cleared, so a recycled row does not keep the
            // check mark.
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
