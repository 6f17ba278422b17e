// Stand-in for the mall server: the Me tab, addresses, messages, customer service, invites, feedback and help.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.MallBackend.arr;
import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.s;

public class MeRoutes {

    static final String B = Routes.B;

    /** The exclusive customer-service member of a member (by staffId = the staff's invite code), or null. */
    static JsonObject staffOf(Store st, JsonObject me) {
        String sid = s(me, "staffId");
        return sid == null ? null : st.first("members", x -> sid.equals(s(x, "inviteCode")) && b(x, "agent"));
    }

    /** Rating averages of a staff member from the evaluations given to them. */
    static JsonObject scores(Store st, JsonObject staff) {
        String id = s(staff, "id");
        List<JsonObject> cs = st.find("staffComments", c -> id.equals(s(c, "staffMemberId")));
        JsonObject o = new JsonObject();
        double total = 0;
        for (String k : new String[]{"replySpeed", "handleQuestion", "handleManner", "returnVisit"}) {
            double sum = 0;
            for (JsonObject c : cs) {
                sum += d(c, k);
            }
            double v = cs.isEmpty() ? 5.0 : Math.round(sum / cs.size() * 10) / 10.0;
            o.addProperty(k, v);
            total += v;
        }
        o.addProperty("averageScore", Math.round(total / 4 * 10) / 10.0);
        o.addProperty("totalScore", Math.round(total / 4 * 10) / 10.0);
        o.addProperty("honorScore", Math.min(5, cs.size()));
        o.addProperty("inviteCode", s(staff, "inviteCode"));
        o.addProperty("staffCode", s(staff, "inviteCode"));
        o.addProperty("nickName", s(staff, "nickName"));
        o.addProperty("avatarImg", s(staff, "avatarUrl"));
        o.addProperty("agentFlag", b(staff, "agent"));
        JsonObject inviter = st.byId("members", s(staff, "referrerId"));
        o.addProperty("inviterNickName", inviter == null ? "" : s(inviter, "nickName"));
        return o;
    }

    static JsonObject commentPage(Store st, JsonObject staff, MallBackend.Req r) {
        String id = s(staff, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.find("staffComments", x -> id.equals(s(x, "staffMemberId")))) {
            JsonObject x = c.deepCopy();
            x.addProperty("commentTime", s(c, "createTime"));
            rows.add(x);
        }
        return GoodsRoutes.paged(rows, r, 20);
    }

    static JsonObject address(Store st, String memberId, String addressId) {
        JsonObject a = st.first("addresses", x -> memberId.equals(s(x, "memberId")) && s(x, "addressId").equals(addressId));
        if (a == null) {
            throw new MallBackend.Fail(404, 404, "地址不存在");
        }
        return a;
    }

    static void makeDefault(Store st, JsonObject a) {
        for (JsonObject x : st.find("addresses", x -> s(a, "memberId").equals(s(x, "memberId")))) {
            x.addProperty("def", x == a);
        }
    }

    static void register(MallBackend m) {
        m.on("GET", B + "/member/:id/orderCount", r -> {
            String id = r.meId();
            List<JsonObject> os = m.store.find("orders", o -> id.equals(s(o, "memberId")) && !b(o, "deleted"));
            int[] c = new int[5];
            List<String> st = Arrays.asList("pending", "payed", "posted_out", "received", "refund_applied");
            for (JsonObject o : os) {
                int i = st.indexOf(s(o, "status"));
                if (i >= 0) {
                    c[i]++;
                }
            }
            return ok(obj("pendingCount", c[0], "payedCount", c[1], "postedOutCount", c[2], "receivedCount", c[3], "refundCount", c[4]));
        });
        m.on("GET", B + "/member/:id/staff", r -> {
            JsonObject me = r.me();
            JsonObject staff = staffOf(m.store, me);
            JsonObject apply = m.store.first("staffApplies", x -> s(me, "id").equals(s(x, "memberId")) && "applying".equals(s(x, "status")));
            if (staff == null) {
                return ok(obj("staffId", "9999", "inviteCode", "9999", "avatarUrl", m.store.settings.get("sysStaffAvatar"), "commentInfo", null,
                        "totalScore", 5.0, "applyStatus", apply == null ? "" : "applying", "sysStaff", true));
            }
            JsonObject sc = scores(m.store, staff);
            return ok(obj("staffId", s(staff, "inviteCode"), "inviteCode", s(staff, "inviteCode"), "avatarUrl", s(staff, "avatarUrl"),
                    "nickName", s(staff, "nickName"), "commentInfo", sc, "totalScore", d(sc, "totalScore"),
                    "applyStatus", apply == null ? "" : "applying", "sysStaff", false));
        });
        m.on("PUT", B + "/apply/:id/staff", r -> {
            JsonObject me = r.me();
            if (m.store.first("staffApplies", x -> s(me, "id").equals(s(x, "memberId")) && "applying".equals(s(x, "status"))) != null) {
                throw OrderRoutes.bad("已有正在处理的申请");
            }
            String to = r.b("staffId");
            JsonObject staff = staffOf(m.store, me);
            if (to != null && !to.isEmpty() && m.store.first("members", x -> to.equals(s(x, "inviteCode")) && b(x, "agent")) == null) {
                throw OrderRoutes.bad("客服不存在");
            }
            m.store.add("staffApplies", obj("memberId", s(me, "id"), "nickName", s(me, "nickName"), "avatarUrl", s(me, "avatarUrl"),
                    "mobile", s(me, "mobile"), "fromStaffMemberId", staff == null ? null : s(staff, "id"), "toStaffId", to, "reason", r.b("reason"),
                    "status", "applying", "createTime", MallBackend.now()));
            if (staff != null) {
                staff.addProperty("staffApplyCount", Store.n(staff, "staffApplyCount") + 1);
            }
            return ok("申请已提交", "申请已提交");
        });
        m.on("DELETE", B + "/apply/:id/cancelStaff", r -> {
            String id = r.meId();
            JsonObject ap = m.store.first("staffApplies", x -> id.equals(s(x, "memberId")) && "applying".equals(s(x, "status")));
            if (ap == null) {
                throw OrderRoutes.bad("没有正在处理的申请");
            }
            ap.addProperty("status", "canceled");
            JsonObject staff = m.store.byId("members", s(ap, "fromStaffMemberId"));
            if (staff != null) {
                staff.addProperty("staffApplyCount", Math.max(0, Store.n(staff, "staffApplyCount") - 1));
            }
            return ok("已取消申请", "已取消申请");
        });
        m.on("GET", B + "/agent/:id/myStaff", r -> {
            JsonObject staff = staffOf(m.store, r.me());
            if (staff == null) {
                throw new MallBackend.Fail(404, 404, "暂无专属客服");
            }
            return ok(obj("myStaffInfo", scores(m.store, staff), "commentContent", commentPage(m.store, staff, r)));
        });
        m.on("GET", B + "/agent/:id/searchAgent", r -> {
            r.me();
            String w = r.p("searchWord", "");
            JsonObject staff = m.store.first("members", x -> b(x, "agent") && (w.equals(s(x, "inviteCode")) || w.equals(s(x, "mobile"))));
            if (staff == null) {
                throw new MallBackend.Fail(404, 404, "未找到该客服");
            }
            return ok(obj("commentScore", scores(m.store, staff), "commentContent", commentPage(m.store, staff, r)));
        });

        // ---- addresses ----
        m.on("GET", B + "/member/:id/address", r -> {
            String id = r.meId(), kw = r.p("keyWord", "");
            List<JsonObject> l = m.store.find("addresses", x -> id.equals(s(x, "memberId"))
                    && (s(x, "receiveName").contains(kw) || s(x, "receivePhone").contains(kw) || s(x, "address").contains(kw)));
            l.sort((x, y) -> Boolean.compare(b(y, "def"), b(x, "def")));
            return ok(GoodsRoutes.paged(l, r, 20));
        });
        m.on("GET", B + "/member/:id/address/for/order", r -> {
            String id = r.meId();
            List<JsonObject> l = m.store.find("addresses", x -> id.equals(s(x, "memberId")));
            l.sort((x, y) -> Boolean.compare(b(y, "def"), b(x, "def")));
            return ok(GoodsRoutes.paged(l, r, 1));
        });
        MallBackend.Handler save = r -> {
            String id = r.meId(), aid = r.b("addressId");
            JsonObject a = aid == null ? null : m.store.first("addresses", x -> id.equals(s(x, "memberId")) && aid.equals(s(x, "addressId")));
            boolean full = r.b("receiveName") != null;
            if (a == null && !"POST".equals(r.method)) {
                throw new MallBackend.Fail(404, 404, "地址不存在");
            }
            if (a == null) {
                a = m.store.add("addresses", obj("memberId", id));
                a.addProperty("addressId", s(a, "id"));
            }
            if (full) {
                if (r.b("receivePhone") == null || !r.b("receivePhone").matches("\\d{11}")) {
                    throw OrderRoutes.bad("请输入正确的手机号");
                }
                for (String k : new String[]{"receiveName", "receivePhone", "province", "city", "area", "street", "address"}) {
                    String v = r.b(k);
                    if (v != null && !v.isEmpty() || !a.has(k)) {
                        a.addProperty(k, v == null ? "" : v);
                    }
                }
            }
            boolean def = "true".equals(r.b("def")) || m.store.find("addresses", x -> id.equals(s(x, "memberId"))).size() == 1;
            if (def) {
                makeDefault(m.store, a);
            } else if (r.b("def") != null) {
                a.addProperty("def", false);
            }
            return ok("保存成功", "保存成功");
        };
        m.on("PUT", B + "/member/:id/address", save);
        m.on("POST", B + "/member/:id/address", save);
        m.on("DELETE", B + "/member/:id/address", r -> {
            String id = r.meId();
            JsonArray ids = Routes.ids(r.p("addressId", ""));
            int n = m.store.remove("addresses", x -> id.equals(s(x, "memberId")) && ids.contains(x.get("addressId")));
            List<JsonObject> left = m.store.find("addresses", x -> id.equals(s(x, "memberId")));
            if (!left.isEmpty() && left.stream().noneMatch(x -> b(x, "def"))) {
                makeDefault(m.store, left.get(0));
            }
            return ok("已删除" + n + "个地址", "删除成功");
        });
        m.on("GET", B + "/system/address", r -> {
            String parent = r.p("parentId", "0");
            return ok(arr(m.store.find("regions", x -> parent.equals(s(x, "parentId")))));
        });
        m.on("GET", B + "/analy/address", r -> ok(parseAddress(m.store, r.p("addressInfo", ""))));

        // ---- messages ----
        m.on("GET", B + "/system/Msg/:id", r -> {
            String id = r.meId();
            JsonArray out = new JsonArray();
            for (JsonElement e : a(m.store.settings, "msgTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String type = s(t, "msgType");
                List<JsonObject> ms = m.store.find("messages", x -> id.equals(s(x, "memberId")) && type.equals(s(x, "msgType")) && !b(x, "cleared"));
                long unread = ms.stream().filter(x -> !b(x, "readFlag")).count();
                JsonObject last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
                t.addProperty("cnt", String.valueOf(unread));
                t.addProperty("msgContent", last == null ? "暂无消息" : s(last, "msgContent"));
                t.addProperty("dateTime", last == null ? 0 : GoodsRoutes.millis(s(last, "dateTime")));
                out.add(t);
            }
            return ok(out);
        });
        m.on("POST", B + "/system/MsgReaded/:id", r -> {
            String id = r.meId(), type = r.p("msgType", "");
            for (JsonObject x : m.store.find("messages", x -> id.equals(s(x, "memberId")) && (type.isEmpty() || type.equals(s(x, "msgType"))))) {
                x.addProperty("readFlag", true);
            }
            return ok("已读", "已读");
        });
        m.on("GET", B + "/system/MsgSecond/:id", r -> {
            String id = r.meId(), type = r.p("msgType", "");
            List<JsonObject> l = m.store.find("messages", x -> id.equals(s(x, "memberId")) && type.equals(s(x, "msgType")) && !b(x, "cleared"));
            java.util.Collections.reverse(l);
            return ok(GoodsRoutes.paged(l, r, 20));
        });
        m.on("POST", B + "/system/clearMsgByType/:id", r -> {
            String id = r.meId(), type = r.p("msgType", "");
            m.store.remove("messages", x -> id.equals(s(x, "memberId")) && type.equals(s(x, "msgType")));
            return ok("已清空", "已清空");
        });

        // ---- invites, feedback, help, news ----
        m.on("GET", B + "/system/QRCode/invite", r -> {
            JsonObject me = r.member();
            JsonArray out = new JsonArray();
            for (JsonElement e : a(m.store.settings, "invitePosters")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("inviteUrl", s(p, "inviteUrl") + (me == null ? "" : "?inviteCode=" + s(me, "inviteCode")));
                out.add(p);
            }
            return ok(out);
        });
        m.on("GET", B + "/agent/:id/inviteList", r -> {
            String id = r.meId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : m.store.find("members", x -> id.equals(s(x, "referrerId")))) {
                rows.add(obj("memberId", s(x, "id"), "nickName", s(x, "nickName"), "mobile", s(x, "mobile"), "joinDate", GoodsRoutes.millis(s(x, "createTime"))));
            }
            return ok(GoodsRoutes.paged(rows, r, 10));
        });
        m.on("POST", B + "/system/Opinion/:id", r -> {
            String id = r.meId();
            if (r.p("content", "").trim().isEmpty()) {
                throw OrderRoutes.bad("请填写反馈内容");
            }
            m.store.add("opinions", obj("memberId", id, "content", r.p("content"), "urlList", r.p("urlList"), "comefrom", r.p("comefrom"),
                    "createTime", MallBackend.now()));
            return ok("提交成功", "提交成功");
        });
        m.on("GET", B + "/system/help", r -> ok(arr(m.store.all("helps"))));
        m.on("GET", B + "/system/sysNews", r -> {
            String k = r.p("keylike", "");
            return ok(arr(m.store.find("news", x -> k.isEmpty() || k.equals(s(x, "keylike")))));
        });
    }

    /** Splits pasted text into name, mobile, province/city/area (from the region table) and the rest. */
    static JsonObject parseAddress(Store st, String text) {
        String rest = text;
        Matcher mm = Pattern.compile("1\\d{10}").matcher(rest);
        String mobile = mm.find() ? mm.group() : "";
        rest = rest.replace(mobile, " ");
        String[] found = new String[3];
        for (int level = 0; level < 3; level++) {
            final int lv = level;
            final String parent = level == 0 ? "0" : found[level - 1] == null ? null : regionId(st, found[level - 1]);
            for (JsonObject x : st.find("regions", x -> parent != null && parent.equals(s(x, "parentId")))) {
                String name = s(x, "divisionName"), abb = s(x, "divisionAbbName");
                if (rest.contains(name) || (abb != null && rest.contains(abb))) {
                    found[lv] = name;
                    rest = rest.replaceFirst(Pattern.quote(rest.contains(name) ? name : abb), " ");
                    break;
                }
            }
        }
        String[] parts = rest.trim().split("[\\s,，:：]+");
        String name = "", addr = "";
        for (String p : parts) {
            if (p.isEmpty()) {
                continue;
            }
            if (name.isEmpty() && p.length() <= 4 && !p.matches(".*\\d.*")) {
                name = p;
            } else {
                addr += p;
            }
        }
        return obj("name", name, "mobile", mobile, "province", found[0] == null ? "" : found[0], "city", found[1] == null ? "" : found[1],
                "area", found[2] == null ? "" : found[2], "addr", addr);
    }

    static String regionId(Store st, String name) {
        JsonObject x = st.first("regions", y -> name.equals(s(y, "divisionName")));
        return x == null ? null : s(x, "divisionId");
    }
}
