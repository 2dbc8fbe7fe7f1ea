/*
 * Plays one voice message at a time through a single reused MediaPlayer owned by a lazily created
 * singleton. play stores the message and its icon and progress views, then resolves the voice URL:
 * an http URL plays from a cached file under VOICE_BASE_PATH, or is downloaded first on a
 * background thread; a file URL plays if the file exists. The stored message decides whether a
 * finished download still plays.
 */
package com.ixvirio.app.utils;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvirio.app.R;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.message.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 播放语音管理器
 * 
 */
public class PlayerHelper {

	private static PlayerHelper instance = null;

	private MediaPlayer mPlayer = null;
	/**
	 * The views and message from the latest play call; the completion listener and the next play
	 * call act on these, not on any earlier call's arguments.
	 */
	private ImageView imgBugle = null;
	private ProgressBar proReading = null;
	private Message message = null;

	private OnCompletionListener completionListener = new OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			// 播放完语音后修改语音图标和状态显示view
			imgBugle.setImageResource(R.drawable.voice_left_reading3);
			imgBugle.setVisibility(View.VISIBLE);
			proReading.setVisibility(View.GONE);
		}
	};

	private PlayerHelper() {
		mPlayer = new MediaPlayer();
	}

	public static PlayerHelper getInstance() {
		if (instance == null) {
			instance = new PlayerHelper();
		}
		return instance;
	}

	/**
	 * Clearing message also cancels a pending download's playback, since its main-thread check
	 * compares against this field.
	 */
	public void stop() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
		}
		message = null;
	}

	/**
	 * 提供一个播放方法，此方法需要传入一个Message对象来确定播放语音的路径是网络还是本地
	 * 
	 * @param message
	 *            实体对象
	 * @param imgBugle
	 *            播放语音图标view
	 * @param proReading
	 *            获取语音时显示的进度条
	 */
	public void play(Message message, ImageView imgBugle,
			ProgressBar proReading) {
		if (mPlayer != null && mPlayer.isPlaying()) {
			// 如果当前有播放语音那么先将其暂停并恢复图标到初始
			if (this.imgBugle != null && this.proReading != null) {
				this.imgBugle.setVisibility(View.VISIBLE);
				this.proReading.setVisibility(View.GONE);
			}
			// A stopped MediaPlayer cannot start again until reset, which initPlayer does first.
			mPlayer.pause();
			mPlayer.stop();
			// 如果点击的是同一个对象
			if (this.message == message) {
				// Messages are compared by identity: tapping the voice that is playing stops it
				// and returns, while a different Message falls through and starts.
				return;
			}
		}

		this.imgBugle = imgBugle;
		this.proReading = proReading;
		this.message = message;

		// 获取语音地址
		String url = message.getVoiceUrl();
		// A null or empty URL returns after the fields above are updated, so nothing plays.
		if ("".equals(url) || null == url) {
			return;
		}

		if (url.startsWith("http")) {
			// Uses the text after the last slash as the cache name, e.g. a URL ending in /v/12.amr
			// is cached as VOICE_BASE_PATH/12.amr.
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			String localPath = IxvirioConst.VOICE_BASE_PATH + File.separator
					+ fileName;
			File file = new File(localPath);
			// 网络地址，先查看本地是否已经下载过此文件
			if (file.exists()) {
				initPlayer(localPath);
			} else {
				startDownloadFile(url, fileName);
			}
		} else if (url.startsWith("file")) {
			// A file URL must parse as an absolute file URI; the URI string itself, not the File
			// path, is handed to the player. Other schemes are ignored.
			File file = new File(URI.create(url));
			if (file.exists()) {
				initPlayer(url);
			}
		}
	}

	private void initPlayer(String path) {
		try {
			mPlayer.reset();
			mPlayer.setDataSource(path);
			mPlayer.setOnCompletionListener(completionListener);
			mPlayer.prepare();
			mPlayer.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads on a new thread into a part file that replaces the voice's file only once the
	 * server's 200 answer has come whole, then starts playback on the main thread if that voice is
	 * still the one asked for. Failures are only logged.
	 */
	private void startDownloadFile(final String url, final String fileName) {
		// The message at request time, compared later to tell whether a newer play or a stop has
		// replaced it.
		final Message requested = message;
		new Thread() {
			@Override
			public void run() {
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpGet httpget = new HttpGet(url);
					HttpResponse response = httpclient.execute(httpget);
					HttpEntity entity = response.getEntity();
					long contentLength = entity.getContentLength();
					InputStream is = entity.getContent();
					if (is != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						File rootFile = new File(IxvirioConst.VOICE_BASE_PATH);
						if (!rootFile.exists() || !rootFile.isDirectory()) {
							rootFile.mkdir();
						}

						File tempFile = new File(IxvirioConst.VOICE_BASE_PATH
								+ File.separator + fileName + ".part");
						if (tempFile.exists()) {
							tempFile.delete();
						}
						tempFile.createNewFile();

						BufferedInputStream bis = new BufferedInputStream(is);
						FileOutputStream fos = new FileOutputStream(tempFile);
						BufferedOutputStream bos = new BufferedOutputStream(fos);

						int temp = 0;
						byte[] bb = new byte[1024];

						while ((temp = bis.read(bb)) != -1) {
							bos.write(bb, 0, temp);
						}
						bos.flush();
						bos.close();
						fos.flush();
						fos.close();
						is.close();
						bis.close();

						File voiceFile = new File(IxvirioConst.VOICE_BASE_PATH
								+ File.separator + fileName);
						// getContentLength is negative when the length is unknown, so the size
						// check is skipped; e.g. a declared 4096 bytes with 4000 written leaves
						// the part file unrenamed and nothing plays.
						if ((contentLength < 0 || tempFile.length() == contentLength) && tempFile.renameTo(voiceFile)) {
							// Posting to the main looper moves playback off the download thread;
							// identity with requested is checked there, just before initPlayer.
							new Handler(Looper.getMainLooper()).post(() -> {
								if (message == requested) initPlayer(voiceFile.getAbsolutePath());
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}
}
