/*
 * Checks the shop goods manager. Two tabs list the user's shelved goods (true in the shelves map)
 * and taken-down goods (false). Row buttons move goods between the tabs, or remove them after a
 * confirm dialog, and the add button opens the product list for a result. names joins the ids an
 * adapter holds, so a tab's contents compare as one string.
 */
package com.mideto.weishangmother.activity;

import static com.mideto.weishangmother.activity.MotherMallActivityTest.name;
import static com.mideto.weishangmother.activity.ProductsActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.adapter.GoodsAdapter;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsMangeActivityTest {

	static String names(GoodsAdapter adapter) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Ids are joined with commas in adapter order, so "101,105" means both rows in that
			// order.
			b.append(i == 0 ? "" : ",").append(((GoodsBean) adapter.getItem(i)).getId());
		}
		return b.toString();
	}

	@Test
	public void takeDownPutOnShelfAndRemoveMoveGoodsBetweenTheTabsAndTheShelvesAndAddOpensProducts() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		Map<String, Boolean> shelves = store.users.get(Ui.TEL).shelves;
		shelves.put("101", true);
		shelves.put("105", true);
		shelves.put("106", false);
		GoodsMangeActivity manage = Robolectric.buildActivity(GoodsMangeActivity.class).setup().get();
		// Tab 0 lists goods on the shelf and tab 1 those taken down.
		ListView onRows = tab(manage, 0), offRows = tab(manage, 1);
		GoodsAdapter on = (GoodsAdapter) onRows.getAdapter(), off = (GoodsAdapter) offRows.getAdapter();
		assertEquals("101,105", names(on));
		assertEquals("106", names(off));

		// The same putdownBtn takes a goods down on the first tab and puts it back on the shelf on
		// the second.
		on.getView(0, null, onRows).findViewById(R.id.putdownBtn).performClick();
		Ui.idleUntil(() -> off.getCount() == 2);
		assertEquals(Boolean.FALSE, shelves.get("101"));
		assertEquals("105", names(on));
		// The taken-down 101 is listed before 106 on the second tab, which is why index 1 below is
		// 106.
		assertEquals("101,106", names(off));

		off.getView(1, null, offRows).findViewById(R.id.putdownBtn).performClick();
		Ui.idleUntil(() -> on.getCount() == 2);
		assertEquals(Boolean.TRUE, shelves.get("106"));
		assertEquals("105,106", names(on));
		assertEquals("101", names(off));

		off.getView(0, null, offRows).findViewById(R.id.deleteBtn).performClick();
		// Removal waits for the confirm dialog; once confirmed, the goods leaves the map entirely.
		ShadowDialog.getLatestDialog().findViewById(R.id.input_dialog_ok).performClick();
		Ui.idleUntil(() -> off.getCount() == 0);
		assertFalse(shelves.containsKey("101"));

		manage.findViewById(R.id.addGoodsBtn).performClick();
		// The product list is started for a result rather than as a plain start.
		assertEquals(ProductsActivity.class.getName(),
				shadowOf(manage).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
