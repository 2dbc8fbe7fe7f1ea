/*
 * Base class for screens with a top bar. onCreate inflates the subclass layout, binds the view
 * with id topbar and registers on the event bus; onDestroy unregisters it. themeRes is chosen by
 * setNightMode or applyThemeAndShow and reapplied to the bar on every resume. The back key leaves
 * through goBack, whose exit animation depends on transitionType. Account updates arrive through
 * onUpdate and are passed to the overridable onProfileUpdate.
 */
package com.ixvirio.app.classes.common;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.TopbarUtils;
import com.ixvirio.app.widget.TopBarView;

/**
 * 带有Topbar的Activity基类
 * 子类可通过修改themeRes成员变量，达到修改topbar主题的效果
 */
public abstract class TopbarActivity extends BaseActivity implements TopbarCallback, AccountUpdateEvent {
    public TopBarView topBar;
    /**
     * 1 selects the push-down exit animation and 2 the push-right one. Any other value finishes
     * with the default transition.
     */
    public int transitionType = 2;
    protected int themeRes = R.style.AppTheme_Light;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(10);
        setContentView(getLayoutId());
        initTopBar();
        EventBus.register(this);
    }

    @Override
    protected void onStart() {
	super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // topBar is null when the layout has no view with id topbar. Applying the theme on each
        // resume makes a changed themeRes show up after the screen returns to the foreground.
        if (topBar != null)
            topBar.applyTheme(themeRes);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUpdate() {
        onProfileUpdate();
    }

    /**
     * 用户资料更新: the signed-in account was updated (AccountManager.update).
     */
    protected void onProfileUpdate() {
    }


    public void finishWithTransition(int type){
        DensityUtil.onActivityFinish(this);
        finish();
        // overridePendingTransition is called right after finish, so the chosen animation applies
        // to this exit.
        if (type == 1){
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        }else if (type == 2){
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    public void goBack(){
	finishWithTransition(transitionType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue = true;
        // Back is consumed here and always returns true. Other keys return whatever the superclass
        // returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }
        return isTrue;
    }

    /**
     * Topbar初始化
     */
    protected void initTopBar() {
        topBar = findViewById(R.id.topbar);
        if (topBar != null)
            topBar.setLeftClickListener(new LeftClickListener(this));
    }


    public void setNightMode(boolean enable){
	themeRes = enable ? R.style.AppTheme_Night : R.style.AppTheme_Light;
	// setTheme changes the activity theme, while the bar picks up the new themeRes on the next
	// onResume.
	setTheme(themeRes);
    }

    public void applyThemeAndShow(boolean isNight, String title, int lefTitle) {
	themeRes = isNight ? R.style.AppTheme_Night : R.style.AppTheme_Light;
	// Only records themeRes, without calling setTheme. TopbarUtils receives 2 for night and 1 for
	// day.
	TopbarUtils.setup(this, isNight ? 2 : 1, title, lefTitle);
    }

}
