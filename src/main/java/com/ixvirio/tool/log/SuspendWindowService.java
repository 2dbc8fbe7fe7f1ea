/*
 * Runs a floating window with a drag handle above a list of strings. onCreate builds the views and
 * the SuspendWindow. Each start shows the window, and destruction hides it. Binding returns a
 * binder implementing ISuspendWindow, so SuspendManager can recognise it. Touches on the handle
 * move the window to the finger's screen position.
 */
package com.ixvirio.tool.log;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;

public class SuspendWindowService extends Service implements View.OnTouchListener {
    private SuspendWindow mSuspendWindow;
    private static int DEFAULT_SIZE = 100;

    private ListView mListView;

    private LinkedList<String> mDatas;
    private ArrayAdapter<String> mAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return new SuspendBinder();
    }

    @Override
    public void onCreate() {
        // Built once per service instance. onStartCommand and onDestroy rely on mSuspendWindow
        // being set here, which holds because Android calls onCreate before either.
        if (mSuspendWindow == null) {
            LinearLayout container = new LinearLayout(getApplicationContext());
            container.setOrientation(LinearLayout.VERTICAL);
            // Black with an alpha of 0x80, so about half transparent.
            container.setBackgroundColor(Color.parseColor("#80000000"));

            TextView tv = new TextView(getApplicationContext());
            tv.setText("点此拖动");
            container.addView(tv);

            mListView = new ListView(getApplicationContext());
            mListView.setDividerHeight(1);
            // Rows fill from the list's bottom edge. The adapter wraps mDatas itself, so items
            // added to that list appear once the adapter is notified.
            mListView.setStackFromBottom(true);
            mDatas = new LinkedList<String>();
            mAdapter = new ArrayAdapter<String>(SuspendWindowService.this.getApplicationContext(), R.layout.suspend_window_text_view, mDatas);
            mListView.setAdapter(mAdapter);
            container.addView(mListView);

            mSuspendWindow = new SuspendWindow(getApplicationContext(), container, -1, -1);

            // 拖动标题栏移动悬窗
            tv.setOnTouchListener(this);
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mSuspendWindow.show();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        mSuspendWindow.hide();
        super.onDestroy();
    }

    private class SuspendBinder extends Binder implements ISuspendWindow {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE both place the window at the raw screen coordinates of the touch. The view
        // is updated for every action, and returning true consumes the event so the handle
        // receives the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float xInScreen = event.getRawX();
                float yInScreen = event.getRawY();
                mSuspendWindow.setViewX(xInScreen);
                mSuspendWindow.setViewY(yInScreen);
                break;
        }
        mSuspendWindow.updateView();
        return true;
    }
}
