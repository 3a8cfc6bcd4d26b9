/**
 * Stand-in for the app's backend service (the hosts in ApiConfig), which can't be had here: a small HTTP server
 * on this machine with its state in memory. It answers the user family (/chat/api.php?c=CODE, flat
 * {status, descinfo, ...}), the task families (/tuiwen/tts/api/c=CODE..., /tools/api/c=CODE...,
 * /chat/api/c=CODE..., {code, message, data}; routed on the raw path, as some have no "?") and the
 * SSE streams (/chat/api/c=KEY with Accept: text/event-stream). Requests are JSON (or form) bodies
 * {cmd, param, base}; "base" carries the caller's userid/sid. Commands are registered per code
 * (UserCommands, StreamCommands, FileCommands with the file routes /files/ and /upload/, DictCommands);
 * an unknown code gets a failure envelope. Start it with
 * ensureStarted() (tests) or main (java backend.BackendServer [port]); the setting "aiway.server"
 * points the app's ApiConfig at it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    /** The system property the app's ApiConfig reads. */
    public static final String SETTING = "aiway.server";

    /** One request as the commands see it. */
    public static class Call {
        public final String code;
        public final String cmd;
        public final JsonElement param;
        public final JsonObject base;

        Call(String code, String cmd, JsonElement param, JsonObject base) {
            this.code = code;
            this.cmd = cmd;
            this.param = param == null ? JsonNull.INSTANCE : param;
            this.base = base == null ? new JsonObject() : base;
        }

        /** A string field of param ("" when absent). */
        public String str(String key) {
            if (!param.isJsonObject() || !param.getAsJsonObject().has(key) || param.getAsJsonObject().get(key).isJsonNull()) {
                return "";
            }
            JsonElement value = param.getAsJsonObject().get(key);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public String baseStr(String key) {
            JsonElement value = base.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    public interface Command {
        JsonObject handle(Call call);
    }

    public interface Stream {
        /** The text to stream, or an error event (JsonObject) when the request can't be served. */
        Object handle(Call call);
    }

    static BackendServer running;

    final Store store = new Store();
    final Map<String, Command> userCommands = new ConcurrentHashMap<>();
    final Map<String, Command> taskCommands = new ConcurrentHashMap<>();
    final Map<String, Stream> streams = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        UserCommands.register(this);
        StreamCommands.register(this);
        FileCommands.register(this);
        DictCommands.register(this);
        AccountCommands.register(this);
        LibraryCommands.register(this);
        VideoCommands.register(this);
        DrawCommands.register(this);
        WritingCommands.register(this);
        CatalogueCommands.register(this);
        PayCommands.register(this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Starts the server once per JVM (on the port of the system property "aiway.server.port", or a
     * free one) and sets "aiway.server" to its url; when the setting is already there, it is kept.
     */
    public static synchronized String ensureStarted() {
        String url = System.getProperty(SETTING);
        if (url == null || url.isEmpty()) {
            try {
                running = new BackendServer(Integer.getInteger(SETTING + ".port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            url = running.url();
            System.setProperty(SETTING, url);
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + server.url() + "  (run the app with -D" + SETTING + "=" + server.url() + ")");
    }

    // ---- plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith(FileCommands.FILES) || path.startsWith(FileCommands.UPLOADS)) {
                FileCommands.serve(this, exchange, exchange.getRequestURI().getPath());
                return;
            }
            if (path.equals(WritingCommands.TOKEN) || path.startsWith(WritingCommands.NLP)) {
                WritingCommands.serve(this, exchange, path);
                return;
            }
            String family;
            String code;
            if (path.equals("/chat/api.php")) {
                family = "user";
                code = query(exchange.getRequestURI().getRawQuery()).get("c");
            } else if (path.startsWith("/tuiwen/tts/api/") || path.startsWith("/tools/api/") || path.startsWith("/chat/api/")) {
                family = "task";
                code = query(path.substring(path.lastIndexOf('/') + 1)).get("c");
            } else {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            Call call = readCall(exchange, code);
            String accept = exchange.getRequestHeaders().getFirst("Accept");
            if ("task".equals(family) && accept != null && accept.contains("text/event-stream")) {
                stream(exchange, call);
            } else if ("user".equals(family)) {
                Command command = userCommands.get(String.valueOf(code));
                sendJson(exchange, command != null ? command.handle(call) : userReply("100001", "暂不支持该功能：" + call.cmd));
            } else {
                Command command = taskCommands.get(String.valueOf(code));
                sendJson(exchange, command != null ? command.handle(call) : taskReply(404, "暂不支持该功能：" + call.cmd, new JsonObject()));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, taskReply(500, "服务器错误：" + e, new JsonObject()));
        } finally {
            exchange.close();
        }
    }

    private static Call readCall(HttpExchange exchange, String code) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (type != null && type.contains("x-www-form-urlencoded")) {
            for (Map.Entry<String, String> field : query(text).entrySet()) {
                String value = field.getValue();
                boolean json = value.startsWith("{") || value.startsWith("[");
                body.add(field.getKey(), json ? JsonParser.parseString(value) : new Gson().toJsonTree(value));
            }
        } else if (!text.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        JsonElement cmd = body.get("cmd");
        JsonElement base = body.get("base");
        return new Call(code, cmd == null || cmd.isJsonNull() ? null : cmd.getAsString(), body.get("param"),
                base != null && base.isJsonObject() ? base.getAsJsonObject() : null);
    }

    /** SSE: one "data:" event per chunk of the text, then the stream ends. */
    private void stream(HttpExchange exchange, Call call) throws IOException {
        Stream stream = streams.get(String.valueOf(call.code));
        Store.User user = store.caller(call);
        Object result;
        if (stream == null) {
            result = StreamCommands.event(404, "暂不支持该功能", null);
        } else if (user == null) {
            // Not 400: the app's streams read 400 as a message to show, and this one as a sign-in to renew.
            result = StreamCommands.event(401, "用户id不存在", null);
        } else if (store.isMember(user)) {
            result = stream.handle(call);
        } else if (!store.hasFreeUse(user)) {
            // A caller who isn't a member writes on the free allowance alone.
            result = StreamCommands.event(400, "次数已用完", null);
        } else {
            result = stream.handle(call);
            if (result instanceof String) {
                store.spendFreeUse(user);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        List<JsonObject> events = result instanceof JsonObject
                ? java.util.Collections.singletonList((JsonObject) result)
                : StreamCommands.chunks((String) result);
        try {
            for (JsonObject event : events) {
                out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the app cancelled the stream
        }
    }

    public static JsonObject userReply(String status, String descinfo) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("descinfo", descinfo);
        return reply;
    }

    public static JsonObject taskReply(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", reply.toString());
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
