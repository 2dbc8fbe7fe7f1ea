package cn.sharesdk.analysis;

import android.content.Context;

import java.util.HashMap;

/**
 * Static pass-through to MobclickAgent. Each method hands its arguments unchanged to the
 * same-named method and does nothing when isAnalysis is false. No state is kept here, so ordering,
 * pairing and argument checks are whatever MobclickAgent does.
 */
public class IxvirioAnalytic {
	// Switch for forwarding analytics calls to MobclickAgent
	private static final boolean isAnalysis = true;
	
	public static void setBaseURL(String paramString) {
		if (isAnalysis) {
			MobclickAgent.setBaseURL(paramString);
		}
	}

	public static void setSessionContinueMillis(long paramLong) {
		if (isAnalysis) {
			MobclickAgent.setSessionContinueMillis(paramLong);
		}
	}

	public static void setDebugMode(boolean paramBoolean) {
		if (isAnalysis) {
			MobclickAgent.setDebugMode(paramBoolean);
		}
	}

	public static void openActivityDurationTrack(boolean paramBoolean) {
		if (isAnalysis) {
			MobclickAgent.openActivityDurationTrack(paramBoolean);
		}
	}

	public static void onError(Context paramContext) {
		if (isAnalysis) {
			MobclickAgent.onError(paramContext);
		}
	}

	public static void onError(Context paramContext, String paramString) {
		if (isAnalysis) {
			MobclickAgent.onError(paramContext, paramString);
		}
	}

	/**
	 * Both reportError overloads forward directly. The Throwable form passes the object itself,
	 * not a message string.
	 */
	public static void reportError(Context paramContext, String paramString) {
		if (isAnalysis) {
			MobclickAgent.reportError(paramContext, paramString);
		}
	}

	public static void reportError(Context paramContext, Throwable paramThrowable) {
		if (isAnalysis) {
			MobclickAgent.reportError(paramContext, paramThrowable);
		}
	}

	public static void onEvent(Context paramContext, String paramString) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString);
		}
	}

	public static void onEvent(Context paramContext, String paramString, int paramInt) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString, paramInt);
		}
	}

	public static void onEvent(Context paramContext, String paramString1, String paramString2) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString1, paramString2);
		}
	}

	public static void onEvent(Context paramContext, String paramString1, String paramString2, int paramInt) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString1, paramString2, paramInt);
		}
	}

	public static void onEvent(Context paramContext, String paramString, HashMap paramHashMap) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString, paramHashMap);
		}
	}

	public static void onEvent(Context paramContext, String paramString1, String paramString2, int paramInt, HashMap paramHashMap) {
		if (isAnalysis) {
			MobclickAgent.onEvent(paramContext, paramString1, paramString2, paramInt, paramHashMap);
		}
	}

	/**
	 * Nothing here pairs a begin with its end. Each call goes straight through, so using matching
	 * ids is left to the caller.
	 */
	public static void onEventBegin(Context paramContext, String paramString) {
		if (isAnalysis) {
			MobclickAgent.onEventBegin(paramContext, paramString);
		}
	}

	public static void onEventEnd(Context paramContext, String paramString) {
		if (isAnalysis) {
			MobclickAgent.onEventEnd(paramContext, paramString);
		}
	}

	public static void onEventBegin(Context paramContext, String paramString1, String paramString2) {
		if (isAnalysis) {
			MobclickAgent.onEventBegin(paramContext, paramString1, paramString2);
		}
	}

	public static void onEventEnd(Context paramContext, String paramString1, String paramString2) {
		if (isAnalysis) {
			MobclickAgent.onEventEnd(paramContext, paramString1, paramString2);
		}
	}

	/**
	 * The duration is passed as given, with no unit conversion or range check here.
	 */
	public static void onEventDuration(Context paramContext, String paramString, long paramLong) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(paramContext, paramString, paramLong);
		}
	}

	public static void onEventDuration(Context paramContext, String paramString1, String paramString2, long paramLong) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(paramContext, paramString1, paramString2, paramLong);
		}
	}

	public static void onEventDuration(Context paramContext, String paramString, long paramLong, HashMap paramHashMap) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(paramContext, paramString, paramLong, paramHashMap);
		}
	}

	public static void onPageStart(String paramString) {
		if (isAnalysis) {
			MobclickAgent.onPageStart(paramString);
		}
	}

	public static void onPageEnd(String paramString) {
		if (isAnalysis) {
			MobclickAgent.onPageEnd(paramString);
		}
	}

	/**
	 * Lifecycle calls are forwarded at once with no buffering, so MobclickAgent sees resume and
	 * pause in the order they are made.
	 */
	public static void onPause(Context paramContext) {
		if (isAnalysis) {
			MobclickAgent.onPause(paramContext);
		}
	}

	public static void onResume(Context paramContext) {
		if (isAnalysis) {
			MobclickAgent.onResume(paramContext);
		}
	}

	public static void setAutoLocation(boolean paramBoolean) {
		if (isAnalysis) {
			MobclickAgent.setAutoLocation(paramBoolean);
		}
	}

	/**
	 * This is forwarded like the others. When isAnalysis is false it does nothing, and no
	 * process-exit handling happens here.
	 */
	public static void onKillProcess(Context paramContext) {
		if (isAnalysis) {
			MobclickAgent.onKillProcess(paramContext);
		}
	}
}
