/*
 * Runs the home screen's pairing and startup requests: accepting or rejecting invitations,
 * refreshing the account, counting street-service red dots, showing release notices, and loading
 * room, game and filter-word configuration. Each request subscribes a DefaultSubscriber whose
 * onNext writes into shared static stores (AccountManager, SPTools, PartyConstant,
 * PartyGameConstant) and calls the view when one is attached. checkUserIsOnParty chains into
 * getSeatInfo. getSeatInfo sets isForbidArg and, through isOnMicro, myPublisherId, and only then
 * calls pullAndPushStream, which reads both fields. resume re-pulls the invite list every time.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.ReleaseMsg;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.InviteUserListEntity;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.DownloadListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.party.floatingview.PartyFloatingManager;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.RedHitEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServicesEntity;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.view.BindingAcceptView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配对表示器
 *
 */

public class BindingAcceptPresenterImpl implements BindingAcceptPresenter {
    /**
     * Null from destroy until the next setView. The callbacks skip the view while it is null.
     */
    private BindingAcceptView view;
    /**
     * Source of the street service list used by getStreetCount; it is created in the constructor.
     */
    private HomeRepository homeRepository;
    /**
     * Room-side source for room config, game config, filter words, current party membership and
     * seat lists.
     */
    private PartyMixerRepository roomRepository;
    private final AccountApi accountApi;
    /**
     * True when the current user's own seat has mike status 1. Each seat fetch resets and
     * recomputes it, and pullAndPushStream reads it to decide whether to start publishing.
     */
    private boolean isForbidArg;
    /**
     * Stream id of the user's own seat, set by isOnMicro when the user is found on a seat and
     * otherwise left as it was.
     */
    private String myPublisherId;
    /**
     * The no-argument constructor lets Dagger build the presenter. The repositories and the
     * account API are created here, so each presenter has its own instances.
     */
    @Inject
    public BindingAcceptPresenterImpl() {
        this.homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        this.roomRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        this.accountApi = new AccountApi();
    }

    @Override
    public void start() {
    }

    /**
     * Re-fetches pending invitations every time the screen resumes, so the first of them is posted
     * as an invite event again.
     */
    @Override
    public void resume() {
        getInviteList();
    }
    @Override
    public void pause() {

    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        view = null;

    }

    @Override
    public void setView(BindingAcceptView view) {
        this.view = view;
    }


    @Override
    public void acceptBinding(int uid) {
        // The server returns the updated account. The view hears of success only when the stored
        // account now has a lover and a view is attached.
        accountApi.inviteAccept(uid)
                .subscribe(new DefaultSubscriber<Account>() {
                    @Override
                    public void onNext(Account account) {
                        super.onNext(account);
                        // The update must come before the hasLover check, because that check reads
                        // AccountManager's stored account, not the response.
                        AccountManager.update(account);
                        if (AccountManager.getAccount().getCoupleInfo().hasLover() && view != null) {
                            view.onBindingSucceed();
                        }
                    }
                });
    }

    @Override
    public void rejectBinding(int uid) {
        // The result is ignored and the view is not told.
        accountApi.inviteReject(uid)
                .subscribe(new DefaultSubscriber<>());
    }

    @Override
    public void getProfile() {
        LogUtil.d("karma 调用绑定接口");
        accountApi.getProfile()
                .subscribe(new DefaultSubscriber<Account>() {
                    @Override
                    public void onNext(Account account) {
                        super.onNext(account);
                        //更新首页信息操作
                        AccountManager.update(account);
                        //更新flutter的初始化信息
                        FlutterChannel.invokeMethod("initData", null);
                        // Uses the same rule as acceptBinding: the view is told of success
                        // whenever the refreshed account has a lover, even though no accept call
                        // was made here.
                        if (AccountManager.getAccount().getCoupleInfo().hasLover() && view != null) {
                            view.onBindingSucceed();
                        }
                    }
                });
    }

    @Override
    public void getStreetCount() {
        // parse marks and caches the services, then updateRedHitSum totals the marks for the view.
        homeRepository.getServices(new DefaultSubscriber<ServicesEntity>() {
            @Override
            public void onNext(ServicesEntity servicesEntity) {
                super.onNext(servicesEntity);
                updateRedHitSum(parse(servicesEntity));
            }
        });
    }

    /**
     * 解析结果
     */
    private List<ServiceEntity> parse(ServicesEntity servicesEntity) {
        List<ServiceEntity> service = new ArrayList<>();
        // Red hits are attached only when the service list is non-empty. Otherwise an empty list
        // is cached and returned, and the next-update timestamp is still saved.
        if (servicesEntity.getServiceList() != null && !servicesEntity.getServiceList().isEmpty()) {
            service.addAll(servicesEntity.getServiceList());
            if (servicesEntity.getRedHitList() != null && !servicesEntity.getRedHitList().isEmpty()) {
                List<RedHitEntity> redHit = servicesEntity.getRedHitList();
                LogUtil.d("redhit size:{}", redHit.size());
                // Each red hit is matched to services by moduleId. A true boolean stored in the
                // user preferences under that moduleId suppresses the hit. Example: hits for
                // modules A and B, with B stored as true, leave only service A carrying a red hit.
                for (RedHitEntity redHitEntity : redHit) {
                    LogUtil.d("redhit module_id:{} bool:{}", redHitEntity.getModuleId(),
                            SPTools.getUserSP().getBoolean(redHitEntity.getModuleId()));
                    for (ServiceEntity serviceEntity : service) {
                        if (serviceEntity.getModuleId().equals(redHitEntity.getModuleId())) {
                            if (!SPTools.getUserSP().getBoolean(redHitEntity.getModuleId())) {
                                //保存标识到实体上
                                serviceEntity.setRedHitEntity(redHitEntity);
                            }
                        }
                    }
                }
            }
        }

        //保存下一次刷新的时间戳
        SPTools.getUserSP().put("home_service_next_update_ts", servicesEntity.getNextUpdateTs());

        //缓存服务数据
        SPTools.getUserSP().put("home_service_list", AppTools.getGson().toJson(service));

        // The list returned is the same list cached as JSON under home_service_list.
        return service;
    }

    /**
     * 更新红点数量
     *
     * @param serviceEntityList 街道功能列表
     */
    public void updateRedHitSum(List<ServiceEntity> serviceEntityList) {
        // Total of the numeric badges. Only hits with style 1 add to it, with their string value
        // parsed as an integer.
        int sum = 0;
        //标记是否显示通用红点
        boolean isNeedShowGeneralMark;

        //是否需要显示定制的默认的mark
        boolean showLaunchCustomDot = UserConfig.getBoolean("show_launch_custom_dot", false);

        //来自native开机自启动开关配置
        isNeedShowGeneralMark = !SPTools.getAppSP().getBoolean("automatic_startup")
                || showLaunchCustomDot;

        // The general mark starts true when the automatic_startup app flag is false or the
        // show_launch_custom_dot config is on. Any red hit that is still counted also turns it on.
        if (serviceEntityList != null && !serviceEntityList.isEmpty()) {
            for (ServiceEntity serviceEntity : serviceEntityList) {
                if (serviceEntity.getRedHitEntity() != null) {
                    // The moduleId preference is checked again here, so a hit that parse attached
                    // is skipped if its flag has since been set true.
                    RedHitEntity redHitEntity = serviceEntity.getRedHitEntity();
                    //判断是否通过红点
                    if (!SPTools.getUserSP().getBoolean(redHitEntity.getModuleId())) {
                        // Example: style 1 hits with values 3 and 2 plus one style 0 hit give sum
                        // 5 and a shown general mark. The style 0 hit only sets the mark.
                        if (redHitEntity.getStyle() == 1) {
                            sum += Integer.valueOf(redHitEntity.getValue());
                        }
                        isNeedShowGeneralMark = true;
                    }
                }
            }
        }
        //显示通用小红点
        if (view != null) {
            // Runs even for a null or empty list. Then sum is 0 and the mark depends only on the
            // startup and config flags.
            view.renderSettingMarkCount(isNeedShowGeneralMark, sum);
        }
    }


    @Override
    public void obtainTips() {
        // The server's ReleaseMsg is passed to the view unchanged to show a dialog. Nothing is
        // shown when no view is attached.
        accountApi.obtainReleaseDialog()
                .subscribe(new DefaultSubscriber<ReleaseMsg>() {
                    @Override
                    public void onNext(ReleaseMsg s) {
                        super.onNext(s);
                        if (view != null) {
                            view.showReleaseDialog(s);
                        }
                    }
                });
    }

    @Override
    public void postOnSure(long rid) {
        // Reports notice rid as read; the response string is ignored.
        accountApi.ReleaseMsgRead(rid)
                .subscribe(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                    }
                });
    }

    @Override
    public void getInviteList() {
        accountApi.inviteRequest()
                .subscribe(new DefaultSubscriber<InviteUserListEntity>() {
                    @Override
                    public void onNext(InviteUserListEntity inviteUserListEntity) {
                        super.onNext(inviteUserListEntity);
                        // Only the first pending request is broadcast, on the main thread, through
                        // RelationUpdateEvent. A null response or an empty or missing list posts
                        // nothing.
                        if (inviteUserListEntity != null && inviteUserListEntity.getRequestsList() != null && !inviteUserListEntity.getRequestsList().isEmpty()) {
                            EventBus.postMain(RelationUpdateEvent.class).onShowInvite(inviteUserListEntity.getRequestsList().get(0));
                        }
                    }
                });
    }

    /**
     * 拉取房间配置
     */
    @Override
    public void getRoomConfig() {
        roomRepository.getGeneralRoomConfig(new DefaultSubscriber<RoomConfigEntity>() {
            @Override
            public void onNext(RoomConfigEntity roomConfigEntity) {
                super.onNext(roomConfigEntity);
                // A non-null config is stored through PartyCommon, and the view is not called.
                if (roomConfigEntity != null) {
                    PartyCommon.saveRoomConfig(roomConfigEntity);
                }
            }
        });
    }

    /**
     * 拉取游戏配置
     */
    @Override
    public void getGameConfig() {
        roomRepository.getGameConfig(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // button_show_map and ratio_map arrive as JSON objects inside strings. Each
                // becomes a static map on PartyGameConstant and replaces the whole previous map.
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    String map = jsonObj.optString("button_show_map");
                    PartyGameConstant.configMap = json2BooleanMap(map);
                    String ratioMapObj = jsonObj.optString("ratio_map");
                    PartyGameConstant.ratioMap = json2FloatMap(ratioMapObj);
                } catch (JSONException e) {
                    // Only an unparsable response reaches this point, and both static maps keep
                    // their old values. A bad inner object instead shows up as a null map from its
                    // helper.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将得到的 jsonObject 转换成 map
     *
     * @param data 得到的json
     * @return 转换好的map
     */
    private Map<String, Boolean> json2BooleanMap(String data) {

        Map<String, Boolean> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(data);
            //不能写成 Iterator<? extends Object> iterator 要不然后面要强转 map.put(key, (Boolean) object.getBoolean(key));
            Iterator<String> iterator = object.keys();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                map.put(key, object.getBoolean(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null rather than an empty map when data is not a valid JSON object or a value
        // cannot be read as a boolean.
        return null;
    }

    /**
     * 将得到的 jsonObject 转换成 map
     *
     * @param data 得到的json
     * @return 转换好的map
     */
    private Map<String, Float> json2FloatMap(String data) {

        Map<String, Float> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(data);
            //不能写成 Iterator<? extends Object> iterator 要不然后面要强转 map.put(key, (Float) object.getFloat(key));
            Iterator<String> iterator = object.keys();
            String key = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                // Values are read as doubles and narrowed to float, so 2 is stored as 2.0f and 0.1
                // as the nearest float.
                map.put(key, (float) object.getDouble(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same null-on-failure rule as json2BooleanMap, here for values that cannot be read as
        // numbers.
        return null;
    }

    @Override
    public void getFilterWords(int code) {
        // The argument is sent as the version already held. The response's code is saved as
        // sp_forbid_word_version only after the file downloads, so a failed download leaves the
        // old version in place.
        roomRepository.getFilterWords(code, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                LogUtil.d("FilterWords:{}", s);
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    final String text_url = jsonObj.optString("text_url");
                    if(TextUtils.isEmpty(text_url)) {
                        return;
                    }
                    // This is the response's version, not the method argument; it is recorded once
                    // the file arrives.
                    final int code = jsonObj.optInt("code");
                    DownloadRequest request = new DownloadRequest();
                    request.setUrl(text_url);
                    request.setOutputPath(AppTools.getDownloadPath());
                    LogUtil.d("FilterWords DownloadPath:{}", AppTools.getDownloadPath());
                    // The file is saved in the app download directory under the last path segment
                    // of text_url.
                    request.setOutputName(UrlTools.getLastPath(text_url));
                    DownloaderManager.getInstance().download(request, new DownloadListener() {
                        @Override
                        public void onStart(String taskId) {
                            LogUtil.d("FilterWords onStart");
                        }

                        @Override
                        public void onSuccess(String taskId, File file) {
                            LogUtil.d("FilterWords onSuccess:{}", file.getAbsolutePath());
                            // Because the version is saved only here, an error or a cancel leaves
                            // the stored version unchanged and a later call asks with the old one
                            // again.
                            SPTools.getAppSP().put("sp_forbid_word_version", code);
                        }

                        @Override
                        public void onError(String taskId, Exception e) {
                            LogUtil.d("FilterWords onError");
                        }

                        @Override
                        public void onCancel(String taskId) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkUserIsOnParty() {
        // Resets sp_sound_room_rid to 0 before the request, whatever the answer turns out to be.
        SPTools.getAppSP().put("sp_sound_room_rid",0);
        roomRepository.checkUserIsInParty(new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                super.onNext(roomInfoEntity);
                // When the user is in a room, its details are copied into PartyConstant,
                // PartyRoomService is started with the whole response as JSON in the data extra,
                // and the seats are then fetched.
                if(roomInfoEntity != null && roomInfoEntity.getRoomInfo() != null) {
                    RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.getRoomInfo();
                    PartyConstant.setRoomName(roomInfo.getRoomName());
                    PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
                    PartyConstant.setRoomRid(roomInfo.getRid());//房间id
                    PartyConstant.setRoomType(roomInfo.getRoomType());//房间类型
                    PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
                    PartyConstant.pullStream = roomInfo.getPullStream();
                    PartyConstant.running_rid = roomInfo.getRid();//当前关联房间的rid
                    Intent intent = new Intent(AppUtils.currentActivity(), PartyRoomService.class);
                    intent.putExtra("data", AppTools.getGson().toJson(roomInfoEntity));
                    AppTools.startService(intent);
                    // The seat lookup follows the service start, so streams are set up for the
                    // room just recorded.
                    getSeatInfo(roomInfo.getRid(),roomInfo.getOwnerUid());
                }
            }
        });
    }

    /**
     * Reads the user's uid once, before the request, for the comparisons inside the callback.
     */
    private void getSeatInfo(int rid, long ownerUid) {
        int myUid = AccountManager.getAccount().getUid();

        roomRepository.getSeats(rid, new DefaultSubscriber<GetSeatsEntity>() {
            @Override
            public void onNext(GetSeatsEntity getSeatsEntity) {
                super.onNext(getSeatsEntity);
                List<GetSeatsEntity.MainList> mainList = getSeatsEntity.getMainList();
                List<GetSeatsEntity.NormalList> normalList = getSeatsEntity.getNormalList();
                // Both values are reset so that each fetch recounts from scratch. onMicNum counts
                // every seat that holds a user, across the main and normal lists.
                PartyConstant.onMicNum = 0;
                isForbidArg = false;
                for (int i = 0;i<mainList.size();i++) {
                    GetSeatsEntity.MainList main = mainList.get(i);
                    int status = main.getMikeStatus();
                    UserInfo userInfo = main.getUserInfo();
                    if (userInfo != null) {
                        PartyConstant.onMicNum ++;
                        // 只根据自己所在麦位判断是否被禁麦
                        if (myUid == userInfo.getUid()) {
                            // isForbidArg follows only the user's own seat, and status 1 sets it.
                            // If the user appears in both lists, the normal list is read last and
                            // wins.
                            isForbidArg = status == 1;
                        }
                    }
                }
                // Example: main seats with the user at status 0 plus an empty seat, and normal
                // seats with another user at status 1, give onMicNum 2 and isForbidArg false.
                for (int i = 0;i<normalList.size();i++) {
                    GetSeatsEntity.NormalList normalList1 = normalList.get(i);
                    int status = normalList1.getMikeStatus();
                    LogUtil.e("MikeStatus --- i:{} -- {}", i, status);
                    UserInfo userInfo = normalList1.getUserInfo();
                    if (userInfo != null) {
                        PartyConstant.onMicNum ++;
                        if (myUid == userInfo.getUid()) {
                            isForbidArg = status == 1;
                        }
                    }
                }
                // isOnMicro must run before pullAndPushStream, because it sets the myPublisherId
                // that startPublisher sends.
                PartyConstant.party_isOnMicro = isOnMicro(mainList, normalList);
                LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);

                pullAndPushStream();
                PartyFloatingUtils.addFloatingView(false);
                PartyFloatingManager.get().attach(AppUtils.currentActivity());
                // The floating view is shown only while PartyRoomService is running, and hidden
                // otherwise.
                if(ServiceUtils.isServiceRunning(PartyRoomService.class)){
                    PartyFloatingUtils.showFloatingView();
                } else {
                    PartyFloatingUtils.hideFloatingView();
                }
                }
        });
    }

    private void pullAndPushStream() {
        // A seated user publishes when the microphone switch is on (it defaults to on) and the
        // seat is not forbidden, and plays the seat streams while stopping the general stream.
        // Anyone not seated stops publishing and seat play and then starts the general stream.
        if(PartyConstant.party_isOnMicro) {
            boolean isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
            LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);
            if (isMicOpen &&  !isForbidArg) {
                EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);
            } else {
                EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            }

            EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);
        }else {
            EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();

            // 延时开始拉流
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                 EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
                }
            }, 600);
        }
    }

    /**
     * Returns true at the first seat whose user matches the current uid, searching the main list
     * before the normal list, and records that user's stream id in myPublisherId.
     */
    private boolean isOnMicro(List<GetSeatsEntity.MainList> mainList,List<GetSeatsEntity.NormalList> normalList) {
        int uid = AccountManager.getAccount().getUid();
        if(mainList == null) {
            return false;
        }
        for(int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList main = mainList.get(i);
            UserInfo userInfo = main.getUserInfo();
            if(userInfo == null) {
                continue;
            }
            if(userInfo.getUid() == uid) {
                myPublisherId = userInfo.getStreamId();
                return true;
            }

        }
        if(normalList == null) {
            return false;
        }
        for(int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normal = normalList.get(i);
            UserInfo userInfo = normal.getUserInfo();
            if(userInfo == null) {
                continue;
            }
            if(userInfo.getUid() == uid) {
                myPublisherId = userInfo.getStreamId();
                return true;
            }
        }
        return false;
    }
}
