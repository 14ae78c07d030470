/*
 * Part of the REST server stand-in (see Server): consultations (咨询, the /consult paths of LoginRequestApi,
 * with the params ConsultActivity and ConsultFragment send). A consultation about a work (craftsId, or its number)
 * with the asker's name, mobile and content goes to the work's holder, unread until readRecord.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Server.ok;
import static server.Server.reply;

class ConsultPaths {

    static void register(Server s) {
        s.on("/consult/add", c -> {
            JSONObject me = c.user();
            JSONObject work = c.param("craftsId") != null ? s.find("crafts", "id", c.param("craftsId"))
                    : s.find("crafts", "number", c.param("number"));
            if (work == null) {
                return reply(0, "请选择作品", null);
            }
            JSONObject consult = new JSONObject(true);
            consult.put("id", s.newId());
            consult.put("craftsId", work.getString("id"));
            consult.put("userId", me.getString("id"));
            consult.put("toUserId", work.getString("userId"));
            consult.put("name", c.need("name", "请输入姓名"));
            consult.put("mobile", c.need("mobile", "请输入手机号"));
            consult.put("content", c.text("content"));
            consult.put("readFlag", "0");
            consult.put("createTime", Server.now());
            s.table("consults").add(consult);
            MessagePaths.leave(s, work.getString("userId"), 9, me, Server.name(me) + "咨询了您持有的作品《"
                    + work.getString("title") + "》", consult.getString("content")).put("foreignId", consult.getString("id"));
            return ok("提交成功", null);
        });
        // flag 1 (default) the consultations I made, 2 those made to me
        s.on("/consult/list", c -> {
            String me = c.user().getString("id");
            boolean toMe = "2".equals(c.param("flag"));
            return ok("", c.page(s.select("consults", r -> me.equals(r.getString(toMe ? "toUserId" : "userId"))), r -> {
                JSONObject row = HomePaths.card(s, s.find("crafts", "id", r.getString("craftsId")));
                row.put("drawTypeStr", row.getString("drawStr"));
                row.putAll(Server.pick(r, "id", "name", "mobile", "content", "createTime"));
                row.put("flag", toMe ? 2 : 1);
                row.put("readFlag", toMe ? r.getString("readFlag") : "1");
                return row;
            }));
        });
        s.on("/consult/readRecord", c -> {
            JSONObject me = c.user();
            JSONObject consult = s.find("consults", "id", c.param("id"));
            if (consult == null || !me.getString("id").equals(consult.getString("toUserId"))) {
                return reply(0, "咨询记录不存在", null);
            }
            consult.put("readFlag", "1");
            return ok("", null);
        });
    }
}
