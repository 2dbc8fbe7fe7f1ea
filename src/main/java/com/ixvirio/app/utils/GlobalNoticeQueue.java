package com.ixvirio.app.utils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.LinkedList;

/**
 * The global notices waiting to be shown, one after the other: {@link #show()} shows the first, and
 * each one that closes takes itself off the queue and shows the next.
 */
public class GlobalNoticeQueue {

    private static final GlobalNoticeQueue INSTANCE = new GlobalNoticeQueue();

    private final LinkedList<BasePopupView> mQueue = new LinkedList<>();
    private boolean mShowing;

    public static GlobalNoticeQueue getInstance() {
        return INSTANCE;
    }

    public synchronized int queueSize() {
        return mQueue.size();
    }

    public synchronized void addDialog(BasePopupView dialog) {
        mQueue.add(dialog);
    }

    public synchronized void show() {
        if (mShowing || mQueue.isEmpty()) {
            return;
        }
        mShowing = true;
        BasePopupView dialog = mQueue.peek();
        new XPopup.Builder(dialog.getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        synchronized (GlobalNoticeQueue.this) {
                            mQueue.remove(popupView);
                            mShowing = false;
                        }
                        show();
                    }
                })
                .asCustom(dialog)
                .show();
    }
}
