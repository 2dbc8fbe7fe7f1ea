/*
 * Backs the home street list, where each model's getType() serves as the view type that picks a
 * tool, life service, blank, bottom spacer or fold row. The adapter holds the caller's list
 * itself, not a copy, so that list and getData() are the same object, and changes to it need a
 * notify call. Fold rows receive this adapter and the user config repository. getLifeStartIndex
 * finds where the life service rows begin.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.R;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.viewholder.HomeStreetBlankViewHolder;
import com.ixvirio.app.presentation.home.view.viewholder.HomeStreetFoldViewHolder;
import com.ixvirio.app.presentation.home.view.viewholder.HomeStreetItemViewHolder;
import com.ixvirio.app.presentation.home.view.viewholder.HomeStreetLifeServiceViewHolder;
import com.ixvirio.app.presentation.home.view.viewholder.HomeStreetViewHolder;
import com.ixvirio.app.presentation.home.view.widget.BaseHomeStreetView;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetBlankView;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetItemView;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetLifeServiceItemView;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.List;

public class HomeStreetAdapter extends RecyclerView.Adapter<HomeStreetViewHolder> {

    private Context mContext;
    private List<HomeStreetModel> mData;
    private BaseHomeStreetView.Callback mCallback;
    private final UserConfigRepository mUserConfigRepository;

    public HomeStreetAdapter(Context ctx, List<HomeStreetModel> modelList, BaseHomeStreetView.Callback callback, UserConfigRepository userConfigRepository) {
        this.mContext = ctx;
        this.mData = modelList;
        mCallback = callback;
        this.mUserConfigRepository = userConfigRepository;
    }

    @Override
    public HomeStreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeStreetViewHolder holder = null;
        // Types are 11 for a tool, 12 for a blank, 13 and 10 for a life service, 14 for a bottom
        // blank and 15 for a fold; any other type leaves holder null.
        if (viewType == 11) {
            // 工具项
            HomeStreetItemView view = new HomeStreetItemView(mContext, mCallback);
            holder = new HomeStreetItemViewHolder(view);
        } else if (viewType == 12) {
            // 空白项
            HomeStreetBlankView view = new HomeStreetBlankView(mContext);
            holder = new HomeStreetBlankViewHolder(view);
        } else if (viewType == 13) {
            // 生活服务项
            HomeStreetLifeServiceItemView view = new HomeStreetLifeServiceItemView(mContext, mCallback);
            holder = new HomeStreetLifeServiceViewHolder(view);
        } else if (viewType == 10) {
            HomeStreetLifeServiceItemView view = new HomeStreetLifeServiceItemView(mContext, mCallback);
            holder = new HomeStreetLifeServiceViewHolder(view);
        } else if (viewType == 14) {
            // 底部空白项
            HomeStreetBlankView view = new HomeStreetBlankView(mContext);
            holder = new HomeStreetBlankViewHolder(view);
        } else if (viewType == 15) {
            // 折叠项
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_street_fold, parent, false);
            // Unlike the other rows, this one is inflated from XML against the parent, and it
            // receives this adapter and the repository.
            holder = new HomeStreetFoldViewHolder(convertView, this, mUserConfigRepository);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeStreetViewHolder holder, int position) {
        // Guards the null holder made for unknown types.
        if (holder == null) {
            return;
        }
        if (getItemCount() <= 0) {
            return;
        }
        HomeStreetModel model = mData.get(position);
        // Only a type-14 row in the last position gets the fixed 14 dp spacer; a type-14 row
        // elsewhere is rendered from its model like any other row.
        if (14 == getItemViewType(position) && position == getItemCount() - 1) {
            HomeStreetBlankViewHolder blankViewHolder = (HomeStreetBlankViewHolder) holder;
            blankViewHolder.render(ScreenUtils.dip2px(14));
        } else {
            // Null models are left unbound, so the view keeps whatever it showed before.
            if (model == null) {
                return;
            }
            holder.render(model);
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null models fall back to type 11, the tool row.
        if (getItemCount() > 0 && position >= 0 && position < getItemCount()) {
            HomeStreetModel model = mData.get(position);
            if (model != null) {
                return model.getType();
            }
        }
        return 11;
    }

    /**
     * Returns the index of the first type-13 row, e.g. types [11, 15, 13, 13] give 2; with no
     * type-13 row it returns 0, the same as a list that starts with one.
     */
    public int getLifeStartIndex() {
        int start = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == 13) {
                start = i;
                break;
            }
        }
        return start;
    }

    /**
     * The live list shared with the constructor's caller.
     */
    public List<HomeStreetModel> getData() {
        return mData;
    }
}
