/*
 * Shows one category's party list as a paged, pull-to-refresh RecyclerView, with an optional
 * rounded banner carousel and a location-permission tip above it. SmartRefreshLayout callbacks set
 * pageNo and ask PartyRoomListPresenter for that page, and the presenter answers through
 * showSingleUserList, which replaces or extends singleList. Tapping a party first runs local
 * checks in enterRoom, then a presenter chain: userCheckStatus, then userCheckPast, then
 * roomEnterCheck, then showEnterCheckResult. The rid field, set when the item is tapped, carries
 * the chosen room through those asynchronous callbacks. Tapping an avatar fetches that user's
 * profile and shows it in a popup.
 */
package com.ixvirio.app.presentation.home.party.fragment;

import android.content.Context;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.adapter.PartySingleListAdapter;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyRoomPasswordDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomTabsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.FansLoadMoreView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PartyRoomListView so the presenter can call back into showSingleUserList,
 * showEnterCheckResult, userCheckPast and showRoomList.
 */
public class PartySingleListFragment extends BaseFragment implements PartyRoomListView {

    private View mRootView;

    /**
     * Falls back to -1 when the argument is missing.
     */
    private int mCategoryId;

    /**
     * Only the value "tab_single" changes behaviour: it installs the empty view in initView.
     * Defaults to an empty string.
     */
    private String mCategoryTag;
    private SmartRefreshLayout swRefresh;
    private RecyclerView recyclerViewList;
    private PartyRoomListPresenter presenter;
    /**
     * Passed to the adapter when it is built. showSingleUserList changes this same list in place
     * and then notifies the adapter.
     */
    private List<PartySingleListEntity.ListBean> singleList = new ArrayList<>();
    private PartySingleListAdapter adapter;
    private BasePopupView loadingPopupView;
    /**
     * rid, roomType and background are set in enterRoom. rid is read again later by userCheckPast
     * and showEnterCheckResult, so those callbacks act on the most recently tapped room.
     */
    private int rid;
    private int roomType;
    private int background;
    /**
     * Reset to 1 on refresh and raised by load-more. showSingleUserList treats any value of 1 or
     * less as a first page that replaces the list.
     */
    private int pageNo = 1;
    private boolean visibleToUser;
    /**
     * Lets the first visibility event skip the interval refresh, because initRefresh already
     * starts a load.
     */
    private boolean isFirstLoad = true;
    /**
     * Stamped in milliseconds on every pull-to-refresh and compared with
     * PartyConstant.list_refresh_interval when the tab becomes visible again.
     */
    private long lastRefreshTime = 0;
    /**
     * Null when the arguments carry no banner list; initView checks for that before building the
     * carousel.
     */
    private ArrayList<PartyRoomTabsEntity.TabList.Banners> bannerList;
    private Banner banner;

    private TextView tv_location_tips;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mCategoryId  = arguments.getInt("extra_category_id", -1);
            mCategoryTag = arguments.getString("extra_category_tag", "");
            bannerList = arguments.getParcelableArrayList("extra_category_banner");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mRootView because initView looks up every child view from it.
        mRootView = inflater.inflate(R.layout.fragment_party_single_list, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initRefresh uses swRefresh, which initView finds.
        initView();
        initRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onViewCreated, so the presenter exists before
        // initRefresh wires listeners that call it.
        presenter = new PartyRoomListPresenter();
        presenter.setView(this);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser){
            if (!isFirstLoad) {
                //不是第一次进入就刷新
                long now = System.currentTimeMillis();
                PartyCommon.getRoomConfig().getListRefreshInterval();
                if (now - lastRefreshTime >= PartyConstant.list_refresh_interval){
                    swRefresh.autoRefresh();
                }
            }
            // Cleared on the first visible event whether or not a refresh ran, so every later
            // visit takes the interval check.
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume because the tip's click sends the user to system settings,
        // where the permission may have changed.
        updateLocationTipsView();
    }

    private void initView() {
        swRefresh = mRootView.findViewById(R.id.party_list_SwipeRefreshLayout);
        recyclerViewList = mRootView.findViewById(R.id.rlv_party_list);

        banner = mRootView.findViewById(R.id.banner);
        //横幅
        if (bannerList != null && bannerList.size() != 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
        LinearLayoutManager tabLl = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewList.setLayoutManager(tabLl);
        adapter = new PartySingleListAdapter(singleList, getActivity());
        //设置加载更多样式
        adapter.setLoadMoreView(new FansLoadMoreView());
        adapter.setClickListener(new PartySingleListAdapter.OnItemClickListener() {
            @Override
            public void onAvatarClick(PartySingleListEntity.ListBean item) {
                // A local popup that shadows the field of the same name. It ignores back presses
                // and outside touches, so the dismiss calls in onNext and onError are the only way
                // it closes.
                BasePopupView loadingPopupView = new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asLoading()
                        .setTitle("请稍等...")
                        .show();
                // A fresh repository chain is built on every avatar tap; nothing is cached between
                // taps.
                PartyMixerRepository partyMixerRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(
                        new PartyMixerApi()));
                partyMixerRepository.getUserInfo(item.getUid(), 0, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String json) {
                        super.onNext(json);
                        loadingPopupView.dismiss();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(json);
                            // optString returns an empty string when "user_info" is absent, and
                            // Gson turns empty input into null, so the null check below then skips
                            // the dialog.
                            String userInfoStr = jsonObject.optString("user_info");
                            UserInfo userInfo = AppTools.getGson().fromJson(userInfoStr, UserInfo.class);
                            if (userInfo != null) {
                                UserInfoDialog userInfoDialog = new UserInfoDialog(getActivity(), false, userInfo);
                                new XPopup.Builder(getActivity())
                                        .asCustom(userInfoDialog)
                                        .show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadingPopupView.dismiss();
                    }
                });
            }

            @Override
            public void onPartyClick(PartySingleListEntity.ListBean item) {
                // A non-positive rid means the entry has no room to enter, so the tap is ignored.
                if (item.getRid() <= 0) {
                    return;
                }
                enterRoom(item);
            }
        });

        // Only the "tab_single" category gets an empty-state view; other tags show a blank list
        // when there is no data.
        if (!TextUtils.isEmpty(mCategoryTag) && "tab_single".equals(mCategoryTag)){
            View emptyView = View.inflate(getActivity(), R.layout.item_party_room_list_single_empty_view, null);
            adapter.setEmptyView(emptyView);
        }

        recyclerViewList.setAdapter(adapter);
        // Called after setAdapter so the adapter can measure whether the first page fills the
        // RecyclerView before it allows load-more.
        adapter.disableLoadMoreIfNotFullPage(recyclerViewList);

        tv_location_tips = mRootView.findViewById(R.id.tv_location_tips);
        updateLocationTipsView();
        // Opens the app's settings page; onResume updates the tip's visibility when the user comes
        // back.
        tv_location_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionJumpManagement.goToSetting(getActivity());
            }
        });
    }

    private void updateLocationTipsView() {
        // The tip is hidden while the location permission check passes and shown otherwise.
        if (checkPermissionLocation()) {
            tv_location_tips.setVisibility(View.GONE);
        } else {
            tv_location_tips.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner() {
        // Inside this method the local name adapter means the banner adapter, not the list adapter
        // field.
        BannerImageAdapter<PartyRoomTabsEntity.TabList.Banners> adapter = new BannerImageAdapter<PartyRoomTabsEntity.TabList.Banners>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, PartyRoomTabsEntity.TabList.Banners data, int position, int bannerSize) {
                ImageView view = holder.imageView;
                // Each image is stretched with FIT_XY and its corners are rounded by 12 dp. The
                // outline provider below rounds the banner container by the same 12 dp, so the two
                // sets of corners line up.
                view.setScaleType(ImageView.ScaleType.FIT_XY);

                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(12), 0, RoundedCornersTransformation.CornerType.ALL));
                GlideApp.with(getActivity())
                        .load(data.getImg())
                        .apply(requestOptions)
                        .into(view);
            }
        };
        //设置圆角
        this.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        SizeUtils.dp2px(12));
            }
        });
        // Without clipToOutline the rounded outline would affect only shadows and would not clip
        // the banner's children.
        this.banner.setClipToOutline(true);
        this.banner.setIndicator(new CircleIndicator(getActivity()));
        this.banner.setAdapter(adapter);
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click position indexes bannerList directly. A banner with no jump value does
                // nothing.
                String jump = bannerList.get(position).getJump();
                if (jump == null) {
                    return;
                }
                // Jumps containing the party-enter marker go through the room-entry event. Any
                // other jump is routed as a URI, and routing exceptions are printed and swallowed
                // so a bad link cannot crash the tab.
                if (jump.contains("ixvirio.party.enter")) {
                    enterPartyRoom(jump);
                } else {
                    try {
                        Router.createStationWithUri(jump).start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the "rid" parameter from the jump URI. If parsing fails rid stays 0, and an
     * EnterRoomCheckEvent is posted on the main thread only for a positive rid.
     */
    private static void enterPartyRoom(String jumpUrl) {
        int rid = 0;
        try {
            rid = new IxvirioUriParamsParserFactory().createUriParamsParser(Uri.parse(jumpUrl)).optInt("rid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rid > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
        }
    }

    private void initRefresh() {
        // The header and footer are installed before autoRefresh so the first load already shows
        // the custom header.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        swRefresh.setRefreshHeader(mClassicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        swRefresh.setRefreshFooter(classicsFooter);
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and stamps lastRefreshTime, which the
                // visibility check uses later.
                pageNo = 1;
                lastRefreshTime = System.currentTimeMillis();
                presenter.getSingleUserList(refreshLayout, pageNo);
            }
        });

        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. After a refresh loads page 1, two
                // load-mores ask for pages 2 and 3.
                pageNo++;
                presenter.getSingleUserList(refreshLayout, pageNo);
            }
        });

    }

    private void enterRoom(PartySingleListEntity.ListBean room) {
        // Returns silently when PartyCommon says the user may not join a party now.
        if (!PartyCommon.isCanJoinParty()) {
            return;
        }
        // Stored before any checks so the asynchronous presenter callbacks can use this room's
        // rid.
        this.rid = room.getRid();
        this.roomType = room.getRoom_type();
        this.background = room.getBackground();
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            LogUtil.d("PartyRoomService clicking:{} {}", PartyConstant.running_rid, rid);
            // If the tapped room is the one the running PartyRoomService already holds, it reopens
            // that room instead of joining again. The cached room, settings and seat entities are
            // passed as JSON with isFirstIn false, and the id, type and background come from
            // PartyConstant rather than from the tapped item.
            if (PartyConstant.running_rid == rid) {
                if (PartyConstant.roomInfoEntity != null &&
                        PartyConstant.roomSettingsInfoEntity != null &&
                        PartyConstant.seatsEntity != null) {
                    String jsonRoomInfo = AppTools.getGson().toJson(PartyConstant.roomInfoEntity);
                    String jsonSettingInfo = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity);
                    String jsonSeatInfo = AppTools.getGson().toJson(PartyConstant.seatsEntity);

                    Router.Party.createPartyRoomActivityStation()
                            .setRid(PartyConstant.getRoomRid())
                            .setRoomType(PartyConstant.getRoomType())
                            .setBackground(PartyConstant.getBackgroundId())
                            .setIsFirstIn(false)
                            .setRoomInfo(jsonRoomInfo)
                            .setRoomSettingInfo(jsonSettingInfo)
                            .setSeatInfo(jsonSeatInfo)
                            .start(Utils.getApp());
                } else {
                    // When any cached entity is missing, the room data is requested again through
                    // GetRoomDataEvent for the same rid.
                    EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(
                            rid,
                            false,
                            false
                    );
                }
                return;
            }
        }
        // For a different room while the service runs and the current user owns the active room, a
        // confirmation dialog comes first. Confirming continues with userCheckStatus; cancelling
        // only closes the dialog.
        if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
            PartyCommon.showChangeRoomByOwner(getContext(), new CommonCenterDialog.OnClickListener() {
                @Override
                public void cancelClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void ensureClick(CommonCenterDialog dialog) {
                    dialog.dismiss();
                    presenter.userCheckStatus();
                }
            });
            return;
        }
        // Every other case starts the presenter chain directly; a passing user check comes back
        // through userCheckPast.
        presenter.userCheckStatus();
    }

    @Override
    public void showSingleUserList(PartySingleListEntity data) {
        // A non-empty page 1 replaces the list, and a non-empty later page is appended. An empty
        // page 1 clears the list so the empty view can appear, while an empty later page leaves it
        // unchanged. For example, 20 items on page 1 followed by an empty page 2 leaves 20 rows.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            if (pageNo <= 1) {
                singleList.clear();
            }
            singleList.addAll(data.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (pageNo <= 1) {
                singleList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showEnterCheckResult(boolean is_password, boolean is_follow) {
        if (is_password) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(true)
                    .asCustom(new PartyRoomPasswordDialog(getActivity(), rid, is_follow))
                    .show();
        } else {
            EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(
                    rid,
                    false,
                    true
            );
        }
    }

    @Override
    public void userCheckPast() {
        presenter.roomEnterCheck(rid);
    }

    @Override
    public void showRoomList(RoomListInfoEntity data) {

    }
}
