/*
 * Part of the REST server stand-in (see Server): fees, orders and payment (endpoints.md §8). A filing, identify or
 * transfer record owes its fee (the "fee" rows of the config table; members owe nothing) until paid; an order of
 * the newest card ("fiches") or VIP card ("vipCards") owes price x num. payState 1 is unpaid, 2 paid, 0 free.
 * Nothing here marks anything paid: the pay-parameter paths hand out parameters only, and a payment is recorded
 * by markPaid, which only a test calls (there is no payment provider).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static server.Server.ok;
import static server.Server.reply;
import static server.Server.str;

class PayPaths {

    /** By fee type ("1" filing, "2" identify, "3" transfer): the record table, the fee's config name and word. */
    private static final String[] TABLES = {"orders", "filings", "identifies", "changes"};
    private static final String[] FEES = {"", "filing", "identify", "change"};
    private static final String[] WORDS = {"订单", "备案", "鉴真", "过户"};

    static void register(Server s) {
        // the first fee I owe: {type, dataId, price}; null when nothing is owed
        s.on("/needPayRecord/getNeedPayInfo", c -> {
            String me = c.user().getString("id");
            for (int type = 1; type < TABLES.length; type++) {
                for (JSONObject row : s.table(TABLES[type])) {
                    if (me.equals(row.getString("userId")) && row.getIntValue("payState") == 1) {
                        JSONObject data = new JSONObject(true);
                        data.put("type", String.valueOf(type));
                        data.put("dataId", row.getString("id"));
                        data.put("price", row.getString("amount"));
                        return ok("", data);
                    }
                }
            }
            return ok("", null);
        });
        // with no VIP card on offer there is nothing to open
        s.on("/vip/vipCard/newest", c -> {
            JSONObject card = newest(s, "vipCards");
            return card == null ? reply(0, "暂无可开通的会员", null) : ok("", card);
        });
        s.on("/fiche/newest", c -> ok("", newest(s, "fiches")));
        // type 1 cards, 2 VIP; the address is copied into the order
        s.on("/order/create", c -> {
            JSONObject me = c.user();
            String type = "2".equals(c.param("type")) ? "2" : "1";
            JSONObject product = s.find("2".equals(type) ? "vipCards" : "fiches", "id", c.param("dataId"));
            if (product == null) {
                return reply(0, "商品不存在", null);
            }
            int num = c.param("num") == null ? 1 : Integer.parseInt(c.param("num"));
            if (num < 1 || num > product.getIntValue("stock")) {
                return reply(0, "库存不足", null);
            }
            JSONObject address = s.find("addresses", "id", c.param("addressId"));
            if (address != null && !me.getString("id").equals(address.getString("userId"))) {
                address = null;
            }
            JSONObject order = new JSONObject(true);
            String id = s.newId();
            order.put("id", id);
            order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            order.put("userId", me.getString("id"));
            order.put("type", type);
            order.put("dataId", product.getString("id"));
            order.put("title", product.getString("title"));
            order.put("imageUrl", str(product, "imageUrl").split(",")[0]);
            order.put("buyNum", String.valueOf(num));
            order.put("amount", new BigDecimal(product.getString("price")).multiply(BigDecimal.valueOf(num)).toPlainString());
            order.put("payState", 1);
            order.put("receiverName", str(address, "reciverName"));
            order.put("receiverMobile", str(address, "reciverPhone"));
            order.put("address", str(address, "areap") + str(address, "areac") + str(address, "areax")
                    + str(address, "detailedAddress"));
            order.put("expireTime", "");
            order.put("createTime", Server.now());
            s.table("orders").add(order);
            JSONObject data = new JSONObject(true);
            data.put("id", id);
            data.put("payAmount", order.getString("amount"));
            return ok("下单成功", data);
        });
        payParams(s, "/order/wxPay", "/order/aliPay", 0, "orderId");
        payParams(s, "/crafts/filingWxPay", "/crafts/filingAliPay", 1, "filingId");
        payParams(s, "/crafts/identifyRecord/wxPay", "/crafts/identifyRecord/aliPay", 2, "id");
        payParams(s, "/crafts/changeRecord/wxPay", "/crafts/changeRecord/aliPay", 3, "id");
        // what I paid: type 1 filing, 2 identify, 3 transfer fees, 4 card, 5 VIP orders; startTime and endTime
        // are days in epoch millis, the end day included
        s.on("/consume/consumeRecord/list", c -> {
            String me = c.user().getString("id");
            int type = c.param("type") == null ? 1 : Integer.parseInt(c.param("type"));
            long from = c.param("startTime") == null ? 0 : Long.parseLong(c.param("startTime"));
            long to = c.param("endTime") == null ? Long.MAX_VALUE : Long.parseLong(c.param("endTime")) + 86400000L;
            List<JSONObject> rows = s.select(type > 3 ? "orders" : TABLES[type], r -> me.equals(r.getString("userId"))
                    && r.getIntValue("payState") == 2 && r.getLongValue("paidAt") >= from && r.getLongValue("paidAt") < to
                    && (type < 4 || String.valueOf(type - 3).equals(r.getString("type"))));
            return ok("", c.page(rows, r -> {
                JSONObject row = type < 4 ? HomePaths.card(s, s.find("crafts", "id", r.getString("craftsId")))
                        : Server.pick(r, "orderNo", "title", "buyNum", "imageUrl", "expireTime", "receiverName",
                        "receiverMobile", "address", "payTime");
                row.put("dataId", r.getString("id"));
                row.put("amount", r.getString("amount"));
                row.put("realPrice", r.getString("amount"));
                row.put("payWay", r.getIntValue("payWay"));
                row.put("createTime", r.getLongValue("paidAt"));
                return row;
            }));
        });
    }

    static boolean isVip(JSONObject user) {
        return "1".equals(str(user, "vipFlag")) && str(user, "vipExpireTime").compareTo(LocalDate.now().toString()) >= 0;
    }

    /** Charges a filing ("1"), identify ("2") or transfer ("3") record its fee and tells the user (type-6 message). */
    static void charge(Server s, JSONObject user, JSONObject row, String type) {
        int t = Integer.parseInt(type);
        boolean free = isVip(user);
        row.put("amount", free ? "0" : CommonPaths.config(s, "fee", FEES[t]));
        row.put("payState", free ? 0 : 1);
        if (!free) {
            JSONObject m = MessagePaths.leave(s, user.getString("id"), 6, null, "您有一笔" + WORDS[t] + "费用待支付", type);
            m.put("synopsis", "0");
            m.put("foreignId", row.getString("id"));
        }
    }

    /** The result page of a filing (1), identify (2) or transfer (3) record: its fee and state and its work. */
    static JSONObject payInfo(Server s, JSONObject row, int type) {
        JSONObject data = new JSONObject(true);
        data.put("payState", row.getIntValue("payState"));
        data.put("type", type);
        data.put("amount", str(row, "amount"));
        data.put("identify", row.getIntValue("identify"));
        data.put("address", str(row, "address"));
        data.put("needAudit", 0);
        data.put("state", row.getIntValue("state"));
        JSONObject crafts = HomePaths.detail(s, s.find("crafts", "id", row.getString("craftsId")), null);
        for (String field : new String[]{"changeAccount", "changeTime", "changeMobile", "changePrice"}) {
            crafts.put(field, "");
        }
        data.put("crafts", crafts);
        return data;
    }

    /** Records the payment of the unpaid order (id or orderNo) or fee with this id; see Server.markPaid. */
    static void markPaid(Server s, String id) {
        for (int type = 0; type < TABLES.length; type++) {
            for (JSONObject row : s.table(TABLES[type])) {
                if ((id.equals(row.getString("id")) || id.equals(row.getString("orderNo")))
                        && row.getIntValue("payState") == 1) {
                    paid(s, row, type);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("nothing unpaid has id " + id);
    }

    private static void paid(Server s, JSONObject row, int type) {
        row.put("payState", 2);
        row.put("payTime", Server.now());
        row.put("paidAt", System.currentTimeMillis());
        row.putIfAbsent("payWay", 1);
        JSONObject user = s.find("users", "id", row.getString("userId"));
        for (JSONObject m : s.table("messages")) {
            if ("6".equals(m.getString("type")) && row.getString("id").equals(m.getString("foreignId"))) {
                m.put("synopsis", "1");
            }
        }
        if (type > 0) {
            return;
        }
        JSONObject product = s.find("2".equals(row.getString("type")) ? "vipCards" : "fiches", "id", row.getString("dataId"));
        product.put("stock", product.getIntValue("stock") - row.getIntValue("buyNum"));
        if ("2".equals(row.getString("type"))) {
            // the membership runs "days" from today, or from its end while it lasts
            LocalDate end = isVip(user) ? LocalDate.parse(user.getString("vipExpireTime")) : LocalDate.now();
            user.put("vipFlag", "1");
            user.put("vipExpireTime", end.plusDays(product.getIntValue("days")).toString());
            row.put("expireTime", user.getString("vipExpireTime"));
        }
        JSONObject m = MessagePaths.leave(s, user.getString("id"), 6, null, "您的" + row.getString("title") + "订单已支付", "");
        m.put("synopsis", "1");
        m.put("foreignId", row.getString("id"));
    }

    /** The last row of a product table (the newest card). */
    private static JSONObject newest(Server s, String table) {
        List<JSONObject> rows = s.table(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /**
     * The WeChat and Alipay parameter paths of one kind of record (TABLES[type], id in param): for my unpaid record
     * they hand out the parameters the provider's SDK takes, made from the record and the "pay" config rows.
     */
    private static void payParams(Server s, String wxPath, String aliPath, int type, String param) {
        s.on(wxPath, c -> {
            JSONObject row = payable(s, c, type, param);
            row.put("payWay", 1);
            JSONObject result = new JSONObject(true);
            result.put("appid", CommonPaths.config(s, "pay", "wxAppId"));
            result.put("partnerid", CommonPaths.config(s, "pay", "wxMchId"));
            result.put("prepayid", "wx" + row.getString("id") + System.currentTimeMillis());
            result.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("sign", md5(result.toJSONString()));
            JSONObject data = new JSONObject();
            data.put("result", result);
            return ok("", data);
        });
        s.on(aliPath, c -> {
            JSONObject row = payable(s, c, type, param);
            row.put("payWay", 2);
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", row.getString("id"));
            biz.put("total_amount", row.getString("amount"));
            biz.put("subject", WORDS[type]);
            String order = "app_id=" + CommonPaths.config(s, "pay", "aliAppId") + "&biz_content=" + biz.toJSONString()
                    + "&method=alipay.trade.app.pay";
            JSONObject data = new JSONObject();
            data.put("result", order + "&sign=" + md5(order));
            return ok("", data);
        });
    }

    private static JSONObject payable(Server s, Server.Call c, int type, String param) {
        JSONObject me = c.user();
        JSONObject row = s.find(TABLES[type], "id", c.param(param));
        if (row == null || !me.getString("id").equals(row.getString("userId"))) {
            throw new Server.Fail(0, WORDS[type] + "不存在");
        }
        if (row.getIntValue("payState") != 1) {
            throw new Server.Fail(0, "该" + WORDS[type] + "无需支付");
        }
        return row;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
