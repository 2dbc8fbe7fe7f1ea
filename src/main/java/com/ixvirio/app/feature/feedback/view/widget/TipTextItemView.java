/*
 * Centered-style tip row that is not built on BaseItemView: it inflates its own layout, binds the
 * tip text and root views, and has no avatar or status handling. bindTipMessage sets the tip text
 * and gives the root a bottom margin that depends on isFirst.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.feature.feedback.FeedbackResources;
import com.ixvirio.app.feature.feedback.model.FeedbackMessage;
import com.ixvirio.app.feature.feedback.model.TipMessage;
import com.ixvirio.app.utils.common.DisplayUtils;

public class TipTextItemView extends RelativeLayout {


    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.rl_tip_root)
    RelativeLayout rlTipRoot;

    public TipTextItemView(Context context) {
        super(context);
        // Inflating into this view must come before ButterKnife.bind so that the bound ids exist.
        LayoutInflater.from(getContext()).inflate(FeedbackResources.LayoutRes.view_item_tip, this);
        ButterKnife.bind(this);

    }

    public void bindTipMessage(FeedbackMessage msg, boolean isFirst) {
        // The cast requires the bound message to be a TipMessage.
        TipMessage tipMessage = (TipMessage) msg;
        tvTip.setText(tipMessage.getContent());
        RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) rlTipRoot.getLayoutParams();
        // isFirst gives a 20dp bottom margin. Otherwise the margin is set explicitly to 0, so a
        // reused row drops a margin left by an earlier bind.
        if (isFirst) {
            itemParams.bottomMargin = DisplayUtils.dpToPx(getContext(), 20.0F);
        } else {
            itemParams.bottomMargin = DisplayUtils.dpToPx(getContext(), 0.0F);
        }
        // Reassigning the params applies the new margin.
        rlTipRoot.setLayoutParams(itemParams);
    }
}
