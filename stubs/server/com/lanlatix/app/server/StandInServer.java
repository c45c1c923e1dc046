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
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlatix.app.base.BaseExceptionManager;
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
    /** Paths whose next request fails with a server error (set by a test). */
    private final Set<String> failing = new HashSet<>();
    /** The SMS code last sent to each phone number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    /** Files uploaded through pc_upload or to the upload host (the Qiniu SDK's form upload), by the key their answer gave. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Accounts by user id, made on a phone's first login; the user id of each phone; each user's token from the latest login. */
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> phones = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Users who started the real-name check (initIdentityService), and those who passed it. */
    private final Set<String> identityStarted = new HashSet<>();
    private final Set<String> certified = new HashSet<>();
    /** What each user sent for review through improve, by improve_type. */
    private final Map<String, JsonObject> improved = new HashMap<>();
    /** Recharge orders made so far, for their numbers. */
    private int recharges;
    /** Each user's addresses, rent (1) and recharge (2) payments not yet invoiced, and invoices asked for; each starts from the data files. */
    private final Map<String, JsonArray> addresses = new HashMap<>();
    private final Map<String, JsonObject> invoiceable = new HashMap<>();
    private final Map<String, JsonArray> invoices = new HashMap<>();
    /** The user the request being answered names (user_id). */
    private String uid;
    /** Plaza posts, demands, their comments and the education and organization lists. */
    private final Community community = new Community(this);
    /** The parts that answer their own paths, asked in turn before the paths below. */
    final Goods goods = new Goods(this);
    final Cart cart = new Cart(this);
    final Orders orders = new Orders(this);
    final Views views = new Views(this);
    private final List<Part> parts = Arrays.asList(community::handle, goods, cart, views, orders, new Home(this));

    /** The paths of one area: its answer, or null when the path is not one of its own. */
    interface Part {
        MockResponse handle(String path, Map<String, String> f) throws IOException;
    }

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

    public synchronized void failNext(String path) {
        failing.add(path);
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The stored account of the user, or null: the profile fields as userInfo answers them, plus
     * "password", "pay_password" (the payment password, empty while none is set) and "amount"
     * (the wallet balance, such as "128.50").
     */
    public synchronized JsonObject account(String userId) {
        return accounts.get(userId);
    }

    /** Issues the user a new token, as a login does; the user's earlier token goes stale. */
    String issueToken(String userId) {
        String issued = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(userId, issued);
        return issued;
    }

    /** Sends the phone a new SMS code, as getMobileVerifyCode does. */
    void sendSmsCode(String mobile) {
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
    }

    /** Null if the code is the one last sent to the phone (it is then used up), else the error to answer. */
    String useCode(String mobile, String code) {
        return codeError(mobile, code);
    }

    /** The user whose account has the phone, or null. */
    String userOfPhone(String mobile) {
        return phones.get(mobile);
    }

    /** Moves the user's account to the phone. */
    void bindPhone(String userId, String mobile) {
        phones.remove(accounts.get(userId).get("mobile").getAsString());
        phones.put(mobile, userId);
        accounts.get(userId).addProperty("mobile", mobile);
    }

    /**
     * The requesting user's address with this id, or the default one when the id is null, with
     * its region names; null when there is none.
     */
    synchronized JsonObject userAddress(String id) throws IOException {
        for (JsonElement e : addresses()) {
            JsonObject a = e.getAsJsonObject();
            if (id == null ? a.get("status").getAsInt() == 1 : a.get("id").getAsString().equals(id)) {
                named(a);
                return a.deepCopy();
            }
        }
        return null;
    }

    /**
     * The user's credit line: the empty one until the user passed the real-name check; then the
     * base line, each item sent through improve under review (2), and the figures they make.
     * Credit received from friends adds to the line (friend_improve); credit given, waiting or
     * received, leaves it (give_friend). The line used is what the user's open orders took off
     * their deposits; the rest is unused.
     */
    synchronized JsonObject creditLine(String userId) throws IOException {
        JsonObject file = JsonParser.parseString(data("myCreditLine")).getAsJsonObject();
        double[] moved = views.transferred(userId);
        JsonObject line = file.getAsJsonObject(certified.contains(userId) ? "certified" : "uncertified").deepCopy();
        line.addProperty("give_friend", String.format("%.2f", moved[0]));
        line.addProperty("friend_improve", String.format("%.2f", moved[1]));
        if (!certified.contains(userId) && moved[1] == 0) {
            return line;
        }
        JsonObject sent = improved.getOrDefault(userId, new JsonObject());
        String[] items = {"idphoto", "dgphoto", "dlphoto", "jobinfo"};
        String base = line.get("base_line").getAsString();
        double total = (base.isEmpty() ? 0 : Double.parseDouble(base)) + moved[1];
        for (int i = 0; i < items.length; i++) {
            if (sent.has(String.valueOf(i))) {
                line.addProperty(items[i] + "_status", 2);
            }
            String improve = line.get(items[i] + "_improve").getAsString();
            total += improve.isEmpty() ? 0 : Double.parseDouble(improve);
        }
        total -= moved[0];
        double used = orders.creditUsed(userId);
        line.addProperty("use_line", String.format("%.2f", used));
        line.addProperty("total_line", String.format("%.2f", total));
        line.addProperty("unused_line", String.format("%.2f", total - used));
        return line;
    }

    /** The address at which the stand-in serves an uploaded file. */
    String fileUrl(String key) {
        return server.url("/").toString() + key;
    }

    /** The bytes of the file uploaded under the key, or null. */
    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        String path = recorded.getPath().replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        byte[] body = recorded.getBody().readByteArray();
        String type = recorded.getHeader("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fields = type != null && type.startsWith("multipart/")
                ? parseMultipart(type, body, files)
                : parseForm(new String(body, StandardCharsets.UTF_8));
        String query = recorded.getRequestUrl().query();
        if (query != null) {
            fields.putAll(parseForm(query));
        }
        requests.add(new Request(path, fields));
        synchronized (this) {
            if ("GET".equals(recorded.getMethod()) && uploads.containsKey(path)) {
                return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setBody(new okio.Buffer().write(uploads.get(path)));
            }
            if (failing.remove(path)) {
                return new MockResponse().setResponseCode(500);
            }
        }
        try {
            return handle(path, fields, files);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private synchronized MockResponse handle(String path, Map<String, String> f, Map<String, byte[]> files) throws IOException {
        // A token not issued, or issued before the user's latest login, fails every path.
        String token = f.get("mobile_token");
        uid = f.get("user_id");
        if (!isEmpty(token) && !(tokens.containsValue(token) && (isEmpty(uid) || token.equals(tokens.get(uid))))) {
            return failure(BaseExceptionManager.TOKEN_ERROR, "登录已过期，请重新登录");
        }
        for (Part part : parts) {
            MockResponse answer = part.handle(path, f);
            if (answer != null) {
                return answer;
            }
        }
        if (user() == null && Arrays.asList("userInfo", "updateInfo", "resetMobilePhone", "pc_getUpdatePayPwd", "myWallet").contains(path)) {
            return failure(404, "用户不存在");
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
                // With no key field the file is stored under its hash; Qiniu would first use a
                // saveKey from the upload policy, which this stub never reads.
                String key = f.get("key") != null ? f.get("key") : hash;
                // An upload under a key already held replaces the earlier file here, while Qiniu,
                // under a scope naming only the bucket, refuses a different file under an existing
                // key.
                uploads.put(key, file);
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
                return qiniu(200, answer.toString());
            }
            case "pc_upload": {
                byte[] file = files.get("file");
                if (file == null || file.length == 0) {
                    return failure(400, "请选择要上传的文件");
                }
                String key = "upload/" + (uploads.size() + 1) + "_" + f.get("file");
                uploads.put(key, file);
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key);
                // The view models read this answer as ResponseBeanFix, whose success is status 0.
                return json(success(answer.toString()).getBody().readUtf8().replace("\"status\":200", "\"status\":0"));
            }
            case "improve": {
                if ("3".equals(f.get("improve_type")) && isEmpty(f.get("company_name"))) {
                    return failure(400, "请填写公司名称");
                }
                // What was sent is kept per improve_type (0 ID card, 1 degree, 2 driving licence, 3 job).
                JsonObject sent = new JsonObject();
                for (Map.Entry<String, String> field : f.entrySet()) {
                    sent.addProperty(field.getKey(), field.getValue());
                }
                sent.remove("mobile_token");
                improved.computeIfAbsent(uid, u -> new JsonObject()).add(f.get("improve_type"), sent);
                return success(data(path));
            }
            case "myCreditLine": {
                // The flat fields (CreditModel), and the same figures under detail and
                // credit_line, the unused line (the ui's MyCreditBean).
                JsonObject line = creditLine(uid);
                JsonObject answer = line.deepCopy();
                answer.add("detail", line);
                answer.add("credit_line", line.get("unused_line"));
                return success(answer.toString());
            }
            case "initIdentityService":
                if (f.get("cert_name") == null || f.get("cert_name").isEmpty() || f.get("cert_id") == null || f.get("cert_id").isEmpty()) {
                    return failure(400, "请填写姓名和身份证号");
                }
                identityStarted.add(f.get("user_id"));
                return success(data(path));
            case "getIdentityResult": {
                // No payment app here: a started check counts as passed when the user comes back.
                String user = f.get("user_id");
                if (!identityStarted.contains(user) && !certified.contains(user)) {
                    return failure(409, "未发起实名认证");
                }
                certified.add(user);
                return success("{\"identity_status\":1}");
            }
            case "getMobileVerifyCode":
                if (f.get("mobile") == null || !f.get("mobile").matches("1\\d{10}")) {
                    return failure(400, "手机号码格式不正确");
                }
                smsCodes.put(f.get("mobile"), String.format("%06d", random.nextInt(1000000)));
                return success("\"验证码已发送\"");
            case "publicUserLogin": {
                // By code (type 1) the phone's account is made on its first login; by password
                // the account must exist and take it. Each login issues a new token.
                String mobile = f.get("mobile");
                JsonObject account = phones.containsKey(mobile) ? accounts.get(phones.get(mobile)) : null;
                if ("1".equals(f.get("type"))) {
                    String error = codeError(mobile, f.get("code"));
                    if (error != null) {
                        return failure(400, error);
                    }
                    account = account == null ? register(mobile) : account;
                } else if (account == null || !account.get("password").getAsString().equals(f.get("password"))) {
                    return failure(400, "账号或密码错误");
                }
                String issued = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                tokens.put(account.get("id").getAsString(), issued);
                JsonObject answer = profile(account);
                answer.addProperty("mobile_token", issued);
                return success(answer.toString());
            }
            case "pc_forgetPassword": {
                if (f.get("password") == null || !f.get("password").equals(f.get("affirm_password"))) {
                    return failure(400, "两次输入的密码不一致");
                }
                if (!phones.containsKey(f.get("mobile"))) {
                    return failure(404, "该手机号未注册");
                }
                String error = codeError(f.get("mobile"), f.get("verify_code"));
                if (error != null) {
                    return failure(400, error);
                }
                accounts.get(phones.get(f.get("mobile"))).addProperty("password", f.get("password"));
                return success("\"修改成功\"");
            }
            case "pc_getUpdatePayPwd": {
                if (isEmpty(f.get("pay_password"))) {
                    return failure(400, "请输入支付密码");
                }
                if (!f.get("pay_password").equals(f.get("affirm_password"))) {
                    return failure(400, "两次输入的密码不一致");
                }
                String error = codeError(f.get("mobile"), f.get("verification_code"));
                if (error != null) {
                    return failure(400, error);
                }
                user().addProperty("pay_password", f.get("pay_password"));
                return success("\"修改成功\"");
            }
            case "myWallet": {
                JsonObject wallet = new JsonObject();
                wallet.add("amount", user().get("amount"));
                return success(wallet.toString());
            }
            case "wxPayRecharge":
            case "aliPayRecharge": {
                // An offer (active_id) is paid at its own amount, else the amount typed in.
                String amount = f.get("input_amount");
                if (!isEmpty(f.get("active_id")) && !"0".equals(f.get("active_id"))) {
                    amount = null;
                    for (JsonElement offer : JsonParser.parseString(data("rechargeActivity")).getAsJsonArray()) {
                        if (offer.getAsJsonObject().get("id").getAsString().equals(f.get("active_id"))) {
                            amount = offer.getAsJsonObject().get("amount").getAsString();
                        }
                    }
                    if (amount == null) {
                        return failure(404, "充值活动不存在");
                    }
                }
                if (isEmpty(amount) || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                    return failure(400, "请输入正确的充值金额");
                }
                String number = String.format("R%tY%<tm%<td%06d", new Date(), ++recharges);
                String total = String.format("%.2f", Double.parseDouble(amount));
                JsonObject order = JsonParser.parseString(data(path)).getAsJsonObject();
                if (path.equals("wxPayRecharge")) {
                    order.addProperty("prepayid", "wx" + number.substring(1));
                } else {
                    JsonObject content = new JsonObject();
                    content.addProperty("out_trade_no", number);
                    content.addProperty("total_amount", total);
                    // The order string carries a fixed sign, unlike one from Alipay, which is
                    // signed with the merchant's RSA key; nothing here can verify it.
                    order.addProperty("sign", "app_id=2016000000000001&biz_content="
                            + java.net.URLEncoder.encode(content.toString(), "UTF-8") + "&sign=stand-in");
                }
                return success(order.toString());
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
                phones.remove(f.get("oldMobile"));
                phones.put(f.get("newMobile"), uid);
                user().addProperty("mobile", f.get("newMobile"));
                return success("\"修改成功\"");
            }
            case "userInfo":
                return success(profile(user()).toString());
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
            case "feedback":
                return isEmpty(f.get("content")) ? failure(400, "请输入反馈内容") : success("\"提交成功\"");
            case "v2/document": {
                // One document per doc_key.
                JsonObject doc = JsonParser.parseString(data(path)).getAsJsonObject().getAsJsonObject(f.get("doc_key"));
                return doc == null ? failure(404, "文档不存在") : success(doc.toString());
            }
            case "walletBill":
                return success(page(JsonParser.parseString(data(path)).getAsJsonArray(), f.get("page"), 10));
            case "getAddressList":
                for (JsonElement a : addresses()) {
                    named(a.getAsJsonObject());
                }
                return success(page(addresses(), f.get("page"), Integer.parseInt(f.get("per_page"))));
            case "addAddress":
            case "compileAddress": {
                JsonObject a = "addAddress".equals(path) ? new JsonObject() : address(f.get("address_id"));
                if (a == null) {
                    return failure(404, "地址不存在");
                }
                if (a.get("id") == null) {
                    a.addProperty("id", nextId(addresses()));
                    addresses().add(a);
                }
                a.addProperty("consignee", f.get("consignee"));
                a.addProperty("mobile", f.get("mobile"));
                a.addProperty("address", f.get("address"));
                a.addProperty("province_id", Integer.parseInt(f.get("province")));
                a.addProperty("city_id", Integer.parseInt(f.get("city")));
                a.addProperty("district_id", Integer.parseInt(f.get("district")));
                setDefault(a, "1".equals(f.get("status")));
                return success("\"保存成功\"");
            }
            case "setDefaultAddress": {
                JsonObject a = address(f.get("address_id"));
                if (a == null) {
                    return failure(404, "地址不存在");
                }
                setDefault(a, true);
                return success("\"设置成功\"");
            }
            case "deleteAddress": {
                JsonObject a = address(f.get("address_id"));
                if (a == null) {
                    return failure(404, "地址不存在");
                }
                addresses().remove(a);
                return success("\"删除成功\"");
            }
            case "getUserInvoiceList":
                return success(invoiceable().getAsJsonArray(f.get("invoice_type")).toString());
            case "createUserInvoice": {
                // id[] holds the paid orders to invoice; each leaves the list of what can be invoiced.
                JsonArray open = invoiceable().getAsJsonArray(f.get("invoice_type"));
                for (String id : f.get("id[]").split(",")) {
                    for (JsonElement e : open) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                            open.remove(e);
                            break;
                        }
                    }
                }
                JsonObject invoice = new JsonObject();
                invoice.addProperty("id", nextId(invoices()));
                invoice.addProperty("invoice_type", Integer.parseInt(f.get("invoice_type")));
                invoice.addProperty("invoice_status", 1);
                invoice.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                fillInvoice(invoice, f);
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(invoice);
                newestFirst.addAll(invoices());
                invoices.put(uid, newestFirst);
                return success("\"申请成功\"");
            }
            case "updateUserInovice": {
                JsonObject invoice = invoice(f.get("invoice_id"));
                if (invoice == null) {
                    return failure(404, "发票不存在");
                }
                fillInvoice(invoice, f);
                invoice.addProperty("invoice_status", 1);
                invoice.remove("refuse_cause");
                return success("\"修改成功\"");
            }
            case "getUserHistoryInvoiceList":
                return success(page(invoices(), f.get("page"), Integer.parseInt(f.get("limit"))));
            case "getUserHistoryInvoiceDetails": {
                JsonObject invoice = invoice(f.get("invoice_id"));
                if (invoice == null) {
                    return failure(404, "发票不存在");
                }
                invoice = invoice.deepCopy();
                JsonObject a = invoice.has("address_id") ? address(invoice.get("address_id").getAsString()) : null;
                if (a != null) {
                    named(a);
                    JsonObject details = new JsonObject();
                    details.addProperty("consignee", a.get("consignee").getAsString());
                    details.addProperty("mobile", a.get("mobile").getAsString());
                    details.addProperty("address_details", a.get("province_name").getAsString() + a.get("city_name").getAsString()
                            + a.get("district_name").getAsString() + a.get("address").getAsString());
                    invoice.add("address_details", details);
                }
                return success(invoice.toString());
            }
            default:
                if (!Files.exists(DATA.resolve(path + ".json"))) {
                    return failure(404, "接口不存在");
                }
                return success(data(path));
        }
    }

    /** The account of the user the request names, or null. */
    private JsonObject user() {
        return accounts.get(uid);
    }

    /**
     * Makes the phone's account from the profile and login data files, with the wallet balance and
     * the login password they hold and no payment password. The profile file's phone keeps the
     * login file's user id; other phones get new ones.
     */
    private JsonObject register(String mobile) throws IOException {
        JsonObject login = JsonParser.parseString(data("publicUserLogin")).getAsJsonObject();
        JsonObject account = JsonParser.parseString(data("userInfo")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : login.getAsJsonObject("account").entrySet()) {
            if (!account.has(e.getKey())) {
                account.add(e.getKey(), e.getValue());
            }
        }
        account.remove("mobile_token");
        if (!mobile.equals(account.get("mobile").getAsString())) {
            account.addProperty("id", String.valueOf(3001 + accounts.size()));
        }
        account.addProperty("mobile", mobile);
        account.add("password", login.get("password"));
        account.addProperty("pay_password", "");
        account.add("amount", JsonParser.parseString(data("myWallet")).getAsJsonObject().get("amount"));
        accounts.put(account.get("id").getAsString(), account);
        phones.put(mobile, account.get("id").getAsString());
        return account;
    }

    /** The account as login and userInfo answer it: no passwords or balance, pay_password "1" once set, the avatar's address. */
    private JsonObject profile(JsonObject account) {
        JsonObject profile = account.deepCopy();
        profile.remove("password");
        profile.remove("amount");
        profile.addProperty("pay_password", isEmpty(account.get("pay_password").getAsString()) ? "0" : "1");
        String avatar = account.get("avatar").getAsString();
        profile.addProperty("avatar", uploads.containsKey(avatar) ? fileUrl(avatar) : avatar);
        return profile;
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

    private JsonArray addresses() throws IOException {
        if (!addresses.containsKey(uid)) {
            addresses.put(uid, JsonParser.parseString(data("getAddressList")).getAsJsonArray());
        }
        return addresses.get(uid);
    }

    private JsonObject address(String id) throws IOException {
        for (JsonElement e : addresses()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Only one address is the default. */
    private void setDefault(JsonObject address, boolean isDefault) throws IOException {
        if (isDefault) {
            for (JsonElement e : addresses()) {
                e.getAsJsonObject().addProperty("status", 0);
            }
        }
        address.addProperty("status", isDefault ? 1 : 0);
    }

    /** Adds the region names of the address's region ids, from the getCity data. */
    private void named(JsonObject address) throws IOException {
        JsonArray level = JsonParser.parseString(data("getCity")).getAsJsonArray();
        String[] keys = {"province", "city", "district"};
        for (String key : keys) {
            for (JsonElement e : level) {
                JsonObject region = e.getAsJsonObject();
                if (region.get("id").getAsString().equals(address.get(key + "_id").getAsString())) {
                    address.addProperty(key + "_name", region.get("name").getAsString());
                    level = region.has("child") ? region.getAsJsonArray("child") : new JsonArray();
                    break;
                }
            }
        }
    }

    private JsonObject invoiceable() throws IOException {
        if (!invoiceable.containsKey(uid)) {
            invoiceable.put(uid, JsonParser.parseString(data("getUserInvoiceList")).getAsJsonObject());
        }
        return invoiceable.get(uid);
    }

    private JsonArray invoices() throws IOException {
        if (!invoices.containsKey(uid)) {
            invoices.put(uid, JsonParser.parseString(data("getUserHistoryInvoiceList")).getAsJsonArray());
        }
        return invoices.get(uid);
    }

    private JsonObject invoice(String id) throws IOException {
        for (JsonElement e : invoices()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void fillInvoice(JsonObject invoice, Map<String, String> f) {
        String[] texts = {"invoice_title", "tax_number", "invoice_amount", "address", "phone", "open_bank", "bank_account", "remark_explain"};
        for (String key : texts) {
            invoice.addProperty(key, f.get(key));
        }
        invoice.addProperty("title_type", Integer.parseInt(f.get("title_type")));
        invoice.addProperty("shipping_type", Integer.parseInt(f.get("shipping_type")));
        String addressId = f.get("address_id");
        invoice.remove("address_id");
        if (addressId != null && !addressId.isEmpty()) {
            invoice.addProperty("address_id", Integer.parseInt(addressId));
        }
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The requested page (from 1) of a list, as the app's PageBean. */
    static String page(JsonArray all, String pageField, int perPage) {
        int page = pageField == null ? 1 : Integer.parseInt(pageField);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            items.add(all.get(i));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("current_page", page);
        bean.addProperty("per_page", perPage);
        bean.addProperty("total", all.size());
        bean.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        bean.add("data", items);
        return bean.toString();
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
            // Only the bucket part of scope is checked here; Qiniu also limits an upload to the
            // key named after the colon in scope, which this stub lets any key pass.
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

    static String data(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name + ".json")), StandardCharsets.UTF_8).trim();
    }

    /** The answer in both envelopes: the screens' (code, message) and the view models' (status, msg, data). */
    static MockResponse success(String dataJson) {
        return json("{\"code\":200,\"status\":200,\"msg\":\"成功\",\"data\":" + dataJson
                + ",\"message\":{\"info\":\"成功\",\"data\":" + dataJson + "}}");
    }

    static MockResponse failure(int code, String info) {
        return json("{\"code\":" + code + ",\"status\":" + code + ",\"msg\":\"" + info + "\",\"message\":{\"info\":\"" + info + "\"}}");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** The text parts as fields; a file part's field is its file name, its bytes go in files. */
    private static Map<String, String> parseMultipart(String type, byte[] body, Map<String, byte[]> files) {
        Map<String, String> map = new HashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                map.put(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                map.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // A repeated key (a list such as id[]) keeps all its values, comma-joined, and
                // each value apart under its index (content_info[0], content_info[1]...).
                map.merge(key, value, (a, b) -> a + "," + b);
                if (key.endsWith("[]")) {
                    String list = key.substring(0, key.length() - 2);
                    int i = 0;
                    while (map.containsKey(list + "[" + i + "]")) {
                        i++;
                    }
                    map.put(list + "[" + i + "]", value);
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
