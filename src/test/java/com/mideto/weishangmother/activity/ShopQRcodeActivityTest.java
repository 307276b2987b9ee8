/*
 * Checks that the shop QR code screen shows its code image, saves that image into the download
 * directory and shares it to WeChat. The screen does not write files or share by itself: each
 * button asks DownloadService to fetch the image. download() runs that request the way Android
 * would, and only then does the test wait for the prompt dialog or the share popup. The saved
 * bytes and the share's fields are then compared with the user record in the Store that Ui.reset
 * returns.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.FileUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopQRcodeActivityTest {

	@Test
	public void codeShowsIsSavedIntoTheDownloadsAndShared() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		// Storage is marked mounted before the screen is built, so the save step below can write
		// into the download directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShopQRcodeActivity screen = Robolectric.buildActivity(ShopQRcodeActivity.class).setup().get();
		ImageView code = (ImageView) screen.findViewById(R.id.shop_qrc_img);
		// The image is loaded asynchronously, so the looper is idled until a drawable appears
		// instead of asserting right after setup.
		Ui.idleUntil(() -> code.getDrawable() != null);
		assertNotNull(code.getDrawable());

		File saved = new File(FileUtils.getDownloadDir(), "店铺二维码.jpg");
		screen.findViewById(R.id.save_btn).performClick();
		download();
		Ui.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ShopQRcodeActivity.PROMPT_DIALOG_TAG) != null);
		assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ShopQRcodeActivity.PROMPT_DIALOG_TAG));
		// Saving is proven byte for byte: the file at the fixed name in the download directory
		// must equal store.image.
		assertArrayEquals(store.image, Files.readAllBytes(saved.toPath()));

		screen.findViewById(R.id.share_btn).performClick();
		// Sharing starts its own download, so the next started service is a second DownloadService
		// request that must be run before the popup can open.
		download();
		Ui.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		UMSocialService.Share share = shareToWeChat();
		assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
		// The share title comes from the signed-in user's shop name and the target URL from the
		// shop's QR code path.
		assertEquals(store.users.get(Ui.TEL).shopName, share.title);
		assertEquals("http://www.mall.example/img/qrcode/1.png", share.targetUrl);
		assertNotNull(share.image);
	}

	/** Picks WeChat on the share popup the screen opened; returns what the share stand-in recorded. */
	static UMSocialService.Share shareToWeChat() {
		// The size is taken before the click so that exactly one new share can be asserted and
		// picked out by its index.
		int before = UMSocialService.getShares().size();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.share_friend).performClick();
		List<UMSocialService.Share> all = UMSocialService.getShares();
		assertEquals(before + 1, all.size());
		return all.get(before);
	}

	/** Runs the download the screen asked DownloadService for, as Android would start it. */
	private static void download() throws InterruptedException {
		// getNextStartedService removes the intent it returns, so each call consumes one
		// startService request; a second request left unconsumed would be returned by the next
		// download() call.
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
		// Robolectric only records startService calls, so the service is built from the same
		// intent and onStartCommand is called by hand with flags 0 and start id 1.
		DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
		service.onStartCommand(start, 0, 1);
	}
}
