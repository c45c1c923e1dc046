// Part of the server stand-in: goods details, shops, comments, favourites and the goods catalog.
package com.lanlatix.app.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

class Goods implements StandInServer.Part {

    private final StandInServer server;
    /** The catalog (data/catalog.json): suppliers, categories, goods and their comments. */
    private JsonObject catalog;
    /** Each user's favourite goods (favor_type 0) and shops (1), by id, newest last. */
    private final Map<String, Set<String>> favouriteGoods = new HashMap<>();
    private final Map<String, Set<String>> favouriteShops = new HashMap<>();
    /** Comments sent with evaluations, oldest first. */
    private final List<JsonObject> posted = new ArrayList<>();

    Goods(StandInServer server) {
        this.server = server;
    }

    private JsonObject catalog() throws IOException {
        if (catalog == null) {
            catalog = JsonParser.parseString(StandInServer.data("catalog")).getAsJsonObject();
        }
        return catalog;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The catalog's goods with this id, or null: id, name, cover_image, price, supplier_id,
     * supplier_name, category_ids, configs [{config_id, config_name, price, deposit}],
     * shipping_types [{id, name, shipping_tips, advance_hours}], sales_volume, popularity,
     * image_arr, goods_info.
     */
    JsonObject goods(String id) throws IOException {
        return id == null ? null : byId(catalog().getAsJsonArray("goods"), id);
    }

    /** Every goods of the catalog, in catalog order. */
    JsonArray allGoods() throws IOException {
        return catalog().getAsJsonArray("goods");
    }

    /**
     * The supplier with this id, or null: id, name, icon, city_id, address, open_time,
     * introduction, mobile, common_problem.
     */
    JsonObject supplier(String id) throws IOException {
        return id == null ? null : byId(catalog().getAsJsonArray("suppliers"), id);
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f) throws IOException {
        switch (path) {
            case "getSupplierGoodsDetails": {
                JsonObject goods = goods(f.get("goods_id"));
                return goods == null ? StandInServer.failure(404, "商品不存在") : StandInServer.success(details(goods, f.get("user_id")).toString());
            }
            case "getGoodsConfigPrice": {
                JsonObject goods = goods(f.get("goods_id"));
                JsonObject config = goods == null ? null : byField(goods.getAsJsonArray("configs"), "config_id", f.get("config_id"));
                if (config == null) {
                    return StandInServer.failure(404, "配置不存在");
                }
                JsonObject price = new JsonObject();
                price.addProperty("id", config.get("config_id").getAsInt());
                price.addProperty("config_name", config.get("config_name").getAsString());
                price.addProperty("deposit", config.get("deposit").getAsString());
                price.addProperty("price_discounts", config.get("price").getAsString());
                price.addProperty("max_price", config.get("price").getAsString());
                price.addProperty("min_price", config.get("price").getAsString());
                price.addProperty("discounts", "租满7天享9折");
                return StandInServer.success(price.toString());
            }
            case "goodsCommentList":
                return StandInServer.success(StandInServer.page(comments(f.get("goods_id")), f.get("page"), 5));
            case "goodsRecommend":
                return StandInServer.success(recommended(goods(f.get("goods_id"))).toString());
            case "supplierDetails": {
                JsonObject supplier = supplier(f.get("supplier_id"));
                return supplier == null ? StandInServer.failure(404, "店铺不存在") : StandInServer.success(shop(supplier, f.get("user_id")).toString());
            }
            case "supplierCategory": {
                JsonArray categories = new JsonArray();
                for (JsonElement e : catalog().getAsJsonArray("categories")) {
                    JsonObject category = e.getAsJsonObject();
                    if (!select(null, category.get("id").getAsString(), f.get("supplier_id")).isEmpty()) {
                        categories.add(category.deepCopy());
                    }
                }
                return StandInServer.success(categories.toString());
            }
            case "goodslist": {
                List<JsonObject> goods = select(f.get("city_id"), f.get("category_id"), f.get("supplier_id"));
                sort(goods, "price", f.get("price_sort"), "1", "0");
                sort(goods, "sales_volume", f.get("sales_sort"), "1", "0");
                JsonArray rows = new JsonArray();
                for (JsonObject g : goods) {
                    rows.add(row(g));
                }
                int perPage = isEmpty(f.get("per_page")) ? 6 : Integer.parseInt(f.get("per_page"));
                return StandInServer.success(StandInServer.page(rows, f.get("page"), perPage));
            }
            case "getUserSearchList": {
                String search = f.get("search") == null ? "" : f.get("search").trim();
                JsonArray rows = new JsonArray();
                if ("2".equals(f.get("search_type"))) {
                    for (JsonElement e : catalog().getAsJsonArray("suppliers")) {
                        JsonObject supplier = e.getAsJsonObject();
                        if (supplier.get("name").getAsString().contains(search)) {
                            rows.add(shopRow(supplier));
                        }
                    }
                } else {
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonObject g : select(f.get("city_id"), null, null)) {
                        if (g.get("name").getAsString().contains(search)) {
                            goods.add(g);
                        }
                    }
                    sort(goods, "popularity", f.get("popular_sort"), "1", "2");
                    sort(goods, "sales_volume", f.get("sales_sort"), "1", "2");
                    sort(goods, "price", f.get("price_sort"), "1", "2");
                    for (JsonObject g : goods) {
                        rows.add(row(g));
                    }
                }
                return StandInServer.success(StandInServer.page(rows, f.get("page"), 10));
            }
            case "newFavorite":
            case "cancelFavorite": {
                boolean shop = "1".equals(f.get("favor_type"));
                String id = f.get("favor_id");
                if (isEmpty(f.get("user_id"))) {
                    return StandInServer.failure(401, "请先登录");
                }
                if (shop ? supplier(id) == null : goods(id) == null) {
                    return StandInServer.failure(404, shop ? "店铺不存在" : "商品不存在");
                }
                Set<String> favourites = favourites(shop, f.get("user_id"));
                if (path.equals("newFavorite")) {
                    return favourites.add(id) ? StandInServer.success("\"收藏成功\"") : StandInServer.failure(400, "已收藏");
                }
                return favourites.remove(id) ? StandInServer.success("\"取消收藏成功\"") : StandInServer.failure(400, "未收藏");
            }
            case "getUserFavorList": {
                boolean shop = "1".equals(f.get("favor_type"));
                List<String> ids = new ArrayList<>(favourites(shop, f.get("user_id")));
                JsonArray rows = new JsonArray();
                for (int i = ids.size() - 1; i >= 0; i--) {
                    rows.add(shop ? favouriteShop(supplier(ids.get(i))) : favouriteGoods(goods(ids.get(i))));
                }
                return StandInServer.success(StandInServer.page(rows, f.get("page"), 10));
            }
            default:
                return null;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> favourites(boolean shop, String userId) {
        return (shop ? favouriteShops : favouriteGoods).computeIfAbsent(userId == null ? "" : userId, k -> new LinkedHashSet<>());
    }

    /** The goods of a city, a category and a supplier, each only when given. */
    private List<JsonObject> select(String cityId, String categoryId, String supplierId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : allGoods()) {
            JsonObject g = e.getAsJsonObject();
            String supplier = g.get("supplier_id").getAsString();
            boolean inCategory = isEmpty(categoryId) || g.getAsJsonArray("category_ids").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(categoryId)));
            boolean inCity = isEmpty(cityId) || supplier(supplier).get("city_id").getAsString().equals(cityId);
            if (inCategory && inCity && (isEmpty(supplierId) || supplier.equals(supplierId))) {
                list.add(g);
            }
        }
        return list;
    }

    /** Sorts by the field when the order asks it: up for the ascending code, down for the descending one. */
    private static void sort(List<JsonObject> goods, String field, String order, String ascending, String descending) {
        Comparator<JsonObject> byField = Comparator.comparingDouble(g -> g.get(field).getAsDouble());
        if (ascending.equals(order)) {
            goods.sort(byField);
        } else if (descending.equals(order)) {
            goods.sort(byField.reversed());
        }
    }

    /** A goods as the lists show it (GoodsBean, GoodListBean.DataBean). */
    private JsonObject row(JsonObject g) throws IOException {
        JsonObject row = new JsonObject();
        row.addProperty("id", g.get("id").getAsInt());
        row.addProperty("goods_name", g.get("name").getAsString());
        row.addProperty("cover_image", g.get("cover_image").getAsString());
        row.addProperty("price", g.get("price").getAsString());
        row.addProperty("sales_volume", g.get("sales_volume").getAsInt());
        row.addProperty("popularity", g.get("popularity").getAsInt());
        row.addProperty("supplier_id", g.get("supplier_id").getAsString());
        row.addProperty("supplier_name", g.get("supplier_name").getAsString());
        int category = g.getAsJsonArray("category_ids").get(0).getAsInt();
        row.addProperty("category_image", byId(catalog().getAsJsonArray("categories"), String.valueOf(category)).get("category_image").getAsString());
        return row;
    }

    /** A shop as the shop search shows it: in the goods list's shape. */
    private static JsonObject shopRow(JsonObject supplier) {
        JsonObject row = new JsonObject();
        row.addProperty("id", supplier.get("id").getAsString());
        row.addProperty("goods_name", supplier.get("name").getAsString());
        row.addProperty("cover_image", supplier.get("icon").getAsString());
        row.addProperty("introduction", supplier.get("introduction").getAsString());
        row.add("supplier_address", address(supplier));
        return row;
    }

    private static JsonObject address(JsonObject supplier) {
        JsonObject address = new JsonObject();
        address.addProperty("name", supplier.get("name").getAsString());
        address.addProperty("address_details", supplier.get("address").getAsString());
        return address;
    }

    /** Adds the user's comment on the goods, made now, ahead of its others. */
    void comment(String goodsId, String content, JsonObject user) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 1000 + posted.size());
        comment.addProperty("goods_id", Integer.parseInt(goodsId));
        comment.addProperty("content", content);
        comment.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject info = new JsonObject();
        info.add("nickname", user.get("nickname"));
        info.add("avatar", user.get("avatar"));
        comment.add("user_info", info);
        posted.add(comment);
    }

    /** The goods' comments, newest first. */
    private JsonArray comments(String goodsId) throws IOException {
        JsonArray list = new JsonArray();
        for (int i = posted.size() - 1; i >= 0; i--) {
            if (posted.get(i).get("goods_id").getAsString().equals(goodsId)) {
                list.add(posted.get(i));
            }
        }
        for (JsonElement e : catalog().getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Other goods of the same category, at most four. */
    private JsonArray recommended(JsonObject goods) throws IOException {
        JsonArray list = new JsonArray();
        if (goods == null) {
            return list;
        }
        JsonElement category = goods.getAsJsonArray("category_ids").get(0);
        for (JsonElement e : allGoods()) {
            JsonObject g = e.getAsJsonObject();
            if (list.size() < 4 && g != goods && g.getAsJsonArray("category_ids").contains(category)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "cover_image", "price", "supplier_name"}) {
                    item.add(key, g.get(key));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** getSupplierGoodsDetails: the goods with its configurations, comments, recommendations and shop. */
    private JsonObject details(JsonObject g, String userId) throws IOException {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "name", "cover_image", "price", "sales_volume", "image_arr", "goods_info"}) {
            d.add(key, g.get(key).deepCopy());
        }
        d.addProperty("supplier_id", g.get("supplier_id").getAsString());
        d.addProperty("favorite_status", favourites(false, userId).contains(g.get("id").getAsString()));
        JsonArray configs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("configs")) {
            JsonObject config = e.getAsJsonObject().deepCopy();
            config.addProperty("goods_id", g.get("id").getAsInt());
            configs.add(config);
        }
        d.add("goods_config", configs);
        d.add("goods_shipping", g.getAsJsonArray("shipping_types").deepCopy());
        JsonArray all = comments(g.get("id").getAsString());
        JsonObject comment = new JsonObject();
        comment.addProperty("total", all.size());
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(2, all.size()); i++) {
            first.add(all.get(i));
        }
        comment.add("data", first);
        d.add("goods_comment", comment);
        JsonObject recommend = new JsonObject();
        recommend.add("data", recommended(g));
        d.add("goods_recommend", recommend);
        JsonObject supplier = supplier(g.get("supplier_id").getAsString());
        JsonObject supplierDetails = new JsonObject();
        supplierDetails.addProperty("common_problem", supplier.get("common_problem").getAsString());
        supplierDetails.add("supplier_address", address(supplier));
        d.add("supplier_details", supplierDetails);
        return d;
    }

    /** supplierDetails: the shop's header, with the user's favourite mark. */
    private JsonObject shop(JsonObject supplier, String userId) {
        JsonObject s = new JsonObject();
        s.addProperty("id", supplier.get("id").getAsString());
        s.addProperty("city_id", supplier.get("city_id").getAsInt());
        s.addProperty("icon_image", supplier.get("icon").getAsString());
        s.addProperty("open_time", "营业时间：" + supplier.get("open_time").getAsString());
        s.addProperty("introduction", supplier.get("introduction").getAsString());
        s.addProperty("favor_status", favourites(true, userId).contains(supplier.get("id").getAsString()) ? 1 : 0);
        s.add("supplier_address_details", address(supplier));
        return s;
    }

    private JsonObject favouriteGoods(JsonObject g) {
        JsonObject row = new JsonObject();
        row.addProperty("id", g.get("id").getAsInt());
        row.addProperty("goods_id", g.get("id").getAsInt());
        row.addProperty("goods_name", g.get("name").getAsString());
        row.addProperty("cover_image", g.get("cover_image").getAsString());
        row.addProperty("price", g.get("price").getAsString());
        row.addProperty("supplier_id", g.get("supplier_id").getAsString());
        row.addProperty("supplier_name", g.get("supplier_name").getAsString());
        return row;
    }

    private static JsonObject favouriteShop(JsonObject supplier) {
        JsonObject row = new JsonObject();
        row.addProperty("id", supplier.get("id").getAsInt());
        row.addProperty("supplier_id", supplier.get("id").getAsString());
        row.addProperty("supplier_name", supplier.get("name").getAsString());
        row.addProperty("icon_image", supplier.get("icon").getAsString());
        row.addProperty("address", supplier.get("address").getAsString());
        return row;
    }
}
