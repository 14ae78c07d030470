/*
 * Part of the REST server stand-in (see Server): home and browsing (banners, artist and work
 * lists, the artist page, QR scan, share page) and works (detail, comments, likes). Artists are the users of
 * userType "2"; works are the "crafts" rows (the seed's and those /crafts/step1 makes), held by the user "userId".
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class HomePaths {

    static void register(Server s) {
        s.on("/index/bannerList", c -> ok("", s.table("banners")));
        s.on("/index/artistList", c -> {
            String key = c.param("huntKey");
            boolean recommend = "1".equals(c.param("recommend"));
            return ok("", c.page(s.select("users", u -> "2".equals(str(u, "userType"))
                    && (!recommend || "1".equals(str(u, "recommend")))
                    && (key == null || Server.name(u).contains(key) || str(u, "account").contains(key))),
                    u -> artistCard(s, u)));
        });
        // works with a photo; recommend=1 the recommended ones, userId an artist's, huntKey a title or number
        s.on("/index/craftsList", c -> {
            JSONObject me = c.me();
            String key = c.param("huntKey");
            String artist = c.param("artistName");
            String number = c.param("number");
            String userId = c.param("userId");
            boolean recommend = "1".equals(c.param("recommend"));
            return ok("", c.page(s.select("crafts", w -> !str(w, "picture").isEmpty()
                    && (!recommend || "1".equals(str(w, "recommend")))
                    && (userId == null || userId.equals(str(w, "artistId")))
                    && (artist == null || str(w, "artistName").contains(artist))
                    && (number == null || str(w, "number").contains(number))
                    && (key == null || str(w, "title").contains(key) || str(w, "number").contains(key))),
                    w -> workCard(s, w, me)));
        });
        s.on("/artist/getUserHome", c -> {
            JSONObject artist = s.find("users", "id", c.param("userId"));
            if (artist == null) {
                return reply(0, "艺术家不存在", null);
            }
            JSONObject data = Server.pick(artist, "synopsis", "account", "avatar");
            data.put("name", Server.name(artist));
            return ok("", data);
        });
        // param is what follows "params=" in a QR code the stand-in draws (qr/<id>.png): a user's or a work's id
        s.on("/common/scanQrCode", c -> {
            JSONObject data = new JSONObject(true);
            data.put("dataId", c.param("param"));
            if (s.find("users", "id", c.param("param")) != null) {
                data.put("mark", "USER");
            } else if (s.find("crafts", "id", c.param("param")) != null) {
                data.put("mark", "CRAFTS");
            } else {
                return reply(0, "无法识别的二维码", null);
            }
            return ok("", data);
        });
        s.on("/common/getH5PageUrl", c -> ok("", s.url() + "/h5/share"));

        s.on("/crafts/getCraftsInfo", c -> ok("", detail(s, work(s, c.param("id")), c.me())));
        s.on("/comment/pageList", c -> {
            JSONObject me = c.me();
            return ok("", c.page(s.select("comments", r -> str(r, "dataId").equals(c.param("dataId"))
                    && str(r, "type").equals(c.param("type"))), r -> {
                JSONObject author = s.find("users", "id", r.getString("userId"));
                JSONObject row = Server.pick(r, "id", "content", "createTime");
                row.put("avatar", str(author, "avatar"));
                row.put("artistName", Server.name(author));
                row.put("likeTotal", likes(s, "2", r.getString("id"), null));
                row.put("likeFlag", liked(s, "2", r.getString("id"), me));
                return row;
            }));
        });
        // type 2 a work's comment, type 1 a review of an artist; experts only; the work's artist or the artist is told
        s.on("/comment/release", c -> {
            JSONObject me = c.user();
            if (!"3".equals(str(me, "userType"))) {
                return reply(0, "只有专家可以点评", null);
            }
            String content = c.need("content", "请输入点评内容");
            String dataId = c.need("dataId", "缺少dataId");
            String type = "2".equals(c.param("type")) ? "2" : "1";
            JSONObject work = "2".equals(type) ? work(s, dataId) : null;
            if (work == null && s.find("users", "id", dataId) == null) {
                return reply(0, "艺术家不存在", null);
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", s.newId());
            comment.put("userId", me.getString("id"));
            comment.put("dataId", dataId);
            comment.put("type", type);
            comment.put("content", content);
            comment.put("createTime", Server.now());
            s.table("comments").add(comment);
            JSONObject m = MessagePaths.leave(s, work != null ? work.getString("artistId") : dataId, 8, me,
                    work != null ? "点评了您的作品《" + work.getString("title") + "》" : "点评了您", content);
            m.put("foreignId", dataId);
            m.put("craftsInfoVo", work == null ? null : card(s, work));
            return ok("点评成功", null);
        });
        // dataType 1 a work, 2 a comment; type 1 like, 2 unlike; a work's like tells its artist
        s.on("/like/handleLike", c -> {
            JSONObject me = c.user();
            String dataId = c.need("dataId", "缺少dataId");
            String dataType = "2".equals(c.param("dataType")) ? "2" : "1";
            JSONObject like = null;
            for (JSONObject row : s.table("likes")) {
                if (row.getString("userId").equals(me.getString("id")) && row.getString("dataId").equals(dataId)
                        && row.getString("dataType").equals(dataType)) {
                    like = row;
                }
            }
            if ("2".equals(c.param("type"))) {
                s.table("likes").remove(like);
                return ok("已取消点赞", null);
            }
            JSONObject work = "1".equals(dataType) ? work(s, dataId) : null;
            if (like == null) {
                like = new JSONObject(true);
                like.put("userId", me.getString("id"));
                like.put("dataId", dataId);
                like.put("dataType", dataType);
                s.table("likes").add(like);
                if (work != null) {
                    MessagePaths.leave(s, work.getString("artistId"), 7, me,
                            "赞了您的作品《" + work.getString("title") + "》", "").put("craftsInfoVo", card(s, work));
                }
            }
            return ok("点赞成功", null);
        });
    }

    /** The work with this id, or a Fail. */
    static JSONObject work(Server s, String id) {
        JSONObject work = s.find("crafts", "id", id);
        if (work == null) {
            throw new Server.Fail(0, "作品不存在");
        }
        return work;
    }

    /** A work as lists show it (CraftsInfoVo): its data and photo, and its artist's avatar. */
    static JSONObject card(Server s, JSONObject work) {
        JSONObject card = Server.pick(work, "id", "title", "number", "artistName", "typeStr", "coreSize", "drawStr",
                "picture");
        card.put("avatar", str(s.find("users", "id", work.getString("artistId")), "avatar"));
        return card;
    }

    /** A work card with its like count and whether the user me (may be null) likes it. */
    static JSONObject workCard(Server s, JSONObject work, JSONObject me) {
        JSONObject card = card(s, work);
        card.put("likeTotal", likes(s, "1", work.getString("id"), null));
        card.put("likeFlag", liked(s, "1", work.getString("id"), me));
        return card;
    }

    /** A work's page: the card, its artist, its holder, the filing that stands (FilingPaths.filed) and my rights. */
    static JSONObject detail(Server s, JSONObject work, JSONObject me) {
        JSONObject data = workCard(s, work, me);
        JSONObject artist = s.find("users", "id", work.getString("artistId"));
        JSONObject holder = s.find("users", "id", work.getString("userId"));
        data.putAll(Server.pick(work, "artistId", "holdName", "userId", "price"));
        data.put("qrCode", "qr/" + work.getString("id") + ".png");
        data.put("account", str(artist, "account"));
        data.put("synopsis", str(artist, "synopsis"));
        data.put("total", works(s, work.getString("artistId")));
        data.put("holdMobile", str(holder, "mobile"));
        data.put("holdUserAccount", str(holder, "account"));
        data.put("hasFiling", me != null && me.getString("id").equals(work.getString("userId")) ? 1 : 0);
        FilingPaths.filer(s, FilingPaths.filed(s, work.getString("id")), data);
        return data;
    }

    static JSONObject artistCard(Server s, JSONObject artist) {
        JSONObject card = Server.pick(artist, "account", "avatar", "synopsis");
        card.put("userId", artist.getString("id"));
        card.put("artistName", Server.name(artist));
        card.put("total", works(s, artist.getString("id")));
        return card;
    }

    private static int works(Server s, String artistId) {
        return s.select("crafts", w -> str(w, "artistId").equals(artistId)).size();
    }

    /** The likes of a work ("1") or comment ("2") by anyone (user null) or (1/0) by the user. */
    private static int likes(Server s, String dataType, String dataId, String user) {
        return s.select("likes", l -> l.getString("dataType").equals(dataType) && l.getString("dataId").equals(dataId)
                && (user == null || user.equals(l.getString("userId")))).size();
    }

    /** Whether (1/0) the user me, who may be null, likes it. */
    private static int liked(Server s, String dataType, String dataId, JSONObject me) {
        return me == null ? 0 : likes(s, dataType, dataId, me.getString("id"));
    }
}
