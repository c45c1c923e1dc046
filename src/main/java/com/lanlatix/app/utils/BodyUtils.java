/*
 * Wraps a file, given as a path or a File, in a multipart form part named "file" for upload
 * through OkHttp. The part's media type is guessed from the file name's extension, and
 * application/octet-stream is used when no type is recognised.
 */
package com.lanlatix.app.utils;

import java.io.File;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description:统一上传
 */
public class BodyUtils {

    public static MultipartBody.Part createMultiPart(String file) {
        return createMultiPart(new File(file));
    }

    public static MultipartBody.Part createMultiPart(File file) {
        //这里的第一个参数要和服务器约定好
        String type = HttpURLConnection.guessContentTypeFromName(file.getName());
        // guessContentTypeFromName returns null for unknown extensions, and the media type needs a
        // concrete string.
        if (type == null) type = "application/octet-stream";
        RequestBody body = RequestBody.create(MediaType.parse(type), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
