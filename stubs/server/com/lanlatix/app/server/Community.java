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
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

class Community {

    /** Posts (release_type 1) and demands (2), newest first. */
    private JsonArray releases;
    /** Comments of all releases, newest first. */
    private JsonArray comments;

    /** The answer for a community path, or null when the path is not one of them. */
    MockResponse handle(String path, Map<String, String> f) throws IOException {
        if (releases == null) {
            releases = array("getUserReleaseList");
            comments = array("getReleaseContentCommentList");
        }
        switch (path) {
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
        JsonObject account = JsonParser.parseString(read("publicUserLogin")).getAsJsonObject().getAsJsonObject("account");
        return account.get("id").getAsString().equals(userId) ? account.get("nickname").getAsString() : null;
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
