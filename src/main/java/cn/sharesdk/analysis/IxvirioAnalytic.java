/*
 * Exposes a static facade of analytics calls, each forwarding its arguments unchanged to the
 * MobclickAgent method with the same name and parameters. Each method first checks the constant
 * isAnalysis, so that one flag decides whether anything reaches the agent. No state is kept here,
 * so pairing begin with end calls, or page start with page end, is left to callers and the agent.
 */
package cn.sharesdk.analysis;

import android.content.Context;

import java.util.HashMap;

public class IxvirioAnalytic {
	// Switch for forwarding analytics calls to MobclickAgent
	private static final boolean isAnalysis = true;
	
	public static void setBaseURL(String url) {
		if (isAnalysis) {
			MobclickAgent.setBaseURL(url);
		}
	}

	public static void setSessionContinueMillis(long interval) {
		if (isAnalysis) {
			MobclickAgent.setSessionContinueMillis(interval);
		}
	}

	public static void setDebugMode(boolean debug) {
		if (isAnalysis) {
			MobclickAgent.setDebugMode(debug);
		}
	}

	public static void openActivityDurationTrack(boolean enabled) {
		if (isAnalysis) {
			MobclickAgent.openActivityDurationTrack(enabled);
		}
	}

	/**
	 * Two overloads exist so a caller can pass an explicit appKey or omit it; both simply forward
	 * what they receive.
	 */
	public static void onError(Context context) {
		if (isAnalysis) {
			MobclickAgent.onError(context);
		}
	}

	public static void onError(Context context, String appKey) {
		if (isAnalysis) {
			MobclickAgent.onError(context, appKey);
		}
	}

	public static void reportError(Context context, String error) {
		if (isAnalysis) {
			MobclickAgent.reportError(context, error);
		}
	}

	public static void reportError(Context context, Throwable throwable) {
		if (isAnalysis) {
			MobclickAgent.reportError(context, throwable);
		}
	}

	/**
	 * The onEvent overloads differ only in which of label, count and map they pass on; a null or
	 * empty value is handed through without any check here.
	 */
	public static void onEvent(Context context, String eventId) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId);
		}
	}

	public static void onEvent(Context context, String eventId, int count) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId, count);
		}
	}

	public static void onEvent(Context context, String eventId, String label) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId, label);
		}
	}

	public static void onEvent(Context context, String eventId, String label, int count) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId, label, count);
		}
	}

	/**
	 * The map is a raw HashMap, so the types of its keys and values are not checked at compile
	 * time by this method.
	 */
	public static void onEvent(Context context, String eventId, HashMap map) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId, map);
		}
	}

	public static void onEvent(Context context, String eventId, String label, int count, HashMap map) {
		if (isAnalysis) {
			MobclickAgent.onEvent(context, eventId, label, count, map);
		}
	}

	public static void onEventBegin(Context context, String eventId) {
		if (isAnalysis) {
			MobclickAgent.onEventBegin(context, eventId);
		}
	}

	public static void onEventEnd(Context context, String eventId) {
		if (isAnalysis) {
			MobclickAgent.onEventEnd(context, eventId);
		}
	}

	public static void onEventBegin(Context context, String eventId, String label) {
		if (isAnalysis) {
			MobclickAgent.onEventBegin(context, eventId, label);
		}
	}

	public static void onEventEnd(Context context, String eventId, String label) {
		if (isAnalysis) {
			MobclickAgent.onEventEnd(context, eventId, label);
		}
	}

	/**
	 * For durations the caller measured itself, the long is passed on as given, with no unit
	 * conversion or range check.
	 */
	public static void onEventDuration(Context context, String eventId, long duration) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(context, eventId, duration);
		}
	}

	public static void onEventDuration(Context context, String eventId, String label, long duration) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(context, eventId, label, duration);
		}
	}

	public static void onEventDuration(Context context, String eventId, long duration, HashMap map) {
		if (isAnalysis) {
			MobclickAgent.onEventDuration(context, eventId, duration, map);
		}
	}

	public static void onPageStart(String pageName) {
		if (isAnalysis) {
			MobclickAgent.onPageStart(pageName);
		}
	}

	public static void onPageEnd(String pageName) {
		if (isAnalysis) {
			MobclickAgent.onPageEnd(pageName);
		}
	}

	/**
	 * These take a Context and stay plain forwards, so lifecycle callbacks can call them directly;
	 * each is forwarded on its own.
	 */
	public static void onPause(Context context) {
		if (isAnalysis) {
			MobclickAgent.onPause(context);
		}
	}

	public static void onResume(Context context) {
		if (isAnalysis) {
			MobclickAgent.onResume(context);
		}
	}

	public static void setAutoLocation(boolean enabled) {
		if (isAnalysis) {
			MobclickAgent.setAutoLocation(enabled);
		}
	}

	public static void onKillProcess(Context context) {
		if (isAnalysis) {
			MobclickAgent.onKillProcess(context);
		}
	}
}
