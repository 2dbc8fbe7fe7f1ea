/*
 * Loads paged room and single-user lists into a view backed by a SmartRefreshLayout, and runs the
 * checks made before entering a room. Paging results end the layout's refresh or load-more state
 * through completeRefresh and noDataRefresh, chosen by page number. roomEnterCheck and
 * userCheckStatus control the loading dialog by posting EnterRoomLoadDialogEvent on the main
 * thread: userCheckStatus shows it, and the error paths or a password room dismiss it. Server
 * errors arrive as BizException, whose message is usually a JSON object with a content field that
 * is shown to the user.
 */
package com.ixvirio.app.presentation.home.party.presenter;

import android.graphics.Color;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.utils.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.event.EnterRoomLoadDialogEvent;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyRoomListPresenter {
    private PartyRoomListView mView;
    /**
     * Written only by userCheckStatus's error path and read right afterwards in the same callback.
     */
    private String content;
    /**
     * One repository serves every call of this presenter, including the follow action started from
     * the blacklist dialog.
     */
    private PartyMixerRepository roomRepository = new PartyMixerRepository(
            new PartyMixerRemoteDataSource(new PartyMixerApi()));

    public void setView(PartyRoomListView view) {
        mView = view;
    }

    /**
     * page_no 1 is treated as a pull-to-refresh and any other page as a load-more. tab_id is
     * forwarded together with an empty string. refreshLayout may be null, and then only the view
     * is updated.
     */
    public void getRoomList(RefreshLayout refreshLayout, int tab_id, int page_no) {
        roomRepository.getRoomList(tab_id, page_no, "", new DefaultSubscriber<RoomListInfoEntity>() {
            @Override
            public void onNext(RoomListInfoEntity roomListInfo) {
                super.onNext(roomListInfo);
                // The view is updated before the refreshLayout check, so callers without a layout
                // still get the list, even a null or empty one.
                mView.showRoomList(roomListInfo);
                if (refreshLayout == null) return;
                // A missing or empty list stops paging. For example, page_no 1 with an empty list
                // calls finishRefreshWithNoMoreData, and page_no 3 calls
                // finishLoadMoreWithNoMoreData.
                if (null == roomListInfo || roomListInfo.getList() == null ||
                        roomListInfo.getList().size() <= 0) {
                    noDataRefresh(page_no, refreshLayout);
                } else {
                    completeRefresh(page_no, true, refreshLayout);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout == null) return;
                // A failure only ends the spinner as unsuccessful; the view is not told, so it
                // keeps showing its current list.
                completeRefresh(page_no, false, refreshLayout);
            }
        });
    }

    /**
     * Asks the server whether room rid can be entered. The reply is a raw JSON string with
     * is_password and is_follow flags, and optBoolean reads a missing flag as false.
     */
    public void roomEnterCheck(int rid) {
        roomRepository.roomEnterCheck(rid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean is_password = jsonObject.optBoolean("is_password");
                    if (is_password) {
                        // Only a password room closes the loading dialog here; for any other room
                        // it is left open by this callback.
                        EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                    }
                    boolean is_follow = jsonObject.optBoolean("is_follow");
                    // If the view has been detached by now, the result is dropped, but the dialog
                    // has already been handled above.
                    if (mView != null) {
                        mView.showEnterCheckResult(is_password, is_follow);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every failure closes the loading dialog first, so the message that follows is
                // not covered by it.
                EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                // Errors that are not business errors, such as transport failures, get a generic
                // network tip and stop here.
                if (!(e instanceof BizException)) {
                    TipDialogTools.showError(AppUtils.currentActivity(), "网络不给力，请稍后再试");
                    return;
                }
                BizException bizEx = (BizException) e;
                BizErrorData errorBean = bizEx.getErrorBean();
                int code = errorBean.getCode();
                // user is blacklisted by this room or its owner
                if (code == 663909) {
                    // The dialog is built on the current activity, not on a stored context, so it
                    // appears on whatever screen is on top when the error arrives.
                    CommonCenterDialog centerDialog = new CommonCenterDialog(AppUtils.currentActivity());
                    centerDialog.setContent("你已被此房间/房主拉入黑名单，无法进入此房间");
                    centerDialog.setContentLeftMargin(21);
                    centerDialog.setContentRightMargin(21);
                    centerDialog.hasCancel(true);
                    centerDialog.setCancelText("取消关注");
                    centerDialog.setEnsureText("我知道了");
                    centerDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                        @Override
                        public void cancelClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                            // The cancel button closes the dialog and sends a follow action for
                            // room rid through the same repository. Only success shows a tip;
                            // errors go only to the base subscriber.
                            roomRepository.doFollowAction(0, rid, 2,"", new DefaultSubscriber<Void>() {
                                @Override
                                public void onNext(Void aVoid) {
                                    super.onNext(aVoid);
                                    TipDialogTools.showOk(AppUtils.currentActivity(), "取消关注成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                        }

                        @Override
                        public void ensureClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    // Touching outside and pressing back are both disabled, so the dialog closes
                    // only through one of its two buttons.
                    new XPopup.Builder(AppUtils.currentActivity()).
                            shadowBgColor(Color.parseColor("#B3000000"))
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false).hasStatusBarShadow(false).isLightStatusBar(true).
                            asCustom(centerDialog).show();
                    return;
                }
                // Any other business code expects the message to be JSON with a content field. A
                // message that is not JSON is only logged, and nothing is shown.
                String message = errorBean.getMessage();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String codeMessage = jsonObject.optString("content");
                    TipDialogTools.showError(AppUtils.currentActivity(), codeMessage);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the loading dialog and then checks the user's own status. On success the dialog is
     * left open, and the view is told through userCheckPast.
     */
    public void userCheckStatus() {
        EventBus.postMain(EnterRoomLoadDialogEvent.class).showLoadDialog();
        roomRepository.userCheckStatus(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mView.userCheckPast();

            }

            @Override
            public void onError(Throwable e) {
                EventBus.postMain(EnterRoomLoadDialogEvent.class).dismissLoadDialog();
                // Errors that are not business errors close the dialog and show nothing.
                if (e instanceof BizException) {
                    BizException be = (BizException) e;
                    BizErrorData errorBean = be.getErrorBean();
                    int code = errorBean.getCode();
                    String message = errorBean.getMessage();
                    // content is a field. A message that fails to parse is used as the text
                    // itself.
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            content = jsonObject.optString("content");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            content = message;
                        }
                    }
                    // 664004: permanent ban, 664005: temporary ban
                    if (code == 664004) {
                        if (!TextUtils.isEmpty(message)) {
                            ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), content);
                        }
                    } else if (code == 664005) {
                        if (!TextUtils.isEmpty(message)) {
                            ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), content);
                        }
                    } else if (!TextUtils.isEmpty(message)) {
                        TipDialogTools.showError(AppUtils.currentActivity(), content);
                    }
                }
            }
        });
    }

    /**
     * Follows the same paging rules as getRoomList, but the view is updated without first checking
     * refreshLayout. completeRefresh and noDataRefresh still ignore a null layout.
     */
    public void getSingleUserList(RefreshLayout refreshLayout, int page_no) {
        roomRepository.getSingleUserList(page_no, new DefaultSubscriber<PartySingleListEntity>() {
            @Override
            public void onNext(PartySingleListEntity singleListEntity) {
                super.onNext(singleListEntity);
                mView.showSingleUserList(singleListEntity);
                if (singleListEntity == null || singleListEntity.getList() == null ||
                        singleListEntity.getList().size() <= 0) {
                    noDataRefresh(page_no, refreshLayout);
                } else {
                    completeRefresh(page_no, true, refreshLayout);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                completeRefresh(page_no, false, refreshLayout);
            }
        });
    }

    /**
     * page 1 finishes a pull-to-refresh and any other page finishes a load-more; success tells the
     * layout whether the request worked.
     */
    private void completeRefresh(int page, boolean success, RefreshLayout refreshLayout) {
        if (refreshLayout == null) return;

        if (page == 1) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * This check uses page <= 1 while completeRefresh uses page == 1. So page 0 or below counts as
     * a refresh here but as a load-more there.
     */
    private void noDataRefresh(int page, RefreshLayout refreshLayout) {
        if (refreshLayout == null) return;
        if (page <= 1) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
