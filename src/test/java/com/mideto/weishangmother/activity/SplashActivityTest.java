package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mideto.weishangmother.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void firstLaunchShowsGuideWhoseSkipOpensInitialAndNextLaunchSkipsGuide() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Intent guide = shadowOf(app).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

		GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
		assertEquals(4, guideActivity.flipper.getChildCount());
		guideActivity.findViewById(R.id.jump_to_home).performClick();
		assertEquals(InitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guideActivity.isFinishing());

		Robolectric.buildActivity(SplashActivity.class, launch).setup();
		assertEquals(InitialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
