/*
 * Part of the REST server stand-in (see Server): identify (鉴真, endpoints.md §6). An identify record checks a new
 * micro photo of a work against its newest complete filing: it matches (identify 1) when that filing is approved
 * and both its micro photo and the new one are images the server holds. Each record owes the identify fee.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Server.ok;
import static server.Server.reply;

class IdentifyPaths {

    static void register(Server s) {
        // the filing to compare with: {id, seq, microShoot}; a work never filed has nothing to compare with
        s.on("/crafts/getFilingInIdentify", c -> {
            c.user();
            String craftsId = HomePaths.work(s, c.param("craftsId")).getString("id");
            for (JSONObject f : s.select("filings", f -> craftsId.equals(f.getString("craftsId")))) {
                if (f.getIntValue("state") >= 0) {
                    return ok("", Server.pick(f, "id", "seq", "microShoot"));
                }
            }
            return reply(0, "该作品暂无备案记录，无法鉴真", null);
        });
        s.on("/crafts/identifyRecord/add", c -> {
            JSONObject me = c.user();
            JSONObject filing = s.find("filings", "id", c.param("filingId"));
            if (filing == null) {
                return reply(0, "备案记录不存在", null);
            }
            String photo = c.need("microPhotos", "请拍摄微观图像");
            JSONObject row = new JSONObject(true);
            row.put("id", s.newId());
            row.put("filingId", filing.getString("id"));
            row.put("craftsId", filing.getString("craftsId"));
            row.put("userId", me.getString("id"));
            row.put("microPhotos", photo);
            row.put("address", c.text("address"));
            row.put("seq", c.text("seq"));
            row.put("source", c.text("source"));
            row.put("identify", filing.getIntValue("state") == 1 && s.hasFile(filing.getString("microShoot"))
                    && s.hasFile(photo) ? 1 : 0);
            row.put("state", 1);
            row.put("createTime", Server.now());
            s.table("identifies").add(row);
            PayPaths.charge(s, me, row, "2");
            JSONObject data = new JSONObject();
            data.put("dataId", row.getString("id"));
            return ok("提交成功", data);
        });
        s.on("/crafts/identifyRecord/identifyPayInfo", c -> {
            c.user();
            JSONObject row = s.find("identifies", "id", c.param("identifyId"));
            return row == null ? reply(0, "鉴真记录不存在", null) : ok("", PayPaths.payInfo(s, row, 2));
        });
    }
}
