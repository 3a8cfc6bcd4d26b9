/**
 * Stand-in for the backend's file store (the cloud bucket behind 13000 getUploadSignature), which can't be
 * had here: files are kept in memory. 13000 {dir, fileName, size} hands a signed-in caller an uploadUrl and a
 * url, both of this server; a PUT of exactly size bytes to the uploadUrl stores them, and a GET of the url
 * serves them with a content type from the file name (404 for an unknown one). Files the server makes itself
 * (pictures, media) are stored and served the same way (save).
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class FileCommands {
    static final String FILES = "/files/";
    static final String UPLOADS = "/upload/";

    /** Uploads signed but not yet made: token to {file path, expected size}. */
    private static final Map<String, Object[]> PENDING = new ConcurrentHashMap<>();

    static void register(BackendServer server) {
        Store store = server.store;
        server.taskCommands.put("13000", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
            }
            long size;
            try {
                size = Long.parseLong(call.str("size"));
            } catch (NumberFormatException e) {
                return BackendServer.taskReply(400, "文件大小不正确", new JsonObject());
            }
            String fileName = call.str("fileName");
            if (fileName.isEmpty() || size < 0) {
                return BackendServer.taskReply(400, "文件信息不完整", new JsonObject());
            }
            if (size > store.settings.get("extractCopyFileSize").getAsLong()) {
                return BackendServer.taskReply(400, "文件过大", new JsonObject());
            }
            String token = Store.newSecret();
            String path = (call.str("dir").isEmpty() ? "" : call.str("dir") + "/") + token + "/" + fileName;
            PENDING.put(token, new Object[]{path, size});
            JsonObject data = new JsonObject();
            data.addProperty("uploadUrl", server.url() + UPLOADS + token);
            data.addProperty("url", server.url() + FILES + path);
            return BackendServer.taskReply(200, "", data);
        });
    }

    /** Keeps bytes the server made itself under dir/name and returns their url. */
    static String save(BackendServer server, String dir, String name, byte[] bytes) {
        String path = dir + "/" + Store.newSecret() + "/" + name;
        server.store.files.put(path, bytes);
        return server.url() + FILES + path;
    }

    /** The bytes a url of this server names, or null. */
    static byte[] read(BackendServer server, String url) {
        String prefix = server.url() + FILES;
        return url != null && url.startsWith(prefix) ? server.store.files.get(url.substring(prefix.length())) : null;
    }

    /** GET /files/PATH and PUT /upload/TOKEN. */
    static void serve(BackendServer server, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith(FILES) && "GET".equals(exchange.getRequestMethod())) {
            String name = path.substring(FILES.length());
            byte[] bytes = server.store.files.get(name);
            if (bytes == null) {
                BackendServer.send(exchange, 404, "text/plain", "not found");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(name);
            BackendServer.send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
        } else if (path.startsWith(UPLOADS) && "PUT".equals(exchange.getRequestMethod())) {
            Object[] pending = PENDING.get(path.substring(UPLOADS.length()));
            byte[] bytes = BackendServer.readAll(exchange.getRequestBody());
            if (pending == null || bytes.length != (Long) pending[1]) {
                BackendServer.send(exchange, 400, "text/plain", pending == null ? "unknown upload" : "size mismatch");
                return;
            }
            PENDING.remove(path.substring(UPLOADS.length()));
            server.store.files.put((String) pending[0], bytes);
            BackendServer.send(exchange, 200, "text/plain", "ok");
        } else {
            BackendServer.send(exchange, 404, "text/plain", "not found");
        }
    }
}
