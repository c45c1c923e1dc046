// Part of the server stand-in: the cart, checkout prices and payments.
package com.lanlatix.app.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

class Cart implements StandInServer.Part {

    private final StandInServer server;
    /**
     * Each user's cart lines: id, goods_id, config_id, num, shipping_type, and buy_now for the
     * line a "buy now" made, which goes straight to checkout and is not shown in the cart.
     */
    private final Map<String, List<JsonObject>> lines = new HashMap<>();
    private int lastLineId;
    /** Each user's unused coupons: those of the data file's unused list, then those taken. */
    private final Map<String, JsonArray> coupons = new HashMap<>();
    /** Each user's used coupons. */
    private final Map<String, JsonArray> used = new HashMap<>();
    /** The coupons each user took from a paid order's offer, by id. */
    private final Map<String, List<String>> taken = new HashMap<>();

    Cart(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        String user = f.get("user_id");
        switch (path) {
            case "addShopCartNum":
                return add(f);
            case "getShoppingCartNum": {
                int sum = 0;
                for (JsonObject line : lines(user)) {
                    if (!line.get("buy_now").getAsBoolean()) {
                        sum += line.get("num").getAsInt();
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("cartSum", sum);
                return StandInServer.success(answer.toString());
            }
            case "getShopCartList":
                return StandInServer.success(cartList(user).toString());
            case "updateShopCartNum": {
                int num = number(f.get("num"));
                if (num < 1) {
                    return StandInServer.failure(400, "商品数量不正确");
                }
                JsonObject line = lineOfConfig(user, f.get("config_id"));
                if (line == null) {
                    return StandInServer.failure(404, "购物车商品不存在");
                }
                line.addProperty("num", num);
                return StandInServer.success("\"修改成功\"");
            }
            case "deleteCartGoods": {
                List<JsonObject> chosen = chosen(user, f.get("cart_info_id[]"));
                if (chosen.isEmpty()) {
                    return StandInServer.failure(404, "购物车商品不存在");
                }
                lines(user).removeAll(chosen);
                return StandInServer.success("\"删除成功\"");
            }
            case "changeConfig":
                return changeConfig(user, f);
            case "getBalanceGoods":
                return balanceGoods(user, f);
            case "v2/getUpdatePrice": {
                List<JsonObject> chosen = chosen(user, f.get("cart_info_id[]"));
                if (chosen.isEmpty()) {
                    return StandInServer.failure(404, "购物车商品不存在");
                }
                return StandInServer.success(price(user, chosen, f.get("shipping_type"), f.get("time_start"), f.get("time_end"), f.get("coupon_id")).toString());
            }
            case "getUserUseCouponList": {
                double rent = decimal(f.get("rent_amount"));
                JsonArray list = new JsonArray();
                for (JsonElement e : coupons(user)) {
                    JsonObject coupon = e.getAsJsonObject().deepCopy();
                    coupon.addProperty("is_useable", rent >= coupon.get("use_condition").getAsDouble());
                    list.add(coupon);
                }
                return StandInServer.success(list.toString());
            }
            case "tosubmitOrder":
                return submit(user, f);
            case "payByWallet":
                return payByWallet(user, f);
            case "alipayApp": {
                JsonObject order = unpaid(user, f.get("order_id"));
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在或已支付");
                }
                JsonObject answer = new JsonObject();
                // The sign field here is only a plain query string of order number, amount and
                // subject, with no app id and no signature, so the Alipay SDK cannot complete a
                // payment with it; an Alipay app payment needs an order string signed for a
                // registered app.
                answer.addProperty("sign", "out_trade_no=" + order.get("order_no").getAsString()
                        + "&total_amount=" + order.get("amount").getAsString() + "&subject=租赁订单");
                return StandInServer.success(answer.toString());
            }
            case "weixinpay": {
                // WeChat's prepay names only the order: it is looked for among the users seen.
                JsonObject order = null;
                for (StandInServer.Request r : server.requests()) {
                    String u = r.fields.get("user_id");
                    if (order == null && u != null) {
                        order = unpaid(u, f.get("order_id"));
                    }
                }
                if (order == null) {
                    return StandInServer.failure(404, "订单不存在或已支付");
                }
                JsonObject answer = new JsonObject();
                // The partner id is a fixed value, and the prepay id and nonce are made from the
                // order number rather than issued by WeChat Pay, so the WeChat app cannot complete
                // a payment with them; real prepay ids come only from WeChat Pay's unified order.
                answer.addProperty("partnerid", "1900000109");
                answer.addProperty("prepayid", "wx" + order.get("order_no").getAsString());
                answer.addProperty("noncestr", Long.toHexString(order.get("order_no").getAsLong() * 31 + 7));
                return StandInServer.success(answer.toString());
            }
            case "getUserCouponList": {
                // 1 unused (with no user, those offered to a new user), 2 used, 3 expired (the data file's).
                JsonArray list = new JsonArray();
                if ("1".equals(f.get("use_status"))) {
                    list = coupons(user);
                } else if ("2".equals(f.get("use_status"))) {
                    list = used.computeIfAbsent(key(user), k -> new JsonArray());
                } else if ("3".equals(f.get("use_status"))) {
                    list = JsonParser.parseString(StandInServer.data(path)).getAsJsonObject().getAsJsonArray("3");
                }
                return StandInServer.success(StandInServer.page(list, f.get("page"), 10));
            }
            case "getOrderCompleteCouponList":
                return StandInServer.success(StandInServer.page(offered(), "1", 10));
            case "getCoupon": {
                JsonObject coupon = null;
                for (JsonElement e : offered()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("coupon_id"))) {
                        coupon = e.getAsJsonObject();
                    }
                }
                if (coupon == null) {
                    return StandInServer.failure(404, "优惠券不存在");
                }
                List<String> mine = taken.computeIfAbsent(key(user), k -> new ArrayList<>());
                if (mine.contains(f.get("coupon_id"))) {
                    return StandInServer.failure(400, "您已领取过该优惠券");
                }
                mine.add(f.get("coupon_id"));
                // A taken coupon joins the unused ones, usable at checkout and relet.
                JsonObject copy = coupon.deepCopy();
                copy.addProperty("is_useable", true);
                coupons(user).add(copy);
                return StandInServer.success("\"领取成功\"");
            }
            case "getBrandRecommendGoodsList":
                return recommended(user, f);
            default:
                return null;
        }
    }

    private static String key(String userId) {
        return userId == null ? "" : userId;
    }

    private List<JsonObject> lines(String userId) {
        return lines.computeIfAbsent(key(userId), k -> new ArrayList<>());
    }

    /** The user's lines with the ids of the comma-joined list, in its order. */
    private List<JsonObject> chosen(String userId, String ids) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonObject line : lines(userId)) {
                if (line.get("id").getAsString().equals(id.trim())) {
                    chosen.add(line);
                }
            }
        }
        return chosen;
    }

    /** The cart's line of this config, else the "buy now" line of it. */
    private JsonObject lineOfConfig(String userId, String configId) {
        JsonObject found = null;
        for (JsonObject line : lines(userId)) {
            if (line.get("config_id").getAsString().equals(configId) && (found == null || found.get("buy_now").getAsBoolean())) {
                found = line;
            }
        }
        return found;
    }

    /**
     * Adds num of the goods in the config (the goods' first when none is named) to the user's cart:
     * onto the line of that config if there is one, else as a new line. "Buy now" (type 1) always
     * makes a line of its own. Answers the line's id.
     */
    private MockResponse add(Map<String, String> f) throws IOException {
        JsonObject goods = server.goods.goods(f.get("goods_id"));
        if (goods == null) {
            return StandInServer.failure(404, "商品不存在");
        }
        JsonObject config = config(goods, f.get("config_id"));
        if (config == null) {
            return StandInServer.failure(400, "商品规格不存在");
        }
        int num = number(f.get("num"));
        if (num < 1) {
            return StandInServer.failure(400, "商品数量不正确");
        }
        boolean buyNow = "1".equals(f.get("type"));
        List<JsonObject> cart = lines(f.get("user_id"));
        JsonObject line = null;
        for (JsonObject l : cart) {
            if (!buyNow && !l.get("buy_now").getAsBoolean() && l.get("config_id").getAsInt() == config.get("config_id").getAsInt()) {
                line = l;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", ++lastLineId);
            line.addProperty("goods_id", goods.get("id").getAsInt());
            line.addProperty("config_id", config.get("config_id").getAsInt());
            line.addProperty("num", 0);
            line.addProperty("buy_now", buyNow);
            cart.add(line);
        }
        line.addProperty("num", line.get("num").getAsInt() + num);
        line.addProperty("shipping_type", shippingType(goods, f.get("shipping_type")).get("id").getAsInt());
        return StandInServer.success("\"" + line.get("id").getAsInt() + "\"");
    }

    /** The cart by supplier, as getShopCartList answers it. */
    private JsonObject cartList(String userId) throws IOException {
        Map<String, JsonObject> bySupplier = new LinkedHashMap<>();
        for (JsonObject line : lines(userId)) {
            if (line.get("buy_now").getAsBoolean()) {
                continue;
            }
            JsonObject goods = server.goods.goods(line.get("goods_id").getAsString());
            JsonObject config = config(goods, line.get("config_id").getAsString());
            String supplierId = goods.get("supplier_id").getAsString();
            JsonObject shop = bySupplier.get(supplierId);
            if (shop == null) {
                JsonObject supplier = server.goods.supplier(supplierId);
                shop = new JsonObject();
                shop.addProperty("supplier_id", goods.get("supplier_id").getAsInt());
                shop.addProperty("name", supplier.get("name").getAsString());
                shop.addProperty("address_details", supplier.get("address").getAsString());
                shop.add("goods_info", new JsonArray());
                bySupplier.put(supplierId, shop);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", line.get("id").getAsInt());
            item.addProperty("goods_id", goods.get("id").getAsInt());
            item.addProperty("config_id", config.get("config_id").getAsInt());
            item.addProperty("supplier_id", goods.get("supplier_id").getAsInt());
            item.addProperty("goods_name", goods.get("name").getAsString());
            item.addProperty("cover_image", goods.get("cover_image").getAsString());
            item.addProperty("goods_price", config.get("price").getAsString());
            item.addProperty("config_name", config.get("config_name").getAsString());
            item.addProperty("goods_num", line.get("num").getAsInt());
            shop.getAsJsonArray("goods_info").add(item);
        }
        JsonArray data = new JsonArray();
        bySupplier.values().forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** Moves the chosen line of the old config to another config of the same goods; answers the cart ids. */
    private MockResponse changeConfig(String userId, Map<String, String> f) throws IOException {
        List<JsonObject> chosen = chosen(userId, f.get("cart_info_id[]"));
        JsonArray ids = new JsonArray();
        JsonObject line = null;
        for (JsonObject l : chosen) {
            ids.add(l.get("id").getAsString());
            if (l.get("config_id").getAsString().equals(f.get("config_id_old"))) {
                line = l;
            }
        }
        if (line == null) {
            return StandInServer.failure(404, "购物车商品不存在");
        }
        JsonObject goods = server.goods.goods(line.get("goods_id").getAsString());
        String newConfig = f.get("config_id_new");
        if (newConfig == null || newConfig.isEmpty() || config(goods, newConfig) == null) {
            return StandInServer.failure(400, "商品规格不存在");
        }
        line.addProperty("config_id", Integer.parseInt(newConfig));
        return StandInServer.success(ids.toString());
    }

    /**
     * The chosen lines to settle: each with its config (id is the config id) and the goods' other
     * configs, the shipping type asked for (else the first goods' first), the times asked for
     * (empty until chosen) and the default address.
     */
    private MockResponse balanceGoods(String userId, Map<String, String> f) throws IOException {
        List<JsonObject> chosen = chosen(userId, f.get("cart_info_id[]"));
        if (chosen.isEmpty()) {
            return StandInServer.failure(404, "购物车商品不存在");
        }
        long start = seconds(f.get("start_time"));
        long end = seconds(f.get("end_time"));
        int days = days(start, end);
        JsonObject first = server.goods.goods(chosen.get(0).get("goods_id").getAsString());
        JsonArray goodsData = new JsonArray();
        for (JsonObject line : chosen) {
            JsonObject goods = server.goods.goods(line.get("goods_id").getAsString());
            JsonObject config = config(goods, line.get("config_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", config.get("config_id").getAsInt());
            item.addProperty("supplier_id", goods.get("supplier_id").getAsInt());
            item.addProperty("supplier_name", goods.get("supplier_name").getAsString());
            item.addProperty("cover_image", goods.get("cover_image").getAsString());
            item.addProperty("name", goods.get("name").getAsString());
            item.addProperty("price", config.get("price").getAsString());
            item.addProperty("price_total", money(config.get("price").getAsDouble() * line.get("num").getAsInt() * days));
            item.addProperty("num", line.get("num").getAsInt());
            JsonArray configs = new JsonArray();
            for (JsonElement e : goods.getAsJsonArray("configs")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", e.getAsJsonObject().get("config_id").getAsInt());
                c.addProperty("config_name", e.getAsJsonObject().get("config_name").getAsString());
                configs.add(c);
            }
            item.add("config_arr", configs);
            goodsData.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_data", goodsData);
        JsonObject address = server.userAddress(null);
        if (address != null) {
            answer.add("address_data", address);
        }
        answer.addProperty("start_time", start < 0 ? "" : String.valueOf(start));
        answer.addProperty("end_time", end < 0 ? "" : String.valueOf(end));
        answer.addProperty("shipping_id", shippingType(first, f.get("shipping_type")).get("id").getAsString());
        answer.addProperty("day_num", start < 0 || end < 0 ? "" : String.valueOf(days));
        answer.add("shipping_type", first.getAsJsonArray("shipping_types"));
        return StandInServer.success(answer.toString());
    }

    /**
     * The prices of the chosen lines for the days between the times (one without them): rent,
     * freight, deposit less what the user's unused credit line covers, less the coupon asked for
     * (or, with none asked for, the largest the rent allows).
     */
    private JsonObject price(String userId, List<JsonObject> chosen, String shipping, String start, String end, String couponId) throws IOException {
        int days = days(seconds(start), seconds(end));
        double rent = 0;
        double deposit = 0;
        for (JsonObject line : chosen) {
            JsonObject config = config(server.goods.goods(line.get("goods_id").getAsString()), line.get("config_id").getAsString());
            rent += config.get("price").getAsDouble() * line.get("num").getAsInt() * days;
            deposit += config.get("deposit").getAsDouble() * line.get("num").getAsInt();
        }
        JsonObject type = shippingType(server.goods.goods(chosen.get(0).get("goods_id").getAsString()), shipping);
        double freight = pickup(type) ? 0 : FREIGHT;
        double unusedLine = unusedLine(userId);
        double subtract = Math.min(deposit, unusedLine);
        JsonObject coupon = coupon(userId, couponId, rent);
        double couponAmount = coupon == null ? 0 : coupon.get("coupon_amount").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("order_products_rent", money(rent));
        answer.addProperty("order_total_rent", money(rent));
        answer.addProperty("order_freight", money(freight));
        answer.addProperty("order_total_deposit", money(deposit));
        answer.addProperty("user_unused_line", money(unusedLine));
        answer.addProperty("order_subtract_deposit", money(subtract));
        answer.addProperty("first_order", false);
        answer.addProperty("first_order_subtract_money", "0.00");
        if (coupon != null) {
            answer.add("coupon_info", coupon);
        }
        answer.addProperty("order_total_payment", money(Math.max(0, rent + freight + deposit - subtract - couponAmount)));
        answer.addProperty("day_num", String.valueOf(days));
        return answer;
    }

    /** The user's coupon with this id if the rent reaches its condition; with no id, the largest that does. */
    private JsonObject coupon(String userId, String couponId, double rent) throws IOException {
        JsonObject best = null;
        boolean none = couponId == null || couponId.isEmpty() || "0".equals(couponId);
        for (JsonElement e : coupons(userId)) {
            JsonObject c = e.getAsJsonObject();
            if (rent < c.get("use_condition").getAsDouble()) {
                continue;
            }
            if (none ? best == null || c.get("coupon_amount").getAsDouble() > best.get("coupon_amount").getAsDouble()
                    : c.get("id").getAsString().equals(couponId)) {
                best = c;
            }
        }
        return best;
    }

    /**
     * Creates the order of the chosen lines (through Orders) at the prices above, takes the lines
     * out of the cart and uses up the coupon; answers the order's id and amount to pay.
     */
    private MockResponse submit(String userId, Map<String, String> f) throws IOException {
        List<JsonObject> chosen = chosen(userId, f.get("cart_info_id[]"));
        if (chosen.isEmpty()) {
            return StandInServer.failure(404, "购物车商品不存在");
        }
        long start = seconds(f.get("time_start"));
        long end = seconds(f.get("time_end"));
        if (start < 0 || end < 0) {
            return StandInServer.failure(400, "请选择租赁时间");
        }
        if (end <= start) {
            return StandInServer.failure(400, "请选择正确的租赁时间");
        }
        JsonObject first = server.goods.goods(chosen.get(0).get("goods_id").getAsString());
        JsonObject type = shippingType(first, f.get("shipping_type"));
        JsonObject address = f.get("address_id") == null || f.get("address_id").isEmpty() ? null : server.userAddress(f.get("address_id"));
        if (address == null && !pickup(type)) {
            return StandInServer.failure(400, "请选择收货地址");
        }
        JsonObject price = price(userId, chosen, type.get("id").getAsString(), f.get("time_start"), f.get("time_end"), f.get("coupon_id"));
        int days = days(start, end);
        JsonObject order = new JsonObject();
        order.addProperty("supplier_id", first.get("supplier_id").getAsInt());
        order.addProperty("supplier_name", first.get("supplier_name").getAsString());
        if (address != null) {
            order.addProperty("consignee", address.get("consignee").getAsString());
            order.addProperty("mobile", address.get("mobile").getAsString());
            order.addProperty("address", address.get("province_name").getAsString() + address.get("city_name").getAsString()
                    + address.get("district_name").getAsString() + address.get("address").getAsString());
        }
        order.addProperty("shipping_type", type.get("id").getAsString());
        order.addProperty("shipping_name", type.get("name").getAsString());
        order.addProperty("freight", price.get("order_freight").getAsString());
        order.addProperty("start_time", text(start));
        order.addProperty("end_time", text(end));
        order.addProperty("rent_day", days);
        order.addProperty("day_num", days);
        order.addProperty("total_rent", price.get("order_total_rent").getAsString());
        String subtract = price.get("order_subtract_deposit").getAsString();
        // The deposit owed: the goods deposit less the credit line used on it.
        order.addProperty("deposit", money(decimal(price.get("order_total_deposit").getAsString()) - decimal(subtract)));
        order.addProperty("goods_deposit", price.get("order_total_deposit").getAsString());
        order.addProperty("credit_line", subtract);
        JsonObject coupon = price.has("coupon_info") ? price.getAsJsonObject("coupon_info") : null;
        order.addProperty("coupon_amount", coupon == null ? "0.00" : coupon.get("coupon_amount").getAsString());
        order.addProperty("amount", price.get("order_total_payment").getAsString());
        order.addProperty("message", f.get("message") == null ? "" : f.get("message"));
        JsonArray goodsInfo = new JsonArray();
        // The credit line is taken off the lines' deposits in their order, until it runs out.
        double lineLeft = decimal(subtract);
        for (JsonObject line : chosen) {
            JsonObject goods = server.goods.goods(line.get("goods_id").getAsString());
            JsonObject config = config(goods, line.get("config_id").getAsString());
            int num = line.get("num").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", goods.get("id").getAsInt());
            item.addProperty("config_id", config.get("config_id").getAsInt());
            item.addProperty("config_name", config.get("config_name").getAsString());
            item.addProperty("goods_num", num);
            item.addProperty("goods_price", config.get("price").getAsString());
            item.addProperty("price", config.get("price").getAsString());
            double deposit = config.get("deposit").getAsDouble() * num;
            item.addProperty("deposit", money(deposit));
            double reduction = Math.min(deposit, lineLeft);
            item.addProperty("deposit_reduction", money(reduction));
            lineLeft -= reduction;
            item.addProperty("amount", money(config.get("price").getAsDouble() * num * days));
            goodsInfo.add(item);
        }
        order.add("goods_info", goodsInfo);
        JsonObject created = server.orders.create(userId, order);
        lines(userId).removeAll(chosen);
        if (coupon != null) {
            useCoupon(userId, coupon.get("id").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", created.get("id").getAsString());
        answer.addProperty("amount", created.get("amount").getAsString());
        return StandInServer.success(answer.toString());
    }

    /** Pays the unpaid order from the wallet: with the payment password set and given, and balance enough. */
    private MockResponse payByWallet(String userId, Map<String, String> f) throws IOException {
        JsonObject order = unpaid(userId, f.get("order_id"));
        if (order == null) {
            return StandInServer.failure(404, "订单不存在或已支付");
        }
        JsonObject account = server.account(userId);
        String payPassword = account == null || !account.has("pay_password") || account.get("pay_password").isJsonNull()
                ? "" : account.get("pay_password").getAsString();
        if (payPassword.isEmpty()) {
            return StandInServer.failure(400, "请先设置支付密码");
        }
        if (!payPassword.equals(f.get("pay_password"))) {
            return StandInServer.failure(400, "支付密码错误");
        }
        double balance = decimal(account.get("amount").getAsString());
        double amount = order.get("amount").getAsDouble();
        if (balance < amount) {
            return StandInServer.failure(400, "钱包余额不足");
        }
        account.addProperty("amount", money(balance - amount));
        server.orders.paid(key(userId), f.get("order_id"));
        order.addProperty("pay_type", 1);
        order.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return StandInServer.success("\"支付成功\"");
    }

    private JsonObject unpaid(String userId, String orderId) throws IOException {
        JsonObject order = orderId == null ? null : server.orders.find(key(userId), orderId);
        return order != null && order.get("order_status").getAsInt() == 0 ? order : null;
    }

    /** Goods to recommend after an order: the order's shop's other goods first, then the rest, by page. */
    private MockResponse recommended(String userId, Map<String, String> f) throws IOException {
        JsonObject order = f.get("order_id") == null ? null : server.orders.find(key(userId), f.get("order_id"));
        if (order == null) {
            return StandInServer.failure(404, "订单不存在");
        }
        List<String> ordered = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("goods_info")) {
            ordered.add(e.getAsJsonObject().get("goods_id").getAsString());
        }
        String supplier = order.get("supplier_id").getAsString();
        JsonArray same = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : server.goods.allGoods()) {
            JsonObject goods = e.getAsJsonObject();
            if (ordered.contains(goods.get("id").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", goods.get("id").getAsInt());
            item.addProperty("goods_name", goods.get("name").getAsString());
            item.addProperty("cover_image", goods.get("cover_image").getAsString());
            item.addProperty("price", goods.get("price").getAsString());
            item.addProperty("supplier_name", goods.get("supplier_name").getAsString());
            (goods.get("supplier_id").getAsString().equals(supplier) ? same : others).add(item);
        }
        same.addAll(others);
        return StandInServer.success(StandInServer.page(same, f.get("page"), PER_PAGE));
    }

    /** The user's unused coupon with this id, or null (orders' relet prices use them too). */
    JsonObject coupon(String userId, String couponId) throws IOException {
        for (JsonElement e : coupons(userId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Uses up the user's coupon with this id. */
    void useCoupon(String userId, String couponId) throws IOException {
        JsonArray left = new JsonArray();
        for (JsonElement e : coupons(userId)) {
            if (!e.getAsJsonObject().get("id").getAsString().equals(couponId)) {
                left.add(e);
            } else {
                used.computeIfAbsent(key(userId), k -> new JsonArray()).add(e);
            }
        }
        coupons.put(key(userId), left);
    }

    private JsonArray coupons(String userId) throws IOException {
        JsonArray mine = coupons.get(key(userId));
        if (mine == null) {
            mine = JsonParser.parseString(StandInServer.data("getUserCouponList")).getAsJsonObject().getAsJsonArray("1").deepCopy();
            coupons.put(key(userId), mine);
        }
        return mine;
    }

    private static JsonArray offered() throws IOException {
        return JsonParser.parseString(StandInServer.data("getOrderCompleteCouponList")).getAsJsonArray();
    }

    /** The user's unused credit line, as myCreditLine figures it. */
    private double unusedLine(String userId) throws IOException {
        return decimal(server.creditLine(userId).get("unused_line").getAsString());
    }

    /** The goods' config with this id, the first one when the id is empty, else null. */
    private static JsonObject config(JsonObject goods, String configId) {
        JsonArray configs = goods.getAsJsonArray("configs");
        if (configId == null || configId.isEmpty()) {
            return configs.size() == 0 ? null : configs.get(0).getAsJsonObject();
        }
        for (JsonElement e : configs) {
            if (e.getAsJsonObject().get("config_id").getAsString().equals(configId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' shipping type asked for when it offers it, else its first. */
    private static JsonObject shippingType(JsonObject goods, String asked) {
        JsonArray types = goods.getAsJsonArray("shipping_types");
        for (JsonElement e : types) {
            if (e.getAsJsonObject().get("id").getAsString().equals(asked)) {
                return e.getAsJsonObject();
            }
        }
        return types.get(0).getAsJsonObject();
    }

    /** A pick-up type (1 押金自提, 4 身份证自提) needs no address and costs no freight. */
    private static boolean pickup(JsonObject type) {
        int id = type.get("id").getAsInt();
        return id == 1 || id == 4;
    }

    private static final double FREIGHT = 10;
    private static final int PER_PAGE = 10;

    /** Whole days from start to end (seconds), a begun day counting whole; one without both. */
    private static int days(long start, long end) {
        if (start < 0 || end <= start) {
            return 1;
        }
        return (int) Math.max(1, (end - start + 86399) / 86400);
    }

    /** The seconds of the field, or -1 when it holds none. */
    private static long seconds(String field) {
        try {
            return Long.parseLong(field);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String text(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static int number(String field) {
        try {
            return Integer.parseInt(field);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double decimal(String field) {
        try {
            return Double.parseDouble(field);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
