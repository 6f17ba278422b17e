// Stand-in for the mall server: home, mall, goods, specs, search, details, follow, reviews and circle materials.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.MallBackend.HOST;
import static backend.MallBackend.arr;
import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.n;
import static backend.Store.s;

public class GoodsRoutes {

    static final String B = Routes.B;

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static int inventory(JsonObject g) {
        int n = 0;
        for (JsonElement e : a(g, "skus")) {
            n += n(e.getAsJsonObject(), "inventory");
        }
        return n;
    }

    static double minMax(JsonObject g, boolean max) {
        double v = max ? 0 : Double.MAX_VALUE;
        for (JsonElement e : a(g, "skus")) {
            double p = d(e.getAsJsonObject(), "price");
            v = max ? Math.max(v, p) : Math.min(v, p);
        }
        return a(g, "skus").size() == 0 ? d(g, "price") : v;
    }

    /** A goods tile (HomeGoodsBean.GoodsBean and the other list beans). */
    static JsonObject tile(JsonObject g) {
        long now = System.currentTimeMillis();
        boolean upcoming = "off_shift".equals(s(g, "goodsStatus"));
        return obj("goodsId", n(g, "id"), "mainGoodsId", n(g, "id"), "id", n(g, "id"), "name", s(g, "name"), "title", s(g, "name"),
                "goodsName", s(g, "name"), "pic", s(g, "pic"), "price", d(g, "price"), "minPrice", minMax(g, false), "maxPrice", minMax(g, true),
                "inventoryAmount", inventory(g), "inventory", inventory(g), "payedCount", n(g, "payedCount"), "soldOut", n(g, "soldOut"),
                "shiftedOn", upcoming ? now + (long) d(g, "countdown") : millis(s(g, "shiftedOn")), "unshiftedOn", millis(s(g, "unshiftedOn")),
                "dateTime", now, "goodsStatus", s(g, "goodsStatus"), "goodsNo", s(g, "goodsNo"), "postFee", d(g, "postFee"));
    }

    static JsonObject goods(Store st, String id) {
        JsonObject g = st.byId("goods", id);
        if (g == null) {
            throw new MallBackend.Fail(404, 404, "商品不存在");
        }
        return g;
    }

    static JsonObject sku(Store st, String skuId) {
        for (JsonObject g : st.all("goods")) {
            for (JsonElement e : a(g, "skus")) {
                if (s(e.getAsJsonObject(), "goodsId").equals(skuId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static String specTitle(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"spec1", "spec2", "spec3"}) {
            String v = s(sku, k);
            if (v != null && !v.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(v);
            }
        }
        return sb.toString();
    }

    static JsonObject paged(List<JsonObject> all, MallBackend.Req r, int defSize) {
        int size = r.i("pageSize", r.i("page", defSize));
        List<JsonObject> rows = Store.page(all, r.i("pageIndex", 1), size);
        return obj("rows", arr(rows), "total", all.size(), "pageIndex", r.i("pageIndex", 1), "pageSize", size);
    }

    static JsonArray tiles(List<JsonObject> goods) {
        JsonArray a = new JsonArray();
        for (JsonObject g : goods) {
            a.add(tile(g));
        }
        return a;
    }

    static boolean inCategory(Store st, JsonObject g, String cat) {
        if (cat == null || cat.isEmpty()) {
            return true;
        }
        String c = s(g, "categoryId");
        if (cat.equals(c)) {
            return true;
        }
        JsonObject parent = st.first("categories", x -> cat.equals(s(x, "parentId")));
        if (parent != null) {
            for (JsonElement e : a(parent, "subCateList")) {
                if (s(e.getAsJsonObject(), "subId").equals(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Goods list with the mall's sort / filter / category / home type parameters. */
    static List<JsonObject> query(Store st, MallBackend.Req r) {
        String homeType = r.p("homeType", "4"), sort = r.p("sortType", "DESC"), cat = r.p("goodCategory", "");
        List<String> other = r.p("otherType", "").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("otherType").split(","));
        List<JsonObject> l = st.find("goods", g -> {
            if (!inCategory(st, g, cat)) {
                return false;
            }
            for (String t : other) {
                if (!a(g, "tags").contains(new com.google.gson.JsonPrimitive(t))) {
                    return false;
                }
            }
            if ("1".equals(homeType) || "2".equals(homeType)) {
                return a(g, "homeType").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(homeType)));
            }
            return true;
        });
        Comparator<JsonObject> c = "5".equals(homeType) ? Comparator.comparingInt(g -> n(g, "payedCount"))
                : "6".equals(homeType) ? Comparator.comparingDouble(g -> d(g, "price")) : Comparator.comparingInt(g -> -n(g, "id"));
        if ("ASC".equalsIgnoreCase(sort) || "4".equals(homeType) || "1".equals(homeType) || "2".equals(homeType)) {
            l.sort(c);
        } else {
            l.sort(c.reversed());
        }
        return l;
    }

    static void register(MallBackend m) {
        m.on("GET", B + "/optimized/home/base", r -> {
            Store st = m.store;
            JsonArray cates = new JsonArray();
            for (JsonObject c : st.all("categories")) {
                cates.add(obj("categoryId", n(c, "parentId"), "categoryName", s(c, "parentName"), "pic", s(c, "pic")));
            }
            return ok(obj("cateList", cates, "newToday", (long) d(st.settings.getAsJsonObject("newToday"), "countdown"),
                    "settings", arr(st.all("banners")), "sysNews", arr(st.all("news"))));
        });
        m.on("GET", B + "/optimized/home/goods", r -> {
            Store st = m.store;
            List<JsonObject> today = st.find("goods", g -> a(g, "homeType").contains(new com.google.gson.JsonPrimitive(1)));
            List<JsonObject> launch = st.find("goods", g -> a(g, "homeType").contains(new com.google.gson.JsonPrimitive(2)));
            int i = r.i("pageIndex", 1), size = r.i("pageSize", 20);
            return ok(obj("today", i == 1 ? tiles(today) : new JsonArray(), "productLaunch", tiles(Store.page(launch, i, size)),
                    "total", launch.size()));
        });
        m.on("GET", B + "/goods", r -> {
            JsonObject p = paged(query(m.store, r), r, 20);
            p.add("rows", tiles(toList(p.getAsJsonArray("rows"))));
            return ok(p);
        });
        m.on("GET", B + "/goods/Search", r -> {
            String kw = r.p("keyWords", "");
            JsonObject p = paged(m.store.find("goods", g -> s(g, "name").contains(kw)), r, 20);
            p.add("rows", tiles(toList(p.getAsJsonArray("rows"))));
            return ok(p);
        });
        m.on("GET", B + "/goods/recommend", r -> {
            List<JsonObject> l = m.store.find("goods", g -> "on_shift".equals(s(g, "goodsStatus")));
            l.sort(Comparator.comparingInt(g -> -n(g, "payedCount")));
            JsonObject p = paged(l, r, 20);
            p.add("rows", tiles(toList(p.getAsJsonArray("rows"))));
            return ok(p);
        });
        m.on("GET", B + "/goods/cates", r -> ok(arr(m.store.all("categories"))));
        m.on("GET", B + "/goods/public/screen", r -> ok(arr(m.store.all("filters"))));
        m.on("GET", B + "/goods/PreSale", r -> {
            List<JsonObject> l = r.p("currentDay") != null ? m.store.find("presale", x -> r.p("currentDay").equals(s(x, "currentDay")))
                    : m.store.all("presale");
            return ok(paged(l, r, 20));
        });
        m.on("GET", B + "/goods/PreSale/:preId", r -> {
            JsonObject p = m.store.byId("presale", r.v("preId"));
            if (p == null) {
                throw new MallBackend.Fail(404, 404, "预告商品不存在");
            }
            // the app downloads a video item from its imagePath
            JsonObject x = p.deepCopy();
            for (JsonElement v : a(x, "video")) {
                v.getAsJsonObject().add("imagePath", v.getAsJsonObject().get("videoUrl"));
            }
            return ok(x);
        });
        m.on("GET", B + "/optimized/goods/:goodsId/specs", r -> {
            JsonObject g = goods(m.store, r.v("goodsId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : a(g, "skus")) {
                list.add(e.deepCopy());
            }
            return ok(obj("goodsId", n(g, "id"), "pic", s(g, "pic"), "content", s(g, "content"), "specList", a(g, "specList").deepCopy(),
                    "goodsList", list, "activityList", activityText(m.store)));
        });
        m.on("GET", B + "/optimized/goods/detail/:goodsId", r -> {
            Store st = m.store;
            JsonObject g = goods(st, r.v("goodsId"));
            JsonObject me = r.member();
            String memberId = me != null ? s(me, "id") : r.p("memberId", "");
            JsonObject d = tile(g);
            for (String k : new String[]{"banner", "goodsDescList", "goodsLabel", "content", "videoUrl", "mkPrice", "countdown"}) {
                d.add(k, g.get(k) == null ? null : g.get(k).deepCopy());
            }
            String gid = s(g, "id");
            List<JsonObject> cs = st.find("comments", c -> gid.equals(s(c, "mainGoodsId")));
            d.addProperty("ctotal", cs.size());
            d.add("commentResult", cs.isEmpty() ? null : cs.get(cs.size() - 1));
            d.addProperty("focusGoods", st.first("focus", f -> memberId.equals(s(f, "memberId")) && gid.equals(s(f, "mainGoodsId"))) != null);
            d.addProperty("shareUrlWx", HOST + "/backend/static/share-" + gid + ".html");
            d.addProperty("shareUrlBrowse", HOST + "/backend/static/share-" + gid + ".html");
            List<JsonObject> circles = st.find("circles", c -> gid.equals(s(c, "mainGoodsId")) && "passed".equals(s(c, "status")));
            List<JsonObject> rec = st.find("goods", x -> !gid.equals(s(x, "id")) && "on_shift".equals(s(x, "goodsStatus")));
            return ok(obj("goodsDetailResult", d, "activityList", arr(st.all("activities")), "circleList", circles.isEmpty() ? null : circles.get(0),
                    "circleTotal", circles.size(), "contactFlag", b(st.settings, "contactFlag"), "recommendList", tiles(rec)));
        });
        m.on("GET", B + "/system/getQRCode", r -> MallBackend.png("qr-" + r.p("goodsId")));

        m.on("GET", B + "/member/:id/focus", r -> {
            String id = r.meId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : m.store.find("focus", f -> id.equals(s(f, "memberId")))) {
                JsonObject g = m.store.byId("goods", s(f, "mainGoodsId"));
                if (g != null) {
                    JsonObject t = tile(g);
                    t.addProperty("focusId", s(f, "id"));
                    t.addProperty("count", n(g, "payedCount"));
                    rows.add(t);
                }
            }
            return ok(paged(rows, r, 100));
        });
        m.on("POST", B + "/member/:id/focus", r -> {
            String id = r.meId(), gid = r.p("mainGoodsId");
            goods(m.store, gid);
            m.store.remove("focus", f -> id.equals(s(f, "memberId")) && gid.equals(s(f, "mainGoodsId")));
            if (!"cancel".equals(r.p("action"))) {
                m.store.add("focus", obj("memberId", id, "mainGoodsId", Integer.parseInt(gid), "price", r.p("price"), "createTime", MallBackend.now()));
                return ok("关注成功", "关注成功");
            }
            return ok("已取消关注", "已取消关注");
        });
        m.on("POST", B + "/system/remind/:id", r -> {
            String id = r.meId();
            m.store.add("messages", obj("memberId", id, "msgType", r.p("msgType", "rush_buy"), "title", r.p("title"), "content", r.p("msgContent"),
                    "msgContent", r.p("msgContent"), "dateTime", r.p("dateTime"), "createTime", MallBackend.now(), "readFlag", false));
            return ok("设置提醒成功", "设置提醒成功");
        });

        MallBackend.Handler reviews = r -> {
            String gid = r.v("mainGoodsId");
            List<JsonObject> cs = m.store.find("comments", c -> gid == null || gid.equals(s(c, "mainGoodsId")));
            String[] keys = {"onlineSpeed", "fashionBeauty", "qualityGood", "goodProducts"};
            JsonObject brand = new JsonObject();
            int good = 0;
            for (JsonObject c : cs) {
                double sum = 0;
                for (String k : keys) {
                    sum += d(c.getAsJsonObject("scores"), k);
                }
                good += sum / keys.length >= 4 ? 1 : 0;
            }
            for (String k : keys) {
                double sum = 0;
                for (JsonObject c : cs) {
                    sum += d(c.getAsJsonObject("scores"), k);
                }
                brand.addProperty(k, cs.isEmpty() ? 5.0 : Math.round(sum / cs.size() * 10) / 10.0);
            }
            // the app appends "%" itself
            brand.addProperty("goodComment", cs.isEmpty() ? 100 : good * 100 / cs.size());
            return ok(obj("brandComment", brand, "commentPage", paged(cs, r, 100)));
        };
        m.on("GET", B + "/comments/:mainGoodsId/query", reviews);
        m.on("GET", B + "/comments/summary", reviews);

        m.on("GET", B + "/circle/:id/auth", r -> ok(obj("circleAuth", b(r.me(), "agent"))));
        m.on("GET", B + "/circle/list", r -> {
            JsonObject me = r.member();
            String memberId = me != null ? s(me, "id") : r.p("memberId", "");
            String gid = r.p("mainGoodsId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : m.store.find("circles", c -> gid.equals(s(c, "mainGoodsId")) && ("passed".equals(s(c, "status")) || memberId.equals(s(c, "memberId"))))) {
                JsonObject x = c.deepCopy();
                x.addProperty("delCircleFlag", memberId.equals(s(c, "memberId")));
                rows.add(x);
            }
            return ok(paged(rows, r, 100));
        });
        m.on("DELETE", B + "/circle/:id/del", r -> {
            String id = r.meId(), cid = r.p("circleId");
            if (m.store.remove("circles", c -> s(c, "id").equals(cid) && id.equals(s(c, "memberId"))) == 0) {
                throw new MallBackend.Fail(400, 40010, "只能删除自己发布的素材");
            }
            return ok("删除成功", "删除成功");
        });
        m.on("PUT", B + "/circle/download", r -> {
            JsonObject c = m.store.byId("circles", r.p("circleId"));
            if (c == null) {
                throw new MallBackend.Fail(404, 404, "素材不存在");
            }
            c.addProperty("publishCount", n(c, "publishCount") + 1);
            return ok("成功", "成功");
        });
        m.on("POST", B + "/circle/:id/publish", r -> {
            JsonObject me = r.me();
            if (!b(me, "agent")) {
                throw new MallBackend.Fail(403, 40300, "没有发布权限");
            }
            String content = r.b("content");
            goods(m.store, r.b("mainGoodsId"));
            JsonObject c = m.store.add("circles", obj("mainGoodsId", Integer.parseInt(r.b("mainGoodsId")), "memberId", s(me, "id"), "nickName", s(me, "nickName"),
                    "avatarImg", s(me, "avatarUrl"), "content", content, "images", r.bodyObj().has("imagesList") ? r.bodyObj().get("imagesList") : new JsonArray(),
                    "videoUrl", r.b("videoUrl"), "publishTime", MallBackend.now(), "publishCount", 0, "status", "auditing"));
            c.addProperty("circleId", s(c, "id"));
            return ok("发布成功(正在审核)", "发布成功");
        });
    }

    static String activityText(Store st) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject a : st.all("activities")) {
            sb.append(sb.length() > 0 ? "；" : "").append(s(a, "content"));
        }
        return sb.toString();
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }
}
