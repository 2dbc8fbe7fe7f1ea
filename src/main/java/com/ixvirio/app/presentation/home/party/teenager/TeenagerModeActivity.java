/*
 * Shows the teenager mode screen in one of two states, chosen by whether a password is stored.
 * initTitleBar reads that once into openTeenagerMode, and initView, onCreate and the button all
 * branch on it. When the mode is on, opening the screen stops several background services and
 * music and removes floating windows, and the button sends the user to the password edit screen to
 * verify. When the mode is off, the button sends the user there to set a password.
 */
package com.ixvirio.app.presentation.home.party.teenager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.ServiceUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.forum.services.MusicService;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingService;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingFloatingUtils;

/**
 * 青少年入口
 */
public class TeenagerModeActivity extends LoveTitleBarActivity {

    private RelativeLayout relativeLayoutClosed;
    private RelativeLayout relativeLayoutOpened;
    private Button textViewModeBtn;
    /**
     * This is assigned only in initTitleBar and never refreshed, so it reflects the stored
     * password as it was when the title bar was built.
     */
    private boolean openTeenagerMode;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView titleView = topBarLayout.setTitle("青少年模式未开启");
        openTeenagerMode = !TeenagerMode.getTeenagerModePwd().isEmpty();
        if (openTeenagerMode) { //开启了青少年模式
            titleView = topBarLayout.setTitle("青少年模式");
            topBarLayout.removeAllLeftViews();
        }
        // This applies to whichever title view was set last, so both titles get black bold text.
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and the stopLogic check both read openTeenagerMode, so initTitleBar must
        // already have set it by this point.
        initView();
        if (openTeenagerMode) {

            //停止运行中的服务、音乐并移除悬浮窗
            stopLogic();
        }
    }

    /**
     *  停止运行中的服务、音乐并移除悬浮窗
     */
    private void stopLogic() {

        ServiceUtils.stopService(YiQiTingService.class);
        ServiceUtils.stopService(PartyRoomService.class);
        ServiceUtils.stopService(MusicService.class);
        // Stopping playback is wrapped in a try block, so an exception from the player does not
        // skip the floating window removal below.
        try{
            StarrySky.with().stopMusic();
        }catch (Exception e){
            e.printStackTrace();
        }
        CoupleLocationUtils.removeFloatingView();
        YiQiTingFloatingUtils.removeFloatingView();
        PartyFloatingUtils.removeFloatingView();
        FloatingView.get().hide();
    }

    private void initView() {

        relativeLayoutClosed = findViewById(R.id.rl_teenagerModeClosed);
        relativeLayoutOpened = findViewById(R.id.rl_teenagerModeOpened);
        textViewModeBtn = findViewById(R.id.btn_teenagerModeAction);
        //显示不同的 UI
        if (openTeenagerMode) {
            relativeLayoutClosed.setVisibility(View.GONE);
            relativeLayoutOpened.setVisibility(View.VISIBLE);

        }else {
            relativeLayoutClosed.setVisibility(View.VISIBLE);
            relativeLayoutOpened.setVisibility(View.GONE);

        }

        if (openTeenagerMode) {
            textViewModeBtn.setText("关闭青少年模式");
        }else {
            textViewModeBtn.setText("开启青少年模式");
        }

        textViewModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openTeenagerMode) {
                    // Both branches open the same edit screen, and only the logic code differs:
                    // VERIFY_PWD when the mode is on and SET_PWD when it is off.
                    Router.Party.createTeenagerModeEditActivityStation().setLogic(TeenagerMode.TEENAGER_LOGIC_VERIFY_PWD).start(TeenagerModeActivity.this);
                } else {
                    Router.Party.createTeenagerModeEditActivityStation().setLogic(TeenagerMode.TEENAGER_LOGIC_SET_PWD).start(TeenagerModeActivity.this);
                }
            }
        });
    }
}
