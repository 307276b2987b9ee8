/*
 * Opens ProductsActivity with product_type 0 and checks its first two pager tabs: the first lists
 * ten mall goods in profit order, the second the favourites. Putting the second profit row on the
 * shelf marks goods 102 as shelved in the store, changes that button's label to the delete label
 * and sets RESULT_OK. The title's right button opens MotherMallActivity for a result. The static
 * tab helper finds a pager page's fragment and waits for its list.
 */
package com.mideto.weishangmother.activity;

import static com.mideto.weishangmother.activity.MotherMallActivityTest.name;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.adapter.GoodsListAdapter;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

	/** The rows of the pager's tab at this position, once its list has loaded. */
	static ListView tab(BaseFragmentActivity activity, int position) throws InterruptedException {
		// FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
		// id>:<position>, so the tab is found by building that tag.
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		ListView rows = ((PullToRefreshListView) page.getView().findViewById(R.id.lv)).getRefreshableView();
		// Each tab loads its own list, so this waits for rows before returning.
		Ui.idleUntil(() -> rows.getAdapter().getCount() > 0);
		return rows;
	}

	@Test
	public void profitAndFavoriteTabsListTheMallsGoodsAndPutOneOnTheShelf() throws Exception {
		Store store = Ui.reset();
		Ui.signIn();
		ProductsActivity products = (ProductsActivity) Ui.open(new Intent(RuntimeEnvironment.getApplication(), ProductsActivity.class)
				.putExtra("product_type", 0));
		ListView profit = tab(products, 0);
		GoodsListAdapter byProfit = (GoodsListAdapter) profit.getAdapter();
		assertEquals(10, byProfit.getCount());
		assertEquals("进口婴儿奶粉 1段 800g", name(byProfit, 0));
		assertEquals("玻尿酸精华液 30ml", name(byProfit, 1));
		GoodsListAdapter favorite = (GoodsListAdapter) tab(products, 1).getAdapter();
		assertEquals("补水保湿面膜 10片装", name(favorite, 1));

		// Row 1 of the profit list, 玻尿酸精华液 30ml above, is the goods the store keeps under id 102.
		byProfit.getView(1, null, profit).findViewById(R.id.putdownBtn).performClick();
		Ui.idleUntil(() -> Boolean.TRUE.equals(store.users.get(Ui.TEL).shelves.get("102")));
		// RESULT_OK is awaited as well, since it is checked below once the shelf change has gone
		// through.
		Ui.idleUntil(() -> shadowOf(products).getResultCode() == Activity.RESULT_OK);
		assertEquals(products.getString(R.string.label_goods_delete),
				((TextView) byProfit.getView(1, null, profit).findViewById(R.id.putdownBtn)).getText().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());

		products.findViewById(R.id.title_right_tv).performClick();
		assertEquals(MotherMallActivity.class.getName(),
				shadowOf(products).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
