/*
 * Keeps one shared queue of job runnables and the flags that a worker thread reads while it drains
 * that queue. addJob records a request in JobQueueHolder and queues a matching JobRunnable.
 * startWorker then launches at most one WorkerThread until reset clears it. Pause, running and
 * progress flags each sit behind their own lock. await and signal use one static monitor, so a
 * thread blocked in await waits until signal or resume wakes it.
 */
package com.ixvirio.app.classes.common.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class JobManager {
	private static JobManager instance = null;
	/**
	 * Created together with the singleton in getInstance. Until getInstance has run once, this
	 * stays null and getQueueSize reports 0.
	 */
	static Queue<Runnable> jobQueue;
	private static Object notifyLock = new Object();

	Thread workerThread = null;

	volatile int state = 0;
	private boolean paused = false;
	private Object pauseLock = new Object();
	private boolean running = false;
	private Object runningLock = new Object();
	private int progress = 0;
	private Object progressLock = new Object();

	private JobManager() {
		super();
	}

	public static synchronized JobManager getInstance() {
		if (instance == null) {
			instance = new JobManager();
			jobQueue = new ConcurrentLinkedQueue<Runnable>();
		}

		return instance;
	}

	public synchronized void addJob(String id, Activity activity, int opType, int model,
			int doSend) {
		// Only opType 1 is handled; any other value queues nothing and records no request.
		if (opType == 1) {
			JobRequest job;
			// doSend is an int flag: exactly 1 becomes true in the request and every other value
			// becomes false. The raw int is still passed on to the runnable.
			if (doSend == 1) {
				job = new JobRequest(id, opType, model, true);
			} else {
				job = new JobRequest(id, opType, model, false);
			}
			JobQueueHolder.getInstance().addRequest(job);

			JobRunnable jr = new JobRunnable(this, id, activity, doSend);
			jobQueue.offer(jr);
		}
	}

	public synchronized void startWorker() {
		// A second call while a worker exists starts nothing. reset nulls this reference, so the
		// next call creates a new thread.
		if (workerThread == null) {
			workerThread = new WorkerThread(this);
			workerThread.start();
		}
	}

	public void reset(int type) {
		workerThread = null;
		if (jobQueue != null) {
			jobQueue.clear();
		}
		JobQueueHolder.getInstance().reset(type);
	}

	public int getQueueSize() {
		if (jobQueue != null) {
			return jobQueue.size();
		} else {
			return 0;
		}
	}

	/*
	 * The progress of the job queue.
	 */
	public int getProgress() {
		synchronized (progressLock) {
			return progress;
		}
	}

	public void setProgress(int progress) {
		synchronized (progressLock) {
			this.progress = progress;
		}
	}

	public boolean isRunning() {
		synchronized (runningLock) {
			return running;
		}
	}

	public void setRunning(boolean isRun) {
		synchronized (runningLock) {
			this.running = isRun;
		}
	}

	public boolean isPaused() {
		synchronized (pauseLock) {
			return paused;
		}
	}

	public void setPaused(boolean paused) {
		synchronized (pauseLock) {
			this.paused = paused;
		}
	}

	public synchronized void resume() {
		this.setPaused(false);
		startWorker();
		signal();
	}

	/**
	 * Blocks until another thread calls signal. An interrupt is only printed, and the method then
	 * returns as if it had been signalled.
	 */
	final void await() {
		synchronized (notifyLock) {
			try {
				notifyLock.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	final void signal() {
		synchronized (notifyLock) {
			// notify wakes just one thread that is waiting in await.
			notifyLock.notify();
		}
	}

	public static void sendJobBroadcast(int opType, int op, JSONObject jsonObject, String url, int leftSize,
			int totalSize, int doSend) {
		Intent intent = new Intent();
		intent.setAction("job_action");
		intent.putExtra("op", op);
		// Extras depend on op only when opType is 1. Op 1 carries the url; op 2 carries the JSON
		// (which must be non-null), the url, both sizes and the doSend flag; op -1 carries only
		// leftSize. Every intent carries op.
		if (opType == 1) {
			if (op == 1) {
				intent.putExtra("job_data_url", url);
			} else if (op == 2) {
				intent.putExtra("job_data_json", jsonObject.toString());
				intent.putExtra("job_data_url", url);
				intent.putExtra("job_data_leftSize", leftSize);
				intent.putExtra("job_data_totalSize", totalSize);
				intent.putExtra("job_data_is_original", doSend);
			} else if (op == -1) {
				intent.putExtra("job_data_leftSize", leftSize);
			}
		}

		Ixvirio.getInstance().sendBroadcast(intent);
	}

	class SaveImageJob extends Job {
		private String url;// 本地图片文件路径
		private String fullUrl;// 磁盘缓存使用的地址

		protected SaveImageJob(Params params, String url, String fullUrl) {
			super(params);
			this.url = url;
			this.fullUrl = fullUrl;
		}

		@Override
		public void onAdded() {
		}

		@Override
		public void onRun() {
			// The decoded bitmap is stored in the ImageLoader disk cache under fullUrl. A failed
			// write is only printed, and shouldReRunOnThrowable returning false means the job
			// never retries.
			Bitmap bitmap = BitmapFactory.decodeFile(url);
			try {
				ImageLoader.getInstance().getDiskCache().save(fullUrl, bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onCancel() {
		}

		@Override
		protected boolean shouldReRunOnThrowable(Throwable throwable) {
			return false;
		}
	}
}
