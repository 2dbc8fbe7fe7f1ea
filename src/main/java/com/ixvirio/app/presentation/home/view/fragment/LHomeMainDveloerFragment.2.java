package com.ixvirio.app.presentation.home.view.fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.ParamsModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.model.UrlModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceRedHitEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.home.view.widget.WaterRippleLayout;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.UrlUtil;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.json.JSONObject;

public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent,
        ProfileChangedListener,
        AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent,
        TrackCommentView.CommentInputListener,
        ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {

    //讀取首頁數據：圖標
    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;
    @Inject
    protected NewHomeMainPresenter mPresenter;
    private WaterRippleLayout mUpdateView;

    private List<ServiceInfoEntity> gridModelList = new ArrayList<>();
    private List<HomeConfigModel.MoreServiceListBean> mMoreServiceListBeanList = new ArrayList<>();
    private RecyclerView mRecyclerHeaderView;   //图标集合
    private RecyclerView mComentRecyclerView; //评论

    private View llTop;
    private TextView tvTitle;

    /**
     * Both fields are read by convert, so change them before notifying the adapter. A count of 0
     * hides the chat badge.
     */
    private boolean isShowRed = false;
    private int chatRedNum;
    private boolean isLight = true;
    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private HometemQuickAdapter mHometemQuickAdapter;
    private int verticalOffset = 0;
    private int mScrollTargetHeight;
    private TrackCommentView mTrackCommentView;
    /**
     * Raw map of positions that need a partial ad refresh once scrolling stops.
     */
    private HashMap needRefreshPositionMap = new HashMap<>();


    private View serviceListView;


    private View cardListView;

    private View mHomeTopView;
    private View mDynamicView;

    /**
     * While true, scrolling near the top starts no further ad requests.
     */
    private boolean isRequesAd;       //请求接口标示


    /**
     * 初始化装载HomeGrid的adapter
     */

    private void initGridAdapter() {
        mAdapter = new BaseRecyclerAdapter<ServiceInfoEntity>(getActivity(), gridModelList, R.layout.item_homegrid) {
            @Override
            public void convert(BaseRecyclerHolder holder, ServiceInfoEntity item, int position
                    , boolean isScrolling) {
                // A null icon URL marks a placeholder slot. Only the image is set there; title and
                // badge views are not touched.
                if (item.getIconUrl() == null) {
                    holder.setImageResource(R.id.image_logo, R.drawable.bottom_empty);
                } else {
                    holder.setImageByUrl(R.id.image_logo, item.getIconUrl());
                    holder.setText(R.id.title, item.getTitle());
                    TextView tv = (TextView) holder.getView(R.id.tv_badgeNum);
                    View view = holder.getView(R.id.view_red);
                    // Branches are chosen by the displayed title, so these strings must match the
                    // configured titles exactly.
                    if (item.getTitle().equals("恩爱果园")) {
                        view.setVisibility(isShowRed ? View.VISIBLE : View.GONE);
                    } else if (item.getTitle().equals("蜜语")) {
                        if (chatRedNum == 0) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(String.valueOf(chatRedNum));
                        }
                    } else if (item.getTitle().equals("更多")) {
                        // The first bean with its red flag set shows the dot and returns, skipping
                        // the rest. The dot is hidden only after a bean without the flag.
                        for (int i = 0; i < mMoreServiceListBeanList.size(); i++) {
                            if (mMoreServiceListBeanList.get(i).isShowRed()) {
                                view.setVisibility(View.VISIBLE);
                                return;
                            }
                            view.setVisibility(View.GONE);
                        }

                    } else {
                        // The dot shows only when red hit info exists and HomeHelper has not
                        // recorded the module as read.
                        if (null != item.getRedHitInfo()) {
                            if (HomeHelper.checkServiceIsRead(item.getModuleId())) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                            tv.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.GONE);
                            tv.setVisibility(View.GONE);

                        }
                    }
                }
            }
        };
        mRecyclerHeaderView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A position of -1 can arrive here and is ignored.
                if (position < 0) {//position可能为-1，这种情况下就直接不处理
                    return;
                }
                // The message module clears its badge locally by zeroing the value and count.
                // Every other module is marked read by its module id.
                if (mAdapter.get(position).getModule().equals("ixvirio.msg")) {
                    ServiceRedHitEntity redHitInfo = mAdapter.get(position).getRedHitInfo();
                    if (null != redHitInfo) {
                        redHitInfo.setValue("0");
                    }
                    chatRedNum = 0;
                } else {
                    HomeHelper.readServiceRedHit(mAdapter.get(position).getModuleId());
                }
                updateHomeTabRed();
                // A full refresh re-runs convert, so every badge reflects the changes above before
                // the jump starts.
                mAdapter.notifyDataSetChanged();
                if (position >= 0 && gridModelList != null && position < gridModelList.size()) {
                    gridOnClick(mAdapter.get(position).getJumpUrl());
                    umengUpload(mAdapter.get(position).getTitle());
                }
            }
        });

        mHometemQuickAdapter = new HometemQuickAdapter(mHomeList, this);

        // Headers are added in this order and appear above the track items in the same order.
        mHometemQuickAdapter.addHeaderView(mHomeTopView);
        mHometemQuickAdapter.addHeaderView(mDynamicView);
        mHometemQuickAdapter.addHeaderView(cardListView);


        mHometemQuickAdapter.addHeaderView(serviceListView);
        mHometemQuickAdapter.addHeaderView(mUpdateView);

        mHometemQuickAdapter.setCommentClickListener(this);
        mComentRecyclerView.setAdapter(mHometemQuickAdapter);

        // 150 dp converted to pixels, the scroll distance over which the top bar fades in.
        int alphaMaxOffset = DisplayHelper.dpToPx(150);

        mComentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mHometemQuickAdapter.getData() != null) {
                        if (mHometemQuickAdapter.getData().size() > mHometemQuickAdapter.adPosition) {
                            // Runs only once scrolling settles. The lookup key is adPosition + 1
                            // boxed as an Integer, so the map must be filled with Integer keys for
                            // this to match.
                            if (needRefreshPositionMap.containsKey(mHometemQuickAdapter.adPosition+1)) {
                                partRefreshAD();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the list cannot scroll up it sits at the top, so the summed offset is reset
                // before adding dy. Offsets built up across layout changes are dropped there.
                if (!ViewCompat.canScrollVertically(recyclerView, -1)) {
                    verticalOffset = 0;
                }
                verticalOffset += dy;
                if (verticalOffset <= 0) {
                    verticalOffset = 0;
                }

                // Alpha grows linearly from 0 to 255 over alphaMaxOffset pixels and truncates
                // toward zero. At density 3 the span is 450 px, so an offset of 225 gives 127,
                // about 177 px crosses the 100 threshold, and 450 px or more reaches 255.
                int alpha = (int) (verticalOffset * 1.0f / alphaMaxOffset * 0xff);
                if (alpha == 0 || !ViewCompat.canScrollVertically(recyclerView, -1)) {
                    alpha = 0;
                    llTop.setVisibility(View.GONE);
                    tvTitle.setText("");
                    // At the top the bar is hidden and dark status bar mode is used, and isLight
                    // records this.
                    StatusBarHelper.setStatusBarDarkMode(getActivity());
                    isLight = true;
                } else {
                    // Between 1 and 99 the bar's visibility and status bar mode are left as they
                    // were. Only the background alpha below changes.
                    if (alpha >= 100) {
                        llTop.setVisibility(View.VISIBLE);
                        isLight = false;
                        // Light status bar mode is used only with the default skin. Other skins
                        // keep dark mode.
                        if (SkinManager.getInstance().isDefaultSkin()) {
                            StatusBarHelper.setStatusBarLightMode(getActivity());
                        } else {
                            StatusBarHelper.setStatusBarDarkMode(getActivity());
                        }
                    }

                }
                // Values above 255 are clamped before setAlpha. The title shows only once the bar
                // is fully opaque.
                if (alpha >= 0xff) {
                    alpha = 0xff;
                    tvTitle.setText("我们");
                } else {
                    tvTitle.setText("");
                }
                llTop.getBackground().setAlpha(alpha);
                // Within 10 px of the top, an ad load is requested on every scroll event until
                // isRequesAd is set.
                if (verticalOffset <= 10) {
                    if (!isRequesAd) {
                        mPresenter.initLoadAD(getActivity());
                    }
                }
            }
        });


        mHometemQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mHomeList == null) {
                    return;
                }
                // Position indexes mHomeList, the list the adapter was built with.
                HomeMultipleItem homeMultipleItem = mHomeList.get(position);
                if (homeMultipleItem == null) {
                    return;
                }
                HomeDynamicModel.TrackList data = homeMultipleItem.getData();
                if (data == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.item_bg || id == R.id.home_item_content) {//点击cardview触发事件
                        if (data.isContent_deleted()) {
                            showDeletedDialog();
                            return;
                        }
                        String jump_protocol = data.getJump_protocol();
                        LogUtil.e("跳转协议 - {}", jump_protocol);
                        // This substring check runs before the exact matches, so any protocol
                        // containing the party marker never reaches them.
                        if (jump_protocol.contains("ixvirio.party.enter")) {
                            enterPartyRoom(jump_protocol);
                            return;
                        }

                        if (jump_protocol.equals("ixvirio://ixvirio.garden")) {
                            if (data == null) {
                                return;
                            }
                            // The untyped payload is serialised and parsed again with Gson to turn
                            // it into the typed orchard model.
                            HomeDynamicModel.DynamicLovingOrchard dynamicCoupleCardSwipe = AppTools.getGson().fromJson(AppTools.getGson().toJson(data.getData()), HomeDynamicModel.DynamicLovingOrchard.class);
                            if (dynamicCoupleCardSwipe != null) {
                                List<String> photoList = new ArrayList<>();
                                photoList.add(dynamicCoupleCardSwipe.getImage_url());
                                // The images are posted sticky before the activity starts, so the
                                // preview screen can still receive them after it is created.
                                EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(photoList);
                                Intent intent = new Intent(getActivity(), SavePreviewPager.class);
                                intent.putExtra("position", 1);
                                // Only one photo is ever added here, so the index dot is always
                                // off.
                                intent.putExtra("show_index_dot", photoList.size() <= 1 ? false : true);
                                intent.putExtra("key_int_item_layout_type", 0);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
                            }


                        } else if (jump_protocol.equals("ixvirio://ixvirio.couple.guard")) {
                            String enai_raiders = "";
                            try {
                                // Any exception while reading the stored URL or routing is caught
                                // and printed, so the tap then does nothing.
                                enai_raiders = SPTools.getAppSP().getString("enai_raiders");
                                LogUtil.e("跳转协议 - 恩爱攻略 = {}", enai_raiders);
                                Router.createStationWithUri(enai_raiders).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.equals("ixvirio://ixvirio.level.college")) {
                            //学校跳转协议：
                            String home_task_school = "";
                            try {
                                home_task_school = SPTools.getAppSP().getString("home_task_school");
                                Router.createStationWithUri(home_task_school).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.equals("ixvirio://ixvirio.level")) {
                            String ixvirio_level_rule = "";
                            try {
                                ixvirio_level_rule = SPTools.getAppSP().getString("home_level_url");
                                Router.createStationWithUri(ixvirio_level_rule).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (jump_protocol.contains("ixvirio://ixvirio.college.toplay")) {
                            HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(data.getData()), HomeDynamicModel.DynamicCoupleCollege.class);
                            mPresenter.getCoupleCollegeInfo(dynamicCoupleCollege.getLesson_id());
                        } else if (jump_protocol.contains("ixvirio.loveshow.detail")){
                            // The jump URI is decoded into JSON. Its params field is itself a JSON
                            // string parsed into UrlModel, and its id must parse as a decimal int.
                            JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(jump_protocol);
                            Gson gson = new Gson();
                            ParamsModel paramsModel = gson.fromJson(jsonObject.toString(), ParamsModel.class);
                            UrlModel urlModel = gson.fromJson(paramsModel.getParams(), UrlModel.class);
                            Map params = new HashMap<>();
                            params.put("sid", Integer.valueOf(urlModel.getId()));
                            params.put("isMy", 0);
                            // The garden ad clear call is made before the show page opens.
                            FlutterChannel.invokeMethod("gardenAdClear",null);
                            PageRouter.openPageByUrl(getContext(), "flutter://show_love_home_page", params);
                        }
                        else {
                            // Protocols with no special case go straight to the router, and
                            // failures are only printed.
                            try {
                                Router.createStationWithUri(jump_protocol).start(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                } else if (id == R.id.home_item_more) {
                        initDialog(view, true, mHomeList.get(position).getData());
                } else if (id == R.id.re_comment) {
                        ViewGroup parent = (ViewGroup) view.getParent();//获取view
                        if (data.isContent_deleted()) {
                            AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
                            return;
                        }
                        // This is the bottom edge of the tapped item in its parent's coordinates.
                        // For example, y 400 plus height 300 gives 700.
                        mScrollTargetHeight = (int) (parent.getY() + parent.getHeight());//获取评论框的坐标和高度
                        LogUtil.d("设置评论view是否为空：{}", mTrackCommentView);
                        if (mTrackCommentView != null) {
                            mTrackCommentView.setTag(R.id.tag_comment_track, data);
                            mTrackCommentView.pop();
                            mTrackCommentView.setHint(getString(R.string.hint_love_track_comment));
                            // A cached draft for this track replaces the text. An empty cache
                            // leaves the current text.
                            String cacheComment = getCacheComment(data.getId(), 0);
                            if (!StringUtils.isEmpty(cacheComment)) {
                                mTrackCommentView.setText(cacheComment);
                            }
                        }
                } else if (id == R.id.img_close_ad) {       //取消广告
                        // The closed ad item is removed by position, the record type is cleared,
                        // and the whole list is refreshed.
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.img_close_ad_video) {       //取消广告
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.img_close_ad_tpl) {       //取消广告
                        LHomeMainDveloerFragment.this.mHomeList.remove(position);
                        deleteRecoreType();
                        mHometemQuickAdapter.notifyDataSetChanged();
                } else if (id == R.id.item_delete) {
                        // 删除动态
                        mPresenter.deleteTrack(mHomeList.get(position).getData().getId(),
                                mHomeList.get(position).getData().getTrack_type(),
                                mHomeList.get(position).getData().getData_type());
                }
            }
        });
    }



}
