/*
 * Posts a forum entry with a title, content and optional images. onAdded tells the listener that
 * posting has started. onRun either sends text straight away or resolves each image path and
 * starts one upload per image, and every upload callback gets this job and one shared PostImage
 * array sized to the image count. postToServer builds the image JSON, converts emoji in the
 * content and sends it through PostRequest, addressed to the lover id only when isPushLover is
 * set.
 */
package com.ixvirio.app.job;

import android.os.Handler;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.model.Forum.Post;
import com.ixvirio.app.model.Forum.UserInfo;
import com.ixvirio.app.net.ImageUploader;
import com.ixvirio.app.net.PostRequest;
import com.ixvirio.app.net.UploadCallback;
import com.ixvirio.app.utils.EventLogger;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.utils.emoji.emojicon.EmojiParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostJob extends Job {

	private String[] imgUrls;
	String title;
	String content;
	int count = 0;
	OnPostListener onPostLitener;
	Handler handler;
	private boolean isPushLover = true;


	public ForumPostJob(Params params, String title, String content, String[] imgUrls,
			OnPostListener onPostListener,boolean isPushLover) {
		super(params);
		this.imgUrls = imgUrls;
		this.title = title;
		this.content = content;
		this.onPostLitener = onPostListener;
		// new Handler() binds to the Looper of the thread that builds the job, so the job must be
		// constructed on a thread that has one, such as the main thread.
		this.handler = new Handler();
		this.isPushLover = isPushLover;
	}

	@Override
	public void onAdded() {
		// The listener is used without a null check here, so callers must always pass one.
		onPostLitener.onStart();
	}

	@Override
	public void onRun() {
		LogUtil.debug("============== " + (imgUrls != null ? imgUrls.length : 0));
		if (imgUrls != null && imgUrls.length > 0) {
			// One slot per image; all callbacks share this array, and their results are stored in
			// it.
			final Post.PostImage[] data = new Post.PostImage[imgUrls.length];
			for (String imgUrl : imgUrls) {
				String url = EventLogger.getInstance().resolveUploadUrl(imgUrl);
				uploadImage(url, new PostImageUploadCallback(this, Ixvirio.getInstance(), data));
			}
		} else {// 发送纯文字消息
			postToServer(title, content, null);
		}
	}

	final boolean canUploadToServer(int count) {
		// True once the given count reaches the image count, e.g. 3 for 3 images; imgUrls must be
		// non-null here.
		return count == imgUrls.length;

	}

	@Override
	protected void onCancel() {

	}

	@Override
	protected boolean shouldReRunOnThrowable(Throwable throwable) {
		return false;
	}

	@Override
	protected int getRetryLimit() {
		// Together with shouldReRunOnThrowable returning false, a failing run is not repeated.
		return 1;
	}

	private void uploadImage(String url, UploadCallback callback) {
		ImageUploader uploader = new ImageUploader(callback);
		uploader.startUpload(url);
	}

	final void postToServer(String title, String content, Post.PostImage[] data) {
		PostRequest request = new PostRequest(new PostRequestCallback(this, Ixvirio.getInstance()));
		JSONObject dataJson = null;
		// Null data means a text-only post, which sends a null data object.
		if (data != null) {
			dataJson = new JSONObject();
			JSONArray array = new JSONArray();
			for (Post.PostImage image : data) {
				JSONObject obj = new JSONObject();
				try {
					LogUtil.debug("========================== data obj: " + image);
					// If a put fails, the partly filled object is still added to the array.
					obj.put("url", Ixvirio.getImgFullUrl(image.getUrl()));
					obj.put("height", image.getHeight());
					obj.put("width", image.getWidth());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				array.put(obj);
			}
			try {
				// The payload has the shape
				// {"type":1,"image_urls":[{"url","height","width"},...]}.
				dataJson.put("type", 1);
				dataJson.put("image_urls", array);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(content != null){
			content = EmojiParser.parseEmoji(Ixvirio.getInstance(), content);
		}
		// -1 is sent as the target id when the post is not pushed to the lover.
		request.send(title, content, dataJson, isPushLover? UserInfo.getUserInfo().loverId : -1);
	}

	public interface OnPostListener {
		public void onStart();

		public void onSuccess();

		public void onFailure();
	}

}
