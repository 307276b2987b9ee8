/*
 * Checks the shop settings screen: the shop preview link, renaming the shop, and replacing the
 * avatar with an album image. The avatar flow is driven by hand. The picker dialog fragment leads
 * to an album request, whose answer leads to a crop request; the test writes the cropped bytes to
 * the crop output file and answers that request. The screen then uploads the crop and exposes the
 * upload key in shopId. Saving writes the name and avatar into the Store user. Reopening the
 * screen proves both persisted. A recreated screen must restore the picker dialog, and a blank
 * name must be refused.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShopSettingActivityTest {

	@Test
	public void newNameAndAlbumAvatarAreSavedAndShownOnTheNextOpen() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		Store.User user = store.users.get(Ui.TEL);
		// open() waits until the seeded shop name is shown, so later steps start from loaded data.
		ShopSettingActivity screen = open(user.shopName);

		screen.findViewById(R.id.title_right_tv).performClick();
		Intent preview = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareWebViewActivity.class.getName(), preview.getComponent().getClassName());
		// The preview link is the shop page URL with a banner image query appended.
		assertEquals("http://www.mall.example/wsite/shop/id/1?Img=img-banner-1_1.png", preview.getStringExtra("link_url"));

		typeName(screen, "小美母婴铺");
		// Storage must be mounted before the avatar is tapped, because the crop output is a file
		// the screen creates on storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screen.findViewById(R.id.head_icon_iv).performClick();
		Ui.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ShopSettingActivity.DIALOG_TAG) != null);
		DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ShopSettingActivity.DIALOG_TAG);
		picker.getView().findViewById(R.id.dialog_album).performClick();

		File picked = File.createTempFile("album", ".jpg");
		Files.write(picked.toPath(), "picked".getBytes(StandardCharsets.UTF_8));
		IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
		// The album answer carries a file Uri of a real temp file, which the screen passes on to
		// the crop request.
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		byte[] cropped = "cropped avatar".getBytes(StandardCharsets.UTF_8);
		// The crop request's "output" extra is a file Uri. Writing bytes there plays the part of
		// the cropping app, and a null data intent is enough because the screen reads the file.
		Files.write(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()).toPath(), cropped);
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
		// shopId starts with "img/upload/" only after the upload reply arrives, and it is the key
		// under which store.uploads holds the bytes.
		Ui.idleUntil(() -> screen.shopId != null && screen.shopId.startsWith("img/upload/"));
		String avatar = screen.shopId;
		assertArrayEquals(cropped, store.uploads.get(avatar));

		screen.findViewById(R.id.shopSaveBtn).performClick();
		// Save ends by finishing the screen, so isFinishing marks the moment the Store user has
		// been updated.
		Ui.idleUntil(screen::isFinishing);
		assertEquals("小美母婴铺", user.shopName);
		assertEquals(avatar, user.shop.avatar);

		ShopSettingActivity again = open("小美母婴铺");
		// On the next open the avatar key is resolved against the site's base URL into headUrl.
		assertEquals("http://www.mall.example/" + avatar, again.headUrl);
	}

	@Test
	public void aTurnedScreenShowsTheAvatarPickerAgainWithItsTitle() throws Exception {
		Ui.reset();
		Ui.signIn();
		ActivityController<ShopSettingActivity> screen = Robolectric.buildActivity(ShopSettingActivity.class).setup();
		screen.get().findViewById(R.id.head_icon_iv).performClick();
		Ui.idleUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag(ShopSettingActivity.DIALOG_TAG) != null);
		// recreate runs the full destroy and create cycle, so the picker shown afterwards is the
		// instance the fragment manager restored, not one opened again.
		screen.recreate();
		// A one-element array lets the lambda store the fragment it found, since lambdas may only
		// capture effectively final locals.
		Fragment[] picker = new Fragment[1];
		Ui.idleUntil(() -> (picker[0] = screen.get().getSupportFragmentManager().findFragmentByTag(ShopSettingActivity.DIALOG_TAG)) != null
				&& picker[0].getView() != null);
		assertEquals("更换店铺头像", ((TextView) picker[0].getView().findViewById(R.id.title_dialog)).getText().toString());
	}

	@Test
	public void anEmptyNameIsRefusedAndTheNameStays() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		String name = store.users.get(Ui.TEL).shopName;
		ShopSettingActivity screen = open(name);

		// A name of only spaces counts as empty: the toast shows, and both the field and the label
		// keep the old name.
		typeName(screen, "   ");
		assertEquals(screen.getString(R.string.msg_shop_name_error), ShadowToast.getTextOfLatestToast());
		assertEquals(name, screen.shopName);
		assertEquals(name, ((TextView) screen.findViewById(R.id.shop_name_tv)).getText().toString());
	}

	/**
	 * Builds a fresh screen and waits until the shop name label equals the given name, which
	 * confirms the shop data has loaded.
	 */
	private static ShopSettingActivity open(String name) throws InterruptedException {
		ShopSettingActivity screen = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
		TextView shown = (TextView) screen.findViewById(R.id.shop_name_tv);
		Ui.idleUntil(() -> shown.getText().toString().equals(name));
		assertEquals(name, shown.getText().toString());
		return screen;
	}

	/**
	 * Opens the name input dialog by tapping the name row, then types the given name and confirms
	 * with OK.
	 */
	private static void typeName(ShopSettingActivity screen, String name) {
		screen.findViewById(R.id.shop_name_linear).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.input_dialog_edit)).setText(name);
		dialog.findViewById(R.id.input_dialog_ok).performClick();
	}
}
