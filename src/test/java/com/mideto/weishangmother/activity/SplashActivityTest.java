/*
 * Checks the launch flow. The first launch goes from the launcher entry to the guide, and the
 * guide's skip button opens the initial screen. A later launch skips the guide. A signed-in launch
 * whose first-run flag is off shows an ad with a countdown. Skipping the ad opens the main screen
 * without ad data, while tapping the ad opens a main screen intent that leads on to the advertised
 * goods. showAd() repeats the launch until the ad has loaded and is visible.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.util.AppConstants;
import com.mideto.weishangmother.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void firstLaunchShowsGuideWhoseSkipOpensInitialAndNextLaunchSkipsGuide() {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent is resolved from the manifest, which proves SplashActivity is the
		// entry point.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Intent guide = shadowOf(app).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

		GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		// The guide has four pages in its flipper.
		assertEquals(4, guideActivity.flipper.getChildCount());
		guideActivity.findViewById(R.id.jump_to_home).performClick();
		assertEquals(InitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guideActivity.isFinishing());

		// The same launch intent used a second time starts InitialActivity directly, which shows
		// the first launch was remembered.
		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		assertEquals(InitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signedInTheAdCountsDownItsSkipOpensMainAndATapOpensItsGoods() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Ui.reset();
		Ui.signIn();
		// The first-run flag is cleared so this launch takes the ad path instead of the guide.
		PrefsHelper.putBoolean("isFirst", false);
		SplashActivity splash = showAd();
		TextView countDown = (TextView) splash.findViewById(R.id.count_down_tv);
		assertEquals(View.VISIBLE, countDown.getVisibility());
		splash.findViewById(R.id.jump).performClick();
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertFalse(main.hasExtra("splash_ad_bean"));

		showAd().findViewById(R.id.start_ad).performClick();
		Intent ad = shadowOf(app).getNextStartedActivity();
		// The ad tap starts a screen with tab extra 8. Opening it through Ui.open is what leads to
		// the goods detail for goods 101.
		assertEquals(8, ad.getIntExtra("extr_select_tab", 0));
		Ui.open(ad);
		Intent goods = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("101", goods.getStringExtra("extr_goods_id"));
	}

	/** A launch that waits for the ad from startPageImg and its countdown. */
	static SplashActivity showAd() throws InterruptedException {
		// The flag is static and stays set after an earlier launch, so it is cleared first;
		// otherwise the wait below would pass before this launch had loaded anything.
		AppConstants.SPLASH_AD_LOADED = false;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Ui.idleUntil(() -> AppConstants.SPLASH_AD_LOADED);
		// 1500 ms of looper time is advanced so that delayed steps after loading have run before
		// the ad's visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.VISIBLE, splash.findViewById(R.id.start_ad).getVisibility());
		return splash;
	}
}
