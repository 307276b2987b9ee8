/*
 * Tests choosing and downloading a goods item's image materials. open builds the materials screen
 * for a goods id, waits for its grid adapter and checks the image count. Images start checked; the
 * test unchecks one in the full-size pager and feeds the pager's result back by hand. Downloading
 * starts DownloadService, whose start commands the test runs itself, and the screen's end prompt
 * reports how many files were saved and where. Missing storage ends the download with zero files,
 * and an empty selection never starts the service.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.view.PromptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GoodsMatterActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	GoodsMatterActivity open(String goodsId, int images) throws Exception {
		GoodsMatterActivity matter = (GoodsMatterActivity) Ui.open(new Intent(app, GoodsMatterActivity.class).putExtra("GOODS_ID", goodsId));
		Ui.idleUntil(() -> matter.matterGrid.getAdapter() != null);
		assertEquals(images, matter.matterAdapter.getCount());
		return matter;
	}

	@Test
	public void imagesLeftCheckedInThePagerDownloadIntoThePictures() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		GoodsMatterActivity matter = open("101", 3);
		GridView grid = matter.matterGrid;
		// Clicking the second image opens the pager on it; the pager's checkbox starts checked, as
		// the grid entry was.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		Intent pagerIntent = shadowOf(app).getNextStartedActivity();
		ImagePagerActivity pager = (ImagePagerActivity) Ui.open(pagerIntent);
		CheckBox selected = pager.findViewById(R.id.image_page_cb);
		assertTrue(selected.isChecked());
		selected.performClick();
		pager.findViewById(R.id.title_right_tv).performClick();
		assertTrue(pager.isFinishing());
		// The pager's result carries the unchecked state back to grid entry 1.
		shadowOf(matter).receiveResult(pagerIntent, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
		assertFalse(matter.matterAdapter.getEntry(1).isChecked());

		// Mounted storage lets the files be written; the unmounted case is the next test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		matter.findViewById(R.id.title_right_tv).performClick();
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		// Two images stay checked and the screen queues two service starts; each intent is run
		// with its own start id, 1 and then 2.
		for (int start = 1; start <= 2; start++) {
			service.onStartCommand(shadowOf(app).getNextStartedService(), 0, start);
		}
		// No third start means the unchecked image was never queued.
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(matter.getString(R.string.msg_down_path_tv, 2, "/weishangmother/download"), donePrompt(matter));
		File dir = new File(FileUtils.getDownloadDir());
		// Files are named after the image ids; the first and third hold the store's image bytes,
		// and the second is never written.
		assertArrayEquals(store.image, Files.readAllBytes(new File(dir, "101_1.jpg").toPath()));
		assertArrayEquals(store.image, Files.readAllBytes(new File(dir, "101_3.jpg").toPath()));
		assertFalse(new File(dir, "101_2.jpg").exists());
	}

	/** The prompt the download's end broadcast brings up. */
	static String donePrompt(GoodsMatterActivity matter) throws InterruptedException {
		// The end prompt is a fragment added under PROMPT_DIALOG_TAG once the end broadcast
		// arrives, so the test waits for it.
		Ui.idleUntil(() -> matter.getSupportFragmentManager().findFragmentByTag(GoodsMatterActivity.PROMPT_DIALOG_TAG) != null);
		PromptDialog done = (PromptDialog) matter.getSupportFragmentManager().findFragmentByTag(GoodsMatterActivity.PROMPT_DIALOG_TAG);
		return ((TextView) done.getView().findViewById(R.id.custom_down_tv)).getText().toString();
	}

	@Test
	public void withoutStorageTheDownloadEndsAtOnceAndSaysSo() throws Exception {
		Ui.reset();
		Ui.signIn();
		GoodsMatterActivity matter = open("106", 1);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		matter.findViewById(R.id.title_right_tv).performClick();
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
		// With storage unmounted the single queued image is not saved, the prompt reports 0, and
		// the service stops itself.
		assertEquals(matter.getString(R.string.msg_down_path_tv, 0, "/weishangmother/download"), donePrompt(matter));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void nothingCheckedDownloadsNothing() throws Exception {
		Ui.reset();
		Ui.signIn();
		GoodsMatterActivity matter = open("106", 1);
		((CheckBox) matter.matterAdapter.getView(0, null, matter.matterGrid).findViewById(R.id.matter_gridview_item_cb)).performClick();
		matter.findViewById(R.id.title_right_tv).performClick();
		assertEquals(matter.getString(R.string.msg_no_check_file), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
