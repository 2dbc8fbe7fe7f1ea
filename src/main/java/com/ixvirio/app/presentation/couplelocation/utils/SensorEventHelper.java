/*
 * Turns device sensor readings into a compass heading and rotates a map marker to match. It
 * listens to the orientation sensor when there is one, and also to the accelerometer and
 * magnetometer. Headings from those two are used only until an orientation reading has been
 * applied. Every heading is corrected for screen rotation, wrapped into -180..180, limited to one
 * applied update per 200 ms, and applied only when it moves by at least 3 degrees. Callers pair
 * registerSensorListener with unRegisterSensorListener and may swap the marker at any time through
 * setCurrentMarker.
 */
package com.ixvirio.app.presentation.couplelocation.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps2d.model.Marker;

public class SensorEventHelper implements SensorEventListener {

	private Context mContext;

	private SensorManager mSensorManager;
	// 方向传感器
	private Sensor mSensor;
	// 上一次检测的时间
	private long lastTime = 0;
	// 两次检测的最小间隔
	private final int TIME_SENSOR = 200;
	// 当前的角度度数
	private float mAngle;
	// marker对象
	private Marker mMarker;

	// 加速传感器
	private Sensor accelerometer;
	private Sensor magnetic;

	private float[] accelerometerValues = new float[3];
	private float[] magneticFieldValues = new float[3];
	private float[] values = new float[3];
	private float[] R = new float[9];

	private boolean isHasOrientationSensor = false;
	private boolean isHasAccAndMagneticSensor = false;
	
	public SensorEventHelper(Context context) {
		this.mContext = context;
		mSensorManager = (SensorManager) mContext
				.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	}

	public void registerSensorListener() {

		// Cleared so the accelerometer and magnetometer path is used again until the orientation
		// sensor applies a new heading.
		isHasOrientationSensor = false;
		if (mSensor != null) {
			mSensorManager.registerListener(this, mSensor,
					SensorManager.SENSOR_DELAY_UI);
		}

		if (accelerometer != null)
			mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

		if (magnetic != null)
			mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
	}

	public void unRegisterSensorListener() {
		isHasOrientationSensor = false;

		if (mSensor != null) {
			mSensorManager.unregisterListener(this, mSensor);
		}

		if (accelerometer != null)
			mSensorManager.unregisterListener(this, accelerometer);

		if (magnetic != null)
			mSensorManager.unregisterListener(this, magnetic);
	}

	public void setCurrentMarker(Marker marker) {
		this.mMarker = marker;
		if (mMarker != null) {
			// The marker is turned by the opposite of the heading, so a heading of 90 gives a
			// rotate angle of 270.
			mMarker.setRotateAngle(360-mAngle);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		getScreenRotationOnPhone(mContext);
		long currentTime = System.currentTimeMillis();
		// Events that arrive within 200 ms of the last applied heading are dropped for all sensor
		// types.
		if ((currentTime - lastTime) < TIME_SENSOR) {
			return;
		}

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			float x = event.values[0];
			// Example: raw 350 on a screen at ROTATION_90 gives 440, then 80 after the modulo. Raw
			// 10 at ROTATION_270 gives -80.
			x += getScreenRotationOnPhone(mContext);
			x %= 360.0F;
			if (x > 180.0F)
				x -= 360.0F;
			else if (x < -180.0F)
				x += 360.0F;
			// 只有当角度变化大于3度的时候才对marker进行旋转
			if (!(Math.abs(mAngle - x) < 3.0f)) {
				// A NaN heading makes the threshold test false, so it enters this branch and is
				// stored as 0.
				mAngle = Float.isNaN(x) ? 0 : x;
				if (mMarker != null) {
					mMarker.setRotateAngle(360-mAngle);
				}
				lastTime = System.currentTimeMillis();

				isHasOrientationSensor = true;
			}
			break;
		case Sensor.TYPE_ACCELEROMETER:
		case Sensor.TYPE_MAGNETIC_FIELD:
			// Once the orientation sensor has applied a heading, readings from the accelerometer
			// and magnetometer are ignored until the flag is cleared on register or unregister.
			if (isHasOrientationSensor)
				return;
			// Copies the array so that a later event cannot change the stored reading.
			if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
				accelerometerValues = event.values.clone();
			else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
				magneticFieldValues = event.values.clone();
			// Combines the latest reading from each sensor. Until both have reported, one of them
			// is still the initial zero array.
			SensorManager.getRotationMatrix(R, null, accelerometerValues,
					magneticFieldValues);
			SensorManager.getOrientation(R, values);
			// getOrientation gives the azimuth in radians in values[0]; it is converted to degrees
			// before the same screen correction and wrapping as the orientation branch.
			values[0] = (float)Math.toDegrees(values[0]);
			float x_ = values[0];
			x_ += getScreenRotationOnPhone(mContext);
			x_ %= 360.0F;
			if (x_ > 180.0F)
				x_ -= 360.0F;
			else if (x_ < -180.0F)
				x_ += 360.0F;
			// 只有当角度变化大于3度的时候才对marker进行旋转
			if (!(Math.abs(mAngle - x_) < 3.0f)) {
				mAngle = Float.isNaN(x_) ? 0 : x_;
				if (mMarker != null) {
					mMarker.setRotateAngle(360-mAngle);
				}
				lastTime = System.currentTimeMillis();
				isHasAccAndMagneticSensor = true;
			}
			break;
        default:
            break;
		}

	}

	/**
	 * 获取手机屏幕旋转角度
	 */
	public static int getScreenRotationOnPhone(Context context) {
		final Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// Maps the display rotation to the degrees added to the heading. ROTATION_270 is given as
		// -90, which points the same way as 270 modulo 360.
		switch (display.getRotation()) {
		case Surface.ROTATION_0:
			return 0;

		case Surface.ROTATION_90:
			return 90;

		case Surface.ROTATION_180:
			return 180;

		case Surface.ROTATION_270:
			return -90;
		}
		return 0;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * True once either path has applied a heading. The orientation flag is reset on register and
	 * unregister, but the accelerometer and magnetometer flag is never reset once set.
	 */
	public boolean isWork() {
		return isHasOrientationSensor | isHasAccAndMagneticSensor ;
	}
}
