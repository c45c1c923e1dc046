// Part of the server stand-in: orders and after-sale.
package com.lanlatix.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Orders implements StandInServer.Part {

    /** Order states: unpaid, to deliver, delivered, to return, done, cancelled, relet. */
    private static final int UNPAID = 0, TO_DELIVER = 1, TO_TAKE = 2, TO_RETURN = 3, DONE = 4, CANCELLED = 5, RELET = 6;
    /** The refund state of one goods line (is_refund): none, asked, refunded, refused, withdrawn. */
    private static final int ASKED = 1, WITHDRAWN = 4;
    /** Times as the app reads them (utils.TimeUtils). */
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private final StandInServer server;
    /** Each user's orders, oldest first. */
    private final Map<String, JsonArray> orders = new HashMap<>();
    /** Starting orders by user id (data/orders.json), added through create on first use. */
    private JsonObject start;
    private int lastOrderId;
    private int lastOrderGoodsId;

    Orders(StandInServer server) {
        this.server = server;
    }

    private JsonArray orders(String userId) throws IOException {
        if (start == null) {
            start = Files.exists(StandInServer.DATA.resolve("orders.json"))
                    ? JsonParser.parseString(StandInServer.data("orders")).getAsJsonObject() : new JsonObject();
        }
        JsonArray list = orders.get(userId);
        if (list == null) {
            orders.put(userId, new JsonArray());
            if (userId != null && start.has(userId)) {
                for (JsonElement e : start.getAsJsonArray(userId)) {
                    create(userId, e.getAsJsonObject());
                }
            }
            list = orders.get(userId);
        }
        return list;
    }

    /**
     * Adds an order for the user and returns it as stored, with its id, order_no and create_time.
     * The order gives: supplier_id; consignee, mobile, address; shipping_type ("1".."4"), freight;
     * start_time, end_time ("yyyy-MM-dd HH:mm"), rent_day; total_rent, deposit, goods_deposit,
     * credit_line, coupon_amount, amount; message; optional pid (the order a relet renews) and
     * first_order; goods_info [{goods_id, config_id, config_name, goods_num, goods_price, amount,
     * deposit, deposit_reduction}]. Unset states start unpaid (order_status 0) with no refund,
     * return or comment; names, covers and the supplier's address come from the catalog where the
     * order leaves them out.
     */
    synchronized JsonObject create(String userId, JsonObject order) throws IOException {
        JsonArray list = orders(userId);
        JsonObject stored = order.deepCopy();
        int id = ++lastOrderId;
        stored.addProperty("id", id);
        stored.addProperty("order_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        stored.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String state : new String[]{"order_status", "refund_status", "back_status", "comment_status", "pid", "first_order"}) {
            if (!stored.has(state)) {
                stored.addProperty(state, 0);
            }
        }
        JsonObject supplier = server.goods.supplier(string(stored, "supplier_id"));
        if (supplier != null && !stored.has("supplier_address")) {
            JsonObject address = new JsonObject();
            address.addProperty("name", string(supplier, "name"));
            address.addProperty("address", string(supplier, "address"));
            address.addProperty("mobile", string(supplier, "mobile"));
            address.addProperty("supplier_admin_phone", "");
            stored.add("supplier_address", address);
        }
        JsonArray goodsInfo = stored.has("goods_info") ? stored.getAsJsonArray("goods_info") : new JsonArray();
        for (JsonElement e : goodsInfo) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("order_id", id);
            line.addProperty("order_goods_id", ++lastOrderGoodsId);
            if (!line.has("is_refund")) {
                line.addProperty("is_refund", 0);
            }
            JsonObject goods = server.goods.goods(string(line, "goods_id"));
            if (goods != null) {
                if (!line.has("goods_name")) {
                    line.addProperty("goods_name", string(goods, "name"));
                }
                if (!line.has("cover_image")) {
                    line.addProperty("cover_image", string(goods, "cover_image"));
                }
            }
        }
        stored.add("goods_info", goodsInfo);
        list.add(stored);
        return stored.deepCopy();
    }

    /** The user's order with this id as stored, or null. */
    synchronized JsonObject find(String userId, String orderId) throws IOException {
        for (JsonElement e : orders(userId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Marks an unpaid order paid: it waits for delivery; a relet order continues the rental of the
     * order it renews, which becomes relet. False when the order is not unpaid.
     */
    synchronized boolean paid(String userId, String orderId) throws IOException {
        JsonObject order = find(userId, orderId);
        if (order == null || status(order) != UNPAID) {
            return false;
        }
        JsonObject renewed = number(order, "pid") == 0 ? null : find(userId, string(order, "pid"));
        if (renewed != null) {
            renewed.addProperty("order_status", RELET);
            order.addProperty("order_status", TO_RETURN);
        } else {
            order.addProperty("order_status", TO_DELIVER);
        }
        return true;
    }

    /**
     * The credit line the user's orders took off their deposits, each from its creation until its
     * rental (relets included) is cancelled, returned or refunded.
     */
    synchronized double creditUsed(String userId) throws IOException {
        double used = 0;
        for (JsonElement e : orders(userId)) {
            JsonObject order = e.getAsJsonObject();
            int last = status(latest(userId, order));
            if (last != CANCELLED && last != DONE && !"1".equals(string(order, "refund_status"))) {
                used += Double.parseDouble(string(order, "credit_line"));
            }
        }
        return used;
    }

    @Override
    public synchronized MockResponse handle(String path, Map<String, String> f) throws IOException {
        String user = f.get("user_id");
        switch (path) {
            case "orderList": {
                JsonArray rows = new JsonArray();
                JsonArray all = orders(user);
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject order = all.get(i).getAsJsonObject();
                    if (listed(order, f.get("order_status"))) {
                        rows.add(row(order));
                    }
                }
                int perPage = isEmpty(f.get("per_page")) ? 10 : Integer.parseInt(f.get("per_page"));
                return StandInServer.success(StandInServer.page(rows, f.get("page"), perPage));
            }
            case "v2/appOrderInfo": {
                JsonObject order = find(user, f.get("order_id"));
                return order == null ? StandInServer.failure(404, "订单不存在") : StandInServer.success(order.toString());
            }
            case "pc_cancelOrder":
                return change(user, f.get("order_id"), UNPAID, CANCELLED, "只有待付款的订单可以取消", "订单已取消");
            case "confirmReceipt":
                return change(user, f.get("order_id"), TO_TAKE, TO_RETURN, "订单不是待收货状态", "确认收货成功");
            case "v2/applyRefund": {
                JsonObject order = find(user, f.get("order_id"));
                JsonObject line = line(order, f.get("order_goods_id"));
                if (line == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                if (status(order) != TO_DELIVER || number(line, "is_refund") == ASKED) {
                    return StandInServer.failure(400, "该商品不能申请退款");
                }
                if (isEmpty(f.get("refund_reason"))) {
                    return StandInServer.failure(400, "请选择退款原因");
                }
                line.addProperty("is_refund", ASKED);
                line.addProperty("apply_refund_amount", f.get("apply_amount"));
                line.addProperty("apply_refund_reason", f.get("refund_reason"));
                order.addProperty("refund_status", "2");
                return StandInServer.success("\"申请成功\"");
            }
            case "pc_cancelRefund": {
                JsonObject order = find(user, f.get("order_id"));
                JsonObject line = line(order, f.get("order_goods_id"));
                if (line == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                if (number(line, "is_refund") != ASKED) {
                    return StandInServer.failure(400, "该商品没有待处理的退款");
                }
                line.addProperty("is_refund", WITHDRAWN);
                boolean asked = false;
                for (JsonElement e : order.getAsJsonArray("goods_info")) {
                    asked |= number(e.getAsJsonObject(), "is_refund") == ASKED;
                }
                if (!asked) {
                    order.addProperty("refund_status", "0");
                }
                return StandInServer.success("\"已取消退款\"");
            }
            case "sendBack": {
                JsonObject order = find(user, f.get("order_id"));
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                if (status(order) != TO_RETURN || !"0".equals(string(order, "back_status"))) {
                    return StandInServer.failure(400, "订单不是待归还状态");
                }
                boolean delivery = "1".equals(f.get("type"));
                String[] needed = delivery ? new String[]{"delivery_company", "tracking_no"} : new String[]{"name", "mobile"};
                for (String field : needed) {
                    if (isEmpty(f.get(field))) {
                        return StandInServer.failure(400, delivery ? "请填写物流公司和物流单号" : "请填写姓名和联系电话");
                    }
                }
                JsonObject back = new JsonObject();
                for (String field : needed) {
                    back.addProperty(field, f.get(field));
                }
                order.add("back_info", back);
                order.addProperty("back_status", "1");
                return StandInServer.success("\"提交成功\"");
            }
            case "setOrderGoodsComment": {
                JsonObject order = find(user, f.get("order_id"));
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                if (status(order) != DONE || !"0".equals(string(order, "comment_status"))) {
                    return StandInServer.failure(400, "该订单不能评价");
                }
                String[] ids = f.getOrDefault("comment_info[]", "").split(",");
                JsonArray comments = new JsonArray();
                for (int i = 0; i < ids.length; i++) {
                    String text = f.get("content_info[" + i + "]");
                    if (isEmpty(text)) {
                        return StandInServer.failure(400, "请输入评价内容");
                    }
                    JsonObject comment = new JsonObject();
                    comment.addProperty("goods_id", ids[i]);
                    comment.addProperty("content", text);
                    comments.add(comment);
                }
                order.add("comments", comments);
                order.addProperty("comment_status", "1");
                for (JsonElement e : comments) {
                    server.goods.comment(string(e.getAsJsonObject(), "goods_id"), string(e.getAsJsonObject(), "content"), server.account(user));
                }
                return StandInServer.success("\"评价成功\"");
            }
            case "getReletOrderIsExist": {
                JsonObject order = latest(user, find(user, f.get("order_id")));
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                for (JsonElement e : orders(user)) {
                    JsonObject other = e.getAsJsonObject();
                    if (string(order, "id").equals(string(other, "pid")) && status(other) == UNPAID) {
                        return StandInServer.failure(400, "您有未支付的续租订单，请先完成支付");
                    }
                }
                if (!relettable(order)) {
                    return StandInServer.failure(400, "该订单不能续租");
                }
                return StandInServer.success("\"可以续租\"");
            }
            case "getUpdateReletPrice":
            case "createReletOrder": {
                JsonObject order = latest(user, find(user, f.get("order_id")));
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在");
                }
                if (!relettable(order)) {
                    return StandInServer.failure(400, "该订单不能续租");
                }
                JsonObject price = reletPrice(user, order, f.get("relet_time"), f.get("coupon_id"));
                if (price.has("info")) {
                    return StandInServer.failure(400, price.get("info").getAsString());
                }
                if (path.equals("getUpdateReletPrice")) {
                    return StandInServer.success(price.toString());
                }
                return StandInServer.success(relet(user, order, price, f.get("message")).toString());
            }
            default:
                return null;
        }
    }

    /** Whether the order belongs in the list of this order_status tab (-1 all, 7 refunds not withdrawn). */
    private static boolean listed(JsonObject order, String tab) {
        if (isEmpty(tab) || "-1".equals(tab)) {
            return true;
        }
        if ("7".equals(tab)) {
            if (!"0".equals(string(order, "refund_status"))) {
                return true;
            }
            for (JsonElement e : order.getAsJsonArray("goods_info")) {
                int refund = number(e.getAsJsonObject(), "is_refund");
                if (refund != 0 && refund != WITHDRAWN) {
                    return true;
                }
            }
            return false;
        }
        return tab.equals(string(order, "order_status"));
    }

    /** An order as the lists show it (ui.consumer.bean.ConOrderListBean). */
    private static JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "pid", "first_order", "order_status", "comment_status", "refund_status", "back_status",
                "start_time", "end_time", "rent_day", "freight", "amount", "shipping_type"}) {
            row.add(field, order.has(field) ? order.get(field) : JsonNull.INSTANCE);
        }
        row.addProperty("day_num", string(order, "rent_day"));
        row.addProperty("shipping_name", shippingName(string(order, "shipping_type")));
        JsonObject supplier = order.has("supplier_address") ? order.getAsJsonObject("supplier_address") : new JsonObject();
        row.addProperty("supplier_name", string(supplier, "name"));
        row.addProperty("supplier_address", string(supplier, "address"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods_info")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.add("price", line.get("goods_price"));
            goods.add(line);
        }
        row.add("goods_info", goods);
        return row;
    }

    private static String shippingName(String type) {
        switch (type == null ? "" : type) {
            case "1":
                return "押金自提";
            case "2":
                return "闪送";
            case "3":
                return "顺丰";
            case "4":
                return "身份证自提";
            default:
                return "";
        }
    }

    private MockResponse change(String user, String orderId, int from, int to, String refused, String done) throws IOException {
        JsonObject order = find(user, orderId);
        if (order == null) {
            return StandInServer.failure(404, "订单不存在");
        }
        if (status(order) != from) {
            return StandInServer.failure(400, refused);
        }
        order.addProperty("order_status", to);
        return StandInServer.success("\"" + done + "\"");
    }

    /**
     * The latest order of the chain the order starts: each paid relet names the order it renews
     * as pid, and a relet is relet from its end. Null for no order.
     */
    private JsonObject latest(String user, JsonObject order) throws IOException {
        // A relet comes after the order it renews, so one pass in order of creation follows the chain.
        for (JsonElement e : orders(user)) {
            JsonObject other = e.getAsJsonObject();
            if (order != null && string(order, "id").equals(string(other, "pid")) && status(other) != UNPAID && status(other) != CANCELLED) {
                order = other;
            }
        }
        return order;
    }

    /** A delivered order not yet being returned can be relet. */
    private static boolean relettable(JsonObject order) {
        return status(order) == TO_TAKE || status(order) == TO_RETURN && "0".equals(string(order, "back_status"));
    }

    /**
     * The relet of an order until relet_time (seconds; one day past its end when not given),
     * with the coupon if one is chosen: the answer of getUpdateReletPrice, or {info} when refused.
     */
    private JsonObject reletPrice(String user, JsonObject order, String reletTime, String couponId) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.getDefault());
        JsonObject answer = new JsonObject();
        long end;
        try {
            end = format.parse(string(order, "end_time")).getTime();
        } catch (ParseException e) {
            throw new IOException(e);
        }
        long until = isNumber(reletTime) ? Long.parseLong(reletTime) * 1000 : end + 86400000L;
        long days = (until - end + 86400000L - 1) / 86400000L;
        if (days < 1) {
            answer.addProperty("info", "续租时间须晚于归还时间");
            return answer;
        }
        double perDay = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods_info")) {
            JsonObject line = e.getAsJsonObject();
            perDay += Double.parseDouble(string(line, "goods_price")) * Double.parseDouble(string(line, "goods_num"));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"goods_id", "config_id", "cover_image", "goods_name", "config_name", "goods_num", "goods_price"}) {
                row.add(field, line.get(field));
            }
            row.addProperty("discounts", "");
            goods.add(row);
        }
        double rent = perDay * days;
        double off = 0;
        JsonObject coupon = coupon(user, couponId);
        if (coupon != null) {
            if (!coupon.get("is_useable").getAsBoolean() || coupon.get("use_condition").getAsDouble() > rent) {
                answer.addProperty("info", "该优惠券不满足使用条件");
                return answer;
            }
            off = coupon.get("coupon_amount").getAsDouble();
            JsonObject info = new JsonObject();
            info.add("id", coupon.get("id"));
            info.add("coupon_amount", coupon.get("coupon_amount"));
            answer.add("coupon_info", info);
        }
        answer.addProperty("coupon_id", coupon == null ? "0" : coupon.get("id").getAsString());
        answer.addProperty("total_rent", money(rent));
        answer.addProperty("end_time", string(order, "end_time"));
        answer.addProperty("relet_time", format.format(new Date(end + days * 86400000L)));
        answer.addProperty("relet_day", String.valueOf(days));
        answer.addProperty("total_payment", money(Math.max(0, rent - off)));
        JsonObject orderInfo = new JsonObject();
        orderInfo.add("supplier_address", order.get("supplier_address"));
        answer.add("order_info", orderInfo);
        answer.add("goods_info", goods);
        return answer;
    }

    /** The user's unused coupon with this id (the cart part keeps them), or null. */
    private JsonObject coupon(String user, String couponId) throws IOException {
        if (!isNumber(couponId) || "0".equals(couponId)) {
            return null;
        }
        return server.cart.coupon(user, couponId);
    }

    /** The relet order: the same goods from the renewed order's end until the relet time, unpaid. */
    private JsonObject relet(String user, JsonObject order, JsonObject price, String message) throws IOException {
        JsonObject relet = new JsonObject();
        for (String field : new String[]{"supplier_id", "supplier_address", "consignee", "mobile", "address", "shipping_type"}) {
            if (order.has(field)) {
                relet.add(field, order.get(field).deepCopy());
            }
        }
        relet.addProperty("pid", number(order, "id"));
        relet.addProperty("start_time", string(order, "end_time"));
        relet.add("end_time", price.get("relet_time"));
        relet.add("rent_day", price.get("relet_day"));
        relet.addProperty("freight", "0.00");
        relet.add("total_rent", price.get("total_rent"));
        relet.addProperty("deposit", "0.00");
        relet.addProperty("goods_deposit", "0.00");
        relet.addProperty("credit_line", "0.00");
        relet.addProperty("coupon_amount", price.has("coupon_info") ? price.getAsJsonObject("coupon_info").get("coupon_amount").getAsString() : "0.00");
        relet.add("amount", price.get("total_payment"));
        relet.addProperty("message", message == null ? "" : message);
        JsonArray goods = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goods_info")) {
            JsonObject line = new JsonObject();
            for (String field : new String[]{"goods_id", "config_id", "config_name", "goods_name", "cover_image", "goods_num", "goods_price", "origin_goods_price"}) {
                if (e.getAsJsonObject().has(field)) {
                    line.add(field, e.getAsJsonObject().get(field));
                }
            }
            line.addProperty("deposit", "0.00");
            line.addProperty("deposit_reduction", "0.00");
            line.add("amount", price.get("total_payment"));
            goods.add(line);
        }
        relet.add("goods_info", goods);
        JsonObject created = create(user, relet);
        if (price.has("coupon_info")) {
            server.cart.useCoupon(user, price.getAsJsonObject("coupon_info").get("id").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", created.get("id").getAsString());
        answer.addProperty("amount", created.get("amount").getAsString());
        return answer;
    }

    private static JsonObject line(JsonObject order, String orderGoodsId) {
        if (order == null) {
            return null;
        }
        for (JsonElement e : order.getAsJsonArray("goods_info")) {
            if (e.getAsJsonObject().get("order_goods_id").getAsString().equals(orderGoodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int status(JsonObject order) {
        return number(order, "order_status");
    }

    private static int number(JsonObject o, String field) {
        String value = string(o, field);
        return isNumber(value) ? Integer.parseInt(value) : 0;
    }

    private static String string(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    private static boolean isNumber(String value) {
        return value != null && value.matches("\\d+");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
