/*
 * Lets the user confirm an order before submitting it: choose a receiver address, enter an ID card
 * number when one is required, pick an invoice, add per-supplier remarks, and see the goods,
 * freight and total prices. onCreate loads the default address and order info through
 * loadReceiver(""), and a ConfirmOrderLoadCallback receives the server reply. The address,
 * goods-info and invoice screens are opened for a result, and onActivityResult stores what they
 * return in receiver, remarks and the invoice fields. receiverInfoId gates goods-info navigation,
 * ID card saving and submission, and editingIdCard blocks submission until the ID card is saved.
 */
package com.mideto.weishangmother.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.bean.RemarkInfo;
import com.mideto.weishangmother.util.FloatCalculator;
import com.mideto.weishangmother.util.IdCardValidator;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.MyHorizontalScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认提交订单界面
 *
 */
public class ConfirmOrderActivity extends BaseTitleActivity implements View.OnClickListener {
	//收货地址----姓名、手机号、默认地址
	private TextView receiverNameTextView; 
	private TextView receiverPhoneTextView;
	private TextView receiverAddressTextView;
	private LinearLayout addressPanel;
	private RelativeLayout defaultAddressPanel;

	//身份证输入模块
	private LinearLayout idCardPanel;
	//保存按钮
	private TextView saveButton;
	//编辑按钮
	private TextView changeButton;
	//身份证号
	private EditText idCardInput;

	//普通发票、增值税发票模块
	private LinearLayout invoicePanel;

	//商品图文mixLayout
	private MyHorizontalScrollView goodsScrollView;
	private LinearLayout goodsImagesLayout;
	private LinearLayout goodsInfoLayout;
	private LinearLayout goodsInfoOutLayout;
	private TextView invoiceTextView;
	private TextView goodsTotalPriceTextView;
	private TextView freightCostTextView;
	private TextView orderPriceTextView;
	private Button submitButton;
	private static final int REQUEST_GOODS_INFO = 101;
	private static final int REQUEST_INVOICE = 104;
	private static final int REQUEST_ADDRESS = 105;
	
	/**
	 * Id of the shown address, kept as text; null, empty or "0" counts as having no address in
	 * onClick, validateIdCard and submitOrder.
	 */
	String receiverInfoId;
	private String invoiceTitle = "";
	/**
	 * 1 when an invoice is wanted and 0 otherwise; only showInvoice changes it.
	 */
	private int invoiceRequired = 0;
	/**
	 * Starts at -1; showInvoice sets it to 0 or 1 but leaves it unchanged when the chosen kind is
	 * -1, so it can keep an earlier value.
	 */
	private int invoiceType = -1;
	/**
	 * Per-supplier remarks returned by GoodsInfoActivity; they are also kept across instance-state
	 * saves.
	 */
	private ArrayList<RemarkInfo> remarks;
	private ReceiverInfo receiver;
	private ResponseCallback addressCallback = null;
	private ResponseCallback submitCallback = null;

	/**
	 * Prices are held as text and parsed in calculateOrderPrice, so they must stay valid float
	 * strings.
	 */
	String goodsPrice = "0.00"; //商品总价
	String freightCost = "0.00";//运费
	String totalPrice = "0.00";	//实付款

	/**
	 * Compared with "1" in showReceiver to decide whether the ID card panel is shown.
	 */
	String idCardRequiredFlag = "0"; //0--不需要 1--需要
	private String idCardNumber = "";//身份证号
	private ResponseCallback idCheckCallback = null;
	/**
	 * True while the ID card field is editable; submitOrder refuses to submit while it is set.
	 */
	private boolean editingIdCard = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order_layout);
		initViews();

		// An empty id asks the server for the default address together with the order info.
		loadReceiver("");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_confirm_order);

		//收货地址---姓名、手机号、默认地址显示
		receiverNameTextView = (TextView) findViewById(R.id.confirm_order_address_name_tv_l);
		receiverPhoneTextView = (TextView) findViewById(R.id.confirm_order_phone_tv_l);
		receiverAddressTextView = (TextView) findViewById(R.id.confirm_order_address_tv_l);

		idCardPanel = (LinearLayout) findViewById(R.id.id_panel);
		saveButton = (TextView) findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		changeButton = (TextView) findViewById(R.id.change_btn);
		changeButton.setOnClickListener(this);
		idCardInput = (EditText) findViewById(R.id.id_edit);

		//商品图文
		goodsScrollView = (MyHorizontalScrollView) findViewById(R.id.goods_hlv);
		goodsScrollView.setOnClickListener(this);
		goodsImagesLayout = (LinearLayout) findViewById(R.id.receiver_goods_info_horizon_ll_l);
		goodsImagesLayout.setOnClickListener(this);
		goodsInfoLayout  = (LinearLayout) findViewById(R.id.goods_info_linear);
		goodsInfoLayout.setOnClickListener(this);
		goodsInfoOutLayout  = (LinearLayout) findViewById(R.id.goods_info_out_linear);
		goodsInfoOutLayout.setOnClickListener(this);
		invoiceTextView = (TextView)findViewById(R.id.invoice_tv);
		goodsTotalPriceTextView = (TextView) findViewById(R.id.goods_total_privce_tv);
		freightCostTextView = (TextView) findViewById(R.id.freight_cost_tv);
		orderPriceTextView = (TextView) findViewById(R.id.order_price_tv);
		invoicePanel = (LinearLayout) findViewById(R.id.invoice_panel);
		invoicePanel.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.subimit_order_btn);
		submitButton.setOnClickListener(this);
		addressPanel = (LinearLayout) findViewById(R.id.address_panel);
		defaultAddressPanel = (RelativeLayout) findViewById(R.id.address_panel_default);
		addressPanel.setOnClickListener(this);
		defaultAddressPanel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.subimit_order_btn:// 提交订单
			submitOrder(receiverInfoId, invoiceTitle, invoiceRequired, invoiceType, remarks);
			break;
		case R.id.address_panel://没有收货地址时跳转
			intent = new Intent(this, AdListActivity.class);
			startActivityForResult(intent, REQUEST_ADDRESS);
			break;
		case R.id.address_panel_default://收货地址跳转--普通跳转、逐一更改跳转
			intent = new Intent(this, AdListActivity.class);
			startActivityForResult(intent, REQUEST_ADDRESS);
			break;
		case R.id.save_btn://提交身份证号保存
			validateIdCard();
			break;
		case R.id.change_btn://点击更改身份证号
			setIdCardEditable(true);
			break;
		case R.id.goods_info_out_linear: //跳转到商品信息界面
		case R.id.goods_info_linear:
		case R.id.goods_hlv:
		case R.id.receiver_goods_info_horizon_ll_l:
			// Goods info needs an address first, because its id is passed on to GoodsInfoActivity.
			boolean canJump = receiverInfoId != null && !"".equals(receiverInfoId) && !"0".equals(receiverInfoId);
			if (!canJump) {
				MessageUtil.showShortToastText("请先填写收货地址");
				return;
			}

			Intent goodsIntent = new Intent(this,GoodsInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("remarks", remarks);//添加订单备注信息
			goodsIntent.putExtras(bundle);
			goodsIntent.putExtra("receiverInfoId", receiverInfoId);//添加收货地址
			startActivityForResult(goodsIntent, REQUEST_GOODS_INFO);
			break;
		case R.id.invoice_panel://发票信息跳转
			intent = new Intent(ConfirmOrderActivity.this, ReceiptInfoActivity.class);
			intent.putExtra("InvoiceType", invoiceType);
			intent.putExtra("InvoiceTitle", invoiceTitle);
			startActivityForResult(intent, REQUEST_INVOICE);
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_GOODS_INFO:
			// A cancelled goods screen keeps the old remarks, while an OK result without data
			// clears them.
			boolean canLoadData = resultCode == RESULT_OK;
			if(!canLoadData){
				return;
			}
			boolean hasIntentData = data != null;
			if(!hasIntentData){
				remarks = new ArrayList<RemarkInfo>();
				return;
			}
			Bundle bundle = data.getExtras();
			remarks = (ArrayList<RemarkInfo>) bundle.getSerializable("remarks");
			if (remarks == null) {
				remarks = new ArrayList<RemarkInfo>();
			}

			break;
		case REQUEST_INVOICE:
			// The title is stored before showInvoice runs, because kind 1 displays invoiceTitle.
			boolean refreashInvoice = resultCode == RESULT_OK && data != null;
			if(refreashInvoice){
				int invoiceKind = data.getIntExtra("InvoiceType", -1);
				invoiceTitle = data.getStringExtra("InvoiceTitle");
				showInvoice(invoiceKind);
			}
			break;
		case REQUEST_ADDRESS: //从adListActivity中获取收货地址返回该界面,完成收货地址显示
			// The returned address is not shown directly: its id is loaded again from the server,
			// and an empty id falls back to the default address.
			boolean isOk = resultCode == RESULT_OK;
			if(!isOk){
				return;
			}
			boolean hasData = data != null;
			if(!hasData){
				receiver = new ReceiverInfo();
				return;
			}
			Bundle addressBundle = data.getExtras();
			receiver = (ReceiverInfo) addressBundle.getSerializable("receiver");
			//判断收货地址是否为空
			if (receiver == null) {
				receiver = new ReceiverInfo();
			}
			if(TextUtils.isEmpty(receiver.getReceiverInfoId())){
				loadReceiver("");
			}else{
				loadReceiver(receiver.getReceiverInfoId());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 验证用户输入的身份证信息是否合法
	 * 
	 */
	private void validateIdCard() {
		// Saving an ID card needs an address, because the number is stored against receiverInfoId.
		boolean receiverIsEmpyt = receiverInfoId != null && !"".equals(receiverInfoId) && !"0".equals(receiverInfoId);
		if(!receiverIsEmpyt){
			MessageUtil.showLongToastText("请设置收货地址");
			return;
		}
		
		String idCard = idCardInput.getText().toString().trim();
		try {
			String validateResult = IdCardValidator.validate(idCard);
			// An empty result means the number is valid; any other text means it is not. A
			// ParseException is logged and gives the same toast.
			if(validateResult.equals("")){
				// The accepted number is kept in idCardNumber, which submitIdCard sends with the
				// address id.
				idCardNumber = idCard;
				submitIdCard();
			}else{
				MessageUtil.showShortToastRes(R.string.msg_please_input_true_id);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			MessageUtil.showShortToastRes(R.string.msg_please_input_true_id);
		}
	}

	/***
	 * 点击编辑/保存按钮之后，进行切换身份证部分输入视图的状态
	 * 
	 * @param editable
	 *            true 编辑模式
	 */
	private void setIdCardEditable(boolean editable) {
		// Edit mode swaps the change button for the save button, enables the field and sets
		// editingIdCard, which submitOrder checks.
		if (editable) {
			changeButton.setVisibility(View.GONE);
			saveButton.setVisibility(View.VISIBLE);
			editingIdCard = true;
			idCardInput.setEnabled(true);
			idCardInput.setHint(R.string.hint_id_card_abroad);
		} else {
			changeButton.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.GONE);
			editingIdCard = false;
			idCardInput.setEnabled(false);
			// Clearing the text leaves only the masked hint showing the saved number.
			idCardInput.setText("");
			// Masks the hint by keeping the first 6 characters and everything from index 14. An
			// 18-character number shows 6 characters, 8 stars, then the last 4. A number shorter
			// than 14 characters is shown as stars only.
			if (idCardNumber.length() >= 14) {
				idCardInput.setHint(idCardNumber.substring(0,6) + "********" + idCardNumber.substring(14,idCardNumber.length()));
			} else {
				idCardInput.setHint("********");
			}
		}

	}

	/**
	 * 提交用户收货人身份证信息
	 */
	private void submitIdCard() {
		// One callback is created and reused for every save.
		if (idCheckCallback == null) {
			idCheckCallback = new ConfirmOrderCallback(this);
		}
		new OrderApi().saveAddressIdCard(receiverInfoId, idCardNumber, idCheckCallback);
	}

	/**
	 * 设置发票信息
	 * 
	 * @param invoiceKind(-1：	默认不开发票0：普通发票1：增值税发票)
	 */
	private void showInvoice(int invoiceKind) {
		// -1 clears the text and shows the no-invoice hint, 0 shows the personal invoice label,
		// and any other value is treated as type 1 and shows invoiceTitle.
		if (invoiceKind == -1) {
			invoiceRequired = 0;
			invoiceTextView.setText(null);
			invoiceTextView.setHint(getString(R.string.default_no_invoices_required_set));
		} else if (invoiceKind == 0) {
			invoiceRequired = 1;
			invoiceType = 0;
			invoiceTextView.setText(getString(R.string.personal_invoice));
		} else {
			invoiceRequired = 1;
			invoiceType = 1;
			invoiceTextView.setText(invoiceTitle);
		}
	}

	/**
	 * 设置收货地址信息
	 * 
	 * @param receiverInfo
	 *            收货人信息
	 */
	void showReceiver(ReceiverInfo receiverInfo) {
		// 判断首页是否有收货地址
		boolean hasData = receiverInfo != null && receiverInfo.getName() != null && !"".equals(receiverInfo.getName()) &&
				receiverInfo.getAddress() != null && !"".equals(receiverInfo.getAddress());
		// An address counts as present only when both the name and the street address are
		// non-empty; otherwise the add-address panel is shown and the ID card panel is hidden.
		if (hasData) {
			addressPanel.setVisibility(View.GONE);//不显示添加收货地址界面
			defaultAddressPanel.setVisibility(View.VISIBLE);//显示收货地址界面
			
			// When an ID card is required, an address with no stored number opens the field for
			// editing, which also blocks submission; an address with a number shows it masked and
			// read-only.
			if (idCardRequiredFlag.equals("1")) {//1--需要身份证号
				idCardPanel.setVisibility(View.VISIBLE);
				idCardNumber = receiverInfo.getIdentityCard();//添加身份证号
				if(TextUtils.isEmpty(idCardNumber)){
					setIdCardEditable(true);
				}else{
					setIdCardEditable(false);
				}
			} else {
				idCardPanel.setVisibility(View.GONE);
			}
			receiverInfoId = receiverInfo.getReceiverInfoId()+"";
			receiverNameTextView.setText(receiverInfo.getName());
			receiverPhoneTextView.setText(receiverInfo.getPhone());
			// A missing province or city, whether null or the literal text "null", blanks the
			// whole address line; otherwise province, city, district and street are joined with no
			// separator.
			if(receiverInfo.getProvince() == null || 
					"null".equals(receiverInfo.getProvince())||receiverInfo.getCity() == null|| 
					"null".equals(receiverInfo.getCity())){
				receiverAddressTextView.setText("");
			}
			else{
				receiverAddressTextView.setText(receiverInfo.getProvince()+
						receiverInfo.getCity()+receiverInfo.getDistrict() +
						receiverInfo.getAddress());
			}
		}
		else{
			addressPanel.setVisibility(View.VISIBLE);
			defaultAddressPanel.setVisibility(View.GONE); 
			idCardPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * 从服务器端获取收货信息
	 *
	 * addressId : 收货地址id，空时从服务器取默认；否则取指定id对应收货人的信息
	 *
	 */
	final void loadReceiver(String addressId) {
		// The callback is created once and reused for every address load.
		if (addressCallback == null) {
			addressCallback = new ConfirmOrderLoadCallback(this);
		}

		OrderApi orderApi = new OrderApi();
		// An empty id calls getPayOffInfo for the default address; any other id calls
		// getPayOffInfoByArea for that address.
		if (TextUtils.isEmpty(addressId)) {
			orderApi.getPayOffInfo(addressCallback);
		} else {
			orderApi.getPayOffInfoByArea(addressId, addressCallback);
		}
	}

	/**
	 * 显示商品图片
	 * @param goodsBeans 商品描述信息
	 */
	void showGoodsImages(List<GoodsBean> goodsBeans) {
		// Old images are removed first so that repeated loads do not pile up; a null list leaves
		// the row empty.
		goodsImagesLayout.removeAllViews();
		if (goodsBeans == null) {
			return;
		}

		int count = goodsBeans.size();
		for (int i = 0; i < count; i++) {
			GoodsBean bean = goodsBeans.get(i);
			// Each item gets a 100dp square view with 5px padding, and its image is loaded by URL
			// through ImageLoaderHelper.
			ImageView imageView = new ImageView(this);
			imageView.setPadding(5, 5, 5, 5);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(100),dpToPx(100)));
			ImageLoaderHelper.displayImage(bean.getImgUrl(), imageView);
			goodsImagesLayout.addView(imageView);
		}
	}

	/***
	 * 获取到商品后，更新商品总价视图
	 * 
	 * @param price
	 *            商品总价
	 */
	final void setGoodsTotal(String price) {
		goodsTotalPriceTextView.setText("￥" + price);
	}

	/***
	 * 获取到运费信息后，更新运费视图
	 * 
	 * @param freight
	 *            订单的运费
	 */
	final void setFreight(String freight) {
		freightCostTextView.setText("￥" + freight);
	}

	/***
	 * 更新订单总价，格式化成属性的格式
	 * 
	 * @param s
	 *            订单总价
	 */
	private void setOrderPriceText(String s) {
		try {
			// The size span is first attached to the still empty builder and later set again on
			// the same object, which moves it. As a result only the " (含运费)" suffix is drawn at
			// 12sp, and the red colour covers just the "￥" price part. For "20.50" the red part is
			// "￥20.50" (len1 = 6), and the small text runs from 6 to the end. If building the
			// spans throws, plain unstyled text is shown instead.
			SpannableStringBuilder builder = new SpannableStringBuilder();
			AbsoluteSizeSpan span = new AbsoluteSizeSpan(spToPx(this, 12));
			builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.bg_red));
			String priceStr = "￥" + s;
			int len1 = priceStr.length();

			builder.append(priceStr);
			builder.setSpan(color, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(" (含运费)");

			builder.setSpan(span, len1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			orderPriceTextView.setText(builder);
		} catch (Exception e) {
			e.printStackTrace();
			orderPriceTextView.setText("￥" + s + " (含运费)");
		}
	}

	/**
	 * 解析收货地址信息
	 * 
	 * @param addrJson
	 *            收货地址信息
	 * @return	解析得到的收货地址信息
	 */
	ReceiverInfo parseReceiver(JSONObject addrJson) {
		// Missing keys become empty strings through optString; the "defult" flag is read as an
		// int, which is 0 when absent, and stored as text.
		ReceiverInfo receiverInfo = new ReceiverInfo();
		receiverInfo.setReceiverInfoId(addrJson.optString("areaId"));
		receiverInfo.setName(addrJson.optString("accept_name"));// 收件人名字
		receiverInfo.setPhone(addrJson.optString("mobile"));// 收件人电话号码
		receiverInfo.setProvince(addrJson.optString("province_val"));
		receiverInfo.setCity(addrJson.optString("city_val"));
		receiverInfo.setDistrict(addrJson.optString("area_val"));
		receiverInfo.setAddress(addrJson.optString("address"));//收货地址
		receiverInfo.setPostNum(addrJson.optString("zip"));
		receiverInfo.setIdentityCard(addrJson.optString("identityCard"));// 用户身份证id
		receiverInfo.setDefaultAddress(String.valueOf(addrJson.optInt("defult")));// 是否为默认地址
		return receiverInfo;
	}

	/**
	 * 解析包含的商品信息
	 * 
	 * @param valArray 商品信息属性列表
	 * @return 商品信息列表
	 */
	ArrayList<GoodsBean> parseGoods(JSONArray valArray) {
		ArrayList<GoodsBean> goodsBeans = new ArrayList<GoodsBean>();
		// A null or empty array gives an empty list rather than null.
		if (valArray == null || valArray.length() <= 0) {
			return goodsBeans;
		}
		for (int i = 0; i < valArray.length(); i++) {
			JSONObject goodsJson = valArray.optJSONObject(i);
			// Entries that are not JSON objects, or are empty objects, are skipped, so the list
			// can be shorter than the array.
			boolean noData = goodsJson == null || goodsJson.length() == 0;
			if (noData) {
				continue;
			}

			GoodsBean bean = new GoodsBean();
			bean.setBuyNum(goodsJson.optInt("Amount"));
			bean.setId(goodsJson.optString("GoodsId"));
			bean.setImgUrl(goodsJson.optString("GoodsPicUrl"));
			bean.setProductId(goodsJson.optString("ProductId"));
			goodsBeans.add(bean);
		}
		return goodsBeans;
	}

	/**
	 * 计算最终应付的订单总价
	 */
	final void calculateOrderPrice() {
		// Each price string must parse as a float, or Float.parseFloat throws
		// NumberFormatException. A goods price of 0 or less returns early, leaving totalPrice and
		// the display unchanged.
		float iGoods = Float.parseFloat(goodsPrice);
		float iFreight = Float.parseFloat(freightCost);
		float iTotal = Float.parseFloat(totalPrice);
		if (iGoods <= 0) {
			return;
		}

		// 订单总价=商品总价+运费
		FloatCalculator calculator = new FloatCalculator();
		float f = calculator.add2(iGoods, iFreight);
		// A negative result only shows a toast and keeps the previous total.
		if (f < 0) {
			MessageUtil.showShortToastText("价格出现错误");
		} else {
			// The float goes through String.valueOf before Double.parseDouble so that the double
			// keeps the float's short decimal form: 20.1f becomes 20.1 instead of the widened
			// 20.100000381469727.
			totalPrice = PriceFormatter.format(Double.parseDouble(String.valueOf(f)));
			setOrderPriceText(totalPrice);
		}
	}

	/**
	 * 根据手机的分辨率将dp的单位转换成px(像素)
	 */
	public int dpToPx(int dp) {
		DisplayMetrics dm = new DisplayMetrics();
		// Multiplies by the display density and truncates: at density 2.0, 100dp gives 200px, and
		// at 1.5 it gives 150px.
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale);
	}
	
	/**
	 * 根据手机的分辨率将sp的单位成px(像素)
	 */
	public static int spToPx(Context context,float sp) {
		 // Uses scaledDensity, which includes the user's font size setting, and adds 0.5 before
		 // truncating so the result is rounded: 12sp at 2.625 gives 31.5 + 0.5 = 32.
		 final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		 return (int) (sp * fontScale + 0.5f);
	}

	/**
	 * 提交订单
	 * 
	 * @param receiverAddressId 收货地址
	 * @param invoiceTitle 发票抬头
	 * @param invoiceHeader 是否开具发票，1-开
	 * @param invoiceType 发票类型
	 * @param remarks 订单备注
	 */
	private void submitOrder(String receiverAddressId, String invoiceTitle,
			int invoiceHeader, int invoiceType,ArrayList<RemarkInfo> remarks) {
		// The checks run in this order: an ID card still being edited, a missing address, then a
		// VAT invoice (header 1 and type 1) with a blank title. Each of them stops with a toast
		// before any request is sent.
		if(editingIdCard){
			MessageUtil.showLongToastText("请输入完整的收货人身份信息");
			return;
		}
		
		boolean receiverIsEmpyt = receiverAddressId != null && !"".equals(receiverAddressId) && !"0".equals(receiverAddressId);
		if(!receiverIsEmpyt){
			MessageUtil.showLongToastText("请设置收货地址");
			return;
		}
		
		if (invoiceHeader == 1 && invoiceType == 1) {
			if(invoiceTitle == null || "".equals(invoiceTitle.trim())){
				MessageUtil.showShortToastRes(R.string.please_set_up_the_invoice);
				return;
			}
		}
		
		// Each non-null remark becomes an object with SupplyId and Remark; a null or empty list
		// sends an empty array.
		JSONArray remarkArrays = new JSONArray();
		if (remarks != null && remarks.size() > 0) {
			for (int i = 0; i < remarks.size(); i++) {
				RemarkInfo bean = remarks.get(i);
				if (bean != null) {
					JSONObject remarkJson = new JSONObject();
					try {
						remarkJson.put("SupplyId", bean.getSupplyId());
						remarkJson.put("Remark", bean.getRemark());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					remarkArrays.put(remarkJson);
				}
			}
		}
		
		// The submit callback is created once and reused on later taps.
		if (submitCallback == null) {
			submitCallback = new ConfirmOrderSubmitCallback(this);
		}
		new OrderApi().submitOrders(receiverAddressId, invoiceTitle,invoiceHeader, invoiceType, remarkArrays, submitCallback);
	}
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
        	// Only the remarks are saved; after the activity is recreated, onCreate loads the
        	// default address again.
        	outState.putSerializable("save_bundle", remarks);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

     @SuppressWarnings("unchecked")
     @Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
			remarks = (ArrayList<RemarkInfo>) savedInstanceState.getSerializable("save_bundle");
		} catch (Exception e) {
			e.printStackTrace();
		}
     }

    @Override
    protected void onDestroy() {
		// These callbacks were built with this activity; the fields are cleared before the
		// superclass teardown.
		addressCallback = null;
		submitCallback = null;
		idCheckCallback = null;
    	super.onDestroy();
    }
}
