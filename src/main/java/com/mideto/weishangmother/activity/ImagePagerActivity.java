/*
 * Pages through a list of MatterBean images from the launching Intent, one ImageDetailFragment per
 * page. A checkbox shows whether the current image is checked. Page and checkbox changes are
 * handled by listener classes that call back into updateCheckState. The title's OK button returns
 * the whole list under "BEANS" with RESULT_CANCELED.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.MatterBean;
import com.mideto.weishangmother.fragment.ImageDetailFragment;
import com.mideto.weishangmother.view.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseFragmentActivity implements OnClickListener {

	private static final String STATE_POSITION_KEY = "STATE_POSITION";
	public static final String EXTRA_INDEX = "image_index";
	public static final String EXTRA_URLS = "image_urls";

	HackyViewPager pager;

	/**
	 * The page to show first. It comes from EXTRA_INDEX, a saved position replaces it, and it must
	 * be below the image count for the pager to be set up.
	 */
	int initialIndex = 0;

	TextView titleView;
	private CheckBox selectCheckBox;

	ArrayList<MatterBean> images;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		// readIntent runs first; a saved position then replaces the EXTRA_INDEX value.
		readIntent();
		if (savedInstanceState != null) {
			initialIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
		}
		initViews();
	}

	private void readIntent() {
		final Intent data = getIntent();
		if (null != data) {
			initialIndex = data.getIntExtra(EXTRA_INDEX, 0);
			images = data.getParcelableArrayListExtra(EXTRA_URLS);
		}
	}

	private void initViews() {
		View v = findViewById(R.id.title_left);
		v.setOnClickListener(this);

		TextView tv = (TextView) findViewById(R.id.title_right_tv);
		tv.setText(R.string.title_ok);
		tv.setOnClickListener(this);

		pager = (HackyViewPager) findViewById(R.id.pager);
		titleView = (TextView) findViewById(R.id.title_center);

		selectCheckBox = (CheckBox) findViewById(R.id.image_page_cb);
		selectCheckBox.setOnCheckedChangeListener(new ImagePagerCheckedListener(this));

		// With no list or an index past the end, no adapter is set. For example, 3 images and
		// index 3 leaves the pager empty.
		if (images == null || images.size() <= initialIndex) {
			return;
		}

		ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), images);
		pager.setAdapter(adapter);

		// The indicator format is filled with 1 and the image count, for example 1 and 5.
		String text = getString(R.string.viewpager_indicator, 1, images.size());
		titleView.setText(text);
		updateCheckState(initialIndex);

		pager.setOnPageChangeListener(new ImagePagerPageListener(this));

		pager.setCurrentItem(initialIndex);
	}

	/**
	 * 更新"选中"Checkbox的状态
	 */
	void updateCheckState(int index) {
		if (null != images) {
			// The index must be within the list; a null bean or an unchecked bean clears the
			// checkbox.
			MatterBean bean = images.get(index);
			if (null != bean && bean.isChecked()) {
				selectCheckBox.setChecked(true);
			} else {
				selectCheckBox.setChecked(false);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current page is saved and read back in onCreate after readIntent.
		outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Holds the list the activity passed in, so both refer to the same beans.
		 */
		public ArrayList<MatterBean> images;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<MatterBean> images) {
			super(fm);
			this.images = images;
		}

		@Override
		public int getCount() {
			return images == null ? 0 : images.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each fragment gets the bean's image URL, its checked flag and its position.
			return ImageDetailFragment.newInstance(images.get(position).getImgUrl(), images.get(position).isChecked(), position);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
			onBackPressed();
			break;
		case R.id.title_right_tv:
			returnResult();
			break;
		default:
			break;
		}
	}

	/**
	 * 回传结果
	 */
	private void returnResult() {
		Intent data = new Intent();
		data.putExtra("BEANS", images);
		setResult(RESULT_CANCELED, data);
		onBackPressed();
	}
}
