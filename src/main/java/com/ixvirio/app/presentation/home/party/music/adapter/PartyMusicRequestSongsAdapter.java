/*
 * Binds a list of requested songs into a RecyclerView and adds a "clear list" footer row when
 * identify passes isRoomOwnerOrAdmin and more than one song is queued. Each song row shows the
 * avatar, names and collect state. Set-top and delete controls appear depending on identify and on
 * whether the song's user id matches the current account. The row whose song id matches the
 * running-song entity hides set-top, shows a playing flag and plays an SVGA animation loaded from
 * playSvga. setRunSongInfoEntity and setPlaySvga call no notify, so they only take effect on the
 * next bind. Clicks are forwarded to OnItemClickListener with the bound position.
 */
package com.ixvirio.app.presentation.home.party.music.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PartyMusicRequestSongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and then used by Glide during binding and by the
     * SVGA parser, so it is set before any bind runs.
     */
    private Context context;
    private List<PartyMusicRequestSongsEntity.SongsList> dataList = new ArrayList<>();
    private OnItemClickListener clickListener;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Address of the "playing" SVGA animation, parsed as a URL by loadMusicPlaying; a null or
     * empty value skips the animation for the playing row.
     */
    private String playSvga;
    /**
     * Song currently running; each row compares its song id against this one to decide which row
     * is the playing row. Null marks no row.
     */
    private PartyMusicRunSongInfoEntity runSongInfoEntity;
    /**
     * Role value checked through PartyConstant.isRoomOwnerOrAdmin; it decides whether the footer
     * exists and whether the set-top and delete controls show.
     */
    private int identify;

    /**
     * Keeps the given list by reference, so later changes to it appear only after a notify call.
     */
    public PartyMusicRequestSongsAdapter(List<PartyMusicRequestSongsEntity.SongsList> dataList, int _identify) {
        this.dataList = dataList;
        identify = _identify;
    }

    public void setDataList(List<PartyMusicRequestSongsEntity.SongsList> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Changes no visible rows by itself; the new running song is picked up on the next bind.
     */
    public void setRunSongInfoEntity(PartyMusicRunSongInfoEntity runSongInfoEntity) {
        this.runSongInfoEntity = runSongInfoEntity;
    }

    public String getPlaySvga() {
        return playSvga;
    }

    public void setPlaySvga(String playSvga) {
        this.playSvga = playSvga;
    }

    public int getIdentify() {
        return identify;
    }

    /**
     * Rebinds everything because identify affects both the item count (footer) and the controls on
     * every row.
     */
    public void setIdentify(int identify) {
        this.identify = identify;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    /**
     * 获取list的条目数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Example: 3 songs for an owner or admin gives 4 rows, and the last one is the clear
        // footer. 1 song gives 1 row with no footer, and 3 songs for any other role give 3 rows.
        if (dataList.size() > 1 && PartyConstant.isRoomOwnerOrAdmin(identify)) {
            return dataList.size() + 1;
        }
        return dataList.size();
    }

    /**
     * 获取不同类型的条目参数
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Only the last position of the enlarged count is the footer. These conditions must stay
        // identical to those in getItemCount, or an item row would index past the end of dataList.
        if (dataList.size() > 1 && PartyConstant.isRoomOwnerOrAdmin(identify) && position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == TYPE_ITEM) {
            return new SongsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_music_resuested_songs, parent, false));
        } else {
            return new SongsClearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_music_resuested_songs_clear, parent, false));
        }
    }

    /**
     * 绑定数据以及实现点击事件
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fall to the else branch. Item holders index dataList directly, because
        // the footer position always lies past the end of the list.
        if (holder instanceof SongsViewHolder) {
            SongsViewHolder songsHolder = (SongsViewHolder) holder;
            GlideApp.with(context).load(new GlideUriBuilder(dataList.get(position).getAvatar()).build()).circleCrop(SizeUtils.dp2px(39f)).into(songsHolder.iv_avatar);
            songsHolder.tv_songName.setText(dataList.get(position).getSong_name());
            songsHolder.tv_singerName.setText(dataList.get(position).getSinger_name());
            // Channel entries show the iv_yinsuda mark, so the song name is capped at 128dp
            // instead of 160dp to leave room for it.
            if (dataList.get(position).isChannel()) {
                songsHolder.iv_yinsuda.setVisibility(View.VISIBLE);
                songsHolder.tv_songName.setMaxWidth(SizeUtils.dp2px(128f));
            } else {
                songsHolder.iv_yinsuda.setVisibility(View.GONE);
                songsHolder.tv_songName.setMaxWidth(SizeUtils.dp2px(160f));
            }
            // Set-top visibility is chosen here by role first and then overridden for the playing
            // row below, so this order of steps matters.
            if (PartyConstant.isRoomOwnerOrAdmin(identify)) {
                songsHolder.imageViewSetTop.setVisibility(View.VISIBLE);
                songsHolder.frameLayoutSetTop.setVisibility(View.VISIBLE);
            } else {
                songsHolder.imageViewSetTop.setVisibility(View.GONE);
                songsHolder.frameLayoutSetTop.setVisibility(View.GONE);
            }
            // A null or empty running song id marks no row. Otherwise the row whose song id equals
            // it becomes the playing row and loses set-top even for owners and admins.
            if (runSongInfoEntity != null && !TextUtils.isEmpty(runSongInfoEntity.getSong_id()) && runSongInfoEntity.getSong_id().equals(dataList.get(position).getSong_id())) {
                songsHolder.viewPlaying.setVisibility(View.VISIBLE);
                songsHolder.imageViewSetTop.setVisibility(View.GONE);
                songsHolder.frameLayoutSetTop.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(getPlaySvga())) {
                    songsHolder.loadMusicPlaying(getPlaySvga());
                }
                // The playing row limits the song name to 11 ems to make room for the flag and
                // animation; other rows allow 30.
                songsHolder.tv_songName.setMaxEms(11);
            } else {
                songsHolder.tv_songName.setMaxEms(30);
                songsHolder.viewPlaying.setVisibility(View.INVISIBLE);
                // A recycled holder may still show, or still be loading, the animation from an
                // earlier playing row, so non-playing rows hide it and drop any pending load.
                songsHolder.stopMusicPlay();
            }
            // The collect icon reflects the entry's isIs_collect flag on every bind, so recycled
            // rows never keep an old state.
            if (dataList.get(position).isIs_collect()) {
                songsHolder.imageViewCollect.setImageResource(R.drawable.ic_party_music_collected);
            } else {
                songsHolder.imageViewCollect.setImageResource(R.drawable.ic_party_music_collect_no);
            }
            // Delete shows for owners and admins, and also for the user who requested the song,
            // compared by uid with the current account.
            if (PartyConstant.isRoomOwnerOrAdmin(identify) || dataList.get(position).getUser_id() == AccountManager.getAccount().getUid()) {
                songsHolder.imageViewDelete.setVisibility(View.VISIBLE);
                songsHolder.frameLayoutDelete.setVisibility(View.VISIBLE);
            } else {
                songsHolder.imageViewDelete.setVisibility(View.GONE);
                songsHolder.frameLayoutDelete.setVisibility(View.GONE);
            }
            // Listeners are set again on each bind so they carry the position of the current
            // binding; clickListener must be set before any row is tapped.
            songsHolder.rlSongInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });
            songsHolder.frameLayoutSetTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onSetTopClick(position);
                }
            });
            songsHolder.frameLayoutCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCollectClick(position);
                }
            });
            songsHolder.frameLayoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDeleteClick(position);
                }
            });
        } else {
            // The footer row offers only one action, clearing the whole list, and reports no
            // position.
            final SongsClearViewHolder songsClearViewHolder = (SongsClearViewHolder) holder;
            songsClearViewHolder.tv_songListClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onSongsClearClick();
                }
            });
        }
    }

    /**
     * Item子项点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSetTopClick(int position);

        void onCollectClick(int position);

        void onDeleteClick(int position);

        /**
         * Fired only from the footer row, which exists only for owners or admins with more than
         * one queued song.
         */
        void onSongsClearClick();
    }

    /**
     * 自定义ViewHolder
     */
    class SongsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one song row, looked up once in the constructor and reused each time the holder
         * is rebound.
         */
        private View parent;
        private RelativeLayout rlSongInfo;
        private ShapedImageView iv_avatar;
        private TextView tv_songName, tv_singerName;
        private ImageView imageViewSetTop, imageViewCollect, imageViewDelete, iv_yinsuda;
        private FrameLayout frameLayoutSetTop, frameLayoutCollect, frameLayoutDelete;
        private View viewPlaying;
        private SVGAImageView svgaPlaying;
        /**
         * Path of the latest load request for this holder. A finished parse whose path no longer
         * matches, or that ends after stopMusicPlay cleared this field, is dropped.
         */
        private String loadingSvgaPath;

        public SongsViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            rlSongInfo = itemView.findViewById(R.id.rl_musicSongInfo);
            iv_avatar = itemView.findViewById(R.id.iv_singerAvatar);
            tv_songName = itemView.findViewById(R.id.tv_songName);
            tv_singerName = itemView.findViewById(R.id.tv_singerName);
            imageViewSetTop = itemView.findViewById(R.id.iv_requestSongTop);
            frameLayoutSetTop = itemView.findViewById(R.id.fl_requestSongTop);
            imageViewCollect = itemView.findViewById(R.id.iv_requestSongCollect);
            frameLayoutCollect = itemView.findViewById(R.id.fl_requestSongCollect);
            imageViewDelete = itemView.findViewById(R.id.iv_requestSongDelete);
            frameLayoutDelete = itemView.findViewById(R.id.fl_requestSongDelete);
            viewPlaying = itemView.findViewById(R.id.v_playingFlag);
            svgaPlaying = itemView.findViewById(R.id.svga_Playing);
            iv_yinsuda = itemView.findViewById(R.id.iv_yinsuda);
        }

        /**
         * Parses the path as a URL and decodes it as an SVGA animation. On success it swaps the
         * "img_29" layer for a solid bar, then starts and shows the animation. A malformed path and
         * decode errors are ignored and leave the view unchanged.
         */
        public void loadMusicPlaying(final String svgaIntroPath) {
            // Recorded before parsing starts so the completion callback can tell whether this
            // request is still the latest one for this holder.
            loadingSvgaPath = svgaIntroPath;
            URL url = null;
            try {
                url = new URL(svgaIntroPath);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            new SVGAParser(context).decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    // Example: the holder is bound as playing with path A and then rebound as
                    // non-playing, which sets the field to null, before A finishes. A's completion
                    // sees the mismatch and returns without touching the view.
                    if (!svgaIntroPath.equals(loadingSvgaPath)) {
                        return;
                    }
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The replacement bitmap is 6dp wide and 42dp tall and is filled entirely by
                    // drawColor before it is handed to the dynamic entity.
                    Bitmap stroke = Bitmap.createBitmap(SizeUtils.dp2px(6f), SizeUtils.dp2px(42.0f), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(stroke);
                    canvas.drawColor(Color.parseColor("#FD5068"));
                    canvas.drawBitmap(stroke, 0, 0, null);
                    dynamicEntity.setDynamicImage(stroke, "img_29");
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                    svgaPlaying.setImageDrawable(drawable);
                    // The animation is started before the view is made visible, so it is already
                    // running when it first appears.
                    svgaPlaying.startAnimation();
                    svgaPlaying.setVisibility(View.VISIBLE);
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> list) {
                }
            });
        }

        /**
         * This hides the view and discards any pending load. The next successful loadMusicPlaying
         * replaces the drawable and shows it again.
         */
        public void stopMusicPlay() {
            loadingSvgaPath = null;
            svgaPlaying.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the footer row, which holds only the clear-list control.
     */
    class SongsClearViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_songListClear;

        public SongsClearViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_songListClear = itemView.findViewById(R.id.tv_deleteList);
        }
    }
}
