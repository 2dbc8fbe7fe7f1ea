/*
 * Custom bottom bar with five forum tabs whose text, icon and clickable layout sit in three arrays
 * sharing the same index. selectTab repaints every tab and notifies the OnTabSelectedListener only
 * when the index differs from the current one. Tab 3 also shows an unread reminder number whose
 * color depends on both the reminder count and whether tab 3 is selected; setRemindCount applies
 * the same color rule when the count changes.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;

public class ForumBottomBar extends RelativeLayout {
	private TextView[] tabTexts;
	private ImageView[] tabIcons;
	private View[] tabLayouts;
	private OnTabSelectedListener listener;
	private int[] normalIcons, pressIcons;
	/**
	 * Starts at 0, so the selectTab(0) in initViews repaints the tabs without calling the
	 * listener, which is still null at that point anyway.
	 */
	private int currentTab = 0;
	private TextView remindNumView;
	private int remindCount = 0;

	public interface OnTabSelectedListener {
		public void onTabSelected(int which);
	}

	public ForumBottomBar(Context context){
		super(context);
		initViews();
	}

	public ForumBottomBar(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews();
	};

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		this.listener = listener;
	}

	// Bottom Tabs 主界面标题事件的初始化
	private void initViews() {
		// Inflated with attachToRoot true, so the views become children of this bar and are found
		// through the returned view.
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.extention_forum_main_bottombar, this, true);

		tabTexts = new TextView[5];
		tabIcons = new ImageView[5];
		tabLayouts = new View[5];

		tabTexts[0] = (TextView) layout.findViewById(R.id.forumMain);
		tabIcons[0] = (ImageView) layout.findViewById(R.id.mainBtnImg);
		tabLayouts[0] = layout.findViewById(R.id.mainBtnLayout);
		tabLayouts[0].setOnClickListener(new MainTabClickListener(this));

		tabTexts[1] = (TextView) layout.findViewById(R.id.foruMine);
		tabIcons[1] = (ImageView) layout.findViewById(R.id.mineBtnImg);
		tabLayouts[1] = layout.findViewById(R.id.mineBtnLayout);
		tabLayouts[1].setOnClickListener(new MineTabClickListener(this));

		tabTexts[2] = (TextView) layout.findViewById(R.id.forumFollow);
		tabIcons[2] = (ImageView) layout.findViewById(R.id.followBtnImg);
		tabLayouts[2] = layout.findViewById(R.id.followBtnLayout);
		tabLayouts[2].setOnClickListener(new FollowTabClickListener(this));

		tabTexts[3] = (TextView) layout.findViewById(R.id.forumRemind);
		tabIcons[3] = (ImageView) layout.findViewById(R.id.followBtnImg);
		tabLayouts[3] = layout.findViewById(R.id.forumRemindLayout);
		tabLayouts[3].setOnClickListener(new RemindTabClickListener(this));

		tabTexts[4] = (TextView) layout.findViewById(R.id.forumRank);
		tabIcons[4] = (ImageView) layout.findViewById(R.id.rankBtnImg);
		tabLayouts[4] = layout.findViewById(R.id.rankBtnLayout);
		tabLayouts[4].setOnClickListener(new RankTabClickListener(this));

		// normalIcons and pressIcons are indexed like the tab arrays; the tab 3 entries are never
		// read because selectTab skips tab 3's icon.
		normalIcons = new int[5];
		normalIcons[0] = R.drawable.extention_forum_main_normal;
		normalIcons[1] = R.drawable.extention_forum_mine_normal;
		normalIcons[2] = R.drawable.extention_forum_follow_normal;
		normalIcons[3] = R.drawable.extention_forum_follow_normal;
		normalIcons[4] = R.drawable.extention_forum_rank_normal;

		pressIcons = new int[5];
		pressIcons[0] = R.drawable.extention_forum_main_press;
		pressIcons[1] = R.drawable.extention_forum_mine_press;
		pressIcons[2] = R.drawable.extention_forum_follow_press;
		pressIcons[3] = R.drawable.extention_forum_follow_press;
		pressIcons[4] = R.drawable.extention_forum_rank_press;

		remindNumView = (TextView) layout.findViewById(R.id.forumRemindNum);

		selectTab(0);
	}

	// 选中tab
	public void selectTab(int which) {
		// For tab 3 the icon is left as is and the reminder number's color changes instead: a
		// nonzero count keeps the same color selected or not, while a zero count is white when
		// selected and grey otherwise.
		for (int i = 0; i < tabTexts.length; i++) {
			if (which == i) {
				if (i == 3) {
					if (remindCount == 0) {//无未读提醒时数字为白色，否则为黄色
						remindNumView.setTextColor(Color.WHITE);
					} else {
						remindNumView.setTextColor(0xffffa500);
					}
				} else {
					tabIcons[i].setImageResource(pressIcons[i]);//选中条目的时候图标和文字变白色，否则是灰色
				}
				tabTexts[i].setTextColor(Color.WHITE);
				tabLayouts[i].setSelected(true);
			} else {
				if (i == 3) {
					if (remindCount == 0) {
						remindNumView.setTextColor(0xff929292);
					} else {
						remindNumView.setTextColor(0xffffa500);
					}
				} else {
					tabIcons[i].setImageResource(normalIcons[i]);
				}
				tabTexts[i].setTextColor(0xff999999);
				tabLayouts[i].setSelected(false);
			}
		}
		//当选中条目不等于之前的条目时，语句成立的情况下
		if (which != currentTab) {
			currentTab = which;
			if (listener != null) {
				listener.onTabSelected(which);
			}
		}
	}

	// 设置未读取活动数量
	public void setRemindCount(int count) {
		// Reads currentTab for the zero-count case, so the number gets the same color selectTab
		// would give tab 3.
		remindCount = count;
		if (remindCount != 0) {
			remindNumView.setTextColor(0xffffa500);//黄色的数字
		} else {
			if (currentTab == 3) {                 //白色的数字
				remindNumView.setTextColor(Color.WHITE);
			} else {
				remindNumView.setTextColor(0xff929292);
			}
		}
		// The number is shown even when the count is 0.
		remindNumView.setText(String.valueOf(count));
	}
}
