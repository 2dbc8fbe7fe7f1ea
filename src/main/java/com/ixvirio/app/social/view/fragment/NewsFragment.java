package com.ixvirio.app.social.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.OnCustomClickListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.party.floatingview.PartyFloatingManager;
import com.ixvirio.app.R;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.event.NTcpConnectionStateEvent;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.social.event.SocialNewsMsgSound;
import com.ixvirio.app.social.repository.WCFateRepository;
import com.ixvirio.app.social.repository.api.WCFateApi;
import com.ixvirio.app.social.repository.datasource.WCFateRemoteDataSource;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;
import com.ixvirio.app.social.repository.entity.chat.MsgBannerEntity;
import com.ixvirio.app.social.view.adapter.NewsAdapter;
import com.ixvirio.app.social.view.dialog.NewsMoreDialog;
import com.ixvirio.app.social.view.widget.LinearTopSmoothScroller;
import com.ixvirio.app.utils.NotifyUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewsFragment extends BaseFragment implements ContactDbEvent, SendMsgEvent, DeleteMsgEvent, NTcpConnectionStateEvent {

    public static final String TAG = NewsFragment.class.getName();

    private RelativeLayout mRightBtn;
    private RelativeLayout mReMore;
    private RecyclerView mRecyclerView;
    private ImageView mBack;
    private View mProgress;
    private TextView mTitle;
    private LinearLayoutManager mLinearLayoutManager;

    private List<WCContactModel> mData;
    private List<Integer> mUnreadData;
    private NewsAdapter mAdapter;
    private boolean isVistToUser;
    private int j = 0;
    private boolean isDeleteStatus = false;

    private WCFateRepository mWCFateRepository;

    private View bannerView;
    private Banner mBanner;
    private View searchView;


    @Inject
    WCMessageRepository mMessageRepository;
    @Inject
    WCFriendDataRepository mWCFriendDataRepository;
    @Inject
    WCFriendRepository mFriendRepository;

    private View mNotifyView;
    private TextView mNotifyTitle;
    private TextView mNotifyContent;
    private View mNotifyClose;
    private TextView mNotifyClick;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerWCChatActivityComponet.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(BaseApplication.getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build()
                .inject(this);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("NewsFragment createView, TCP 连接状态: {}", XTcpManager.getXtcpConnectionState());
        return inflater.inflate(R.layout.social_fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.register(this);
        StatusBarHelper.setStatusBarLightMode(getActivity());
        mData = new ArrayList<>();
        mUnreadData = new ArrayList<>();
        if (mWCFateRepository == null) {
            mWCFateRepository = new WCFateRepository(new WCFateRemoteDataSource(new WCFateApi()));
        }
        mRightBtn = view.findViewById(R.id.re_friends);
        mReMore = view.findViewById(R.id.re_more);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mBack = view.findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        mTitle = view.findViewById(R.id.tv_msg_count);
        mProgress = view.findViewById(R.id.msg_sending);

        mNotifyView = view.findViewById(R.id.view_notify);

        mNotifyTitle = view.findViewById(R.id.tv_notify_title);
        mNotifyContent = view.findViewById(R.id.tv_notify_content);
        mNotifyClick = view.findViewById(R.id.tv_notify_click);
        mNotifyClose = view.findViewById(R.id.fr_close);
        mNotifyTitle.setText("打开通知，及时接收信息");
        mNotifyContent.setText("交友成功率提高10倍");
        mNotifyClick.setText("去开启");
        mNotifyClick.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                NotifyUtils.openNotify(getContext());
            }
        });

        mNotifyClose.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                mNotifyView.setVisibility(View.GONE);
                SPTools.getAppSP().put("notify_close", System.currentTimeMillis());
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        //设置适配器
        mAdapter = new NewsAdapter(R.layout.social_item_news_content, mData, getActivity());

        //初始化Banner
        bannerView = getActivity().getLayoutInflater().inflate(R.layout.social_item_head_news_banner, null);
        mBanner = bannerView.findViewById(R.id.banner);


        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Social.createMyFriendStation().start(NewsFragment.this);
            }
        });

        mReMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getActivity())
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new NewsMoreDialog(getActivity(), new NewsMoreDialog.OnClickListener() {
                            @Override
                            public void deleteMsg() {
                                if (mData == null || mData.size() == 0) {

                                } else {
                                    for (int i = 0; i < mData.size(); i++) {
                                        if (!mData.get(i).isFollow() && !"xma".equals(mData.get(i).getGroupId()) &&
                                                !"exma".equals(mData.get(i).getGroupId())) {

                                            deleteMessage(mData.get(i).getGroupId());
                                        }
                                    }
                                }

                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void cleanUnread() {
                                if (mData == null || mData.size() == 0) {

                                } else {
                                    for (int i = 0; i < mData.size(); i++) {

                                        mMessageRepository.markAllNewMsgRead(mData.get(i).getGroupId())
                                                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                                                    @Override
                                                    public void onNext(Object o) {

                                                    }
                                                });

                                    }
                                }
                            }
                        })).show();
            }
        });


        searchView = getActivity().getLayoutInflater().inflate(R.layout.social_item_head_news_search, null);
        ViewGroup searchGroup = searchView.findViewById(R.id.re_search);
        searchGroup.setOnClickListener(view1 -> {
            Router.Social.createSearchMsgStation().start(NewsFragment.this);
        });
        mAdapter.addHeaderView(searchView);



        View view1 = getActivity().getLayoutInflater().inflate(R.layout.social_item_foot_view, mRecyclerView, false);
        mAdapter.addFooterView(view1, 0);
        mRecyclerView.setAdapter(mAdapter);



        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isDeleteStatus = true;
                Router.Social.createWCChatActivityStation()
                        .setGroupId(mData.get(position).getGroupId())
                        .setUserId(mData.get(position).getUid())
                        .setUserName(StringUtils.isEmpty(mData.get(position).getRemark()) ? mData.get(position).getName() : mData.get(position).getRemark())
                        .start(NewsFragment.this);
            }
        });

        //长按
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                return false;
            }
        });


        updateBanner();
    }

    /**
     * 更新Banner
     */
    private void updateBanner() {
        mWCFateRepository.obtainMsgBanner(new DefaultSubscriber<MsgBannerEntity>() {
            @Override
            public void onNext(MsgBannerEntity msgBannerEntity) {
                super.onNext(msgBannerEntity);
                if (msgBannerEntity != null && msgBannerEntity.getList() != null && msgBannerEntity.getList().size() > 0) {
                    mBanner.setAdapter(new BannerImageAdapter<MsgBannerEntity.ListBean>(msgBannerEntity.getList()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, MsgBannerEntity.ListBean data, int position, int size) {
                            //图片加载自己实现
                            Glide.with(holder.itemView).load(data.getIcon_url().getUrl())
                                    .placeholder(R.drawable.loading)
                                    .error(R.drawable.loading)
                                    .into(holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(getActivity()));

                    mBanner.setOnBannerListener(new OnBannerListener<MsgBannerEntity.ListBean>() {
                        @Override
                        public void OnBannerClick(MsgBannerEntity.ListBean data, int position) {

                            //跳转页面
                            try {
                                Router.createStationWithUri(data.getJump())
                                        .start(NewsFragment.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    mAdapter.addHeaderView(bannerView, 0);
                } else {
                    if (mAdapter != null) {
                        mAdapter.removeHeaderView(bannerView);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mAdapter != null) {
                    mAdapter.removeHeaderView(bannerView);
                }
            }
        });
    }

    /**
     * 根据groudId删除消息
     */
    private void deleteMessage(String groudId) {
        isDeleteStatus = true;
        mMessageRepository.markAllNewMsgRead(groudId)
                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // 清空对应消息消息记录
                        mMessageRepository.clearAllMessage(groudId)
                                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        LogUtil.v("删除日志完成");

                                        if (mAdapter.isDelete()) {
                                            TipsToastTools.showToast("删除成功");
                                            mAdapter.setDelete(false);
                                        }

                                        // 删除联系人

                                        mFriendRepository.updateContactFormMessageList(groudId, true, false)
                                                .subscribe(new DefaultSubscriber<>());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        LogUtil.e(e.getMessage());
                                    }
                                });
                    }
                });
    }


    public void updateListAdapter() {
        mFriendRepository.getAllTypeContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<WCContactModel>>() {
                    @Override
                    public void onNext(List<WCContactModel> contactModel) {
                        super.onNext(contactModel);
                        LogUtil.d("wcchat 好友列表数据：{}", contactModel.toString());


                        mData.clear();
                        mUnreadData.clear();

                        if (contactModel == null || contactModel.size() <= 0) {

                        } else {
                            for (int i = 0; i < contactModel.size(); i++) {
                                if (contactModel.get(i).isTop()) {
                                    mData.add(0, contactModel.get(i));
                                } else {
                                    mData.add(contactModel.get(i));
                                }
                            }
                            for (int i = 0; i < mData.size(); i++) {
                                if (mData.get(i).getUnReadCount() > 0) {
                                    mUnreadData.add(i);
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("wcchat 好友列表数据错误信息：{}", e.getMessage());
                    }
                });
    }

    /**
     * 更新联系人信息
     */
    public void updateOnResumeListAdapter() {
        mFriendRepository.getAllTypeContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<WCContactModel>>() {
                    @Override
                    public void onNext(List<WCContactModel> contactModel) {
                        super.onNext(contactModel);
                        if (contactModel == null || contactModel.size() <= 0) {

                        } else {
                            for (int i = 0; i < contactModel.size(); i++) {

                                onUpdateContactsInfo(contactModel.get(i).getUid(), "");


                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //数据库回调
    @Override
    public void onContactChanged(WCContactModel contactsModel, boolean isNewMsg) {
        LogUtil.d("dbg NewsFrag onContactChanged, isDeleteStatus {}, isNewMsg {}", isDeleteStatus, isNewMsg);
        if (isDeleteStatus) {
            isDeleteStatus = false;
            updateListAdapter();
        } else {
            if (isNewMsg) {
                EventBus.postMain(SocialNewsMsgSound.class)
                        .playMsgSound();
            }
            updateListAdapter();
            LogUtil.d("dbg onContactChanged");
        }

    }

    @Override
    public void clearContactUnread(WCContactModel contactsModel) {
        updateListAdapter();
    }

    @Override
    public void onContactDeleteChanged(WCContactModel contactsModel) {
        LogUtil.d("dbg onContactDeleteChanged");
        updateListAdapter();
    }

    @Override
    public void onContactAdd(WCContactModel contactsModel) {
        LogUtil.d("dbg onContactAdd");
        updateListAdapter();
    }

    @Override
    public void onContactDelete(WCContactModel contactsModel) {
        updateListAdapter();
        LogUtil.d("dbg onContactDelete");
    }

    @Override
    public void onMsgSendStatusChanged(WCMessageObject messageObject) {
        updateListAdapter();
        LogUtil.d("dbg onMsgSendStatusChanged");
    }

    @Override
    public void onMsgReadStatusChanged(WCMessageObject messageObject) {
        updateListAdapter();
        LogUtil.d("dbg onMsgReadStatusChanged");
    }

    @Override
    public void onMsgTypeChanged(WCMessageObject messageObject) {
        updateListAdapter();
        LogUtil.d("dbg onMsgTypeChanged");
    }

    @Override
    public void sendMsgReadState(MsgReadEntity msgReadEntity) {
        mMessageRepository.updateSendMsgReadState(msgReadEntity)
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        LogUtil.d("wcchat 更新已读消息数据库成功");
                        updateListAdapter();
                    }
                });
    }

    @Override
    public void sendLoveWords(String content) {

    }

    public void onResume() {
        super.onResume();

        updateListAdapter();

        updateOnResumeListAdapter();

        showNotify();

        LogUtil.d("NewsFragment onResume, TCP 连接状态: {}", XTcpManager.getXtcpConnectionState());

        PartyFloatingUtils.addFloatingView(false);
        PartyFloatingManager.get().attach(getActivity());

        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
    }

    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        LogUtil.d("NewsFragment onDestroy, TCP 连接状态: {}", XTcpManager.getXtcpConnectionState());
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        LogUtil.d("消息页面是否可见01：{}, TCP连接状态: {}", isVisibleToUser, XTcpManager.getXtcpConnectionState());
        onConnectionStatusChanged(XTcpManager.getXtcpConnectionState());
        isVistToUser = isVisibleToUser;
    }

    private void showNotify() {
        if (WCTimeUtils.isToday(SPTools.getAppSP().getLong("notify_close") / 1000)) {
            mNotifyView.setVisibility(View.GONE);
        } else {
            if (!NotifyUtils.checkNotifySetting(getContext())) {
                mNotifyView.setVisibility(View.VISIBLE);
            } else {
                mNotifyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 删除
     *
     * @param groupId 群ID
     */
    @Override
    public void onDeleteMsg(String groupId) {
        deleteMessage(groupId);
    }

    /**
     * 置顶
     *
     * @param groupId 群ID
     * @param isTop   是否置顶
     */
    @Override
    public void onTopMsg(String groupId, boolean isTop) {
        isDeleteStatus = true;
        mFriendRepository.updateContactFormTopList(groupId, isTop)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        LogUtil.d("wcchat 联系人更新数据库置顶成功：{}", isTop);
                    }
                });
    }

    /**
     * 更新爱心显示状态
     *
     * @param groupId    群ID
     * @param isShowLove 是否显示爱心
     */
    @Override
    public void onLove(String groupId, boolean isShowLove) {
        mFriendRepository.updateContactFormLoveList(groupId, isShowLove)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        LogUtil.d("wcchat 更新数据库置顶成功：{}", isShowLove);
                    }
                });
    }

    @Override
    public void onBlcokContact(long userId, boolean isBlock) {
        mFriendRepository.removeFriend(userId, isBlock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<>());
    }

    @Override
    public void onDeleteMsgNoConatct(String groupId) {
        isDeleteStatus = true;
        mMessageRepository.markAllNewMsgRead(groupId)
                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // 清空对应消息消息记录
                        mMessageRepository.clearAllMessage(groupId)
                                .subscribe(new DefaultErrorHandleSubscriber<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        LogUtil.v("删除日志完成");
                                        TipsToastTools.showToast("聊天记录清除完成");
                                        mFriendRepository.updateContactFormMessageList(groupId, false, false)
                                                .subscribe(new DefaultSubscriber<>());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        LogUtil.e(e.getMessage());
                                    }
                                });
                    }
                });
    }

    /**
     * 更新群状态
     */
    @Override
    public void onUpdateContactsInfo(long userId, String groupId) {
        mWCFateRepository.obtainGroupInfo(userId, groupId, new DefaultSubscriber<GroupInfo>() {
            @Override
            public void onNext(GroupInfo groupInfo) {
                super.onNext(groupInfo);
                if (groupInfo != null && groupInfo.getGroup() != null && groupInfo.getGroup().getMatch_info() != null) {

                    Observable.just(groupInfo)
                            .doOnNext(new Action1<GroupInfo>() {
                                @Override
                                public void call(GroupInfo groupInfo) {
                                    mWCFriendDataRepository.updateContactWhenGroupInfoNew(groupInfo);

                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultSubscriber<>());
                }
            }
        });
    }


    public void scrollUnreadPosition() {
        if (mRecyclerView == null) {
            return;
        }

        if (!mRecyclerView.canScrollVertically(1)) {
            j = 0;
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            if (mUnreadData != null && mUnreadData.size() > 0) {
                if (j == mUnreadData.size()) {
                    j = 0;
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    if (j < mUnreadData.size()) {
                        int k = j;
                        scrollItemToTop(mUnreadData.get(k));
                        j = k + 1;
                    }
                }
            } else {
                j = 0;
            }
        }
    }

    void scrollItemToTop(int i) {
        LinearSmoothScroller linearSmoothScroller = new LinearTopSmoothScroller(getContext());
        linearSmoothScroller.setTargetPosition(i + mAdapter.getHeaderLayoutCount());  //加上 header 的数量
        mLinearLayoutManager.startSmoothScroll(linearSmoothScroller);
    }

    /**
     * tcp连接状态改变，更新界面（正常、正在连接、未连接）
     *
     * @param status tcp连接状态
     */
    @Override
    public void onConnectionStatusChanged(int status) {

        switch (status) {
            case XTcpManager.ConnectionState.CONNECTING: {
                LogUtil.d("TCP连接中...");
                mTitle.setText(R.string.chat_connecting);
                mProgress.setVisibility(View.VISIBLE);
                break;
            }
            case XTcpManager.ConnectionState.CONNECTED: {
                LogUtil.d("TCP状态正常");
                mTitle.setText("消息");
                mProgress.setVisibility(View.GONE);
                break;
            }
            case XTcpManager.ConnectionState.DISCONNECTED: {
                mProgress.setVisibility(View.GONE);
                mTitle.setText(R.string.chat_disconnected);
                break;
            }
            default:
                break;
        }
    }
}
