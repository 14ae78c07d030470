/*
 * Part of the REST server stand-in (see Server): transfers (过户). A user applies to take over a
 * work someone else holds, at a price; the record waits (state 0) for the holder, whose approval (1) makes the
 * applicant the holder at that price, or rejection (2). The applicant owes the transfer fee. Each side hides a
 * record from its own list (flag "1" applicant, "2" holder).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class TransferPaths {

    static void register(Server s) {
        // type 1: the sheet of a new application by me; type 2: the record id
        s.on("/crafts/changeRecord/changeSingle", c -> {
            JSONObject me = c.user();
            JSONObject record = "2".equals(c.param("type")) ? record(s, c.param("id")) : null;
            JSONObject work = HomePaths.work(s, record != null ? record.getString("craftsId") : c.param("craftsId"));
            JSONObject applicant = record != null ? s.find("users", "id", record.getString("userId")) : me;
            JSONObject data = Server.pick(work, "number", "holdName");
            data.put("qrCode", "qr/" + work.getString("id") + ".png");
            data.put("holdAccount", str(s.find("users", "id", record != null ? record.getString("holderId")
                    : work.getString("userId")), "account"));
            data.put("rawPrice", record != null ? record.getString("rawPrice") : work.getString("price"));
            data.put("changeName", Server.name(applicant));
            data.put("changeAccount", str(applicant, "account"));
            data.put("price", str(record, "price"));
            if (record != null) {
                data.put("holdName", record.getString("holdName"));
            }
            return ok("", data);
        });
        s.on("/crafts/changeRecord/changeApply", c -> {
            JSONObject me = c.user();
            JSONObject work = HomePaths.work(s, c.param("craftsId"));
            if (me.getString("id").equals(work.getString("userId"))) {
                return reply(0, "持有人是本人，无需再过户", null);
            }
            String price = c.need("price", "请输入委托价格");
            if (!s.select("changes", r -> r.getString("craftsId").equals(work.getString("id"))
                    && r.getString("userId").equals(me.getString("id")) && r.getIntValue("state") == 0).isEmpty()) {
                return reply(0, "您已申请过户该作品，请等待持有人审核", null);
            }
            JSONObject record = new JSONObject(true);
            record.put("id", s.newId());
            record.put("craftsId", work.getString("id"));
            record.put("userId", me.getString("id"));
            record.put("holderId", work.getString("userId"));
            record.put("holdName", work.getString("holdName"));
            record.put("rawPrice", work.getString("price"));
            record.put("price", price);
            record.put("state", 0);
            record.put("rejectCause", "");
            record.put("createTime", Server.now());
            s.table("changes").add(record);
            PayPaths.charge(s, me, record, "3");
            MessagePaths.leave(s, work.getString("userId"), 5, me, Server.name(me) + "申请过户您持有的作品《"
                    + work.getString("title") + "》", "").put("foreignId", record.getString("id"));
            JSONObject data = new JSONObject();
            data.put("dataId", record.getString("id"));
            return ok("提交成功", data);
        });
        // flag 1 my applications (the other party: the holder), 2 those I review (the applicant); state 3 all
        s.on("/crafts/changeRecord/myChange", c -> {
            String me = c.user().getString("id");
            boolean mine = !"2".equals(c.param("flag"));
            String state = c.param("state") == null ? "3" : c.param("state");
            return ok("", c.page(s.select("changes", r -> me.equals(r.getString(mine ? "userId" : "holderId"))
                    && !r.getBooleanValue(mine ? "hide1" : "hide2")
                    && ("3".equals(state) || state.equals(r.getString("state")))), r -> {
                JSONObject row = HomePaths.card(s, s.find("crafts", "id", r.getString("craftsId")));
                JSONObject other = s.find("users", "id", r.getString(mine ? "holderId" : "userId"));
                row.putAll(Server.pick(r, "id", "craftsId", "createTime", "rejectCause"));
                row.put("seq", "");
                row.put("state", r.getIntValue("state"));
                row.put("applyName", Server.name(other));
                row.put("mobile", str(other, "mobile"));
                return row;
            }));
        });
        s.on("/crafts/changeRecord/audit", c -> {
            JSONObject me = c.user();
            JSONObject record = record(s, c.param("id"));
            JSONObject work = s.find("crafts", "id", record.getString("craftsId"));
            if (!me.getString("id").equals(record.getString("holderId"))) {
                return reply(0, "只有持有人可以审核过户", null);
            }
            if (record.getIntValue("state") != 0 || !me.getString("id").equals(work.getString("userId"))) {
                return reply(0, "该过户申请已处理", null);
            }
            boolean pass = "1".equals(c.param("state"));
            record.put("state", pass ? 1 : 2);
            record.put("rejectCause", c.text("rejectCause"));
            if (pass) {
                JSONObject applicant = s.find("users", "id", record.getString("userId"));
                work.put("userId", applicant.getString("id"));
                work.put("holdName", Server.name(applicant));
                work.put("price", record.getString("price"));
            }
            JSONObject m = MessagePaths.leave(s, record.getString("userId"), 5, me, "您申请过户的作品《"
                    + work.getString("title") + "》" + (pass ? "已过户给您" : "被持有人拒绝"), "");
            m.put("foreignId", record.getString("id"));
            m.put("rejectCause", c.text("rejectCause"));
            return ok("操作成功", null);
        });
        s.on("/crafts/changeRecord/del", c -> {
            JSONObject me = c.user();
            JSONObject record = record(s, c.param("id"));
            String flag = "2".equals(c.param("flag")) ? "2" : "1";
            if (!me.getString("id").equals(record.getString("1".equals(flag) ? "userId" : "holderId"))) {
                return reply(0, "过户记录不存在", null);
            }
            record.put("hide" + flag, true);
            return ok("删除成功", null);
        });
        s.on("/crafts/changeRecord/changePayInfo", c -> {
            c.user();
            JSONObject record = record(s, c.param("changeId"));
            JSONObject applicant = s.find("users", "id", record.getString("userId"));
            JSONObject data = PayPaths.payInfo(s, record, 3);
            JSONObject crafts = data.getJSONObject("crafts");
            crafts.put("changeAccount", str(applicant, "account"));
            crafts.put("changeMobile", str(applicant, "mobile"));
            crafts.put("changeTime", record.getString("createTime"));
            crafts.put("changePrice", record.getString("price"));
            return ok("", data);
        });
    }

    private static JSONObject record(Server s, String id) {
        JSONObject record = s.find("changes", "id", id);
        if (record == null) {
            throw new Server.Fail(0, "过户记录不存在");
        }
        return record;
    }
}
