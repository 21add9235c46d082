// Stand-in backend paths of the session, login, register and password recovery.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SessionRoutes {
    private SessionRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        for (Object o : (List<Object>) s.read("accounts")) {
            Map<String, Object> a = (Map<String, Object>) o;
            s.accounts.put((String) a.get("mobile"), a);
            s.sessions.put((String) a.remove("token"), a);
        }
        s.route("user/login", c -> {
            Captcha.check(s, c.param("phone"), c.param("captchaImgCode"));
            Map<String, Object> a = account(s, c.param("phone"));
            if (!c.param("password").equals(a.get("password"))) {
                throw new Fail(100101, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            s.sessions.put(token, a);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("token", token);
            t.put("bindEmail", !"".equals(a.get("email")));
            t.put("bindMobile", !"".equals(a.get("mobile")));
            t.put("bindPaypwd", a.containsKey("payPassword"));
            t.put("bindGoogleSecret", a.containsKey("googleCode"));
            // idCardStatus 0 none, 2 submitted, 1 verified: c1 once the real name is sent, c2 once it is verified
            int idCard = ((Number) a.get("idCardStatus")).intValue();
            t.put("realNameAuth", idCard == 1);
            t.put("c1Authenticated", idCard != 0);
            t.put("c2Authenticated", idCard == 1);
            t.put("virementStatus", 0);
            return t;
        });
        s.route("user/logout", c -> {
            s.sessions.remove(c.request.getHeader("token"));
            return "";
        });
        s.route("user/verify-code", c -> {
            Captcha.check(s, c.param("phone"), c.param("captchaImgCode"));
            boolean known = find(s, c.param("phone")) != null;
            if ("REGISTER".equals(c.param("type")) && known) {
                throw new Fail(100103, "该账号已注册");
            }
            // a code to bind or change to a phone / e-mail goes to one no account holds yet
            boolean toNew = c.param("type").matches("MOBILE_EDIT|MOBILE_BIND|EMAIL_BIND");
            if (!"REGISTER".equals(c.param("type")) && !toNew && !known) {
                throw new Fail(100102, "账号不存在");
            }
            String code = s.newCode();
            s.verifyCodes.put(c.param("phone"), code);
            return "";
        });
        s.route("user/register", c -> {
            String phone = c.params.containsKey("phone") ? c.param("phone") : c.param("userName");
            if (c.params.containsKey("verificationCode")) {
                checkCode(s, phone, c.param("verificationCode"));
            } else {
                Captcha.check(s, phone, c.param("captchaImgCode"));
            }
            if (find(s, phone) != null) {
                throw new Fail(100103, "该账号已注册");
            }
            boolean invited = false;
            for (Map<String, Object> a : s.accounts.values()) {
                invited |= c.param("invite").equals(a.get("inviteCode"));
            }
            if (!invited) {
                throw new Fail(100104, "邀请码不存在");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", s.accounts.size() + 1);
            a.put("mobile", phone.contains("@") ? "" : phone);
            a.put("email", phone.contains("@") ? phone : "");
            a.put("userName", phone);
            a.put("password", c.param("password"));
            a.put("areaCode", c.params.containsKey("areaCode") ? c.param("areaCode") : "86");
            a.put("inviteCode", "HCE" + (1000 + s.accounts.size()));
            a.put("invitedBy", c.param("invite"));
            a.put("realName", "");
            a.put("idCardStatus", 0);
            a.put("image", "");
            a.put("integration", "0");
            a.put("userType", 0);
            a.put("backDividendLevel", 0);
            a.put("backManagementLevel", 0);
            s.accounts.put(phone, a);
            return "";
        });
        s.route("user/reset-pwd", c -> {
            if (c.params.containsKey("oldpwd")) {
                Map<String, Object> a = c.user();
                if (!c.param("oldpwd").equals(a.get("password"))) {
                    throw new Fail(100105, "原密码错误");
                }
                a.put("password", c.param("newpwd"));
                return "";
            }
            Map<String, Object> a = account(s, c.param("phone"));
            checkCode(s, c.param("phone"), c.param("verificationCode"));
            a.put("password", c.param("password"));
            return "";
        });
        s.route("article/agreement", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("title", "用户协议");
            r.put("createTime", "2024-01-01 00:00:00");
            r.put("content", "<h3>用户协议</h3><p>注册即表示您同意遵守本平台的服务条款与隐私政策。</p>");
            return r;
        });
        s.route("user/user-info", c -> c.user());
        s.route("user/auth-info", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("realName", a.get("realName"));
            r.put("idCardStatus", a.get("idCardStatus"));
            r.put("idcard", a.get("idcard"));
            r.put("certType", a.get("certType"));
            r.put("national", a.get("national"));
            return r;
        });
        s.route("user/national-code", c -> s.read("countries"));
        s.route("wallet/coins", c -> s.read("coins"));
        s.route("wallet/allCoins", c -> s.read("allCoins"));
        s.route("app-version", c -> s.read("version"));
        s.route("google_verify/isbind-google-code", c -> {
            Map<String, Object> a = find(s, c.param("mobile"));
            return String.valueOf(a != null && a.containsKey("googleCode"));
        });
        s.route("google_verify/verify-code", c -> {
            Map<String, Object> a = account(s, c.param("phone"));
            if (!c.param("code").equals(a.get("googleCode"))) {
                throw new Fail(100106, "谷歌验证码错误");
            }
            return "true";
        });
    }

    static Map<String, Object> account(StandInServer s, String phone) throws Fail {
        Map<String, Object> a = find(s, phone);
        if (a == null) {
            throw new Fail(100102, "账号不存在");
        }
        return a;
    }

    /** The account whose phone or e-mail this is, or null. */
    static Map<String, Object> find(StandInServer s, String id) {
        for (Map<String, Object> a : s.accounts.values()) {
            if (!id.isEmpty() && (id.equals(a.get("mobile")) || id.equals(a.get("email")))) {
                return a;
            }
        }
        return null;
    }

    /** The SMS / e-mail code stand-in accepts the code it issued for the account. */
    static void checkCode(StandInServer s, String account, String code) throws Fail {
        if (code.isEmpty() || !code.equals(s.verifyCodes.get(account))) {
            throw new Fail(100107, "验证码错误");
        }
    }
}
