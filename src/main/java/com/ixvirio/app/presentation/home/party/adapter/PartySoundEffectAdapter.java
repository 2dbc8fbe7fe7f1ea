/*
 * Lists sound effects with a name and icon and sends each tap to startPlay, which returns early
 * when the sound file has not been saved locally. initZegoEffectSound walks the list and, for
 * every item with a non-empty URL, either passes the existing local file to loadResource or
 * downloads it first and passes the result on success. The local path is built from the same
 * download directory and UrlTools.getLastPath name in both getSoundFileName and the download
 * request, so a finished download is found on later calls. Each view holder can swap its icon for
 * an SVGA play animation and back.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.DownloadListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class PartySoundEffectAdapter extends RecyclerView.Adapter<PartySoundEffectAdapter.SoundsViewHolder> {

    /**
     * Replaced whole by setDataList, which then rebinds everything.
     */
    private List<PartyChatSoundEffectEntity.ListBean> dataList;
    /**
     * Set in onCreateViewHolder, so it stays null until the first holder is created;
     * onBindViewHolder and loadSoundPlay depend on it.
     */
    private Context context;
    private OnItemClickListener clickListener;
    private String playSvga;
    /**
     * Maps an effect id to the holder it was last bound to. Each bind overwrites the entry for
     * that id, but entries for other ids that point to the same reused holder are not removed.
     */
    private HashMap<Integer, SoundsViewHolder> viewMap = new HashMap<>();

    public PartySoundEffectAdapter(List<PartyChatSoundEffectEntity.ListBean> dataList) {
        this.dataList = dataList;
    }

    public void setDataList(List<PartyChatSoundEffectEntity.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getPlaySvga() {
        return playSvga;
    }

    public void setPlaySvga(String playSvga) {
        this.playSvga = playSvga;
    }

    @NonNull
    @Override
    public SoundsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the context from the parent RecyclerView, which every later Glide and SVGA call in
        // this adapter uses.
        context = parent.getContext();
        return new SoundsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_party_chat_sounds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SoundsViewHolder holder, int position) {
        holder.tv_soundName.setText(dataList.get(position).getName());
        // DiskCacheStrategy.ALL keeps both the original and the resized icon on disk, so scrolling
        // back does not fetch it again.
        GlideApp.with(context).load(dataList.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_soundIcon);
        holder.rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the item by the position captured when this row was bound, together
                // with this holder.
                startPlay(dataList.get(position), holder);
            }
        });
        // Updates the id-to-holder map every time a row is bound.
        viewMap.put(dataList.get(position).getId(), holder);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void initZegoEffectSound() {
        for (int i = 0; i < dataList.size(); i++) {
            // getUrl must not be null; items with an empty URL are skipped entirely.
            if (!dataList.get(i).getUrl().isEmpty()) {
                // Stored in a local variable so the async download listener can report the right
                // effect id.
                int effectId = dataList.get(i).getId();
                if (FileUtils.isFileExists(getSoundFileName(dataList.get(i)))) {
                    loadResource(effectId, getSoundFileName(dataList.get(i)));
                } else {
                    // Not cached yet: download it, then load it
                    DownloadRequest downloadRequest = new DownloadRequest();
                    downloadRequest.setUrl(dataList.get(i).getUrl());
                    downloadRequest.setOutputPath(AppTools.getDownloadPath());
                    // Uses the same directory and name that getSoundFileName builds, so the
                    // existence check above finds this file next time.
                    downloadRequest.setOutputName(UrlTools.getLastPath(dataList.get(i).getUrl()));
                    DownloaderManager.getInstance().download(downloadRequest, new DownloadListener() {
                        @Override
                        public void onStart(String url) {
                            LogUtil.d("downloadEffectSound onStart");
                        }

                        @Override
                        public void onSuccess(String url, File file) {
                            LogUtil.d("downloadEffectSound onSuccess:{}", file.getAbsolutePath());
                            // Loads the file from the downloaded file's absolute path, which the
                            // listener provides.
                            loadResource(effectId, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(String url, Exception e) {
                            // Failures are only logged; the file is still missing, so a later call
                            // to initZegoEffectSound tries the download again.
                            LogUtil.d("downloadEffectSound onError");
                        }

                        @Override
                        public void onCancel(String url) {
                        }
                    });
                }
            }
        }
    }

    private String getSoundFileName(PartyChatSoundEffectEntity.ListBean listBean) {
        // The local path is the download directory, a slash, and the URL's last path segment.
        return AppTools.getDownloadPath() + "/" + UrlTools.getLastPath(listBean.getUrl());
    }

    private void startPlay(PartyChatSoundEffectEntity.ListBean listBean, SoundsViewHolder viewHolder) {
        // Playback depends on the file that initZegoEffectSound cached or downloaded.
        if (!FileUtils.isFileExists(getSoundFileName(listBean))) {
            LogUtil.d("startPlay not file");
            return;
        }

    }

    private void loadResource(int effectId, String path) {    }

    public void destroyAudioEffectPlayer() {
    }

    /**
     * A position-based click callback that the host can set through setClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the row's views and switches between the static icon and the SVGA play animation.
     */
    class SoundsViewHolder extends RecyclerView.ViewHolder {

        private View rl_parent;
        private TextView tv_soundName;
        private ImageView iv_soundIcon;
        private SVGAImageView svga_soundPlay;

        public SoundsViewHolder(View itemView) {
            super(itemView);
            rl_parent = itemView.findViewById(R.id.rl_parent);
            tv_soundName = itemView.findViewById(R.id.tv_soundName);
            iv_soundIcon = itemView.findViewById(R.id.iv_soundIcon);
            svga_soundPlay = itemView.findViewById(R.id.svga_soundPlay);
            // When the animation finishes, it hides itself and shows the icon again, undoing
            // loadSoundPlay.
            svga_soundPlay.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    svga_soundPlay.setVisibility(View.GONE);
                    iv_soundIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }

        /**
         * If the URL does not parse, the method returns and leaves the views unchanged; otherwise
         * the animation appears only after async decoding succeeds.
         */
        public void loadSoundPlay(String svgaUrl) {

            URL url = null;
            try {
                url = new URL(svgaUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svga_soundPlay.setImageDrawable(drawable);
                    svga_soundPlay.startAnimation();
                    svga_soundPlay.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does
                    // not shift while the animation plays.
                    iv_soundIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NotNull List<? extends File> list) {

                }
            });
        }

        public void stopSoundPlay() {
            // Stops the animation and restores the icon immediately, the same end state that
            // onFinished produces.
            svga_soundPlay.stopAnimation();
            svga_soundPlay.setVisibility(View.GONE);
            iv_soundIcon.setVisibility(View.VISIBLE);

        }

    }
}
