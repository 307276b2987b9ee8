/*
 * Writes the check box state onto the image at the pager's current index, which
 * ImagePagerPageListener keeps in initialIndex; an index beyond the list is ignored.
 */
package com.mideto.weishangmother.activity;

import android.widget.CompoundButton;

class ImagePagerCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ImagePagerActivity activity;

	ImagePagerCheckedListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.images != null && activity.images.size() > activity.initialIndex) {
			activity.images.get(activity.initialIndex).setChecked(isChecked);
		}
	}
}
