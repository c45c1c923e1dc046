// Part of the server stand-in: the cart, checkout prices and payments.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

class Cart implements StandInServer.Part {

    private final StandInServer server;
    /**
     * Each user's cart lines: id, goods_id, config_id, num, shipping_type, and buy_now for the
     * line a "buy now" made, which goes straight to checkout and is not shown in the cart.
     */
    private final Map<String, List<JsonObject>> lines = new HashMap<>();
    private int lastLineId;

    Cart(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        switch (path) {
            case "addShopCartNum":
                return add(f);
            case "getShoppingCartNum": {
                int sum = 0;
                for (JsonObject line : lines(f.get("user_id"))) {
                    if (!line.get("buy_now").getAsBoolean()) {
                        sum += line.get("num").getAsInt();
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("cartSum", sum);
                return StandInServer.success(answer.toString());
            }
            default:
                return null;
        }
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
        int num;
        try {
            num = Integer.parseInt(f.get("num"));
        } catch (NumberFormatException e) {
            num = 0;
        }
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
        line.addProperty("shipping_type", shippingType(goods, f.get("shipping_type")));
        return StandInServer.success("\"" + line.get("id").getAsInt() + "\"");
    }

    private List<JsonObject> lines(String userId) {
        return lines.computeIfAbsent(userId == null ? "" : userId, k -> new ArrayList<>());
    }

    /** The goods' config with this id, the first one when the id is empty, else null. */
    private static JsonObject config(JsonObject goods, String configId) {
        JsonArray configs = goods.getAsJsonArray("configs");
        if (configId == null || configId.isEmpty()) {
            return configs.size() == 0 ? null : configs.get(0).getAsJsonObject();
        }
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getAsJsonObject().get("config_id").getAsString().equals(configId)) {
                return configs.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The shipping type asked for when the goods offers it, else the goods' first. */
    private static int shippingType(JsonObject goods, String asked) {
        JsonArray types = goods.getAsJsonArray("shipping_types");
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getAsJsonObject().get("id").getAsString().equals(asked)) {
                return Integer.parseInt(asked);
            }
        }
        return types.size() == 0 ? 0 : types.get(0).getAsJsonObject().get("id").getAsInt();
    }
}
