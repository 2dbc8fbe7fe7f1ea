/*
 * Gives activities a shared title bar whose left button, title and optional chat colouring come
 * from baseStation, appConfig and the current user's session; subclasses supply only the layout
 * through getLayoutId. onCreate requests the window feature, sets the content and then sets up the
 * title bar, in that order, because the bar is looked up in the inflated layout. The back key and
 * the left button both end in goBack, which finishes with the last stored resultCode,
 * RESULT_CANCELED unless finishWithResult was given another.
 */
package com.ixvirio.app.common.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.R;
import com.ixvirio.app.common.internal.di.components.DaggerActivityComponent;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.config.AppConfig;
import com.ixvirio.app.domain.manager.SessionManager;
import com.ixvirio.app.utils.extras.ActivityUtils;

import javax.inject.Inject;

public abstract class TitleBarActivity extends BaseActivity {

    @Inject
    protected AppConfig appConfig;
    @Inject
    protected SessionManager sessionManager;

    protected TitleBarView titleBar;
    protected boolean useChatTheme = false;
    /**
     * The result code that {@link #finishWithResult(int)} was last given; {@link #goBack()} passes
     * it on again.
     */
    protected int resultCode = RESULT_CANCELED;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android rejects
        // requestWindowFeature once content has been added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        }
        // initTitleBar finds the bar by R.id.titleBar, so the layout must be set first; a layout
        // without that id gets no title bar, and the later theme calls skip it.
        setContentView(getLayoutId());
        initTitleBar();
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Fills appConfig and sessionManager, which initTitleBar, onResume and setChatTheme read.
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    protected abstract int getLayoutId();


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the colouring is applied again with the current useChatTheme flag, under
        // the same condition initTitleBar uses: the current user has a chat theme and the bar
        // reports theme 2.
        if(titleBar != null && sessionManager.getCurrentUser().hasChatTheme()
                && titleBar.getTitleBarTheme() == 2){
            setChatTheme(useChatTheme);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The code is stored and set as the result before finishing, so the caller receives this one.
     */
    public void finishWithResult(int resultCode) {
        this.resultCode = resultCode;
        setResult(resultCode);
        ActivityUtils.beforeFinish(this);
        this.finish();
    }

    /**
     * Both the back key and the left title-bar button call this, so they return the same result;
     * with no earlier finishWithResult call the caller gets RESULT_CANCELED.
     */
    public void goBack() {
        finishWithResult(this.resultCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the superclass never handles the back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initTitleBar() {

        titleBar = this.findViewById(R.id.titleBar);
        if (titleBar == null) {
            return;
        }
        // Types 1 and 2 both show the back icon and 3 shows the close icon; any other value sets
        // no left button, although the click listener below is still attached.
        Drawable icon = null;
        String contentDescription = baseStation.getLeftButtonText();
        int leftType = baseStation.getLeftButtonType();
        switch (leftType) {
            case 1:
                icon = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back);
                titleBar.setLeftButton(icon, contentDescription);
                break;
            case 2:
                icon = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back);
                titleBar.setLeftButton(icon, contentDescription);
                break;
            case 3:
                icon = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_close);
                titleBar.setLeftButton(icon, contentDescription);
                break;
        }
        if (!TextUtils.isEmpty(baseStation.getTitle())) {
            titleBar.setTitle(baseStation.getTitle());
        }
        if(sessionManager.getCurrentUser().hasChatTheme()
                && titleBar.getTitleBarTheme() == 2){
            // Takes the colour from the chat_title_color config entry, with -1864528 given as the
            // default; setChatTheme reads the same entry.
            int titleBarBackgroundColor = appConfig.getInt("chat_title_color", -1864528);
            titleBar.setTitleBarBackground(titleBarBackgroundColor);
        }
        titleBar.setLeftButtonClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        TitleBarActivity.this.goBack();
                    }
                }
        );

    }

    /**
     * Does nothing until initTitleBar has found a bar; after that it passes the flag and the
     * configured chat colour to the bar.
     */
    protected void setChatTheme(boolean useChatTheme){
        if (titleBar != null) {
            int titleBarBackgroundColor = appConfig.getInt("chat_title_color", -1864528);
            titleBar.applyChatTheme(useChatTheme, titleBarBackgroundColor);
        }
    }
}
