/*
 * Part of the REST server stand-in (see Server): identify (鉴真). An identify record checks a new
 * micro photo of a work against its newest complete filing: it matches (identify 1) when that filing is approved
 * and its micro photo and the new one look alike (see alike). Each record owes the identify fee.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Image;
import java.awt.image.BufferedImage;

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
            row.put("identify", filing.getIntValue("state") == 1 && alike(s.image(filing.getString("microShoot")),
                    s.image(photo)) ? 1 : 0);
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

    /**
     * Whether the new photo looks like the filing's, a colour average hash: the filing's photo is cut at its centre to
     * the new one's shape (as the camera screen shows a photo), each is scaled down to 8x8 cells of their average
     * colour, and at most 12 of the 64 cells may differ by more than 8 (of 255) in a colour channel. An image the
     * server lacks or can't read is like none.
     */
    private static boolean alike(BufferedImage filed, BufferedImage photo) {
        if (filed == null || photo == null) {
            return false;
        }
        int width = Math.min(filed.getWidth(), filed.getHeight() * photo.getWidth() / photo.getHeight());
        int height = Math.min(filed.getHeight(), filed.getWidth() * photo.getHeight() / photo.getWidth());
        int[] x = cells(filed.getSubimage((filed.getWidth() - width) / 2, (filed.getHeight() - height) / 2, width, height));
        int[] y = cells(photo);
        int differ = 0;
        for (int i = 0; i < 64; i++) {
            for (int shift = 0; shift < 24; shift += 8) {
                if (Math.abs((x[i] >> shift & 255) - (y[i] >> shift & 255)) > 8) {
                    differ++;
                    break;
                }
            }
        }
        return differ <= 12;
    }

    /** The colours of the image scaled down to 8x8, each the average of its cell, row by row. */
    private static int[] cells(BufferedImage image) {
        BufferedImage small = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        small.getGraphics().drawImage(image.getScaledInstance(8, 8, Image.SCALE_AREA_AVERAGING), 0, 0, null);
        return small.getRGB(0, 0, 8, 8, null, 0, 8);
    }
}
