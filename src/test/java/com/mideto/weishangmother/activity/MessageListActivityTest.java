/*
 * Tests the message list and the message detail screen. The list loads two pages, 10 and then 2
 * messages. Opening the last one starts MessageInfoActivity for a result, and that screen fetches
 * the full content and marks the message read in the store. On back, the list reports a
 * new-message count. A message id the server does not know must show the server's refusal as a
 * toast.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

	@Test
	public void twoPagesOfMessagesListAndOneOpensInFullAndIsReadOnTheServer() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		// A non-null pageResult marks that the first page's reply has arrived.
		Ui.idleUntil(() -> list.pageResult != null);
		ListView rows = list.listView.getRefreshableView();
		assertEquals(10, rows.getCount());
		assertEquals("分享有礼", list.pageResult.data.get(0).getTitle());
		// Ui.scrollToEnd takes the pull-to-refresh view itself, not its inner ListView.
		Ui.scrollToEnd(list.listView);
		Ui.idleUntil(() -> list.pageResult.data.size() > 10);
		assertEquals(12, rows.getCount());

		// Position 11 is the 12th message, the last one on the second page.
		rows.performItemClick(null, 11, 11);
		// The detail screen is started for a result, so the list later receives the count back on
		// returning.
		Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
		MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, next).setup().get();
		TextView content = (TextView) info.findViewById(R.id.content);
		// The content view is empty until the detail reply arrives.
		Ui.idleUntil(() -> content.getText().length() > 0);
		assertEquals("欢迎开店", ((TextView) info.findViewById(R.id.title)).getText().toString());
		assertEquals("2024-05-01 09:00", ((TextView) info.findViewById(R.id.createTime)).getText().toString());
		assertEquals("欢迎加入，完善店铺信息后即可分享商品。", content.getText().toString());
		// Only the opened message is recorded as read in the store.
		assertEquals(1, store.users.get(Ui.TEL).read.size());

		list.onBackPressed();
		// The result carries 11 under new_msg_count, one fewer than the 12 listed, after one
		// message was read.
		assertEquals(11, shadowOf(list).getResultIntent().getIntExtra("new_msg_count", -1));
	}

	@Test
	public void aMessageTheServerDoesNotKnowShowsItsRefusal() throws Exception {
		Ui.reset();
		Ui.signIn();
		MessageBean gone = new MessageBean();
		gone.setMessageId("999");
		// Id 999 matches no message in the store. It is passed as the extr_message extra, the same
		// way the list passes a message.
		Robolectric.buildActivity(MessageInfoActivity.class, new Intent().putExtra("extr_message", gone)).setup();
		// The wait condition is the refusal toast itself, since nothing else on screen changes.
		Ui.idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
	}
}
