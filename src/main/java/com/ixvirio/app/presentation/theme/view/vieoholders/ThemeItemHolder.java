/*
 * Renders one theme cell from a ThemeModel: cover and title, plus a status area that switches
 * between a select button and a download control showing either a progress bar or the file size.
 * render must run before renderProgress, because it stores the model that renderProgress and the
 * click handler read; after that renderProgress can run alone to refresh just the status. The root
 * view, select button and download area all route clicks through one onClick, which maps the view
 * id to a ThemeItemListener callback carrying the current model.
 */
package com.ixvirio.app.presentation.theme.view.vieoholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.view.widgets.ThemeDownloadProgressView;

import java.text.DecimalFormat;

public class ThemeItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView mCoverIv;
    private TextView mTitleTv;
    private View mSelectBtn;
    private View mDownloadView;
    private TextView mCaptureTv;
    private TextView mStatusTv;
    private ThemeDownloadProgressView mProgressView;
    private ThemeModel mContent;
    private ThemeItemListener mListener;

    public ThemeItemHolder(ViewGroup parent, ThemeItemListener listener) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_select, parent, false));
        this.mListener = listener;
        mCoverIv = itemView.findViewById(R.id.iv_cover);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        mSelectBtn = itemView.findViewById(R.id.btn_select);
        mDownloadView = itemView.findViewById(R.id.fl_download);
        mProgressView = itemView.findViewById(R.id.progress_view);
        mCaptureTv = itemView.findViewById(R.id.tv_capture);
        mStatusTv = itemView.findViewById(R.id.tv_status);

        itemView.setOnClickListener(this);
        mSelectBtn.setOnClickListener(this);
        mDownloadView.setOnClickListener(this);
    }

    public void render(ThemeModel content) {
        this.mContent = content;
        // id -2 marks the built-in default theme
        if (content.getId() == -2) {
            mCoverIv.setImageResource(R.drawable.img_def_theme_cover);
            mTitleTv.setText(R.string.txt_def_theme_title);
        } else {
            // Other themes load their cover URL through Glide, showing the list placeholder while
            // loading and on failure.
            GlideApp.with(mCoverIv.getContext()).load(new GlideUriBuilder(mContent.getCover()).build())
                    .placeholder(R.drawable.holder_theme_select_list)
                    .error(R.drawable.holder_theme_select_list)
                    .defaultOptions(mContent.getCover())
                    .into(mCoverIv);
            mTitleTv.setText(mContent.getTitle());
        }
        renderProgress();
    }

    public void renderProgress() {
        // States are checked in priority order: in use, downloaded, downloading (progress above
        // zero), then not downloaded; an item both in use and available therefore shows the
        // selected button.
        if (mContent.isUsing()) {
            mDownloadView.setVisibility(View.GONE);
            mSelectBtn.setVisibility(View.VISIBLE);
            mSelectBtn.setSelected(true);
            mStatusTv.setVisibility(View.VISIBLE);
            mStatusTv.setText(R.string.txt_theme_status_selected);
        } else if (mContent.isAvailable()) {
            mDownloadView.setVisibility(View.GONE);
            mSelectBtn.setVisibility(View.VISIBLE);
            mSelectBtn.setSelected(false);
            mStatusTv.setVisibility(View.VISIBLE);
            mStatusTv.setText(R.string.txt_theme_status_downloaded);
        } else if (mContent.getProgress() > 0) {
            mDownloadView.setVisibility(View.VISIBLE);
            mSelectBtn.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            // Progress is drawn as a fraction of getCapture(), so both values must share one unit.
            mProgressView.setProgress(mContent.getProgress(), mContent.getCapture());
            mCaptureTv.setVisibility(View.GONE);
            mStatusTv.setVisibility(View.GONE);
        } else {
            mDownloadView.setVisibility(View.VISIBLE);
            mSelectBtn.setVisibility(View.GONE);
            mProgressView.setVisibility(View.GONE);
            mCaptureTv.setVisibility(View.VISIBLE);
            // Before a download starts, the size text takes the place of the bar.
            mCaptureTv.setText(convertSize(mContent.getCapture()));
            mStatusTv.setVisibility(View.VISIBLE);
            mStatusTv.setText(R.string.txt_theme_status_to_download);
        }
    }

    @Override
    public void onClick(View v) {
        // This branch fires only if the inflated layout's root carries the item_theme_select id,
        // since itemView is the view registered here.
        if (v.getId() == R.id.item_theme_select) {
            if (null != mListener) mListener.onItemClick(itemView, mContent);
        } else if (v.getId() == R.id.btn_select) {
            if (null != mListener) mListener.onSelectBtnClick(itemView, v, mContent);
        } else if (v.getId() == R.id.fl_download) {
            if (null != mListener) mListener.onDownloadBtnClick(itemView, v, mContent);
        }
    }

    /**
     * Truncates bytes to whole KiB before dividing again, e.g. 1,500,000 bytes becomes 1464 KiB,
     * then 1.4296875, shown as "1.43M".
     */
    private String convertSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(((int) (fileSize / 1024f)) * 1.0f / 1024) + "M";
    }

    public interface ThemeItemListener {
        void onItemClick(View itemView, ThemeModel content);

        void onDownloadBtnClick(View itemView, View button, ThemeModel content);

        void onSelectBtnClick(View itemView, View button, ThemeModel content);
    }
}
