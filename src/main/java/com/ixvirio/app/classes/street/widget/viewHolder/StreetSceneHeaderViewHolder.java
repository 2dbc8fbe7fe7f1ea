/*
 * Shows a header string in a TextView that ButterKnife binds when the holder is built.
 */
package com.ixvirio.app.classes.street.widget.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.RecyclerBaseViewHolder;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.StringUtil;

public class StreetSceneHeaderViewHolder extends RecyclerBaseViewHolder {

    @BindView(R.id.text)
    TextView mHeaderText;

    public StreetSceneHeaderViewHolder(View itemView) {
        super(itemView);
        // This binding must run before render, or mHeaderText is still null.
        ButterKnife.bind(this, itemView);
    }

    public void render(String header) {
        // A null or empty header clears the text a reused view may still show.
        if (!StringUtil.isEmpty(header)){
            mHeaderText.setText(header);
        } else {
            mHeaderText.setText("");
        }
    }
}
