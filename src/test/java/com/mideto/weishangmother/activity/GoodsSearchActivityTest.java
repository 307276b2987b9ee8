/*
 * Robolectric tests that drive the goods search screen through its keyword field, its search
 * action and its sort buttons. Each test builds a fresh activity, types a keyword, fires the IME
 * search action or clicks a view, and then reads the activity's adapter, listView, goodsResult and
 * sortType fields directly. Replies arrive asynchronously, so the tests wait with Ui.idleUntil
 * before asserting. The name and scrollToEnd helpers come from MotherMallActivityTest.
 */
package com.mideto.weishangmother.activity;

import static com.mideto.weishangmother.activity.MotherMallActivityTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

	@Test
	public void keywordFindsGoodsPageByPageAndAnUnknownOneShowsTheEmptyState() throws Exception {
		// Resets the store and then signs in, in that order, because the page sizes and goods
		// names asserted below depend on the reset data.
		Ui.reset();
		Ui.signIn();
		GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
		EditText keyword = search.findViewById(R.id.goods_search_actv);
		keyword.setText("0");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The first page holds 10 goods, so this waits only for the first reply before checking
		// that count.
		Ui.idleUntil(() -> search.adapter.getCount() > 0);
		assertEquals(10, search.adapter.getCount());
		assertEquals("进口婴儿奶粉 1段 800g", name(search.adapter, 0));

		// Resting the list on its last row requests the next page. The count goes from 10 to 12,
		// so keyword "0" matches 12 goods, and the last of them sits at index 11.
		MotherMallActivityTest.scrollToEnd(search.listView.getRefreshableView());
		Ui.idleUntil(() -> search.adapter.getCount() == 12);
		assertEquals("牛肉干 200g", name(search.adapter, 11));

		keyword.setText("榴莲");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// For an unknown keyword the adapter count stays 0, so waiting for a count above zero
		// would never end. A non-null goodsResult marks that the reply has arrived.
		Ui.idleUntil(() -> search.goodsResult != null);
		assertEquals(0, search.adapter.getCount());
		TextView empty = search.findViewById(R.id.emptyView);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(search.getString(R.string.search_no_data), empty.getText().toString());
	}

	@Test
	public void anEmptyKeywordIsRefusedBeforeAnyRequest() {
		// No reset or sign-in is needed here, because the empty keyword is refused before anything
		// is sent.
		GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.goods_search_actv)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(search.getString(R.string.toast_input_keywords), ShadowToast.getTextOfLatestToast());
		// Every request opens a waiting dialog, so the absence of any dialog shows that no request
		// started.
		assertNull("no request, so no waiting dialog", ShadowDialog.getLatestDialog());
	}

	@Test
	public void afterTheSearchButtonAPriceTapSortsAscendingAgain() throws Exception {
		Ui.reset();
		Ui.signIn();
		GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.goods_search_actv)).setText("0");
		// The first price tap sets sortType "0" and the search button sets "3". A later price tap
		// must return to "0" rather than step on from "3".
		search.findViewById(R.id.price_rank).performClick();
		assertEquals("0", search.sortType);
		search.findViewById(R.id.title_bt_right_sc).performClick();
		assertEquals("3", search.sortType);
		search.findViewById(R.id.price_rank).performClick();
		assertEquals("price ascending, as a first tap on price gives", "0", search.sortType);
		// Waits until one of the requests fired by these taps has filled the adapter.
		Ui.idleUntil(() -> search.adapter.getCount() > 0);
	}
}
