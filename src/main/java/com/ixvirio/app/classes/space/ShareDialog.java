/*
 * Shows a menu of share and space actions for one Space inside a host FragmentActivity. onCreate
 * builds two share texts from SpaceActivity's templates and then wires each row. Four platform
 * rows open ShareActivity with the page URL, the big couple photo and either the owner's or the
 * visitor's text. The two WeChat rows share straight through the SDK after checking that the app
 * is installed. The other rows copy the URL, open a help page, refresh the space or list messages,
 * and most actions dismiss the dialog after running.
 */
package com.ixvirio.app.classes.space;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioFun;

/**
 * Rows are LinearLayouts looked up in onCreate, so these fields stay null until then.
 */
public class ShareDialog extends Dialog {
    LinearLayout sinaWeibo;
    LinearLayout tencentWeibo;
    LinearLayout Qzone;
    LinearLayout weixinFriend;
    LinearLayout weixinZone;
    LinearLayout renren;
    LinearLayout CopyUrl;
    LinearLayout refresh;
    LinearLayout commonIssue;
    LinearLayout messagesBtn;

    /**
     * Text for the space owner, built from SpaceActivity.shareContent; otherContentText is the
     * visitor's version, built from shareContentCopy.
     */
    private String selfContentText;
    private String otherContentText;
    private Space space;
    /**
     * Host activity, used for overridePendingTransition, the package check and the casts to
     * BaseActivity in the WeChat rows.
     */
    private FragmentActivity activity;

    /**
     * Stores the host and space for onCreate; R.style.SpaceShareDialog themes the window.
     */
    public ShareDialog(FragmentActivity context, Space space) {
        super(context, R.style.SpaceShareDialog);
        this.activity = context;
        this.space = space;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classes_space_share_dialog);

        // Each template has its [url], [name_male] and [name_female] placeholders replaced, and
        // replace swaps every occurrence. For example, "[name_male] & [name_female]: [url]"
        // becomes "A & B: " followed by the public URL.
        selfContentText = SpaceActivity.shareContent.replace("[url]", space.getPublicUrl());
        selfContentText = selfContentText.replace("[name_male]", space.getNicknameM());
        selfContentText = selfContentText.replace("[name_female]", space.getNicknameF());
        otherContentText = SpaceActivity.shareContentCopy.replace("[url]", space.getPublicUrl());
        otherContentText = otherContentText.replace("[name_male]", space.getNicknameM());
        otherContentText = otherContentText.replace("[name_female]", space.getNicknameF());

        messagesBtn = findViewById(R.id.spaceShareDialogMessages);
        messagesBtn.setOnTouchListener(pressTouchListener);
        // Opens the message list without dismissing the dialog, unlike the share rows.
        messagesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), MessageListActivity.class);
                getContext().startActivity(i);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // Initializes the sharing SDK before the WeChat rows here call getWeibo, and before
        // ShareActivity, launched from this dialog, calls it.
        AbstractWeibo.initSDK(getContext());

        sinaWeibo = findViewById(R.id.spaceShareDialogSinaWeibo);
        sinaWeibo.setOnTouchListener(pressTouchListener);
        sinaWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four ShareActivity rows send the same extras and differ only in type; the
                // owner gets selfContentText and visitors get otherContentText.
                Intent i = new Intent(getContext(), ShareActivity.class);
                i.putExtra("type", ShareActivity.TYPE_SINA_WEIBO);
                i.putExtra("pageUrl", space.getPublicUrl());
                i.putExtra("url", space.getCouplePhotoBig());
                if (space.IsOwner())
                    i.putExtra("content", selfContentText);
                else
                    i.putExtra("content", otherContentText);
                getContext().startActivity(i);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dismiss();
            }
        });
        tencentWeibo = findViewById(R.id.spaceShareDialogTencetWeibo);
        tencentWeibo.setOnTouchListener(pressTouchListener);
        tencentWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ShareActivity.class);
                i.putExtra("type", ShareActivity.TYPE_TENCENT_WEIBO);
                i.putExtra("pageUrl", space.getPublicUrl());
                i.putExtra("url", space.getCouplePhotoBig());
                if (space.IsOwner())
                    i.putExtra("content", selfContentText);
                else
                    i.putExtra("content", otherContentText);
                getContext().startActivity(i);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dismiss();
            }
        });
        Qzone = findViewById(R.id.spaceShareDialogQzone);
        Qzone.setOnTouchListener(pressTouchListener);
        Qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ShareActivity.class);
                i.putExtra("type", ShareActivity.TYPE_QZONE);
                i.putExtra("pageUrl", space.getPublicUrl());
                i.putExtra("url", space.getCouplePhotoBig());
                if (space.IsOwner())
                    i.putExtra("content", selfContentText);
                else
                    i.putExtra("content", otherContentText);
                getContext().startActivity(i);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dismiss();
            }
        });
        weixinFriend = findViewById(R.id.spaceShareDialogWeixinFriend);
        weixinFriend.setOnTouchListener(pressTouchListener);
        weixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks for the WeChat package first; without it only a Toast is shown and the
                // dialog stays open.
                if (!IxvirioFun.isPackageAvilible(activity, "com.tencent.mm")) {
                    Toast.makeText(activity, R.string.share_no_weixin, Toast.LENGTH_SHORT).show();
                } else {
                    AbstractWeibo weibo = AbstractWeibo.getWeibo(getContext(), "Wechat");
                    Wechat.ShareParams shareParams = new Wechat.ShareParams();
                    if (space.IsOwner()) {
                        // WeChat gets the short templates as they are, with no placeholder
                        // replacement, and the page link goes into shareParams.url instead.
                        shareParams.title = SpaceActivity.shareTitle;
                        shareParams.text = SpaceActivity.shareContentShort;
                    } else {
                        shareParams.title = SpaceActivity.shareTitleCopy;
                        shareParams.text = SpaceActivity.shareContentShortCopy;
                    }

                    // 4: share as web page
                    shareParams.shareType = 4;
                    // Both the image and the thumbnail point to the locally cached copy of the big
                    // couple photo.
                    shareParams.imagePath = ImageUtils.getCacheImagePath(space.getCouplePhotoBig());
                    shareParams.thumbPath = ImageUtils.getCacheImagePath(space.getCouplePhotoBig());
                    shareParams.url = space.getPublicUrl();
                    weibo.share(shareParams);
                    ((BaseActivity) activity).setReturnSystemActivityFlag(true);
                    dismiss();
                }
            }
        });
        weixinZone = findViewById(R.id.spaceShareDialogWeixinZone);
        weixinZone.setOnTouchListener(pressTouchListener);
        weixinZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IxvirioFun.isPackageAvilible(activity, "com.tencent.mm")) {
                    Toast.makeText(activity, R.string.share_no_weixin, Toast.LENGTH_SHORT).show();
                } else {
                    // Moments gets only a title, taken from the short text template, with no
                    // separate text field.
                    AbstractWeibo weibo = AbstractWeibo.getWeibo(getContext(), "WechatMoments");
                    WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
                    if (space.IsOwner())
                        shareParams.title = SpaceActivity.shareContentShort;
                    else
                        shareParams.title = SpaceActivity.shareContentShortCopy;
                    // 4: share as web page
                    shareParams.shareType = 4;
                    shareParams.imagePath = ImageUtils.getCacheImagePath(space.getCouplePhotoBig());
                    shareParams.thumbPath = ImageUtils.getCacheImagePath(space.getCouplePhotoBig());
                    shareParams.url = space.getPublicUrl();
                    weibo.share(shareParams);
                    ((BaseActivity) activity).setReturnSystemActivityFlag(true);
                    dismiss();
                }
            }
        });
        renren = findViewById(R.id.spaceShareDialogRenRen);
        renren.setOnTouchListener(pressTouchListener);
        renren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ShareActivity.class);
                i.putExtra("type", ShareActivity.TYPE_RENREN);
                i.putExtra("pageUrl", space.getPublicUrl());
                i.putExtra("url", space.getCouplePhotoBig());
                if (space.IsOwner())
                    i.putExtra("content", selfContentText);
                else
                    i.putExtra("content", otherContentText);
                getContext().startActivity(i);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dismiss();
            }
        });
        CopyUrl = findViewById(R.id.spaceShareDialogCopyUrl);
        CopyUrl.setOnTouchListener(pressTouchListener);
        CopyUrl.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NewApi", "ServiceCast"})
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // Before HONEYCOMB only the deprecated android.text.ClipboardManager exists; later
                // versions use android.content.ClipboardManager. Both receive the public URL as
                // plain text.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cm = (ClipboardManager) (getContext())
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(space.getPublicUrl());
                } else {
                    android.content.ClipboardManager cm = (android.content.ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(space.getPublicUrl());
                }
                Toast.makeText(getContext(), R.string.space_share_copyed, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        commonIssue = findViewById(R.id.spaceShareDialogCommonIssue);
        commonIssue.setOnTouchListener(pressTouchListener);
        commonIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The r parameter is the current minute count since the epoch, so the help URL
                // changes once a minute and opens within the same minute reuse it.
                String url = "http://statics.app.example/about/space_help.html?r=" + System.currentTimeMillis() / 60000;
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dismiss();
            }
        });
        refresh = findViewById(R.id.spaceShareDialogRefresh);
        refresh.setOnTouchListener(pressTouchListener);
        // Assumes the activity passed to the constructor is a SpaceActivity; any other activity
        // fails on the cast.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SpaceActivity) activity).requestSpaceInfo(true);
                dismiss();
            }
        });
        if (!space.IsOwner()) {
            // Visitors see neither the extends section nor the messages row.
            findViewById(R.id.spaceShareDialogExtends).setVisibility(View.GONE);
            messagesBtn.setVisibility(View.GONE);
        }
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Dialog width is 85% of the screen width, truncated to an int: a 1080-pixel screen gives
        // 918.
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
        getWindow().setAttributes(p);
    }

    /**
     * Shared by every row: it tints the view on press and restores white on release or cancel.
     * Returning false lets the click listeners still receive the event.
     */
    View.OnTouchListener pressTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundColor(0xcccccccc);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setBackgroundColor(0xffffffff);
            }
            return false;
        }
    };
}
