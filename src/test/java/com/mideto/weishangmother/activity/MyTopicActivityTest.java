/*
 * Checks, with the store reset and a user signed in, that the topic list shows a first page of ten
 * rows and that scrolling to the end appends a second page, for twelve rows. It then taps a row
 * and checks that ShareWebViewActivity opens with that topic's title, page, image and id as
 * extras.
 */
package com.mideto.weishangmother.activity;

import static com.mideto.weishangmother.server.ApiServer.BASE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.InfoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTopicActivityTest {

	@Test
	public void twoPagesOfTopicsListAndATapOpensTheTopicPageToShare() throws Exception {
		Ui.reset();
		Ui.signIn();
		MyTopicActivity topics = Robolectric.buildActivity(MyTopicActivity.class).setup().get();
		// Rows are counted only after topicPage is set; counting earlier would race the first
		// page's answer.
		Ui.idleUntil(() -> topics.topicPage != null);
		ListView rows = topics.refreshList.getRefreshableView();
		assertEquals(10, rows.getCount());
		Ui.scrollToEnd(topics.refreshList);
		Ui.idleUntil(() -> topics.topicPage.data.size() > 10);
		assertEquals(12, rows.getCount());

		// Position 10 is the first row of the second page (rows 0 to 9 came from page one), so the
		// tap checks that appended rows open their own topic, here id 311.
		rows.performItemClick(null, 10, 10);
		Intent page = shadowOf(topics).getNextStartedActivity();
		assertEquals(ShareWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(InfoType.TOPIC_INFO, page.getSerializableExtra("web_type"));
		assertEquals("周末特惠", page.getStringExtra("extr_share_title"));
		assertEquals(BASE + "/wsite/topic/id/311", page.getStringExtra("link_url"));
		assertEquals(BASE + "/img/topic/311.png", page.getStringExtra("share_image_path"));
		assertEquals("311", page.getStringExtra("share_id"));
		assertEquals(BASE + "/wsite/topic/id/311", page.getStringExtra("share_link_url"));
	}
}
