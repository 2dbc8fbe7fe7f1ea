/*
 * Screen where a user writes text either to comment on a product or, when the routed comment id is
 * positive, to report that comment. The title bar's right button sends the text and the left
 * button leaves. A sticker panel, a FragmentTabHost with one face fragment tab, takes the place of
 * the soft keyboard. isShowFace records which of the two is shown and drives the button icon,
 * onResume and the input field's touch handler. Both requests show a waiting indicator while they
 * run and close the screen with RESULT_OK on success; leaving with typed text asks for
 * confirmation first.
 */
package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.fragment.StreetClassicFaceFragment;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetCommentProductStation;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetCommentProductActitvity extends StreetBaseActivity {

	private ImageButton stickerBtn;
	private LinearLayout replyBtnLayout;
	/**
	 * True while the sticker panel is shown instead of the keyboard; the sticker button flips it
	 * and touching the input field clears it.
	 */
	private boolean isShowFace = false;
	private TabWidget mTabWidget;
	private FragmentTabHost mTabHost;
	private FrameLayout realtabcontent;
	private EditText EditTextView;
	private int mProductId;
	/**
	 * A positive value switches the screen to report mode; zero or less means a product comment.
	 */
	private int mCommentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StreetCommentProductStation station = Router.Street.getStreetCommentProductStation(getIntent());
		mProductId = station.getProductId();
		mCommentId = station.getCommentId();
		initView();

		// Report mode hides the sticker button row and changes the title; the same input field
		// holds the report text.
		if (mCommentId > 0) {
			initReportView();
		}

		bindListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the screen restores the input that was showing: the keyboard stays hidden
		// if the sticker panel is open, otherwise it is raised for the input field.
		if (isShowFace) {
			hideInputKeyboard(EditTextView);
		} else {
			ScreenUtils.showIme(this, EditTextView);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The keyboard is dropped whenever the screen leaves the foreground.
		ScreenUtils.hideIme(this);
	}

	@Override
	public int getContentLayout() {
		return R.layout.street_comment_product_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The right button is the submit action; the comment id decides between a report
				// and a new comment.
				hideInputKeyboard(EditTextView);
				if (mCommentId > 0) {
					reportComment();
				} else {
					// 点击发帖
					commentProduct();
				}
			}
		});

		mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideInputKeyboard(EditTextView);
				back();
			}
		});
	}

	private void initReportView() {
		mTitleBar.setTitle(R.string.forum_report);
		replyBtnLayout.setVisibility(View.GONE);
	}

	private void initView() {
		stickerBtn = findViewById(R.id.street_comment_sticker_btn);
		EditTextView = findViewById(R.id.street_input_content_edit);
		replyBtnLayout = findViewById(R.id.street_comment_btn_layout);
		mTabHost = findViewById(android.R.id.tabhost);
		// The tab host must be set up with the fragment manager and container before addTab, which
		// puts the face fragment into realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabWidget = findViewById(android.R.id.tabs);
		// Only one tab exists, so the tab strip is hidden and the panel shows just its content.
		mTabWidget.setVisibility(View.GONE);
		realtabcontent = findViewById(R.id.realtabcontent);
		mTabHost.addTab(mTabHost.newTabSpec("classic").setIndicator("classic"),
				StreetClassicFaceFragment.class, null);

		// Focus goes to the input so onResume can raise the keyboard on it.
		EditTextView.requestFocus();
	}

	private void bindListener() {

		stickerBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The icon shows the mode the next tap switches to: the sticker icon while typing,
				// the text icon while stickers are shown.
				if (isShowFace) {
                    stickerBtn.setImageResource(R.drawable.forum_input_sticker_btn_icon);
					dettachStickerAction();
					showInputKeyboard(EditTextView);
				} else {
					attachStickerAction();
					hideInputKeyboard(EditTextView);
                    stickerBtn.setImageResource(R.drawable.forum_editor_text_icon);
				}
				// Flipped after the branch, so the branch tests the state from before the tap.
				isShowFace = !isShowFace;
			}
		});

		View.OnTouchListener onTouchListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dettachStickerAction();
				stickerBtn.setImageResource(R.drawable.forum_input_sticker_btn_icon);
				isShowFace = false;
				// Returning false lets the EditText still handle the touch, so it takes focus and
				// places the cursor.
				return false;
			}
		};

		EditTextView.setOnTouchListener(onTouchListener);
	}

	public EditText getEditText() {
		return EditTextView;
	}

	@Override
	public void back() {

		// Any typed text brings up the discard prompt; an empty field leaves through the parent
		// back without setting a result.
		if (EditTextView.length() > 0) {
			showExitConfirmDialog();
		} else {
			super.back(2);
		}
	}

	private void hideInputKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	private void showInputKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}

	public void attachStickerAction() {
		mTabHost.setVisibility(View.VISIBLE);
		realtabcontent.setVisibility(View.VISIBLE);
	}

	public void dettachStickerAction() {
		mTabHost.setVisibility(View.GONE);
		realtabcontent.setVisibility(View.GONE);
	}

	private void showExitConfirmDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
			@Override
			public void onClick(TipDialog tipDialog, View v) {
				tipDialog.dismiss();
				// Finishes without setResult, so the caller receives RESULT_CANCELED.
				finish();
			}
		});
		dialog.setCancelButton(R.string.cancel,
				new TipDialog.OnTipDialogClickListener() {
					@Override
					public void onClick(TipDialog tipDialog, View v) {
						tipDialog.dismiss();
					}
				});
		dialog.setText(R.string.forum_give_up_post);
		dialog.show();
	}

	private void commentProduct() {
		// Empty text is refused with a 1500 ms error hint and no request is sent.
		if (EditTextView.getText().length() <= 0) {
			HintDialog.showError(this, R.string.mall_comment_content_empty_error, 1500);
		} else {
			StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new
					HttpResponse(this) {

				@Override
				public void onStart() {
					super.onStart();
					// The waiting indicator starts in onStart, and each failure path hides it
					// before the base handler runs.
					showWaiting(null);
				}

				@Override
				public void onSuccess(JSONObject data) throws JSONException {
					super.onSuccess(data);
					hideWaiting();
					// Leaves with RESULT_OK and skips the discard prompt, even though the field
					// still holds text.
					backWithResult();
				}

				@Override
				public void onError(int errCode) {
					hideWaiting();
					super.onError(errCode);
				}

				@Override
				public void onError(HttpErrMsg errMsg) {
					hideWaiting();
					super.onError(errMsg);
				}
			});
			streetHttpHelper.addComment(mProductId, EditTextView.getText().toString());
		}
	}

	private void reportComment() {
		if (EditTextView.getText().length() <= 0) {
			HintDialog.showError(this, R.string.mall_comment_content_empty_error, 1500);
		} else {
			StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new
					HttpResponse(this) {

				@Override
				public void onStart() {
					super.onStart();
					showWaiting(null);
				}

				@Override
				public void onSuccess(JSONObject data) throws JSONException {
					super.onSuccess(data);
					hideWaiting();
					backWithResult();
				}

				@Override
				public void onError(int errCode) {
					hideWaiting();
					super.onError(errCode);
				}

				@Override
				public void onError(HttpErrMsg errMsg) {
					hideWaiting();
					super.onError(errMsg);
				}
			});
			// Same flow as commentProduct, but sends the reported comment id instead of the
			// product id.
			streetHttpHelper.reportComment(mCommentId, EditTextView.getText().toString());
		}
	}

	private void backWithResult() {
		setResult(Activity.RESULT_OK);
		// Calls the parent back directly, since this class's back would ask to discard the text
		// still in the field.
		super.back(2);
	}
}
