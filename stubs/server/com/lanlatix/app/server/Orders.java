// Part of the server stand-in: orders and after-sale.
package com.lanlatix.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Orders implements StandInServer.Part {

    private final StandInServer server;
    /** Each user's orders, oldest first. */
    private final Map<String, JsonArray> orders = new HashMap<>();
    private int lastOrderId;
    private int lastOrderGoodsId;

    Orders(StandInServer server) {
        this.server = server;
    }

    private JsonArray orders(String userId) {
        return orders.computeIfAbsent(userId, k -> new JsonArray());
    }

    /**
     * Adds an order for the user and returns it as stored, with its id, order_no and create_time.
     * The order gives: supplier_id; consignee, mobile, address; shipping_type ("1".."4"), freight;
     * start_time, end_time (text), rent_day; total_rent, deposit, goods_deposit, credit_line,
     * coupon_amount, amount; message; optional pid (the order a relet renews) and first_order;
     * goods_info [{goods_id, config_id, goods_num, goods_price, amount, ...}]. Unset states start
     * unpaid (order_status 0) with no refund, return or comment; names, covers and the supplier's
     * address are taken from the catalog where the order leaves them out.
     */
    synchronized JsonObject create(String userId, JsonObject order) throws IOException {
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
        orders(userId).add(stored);
        return stored.deepCopy();
    }

    /** The user's order with this id as stored, or null. */
    synchronized JsonObject find(String userId, String orderId) {
        for (JsonElement e : orders(userId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        return null;
    }
}
