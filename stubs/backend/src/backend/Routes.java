// Stand-in for the mall server: sign-in, registration, SMS codes, version and the member's account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.MallBackend.obj;
import static backend.MallBackend.ok;
import static backend.Store.b;
import static backend.Store.s;

public class Routes {

    static final String B = "/backend";

    public static void register(MallBackend m) {
        new Routes(m).account();
        GoodsRoutes.register(m);
        OrderRoutes.register(m);
        MeRoutes.register(m);
        DiaryRoutes.register(m);
        AgentRoutes.register(m);
    }

    private final MallBackend m;

    Routes(MallBackend m) {
        this.m = m;
    }

    /** The member as the app sees it (UserInfoBean / LoginBean.user): no passwords, counters filled in. */
    static JsonObject view(Store st, JsonObject mem) {
        JsonObject v = mem.deepCopy();
        v.remove("password");
        v.remove("payPassword");
        String id = s(mem, "id");
        v.addProperty("focusCount", st.find("focus", f -> id.equals(s(f, "memberId"))).size());
        v.addProperty("msgCount", st.find("messages", x -> id.equals(s(x, "memberId")) && !b(x, "readFlag")).size());
        v.addProperty("hasPayPassword", s(mem, "payPassword") != null);
        return v;
    }

    static JsonObject loginData(MallBackend m, JsonObject mem) {
        return obj("user", view(m.store, mem), "jwt", m.issueToken(s(mem, "id")));
    }

    static JsonObject memberByPhone(Store st, String phone) {
        return phone == null ? null : st.first("members", x -> phone.equals(s(x, "mobile")) || phone.equals(s(x, "userName")));
    }

    private void account() {
        m.on("GET", B + "/android/version", r -> ok(obj("versions", s(m.store.settings, "version"),
                "downUrl", s(m.store.settings, "downUrl"), "content", s(m.store.settings, "versionContent"))));

        // SMS codes: new code puts the phone in the path, old code posts the literal {mobileNumber} with a form field
        m.on("POST", B + "/system/mobileCode/:phone", r -> {
            String phone = "{mobileNumber}".equals(r.v("phone")) ? r.p("mobileNumber") : r.v("phone");
            m.sendSms(phone);
            return ok("验证码发送成功", "验证码已发送");
        });
        m.on("POST", B + "/system/mobileCode/:phone/check", r -> {
            m.checkSms(r.v("phone"), r.p("code"));
            return ok("验证成功", "验证成功");
        });

        m.on("POST", B + "/shm/longin", r -> {
            JsonObject mem = memberByPhone(m.store, r.p("username"));
            if (mem == null || b(mem, "cancelled") || !String.valueOf(r.p("password")).equals(s(mem, "password"))) {
                throw new MallBackend.Fail(400, 40003, "用户名或密码错误");
            }
            return ok("登录成功", loginData(m, mem));
        });
        m.on("POST", B + "/shm/onekeyLogin", r -> {
            String t = r.p("loginToken", "");
            if (!t.startsWith("onekey-")) {
                throw new MallBackend.Fail(400, 20004, "用户不存在");
            }
            String phone = t.substring("onekey-".length());
            JsonObject mem = memberByPhone(m.store, phone);
            if (mem == null || b(mem, "cancelled")) {
                // the app takes this message as the new user's phone
                throw new MallBackend.Fail(400, 20004, phone);
            }
            return ok("登录成功", loginData(m, mem));
        });
        m.on("POST", B + "/shm/wxlogin", r -> social("wxUnionId", r.p("unionId")));
        m.on("POST", B + "/shm/qqlogin", r -> social("qqUnionId", r.p("unionId")));

        m.on("POST", B + "/member", r -> {
            String phone = r.p("phone");
            m.checkSms(phone, r.p("code"));
            JsonObject mem = memberByPhone(m.store, phone);
            if ("bind".equals(r.p("typeMark"))) {
                String key = r.p("wxUnionId") != null && !r.p("wxUnionId").isEmpty() ? "wxUnionId" : "qqUnionId";
                if (mem == null) {
                    m.pendingBind.put(phone, new String[]{key, r.p(key)});
                    throw new MallBackend.Fail(404, 404, "该手机号未注册");
                }
                mem.addProperty(key, r.p(key));
                return ok("绑定成功", loginData(m, mem));
            }
            mem = register(phone, r.p("password"), r.p("invitecode"), r.p("userName"));
            String[] bind = m.pendingBind.remove(phone);
            if (bind != null) {
                mem.addProperty(bind[0], bind[1]);
            }
            return ok("注册成功", loginData(m, mem));
        });
        m.on("POST", B + "/member/register", r -> {
            register(r.p("phone"), r.p("password"), r.p("invitecode"), r.p("userName"));
            return ok("注册成功", "注册成功");
        });
        m.on("POST", B + "/member/password", r -> {
            m.checkSms(r.p("mobile"), r.p("code"));
            JsonObject mem = memberByPhone(m.store, r.p("mobile"));
            if (mem == null) {
                throw new MallBackend.Fail(400, 40004, "该手机号未注册");
            }
            mem.addProperty("password", r.p("newPassword"));
            return ok("密码修改成功", "密码修改成功");
        });
        m.on("PUT", B + "/member/:id/privacy", r -> {
            JsonObject mem = r.me();
            String code = r.b("code"), mobile = r.b("mobile");
            if (r.b("originalPassword") != null) {
                if (!r.b("originalPassword").equals(s(mem, "payPassword"))) {
                    throw new MallBackend.Fail(400, 40005, "原支付密码错误");
                }
            } else {
                m.checkSms(mobile != null && !mobile.isEmpty() ? mobile : s(mem, "mobile"), code);
            }
            if (r.b("password") != null) {
                mem.addProperty("password", r.b("password"));
            }
            if (r.b("payPassword") != null) {
                mem.addProperty("payPassword", r.b("payPassword"));
            }
            for (String k : new String[]{"realname", "weixin", "imgWechat", "nicknameWechat"}) {
                if (r.b(k) != null) {
                    mem.addProperty(k, r.b(k));
                }
            }
            if (mobile != null && !mobile.isEmpty() && !mobile.equals(s(mem, "mobile")) && r.b("payPassword") == null && r.b("realname") == null) {
                if (memberByPhone(m.store, mobile) != null) {
                    throw new MallBackend.Fail(400, 40006, "该手机号已被使用");
                }
                mem.addProperty("mobile", mobile);
                mem.addProperty("userName", mobile);
            }
            return ok("修改成功", "修改成功");
        });
        m.on("GET", B + "/member/:id", r -> ok(view(m.store, r.me())));
        m.on("PUT", B + "/member/:id", r -> {
            JsonObject mem = r.me();
            for (Map.Entry<String, JsonElement> e : r.bodyObj().entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().startsWith("birth")) {
                    mem.add("headUrl".equals(e.getKey()) ? "avatarUrl" : e.getKey(), e.getValue());
                }
            }
            if (r.b("birthYear") != null) {
                mem.addProperty("birthDay", r.b("birthYear") + "-" + r.b("birthMonth") + "-" + r.b("birthDay"));
            }
            return ok("修改成功", "修改成功");
        });
        m.on("GET", B + "/member/:id/jobs", r -> {
            r.me();
            return ok(m.store.settings.get("jobs"));
        });
        m.on("PUT", B + "/member/:id/logout", r -> {
            JsonObject mem = r.me();
            mem.addProperty("cancelled", true);
            m.tokens.values().removeIf(v -> v.equals(s(mem, "id")));
            return ok("账号已注销", "账号已注销");
        });
    }

    private Object social(String key, String unionId) {
        JsonObject mem = unionId == null || unionId.isEmpty() ? null : m.store.first("members", x -> unionId.equals(s(x, key)) && !b(x, "cancelled"));
        if (mem == null) {
            throw new MallBackend.Fail(404, 404, "该账号未绑定手机号");
        }
        return ok("登录成功", loginData(m, mem));
    }

    private JsonObject register(String phone, String password, String inviteCode, String nick) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new MallBackend.Fail(400, 40001, "手机号码格式不正确");
        }
        if (memberByPhone(m.store, phone) != null) {
            throw new MallBackend.Fail(400, 40007, "该手机号已注册");
        }
        if (password == null || password.isEmpty()) {
            throw new MallBackend.Fail(400, 40008, "请设置密码");
        }
        JsonObject referrer = inviteCode == null || inviteCode.isEmpty() ? null : m.store.first("members", x -> inviteCode.equals(s(x, "inviteCode")));
        if (inviteCode != null && !inviteCode.isEmpty() && referrer == null) {
            throw new MallBackend.Fail(400, 40009, "邀请码不存在");
        }
        int next = 100000 + m.store.all("members").size() + 1;
        JsonObject mem = obj("id", java.util.UUID.randomUUID().toString(), "userName", phone, "mobile", phone, "password", password,
                "nickName", nick == null || nick.isEmpty() ? "用户" + phone.substring(7) : nick, "avatarUrl", MallBackend.HOST + "/backend/static/avatar.png",
                "sex", "", "birthDay", "", "job", "", "location", "", "level", "普通会员", "agent", false, "applyAgent", true, "complete", false,
                "staffId", referrer == null ? "9999" : s(referrer, "inviteCode"), "inviteCode", String.valueOf(next),
                "referrerId", referrer == null ? null : s(referrer, "id"), "staffApplyCount", 0, "createTime", MallBackend.now());
        return m.store.add("members", mem);
    }

    /** A list sent as "a,b" or as JSON array text ["a", "b"]. */
    static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        if (csv != null && csv.trim().startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(csv).getAsJsonArray()) {
                a.add(e.getAsString());
            }
        } else if (csv != null) {
            for (String x : csv.split(",")) {
                if (!x.trim().isEmpty()) {
                    a.add(x.trim());
                }
            }
        }
        return a;
    }
}
