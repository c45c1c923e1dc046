/*
 * Uploads a local file as a multipart request through a CommonService proxy obtained from Api when
 * the model is built. The caller subscribes to the returned Observable to receive the parsed
 * upload result.
 */
package com.lanlatix.app.ui.common.model;

import com.callezo.framework.api.Api;
import com.lanlatix.app.ui.common.bean.ResponseBeanFix;
import com.lanlatix.app.ui.common.bean.UploadFileBean;

import io.reactivex.Observable;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonModel {
    private final CommonService commonService;

    public CommonModel() {
        commonService = Api.getApiService(CommonService.class);
    }

    public Observable<ResponseBeanFix<UploadFileBean>> uploadImg(String path) {
        // The type is guessed from the file name's extension alone, and the call returns null for
        // an unknown extension, so a generic binary type is used instead.
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) type = "application/octet-stream";
        File file = new File(path);
        // The part is sent under the form field "file" and carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                RequestBody.create(MediaType.get(type), file)
        );
        // The relative path is joined to Api's base URL and passed as an absolute address.
        return commonService.uploadFile(Api.getBaseUrl() + "pc_upload", part);
    }
}
