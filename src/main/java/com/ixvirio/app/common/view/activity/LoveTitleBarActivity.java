/*
 * Base screen with a top bar. onCreate inflates the layout from getContentLayout(), then
 * initTitleBar styles the bar that layout holds. The bar's look depends on whether the account has
 * a lover and on the active skin, and the bar gets a left button. The back key and the left button
 * both lead to back(), which closes the keyboard and finishes. onResume hides the keyboard after a
 * short delay unless a subclass turns that off.
 */
package com.ixvirio.app.common.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.R;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.utils.extras.KeyboardUtils;

/**
 * desc : 带标题栏的Activity的基类
 */
public abstract class LoveTitleBarActivity extends LoveBaseActivity {

    /**
     * Values for back(int); that method only stores the value in backAnimType before finishing.
     */
    public static final int BACK_ANIM_TOP2DOWN = 1;
    public static final int BACK_ANIM_LET2RIGHT = 2;

    protected TopBarLayout topBarLayout;
    public Handler mMainHandler = new Handler();

    /**
     * Defaults to true and is checked on every onResume, not only the first, so the keyboard is
     * hidden each time the screen resumes.
     */
    private boolean closeSoftKeyboardOnFirstOpen = true;

    /**
     * 设置进入页面时是否关闭输入键盘，默认关闭
     */
    public void setCloseSoftKeyboardOnFirstOpen(boolean closeSoftKeyboardOnFirstOpen) {
        this.closeSoftKeyboardOnFirstOpen = closeSoftKeyboardOnFirstOpen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initTitleBar, which looks up R.id.tl_topbar in this layout; run
        // earlier, the lookup returns null and all top-bar setup is skipped.
        setContentView(getContentLayout());
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (closeSoftKeyboardOnFirstOpen) {
            // Runs 200 ms later on the main handler; if the decor view still does not exist then,
            // hideInput does nothing.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInput();
                }
            }, 200);
        }
    }

    /**
     * Closes the keyboard before finish() so it is not left open over the screen behind.
     */
    public void back(int backAnimType) {
        this.backAnimType = backAnimType;
        KeyboardUtils.closeSoftKeyboard(LoveTitleBarActivity.this);
        finish();
    }

    public void back() {
        // Reuses the stored backAnimType, so a plain back keeps whatever type was last set through
        // back(int).
        back(backAnimType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not run; the screen
        // finishes through back() instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract int getContentLayout();

    /**
     * 初始化TitleBar
     */
    protected void initTitleBar() {
        topBarLayout = findViewById(R.id.tl_topbar);
        // A layout without tl_topbar gets no styling and no left button.
        if (null != topBarLayout) {
            /**
             * 状态栏处理
             */
            if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {   // 单身用户,白色背景, 黑色字体
                topBarLayout.setBackgroundResource(R.drawable.xea_top_bar_bg);
                StatusBarHelper.setStatusBarLightMode(this);
                topBarLayout.setTitleTextColor(Color.BLACK);
            } else {
                dynamicAddView(topBarLayout, "background", R.color.bg_title_bar);
                if (SkinManager.getInstance().isDefaultSkin()) {
                    topBarLayout.setBackgroundResource(R.drawable.xea_top_bar_bg);
                    StatusBarHelper.setStatusBarLightMode(this);
                    topBarLayout.setTitleTextColor(Color.BLACK);
                } else {
                    StatusBarHelper.setStatusBarDarkMode(this);
                    topBarLayout.setTitleTextColor(Color.WHITE);
                }
            }

            // 标题
            if (!StringUtils.isEmpty(baseStation.getTitle())) {
                topBarLayout.setTitle(baseStation.getTitle());
            }

            View backView = null;
            // 左侧按钮类型
            switch (baseStation.getLeftButtonType()) {
                case 2: {     // 左侧文字按钮
                    backView = topBarLayout.addLeftTextButton(R.string.cancel, R.id.ui_topbar_item_left_back);
                }
                break;
                case 3: {     // 左侧关闭按钮
                    if (SkinManager.getInstance().isDefaultSkin()) {
                        backView = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back);
                    } else {
                        backView = topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.ui_topbar_item_left_back);
                    }
                }
                break;
                default:     // 左侧返回按钮
                    LogUtil.d("默认主题返回按钮");
                    if (SkinManager.getInstance().isDefaultSkin()) {
                        backView = topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back);
                    } else {
                        backView = topBarLayout.addLeftBackImageButton();
                    }
                    break;
            }
            if (null != backView) {
                backView.setOnClickListener(customClickListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            back();
        }
    }

    /**
     * 隐藏输入法面板
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the decor view is not yet created, so there is no
        // window token to hide from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showInput(EditText editText) {
        // Focus and showSoftInput run 300 ms later; any exception thrown there is swallowed, so
        // the keyboard simply does not appear.
        editText.postDelayed(() -> {
            try {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
            }
        }, 300);
    }
}
