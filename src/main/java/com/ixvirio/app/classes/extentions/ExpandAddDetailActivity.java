/*
 * Shows one extension, looked up in the shared ExtentionList by the "id" extra, with its icon,
 * name and description and a single add-or-remove button. A successful add or remove finishes with
 * RESULT_OK, which makes ExpandAddActivity reload both grids. Every other exit, including the back
 * arrow and the back key, reports RESULT_CANCELED. TYPE_NEXT extensions get a button with no click
 * handler, and VIP extensions can be added only when the couple_vip preference is true.
 */
package com.ixvirio.app.classes.extentions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.view.TopBarView;
import com.ixvirio.app.widget.ExtentionsIcon;

public class ExpandAddDetailActivity extends BaseActivity {
	
	private TextView textViewName = null;
	private TextView textViewDes = null;
	private Button buttonAddOrRemove = null;
	private Extention plugin = null;

	private TopBarView topBarView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_expand_add_detail);
		
		// A missing extra reads as id 0. The lookup must find an extension, because initViews
		// calls methods on it directly.
		int id = getIntent().getIntExtra("id", 0);
		plugin = ExtentionList.getInstance().getExtentionById(id);
		initTopBarViews();
		initViews();
	}
	
	private void initTopBarViews() {
		topBarView = findViewById(R.id.topbar);

		topBarView.setLeftButton(R.drawable.navbar_back, -1);
		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExpandAddDetailActivity.this.setResult(RESULT_CANCELED);
				ExpandAddDetailActivity.this.finish();
				ExpandAddDetailActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		topBarView.refreshTopBar();
	}
	private void initViews(){
	    ExtentionsIcon  pluginView = findViewById(R.id.plugin);
	    pluginView.setVipType(plugin.getVipType());
	    pluginView.setLogoImage(plugin.getIconRes());
		textViewName = findViewById(R.id.text_name);
		textViewName.setText(plugin.getDisplayName());
		textViewDes = findViewById(R.id.text_describe);
		textViewDes.setText(plugin.getDescription());
		initAddOrRemoveButton(plugin);		
	}
	
	private void initAddOrRemoveButton(final Extention extention){
		buttonAddOrRemove = findViewById(R.id.button_add_or_remove);
		// getVipType must not be null here. TYPE_NEXT extensions get neither a touch effect nor a
		// click listener, so tapping the button does nothing.
		if(extention.getVipType().equals(Extention.TYPE_NEXT)){
			buttonAddOrRemove.setText("开发中...");
			buttonAddOrRemove.setBackgroundResource(R.drawable.expand_add_next);
		}
		else{
			if(extention.isAdded()){
				buttonAddOrRemove.setText("移除");
				buttonAddOrRemove.setBackgroundResource(R.drawable.expand_add_delete);
			}
			else{
				buttonAddOrRemove.setText("添加");
				buttonAddOrRemove.setBackgroundResource(R.drawable.expand_add_add);
			}
			buttonAddOrRemove.setOnTouchListener(UiUtils.addPressedEffect);
			buttonAddOrRemove.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// isAdded is checked when the button is clicked, not when it was labelled.
					// Both branches change the shared list by id.
					if(extention.isAdded()){
						ExtentionList.getInstance().deleteExtention(plugin.getId());
					}
					else{
						if(extention.getVipType().equals(Extention.TYPE_VIP))
						{
							// A missing preference counts as not VIP. The early return keeps the
							// screen open and sets no result.
							if (! UserPrefs.getBoolean("couple_vip", false)){
								//默认为未成为vip
								showNoVIPDialog();
								return;
							}
						}
						ExtentionList.getInstance().addExtention(plugin.getId());
					}
					ExpandAddDetailActivity.this.setResult(RESULT_OK);
					ExpandAddDetailActivity.this.finish();
					ExpandAddDetailActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			});
		}
	}
	
	private void showNoVIPDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage("你们还不是VIP会员");
		// A null listener means the button only closes the dialog.
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cancelled, so the list screen skips reloading its grids.
			this.setResult(RESULT_CANCELED);
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
