/*
 * Full-screen bottom popup that lets the user choose one value per property group of a goods item,
 * shows the price of the matching SKU, and adds the chosen SKU and quantity to the cart. showPopup
 * must run first: it sets goods and stockMap, then bindGoodsInfo fills the header and
 * buildPropertyViews creates one tag row per group. stockMap maps each single property value, and
 * each ";"-joined in-order combination, to a summed stock quantity string. onTagChecked,
 * updateAllTags and the buy path all read it together with selectedValues, which holds the chosen
 * value for each group index. The buy button runs onBuyClick, which resolves the SKU through
 * getSelectedSkuInfo and sends it with the picker count through addToCart.
 */
package com.mideto.weishangmother.view;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.GoodsDetailActivity;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.PropertyGroup;
import com.mideto.weishangmother.bean.PropertyValue;
import com.mideto.weishangmother.bean.SelectableGoods;
import com.mideto.weishangmother.bean.SkuInfo;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class GoodsPropertyPopup extends PopupWindow implements View.OnClickListener {
	/**
	 * Separator used when joining property values, both for the keys of stockMap and for the
	 * properties strings of SKUs.
	 */
	private final String X = ";";
	/**
	 * Marker put in the slot of the selected group in updateTagsForSelection, so that each
	 * candidate tag value can be substituted there.
	 */
	private final String AD = "A";
	/**
	 * Purchase cap taken from goods.getSortIndex(); 0 or less means no cap. PropertyNumListener
	 * reads it to refuse larger quantities.
	 */
	int limitCount = 0;
	Button buyButton;
	NumPickerText numPicker;
	private TextView nameView;

	private TextView priceView;
	private TextView rebateView;
	private TextView costPriceView;
	private TextView deliveryView;
	private TextView cartCountView;
	private TextView limitView;

	private RelativeLayout buyLayout;

	private ImageView cartIcon;
	private ImageView iconView;
	private ViewGroup propertyContainer;

	/**
	 * One slot per property group, in group order. An empty slot means that group has no choice
	 * yet, which stops onTagChecked early and makes getSelectedSkuInfo ask for that group.
	 */
	String[] selectedValues;
	GoodsDetailActivity activity;
	private GoodsBean goods;
	/**
	 * Quantity strings keyed by a property value or a combination of values. The map is stored on
	 * goods through setExtras, so it is rebuilt only when goods has none.
	 */
	private Map<String, String> stockMap = null;
	/**
	 * This and addToCartCallback are created on the first addToCart call and reused for later
	 * requests.
	 */
	private GoodsApi requester = null;
	private ResponseCallback addToCartCallback = null;
	
	/**
	 * Passed to activity.openCartOrBack when the cart icon is tapped; it is kept apart from
	 * goods.getId().
	 */
	private String goodsId;

	public GoodsPropertyPopup(GoodsDetailActivity activity, String goodsId) {
		this.activity = activity;
		this.goodsId = goodsId;
		initViews();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initViews() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.pop_goods_property_layout, null);
		setContentView(view);
		view.findViewById(R.id.extr_background).setOnClickListener(this);

		iconView = (ImageView) view.findViewById(R.id.goods_icon);
		nameView = (TextView) view.findViewById(R.id.goods_name_tv);
		priceView = (TextView) view.findViewById(R.id.goods_price);
		rebateView = (TextView) view.findViewById(R.id.goods_rebate);
		costPriceView = (TextView) view.findViewById(R.id.goods_cose_price);
		deliveryView = (TextView) view.findViewById(R.id.goods_delivery_info);
		propertyContainer = (LinearLayout) view
				.findViewById(R.id.goods_properties);

		numPicker = (NumPickerText) view.findViewById(R.id.num_picker);
		numPicker.setClickListen(new PropertyNumListener(this));
		// Hard upper bound for the picker; the purchase cap in limitCount is enforced separately
		// by PropertyNumListener.
		numPicker.setMaxnum(9999);
		limitView = (TextView) view.findViewById(R.id.limitBuyNum);

		cartCountView = (TextView) view.findViewById(R.id.cart_count);
		cartIcon = (ImageView) view.findViewById(R.id.shopping_cart);
		cartIcon.setOnClickListener(this);

		buyLayout = (RelativeLayout) view.findViewById(R.id.buyLayout);
		buyButton = (Button) view.findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(this);

		// The popup fills the screen, and the extr_background view behind the content dismisses it
		// on tap. A non-null background drawable is set so that the outside-touch setting takes
		// effect.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.AnimBottom);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
	}

	/**
	 * 构建属性布局
	 */
	private void buildPropertyViews() {
		// Property groups come from getImages(). With none, the row area is hidden and
		// selectedValues is left untouched.
		ArrayList<PropertyGroup> groups = goods.getImages();
		if (groups == null || groups.isEmpty()) {
			propertyContainer.setVisibility(View.GONE);
			return;
		}
		int count = groups.size();
		// A fresh array is made each time the popup is shown, so earlier choices are dropped
		// together with the old rows.
		selectedValues = new String[count];
		propertyContainer.removeAllViews();
		LinearLayout rootView;
		for (int index = 0; index < count; index++) {
			PropertyGroup group = groups.get(index);
			if (group == null || group.values == null) {
				continue;
			}
			rootView = (LinearLayout) LayoutInflater.from(activity).inflate(
					R.layout.product_property_layout, null);
			TextView titleTV = (TextView) rootView.findViewById(R.id.title);
			titleTV.setText(group.title);
			TagListView tagsView = (TagListView) rootView
					.findViewById(R.id.propertys);
			List<TagItem> tagItems = new ArrayList<TagItem>();
			for (int pos = 0; pos < group.values.size(); pos++) {
				PropertyValue value = group.values.get(pos);
				if (value == null) {
					continue;
				}
				TagItem propertyTag = new TagItem();
				propertyTag.setValue(value.value);
				propertyTag.setLabel(value.label);
				// The tag records its group index, not its position within the row.
				propertyTag.setPosition(index);

				// 校验是否已经售罄
				if (!stockMap.containsKey(value.value)) {
					propertyTag.setAmount(-1);
				} else {
					double amount = Double.parseDouble(stockMap.get(value.value));
					if (amount <= 0) {
						propertyTag.setAmount(-1);
					}
				}
				tagItems.add(propertyTag);
			}
			tagsView.setTags(tagItems);
			// 监测状态改变
			tagsView.setOnTagCheckedChangedListener(new TagSelectListener(this));
			propertyContainer.addView(rootView);
		}

	}

	// Entry point for listeners outside this class
	static void dispatchTagChecked(GoodsPropertyPopup popup, TagView tag) {
		popup.onTagChecked(tag);
	}

	private void onTagChecked(TagView tag) {
		// With no selection array, or when the tag was unchecked, both price lines go back to the
		// goods-level values; the rebate line is left as it is.
		if (selectedValues == null || !tag.isChecked()) {
			priceView.setText(activity.getString(R.string.label_price, goods.getPrice()));
			costPriceView.setText(activity.getString(R.string.label_cose_price, goods
					.getMarketPrice()));
			return;
		}
		String props = "";
		// 校验是否选择完全
		String currValue = null;
		// Joins all choices in group order. Any empty slot returns early, so the price changes
		// only once every group is chosen. Example: ["red","L"] gives ";red;L", which is trimmed
		// below to "red;L".
		for (int index = 0; index < selectedValues.length; index++) {
			currValue = selectedValues[index];
			if (TextUtils.isEmpty(currValue)) {
				return;
			}
			props += X + currValue;
		}
		if (props.startsWith(";"))
			props = props.substring(1);
		// 找出对应的商品buyId
		List<SkuInfo> cartItems = goods.getCartItems();
		if (cartItems == null)
			return;
		for (int i = 0; i < cartItems.size(); i++) {
			SkuInfo cartItem = cartItems.get(i);
			if (cartItem == null) {
				continue;
			}
			String cartProps = cartItem.properties;
			// The SKU must match the joined string exactly, including order. The first match wins,
			// and each blank price field keeps its current text.
			if (props.equals(cartProps)) {
				if (!TextUtils.isEmpty(cartItem.salesPrice)) {
					priceView.setText(activity.getString(R.string.label_price, cartItem.salesPrice));
				}
				if (!TextUtils.isEmpty(cartItem.marketPrice)) {
					costPriceView.setText(activity.getString(R.string.label_cose_price,
							cartItem.marketPrice));
				}
				if (!TextUtils.isEmpty(cartItem.discount)) {
					rebateView.setText(activity.getString(R.string.label_rebate,
							cartItem.discount));
					rebateView.setVisibility(View.VISIBLE);
					} else {
					rebateView.setVisibility(View.GONE);
				}
				break;
			}
		}
	}

	/**
	 * 根据已选中组计算出其他维度的商品库存状态
	 */
	final void updateAllTags() {
		// A row with a current choice re-evaluates its other values against the rest of the
		// selection. A row without one re-evaluates each of its values as if that value were
		// chosen.
		int count = propertyContainer.getChildCount();
		// 计算每一组的子选项的销售状态
		for (int i = 0; i < count; i++) {
			// Relies on the product_property_layout structure: the row's second child is a
			// RelativeLayout whose first child is the TagListView. A different layout breaks these
			// casts.
			ViewGroup group = (LinearLayout) propertyContainer.getChildAt(i);
			ViewGroup groupContainer = (RelativeLayout) group.getChildAt(1);
			TagListView childTags = (TagListView) groupContainer.getChildAt(0);
			String selectValue = childTags.getCurrentId();
			if (!TextUtils.isEmpty(selectValue)) {
				updateTagsForSelection(i, childTags);
			} else {
				updateGroupTags(i);
			}
		}
	}

	/**
	 * 已选择了当前其中一组属性，需要根据此选中属性更新其他组属性的选中状态
	 */

	private void updateTagsForSelection(int groupIndex,
			TagListView selectedTag) {
		if (selectedValues == null || selectedValues.length == 0) {
			LogUtil.debug("待检测属性为null 或 未选中属性！");
			return;
		}
		// This is non-empty here, because updateAllTags calls this method only when getCurrentId()
		// has text.
		String buyId = selectedTag.getCurrentId();
		// Copy of the selection in which this group's chosen value is replaced by AD. Empty slots
		// stay null and are left out of the key.
		String[] selected = new String[selectedValues.length];
		for (int i = 0; i < selected.length; i++) {
			String value = selectedValues[i];
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			if (value.equals(buyId)) {
				selected[i] = AD;
			} else {
				selected[i] = value;
			}
		}
		TagView child;
		TagItem tag;
		// Tags with no stock of their own are skipped and keep their state; for the others, the AD
		// slot takes the tag's value. Example: selection ["red","L"], chosen "L", tag "M" gives
		// the key "red;M". If stockMap holds "0" or has no such key, M gets amount -1; otherwise
		// it gets 0.
		for (int i = 0; i < selectedTag.getChildCount(); i++) {
			child = (TagView) selectedTag.getChildAt(i);
			tag = (TagItem) child.getTag();
			if (buyId.equals(tag.getValue())) {
				continue;
			}
			if (!stockMap.containsKey(tag.getValue())) {
				continue;
			}
			if (Double.parseDouble(stockMap.get(tag.getValue())) <= 0) {
				continue;
			}
			// 查找组合属性中的i位置
			String props = "";
			for (int j = 0; j < selected.length; j++) {
				String value = selected[j];
				if (value == null) {
					continue;
				}
				if (value.equals(AD)) {
					props += X + tag.getValue();
				} else {
					props += X + value;
				}
			}
			if (TextUtils.isEmpty(props)) {
				continue;
			}
			// Trims separators left at the ends by the leading X or by skipped slots.
			while (props.startsWith(";"))
				props = props.substring(1, props.length());
			while (props.endsWith(";"))
				props = props.substring(0, props.length() - 1);
			tag = (TagItem) child.getTag();
			if (stockMap.containsKey(props)) {
				String value = stockMap.get(props);
				if (TextUtils.isEmpty(value)) {
					tag.setAmount(-1);
					selectedTag.applyState(child, tag);
				} else {
					if (Double.parseDouble(value) <= 0) {
						tag.setAmount(-1);
						selectedTag.applyState(child, tag);
					} else {
						tag.setAmount(0);
						selectedTag.applyState(child, tag);
					}
				}
			} else {
				tag.setAmount(-1);
				selectedTag.applyState(child, tag);
			}

		}
	}

	/**
	 * 更新其他组选中状态
	 */
	private void updateGroupTags(int groupIndex) {// 计算其他组合的选中状态
		// Uses the same layout assumption as updateAllTags; the instanceof check skips the row
		// when the child is not a TagListView.
		ViewGroup group = (LinearLayout) propertyContainer.getChildAt(groupIndex);
		ViewGroup groupContainer = (RelativeLayout) group.getChildAt(1);
		View item = groupContainer.getChildAt(0);
		if (item instanceof TagListView) {
			TagListView childTags = (TagListView) item;
			TagView child;
			TagItem tag;
			for (int j = 0; j < childTags.getChildCount(); j++) {
				child = (TagView) childTags.getChildAt(j);
				tag = (TagItem) child.getTag();
				if (!stockMap.containsKey(tag.getValue())
						|| Double.parseDouble(stockMap.get(tag.getValue())) <= 0) {
					continue;
				}
				// Builds the candidate selection: the tag's value goes in this group's slot, then
				// every non-null chosen value is copied over it. Example: selectedValues
				// [null,"L"], groupIndex 0 and tag "red" give the key "red;L". With nothing else
				// chosen the key is just "red", the tag's own stock, so the tag gets amount 0.
				String[] selected = new String[selectedValues.length];
				selected[groupIndex] = tag.getValue();
				for (int i = 0; i < selectedValues.length; i++) {
					String value = selectedValues[i];
					if (value != null) {
						selected[i] = value;
					}
				}
				if (selected == null || selected.length == 0) {
					continue;
				}
				String prop = "";
				for (int i = 0; i < selected.length; i++) {
					String value = selected[i];
					if (value == null)
						continue;
					prop += X + value;
				}
				if (TextUtils.isEmpty(prop)) {
					continue;
				}
				while (prop.startsWith(";"))
					prop = prop.substring(1, prop.length());
				while (prop.endsWith(";"))
					prop = prop.substring(0, prop.length() - 1);
				// A missing key, or a quantity of 0 or less, marks the tag -1; a positive quantity
				// marks it 0.
				if (stockMap.containsKey(prop)) {
					if (Double.parseDouble(stockMap.get(prop)) <= 0) {
						tag = (TagItem) child.getTag();
						tag.setAmount(-1);
						childTags.applyState(child, tag);
					} else {
						tag = (TagItem) child.getTag();
						tag.setAmount(0);
						childTags.applyState(child, tag);
					}
				} else {
					tag = (TagItem) child.getTag();
					tag.setAmount(-1);
					childTags.applyState(child, tag);
				}
			}
		}
	}

	private void bindGoodsInfo() {
		ImageLoaderHelper.displayImage(goods.getImgUrl(), iconView);
		nameView.setText(goods.getName());
		priceView.setText(activity.getString(R.string.label_price, goods.getPrice()));
		// The rebate text comes from getPageTitle(); null or empty hides the rebate line.
		String discount = goods.getPageTitle();
		if (discount == null || "".equals(discount)) {
			rebateView.setVisibility(View.GONE);
		} else {
			rebateView.setText(activity.getString(R.string.label_rebate, goods.getPageTitle()));
			rebateView.setVisibility(View.VISIBLE);
		}
		costPriceView.setText(activity.getString(R.string.label_cose_price, goods
				.getMarketPrice()));

		SelectableGoods delivery = goods.getPriceInfo();
		if (delivery != null) {
			// A delivery title of "0" shows the default delivery text; any other value shows the
			// note formatted into label_delivery_info.
			if ("0".equals(delivery.getTitle())) {
				deliveryView.setText(activity.getString(R.string.label_delivery_info_default));
			} else {
				deliveryView.setText(activity.getString(R.string.label_delivery_info, delivery.getNote()));
			}
			deliveryView.setVisibility(View.VISIBLE);
		} else {
			deliveryView.setVisibility(View.GONE);
		}

		limitCount = goods.getSortIndex();
		if (limitCount > 0) {
			limitView.setText(activity.getString(R.string.label_limit_buy_num, limitCount));
			limitView.setVisibility(View.VISIBLE);
		} else {
			limitView.setVisibility(View.GONE);
		}

		// Every show starts the quantity at 1.
		numPicker.setNum(1);
	}

	public void updateCartCount(String count) {
		// Only the exact string "0" hides buyLayout; any other value is shown as the count.
		if ("0".equals(count)) {
			buyLayout.setVisibility(View.GONE);
			return;
		}
		cartCountView.setText(count);
		buyLayout.setVisibility(View.VISIBLE);
	}

	private void onBuyClick() {
		LogUtil.debug("---确认购买---");
		if (goods == null) {
			MessageUtil.showShortToastText("商品信息丢失！");
			return;
		}
		// The button stays unclickable while the click is handled; each return path and the
		// JSONException catch turn it back on.
		buyButton.setClickable(false);
		try {
			ArrayList<PropertyGroup> groups = goods.getImages();
			List<SkuInfo> cartItems = goods.getCartItems();
			// Goods without property groups or SKUs are bought as a whole. A stock count of 0
			// shows the out-of-stock toast; otherwise addToCart gets an empty skuId.
			if (groups == null || groups.isEmpty() || cartItems == null
					|| cartItems.isEmpty()) {
				if (goods.getStockCount() == 0) {
					MessageUtil.showShortToastRes(R.string.stock_null_toast);
					buyButton.setClickable(true);
					return;
				}
				addToCart(goods.getId(), "");
				buyButton.setClickable(true);
				return;
			}
			String buyIdNum = getSelectedSkuInfo();
			// null means a group is still unchosen, and getSelectedSkuInfo has already shown a
			// toast.
			if (buyIdNum == null) {
				buyButton.setClickable(true);
				return;
			}

			// ";" is what getSelectedSkuInfo returns when no SKU matched the choice.
			if ("".equalsIgnoreCase(buyIdNum) || ";".equals(buyIdNum)) { // 没选择
				MessageUtil.showShortToastRes(R.string.stock_null_toast);
				buyButton.setClickable(true);
				return;
			}
			// Example: "s1;" splits to ["s1"] because trailing empty strings are dropped, so a SKU
			// with no quantity ends here with the toast. "s1;5" gives skuId "s1" and stock "5".
			String[] IDs = buyIdNum.split(";");
			if (IDs == null || IDs.length <= 1) {
				MessageUtil.showShortToastRes(R.string.stock_null_toast);
				buyButton.setClickable(true);
				return;
			}

			// 找到对应的数据Id
			String skuId, stock;
			skuId = IDs[0];
			stock = IDs[1];
			if (TextUtils.isEmpty(skuId)) {
				// 当前的id为空
				MessageUtil.showShortToastRes(R.string.stock_null_toast);
				buyButton.setClickable(true);
				return;
			}
			// The stock must be an integer above 0 before the request is sent.
			if (TextUtils.isEmpty(stock) || Integer.valueOf(stock) <= 0) { // 提示无货
				MessageUtil.showShortToastRes(R.string.stock_null_toast);
				buyButton.setClickable(true);
				return;
			}
			// 加入购物车
			addToCart(goods.getId(), skuId);
			buyButton.setClickable(true);
		} catch (JSONException e) {
			buyButton.setClickable(true);
			LogUtil.debug("出错啦--" + e.getMessage());
			e.printStackTrace();
		}
	}

	private void addToCart(String id, String skuId) throws JSONException {
		int num = numPicker.getNum();
		// A quantity of 0 shows a toast and sends nothing.
		if(num == 0) {
			MessageUtil.showShortToastText("请选择商品数量！");
			return;
		}
		
		if (requester == null) {
			requester = new GoodsApi();
		}
		if (addToCartCallback == null) {
			addToCartCallback = new CartAddListener(this);
		}
		// The cache is cleared before every add-to-cart request.
		requester.clearCache();
		requester.addToCart(id, skuId, String.valueOf(num), addToCartCallback);
	}

	/**
	 * 返回选择好的 商品查询id ; 数量
	 * 
	 * @return "id;buyNum"，有未选择的属性时返回 null
	 */
	private String getSelectedSkuInfo() {
		String buyIdNum = "";
		String buyNum="", buyId="", value = ";", properties = "";
		int position = -1;
		// Concatenates the choices in group order until the first empty slot. That slot's group
		// title goes into the "please choose" toast, and null is returned.
		for (int j = 0; j < selectedValues.length; j++) {
			value = selectedValues[j];
			if (TextUtils.isEmpty(value)) {
				position = j;
				break;
			}
			properties += ";" + value;
		}
		if (position != -1) {
			PropertyGroup group = goods.getImages().get(position);
			MessageUtil.showShortToastText(activity.getString(R.string.pop_goods_detail_please_choice, group.title));
			return null;
		}
		// Strips leading separators, then takes the skuId and quantity from the first SKU whose
		// properties equal the string. With no match both stay empty and the result is ";".
		// Example: choices ["red","L"] and a SKU "red;L" with id "s1" and quantity "5" give
		// "s1;5".
		if (properties.length() > 1) {
			while (";".equals(properties.substring(0, 1))) {
				properties = properties.substring(1,
						properties.length());
			}
			List<SkuInfo> cartItems = goods.getCartItems();
			for (int j = 0; j < cartItems.size(); j++) {
				SkuInfo cartItem = cartItems.get(j);
				if (cartItem == null || !cartItem.properties.equals(properties)) {
					continue;
				}
				buyNum = cartItem.quantity;
				buyId = cartItem.skuId;
				break;
			}
		}
		buyIdNum += (buyId + ";" + buyNum);
		return buyIdNum;
	}

	private void buildStockMap(ArrayList<SkuInfo> items) {
		// A fresh map is always assigned, even for null or empty input, so later lookups find a
		// map rather than null.
		stockMap = new HashMap<String, String>();
		if (items == null || items.isEmpty()) {
			return;
		}
		int count = items.size();
		for (int i = 0; i < count; i++) {
			SkuInfo item = items.get(i);
			String properties = item.properties;
			if (TextUtils.isEmpty(properties))
				continue;
			// A single-value SKU stores its quantity directly under that value; a repeated single
			// value overwrites the earlier quantity instead of adding to it.
			if (!properties.contains(";")) { // 只有一个
				stockMap.put(properties, item.quantity);
			} else {
				String[] ps = properties.split(";");
				String stockNum = item.quantity;
				// 记录每个位置上存在的项目
				int length = ps.length;
				HashMap<String, Integer> lastMap = new HashMap<String, Integer>(
						length);
				// Each value's quantity is summed over all SKUs that contain it. lastMap records
				// the value's index so accumulateStock can extend it with later values.
				for (int j = 0; j < length; j++) {
					String p = ps[j];
					lastMap.put(p, j);
					if (TextUtils.isEmpty(p))
						continue;
					if (!stockMap.containsKey(p)) { // 不存在
						stockMap.put(p, stockNum);
					} else {
						stockMap.put(p, addStock(stockNum, stockMap.get(p)));
					}
				}
				accumulateStock(lastMap, ps, stockNum);
			}
		}
	}

	private String addStock(String stock, String old) {
		// Sums two quantity strings exactly: "3" and "2.5" give "5.5". A non-numeric string makes
		// BigDecimal throw NumberFormatException.
		return new BigDecimal(stock).add(new BigDecimal(old)).toString();
	}

	/**
	 * Adds the SKU's stock to every in-order combination of two or more of its values. Each key in
	 * lastMap is extended with every later value; the new keys and their last index form the next
	 * map, and recursion ends when no key can be extended. Example: "a;b;c" with quantity 5 adds 5
	 * to "a;b", "a;c" and "b;c", then to "a;b;c".
	 */
	private void accumulateStock(HashMap<String, Integer> lastMap,
			String[] propertyArr, String stockNum) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		Iterator<String> IT = lastMap.keySet().iterator();
		while (IT.hasNext()) {
			if (propertyArr == null || propertyArr.length == 0) {
				return;
			}
			String pre = IT.next();
			int pos = lastMap.get(pre);
			for (int i = pos + 1; i < propertyArr.length; i++) {
				String stockId = pre + ";" + propertyArr[i];
				map.put(stockId, i);
				if (TextUtils.isEmpty(stockId))
					continue;
				if (!stockMap.containsKey(stockId)) { // 不存在
					stockMap.put(stockId, stockNum);
				} else if (stockMap.containsKey(stockId)) {
					stockMap.put(stockId, addStock(stockNum, stockMap.get(stockId)));
				}
			}
		}
		if (map.size() > 0) {
			accumulateStock(map, propertyArr, stockNum);
		}
	}

	public void showPopup(View parent, GoodsBean goods, String cartCount) {
		if (goods == null) {
			MessageUtil.showShortToastText("获取商品信息失败！");
			return;
		}
		// The map cached on goods through getExtras and setExtras is reused, so it is built once
		// per goods object.
		stockMap = goods.getExtras();
		if (stockMap == null) {
			buildStockMap(goods.getCartItems());
			goods.setExtras(stockMap);
		}
		// goods must be set before bindGoodsInfo, and stockMap before buildPropertyViews, which
		// reads it for every tag.
		this.goods = goods;
		bindGoodsInfo();
		buildPropertyViews();
		updateCartCount(cartCount);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the full-screen background closes the popup.
		case R.id.extr_background:
			dismiss();
			break;
		case R.id.btn_buy:
			onBuyClick();
			break;
		case R.id.shopping_cart:
			activity.openCartOrBack(goodsId);
			break;
		default:
			break;
		}

	}
}
