/*
 * Part of the REST server stand-in (see Server): the user's profile, real-name certification and artist/expert
 * applications, with the legacy opaque profile paths. A certification waits (auditStatus
 * "1") and an application waits (state "0") until Server.review decides them, the reviewer's side the app lacks.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class ProfilePaths {

    static void register(Server s) {
        s.on("/user/queryUser", c -> {
            JSONObject me = c.user();
            JSONObject data = AccountPaths.view(me);
            JSONObject certification = s.find("certifications", "userId", me.getString("id"));
            data.put("certification", certification == null ? null : Server.pick(certification, "realName", "auditStatus"));
            data.put("serviceMobile", CommonPaths.config(s, "service", "mobile"));
            return ok("", data);
        });
        s.on("/user/modifyUserInfo", c -> {
            JSONObject me = c.user();
            for (String field : new String[]{"avatar", "birthday", "nickname", "sex", "synopsis"}) {
                if (c.param(field) != null) {
                    me.put(field, c.param(field));
                }
            }
            return ok("修改成功", null);
        });
        s.on("/user/userCertification/add", c -> {
            JSONObject me = c.user();
            JSONObject certification = new JSONObject(true);
            certification.put("realName", c.need("realName", "请输入真实姓名"));
            certification.put("idCard", c.need("idCard", "请输入身份证号"));
            certification.put("frontUrl", c.need("frontUrl", "请上传身份证正面照"));
            certification.put("reverseUrl", c.need("reverseUrl", "请上传身份证反面照"));
            certification.put("handheldUrl", c.need("handheldUrl", "请上传手持身份证照"));
            if ("2".equals(str(s.find("certifications", "userId", me.getString("id")), "auditStatus"))) {
                return reply(0, "您已完成实名认证", null);
            }
            s.table("certifications").remove(s.find("certifications", "userId", me.getString("id")));
            certification.put("userId", me.getString("id"));
            certification.put("auditStatus", "1");
            certification.put("rejectCause", "");
            s.table("certifications").add(certification);
            return ok("提交成功", null);
        });
        s.on("/user/userCertification/info", c -> {
            JSONObject certification = s.find("certifications", "userId", c.user().getString("id"));
            return ok("", certification == null ? null : Server.pick(certification, "auditStatus", "rejectCause",
                    "realName", "idCard", "frontUrl", "reverseUrl", "handheldUrl"));
        });
        // role "2" artist, "3" expert
        for (String role : new String[]{"2", "3"}) {
            String path = "2".equals(role) ? "/artist/artistApply" : "/artist/expertsApply";
            s.on(path + "Info", c -> {
                JSONObject application = application(s, c.user(), role);
                return ok("", application == null ? null : Server.pick(application, "state", "rejectCause"));
            });
            s.on(path, c -> {
                JSONObject me = c.user();
                JSONObject application = new JSONObject(true);
                application.put("certificateNumber", c.need("certificateNumber", "请输入证书编号"));
                application.put("certificateTitle", c.need("certificateTitle", "请输入证书名称"));
                application.put("certificateUrl", c.need("certificateUrl", "请上传证书照片"));
                JSONObject old = application(s, me, role);
                if (old != null && !"2".equals(old.getString("state"))) {
                    return reply(0, "您已提交过申请", null);
                }
                s.table("applications").remove(old);
                application.put("userId", me.getString("id"));
                application.put("role", role);
                application.put("name", c.text("name"));
                application.put("type", c.text("type"));
                application.put("state", "0");
                application.put("rejectCause", "");
                s.table("applications").add(application);
                return ok("提交成功", null);
            });
        }
        // verified users whose real name holds the text
        s.on("/user/retrieveUser", c -> {
            c.user();
            String name = c.text("realName");
            JSONArray rows = new JSONArray();
            for (JSONObject user : s.select("users", u -> "1".equals(str(u, "autonymFlag"))
                    && str(u, "realname").contains(name))) {
                rows.add(Server.pick(user, "id", "realname", "account", "avatar"));
            }
            return ok("", rows);
        });

        // legacy profile paths: sex "1" man, "2" woman (the current paths: "1" man, "0" woman)
        s.on("/api/v1/5c78c4772da97", c -> {
            JSONObject data = AccountPaths.view(c.user());
            data.put("sex", "0".equals(data.getString("sex")) ? "2" : data.getString("sex"));
            return ok("", data);
        });
        s.on("/api/v1/5d5fa8984f0c2", c -> {
            c.user();
            JSONArray images = new JSONArray();
            for (Server.Upload file : c.files.getOrDefault("file[]", new ArrayList<>())) {
                JSONObject image = new JSONObject();
                image.put("path", s.saveFile(file.name, file.data));
                images.add(image);
            }
            return images.isEmpty() ? reply(0, "请选择图片", null) : ok("上传成功", images);
        });
        s.on("/api/v1/5cb54af125f1c", c -> {
            JSONObject me = c.user();
            String[][] fields = {{"head_img", "avatar"}, {"user_nickname", "nickname"}, {"birthday", "birthday"},
                    {"autograph", "synopsis"}, {"sex", "sex"}};
            for (String[] field : fields) {
                if (c.param(field[0]) != null) {
                    me.put(field[1], c.param(field[0]));
                }
            }
            if ("2".equals(c.param("sex"))) {
                me.put("sex", "0");
            }
            JSONObject data = new JSONObject();
            data.put("token", me.getString("token"));
            data.put("user", AccountPaths.view(me));
            return ok("修改成功", data);
        });
    }

    /** Decides the user's waiting certification and application; see Server.review. */
    static void review(Server s, String userId, boolean pass, String rejectCause) {
        JSONObject user = s.find("users", "id", userId);
        String cause = pass || rejectCause == null ? "" : rejectCause;
        JSONObject certification = s.find("certifications", "userId", userId);
        if (certification != null && "1".equals(certification.getString("auditStatus"))) {
            certification.put("auditStatus", pass ? "2" : "3");
            certification.put("rejectCause", cause);
            if (pass) {
                user.put("autonymFlag", "1");
                user.put("realname", certification.getString("realName"));
            }
            MessagePaths.leave(s, userId, 3, null, pass ? "您的实名认证已通过" : "您的实名认证被驳回", cause)
                    .put("rejectCause", cause);
        }
        for (JSONObject application : s.select("applications", a -> userId.equals(a.getString("userId"))
                && "0".equals(a.getString("state")))) {
            String role = "2".equals(application.getString("role")) ? "艺术家" : "专家";
            application.put("state", pass ? "1" : "2");
            application.put("rejectCause", cause);
            if (pass) {
                user.put("userType", application.getString("role"));
            }
            MessagePaths.leave(s, userId, 3, null, pass ? "您已成为" + role : "您的" + role + "申请被驳回", cause)
                    .put("rejectCause", cause);
        }
    }

    private static JSONObject application(Server s, JSONObject user, String role) {
        List<JSONObject> applications = s.select("applications", a -> user.getString("id").equals(a.getString("userId"))
                && role.equals(a.getString("role")));
        return applications.isEmpty() ? null : applications.get(0);
    }
}
