/*
 * Lets the user type a short custom status of at most 12 characters and saves it to the shared
 * StatusList, then closes with RESULT_OK. A text watcher updates a live remaining-count and the
 * isOver flag on every edit. The top bar's right button reads that flag through doneAction. The
 * left button and the hardware back key close with RESULT_CANCELED instead. Every exit uses the
 * same slide-right transition.
 */
package com.ixvirio.app.classes.status;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.message.StatusList;
import com.ixvirio.app.view.TopBarView;

public class AddStatusActivity extends BaseActivity {
	private EditText editText;
	private TextView textNum;
	private TopBarView topBarView;
	/**
	 * Set by the text watcher whenever the text passes 12 characters and read by doneAction; it
	 * starts false, so an untouched empty field is never over.
	 */
	private boolean isOver = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addstatus);
		
		initTopBarViews();
		initViews();
	}
	
	private void initTopBarViews(){
		topBarView = findViewById(R.id.topbar);
		topBarView.setTitle(R.string.addstatus_title);
		topBarView.setLeftButton(R.drawable.navbar_backbutton, R.string.addstatus_title_button_left);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard using the edit field's window token before finishing, so
				// it does not stay up over the previous screen.
				InputMethodManager inputMethodManager = (InputMethodManager)AddStatusActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				AddStatusActivity.this.setResult(RESULT_CANCELED);
				AddStatusActivity.this.finish();
				AddStatusActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out); 
			}
		});
		
		topBarView.setRightButton(R.drawable.navbarbutton, R.string.addstatus_title_button_right);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empty or whitespace-only input is ignored silently: no dialog appears and the
				// screen stays open.
				if(editText.getText().toString().trim().length() != 0){
					doneAction();
				}
			}
		});
		
	}
	
	private void initViews(){
		editText = findViewById(R.id.edittext_content);
		editText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Remaining characters out of 12; negative means the text is too long
				int over = 12 - s.length();
				// Example: 15 typed characters give over = -3, shown in red, and doneAction will
				// refuse to save. The count uses the raw text, so leading and trailing spaces
				// count toward the limit even though the saved text is trimmed.
				if(over >= 0){
					isOver = false;
					textNum.setTextColor(Color.rgb(213, 213, 213));
				}else{
					isOver = true;
					textNum.setTextColor(Color.RED);
				}
				textNum.setText(String.valueOf(over));
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		// textNum is looked up after the watcher is attached; the watcher only runs on later
		// edits, by which time this field is set.
		textNum = findViewById(R.id.textview_num);
	}
	
	private void doneAction(){
		// A too-long status only shows a dialog with a single dismiss button; the text stays in
		// the field for the user to shorten.
		if(isOver){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.addstatus_dialog_title);
			builder.setNegativeButton(R.string.addstatus_dialog_button,  null);
			builder.create().show();
		}else{
			InputMethodManager inputMethodManager = (InputMethodManager)AddStatusActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			// Stores the trimmed text, so spaces around the status are not saved.
			StatusList.getInstance().addStatus(editText.getText().toString().trim());
			AddStatusActivity.this.setResult(RESULT_OK);
			AddStatusActivity.this.finish();
			AddStatusActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back is consumed here by returning true and closes the screen like the left button, with
		// RESULT_CANCELED; all other keys go to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(RESULT_CANCELED);
			AddStatusActivity.this.finish();
			AddStatusActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out); 
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
