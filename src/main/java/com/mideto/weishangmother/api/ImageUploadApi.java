/*
 * Uploads one image file together with a caller-supplied token as Key and a keyPlan value, posting
 * them to the imgupload method.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import java.io.File;

public class ImageUploadApi extends BaseApi {

    protected static final String URL_UPLOAD_IMAGE = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=imgupload";

    public void uploadImage(String token, String keyPlan, String imgPath,
                            ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", token);
        params.put("keyPlan", keyPlan);
        // Wraps imgPath in a File without checking that it exists. A null imgPath throws
        // NullPointerException before the post is made.
        params.put("ImgName", new File(imgPath));
        post(URL_UPLOAD_IMAGE, params, responseCallback);
    }

}
