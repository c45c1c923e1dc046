// Part of the server stand-in: the community paths (plaza posts and demands with their praise,
// comments, reports and status; education and organization lists). Posts and comments start from
// the data files and then change with what the app sends.
package com.lanlatix.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;


import okhttp3.mockwebserver.MockResponse;

class Community {

    private final StandInServer server;
    /** Posts (release_type 1) and demands (2), newest first. */
    private JsonArray releases;
    /** Comments of all releases, newest first. */
    private JsonArray comments;

    Community(StandInServer server) {
        this.server = server;
    }

    /** The answer for a community path, or null when the path is not one of them. */
    MockResponse handle(String path, Map<String, String> f) throws IOException {
        if (releases == null) {
            releases = array("getUserReleaseList");
            comments = array("getReleaseContentCommentList");
        }
        switch (path) {
            case "createUserRelease": {
                // A post (release_type 1) needs text or pictures; a demand (2) every field. It goes
                // to the top of its list, with its pictures' addresses and the poster's profile.
                boolean demand = "2".equals(f.get("release_type"));
                if (demand) {
                    String[][] needed = {{"demand_type", "请选择需求类型"}, {"content", "请填写需求描述"},
                            {"start_time", "请选择时间"}, {"end_time", "请选择时间"},
                            {"site", "请填写需求地点"}, {"contact_phone", "请填写联系电话"}};
                    for (String[] field : needed) {
                        if (isEmpty(f.get(field[0]))) {
                            return failure(400, field[1]);
                        }
                    }
                } else if (isEmpty(f.get("content")) && isEmpty(f.get("img_arr"))) {
                    return failure(400, "请输入内容");
                }
                JsonObject account = server.account(f.get("user_id"));
                if (account == null) {
                    return failure(404, "用户不存在");
                }
                int id = 0;
                for (JsonElement e : releases) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                }
                JsonObject release = new JsonObject();
                release.addProperty("id", id + 1);
                release.addProperty("release_type", demand ? 2 : 1);
                release.addProperty("user_id", Integer.parseInt(f.get("user_id")));
                JsonObject user = new JsonObject();
                user.add("avatar", account.get("avatar"));
                user.add("nickname", account.get("nickname"));
                user.add("profession", account.get("job"));
                release.add("user_info", user);
                release.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                release.addProperty("content", f.getOrDefault("content", ""));
                JsonArray pictures = new JsonArray();
                for (String key : f.getOrDefault("img_arr", "").split(",")) {
                    if (!key.isEmpty()) {
                        pictures.add(server.fileUrl(key));
                    }
                }
                release.add("img_arr", pictures);
                release.addProperty("browse_volume", 0);
                release.addProperty("praise_volume", 0);
                release.addProperty("praise_status", false);
                if (demand) {
                    String label = null;
                    for (JsonElement e : array("getUserDemandLabelList")) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(f.get("demand_type"))) {
                            label = e.getAsJsonObject().get("name").getAsString();
                        }
                    }
                    if (label == null) {
                        return failure(400, "请选择需求类型");
                    }
                    release.addProperty("demand_type", label);
                    String[] fields = {"site", "start_time", "end_time", "contact_phone"};
                    for (String field : fields) {
                        release.addProperty(field, f.get(field));
                    }
                    release.addProperty("demand_status", 0);
                }
                JsonArray newest = new JsonArray();
                newest.add(release);
                newest.addAll(releases);
                releases = newest;
                return success("\"发布成功\"");
            }
            case "getUserReleaseList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : releases) {
                    if (e.getAsJsonObject().get("release_type").getAsString().equals(f.get("release_type"))) {
                        rows.add(withCommentVolume(e.getAsJsonObject()));
                    }
                }
                return success(page(rows, f).toString());
            }
            case "getUserReleaseContentDetails":
            case "getUserReleaseDemandDetails": {
                JsonObject release = release(f.get("release_id"));
                String type = path.equals("getUserReleaseDemandDetails") ? "2" : "1";
                if (release == null || !type.equals(release.get("release_type").getAsString())) {
                    return failure(404, "内容不存在");
                }
                release.addProperty("browse_volume", release.get("browse_volume").getAsInt() + 1);
                JsonObject details = withCommentVolume(release);
                details.add("comment_list", page(commentsOf(f.get("release_id")), 1, 10));
                return success(details.toString());
            }
            case "getReleaseContentCommentList":
                return success(page(commentsOf(f.get("release_id")), f).toString());
            case "releaseContentClickPraise": {
                JsonObject release = release(f.get("release_id"));
                if (release == null) {
                    return failure(404, "内容不存在");
                }
                boolean praise = "1".equals(f.get("praise_status"));
                if (praise == release.get("praise_status").getAsBoolean()) {
                    return failure(400, praise ? "已点赞" : "未点赞");
                }
                release.addProperty("praise_status", praise);
                release.addProperty("praise_volume", release.get("praise_volume").getAsInt() + (praise ? 1 : -1));
                return success(praise ? "\"点赞成功\"" : "\"已取消点赞\"");
            }
            case "createReleaseContentComment": {
                JsonObject release = release(f.get("release_id"));
                String content = f.get("comment_content");
                if (release == null || !release.get("release_type").getAsString().equals(f.get("release_type"))) {
                    return failure(404, "内容不存在");
                }
                if (content == null || content.trim().isEmpty()) {
                    return failure(400, "请输入评论内容");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("id", comments.size() + 1000);
                comment.addProperty("release_id", release.get("id").getAsInt());
                comment.addProperty("user_id", Integer.parseInt(f.get("user_id")));
                comment.addProperty("nickname", nickname(f.get("user_id")));
                comment.addProperty("avatar", "");
                comment.addProperty("comment_type", Integer.parseInt(f.get("comment_type")));
                if ("2".equals(f.get("comment_type"))) {
                    String to = nickname(f.get("to_uid"));
                    if (to == null) {
                        return failure(404, "回复的用户不存在");
                    }
                    comment.addProperty("to_nickname", to);
                }
                comment.addProperty("comment_content", content);
                comment.addProperty("create_time", "刚刚");
                JsonArray newest = new JsonArray();
                newest.add(comment);
                newest.addAll(comments);
                comments = newest;
                return success("\"评论成功\"");
            }
            case "createUserReport": {
                JsonObject release = release(f.get("release_id"));
                if (release == null || !release.get("release_type").getAsString().equals(f.get("release_type"))) {
                    return failure(404, "内容不存在");
                }
                if (f.get("report_type") == null || !f.get("report_type").matches("[1-6]")) {
                    return failure(400, "请选择举报内容");
                }
                return success("\"举报成功\"");
            }
            case "updateUserDemandStatus": {
                JsonObject release = release(f.get("release_id"));
                if (release == null || release.get("release_type").getAsInt() != 2) {
                    return failure(404, "需求不存在");
                }
                if (!release.get("user_id").getAsString().equals(f.get("user_id"))) {
                    return failure(403, "只能操作自己的需求");
                }
                if (release.get("demand_status").getAsInt() != 0 || !("1".equals(f.get("demand_status")) || "2".equals(f.get("demand_status")))) {
                    return failure(400, "需求状态不能修改");
                }
                release.addProperty("demand_status", Integer.parseInt(f.get("demand_status")));
                return success("\"修改成功\"");
            }
            case "getEducationList":
            case "getOrganizationList":
                return success(page(array(path), f).toString());
            case "getEducationDetails":
            case "getOrganizationDetails": {
                String list = path.equals("getEducationDetails") ? "getEducationList" : "getOrganizationList";
                String id = f.get(path.equals("getEducationDetails") ? "education_id" : "organization_id");
                for (JsonElement e : array(list)) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return success(e.toString());
                    }
                }
                return failure(404, "内容不存在");
            }
            default:
                return null;
        }
    }

    private JsonObject release(String id) {
        for (JsonElement e : releases) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray commentsOf(String releaseId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("release_id").getAsString().equals(releaseId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private JsonObject withCommentVolume(JsonObject release) {
        JsonObject copy = release.deepCopy();
        copy.addProperty("comment_volume", commentsOf(release.get("id").getAsString()).size());
        return copy;
    }

    /** The nickname of a user who posted or commented, or of the logged-in account. */
    private String nickname(String userId) throws IOException {
        for (JsonElement e : releases) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsString().equals(userId)) {
                return r.getAsJsonObject("user_info").get("nickname").getAsString();
            }
        }
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return e.getAsJsonObject().get("nickname").getAsString();
            }
        }
        JsonObject account = server.account(userId);
        return account == null ? null : account.get("nickname").getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The requested page ("page", "limit") of the rows as a PageBean. */
    private static JsonObject page(JsonArray rows, Map<String, String> f) {
        return page(rows, Math.max(1, Integer.parseInt(f.getOrDefault("page", "1"))),
                Math.max(1, Integer.parseInt(f.getOrDefault("limit", "10"))));
    }

    private static JsonObject page(JsonArray rows, int page, int limit) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            data.add(rows.get(i));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("current_page", page);
        bean.add("data", data);
        bean.addProperty("total", rows.size());
        bean.addProperty("per_page", limit);
        bean.addProperty("last_page", Math.max(1, (rows.size() + limit - 1) / limit));
        return bean;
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

    private static JsonArray array(String name) throws IOException {
        return JsonParser.parseString(read(name)).getAsJsonArray();
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(StandInServer.DATA.resolve(name + ".json")), StandardCharsets.UTF_8);
    }
}
