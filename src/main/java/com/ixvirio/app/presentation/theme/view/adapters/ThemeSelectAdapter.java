/*
 * Lists ThemeModel items followed by one footer row, creating ThemeItemHolder cells for themes and
 * forwarding their clicks to a ThemeListListener. Position 0 is typed as the default-theme row but
 * uses the same holder as the others, and the last position is always the footer. Notifying with a
 * payload constant refreshes only a row's status, skipping the full rebind that reloads its cover.
 */
package com.ixvirio.app.presentation.theme.view.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.view.vieoholders.ThemeItemHolder;

import java.util.LinkedList;
import java.util.List;

public class ThemeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ThemeItemHolder.ThemeItemListener {

    /**
     * Payload values for notifyItemChanged; either one makes the row rerun
     * ThemeItemHolder.renderProgress only.
     */
    public static final String PAYLOAD_REFRESH_PROGRESS = "refresh_progress";
    public static final String PAYLOAD_REFRESH_USING = "refresh_using";

    private interface ViewType {
        int def = 0;
        int theme = 1;
        int foot = 2;
        int defTheme = 3;
    }

    private LinkedList<ThemeModel> mContents;
    private View mFootView;
    private ThemeListListener mListener;

    public ThemeSelectAdapter(LinkedList<ThemeModel> contents, View view, ThemeListListener listener) {
        mContents = contents;
        mFootView = view;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ViewType.foot:
                // A null footer view is replaced by an empty Space so the extra row still has a
                // view.
                holder = new RecyclerView.ViewHolder(mFootView == null ? new Space(parent.getContext()) : mFootView) {
                };
                break;
            case ViewType.defTheme:
            case ViewType.theme:
                holder = new ThemeItemHolder(parent, this);
                break;
            default:
                break;
        }
        // Any other view type falls back to an empty Space holder, since this method must not
        // return null.
        return holder == null ? new RecyclerView.ViewHolder(new Space(parent.getContext())) {
        } : holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeItemHolder) {
            ((ThemeItemHolder) holder).render(mContents.get(position));
            // Only theme rows get the position tag that item decorations read to pick spacing; the
            // footer stays untagged.
            holder.itemView.setTag(R.id.tag_theme_item_position, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ThemeItemHolder) {
                // Only the first payload is inspected; payloads matching neither constant leave
                // the row unchanged.
                if(payloads.get(0).equals(PAYLOAD_REFRESH_PROGRESS)){
                    ((ThemeItemHolder) holder).renderProgress();
                }else if(payloads.get(0).equals(PAYLOAD_REFRESH_USING)){
                    ((ThemeItemHolder) holder).renderProgress();
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, so the listener can be told more than once as the footer scrolls
        // out and back in.
        if (null != mListener && holder.itemView.equals(mFootView)) {
            mListener.onFootShow();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; with a null list the footer is the only row.
        return mContents == null ? 1 : mContents.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three themes, positions 0 to 2 are theme rows (0 typed defTheme) and
        // position 3 is the footer.
        if (mContents == null || position == mContents.size()) {
            return ViewType.foot;
        } else if (position == 0) {
            return ViewType.defTheme;
        }
        return ViewType.theme;
    }

    @Override
    public void onItemClick(View itemView, ThemeModel content) {
        if (null != mListener) {
            mListener.onItemClick(itemView, content);
        }
    }

    @Override
    public void onDownloadBtnClick(View itemView, View button, ThemeModel content) {
        if (null != mListener) {
            mListener.onDownloadBtnClick(itemView, button, content);
        }
    }

    @Override
    public void onSelectBtnClick(View itemView, View button, ThemeModel content) {
        if (null != mListener) {
            mListener.onSelectBtnClick(itemView, button, content);
        }
    }

    public interface ThemeListListener {
        void onItemClick(View itemView, ThemeModel content);

        void onDownloadBtnClick(View itemView, View button, ThemeModel content);

        void onSelectBtnClick(View itemView, View button, ThemeModel content);

        void onFootShow();
    }
}
