// Backend replacement for tests and the start: methods for the shop, its settings, QR code, clients, team and image upload.
package com.mideto.weishangmother.server;

import static com.mideto.weishangmother.server.ApiServer.BASE;

import org.json.JSONObject;

class ShopArea {
    static void register(Api api) {
        api.on("imgupload", ShopArea::upload);
    }

    /** Keeps the uploaded ImgName under a new path: HeadUrl is that path, HeadIconUrl its address. */
    static JSONObject upload(Call c) {
        c.user();
        Call.Upload file = c.files.get("ImgName");
        if (file == null || file.data().length == 0) {
            throw new Api.Fail("请选择图片");
        }
        String path = "img/upload/" + c.store.next() + "_" + c.p("keyPlan") + ".jpg";
        c.store.uploads.put(path, file.data());
        return Api.ok("上传成功", Api.obj("ResultStatus", 0, "HeadUrl", path, "HeadIconUrl", BASE + "/" + path));
    }
}
