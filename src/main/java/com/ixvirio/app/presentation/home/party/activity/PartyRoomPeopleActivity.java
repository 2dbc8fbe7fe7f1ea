/*
 * Lists the members of a room, lets the user select members and kick them, and in invite mode lets
 * the user pick a member to invite onto a seat. onCreate reads the room id, room type, identity,
 * invite flag, seat index and on-seat user ids from the router station and wires a nickname search
 * filter. initData then shows any cached list before asking the presenter for a fresh one. The
 * presenter answers through the view callbacks: showOnlineUserList rebuilds the list and the
 * adapter listener, and showDeleteSuc leaves selection mode and refetches. The invite path runs in
 * order through itemClick, checkNameExamine, showCheckNameExamineResult, inviteTakeSeat and
 * showInviteTakeSeatResult, with shownList shared between the search watcher and the item click
 * listener.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomPeopleActivityStation;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.RoomPeopleAdapter;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.DeleteIsBlackDialog;
import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPeoplePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomPeopleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间所有成员页面
 */

public class PartyRoomPeopleActivity extends LoveTitleBarActivity implements PartyRoomPeopleView {


    private TextView top_title;
    /**
     * Switches between "管理" and "删除"; its label text is what the click listener uses to tell which
     * mode is active.
     */
    private Button top_rightBtn;
    private int identity;
    /**
     * Full member list after the invite-mode filtering in showOnlineUserList; searches filter this
     * list, not the cached entity.
     */
    private List<OnlineUserListEntity.UserList> onlineUserList;
    private RecyclerView rv_people;
    private RoomPeopleAdapter adapter;

    private boolean isInvite;//是否为邀请人上麦
    /**
     * Seat index handed to inviteTakeSeat together with the chosen uid.
     */
    private int index;
    /**
     * Set by itemClick before checkNameExamine and read again in showCheckNameExamineResult, so it
     * holds the uid of the last tapped row when the name check answers.
     */
    private long inviteUid;
    private PartyRoomPeopleActivityStation station;
    private PartyRoomPeoplePresenter partyRoomPeoplePresenter;
    private int rid;
    private int roomType;
    private EditText et_search;
    /**
     * Reused for every non-empty search: it is cleared and refilled on each text change, so the
     * adapter and shownList may hold this same instance.
     */
    private List<OnlineUserListEntity.UserList> searchList = new ArrayList<>();
    /**
     * The list the adapter is currently showing, either onlineUserList or searchList; adapter
     * positions index into it, so it must change whenever the adapter's list changes.
     */
    private List<OnlineUserListEntity.UserList> shownList;
    private List<DeleteBean> deleteBeans = new ArrayList<>();
    /**
     * Uids already on a seat, stored as Integer, which is why showOnlineUserList casts each long
     * uid to int before the contains check.
     */
    private ArrayList<Integer> microUsers;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Party.getPartyRoomPeopleActivityStation(getIntent());
        rid = station.getRid();
        roomType = station.getRoomType();
        identity = station.getIdentity();
        isInvite = station.getIsInvite();
        index = station.getIndex();
        microUsers = station.getMicroUsers();
        LogUtil.d("onCreate identity:{} isInvite:{}, microUsers {}", identity, isInvite,microUsers);
        // The manage button is hidden in invite mode and when identity is 2. This runs after
        // super.onCreate, so top_rightBtn must already have been created by initTitleBar.
        if (!isInvite) {
            if (identity == 2) {
                top_rightBtn.setVisibility(View.GONE);
            } else {
                top_rightBtn.setVisibility(View.VISIBLE);
            }
        } else {
            top_rightBtn.setVisibility(View.GONE);
        }

        et_search = findViewById(R.id.et_search);
        rv_people = findViewById(R.id.rv_people);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_people.setLayoutManager(mLayoutManager);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString();
                // Clearing the text restores the full list; nothing is restored if the adapter has
                // not been created yet.
                if (TextUtils.isEmpty(search)) {
                    if (null != adapter) {
                        adapter.setOnlineUserList(onlineUserList);
                        shownList = onlineUserList;
                    }
                } else {
                    // With no members there is nothing to filter, so the current display is left
                    // unchanged.
                    if (onlineUserList == null || onlineUserList.size() == 0) {
                        return;
                    }
                    searchList.clear();
                    // Case-sensitive substring match on the nickname: the search "an" keeps "Dana"
                    // but drops "Ann".
                    for (int i = 0; i < onlineUserList.size(); i++) {
                        if (onlineUserList.get(i).getNickname().contains(search)) {
                            searchList.add(onlineUserList.get(i));
                        }
                    }
                    adapter.setOnlineUserList(searchList);
                    shownList = searchList;
                }
            }
        });
        initData();
    }

    private void initData() {
        // The cached entity is shown first so the page fills at once while the presenter fetches a
        // fresh list for rid.
        if (null != PartyConstant.onlineUserListEntity && null != PartyConstant.onlineUserListEntity.getList() && PartyConstant.onlineUserListEntity.getList().size() > 0) {
            showOnlineUserList(PartyConstant.onlineUserListEntity);
        }

        // The presenter is created only after any cached list is shown; the item click listener
        // set up there reaches it later, once a row is tapped.
        partyRoomPeoplePresenter = new PartyRoomPeoplePresenter(this);
        partyRoomPeoplePresenter.setView(this);
        partyRoomPeoplePresenter.getOnlineUser(rid);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        LogUtil.d("onCreate initTitleBar:{}", identity);
        top_rightBtn = topBarLayout.addRightTextButton("管理", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setTextSize(17f);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        top_rightBtn.setPadding(0, 0, SizeUtils.dp2px(16f), 0);
        top_rightBtn.setTextColor(Color.parseColor("#333333"));
        top_title = topBarLayout.setTitle("所有房间成员(0人)");
        top_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label decides the step. The first press enters selection mode and
                // disables the button until the adapter reports a checked row. The second press
                // kicks the selected uids.
                if (top_rightBtn.getText().toString().equals("管理")) {
                    top_rightBtn.setText("删除");
                    top_rightBtn.setTextColor(Color.parseColor("#80333333"));
                    top_rightBtn.setEnabled(false);
                    if (null != adapter) {
                        adapter.setAdmin(true);
                    }
                } else {
                    if (null == adapter) {
                        return;
                    }
                    List<Long> deleteList = adapter.getDeleteList();
                    // Nothing happens when no rows are selected.
                    if (null != deleteList && deleteList.size() != 0) {
                        // Room type 0 gets a plain confirmation and never blacklists. Other room
                        // types use a dialog whose check box sets is_black for every selected
                        // user. With 3 users selected, the prompt reads "确定踢出这3个成员？".
                        if (roomType == 0) {
                            CommonCenterDialog dialog = new CommonCenterDialog(PartyRoomPeopleActivity.this);
                            dialog.setContent("确定踢出这" + deleteList.size() + "个成员？");
                            dialog.setContentBold(true);
                            dialog.hasCancel(true);
                            dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
                                @Override
                                public void cancelClick(CommonCenterDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void ensureClick(CommonCenterDialog dialog) {
                                    dialog.dismiss();
                                    // A new list is built for each confirmation, so beans from an
                                    // earlier kick are not sent again.
                                    deleteBeans = new ArrayList<>();
                                    for (int i=0;i<deleteList.size();i++){
                                        deleteBeans.add(new DeleteBean(deleteList.get(i),false));
                                    }
                                    partyRoomPeoplePresenter.kickUser(rid,deleteBeans);
                                }
                            });
                            new XPopup.Builder(PartyRoomPeopleActivity.this)
                                    .popupWidth(SizeUtils.dp2px(315f))
                                    .popupHeight(SizeUtils.dp2px(136f))
                                    .hasStatusBarShadow(false)
                                    .isLightStatusBar(true)
                                    .asCustom(dialog)
                                    .show();
                        } else {
                            DeleteIsBlackDialog dialog = new DeleteIsBlackDialog(PartyRoomPeopleActivity.this);
                            dialog.setTitle("确定踢出这" + deleteList.size() + "个成员？");
                            dialog.setEnsureClickListener(new DeleteIsBlackDialog.OnEnsureClickListener() {
                                @Override
                                public void ensureClick(DeleteIsBlackDialog dialog,boolean isCheck) {
                                    dialog.dismiss();
                                    deleteBeans = new ArrayList<>();
                                    for (int i=0;i<deleteList.size();i++){
                                        deleteBeans.add(new DeleteBean(deleteList.get(i),isCheck));
                                    }
                                    partyRoomPeoplePresenter.kickUser(rid,deleteBeans);
                                }
                            });
                            new XPopup.Builder(PartyRoomPeopleActivity.this)
                                    .shadowBgColor(Color.parseColor("#B3000000"))
                                    .hasStatusBarShadow(false)
                                    .isLightStatusBar(true)
                                    .asCustom(dialog)
                                    .show();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void showOnlineUserList(OnlineUserListEntity onlineUserListEntity) {
        PartyConstant.onlineUserListEntity = onlineUserListEntity;
        // Copied so that removing on-seat users below does not alter the cached entity's own list.
        onlineUserList = new ArrayList<>(onlineUserListEntity.getList());
        if (isInvite) {
            // i is stepped back after each removal so the element shifted into slot i is not
            // skipped. With [A, B, C] and B on a seat, removing at i = 1 leaves C at index 1, and
            // the next pass checks it.
            for (int i = 0; i < onlineUserList.size(); i++) {
                long uid = onlineUserList.get(i).getUid();
                if (null != microUsers && microUsers.contains((int) uid)) {
                    onlineUserList.remove(i);
                    i--;
                }
            }
        }

        // The adapter is built once and afterwards only fed new lists, so later refreshes keep the
        // same RecyclerView adapter.
        if (null == adapter) {
            adapter = new RoomPeopleAdapter(this, onlineUserList, identity);
            rv_people.setAdapter(adapter);
        }
        adapter.setOnlineUserList(onlineUserList);
        // A refresh always shows the full list, even if search text is still in the box.
        shownList = onlineUserList;
        // The listener is set again on each refresh. The check callback enables the delete button
        // only while at least one row is checked.
        adapter.setIsHasCheckListener(new RoomPeopleAdapter.IsHasCheckListener() {
            @Override
            public void isHasCheck(boolean isCheck) {
                if (isCheck) {
                    top_rightBtn.setTextColor(Color.parseColor("#333333"));
                    top_rightBtn.setEnabled(true);
                } else {
                    top_rightBtn.setTextColor(Color.parseColor("#80333333"));
                    top_rightBtn.setEnabled(false);
                }
            }

            @Override
            public void itemClick(int position) {
                // Rows only act on a click in invite mode.
                if (!isInvite) {
                    return;
                }
                // The position is read from shownList, so a tap in a filtered view maps to the
                // filtered user.
                inviteUid = shownList.get(position).getUid();
                partyRoomPeoplePresenter.checkNameExamine();
            }
        });


        // Invite mode shows a fixed prompt. Otherwise the title shows the member count after
        // filtering, for example "所有房间成员(12人)" for 12 members.
        if (isInvite) {
            top_title.setText("选择上麦的人");
        } else {
            top_title = topBarLayout.setTitle("所有房间成员(" + onlineUserList.size() + "人)");
        }
    }

    @Override
    public void showDeleteSuc() {
        // Leaves selection mode and clears the selection, then refetches so the kicked users drop
        // out of the list.
        top_rightBtn.setText("管理");
        adapter.setAdmin(false);
        adapter.cleanDeleteList();
        partyRoomPeoplePresenter.getOnlineUser(rid);
    }

    @Override
    public void showCheckNameExamineResult() {
        // Called back after checkNameExamine; it uses the seat index from the station and the uid
        // of the tapped row.
        partyRoomPeoplePresenter.inviteTakeSeat(rid, index, inviteUid);
    }

    @Override
    public void showInviteTakeSeatResult() {
        // Posts the invite success for rid through the event bus, then closes this page.
        EventBus.postMain(PartyRoomEvent.class).showInviteTakeSeatSuc(rid);
        finish();
    }

    /**
     * One entry per kicked user, sent to kickUser. is_black is false for room type 0 and follows
     * the dialog's check box otherwise.
     */
    public class DeleteBean{
        private long uid;
        private boolean is_black;

        public DeleteBean(long uid, boolean is_black) {
            this.uid = uid;
            this.is_black = is_black;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }
    }
}
