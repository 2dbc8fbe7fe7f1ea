/*
 * Runs a background job that either writes a list of forum notifications to a per-user cache file
 * or reads that file back and hands the list to a listener. The constructor fixes the mode, list
 * and listener, and onRun picks save or read from the mode. Both paths name the file as the notify
 * file-name constant plus the current user id, so one user's writes and reads meet in the same
 * file. Errors are printed rather than thrown, and the job is never rerun.
 */
package com.ixvirio.app.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.model.Forum.Notify;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class ForumNotifyIOJob extends Job {

	private int ioType = TYPE_WRITE;
	
	public static final int TYPE_READ = 1;
	public static final int TYPE_WRITE = 2;
	
	
	public ForumNotifyIOJob(Params params,ArrayList<Notify> notifies
			,OnNotifyIOListener onNotifyIOListener,int type) {
		super(params);
		this.notifies = notifies;
		this.onNotifyIOListener = onNotifyIOListener;
		this.ioType = type;
	}

	@Override
	public void onAdded() {
		
		
	}

	@Override
	public void onRun() {
		// A type other than TYPE_WRITE or TYPE_READ makes the job do nothing.
		if(ioType == TYPE_WRITE){
			save();
		}else if(ioType == TYPE_READ){
			read();
		}
	}
	
	@Override
	protected void onCancel() {
		
		
	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return false;
	}
	
	private ArrayList<Notify> notifies;
	private OnNotifyIOListener onNotifyIOListener;
	
	public interface OnNotifyIOListener{
		public void onNotifiesRead(ArrayList<Notify> notifies);
	}
	
	private void save(){
		// Read jobs are built with a null list, so a write with no list simply ends here.
		if(notifies == null){
			return;
		}
		File file = FileUtils.getCacheFile(Notify.FORUM_NOTIFY_FILE_NAME + UserManager.getInstance().getUserId());
		try {
			FileUtils.writeNotifies(file, notifies);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void read(){
		File file = FileUtils.getCacheFile(Notify.FORUM_NOTIFY_FILE_NAME + UserManager.getInstance().getUserId());
		try {
			ArrayList<Notify> list = FileUtils.readNotifies(file);
			// The listener is optional and is called from onRun, on the job's thread, which need
			// not be the UI thread.
			if(onNotifyIOListener != null){
				onNotifyIOListener.onNotifiesRead(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
