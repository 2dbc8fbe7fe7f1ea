/*
 * Declares the control contract for a camera recorder: enums for camera choice, result codes,
 * recording status and on/off switches, and methods that set encoding, camera, beauty and file
 * options, drive recording, and read its state back. Almost every setter and action returns a
 * ReturnCode instead of throwing. Its constants fall into SUCCESS, a WARNING_ group and an ERROR_
 * group. The error comments describe call-order rules, such as arguments set before preview or
 * before start, and start called without show, so callers should check the returned code after
 * each step.
 */
package com.duanqu.qupai.minisdk;

public interface RecorderInterface {

	/**
	 * Camera choice that setDefualtCamera takes; isFrontCamera and changeCamera read and flip the
	 * current one without using this type.
	 */
	public enum CameraId {
		FRONTCAMERA, BACKCAMERA
	};
	/**
	 * 参数设置,开关,返回值ReturnCode
	 */
	public enum ReturnCode {
		SUCCESS,//操作成功
		/**
		 * warning message
		 */
		WARNING_FPSTOHIGH,//警告,帧率过高
		WARNING_FPSTOLOW,//警告,帧率过低
		WARNING_BPSTOLOW,//警告,比特率过低
		WARNING_BPSTOHIGH,//警告,比特率过高
		WARNING_VIEWVIDEORATIONOTMATCH,//警告,预览宽高和视频宽高比例不一致,预览可能会变形
		WARNING_PAUSEVIDEORECORD,//警告,如果将参数设定为快速,则不支持暂停录制
		WARNING_UNKNOWN,//未知警告

		/**
		 * error message
		 */
		ERROR_THEARGSSHOULDSETBEFORESHOW,//属性应该在预览前设置
		ERROR_THEARGSSHOULDSETBEFORESTART,//属性应该在录制前设置
		ERROR_THEARGSSHOULDSETAFTERSHOW,//属性在预览之后设置
		ERROR_CALLSHOWMULTIPLES,//调用多次预览
		ERROR_CALLSTARTMULTIPLES,//录制多次调用
		ERROR_FRONTCAMERAWITHOUTLIGHT,
		ERROR_DEVICEWITHOUTLIGHT,
		ERROR_OPENCAMERAFAILED,
		ERROR_VIDEOENCODEPARAM,//视频编码参数错误
		ERROR_WAITFORLASTPART,//等待最后一片资源
		ERROR_INFOCUSFAILED,//在对焦中失败
		ERROR_SHOWVIDEOPARAM,//预览参数错误
		ERROR_NEGATIVEVIDEOBPS,//负值码率
		ERROR_NEGATIVEVIDEOFPS,//负值帧率
		ERROR_NEGATIVEVIDEOGOP,//负值gop
		ERROR_RECORDNOTSTART,//录制没开始
		ERROR_RECORDNOTRESUME,//录制没继续
		ERROR_RECORDNOTPAUSE,//录制没暂停
		ERROR_STARTRECORDWITHOUTSHOW,//没有预览前录制
		ERROR_WITHOUTSTART,//只开始没有录制
		ERROR_WITHOUTPAUSE,//暂停时没有录制
		ERROR_SETARGTOQUIK,//当前镜头参数设置为快速
		ERROR_FILECREATEFAILED, // 文件创建失败
		ERROR_AUTHORTYFAILED,
		ERROR_LICENSEFAILED,
		ERROR_UNKNOWN,//未知错误
	}


	/**
	 * Recording status returned by getRecordStatus; PAUSEING and STOPING sit beside PAUSE and STOP
	 * as in-between states.
	 */
	public enum QupaiStatus {
		RECORDING, PAUSEING, PAUSE, STOPING, STOP,
	}

	/**
	 * Two-valued flag that the switch methods and setManualFocuse take as input, and that
	 * getBeautyStatus returns.
	 */
	public enum QupaiSwitch {
		OPEN, CLOSE,
	}

	
	public ReturnCode setDefaultFoucsImage(int resid, int backgroundid);

	
	public ReturnCode setFps(int fps);


	public ReturnCode setBps(int bps);

	
	public ReturnCode setGop(int gop);

	
	public ReturnCode switchZoom(QupaiSwitch status);

	
	public ReturnCode switchDebug(QupaiSwitch status);

	
	public ReturnCode switchLight(QupaiSwitch status);

	
	public ReturnCode changeCamera();

	
	public boolean isFrontCamera();

	
	public ReturnCode setDefualtCamera(CameraId camera);

	
	public ReturnCode setRotation(int rotation);

	//美颜开关
	
	public ReturnCode switchBeauty(QupaiSwitch status);

	/**
	 * set video size
	 * 
	 * @param videoWidth
	 * @param videoHeight
	 * @return the result code
	 */
	
	public ReturnCode setVideoSize(int videoWidth, int videoHeight);

	
	public ReturnCode selectAudioEncoder(String audioEncoder);

	
	public ReturnCode setFormat(String format);

	
	public ReturnCode setTempPath(String path);

	
	public ReturnCode setOutputPath(String path);

	
	public ReturnCode setPngPath(String path);

	
	public ReturnCode startRecord();

	
	public ReturnCode stopRecord();

	
	public ReturnCode stopRecordTask();
	
	/**
	 * onResume, onPause and onDestroy follow host lifecycle names; onDestroy returns nothing, so
	 * release cannot report a ReturnCode.
	 */
	public ReturnCode onResume();

	
	public ReturnCode onPause();

	/**
	 * 释放资源
	 */
	
	public void onDestroy();

	
	public ReturnCode pauseRecord();

	
	public ReturnCode resumeRecord();

	
	/**
	 * Parts are addressed by index here, while deleteAllPart clears every part without a result
	 * code and getPartCount reports how many there are.
	 */
	public ReturnCode deletePart(int idx);

	
	public void deleteAllPart();

	
	public QupaiStatus getRecordStatus();

	
	public QupaiSwitch getBeautyStatus();

	
	public long getDuration();

	
	public int getPartCount();

	
	public ReturnCode setManualFocuse(QupaiSwitch status);

	
	public ReturnCode setBeautyParam(float faceBuffing, float faceRuddy,
			float faceWhite);
}
