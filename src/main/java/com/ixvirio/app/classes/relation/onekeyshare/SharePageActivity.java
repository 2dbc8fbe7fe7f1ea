/*
 * Lets the user edit a caption and post it with an image to one of several social platforms
 * through the ShareSDK AbstractWeibo API. The platform type, image URL, page URL and initial text
 * arrive as intent extras. Pressing send first loads the image through ImageUtils, and only when
 * loading completes does share() build platform-specific parameters and start the post. One
 * progressDialog field is shown by the image loader and dismissed by the loader or platform
 * callback that ends the attempt. A TextWatcher keeps the caption within MAX_COUNT weighted units
 * and updates the remaining-count label.
 */
package com.ixvirio.app.classes.relation.onekeyshare;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.WeiboActionListener;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.view.TopBarView;

import java.util.HashMap;

public class SharePageActivity extends Activity {

	EditText content;
	ImageView photo;
	TextView contentCount;
	ProgressDialog progressDialog;
	TopBarView topBarView;

	/**
	 * Values for the "type" extra; getTitle and share switch on them.
	 */
	public static final int TYPE_SINA_WEIBO = 0;
	public static final int TYPE_WEIXIN_FRIEND = 1;
	public static final int TYPE_WEIXIN_ZONE = 2;
	public static final int TYPE_TENCENT_WEIBO = 3;
	public static final int TYPE_RENREN = 4;
	public static final int TYPE_QZONE = 5;

	/**
	 * Overwritten in initView by the "type" extra, which uses the same default.
	 */
	int shareType = TYPE_SINA_WEIBO;

	/**
	 * Budget in weighted units from calculateLength, not in chars: 140 units hold 280 ASCII chars
	 * or 140 others.
	 */
	static private int MAX_COUNT = 140;
	
	String imageUrl;
	String pageUrl;
	String contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shareactivity);

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Dismisses a dialog left open from an earlier send when the activity comes back to the
		// foreground.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	private void initView() {
		Intent intent = getIntent();

		shareType = intent.getIntExtra("type", TYPE_SINA_WEIBO);
		imageUrl = intent.getStringExtra("imageUrl");
		pageUrl = intent.getStringExtra("pageUrl");
		contentText = intent.getStringExtra("content");

		/* 设置标题 */
		topBarView = findViewById(R.id.spaceShareTopbar);
		topBarView.setTitle(getTitle(shareType));

		topBarView.setLeftButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharePageActivity.this.finish();
			}
		});

		// Loading into this view is what fetches the image before sharing; the Sina and Tencent
		// branches read it back through ImageUtils.getCacheImagePath.
		final ImageView img = findViewById(R.id.shareTmpImage);

		topBarView.setRightButton(R.drawable.navbarbutton, R.string.send);
		topBarView.setRightButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing waits for onLoadingComplete; a failed load shows a network error, closes
				// the dialog and posts nothing.
				ImageUtils.showImageWithUrl(img, imageUrl,
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted() {
								progressDialog = ProgressDialog
										.show(SharePageActivity.this,
												"",
												SharePageActivity.this
														.getString(R.string.sending));
							}

							@Override
							public void onLoadingFailed(FailReason failReason) {
								Toast.makeText(
										SharePageActivity.this,
										R.string.network_error,
										Toast.LENGTH_SHORT).show();

								progressDialog.dismiss();
							}

							@Override
							public void onLoadingComplete(Bitmap loadedImage) {
								share(shareType);
							}

							@Override
							public void onLoadingCancelled() {
							}
						});

			}
		});

		/* 微博文字内容 */
		content = findViewById(R.id.spaceShareContent);
		content.setText(contentText);

		/* 字数计数 */
		contentCount = findViewById(R.id.spaceShareContentCount);
		// Shows remaining units, MAX_COUNT minus the weighted length, so an empty caption shows
		// 140.
		contentCount.setText("" + (MAX_COUNT - calculateLength(content.getText()
				.toString())));

		/* 字数计数Listener */
		content.addTextChangedListener(mTextWatcher);

		/* 分享图片预览 */
		photo = findViewById(R.id.spaceShareImage);
		photo.setImageResource(R.drawable.share_default);
	}

	/**
	 * Any type outside the six constants returns an empty title.
	 */
	public String getTitle(int type) {
		String s = "";
		switch (type) {
		case TYPE_SINA_WEIBO:
			s = getResources().getString(R.string.space_share_sina_weibo);
			break;
		case TYPE_WEIXIN_FRIEND:
			s = getResources().getString(R.string.space_share_weixin_friend);
			break;
		case TYPE_WEIXIN_ZONE:
			s = getResources().getString(R.string.space_share_weixin_zone);
			break;
		case TYPE_TENCENT_WEIBO:
			s = getResources().getString(R.string.space_share_tencent_weibo);
			break;
		case TYPE_RENREN:
			s = getResources().getString(R.string.space_share_renren);
			break;
		case TYPE_QZONE:
			s = getResources().getString(R.string.space_share_qzone);
			break;
		}
		return s;
	}

	public void share(int type) {

		WeiboActionListener weiboActionListener = new WeiboActionListener() {

			@Override
			public void onError(final AbstractWeibo weibo, final int action,
					Throwable t) {

				// Each callback is posted to the app's main handler, so the toast, dialog and
				// finish calls run on that handler's thread.
				Ixvirio.getInstance().getMainHandler().post(new Runnable() {

					@Override
					public void run() {
						// 9: share action
						if (action == 9) {
							Toast.makeText(SharePageActivity.this,
									R.string.network_error, Toast.LENGTH_SHORT)
									.show();
						}
						// The dialog closes on any error, but only the share action also shows a
						// toast.
						progressDialog.dismiss();
					}
				});

			}

			@Override
			public void onComplete(final AbstractWeibo weibo, final int action,
					HashMap<String, Object> res) {

				Ixvirio.getInstance().getMainHandler().post(new Runnable() {

					@Override
					public void run() {
						if (action == 9) {
							Toast.makeText(SharePageActivity.this,
									R.string.sending_success,
									Toast.LENGTH_SHORT).show();

							progressDialog.dismiss();

							// After a successful share the screen finishes, then a platform whose
							// id is 1 or 2 follows a fixed account; other ids follow nothing.
							finish();

							if (weibo.getId() == 1) {
								weibo.followFriend("1000000001");
							} else if (weibo.getId() == 2) {
								weibo.followFriend("sample_account");
							}
						}

					}
				});

			}

			@Override
			public void onCancel(final AbstractWeibo weibo, final int action) {
				Ixvirio.getInstance().getMainHandler().post(new Runnable() {

					@Override
					public void run() {
						progressDialog.dismiss();
					}
				});
			}
		};

		String text = content.getText().toString();
		AbstractWeibo weibo = null;

		// 微博图文分享
		if (type == TYPE_SINA_WEIBO || type == TYPE_QZONE
				|| type == TYPE_TENCENT_WEIBO || type == TYPE_RENREN) {

			if (type == TYPE_SINA_WEIBO) {
				// 初始化新浪微博对象
				weibo = AbstractWeibo.getWeibo(this, "SinaWeibo");
				// 新建新浪微博的分享参数
				SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
				sp.text = text;
				// Sina and Tencent take a local file path from the image cache, which the send
				// button filled by loading imageUrl first; QZone and Renren are given the remote
				// imageUrl instead.
				sp.imagePath = ImageUtils.getCacheImagePath(imageUrl);

				// 执行分享
				weibo.share(sp);
			} else if (type == TYPE_TENCENT_WEIBO) {
				weibo = AbstractWeibo.getWeibo(this, "TencentWeibo");
				// 新建腾讯微博的分享参数
				TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
				sp.imagePath = ImageUtils.getCacheImagePath(imageUrl);
				sp.text = text;
				// 执行图文分享
				weibo.share(sp);
			} else if (type == TYPE_QZONE) {
				// QQ空间
				weibo = AbstractWeibo.getWeibo(this, "QZone");

				QZone.ShareParams sp = new QZone.ShareParams();
				// QZone links both its title and its site to pageUrl and uses the full app name
				// for both labels.
				sp.title = getString(R.string.app_name_full);
				sp.titleUrl = pageUrl; // 标题的超链接
				sp.text = text;
				sp.site = getString(R.string.app_name_full);
				sp.siteUrl = pageUrl;
				sp.imageUrl = imageUrl;

				weibo.share(sp);
			} else if (type == TYPE_RENREN) {
				weibo = AbstractWeibo.getWeibo(this, "Renren");
				// 人人网
				Renren.ShareParams sp = new Renren.ShareParams();
				sp.imageUrl = imageUrl;
				sp.titleUrl = pageUrl;
				sp.title = getString(R.string.app_name_full);
				sp.text = text;
				sp.comment = "";

				weibo.share(sp);
			}

			weibo.setWeiboActionListener(weiboActionListener);

		}
	}

	/**
	 * 字数统计
	 * */
	private long calculateLength(CharSequence c) {
		// Sums in a double so half units add up: each char with code 1 to 126 counts 0.5, every
		// other char counts 1, and Math.round rounds halves up. For example "abc" is 1.5, rounded
		// to 2, and two CJK chars plus "a" is 2.5, rounded to 3.
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}

	/**
	 * 字数统计Listener
	 * */
	private TextWatcher mTextWatcher = new TextWatcher() {
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = content.getSelectionStart();
			editEnd = content.getSelectionEnd();
			// Detached while s is edited and setText is called, which would otherwise fire this
			// watcher again from inside itself.
			content.removeTextChangedListener(mTextWatcher);
			// Each pass deletes from one char before the selection start through the selection
			// end, then shifts both ends back by one, until the text fits or the start reaches zero.
			while (calculateLength(s.toString()) > MAX_COUNT && editStart > 0) {
				// For example, 280 ASCII chars (140 units) plus one typed at the end gives 281
				// chars and 140.5 units, rounded to 141. With the cursor at 281, this deletes
				// index 280 to 281, leaving 140 units, and the loop stops.
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			// Writing s back resets the view, so the cursor is restored to editStart, which the
			// loop moved back by one per pass.
			content.setText(s);
			content.setSelection(editStart);
			contentCount.setText(""
					+ (MAX_COUNT - calculateLength(s.toString())));
			// Reattached last so that later edits are checked again.
			content.addTextChangedListener(mTextWatcher);
		}
	};

}
