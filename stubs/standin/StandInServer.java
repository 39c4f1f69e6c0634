/*
 * Stand-in for the outside services the app talks to: the question-and-answer API
 * (ApiStores.API_SERVER_URL, "api/qa/...", "api/Survery/...") and the file upload server
 * (ApiStores.UpLoadFilePath, "Api/UpLoad?"). A small in-memory server on a free loopback port
 * (JDK com.sun.net.httpserver + Gson). Asks, answers, follow-up questions and survey files come
 * from a seed JSON file; answers, edits, replies and uploaded files posted to it are kept and
 * returned by later reads. A GET of a relative path that was not uploaded is answered with the file
 * of that path under the "files" folder beside the seed file, when it is there (the seed's images).
 * Only the calls the app makes are served.
 *
 * Seed format (see seed.json beside this file):
 *   asks:      [{AskInfoEntity keys..., "Images": [relative path]}]
 *   answers:   [{AnswerEntity keys (Id, AskId, ...), "Images": [path], "Voices": [path]}]
 *   followUps: [{Id, ParentId (= first answer id), AnswerContent, CreateTime, ...,
 *                "Reply": {Id, AnswerContent, CreateTime, "Voices": [path]} (optional)}]
 *   surveys:   {rid: [{FileName, FilePath (relative)}]}
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, JsonObject> asks = new LinkedHashMap<>();
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    private final Map<String, JsonObject> followUps = new LinkedHashMap<>();
    private final JsonObject surveys;
    private final Map<String, byte[]> files = new HashMap<>();
    private final File seedFiles;
    private final Map<String, String> refusals = new HashMap<>();
    private int nextId = 1;

    private StandInServer(JsonObject seed, File seedFiles) throws IOException {
        this.seedFiles = seedFiles;
        for (JsonElement e : array(seed, "asks")) put(asks, e.getAsJsonObject());
        for (JsonElement e : array(seed, "answers")) put(answers, e.getAsJsonObject());
        for (JsonElement e : array(seed, "followUps")) put(followUps, e.getAsJsonObject());
        surveys = seed.has("surveys") ? seed.getAsJsonObject("surveys") : new JsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(File seedJson) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seedJson.toPath()), StandardCharsets.UTF_8)) {
            return new StandInServer(JsonParser.parseReader(r).getAsJsonObject(),
                    new File(seedJson.getAbsoluteFile().getParentFile(), "files"));
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's Retrofit client and uploader at this server. */
    public void pointAppAtMe() {
        System.setProperty("api.server.url", baseUrl() + "api/");
        System.setProperty("upload.file.path", baseUrl() + "Api/UpLoad?");
    }

    /** The next call to this path (e.g. "api/qa/AnswerAsk" or "qa/AnswerAsk") answers Status:false. */
    public synchronized void refuseNext(String path, String message) {
        refusals.put(strip(path).toLowerCase(Locale.ROOT), message);
    }

    public void stop() {
        http.stop(0);
    }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = strip(ex.getRequestURI().getPath());
            String lower = path.toLowerCase(Locale.ROOT);
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                send(ex, 200, contentType(path), files.get(path));
                return;
            }
            File seedFile = new File(seedFiles, path);
            if ("GET".equals(ex.getRequestMethod()) && !path.isEmpty() && seedFile.isFile()) {
                send(ex, 200, contentType(path), Files.readAllBytes(seedFile.toPath()));
                return;
            }
            String route = lower.startsWith("api/") ? lower.substring(4) : null;
            if (route == null || !isRoute(route)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Map.Entry<String, String> r : refusals.entrySet()) {
                if (lower.equals(r.getKey()) || lower.endsWith("/" + r.getKey())) {
                    refusals.remove(r.getKey());
                    reply(ex, false, r.getValue(), JsonNull.INSTANCE);
                    return;
                }
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (route.equals("upload")) {
                upload(ex, type == null ? "" : type, body);
                return;
            }
            p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            dispatch(ex, route, p);
        } catch (RuntimeException e) {
            reply(ex, false, "bad request: " + e.getMessage(), JsonNull.INSTANCE);
        }
    }

    private static boolean isRoute(String r) {
        return r.startsWith("qa/") || r.equals("survery/getsurveryfiles") || r.equals("upload");
    }

    private void dispatch(HttpExchange ex, String route, Map<String, String> p) throws IOException {
        switch (route) {
            case "qa/getask": {
                JsonObject ask = asks.get(p.get("id"));
                if (ask == null) { reply(ex, false, "no such ask", JsonNull.INSTANCE); return; }
                reply(ex, true, "ok", askDetail(ask));
                return;
            }
            case "qa/answerask": {
                if (!asks.containsKey(p.get("AskId"))) { reply(ex, false, "no such ask", JsonNull.INSTANCE); return; }
                JsonObject a = new JsonObject();
                a.addProperty("Id", newId("answer-", answers));
                a.addProperty("AskId", p.get("AskId"));
                a.addProperty("AnswerUserId", p.get("AnswerUserId"));
                a.addProperty("AnswerUserName", p.get("AnswerUserName"));
                a.addProperty("CreateTime", now());
                a.add("Images", paths(p.get("ImgUrlList")));
                a.add("Voices", paths(p.get("VoiceUrlList")));
                put(answers, a);
                reply(ex, true, "ok", GSON.toJsonTree(str(a, "Id")));
                return;
            }
            case "qa/getanswer": {
                JsonObject a = answers.get(p.get("id"));
                if (a == null) { reply(ex, false, "no such answer", JsonNull.INSTANCE); return; }
                JsonObject r = new JsonObject();
                r.addProperty("FastHost", baseUrl());
                r.add("Ask", askDetail(asks.get(str(a, "AskId"))));
                r.add("answerEntity", without(a, "Images", "Voices"));
                r.add("ImgList", rows(a, "Images", "ImgUrl"));
                r.add("VoiceList", rows(a, "Voices", "VoiceUrl"));
                reply(ex, true, "ok", r);
                return;
            }
            case "qa/editanswer": {
                JsonObject a = answers.get(p.get("Id"));
                if (a == null) { reply(ex, false, "no such answer", JsonNull.INSTANCE); return; }
                JsonArray imgs = paths(p.get("ImgUrlList"));
                a.add("Voices", paths(p.get("VoiceUrlList")));
                a.add("Images", imgs);
                reply(ex, true, "ok", GSON.toJsonTree(str(a, "Id")));
                return;
            }
            case "qa/getreanswer": {
                JsonObject a = answers.get(p.get("id"));
                if (a == null) { reply(ex, false, "no such answer", JsonNull.INSTANCE); return; }
                reply(ex, true, "ok", reAnswer(a));
                return;
            }
            case "qa/addreanswer": {
                JsonObject z = followUps.get(p.get("ParentId"));
                if (z == null) { reply(ex, false, "no such follow-up question", JsonNull.INSTANCE); return; }
                if (z.has("Reply")) { reply(ex, false, "follow-up question already answered", JsonNull.INSTANCE); return; }
                JsonObject re = new JsonObject();
                re.addProperty("Id", newId("reply-", null));
                re.addProperty("AnswerUserId", p.get("AnswerUserId"));
                re.addProperty("AnswerUserName", p.get("AnswerUserName"));
                re.addProperty("CreateTime", now());
                re.add("Voices", paths(p.get("VoiceUrlList")));
                z.add("Reply", re);
                reply(ex, true, "ok", GSON.toJsonTree(str(re, "Id")));
                return;
            }
            case "survery/getsurveryfiles": {
                String rid = p.get("rid");
                if (rid == null || !surveys.has(rid)) { reply(ex, false, "no such survey", JsonNull.INSTANCE); return; }
                JsonArray list = new JsonArray();
                for (JsonElement e : surveys.getAsJsonArray(rid)) {
                    JsonObject f = e.getAsJsonObject().deepCopy();
                    f.addProperty("FilePath", baseUrl() + str(f, "FilePath"));
                    list.add(f);
                }
                reply(ex, true, "ok", list);
                return;
            }
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- response builders ----

    private JsonElement askDetail(JsonObject ask) {
        if (ask == null) return JsonNull.INSTANCE;
        JsonObject d = new JsonObject();
        d.addProperty("FastHost", baseUrl());
        d.add("Ask", without(ask, "Images"));
        JsonArray imgs = new JsonArray();
        int i = 1;
        for (JsonElement e : array(ask, "Images")) {
            JsonObject img = new JsonObject();
            img.addProperty("Id", str(ask, "Id") + "-img-" + i++);
            img.add("ImgUrl", e);
            imgs.add(img);
        }
        d.add("ImgList", imgs);
        return d;
    }

    private JsonObject reAnswer(JsonObject a) {
        String id = str(a, "Id");
        JsonObject first = new JsonObject();
        first.addProperty("FastHost", baseUrl());
        first.add("Ask", askDetail(asks.get(str(a, "AskId"))));
        first.add("ImgList", rows(a, "Images", "ImgUrl"));
        first.add("VoiceList", rows(a, "Voices", "VoiceUrl"));
        JsonArray old = new JsonArray();
        JsonElement newest = JsonNull.INSTANCE;
        for (JsonObject z : followUps.values()) {
            if (!id.equals(str(z, "ParentId"))) continue;
            if (!z.has("Reply")) {
                JsonObject n = without(z, "Reply");
                if (!n.has("AskId")) n.addProperty("AskId", str(a, "AskId"));
                if (!n.has("FirstAnswerId")) n.addProperty("FirstAnswerId", id);
                newest = n;
                continue;
            }
            JsonObject re = z.getAsJsonObject("Reply");
            JsonObject o = new JsonObject();
            o.addProperty("ZhuiWenId", str(z, "Id"));
            o.add("ZhuiWenContent", z.get("AnswerContent"));
            o.add("AnswerContent", re.get("AnswerContent"));
            o.add("ZhuiWenTime", z.get("CreateTime"));
            o.add("AnswerTime", re.get("CreateTime"));
            o.add("VoiceList", rows(re, "Voices", "VoiceUrl"));
            old.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("FirstAnswer", first);
        r.add("OldZhuiWenList", old);
        r.add("NewZhuiWen", newest);
        return r;
    }

    /** AnswerImage / AnswerVoice rows: {Id, AnswerId, ImgUrl|VoiceUrl}. */
    private static JsonArray rows(JsonObject owner, String key, String urlKey) {
        JsonArray out = new JsonArray();
        String id = str(owner, "Id");
        int i = 1;
        for (JsonElement e : array(owner, key)) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", id + (urlKey.equals("ImgUrl") ? "-img-" : "-voice-") + i++);
            row.addProperty("AnswerId", id);
            row.add(urlKey, e);
            out.add(row);
        }
        return out;
    }

    // ---- upload ----

    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        int b = type.indexOf("boundary=");
        if (b < 0) { reply(ex, false, "no boundary", JsonNull.INSTANCE); return; }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String headers = part.substring(0, h);
            int f = headers.indexOf("filename=\"");
            if (f < 0) continue;
            String name = headers.substring(f + 10, headers.indexOf('"', f + 10));
            name = new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
            if (name.isEmpty()) break;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String rel = (name.toLowerCase(Locale.ROOT).endsWith(".mp3") ? "HifoEva/Voices/" : "HifoEva/Images/") + name;
            files.put(rel, content.getBytes(StandardCharsets.ISO_8859_1));
            reply(ex, true, "ok", GSON.toJsonTree(rel));
            return;
        }
        reply(ex, false, "no file part", JsonNull.INSTANCE);
    }

    // ---- helpers ----

    private void reply(HttpExchange ex, boolean status, String message, JsonElement result) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("Status", status);
        env.addProperty("Message", message);
        env.add("Result", result);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void put(Map<String, JsonObject> map, JsonObject o) {
        map.put(str(o, "Id"), o);
    }

    private String newId(String prefix, Map<String, JsonObject> taken) {
        String id;
        do {
            id = prefix + nextId++;
        } while (taken != null && taken.containsKey(id));
        return id;
    }

    /** A form field holding a JSON array of relative paths; empty or missing means none. */
    private static JsonArray paths(String json) {
        if (json == null || json.trim().isEmpty()) return new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String strip(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
