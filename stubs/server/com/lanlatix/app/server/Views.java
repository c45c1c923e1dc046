// Part of the server stand-in: the paths of the view-model layer (com.lanlatix.app.ui services):
// the supplier's login and its customers' orders, the orders a supplier builds itself, credit
// transfers to invited friends, binding a phone, and messages. It is asked before the orders part,
// since a supplier acts on its orders through paths the customers' orders share.
package com.lanlatix.app.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

class Views implements StandInServer.Part {

    private final StandInServer server;
    /** The supplier accounts (businesslogin.json), the browser token of each one's latest login. */
    private JsonArray suppliers;
    private final Map<String, String> browserTokens = new HashMap<>();
    /** Each supplier's orders from customers and the orders it built, by supplier id; from the data files on first use. */
    private final Map<String, JsonArray> customerOrders = new HashMap<>();
    private final Map<String, JsonArray> builtOrders = new HashMap<>();
    private int built = 100;
    /** Each user's invited friends; the credit transfers to them (status 0 waiting, 1 received, 2 cancelled). */
    private final Map<String, JsonArray> invites = new HashMap<>();
    private final JsonArray transfers = new JsonArray();
    private int ids;
    /** The messages each user has opened. */
    private final Map<String, Set<String>> opened = new HashMap<>();

    Views(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        String uid = f.get("user_id");
        switch (path) {
            case "businesslogin": {
                JsonObject supplier = null;
                for (JsonElement e : suppliers()) {
                    if (e.getAsJsonObject().get("mobile").getAsString().equals(f.get("mobile"))) {
                        supplier = e.getAsJsonObject();
                    }
                }
                if (supplier == null || !supplier.get("password").getAsString().equals(f.get("password"))) {
                    return StandInServer.failure(400, "账号或密码错误");
                }
                // The browser token is the supplier's token on every path, as an app login's is.
                String token = server.issueToken(supplier.get("id").getAsString());
                browserTokens.put(supplier.get("id").getAsString(), token);
                JsonObject answer = new JsonObject();
                answer.add("id", supplier.get("id"));
                answer.addProperty("browser_token", token);
                answer.add("credit_line", supplier.get("credit_line"));
                answer.add("supplier_id", supplier.get("supplier_id"));
                return StandInServer.success(answer.toString());
            }
            case "pc_supplierOrder":
            case "createorderlist": {
                String supplier = supplierOf(uid, f);
                if (supplier == null || !supplier.equals(f.get("supplier_id"))) {
                    return StandInServer.failure(403, "无权查看该供应商的订单");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : orders(path.equals("createorderlist") ? builtOrders : customerOrders, path, supplier)) {
                    JsonObject o = e.getAsJsonObject();
                    boolean shown = "1".equals(f.get("all_refund")) ? o.get("refund_status").getAsInt() != 0
                            : "-1".equals(f.get("order_status")) || o.get("order_status").getAsString().equals(f.get("order_status"));
                    if (f.containsKey("comment_status")) {
                        shown &= o.get("comment_status").getAsString().equals(f.get("comment_status"));
                    }
                    if (shown) {
                        list.add(o);
                    }
                }
                return StandInServer.success(StandInServer.page(list, f.get("page"), Integer.parseInt(f.get("per_page"))));
            }
            case "submitOrder": {
                String supplier = supplierOf(uid, f);
                if (supplier == null || !supplier.equals(f.get("supplier_id"))) {
                    return StandInServer.failure(403, "无权为该供应商下单");
                }
                String[][] needed = {{"consignee", "请填写收货人"}, {"mobile", "请填写联系电话"}, {"address", "请填写详细地址"}};
                for (String[] field : needed) {
                    if (isEmpty(f.get(field[0]))) {
                        return StandInServer.failure(400, field[1]);
                    }
                }
                JsonObject lines = isEmpty(f.get("goods_info")) ? new JsonObject() : JsonParser.parseString(f.get("goods_info")).getAsJsonObject();
                if (lines.size() == 0) {
                    return StandInServer.failure(400, "请选择商品");
                }
                JsonObject order = new JsonObject();
                JsonArray goods = new JsonArray();
                double amount = isEmpty(f.get("freight")) ? 0 : Double.parseDouble(f.get("freight"));
                for (int i = 1; lines.has(String.valueOf(i)); i++) {
                    JsonObject line = lines.getAsJsonObject(String.valueOf(i));
                    JsonObject known = server.goods.goods(line.get("goods_id").getAsString());
                    if (known == null) {
                        return StandInServer.failure(404, "商品不存在");
                    }
                    line.addProperty("goods_name", known.get("name").getAsString());
                    amount += line.get("goods_num").getAsInt() * line.get("goods_price").getAsDouble();
                    goods.add(line);
                }
                order.addProperty("id", "B" + (++built));
                order.addProperty("order_number", String.format("B2019%06d", built));
                order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                order.addProperty("order_status", isEmpty(f.get("order_status")) ? 1 : Integer.parseInt(f.get("order_status")));
                order.addProperty("refund_status", isEmpty(f.get("refund_status")) ? 0 : Integer.parseInt(f.get("refund_status")));
                order.addProperty("back_status", 0);
                order.addProperty("comment_status", 0);
                for (String key : new String[]{"consignee", "mobile", "city_id", "address", "shipping_type", "pay_method", "pay_time"}) {
                    order.addProperty(key, f.get(key));
                }
                order.addProperty("amount", String.format("%.2f", amount));
                order.add("goods_info", goods);
                orders(builtOrders, "createorderlist", supplier).add(order);
                return StandInServer.success(order.toString());
            }
            case "pc_orderInfo":
            case "pc_cancelOrder":
            case "sendgoods":
            case "confirmReceipt":
            case "sureback":
            case "surerefund": {
                String supplier = supplierOf(uid, f);
                JsonObject order = supplier == null ? null : order(supplier, f.get("order_id"));
                if (order == null) {
                    // Not a supplier's order: the consumer side answers it.
                    return null;
                }
                return act(path, order, f);
            }
            case "sendCode": {
                if (f.get("mobile") == null || !f.get("mobile").matches("1\\d{10}")) {
                    return StandInServer.failure(400, "手机号码格式不正确");
                }
                server.sendSmsCode(f.get("mobile"));
                return StandInServer.success("1");
            }
            case "bindPhone": {
                JsonObject account = server.account(uid);
                if (account == null) {
                    return StandInServer.failure(404, "用户不存在");
                }
                if (f.get("mobile") == null || !f.get("mobile").matches("1\\d{10}")) {
                    return StandInServer.failure(400, "手机号码格式不正确");
                }
                String owner = server.userOfPhone(f.get("mobile"));
                if (owner != null && !owner.equals(uid)) {
                    return StandInServer.failure(409, "该手机号已绑定其他账号");
                }
                String error = server.useCode(f.get("mobile"), f.get("Vcode"));
                if (error != null) {
                    return StandInServer.failure(400, error);
                }
                server.bindPhone(uid, f.get("mobile"));
                return StandInServer.success("\"绑定成功\"");
            }
            case "inviteFriend": {
                if (isEmpty(f.get("friend_name"))) {
                    return StandInServer.failure(400, "请填写好友姓名");
                }
                if (f.get("friend_mobile") == null || !f.get("friend_mobile").matches("1\\d{10}")) {
                    return StandInServer.failure(400, "手机号码格式不正确");
                }
                for (JsonElement e : invites(uid)) {
                    if (e.getAsJsonObject().get("friend_mobile").getAsString().equals(f.get("friend_mobile"))) {
                        return StandInServer.failure(400, "该好友已邀请");
                    }
                }
                JsonObject friend = new JsonObject();
                friend.addProperty("id", String.valueOf(++ids));
                friend.addProperty("friend_name", f.get("friend_name"));
                friend.addProperty("friend_mobile", f.get("friend_mobile"));
                friend.addProperty("friend_status", 0);
                invites(uid).add(friend);
                return StandInServer.success("\"邀请成功\"");
            }
            case "inviteRecord": {
                // What was sent to each friend, received (transferTo) and waiting (toTransfer).
                JsonArray list = new JsonArray();
                for (JsonElement e : invites(uid)) {
                    JsonObject friend = e.getAsJsonObject().deepCopy();
                    double[] sums = new double[3];
                    for (JsonElement t : transfers) {
                        if (t.getAsJsonObject().get("friend_id").getAsString().equals(friend.get("id").getAsString())) {
                            sums[t.getAsJsonObject().get("status").getAsInt()] += t.getAsJsonObject().get("transfer_line").getAsDouble();
                        }
                    }
                    friend.addProperty("transferTo", sums[1]);
                    friend.addProperty("toTransfer", sums[0]);
                    list.add(friend);
                }
                return StandInServer.success(StandInServer.page(list, "1", Math.max(1, list.size())));
            }
            case "transferCreditLine": {
                if (friend(uid, f.get("friend_id")) == null) {
                    return StandInServer.failure(404, "好友不存在");
                }
                String line = f.get("transfer_line");
                if (line == null || !line.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(line) <= 0) {
                    return StandInServer.failure(400, "请输入正确的转让额度");
                }
                if (Double.parseDouble(line) > Double.parseDouble(server.creditLine(uid).get("unused_line").getAsString())) {
                    return StandInServer.failure(400, "转让额度超过可用额度");
                }
                JsonObject transfer = new JsonObject();
                transfer.addProperty("id", String.valueOf(++ids));
                transfer.addProperty("user_id", uid);
                transfer.addProperty("friend_id", f.get("friend_id"));
                transfer.addProperty("transfer_line", String.format("%.2f", Double.parseDouble(line)));
                transfer.addProperty("status", 0);
                transfer.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                transfers.add(transfer);
                return StandInServer.success("\"转让成功，等待好友接收\"");
            }
            case "transferRecord": {
                JsonArray list = new JsonArray();
                if (friend(uid, f.get("friend_id")) != null) {
                    for (int i = transfers.size() - 1; i >= 0; i--) {
                        if (transfers.get(i).getAsJsonObject().get("friend_id").getAsString().equals(f.get("friend_id"))) {
                            list.add(transfers.get(i));
                        }
                    }
                }
                return StandInServer.success(StandInServer.page(list, "1", Math.max(1, list.size())));
            }
            case "cancelTransfer":
            case "receive": {
                JsonObject transfer = null;
                for (JsonElement e : transfers) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("transfer_id"))) {
                        transfer = e.getAsJsonObject();
                    }
                }
                // The giver cancels; the friend, by the invited phone, receives.
                boolean allowed = false;
                if (transfer != null && path.equals("cancelTransfer")) {
                    allowed = transfer.get("user_id").getAsString().equals(uid);
                } else if (transfer != null) {
                    JsonObject friend = friend(transfer.get("user_id").getAsString(), transfer.get("friend_id").getAsString());
                    JsonObject account = server.account(uid);
                    allowed = account != null && friend.get("friend_mobile").getAsString().equals(account.get("mobile").getAsString());
                }
                if (!allowed) {
                    return StandInServer.failure(404, "转让记录不存在");
                }
                if (transfer.get("status").getAsInt() != 0) {
                    return StandInServer.failure(409, "该转让已处理");
                }
                transfer.addProperty("status", path.equals("receive") ? 1 : 2);
                transfer.addProperty("receiver", path.equals("receive") ? uid : "");
                return StandInServer.success(path.equals("receive") ? "\"已接收\"" : "\"已取消\"");
            }
            case "MyNotice": {
                JsonArray list = new JsonArray();
                for (JsonElement e : messages()) {
                    if (e.getAsJsonObject().get("msg_type").getAsString().equals(f.get("msg_type"))) {
                        list.add(read(uid, e.getAsJsonObject()));
                    }
                }
                return StandInServer.success(StandInServer.page(list, f.get("page"), 10));
            }
            case "NoticeInfo": {
                for (JsonElement e : messages()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("msg_id"))) {
                        opened.computeIfAbsent(uid, u -> new HashSet<>()).add(f.get("msg_id"));
                        return StandInServer.success(read(uid, e.getAsJsonObject()).toString());
                    }
                }
                return StandInServer.failure(404, "消息不存在");
            }
            default:
                return null;
        }
    }

    /** What the user gave in credit transfers, waiting or received, and what the user received. */
    double[] transferred(String uid) {
        double[] sums = new double[2];
        for (JsonElement e : transfers) {
            JsonObject t = e.getAsJsonObject();
            int status = t.get("status").getAsInt();
            if (t.get("user_id").getAsString().equals(uid) && status != 2) {
                sums[0] += t.get("transfer_line").getAsDouble();
            }
            if (status == 1 && t.get("receiver").getAsString().equals(uid)) {
                sums[1] += t.get("transfer_line").getAsDouble();
            }
        }
        return sums;
    }

    /** An order action of the supplier, by the order's state. */
    private MockResponse act(String path, JsonObject order, Map<String, String> f) {
        int status = order.get("order_status").getAsInt();
        switch (path) {
            case "pc_orderInfo": {
                JsonArray answer = new JsonArray();
                answer.add(order);
                return StandInServer.success(answer.toString());
            }
            case "pc_cancelOrder":
                if (status != 0 && status != 1) {
                    return StandInServer.failure(409, "订单已发货，不能取消");
                }
                order.addProperty("order_status", 5);
                return StandInServer.success("\"取消成功\"");
            case "sendgoods":
                if (status != 1) {
                    return StandInServer.failure(409, "订单不是待发货状态");
                }
                if (isEmpty(f.get("tracking_no"))) {
                    return StandInServer.failure(400, "请填写快递单号");
                }
                order.addProperty("order_status", 2);
                order.addProperty("tracking_no", f.get("tracking_no"));
                return StandInServer.success("\"发货成功\"");
            case "confirmReceipt":
                if (status != 2) {
                    return StandInServer.failure(409, "订单不是待收货状态");
                }
                order.addProperty("order_status", 3);
                return StandInServer.success("\"确认收货成功\"");
            case "sureback":
                if (status != 3 || order.get("back_status").getAsInt() != 1) {
                    return StandInServer.failure(409, "商品尚未寄回");
                }
                order.addProperty("order_status", 4);
                order.addProperty("back_status", 2);
                return StandInServer.success("\"已确认归还\"");
            default: {
                // surerefund: a refund under review (2) is paid (1) with the amount agreed, or
                // refused (3) with the reason.
                if (order.get("refund_status").getAsInt() != 2) {
                    return StandInServer.failure(409, "该订单没有待处理的退款");
                }
                String money = f.get("refund_money");
                if (!isEmpty(f.get("refuse_reason"))) {
                    order.addProperty("refund_status", 3);
                    order.addProperty("refuse_reason", f.get("refuse_reason"));
                    return StandInServer.success("\"已拒绝退款\"");
                }
                if (money == null || !money.matches("\\d+(\\.\\d{1,2})?")
                        || Double.parseDouble(money) > order.get("amount").getAsDouble()) {
                    return StandInServer.failure(400, "退款金额不正确");
                }
                order.addProperty("refund_status", 1);
                order.addProperty("refund_amount", String.format("%.2f", Double.parseDouble(money)));
                return StandInServer.success("\"退款成功\"");
            }
        }
    }

    /** The supplier of a user who logged in on the supplier side; a "token" sent must be its latest browser token. */
    private String supplierOf(String uid, Map<String, String> f) throws IOException {
        if (uid == null || !browserTokens.containsKey(uid)
                || f.containsKey("token") && !browserTokens.get(uid).equals(f.get("token"))) {
            return null;
        }
        for (JsonElement e : suppliers()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(uid)) {
                return e.getAsJsonObject().get("supplier_id").getAsString();
            }
        }
        return null;
    }

    private JsonObject order(String supplier, String id) throws IOException {
        for (JsonArray list : new JsonArray[]{orders(customerOrders, "pc_supplierOrder", supplier), orders(builtOrders, "createorderlist", supplier)}) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray orders(Map<String, JsonArray> held, String file, String supplier) throws IOException {
        if (!held.containsKey(supplier)) {
            JsonElement start = JsonParser.parseString(StandInServer.data(file)).getAsJsonObject().get(supplier);
            held.put(supplier, start == null ? new JsonArray() : start.getAsJsonArray());
        }
        return held.get(supplier);
    }

    private JsonArray suppliers() throws IOException {
        if (suppliers == null) {
            suppliers = JsonParser.parseString(StandInServer.data("businesslogin")).getAsJsonArray();
        }
        return suppliers;
    }

    private JsonArray invites(String uid) {
        return invites.computeIfAbsent(uid, u -> new JsonArray());
    }

    private JsonObject friend(String uid, String id) {
        for (JsonElement e : invites(uid)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray messages;

    private JsonArray messages() throws IOException {
        if (messages == null) {
            messages = JsonParser.parseString(StandInServer.data("MyNotice")).getAsJsonArray();
        }
        return messages;
    }

    /** The message as the user sees it: is_read 1 once opened. */
    private JsonObject read(String uid, JsonObject message) {
        JsonObject copy = message.deepCopy();
        copy.addProperty("is_read", opened.getOrDefault(uid, new HashSet<>()).contains(message.get("id").getAsString()) ? 1 : 0);
        return copy;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

}
