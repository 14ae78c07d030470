/*
 * Part of the REST server stand-in (see Server): filing. /crafts/step1 makes a work, step2 gives
 * it its photo, /crafts/addFiling files it: the first filing of a work (seq "1") takes two choices of points and
 * stays at state -1 between them; a complete filing waits (state 0) for the work's artist, whose /crafts/audit
 * approves (1) or rejects (2) it. Each side hides a record from its own list with delFiling / auditDel.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class FilingPaths {

    private static final String[] POINTS = {"localShoot", "localSite", "localUrl", "microShoot", "microSite", "microUrl"};

    static void register(Server s) {
        // type 1 painting types, 2 frame types, from the "classify" table of the seed data
        s.on("/crafts/getClassify", c -> {
            return ok("", s.table("classify").stream().filter(row -> str(row, "type").equals(c.param("type")))
                    .map(row -> Server.pick(row, "id", "title")).collect(Collectors.toList()));
        });
        // only the holder may file a work, and not while a filing of it waits for the artist
        s.on("/crafts/filingBefore", c -> {
            JSONObject me = c.user();
            JSONObject work = HomePaths.work(s, c.param("id"));
            if (!me.getString("id").equals(work.getString("userId"))) {
                return reply(0, "暂无备案权限，您只能备案自己持有的作品", null);
            }
            if (!s.select("filings", f -> work.getString("id").equals(f.getString("craftsId"))
                    && f.getIntValue("state") == 0).isEmpty()) {
                return reply(0, "该作品的备案正在审核中", null);
            }
            return ok("", Server.pick(work, "title", "artistName", "artistId", "holdName", "userId", "coreWide",
                    "coreLong", "type", "typeStr", "drawType", "drawStr", "price", "mobile"));
        });
        s.on("/crafts/step1", c -> {
            JSONObject me = c.user();
            JSONObject artist = s.find("users", "id", c.need("artistId", "请选择艺术家"));
            JSONObject holder = s.find("users", "id", c.need("holdId", "请选择持有人"));
            if (artist == null || holder == null) {
                return reply(0, artist == null ? "艺术家不存在" : "持有人不存在", null);
            }
            JSONObject work = new JSONObject(true);
            String id = s.newId();
            work.put("id", id);
            work.put("title", c.need("title", "请输入题款名称"));
            work.put("number", "ZH" + id);
            work.put("artistId", artist.getString("id"));
            work.put("artistName", Server.name(artist));
            work.put("picture", "");
            work.put("type", c.need("type", "请选择字画类型"));
            work.put("typeStr", classify(s, "1", c.param("type")));
            work.put("drawType", c.need("drawType", "请选择画幅类型"));
            work.put("drawStr", classify(s, "2", c.param("drawType")));
            work.put("coreWide", c.need("coreWide", "请输入画心宽度"));
            work.put("coreLong", c.need("coreLong", "请输入画心长度"));
            work.put("coreSize", c.param("coreWide") + "x" + c.param("coreLong") + "cm");
            work.put("price", c.need("price", "请输入委托价格"));
            work.put("mobile", c.need("mobile", "请输入手机号"));
            work.put("userId", holder.getString("id"));
            work.put("holdName", Server.name(holder));
            work.put("createUserId", me.getString("id"));
            work.put("recommend", "0");
            work.put("createTime", Server.now());
            s.table("crafts").add(work);
            return ok("提交成功", id);
        });
        s.on("/crafts/step2", c -> {
            JSONObject me = c.user();
            JSONObject work = HomePaths.work(s, c.param("id"));
            if (!mayFile(me, work)) {
                return reply(0, "暂无备案权限，您只能备案自己持有的作品", null);
            }
            work.put("picture", c.need("imageUrl", "请上传作品图片"));
            return ok("提交成功", HomePaths.detail(s, work, me));
        });
        // type: 1 new, 2 its second points, 3 resubmit a rejected first filing, 4 its second points,
        // 5 file a filed work again, 6 resubmit another rejected filing
        s.on("/crafts/addFiling", c -> {
            JSONObject me = c.user();
            JSONObject work = HomePaths.work(s, c.param("craftsId"));
            if (!mayFile(me, work)) {
                return reply(0, "暂无备案权限，您只能备案自己持有的作品", null);
            }
            String type = String.valueOf(c.param("type"));
            boolean second = "2".equals(type) || "4".equals(type);
            JSONObject filing;
            if (second || "3".equals(type) || "6".equals(type)) {
                filing = s.find("filings", "id", c.param("filingId"));
                if (filing == null || !me.getString("id").equals(filing.getString("userId"))) {
                    return reply(0, "备案记录不存在", null);
                }
            } else {
                filing = new JSONObject(true);
                filing.put("id", s.newId());
                filing.put("craftsId", work.getString("id"));
                filing.put("userId", me.getString("id"));
                filing.put("seq", String.valueOf(s.select("filings", f -> f.getString("craftsId")
                        .equals(work.getString("id")) && f.getIntValue("state") >= 0).size() + 1));
                filing.put("mobile", "1".equals(type) ? work.getString("mobile") : me.getString("mobile"));
                s.table("filings").add(filing);
            }
            for (String field : POINTS) {
                filing.put(field + (second ? "2" : ""), c.text(field));
            }
            filing.put("price", c.param("price") == null ? work.getString("price") : c.param("price"));
            filing.put("site", c.text("site"));
            filing.put("rejectCause", "");
            filing.put("createTime", Server.now());
            boolean twoPasses = ("1".equals(type) || "3".equals(type)) && "1".equals(filing.getString("seq"));
            JSONObject data = new JSONObject(true);
            data.put("firstFiling", twoPasses ? 2 : 3);
            data.put("dataId", filing.getString("id"));
            data.put("seq", filing.getString("seq"));
            filing.put("state", twoPasses ? -1 : 0);
            if (!twoPasses) {
                if (!filing.containsKey("payState")) {
                    PayPaths.charge(s, me, filing, "1");
                }
                MessagePaths.leave(s, work.getString("artistId"), 4, me,
                        "您的作品《" + work.getString("title") + "》有新的备案待审核", "").put("foreignId", filing.getString("id"));
            }
            return ok("提交成功", data);
        });
        s.on("/crafts/myCrafts", c -> {
            String me = c.user().getString("id");
            return ok("", c.page(s.select("crafts", w -> me.equals(w.getString("artistId"))), w -> {
                JSONObject row = HomePaths.card(s, w);
                int waiting = s.select("filings", f -> f.getString("craftsId").equals(w.getString("id"))
                        && f.getIntValue("state") == 0).size();
                row.put("artistId", w.getString("artistId"));
                row.put("changeFlag", waiting > 0 ? "1" : "0");
                row.put("total", waiting);
                return row;
            }));
        });
        // flag: 1 not filed by me yet (filingId: my unfinished filing), 2 filed before it came to me,
        // 3 my filing approved, 0 my filing waiting or rejected
        s.on("/crafts/myHold", c -> {
            String me = c.user().getString("id");
            return ok("", c.page(s.select("crafts", w -> me.equals(w.getString("userId"))), w -> {
                JSONObject row = HomePaths.card(s, w);
                List<JSONObject> filings = s.select("filings", f -> f.getString("craftsId").equals(w.getString("id"))
                        && me.equals(f.getString("userId")));
                JSONObject mine = filings.isEmpty() ? null : filings.get(0);
                boolean unfinished = mine == null || mine.getIntValue("state") == -1;
                row.put("flag", !unfinished ? (mine.getIntValue("state") == 1 ? "3" : "0")
                        : mine == null && filed(s, w.getString("id")) != null ? "2" : "1");
                row.put("filingId", unfinished && mine != null ? mine.getString("id") : "");
                row.put("artistId", w.getString("artistId"));
                row.put("changeFlag", "0");
                row.put("total", 0);
                return row;
            }));
        });
        // auditFlag 0 the filings I made, 1 those of my works; state 99 all
        s.on("/crafts/myFiling", c -> {
            String me = c.user().getString("id");
            String auditFlag = "1".equals(c.param("auditFlag")) ? "1" : "0";
            String state = c.param("state") == null ? "99" : c.param("state");
            return ok("", c.page(s.select("filings", f -> f.getIntValue("state") >= 0
                    && !f.getBooleanValue("hide" + auditFlag)
                    && ("99".equals(state) || state.equals(f.getString("state")))
                    && ("1".equals(auditFlag) ? me.equals(s.find("crafts", "id", f.getString("craftsId"))
                    .getString("artistId")) : me.equals(f.getString("userId")))), f -> {
                JSONObject row = HomePaths.card(s, s.find("crafts", "id", f.getString("craftsId")));
                row.putAll(Server.pick(f, "id", "craftsId", "seq", "mobile", "createTime", "rejectCause"));
                row.put("state", f.getIntValue("state"));
                row.put("applyName", Server.name(s.find("users", "id", f.getString("userId"))));
                return row;
            }));
        });
        s.on("/crafts/filingDetails", c -> {
            JSONObject me = c.user();
            JSONObject filing = filing(s, c.param("id"));
            JSONObject data = HomePaths.detail(s, s.find("crafts", "id", filing.getString("craftsId")), me);
            filer(s, filing, data);
            for (String field : POINTS) {
                data.put(field, str(filing, field));
                data.put(field + "2", str(filing, field + "2"));
            }
            data.putAll(Server.pick(filing, "seq", "site", "createTime", "rejectCause"));
            data.put("state", filing.getIntValue("state"));
            return ok("", data);
        });
        s.on("/crafts/audit", c -> {
            JSONObject me = c.user();
            JSONObject filing = filing(s, c.param("id"));
            JSONObject work = s.find("crafts", "id", filing.getString("craftsId"));
            if (!me.getString("id").equals(work.getString("artistId"))) {
                return reply(0, "只有作品的艺术家可以审核备案", null);
            }
            if (filing.getIntValue("state") != 0) {
                return reply(0, "该备案已审核", null);
            }
            boolean pass = "1".equals(c.param("state"));
            String cause = pass ? "" : c.need("rejectCause", "请输入拒绝理由");
            filing.put("state", pass ? 1 : 2);
            filing.put("rejectCause", cause);
            if (pass) {
                work.put("price", filing.getString("price"));
            }
            JSONObject m = MessagePaths.leave(s, filing.getString("userId"), 4, me, "您的作品《" + work.getString("title")
                    + "》备案" + (pass ? "已通过审核" : "被驳回"), "");
            m.put("foreignId", filing.getString("id"));
            m.put("rejectCause", cause);
            return ok("操作成功", null);
        });
        s.on("/crafts/delFiling", c -> hide(s, c, "0"));
        s.on("/crafts/auditDel", c -> hide(s, c, "1"));
        s.on("/crafts/filingPayInfo", c -> {
            c.user();
            JSONObject filing = filing(s, c.param("filingId"));
            JSONObject data = PayPaths.payInfo(s, filing, 1);
            filer(s, filing, data.getJSONObject("crafts"));
            return ok("", data);
        });
    }

    /** The newest approved filing of the work, or null. */
    static JSONObject filed(Server s, String craftsId) {
        for (JSONObject f : s.select("filings", f -> craftsId.equals(f.getString("craftsId")))) {
            if (f.getIntValue("state") == 1) {
                return f;
            }
        }
        return null;
    }

    /** Puts the filing's filer, time and phone into a work's data ("" without a filing). */
    static void filer(Server s, JSONObject filing, JSONObject data) {
        JSONObject user = filing == null ? null : s.find("users", "id", filing.getString("userId"));
        data.put("filingName", Server.name(user));
        data.put("filingUserAccount", str(user, "account"));
        data.put("filingTime", str(filing, "createTime"));
        data.put("mobile", str(filing, "mobile"));
    }

    private static JSONObject filing(Server s, String id) {
        JSONObject filing = s.find("filings", "id", id);
        if (filing == null) {
            throw new Server.Fail(0, "备案记录不存在");
        }
        return filing;
    }

    /** The holder, and the maker of a work being entered, may file it. */
    private static boolean mayFile(JSONObject me, JSONObject work) {
        return me.getString("id").equals(work.getString("userId"))
                || me.getString("id").equals(work.getString("createUserId"));
    }

    private static String classify(Server s, String type, String id) {
        for (JSONObject row : s.table("classify")) {
            if (str(row, "type").equals(type) && str(row, "id").equals(id)) {
                return row.getString("title");
            }
        }
        throw new Server.Fail(0, "类型不存在");
    }

    /** Hides a filing from the list of the filer (auditFlag "0") or of the work's artist ("1"). */
    private static Map<String, Object> hide(Server s, Server.Call c, String auditFlag) {
        JSONObject me = c.user();
        JSONObject filing = filing(s, c.param("id"));
        String owner = "0".equals(auditFlag) ? filing.getString("userId")
                : s.find("crafts", "id", filing.getString("craftsId")).getString("artistId");
        if (!me.getString("id").equals(owner)) {
            return reply(0, "备案记录不存在", null);
        }
        filing.put("hide" + auditFlag, true);
        return ok("删除成功", null);
    }
}
