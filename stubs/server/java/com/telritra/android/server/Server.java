/*
 * Stand-in for the app's backend. The real backend can't be had here, so this small HTTP
 * server (the JDK's com.sun.net.httpserver plus Gson) answers every path the app's Retrofit
 * interfaces name, from its own state and the request: accounts and logins, school data, themes,
 * learning results and stars, coins and orders (never paid), classes, games and bulletins.
 *
 * POST <base>api/<Interface>/<method> is dispatched on the last path segment (see Api). GET serves
 * the privacy page and the student report page. The uploaded/seeded files are served by the file_path
 * URLs it hands out from a second, plain-socket port: the JDK server rewrites header names
 * (Content-length), and Aria reads Content-Length / Content-Range by their exact names.
 * State starts from seed.json and is kept in <dataDir>/state.json.
 *
 * Foreground: Server [port] [dataDir]   (default 18765, the manifest's com.telritra.android.api.port)
 * In-process (tests): Server.start(port, dataDir) ... stop()
 */
package com.telritra.android.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

public class Server {

    public static final int DEFAULT_PORT = 18765;

    private final HttpServer http;
    private final ServerSocket files;
    private final ExecutorService executor;
    private final File dataDir;
    final Api api;

    private Server(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        new File(dataDir, "files").mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        boolean fresh = !new File(dataDir, "state.json").exists();
        api = new Api(this, loadState());
        if (fresh) save();
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        files = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        executor.execute(this::serveFiles);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) keeping its files and state in dataDir. */
    public static Server start(int port, File dataDir) throws IOException {
        return new Server(port, dataDir);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : "target/stand-in-server");
        Server server = start(port, dir);
        System.out.println("Stand-in backend running at " + server.getBaseUrl() + "  (data: " + dir.getAbsolutePath() + ")");
        System.out.println("Seed accounts (password login uses user name or phone):");
        for (JsonElement e : server.api.table("users")) {
            JsonObject u = e.getAsJsonObject();
            System.out.println(String.format("  id %-5s role %s  %-10s user %-9s password %-11s phone %s",
                    Api.s(u, "id"), Api.s(u, "role_id"), Api.s(u, "nick_name"), Api.s(u, "user_name"),
                    Api.s(u, "password"), u.has("phone") ? Api.s(u, "phone") : "-"));
        }
        System.out.println("QR login: user?id=<id>&role=<5|3|4>. SMS codes are printed here. Ctrl+C stops.");
    }

    public void stop() {
        http.stop(0);
        try {
            files.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The code sendVerificationCode last made for this phone (the stand-in's SMS gateway), or null. */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            JsonObject sms = api.db.getAsJsonObject("sms").getAsJsonObject(phone);
            return sms == null ? null : Api.s(sms, "code");
        }
    }

    /** The live state (users, themes, scores, orders, ...); read it under synchronized (server.state()). */
    public JsonObject state() {
        return api.db;
    }

    // ---- state and seed ----

    private JsonObject loadState() throws IOException {
        File state = new File(dataDir, "state.json");
        if (state.exists()) {
            return JsonParser.parseString(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        seed.add("files", new JsonArray());
        seed.addProperty("next_id", 100000);
        generateSeedFiles(seed, seed);
        return seed;
    }

    private String readSeed() throws IOException {
        String path = System.getProperty("stand-in.seed");
        InputStream in = path == null ? Server.class.getResourceAsStream("/seed.json") : null;
        if (in == null) {
            File f = new File(path != null ? path : "stubs/server/seed.json");
            if (!f.exists()) f = new File("../stubs/server/seed.json");
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
        }
    }

    /** Every seed key "file" / "x_file" names a file to make; it becomes "file_id" / "x_file_id". */
    private void generateSeedFiles(JsonObject seed, JsonElement e) throws IOException {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) generateSeedFiles(seed, c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : o.keySet().toArray(new String[0])) {
                if ((key.equals("file") || key.endsWith("_file")) && o.get(key).isJsonPrimitive()) {
                    String name = o.remove(key).getAsString();
                    JsonObject row = storeFile(seed, name, null, seedContent(name, o));
                    o.addProperty(key + "_id", row.get("id").getAsInt());
                } else {
                    generateSeedFiles(seed, o.get(key));
                }
            }
        }
    }

    private static byte[] seedContent(String name, JsonObject owner) throws IOException {
        int hash = name.hashCode();
        if (name.endsWith(".gif")) return gif(png(96, 96, 0x404040 | (hash & 0xbfbfbf)));
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return png(96, 96, 0x404040 | (hash & 0xbfbfbf));
        }
        if (name.endsWith(".wav")) return wav(440 + (hash & 0xff));
        if (name.endsWith(".txt")) {
            return ("Report: " + Api.s(owner, "name") + "\n\n" + Api.s(owner, "remark") + "\n").getBytes(StandardCharsets.UTF_8);
        }
        // No video encoder here: the open video is a placeholder file; the app falls back to its own
        // bundled video when playback of a downloaded file fails.
        return ("placeholder for " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** A solid-colour RGB PNG with a darker border. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean edge = x < 4 || y < 4 || x >= w - 4 || y >= h - 4;
                int c = edge ? (rgb >> 1) & 0x7f7f7f : rgb;
                raw.write(c >> 16);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) deflated.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        pngChunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        pngChunk(out, "IDAT", deflated.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** The picture as a one-frame GIF (the editors load the animated icons, image type 2, as GIF). */
    static byte[] gif(byte[] png) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(ImageIO.read(new ByteArrayInputStream(png)), "gif", out);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length, false);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue(), false);
    }

    /** A 0.4 s 8 kHz 8-bit mono tone. */
    static byte[] wav(int hz) {
        int n = 3200;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeInt(out, 36 + n, true);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        writeInt(out, 16, true);
        writeInt(out, 1 | 1 << 16, true);        // PCM, mono
        writeInt(out, 8000, true);
        writeInt(out, 8000, true);
        writeInt(out, 1 | 8 << 16, true);        // block align 1, 8 bits
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeInt(out, n, true);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v, boolean littleEndian) {
        for (int i = 0; i < 4; i++) out.write(littleEndian ? v >> (8 * i) : v >> (24 - 8 * i));
    }

    /** Writes the bytes under files/ and adds a row to the "files" table. */
    JsonObject storeFile(JsonObject db, String name, String mime, byte[] bytes) throws IOException {
        int id = Api.nextId(db);
        String safe = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        File f = new File(new File(dataDir, "files"), id + "-" + safe);
        Files.write(f.toPath(), bytes);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", safe);
        row.addProperty("mime", mime != null && !mime.isEmpty() ? mime : guessMime(safe));
        row.addProperty("size", bytes.length);
        row.addProperty("stored", f.getName());
        row.addProperty("created", Api.now());
        db.getAsJsonArray("files").add(row);
        return row;
    }

    String fileUrl(JsonObject row) {
        try {
            return "http://127.0.0.1:" + files.getLocalPort() + "/files/" + Api.s(row, "id") + "/" + URLEncoder.encode(Api.s(row, "name"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String guessMime(String name) {
        String n = name.toLowerCase();
        String[][] types = {{".png", "image/png"}, {".gif", "image/gif"}, {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"},
                {".mp4", "video/mp4"}, {".wav", "audio/wav"}, {".mp3", "audio/mpeg"}, {".zip", "application/zip"},
                {".txt", "text/plain; charset=utf-8"}, {".pdf", "application/pdf"}};
        for (String[] t : types) if (n.endsWith(t[0])) return t[1];
        return "application/octet-stream";
    }

    void save() {
        try {
            File tmp = new File(dataDir, "state.json.tmp");
            Files.write(tmp.toPath(), new Gson().toJson(api.db).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), new File(dataDir, "state.json").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("stand-in: could not save state: " + e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                handleGet(ex, path);
            } else if ("POST".equals(ex.getRequestMethod())) {
                handlePost(ex, path.substring(path.lastIndexOf('/') + 1));
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private void handlePost(HttpExchange ex, String method) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Api.Req req = new Api.Req();
        req.method = method;
        req.token = ex.getRequestHeaders().getFirst("token");
        if (type != null && type.startsWith("multipart/")) {
            req.parts = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            req.body = new JsonObject();
            for (Map.Entry<String, Api.Part> p : req.parts.entrySet()) {
                if (p.getValue().filename == null) req.body.getAsJsonObject().addProperty(p.getKey(), p.getValue().text());
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                req.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                sendJson(ex, 200, envelope(4000, "请求格式错误", null));
                return;
            }
        }
        JsonObject reply;
        synchronized (api) {
            reply = api.call(req);
            if (req.changed) save();
        }
        sendJson(ex, reply.get("code").getAsInt() == 404 ? 404 : 200, reply);
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private void handleGet(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/app/agreement/privacy-agreement")) {
            send(ex, 200, "text/html; charset=utf-8", Pages.privacy().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/student/bulletin/info")) {
            String html;
            synchronized (api) {
                html = Pages.report(api, query.get("token"), query.get("user_id"));
            }
            send(ex, html.startsWith("<!--401-->") ? 401 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file port: one GET or HEAD of /files/<id>/<name> per connection. */
    private void serveFiles() {
        while (!files.isClosed()) {
            try {
                Socket socket = files.accept();
                executor.execute(() -> serveFile(socket));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serveFile(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase().startsWith("range:")) range = line.substring(6).trim();
            }
            String[] seg = request.length > 1 ? request[1].split("\\?")[0].split("/") : new String[0];
            JsonObject row = null;
            if (seg.length > 2 && seg[1].equals("files")) {
                synchronized (api) {
                    row = api.find("files", "id", seg[2]);
                }
            }
            File f = row == null ? null : new File(new File(dataDir, "files"), Api.s(row, "stored"));
            if (f == null || !f.isFile()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Type: text/plain\r\nContent-Length: 9\r\nConnection: close\r\n\r\nnot found"
                        .getBytes(StandardCharsets.ISO_8859_1));
            } else {
                sendFile(out, f, Api.s(row, "mime"), range, !"HEAD".equals(request[0]));
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Serves a file, honouring a single "Range: bytes=a-b" (players and resuming downloaders send it). */
    private static void sendFile(OutputStream out, File f, String mime, String range, boolean body) throws IOException {
        long len = f.length(), start = 0, end = len - 1;
        boolean partial = range != null && range.matches("bytes=\\d*-\\d*") && len > 0;
        if (partial) {
            String[] r = range.substring(6).split("-", -1);
            if (r[0].isEmpty()) {
                start = Math.max(0, len - Long.parseLong(r[1]));
            } else {
                start = Long.parseLong(r[0]);
                if (!r[1].isEmpty()) end = Math.min(end, Long.parseLong(r[1]));
            }
            if (start > end) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + len
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
        }
        long count = len == 0 ? 0 : end - start + 1;
        out.write(((partial ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + end + "/" + len + "\r\n" : "HTTP/1.1 200 OK\r\n")
                + "Content-Type: " + mime + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + count
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (!body) count = 0;
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            in.seek(start);
            byte[] buf = new byte[65536];
            while (count > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) break;
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonObject reply) throws IOException {
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(reply);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** Splits a multipart/form-data body into its named parts. */
    static Map<String, Api.Part> multipart(byte[] body, String boundary) {
        Map<String, Api.Part> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Api.Part part = new Api.Part();
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.mime = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
