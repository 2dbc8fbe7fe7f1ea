/*
 * Binds one cell of the home icon grid: render looks up a drawable through the model's image index
 * and shows the model's title beside it.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;

public class HomeIconSortHolder extends RecyclerView.ViewHolder {
    private ImageView mIconImg;
    private TextView mTextTitle;

    public HomeIconSortHolder(@NonNull View itemView) {
        super(itemView);
        mIconImg = itemView.findViewById(R.id.icon_sort_img);
        mTextTitle = itemView.findViewById(R.id.icon_sort_title);
    }

    public void render(HomeGridModel model) {
        // getImage() is an index into the static array on LHomeMeFragment, not a resource id, and
        // a value outside that array throws ArrayIndexOutOfBoundsException.
        mIconImg.setImageResource(LHomeMeFragment.mHomeIconSortIcons[model.getImage()]);
        mTextTitle.setText(model.getTitle());
    }
}
