/*
 * Records microphone audio to a timestamped AMR file, then sends it as a voice message. Call
 * startRecord and then stopRecording on one instance, then send with the recorded length. send
 * saves a Message, either a main message or a reply to a given one, and uploads the file. On a
 * successful upload the saved message is looked up again by id, given the returned URL and sent.
 * The local file is then renamed after the URL's last segment.
 */
package com.ixvirio.app.classes.home.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.net.AudioUploader;
import com.ixvirio.app.utils.FileUtils;

import java.io.File;

import org.json.JSONObject;

public class VoiceRecorder {

	private MediaRecorder mRecorder = null;
	private String path = "";
	private static final int MAX_DURATION_MS = 60000;
	private Context context;
	
	public VoiceRecorder(Context c) {
		this.context = c;
		// Each instance gets one fixed path, so every recording and upload on it uses the same
		// file name.
		path = FileUtils.VOICE_BASE_PATH + File.separator + System.currentTimeMillis() + ".amr";
	}

	/**
	 * 初始化 mRecorder
	 */
	@TargetApi(10)
	private void initRecorder() {
		// An existing recorder is reused unchanged; only a new one is configured here.
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// AMR_NB is chosen on API 10 and above, and THREE_GPP below that; the encoder is
			// AMR_NB either way.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			} else {
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			}
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 设置语音的编码格式
			mRecorder.setMaxDuration(MAX_DURATION_MS);// 设置录制的最长时间
		}
	}

	/**
	 * 开始录制
	 */
	public void startRecord() {
		initRecorder();
		
		mRecorder.setOutputFile(path);
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
		}
	}

	/**
	 * 停止录音，并释放资源
	 */
	public void stopRecording() {
		if (mRecorder != null) {
			// stop can throw a RuntimeException; it is caught so that release still runs.
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
	}

	/**
	 * 返回 mRecorder
	 * 
	 * @return mRecorder
	 */
	public MediaRecorder getRecorder() {
		return mRecorder;
	}

	/**
	 * 发送语音消息
	 */
	public void send(int recordTime){
		send(null,recordTime);
	}
	
	/**
	 * A null mainMessage makes a main message; otherwise a reply is saved under mainMessage. The
	 * JSON content carries the local path as tmpurl and recordTime as length.
	 */
	public void send(Message mainMessage, int recordTime) {
		try {
			JSONObject content = new JSONObject();
			content.put("tmpurl", path);
			content.put("length", recordTime);

			if (mainMessage == null) { // 主消息
				Message msg = new Message("f013", content.toString());
				msg.save(null, false);
				uploadVoiceFileToServer(null, msg, path, false);
			} else { // 回复消息
				Message replyMessage = new Message("f013", mainMessage.getId(), content.toString());
				replyMessage.save(mainMessage, false);
				uploadVoiceFileToServer(mainMessage, replyMessage, path, true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将 Voice 文件放置到服务器
	 * 
	 * @param message
	 *            消息实体
	 * @param path
	 *            语音文件的文件路径
	 */
	private void uploadVoiceFileToServer(final Message mainMsg, final Message message, final String path, final boolean isReplyMessage) {
		File file = new File(path);
		// When the file is missing, no upload starts; the message stays saved but is not sent.
		if (file.exists()) {
			AudioUploader uploader = new AudioUploader(new AudioUploader.AudioUploadResponse() {

				@Override
				public void start() {

				}

				@Override
				public void finished(JSONObject respose) {
					try {
						String msg = respose.getString("message");
						// Any response message other than "ok" is ignored without calling error.
						if ("ok".equals(msg)) {
							String url = respose.getString("url");
							// 服务器返回 URL
							if (isReplyMessage && mainMsg != null) {// 回复消息
								// Reply messages are found in the main message's reply list, while
								// main messages are found in the MessageList singleton.
								Message temp = mainMsg.getReplyList().getByMessageID(message.getId());
								if (temp != null) {
									temp.setVoiceURL(url);
									temp.sendReplyMessage();
								}
							} else {// 主消息
								Message message1 = MessageList.getInstance().getByMessageID(message.getId());
								if (message1 != null) {
									message1.setVoiceURL(url);
									message1.send();
								}
							}
							renameVoiceFileName(path, url);
						}

					} catch (Exception e) {
						e.printStackTrace();
						// A missing key or other failure while handling the response is reported
						// the same way as an upload error.
						error();
					}
				}

				@Override
				public void error() {
					Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
					// 上传失败时，刷新列表
					Intent intent = new Intent("com.ixvirio.refreshMessageList");
					HomeActivity.getInstance().sendBroadcast(intent);
				}
			});
			uploader.uploadAudio(path);
		}
	}

	/**
	 * 
	 * 重命名语音文件的文件名
	 * 
	 * @param path
	 *            语音文件的文件路径
	 * @param domainString
	 *            服务器返回的 URL，取最后一段作为新文件名
	 */
	private void renameVoiceFileName(String path, String domainString) {
		String[] strs = domainString.split("/");
		if (strs.length != 0) {
			// The new name is the URL's final segment, so a URL ending in "/voice/abc.amr" renames
			// the file to abc.amr in the same directory.
			String newName = strs[strs.length - 1];
			File file = new File(path);
			File fileDest = new File(file.getParent() + File.separator + newName);
			if (file.exists()) {
				file.renameTo(fileDest);
			}
		}

	}
	
	public void delete(){
		// This removes the file at the original path, and does nothing if that file is absent.
		File file = new File(path);
		if(file.exists()){
			file.delete();
		}
	}
	
}
