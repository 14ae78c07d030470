/*
 * Stands in for the app's REST server (no registry serves it): a small HTTP server on 127.0.0.1
 * with an in-memory store. Each area of the app registers its paths from its own file
 * (AccountPaths, CommonPaths, ...); every reply is the envelope {code, msg, data}, code 1 = success.
 * Start: java -cp <class path> server.Server [port]   (port 0 = a free one; default 8090)
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.paintingandcalligraphy.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Server {

    /** The seed data: {"table": [rows...], ...}, loaded into the store at start. */
    static final String SEED = "stubs/server/seed.json";
    /** The images the seed data names, served at their path below this folder. */
    static final String SEED_FILES = "stubs/server/files";

    /** Test setting: the version code /app/version/queryLastVersion reports as the latest (by default the app's own). */
    public int latestVersion = BuildConfig.VERSION_CODE;
    /** Test setting: whether that latest version must be installed. */
    public boolean latestVersionForced;

    /** Answers one path with its reply envelope (see ok and reply), or throws Fail. */
    public interface Handler {
        Map<String, Object> handle(Call call);
    }

    /** A failure reply {code, msg, data: null}, thrown from anywhere in a handler. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("REST server stand-in on " + server.url());
    }

    /** Starts a server with a fresh store on 127.0.0.1:port (0 = a free port). */
    public static Server start(int port) throws IOException {
        Server server = new Server();
        AccountPaths.register(server);
        CommonPaths.register(server);
        SettingsPaths.register(server);
        ProfilePaths.register(server);
        HomePaths.register(server);
        FilingPaths.register(server);
        IdentifyPaths.register(server);
        TransferPaths.register(server);
        ConsultPaths.register(server);
        PayPaths.register(server);
        AddressPaths.register(server);
        MessagePaths.register(server);
        File seed = new File(SEED);
        if (seed.isFile()) {
            JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (String table : data.keySet()) {
                server.table(table).addAll(data.getJSONArray(table).toJavaList(JSONObject.class));
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of a path; a request is routed to the longest path its own ends with. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The rows of a table, made on first use. Requests are served one at a time. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field equals value, or null. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table that pass the test, newest first. */
    public List<JSONObject> select(String table, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (test.test(row)) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** Whether an uploaded or seed image is served at the path. */
    public boolean hasFile(String path) {
        return path != null && (files.containsKey(path) || seedFile(path).isFile());
    }

    /** The uploaded or seed image served at the path, null when there is none or it is no image ImageIO reads. */
    public BufferedImage image(String path) {
        try {
            byte[] file = path == null ? null : file(path);
            return file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    /** The uploaded file, or else the seed file, at the relative path; null when there is neither. */
    private byte[] file(String path) throws IOException {
        byte[] file = files.get(path);
        if (file == null && !path.contains("..") && seedFile(path).isFile()) {
            file = Files.readAllBytes(seedFile(path).toPath());
        }
        return file;
    }

    /**
     * Test hook, the payment provider's side (nothing else calls it): records the payment of the unpaid order
     * (by id or orderNo) or filing, identify or transfer fee with this id.
     */
    public void markPaid(String id) {
        PayPaths.markPaid(this, id);
    }

    /**
     * Test hook, the reviewer's side the app lacks (nothing else calls it): decides the user's pending real-name
     * certification and artist/expert application; a rejection gives the cause.
     */
    public void review(String userId, boolean pass, String rejectCause) {
        ProfilePaths.review(this, userId, pass, rejectCause);
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    /** Keeps an uploaded file and returns the relative path it is served at (GET /path). */
    public String saveFile(String name, byte[] data) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String path = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/" + newId()
                + (dot < 0 ? "" : name.substring(dot));
        files.put(path, data);
        return path;
    }

    /** A copy of the named fields of the row, "" for each one it lacks. */
    public static JSONObject pick(JSONObject row, String... fields) {
        JSONObject copy = new JSONObject(true);
        for (String field : fields) {
            copy.put(field, str(row, field));
        }
        return copy;
    }

    /** The field's value as text, "" when the row or the value is missing. */
    public static String str(JSONObject row, String field) {
        Object value = row == null ? null : row.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    /** The name a user is shown by: the real name once known, else the nickname. */
    public static String name(JSONObject user) {
        return str(user, "realname").isEmpty() ? str(user, "nickname") : str(user, "realname");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    public static Map<String, Object> reply(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = file(path.substring(1));
        if (file == null && path.startsWith("/qr/") && path.endsWith(".png")) {
            file = qrCode(url() + "/scan?params=" + path.substring(4, path.length() - 4));
        }
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "image/jpeg" : type, file);
            return;
        }
        Handler handler = null;
        String route = "";
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            if (path.endsWith(entry.getKey()) && entry.getKey().length() > route.length()) {
                route = entry.getKey();
                handler = entry.getValue();
            }
        }
        int status = 200;
        Map<String, Object> reply;
        try {
            if (handler == null) {
                status = 404;
                reply = reply(404, "接口不存在: " + path, null);
            } else {
                reply = handler.handle(new Call(exchange));
            }
        } catch (Fail fail) {
            reply = reply(fail.code, fail.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = reply(500, "服务器错误: " + e, null);
        }
        send(exchange, status, "application/json;charset=UTF-8",
                JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private static File seedFile(String path) {
        return new File(SEED_FILES, path);
    }

    /** A PNG of the QR code of the text, the one the app's scanner reads ("...?params=" + a user or work id). */
    private static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One uploaded file. */
    public static class Upload {
        public final String name;
        public final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** One request: params from the query, a form, multipart fields or a JSON body alike; files; token. */
    public class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        /** Uploaded files by part name. */
        public final Map<String, List<Upload>> files = new HashMap<>();
        private final String token;

        Call(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            token = exchange.getRequestHeaders().getFirst("token");
            form(exchange.getRequestURI().getRawQuery());
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(out.toByteArray(), type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/json")) {
                JSONObject json = JSON.parseObject(out.toString("UTF-8"));
                for (String key : json.keySet()) {
                    params.put(key, json.getString(key));
                }
            } else {
                form(out.toString("UTF-8"));
            }
        }

        /** The param's value; null when it is missing, empty or "null". */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || "null".equals(value) ? null : value;
        }

        /** The param's value, "" when it is missing. */
        public String text(String name) {
            return param(name) == null ? "" : param(name);
        }

        /** The param's value, or a Fail(0, msg) when it is missing. */
        public String need(String name, String msg) {
            String value = param(name);
            if (value == null) {
                throw new Fail(0, msg);
            }
            return value;
        }

        /** The user whose token the request carries (header "token"), or a Fail: -202 for a token a later
         *  login of its user replaced, -201 for any other. */
        public JSONObject user() {
            JSONObject user = me();
            if (user == null) {
                if (token != null && find("users", "lastToken", token) != null) {
                    throw new Fail(-202, "您的账号已在其它设备登录");
                }
                throw new Fail(-201, "请先登录");
            }
            return user;
        }

        /** The user whose token the request carries, or null (for what anyone may read). */
        public JSONObject me() {
            return token == null || token.isEmpty() ? null : find("users", "token", token);
        }

        /** The page of the rows that params pageNo (from 1) and pageSize (20 unless sent) ask for, each
         *  shown by view, as data {records, total}. */
        public JSONObject page(List<JSONObject> rows, Function<JSONObject, JSONObject> view) {
            int size = param("pageSize") == null ? 20 : Integer.parseInt(param("pageSize"));
            int from = param("pageNo") == null ? 0 : (Integer.parseInt(param("pageNo")) - 1) * size;
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
                records.add(view.apply(row));
            }
            JSONObject data = new JSONObject(true);
            data.put("records", records);
            data.put("total", rows.size());
            return data;
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            // ISO-8859-1 keeps one char per byte, so a part's text gives back its bytes unchanged
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = utf8(part.substring(0, split));
                String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName == null) {
                    params.put(name, utf8(data));
                } else {
                    files.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new Upload(fileName, data.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
        }

        private String utf8(String latin1) {
            return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        private String attribute(String head, String name) {
            int at = head.indexOf("; " + name + "=\"");
            return at < 0 ? null : head.substring(at + name.length() + 4, head.indexOf('"', at + name.length() + 4));
        }
    }
}
