/*
 * Drives the real-name screen on a simulated device to check two things: a name, an ID number and
 * two ID photos reach the in-memory store and appear again when the screen reopens, and an ID with
 * a bad check digit is refused. Each test starts from a reset store, with the test user's
 * real-name fields blanked and the user signed in. Text goes in through the row dialogs via type.
 * Each photo slot goes through the camera and crop hand-offs via photo, which waits until the
 * screen records the uploaded path.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CheckRealNameActivityTest {
	/**
	 * The valid ID used throughout; the screen shows it masked, keeping the first six and last
	 * four characters around eight asterisks.
	 */
	static final String ID = "440304199003071248";
	Store store;
	Store.User user;

	@Before
	public void setUp() throws Exception {
		store = Ui.reset();
		user = store.users.get(Ui.TEL);
		user.realName = "";
		user.idCard = "";
		// Status "0" with blank name and ID makes the screen start unverified; after submission
		// the test expects status "3".
		user.realNameStatus = "0";
		Ui.signIn();
	}

	@Test
	public void nameIdAndBothPhotosAreKeptAndShownOnTheNextOpen() throws Exception {
		// The photo slots are exercised through the camera intent and a file on external storage,
		// so a camera feature and mounted storage are set before the screen is built.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CheckRealNameActivity check = Robolectric.buildActivity(CheckRealNameActivity.class).setup().get();
		// Waits for the screen's first load, marked by the name hint being set, before typing
		// anything.
		Ui.idleUntil(() -> check.realNameView.getHint() != null);

		type(check, R.id.real_name_linear, "李小花");
		type(check, R.id.id_card_linear, ID);
		assertEquals("440304********1248", check.idCardView.getText().toString());
		byte[] front = photo(check, R.id.front_image_default_linear, () -> check.frontRelPath);
		byte[] back = photo(check, R.id.back_image_default_linear, () -> check.backRelPath);
		assertEquals(View.VISIBLE, check.findViewById(R.id.back_image_linear).getVisibility());

		check.findViewById(R.id.front_image_linear).performClick();
		Intent view = Ui.nextStarted();
		IdCardImgViewActivity viewer = (IdCardImgViewActivity) Ui.open(view);
		assertEquals(check.frontAbsPath, viewer.absPath);
		viewer.findViewById(R.id.ok_btn).performClick();
		// The viewer's OK result is handed back by hand, since Robolectric does not pass results
		// between activities it built separately.
		shadowOf(check).receiveResult(view, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
		assertEquals(viewer.relPath, check.frontRelPath);

		check.findViewById(R.id.title_right_tv).performClick();
		// Submission completes asynchronously; the screen finishing marks its end, after which the
		// store holds the new values.
		Ui.idleUntil(check::isFinishing);
		assertEquals(check.getString(R.string.msg_set_real_name_success), ShadowToast.getTextOfLatestToast());
		assertEquals("李小花", user.realName);
		assertEquals(ID, user.idCard);
		assertEquals("3", user.realNameStatus);
		// Each uploaded photo is kept under the relative path saved on the user, so the bytes read
		// back must be the ones written for that slot.
		assertArrayEquals(front, store.uploads.get(user.idFront));
		assertArrayEquals(back, store.uploads.get(user.idBack));

		// A fresh instance reads the saved data back, and its note shows the submission is
		// awaiting review because the status is now "3".
		CheckRealNameActivity again = Robolectric.buildActivity(CheckRealNameActivity.class).setup().get();
		Ui.idleUntil(() -> again.realNameView.getText().length() > 0);
		assertEquals("440304********1248", again.idCardView.getText().toString());
		assertEquals("注：资料已提交，等待审核", ((TextView) again.findViewById(R.id.failed_reason)).getText().toString());
		assertEquals(user.idFront, again.frontRelPath);
	}

	/** Types into the input dialog that a row opens and confirms. */
	static void type(Activity activity, int row, String text) {
		activity.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input_dialog_edit)).setText(text);
		dialog.findViewById(R.id.input_dialog_ok).performClick();
	}

	/** Takes a photo with the camera, crops it, and waits for its upload; returns the bytes sent. */
	static byte[] photo(CheckRealNameActivity check, int slot, Supplier<String> uploaded) throws Exception {
		// The bytes depend on the slot id, so the front and back uploads can be told apart later.
		byte[] image = ("photo " + slot).getBytes();
		check.findViewById(slot).performClick();
		Intent camera = Ui.nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The screen named the capture file in EXTRA_OUTPUT; writing to that path plays the camera
		// app's part.
		Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image);
		// RESULT_OK with no data intent, as a capture that writes to EXTRA_OUTPUT returns; the
		// screen answers by starting the crop step.
		shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = Ui.nextStarted();
		// The crop output gets the same bytes, so whichever file is uploaded matches the returned
		// array.
		Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), image);
		shadowOf(check).receiveResult(crop, Activity.RESULT_OK, null);
		// Returns only after the supplier for this slot yields a path, that is, once the upload
		// has finished.
		Ui.idleUntil(() -> uploaded.get() != null);
		return image;
	}

	@Test
	public void anIdNumberFailingItsCheckDigitIsRefused() {
		CheckRealNameActivity check = Robolectric.buildActivity(CheckRealNameActivity.class).setup().get();
		// Same as ID except for the last digit; the check runs when the dialog confirms, so the
		// toast is there without waiting.
		type(check, R.id.id_card_linear, "440304199003071249");
		assertEquals(check.getString(R.string.msg_please_input_true_id), ShadowToast.getTextOfLatestToast());
		// A refused number leaves the stored field at its empty start value.
		assertEquals("", check.idCard);
	}
}
