/*
 * Part of the REST server stand-in (see Server): account security (with the pay-password
 * path /user/account/setPayPassword, and account cancellation applications, kept in "cancellations"), the
 * latest app version (from the test settings Server.latestVersion and latestVersionForced) and reports and
 * feedback (stored in "reports").
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Server.ok;
import static server.Server.reply;

class SettingsPaths {

    static void register(Server s) {
        s.on("/user/modifyPwdByPwd", c -> {
            JSONObject me = c.user();
            if (!c.need("oldPwd", "请输入原密码").equals(me.getString("password"))) {
                return reply(0, "原密码错误", null);
            }
            me.put("password", c.need("newPwd", "请输入新密码"));
            return ok("密码修改成功", null);
        });
        // the new phone proves itself with the code sent to it for "changePhone"
        s.on("/user/modifyBindMobile", c -> {
            JSONObject me = c.user();
            String mobile = c.need("newMobile", "请输入新手机号");
            AccountPaths.checkCode(s, mobile, c.need("newCaptcha", "请输入验证码"), "changePhone");
            if (s.find("users", "mobile", mobile) != null) {
                return reply(0, "该手机号已注册", null);
            }
            me.put("mobile", mobile);
            return ok("手机号修改成功", null);
        });
        // sets the pay password with a code sent to the user's phone (event "verifyPhone" unless one is sent)
        s.on("/user/account/setPayPassword", c -> {
            JSONObject me = c.user();
            AccountPaths.checkCode(s, me.getString("mobile"), c.need("captcha", "请输入验证码"),
                    c.param("event") == null ? "verifyPhone" : c.param("event"));
            me.put("payPassword", payPassword(c, "password"));
            return ok("设置成功", null);
        });
        s.on("/api/v1/5f69dfd20a8c5", c -> {
            JSONObject me = c.user();
            if (me.getString("payPassword") == null) {
                return reply(0, "请先设置支付密码", null);
            }
            if (!me.getString("payPassword").equals(c.param("pay_password"))) {
                return reply(0, "支付密码错误", null);
            }
            me.put("payPassword", payPassword(c, "new_pay_password"));
            return ok("修改成功", null);
        });
        // an account cancellation application, kept in "cancellations" while it waits (nothing decides it);
        // data: the description of one already waiting, none for a new one
        s.on("/user/cancelAccount", c -> {
            String userId = c.user().getString("id");
            JSONObject waiting = s.find("cancellations", "userId", userId);
            if (waiting != null) {
                return ok("", waiting.getString("describe"));
            }
            JSONObject application = new JSONObject(true);
            application.put("id", s.newId());
            application.put("userId", userId);
            application.put("createTime", Server.now());
            application.put("describe", "您的注销申请已于" + application.getString("createTime") + "提交，正在审核中");
            s.table("cancellations").add(application);
            return ok("注销申请提交成功", null);
        });
        s.on("/app/version/queryLastVersion", c -> {
            JSONObject data = new JSONObject(true);
            data.put("version", String.valueOf(s.latestVersion));
            data.put("name", "v" + s.latestVersion);
            data.put("url", s.url() + "/app/download/" + s.latestVersion + ".apk");
            data.put("musted", s.latestVersionForced ? 1 : 0);
            return ok("", data);
        });
        // a report of a user (reportUserId) or, without one, feedback
        s.on("/report/add", c -> {
            JSONObject report = new JSONObject(true);
            report.put("id", s.newId());
            report.put("userId", c.user().getString("id"));
            report.put("reportContent", c.need("reportContent", "请输入举报内容"));
            report.put("reportImg", c.text("reportImg"));
            report.put("reportUserId", c.text("reportUserId"));
            report.put("createTime", Server.now());
            s.table("reports").add(report);
            return ok("提交成功", null);
        });
    }

    private static String payPassword(Server.Call c, String param) {
        String password = c.need(param, "请输入支付密码");
        if (!password.matches("\\d{6}")) {
            throw new Server.Fail(0, "支付密码为6位数字");
        }
        return password;
    }
}
