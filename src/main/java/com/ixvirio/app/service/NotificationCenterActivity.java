/*
 * A short-lived activity that reads a NotificationStation from the launching intent and routes to
 * that station's jump target, depending on which screens are already open, then finishes itself.
 * While the launcher or ad screen exists, the target is parked as a sticky event. When a home
 * screen exists, the target starts directly, or the PIN lock screen is shown instead. Otherwise a
 * launcher station carrying the target is started. If reading or jumping fails, control goes to
 * toLauncherActivity. Both finish overrides apply the back animation held in mBackAnimType.
 */
package com.ixvirio.app.service;

import android.app.Activity;
import android.app.LauncherActivity;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.StationEvent;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.common.NotificationStation;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.utils.IxvirioUtils;

public class NotificationCenterActivity extends BaseCompatActivity{
	/**
	 * Animation type passed to BaseStation.overridePendingTransition when finishing; onCreate sets
	 * it to 0.
	 */
	protected int         mBackAnimType;
	/**
	 * Origin read from the notification station and forwarded to any launcher station started
	 * here; stays null if no station was read.
	 */
	private   String      from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.mBackAnimType = 0;
		
		NotificationStation station = null;
		try{
			// A parsing error is logged and leaves station null, which sends control to the
			// launcher fallback below.
			station = Router.Common.getNotificationStation(getIntent());
		}catch(Exception e){
			LogUtil.e(e.getMessage());
		}
		
		if(station != null){
			from = station.getFrom();
			LogUtil.d("NotificationCenterActivity station:{} from:{}", station, station.getFrom());
			try{
				Parcelable jumpStation = station.getJumpStation();
				// A jump target that is not a BaseStation, null included, is skipped without any
				// fallback.
				if(jumpStation instanceof BaseStation){
					startJump((BaseStation) jumpStation);
					Activity activity = AppUtils.currentActivity();
					LogUtil.d("activity is:{}", activity);
					// If the lock screen is current after the jump, it is finished and shown again
					// from this activity, after the target was started.
					if(activity instanceof LockScreenActivity){
						activity.finish();
						LockScreenActivity.show(this);
					}
				}
			}catch(Exception e){
				LogUtil.e(e.getMessage());
				toLauncherActivity();
			}
		}else{
			toLauncherActivity();
		}
		// Reached after every handled case, so this activity does not stay open.
		finish();
	}
	
	private void startJump(BaseStation station){
		LogUtil.d("startJump currentActivity :{} {}", AppUtils.currentActivity(), AppUtils.activityCount());
		// Launcher or ad screen still alive: the station is posted as a sticky event, so a
		// subscriber registered later can still receive it.
		if(AppUtils.existsActivity("com.dorrotro.feature.launcher.view.activity.LauncherActivity") || AppUtils.existsActivity("com.dorrotro.feature.ads.view.activity.AdActivity")){
			LogUtil.d("startJump 记录下来 延迟跳转 station:{}", station);
			EventBus.postSticky(StationEvent.class).onJumpStation(station);
		}else if(AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity") || AppUtils.existsActivity("com.ixvirio.app.singleton.home.view.activity.SingleMainActivity")){
			LogUtil.d("startJump {}", station);
			// With a PIN lock set, only the lock screen is shown and the station is not started
			// here.
			if(IxvirioUtils.isSetPinScreenLockPwd()){
				LockScreenActivity.show(AppUtils.currentActivity());
			}else{
				station.start(this);
			}
		}else{
			LogUtil.d("startJump LauncherStation");
			// No known screen exists: a launcher is started that carries both the target and its
			// origin.
			Router.Home.createLauncherStation().setJumpStation(station).setFrom(from).setAnimal(8, 8).start(this);
		}
	}
	
	private void toLauncherActivity(){
		Activity activity = AppUtils.currentActivity();
		// Nothing is started when there is no current activity or the launcher or ad screen is
		// already on top.
		if(activity == null || activity.getClass().getName().equals("com.dorrotro.feature.launcher.view.activity.LauncherActivity") || activity.getClass().getName().equals("com.dorrotro.feature.ads.view.activity.AdActivity")){
			LogUtil.d("startJump currentActivity :{}", activity);
			return;
		}
		// A launcher is started only when neither home screen exists.
		if(!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity") && !AppUtils.existsActivity("com.ixvirio.app.singleton.home.view.activity.SingleMainActivity")){
			LogUtil.d("startJump LauncherStation");
			Router.Home.createLauncherStation().setFrom(from).setAnimal(8, 8).start(this);
		}
	}
	
	@Override
	public void finish(){
		super.finish();
		// Runs after super.finish so the closing transition uses mBackAnimType.
		BaseStation.overridePendingTransition(this, this.mBackAnimType);
	}
	
	@Override
	public void finishActivity(int requestCode){
		super.finishActivity(requestCode);
		BaseStation.overridePendingTransition(this, this.mBackAnimType);
	}
}
