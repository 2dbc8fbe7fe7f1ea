/*
 * Settings screen that shows whether a lock-screen password is stored and sends the user to the
 * screen that sets one or to the one that removes it. onResume reads the "lock_password"
 * preference into isLocked and updates the button label and help text. The row's click listener
 * reads isLocked to choose its target, so the choice always matches the state read at the last
 * resume. The toolbar back button and the hardware back key both finish with the same right-slide
 * transition.
 */
package com.ixvirio.app.classes.settings.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.BaseActivity;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.view.TopBarView;

public class LockScreenActivity extends BaseActivity {
    private TopBarView topBarView;//toolbar

    private TextView tvLockStatus = null;//锁屏

    /**
     * Filled in onResume rather than onCreate, so it reflects a password set or cleared on the
     * screens this one opens.
     */
    private boolean isLocked = false;//是否已经设置密码

    private TextView tvHelp = null;//显示详细信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//调用父类的onCreate
        setContentView(R.layout.activity_lockscreen);//绑定界面

        initTopBarViews();//初始化toolbar

        bindListener();//设置密码事件
    }

    private void initTopBarViews() {//初始化toolbar
        topBarView = findViewById(R.id.topbar);//标题
        topBarView.setTitle(R.string.lockpassword_title);//标题参数
        topBarView.setLeftButton(R.drawable.navbar_back, -1);//回退按钮

        topBarView.setLeftButtonClickListener(new View.OnClickListener() {//标题左侧按钮点击事件
            @Override
            public void onClick(View v) {

                LockScreenActivity.this.finish();//结束锁屏
                LockScreenActivity.this.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);//界面切换的效果
            }
        });
    }
    //绑定点击事件
    private void bindListener() {
        RelativeLayout linearLayout_open_password=findViewById(R.id.linearLayout_openPassword) ;
        //前往开启密码或者关闭密码界面
        linearLayout_open_password.setOnClickListener(new View.OnClickListener() {//开启密码事件
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // isLocked comes from the last onResume: true opens the close screen to remove the
                // password, false opens the open screen to set one.
                if(isLocked){
                    intent.setClass(LockScreenActivity.this,LockScreenCloseActivity.class);//关闭锁屏密码
                }else {
                    intent.setClass(LockScreenActivity.this,LockScreenOpenActivity.class);//开启锁屏密码
                }
                LockScreenActivity.this.startActivity(intent);//跳转到对应页面
                LockScreenActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//界面切换的效果
            }
        });

    }

    @Override
    protected void onResume() {//恢复生命周期
        super.onResume();

        topBarView.refreshTopBar();//重置toolbar及参数
        // 开启密码按钮状态
        tvLockStatus = this.findViewById(R.id.textview_lockscreen_btn_status);//获取按钮文字
        // Read on every resume so that, after returning from the open or close screen, the label
        // and tip match the stored state.
        isLocked=UserPrefs.getString("lock_password",null)!=null;//获取本地键值，检测密码是否设置
        tvLockStatus.setText(isLocked ? getString(R.string.lockpassword_button_close)
                : getString(R.string.lockpassword_button_open));//根据密码是否设置设置按钮文字

        tvHelp = this.findViewById(R.id.settinglockscreenpassworld_help);//获取帮助标签
        tvHelp.setText(isLocked ? getString(R.string.lockpassword_close_tip) : getString(
                R.string.lockpassword_open_tip));//根据密码是否设置设置显示
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键
            LockScreenActivity.this.finish();//结束锁屏设置页面回到设置主页
            LockScreenActivity.this.overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);//界面切换的效果

            // Returning true consumes the back key, so the default back handling does not also run
            // after the custom finish and animation.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);//将事件传递给基础的的父类
        }
    }
}
