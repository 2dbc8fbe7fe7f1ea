/*
 * Uploads one image by calling EventLogger's upload with an ImageUploadListener bound to this job,
 * passing 1 for an original image and 0 otherwise. sendBroadCast reports upload progress as an
 * app-wide broadcast with action JOB_ACTION and an op code, OP_FAIL, OP_START, OP_SUCCESS or
 * OP_FINISH. Extra data is attached only for type 1, and only for start and success.
 */
package com.ixvirio.app.job;

import android.content.Intent;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.utils.EventLogger;

import org.json.JSONObject;

public class ImageUploadJob extends Job {

	String url;
	boolean isOriginal;

	public static final String JOB_ACTION = "job_action";

	public static final String JOB_OP = "op";
	public static final String JOB_DATA_URL = "job_data_url";
	public static final String JOB_DATA_JSON = "job_data_json";
	public static final String JOB_DATA_TOTALSIZE = "job_data_totalSize";
	public static final String JOB_DATA_LEFTSIZE = "job_data_leftSize";
	public static final String JOB_DATA_IS_ORIGINAL = "job_data_is_original";

	public static final int OP_FAIL = -1;
	public static final int OP_START = 1;
	/**
	 * The op codes run START 1, SUCCESS 2, FINISH 3, with FAIL at -1.
	 */
	public static final int OP_SUCCESS = OP_START + 1;
	public static final int OP_FINISH = OP_SUCCESS + 1;

	protected ImageUploadJob(Params params, String url, boolean isOriginal) {
		super(params);
		this.url = url;
		this.isOriginal = isOriginal;
	}

	@Override
	public void onAdded() {
		
	}

	@Override
	public void onRun() {
		uploadImage();
	}

	@Override
	protected void onCancel() {
		
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return false;
	}
	
	public void cancelJob(){
		
	}

	private void uploadImage() {
		EventLogger.getInstance().upload(url, Ixvirio.getInstance(), new ImageUploadListener(this),
				isOriginal ? 1 : 0);
	}
	
	public static void sendBroadCast(int type,int op,JSONObject json,String url,int totalSize) {
		Intent intent = new Intent();
		intent.setAction(JOB_ACTION);
		intent.putExtra(JOB_OP, op);
		// For other types, and for the FINISH and FAIL ops, the intent carries only the op code.
		if(type == 1){
			if (op == OP_START) {
				intent.putExtra(JOB_DATA_URL, url);
			} else if (op == OP_SUCCESS) {
				// The json argument must be non-null for OP_SUCCESS, or toString throws.
				intent.putExtra(JOB_DATA_JSON, json.toString());
				intent.putExtra(JOB_DATA_URL, url);
				// Receivers of an OP_SUCCESS broadcast find the totalSize argument as an int under
				// the JOB_DATA_IS_ORIGINAL key.
				intent.putExtra(JOB_DATA_IS_ORIGINAL, totalSize);
			}
		}
		Ixvirio.getInstance().sendBroadcast(intent);
	}
	
}
