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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    /** The logged-in user's profile (userInfo), as updateInfo and resetMobilePhone leave it. */
    private JsonObject user;
    /** Files stored by pc_upload, by the key it answered. */
    private final Map<String, byte[]> uploads = new HashMap<>();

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

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A field of the user's profile as the server holds it now. */
    public synchronized String user(String field) throws IOException {
        return user().get(field).getAsString();
    }

    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        String path = recorded.getPath().replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        String type = recorded.getHeader("Content-Type");
        Map<String, String> fields;
        if (type != null && type.startsWith("multipart/form-data")) {
            fields = new HashMap<>();
            storeParts(recorded.getBody().readByteArray(), type.replaceFirst(".*boundary=", ""), fields);
        } else {
            fields = parseForm(recorded.getBody().readUtf8());
        }
        String query = recorded.getRequestUrl().query();
        if (query != null) {
            fields.putAll(parseForm(query));
        }
        requests.add(new Request(path, fields));
        try {
            return handle(path, fields);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private synchronized MockResponse handle(String path, Map<String, String> f) throws IOException {
        switch (path) {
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
            case "pc_forgetPassword": {
                if (f.get("password") == null || !f.get("password").equals(f.get("affirm_password"))) {
                    return failure(400, "两次输入的密码不一致");
                }
                return checkCode(f.get("mobile"), f.get("verify_code"));
            }
            case "pc_getUpdatePayPwd": {
                if (isEmpty(f.get("pay_password"))) {
                    return failure(400, "请输入支付密码");
                }
                if (!f.get("pay_password").equals(f.get("affirm_password"))) {
                    return failure(400, "两次输入的密码不一致");
                }
                return checkCode(f.get("mobile"), f.get("verification_code"));
            }
            case "verifyMobileCode":
                return checkCode(f.get("mobile"), f.get("Vcode"));
            case "resetMobilePhone": {
                if (f.get("newMobile") == null || !f.get("newMobile").matches("1\\d{10}")) {
                    return failure(400, "手机号码格式不正确");
                }
                if (!user().get("mobile").getAsString().equals(f.get("oldMobile"))) {
                    return failure(400, "原手机号不正确");
                }
                String error = codeError(f.get("newMobile"), f.get("Vcode"));
                if (error != null) {
                    return failure(400, error);
                }
                user().addProperty("mobile", f.get("newMobile"));
                return success("\"修改成功\"");
            }
            case "userInfo":
                return success(user().toString());
            case "updateInfo": {
                // city_name is stored where userInfo answers it, as city_names.
                String[][] names = {{"nickname", "nickname"}, {"job", "job"}, {"city_name", "city_names"}, {"avatar", "avatar"}};
                for (String[] name : names) {
                    if (f.containsKey(name[0])) {
                        user().addProperty(name[1], f.get(name[0]));
                    }
                }
                return success("\"修改成功\"");
            }
            case "pc_upload": {
                String key = f.get("file");
                return key == null ? failure(400, "请选择文件") : success("{\"key\":\"" + key + "\"}");
            }
            case "feedback":
                return isEmpty(f.get("content")) ? failure(400, "请输入反馈内容") : success("\"提交成功\"");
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

    private JsonObject user() throws IOException {
        if (user == null) {
            user = JsonParser.parseString(data("userInfo")).getAsJsonObject();
        }
        return user;
    }

    /** Answers success if the code is the one last sent to the mobile, which it then uses up. */
    private MockResponse checkCode(String mobile, String code) {
        String error = codeError(mobile, code);
        return error == null ? success("\"验证成功\"") : failure(400, error);
    }

    private String codeError(String mobile, String code) {
        if (isEmpty(code)) {
            return "请输入验证码";
        }
        if (mobile == null || !code.equals(smsCodes.get(mobile))) {
            return "验证码错误";
        }
        smsCodes.remove(mobile);
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Reads a multipart body: text parts become fields; a file part is stored under a new key,
     * which becomes the field's value.
     */
    private synchronized void storeParts(byte[] body, String boundary, Map<String, String> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                String key = "upload/" + (uploads.size() + 1) + "_" + file.group(1);
                uploads.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name.group(1), key);
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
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
