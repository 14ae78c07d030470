/*
 * Part of the REST server stand-in (see Server): the addresses, each user's own; at most one is
 * the default (defaultFlag "1"), and a user's first address is.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static server.Server.ok;

class AddressPaths {

    private static final String[] FIELDS = {"reciverName", "reciverPhone", "areap", "areac", "areax", "detailedAddress"};
    private static final String[] NEEDED = {"请输入收货人", "请输入手机号", "请选择地区", "请选择地区", "请选择地区", "请输入详细地址"};

    static void register(Server s) {
        s.on("/userAddress/list", c -> ok("", c.page(mine(s, c.user()), a -> a)));
        s.on("/userAddress/add", c -> {
            JSONObject me = c.user();
            JSONObject address = new JSONObject(true);
            address.put("id", s.newId());
            address.put("userId", me.getString("id"));
            address.put("defaultFlag", "0");
            fill(c, address);
            boolean first = mine(s, me).isEmpty();
            s.table("addresses").add(address);
            if (first || "1".equals(c.param("defaultFlag"))) {
                setDefault(s, me, address);
            }
            return ok("添加成功", null);
        });
        s.on("/userAddress/edit", c -> {
            JSONObject me = c.user();
            JSONObject address = address(s, me, c.param("id"));
            fill(c, address);
            if ("1".equals(c.param("defaultFlag"))) {
                setDefault(s, me, address);
            }
            return ok("编辑成功", null);
        });
        s.on("/userAddress/editDefaultAddress", c -> {
            JSONObject me = c.user();
            setDefault(s, me, address(s, me, c.param("id")));
            return ok("设置成功", null);
        });
        s.on("/userAddress/delete", c -> {
            JSONObject me = c.user();
            s.table("addresses").remove(address(s, me, c.param("id")));
            return ok("删除成功", null);
        });
        s.on("/userAddress/getDefault", c -> {
            for (JSONObject address : mine(s, c.user())) {
                if ("1".equals(address.getString("defaultFlag"))) {
                    return ok("", address);
                }
            }
            return ok("", null);
        });
    }

    private static List<JSONObject> mine(Server s, JSONObject me) {
        return s.select("addresses", a -> me.getString("id").equals(a.getString("userId")));
    }

    private static JSONObject address(Server s, JSONObject me, String id) {
        JSONObject address = s.find("addresses", "id", id);
        if (address == null || !me.getString("id").equals(address.getString("userId"))) {
            throw new Server.Fail(0, "地址不存在");
        }
        return address;
    }

    private static void fill(Server.Call c, JSONObject address) {
        JSONObject values = new JSONObject();
        for (int i = 0; i < FIELDS.length; i++) {
            values.put(FIELDS[i], c.need(FIELDS[i], NEEDED[i]));
        }
        address.putAll(values);
        address.put("label", c.text("label"));
        address.put("sex", c.text("sex"));
    }

    private static void setDefault(Server s, JSONObject me, JSONObject address) {
        for (JSONObject other : mine(s, me)) {
            other.put("defaultFlag", "0");
        }
        address.put("defaultFlag", "1");
    }
}
