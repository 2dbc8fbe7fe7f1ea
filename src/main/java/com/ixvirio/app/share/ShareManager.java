/*
 * Starts the MobSDK setup once, on a background thread, and tells waiting callers on the main
 * thread when it has finished. The first init call sets isInited, creates a main-looper handler
 * and starts the worker. Calls made before the worker finishes queue their listener in
 * completeListenerList. Calls made after isComplete is set get their listener posted to the main
 * looper instead. All state is static, so every caller in the process shares it. A separate static
 * slot holds one ShareHookListener that other code can set and read.
 */
package com.ixvirio.app.share;

import android.content.Context;
import android.os.Handler;

import com.mob.MobSDK;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    private static boolean isInited = false;
    private static boolean isComplete = false;
    /**
     * Listeners are held as weak references, so one the caller does not keep alive elsewhere may
     * be collected and then skipped without notice.
     */
    private static List<WeakReference<InitCompleteListener>> completeListenerList;
    private static ShareHookListener shareHookListener;

    /**
     * Main-looper handler that the worker thread uses to hand completion back to the main thread;
     * it is set to null once notification has run.
     */
    private static Handler handler;

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(final Context context, final InitCompleteListener listener) {
        if (completeListenerList == null) {
            completeListenerList = new ArrayList<>();
        }

        if (listener != null) {
            if (isComplete) {
                // Setup has already finished, so the listener is still called later on the main
                // thread, never inline from init.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
            } else {
                completeListenerList.add(new WeakReference<>(listener));
            }
        }

        // Only the first call starts the setup; later calls before it finishes just add their
        // listener to the pending list.
        if (!isInited) {

            isInited = true;

            handler = new Handler(context.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Any exception from the SDK is printed and swallowed, so listeners are still
                    // notified and isComplete still becomes true after a failed init.
                    try {
                        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs on the main thread and calls listeners in the order they registered.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (completeListenerList != null && !completeListenerList.isEmpty()) {
                                for (WeakReference<InitCompleteListener> l : completeListenerList) {
                                    InitCompleteListener completeListener = l.get();
                                    if (completeListener != null)
                                        completeListener.onComplete();
                                }

                                completeListenerList.clear();
                                // A listener passed to init after this point is notified directly.
                                completeListenerList = null;
                            }

                            // After this point init no longer adds listeners to
                            // completeListenerList.
                            isComplete = true;
                            handler = null;
                        }
                    });
                }
            }).start();
        }
    }

    public static void setShareHookListener(ShareHookListener l) {
        // Replaces any previous hook listener; only one is held, by a strong reference, and
        // passing null clears it.
        ShareManager.shareHookListener = l;
    }

    public static ShareHookListener getShareHookListener() {
        return ShareManager.shareHookListener;
    }

    /**
     * Callback run on the main thread once setup has ended, whether or not the SDK init threw.
     */
    public interface InitCompleteListener {

        /**
         * 初始化完成
         */
        void onComplete();
    }

}
