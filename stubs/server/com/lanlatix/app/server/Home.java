// Part of the server stand-in: the home, classify, city and search paths.
package com.lanlatix.app.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

class Home implements StandInServer.Part {

    private final StandInServer server;

    Home(StandInServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        switch (path) {
            case "category": {
                JsonArray categories = new JsonArray();
                for (JsonElement e : catalog("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", c.get("id").getAsString());
                    row.addProperty("name", c.get("category_name").getAsString());
                    row.addProperty("app_image", c.get("category_image").getAsString());
                    categories.add(row);
                }
                return StandInServer.success(categories.toString());
            }
            case "homeData": {
                // Banners from the data file; hot (most popular), special (cheapest) and each
                // category's goods are those of the city asked for.
                JsonObject home = JsonParser.parseString(StandInServer.data(path)).getAsJsonObject();
                List<JsonObject> goods = goodsOfCity(f.get("city_id"));
                List<JsonObject> hot = new ArrayList<>(goods);
                hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("popularity").getAsInt()).reversed());
                List<JsonObject> special = new ArrayList<>(goods);
                special.sort(Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
                home.add("hot_goods_list", list(hot.subList(0, Math.min(6, hot.size()))));
                home.add("special_goods_list", list(special.subList(0, Math.min(6, special.size()))));
                JsonArray blocks = new JsonArray();
                for (JsonElement e : catalog("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonArray arr = new JsonArray();
                    for (JsonObject g : goods) {
                        if (g.getAsJsonArray("category_ids").contains(new JsonPrimitive(c.get("id").getAsInt()))) {
                            arr.add(cell(g));
                        }
                    }
                    if (arr.size() > 0) {
                        JsonObject block = new JsonObject();
                        block.addProperty("id", c.get("id").getAsInt());
                        block.addProperty("name", c.get("category_name").getAsString());
                        block.add("goods_arr", arr);
                        blocks.add(block);
                    }
                }
                home.add("home_category_goods_list", blocks);
                return StandInServer.success(home.toString());
            }
            case "getSupplierList": {
                JsonArray shops = new JsonArray();
                for (JsonElement e : catalog("suppliers")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("city_id").getAsString().equals(f.get("city_id"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", s.get("id").getAsInt());
                        row.addProperty("name", s.get("name").getAsString());
                        row.addProperty("icon_image", s.get("icon").getAsString());
                        row.addProperty("introduction", s.get("introduction").getAsString());
                        JsonObject address = new JsonObject();
                        address.addProperty("address_details", s.get("address").getAsString());
                        row.add("supplier_address", address);
                        shops.add(row);
                    }
                }
                return StandInServer.success(StandInServer.page(shops, f.get("page"), 10));
            }
            case "getHotSearch": {
                JsonElement words = JsonParser.parseString(StandInServer.data(path)).getAsJsonObject().get(f.get("search_type"));
                return StandInServer.success(words == null ? "[]" : words.toString());
            }
            case "getUserSearchHistoryList": {
                // The words this device searched (getUserSearchList) for the type since it last
                // cleared them, newest first and each once.
                List<String> words = new ArrayList<>();
                for (StandInServer.Request r : server.requests()) {
                    if (sameDevice(r, f) && r.path.equals("deleteSearchHistory")) {
                        words.clear();
                    } else if (sameDevice(r, f) && r.path.equals("getUserSearchList") && r.fields.get("search") != null) {
                        words.remove(r.fields.get("search"));
                        words.add(0, r.fields.get("search"));
                    }
                }
                JsonArray history = new JsonArray();
                for (String word : words) {
                    JsonObject row = new JsonObject();
                    row.addProperty("search_content", word);
                    history.add(row);
                }
                return StandInServer.success(history.toString());
            }
            case "deleteSearchHistory":
                return StandInServer.success("\"删除成功\"");
            default:
                return null;
        }
    }

    private static boolean sameDevice(StandInServer.Request r, Map<String, String> f) {
        return String.valueOf(r.fields.get("mobile_imei")).equals(String.valueOf(f.get("mobile_imei")))
                && String.valueOf(r.fields.get("search_type")).equals(String.valueOf(f.get("search_type")));
    }

    /** A list of the goods catalog: its categories or its suppliers. */
    private static JsonArray catalog(String list) throws IOException {
        return JsonParser.parseString(StandInServer.data("catalog")).getAsJsonObject().getAsJsonArray(list);
    }

    /** The catalog's goods whose supplier is in the city; every goods when no city is given. */
    private List<JsonObject> goodsOfCity(String cityId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.goods.allGoods()) {
            JsonObject g = e.getAsJsonObject();
            JsonObject supplier = server.goods.supplier(g.get("supplier_id").getAsString());
            if (cityId == null || cityId.isEmpty() || supplier.get("city_id").getAsString().equals(cityId)) {
                list.add(g);
            }
        }
        return list;
    }

    private static JsonObject list(List<JsonObject> goods) {
        JsonArray data = new JsonArray();
        for (JsonObject g : goods) {
            data.add(cell(g));
        }
        JsonObject list = new JsonObject();
        list.add("data", data);
        return list;
    }

    /** A goods as the home lists show it. */
    private static JsonObject cell(JsonObject g) {
        JsonObject cell = new JsonObject();
        cell.addProperty("id", g.get("id").getAsInt());
        cell.addProperty("name", g.get("name").getAsString());
        cell.addProperty("cover_image", g.get("cover_image").getAsString());
        cell.addProperty("price", g.get("price").getAsString());
        return cell;
    }
}
