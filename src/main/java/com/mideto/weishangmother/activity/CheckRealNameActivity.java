/*
 * Real-name verification. On creation the saved record is loaded through UserApi and shown. Name
 * and ID number are entered in ConfirmDialog popups, and each ID-card side goes through camera,
 * crop and upload. That photo flow runs through onActivityResult: takePhoto stores photoType and
 * cameraUri, the camera result calls cropImage, which sets cropPath, and the crop result uploads
 * that file with photoType as its type. Tapping an existing image opens IdCardImgViewActivity,
 * whose result replaces that side's paths. submit sends the name, ID number and both relative
 * image paths once all four are present.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ImageUploadApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ProductAttributeBean;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.UriUtils;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 实名认证
 */
public class CheckRealNameActivity extends BaseTitleActivity implements
		View.OnClickListener {
	/**
	 * 身份证图片类型（正面照片/反面照片）
	 */
	public static final int FRONT_IMAGE_TYPE = 3;
	/**
	 * 3 (front) and 4 (back) are sent to the upload call as the image type string and set in
	 * photoType; the preview intent uses the same two numbers as "extra_type".
	 */
	public static final int BACK_IMAGE_TYPE = 4;
	
	/**打开系统照相机的请求码，用于接收拍照后回传的数据*/
	public static final int REQUEST_CAMERA = 13;
	
	/**裁剪图片的请求码，回传的数据*/
	public static final int REQUEST_CROP = 14;
	
	/**预览前身份证照的请求码*/
	public static final int REQUEST_FRONT_PREVIEW = 15;
	/**预览后身份证照的请求码*/
	public static final int REQUEST_BACK_PREVIEW = 16;
	private LinearLayout realNameLayout;
	private LinearLayout idCardLayout;
	private LinearLayout frontDefaultLayout;
	private LinearLayout frontImageLayout;
	private LinearLayout backDefaultLayout;
	private LinearLayout backImageLayout;
	ImageView frontImageView;
	ImageView backImageView;
	private String cropPath;
	/**
	 * The relative paths are what submit sends; the absolute paths are only used to display the
	 * images in the two image views.
	 */
	String frontRelPath;
	String frontAbsPath;
	String backRelPath;
	String backAbsPath;
	TextView realNameView;
	TextView idCardView;
	private TextView failedReasonView;
	/**当前选择的图片类型*/
	int photoType=-1;
	/**拍照后返回的Uri,保存原始图片*/
	private Uri cameraUri = null;
	/**真实姓名*/
	String realName="";
	/**身份证号码*/
	String idCard="";
	
	/**
	 * Each listener is created on first use and then reused; onDestroy drops the info and submit
	 * listeners.
	 */
	private ResponseCallback infoListener=null;
	private ResponseCallback submitListener=null;
	private ResponseCallback uploadListener=null;
	/**
	 * Passed to the dialogs opened by chooseRealName and chooseIdCard.
	 */
	ConfirmDialog.ActionCallback realNameInputListener = new RealNameInputListener(this);
	ConfirmDialog.ActionCallback idCardInputListener = new RealNameIdInputListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_name_check_layout);
		initViews();
		// Must run after initViews, because showRealNameInfo writes into views looked up there.
		loadInfo();
	}
	
	@Override
	protected void onDestroy() {
		infoListener = null;
		submitListener = null;
		super.onDestroy();
	}
	
	private void loadInfo(){
		if(infoListener == null){
			infoListener = new RealNameCallback(this);
		}
		UserApi userapi=new UserApi();
		userapi.getAuthentication(infoListener);
	}
	
	/** 显示传入的实名认证信息 **/
	void showRealNameInfo(ProductAttributeBean result){
		// A null record shows an error toast, still sets RESULT_OK, and closes the screen.
		if(null == result){
			MessageUtil.showShortToastText(this.getResources().getString(R.string.get_info_error));
			this.setResult(RESULT_OK);
			CheckRealNameActivity.this.onBackPressed();
		}else{
			String realName = result.getRealName();
			String idCard = result.getIdCard();
			String frontImageAbsPath = result.getFrontImageAbsPath();
			String backImageAbsPath = result.getBackImageAbsPath();
			String frontImageRelPath = result.getFrontImageRelPath();
			String backImageRelPath = result.getBackImageRelPath();
			String failedReason = result.getFailedReason();
			// An empty saved name shows both hints, puts both ID sides back to the tap-to-shoot
			// layout, and hides the reason line.
			if(realName == null || "".equals(realName)){
				realNameView.setHint(this.getResources().getString(R.string.hint_input_real_name));
				idCardView.setHint(this.getResources().getString(R.string.hint_input_id_card));
				setFrontImageState(false);
				setBackImageState(false);
				failedReasonView.setVisibility(View.GONE);
			}else{
				realNameView.setText(realName);
				this.realName = realName;
				// Only numbers longer than 14 characters are masked and kept in this.idCard. For
				// 18 characters the view shows characters 0 to 5, eight asterisks, then characters
				// 14 to 17; shorter numbers leave both the view and the field unchanged.
				if (idCard.length() > 14){//处理显示身份证时，中间位用 * 隐藏
					idCardView.setText(idCard.substring(0, 6) + "********" + idCard.substring(14, idCard.length()));
					this.idCard = idCard;
				}
				
				// Once a saved name exists, both sides switch to the image layout and take the
				// record's paths, which later previews and submit reuse.
				setFrontImageState(true);
				this.frontAbsPath=frontImageAbsPath;
				this.frontRelPath=frontImageRelPath;
				ImageLoaderHelper.displayImage(frontAbsPath, frontImageView);
				setBackImageState(true);
				this.backAbsPath=backImageAbsPath;
				this.backRelPath=backImageRelPath;
				ImageLoaderHelper.displayImage(backAbsPath, backImageView);
				failedReasonView.setText("注：" + failedReason);
				// The text is set with its prefix first and then hidden whenever the reason is
				// empty.
				failedReasonView.setVisibility(TextUtils.isEmpty(failedReason) ? View.GONE : View.VISIBLE);
			}
		}
	}
	
	//设置显示身份证图片View的选中或默认状态
	void setFrontImageState(boolean imagePresent){
		// true shows the image area and hides the placeholder; false does the reverse.
		// setBackImageState follows the same rule for the back side.
		if(imagePresent){
			frontDefaultLayout.setVisibility(View.GONE);
			frontImageLayout.setVisibility(View.VISIBLE);
		}else{
			frontDefaultLayout.setVisibility(View.VISIBLE);
			frontImageLayout.setVisibility(View.GONE);
		}
	}
	void setBackImageState(boolean imagePresent){
		if(imagePresent){
			backDefaultLayout.setVisibility(View.GONE);
			backImageLayout.setVisibility(View.VISIBLE);
		}else{
			backDefaultLayout.setVisibility(View.VISIBLE);
			backImageLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		
		showLeftText(R.string.title_real_name);
		setRightTextTitle(R.string.title_real_name,
				R.string.btn_save, new RealNameClickListener(this));
		realNameView = (TextView) findViewById(R.id.real_name_tv);
		idCardView = (TextView) findViewById(R.id.id_card_tv);
		
		realNameLayout = (LinearLayout) findViewById(R.id.real_name_linear);
		idCardLayout = (LinearLayout) findViewById(R.id.id_card_linear);
		
		// Both rows and all four image areas route their clicks to onClick.
		realNameLayout.setOnClickListener(this);
		idCardLayout.setOnClickListener(this);
		//错误原因TextView
		failedReasonView = (TextView) findViewById(R.id.failed_reason);
		//身份证图片及相关操作
		//前照片
		frontDefaultLayout = (LinearLayout) findViewById(R.id.front_image_default_linear);
		frontImageLayout = (LinearLayout) findViewById(R.id.front_image_linear);
		frontDefaultLayout.setOnClickListener(this);
		frontImageLayout.setOnClickListener(this);
		//后照片
		backDefaultLayout = (LinearLayout) findViewById(R.id.back_image_default_linear);
		backImageLayout = (LinearLayout) findViewById(R.id.back_image_linear);
		backDefaultLayout.setOnClickListener(this);
		backImageLayout.setOnClickListener(this);
		//显示身份证图片
		frontImageView=(ImageView) findViewById(R.id.front_image);
		backImageView=(ImageView) findViewById(R.id.back_image);
		
	}
	
	@Override
	public void onClick(View v) {
		// One intent serves both preview branches; the other branches do not use it.
		Intent intent=new Intent();;
		switch (v.getId()) {
		case R.id.real_name_linear:
			chooseRealName();
			break;
		case R.id.id_card_linear:
			chooseIdCard();
			break;
		case R.id.front_image_default_linear:
			//拍摄身份证正面图片
			takePhoto(FRONT_IMAGE_TYPE);
			break;
		case R.id.front_image_linear:
			//显示身份证图片预览
			intent.setClass(CheckRealNameActivity.this, IdCardImgViewActivity.class);
			// The preview screen gets the side's type plus both paths, and onActivityResult reads
			// the updated paths back from the same "extra_abs" and "extra_rel" keys.
			intent.putExtra("extra_type", 3);
			intent.putExtra("extra_abs", frontAbsPath);
			intent.putExtra("extra_rel", frontRelPath);
			startActivityForResult(intent, REQUEST_FRONT_PREVIEW);
			break;
		case R.id.back_image_default_linear:
			takePhoto(BACK_IMAGE_TYPE);
			break;
		case R.id.back_image_linear:
			intent.setClass(CheckRealNameActivity.this, IdCardImgViewActivity.class);
			intent.putExtra("extra_type", 4);
			intent.putExtra("extra_abs", backAbsPath);
			intent.putExtra("extra_rel", backRelPath);
			startActivityForResult(intent, REQUEST_BACK_PREVIEW);
			break;
		}
	}

	
	/**提交实名认证信息*/
	final void submit() {
		// Fields are checked in the order name, ID number, front path, back path. The first empty
		// one gets a toast and nothing is sent, and only the relative image paths are checked.
		if(submitListener == null){
			submitListener = new RealNameSubmitCallback(this);
		}
		if(TextUtils.isEmpty(realName)){//姓名不能为空
			MessageUtil.showShortToastRes(R.string.msg_null_real_name);
		}else if(TextUtils.isEmpty(idCard)){//身份证号不能为空
			MessageUtil.showShortToastRes(R.string.msg_null_id);
		}else if(TextUtils.isEmpty(frontRelPath)){//身份证正面图片不能为空
			MessageUtil.showShortToastRes(R.string.msg_null_front_id_img);
		}else if(TextUtils.isEmpty(backRelPath)){//身份证反面图片不能为空
			MessageUtil.showShortToastRes(R.string.msg_null_back_id_img);
		}else{
			UserApi userapi=new UserApi();
			userapi.setTrueNameInfo(realName, idCard, frontRelPath, backRelPath,
					submitListener);
		}
	}
	
	private void chooseRealName() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getResources().getString(R.string.label_real_name));
		dialog.setActionCallback(realNameInputListener);
		dialog.setHint(R.string.hint_input_real_name);
		dialog.show();
	}
	
	private void chooseIdCard() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getResources().getString(R.string.label_id_card));
		dialog.setActionCallback(idCardInputListener);
		dialog.setHint(R.string.hint_input_id_card);
		dialog.show();
	}
	
	//大小2~12个汉字
	public boolean isChineseName(String name) {
		// Matches only when the whole string is 2 to 12 characters, all in U+4E00 to U+9FA5; a
		// single ideograph, or any Latin letter or digit, fails.
		Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]{2,12}$");
		return pattern.matcher(name).matches();
	}
	
	//根据传入的图片类型（身份证前/后照片）打开相机拍照
	private void takePhoto(int photoType) {
		//设备是否有照相功能
		boolean hasCamera = getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
		// Without a camera only a long toast is shown, and photoType and cameraUri keep their
		// previous values.
		if (!hasCamera) {
			MessageUtil.showLongToastText("手机无法拍照，请检查设备！");
		} else {
			// Stored before the camera starts, because the later crop result uploads with this
			// value.
			this.photoType=photoType;
			//相机的缓存路径
			String IMAGE_DIR = getImageDir("/weishangmother/Camera");
			// getImageDir has already shown a toast when storage is not mounted.
			if (IMAGE_DIR == null) {
				return;
			}
			//相机
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			// The name is "osc_" plus a 14-digit timestamp to the second, plus ".jpg".
			String fileName = "osc_" + timeStamp + ".jpg";// 照片命名
			File out = new File(IMAGE_DIR, fileName);
			cameraUri = Uri.fromFile(out);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write into this file, which is why the camera result
			// is taken from cameraUri rather than from the returned intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intent, REQUEST_CAMERA);
		}
	}
	
	/**
	 * 创建裁剪后图片文件的Uri
	 * 
	 * @param source 待裁剪的图片
	 * @return 裁剪后图片文件的Uri
	 */
	private Uri createCropUri(Uri source) {
		// 将裁剪后的图片保存到本地相册目录
		String IMAGE_DIR = getImageDir("/weishangmother/Camera");
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// The source path is resolved directly or through MediaStore only to borrow its file
		// extension.
		String path = UriUtils.getPath(source);
		if (TextUtils.isEmpty(path)) {
			path = UriUtils.getPathFromMediaStore(this, source);
		}
		// get file Extension
		String ext = FileUtils.getFileExtension(path);
		// With no extension found, the cropped file is named as a jpg.
		if (FileUtils.isEmpty(ext)) {
			// use default
			ext = "jpg";
		}

		String fileName = "m_crop_" + timeStamp + "." + ext;// 照片命名
		if (IMAGE_DIR == null) {
			return null;
		}
		// A side effect that onActivityResult depends on: on REQUEST_CROP it uploads whatever file
		// cropPath names.
		cropPath = IMAGE_DIR + "/" + fileName;
		LogUtil.debug("裁剪后的图片路径=" + cropPath);
		File out = new File(cropPath);
		return Uri.fromFile(out);
		
	}
	
	/**
	 * 获取图片目录
	 * 
	 * @param sub
	 *            子目录
	 * @return 图片目录，SD卡未挂载时为null
	 */
	private String getImageDir(String sub) {
		// The path is the external storage root plus sub, and the directory is created if it does
		// not exist yet.
		String state = Environment.getExternalStorageState();
		File rootdir;
		String IMAGE_DIR = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + sub;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			rootdir = new File(IMAGE_DIR);
			if (!rootdir.exists()) {
				rootdir.mkdirs();
			}
		} else {
			// When storage is not mounted the method returns null and shows a toast; takePhoto and
			// createCropUri both check for null.
			IMAGE_DIR = null;
			MessageUtil.showShortToastText("无法保存照片，请检查SD卡是否挂载！");
		}
		return IMAGE_DIR;
	}
	
	/**
	 * 图片裁剪
	 */
	private void cropImage(Uri uri) {
		LogUtil.debug("待裁剪图片--" + uri);
		Uri cropUri = createCropUri(uri);
		if (cropUri == null) {
			MessageUtil.showShortToastText("裁剪图片路径初始化失败！");
			return;
		}
		
		// Asks a crop activity for a 1:1 crop of the photo, scaled to 750 x 750 (upscaled if
		// smaller) and written to cropUri.
		Intent it = new Intent("com.android.camera.action.CROP");
		it.setDataAndType(uri, "image/*");
		it.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);//输出图片的地址
		it.putExtra("crop", "true");
		it.putExtra("aspectX", 1); 
		it.putExtra("aspectY", 1); 
		it.putExtra("outputX", 750);//输出图片的长宽 
		it.putExtra("outputY", 750); 
		it.putExtra("scale", true); 
		it.putExtra("scaleUpIfNeeded", true); 
		it.putExtra("noFaceDetection", true);
		startActivityForResult(it, REQUEST_CROP);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only RESULT_OK is handled, so a cancelled camera, crop or preview changes nothing here;
		// super is called in every case.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				//拍照返回
				if (cameraUri != null) {
					cropImage(cameraUri);//裁剪
				} else {
					MessageUtil.showShortToastRes(R.string.toast_photo_error);
				}
			} else if (requestCode == REQUEST_CROP) {
				//照片裁剪后返回
				if (!FileUtils.isEmpty(cropPath)) {
					uploadImage(cropPath, photoType);
				} else {
					MessageUtil.showShortToastRes(R.string.toast_nopic_error);
				}
			}else if(requestCode == REQUEST_FRONT_PREVIEW) {
				//预览前身份证照后回到actitivy
				if(null == intent) {
					return;
				}
				
				frontAbsPath = intent.getStringExtra("extra_abs");
				frontRelPath = intent.getStringExtra("extra_rel");
				setFrontImageState(true);
				ImageLoaderHelper.displayImage(frontAbsPath, frontImageView);
			}else if(requestCode == REQUEST_BACK_PREVIEW) {
				//预览后身份证照后回到actitivy
				if(null == intent) {
					return;
				}
				
				backAbsPath = intent.getStringExtra("extra_abs");
				backRelPath = intent.getStringExtra("extra_rel");
				setBackImageState(true);
				ImageLoaderHelper.displayImage(backAbsPath, backImageView);
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	/**上传图片  
	 * @param path 要上传图片的路径
	 * @param type 要上传图片的类型
	*/
	private void uploadImage(String path, int type) {
		ImageUploadApi uaip=new ImageUploadApi();
		LogUtil.debug("上传路径是:" + path);
		if(uploadListener == null){
			uploadListener = new ImageUploadCallback(this);
		}
		// The type goes out as a decimal string, for example 3 becomes "3"; the reply reaches
		// ImageUploadCallback.
		uaip.uploadImage(UserPrefs.getKey(), type + "", path, uploadListener);
	}
}
