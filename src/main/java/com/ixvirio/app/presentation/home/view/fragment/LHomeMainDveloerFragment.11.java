package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.guide.Guide;
import com.dorrotro.common.widget.guide.GuideBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.guide.GuideNewComponent;
import com.ixvirio.app.presentation.home.view.guide.GuideTipsComponent;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView, HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent,
        DeleteTrackEvent, ProfileChangedListener, AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener,
        ResizeLayout.OnResizeListener, HometemQuickAdapter.onCommentClickListener , ADExposedEvent,VipEvent, WealEvent, SleepWakeEvent {
    private boolean isLight = true;

    @Inject
    protected NewHomeMainPresenter mPresenter;


    private List<HomeMultipleItem> mHomeList = new ArrayList<>();
    private List<HomeAdModel> mHomeAdModelList = new ArrayList<>();

    private HometemQuickAdapter mHometemQuickAdapter;


    private boolean hasShowUserGuideForCurPageLock = false; // 当前页只显示一次，设置锁防止两次解析到显示



    private RelativeLayout mDynamiclayout;
    private RelativeLayout mCommentlayout;

    private RecyclerView mRecyclerHeaderView;
    private RecyclerView mComentRecyclerView;

    /**
     * Rebuilds the ad slots in mHomeList from mHomeAdModelList. Entries without ad data are
     * dropped, only the first entry per position is kept, and each remaining ad is inserted at its
     * 1-based position. Returns at once when there are no ad models, so any ad items already in
     * the list stay where they are.
     */
    private void initAd() {
        if (mHomeAdModelList.size() == 0)return;

        LogUtil.e("mHomeAdModelList1 ={}", mHomeAdModelList);

        for (int i=0; i<mHomeAdModelList.size(); i++){
            if (mHomeAdModelList.get(i).getAdData() == null){
                // Stepping i back after a removal keeps the element that slid into slot i from
                // being skipped.
                mHomeAdModelList.remove(i);
                i--;
            }
        }
        // Keeps the first model seen for each position and removes the later ones, so two ads
        // never compete for the same slot.
        for (int i=0; i<mHomeAdModelList.size(); i++){
            int poistion = mHomeAdModelList.get(i).getPoistion();
            int index = 0;
            for (int y=0; y<mHomeAdModelList.size(); y++){
                if (mHomeAdModelList.get(y).getPoistion() == poistion){
                    if (index==0){
                        index++;
                    }else {
                        mHomeAdModelList.remove(y);
                        y--;
                    }

                }
            }
        }

        // Ascending order matters because each insert shifts later items by one. Inserting the
        // lowest position first leaves every ad at its own 1-based index: with positions 3 and 5
        // in a ten-item list, the ads land at indices 2 and 4.
        Collections.sort (mHomeAdModelList, new Comparator<HomeAdModel>() {
            @Override
            public int compare(HomeAdModel homeAdModel, HomeAdModel t1) {
                return Integer.valueOf(homeAdModel.getPoistion()).compareTo(t1.getPoistion());
            }
        });

        LogUtil.e("mHomeAdModelList ={}", mHomeAdModelList);

        // drop the ad items (types 16 to 19) already in the list
        for (int  i= 0 ; i< mHomeList.size(); i++){
            if (mHomeList.get(i).getItemType() == 16
                    || mHomeList.get(i).getItemType() == 17
                    || mHomeList.get(i).getItemType() == 18
                    || mHomeList.get(i).getItemType() == 19){
                mHomeList.remove(i);
                i--;
            }
        }

        for (int i=0; i<mHomeAdModelList.size(); i++){
            // Platform 202 becomes item type 19, 203 becomes type 18 and 204 becomes type 16. The
            // data must be of the matching SDK class, and any other platform is skipped.
            switch (mHomeAdModelList.get(i).getPlatform()){
                case  202:
                    if (mHomeAdModelList.get(i).getAdData() instanceof TTNativeExpressAd) {
                        TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd)mHomeAdModelList.get(i).getAdData();
                        HomeDynamicModel.TrackList trackListCsj = new HomeDynamicModel.TrackList<>();
                        trackListCsj.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListCsj.setData(ttNativeExpressAd);
                        // An ad whose position lies past the end of the current list is not
                        // inserted. A position equal to the list size goes before the current last
                        // item: with size 10 and position 10, it lands at index 9.
                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(19, trackListCsj);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1, homeMultipleItem);
                        }

                    }
                    break;
                case 203:
                    if (mHomeAdModelList.get(i).getAdData() instanceof NativeUnifiedADData) {
                        NativeUnifiedADData nativeUnifiedAD = (NativeUnifiedADData)mHomeAdModelList.get(i).getAdData();

                        HomeDynamicModel.TrackList trackListGdt = new HomeDynamicModel.TrackList<>();
                        trackListGdt.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListGdt.setData(nativeUnifiedAD);
                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(18, trackListGdt);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1, homeMultipleItem);
                        }

                    }
                    break;
                case 204:
                    if (mHomeAdModelList.get(i).getAdData() instanceof RecyclerAdData) {
                        RecyclerAdData recyclerAdData = (RecyclerAdData)mHomeAdModelList.get(i).getAdData();

                        HomeDynamicModel.TrackList trackListMs = new HomeDynamicModel.TrackList<>();
                        trackListMs.setTitle(mHomeAdModelList.get(i).getUnitid());
                        trackListMs.setData(recyclerAdData);

                        if (mHomeList != null && mHomeList.size() >= mHomeAdModelList.get(i).getPoistion()){
                            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(16, trackListMs);
                            homeMultipleItem.setCache_ts(mHomeAdModelList.get(i).getCache_ts());
                            mHomeList.add(mHomeAdModelList.get(i).getPoistion()-1,homeMultipleItem);
                        }

                    }
                    break;
            }
        }


        // The whole list is redrawn because items may have moved anywhere.
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getAdActivity() {
        return getActivity();
    }

    @Override
    public void setVisibilityDynamiclayout() {
        LogUtil.d("karma 显示动态布局");
        mDynamiclayout.setVisibility(View.VISIBLE);

        setLayoutParams(mDynamiclayout,mCommentlayout);
    }

    @Override
    public void deleteTrackUpdateData(long track_id) {
        List<HomeDynamicModel.TrackList> list = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i=0; i<list.size(); i++){
            if (list.get(i).getId() == track_id){
                list.remove(i);
                HomeNewsCacheUtils.getInstance().setDataDynamicList(list);
                break;
            }
        }

        // items of type 13 carry no track data
        for (int i=0; i<mHomeList.size(); i++){
            if (mHomeList.get(i).getItemType() != 13){
                if (mHomeList.get(i).getData().getId() == track_id){
                    mHomeList.remove(i);
                    break;
                }
            }
        }
        mHometemQuickAdapter.notifyDataSetChanged();
        deleteRecoreType();
    }

    /**
     * Only index 0 is checked for a type 13 item.
     */
    private void deleteRecoreType(){
        if (mHomeList.size() > 0 && mHomeList.get(0).getItemType() == 13){
            mHomeList.remove(0);
        }
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void addreplyTrack() {
        mPresenter.getHomeNewData(mHomeList.get(0).getData().getId(), mHomeList.get(mHomeList.size() - 1).getData().getId(), false);
    }

    @Override
    public void deleteReplyTrack(long track_id, long reply_id) {
        for (int i=0; i< mHomeList.size(); i++){
            if (mHomeList.get(i).getItemType() != 13){
                if (mHomeList.get(i).getData().getId() == track_id){
                    List<HomeDynamicModel.ReplyList> replyLists = mHomeList.get(i).getData().getReply_list();
                    for (int y=0; y< replyLists.size(); y++){
                        if (replyLists.get(y).getId() == reply_id){
                            replyLists.remove(y);
                        }
                    }
                    mHomeList.get(i).getData().setReply_list(replyLists);
                    break;
                }
            }
        }
        mHometemQuickAdapter.notifyDataSetChanged();
    }

    private boolean isPartRefresh = false;
    ArrayList<Integer> alreadyRefreList = new ArrayList<>();

    @Override
    public void slideTopRv() {
        LogUtil.e("slideTopRv");
        if (mComentRecyclerView != null){
            mComentRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onPermissionAllowWithCamera() {
        super.onPermissionAllowWithCamera();
        takePicFromCamera();
    }

    /**
     * Allows at most five worker threads and fifty queued tasks. Beyond that, execute throws
     * RejectedExecutionException under the default policy. Each task only subscribes a timer and
     * returns.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 5,
            1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(50));
    private HashMap subHashMap = new HashMap();
    private HashMap needRefreshPositionMap = new HashMap();

    @Override
    public void onADExposed(int position, int type, int cache_ts) {
        // keySet is a live view, so the subscription the task stores later is visible through set
        // inside onNext.
        final Set set = subHashMap.keySet();
        if (!set.contains(position)){

            Runnable runnable = () -> {
                Subscription temp = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // The first tick is 0, so a cache_ts of 90 fires on tick 90, about
                                // 90 seconds after subscribing.
                                int cache_time = 0;
                                if (cache_ts <= 0){
                                    cache_time = 2400;
                                }else {
                                    cache_time = cache_ts;
                                }

                                if (aLong == cache_time){
                                    if (!needRefreshPositionMap.keySet().contains(position)){
                                        // If the position is already pending, the type recorded
                                        // first is kept.
                                        needRefreshPositionMap.put(position, type);
                                    }

                                    if (set.contains(position)){
                                        ((Subscription)subHashMap.get(position)).unsubscribe();
                                    }
                                    if (alreadyRefreList != null && !alreadyRefreList.isEmpty()){
                                        for (int i=0; i<alreadyRefreList.size(); i++){
                                            if (alreadyRefreList.get(i) == position){
                                                alreadyRefreList.remove(alreadyRefreList.get(i));
                                            }
                                        }
                                    }
                                    isPartRefresh = true;
                                }
                            }
                        });
                subHashMap.put(position, temp);
            };
            threadPoolExecutor.execute(runnable);
        }
    }

    @Override
    public void onCoupleVipOpened() {
        LogUtil.d("karma vip opened");
        if (mHomeAdModelList != null){
            mHomeAdModelList.clear();
        }
        if (null != mHometemQuickAdapter){
            mHometemQuickAdapter.clearAd();
        }
        FlutterChannel.invokeMethod("gardenAdClear", null);
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).getUserInfo();
        }
    }

    @Override
    public void onCoupleVipClosed() {
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).getUserInfo();
        }
    }

    @Override
    public void onCoupleVipSurfingChanged() {

    }

    @Override
    public void wealChange() {
    }

    @Override
    public void wealScoreChange(String wealScore) {
    }


    private void showGuide() {
        // Three guards apply: the activity must be alive, the persisted flag must be unset, and
        // the per-instance lock must be free.
        if (null == getActivity() ||getActivity().isFinishing()) {

            return;
        }
        if (SPTools.getAppSP().getBoolean("has_show_user_guide_v2", false)){
            return;
        }
        if (hasShowUserGuideForCurPageLock){
            return;
        }
        // The lock is taken before the 100 ms delay, so a second call during the wait cannot post
        // another guide.
        hasShowUserGuideForCurPageLock = true;
        AppTools.mainHandler().postDelayed(() -> {
            showGuideFirstPage();
            if (getActivity() instanceof HomeActivity){
                ((HomeActivity)getActivity()).setCurrentTab(0);
            }
        }, 100);
    }

    private void showGuideFirstPage(){
        // Checked again because this runs 100 ms after showGuide, by which time the activity may
        // have gone.
        if (null == getActivity() ||getActivity().isFinishing()){
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mRecyclerHeaderView)
                .setAlpha(0)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The flag is stored only when the first page is dismissed. Until then, a new
                // fragment instance shows the guide again.
                SPTools.getAppSP().put("has_show_user_guide_v2", true);
            }
        });
        builder.addComponent(new GuideTipsComponent(R.layout.layout_guide_tips));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);//目标元素超出屏幕也继续显示高亮提示
        guide.show(getActivity());
    }

    private void hideStatusBar(){
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showStatusBar(){
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showNextGuidePage(){
        // Stored before the activity check, so it is set even when this page cannot be shown.
        SPTools.getAppSP().put("has_show_user_guide_v2", true);
        if (null == getActivity() ||getActivity().isFinishing()) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(getActivity().findViewById(R.id.home_bottom_tab_chat))
                .setAlpha(230)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)
                .setHeaderViewId(R.layout.layout_guide_head);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Clears the FLAG_FULLSCREEN that hideStatusBar sets on the activity window.
                showStatusBar();
            }
        });
        builder.addComponent(new GuideNewComponent(R.layout.layout_guide_new_two));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);//目标元素超出屏幕也继续显示高亮提示
        guide.show(getActivity());
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // Reloads couple, garden, sign, settings and notice data every time the page becomes
        // visible, and reapplies the status bar mode chosen by isLight.
        if (isVisibleToUser){
            mPresenter.getCoupleInfo(true);
            mPresenter.getCoupleLevel();
            mPresenter.getGardenRed();
            mPresenter.get365SignStatus();
            mPresenter.getHomeSettingConfig();
            mPresenter.getActiveStatus();
            mPresenter.checkNewPopup();
            mPresenter.getGlobalNotice();
            if (isLight) {
                StatusBarHelper.setStatusBarDarkMode(getActivity());
            }else {
                StatusBarHelper.setStatusBarLightMode(getActivity());
            }
        }
    }

    @Override
    public void onSleepWake() {
        // The toast appears 650 ms after the wake event rather than immediately.
        AppTools.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TipsToastTools.showToast("已同步至蜜语");
            }
        }, 650);

    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onUpdateGame() {

    }

    @Override
    public void renderWeatherAndLocation(WeatherData weatherData) {

    }
}
