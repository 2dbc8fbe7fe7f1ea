/*
 * Shows one image full-screen from the URL passed in the launching Intent under "img_url" and lets
 * the user save it. A tap closes the screen, while both a long-press confirm dialog and options
 * menu item 2 start a download of the URL into the album path. The URL is read into a field in
 * onResume and shared by both save paths.
 */
package com.ixvirio.app.classes.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.IxvirioFun;

public class HomePhotoDetailActivity extends BaseActivity {
	
	private ImageView imageView = null;
	/**
	 * Filled from the intent on each resume. The dialog path overwrites it with the stripped URL,
	 * so later saves reuse that value.
	 */
	private String urlString = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homephotodetail);
		init();
	}

	private void init()
	{
		imageView = findViewById(R.id.imageview_home_photo_detail);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Returning true consumes the long press, so the tap-to-close click listener does not also
		// fire.
		imageView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				showAlertDialog();
				return true;
			}
		});
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Done in onResume rather than onCreate, so the image is loaded again each time the
		// activity returns to the foreground.
		Intent intent = getIntent();
		urlString = intent.getStringExtra("img_url");
		imageView.setVisibility(View.VISIBLE);
		
		ImageUtils.showImageWithUrl(imageView, urlString);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {	
		// Id 2 is the value onOptionsItemSelected matches. Returning true lets the menu be
		// displayed.
		menu.add(Menu.NONE, 2, Menu.NONE, "保存照片");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 2:
			// Like the long-press dialog, the menu strips "!mobile" first to save the full-size
			// image.
			IxvirioFun.startDownLoadPhoto(urlString.replace("!mobile", ""), IxvirioConst.PHOTOALBUM_PATH);
			break;
		default:
			break;
		}

		return true;
	}
	
	private void showAlertDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("保存照片");
		builder.setNegativeButton("取消", null);

		builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Save the full-size image rather than the mobile-sized variant
				urlString = urlString.replace("!mobile", "");
				IxvirioFun.startDownLoadPhoto(urlString,
						IxvirioConst.PHOTOALBUM_PATH);
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
		
	}

}
