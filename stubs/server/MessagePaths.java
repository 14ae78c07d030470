/*
 * Part of the REST server stand-in (see Server): the messages. A message is kept for one user
 * (userId) or, with an empty userId, for everyone (the platform notices of the seed data); the other areas leave
 * theirs through leave. Each message keeps the ids of the users who read it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class MessagePaths {

    /** The types of the message centre: 1 notices, 3 system, 4 filing, 5 transfer, 6 payment, 7 likes, 8 reviews, 9 consults. */
    private static final int[] TYPES = {1, 3, 4, 5, 6, 7, 8, 9};

    static void register(Server s) {
        s.on("/message/listByType", c -> {
            String me = c.user().getString("id");
            return ok("", c.page(mine(s, me, c.param("type")), m -> m));
        });
        s.on("/message/read", c -> {
            String me = c.user().getString("id");
            for (JSONObject m : mine(s, me, c.param("type"))) {
                read(m, me);
            }
            return ok("", null);
        });
        s.on("/message/queryById", c -> {
            String me = c.user().getString("id");
            JSONObject m = s.find("messages", "id", c.param("id"));
            if (m == null || !visible(m, me)) {
                return reply(0, "消息不存在", null);
            }
            read(m, me);
            return ok("", Server.pick(m, "title", "createTime", "content"));
        });
        s.on("/message/unreadCount", c -> {
            String me = c.user().getString("id");
            int unread = 0;
            for (int type : TYPES) {
                unread += unread(mine(s, me, String.valueOf(type)), me);
            }
            return ok("", unread);
        });
        // one row per type: its newest message and the unread count
        s.on("/message/list", c -> {
            String me = c.user().getString("id");
            JSONArray rows = new JSONArray();
            for (int type : TYPES) {
                List<JSONObject> messages = mine(s, me, String.valueOf(type));
                JSONObject row = new JSONObject(true);
                row.put("type", type);
                row.put("lastContent", messages.isEmpty() ? "" : str(messages.get(0), "title"));
                row.put("lastTime", messages.isEmpty() ? "" : str(messages.get(0), "createTime"));
                row.put("unreadNum", unread(messages, me));
                rows.add(row);
            }
            return ok("", rows);
        });
    }

    /**
     * Leaves a message of the type for the user "to", sent by "from" (null: the platform), and returns it for the
     * caller to add foreignId, rejectCause, synopsis or craftsInfoVo. Nobody gets a message about their own action.
     */
    static JSONObject leave(Server s, String to, int type, JSONObject from, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("id", s.newId());
        m.put("userId", to);
        m.put("type", String.valueOf(type));
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", Server.now());
        m.put("imgUrl", "");
        m.put("synopsis", "");
        m.put("foreignId", "");
        m.put("rejectCause", "");
        m.put("createUserName", from == null ? "" : Server.name(from));
        m.put("createUserAvatar", str(from, "avatar"));
        m.put("craftsInfoVo", null);
        m.put("readBy", new JSONArray());
        if (from == null || !from.getString("id").equals(to)) {
            s.table("messages").add(m);
        }
        return m;
    }

    private static List<JSONObject> mine(Server s, String me, String type) {
        return s.select("messages", m -> visible(m, me) && str(m, "type").equals(type));
    }

    private static boolean visible(JSONObject m, String me) {
        return str(m, "userId").isEmpty() || str(m, "userId").equals(me);
    }

    private static void read(JSONObject m, String me) {
        if (!readBy(m).contains(me)) {
            readBy(m).add(me);
        }
    }

    private static int unread(List<JSONObject> messages, String me) {
        int unread = 0;
        for (JSONObject m : messages) {
            unread += readBy(m).contains(me) ? 0 : 1;
        }
        return unread;
    }

    private static JSONArray readBy(JSONObject m) {
        if (m.getJSONArray("readBy") == null) {
            m.put("readBy", new JSONArray());
        }
        return m.getJSONArray("readBy");
    }
}
