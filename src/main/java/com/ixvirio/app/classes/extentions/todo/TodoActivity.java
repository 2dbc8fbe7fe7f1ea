package com.ixvirio.app.classes.extentions.todo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.internal.PinnedSectionListView;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.extentions.todo.item.TodoItem;
import com.ixvirio.app.classes.extentions.todo.item.TodoSectionHeader;
import com.ixvirio.app.net.ApiRequest;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.stat.StatCollector;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.DateUtils;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.widget.ProgressView;
import com.ixvirio.app.widget.TopBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TodoActivity extends BaseActivity implements AbsListView.OnScrollListener {

	/**
	 * view
	 */
	private TopBarView topBar;
	private PinnedSectionListView todoList;
	private ViewGroup emptyLayout;
	ProgressView progressView;

	/**
	 * 变量
	 */
	TodoAdapter adapter;
	int offset = 0;
	/**
	 * Set by loadTodos before each request; while it is true, further loads and onResume's rebuild
	 * are skipped.
	 */
	boolean loading;
	public boolean hasMore = true;
	public boolean firstTimeIn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extention_todo_activity);
		// view
		topBar = findViewById(R.id.todoTopbar);
		progressView = findViewById(R.id.refresh_list_progressbar);
		topBar.setLeftClickListener(new com.ixvirio.app.classes.extentions.todo.TopBarLeftListener(this));
		topBar.setRightClickListener(new com.ixvirio.app.classes.extentions.todo.TopBarRightListener(this));
		emptyLayout = findViewById(R.id.todo_empty_layout);

		todoList = findViewById(R.id.todoList);
		adapter = new TodoAdapter(this, false);
		adapter.setData(new Object[0]);
		todoList.setAdapter(adapter);
		todoList.setShadowVisible(false);

		TodoManager.getInstance();

		// Defaults to true when the preference is absent; while true, onResume leaves the empty
		// view alone.
		firstTimeIn = PreferenceStore.getBoolean("first_time_in_todo", true);

		todoList.setOnScrollListener(this);

		AppUtils.setupListView(todoList);

		loadTodos();

		StatCollector.getInstance().onEvent(105);

		topBar.setRightButtonVisibility(View.GONE);
		Button btnEditor = topBar.getRightButton();
		btnEditor.setVisibility(View.VISIBLE);
		// Replaces the button's params so it sits at the parent's right edge, centered vertically.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		btnEditor.setLayoutParams(lp);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires on every scroll event while the last row is visible; the loading flag in loadTodos
		// keeps this from sending duplicate requests.
		if (view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1 && this.getHasMore()) {
			// 请求下一个接口
			loadTodos();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 构造listview item数据
		if (!loading) {
			adapter.setData(buildItemList(TodoManager.getInstance().getTodoList()).toArray());
			offset = TodoManager.getInstance().getCount();
		}
		if (!firstTimeIn)
			updateEmptyView();
	}

	/**
	 * The next page of todos: the adapter's "more" row.
	 */
	public void getList() {
		loadTodos();
	}

	/**
	 * A todo was changed on the send page: the list loads again from its start.
	 */
	public void refreshData() {
		offset = 0;
		loadTodos();
	}

	/**
	 * A todo was added on the send page: the list loads again (done todos are in it too).
	 */
	public void ListSwicth(boolean finished) {
		refreshData();
	}

	public boolean getHasMore() {
		return this.hasMore;
	}

	/**
	 * 拉取待办事项
	 */
	private void loadTodos() {
		if (!loading) {
			loading = true;
			// Captured so the callback knows which offset this page was asked for, even if offset
			// changes before the reply arrives.
			int startOffset = offset;
			new ApiRequest(new TodoListCallback(this, this, startOffset)).getTodoList(offset, 20, 0);
		}
	}

	final void updateEmptyView() {
		if (TodoManager.getInstance().getCount() > 0) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	public void exitPage() {
		DensityUtil.hideKeyboard(this);
		finish();

		// Called right after finish so the slide animation replaces the default exit transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();

			// Back is always consumed here, because exitPage has already closed the page.
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	final List<TodoSectionHeader> buildItemList(List<TodoItem> items) {
		List<TodoSectionHeader> list = new ArrayList<TodoSectionHeader>();
		HashMap<String, TodoSectionHeader> headerMap = new HashMap<String, TodoSectionHeader>();

		// Sorts the given list in place before grouping.
		Collections.sort(items, new TodoDateComparator(this));

		for (int i = 0; i < items.size(); i++) {
			// Times are in seconds; casting to long before multiplying by 1000 keeps the
			// milliseconds from overflowing int.
			String date = DateUtils.formatDate((long) items.get(i).getTime() * 1000);
			// A header is added only before a date's first item. Example: two items on one day and
			// one on the next give header, item, item, header, item.
			if (!headerMap.containsKey(date)) {
				TodoSectionHeader sectionHeader = new TodoSectionHeader();
				sectionHeader.setType(1);
				sectionHeader.setTime(items.get(i).getTime());
				list.add(sectionHeader);
				headerMap.put(date, sectionHeader);
			}
			list.add(items.get(i));
		}
		headerMap.clear();
		return list;
	}
}
