/*
 * Loads pages from the test server in ShareWebViewActivity and SchoolActivity and drives their
 * link handling. Each test fetches the page's HTML, takes its first goods:, school: or topic: link
 * and hands it to the WebViewClient. The client must take the link over and start the goods
 * screen, an article page or a topic page with the right extras. The last test shares a topic to
 * WeChat from the share popup and checks both the social service's recorded share and the store's
 * share records.
 */
package com.mideto.weishangmother.activity;

import static com.mideto.weishangmother.server.ApiServer.BASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.server.Store;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ShareWebViewActivityTest {
	/**
	 * Topic 301; the title, text and image that go with it are set in openTopic's extras.
	 */
	static final String TOPIC = BASE + "/wsite/topic/id/301";
	final Application app = RuntimeEnvironment.getApplication();

	/** The topic page as BaseFragmentActivity.shareTopicPage opens it, without a share link. */
	ShareWebViewActivity openTopic() {
		Intent intent = new Intent(app, ShareWebViewActivity.class);
		intent.putExtra("extr_share_title", "补水季");
		intent.putExtra("web_type", InfoType.TOPIC_INFO);
		intent.putExtra("link_url", TOPIC);
		intent.putExtra("share_content", "换季护肤精选");
		intent.putExtra("share_image_path", BASE + "/img/topic/301.png");
		intent.putExtra("share_id", "301");
		return Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get();
	}

	@Test
	public void topicPageLoadsAndItsGoodsLinkOpensGoodsDetail() throws Exception {
		Ui.reset();
		Ui.signIn();
		WebView web = (WebView) openTopic().findViewById(R.id.web_view);
		assertEquals(TOPIC, shadowOf(web).getLastLoadedUrl());
		// A Robolectric WebView does not render pages, so the HTML is fetched separately to find
		// the links it holds.
		String html = fetch(TOPIC);
		assertTrue(html.contains("玻尿酸精华液 30ml"));

		// Takes the first goods: href; shouldOverrideUrlLoading returning true means the app
		// handles the link instead of the web view.
		Matcher link = Pattern.compile("href=\"(goods:[^\"]+)\"").matcher(html);
		assertTrue(link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		Intent goods = shadowOf(app).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		// The goods id comes from the link: 101 for the first goods on this topic.
		assertEquals("101", goods.getStringExtra("extr_goods_id"));
	}

	@Test
	public void schoolListsItsArticlesAndAnArticleLinkOpensItsPage() throws Exception {
		Ui.reset();
		Ui.signIn();
		WebView web = (WebView) Robolectric.buildActivity(SchoolActivity.class).setup().get().findViewById(R.id.web_view);
		// The page is fetched from whatever URL SchoolActivity loaded.
		String html = fetch(shadowOf(web).getLastLoadedUrl());
		Matcher link = Pattern.compile("href=\"(school:[^\"]+)\"").matcher(html);
		assertTrue(link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		Intent article = shadowOf(app).getNextStartedActivity();
		assertEquals(InfoType.SCHOOL_INFO, article.getSerializableExtra("web_type"));
		assertEquals("微商第一课", article.getStringExtra("extr_share_title"));
		assertTrue(fetch(article.getStringExtra("link_url")).contains("选好货、讲好故事、做好服务。"));
	}

	@Test
	public void anActivityPagesTopicLinkOpensTheTopic() throws Exception {
		Ui.reset();
		Ui.signIn();
		String page = BASE + "/wsite/activity/id/401";
		Intent intent = new Intent(app, ShareWebViewActivity.class).putExtra("extr_share_title", "夏季囤货节")
				.putExtra("web_type", InfoType.ACT_INFO).putExtra("link_url", page).putExtra("share_id", "401");
		WebView web = (WebView) Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get().findViewById(R.id.web_view);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		Matcher link = Pattern.compile("href=\"(topic:[^\"]+)\"").matcher(fetch(page));
		assertTrue(link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		Intent topic = shadowOf(app).getNextStartedActivity();
		assertEquals(InfoType.TOPIC_INFO, topic.getSerializableExtra("web_type"));
		// The topic link on activity page 401 leads to topic 301, titled 补水季.
		assertEquals(TOPIC, topic.getStringExtra("link_url"));
		assertEquals("补水季", topic.getStringExtra("extr_share_title"));
	}

	/** A page as the web view gets it. */
	static String fetch(String url) throws Exception {
		// Reads the whole body as UTF-8; try-with-resources closes the stream.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void sharingATopicAsksItsLinkAndReachesWeChatWithTitleAndLinkAndIsRecorded() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		ShareWebViewActivity page = openTopic();
		// Counted before sharing, so the new WeChat share is found at index shared.
		int shared = UMSocialService.getShares().size();
		page.findViewById(R.id.title_right_tv).performClick();
		Ui.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		// One store record already exists once the popup shows, made when the share link was
		// requested.
		assertEquals(1, store.shares.size());

		popup.getContentView().findViewById(R.id.share_friend).performClick();
		// The WeChat share adds a second store record; waiting for it means the share has gone
		// out.
		Ui.idleUntil(() -> store.shares.size() > 1);
		List<UMSocialService.Share> shares = UMSocialService.getShares();
		assertEquals(shared + 1, shares.size());
		UMSocialService.Share share = shares.get(shared);
		assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
		assertEquals("补水季", share.title);
		assertEquals("换季护肤精选", share.text);
		assertEquals(TOPIC, share.targetUrl);
		// Store.Share is compared by value: the user's phone, "2" and topic id 301.
		assertEquals(new Store.Share(Ui.TEL, "2", "301"), store.shares.get(1));
		// The popup closes once a platform is chosen.
		assertFalse(popup.isShowing());
	}
}
