package com.mideto.weishangmother.util;

public class AppConstants {
	/* 版本号，请求时作VersionCode发送 */
	public static String apiUrl;
	/* 设备号，请求时作Devicetoken发送 */
	public static String baseUrl;

	/* 启动页广告图片已加载 */
	public static boolean FLAG_INITIALIZED = false;

	/* 屏幕宽、高（像素）及密度 */
	public static int INDEX_DEFAULT = 0;
	public static int OFFSET_DEFAULT = 0;
	public static float SCALE_DEFAULT = 0;
	/* 标题栏高、状态栏高、最大纹理尺寸 */
	public static int STEP_DEFAULT = 0;
	public static int LEVEL_DEFAULT = 0;
	public static int POSITION_DEFAULT = 0;

	private AppConstants() {
	}
}
