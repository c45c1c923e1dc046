package com.lanlatix.app.utils;

import com.lanlatix.app.model.QiniuModel;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.net.URI;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads files to Qiniu storage. The upload token is made here from the keys in Constant.QiNiu,
 * the way Qiniu signs one: the put policy (bucket and deadline) as url-safe base64, signed with
 * HMAC-SHA1 under the secret key, as "accessKey:sign:policy". The system property app.upload_url
 * points the uploads at another host (e.g. http://127.0.0.1:8080); without it the SDK finds the
 * bucket's own upload host.
 */
public class QiniuUtils {

    public static final String UPLOAD_URL = "app.upload_url";
    /**
     * The bucket the files go to (placeholder, like the keys).
     */
    public static final String BUCKET = "YOUR_QINIU_BUCKET";
    /**
     * Seconds a token stays valid.
     */
    private static final long TOKEN_LIFETIME = 3600;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile QiniuUtils instance;

    private UploadManager uploadManager;

    private QiniuUtils() {
    }

    public static QiniuUtils getInstance() {
        if (instance == null) {
            synchronized (QiniuUtils.class) {
                if (instance == null) {
                    instance = new QiniuUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads the file under key; the listener is called on the main thread with the server's
     * answer, or with the error when the upload fails.
     */
    public void uploadFileManager(File file, String key, String token, OnQinUploadCompletionListener listener) {
        // The final null means no extra upload options.
        getUploadManager().put(file, key, token, (upKey, info, response) -> {
            // Success needs both an OK status and a body. Anything else goes to onErrorListenter
            // with the body, or the error text when there is no body.
            if (info.isOK() && response != null) {
                listener.onCompleteListenter(upKey, info, GsonUtils.fromJson(response.toString(), QiniuModel.class));
            } else {
                listener.onErrorListenter(upKey, info, response != null ? response.toString() : info.error);
            }
        }, null);
    }

    /**
     * A new key for each upload.
     */
    public String getUploadFileName() {
        // 32 hex characters plus ".jpg", random for each call.
        return UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    public String getQiniuToken() {
        // The deadline is in Unix seconds: now plus TOKEN_LIFETIME, which is one hour.
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME;
        // BUCKET is inserted without JSON escaping, so it must contain no quote or backslash.
        String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}";
        String encodedPolicy = UrlSafeBase64.encodeToString(policy);
        // The order is fixed: access key, signature, encoded policy, separated by colons.
        return Constant.QiNiu.QINIU_ACCESSKEY + ":" + sign(encodedPolicy) + ":" + encodedPolicy;
    }

    /**
     * HMAC-SHA1 of data under the secret key, as url-safe base64.
     */
    static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Constant.QiNiu.QINIU_SECRETKEY.getBytes("UTF-8"), "HmacSHA1"));
            // The signature covers the encoded policy text, not the raw JSON.
            return UrlSafeBase64.encodeToString(mac.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            // Any failure here reaches the caller as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Built once, on the first upload. Later changes to the property are not seen.
     */
    private synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            String url = System.getProperty(UPLOAD_URL);
            if (url == null || url.isEmpty()) {
                uploadManager = new UploadManager();
            } else {
                URI uri = URI.create(url);
                String host = uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
                // The scheme picks http or https. A malformed URL makes URI.create throw here.
                uploadManager = new UploadManager(new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host}))
                        .useHttps("https".equals(uri.getScheme()))
                        .build());
            }
        }
        return uploadManager;
    }

    public interface OnQinUploadCompletionListener {
        void onCompleteListenter(String key, ResponseInfo info, QiniuModel response);

        void onErrorListenter(String key, ResponseInfo info, String request);
    }
}
