/*
 * Process-wide mutable static values: request header strings, a splash flag and screen metrics.
 * They stay null, false or zero until other code assigns them.
 */
package com.mideto.weishangmother.util;

public class AppConstants {
	/* 版本号，请求时作VersionCode发送 */
	public static String versionCode;
	/* 设备号，请求时作Devicetoken发送 */
	public static String deviceToken;

	/* 启动页广告图片已加载 */
	public static boolean SPLASH_AD_LOADED = false;

	/* 屏幕宽、高（像素）及密度 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	public static float SCREEN_DENSITY = 0;
	/* 标题栏高、状态栏高、最大纹理尺寸 */
	public static int TITLE_BAR_HEIGHT = 0;
	public static int STATUS_BAR_HEIGHT = 0;
	public static int MAX_TEXTURE_SIZE = 0;

	private AppConstants() {
	}
}
