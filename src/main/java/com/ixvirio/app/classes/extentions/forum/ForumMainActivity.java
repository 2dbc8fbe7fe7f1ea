/*
 * Forum home screen that hosts five fragments in a FragmentTabHost whose own tab strip is hidden,
 * leaving ForumBottomBar to drive the switching. The bar reports a selection through
 * onTabSelected, which shows the matching fragment, while an index of 5 closes the screen. The
 * starting tab comes from the "switchToTab" extra in onCreate and onNewIntent; reminder broadcasts
 * update the bar's count, and back returns to the first tab before leaving.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabWidget;

import com.ixvirio.app.R;
import com.ixvirio.app.event.EventManager;

/**
 * 扩展中心 -   论坛模块
 * 
 */
public class ForumMainActivity extends ForumBaseActivity implements ForumBottomBar.OnTabSelectedListener
{
	private FragmentTabHost tabHost;
	private ForumBottomBar bottomBar;
	private TabWidget tabWidget;
	
	/**
	 * 启动ForumMainActivity
	 */
	public static void launch(Activity activity, int switchToTab)
	{
		// With tab 5 and a ForumMainActivity caller, that screen finishes first; a new start with
		// the same extra still follows.
		if (activity instanceof ForumMainActivity && switchToTab == 5) {
			((ForumMainActivity) activity).exitWithAnimation();
		}
		
		Intent intent = new Intent();
		intent.setClass(activity, ForumMainActivity.class);
		intent.putExtra("switchToTab", switchToTab);
		// Clears any activities above an existing ForumMainActivity in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		if (switchToTab == 5) {
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else {
			activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.extention_forum_main_activity);
		
		initTabs();//初始化标题条目
		int switchToTab = getIntent().getIntExtra("switchToTab", 0);
		// On a fresh bar, 0 calls no listener because the bar already stands at 0, so the tab host
		// stays on its first tab; 5 reaches onTabSelected and closes the screen at once.
		bottomBar.selectTab(switchToTab);
		EventManager.getInstance().post(111);
	}
	
	private void initTabs()
	{
		tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
	    tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
	    
		//标题条目-》主界面，我的
	    tabHost.addTab(tabHost.newTabSpec("main").setIndicator("main"), ForumMainFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("mine"), ForumMineFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("follow").setIndicator("follow"), ForumFollowFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("remind").setIndicator("remind"), ForumRemindFragment.class, null);
	    tabHost.addTab(tabHost.newTabSpec("rank").setIndicator("rank"), ForumRankFragment.class, null);
	    
	    tabWidget.setVisibility(View.GONE);
	    
		bottomBar = (ForumBottomBar)findViewById(R.id.realTabs);
		bottomBar.setOnTabSelectedListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onTabSelected(int which)
	{
	    //论坛的Tab有五个，其余的表示返回
		if (which < 5) {
			// Only this path changes the fragment, so code that wants another tab goes through
			// bottomBar.selectTab to keep the bar and the host in step.
			tabHost.setCurrentTab(which);
		} else {
			exitWithAnimation();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int switchToTab = intent.getIntExtra("switchToTab", 0);
		bottomBar.selectTab(switchToTab);
	}

	@Override
	protected void onRemind(int newRemindCount) {
		bottomBar.setRemindCount(newRemindCount);
	}

	@Override
	protected void exitWithAnimation() {
		finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}


	// 重写back事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean extended = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ForumPopupHelper.isPopupShowing(this)) {
				// 关闭此Activity的popup
				ForumPopupHelper.dismissPopup(this);
			} else {
				ForumPopupHelper popup = ForumPopupHelper.getPopup(this);
				if (popup != null) {
					popup.dismiss();
				} else {
					// Back from another tab selects tab 0 on the bar, whose listener then switches
					// the tab host; only back on tab 0 leaves the screen.
					if (tabHost.getCurrentTab() != 0) {
						bottomBar.selectTab(0);
					} else {
						exitWithAnimation();
					}
				}
			}
			
			extended = true;
		} else {
			extended = super.onKeyDown(keyCode, event);
		}
		
		return extended;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the reminder fragment's static cache when the forum home screen goes away.
		ForumRemindFragment.resetCache();
	}
}
