/*
 * Lets the user pick a background for the current party room from a horizontal thumbnail list,
 * preview it, and save it. onCreate reads the room type and then runs initView, initSettingApi and
 * initData, in that order. initData writes into the update entity and setting info that
 * initSettingApi creates. The background list comes from the cached room config when it is
 * present, and otherwise from a network request whose result is then cached. Item taps go through
 * selectBackground, which records the chosen id and small URL and loads the full image into the
 * preview. The save button either just posts the change events or first sends the update to the
 * server.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The static fields are shared by every instance of this activity, and each onCreate replaces them
 * through initSettingApi and initData.
 */
public class PartyRoomUpdateBackgroundActivity  extends LoveTitleBarActivity {

    private RecyclerView mRecyclerView;
    private PartyRoomUpdateBackgroundAdapter mAdapter;
    private List<RoomConfigEntity.BackGround> mDataList = new ArrayList<>();
    private ImageView imageViewBackground;
    private Button top_rightBtn;
    private int roomType;
    private String backgroundUrl;
    private static RoomInfoEntity roomInfoEntity;
    private static RoomInfoEntity.RoomInfo roomInfo;
    private static PartySettingsRepository settingRepository;
    private static PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;
    private static PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_background;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room type is kept only so that a successful save can pass it to
        // PartyRoomSettings.updateRoomSettingByAPI.
        roomType = Router.Party.getPartyRoomUpdateBackgroundActivityStation(getIntent()).getRoomType();

        initView();
        // This must run before initData, which sets the rid on partyRoomSettingsUpdateEntity and,
        // through selectBackgroundInit, writes settingInfo; both are created here.
        initSettingApi();
        initData();

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        //去掉右边按钮的内容设置按钮
        topBarLayout.removeAllRightViews();
        top_rightBtn = topBarLayout.addRightTextButton("保存",R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0,0, SizeUtils.dp2px(16),0);
        top_rightBtn.setTextColor(Color.parseColor("#333333"));
        top_rightBtn.setTextSize(17);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        TextView titleTv = topBarLayout.setTitle("房间背景");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果房间没换背景，就调用EventBus进行通知即可；

                partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
                // The id is recorded in PartyConstant before branching, so both the unchanged path
                // and the server path store it.
                PartyConstant.setBackgroundId(settingInfo.getBack_ground());
                // If the chosen id equals the room's current background, no request is sent; the
                // same two events are posted and the screen closes.
                if (settingInfo.getBack_ground() == roomInfo.getBackGround()){

                    EventBus.postMain(PartyRoomSettingsEvent.class)
                            .updateRoomBackgroundSuccess(PartyRoomSettings.getRoomBackground(settingInfo.getBack_ground()));
                    EventBus.postMain(PartyRoomEvent.class)
                            .updateRoomBackgroundSuccess(roomInfo.getRid(),backgroundUrl);
                    finish();
                    return;
                }

                // The request carries only the rid, the single "back_ground" update field and
                // settingInfo.
                settingRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>(){
                                                             @Override
                                                             public void onNext(Void entity) {
                                                                 super.onNext(entity);
                                                                 // The local room settings are updated only after the
                                                                 // server accepts the change, keyed by the room type
                                                                 // read in onCreate.
                                                                 PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity,roomType);

                                                                 EventBus.postMain(PartyRoomSettingsEvent.class)
                                                                         .updateRoomBackgroundSuccess(PartyRoomSettings.getRoomBackground(settingInfo.getBack_ground()));
                                                                 EventBus.postMain(PartyRoomEvent.class)
                                                                         .updateRoomBackgroundSuccess(roomInfo.getRid(),backgroundUrl);
                                                                 finish();
                                                             }

                                                             // On failure nothing beyond the superclass handling
                                                             // runs, and the activity stays open so the user can
                                                             // retry.
                                                             @Override
                                                             public void onError(Throwable e) {
                                                                 super.onError(e);

                                                             }
                                                         }
                        ,partyRoomSettingsUpdateEntity);

            }
        });
    }

    private void initView(){

        imageViewBackground = findViewById(R.id.iv_RoomBackground);
        mRecyclerView = findViewById(R.id.rlv_background);
        SimpleItemAnimator simpleItemAnimator;
        // Change animations are turned off so that setSelectId's full-range rebind swaps the
        // highlight without a cross-fade on every thumbnail.
        simpleItemAnimator = (SimpleItemAnimator)mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PartyRoomUpdateBackgroundAdapter();
        mAdapter.setClickListener(new PartyRoomUpdateBackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes mDataList, which is the same list object handed to the
                // adapter in initData.
                selectBackground(mDataList.get(position));
                mRecyclerView.smoothScrollToPosition(position);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData (){
        // The room cache is read without a null check, so a cached room must already exist when
        // this screen opens.
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();
        partyRoomSettingsUpdateEntity.setRid(roomInfo.getRid());
        RoomConfigEntity roomConfigEntity = PartyCommon.getRoomConfig();
        // 如果缓存中有数据，就直接获取；如果没有，就去网络请求获取；
        if (roomConfigEntity != null&& roomConfigEntity.getBackGround()!= null){

            mDataList = roomConfigEntity.getBackGround();
            // The decoration gets two dp spacings and the item count. It is added only in this
            // cached branch.
            mRecyclerView.addItemDecoration(new BackgroundDecoration(SizeUtils.dp2px(12),SizeUtils.dp2px(5.5f),mDataList.size()));
            // The room's current background id is passed as the initial selection, so its
            // thumbnail is highlighted on first bind.
            mAdapter.setDataList(mDataList,roomInfo.getBackGround());
            // The loop finds the current background and previews it without changing the adapter.
            // With no match, the preview and settingInfo stay untouched; with duplicate ids, the
            // last match wins.
            for (int i=0; i<mDataList.size();i++){
                if (mDataList.get(i).getId() == roomInfo.getBackGround()){
                    selectBackgroundInit(mDataList.get(i));
                }
            }
        }else {
            PartyMixerRemoteDataSource partyMixerRemoteDataSource = new PartyMixerRemoteDataSource(new PartyMixerApi());
            PartyMixerRepository mixerRepository = new PartyMixerRepository(partyMixerRemoteDataSource);
            // On success a non-null config is cached for the next visit, and then the list and
            // initial selection are set up as in the cached branch.
            mixerRepository.getGeneralRoomConfig(new DefaultSubscriber<RoomConfigEntity>(){
                @Override
                public void onNext(RoomConfigEntity entity) {
                    super.onNext(entity);
                    if (entity!=null){
                        PartyCommon.saveRoomConfig(entity);
                        mDataList = entity.getBackGround();
                        mAdapter.setDataList(mDataList,roomInfo.getBackGround());
                        for (int i=0; i<mDataList.size();i++){
                            if (mDataList.get(i).getId() == roomInfo.getBackGround()){
                                selectBackgroundInit(mDataList.get(i));
                            }
                        }
                    }
                }
            });
        }

    }

    private void initSettingApi(){
        PartySettingsRemoteDataSource partySettingsRemoteDataSource = new PartySettingsRemoteDataSource(new PartySettingsApi());
        settingRepository = new PartySettingsRepository(partySettingsRemoteDataSource);
        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();
        // Listing only "back_ground" as an update field limits the save request to the background
        // setting.
        List<String> list = new ArrayList<>();
        list.add("back_ground");
        partyRoomSettingsUpdateEntity.setUpdate_fields(list);

    }

    /**
     * Handles a user tap. The adapter highlight moves, the small URL is kept for the events posted
     * on save, and the id is kept for the request.
     */
    private void selectBackground(RoomConfigEntity.BackGround backGround){
        mAdapter.setSelectId(backGround.getId());
        backgroundUrl = backGround.getSmall();
        settingInfo.setBack_ground(backGround.getId());

        // The preview gets 8dp rounded corners on all four sides with no margin.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                SizeUtils.dp2px(8),
                0,
                RoundedCornersTransformation.CornerType.ALL));

        // The full-size URL is loaded with the current preview drawable as placeholder and without
        // animation, so the old image stays until the new one is ready. DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        GlideApp.with(this)
                .load(backGround.getUrl())
                .apply(bitmapTransform)
                .dontAnimate()
                .placeholder(imageViewBackground.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewBackground);

    }

    /**
     * Same as selectBackground but leaves the adapter selection alone, because setDataList has
     * already passed the current id.
     */
    private void selectBackgroundInit(RoomConfigEntity.BackGround backGround){

        backgroundUrl = backGround.getSmall();
        settingInfo.setBack_ground(backGround.getId());
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                SizeUtils.dp2px(8),
                0,
                RoundedCornersTransformation.CornerType.ALL));

        GlideApp.with(this)
                .load(backGround.getUrl())
                .apply(bitmapTransform)
                .dontAnimate()
                .placeholder(imageViewBackground.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewBackground);

    }

    /**
     * Renders the background thumbnails and marks the one whose id equals selectId. Taps are
     * reported by position to the listener set by the activity.
     */
    static class PartyRoomUpdateBackgroundAdapter extends RecyclerView.Adapter<PartyRoomUpdateBackgroundAdapter.PartyRoomUpdateBackgroundViewHolder> {
        private Context mContext;
        private OnItemClickListener clickListener;
        List<RoomConfigEntity.BackGround> dataList = new ArrayList<RoomConfigEntity.BackGround>();
        private int selectId;
        public PartyRoomUpdateBackgroundAdapter(){}

        /**
         * The list reference is stored, not copied, so the adapter and the activity share one
         * list.
         */
        public void setDataList(List<RoomConfigEntity.BackGround> dataList,int backGround){
            this.dataList = dataList;
            selectId = backGround;
            notifyDataSetChanged();
        }

        public void setSelectId(int selectId){
            this.selectId = selectId;
            // Every row is rebound because the adapter does not track which row was highlighted
            // before. Both the old and new highlight are redrawn.
            notifyItemRangeChanged(0,dataList.size());
        }

        public void setClickListener(OnItemClickListener clickListener){
            this.clickListener = clickListener;
        }


        @Override
        public PartyRoomUpdateBackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent's context is kept for the Glide loads in onBindViewHolder.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_party_room_update_background, parent, false);
            return new PartyRoomUpdateBackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PartyRoomUpdateBackgroundViewHolder holder, int position) {

            // The selected row shows the fl_background overlay and colored text. Other rows use
            // INVISIBLE rather than GONE, so the overlay keeps its space and rows do not change
            // size.
            if (dataList.get(position).getId() == selectId){
                holder.fl_background.setVisibility(View.VISIBLE);
                holder.textViewBackgroundItem.setTextColor(Color.parseColor("#FD5068"));

            }else {
                holder.fl_background.setVisibility(View.INVISIBLE);
                holder.textViewBackgroundItem.setTextColor(Color.parseColor("#999999"));
            }
            holder.textViewBackgroundItem.setText(dataList.get(position).getName());

            // Thumbnails use the small image URL, while the preview uses the full URL.
            GlideApp.with(mContext)
                    .load(dataList.get(position).getSmall())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewBackgroundItem);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and the listener must be set before
                    // any tap; initView does this before setting the adapter.
                    clickListener.onItemClick(position);
                }
            });

        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public interface OnItemClickListener {

            void onItemClick(int position);
        }

        /**
         * Looks up the row views once per holder so binding does not search the view tree again.
         */
        class PartyRoomUpdateBackgroundViewHolder extends RecyclerView.ViewHolder {

            ShapedImageView imageViewBackgroundItem;
            private RelativeLayout relativeLayoutImageItem;
            private View fl_background;
            TextView  textViewBackgroundItem;


            public PartyRoomUpdateBackgroundViewHolder(View itemView) {
                super(itemView);
                relativeLayoutImageItem = itemView.findViewById(R.id.re_background);
                fl_background = itemView.findViewById(R.id.fl_background);
                imageViewBackgroundItem = itemView.findViewById(R.id.iv_background);
                textViewBackgroundItem = itemView.findViewById(R.id.tv_background);

            }
        }
    }

    /**
     * A Glide target that only sets the loaded drawable on the wrapped ImageView. Failure and
     * clearing leave the view as it is.
     */
    static class ImageViewTarget extends CustomViewTarget<ImageView, Drawable> {

        public ImageViewTarget(ImageView ivPic) {
            super(ivPic);
        }

        @Override
        public void onResourceReady(Drawable resource,
                                    Transition<? super Drawable> transition) {

            view.setImageDrawable(resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        protected void onResourceCleared(Drawable placeholder) {
        }
    }
}
