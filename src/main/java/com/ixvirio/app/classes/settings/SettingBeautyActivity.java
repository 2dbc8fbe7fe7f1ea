/*
 * Beauty preview screen. It loads skin smoothing and whitening levels (default 50) from app prefs
 * and lets the user adjust them in a BeautySettingDialog shown through XPopup. The dialog reports
 * new levels by callback into mSkin and mWhitening. They are written back to prefs only on
 * confirm; exit drops them.
 */
package com.ixvirio.app.classes.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.yiqihai.dialog.BeautySettingDialog;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;

public class SettingBeautyActivity extends LoveTitleBarActivity {

    private TextureView textureView;

    /**
     * Pending levels held in memory until the confirm button saves them.
     */
    int mSkin; //磨皮
    int mWhitening; //美白

    private String userID;
    private String roomID;
    private String streamID;
    private BeautySettingDialog beautySettingDialog;


    @Override
    protected int getContentLayout() {
        return R.layout.setting_beauty_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        resetStatusBar();
        mSkin = SPTools.getAppSP().getInt("xea.beauty.skin", 50);
        mWhitening = SPTools.getAppSP().getInt("xea.beauty.white", 50);

        textureView = findViewById(R.id.beanuty_previewView);
        // The activity itself is the listener, and onClick dispatches by view id.
        findViewById(R.id.beanuty_exit).setOnClickListener(this);
        findViewById(R.id.beanuty_set_layout).setOnClickListener(this);
        findViewById(R.id.beanuty_sure_layout).setOnClickListener(this);

        // 美颜（磨皮 美白）
        beautySettingDialog = new BeautySettingDialog(SettingBeautyActivity.this);
        // The callback only updates the fields; nothing is stored until confirm.
        beautySettingDialog.setOnDialogClickListener(new BeautySettingDialog.onDialogClickListener() {
            @Override
            public void onParameterBack(int skin, int whitening) {
                mSkin = skin;
                mWhitening = whitening;
            }


        });
    }

    /**
     * Sets a light status bar font and, on KitKat+, sizes a placeholder view to the status bar
     * height so content starts below it.
     */
    private void resetStatusBar(){
        ImmersionBar.with(this).statusBarDarkFont(false) .flymeOSStatusBarFontColor(R.color.white) .init();
        // 这里设置statusBarView的高度
        int height= MyStatusBarUtil.getStatusBarHeight(this);
        LogUtil.e("状态栏高度:"+height);
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
            View myStatusBarView = findViewById(R.id.myStatusBarHeightView);
            ViewGroup.LayoutParams layoutParams = myStatusBarView.getLayoutParams();
            layoutParams.height = height;
            myStatusBarView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views before the ids below are checked.
        super.onClick(v);
        if (v.getId() == R.id.beanuty_set_layout) { //美颜参数设置
            initBeautyDialog();
        } else if (v.getId() == R.id.beanuty_sure_layout) { //确定
            // Both levels are saved before finishing, so the next launch reloads them.
            SPTools.getAppSP().put("xea.beauty.skin", mSkin);
            SPTools.getAppSP().put("xea.beauty.white", mWhitening);
            finish();
        } else if (v.getId() == R.id.beanuty_exit) { //退出
            finish();
        }
    }

    /**
     * Reuses the one dialog built in initView, shown without a shadow, drag or status bar shadow.
     */
    private void initBeautyDialog(){ //美颜设置
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .enableDrag(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(beautySettingDialog)
                .show();
    }

}
