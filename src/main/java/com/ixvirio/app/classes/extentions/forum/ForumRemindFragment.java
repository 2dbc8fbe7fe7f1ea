/*
 * Shows forum reminders in a pull-to-refresh list and lets the user clear them. The reminder list,
 * page index and loading flags are static, so every instance of the fragment shares one cache that
 * survives recreation until resetCache nulls it. onCreate starts the first load only while that
 * cache is null, running RemindLoadTask with a RemindStore, and the view setup later hands the
 * same list to the adapter. Clearing asks for confirmation, then empties both the in-memory list
 * and the store.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;
import com.ixvirio.app.db.RemindStore;
import com.ixvirio.app.model.Forum.ForumRemindItem;
import com.ixvirio.app.net.api.ForumApi;
import com.ixvirio.app.widget.PullToRefreshListViewEx;
import com.ixvirio.app.widget.TopBarView;

import java.util.LinkedList;
import java.util.List;

public class ForumRemindFragment extends Fragment implements AdapterView.OnItemClickListener {

	PullToRefreshListViewEx listView;
	RemindListAdapter adapter;
	private TopBarView topBar;

	/**
	 * Null means nothing has been loaded yet; onCreate treats that as the trigger for a first
	 * load, and resetCache sets it back.
	 */
	static List remindList = null;
	static int pageIndex = 0;

	/**
	 * While true, loadRemind returns at once, so repeated create or load-more events cannot start
	 * a second RemindLoadTask.
	 */
	static boolean loading = false;
	static boolean hasMore = true;
	boolean requested = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (remindList == null) {
			remindList = new LinkedList();
			loadRemind();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.extention_forum_remind, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initTopBar(view);
		initList(view);
	}

	private void initTopBar(View rootView) {
		topBar = (TopBarView) rootView.findViewById(R.id.topbar);

		if (this.getActivity() instanceof ForumRemindActivity) {
			topBar.setLeftContent(null, null);
			topBar.setTitle(R.string.forum_title_remind);
			topBar.setLeftButton(R.drawable.topbar_left_back, R.string.back);
			topBar.setOnLeftClickListener(new RemindBackListener(this));

		} else {
			topBar.setTitle(R.string.forum_title_remind);
			topBar.setLeftButton(R.drawable.topbar_left_back, R.string.home_discover);
			topBar.setOnLeftClickListener(new RemindHomeListener(this));
		}

		topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.clear);
		topBar.setOnRightClickListener(new RemindClearListener(this));
	}

	private void initList(View view) {
		listView = (PullToRefreshListViewEx) view
				.findViewById(R.id.newPostList);
		listView.setOnRefreshListener(new RemindRefreshListener(this));
		listView.setOnLoadMoreListener(new RemindLoadMoreListener(this));

		adapter = new RemindListAdapter(getActivity(), 1);
		listView.setAdapter(adapter);
		// The adapter receives the static list rather than a new one, so a fragment recreated
		// while the cache is alive shows the cached reminds straight away.
		adapter.setReminds(remindList);

		listView.setOnItemClickListener(this);

		// Only an empty cache, such as on first open or after clearAll, sets the list to its
		// refreshing state here.
		if (remindList.size() == 0) {
			listView.setRefreshing(false);
		}
	}

	final void showClearConfirm() {
		ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
		dialog.setMessage(R.string.clear_are_you_sure);
		dialog.setPositiveButton(R.string.ok, new ClearConfirmListener(this, dialog));
		dialog.setNegativeButton(R.string.cancel, new ClearCancelListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		listView.setRefreshing(false);
	}

	public void refreshIfNeeded() {
		if (!requested) {
			fetchRemindList();
		}
	}

	private void fetchRemindList() {
		ForumApi api = new ForumApi(new RemindRequestCallback(this,
				getActivity()));
		api.getReminds();

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		ForumRemindItem remind = (ForumRemindItem) adapter.getItem(position);
		// A postId of -1 marks a remind with no post to open, so tapping it does nothing.
		if (remind.postId != -1) {
			PostDetailActivity.startWithId(getActivity(), remind.postId);
		}
	}

	/**
	 * Switches the left button to a back arrow with no label (-1) and removes the list's bottom
	 * margin; the cast requires the list's parent to be a RelativeLayout.
	 */
	public void restoreLayout() {
		topBar.setLeftButton(R.drawable.topbar_left_back, -1);
		topBar.setOnLeftClickListener(new RestoreBackListener(this));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView
				.getLayoutParams();
		params.bottomMargin = 0;
		listView.setLayoutParams(params);
		listView.invalidate();
	}

	final void loadRemind() {

		// Stops when hasMore is false or a load is still running; clearAll and resetCache reset
		// both flags.
		if (!hasMore || loading) {
			return;
		}

		// listView is still null when onCreate calls this, because the view is created after
		// onCreate.
		if (listView != null) {
			listView.showLoadMore();
		}

		RemindStore store = new RemindStore();
		loading = true;
		new RemindLoadTask(this, store).execute();
	}

	/**
	 * Resets paging to page 0 and hasMore to true so the next loadRemind starts over; the view
	 * must exist because this notifies the adapter.
	 */
	final void clearAll() {
		remindList.clear();
		RemindStore store = new RemindStore();
		store.clear();
		pageIndex = 0;
		this.adapter.notifyDataSetChanged();
		loading = false;
		hasMore = true;

	}

	/**
	 * Drops the shared cache so the next fragment created reloads from scratch; unlike clearAll it
	 * leaves the store alone and touches no views, so it can run with no fragment alive.
	 */
	public static void resetCache() {
		remindList = null;
		pageIndex = 0;
		loading = false;
		hasMore = true;
	}

}
