/*
 * Checks three behaviours. The feedback screen stores non-blank text on the signed-in user and
 * then finishes. It refuses whitespace-only text and stays open. The about screen shows the
 * version, opens a web page by passing a link extra, and answers an update check with a toast.
 * Each test resets the store and signs in first.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

	@Test
	public void feedbackIsKeptAndAboutShowsVersionPageAndUpdateCheck() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望多上新品");
		feedback.findViewById(R.id.title_right_tv).performClick();
		// Sending completes asynchronously; the screen finishing marks when the store has the
		// text.
		Ui.idleUntil(feedback::isFinishing);
		assertEquals(feedback.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("希望多上新品"), store.users.get(Ui.TEL).feedback);

		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.current_version_tv)).getText().toString());
		about.findViewById(R.id.about_us_info_linear).performClick();
		Intent page = Ui.nextStarted();
		assertEquals(ShareWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.mall.example/wsite/about_ws", page.getStringExtra("link_url"));
		// Clears the feedback toast so that the wait below ends only on the update check's own
		// toast.
		ShadowToast.reset();
		about.findViewById(R.id.check_update_linear).performClick();
		Ui.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(about.getString(R.string.msg_check_verson), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.feedback_edit)).setText("   ");
		feedback.findViewById(R.id.title_right_tv).performClick();
		assertEquals(feedback.getString(R.string.feed_back_null), ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		assertTrue(store.users.get(Ui.TEL).feedback.isEmpty());
	}
}
