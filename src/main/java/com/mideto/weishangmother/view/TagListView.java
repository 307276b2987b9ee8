package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mideto.weishangmother.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Container view that lays out selectable tags in a flow layout.
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

    /**
     * 标签状态改变监听器。
     *
     */
    public interface TagStateListener {
        void onTagStateChanged(TagView tagView, TagItem tagType);
    }

    /** The tags. */
    private final List<TagItem> tags = new ArrayList<TagItem>();

    /** The tag view background. */
    private int tagViewBackground;

    /** The on tag checked changed listener. */
    private OnTagCheckedChangedListener listener;

    /** The currently and previously selected tag values. */
    private String currentId = "", previousId = "";

    public String getCurrentId() {
		return currentId;
	}

	/**
	 * Setting previousId to the same value makes the next click on that tag take the deselect
	 * branch of toggleSelection.
	 */
	public void setCurrentId(String currentId) {
		this.currentId = currentId;
		previousId = this.currentId;
	}
	/**
	 * Instantiates a new tags view named TagListView.
	 *
	 * @param context
	 *            the context
	 */
    public TagListView(Context context) {
        super(context);
        init();
    }

    /**
     * Instantiates a new tags view named TagListView.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Instantiates a new tags view named TagListView.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     * @param defStyle
     *            the def style
     */
    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onClick(View clickedView) {
        // The view's tag is the TagItem set in addTagView. The listener runs after the toggle, so
        // it sees the updated amount and checked state.
        TagItem tagItem = (TagItem) clickedView.getTag();
        toggleSelection((TagView) clickedView, tagItem);
        if (listener != null) {
            listener.onTagCheckedChanged((TagView) clickedView, tagItem);
        }
    }

    /**
     * Amount encodes the tag's state: -1 is unchecked and disabled, 0 is unchecked and enabled, 1
     * is checked. Any other value leaves the view as it was.
     */
    public void applyState(TagView clickedView, TagItem tagItem) {
    	switch(tagItem.getAmount()){
    	case -1:
    		clickedView.setChecked(false);
    		clickedView.setEnabled(false); 
    		break;
    	case 0 :
    		clickedView.setChecked(false); 
    		clickedView.setEnabled(true);
    		break;
    	case 1 :
    		clickedView.setChecked(true); 
    		clickedView.setEnabled(true);
    		break;
    	}
    }
    
    /**
     * This gives single selection by value. For example, if "a" is selected and "b" is clicked, b
     * gets amount 1, a gets amount 0 and previousId becomes "b". Clicking "b" again sets its
     * amount to 0 and both ids to "". Tag values must be non-null, because equals is called on
     * them.
     */
    public void toggleSelection(TagView clickedView, TagItem tagItem){
    	currentId = tagItem.getValue();
    	if(!currentId.equals(previousId)){
    		clickedView.setChecked(true);
    		tagItem.setAmount(1);
    		List<TagItem> tibs = getTags();
    		for(int i=0;i<tibs.size();i++){
    			TagItem tib = tibs.get(i);
    			if(tib.getValue().equals(previousId)){
    				if(!currentId.equals(previousId)){
    					tib.setAmount(0);
    		    		// Child index i must match list index i. This holds only while views are
    		    		// added through addTag and cleared together with the list, as in
    		    		// replaceTags.
    		    		TagView tv = (TagView) this.getChildAt(i);
    		    		tv.setChecked(false);
    					break;
    				}
    			}
    		}
    		previousId = currentId;
    	}else{
    		clickedView.setChecked(false);
    		tagItem.setAmount(0);
    		previousId = currentId = "";
    	}
    }

    private void init() {
    }

    /**
     * Adds a new tag view.
     *
     * @param tag
     *            the tag
     * @param animated
     *            the animated
     */
    private void addTagView(final TagItem tag, boolean animated) {
        // The root of tag_layout must be a TagView, or this cast fails.
        final TagView tagView = (TagView)View.inflate(getContext(), R.layout.tag_layout, null);
        tagView.setText(tag.getLabel());
        tagView.setTag(tag);
        // 设置选中样式
        if (tagViewBackground <= 0) {
          tagViewBackground = R.drawable.property_item_selector;// 默认选中样式
        }
        tagView.setBackgroundResource(tagViewBackground);
        switch(tag.getAmount()){
    	case -1:
    		tagView.setChecked(false);
    		tagView.setEnabled(false); 
    		break;
    	case 0 :
    		tagView.setChecked(false); 
    		tagView.setEnabled(true);
    		break;
    	case 1 :
    		tagView.setChecked(true); 
    		tagView.setEnabled(true);
    		break;
    	}
        
        // 设置一些拓展属性
        
        // 背景（不同的分组显示背景可能不一样）
        int groupId = tag.getGroupIndex();
        // The group index is used as a drawable resource id. Because it is applied after the
        // default background, it replaces that background when positive.
        if (groupId > 0) {
        	tagView.setBackgroundResource(groupId); 
        }
        // 最大值（左图） 选中值（右图）
        if(tag.getMaxValue()>0||tag.getSelectedValue()>0){
        	// Both values are drawable resource ids, with maxValue on the left and selectedValue
        	// on the right. A 0 on either side means no drawable there.
        	tagView.setCompoundDrawablesWithIntrinsicBounds(tag.getMaxValue(), 0,tag.getSelectedValue(), 0);
        }
        tagView.setOnClickListener(this);
        addView(tagView);
    }

    /**
     * Add a tag to the view.
     *
     * @param tagType
     * @param label
     */
    public void addTag(String tagType, String label) {
        addTag(tagType, label, false);
    }

    /**
     * Adds the tag.
     *
     * @param tagType
     *            the tag type
     * @param label
     *            the label
     * @param animated
     *            the animated
     */
    public void addTag(String tagType, String label,boolean animated) {
        addTag(new TagItem(tagType, label),animated);
    }

    /**
     * Adds the tag.
     *
     * @param tag
     *            the tag
     */
    public void addTag(TagItem tag) {
        addTag(tag, false);
    }

    /**
     * Adds the tag.
     *
     * @param tag
     *            the tag
     * @param animated
     *            the animated
     */
    public void addTag(TagItem tag, boolean animated) {
        tags.add(tag);
        addTagView(tag, animated);
    }

    /**
     * Adds the tags.
     *
     * @param tags
     *            the tags
     */
    public void addTags(List<TagItem> tags) {
        addTags(tags, false);
    }

    /**
     * Adds the tags.
     *
     * @param tags
     *            the tags
     * @param animated
     *            the animated
     */
    public void addTags(List<TagItem> tags, boolean animated) {
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), animated);
        }
    }

    /**
     * Gets the tags.
     *
     * @return the tags
     */
    public List<TagItem> getTags() {
        return tags;
    }

    /**
     * Gets the tag view associated with a tag.
     *
     * @param tag
     *            the tag
     * @return the tag view
     */
    public View getTagView(TagItem tag) {
        // The match uses TagItem.equals, so the first child whose tag equals the given item is
        // found.
        return findViewWithTag(tag);
    }

    /**
     * Remove a tag from the view.
     *
     * @param tag
     *            the tag
     */
    public void removeTag(TagItem tag) {
        tags.remove(tag);
        removeView(getTagView(tag));
    }

    /**
     * Sets the on tag checked changed listener.
     *
     * @param listener
     *            the new on tag checked changed listener
     */
    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the tag view background.
     *
     * @param tagViewBackground
     *            the new tag view background
     */
    public void setTagViewBackgroundRes(int tagViewBackground) {
        this.tagViewBackground = tagViewBackground;
    }

    /**
     * Sets the tags.
     *
     * @param tags
     *            the new tags
     */
    public void setTags(List<? extends TagItem> tags) {
        replaceTags(tags, false);
    }

    /**
     * Replace tags.
     *
     * @param tags
     *            the tags
     * @param animated
     *            the animated
     */
    public void replaceTags(List<? extends TagItem> tags, boolean animated) {
        // Views and the list are cleared together to keep the index pairing that toggleSelection
        // relies on.
        removeAllViews();
        this.tags.clear();
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), animated);
        }
    }

	public interface OnTagCheckedChangedListener{
		void onTagCheckedChanged(TagView clickedView, TagItem tagItem);
    }
    
}
