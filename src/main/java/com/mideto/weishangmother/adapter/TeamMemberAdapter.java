/*
 * Lists team members in reusable rows that show the member count, nickname, join time and a
 * rounded avatar. Only the row at position 0 shows the top header block. addMembers replaces the
 * list wholesale and ignores null or empty input.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.TeamMemBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class TeamMemberAdapter extends BaseAdapter {
	private ArrayList<TeamMemBean> members = new ArrayList<TeamMemBean>();

	public TeamMemberAdapter() {

	}

	/**
	 * Copies the items in; empty input leaves the old members shown, so this cannot clear the
	 * list.
	 */
	public void addMembers(ArrayList<TeamMemBean> members) {
		if (members != null && !members.isEmpty()) {
			this.members.clear();
			this.members.addAll(members);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return (members == null || members.size() <= position) ? null : members
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		MemberViewHolder holder = null;

		if (view == null) {
			view = View.inflate(MainApplication.getContext(),
					R.layout.team_member_item, null);
			holder = new MemberViewHolder();

			holder.topItem = (LinearLayout) view
					.findViewById(R.id.member_top_item);
			holder.memberNum = (TextView) view.findViewById(R.id.member_num);
			holder.nickname = (TextView) view.findViewById(R.id.member_nickname);
			holder.addTime = (TextView) view.findViewById(R.id.add_time);
			holder.avatar = (ImageView) view.findViewById(R.id.member_avator);

			view.setTag(holder);
		} else {
			holder = (MemberViewHolder) view.getTag();
		}

		// Positions past the end leave a recycled row unchanged rather than throwing.
		if (members != null && members.size() > position) {
			TeamMemBean item = members.get(position);

			// The header is set explicitly in both branches because a recycled row may have been
			// used at position 0 before.
			if (position != 0) {
				holder.topItem.setVisibility(View.GONE);
			} else {
				holder.topItem.setVisibility(View.VISIBLE);
			}

			// The member number is followed by a unit string taken from resources.
			holder.memberNum.setText(item.getMemberNum()
					+ view.getResources().getString(R.string.person));
			holder.nickname.setText(item.getNickname());
			holder.addTime.setText(item.getAddTime());
			// Loaded through the helper's rounded loader with the value 100 and the shop icon
			// passed as the fallback drawable.
			ImageLoaderHelper.displayRoundedImageWithFallback(item.getAvatar(), holder.avatar,
					100, R.drawable.icon_shop);
		}

		return view;
	}

	static class MemberViewHolder {
		LinearLayout topItem;
		TextView memberNum;
		TextView nickname;
		ImageView avatar;
		TextView addTime;
	}

}
