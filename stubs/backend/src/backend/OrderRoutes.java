// Stand-in for the mall server: cart, checkout, payment, orders, after-sale and evaluation.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.MallBackend.HOST;
import static backend.MallBackend.arr;
import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.n;
import static backend.Store.s;

public class OrderRoutes {

    static final String B = Routes.B;
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    /** A paid order's address may be changed this long after payment (OrderListAdapter counts it down). */
    static final long ADDRESS_WINDOW = 24 * 60 * 60 * 1000L;

    static MallBackend.Fail bad(String msg) {
        return new MallBackend.Fail(400, 40000, msg);
    }

    static JsonObject order(MallBackend m, MallBackend.Req r, String orderId) {
        String me = r.meId();
        JsonObject o = m.store.first("orders", x -> s(x, "orderId").equals(orderId) && me.equals(s(x, "memberId")) && !b(x, "deleted"));
        if (o == null) {
            throw new MallBackend.Fail(404, 404, "订单不存在");
        }
        return o;
    }

    static JsonObject orderGoods(JsonObject o, String orderGoodsId) {
        for (JsonElement e : a(o, "goodsList")) {
            if (s(e.getAsJsonObject(), "id").equals(orderGoodsId)) {
                return e.getAsJsonObject();
            }
        }
        throw new MallBackend.Fail(404, 404, "订单商品不存在");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Full-reduction: the best activity the amount reaches. */
    static JsonObject activityFor(Store st, double amount) {
        JsonObject best = null;
        for (JsonObject a : st.all("activities")) {
            if (amount >= d(a, "fullAmount") && (best == null || d(a, "discount") > d(best, "discount"))) {
                best = a;
            }
        }
        return best;
    }

    static void addToCart(MallBackend m, String memberId, String skuId, int count, String price) {
        JsonObject sku = GoodsRoutes.sku(m.store, skuId);
        if (sku == null) {
            throw new MallBackend.Fail(404, 404, "商品不存在");
        }
        if (count < 1) {
            throw bad("数量不正确");
        }
        JsonObject c = m.store.first("cart", x -> memberId.equals(s(x, "memberId")) && skuId.equals(s(x, "goodsId")));
        int total = count + (c == null ? 0 : n(c, "count"));
        if (total > n(sku, "inventory")) {
            throw bad("库存不足");
        }
        if (c == null) {
            m.store.add("cart", obj("memberId", memberId, "goodsId", n(sku, "goodsId"), "mainGoodsId", n(sku, "mainGoodsId"), "count", total,
                    "createTime", MallBackend.now()));
        } else {
            c.addProperty("count", total);
        }
    }

    static void register(MallBackend m) {
        // ---- cart ----
        m.on("GET", B + "/shoppingCart/:id", r -> {
            String id = r.meId();
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject c : m.store.find("cart", x -> id.equals(s(x, "memberId")))) {
                JsonObject sku = GoodsRoutes.sku(m.store, s(c, "goodsId"));
                JsonObject g = sku == null ? null : m.store.byId("goods", s(sku, "mainGoodsId"));
                if (g == null) {
                    continue;
                }
                JsonObject shop = shops.computeIfAbsent(s(g, "id"), k -> obj("mainGoodsId", n(g, "id"), "goodsName", s(g, "name"), "goodsList", new JsonArray()));
                shop.getAsJsonArray("goodsList").add(obj("cartId", s(c, "id"), "goodsId", n(sku, "goodsId"), "mainGoodsId", n(g, "id"),
                        "goodsName", s(g, "name"), "pic", s(sku, "pic"), "price", d(sku, "price"), "count", n(c, "count"),
                        "inventoryAmount", n(sku, "inventory"), "specTitle", GoodsRoutes.specTitle(sku), "spec1", s(sku, "spec1"),
                        "spec2", s(sku, "spec2"), "spec3", s(sku, "spec3"), "goodsStatus", s(g, "goodsStatus")));
                total++;
            }
            return ok(obj("rows", arr(new ArrayList<>(shops.values())), "total", total));
        });
        m.on("POST", B + "/shoppingCart/:id", r -> {
            addToCart(m, r.meId(), r.p("goodsId"), r.i("total", 1), r.p("price"));
            return ok("加入购物车成功", "加入购物车成功");
        });
        m.on("PUT", B + "/shoppingCart/:id", r -> {
            String id = r.meId(), cartId = r.b("cartId");
            JsonObject c = m.store.first("cart", x -> id.equals(s(x, "memberId")) && s(x, "id").equals(cartId));
            if (c == null) {
                throw new MallBackend.Fail(404, 404, "购物车商品不存在");
            }
            int count = Integer.parseInt(r.b("count"));
            if (count < 1 || count > n(GoodsRoutes.sku(m.store, s(c, "goodsId")), "inventory")) {
                throw bad("库存不足");
            }
            c.addProperty("count", count);
            return ok("修改成功", "修改成功");
        });
        m.on("DELETE", B + "/shoppingCart/:id", r -> {
            String id = r.meId();
            JsonArray ids = Routes.ids(r.p("cartIdArray", ""));
            m.store.remove("cart", x -> id.equals(s(x, "memberId")) && ids.contains(x.get("id")));
            return ok("删除成功", "删除成功");
        });

        // ---- checkout ----
        m.on("GET", B + "/new/postFeeNameFee", r -> {
            JsonObject addr = m.store.byId("addresses", r.p("addressId"));
            double fee = 0;
            for (String gid : r.p("model", "").split(",")) {
                JsonObject g = m.store.byId("goods", gid.trim());
                if (g == null) {
                    JsonObject sku = GoodsRoutes.sku(m.store, gid.trim());
                    g = sku == null ? null : m.store.byId("goods", s(sku, "mainGoodsId"));
                }
                fee = Math.max(fee, g == null ? 0 : d(g, "postFee"));
            }
            boolean remote = addr != null && remote(m.store, s(addr, "province"));
            return ok(obj("postFee", fee + (remote ? 10 : 0), "templateTitle", remote ? "偏远地区快递" : "普通快递"));
        });
        m.on("POST", B + "/order/fullActivity/:id", r -> {
            r.me();
            double amount = 0;
            for (JsonElement e : r.body.isJsonObject() ? a(r.bodyObj(), "list") : r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
                JsonObject x = e.getAsJsonObject();
                amount += d(x, "amount") * d(x, "price");
            }
            JsonObject act = activityFor(m.store, amount);
            return ok(obj("activityName", act == null ? "" : s(act, "activityName"), "commission", 0, "discountPrice", act == null ? 0 : d(act, "discount")));
        });
        m.on("POST", B + "/order", r -> {
            JsonObject me = r.me();
            JsonObject body = r.bodyObj();
            JsonArray items = new JsonArray(), shortList = new JsonArray();
            double amount = 0, postFee = 0;
            int count = 0;
            for (JsonElement e : a(body, "goodsList")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject sku = GoodsRoutes.sku(m.store, s(x, "goodId"));
                int c = n(x, "count");
                if (sku == null || c < 1) {
                    throw bad("商品不存在");
                }
                JsonObject g = m.store.byId("goods", s(sku, "mainGoodsId"));
                if (n(sku, "inventory") < c || !"on_shift".equals(s(g, "goodsStatus"))) {
                    shortList.add(x.deepCopy());
                    continue;
                }
                sku.addProperty("inventory", n(sku, "inventory") - c);
                g.addProperty("payedCount", n(g, "payedCount") + c);
                amount += d(sku, "price") * c;
                count += c;
                postFee = Math.max(postFee, d(g, "postFee"));
                items.add(obj("id", java.util.UUID.randomUUID().toString(), "goodsId", n(sku, "goodsId"), "mainGoodsId", n(g, "id"),
                        "goodsName", s(g, "name"), "goodsPic", s(sku, "pic"), "price", d(sku, "price"), "count", c,
                        "specTitle", GoodsRoutes.specTitle(sku), "subStatus", "pending", "commissions", 0, "discountPrice", 0));
            }
            if (items.size() == 0) {
                throw bad("商品库存不足");
            }
            if (remote(m.store, s(body, "province"))) {
                postFee += 10;
            }
            JsonObject act = activityFor(m.store, amount);
            double discount = act == null ? 0 : d(act, "discount");
            long now = System.currentTimeMillis();
            int seq = m.store.all("orders").size() + 1;
            String orderId = java.util.UUID.randomUUID().toString();
            JsonObject o = obj("orderId", orderId, "id", orderId, "orderCode", "NO" + now + seq, "memberId", s(me, "id"), "status", "pending",
                    "createTime", now, "payedTime", 0, "postedOutTime", 0, "expireTime", now + PAY_WINDOW, "lastExpireTime", PAY_WINDOW,
                    "lastAddressTime", 0, "updateAddress", 0, "delayedOnce", false, "originalPrice", round(amount + postFee),
                    "price", round(amount + postFee - discount), "postFee", postFee, "discountPrice", discount, "count", count, "payType", "",
                    "addressProvince", s(body, "province"), "addressCity", s(body, "city"), "addressArea", s(body, "area"),
                    "address", s(body, "houseNumber"), "receiverName", s(body, "receiverName"), "receiverTelephone", s(body, "receiverPhone"),
                    "remark", s(body, "remark"), "expressComparyName", "", "sendcode", "", "goodsList", items);
            m.store.add("orders", o);
            return ok("下单成功", obj("orderId", orderId, "price", d(o, "price"), "notEnoughGoodsIds", shortList));
        });
        m.on("POST", B + "/alipay/:id/pay", r -> {
            JsonObject o = payable(m, r);
            // The order string returned here carries no sign or sign_type parameter and puts
            // out_trade_no and total_amount at the top level, unlike a real alipay.trade.app.pay
            // order string, which the merchant server signs with its private key and which carries
            // the trade fields inside biz_content.
            return ok(obj("aliPay", "app_id=mall-stand-in&method=alipay.trade.app.pay&out_trade_no=" + s(o, "orderCode")
                    + "&total_amount=" + d(o, "price") + "&subject=" + s(o, "orderCode")));
        });
        m.on("POST", B + "/WXPay/:id/pay", r -> {
            JsonObject o = payable(m, r);
            // The sign here is only the hex of the order code's Java hashCode, unlike WeChat Pay,
            // which expects a signature computed over the payment parameters with the merchant
            // key.
            return ok(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + s(o, "orderCode"),
                    "noncestr", java.util.UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString(s(o, "orderCode").hashCode())));
        });

        // ---- orders ----
        m.on("GET", B + "/order", r -> {
            String me = r.meId();
            String orderId = r.p("orderId");
            List<String> st = Arrays.asList(r.p("status", "").split(","));
            List<JsonObject> l = m.store.find("orders", o -> me.equals(s(o, "memberId")) && !b(o, "deleted")
                    && (orderId != null ? orderId.equals(s(o, "orderId")) : r.p("status", "").isEmpty() || st.contains(s(o, "status"))));
            l.sort((x, y) -> Long.compare((long) d(y, "createTime"), (long) d(x, "createTime")));
            return ok(GoodsRoutes.paged(expire(m.store, l), r, 20));
        });
        m.on("GET", B + "/searchOrder", r -> {
            String me = r.meId(), code = r.p("code", "");
            List<JsonObject> l = m.store.find("orders", o -> me.equals(s(o, "memberId")) && !b(o, "deleted")
                    && (s(o, "receiverName").contains(code) || s(o, "receiverTelephone").contains(code) || s(o, "orderCode").contains(code)));
            return ok(GoodsRoutes.paged(expire(m.store, l), r, 20));
        });
        m.on("DELETE", B + "/order/:orderId/delete", r -> {
            JsonObject o = order(m, r, r.v("orderId"));
            if (!Arrays.asList("canceled", "closed", "received").contains(s(o, "status"))) {
                throw bad("当前订单不能删除");
            }
            o.addProperty("deleted", true);
            return ok("删除成功", "删除成功");
        });
        m.on("POST", B + "/optimized/order/cancel", r -> {
            JsonObject o = order(m, r, r.p("orderId"));
            if (!"pending".equals(s(o, "status"))) {
                throw bad("当前订单不能取消");
            }
            for (JsonElement e : a(o, "goodsList")) {
                JsonObject sku = GoodsRoutes.sku(m.store, s(e.getAsJsonObject(), "goodsId"));
                if (sku != null) {
                    sku.addProperty("inventory", n(sku, "inventory") + n(e.getAsJsonObject(), "count"));
                }
            }
            o.addProperty("status", "canceled");
            o.addProperty("cancelReason", r.p("reason"));
            return ok("订单已取消", "订单已取消");
        });
        m.on("POST", B + "/optimized/order/warn", r -> {
            JsonObject o = order(m, r, r.p("orderId"));
            if (!"payed".equals(s(o, "status"))) {
                throw bad("当前订单不能提醒发货");
            }
            o.addProperty("warned", true);
            return ok("已提醒卖家发货", "已提醒卖家发货");
        });
        m.on("POST", B + "/optimized/order/receive", r -> {
            JsonObject o = order(m, r, r.p("orderId"));
            if (!"posted_out".equals(s(o, "status"))) {
                throw bad("当前订单不能收货");
            }
            if ("true".equals(r.p("delayed"))) {
                if (b(o, "delayedOnce")) {
                    throw bad("只能延迟收货一次");
                }
                o.addProperty("delayedOnce", true);
                return ok("已延迟收货", "已延迟收货");
            }
            o.addProperty("status", "received");
            for (JsonElement e : a(o, "goodsList")) {
                e.getAsJsonObject().addProperty("subStatus", "received");
            }
            return ok("确认收货成功", "确认收货成功");
        });
        m.on("POST", B + "/optimized/order/update", r -> {
            JsonObject o = order(m, r, r.p("orderId"));
            if (!"payed".equals(s(o, "status")) && !"pending".equals(s(o, "status"))) {
                throw bad("当前订单不能修改地址");
            }
            if (n(o, "updateAddress") >= 2) {
                throw bad("地址只能修改两次");
            }
            o.addProperty("addressProvince", r.p("province"));
            o.addProperty("addressCity", r.p("city"));
            o.addProperty("addressArea", r.p("area"));
            o.addProperty("address", r.p("houseNumber"));
            o.addProperty("receiverName", r.p("receiverName"));
            o.addProperty("receiverTelephone", r.p("receiverPhone"));
            o.addProperty("updateAddress", n(o, "updateAddress") + 1);
            return ok("修改成功", "修改成功");
        });
        m.on("POST", B + "/order/:id/addCart", r -> {
            String me = r.meId();
            JsonArray list = new JsonArray();
            if (r.body.isJsonArray()) {
                list = r.body.getAsJsonArray();
            } else {
                for (Map.Entry<String, JsonElement> e : r.bodyObj().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        list = e.getValue().getAsJsonArray();
                    }
                }
            }
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                int c = n(x, "count") > 0 ? n(x, "count") : n(x, "amount") > 0 ? n(x, "amount") : Math.max(1, n(x, "total"));
                addToCart(m, me, s(x, "goodsId"), c, s(x, "price"));
            }
            return ok("已加入购物车", "已加入购物车");
        });
        MallBackend.Handler delivery = r -> {
            JsonObject o = m.store.first("orders", x -> s(x, "orderId").equals(r.v("orderId")));
            if (o == null || s(o, "sendcode") == null || s(o, "sendcode").isEmpty()) {
                return ok(obj("mailNo", "", "cpCode", "", "insertedOn", "", "traceDetailDO", new JsonArray()));
            }
            return ok(obj("mailNo", s(o, "sendcode"), "cpCode", s(o, "expressComparyName"), "insertedOn", s(o, "postedOutDate"),
                    "traceDetailDO", o.has("trace") ? o.get("trace") : new JsonArray()));
        };
        m.on("GET", B + "/system/deliveryInfo/:orderId/:id", delivery);
        m.on("GET", B + "/order/deliveryGoods/:id/:orderId", r -> {
            JsonObject o = order(m, r, r.v("orderId"));
            JsonArray l = new JsonArray();
            for (JsonElement e : a(o, "goodsList")) {
                l.add(obj("pic", s(e.getAsJsonObject(), "goodsPic"), "amount", n(e.getAsJsonObject(), "count")));
            }
            return ok(l);
        });

        // ---- after-sale ----
        m.on("GET", B + "/preApplyRefund/orderGoods/:orderGoodsId", r -> {
            String me = r.meId(), ogId = r.v("orderGoodsId");
            for (JsonObject o : m.store.find("orders", x -> me.equals(s(x, "memberId")))) {
                for (JsonElement e : a(o, "goodsList")) {
                    if (s(e.getAsJsonObject(), "id").equals(ogId)) {
                        JsonObject g = e.getAsJsonObject();
                        double share = d(g, "price") * n(g, "count");
                        boolean only = a(o, "goodsList").size() == 1;
                        double v = only ? d(o, "price") - ("payed".equals(s(o, "status")) ? 0 : d(o, "postFee")) : share;
                        return ok(obj("value", round(v)));
                    }
                }
            }
            throw new MallBackend.Fail(404, 404, "订单商品不存在");
        });
        m.on("PUT", B + "/apply/:id/returned", r -> {
            JsonObject o = order(m, r, r.b("orderId"));
            boolean again = "refund_applied".equals(s(o, "status")) && Arrays.asList("refused", "replaced_out").contains(s(o, "refundStatus"));
            if (!again && !Arrays.asList("payed", "posted_out", "received", "closed").contains(s(o, "status"))) {
                throw bad("当前订单不能申请售后");
            }
            JsonObject g = orderGoods(o, r.b("orderGoodsId"));
            String type = r.b("reFundType");
            String refundId = java.util.UUID.randomUUID().toString();
            if (!again) {
                o.addProperty("statusBeforeRefund", s(o, "status"));
            }
            o.addProperty("status", "refund_applied");
            o.addProperty("refundStatus", "applied");
            o.addProperty("reFundType", type);
            o.addProperty("reFundPirce", r.b("amount") == null ? 0 : Double.parseDouble(r.b("amount")));
            g.addProperty("refundId", refundId);
            g.addProperty("refundState", "applied");
            g.addProperty("defectHandle", type);
            g.addProperty("refundCount", r.b("goodsNumber") == null ? n(g, "count") : Integer.parseInt(r.b("goodsNumber")));
            g.addProperty("reason", r.b("reason"));
            g.addProperty("refundReason", r.b("reason"));
            g.addProperty("buyerRemark", r.b("describe"));
            g.addProperty("refundTime", System.currentTimeMillis());
            g.addProperty("imagesJson", r.b("imagesJson"));
            if ("replace".equals(type)) {
                // addrFlag true: keep the order's own address; false: the new one picked in originalAddr
                g.addProperty("replaceAddress", "1".equals(r.b("addrFlag")) || "true".equals(r.b("addrFlag"))
                        ? s(o, "addressProvince") + s(o, "addressCity") + s(o, "addressArea") + s(o, "address") : r.b("originalAddr"));
            }
            return ok("申请成功", "申请成功");
        });
        m.on("PUT", B + "/apply/:id/writeExpress", r -> {
            JsonObject[] og = refund(m, r, r.b("refundId"));
            if (r.b("sendcode") == null || r.b("sendcode").trim().isEmpty() || r.b("expressName") == null || r.b("expressName").trim().isEmpty()) {
                throw bad("请填写快递公司和快递单号");
            }
            if (!Arrays.asList("need_reclaim", "send_Confirmed").contains(s(og[0], "refundStatus"))) {
                throw bad("当前售后不需要寄回商品");
            }
            og[1].addProperty("repostExpressName", r.b("expressName"));
            og[1].addProperty("repostSendcode", r.b("sendcode"));
            og[1].addProperty("refundState", "send_Confirmed");
            og[0].addProperty("refundStatus", "send_Confirmed");
            return ok("提交成功", "提交成功");
        });
        m.on("PUT", B + "/apply/:id/cancelReturned", r -> {
            JsonObject o = order(m, r, r.b("orderId"));
            JsonObject g = orderGoods(o, r.b("orderGoodsId"));
            if (!"refund_applied".equals(s(o, "status"))) {
                throw bad("当前订单没有售后");
            }
            g.addProperty("refundState", "canceled");
            o.addProperty("status", s(o, "statusBeforeRefund"));
            o.addProperty("refundStatus", "canceled");
            return ok("已取消售后", "已取消售后");
        });
        m.on("POST", B + "/apply/:id/:orderId/receive", r -> {
            JsonObject o = order(m, r, r.v("orderId"));
            if ("posted_out".equals(s(o, "status"))) {
                o.addProperty("status", "received");
                for (JsonElement e : a(o, "goodsList")) {
                    e.getAsJsonObject().addProperty("subStatus", "received");
                }
                return ok("确认收货成功", "确认收货成功");
            }
            if (!"refund_posted_out".equals(s(o, "refundStatus"))) {
                throw bad("换货商品尚未发出");
            }
            o.addProperty("refundStatus", "replaced");
            o.addProperty("status", "received");
            for (JsonElement e : a(o, "goodsList")) {
                if (e.getAsJsonObject().has("refundId")) {
                    e.getAsJsonObject().addProperty("refundState", "replaced");
                }
            }
            return ok("确认收货成功", "确认收货成功");
        });

        // ---- evaluation ----
        m.on("POST", B + "/comments/:id/create", r -> {
            JsonObject me = r.me();
            JsonObject o = order(m, r, r.b("orderId"));
            if (!"received".equals(s(o, "status"))) {
                throw bad("当前订单不能评价");
            }
            JsonObject body = r.bodyObj();
            JsonArray images = new JsonArray();
            JsonElement im = body.get("images");
            if (im != null && im.isJsonArray()) {
                images = im.getAsJsonArray();
            } else if (im != null && im.isJsonPrimitive()) {
                images = Routes.ids(im.getAsString());
            }
            JsonObject brand = body.has("brandModel") ? body.getAsJsonObject("brandModel") : new JsonObject();
            JsonObject staff = body.has("staffModel") ? body.getAsJsonObject("staffModel") : new JsonObject();
            JsonObject first = a(o, "goodsList").get(0).getAsJsonObject();
            o.add("evaluation", obj("orderComment", obj("content", s(body, "content"), "images", images, "startComment", brand),
                    "agentComment", obj("avatarImg", staffAvatar(m, me), "inviteCode", s(me, "staffId"), "content", s(staff, "staffContent"), "starComment", staff)));
            for (JsonElement e : a(o, "goodsList")) {
                JsonObject g = e.getAsJsonObject();
                m.store.add("comments", obj("mainGoodsId", n(g, "mainGoodsId"), "memberId", s(me, "id"), "nickName", s(me, "nickName"),
                        "avatarImgUrl", s(me, "avatarUrl"), "avatarImg", s(me, "avatarUrl"), "content", s(body, "content"), "commentDate", MallBackend.today(),
                        "images", images, "specTitle", s(g, "specTitle"), "scores", brand, "orderId", s(o, "orderId")));
            }
            JsonObject staffMember = m.store.first("members", x -> s(me, "staffId") != null && s(me, "staffId").equals(s(x, "inviteCode")));
            if (staffMember != null) {
                m.store.add("staffComments", obj("staffMemberId", s(staffMember, "id"), "memberId", s(me, "id"), "nickName", s(me, "nickName"),
                        "avatarImg", s(me, "avatarUrl"), "content", s(staff, "staffContent"), "replySpeed", d(staff, "replySpeed"),
                        "handleQuestion", d(staff, "handleQuestion"), "handleManner", d(staff, "handleManner"), "returnVisit", d(staff, "returnVisit"),
                        "createTime", MallBackend.now()));
            }
            o.addProperty("status", "closed");
            if (first != null) {
                for (JsonElement e : a(o, "goodsList")) {
                    e.getAsJsonObject().addProperty("subStatus", "closed");
                }
            }
            return ok("评价成功", "评价成功");
        });
        m.on("GET", B + "/order/comment/:orderId", r -> {
            JsonObject o = order(m, r, r.v("orderId"));
            // not evaluated yet: no comments, and LookEvaluatePresenter shows its defaults
            return ok(o.has("evaluation") ? o.get("evaluation") : new JsonObject());
        });
    }

    static String staffAvatar(MallBackend m, JsonObject me) {
        JsonObject staff = m.store.first("members", x -> s(me, "staffId") != null && s(me, "staffId").equals(s(x, "inviteCode")));
        return staff == null ? HOST + "/backend/static/staff.png" : s(staff, "avatarUrl");
    }

    static JsonObject[] refund(MallBackend m, MallBackend.Req r, String refundId) {
        String me = r.meId();
        for (JsonObject o : m.store.find("orders", x -> me.equals(s(x, "memberId")))) {
            for (JsonElement e : a(o, "goodsList")) {
                if (refundId != null && refundId.equals(s(e.getAsJsonObject(), "refundId"))) {
                    return new JsonObject[]{o, e.getAsJsonObject()};
                }
            }
        }
        throw new MallBackend.Fail(404, 404, "售后单不存在");
    }

    /** Provinces that pay 10 more freight, as the freight template says. */
    static boolean remote(Store st, String province) {
        String l = s(st.settings, "remoteProvinces");
        return l != null && province != null && !province.isEmpty() && l.contains(province);
    }

    /** Pending orders past their pay window close, giving their stock back. */
    static List<JsonObject> expire(Store st, List<JsonObject> l) {
        long now = System.currentTimeMillis();
        for (JsonObject o : l) {
            if ("pending".equals(s(o, "status")) && d(o, "expireTime") < now) {
                for (JsonElement e : a(o, "goodsList")) {
                    JsonObject sku = GoodsRoutes.sku(st, s(e.getAsJsonObject(), "goodsId"));
                    if (sku != null) {
                        sku.addProperty("inventory", n(sku, "inventory") + n(e.getAsJsonObject(), "count"));
                    }
                }
                o.addProperty("status", "canceled");
                o.addProperty("cancelReason", "超时未付款");
            }
            if ("pending".equals(s(o, "status"))) {
                o.addProperty("lastExpireTime", (long) d(o, "expireTime") - now);
            }
            if ("payed".equals(s(o, "status"))) {
                o.addProperty("lastAddressTime", Math.max(0, (long) d(o, "payedTime") + ADDRESS_WINDOW - now));
            }
        }
        return l;
    }

    static JsonObject payable(MallBackend m, MallBackend.Req r) {
        JsonObject o = order(m, r, r.p("orderId"));
        expire(m.store, new ArrayList<>(Arrays.asList(o)));
        if (!"pending".equals(s(o, "status"))) {
            throw bad("订单状态不能支付");
        }
        return o;
    }
}
