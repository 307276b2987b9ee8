/*
 * Serializable holder for one tag. It keeps the tag's value and label, its group position and
 * index, and maxValue, selectedValue and amount, each stored and returned unchanged.
 */
package com.mideto.weishangmother.view;

import java.io.Serializable;

public class TagItem implements Serializable {
	/**
	 * Fixed so serialized instances stay readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 2684657309332033242L;
	//标签组在标签列表中的位置
	private int position = -1;
	/**
	 * Kept apart from position; nothing here ties the two together.
	 */
	private int groupIndex;
	//标签的值
	private String value;
	private int maxValue;
	private int selectedValue;
	//标签名称
	private String label;
	private int amount;
	
	/**
	 * Leaves value and label null and the ints at their defaults.
	 */
	public TagItem() {}
	
	public TagItem(String value, String label) {
		this.value = value;
		this.label = label;
	}
	
	public void setPosition(int position) {
		 this.position = position;
	}
	
	public int getPosition() {
		 return this.position;
	}
	
	public int getGroupIndex() {
		return groupIndex;
	}
	public String getValue() {
		return this.value;
	}
	public int getMaxValue() {
		return this.maxValue;
	}
	public int getSelectedValue() {
		return this.selectedValue;
	}
	public String getLabel() {
		return label;
	}
	
	public int getAmount() {
		return amount;
	}
	
	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
	
	public void setSelectedValue(int selectedValue) {
		this.selectedValue = selectedValue;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}
