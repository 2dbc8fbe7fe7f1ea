/*
 * Shows the home screen's top bar: a logo whose click goes to the host activity, a settings button
 * and a notification button. The host must implement ITopBarClickListener, or onAttach throws. The
 * state setters switch the title between no-connection, connecting, receiving and the logo, and
 * isNormalState reports whether the logo is shown. refreshTopBar also polls for notifications at
 * most once per 30s and shows their total plus one for unseen Weibo items.
 */
package com.ixvirio.app.classes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.classes.extentions.weibo.Weibo;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.classes.settings.SettingActivity;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.notification.NotificationHttpHelper;
import com.ixvirio.app.view.HomeTopBarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopBarFragment extends Fragment {
	private HomeTopBarView topBarView;
	private ITopBarClickListener callback = null;
	/**
	 * True at start and after setConnectedState; each other state setter clears it.
	 */
	private boolean isNormalState = true;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_topbar, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		topBarView = view.findViewById(R.id.topbar);
		topBarView.setTitleImage(R.drawable.indextoplogo,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Forwards to the host activity, which onAttach ensures is a listener.
						callback.onTopBarImgLogoClicked();
					}
				});
		topBarView.setLeftButton(R.drawable.navbarsetting,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), SettingActivity.class);
						startActivity(intent);
						// Called straight after startActivity so the settings screen opens with
						// the push-up animation instead of the default one.
						HomeActivity.getInstance().overridePendingTransition(
								R.anim.push_up_in, R.anim.push_up_out);
						HomeActivity.getInstance().dismissKeyboardAndState();
					}
				});
		topBarView.setRightButton(R.drawable.home_notification,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						((HomeActivity) getActivity())
								.showDynamicNotification();
					}
				});
	}

	public interface ITopBarClickListener {
		public void onTopBarImgLogoClicked();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here at attach time with a
			// message naming the activity.
			callback = (ITopBarClickListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(getActivity()
					+ " must implement ITopBarClickListener");
		}
	}

	public void setNoConnectState() {
		topBarView.setTitleNoConn(R.string.home_topbar_title_noconn);
		isNormalState = false;
	}

	public void setConnectingState() {
		topBarView.setTitleConnecting(R.string.home_topbar_title_connecting);
		isNormalState = false;
	}

	public void setReceivingState() {
		topBarView.setTitleReceving(R.string.home_topbar_title_receving);
		isNormalState = false;
	}

	public void setConnectedState() {
		// Replaces the status text with the logo and sets its click handler again.
		topBarView.setTitleImage(R.drawable.indextoplogo,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						callback.onTopBarImgLogoClicked();
					}
				});
		isNormalState = true;
	}

	public void setNewFlag(boolean isNew) {
		topBarView.setNewFlag(isNew);
	}

	public boolean isNormalState() {
		return isNormalState;
	}

	public void refreshTopBar() {
		topBarView.refreshTopBar();
		getNotifications();
	}

	public void showNotificationCount(int count) {
		topBarView.showMessageCount(count);
	}

	private void getNotifications() {
		long currentTime = System.currentTimeMillis();
		// With a 30-second window, a refresh 20s after the helper's last fetch time sends no
		// request and leaves the count as it is.
		if (currentTime - NotificationHttpHelper.lastGetTime < 30 * 1000)
			return;
		boolean hasNewWeibo = ExtentionList.getInstance().getExtentionById(Weibo.ID).getHasNew();
        // Weibo adds at most one, however many new items it has.
        final int newWeiboCount = hasNewWeibo ? 1 : 0;
		NotificationHttpHelper httpHelper = new NotificationHttpHelper(
				new NetResponse() {
					@Override
					public void success(JSONObject res) throws JSONException {
						super.success(res);
						// On a response with success false nothing is shown.
						if (res.getBoolean("success")) {
							int notificationCount = 0;
							if (res.has("global_notifications")) {
								JSONArray jsonArray = res
										.getJSONArray("global_notifications");
								notificationCount = notificationCount
										+ jsonArray.length();
							}
							if (res.has("notifications")) {
								JSONArray jsonArray = res
										.getJSONArray("notifications");
								// Example: 2 global and 3 personal notifications plus new Weibo
								// give 6.
								notificationCount = notificationCount
										+ jsonArray.length();
							}
							notificationCount += newWeiboCount;
							// A zero total leaves any count shown earlier in place.
							if (notificationCount != 0) {
								showNotificationCount(notificationCount);
							}
						}
					}
				});
		httpHelper.getNotifications();
	}
}
