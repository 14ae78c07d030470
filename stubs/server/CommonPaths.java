/* Part of the REST server stand-in (see Server): the config text and upload paths. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Server.ok;
import static server.Server.reply;

class CommonPaths {

    static void register(Server s) {
        // texts from the "config" table of the seed data
        s.on("/config/queryByConfigGroupAndConfigName", c -> {
            String value = config(s, c.param("configGroup"), c.param("configName"));
            return value == null ? reply(0, "配置不存在", null) : ok("", value);
        });
        // for a user: every file under "files" is kept and served at the returned path; several are joined with ","
        s.on("/common/uploadImagesAli", c -> {
            c.user();
            List<String> paths = new ArrayList<>();
            for (Server.Upload file : c.files.getOrDefault("files", new ArrayList<>())) {
                paths.add(s.saveFile(file.name, file.data));
            }
            return paths.isEmpty() ? reply(0, "请选择图片", null) : ok("上传成功", String.join(",", paths));
        });
    }

    /** The value of a row of the "config" table of the seed data, or null. */
    static String config(Server s, String group, String name) {
        for (JSONObject row : s.table("config")) {
            if (row.getString("configGroup").equals(group) && row.getString("configName").equals(name)) {
                return row.getString("configValue");
            }
        }
        return null;
    }
}
