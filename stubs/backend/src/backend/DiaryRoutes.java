// Stand-in for the mall server: IP diary, comments, short videos and uploads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.MallBackend.HOST;
import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.n;
import static backend.Store.s;

public class DiaryRoutes {

    static final String B = Routes.B;
    static final String NEW = "/bqjadmin";

    static JsonObject diary(Store st, String id) {
        JsonObject d = id == null ? null : st.byId("diaries", id);
        if (d == null) {
            throw new MallBackend.Fail(404, 404, "日记不存在");
        }
        return d;
    }

    static JsonObject comment(Store st, String id) {
        JsonObject c = id == null ? null : st.byId("diaryComments", id);
        if (c == null) {
            throw new MallBackend.Fail(404, 404, "评论不存在");
        }
        return c;
    }

    static boolean canSee(JsonObject d, JsonObject me) {
        String w = s(d, "watchAuth");
        return w == null || "all".equals(w) || (me != null && ("member_auth".equals(w) || b(me, "agent")));
    }

    /** Likes are kept as a list of member ids on the record. */
    static void like(JsonObject o, String memberId, boolean on) {
        JsonArray likes = a(o, "likes");
        o.add("likes", likes);
        likes.remove(new com.google.gson.JsonPrimitive(memberId));
        if (on) {
            likes.add(memberId);
        }
        o.addProperty("likeCount", likes.size());
    }

    static void register(MallBackend m) {
        m.on("POST", B + "/system/filesUploadForMany", r -> {
            JsonArray out = new JsonArray();
            for (Object[] f : r.files) {
                String url = m.storeFile((String) f[1], (byte[]) f[2]);
                out.add(obj("imagePath", url, "imagePathMiddle", url, "imagePathSmall", url, "url", url));
            }
            if (out.size() == 0) {
                throw OrderRoutes.bad("请选择文件");
            }
            return ok("上传成功", out);
        });

        m.on("GET", B + "/diary/list", r -> {
            JsonObject me = r.member() != null ? r.member() : m.store.byId("members", r.p("memberId"));
            String meId = me == null ? "" : s(me, "id");
            List<JsonObject> l = m.store.find("diaries", d -> canSee(d, me) && !"auditing".equals(s(d, "status")));
            Collections.reverse(l);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : l) {
                JsonObject x = d.deepCopy();
                x.addProperty("focusDiary", a(d, "likes").contains(new com.google.gson.JsonPrimitive(meId)));
                x.addProperty("replyCount", m.store.find("diaryComments", c -> s(d, "id").equals(s(c, "diaryId"))).size());
                x.remove("likes");
                rows.add(x);
            }
            return ok(GoodsRoutes.paged(rows, r, 20));
        });
        m.on("GET", B + "/diary/:id/auth", r -> {
            JsonObject me = r.me();
            return ok(obj("diaryAuth", b(me, "agent") || "0".equals(s(me, "officialFlag")), "officialFlag", "0".equals(s(me, "officialFlag"))));
        });
        m.on("GET", B + "/diary/:id/read", r -> {
            JsonObject me = r.me();
            long latest = 0;
            for (JsonObject d : m.store.all("diaries")) {
                latest = Math.max(latest, GoodsRoutes.millis(s(d, "diaryTime") + ":00"));
            }
            // true while a diary is newer than the member's last visit: the app then shows the tab's red dot
            return ok(obj("readDiaryFlag", Store.d(me, "diaryReadAt") < latest));
        });
        m.on("PUT", B + "/diary/:id/read", r -> {
            JsonObject me = r.me();
            me.addProperty("diaryReadAt", System.currentTimeMillis());
            return ok(obj("readDiaryFlag", false));
        });
        m.on("POST", B + "/diary/:id/like", r -> {
            JsonObject d = diary(m.store, r.p("diaryId"));
            like(d, r.meId(), "1".equals(r.p("action")) || "true".equals(r.p("action")));
            return ok("成功", "成功");
        });
        m.on("POST", B + "/diary/:id/forward", r -> {
            JsonObject d = diary(m.store, r.p("diaryId"));
            r.me();
            d.addProperty("forwardCount", n(d, "forwardCount") + 1);
            return ok(obj("diaryShareUrl", HOST + "/backend/static/diary-" + s(d, "id") + ".html"));
        });
        m.on("POST", B + "/diary/:id/publish", r -> {
            JsonObject me = r.me();
            if (!b(me, "agent") && !"0".equals(s(me, "officialFlag"))) {
                throw new MallBackend.Fail(403, 40300, "没有发布权限");
            }
            String content = r.b("content");
            JsonArray images = r.bodyObj().has("imagesList") && r.bodyObj().get("imagesList").isJsonArray() ? r.bodyObj().getAsJsonArray("imagesList") : new JsonArray();
            if ((content == null || content.trim().isEmpty()) && images.size() == 0 && r.b("videoUrl") == null) {
                throw OrderRoutes.bad("请填写内容");
            }
            JsonObject d = m.store.add("diaries", obj("memberId", s(me, "id"), "nickName", s(me, "nickName"), "avatarImg", s(me, "avatarUrl"),
                    "content", content, "diaryTime", MallBackend.now().substring(0, 16), "forwardCount", 0, "likeCount", 0, "likes", new JsonArray(),
                    "imagesList", images, "videoUrl", r.b("videoUrl"), "watchAuth", r.b("watchAuth") == null ? "all" : r.b("watchAuth"),
                    "officalFlag", "0".equals(s(me, "officialFlag")), "pushFlag", "true".equals(r.b("pushFlag"))));
            d.addProperty("diaryId", s(d, "id"));
            return ok("发布成功", "发布成功");
        });

        m.on("GET", B + "/diaryComment/list", r -> {
            JsonObject me = r.member() != null ? r.member() : m.store.byId("members", r.p("memberId"));
            String meId = me == null ? "" : s(me, "id"), did = r.p("diaryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : m.store.find("diaryComments", c -> did != null && did.equals(s(c, "diaryId")))) {
                JsonObject x = c.deepCopy();
                x.addProperty("focusComment", a(c, "likes").contains(new com.google.gson.JsonPrimitive(meId)));
                x.addProperty("delComment", meId.equals(s(c, "memberId")));
                x.remove("likes");
                rows.add(x);
            }
            Collections.reverse(rows);
            return ok(GoodsRoutes.paged(rows, r, 20));
        });
        m.on("POST", B + "/diaryComment/:id/publish", r -> {
            JsonObject me = r.me();
            JsonObject d = diary(m.store, r.p("diaryId"));
            if (r.p("content", "").trim().isEmpty()) {
                throw OrderRoutes.bad("请输入评论内容");
            }
            JsonObject c = m.store.add("diaryComments", obj("diaryId", s(d, "id"), "memberId", s(me, "id"), "nickName", s(me, "nickName"),
                    "avatarImg", s(me, "avatarUrl"), "content", r.p("content"), "commentTime", MallBackend.now().substring(0, 16), "likeCount", 0,
                    "likes", new JsonArray(), "reply", new JsonArray()));
            c.addProperty("commentId", s(c, "id"));
            d.addProperty("replyCount", m.store.find("diaryComments", x -> s(d, "id").equals(s(x, "diaryId"))).size());
            return ok("评论成功", "评论成功");
        });
        m.on("POST", B + "/diaryComment/:id/reply", r -> {
            JsonObject me = r.me();
            JsonObject c = comment(m.store, r.p("commentId"));
            if (r.p("content", "").trim().isEmpty()) {
                throw OrderRoutes.bad("请输入回复内容");
            }
            JsonArray replies = a(c, "reply");
            c.add("reply", replies);
            replies.add(obj("fromId", s(me, "id"), "from", s(me, "nickName"), "to", r.p("toNickName", s(c, "nickName")), "content", r.p("content"),
                    "replyTime", MallBackend.now()));
            return ok("回复成功", "回复成功");
        });
        m.on("POST", B + "/diaryComment/:id/like", r -> {
            JsonObject c = comment(m.store, r.p("commentId"));
            like(c, r.meId(), "1".equals(r.p("action")) || "true".equals(r.p("action")));
            return ok("成功", "成功");
        });
        m.on("DELETE", B + "/diaryComment/:id/del", r -> {
            String me = r.meId(), cid = r.p("commentId");
            if (m.store.remove("diaryComments", c -> s(c, "id").equals(cid) && me.equals(s(c, "memberId"))) == 0) {
                throw OrderRoutes.bad("只能删除自己的评论");
            }
            return ok("删除成功", "删除成功");
        });
        m.on("DELETE", B + "/diaryComment/:id/delReply", r -> {
            String me = r.meId();
            JsonObject c = comment(m.store, r.p("commentId"));
            JsonArray replies = a(c, "reply");
            for (int i = 0; i < replies.size(); i++) {
                JsonObject x = replies.get(i).getAsJsonObject();
                if (me.equals(s(x, "fromId")) && s(x, "replyTime").equals(r.p("replyTime"))) {
                    replies.remove(i);
                    return ok("删除成功", "删除成功");
                }
            }
            throw OrderRoutes.bad("只能删除自己的回复");
        });

        // ---- short videos (BASE_URL_NEW) ----
        m.on("GET", NEW + "/user/center/video/short/list", r -> {
            String gid = r.p("goodsId", "");
            List<JsonObject> l = m.store.find("videos", v -> !"auditing".equals(s(v, "status")) && (gid.isEmpty() || gid.equals(s(v, "goodsId"))));
            Collections.reverse(l);
            return ok(records(l, r));
        });
        m.on("GET", NEW + "/user/center/video/short/upload/auth", r -> ok(b(r.me(), "agent")));
        m.on("GET", NEW + "/user/center/video/short/goods", r -> {
            JsonObject v = m.store.byId("videos", r.p("videoId"));
            List<JsonObject> rows = new ArrayList<>();
            int target = 0;
            for (JsonObject g : m.store.find("goods", g -> m.store.first("videos", x -> s(g, "id").equals(s(x, "goodsId"))) != null)) {
                if (v != null && s(g, "id").equals(s(v, "goodsId"))) {
                    target = rows.size();
                }
                rows.add(obj("goodsId", n(g, "id"), "goodsName", s(g, "name"), "mainPicture", s(g, "pic")));
            }
            JsonObject out = records(rows, r);
            out.addProperty("targetGoodsId", v == null ? null : s(v, "goodsId"));
            out.addProperty("targetIndex", target);
            return ok(out);
        });
        m.on("POST", NEW + "/user/center/video/short/upload/token", r -> {
            r.me();
            String key = "video/" + java.util.UUID.randomUUID().toString().replace("-", "") + "." + r.p("suffix", "mp4");
            return ok(obj("token", "upload-" + Integer.toHexString(key.hashCode()), "key", key, "domain", HOST + "/backend/static/",
                    "uploadUrl", HOST + "/backend/system/filesUploadForMany"));
        });
        m.on("POST", NEW + "/user/center/video/short/create", r -> {
            JsonObject me = r.me();
            if (!b(me, "agent")) {
                throw new MallBackend.Fail(403, 40300, "没有发布权限");
            }
            for (String url : r.p("key", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    JsonObject v = m.store.add("videos", obj("title", r.p("title"), "videoUrlAli", url.trim(), "mainPictureUrlAli", HOST + "/backend/static/video-cover.png",
                            "ownerName", s(me, "nickName"), "memberId", s(me, "id"), "goodsId", null, "insertedOn", MallBackend.now(), "status", "auditing"));
                    v.addProperty("videoId", s(v, "id"));
                }
            }
            return ok("发布成功，等待审核", "发布成功");
        });
    }

    static JsonObject records(List<JsonObject> all, MallBackend.Req r) {
        int size = r.i("pageSize", 20), idx = r.i("pageIndex", 1);
        return obj("records", MallBackend.arr(Store.page(all, idx, size)), "total", all.size(), "pages", (all.size() + size - 1) / size,
                "current", idx, "size", size);
    }
}
