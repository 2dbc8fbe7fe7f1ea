package com.ixvirio.app.classes.extentions.todo;

import org.json.JSONException;
import org.json.JSONObject;

public class TodoItem {
	private Integer id;
	private String content;
	private Boolean finished = false;
	
	public static Boolean isEdting = false;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Boolean isFinished() {
		return finished;
	}
	public void setFinished(Boolean finished) {
		this.finished = finished;
	}
	public static TodoItem createFromJson(JSONObject item) throws JSONException {
		TodoItem todo = new TodoItem();
		todo.setId(item.getInt("id"));
		todo.setContent(item.getString("content"));
		// finished arrives as a string; only exactly "1" counts as finished, and any other value
		// as unfinished.
		todo.setFinished(item.getString("finished").equals("1") ? true : false);
		return todo;
	}
}
