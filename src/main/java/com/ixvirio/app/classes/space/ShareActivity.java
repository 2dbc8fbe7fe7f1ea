/*
 * Lets the user edit and send a text-and-image post to one social platform, chosen by the "type"
 * intent extra. initView reads the extras, fills the editor and counter, and wires the top bar.
 * The send button calls share, which builds ShareSDK parameters for that platform and shows a
 * progress dialog that the listener callbacks later dismiss. mTextWatcher and calculateLength
 * together keep the text within MAX_COUNT weighted units, where ASCII characters count as half.
 * progressDialog is shared between share, the callbacks and onResume.
 */
package com.ixvirio.app.classes.space;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.view.TopBarView;

import java.util.HashMap;

public class ShareActivity extends BaseActivity {
    public static final int TYPE_SINA_WEIBO = 0;//新浪微博
    public static final int TYPE_WEIXIN_FRIEND = 1;//微信好友
    public static final int TYPE_WEIXIN_ZONE = 2;//微信朋友圈
    public static final int TYPE_TENCENT_WEIBO = 3;//腾讯微博
    public static final int TYPE_RENREN = 4;//人人网
    public static final int TYPE_QZONE = 5;//QQ空间
    /**
     * Limit is in weighted units from calculateLength, not in chars: 280 ASCII letters or 140
     * other characters fit.
     */
    private static int MAX_COUNT = 140;
    /**
     * Overwritten by initView from the "type" extra, whose fallback value 0 is also
     * TYPE_SINA_WEIBO.
     */
    int shareType = TYPE_SINA_WEIBO;
    TopBarView topBarView;
    EditText content;
    TextView contentCount;
    ImageView photo;
    /**
     * Created by share and dismissed by the listener callbacks and onResume; it stays null until
     * the first share.
     */
    ProgressDialog progressDialog;

    /**
     * Image address from the "url" extra. TYPE_SINA_WEIBO and TYPE_TENCENT_WEIBO posts send its
     * locally cached file, while TYPE_QZONE and TYPE_RENREN posts send a signed URL from
     * ImageUtils.
     */
    String imageUrl;
    String pageUrl;
    String contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classes_space_shareactivity);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a progress dialog still showing from an earlier share whenever the activity comes
        // back to the foreground; the null check covers a resume before any share.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void initView() {
        // Extras come from the caller that starts this activity; ShareDialog supplies type, url,
        // pageUrl and content.
        shareType = getIntent().getIntExtra("type", 0);
        imageUrl = getIntent().getStringExtra("url");
        pageUrl = getIntent().getStringExtra("pageUrl");
        contentText = getIntent().getStringExtra("content");
        topBarView = findViewById(R.id.spaceShareTopbar);
        topBarView.setTitle(getTitle(shareType));
        topBarView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        topBarView.setRightButton(R.drawable.navbarbutton, R.string.send);
        topBarView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(shareType);

            }
        });
        content = findViewById(R.id.spaceShareContent);
        content.setText(contentText);
        contentCount = findViewById(R.id.spaceShareContentCount);
        // Shows the remaining weighted units. A preset text of 10 Chinese characters plus 20 ASCII
        // letters weighs 10 + 10 = 20, so 120 is shown.
        contentCount.setText("" + (140 - calculateLength(content.getText().toString())));
        // The watcher is attached after setText, so filling in the preset text does not run its
        // trimming.
        content.addTextChangedListener(mTextWatcher);
        photo = findViewById(R.id.spaceShareImage);
        ImageUtils.showImageWithUrl(photo, imageUrl);
    }

    /**
     * Maps a TYPE_ constant to its localized title; any other value leaves the title empty.
     */
    public String getTitle(int type) {
        String title = "";
        switch (type) {
            case TYPE_SINA_WEIBO:
                title = getResources().getString(R.string.space_share_sina_weibo);
                break;
            case TYPE_WEIXIN_FRIEND:
                title = getResources().getString(R.string.space_share_weixin_friend);
                break;
            case TYPE_WEIXIN_ZONE:
                title = getResources().getString(R.string.space_share_weixin_zone);
                break;
            case TYPE_TENCENT_WEIBO:
                title = getResources().getString(R.string.space_share_tencent_weibo);
                break;
            case TYPE_RENREN:
                title = getResources().getString(R.string.space_share_renren);
                break;
            case TYPE_QZONE:
                title = getResources().getString(R.string.space_share_qzone);
                break;
        }
        return title;
    }

    public void share(final int type) {
        // One listener serves every platform. Each callback posts its UI work to the app's main
        // handler, so the Toast, dialog and finish calls run from the main thread's queue.
        WeiboActionListener listener = new WeiboActionListener() {
            public void onError(AbstractWeibo weibo, final int action, Throwable t) {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    public void run() {
                        // 9: share action
                        if (action == 9)
                            Toast.makeText(ShareActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }

            public void onComplete(final AbstractWeibo weibo, final int action, HashMap<String, Object> res) {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    public void run() {
                        // 9: share action
                        if (action == 9) {
                            Toast.makeText(ShareActivity.this, R.string.sending_success, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            ShareActivity.this.finish();
                            // After a successful post, a platform whose id is 1 or 2 also follows
                            // a fixed account; other ids follow none.
                            if (weibo.getId() == 1) {
                                weibo.followFriend("1000000001");
                            } else if (weibo.getId() == 2) {
                                weibo.followFriend("example_official");
                            }
                        }
                    }
                });
            }

            public void onCancel(AbstractWeibo weibo, int action) {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        };
        String text = content.getText().toString();
        // Only these four types are sent from here. The two TYPE_WEIXIN_ types are shared directly
        // by ShareDialog, so for them this method does nothing.
        if (type == TYPE_SINA_WEIBO || type == TYPE_QZONE || type == TYPE_TENCENT_WEIBO || type == TYPE_RENREN) {
            AbstractWeibo weibo = null;
            if (type == TYPE_SINA_WEIBO) {
                weibo = AbstractWeibo.getWeibo(this, "SinaWeibo");
                // The two microblog platforms take only the edited text and a local file path for
                // the image.
                SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
                shareParams.text = text;
                shareParams.imagePath = ImageUtils.getCacheImagePath(imageUrl);
                weibo.share(shareParams);
            } else if (type == TYPE_TENCENT_WEIBO) {
                weibo = AbstractWeibo.getWeibo(this, "TencentWeibo");
                TencentWeibo.ShareParams shareParams = new TencentWeibo.ShareParams();
                shareParams.imagePath = ImageUtils.getCacheImagePath(imageUrl);
                shareParams.text = text;
                weibo.share(shareParams);
            } else if (type == TYPE_QZONE) {
                weibo = AbstractWeibo.getWeibo(this, "QZone");
                // QZone and Renren take a remote image URL plus a title and link: the app's full
                // name is the title and pageUrl is the link, and QZone also takes site fields.
                QZone.ShareParams shareParams = new QZone.ShareParams();
                shareParams.title = getString(R.string.app_name_full);
                shareParams.text = text;
                shareParams.titleUrl = pageUrl;
                shareParams.site = getString(R.string.app_name_full);
                shareParams.siteUrl = pageUrl;
                shareParams.imageUrl = ImageUtils.getSignedUrl(imageUrl);
                weibo.share(shareParams);
            } else if (type == TYPE_RENREN) {
                weibo = AbstractWeibo.getWeibo(this, "Renren");
                Renren.ShareParams shareParams = new Renren.ShareParams();
                shareParams.imageUrl = ImageUtils.getSignedUrl(imageUrl);
                shareParams.titleUrl = pageUrl;
                shareParams.title = getString(R.string.app_name_full);
                shareParams.text = text;
                shareParams.comment = "";
                weibo.share(shareParams);
            }
            // weibo cannot be null here, because the enclosing check limits type to the four
            // branches above.
            weibo.setWeiboActionListener(listener);
            // This dialog is shown once the share has started, and it is the one every listener
            // callback later dismisses.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.sending));
        }
    }

    /**
     * Trims over-long edits and refreshes the counter after each change; only afterTextChanged
     * does any work.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        public void afterTextChanged(Editable s) {
            editStart = content.getSelectionStart();
            editEnd = content.getSelectionEnd();
            // Detached while editing, because s.delete and setText would otherwise re-enter this
            // watcher; it is reattached at the end.
            content.removeTextChangedListener(mTextWatcher);
            // Removes one character per pass until the weighted length fits. While the cursor is
            // past 0 it removes the character before the cursor, together with any selected text;
            // otherwise it removes the last character. Pasting 150 Chinese characters into an
            // empty box removes the final 10, so 140 remain.
            while (calculateLength(s.toString()) > MAX_COUNT) {
                if (editStart > 0) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                } else {
                    s.delete(s.length() - 1, s.length());
                }
            }
            content.setText(s);
            // Puts the cursor back at the position reached after trimming, since setText resets
            // the selection.
            content.setSelection(editStart);

            contentCount.setText("" + (140 - calculateLength(s.toString())));
            content.addTextChangedListener(mTextWatcher);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Weighs characters with codes 1 to 126 as 0.5 and every other char as 1, then rounds half up.
     * "abc" weighs 1.5 and returns 2; "ab" plus one Chinese character is exactly 2.
     */
    private long calculateLength(CharSequence c) {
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
     * Back leaves with the same slide-out animation as the top bar's left button, then still hands
     * the key to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
