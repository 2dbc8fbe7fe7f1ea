/*
 * Shows one category's party rooms as a paged, pull-to-refresh list, with an optional rounded
 * image banner above it. Lifecycle order drives setup: onAttach reads the category arguments,
 * onCreate makes the presenter and binds this view to it, and onViewCreated builds the views and
 * starts the first refresh. Refresh and load-more ask the presenter for a page, and showRoomList
 * either replaces or appends rows depending on pageNo. Tapping a room stores its rid and then
 * either reopens the room already running in PartyRoomService, asks a room owner to confirm
 * switching, or runs the presenter's chain userCheckStatus, userCheckPast, roomEnterCheck and
 * showEnterCheckResult.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.EnterRoomCheckEvent;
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
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomListAdapter;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyRoomPasswordDialog;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomTabsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import com.ixvirio.app.presentation.home.party.view.FansLoadMoreView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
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

public class PartyListFragment extends BaseFragment implements PartyRoomListView {

    /**
     * Falls back to -1 when the argument is missing, and is sent with every page request.
     */
    private int mCategoryId;
    /**
     * The value "tab_follow" is the only one that changes behaviour, by adding an empty-list view.
     */
    private String mCategoryTag;

    private View mRootView;
    private SmartRefreshLayout swRefresh;
    private RecyclerView recyclerViewList;
    private PartyRoomListAdapter adapter;
    private PartyRoomListPresenter presenter;
    /**
     * Backing rows for the list. The click handler indexes it by adapter position, and
     * showRoomList clears or appends to it in place before notifying the adapter, so it is never
     * reassigned.
     */
    private List<RoomListInfoEntity.RoomList> roomAllList = new ArrayList<RoomListInfoEntity.RoomList>();

    private Banner banner;// 添加Banner
    /**
     * Stays null if there are no arguments or the key is absent; initView then hides the banner.
     */
    private ArrayList<PartyRoomTabsEntity.TabList.Banners> bannerList; // banner数据

    /**
     * One-based page counter. Refresh sets it to 1 and load-more increments it before requesting,
     * so after two load-mores it is 3. showRoomList reads it to choose between replacing and
     * appending rows.
     */
    private int pageNo = 1;
    private boolean visibleToUser;
    /**
     * Lets the first visibility change skip refreshing, because initRefresh already starts one.
     */
    private boolean isFirstLoad = true;

    /**
     * Together with the next two fields, these are filled from the tapped row. The later presenter
     * callbacks read rid, so they always act on the most recently tapped room.
     */
    private int rid;
    private int roomType;
    private int background;

    private BasePopupView loadingPopupView;

    /**
     * 最后一次房间列表刷新时间
     */
    private long lastRefreshTime = 0;

    /**
     * Runs before onCreate and onViewCreated, so bannerList and the category fields are set before
     * initView reads them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategoryId = bundle.getInt("extra_category_id", -1);
            mCategoryTag = bundle.getString("extra_category_tag", "");
            bannerList = bundle.getParcelableArrayList("extra_category_banner");
        }
    }

    @Override
    protected View createView(LayoutInflater Inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment returns the view itself rather than attaching it to
        // the container.
        mRootView = Inflater.inflate(R.layout.fragment_party_list, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initRefresh, which uses the swRefresh found here.
        initView();
        initRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onViewCreated, whose auto-refresh calls
        // presenter.getRoomList.
        presenter = new PartyRoomListPresenter();
        presenter.setView(this);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Refreshes only after the first visible moment, and only once
        // PartyConstant.list_refresh_interval has passed since the last result. If no result has
        // arrived yet, lastRefreshTime is 0, so the elapsed value is the whole epoch time.
        if (visibleToUser) {
            // 初次不要调用刷新房间列表
            if (!isFirstLoad && System.currentTimeMillis() - lastRefreshTime >= PartyConstant.list_refresh_interval) {
                //刷新房间列表
                swRefresh.autoRefresh();
            }
            // Cleared on the first visible transition only, so later transitions can trigger the
            // refresh.
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        swRefresh = mRootView.findViewById(R.id.party_list_SwipeRefreshLayout);
        recyclerViewList = mRootView.findViewById(R.id.rlv_party_list);
        banner = mRootView.findViewById(R.id.banner);

        // An empty or missing banner list hides the banner and skips the adapter setup entirely.
        if (bannerList == null || bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerViewList.setLayoutManager(linearLayoutManager);
        adapter = new PartyRoomListAdapter(roomAllList, getActivity());
        adapter.setLoadMoreView(new FansLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // PartyCommon.isCanJoinParty decides whether any entry is allowed; if it is
                    // not, the tap does nothing.
                    if (!PartyCommon.isCanJoinParty()) {//是否可以进房
                        return;
                    }else {
                        // These values are saved for userCheckPast and showEnterCheckResult, which
                        // run later through presenter callbacks.
                        rid = roomAllList.get(position).getRoomInfo().getRid();
                        roomType = roomAllList.get(position).getRoomInfo().getRoomType();
                        background = roomAllList.get(position).getRoomInfo().getBackground();

                        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
                            LogUtil.d("PartyRoomService clicking:{} {}", PartyConstant.running_rid, rid);
                            // Tapping the room the service is already running reopens it without
                            // the entry checks. If any cached room entity is missing, it posts
                            // GetRoomDataEvent with flags false, false instead. Otherwise it
                            // serializes the cached entities with Gson and passes them to the
                            // activity, using PartyConstant's rid, type and background rather than
                            // the tapped row's.
                            if (PartyConstant.running_rid == rid) {
                                if (PartyConstant.roomInfoEntity == null || PartyConstant.roomSettingsInfoEntity == null
                                        || PartyConstant.seatsEntity == null) {
                                    EventBus.postMain(GetRoomDataEvent.class)
                                            .GetRoomDataEvent(rid, false, false);
                                } else {
                                    String roomInfoEntityStr = AppTools.getGson().toJson(PartyConstant.roomInfoEntity); // 房间信息
                                    String roomSettingsInfoEntityStr = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity); // 房间设置
                                    String seatsEntityStr = AppTools.getGson().toJson(PartyConstant.seatsEntity); // 麦位信息

                                    Router.Party.createPartyRoomActivityStation().setRid(PartyConstant.getRoomRid()).setRoomType(PartyConstant.getRoomType())
                                            .setBackground(PartyConstant.getBackgroundId()).setIsFirstIn(false).setRoomInfo(roomInfoEntityStr)
                                            .setRoomSettingInfo(roomSettingsInfoEntityStr).setSeatInfo(seatsEntityStr).start(Utils.getApp());
                                }

                                // Stops here so the same room is not re-entered through the status
                                // and password checks.
                                return;
                            }
                        }

                        // When the service runs and the logged-in uid equals
                        // PartyConstant.ROOM_OWN_UID, the owner must confirm before the normal
                        // check runs. Cancel only dismisses the dialog.
                        if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
                            //当前登录用户为房主，并且进入的房间不是自己的房间
                            PartyCommon.showChangeRoomByOwner(getContext(), new CommonCenterDialog.OnClickListener() {
                                @Override
                                public void cancelClick(CommonCenterDialog commonCenterDialog) {
                                    commonCenterDialog.dismiss();
                                }

                                @Override
                                public void ensureClick(CommonCenterDialog commonCenterDialog) {
                                    commonCenterDialog.dismiss();
                                    presenter.userCheckStatus();
                                }
                            });
                            return;
                        }

                        LogUtil.d("PartyRoomService click start:{}", ServiceUtils.isServiceRunning(PartyRoomService.class));

                        // This is the usual path: userCheckStatus leads to userCheckPast, then
                        // roomEnterCheck, then showEnterCheckResult.
                        presenter.userCheckStatus();
                    }
            }
        });

        if (!TextUtils.isEmpty(mCategoryTag) && "tab_follow".equals(mCategoryTag)) {
            // 设置数据为空时默认提示
            View view = View.inflate(getActivity(), R.layout.item_party_room_list_follow_empty_view, null);
            adapter.setEmptyView(view);
        }

        recyclerViewList.setAdapter(adapter);
        // Runs after setAdapter because it inspects the attached RecyclerView to decide whether
        // load-more applies.
        adapter.disableLoadMoreIfNotFullPage(recyclerViewList);
    }

    private void initBanner() {
        // Glide rounds each image's corners by 12dp, and the outline provider below clips the
        // banner itself to the same radius.
        BannerImageAdapter bannerAdapter = new BannerImageAdapter<PartyRoomTabsEntity.TabList.Banners>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, PartyRoomTabsEntity.TabList.Banners data, int position, int size) {
                ImageView imageView = holder.imageView;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(12), 0,
                        RoundedCornersTransformation.CornerType.ALL));
                GlideApp.with(getActivity()).load(data.getImg()).apply(options).into(imageView);
            }
        };
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current width and height each time, so the clip follows layout
                // size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        SizeUtils.dp2px(12));
            }
        });
        banner.setClipToOutline(true);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner position indexes bannerList directly; a null jump URL is ignored.
                String jumpUrl = bannerList.get(position).getJump();
                if (jumpUrl == null) {
                    return;
                }
                // Room-entry links go through enterPartyRoom. Any other URL goes to the router,
                // and a failure there is only printed.
                if (jumpUrl.contains("ixvirio.party.enter")) {
                    enterPartyRoom(jumpUrl);
                } else {
                    try {
                        Router.createStationWithUri(jumpUrl)
                                .start(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the "rid" query value, defaulting to 0; a parse exception also leaves 0. Only a
     * positive rid posts EnterRoomCheckEvent(true, rid), so "rid=0" or a missing rid does nothing.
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

    //初始化刷新
    private void initRefresh() {
        // The header and footer are set before autoRefresh so the first refresh shows the header.
        swRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        swRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes showRoomList replace the
                // rows.
                pageNo = 1;
                presenter.getRoomList(refreshLayout, mCategoryId, pageNo);
            }
        });

        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request, so the result arrives with pageNo
                // already at the new page.
                pageNo++;
                presenter.getRoomList(refreshLayout, mCategoryId, pageNo);
            }
        });
    }


    @Override
    public void showRoomList(RoomListInfoEntity roomListInfoEntity) {
        // The timestamp is set even for an empty result, which still delays the next visibility
        // refresh.
        lastRefreshTime = System.currentTimeMillis();

        // With 20 rows already shown, a non-empty page 2 of 20 appends to make 40, while a
        // non-empty page 1 replaces all rows. An empty page 1 clears the list, and an empty later
        // page leaves it unchanged.
        if (roomListInfoEntity != null && roomListInfoEntity.getList() != null && roomListInfoEntity.getList().size() > 0) {
            if (pageNo <= 1) {
                roomAllList.clear();
            }
            roomAllList.addAll(roomListInfoEntity.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (pageNo <= 1) {
                roomAllList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showSingleUserList(PartySingleListEntity singleUserList) {

    }

    @Override
    public void showEnterCheckResult(boolean is_password, boolean is_follow) {
        // A password room opens a dialog carrying the saved rid and is_follow. Otherwise on-screen
        // messages are cleared and GetRoomDataEvent is posted with its last flag true, unlike the
        // false, false used when reopening a running room.
        if (is_password) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(true)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new PartyRoomPasswordDialog(getActivity(), rid, is_follow))
                    .show();
        } else {
            PartyConstant.screenMsgList.clear();
            EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false, true);
        }
    }

    @Override
    public void userCheckPast() {
        // Continues the entry chain for the rid saved by the last tap.
        presenter.roomEnterCheck(rid);
    }
}
