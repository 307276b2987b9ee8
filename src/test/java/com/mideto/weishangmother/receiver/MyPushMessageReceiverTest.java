/*
 * Follows the push path. Starting SplashActivity binds push and stores a channelId. A tap on a
 * goods notification starts MainActivity as a new task, and opening that intent starts
 * GoodsDetailActivity for the GoodsId in the JSON payload.
 */
package com.mideto.weishangmother.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushManager;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.activity.GoodsDetailActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.activity.SplashActivity;
import com.mideto.weishangmother.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest {

	@Test
	public void theStartBindsAndAGoodsNotificationClickOpensItsDetail() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Ui.reset();
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Idles the main looper so the push binding can run and save the channel id.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PrefsHelper.getString("channelId", "").isEmpty());
		// Clears what the splash screen started, so the next recorded start comes from the
		// notification tap.
		shadowOf(app).clearNextStartedActivities();
		Ui.signIn();

		PushManager.clickNotification(app, "新品", "奶粉到货", "{\"action\":\"goods\",\"data\":{\"GoodsId\":\"103\"}}");
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Starting an activity from a context that is not an activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// MainActivity forwards the payload on creation, which is when the goods detail screen
		// starts.
		Ui.open(main);
		Intent goods = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("103", goods.getStringExtra("extr_goods_id"));
	}
}
