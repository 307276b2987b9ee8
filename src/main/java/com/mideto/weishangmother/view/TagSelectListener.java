/*
 * Records the changed tag's value in the owner's selectedValues slot for its group, or clears the
 * slot when the tag is unchecked. It then refreshes every tag and dispatches the change to the
 * owner.
 */
package com.mideto.weishangmother.view;

class TagSelectListener implements TagListView.OnTagCheckedChangedListener {
	
	final GoodsPropertyPopup owner;

	TagSelectListener(GoodsPropertyPopup popup) {
		owner = popup;
	}
	
	@Override
	public void onTagCheckedChanged(TagView selectedTag, TagItem tag) {
		int group = tag.getPosition();
		if (selectedTag.isChecked()) {
			owner.selectedValues[group] = tag.getValue();
		} else {
			owner.selectedValues[group] = null;
		}
		owner.updateAllTags();
		GoodsPropertyPopup.dispatchTagChecked(owner, selectedTag);
	}

}
