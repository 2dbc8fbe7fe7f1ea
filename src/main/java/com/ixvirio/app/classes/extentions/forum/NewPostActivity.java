/*
 * Screen for writing a new forum post with a title and a body. The top bar's cancel and submit
 * buttons go to CancelListener and SubmitListener. submitPost checks both fields and passes them
 * to ForumApi.newPost, and PostSubmitCallback handles the reply. Leaving with a non-empty body
 * goes through a confirm dialog, and showRuleDialog builds a dialog of posting rules and advice as
 * colored HTML text.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.classes.common.dialog.RuleDialog;
import com.ixvirio.app.model.Forum.Section;
import com.ixvirio.app.net.api.ForumApi;
import com.ixvirio.app.utils.DensityUtils;
import com.ixvirio.app.utils.HtmlUtils;
import com.ixvirio.app.widget.TopBarView;

public class NewPostActivity extends TopbarActivity {

	private TopBarView topBar;
	private EditText titleEdit;
	EditText contentEdit;
	private Section section;

	RuleDialog ruleDialog;

	@Override
	public int getLayoutId() {
		return R.layout.extention_forum_postnew;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = findViewById(R.id.rootLayout);

		mode = 1;

		section = getIntent().getParcelableExtra("section");

		initTopBar(rootView);
		initViews(rootView);
		// focusTask is already assigned here, because field initializers run when the activity is
		// constructed, before onCreate.
		contentEdit.postDelayed(focusTask, 300);
	}

	private void initTopBar(View rootView) {
		topBar = (TopBarView) rootView.findViewById(R.id.topbar);
		topBar.setTitle(R.string.forum_post_new);

		topBar.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.cancel);
		topBar.setOnLeftClickListener(new CancelListener(this));
		topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.forum_new_post);
		topBar.setOnRightClickListener(new SubmitListener(this));
	}

	/**
	 * getText().toString() never returns null, so this is true only for an empty body; whitespace
	 * counts as content.
	 */
	final boolean isContentEmpty() {
		String content = this.contentEdit.getText().toString();

		return (content == null || content.equalsIgnoreCase(""));
	}

	final void submitPost() {
		String content = this.contentEdit.getText().toString();
		String title = titleEdit.getText().toString();

		// Each failed check shows a tip for 1500 ms and returns before anything is sent.
		if (title == null || title.equalsIgnoreCase("")) {
			LoadingDialog.showTip(this, R.string.forum_title_empty_hint, 1500);
			return;
		}

		// The body needs at least two characters: "a" has length 1 and is rejected, while "ab"
		// passes.
		if (content == null || content.length() < 2) {
			LoadingDialog.showTip(this, R.string.forum_content_empty_hint, 1500);
			return;
		}
		sendPost(title, content);
	}

	Runnable focusTask = new FocusRunnable(this);

	private void initViews(View rootView) {
		titleEdit = (EditText) rootView.findViewById(R.id.titleEditText);
		contentEdit = (EditText) rootView.findViewById(R.id.contentEditText);
		// LengthFilter drops typed or pasted characters beyond the 30th, so the title never
		// exceeds 30 characters.
		final int titleMaxLimit = 30;
		titleEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				titleMaxLimit) });
		contentEdit.setHint(R.string.post_new_content_hint);
		titleEdit.setOnEditorActionListener(new TitleEditorActionListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	final void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (titleEdit.getVisibility() == View.VISIBLE) {
			titleEdit.requestFocus();
			// SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system
			// may choose not to show the keyboard.
			imm.showSoftInput(titleEdit, InputMethodManager.SHOW_IMPLICIT);

		} else {
			contentEdit.requestFocus();
			imm.showSoftInput(contentEdit, InputMethodManager.SHOW_IMPLICIT);
		}

	}

	final void hideKeyboard() {
		DensityUtils.hideSoftInput(this);
	}

	public void confirmGiveUp() {
		ConfirmDialog giveUpDialog = new ConfirmDialog(this);
		giveUpDialog.setPositiveButton(R.string.ok, new GiveUpConfirmListener(this, giveUpDialog));
		giveUpDialog.setNegativeButton(R.string.cancel, new GiveUpCancelListener(this, giveUpDialog));
		giveUpDialog.setMessage(R.string.forum_give_up_post);
		giveUpDialog.show();
	}

	private void sendPost(String title, String content) {
		ForumApi api = new ForumApi(new PostSubmitCallback(this, this));
		api.newPost(title, content);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the body is checked. Back with text in the body opens the give-up dialog and is
		// consumed by returning true; with an empty body, back proceeds even if a title was typed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isContentEmpty()) {
				confirmGiveUp();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * ruleDialog must be assigned before updateRuleTips and updateAdviceTips run, because both
	 * write their text into it.
	 */
	final void showRuleDialog() {
		ruleDialog = new RuleDialog(this);
		ruleDialog.setTitle(R.string.forum_post_rule);
		ruleDialog.setIcon(R.drawable.common_xiaoen);
		updateRuleTips(false);
		ruleDialog.setRuleClickListener(new RuleCloseListener(this));
		ruleDialog.getRuleView().setOnTouchListener(new RuleTouchListener(this));
		updateAdviceTips(false);
		ruleDialog.setAdviceClickListener(new AdviceClickListener(this));
		ruleDialog.getAdviceView().setOnTouchListener(new AdviceTouchListener(this));
		ruleDialog.setOnDismissListener(new RuleDismissListener(this));
		ruleDialog.show();
	}

	/**
	 * Builds the rules text as HTML. tip1 is formatted with the strings forum_shui_tie and
	 * forum_confession_tie, each colored #ffa200, and tip2 is appended unchanged. tip3 is colored
	 * #ff0000 when sendFinish is true and #1862c6 otherwise. The parts are joined without
	 * separators, parsed with Html.fromHtml and left-aligned.
	 */
	private void updateRuleTips(boolean sendFinish) {
		String rule1 = getString(R.string.forum_new_post_tip1);
		String rule2 = getString(R.string.forum_new_post_tip2);
		String rule3 = getString(R.string.forum_new_post_tip3);
		String tie1 = getString(R.string.forum_shui_tie);
		String tie2 = getString(R.string.forum_confession_tie);

		rule1 = String.format(rule1, HtmlUtils.colorText(tie1, "#ffa200"),
				HtmlUtils.colorText(tie2, "#ffa200"));
		String rule3Str = "";
		if (sendFinish) {
			rule3Str = HtmlUtils.colorText(rule3, "#ff0000");
		} else {
			rule3Str = HtmlUtils.colorText(rule3, "#1862c6");
		}
		String ruleText = rule1 + rule2 + rule3Str;
		ruleDialog.setRuleText(Html.fromHtml(ruleText), Gravity.LEFT);
	}

	/**
	 * Uses the same coloring as tip3: the advice word is #ff0000 when sendFinish is true and
	 * #1862c6 otherwise, then it is substituted into forum_advice_tips and parsed as HTML.
	 */
	private void updateAdviceTips(boolean sendFinish) {
		String adviceText = getString(R.string.forum_advice);

		String adviceTips = "";
		if (sendFinish) {
			adviceText = HtmlUtils.colorText(adviceText, "#ff0000");
			adviceTips = String.format(getString(R.string.forum_advice_tips),
					adviceText);
		} else {
			adviceText = HtmlUtils.colorText(adviceText, "#1862c6");
			adviceTips = String.format(getString(R.string.forum_advice_tips),
					adviceText);
		}

		ruleDialog.setAdviceText(Html.fromHtml(adviceTips), Gravity.LEFT);
	}
}
