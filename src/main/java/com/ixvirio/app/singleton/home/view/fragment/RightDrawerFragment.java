/*
 * Drives a drawer panel with two switchable lists, friends and conversations, each backed by its
 * own ContactListAdapter, and a title that shows either a loading text or a count. The injected
 * FriendsPresenter loads the data and calls back through the FriendsView methods to refresh the
 * adapters and report loading state. The fragment keeps a loading flag per list, so switching
 * segments restores the right title. The presenter is attached and the views bound in
 * onViewCreated, and both are released in onDestroyView and onDestroy. Item taps, long-press menus
 * and dialogs turn the user's choices into presenter calls or navigation through the Router.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeFragmentComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.FriendsPresenter;
import com.ixvirio.app.singleton.home.view.FriendsView;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.adapter.ContactListAdapter;
import com.ixvirio.app.ui.component.view.SegmentView;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.router.Router;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RightDrawerFragment extends BaseFragment
        implements AccountManager.AccountListener,
        FriendsView,
        ContactListAdapter.OnFriendItemListener,
        SegmentView.OnSegmentSelectedListener {

    public final static String TAG = RightDrawerFragment.class.getSimpleName();

    /**
     * Marks int parameters and returns that hold a list type, where 0 is the friends list and 1
     * the conversations list, the same numbers as the segment index.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FriendListType {
    }

    @BindView(R.id.iv_blur_bg)
    SimpleDraweeView mIvBlurBg;

    @BindView(R.id.tv_right_drawer_title)
    TextView mTvRightDrawerTitle;

    @BindView(R.id.fl_top)
    FrameLayout mFlTop;

    @BindView(R.id.segment)
    SegmentView mSegmentView;

    @BindView(R.id.rv_friends)
    RecyclerView mRvFriends;

    @BindView(R.id.rv_dialogs)
    RecyclerView mRvDialogs;

    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;

    /**
     * Filled by the injection in initializeInjector; onViewCreated and the lifecycle callbacks
     * call it without a null check.
     */
    @Inject
    FriendsPresenter mFriendsPresenter;

    private ContactListAdapter mFriendsAdapter;
    private ContactListAdapter mDialogAdapter;
    private SingleHomeActivity mActivity;
    /**
     * Cleared the first time the conversations segment is selected, so the dialog list is fetched
     * by that first switch only; later reloads come from presenter calls such as those in
     * onMsgSendStatusChanged.
     */
    private boolean isFirstLoad = true;

    Unbinder unbinder;
    /**
     * Per-list loading flags set by showFriendLoading and showDialogLoading; onSegmentSelected
     * reads them to decide whether the newly shown list's title should read as loading.
     */
    private boolean friendIsLoading = false;
    private boolean dialogIsLoading = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null if the host is any other activity, and showLoading then does
        // nothing.
        if (context instanceof SingleHomeActivity) {
            mActivity = (SingleHomeActivity) context;
        }
    }

    @Override
    protected void initializeInjector() {
        // The cast requires the activity component to be a SingleHomeActivityComponent; any other
        // type throws ClassCastException when injection runs.
        DaggerSingleHomeFragmentComponent.builder()
                .singleHomeActivityComponent((SingleHomeActivityComponent) getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_right_drawer, container, false);
    }

    /**
     * Time of the header tap that opened the current double-tap window; it starts at 0, so the
     * first tap always only records its time.
     */
    private long lastClickTs = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFriendsPresenter.setView(this);//关联当前view
        mFriendsPresenter.onViewCreated();//让presenter感知页面所处状态
        unbinder = ButterKnife.bind(this, view);
        AccountManager.regiseterListener(this);
        loadBlurBg();

        mFriendsAdapter = new ContactListAdapter(getContext(), Collections.<ContactsModel>emptyList(), this);
        mDialogAdapter = new ContactListAdapter(getContext(), Collections.<ContactsModel>emptyList(), this);

        mRvFriends.setAdapter(mFriendsAdapter);
        mRvFriends.setHasFixedSize(true);

        mRvDialogs.setAdapter(mDialogAdapter);
        mRvDialogs.setHasFixedSize(true);

        mSegmentView.addOnSegmentSelectedListener(this);

        // a second tap on the header within 500 ms scrolls the visible list back to the top
        mFlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTs = System.currentTimeMillis();
                // With a first tap at t and a second at t+300 ms, the difference 300 is not over
                // 500, so the list scrolls; lastClickTs is not updated on that path, so a further
                // tap still within 500 ms of t scrolls again.
                if (currentTs - lastClickTs > 500) {
                    lastClickTs = currentTs;
                    return;
                }
                // The dialogs list is scrolled whenever the friends list is GONE or INVISIBLE.
                if (mRvFriends.getVisibility() == View.VISIBLE) {
                    mRvFriends.scrollToPosition(0);
                } else {
                    mRvDialogs.scrollToPosition(0);
                }
            }
        });

        // While friend data still needs syncing the title shows the loading text; otherwise
        // showTitleLoading(false) fills the title and empty view from the current list's counts.
        if (XTcpRequestManager.isNeedSyncFriendData()) {
            showTitleLoading(true);
        } else {
            showTitleLoading(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mFriendsPresenter.resume();
    }

    /**
     * Does nothing when the requested type is already current; otherwise it selects that index on
     * the SegmentView.
     */
    public void switchList(@FriendListType int listType) {
        if (getCurrentListType() != listType) {
            mSegmentView.setSelectedSegment(listType);
        }
    }

    @Override
    public void onSegmentSelected(int index) {
        // Index 0 shows friends; index 1 shows conversations and fetches them on the first switch;
        // any other index changes nothing. The title follows the stored flag of the list now
        // visible, so switching to friends while friendIsLoading is true keeps the loading text.
        if (index == 0) {  //好友
            mRvFriends.setVisibility(View.VISIBLE);
            mRvDialogs.setVisibility(View.GONE);
            if (friendIsLoading) {
                showTitleLoading(true);
            } else {
                showTitleLoading(false);
            }
        } else if (index == 1) {  //对话/消息/
            mRvFriends.setVisibility(View.GONE);
            mRvDialogs.setVisibility(View.VISIBLE);
            if (isFirstLoad) {
                mFriendsPresenter.getDialogList();
                isFirstLoad = false;
            }
            if (dialogIsLoading) {
                showTitleLoading(true);
            } else {
                showTitleLoading(false);
            }
        }
    }

    @Override
    public void onSegmentReselected(int index) {

    }

    @Override
    public void refreshFriendsData(List<ContactsModel> data, int friendCount) {
        if (mFriendsAdapter.getFriendCount() != friendCount) {
            //只有在好友数量发生变化时才去更新
            GrowingIOWrapper.getInstance().setPeopleVar("friends_count", Integer.valueOf(friendCount));
        }
        mFriendsAdapter.refreshData(data, friendCount);
    }

    @Override
    public void refreshDialogListData(List<ContactsModel> data) {
        mDialogAdapter.refreshData(data);
    }

    @Override
    public void updateEmptyViewAndTitle(@FriendListType int listType) {
        if (!XTcpRequestManager.isNeedSyncFriendData()) {
            if (listType == 0 && getCurrentListType() == 0) {
                mEmptyView.setVisibility(mFriendsAdapter.getFriendCount() == 0 ? View.VISIBLE : View.GONE);
                mEmptyView.setText(R.string.empty_no_friend);
                mTvRightDrawerTitle.setText(getString(R.string.format_friend_count, mFriendsAdapter.getFriendCount()));
            } else if (listType == 1 && getCurrentListType() == 1) {
                mEmptyView.setVisibility(mDialogAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                mEmptyView.setText(R.string.empty_no_conversation);
                mTvRightDrawerTitle.setText(getString(R.string.format_conversation_count, mDialogAdapter.getFriendCount()));
            }
        }
    }

    @Override
    public void showLoading(boolean shown) {
        if (mActivity != null) {
            mActivity.showLoading(shown);
        }
    }

    @Override
    public void showTitleLoading(boolean isShown) {
        // Hiding rebuilds the title from the counts; during a pending friend sync
        // updateEmptyViewAndTitle returns early, so the loading text stays.
        if (isShown) {
            mTvRightDrawerTitle.setText(R.string.common_loading);
        } else {
            updateEmptyViewAndTitle(getCurrentListType());
        }
    }

    public @FriendListType
    int getCurrentListType() {
        // Returns 0 when mSegmentView is null, before binding or after unbind, and maps any
        // non-zero index to 1.
        return mSegmentView == null || mSegmentView.getSelectedSegmentIndex() == 0 ? 0 : 1;
    }

    @Override
    public void onMsgSendStatusChanged(MessageObject messageObject) {
        // Scans the friends adapter for a type 0 entry whose last message has the changed
        // message's id; the first match reloads both friends and conversations once, and no match
        // changes nothing.
        if (mFriendsAdapter == null || mFriendsAdapter.getDataList() == null) {
            return;
        }
        for (ContactsModel contactsModel : mFriendsAdapter.getDataList()) {
            if (contactsModel.getType() == 0 &&
                    contactsModel.getLastMessage() != null &&
                    contactsModel.getLastMessage().getId() == messageObject.getId()) {
                mFriendsPresenter.getFriends();
                mFriendsPresenter.getDialogList();
                break;
            }
        }
    }

    @Override
    public void showFriendLoading(boolean show) {
        // The flag is stored even when the other list is visible, so the title is corrected when
        // onSegmentSelected later shows this list.
        if (show) {
            friendIsLoading = true;
            if (getCurrentListType() == 0) {
                showTitleLoading(true);
            }
        } else {
            friendIsLoading = false;
            if (getCurrentListType() == 0) {
                showTitleLoading(false);
            }
        }
    }

    @Override
    public void showDialogLoading(boolean show) {
        // Mirrors showFriendLoading for list type 1.
        if (show) {
            dialogIsLoading = true;
            if (getCurrentListType() == 1) {
                showTitleLoading(true);
            }
        } else {
            dialogIsLoading = false;
            if (getCurrentListType() == 1) {
                showTitleLoading(false);
            }
        }
    }

    private void loadBlurBg() {
        // Builds the current account's avatar Uri and loads it as a blurred background into
        // mIvBlurBg; onInfoChange reruns this when account info changes.
        Uri uri = AccountUtils.getAvatarUri(getContext(), AccountManager.getAccount());
        AccountUtils.loadAvatarBlurBg(mIvBlurBg, uri);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in onViewCreated; unbind then sets the bound view fields
        // to null, after which getCurrentListType falls back to 0.
        super.onDestroyView();
        AccountManager.unregiseterListener(this);
        unbinder.unbind();
        mFriendsPresenter.onViewDestroy();//释放presenter相关资源
    }

    @OnClick(R.id.btn_search_friend)
    public void onSearchClicked() {
        Router.Singleton.createSearchUserStation().start(getActivity());
    }

    @Override
    public void onItemClick(View view, ContactsModel data) {
        // Type 0 entries open the chat; every other type clears its unread mark through the
        // presenter and opens the person's profile, tagged as coming from an invite, with left
        // button type 1.
        if (data.getType() == 0) {
            showChatUi(data);
        } else {
            mFriendsPresenter.clearUnRead(data);
            Router.Singleton.createPersonInfoStation()
                    .setPersonId(data.getUid())
                    .setFrom("from_invite")
                    .setLeftButtonType(1)
                    .start(this);
        }
    }

    @Override
    public void onItemLongClick(View view, final ContactsModel data) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.friend_edit_menu, popupMenu.getMenu());
        // The second item's title is set by position before any removal, so the position still
        // refers to the inflated menu; from 0 labels it as ending a match, any other value as
        // deleting a friend.
        if (data.getFrom() == 0) {
            popupMenu.getMenu().getItem(1).setTitle(R.string.break_matching);
        } else {
            popupMenu.getMenu().getItem(1).setTitle(R.string.deleted_friend);
        }
        // Entries without a last message get no clear-message action.
        if (!data.isHasLastMsg()) {
            popupMenu.getMenu().removeItem(R.id.action_clear_message);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_clear_message) {
                    showClearMessageConfirmDialog(data);
                } else if (id == R.id.action_deleted_friend) {
                    showDeletedCauseDialog(data);
                }
                // Returning true marks every click as handled, including items with neither id.
                return true;
            }
        });
        popupMenu.setGravity(Gravity.RIGHT);
        popupMenu.show();
    }

    public void showChatUi(@NonNull ContactsModel data) {
        // A group id of 0 opens nothing.
        long groupId = data.getGroupId();
        if (groupId != 0) {
            Router.Singleton.createSingleChatStation()
                    .setGroupId(groupId)
                    .start(getContext());
        }
    }

    private void showDeletedCauseDialog(final ContactsModel data) {
        final CommonDialog dialog = new CommonDialog(getContext());
        List<String> causes = new ArrayList<>();
        // From 0: the user picks a cause from a list chosen by whether there was a chat, and the
        // picked text goes to deletedFriend. Otherwise a single delete button confirms and passes
        // an empty cause.
        if (data.getFrom() == 0) {
            dialog.setTitle(R.string.deleted_matching_friend_dialog_title);
            dialog.setContent(R.string.deleted_matching_friend_dialog_content);
            dialog.applySingleStyle();
            String[] array = getResources().getStringArray(data.isHasLastMsg() ? R.array.deleted_matching_causes_has_chat : R.array.deleted_matching_causes_no_chat);
            causes.addAll(Arrays.asList(array));
            dialog.setItems(causes, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cause is the adapter's item at the clicked position, so it is the text
                    // from the chosen string array.
                    String cause = (String) parent.getAdapter().getItem(position);
                    mFriendsPresenter.deletedFriend(data, cause);
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setTitle(R.string.deleted_friend_confirm_text);
            dialog.addButton(R.string.delete, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog dialog) {
                    mFriendsPresenter.deletedFriend(data, "");
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void showClearMessageConfirmDialog(final ContactsModel data) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        // Only the confirm button clears messages through the presenter; cancel just dismisses.
        dialog.setConfirmButton(R.string.clear, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                mFriendsPresenter.clearMessage(data);
                tipDialog.dismiss();
            }
        });
        dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                tipDialog.dismiss();
            }
        });
        dialog.setTitle(R.string.clear_message_log);
        // The contact's name is inserted into the confirmation text.
        dialog.setText(getString(R.string.format_clear_message_confirm, data.getName()));
        dialog.show();
    }

    @Override
    public void onAcceptRequest(ContactsModel data) {
        mFriendsPresenter.acceptFriendReq(data);
    }

    @Override
    public void onRejectRequest(ContactsModel data) {
        mFriendsPresenter.rejectFriendReq(data);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFriendsPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFriendsPresenter.destroy();//释放presenter相关资源
    }

    @Override
    public void onInfoChange(Account account) {
        loadBlurBg();
    }
}
