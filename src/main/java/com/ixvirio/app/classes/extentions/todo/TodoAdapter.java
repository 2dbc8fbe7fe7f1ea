package com.ixvirio.app.classes.extentions.todo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.extentions.todo.item.TodoSectionHeader;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TodoAdapter extends BaseAdapter {
	/**
	 * Right-button actions: mark finished, mark unfinished, arm deletion, confirm deletion.
	 */
	private static final int RIGHT_BUTTON_TYPE_UNFINISHEND = 1;
	private static final int RIGHT_BUTTON_TYPE_FINISHED = 2;
	private static final int RIGHT_BUTTON_TYPE_DEL = 3;
	private static final int RIGHT_BUTTON_TYPE_DEL_COMFIRM = 4;
	
	private Object[] data;
	private TodoActivity context;
	/**
	 * Id of the row armed for deletion, or null; at most one row is armed at a time.
	 */
	private Integer currentDelId = null;
	/**
	 * The tab this adapter serves; it picks the has-more flag for the footer and the rows rebuilt
	 * after a deletion.
	 */
	private boolean isFinished;

	public TodoAdapter(TodoActivity c, boolean isFinished) {
		context = c;
		this.isFinished = isFinished;
	}

	public void setData(Object[] data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One row past the data for the footer: 5 items give 6 rows, with the footer at position
		// 5.
		return data.length + 1;
	}

	@Override
	public Object getItem(int position) {
		// Valid only below data.length; getView tests for the footer position before calling it.
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(Ixvirio.getInstance()).inflate(R.layout.extention_todo_list_item, null);
			// The view is its own tag, so on reuse the tag lookup gives back the same recycled
			// view.
			v.setTag(v);
		} else {
			v = (View) v.getTag();
		}
		final TextView content = v.findViewById(R.id.todoItemText);
		Button right = v.findViewById(R.id.todoItemRightBtn);
		
		// The footer's text comes from the tab's has-more flag; a tap shows the loading text and
		// asks the host to fetch more.
		if (position == getCount() - 1) {
			if (isFinished) {
				if (TodoListManager.getInstance().isFinishedListHasMore()) {
					content.setText(R.string.todo_more);
				} else {
					content.setText(R.string.todo_nomore);
				}
			} else {
				if (TodoListManager.getInstance().isUnfinishedListHasMore()) {
					content.setText(R.string.todo_more);
				} else {
					content.setText(R.string.todo_nomore);
				}
			}
			content.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					((TextView)v).setText(R.string.todo_loading);
					context.getList();
				}
			});
			right.setVisibility(View.GONE);
			content.setGravity(Gravity.CENTER);
		} else if (getItem(position) instanceof TodoSectionHeader && ((TodoSectionHeader) getItem(position)).getType() == 1) {
			// A day's header row shows its date and has no todo behind it, so no right button.
			content.setText(((TodoSectionHeader) getItem(position)).getContent());
			content.setOnClickListener(null);
			right.setVisibility(View.GONE);
			content.setGravity(Gravity.CENTER_VERTICAL);
		} else {
			// Visibility, gravity and listener are set in every branch because a recycled view may
			// have been a footer or a header.
			right.setVisibility(View.VISIBLE);
			content.setGravity(Gravity.CENTER_VERTICAL);
			TodoItem item = (TodoItem)getItem(position);
			content.setOnClickListener(new TodoAdapter.onTextClickListener(item));
			content.setText(item.getContent());
			// Clears a label left over from recycling; only the confirm state sets its own text.
			right.setText("");
			// Edit mode wins over the finished state: the armed row gets the confirm button, every
			// other row the plain delete icon.
			if (TodoItem.isEdting) {
				if (item.getId().equals(currentDelId)) {
					right.setBackgroundResource(R.drawable.extention_todo_del_btn2);
					right.setText(R.string.todo_del);
					right.setOnClickListener(new onRightButtonClickLinstener(item, RIGHT_BUTTON_TYPE_DEL_COMFIRM));
				} else {
					right.setBackgroundResource(R.drawable.extention_todo_del_btn);
					right.setOnClickListener(new onRightButtonClickLinstener(item, RIGHT_BUTTON_TYPE_DEL));
				}
			} else if (item.isFinished()) {
				right.setBackgroundResource(R.drawable.extention_todo_finished_btn);
				right.setOnClickListener(new onRightButtonClickLinstener(item, RIGHT_BUTTON_TYPE_FINISHED));
			} else {
				right.setBackgroundResource(R.drawable.extention_todo_unfinished_btn);
				right.setOnClickListener(new onRightButtonClickLinstener(item, RIGHT_BUTTON_TYPE_UNFINISHEND));
			}
		}
		return v;
	}

	public class onTextClickListener implements View.OnClickListener {
		private TodoItem item;
		
		public onTextClickListener(TodoItem item) {
			this.item = item;
		}
		
		public void onClick(View v) {
			SendFragment sendFragment = new SendFragment();
			sendFragment.setEditTodoItem(item);
			FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.status_push_up_in,R.anim.status_push_up_out);
			transaction.setTransitionStyle(FragmentTransaction.TRANSIT_ENTER_MASK);
			transaction.add(R.id.todoMain, sendFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
	
	private class onRightButtonClickLinstener implements View.OnClickListener {
		private TodoItem item;
		private int type = 1;
		
		public onRightButtonClickLinstener(TodoItem item, int type) {
			this.item = item;
			this.type = type;
		}
		
		public void onClick(View v) {
			switch(type) {
			case RIGHT_BUTTON_TYPE_UNFINISHEND:
				// Asks for confirmation; on OK the item is marked finished at once without waiting
				// for the reply, and the success callback only sets the same value again.
				AlertDialog.Builder builder_unfinished = new AlertDialog.Builder(context);
        		builder_unfinished.setMessage(R.string.todo_mark_finished);
        		builder_unfinished.setNegativeButton(R.string.todo_cancel, null);
        		builder_unfinished.setPositiveButton(R.string.todo_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpHelper helper = new HttpHelper(new NetResponse(){
                        	@Override
                            public void success(JSONObject data) throws JSONException {
                            	super.success(data);
                                if (data.getBoolean("success")) {
                                	item.setFinished(true);
                                }
                            }
                        });
                    	// Null leaves the text unchanged in the request; the third argument
                    	// carries the new finished flag.
                    	helper.updateTodo(item.getId(), null, true);
                    	item.setFinished(true);
                    	// getDataArray(false) holds only unfinished items, so the row just marked
                    	// drops out of this tab.
                    	setData(TodoListManager.getInstance().getDataArray(false));
                    }
                });
        		AlertDialog dialog = builder_unfinished.create();
        		dialog.show();
        		break;
        		
			case RIGHT_BUTTON_TYPE_FINISHED:
				AlertDialog.Builder builder_finished = new AlertDialog.Builder(context);
				builder_finished.setMessage(R.string.todo_mark_unfinished);
				builder_finished.setNegativeButton(R.string.todo_cancel, null);
				builder_finished.setPositiveButton(R.string.todo_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpHelper helper = new HttpHelper(new NetResponse(){
                        	@Override
                            public void success(JSONObject data) throws JSONException {
                            	super.success(data);
                                if (data.getBoolean("success")) {
                            		item.setFinished(false);
		                        }
                            }
                        });
                    	helper.updateTodo(item.getId(), null, false);
                    	item.setFinished(false);
                		// getDataArray(true) holds only finished items, so the row just reopened
                		// leaves this tab.
                		setData(TodoListManager.getInstance().getDataArray(true));
                    }
                });
        		AlertDialog dialog_finished = builder_finished.create();
        		dialog_finished.show();
        		break;
        		
			case RIGHT_BUTTON_TYPE_DEL:
				// Any delete icon toggles: with no row armed this row becomes armed, and with one
				// armed the arm is cleared, so another row needs a second tap.
				if (currentDelId == null) {
					currentDelId = item.getId();
				} else {
					currentDelId = null;
				}
				notifyDataSetChanged();
				break;
				
			case RIGHT_BUTTON_TYPE_DEL_COMFIRM:
				// Built without a NetResponse; the item leaves the shared list at once, without
				// waiting for any reply.
				HttpHelper helper = new HttpHelper();
				helper.delTodo(item.getId());
				TodoListManager.getInstance().getList().remove(item);
				// Rebuilt for this adapter's own tab, so the deleted row disappears in place.
				setData(TodoListManager.getInstance().getDataArray(isFinished));
				break;
			} 
		}
		
	}
}
