package com.ixvirio.app.classes.extentions.todo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.ActionSheetDialog;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.classes.extentions.todo.item.TodoItem;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.ApiRequest;
import com.ixvirio.app.utils.AudioRouter;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.widget.LinedBackgroundDrawable;

public class TodoDetailActivity extends TopbarActivity {

	/**
	 * views
	 */
	protected View rootLayout;
	private TextView editorNameView;
	private TextView timeView;
	TextView contentView;
	EditText editText;
	private View bottomBar;
	ImageButton previousButton;
	ImageButton nextButton;
	ScrollView scrollView;
	/**
	 * 变量
	 */
	TodoItem currentTodo;
	int index = 0;
	private LinedBackgroundDrawable lineDrawable;
	boolean editing = false;
	TextWatcher textWatcher = new NoteTextWatcher(this);
	View contentLayout;
	Handler handler;

	/**
	 * override methods
	 */
	@Override
	public int getLayoutId() {
		return R.layout.extention_todo_detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, because initTopBar branches on index.
		index = getIntent().getIntExtra("index", 0);
		if (index != -1)
			currentTodo = TodoManager.getInstance().getTodo(index);

		transitionType = 2;

		super.onCreate(savedInstanceState);

		// view
		initViews();

		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

		handler = new ReloadHandler(this);
	}

	/**
	 * The drawable takes contentView's line height so its ruled lines match the text rows.
	 */
	final void applyLineBackground() {
		lineDrawable = new LinedBackgroundDrawable(contentView);
		lineDrawable.setLineHeight(contentView.getLineHeight());
		contentView.setBackgroundDrawable(lineDrawable);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化views
	 */
	private void initViews() {
		// view
		rootLayout = findViewById(R.id.rootLayout);
		editorNameView = (TextView) findViewById(R.id.editorName);
		timeView = (TextView) findViewById(R.id.timeText);
		contentView = (TextView) findViewById(R.id.todoContent);
		bottomBar = findViewById(R.id.bottomBar);
		editText = (EditText) findViewById(R.id.todoEdit);
		scrollView = (ScrollView) findViewById(R.id.todo_scroll);
		contentLayout = findViewById(R.id.contentLayout);

		// 新增模式下，editText获得焦点，键盘弹出
		if (index == -1) {
			editText.setFocusable(true);
			editText.requestFocus();
			editText.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.GONE);

			editText.addTextChangedListener(textWatcher);
			DensityUtil.showKeyboard(this, editText);
			// INVISIBLE rather than GONE keeps the content view's space in the layout while the
			// edit field is shown.
			contentView.setVisibility(View.INVISIBLE);

			restoreTmpMsg();
		}

		previousButton = (ImageButton) findViewById(R.id.todoPreBtn);
		ImageButton deleteButton = (ImageButton) findViewById(R.id.todoDeletedBtn);
		nextButton = (ImageButton) findViewById(R.id.todoNextBtn);

		findViewById(R.id.todoPreBtnLayout).setOnClickListener(new PreviousLayoutClickListener(this));
		previousButton.setOnClickListener(new PreviousButtonClickListener(this));
		deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
		findViewById(R.id.todoNextBtnLayout).setOnClickListener(new NextLayoutClickListener(this));
		nextButton.setOnClickListener(new NextButtonClickListener(this));
		if (index == TodoManager.getInstance().getCount() - 1 && !TodoManager.getInstance().hasMore())
			setNextEnabled(false);
		if (index == 0)
			setPreviousEnabled(false);
		refreshContent();
	}

	final void refreshContent() {
		if (index == -1) {
			timeView.setText(AudioRouter.formatTime(AudioRouter.currentTimeMillis()));
			bottomBar.setVisibility(View.GONE);
			editText.setFocusable(true);
			editText.setVisibility(View.VISIBLE);
			topBar.setRightViewVisibility(View.VISIBLE);

			editText.requestFocus();
		} else {
			editText.setFocusable(false);
			editText.setVisibility(View.GONE);
			bottomBar.setVisibility(View.VISIBLE);
			topBar.setRightViewVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) topBar.getRightButton().getLayoutParams();
			lp.rightMargin = DensityUtil.dip2px(-3.0F);
			contentView.setVisibility(View.VISIBLE);
			// Editor id 0 leaves the name blank. The current user's own edits show their nickname,
			// or their username when the nickname is null or empty; anyone else's show
			// getLoverNickname, with getLoverUsername as the same kind of fallback.
			if (currentTodo.getEditorId() == 0)
				editorNameView.setText("");
			else {
				if (UserManager.getInstance().getUserId() == currentTodo.getEditorId()) {

					String userName = UserManager.getInstance().getNickname();
					if (userName == null || userName.equalsIgnoreCase(""))
						userName = UserManager.getInstance().getUsername();
					editorNameView.setText(userName);
				} else {

					String otherName = UserManager.getInstance().getLoverNickname();
					if (otherName == null || otherName.equalsIgnoreCase(""))
						otherName = UserManager.getInstance().getLoverUsername();
					editorNameView.setText(otherName);
				}
			}

			// Stored time is in seconds; the long cast keeps the multiplication by 1000 from
			// overflowing int.
			timeView.setText(AudioRouter.formatTime((long) currentTodo.getTime() * 1000));
			contentView.setText(currentTodo.getContent());

			currentTodo.setUnread(false);
		}
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		if (index == -1) {
			topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.todo_finished);
		} else {
			topBar.setRightButton(R.drawable.forum_common_more_op_btn, 0);
			android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) topBar.getRightButton().getLayoutParams();
			lp.rightMargin = DensityUtil.dip2px(-3.0F);
		}
		topBar.setRightClickListener(new TopBarMoreClickListener(this));
		topBar.setLeftClickListener(new TopBarMenuListener(this));
	}

	/**
	 * 显示上一个
	 */
	final void showPrevious() {
		// A pending edit is saved before currentTodo is replaced, since saveTodo writes into
		// currentTodo.
		if (editing) {
			saveTodo(false, null, null);
			editing = false;
		}
		if (index > 0) {
			currentTodo = TodoManager.getInstance().getTodo(--index);
			refreshContent();
			if (!nextButton.isEnabled())
				setNextEnabled(true);
		} else
			setPreviousEnabled(false);
	}

	/**
	 * 显示下一个
	 */
	final void showNext() {
		if (editing) {
			saveTodo(false, null, null);
			editing = false;
		}
		if (index == TodoManager.getInstance().getCount() - 1) {
			if (!TodoManager.getInstance().hasMore())
				setNextEnabled(false);
			currentTodo = TodoManager.getInstance().getTodo(index);
			refreshContent();
		} else if (index < TodoManager.getInstance().getCount() - 1) {
			currentTodo = TodoManager.getInstance().getTodo(++index);
			refreshContent();
			if (!previousButton.isEnabled())
				setPreviousEnabled(true);
		} else
			setNextEnabled(false);
	}

	private void setPreviousEnabled(boolean enabled) {
		// A disabled button shows a grayed copy of its icon and stops taking clicks.
		Drawable drawable = getResources().getDrawable(R.drawable.extention_todo_pre);
		if (!enabled)
			previousButton.setImageDrawable(ImageLoader.toGrayDrawable(drawable));
		else
			previousButton.setImageDrawable(drawable);
		previousButton.setEnabled(enabled);
	}

	private void setNextEnabled(boolean enabled) {
		Drawable drawable = getResources().getDrawable(R.drawable.extention_todo_next);
		if (!enabled)
			nextButton.setImageDrawable(ImageLoader.toGrayDrawable(drawable));
		else
			nextButton.setImageDrawable(drawable);
		nextButton.setEnabled(enabled);
	}

	final void requestTodoDetail() {
		new ApiRequest(new DetailRequestCallback(this, this)).requestTodo(currentTodo.getId());
	}

	/**
	 * Stamps currentTodo with the current user, the time in seconds and the content (the argument,
	 * or else the trimmed content view text), marks it unsynced, then sends it. Without updateId
	 * the content is sent; with one, the manager is updated locally first and only updateId is
	 * sent.
	 */
	private void saveTodo(boolean needRefresh, String content, String updateId) {
		ApiRequest request = new ApiRequest(new SaveTodoCallback(this, this, needRefresh, updateId));
		currentTodo.setEditorId(UserManager.getInstance().getUserId());
		currentTodo.setTime(System.currentTimeMillis() / 1000);
		currentTodo.setContent(content == null ? contentView.getText().toString().trim() : content);
		currentTodo.setSynced(false);
		if (updateId == null)
			request.updateTodo(currentTodo.getId(), currentTodo.getContent(), null);
		else {
			TodoManager.getInstance().updateTodo(currentTodo);
			request.updateTodo(currentTodo.getId(), null, updateId);
		}
	}

	final void showDeleteConfirm() {
		final CommonDialog dlg = new CommonDialog(this);
		dlg.setMessage(R.string.todo_delete_confirm_tips);
		dlg.setPositiveButton(R.string.todo_delete_note_confirm_btn, new DeleteConfirmListener(this, dlg));
		dlg.setNegativeButton(R.string.cancel, new DeleteCancelListener(this, dlg));
		dlg.show();
	}

	final void showNoteMenu() {
		final ActionSheetDialog menu = new ActionSheetDialog(this);
		menu.addItem(R.string.todo_edit_note_btn, 0, new NoteEditMenuListener(this, menu));
		menu.addItem(R.string.todo_delete_note_btn, 2, new NoteDeleteMenuListener(this, menu));
		menu.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back unwinds in order: an open NoteActionHelper, then the input panel (hidden if
			// showing, otherwise dismissed), then a new note being edited, which asks before
			// discarding. Only after all of these is a pending edit saved and the page left. The
			// key stays consumed in every branch except where super.onKeyDown decides.
			NoteActionHelper helper = NoteActionHelper.find(this);
			if (helper != null)
				helper.dismiss();
			else {
				InputPanelHelper panelHelper = InputPanelHelper.find(this);
				if (panelHelper != null) {
					if (InputPanelHelper.isShowing(this))
						InputPanelHelper.hide(this);
					else
						panelHelper.dismiss();
				} else {
					if (index == -1 && editing) {
						showGiveUpDialog();
					} else {
						if (editing) {
							saveTodo(false, null, null);
						}
						flag = super.onKeyDown(keyCode, event);
					}
				}
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private void sendNote(String content) {
		DensityUtil.hideKeyboard(this);

		new ApiRequest(new SendNoteCallback(this, this, content)).addTodo(content);
	}

	public void showGiveUpDialog() {
		DensityUtil.hideKeyboard(this);
		final CommonDialog dlg = new CommonDialog(this);
		dlg.setPositiveButton(R.string.ok, new GiveUpConfirmListener(this, dlg));
		dlg.setNegativeButton(R.string.cancel, new GiveUpCancelListener(this, dlg));
		dlg.setMessage(R.string.todo_give_up_note);
		dlg.show();
	}

	@Override
	protected void onPause() {
		super.onPause();

		DensityUtil.hideKeyboard(this);

		// Saves the add-mode draft so restoreTmpMsg can put it back when the editor opens again.
		saveTmpMsg(editText.getText().toString().trim());
	}

	private void restoreTmpMsg() {
		if (-1 == index) {
			String value = PreferenceStore.getString("todo_edittext_tmpmsg", "");
			if (value.length() > 0) {
				editText.setText(value);
				editText.setSelection(value.length());
			}
		}
	}

	private void saveTmpMsg(String msg) {
		// Only non-empty add-mode text is stored, so an empty field leaves any earlier draft in
		// place.
		if (-1 == index && msg.trim().length() > 0)
			PreferenceStore.putString("todo_edittext_tmpmsg", msg.trim());
	}

	/**
	 * Static, so it can be called without an instance of this activity.
	 */
	public static void clearTmpMsg() {
		PreferenceStore.remove("todo_edittext_tmpmsg");
	}
}
