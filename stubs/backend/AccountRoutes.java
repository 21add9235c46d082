// Stand-in backend paths of account and security: real-name check, avatar, trade password, bound
// phone / e-mail, Google Authenticator. The authenticator's code for a secret is the one the stand-in issued with it
// (verifyCodes, keyed by the secret); a bound account keeps it as "googleCode", which the login checks.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(final StandInServer s) {
        s.route("user/id-card-auth", c -> {
            Map<String, Object> a = c.user();
            a.put("realName", c.param("realname"));
            a.put("idcard", c.param("idcard"));
            a.put("certType", c.param("idcardType"));
            a.put("idcardImages", StandInServer.list(c.param("idcardimg1"), c.param("idcardimg2"), c.param("idcardimg3")));
            a.put("idCardStatus", 2);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("realName", a.get("realName"));
            r.put("idCardStatus", 2);
            r.put("idcard", a.get("idcard"));
            r.put("certType", a.get("certType"));
            r.put("national", a.get("national"));
            return r;
        });
        s.route("user/image/modifyAvatar", c -> {
            c.user().put("image", c.param("image"));
            return "";
        });
        s.route("user/setting-pay-pwd", c -> payPassword(s, c));
        s.route("user/reset-pay-pwd", c -> payPassword(s, c));
        s.route("user/check-former-username", c -> {
            Map<String, Object> a = c.user();
            if (!c.param("mobile").equals(a.get("userName"))) {
                throw new Fail(100201, "账号不一致");
            }
            SessionRoutes.checkCode(s, c.param("mobile"), c.param("verificationCode"));
            String token = UUID.randomUUID().toString();
            a.put("updateToken", token);
            return token;
        });
        s.route("user/updateLogoAccount", c -> {
            Map<String, Object> a = c.user();
            if (c.param("updateToken").isEmpty() || !c.param("updateToken").equals(a.remove("updateToken"))) {
                throw new Fail(100202, "请先验证原账号");
            }
            String account = newAccount(s, c.param("mobile"), c.param("verificationCode"));
            a.put(account.contains("@") ? "email" : "mobile", account);
            a.put("userName", account);
            return "";
        });
        s.route("user/bind-mobile-email", c -> {
            Map<String, Object> a = c.user();
            String account = newAccount(s, c.param("mobile"), c.param("verificationCode"));
            a.put(account.contains("@") ? "email" : "mobile", account);
            return "";
        });
        s.route("user/reset-phone", c -> {
            Map<String, Object> a = c.user();
            if (!c.param("oldPhone").equals(a.get("mobile"))) {
                throw new Fail(100201, "原手机号不一致");
            }
            a.put("mobile", newAccount(s, c.param("newPhone"), c.param("verificationCode")));
            return "";
        });
        s.route("user/activate", c -> {
            c.user().put("activated", true);
            return "";
        });
        s.route("google_verify/getGoogleAuthenSecret", c -> {
            Map<String, Object> a = c.user();
            String secret = secret();
            // Unlike a standard TOTP authenticator, whose code comes from the secret and the
            // current time and changes every period, this stub draws one random six-digit code per
            // secret and keeps it unchanged. An authenticator app that scans the returned URL will
            // therefore generally show codes that differ from the one this stub accepts.
            s.verifyCodes.put(secret, String.valueOf(100000 + new Random().nextInt(900000)));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("secret", secret);
            r.put("url", "otpauth://totp/HCE:" + a.get("userName") + "?secret=" + secret + "&issuer=HCE");
            return r;
        });
        s.route("google_verify/bind-google-code", c -> {
            Map<String, Object> a = smsChecked(s, c);
            a.put("googleCode", codeOf(s, c.param("secret"), c.param("code")));
            return "";
        });
        s.route("google_verify/update-google-code", c -> {
            Map<String, Object> a = smsChecked(s, c);
            if (!a.containsKey("googleCode")) {
                throw new Fail(100204, "未绑定谷歌验证");
            }
            a.put("googleCode", codeOf(s, c.param("newSecret"), c.param("newSecretCode")));
            return "";
        });
        s.route("google_verify/close-google-code", c -> {
            Map<String, Object> a = smsChecked(s, c);
            if (!c.param("secretCode").equals(a.get("googleCode"))) {
                throw new Fail(100106, "谷歌验证码错误");
            }
            a.remove("googleCode");
            return "";
        });
    }

    /** Sets the trade password (MD5 as the app sends it) after the SMS code sent to the account's phone. */
    private static Object payPassword(StandInServer s, Call c) throws Fail {
        Map<String, Object> a = c.user();
        SessionRoutes.checkCode(s, c.param("phone"), c.param("verificationCode"));
        if (c.param("payPassword").isEmpty()) {
            throw new Fail(100203, "交易密码不能为空");
        }
        a.put("payPassword", c.param("payPassword"));
        return "";
    }

    /** A phone or e-mail to bind: the code sent to it, and no other account holding it. */
    private static String newAccount(StandInServer s, String account, String code) throws Fail {
        SessionRoutes.checkCode(s, account, code);
        if (SessionRoutes.find(s, account) != null) {
            throw new Fail(100103, "该账号已注册");
        }
        return account;
    }

    /** The session's account, after the SMS code sent to its phone ("mobile"). */
    private static Map<String, Object> smsChecked(StandInServer s, Call c) throws Fail {
        Map<String, Object> a = c.user();
        SessionRoutes.checkCode(s, c.param("mobile"), c.param("verificationCode"));
        return a;
    }

    /** The authenticator code of a secret the stand-in issued, if the one typed matches it. */
    private static String codeOf(StandInServer s, String secret, String code) throws Fail {
        if (code.isEmpty() || !code.equals(s.verifyCodes.get(secret))) {
            throw new Fail(100106, "谷歌验证码错误");
        }
        return code;
    }

    private static String secret() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder b = new StringBuilder();
        Random r = new Random();
        for (int i = 0; i < 16; i++) {
            b.append(alphabet.charAt(r.nextInt(alphabet.length())));
        }
        return b.toString();
    }
}
