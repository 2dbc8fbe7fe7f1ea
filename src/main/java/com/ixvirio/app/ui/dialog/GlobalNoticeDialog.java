/*
 * Centered popup that shows a notice image loaded from a URL, with a close button. Tapping the
 * image follows jumpUri. A party-enter link closes the popup and posts an enter-room event. Other
 * links go through the router and leave the popup open unless gid is -1.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.event.EnterRoomCheckEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;

public class GlobalNoticeDialog extends CenterPopupView {

    private ImageView iv_dialog;
    private String imageUrl;
    private String jumpUri;
    private int gid;
    private ImageView iv_close;

    public GlobalNoticeDialog(@NonNull Context context, String imageUrl, String jumpUri, int gid) {
        super(context);
        this.imageUrl = imageUrl;
        this.jumpUri = jumpUri;
        this.gid = gid;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_global_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.iv_dialog = findViewById(R.id.iv_notice);
        // Glide is bound to the current activity rather than to this view's own context.
        GlideApp.with(AppUtils.currentActivity()).load(imageUrl).into(this.iv_dialog);
        this.iv_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gid of -1 closes the popup on every image tap, even when there is no link to
                // follow.
                if (gid == -1) {
                    dismiss();
                }
                if (StringUtils.isEmpty(jumpUri)) {
                    //nothing to do
                } else {
                    // The marker is matched as a substring anywhere in the URI, not as a scheme or
                    // host.
                    if (jumpUri.contains("ixvirio.party.enter")) {
                        //进入派对房间：先关闭弹窗，再进入房间
                        dismiss();
                        enterPartyRoom(jumpUri);
                    } else {
                        try {
                            LogUtil.d("GlobalNoticeDialog 跳转地址链接：{}", jumpUri);
                            // Routing failures are only printed, and the popup stays open.
                            Router.createStationWithUri(jumpUri).start(getContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        this.iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Reads the rid value through the app's URI parser. A parse error or a missing value leaves
     * rid at 0. Only a positive id posts EnterRoomCheckEvent, with true and that id.
     */
    private void enterPartyRoom(String jumpUri) {
        int rid = 0;
        try {
            Uri uri = Uri.parse(jumpUri);
            rid = new IxvirioUriParamsParserFactory().createUriParamsParser(uri).optInt("rid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rid > 0) {
            EventBus.postMain(EnterRoomCheckEvent.class).enterRoomCheckEvent(true, rid);
        }
    }
}
