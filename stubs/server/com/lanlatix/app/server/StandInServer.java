// Stand-in for the app's backend, which cannot be had: a local HTTP server (okhttp's
// MockWebServer, on loopback) answering the app's paths. Each path answers with the data file
// stubs/server/data/<path>.json wrapped in the envelope the app reads
// ({"code":200,"message":{"info":...,"data":...}}); the few answers that depend on the request are
// computed in handle(). Every request is kept, so a test can read what the app sent.
package com.lanlatix.app.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.QiniuUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer extends Dispatcher {

    public static final Path DATA = Paths.get(System.getProperty("app.server_data", "stubs/server/data"));

    private static StandInServer instance;

    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The SMS code last sent to each phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    /** Files stored by the upload host (the SDK's form upload), by key. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Plaza posts, demands, their comments and the education and organization lists. */
    private final Community community = new Community();

    /** One request as the app sent it: its path and its form fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    /** Starts the server once and points the app's base URL at it. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
            instance.server.setDispatcher(instance);
            instance.server.start();
            System.setProperty("app.base_url", instance.server.url("/").toString());
            // The same server stands in for the upload host.
            System.setProperty(QiniuUtils.UPLOAD_URL, instance.server.url("/").toString());
        }
        return instance;
    }

    public List<Request> requests() {
        return requests;
    }

    /** The newest request to the path, or null. */
    public Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The file stored under the key by an upload, or null. */
    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        String path = recorded.getPath().replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        String type = recorded.getHeader("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fields = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(recorded.getBody().readByteArray(), type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), files)
                : parseForm(recorded.getBody().readUtf8());
        String query = recorded.getRequestUrl().query();
        if (query != null) {
            fields.putAll(parseForm(query));
        }
        requests.add(new Request(path, fields));
        try {
            return handle(path, fields, files);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private synchronized MockResponse handle(String path, Map<String, String> f, Map<String, byte[]> files) throws IOException {
        MockResponse shared = community.handle(path, f);
        if (shared != null) {
            return shared;
        }
        switch (path) {
            case "": {
                // The upload host: a form upload of one file under the token's bucket, answered
                // as Qiniu answers ({"key","hash"}, an X-Reqid header); a bad token is refused.
                if (!validUploadToken(f.get("token"))) {
                    return qiniu(401, "{\"error\":\"bad token\"}");
                }
                byte[] file = files.get("file");
                if (file == null || file.length == 0) {
                    return qiniu(400, "{\"error\":\"file is empty\"}");
                }
                String hash = etag(file);
                String key = f.get("key") != null ? f.get("key") : hash;
                uploads.put(key, file);
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
                return qiniu(200, answer.toString());
            }
            case "createUserRelease": {
                // A post (release_type 1) needs text or pictures; a demand (2) every field.
                if ("2".equals(f.get("release_type"))) {
                    String[][] needed = {{"demand_type", "请选择需求类型"}, {"content", "请填写需求描述"},
                            {"start_time", "请选择时间"}, {"end_time", "请选择时间"},
                            {"site", "请填写需求地点"}, {"contact_phone", "请填写联系电话"}};
                    for (String[] field : needed) {
                        if (f.get(field[0]) == null || f.get(field[0]).isEmpty()) {
                            return failure(400, field[1]);
                        }
                    }
                } else if (isEmpty(f.get("content")) && isEmpty(f.get("img_arr"))) {
                    return failure(400, "请输入内容");
                }
                return success("\"发布成功\"");
            }
            case "getMobileVerifyCode":
                if (f.get("mobile") == null || !f.get("mobile").matches("1\\d{10}")) {
                    return failure(400, "手机号码格式不正确");
                }
                smsCodes.put(f.get("mobile"), String.format("%06d", random.nextInt(1000000)));
                return success("\"验证码已发送\"");
            case "publicUserLogin": {
                // The data file holds the account and the password it takes.
                JsonObject file = JsonParser.parseString(data(path)).getAsJsonObject();
                String mobile = f.get("mobile");
                boolean ok = "1".equals(f.get("type"))
                        ? f.get("code") != null && f.get("code").equals(smsCodes.remove(mobile))
                        : file.get("password").getAsString().equals(f.get("password"));
                if (!ok) {
                    return failure(400, "1".equals(f.get("type")) ? "验证码错误" : "账号或密码错误");
                }
                JsonObject account = file.getAsJsonObject("account");
                account.addProperty("mobile", mobile);
                return success(account.toString());
            }
            case "v2/document": {
                // One document per doc_key.
                JsonObject doc = JsonParser.parseString(data(path)).getAsJsonObject().getAsJsonObject(f.get("doc_key"));
                return doc == null ? failure(404, "文档不存在") : success(doc.toString());
            }
            default:
                if (!Files.exists(DATA.resolve(path + ".json"))) {
                    return failure(404, "接口不存在");
                }
                return success(data(path));
        }
    }

    /** accessKey:sign:policy, signed with the app's secret key, for its bucket, not expired. */
    private static boolean validUploadToken(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(Constant.QiNiu.QINIU_ACCESSKEY)) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Constant.QiNiu.QINIU_SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(parts[2].getBytes(StandardCharsets.UTF_8)));
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            return sign.equals(parts[1])
                    && policy.get("scope").getAsString().split(":")[0].equals(QiniuUtils.BUCKET)
                    && policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /** Qiniu's etag: url-safe base64 of 0x16 and the SHA-1, or for files over 4 MB of 0x96 and the SHA-1 of the blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            byte[] sha1;
            byte prefix = 0x16;
            if (data.length <= block) {
                sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < data.length; i += block) {
                    all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
                }
                sha1 = all.digest();
                prefix = (byte) 0x96;
            }
            byte[] out = new byte[sha1.length + 1];
            out[0] = prefix;
            System.arraycopy(sha1, 0, out, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse qiniu(int code, String body) {
        return json(body).setResponseCode(code).setHeader("X-Reqid", Long.toHexString(System.nanoTime()));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String data(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name + ".json")), StandardCharsets.UTF_8).trim();
    }

    private static MockResponse success(String dataJson) {
        return json("{\"code\":200,\"message\":{\"info\":\"成功\",\"data\":" + dataJson + "}}");
    }

    private static MockResponse failure(int code, String info) {
        return json("{\"code\":" + code + ",\"message\":{\"info\":\"" + info + "\"}}");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** Text parts go into the returned fields, file parts (those with a filename) into files. */
    private static Map<String, String> parseMultipart(byte[] body, String boundary, Map<String, byte[]> files) {
        Map<String, String> map = new HashMap<>();
        // ISO-8859-1 maps bytes to chars one to one, so the parts' bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            String content = part.substring(end + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                map.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null || body.isEmpty() || body.startsWith("{")) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
