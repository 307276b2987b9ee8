/*
 * Walks the app in Robolectric from the manifest's launcher activity. Each step builds the
 * activity named by the current intent, runs the main looper, prints the screen's visible texts
 * and saves a PNG of its window under target/screens. It then waits for the next activity that
 * screen starts. The guide screen is passed by clicking its jump button. The walk ends after six
 * screens, or when no new screen is started within the wait.
 */
package com.mideto.weishangmother;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mideto.weishangmother.activity.GuideActivity;
import com.mideto.weishangmother.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: launches the manifest's launcher activity and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Started before any activity is built, so the first screen's requests have a server to
		// reach.
		TestServer.start();
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		// If the package has no launcher intent, the loop runs zero steps.
		for (int step = 1; step <= 6 && intent != null; step++) {
			// The class named by the intent's component is loaded by name; asSubclass throws if it
			// is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			show(step, activity, dir);
			if (activity instanceof GuideActivity) {
				// the user skips the guide
				activity.findViewById(R.id.jump_to_home).performClick();
			}
			// Cleared so that the loop below only accepts an activity started after this screen
			// was shown.
			intent = null;
			for (int i = 0; i < 20 && intent == null; i++) {
				// Up to 20 turns, each advancing 500 ms of looper time and sleeping 50 ms of real
				// time for background answers. That gives a screen about 10 s of looper time to
				// start the next one.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
				Thread.sleep(50);
				intent = shadowOf(app).getNextStartedActivity();
			}
		}
	}

	static void show(int step, Activity activity, File dir) throws Exception {
		View decor = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(decor, texts);
		String name = activity.getClass().getSimpleName();
		System.out.println("screen " + step + ": " + name + " " + texts);
		// Before layout the decor may measure 0, so the bitmap falls back to 480 by 800.
		int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
		int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// File names sort by step, for example 02-GuideActivity.png.
		try (OutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", step, name)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void collectTexts(View view, List<String> texts) {
		// Views that are INVISIBLE or GONE are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are dropped. Buttons are TextViews, so their labels are collected too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
