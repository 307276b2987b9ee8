/*
 * A popup with three chained NumberPickers whose region tree is read on the first show, from the
 * downloaded file if it exists and otherwise from the asset of the same name. A province change
 * refills both lower wheels, a city change refills only the districts, and each refill resets that
 * wheel to its first entry. The getters walk the current wheel values down the tree.
 */
package com.mideto.weishangmother.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.mideto.weishangmother.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district picker over the region data downloaded to pcd_data.xml, or the one
 * shipped in the assets:
 * &lt;province code name&gt;&lt;city code name&gt;&lt;district code name/&gt;&lt;/city&gt;&lt;/province&gt;.
 * A click on finish_tv goes to the listener, which closes the popup and reads the choice.
 */
public class RegionPickerPopup extends PopupWindow implements NumberPicker.OnValueChangeListener {

	/**
	 * Returned by selected() when a list is shorter than the wheel index, e.g. an empty tree, so
	 * the getters yield "" instead of throwing.
	 */
	private static final Region NONE = new Region("", "");

	/**
	 * Root of the region tree; only loadRegions fills it, and it is emptied again when parsing
	 * fails so the next show retries.
	 */
	private final List<Region> provinces = new ArrayList<Region>();
	private final NumberPicker provincePicker;
	private final NumberPicker cityPicker;
	private final NumberPicker districtPicker;

	public RegionPickerPopup(Activity activity, View.OnClickListener listener) {
		// The last argument makes the popup focusable, so it receives key events such as back
		// while shown.
		super(LayoutInflater.from(activity).inflate(R.layout.pcd_pop_dialog, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		provincePicker = (NumberPicker) view.findViewById(R.id.province_wheel);
		cityPicker = (NumberPicker) view.findViewById(R.id.city_wheel);
		districtPicker = (NumberPicker) view.findViewById(R.id.district_wheel);
		provincePicker.setOnValueChangedListener(this);
		cityPicker.setOnValueChangedListener(this);
		view.findViewById(R.id.finish_tv).setOnClickListener(listener);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOutsideTouchable(true);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The data may arrive after the popup was made, so it is read until it is there.
		if (provinces.isEmpty()) {
			loadRegions(new File(FileUtils.getDownloadDir(), "pcd_data.xml"));
			fill(provincePicker, provinces);
			// Passing the province picker fills the city wheel and then the district wheel for the
			// first province.
			onValueChange(provincePicker, 0, 0);
		}
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == provincePicker) {
			fill(cityPicker, selected(provincePicker, provinces).children);
		}
		// After a city change the city wheel keeps its value; after a province change it was just
		// reset to 0, so the first city's districts are shown.
		fill(districtPicker, selected(cityPicker, selected(provincePicker, provinces).children).children);
	}

	public String getProvinceCode() {
		return province().code;
	}

	public String getCityCode() {
		return city().code;
	}

	public String getAreaCode() {
		return district().code;
	}

	public String getProvinceName() {
		return province().name;
	}

	public String getCityName() {
		return city().name;
	}

	public String getAreaName() {
		return district().name;
	}

	private Region province() {
		return selected(provincePicker, provinces);
	}

	private Region city() {
		return selected(cityPicker, province().children);
	}

	private Region district() {
		return selected(districtPicker, city().children);
	}

	private static Region selected(NumberPicker picker, List<Region> regions) {
		int index = picker.getValue();
		return index < regions.size() ? regions.get(index) : NONE;
	}

	private static void fill(NumberPicker picker, List<Region> regions) {
		// At least one slot, so setMaxValue never gets -1; an empty list shows one blank row, and
		// a non-empty list overwrites the blank first entry.
		String[] names = new String[Math.max(regions.size(), 1)];
		names[0] = "";
		for (int i = 0; i < regions.size(); i++) {
			names[i] = regions.get(i).name;
		}
		// The old names go first, or a shorter list would not fit the old range.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(0);
	}

	private void loadRegions(File file) {
		InputStream in = null;
		try {
			// the area data shipped with the app serves until a download is there
			in = file.exists() ? new FileInputStream(file)
					: getContentView().getContext().getAssets().open(file.getName());
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			Region province = null;
			Region city = null;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				Region region = new Region(parser.getAttributeValue(null, "code"),
						parser.getAttributeValue(null, "name"));
				// Nesting comes only from tag order: a city before any province is dropped, and a
				// district attaches to the most recently read city even if it lies outside it.
				if ("province".equals(parser.getName())) {
					provinces.add(region);
					province = region;
				} else if ("city".equals(parser.getName()) && province != null) {
					province.children.add(region);
					city = region;
				} else if ("district".equals(parser.getName()) && city != null) {
					city.children.add(region);
				}
			}
		} catch (Exception e) {
			LogUtil.error("地区数据读取失败：" + e);
			// Partial data is discarded, leaving each wheel with one blank row until a later show
			// reads the data successfully.
			provinces.clear();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	private static class Region {
		final String code;
		final String name;
		final List<Region> children = new ArrayList<Region>();

		Region(String code, String name) {
			// Missing attributes become "" so the getters never return null.
			this.code = code == null ? "" : code;
			this.name = name == null ? "" : name;
		}
	}
}
