/*
 * Drives a shop settings screen. It loads the shop's details through ShopApi, shows them as text
 * rows, an avatar and a horizontal strip of images, and lets the user edit each row in a
 * ConfirmDialog whose callback object handles the entry. Tapping the avatar opens a picture dialog
 * that fixes the crop size. The chosen camera or album image then goes through onActivityResult
 * into a system crop and then an upload, with targetIndex, cameraUri and cropPath carrying state
 * between those results. Saving checks the name and summary lengths before sending the edited
 * fields, and isUploading makes Back ask for confirmation.
 */
package com.mideto.weishangmother.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ImageUploadApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.ShopApi;
import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.bean.ShopSettingBean;
import com.mideto.weishangmother.dialog.CallImageDialog;
import com.mideto.weishangmother.dialog.ConfirmDialog;
import com.mideto.weishangmother.dialog.ConfirmDialog.ActionCallback;
import com.mideto.weishangmother.listener.ViewPositionCallback;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.UriUtils;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.CircleImageView;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.MyHorizontalScrollView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 店铺设置
 */
public class ShopSettingActivity extends BaseTitleActivity implements OnClickListener, ViewPositionCallback {
    
    /**
     * Fragment tag used when showPictureDialog shows the CallImageDialog.
     */
    public static final String DIALOG_TAG = "PROMPT_DIALOG_TAG";
    //上传图片模式
    public static final int MODE_AVATAR = 1;
    /**
     * Each mode is given to CallImageDialog as its type, comes back as the flag in onViewClick, is
     * stored in targetIndex and is sent to the upload as text, so MODE_BANNER is sent as "2".
     */
    public static final int MODE_BANNER = 1 << 1;

    /**
     * Filled from the bean's phone field in fillShopInfo and passed as the id argument of
     * saveShopInfo.
     */
    String shopId = null;
    /**
     * URL of the first detail image. refreshImages uses it to drop repeats, the adapter uses it to
     * tick the matching item, and saveShop sends it.
     */
    String coverId =null;
    String headUrl = null;
    String shopName = null;
    String shopSummary = null;
    String shopWx = null;
    String shareId = null;
    /**
     * Stays -1 until openCamera or openAlbum copies the picture mode into it, and it is read again
     * when the crop result starts the upload.
     */
    int targetIndex = -1;
    String shopBrand = null;
    String shopLicense= null;
    /**
     * The adapter unticks every item whose position differs from this value; nothing in this class
     * changes it from 0.
     */
    int selectedPosition = 0;
    boolean isUploading = false;
    ArrayList<ChangeImageBean> images;
    ArrayList<ChangeImageBean> selectedImages;
    TextView nameText;
    TextView summaryText;
    TextView wxText;
    private LinearLayout nameLayout;
    private LinearLayout summaryLayout;
    private LinearLayout wxLayout;
    private Button saveButton;
    private ImageListAdapter adapter = null;
    /**
     * Last item view whose detail URL matched coverId when the adapter built it.
     */
    ImageItemView selectedView;
    /**店铺头像*/
    CircleImageView headIcon;
    private MyHorizontalScrollView imageScroll;
    private ResponseCallback uploadListener = null;
    private CallImageDialog pictureDialog;
    
    /**
     * The request codes route results in onActivityResult: album or camera leads to a crop, and a
     * crop leads to an upload.
     */
    public static final int REQUEST_ALBUM = 12;
    public static final int REQUEST_CAMERA = 13;
    public static final int REQUEST_CROP = 14;
    
    /**
     * Crop output size and aspect ratio start at the avatar values; showPictureDialog overwrites
     * them per mode before cropImage reads them.
     */
    private int outputWidth = 200;
    private int outputHeight = 200;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * File URI handed to the camera as EXTRA_OUTPUT. It is kept here because the REQUEST_CAMERA
     * result crops this file rather than reading the returned intent.
     */
    private Uri cameraUri = null;
    /**
     * Set by createCropUri before the crop starts and read back when the REQUEST_CROP result
     * arrives.
     */
    private String cropPath;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting_layout);
        
        // Views must be bound before the load starts, because the load callback fills those views.
        initViews();
        loadShopInfo();
    }
    
    @Override
    public void onBackPressed() {
        // While an upload is in progress, leaving goes through a confirmation dialog instead of
        // closing at once.
        if(isUploading) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's own references to the two response callbacks before teardown.
        loadListener = null;
        saveListener = null;
        super.onDestroy();
    }
    
    @Override
    public void initViews() {
        super.initViews();
        setRightTextTitle(R.string.title_shop_setting, R.string.btn_shop_preview, new ShopSettingSaveClickListener(this));
        
        shareId = getIntent().getStringExtra("share_id");
        
        headIcon = (CircleImageView) findViewById(R.id.head_icon_iv);
        headIcon.setOnClickListener(this);
        
        nameLayout = (LinearLayout) findViewById(R.id.shop_name_linear);
        nameLayout.setOnClickListener(this);
        
        summaryLayout = (LinearLayout) findViewById(R.id.shop_sumary_linear);
        summaryLayout.setOnClickListener(this);
        
        wxLayout = (LinearLayout) findViewById(R.id.shop_wx_linear);
        wxLayout.setOnClickListener(this);
        
        saveButton = (Button) findViewById(R.id.shopSaveBtn);
        saveButton.setOnClickListener(this);
        
        nameText = (TextView) findViewById(R.id.shop_name_tv);
        summaryText = (TextView) findViewById(R.id.shop_sumary_tv);
        wxText = (TextView) findViewById(R.id.shop_wx_tv);
        imageScroll = (MyHorizontalScrollView) findViewById(R.id.id_horizontalScrollView);
        
    }
    
    private void showExitConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(ShopSettingActivity.this);
        dialog.hideInput();
        dialog.setTitle(R.string.dialog_title_tishi);
        dialog.setMessage(R.string.resave);
        dialog.setActionCallback(new ShopSettingDialogCallback(this));
        
        dialog.show();
    }
    
    
    /**
     * loadListener is a field initializer, so it is already set when onCreate calls this, even
     * though it is declared further down.
     */
    private void loadShopInfo() {
        ShopApi api = new ShopApi();
        api.getShopInfo(loadListener);
    }
    
    @Override
    public void onClick(View v) {
        // Every tappable row opens its own ConfirmDialog with a separate callback field. The
        // avatar opens the picture dialog and the button saves.
        switch (v.getId()) {
        case R.id.head_icon_iv:
            showPictureDialog(MODE_AVATAR);
            break;
        case R.id.shop_name_linear: {
            ConfirmDialog dialog = new ConfirmDialog(ShopSettingActivity.this);
            String title = getResources().getString(R.string.label_shop_name);
            dialog.setTitle(title);
            dialog.setActionCallback(nameListener);
            dialog.setHint(R.string.hint_input_real_name_1);
            // The dialog is prefilled with the current trimmed text; an empty row leaves only the
            // hint showing.
            String shopName = nameText.getText().toString().trim();
            if (!TextUtils.isEmpty(shopName)) {
                dialog.setContent(shopName);
            }
            dialog.show();
        }
            
            break;
        case R.id.shop_sumary_linear: {
            ConfirmDialog dialog = new ConfirmDialog(ShopSettingActivity.this);
            String title = getResources().getString(R.string.label_shop_sumary);
            dialog.setTitle(title);
            dialog.setActionCallback(summaryListener);
            dialog.setHint(R.string.hint_input_real_name_2);
            String summary = summaryText.getText().toString().trim();
            if (!TextUtils.isEmpty(summary)) {
                dialog.setContent(summary);
            }
            dialog.show();
        }
            
            break;
        case R.id.shop_wx_linear: {
            ConfirmDialog dialog = new ConfirmDialog(ShopSettingActivity.this);
            String title = getResources().getString(R.string.label_shop_wx);
            dialog.setTitle(title);
            dialog.setActionCallback(wxListener);
            dialog.setHint(R.string.hint_shop_wx);
            // Unlike the other two rows, the WeChat dialog also shows the option button.
            dialog.showOptionButton();
            String wx = wxText.getText().toString().trim();
            if (!TextUtils.isEmpty(wx)) {
                // Text equal to the default placeholder is not copied into the input, so the user
                // starts from the hint.
                if(wx.equals(getString(R.string.default_shop_wx))){
                    dialog.setHint(R.string.hint_shop_wx);
                }else
                dialog.setContent(wx);
            }
            
            dialog.show();
        }
            
            break;
        case R.id.shopSaveBtn: {
            saveShop();
        }
            
            break;
        default:
            break;
        }
        
    }
    
    /**
     * A null bean leaves the screen unchanged. Each text field is read back from its view after
     * being set, so the stored value matches what is shown.
     */
    protected void fillShopInfo(ShopSettingBean shopSettingBean) {
        if(shopSettingBean != null) {
            nameText.setText(shopSettingBean.getShopName());
            shopName = shopSettingBean.getShopName();
            String shopSumary = shopSettingBean.getShopContent();
            if(!TextUtils.isEmpty(shopSumary)){
                summaryText.setText(shopSumary);
            }else{
                summaryText.setText(getResources().getString(R.string.default_shop_info));
            }
            
            // When the shop content is empty, the default info text is shown and becomes
            // shopSummary, so saveShop checks that text's length.
            shopSummary = summaryText.getText().toString();
            String category = shopSettingBean.getShopCategory();
            if(!TextUtils.isEmpty(category)){
                wxText.setText(category);
            }else{
                // An empty category sets only the hint. getText then returns "", and shopWx
                // becomes an empty string.
                wxText.setHint(getResources().getString(R.string.default_shop_wx));
            }
            
            shopWx = wxText.getText().toString();
            headUrl = shopSettingBean.getShopTouXiang();
            ImageLoaderHelper.displayImage(headUrl, headIcon, R.drawable.icon_shop);
            shopId = shopSettingBean.getShopPhone();
            shopBrand = shopSettingBean.getShopNotice();
            shopLicense = shopSettingBean.getShopAddress();
            
            images = shopSettingBean.getShopDetailImages();
            selectedImages = shopSettingBean.getShopBeiJing();
            if(images != null && !images.isEmpty()) {
                // The first detail image is the cover; its URL is used both for removing repeats
                // and for ticking the item.
                coverId = images.get(0).getHeadTrueUrl();
            }
            // The background list is passed as the displayed list and the detail list as the
            // second list, in place. Removals inside refreshImages therefore change both fields.
            refreshImages(selectedImages, images, true);
            
        }
    }
    
    /**
     * Both lists are needed; if either is null, nothing is built. With isRemove, the loop walks
     * from the last shared index down to 1 and removes the pair at any index whose detail URL
     * equals coverId. Index 0, the cover itself, is always kept. Walking backwards keeps the
     * unvisited indices valid after a removal. For example, with sizes 4 and 3, i takes 2 then 1,
     * and if detail[2] repeats the cover, both lists lose index 2.
     */
    void refreshImages(ArrayList<ChangeImageBean> images, final ArrayList<ChangeImageBean> detailImages, boolean isRemove) {
        if(images == null || detailImages == null) {
            return;
        }
        if(isRemove) {
            for (int i = Math.min(images.size(), detailImages.size()) - 1; i >= 1; i--) {
                String thirdIconUrl = detailImages.get(i).getHeadTrueUrl();
                if(thirdIconUrl.equals(coverId)) {
                    detailImages.remove(i);
                    images.remove(i);
                }
            }
        }
        
        // A new click listener and adapter are built on every call, so the strip always reflects
        // the lists as they are after the removals.
        imageScroll.setOnItemClickListener(new ShopTagSelectListener(this, detailImages));
        adapter = new ImageListAdapter(this, images, detailImages);
        imageScroll.setAdapter(adapter);
    }
    
    /**头像 图片点击*/
    void showPictureDialog(int type) {
        pictureDialog = new CallImageDialog(type);
        pictureDialog.setListener(this);
        switch (type) {
        case MODE_AVATAR: //单个头像
            outputWidth = 200;
            outputHeight = 200;
            aspectX = 1;
            aspectY = 1;
            break;
        case MODE_BANNER: //店铺横幅
            outputWidth = 600;
            outputHeight = 300;
            aspectX = 2;
            aspectY = 1;
            break;
        default:
            break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        pictureDialog.show(ft, DIALOG_TAG);
    }

    /**
     * A plain class, not an Android adapter. The item count comes from the displayed list, and the
     * second list is only used to compare URLs against coverId.
     */
    public class ImageListAdapter {
        private ArrayList<ChangeImageBean> images;
        private ArrayList<ChangeImageBean> selectedImages;

        public ImageListAdapter(Context context, ArrayList<ChangeImageBean> images,
                ArrayList<ChangeImageBean> selectedImages) {
            this.images = images;
            this.selectedImages = selectedImages;
        }

        public int getCount() {
            return images.size();
        }

        public Object getItem(int position) {
            return images.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItemView view;
            // Reuses the passed view by casting it, so convertView must be an ImageItemView; new
            // views are built on the application context.
            if (convertView == null) {
                view = new ImageItemView(MainApplication.getInstance());
            } else {
                view = (ImageItemView) convertView;
            }

            if (images != null && images.size() > position) {
                view.loadImage(images.get(position).getHeadIconUrl());
            }
            if (position != selectedPosition) {
                view.setChecked(false);
            }

            // Positions past the end of the detail list compare "" against coverId. After
            // refreshImages has run with isRemove, only position 0 can match.
            String select = selectedImages != null
                    && selectedImages.size() > position ? selectedImages.get(
                    position).getHeadTrueUrl() : "";
            if (select.equals(coverId)) {
                view.setChecked(true);
                selectedView = view;
            }

            // The last item also shows the add button.
            if (position == getCount() - 1) {
                view.showAddButton();
            }

            return view;
        }
    }
    
    /**
     * Keeps its own checked flag and copies it onto the CheckBox, so isChecked and the box agree.
     */
    class ImageItemView extends LinearLayout implements Checkable {
        final ShopSettingActivity activity = ShopSettingActivity.this;
        private boolean checked = false;
        public ImageView imageView;
        public CheckBox checkBox;
        private LinearLayout addLayout;
        
        public ImageItemView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.matter_gridview_item_shop_set, this);
            this.imageView = (ImageView) findViewById(R.id.matter_gridview_item_iv_2);
            this.checkBox = (CheckBox) findViewById(R.id.matter_gridview_item_cb_2);
            this.addLayout = (LinearLayout) findViewById(R.id.add_iamge_ll);
            // The add area of each item gets its own listener, built with this item view.
            addLayout.setOnClickListener(new ShopTagClickListener(this));
        }

        @Override
        public boolean isChecked() {
            return this.checked;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            if(this.checked){
                this.checkBox.setChecked(true);
            }else{
                this.checkBox.setChecked(false);
            }
        }

        @Override
        public void toggle() {
            // Flips the flag, then copies the new state onto the CheckBox just as setChecked does.
            this.checked = !this.checked;
            if(this.checked){
                this.checkBox.setChecked(true);
            }else{
                this.checkBox.setChecked(false);
            }
        }
        
        public void loadImage(String url) {
            if (this.imageView != null) {
                // Loaded through the 300x150 display helper, with a default background shown until
                // the image arrives.
                ImageLoaderHelper.display300x150Image(url, this.imageView, R.drawable.default_image_bg);
            }
        }

        public void showAddButton() {
            if(this.addLayout != null) {
                addLayout.setVisibility(View.VISIBLE);
            }
        }
        
    }

    /**
     * These callback objects are created when the activity is constructed, before onCreate, so
     * they are ready when the dialogs and the API calls need them.
     */
    ActionCallback nameListener = new ShopNameInputListener(this);
    
    ActionCallback summaryListener = new ShopConInputListener(this);
    
    ActionCallback wxListener = new ShopWxInputListener(this);
    
    private ResponseCallback loadListener = new ShopSettingListener(this);
    
    
    
    /**
     * The name must be 1 to 16 characters: a 17-character name is rejected with a toast. The
     * summary must be non-null and at most 50 characters, but may be empty. A failed check stops
     * before any request is made.
     */
    protected void saveShop() {
        ShopApi shopApi = new ShopApi();
        if(shopName == null || shopName.length() > 16 || shopName.length() < 1) {
            MessageUtil.showShortToastRes(R.string.msg_shop_name_error);
            return;
        }
        if(shopSummary == null || shopSummary.length() > 50) {
            MessageUtil.showShortToastRes(R.string.msg_shop_con_error);
            return;
        }
        
        shopApi.saveShopInfo(UserPrefs.getKey(), shopName, shopSummary, shopId, coverId, shopWx, saveListener);
    }
    
    private ResponseCallback saveListener = new ShopSaveListener(this);
    
    /**上传图片*/
    private void uploadImage(String imagePath, int targetIndex) {
        // While this stays true, Back asks for confirmation. It is cleared when the shop is saved.
        isUploading = true;
        ImageUploadApi api = new ImageUploadApi();
        
        if(uploadListener == null) {
            uploadListener = new ShopImageUploadCallback(this);
        }
        
        api.uploadImage(UserPrefs.getKey(), targetIndex+"", imagePath, uploadListener);
        
    }

    /**
     * The flag is the picture mode the dialog was opened with. The dialog is dismissed after
     * either button, and after any other view that reports a click.
     */
    @Override
    public void onViewClick(View view, int flag) {
        switch (view.getId()) {
        case R.id.dialog_camera:
            openCamera(flag);
            break;
        case R.id.dialog_album:
            openAlbum(flag);
            break;
        default:
            break;
        }

        if (pictureDialog != null) {
            pictureDialog.dismiss();
        }        
    }
    
    /**拍照*/
    private void openCamera(int mode) {
        targetIndex = mode;
        
        String cameraDir = getCameraDir("/weishangmother/Camera");
        if (cameraDir == null) {
            return;
        }
        // The file name carries a timestamp to the second, so each shot gets its own file in the
        // camera folder.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = "osc_" + timeStamp + ".jpg";
        File out = new File(cameraDir, fileName);
        
        cameraUri = Uri.fromFile(out);
        
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(photoIntent, REQUEST_CAMERA);
    }

    /**生成新的图片路径及相关信息*/
    private Uri createCropUri(Uri fromUri) {

        String cameraDir = getCameraDir("/weishangmother/Camera");
        if (cameraDir == null) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        
        String srcImagePath = UriUtils.getPath(fromUri);
        String srcImageFilePath = TextUtils.isEmpty(srcImagePath) ? UriUtils.getPathFromMediaStore(this, fromUri) : srcImagePath;
        String srcImageFileExtension =  FileUtils.getFileExtension(srcImageFilePath);
        if(FileUtils.isEmpty(srcImageFileExtension)) {
            srcImageFileExtension = "jpg";
        }
        
        String targetFileName = "m_crop_" + timeStamp + "." + srcImageFileExtension;
        cropPath = cameraDir + "/" + targetFileName;
        
        LogUtil.debug("裁剪后的图片路径="+cropPath);
        
        return Uri.fromFile(new File(cropPath));
    }
    
    /**
     * Builds the folder under the external storage root and creates it if missing. When storage is
     * not mounted, it shows a toast and returns null, and callers treat null as a stop.
     */
    private String getCameraDir(String folderName) {
        String sdState = Environment.getExternalStorageState();
    
        final String sdPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        final String cameraPath = sdPath + folderName;

        String targetPath = null;
        if (Environment.MEDIA_MOUNTED.equals(sdState)) {
            File out = new File(cameraPath);
            if (!out.exists()) {
                out.mkdirs();
            }
            targetPath =  cameraPath;
        } else {
            MessageUtil.showShortToastText("无法保存照片，请检查SD卡是否挂载！");
            targetPath =  null;
        }
        
        return targetPath;
    }
    
    /**
     * Asks the system crop activity to write into the new file, using the size and aspect set by
     * showPictureDialog. Its result comes back as REQUEST_CROP, and a null target only shows a
     * toast.
     */
    private void cropImage(Uri originUri) {
        LogUtil.debug("待裁剪图片--"+originUri);
        
        Uri cropUri = createCropUri(originUri);
        
        if(cropUri == null) {
            MessageUtil.showShortToastText("裁剪图片路径初始化失败！");
        } else {
            Intent localIntent = new Intent("com.android.camera.action.CROP");
            localIntent.setDataAndType(originUri, "image/*");
            localIntent.putExtra("output", cropUri);
            localIntent.putExtra("crop", "true");
            
            localIntent.putExtra( "aspectX", aspectX);
            localIntent.putExtra("aspectY", aspectY);
            localIntent.putExtra("outputX", outputWidth);
            localIntent.putExtra("outputY", outputHeight);
            localIntent.putExtra("scale", true);
            localIntent.putExtra("scaleUpIfNeeded", true);
            localIntent.putExtra("noFaceDetection", true);
            startActivityForResult(localIntent, REQUEST_CROP);
        }
    }
    
    /*选择图片*/
    private void openAlbum(int mode) {
        targetIndex = mode;
        // Below API 19 it uses GET_CONTENT for any image; newer versions pick from the external
        // MediaStore images. Both go through a chooser and return as REQUEST_ALBUM.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            this.startActivityForResult(wrapperIntent, REQUEST_ALBUM);
        } else {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
            this.startActivityForResult(wrapperIntent, REQUEST_ALBUM);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK skip the whole chain. Camera and album results go on to cropping,
        // and only a crop result starts the upload.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
            case REQUEST_CROP:  //上传图片
                LogUtil.debug("--图片本地路径--"+cropPath);
                
                // Uploads only if createCropUri recorded a path, together with the mode saved when
                // the camera or album was opened.
                if(!FileUtils.isEmpty(cropPath)) {
                    uploadImage(cropPath, targetIndex);
                } else {
                    MessageUtil.showShortToastRes(R.string.toast_nopic_error);
                }
                
                break;
                
            case REQUEST_CAMERA:    //启动裁剪
                if (cameraUri == null) {
                    MessageUtil.showShortToastRes(R.string.toast_photo_error);
                    // These early returns also skip the super call at the end.
                    return;
                } else {
                    cropImage(cameraUri);
                }
                
                break;
                
            case REQUEST_ALBUM: //获取并截取图片
                // The album result carries the chosen image as the intent's data URI; a missing
                // URI stops the chain with a toast.
                Uri dataUri = data.getData();
                if (dataUri == null) {
                    MessageUtil.showShortToastRes(R.string.toast_choose_error);
                    return;
                } else {
                    cropImage(dataUri);
                }
                
                break;

            default:
                break;
            }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
}
