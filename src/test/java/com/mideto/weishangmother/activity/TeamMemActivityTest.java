/*
 * Checks that the team member screen loads its first page of 10 members. The first row also
 * carries a header with the team's total size.
 */
package com.mideto.weishangmother.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.Ui;
import com.mideto.weishangmother.server.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamMemActivityTest {

	@Test
	public void membersShowAPageAtATimeUnderTheTeamCount() throws Exception {
		List<Shop.Member> team = Ui.reset().users.get(Ui.TEL).shop.team;
		Ui.signIn();
		TeamMemActivity screen = Robolectric.buildActivity(TeamMemActivity.class).setup().get();
		ListView list = screen.refreshList.getRefreshableView();
		Ui.idleUntil(() -> list.getCount() > 0);

		// Only the first page of 10 rows is loaded.
		assertEquals(10, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		// The header part is visible on the first row; it shows the total as team.size() followed
		// by "人".
		assertEquals(View.VISIBLE, first.findViewById(R.id.member_top_item).getVisibility());
		assertEquals(team.size() + "人", ((TextView) first.findViewById(R.id.member_num)).getText().toString());
		assertEquals(team.get(0).shopName(), ((TextView) first.findViewById(R.id.member_nickname)).getText().toString());
		assertEquals(team.get(0).addTime(), ((TextView) first.findViewById(R.id.add_time)).getText().toString());
	}
}
