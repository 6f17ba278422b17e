// Stand-in for the mall server: the distributor centre (applications, stats, targets, ranking, commission, withdrawals, team).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.n;
import static backend.Store.s;

public class AgentRoutes {

    static final String B = Routes.B;
    static final List<String> SOLD = Arrays.asList("payed", "posted_out", "received", "closed");

    static JsonObject agent(MallBackend.Req r) {
        JsonObject me = r.me();
        if (!b(me, "agent")) {
            throw new MallBackend.Fail(403, 40300, "您还不是分销商");
        }
        return me;
    }

    static List<JsonObject> invitees(Store st, String memberId) {
        return st.find("members", x -> memberId.equals(s(x, "referrerId")));
    }

    /** Team level of a member under an agent: 1 direct, 2 secondary, 0 none. */
    static int level(Store st, String agentId, JsonObject member) {
        if (agentId.equals(s(member, "referrerId"))) {
            return 1;
        }
        JsonObject parent = st.byId("members", s(member, "referrerId"));
        return parent != null && agentId.equals(s(parent, "referrerId")) ? 2 : 0;
    }

    static double rate(Store st, int level) {
        return d(st.settings.getAsJsonObject("commissionRates"), String.valueOf(level));
    }

    /** Paid, or paid before a refund was asked for. */
    static boolean sold(JsonObject o) {
        return SOLD.contains(s(o, "status")) || SOLD.contains(s(o, "statusBeforeRefund"));
    }

    /** Orders of the agent's team (levels 1 and 2) that were paid, each with its level and commission. */
    static List<JsonObject> sales(Store st, String agentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.all("orders")) {
            JsonObject buyer = st.byId("members", s(o, "memberId"));
            int lv = buyer == null ? 0 : level(st, agentId, buyer);
            if (lv > 0 && sold(o)) {
                JsonObject x = obj("order", o, "buyer", buyer, "level", lv, "commission", OrderRoutes.round(d(o, "price") * rate(st, lv)),
                        "settled", "received".equals(s(o, "status")) || "closed".equals(s(o, "status")));
                out.add(x);
            }
        }
        return out;
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double sum(List<JsonObject> l, String k) {
        double v = 0;
        for (JsonObject x : l) {
            v += d(x, k);
        }
        return OrderRoutes.round(v);
    }

    static List<JsonObject> withdrawals(Store st, String memberId) {
        return st.find("withdrawals", w -> memberId.equals(s(w, "memberId")));
    }

    static double canApply(Store st, String memberId) {
        List<JsonObject> settled = new ArrayList<>();
        for (JsonObject x : sales(st, memberId)) {
            if (b(x, "settled")) {
                settled.add(x);
            }
        }
        double used = 0;
        for (JsonObject w : withdrawals(st, memberId)) {
            used += "failed".equals(s(w, "status")) ? 0 : d(w, "amount");
        }
        return OrderRoutes.round(sum(settled, "commission") - used);
    }

    static JsonObject application(Store st, String memberId) {
        List<JsonObject> l = st.find("agentApplications", x -> memberId.equals(s(x, "memberId")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static JsonObject saleRow(JsonObject x) {
        JsonObject o = x.getAsJsonObject("order"), buyer = x.getAsJsonObject("buyer");
        JsonArray goods = new JsonArray(), info = new JsonArray();
        double rateOf = d(o, "price") == 0 ? 0 : d(x, "commission") / d(o, "price");
        for (JsonElement e : a(o, "goodsList")) {
            JsonObject g = e.getAsJsonObject();
            goods.add(obj("goodsName", s(g, "goodsName"), "shortName", s(g, "goodsName"), "pic", s(g, "goodsPic"), "amount", n(g, "count"),
                    "specs", s(g, "specTitle"), "commission", OrderRoutes.round(d(g, "price") * n(g, "count") * rateOf), "refundStatus", s(g, "refundState")));
            info.add(obj("goodsname", s(g, "goodsName"), "amount", n(g, "count"), "realprice", d(g, "price"), "spectitle", s(g, "specTitle"),
                    "thumb", MallBackend.arr(Arrays.asList(obj("imagePath", s(g, "goodsPic"), "imagePathSmall", s(g, "goodsPic"))))));
        }
        long t = (long) d(o, "createTime");
        return obj("orderId", s(o, "orderId"), "orderCode", s(o, "orderCode"), "orderStatus", s(o, "status"), "status", s(o, "status"),
                "orderTime", time(t), "orderTimeMillis", t, "nickName", s(buyer, "nickName"), "avatarImage", s(buyer, "avatarUrl"),
                "avatarUrl", s(buyer, "avatarUrl"), "commissionLevel", n(x, "level"), "commission", d(x, "commission"), "salesGoods", goods,
                "goodsList", goods, "goodsInfo", info);
    }

    static JsonObject teamRow(Store st, String agentId, JsonObject mem) {
        String id = s(mem, "id");
        List<JsonObject> orders = st.find("orders", o -> id.equals(s(o, "memberId")) && sold(o));
        JsonObject remark = st.first("remarks", x -> agentId.equals(s(x, "agentId")) && id.equals(s(x, "mid")));
        int lv = level(st, agentId, mem);
        return obj("mid", id, "memberId", id, "nickname", s(mem, "nickName"), "nickName", s(mem, "nickName"), "headimage", s(mem, "avatarUrl"),
                "headImage", s(mem, "avatarUrl"), "level", lv, "agent", b(mem, "agent"), "membernum", invitees(st, id).size(),
                "memberNum", invitees(st, id).size(), "ordernum", orders.size(), "orderNum", orders.size(), "ordertotal", sum(orders, "price"),
                "orderTotal", sum(orders, "price"), "commission", OrderRoutes.round(sum(orders, "price") * rate(st, lv)),
                "mobile", s(mem, "mobile"), "joinDate", s(mem, "createTime"), "agentTime", s(mem, "createTime"),
                "joindate", GoodsRoutes.millis(s(mem, "createTime")), "agenttime", GoodsRoutes.millis(s(mem, "createTime")),
                "remarkname", s(remark, "remarkname"), "remarklabel", s(remark, "remarklabel"), "remarkmobile", s(remark, "remarkmobile"),
                "remarkaddress", s(remark, "remarkaddress"), "remarkinfo", s(remark, "remarkinfo"));
    }

    static List<JsonObject> team(Store st, String agentId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d1 : invitees(st, agentId)) {
            l.add(d1);
            l.addAll(invitees(st, s(d1, "id")));
        }
        return l;
    }

    static JsonObject ranking(Store st, String meId, String prefix) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ag : st.find("members", x -> b(x, "agent"))) {
            int c = 0;
            for (JsonObject x : sales(st, s(ag, "id"))) {
                c += day((long) d(x.getAsJsonObject("order"), "createTime")).startsWith(prefix) ? 1 : 0;
            }
            rows.add(obj("memberId", s(ag, "id"), "nickName", s(ag, "nickName"), "avatarImg", s(ag, "avatarUrl"), "orderCount", c,
                    "selfFlag", s(ag, "id").equals(meId)));
        }
        rows.sort((x, y) -> n(y, "orderCount") - n(x, "orderCount"));
        int myCount = 0, prev = 0, myRank = 0;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            if (b(rows.get(i), "selfFlag")) {
                myRank = i + 1;
                myCount = n(rows.get(i), "orderCount");
                prev = i == 0 ? myCount : n(rows.get(i - 1), "orderCount");
            }
        }
        return obj("sortList", MallBackend.arr(rows), "rankFlag", myRank == 1, "rank", myRank, "countDiff", prev - myCount, "amountDiff", "0");
    }

    static void register(MallBackend m) {
        // ---- applying ----
        m.on("GET", B + "/apply/:id/agent/condition", r -> {
            JsonObject me = r.me();
            JsonObject c = m.store.settings.getAsJsonObject("agentCondition");
            String id = s(me, "id");
            List<JsonObject> mine = m.store.find("orders", o -> id.equals(s(o, "memberId")) && SOLD.contains(s(o, "status")));
            double amount = sum(mine, "price");
            JsonObject ap = application(m.store, id);
            boolean met = mine.size() >= n(c, "countTarget") || amount >= d(c, "amountTarget") || ap != null && "applying".equals(s(ap, "status"));
            return ok(obj("agentCondition", met ? "apply" : "count", "agentComplete", b(me, "agent") && b(me, "agentComplete"),
                    "count", mine.size(), "countTarget", n(c, "countTarget"), "amount", amount, "amountTarget", d(c, "amountTarget"),
                    "mainGoodsId", n(c, "mainGoodsId")));
        });
        m.on("GET", B + "/apply/:id/agent/process", r -> {
            JsonObject ap = application(m.store, r.meId());
            return ok(ap == null ? null : ap);
        });
        m.on("GET", B + "/apply/:id/agent", r -> {
            JsonObject ap = application(m.store, r.meId());
            if (ap == null) {
                throw new MallBackend.Fail(404, 404, "没有申请记录");
            }
            return ok(ap);
        });
        m.on("POST", B + "/apply/:id/agent", r -> {
            JsonObject me = r.me();
            JsonObject old = application(m.store, s(me, "id"));
            if (old != null && "applying".equals(s(old, "status"))) {
                throw OrderRoutes.bad("您已提交申请，请等待审核");
            }
            if (r.p("realName", "").isEmpty() || !r.p("idCard", "").matches("\\d{17}[\\dXx]")) {
                throw OrderRoutes.bad("请填写正确的姓名和身份证号");
            }
            JsonObject ap = m.store.add("agentApplications", obj("memberId", s(me, "id"), "realName", r.p("realName"), "gender", r.p("gender"),
                    "idCard", r.p("idCard"), "mobile", r.p("mobile"), "marry", r.p("isMarry"), "isMarry", r.p("isMarry"), "education", r.p("education"),
                    "job", r.p("job"), "location", r.p("location"), "idCardPic", Routes.ids(r.p("idCardPic")), "status", "applying",
                    "applyTime", MallBackend.now(), "failedTime", "", "reason", ""));
            ap.addProperty("applyId", s(ap, "id"));
            return ok("申请已提交", "申请已提交");
        });
        m.on("PUT", B + "/apply/:id/agent", r -> {
            JsonObject ap = application(m.store, r.meId());
            if (ap == null || !s(ap, "id").equals(r.b("applyId"))) {
                throw new MallBackend.Fail(404, 404, "没有申请记录");
            }
            for (String k : new String[]{"realName", "gender", "idCard", "marry", "education", "job", "location"}) {
                if (r.b(k) != null) {
                    ap.addProperty(k, r.b(k));
                }
            }
            ap.addProperty("status", "applying");
            ap.addProperty("applyTime", MallBackend.now());
            return ok("修改成功", "修改成功");
        });
        m.on("PUT", B + "/apply/:id/agent/cancel", r -> {
            JsonObject me = r.me();
            JsonObject ap = application(m.store, s(me, "id"));
            if (ap == null || !"applying".equals(s(ap, "status"))) {
                throw OrderRoutes.bad("没有可取消的申请");
            }
            ap.addProperty("status", "cancel");
            return ok("已取消申请", "已取消申请");
        });

        // ---- dashboard ----
        m.on("GET", B + "/agent/:id", r -> {
            JsonObject me = agent(r);
            String id = s(me, "id");
            List<JsonObject> sales = sales(m.store, id);
            String today = MallBackend.today(), yesterday = day(System.currentTimeMillis() - 86400000L);
            double t = 0, y = 0;
            for (JsonObject x : sales) {
                String dd = day((long) d(x.getAsJsonObject("order"), "createTime"));
                t += today.equals(dd) ? d(x, "commission") : 0;
                y += yesterday.equals(dd) ? d(x, "commission") : 0;
            }
            List<JsonObject> ws = withdrawals(m.store, id);
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject w : ws) {
                if ("successed".equals(s(w, "status"))) {
                    paid.add(w);
                }
            }
            JsonObject sc = MeRoutes.scores(m.store, me);
            JsonObject referrer = m.store.byId("members", s(me, "referrerId"));
            JsonObject o = obj("agentId", id, "headImage", s(me, "avatarUrl"), "nickName", s(me, "nickName"), "referees", referrer == null ? "" : s(referrer, "nickName"),
                    "level", s(me, "level"), "withdrawnTotal", sum(paid, "amount"), "commissionTotal", canApply(m.store, id), "scontent", "",
                    "withdrawalNum", ws.size(), "orderNum", sales.size(), "myTeamNum", team(m.store, id).size(),
                    "distributionTotal", canApply(m.store, id), "inviteCode", s(me, "inviteCode"), "warningMessage", s(m.store.settings, "agentWarning"),
                    "staffApplyCount", m.store.find("staffApplies", x -> "applying".equals(s(x, "status")) && id.equals(s(x, "fromStaffMemberId"))).size(),
                    "totalIncome", sum(sales, "commission"), "yesterdayIncome", OrderRoutes.round(y), "todayIncome", OrderRoutes.round(t));
            for (String k : new String[]{"replySpeed", "handleQuestion", "handleManner", "returnVisit", "totalScore", "averageScore", "honorScore"}) {
                o.add(k, sc.get(k));
            }
            return ok(o);
        });
        m.on("GET", B + "/salestarget/:id", r -> {
            JsonObject me = agent(r);
            String month = MallBackend.today().substring(0, 7), year = month.substring(0, 4);
            double me1 = 0, ye = 0;
            for (JsonObject x : sales(m.store, s(me, "id"))) {
                String dd = day((long) d(x.getAsJsonObject("order"), "createTime"));
                me1 += dd.startsWith(month) ? d(x.getAsJsonObject("order"), "price") : 0;
                ye += dd.startsWith(year) ? d(x.getAsJsonObject("order"), "price") : 0;
            }
            double mt = d(me, "monthTarget"), yt = d(me, "yearTarget");
            return ok(obj("monthTarget", mt, "yearTarget", yt, "monthEarned", OrderRoutes.round(me1), "yearEarned", OrderRoutes.round(ye),
                    "monthModify", !month.equals(s(me, "monthTargetSetIn")), "yearModify", year.equals(s(me, "yearTargetSetIn")) ? n(me, "yearModifyCount") : 0,
                    "monthFireworksSatus", mt > 0 && me1 >= mt && !month.equals(s(me, "monthFireworksAck")),
                    "yearFireworksSatus", yt > 0 && ye >= yt && !year.equals(s(me, "yearFireworksAck")),
                    "monthFired", month.equals(s(me, "monthFireworksAck")), "yearFired", year.equals(s(me, "yearFireworksAck")),
                    "agentId", s(me, "id"), "memberSalesId", s(me, "id"), "month", month, "year", year));
        });
        m.on("PUT", B + "/salestarget/:id", r -> {
            JsonObject me = agent(r);
            String type = r.b("type"), month = MallBackend.today().substring(0, 7);
            String period = "year".equals(type) ? month.substring(0, 4) : month;
            if (!"month".equals(type) && !"year".equals(type)) {
                throw OrderRoutes.bad("类型错误");
            }
            // the month target can be set once a month, the year target three times a year
            int count = period.equals(s(me, type + "TargetSetIn")) ? n(me, type + "ModifyCount") : 0;
            if (count >= ("year".equals(type) ? 3 : 1)) {
                throw OrderRoutes.bad("本期目标已不能修改");
            }
            double target = Double.parseDouble(r.b("target"));
            if (target <= 0) {
                throw OrderRoutes.bad("请输入正确的目标");
            }
            me.addProperty(type + "Target", target);
            me.addProperty(type + "TargetSetIn", period);
            me.addProperty(type + "ModifyCount", count + 1);
            return ok("设置成功", "设置成功");
        });
        m.on("PATCH", B + "/salestarget/:id", r -> {
            JsonObject me = agent(r);
            String type = r.b("type"), month = MallBackend.today().substring(0, 7);
            for (String t : "all".equals(type) ? new String[]{"month", "year"} : new String[]{type}) {
                me.addProperty(t + "FireworksAck", "year".equals(t) ? month.substring(0, 4) : month);
            }
            return ok("成功", "成功");
        });
        m.on("GET", B + "/agent/:id/sortByDay/new", r -> ok(ranking(m.store, agent(r).get("id").getAsString(), MallBackend.today())));
        m.on("GET", B + "/agent/:id/sortByMonth/new", r -> ok(ranking(m.store, agent(r).get("id").getAsString(), MallBackend.today().substring(0, 7))));
        m.on("GET", B + "/agent/:id/comments", r -> {
            JsonObject me = agent(r);
            return ok(obj("commentScore", MeRoutes.scores(m.store, me), "commentContent", MeRoutes.commentPage(m.store, me, r)));
        });

        // ---- commission and withdrawals ----
        m.on("GET", B + "/agent/:id/commission", r -> {
            String id = s(agent(r), "id");
            double nosettle = 0, pend = 0, settled = 0;
            for (JsonObject x : sales(m.store, id)) {
                String st = s(x.getAsJsonObject("order"), "status");
                settled += b(x, "settled") ? d(x, "commission") : 0;
                nosettle += b(x, "settled") ? 0 : d(x, "commission");
                pend += "posted_out".equals(st) ? d(x, "commission") : 0;
            }
            double applied = 0, nopay = 0, success = 0;
            for (JsonObject w : withdrawals(m.store, id)) {
                applied += "applying".equals(s(w, "status")) ? d(w, "amount") : 0;
                nopay += "nopay".equals(s(w, "status")) ? d(w, "amount") : 0;
                success += "successed".equals(s(w, "status")) ? d(w, "amount") : 0;
            }
            return ok(obj("commissionTotal", OrderRoutes.round(settled + nosettle), "noneTotal", canApply(m.store, id), "appliedTotal", OrderRoutes.round(applied),
                    "nopayTotal", OrderRoutes.round(nopay), "successTotal", OrderRoutes.round(success), "nosettleTotal", OrderRoutes.round(nosettle),
                    "pendReceiptTotal", OrderRoutes.round(pend)));
        });
        m.on("POST", B + "/apply/:id/cash/check", r -> {
            JsonObject me = agent(r);
            double fee = d(m.store.settings, "withdrawServiceFee");
            return ok(obj("serviceMsg", "每笔提现收取" + fee + "元手续费", "canApplyAmount", canApply(m.store, s(me, "id")), "serviceFee", fee,
                    "cashAccount", s(me, "weixin"), "imgWechat", s(me, "imgWechat"), "nicknameWechat", s(me, "nicknameWechat"), "mobile", s(me, "mobile")));
        });
        m.on("POST", B + "/apply/:id/cash", r -> {
            JsonObject me = agent(r);
            if (s(me, "weixin") == null || s(me, "weixin").isEmpty()) {
                throw OrderRoutes.bad("请先设置提现账户");
            }
            if (s(me, "payPassword") == null || !s(me, "payPassword").equals(r.p("cashPwd"))) {
                throw OrderRoutes.bad("支付密码错误");
            }
            double amount = Double.parseDouble(r.p("amount", "0")), fee = d(m.store.settings, "withdrawServiceFee");
            if (amount <= fee || amount > canApply(m.store, s(me, "id"))) {
                throw OrderRoutes.bad("提现金额不正确");
            }
            long now = System.currentTimeMillis();
            JsonArray orderIds = new JsonArray(), done = new JsonArray();
            for (JsonObject w : withdrawals(m.store, s(me, "id"))) {
                if (!"failed".equals(s(w, "status"))) {
                    done.addAll(a(w, "orderIds"));
                }
            }
            for (JsonObject x : sales(m.store, s(me, "id"))) {
                if (b(x, "settled") && !done.contains(x.getAsJsonObject("order").get("orderId"))) {
                    orderIds.add(s(x.getAsJsonObject("order"), "orderId"));
                }
            }
            m.store.add("withdrawals", obj("memberId", s(me, "id"), "amount", amount, "serviceFee", fee, "transferedAmount", OrderRoutes.round(amount - fee),
                    "status", "applying", "cashWay", r.p("cashWay", "wechat"), "cashCode", "TX" + now, "applyTime", now, "confirmedTime", 0,
                    "dealedTime", 0, "orderIds", orderIds));
            return ok("提现申请已提交", "提现申请已提交");
        });
        m.on("GET", B + "/apply/:id/cash", r -> {
            String id = s(agent(r), "id"), st = r.p("cashStatus", "all");
            List<JsonObject> l = m.store.find("withdrawals", w -> id.equals(s(w, "memberId")) && ("all".equals(st) || st.equals(s(w, "status"))));
            l.sort((x, y) -> Long.compare((long) d(y, "applyTime"), (long) d(x, "applyTime")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : l) {
                JsonObject x = w.deepCopy();
                x.addProperty("exchangeId", s(w, "id"));
                rows.add(x);
            }
            return ok(GoodsRoutes.paged(rows, r, 20));
        });
        m.on("GET", B + "/apply/:id/details", r -> {
            String id = s(agent(r), "id");
            JsonObject w = m.store.first("withdrawals", x -> id.equals(s(x, "memberId")) && s(x, "id").equals(r.p("exchangeId")));
            if (w == null) {
                throw new MallBackend.Fail(404, 404, "提现记录不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : sales(m.store, id)) {
                if (a(w, "orderIds").contains(x.getAsJsonObject("order").get("orderId"))) {
                    rows.add(saleRow(x));
                }
            }
            return ok(GoodsRoutes.paged(rows, r, 20));
        });

        // ---- sales ----
        m.on("GET", B + "/agent/:id/sales/amount", r -> {
            String id = s(agent(r), "id"), date = r.p("saleDate", "").split(" ")[0];
            double c1 = 0, c2 = 0;
            for (JsonObject x : sales(m.store, id)) {
                if (day((long) d(x.getAsJsonObject("order"), "createTime")).startsWith(date)) {
                    c1 += n(x, "level") == 1 ? d(x, "commission") : 0;
                    c2 += n(x, "level") == 2 ? d(x, "commission") : 0;
                }
            }
            return ok(obj("commission1", OrderRoutes.round(c1), "commission2", OrderRoutes.round(c2), "totalCommission", OrderRoutes.round(c1 + c2)));
        });
        m.on("GET", B + "/agent/:id/sales", r -> {
            String id = s(agent(r), "id"), date = r.p("saleDate", "").split(" ")[0], kw = r.p("keyWord", "");
            int lv = r.i("commissionLevel", 3);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : sales(m.store, id)) {
                JsonObject o = x.getAsJsonObject("order"), buyer = x.getAsJsonObject("buyer");
                boolean lvOk = lv != 1 && lv != 2 || n(x, "level") == lv;
                boolean kwOk = kw.isEmpty() || s(o, "orderCode").contains(kw) || s(buyer, "nickName").contains(kw) || s(buyer, "mobile").contains(kw)
                        || a(o, "goodsList").toString().contains(kw);
                if (lvOk && kwOk && day((long) d(o, "createTime")).startsWith(date)) {
                    rows.add(saleRow(x));
                }
            }
            return ok(GoodsRoutes.paged(rows, r, 20));
        });

        // ---- team ----
        MallBackend.Handler teamList = r -> {
            String id = s(agent(r), "id"), kw = r.p("keyWord", r.p("keyWords", ""));
            int type = r.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            int fi = 0, se = 0;
            for (JsonObject mem : team(m.store, id)) {
                JsonObject row = teamRow(m.store, id, mem);
                fi += n(row, "level") == 1 ? 1 : 0;
                se += n(row, "level") == 2 ? 1 : 0;
                boolean kwOk = kw.isEmpty() || s(mem, "nickName").contains(kw) || s(mem, "mobile").contains(kw)
                        || (s(row, "remarkname") != null && s(row, "remarkname").contains(kw));
                if ((type == 0 || n(row, "level") == type) && kwOk) {
                    rows.add(row);
                }
            }
            JsonObject p = GoodsRoutes.paged(rows, r, 20);
            p.addProperty("fiTotal", fi);
            p.addProperty("seTotal", se);
            return ok(p);
        };
        m.on("GET", B + "/agent/:id/agentTeam", teamList);
        m.on("GET", B + "/agent/:id/Search", teamList);
        m.on("POST", B + "/agent/:id/agentRemark", r -> {
            String id = s(agent(r), "id"), mid = r.p("mid");
            JsonObject mem = m.store.byId("members", mid);
            if (mem == null || level(m.store, id, mem) == 0) {
                throw OrderRoutes.bad("该成员不在您的团队中");
            }
            m.store.remove("remarks", x -> id.equals(s(x, "agentId")) && mid.equals(s(x, "mid")));
            m.store.add("remarks", obj("agentId", id, "mid", mid, "level", r.p("level"), "remarkname", r.p("remarkname"), "remarklabel", r.p("remarklabel"),
                    "remarkmobile", r.p("remarkmobile"), "remarkaddress", r.p("remarkaddress"), "remarkinfo", r.p("remarkinfo")));
            return ok("保存成功", "保存成功");
        });
        m.on("GET", B + "/agent/:id/subsales", r -> {
            String id = s(agent(r), "id"), sub = r.p("subMemberId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : sales(m.store, id)) {
                if (sub.equals(s(x.getAsJsonObject("buyer"), "id"))) {
                    JsonObject row = saleRow(x);
                    row.addProperty("orderTime", (long) d(x.getAsJsonObject("order"), "createTime"));
                    rows.add(row);
                }
            }
            return ok(GoodsRoutes.paged(rows, r, 100));
        });

        // ---- customer-service change requests addressed to me ----
        m.on("GET", B + "/agent/:id/applyList", r -> {
            String id = s(agent(r), "id");
            JsonObject me = r.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : m.store.find("staffApplies", x -> "applying".equals(s(x, "status"))
                    && (id.equals(s(x, "fromStaffMemberId")) || s(me, "inviteCode").equals(s(x, "toStaffId"))))) {
                JsonObject y = x.deepCopy();
                y.addProperty("applyId", s(x, "id"));
                y.addProperty("avatarImg", s(x, "avatarUrl"));
                y.addProperty("applyTime", s(x, "createTime"));
                rows.add(y);
            }
            return ok(GoodsRoutes.paged(rows, r, 20));
        });
        m.on("POST", B + "/agent/:id/processApply", r -> {
            JsonObject me = agent(r);
            JsonObject ap = m.store.byId("staffApplies", r.p("applyId"));
            if (ap == null || !"applying".equals(s(ap, "status"))) {
                throw new MallBackend.Fail(404, 404, "申请不存在");
            }
            boolean agree = "true".equals(r.p("typeFlag"));
            if (!agree && r.p("refusedReason", "").trim().isEmpty()) {
                throw OrderRoutes.bad("请填写拒绝原因");
            }
            ap.addProperty("status", agree ? "agreed" : "refused");
            ap.addProperty("refusedReason", r.p("refusedReason"));
            if (agree) {
                JsonObject member = m.store.byId("members", s(ap, "memberId"));
                String to = s(ap, "toStaffId");
                member.addProperty("staffId", to == null || to.isEmpty() ? "9999" : to);
            }
            me.addProperty("staffApplyCount", Math.max(0, n(me, "staffApplyCount") - 1));
            m.store.add("messages", obj("memberId", s(ap, "memberId"), "msgType", "staff", "title", "客服变更申请",
                    "msgContent", agree ? "您的更换专属客服申请已通过" : "您的更换专属客服申请被拒绝：" + r.p("refusedReason"),
                    "dateTime", MallBackend.now(), "readFlag", false));
            return ok("处理成功", "处理成功");
        });

        // ---- performance ----
        m.on("GET", B + "/PerformTotal/:id", r -> ok(perform(m.store, s(agent(r), "id"), "")));
        m.on("GET", B + "/Perform/:id", r -> {
            String id = s(agent(r), "id"), year = r.p("year", MallBackend.today().substring(0, 4));
            JsonArray out = new JsonArray();
            for (int mo = 1; mo <= 12; mo++) {
                JsonObject p = perform(m.store, id, year + "-" + (mo < 10 ? "0" : "") + mo);
                p.addProperty("month", mo + "月");
                out.add(p);
            }
            return ok(out);
        });
    }

    /** Income, withdrawals, refunds and closed (cancelled) orders of a period prefix ("" = all time). */
    static JsonObject perform(Store st, String id, String prefix) {
        double earned = 0;
        int refund = 0, cancel = 0;
        for (JsonObject x : sales(st, id)) {
            JsonObject o = x.getAsJsonObject("order");
            if (day((long) d(o, "createTime")).startsWith(prefix)) {
                earned += d(x, "commission");
                refund += "refund_applied".equals(s(o, "status")) ? 1 : 0;
            }
        }
        for (JsonObject o : st.all("orders")) {
            JsonObject buyer = st.byId("members", s(o, "memberId"));
            if (buyer != null && level(st, id, buyer) > 0 && "canceled".equals(s(o, "status")) && day((long) d(o, "createTime")).startsWith(prefix)) {
                cancel++;
            }
        }
        double withdraw = 0;
        for (JsonObject w : withdrawals(st, id)) {
            withdraw += "successed".equals(s(w, "status")) && day((long) d(w, "applyTime")).startsWith(prefix) ? d(w, "amount") : 0;
        }
        return obj("monthEarned", OrderRoutes.round(earned), "withDraw", OrderRoutes.round(withdraw), "refundCount", refund, "cancelCount", cancel);
    }
}
