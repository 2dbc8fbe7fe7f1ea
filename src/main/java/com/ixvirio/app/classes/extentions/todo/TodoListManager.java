package com.ixvirio.app.classes.extentions.todo;

import com.ixvirio.app.prefs.UserPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TodoListManager {
	private ArrayList<TodoItem> list;
	private boolean unfinishedListHasMore = true;
	private boolean finishedListHasMore = true;
	private static TodoListManager instance;

	private TodoListManager() {
		list = new ArrayList<TodoItem>();
		// A missing key means starting empty; a cached string that is not valid JSON is logged and
		// also leaves the list empty.
		String result = UserPrefs.getString("extention_todo", null);
		if (result != null) {
			try {
				JSONObject data = new JSONObject(result);
				setUpFromJSON(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Created on the first call; later calls return the same instance and therefore the same list.
	 */
	public static TodoListManager getInstance() {
		if (instance == null) {
			instance = new TodoListManager();
		}
		return instance;
	}

	public ArrayList<TodoItem> getList() {
		return list;
	}

	public void setUpFromJSON(JSONObject json) {
		int newFinished = 0;
		int newUnfinished = 0;
		try {
			// Items are appended after existing ones. A response with no finished items sets the
			// finished has-more flag false, and one or more sets it true; unfinished works the
			// same way. E.g. 3 finished and 0 unfinished leave finished true and unfinished false.
			if (json.getBoolean("success")) {
				JSONArray items = json.getJSONArray("list");
				for (int i = 0, len = items.length(); i < len; ++i) {
					JSONObject jsonItem = items.getJSONObject(i);
					TodoItem item = TodoItem.createFromJson(jsonItem);
					list.add(item);
					if (item.isFinished()) {
						newFinished ++;
					} else {
						newUnfinished ++;
					}
				}

				if (newFinished == 0) {
					setFinishedListHasMore(false);
				} else {
					setFinishedListHasMore(true);
				}
				if (newUnfinished == 0) {
					setUnfinishedListHasMore(false);
				} else {
					setUnfinishedListHasMore(true);
				}
			}
		} catch (Exception e) {
			// A parse error partway through keeps the items added before it and leaves both flags
			// unchanged.
			e.printStackTrace();
		}
	}

	public Object[] getDataArray(Boolean isFinished) {
		ArrayList<TodoItem> data = new ArrayList<TodoItem>();
		for (int i = 0, len = getList().size(); i < len; i++) {
			TodoItem item = getList().get(i);
			// Boolean.equals compares values, so items match by finished state; passing null
			// matches none.
			if (item.isFinished().equals(isFinished)) {
				data.add(item);
			}
		}
		// A new array of references to the shared items, so changes to them show in the stored
		// list.
		return data.toArray();
	}

	public boolean isUnfinishedListHasMore() {
		return unfinishedListHasMore;
	}

	public void setUnfinishedListHasMore(boolean unfinishedListHasMore) {
		this.unfinishedListHasMore = unfinishedListHasMore;
	}

	public boolean isFinishedListHasMore() {
		return finishedListHasMore;
	}

	public void setFinishedListHasMore(boolean finishedListHasMore) {
		this.finishedListHasMore = finishedListHasMore;
	}
}
