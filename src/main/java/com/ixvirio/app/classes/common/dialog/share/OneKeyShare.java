/*
 * Wraps a CommonDialog around an inflated share panel that holds eight share targets, and forwards
 * the dialog's title, button, show and dismiss calls to it. The constructor inflates the panel,
 * gives each target a default click listener that only dismisses the dialog, and then adds the
 * panel to the dialog. Each set...OnShare method replaces one target's default listener, so from
 * then on the caller's listener decides whether a tap closes the dialog. setSharePanelVisible
 * toggles only the panel view, not the dialog itself.
 */
package com.ixvirio.app.classes.common.dialog.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.dialog.CommonDialog;

public class OneKeyShare {

    /**
     * Owned for the lifetime of this object; every public method except the share setters and
     * setSharePanelVisible forwards to it.
     */
    private CommonDialog dialog;
    private Context context;

    /**
     * Kept as a field so setSharePanelVisible can reach it after construction; it is inflated with
     * a null parent, so the root's layout params wait until the dialog adds it.
     */
    private View sharePanel;
    private View weixinFrieng;
    private View weixinMoment;
    private View sinaWeibo;
    private View tencentWeibo;
    private View qqFrient;
    private View qqZone;
    private View renren;
    private View shortMsg;

    public OneKeyShare(Context context) {
        this.context = context;

        dialog = new CommonDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sharePanel = layoutInflater.inflate(R.layout.common_dialog_share_panelview, null);
        // Children are looked up and wired on the still-detached panel before addView, so the
        // lookups depend only on the inflated layout.
        initSharePanel(sharePanel);
        dialog.addView(sharePanel);
    }

    private void initSharePanel(View sharePanel) {
        weixinFrieng = sharePanel.findViewById(R.id.weixinFriend);
        // The default action only closes the dialog; a view holds a single click listener, so
        // setWeixinFriengOnShare replaces this one rather than adding to it.
        weixinFrieng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        weixinMoment = sharePanel.findViewById(R.id.weixinMoment);
        weixinMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sinaWeibo = sharePanel.findViewById(R.id.sinaWeibo);
        sinaWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tencentWeibo = sharePanel.findViewById(R.id.tencentWeibo);
        tencentWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        qqFrient = sharePanel.findViewById(R.id.qqFriend);
        qqFrient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        qqZone = sharePanel.findViewById(R.id.qqZone);
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        renren = sharePanel.findViewById(R.id.renren);
        renren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shortMsg = sharePanel.findViewById(R.id.shortMsg);
        shortMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setTitleVisible(int visible) {
        dialog.setTitleVisible(visible);
    }

    public void setTitle(int resId) {
        dialog.setTitle(resId);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void addButton(int resId, int textColor, View.OnClickListener listener) {
        dialog.addButton(resId, textColor, listener);
    }

    public void addButton(String title, int textColor, View.OnClickListener listener) {
        dialog.addButton(title, textColor, listener);
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces the default dismissing listener, so the given listener must call dismiss itself if
     * the dialog should close on tap.
     */
    public void setWeixinFriengOnShare(View.OnClickListener listener) {
        weixinFrieng.setOnClickListener(listener);
    }

    public void setWeixinMomentOnShare(View.OnClickListener listener) {
        weixinMoment.setOnClickListener(listener);
    }

    public void setSinaWeibonShare(View.OnClickListener listener) {
        sinaWeibo.setOnClickListener(listener);
    }

    public void setTencentWeibonShare(View.OnClickListener listener) {
        tencentWeibo.setOnClickListener(listener);
    }

    public void setQqFriengOnShare(View.OnClickListener listener) {
        qqFrient.setOnClickListener(listener);
    }

    public void setQqZoneOnShare(View.OnClickListener listener) {
        qqZone.setOnClickListener(listener);
    }

    public void setRenrennShare(View.OnClickListener listener) {
        renren.setOnClickListener(listener);
    }

    public void setShortMsgOnShare(View.OnClickListener listener) {
        shortMsg.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as View.GONE; only the panel changes, and a showing
     * dialog stays showing.
     */
    public void setSharePanelVisible(int visibility) {
        sharePanel.setVisibility(visibility);
    }

}
