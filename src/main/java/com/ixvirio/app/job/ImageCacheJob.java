/*
 * Decodes an image from a local file path and saves the bitmap in Universal Image Loader's disk
 * cache under the given url as key, so that url is stored from the local copy.
 */
package com.ixvirio.app.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.io.IOException;

public class ImageCacheJob extends Job{

	private String localUrl;
	private String url;
	
	public ImageCacheJob(Params params,String url,String localUrl) {
		super(params);
		this.url = url;
		this.localUrl = localUrl;
	}

	@Override
	public void onAdded() {
		
	}

	@Override
	public void onRun() {
		Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
		// decodeFile gives null for a missing or undecodable file, and the job then ends without
		// caching anything.
		if (bitmap == null) {
			return;
		}
		try {
			ImageLoader.getInstance().getDiskCache().save(url, bitmap);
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
