/*
 * Loads avatar images into ImageViews and converts server timestamps from UTC to the device's time
 * zone. Every avatar method resolves its URL through getHeaderURL, which reads a stored avatar
 * preference chosen by UserType. That URL goes to ImageUtils together with a default drawable. The
 * circular variant works differently when no URL is resolved: it shows a locally built rounded
 * default bitmap, which is cached in a static field and shared by later calls.
 */
package com.ixvirio.app.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MessageListHelper {
	/**
	 * Default avatar that is decoded, scaled and rounded once, then reused by every
	 * showCircleHeadico call that has no URL. It stays null until the first such call.
	 */
	private static Bitmap defaultRoundedHeader = null;

	public static void showHeadico(ImageView imageViewHeadico,
			UserType userType) {
		ImageUtils.showImageWithUrl(imageViewHeadico,
				getHeaderURL(userType), R.drawable.avatar_default);
	}

	public static void showHeadicoForPic(ImageView imageViewHeadico,
			UserType userType) {
		ImageUtils.showRoundedImageWithUrl(imageViewHeadico,
				getHeaderURL(userType), R.drawable.avatar_default, 7);
	}

	public static void showHeadico(ImageView imageViewHeadico,UserType userType,Boolean needFixSize) {
		showHeadico(imageViewHeadico, userType);
	}

	/**
	 * Wo reads the user_avatar preference, and any other type, Ta included, reads lover_avatar.
	 * Either value, possibly null, is passed through Ixvirio.getImageURL.
	 */
	private static String getHeaderURL(UserType userType) {
		return userType == UserType.Wo ? Ixvirio.getImageURL(UserPrefs
				.getString("user_avatar", null)) : Ixvirio
				.getImageURL(UserPrefs.getString(
						"lover_avatar", null));
	}

	public static void showCircleHeadico(ImageView imageViewHeadico) {
		showCircleHeadico(imageViewHeadico, UserType.Ta);
	}

	public static void showCircleHeadico(ImageView imageViewHeadico,
			UserType userType) {
		if (getHeaderURL(userType) == null) {
			if (defaultRoundedHeader == null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.outHeight = ScreenUtils.dip2px(45);
				options.outWidth = ScreenUtils.dip2px(45);
				defaultRoundedHeader = BitmapFactory.decodeResource(Ixvirio
						.getInstance().getResources(),
						R.drawable.avatar_default, options);
				// Scaling to exactly 45dp on each side gives the rounding step a square bitmap of
				// a known size.
				defaultRoundedHeader = Bitmap.createScaledBitmap(defaultRoundedHeader,
						ScreenUtils.dip2px(45), ScreenUtils.dip2px(45), true);
				defaultRoundedHeader = ImageUtils.getRoundedCornerBitmap(
						defaultRoundedHeader, ScreenUtils.dip2px(45));
			}
			imageViewHeadico.setImageBitmap(defaultRoundedHeader);
		} else {
			ImageUtils.showRoundedImageWithUrl(imageViewHeadico,
					getHeaderURL(userType), ScreenUtils.dip2px(45));
		}
	}

	public static void showCircleHeadicoForUpdate(ImageView imageViewHeadico,
			UserType userType) {
		ImageUtils.showImageWithUrl(imageViewHeadico, getHeaderURL(userType),
				R.drawable.avatar_default);

	}

	/**
	 * Parses the input as yyyy-MM-dd HH:mm:ss in UTC and writes it back in the same pattern in the
	 * device's default zone. For example, 12:00:00 becomes 20:00:00 on a UTC+8 device. If parsing
	 * fails, the stack trace is printed and the current time is formatted instead, because
	 * dateServer starts as now.
	 */
	public static String getDateCurrentZone(String string) {
		Date dateServer = new Date();
		try {
			SimpleDateFormat sdfUTC = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			dateServer = sdfUTC.parse(string);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(dateServer);
	}

}
