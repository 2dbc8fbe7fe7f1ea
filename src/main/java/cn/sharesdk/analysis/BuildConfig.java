package cn.sharesdk.analysis;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
