/*
 * Previews an ID card image passed in as absolute and relative paths, and lets the user retake it.
 * A retake runs capture, then a 1:1 crop to 750x750 into a second file, then an upload tagged with
 * the card type. OK returns the current paths with RESULT_OK. The capture and crop steps pass
 * their output through captureUri and croppedPath, which onActivityResult reads when each step
 * returns.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ImageUploadApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.UriUtils;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdCardImgViewActivity extends BaseFragmentActivity implements OnClickListener{

	public static final String EXTRA_TYPE = "extra_type";
	public static final String EXTRA_ABS = "extra_abs";
	public static final String EXTRA_REL = "extra_rel";
	/**
	 * Request codes that onActivityResult uses to tell the camera result from the crop result.
	 */
	public static final int REQUEST_CAPTURE = 13;
	public static final int REQUEST_CROP = 14;
	
	ImageView idImageView;
	private TextView retakeButton;
	private TextView okButton;
	
	/**
	 * Replaced in loadExtras by the EXTRA_TYPE value, or 0 when that extra is absent.
	 */
	private int type = -1;
	
	private Uri captureUri = null;
	/**
	 * Written by createCropUri before the crop starts and read when the crop returns.
	 */
	private String croppedPath;//最终图像路径
	
	String relPath = "";
	String absPath = "";

	private ResponseCallback uploadCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_card_image_view);
		bindViews();
		loadExtras();
	}
	
	private void bindViews() {
		retakeButton = (TextView) findViewById(R.id.retake_btn);
		retakeButton.setOnClickListener(this);
		okButton = (TextView) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		idImageView = (ImageView) findViewById(R.id.id_iv);
	}
	
	private void loadExtras() {
		type = getIntent().getIntExtra(EXTRA_TYPE, 0);
		absPath = getIntent().getStringExtra(EXTRA_ABS);
		relPath = getIntent().getStringExtra(EXTRA_REL);
		// The image is shown from the absolute path; the relative path is only passed back with
		// the result.
		ImageLoaderHelper.displayImage(absPath, idImageView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retake_btn:
			takePhoto();
			break;

		case R.id.ok_btn:
			Intent data = new Intent();
			data.putExtra(EXTRA_ABS, absPath);
			data.putExtra(EXTRA_REL, relPath);
			setResult(RESULT_OK, data);
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	  /**
     * 调用相机拍照
    */
	private void takePhoto() {
		// When storage is not mounted ensureDir returns null and shows a message, so no capture is
		// started.
		String dir = ensureDir("/weishangmother/Camera");
		if (dir == null) {
			return;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// The name is "osc_" plus a 14-digit timestamp down to the second, with a .jpg extension.
		String fileName = "osc_"+dateFormat.format(new Date())+".jpg";
        File origin = new File(dir, fileName);

        captureUri = Uri.fromFile(origin);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to this file, so the capture result is read from captureUri and not
        // from the returned Intent.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }
	
	/**
     * 创建剪裁图像uri
     *
     * @param origin 初始uri
     * @return 存储剪裁图片的Uri
     */
    private Uri createCropUri(Uri origin) {
		// Returns null when storage is not mounted, and startCrop then shows its own failure
		// message.
		String dir = ensureDir("/weishangmother/Camera");
		if (dir == null) {
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = dateFormat.format(new Date());
		// The extension comes from the source file's path. The MediaStore lookup is a fallback for
		// when the plain path is empty, and "jpg" is used when no extension is found. For example,
		// a source ending in .png gives "m_crop_<timestamp>.png".
		String path = UriUtils.getPath(origin);
		if(TextUtils.isEmpty(path)) {
			path = UriUtils.getPathFromMediaStore(this, origin);
		}
		String pathEnd = FileUtils.getFileExtension(path);
		if(FileUtils.isEmpty(pathEnd)){
			pathEnd = "jpg";
		}
		String name = "m_crop_"+dateString+"."+pathEnd;
		croppedPath = dir + "/" + name;
		File output = new File(croppedPath);
		return Uri.fromFile(output);
    }
	
	private String ensureDir(String dir) {
        String storageState = Environment.getExternalStorageState();
        String fileDir;
        // The result is the external storage root plus dir, and folders are created only while
        // storage is mounted.
        fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + dir;
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File fileDirFile = new File(fileDir);
            if (!fileDirFile.exists()) {
                fileDirFile.mkdirs();
            }
        } else {
    		MessageUtil.showShortToastText("无法保存照片，请检查SD卡是否挂载！");
			fileDir = null;
        }
        
        return fileDir;
	}
	
	private void startCrop(Uri uri) {
		Uri outUrl = createCropUri(uri);
		if(outUrl == null) {
			MessageUtil.showShortToastText("裁剪图片路径初始化失败！");
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri,"image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outUrl);
		intent.putExtra("crop","true");
		// Asks the system crop screen for a square 1:1 selection scaled to 750x750, with face
		// detection off, written to outUrl.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 750);
		intent.putExtra("outputY", 750);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("noFaceDetection", true);//面部识别关闭
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled camera or crop, are ignored.
		if(RESULT_OK == resultCode){
			if(REQUEST_CAPTURE == requestCode) {
				if(captureUri == null) {
					MessageUtil.showShortToastRes(R.string.toast_photo_error);
					return;
				}
				startCrop(captureUri);
			} else if(REQUEST_CROP == requestCode ) {
				if(!FileUtils.isEmpty(croppedPath)) {
					uploadImage(croppedPath,type);
				} else {
					//图片不存在
					MessageUtil.showShortToastRes(R.string.toast_nopic_error);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void uploadImage(String path,int wapIdCard) {
		ImageUploadApi api = new ImageUploadApi();
		
		LogUtil.debug("上传路径是:"+path);
		
		// The callback is created the first time and reused for later uploads.
		if(null == uploadCallback ) {
			uploadCallback = new IdCardUploadCallback(this);
		}
		// The card type is sent as a decimal string, so 1 becomes "1".
		api.uploadImage(UserPrefs.getKey(),wapIdCard+"", path, uploadCallback);
	}
}
