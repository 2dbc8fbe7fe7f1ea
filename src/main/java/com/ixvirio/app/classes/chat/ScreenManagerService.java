/*
 * Keeps the screen off while something is close to the proximity sensor and on otherwise, for as
 * long as the service runs. onCreate registers for proximity readings and records the time.
 * onSensorChanged switches the screen through the WakeLock helper, and onDestroy stops listening
 * and turns the screen back on if it is off.
 */
package com.ixvirio.app.classes.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.assist.WakeLock;
import com.dorrotro.common.base.BaseService;

public class ScreenManagerService extends BaseService implements SensorEventListener {
    private SensorManager mManager;
    private Sensor mSensor;
    private WakeLock mLocalWakeLock = null;

    private long mProximityRegisterAt = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        mManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mLocalWakeLock = new WakeLock(this, getClass().getSimpleName());
        registerListener();
    }

    private void registerListener() {
        mManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mProximityRegisterAt = System.currentTimeMillis();
    }

    private void unregisterListener() {
        mManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterListener();

        if (mLocalWakeLock != null && !mLocalWakeLock.isScreenOn()) {
            mLocalWakeLock.turnScreenOn();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        LogUtil.d("-->  {}  | {} ",distance, mSensor.getMaximumRange());
        // ignore readings shortly after the listener was registered
        if (System.currentTimeMillis() - mProximityRegisterAt < 800) {
            return;
        }
        // A reading at or above the sensor's maximum range counts as nothing nearby; anything
        // closer turns the screen off.
        if (distance >= mSensor.getMaximumRange()) {
            mLocalWakeLock.turnScreenOn();
        } else {
            mLocalWakeLock.turnScreenOff();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
