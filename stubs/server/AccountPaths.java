/* Part of the REST server stand-in (see Server): the account paths. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.Server.ok;
import static server.Server.reply;

class AccountPaths {

    private static final Random RANDOM = new SecureRandom();

    static void register(Server s) {
        // a 6-digit code per phone and event, returned in data; it stays valid until the next one
        s.on("/sms/aliSend", c -> {
            String mobile = mobile(c);
            String event = String.valueOf(c.param("event"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JSONObject sms = null;
            for (JSONObject row : s.table("sms")) {
                if (mobile.equals(row.get("mobile")) && event.equals(row.get("event"))) {
                    sms = row;
                }
            }
            if (sms == null) {
                sms = new JSONObject();
                sms.put("mobile", mobile);
                sms.put("event", event);
                s.table("sms").add(sms);
            }
            sms.put("code", code);
            return ok("验证码已发送", code);
        });
        s.on("/sms/checkSend", c -> {
            checkCode(s, c, String.valueOf(c.param("event")));
            return ok("验证成功", null);
        });
        s.on("/user/register", c -> {
            String mobile = mobile(c);
            String password = c.need("password", "请输入密码");
            checkCode(s, c, "register");
            if (s.find("users", "mobile", mobile) != null) {
                return reply(0, "该手机号已注册", null);
            }
            return login(newUser(s, mobile, password), "注册成功");
        });
        s.on("/user/login", c -> {
            JSONObject user = s.find("users", "mobile", c.param("mobile"));
            if (user == null || !c.need("password", "请输入密码").equals(user.getString("password"))) {
                return reply(0, "手机号或密码错误", null);
            }
            return login(user, "登录成功");
        });
        // a phone that is new gets an account
        s.on("/user/captchaLogin", c -> {
            checkCode(s, c, "login");
            JSONObject user = s.find("users", "mobile", c.param("mobile"));
            return login(user != null ? user : newUser(s, c.param("mobile"), null), "登录成功");
        });
        s.on("/user/thirdLogin", c -> {
            JSONObject user = s.find("users", "openId", c.need("openId", "缺少openId"));
            return user == null ? reply(-1000, "请绑定手机号", null) : login(user, "登录成功");
        });
        // binds the openId to the phone's account, made with the password if the phone is new
        s.on("/user/thirdBindMobile", c -> {
            String openId = c.need("openId", "缺少openId");
            checkCode(s, c, "bindThird");
            JSONObject user = s.find("users", "mobile", c.param("mobile"));
            if (user == null) {
                user = newUser(s, c.param("mobile"), c.need("password", "请输入密码"));
            }
            user.put("openId", openId);
            return login(user, "绑定成功");
        });
        // with the code sent for the request's event: "forget", or "verifyPhone" when a signed-in user changes it
        s.on("/user/forgetPwd", c -> {
            JSONObject user = s.find("users", "mobile", c.param("mobile"));
            if (user == null) {
                return reply(0, "该手机号未注册", null);
            }
            checkCode(s, c, c.param("event") == null ? "forget" : c.param("event"));
            user.put("password", c.need("password", "请输入密码"));
            return ok("密码重置成功", null);
        });
    }

    private static String mobile(Server.Call c) {
        String mobile = c.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Server.Fail(0, "请输入正确的手机号");
        }
        return mobile;
    }

    /** Fails unless the request's captcha is the last code sent to its mobile for this event. */
    private static void checkCode(Server s, Server.Call c, String event) {
        checkCode(s, c.param("mobile"), c.need("captcha", "请输入验证码"), event);
    }

    /** Fails unless the captcha is the last code sent to the mobile for this event. */
    static void checkCode(Server s, String mobile, String captcha, String event) {
        for (JSONObject row : s.table("sms")) {
            if (row.get("mobile").equals(mobile) && event.equals(row.get("event"))
                    && captcha.equals(row.get("code"))) {
                return;
            }
        }
        throw new Server.Fail(0, "验证码错误");
    }

    private static JSONObject newUser(Server s, String mobile, String password) {
        JSONObject user = new JSONObject();
        String id = s.newId();
        user.put("id", id);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("account", "MX" + id);
        user.put("nickname", "用户" + id);
        user.put("realname", "");
        user.put("avatar", "");
        user.put("sex", "");
        user.put("birthday", "");
        user.put("autonymFlag", "0");
        user.put("userType", "1");
        user.put("vipFlag", "0");
        user.put("vipExpireTime", "");
        user.put("qrCode", "qr/" + id + ".png");
        user.put("synopsis", "");
        s.table("users").add(user);
        return user;
    }

    /** Gives the user a new token, the one before it kept as lastToken (its session now on another device),
     *  and replies {token, user} (the user without password and openId). */
    private static Map<String, Object> login(JSONObject user, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("lastToken", user.get("token"));
        user.put("token", token);
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("user", view(user));
        return ok(msg, data);
    }

    /** The user as the app keeps it: without password, pay password, openId and lastToken. */
    static JSONObject view(JSONObject user) {
        JSONObject view = (JSONObject) user.clone();
        view.remove("password");
        view.remove("openId");
        view.remove("payPassword");
        view.remove("lastToken");
        return view;
    }
}
