/**
 * Stand-in for the backend's video tools, which can't be had here: link parsing 1078 (user family,
 * {code, message, data:{url}}), recorded-file transcription 1151 SubmitFileTrans and 1152 GetAcsResponse (user
 * family), and subtitle removal: routes 1081, submit 1062, works 1066 (list), 1067 (rename), 1068 (delete) (task
 * family). No platform's video can be fetched, no speech recognised and no video decoded here: 1078 keeps a media
 * entry per link whose narration is the share text without its URL, with bytes built from that text (a WAV file
 * carrying the narration as its INFO title); 1152 computes its text from the file itself (the title a WAV INFO
 * chunk or an MP3 ID3 tag carries; none is SUCCESS_WITH_NO_VALID_FRAGMENT); 1151 spends the free use of a caller
 * who isn't a member when it accepts the task; a subtitle task finishes once
 * a processing time computed from the file size has passed, and its result is a copy of the submitted bytes,
 * the recorded rectangle kept with the task. Files go through the file store (FileCommands).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VideoCommands {
    private static final Pattern URL = Pattern.compile("https?://[^\\s\u3000-\u303f\u4e00-\u9fff\uff01-\uff5e]+");
    /** The subtitle routes: name and route. */
    private static final String[][] ROUTES = {{"线路一", "route1"}, {"线路二", "route2"}};

    /** A transcription task (1151). */
    private static class Transcription {
        String owner;
        String fileUrl;
        int polls;
        JsonObject result;
    }

    /** A subtitle removal task (1062). */
    private static class SubtitleTask {
        long id;
        String owner;
        String taskName;
        String route;
        String videoUrl;
        JsonObject rectangle;
        long createTime;
        long readyAt;
        String resultUrl = "";
    }

    private final BackendServer server;
    private final Store store;
    /** Link to the url of its media entry (1078). */
    private final Map<String, String> parsed = new ConcurrentHashMap<>();
    private final Map<String, Transcription> transcriptions = new ConcurrentHashMap<>();
    private final List<SubtitleTask> tasks = new CopyOnWriteArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1);

    private VideoCommands(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        VideoCommands video = new VideoCommands(server);
        server.userCommands.put("1078", video::parse);
        server.userCommands.put("1151", video::submitTranscription);
        server.userCommands.put("1152", video::transcriptionResult);
        server.taskCommands.put("1081", call -> video.routes());
        server.taskCommands.put("1062", video::submitSubtitles);
        server.taskCommands.put("1066", video::works);
        server.taskCommands.put("1067", video::rename);
        server.taskCommands.put("1068", video::delete);
        // The two samples the subtitle page shows.
        server.store.files.put("wxapp/sample1.mp4", media("视频去字幕示例一：去除前"));
        server.store.files.put("wxapp/sample2.mp4", media("视频去字幕示例二：去除后"));
    }

    // ---- 1078: link parsing ----

    private JsonObject parse(BackendServer.Call call) {
        String text = call.str("url");
        Matcher matcher = URL.matcher(text);
        if (!matcher.find()) {
            return BackendServer.taskReply(400, "解析失败，未找到视频链接", new JsonObject());
        }
        String link = matcher.group();
        String narration = (text.substring(0, matcher.start()) + " " + text.substring(matcher.end())).trim().replaceAll("\\s+", " ");
        String url = parsed.computeIfAbsent(link, key -> FileCommands.save(server, "parse", "video.wav", media(narration)));
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return BackendServer.taskReply(200, "", data);
    }

    /** A WAV file (8 kHz, 8 bit, mono) carrying the narration as its INFO title, a tenth of a second of tone per character. */
    static byte[] media(String narration) {
        byte[] title = narration.isEmpty() ? new byte[0] : (narration + "\0").getBytes(StandardCharsets.UTF_8);
        int titleSize = title.length + (title.length % 2);
        int listSize = title.length == 0 ? 0 : 8 + 4 + 8 + titleSize;
        int samples = narration.codePointCount(0, narration.length()) * 800;
        ByteBuffer out = ByteBuffer.allocate(12 + 24 + listSize + 8 + samples).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(out.capacity() - 8).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        if (listSize > 0) {
            out.put("LIST".getBytes(StandardCharsets.US_ASCII)).putInt(listSize - 8).put("INFO".getBytes(StandardCharsets.US_ASCII))
                    .put("INAM".getBytes(StandardCharsets.US_ASCII)).putInt(title.length).put(title).position(out.position() + titleSize - title.length);
        }
        out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        int[] points = narration.codePoints().toArray();
        for (int i = 0; i < samples; i++) {
            int period = 4 + points[i / 800] % 28;
            out.put((byte) ((i / period) % 2 == 0 ? 0xA0 : 0x60));
        }
        return out.array();
    }

    // ---- 1151/1152: transcription ----

    private JsonObject submitTranscription(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.userReply("100002", "用户id不存在");
        }
        if (FileCommands.read(server, call.str("fileLink")) == null) {
            return BackendServer.userReply("100009", "文件不存在");
        }
        if (!store.isMember(u) && !store.takeFreeUse(u)) {
            return BackendServer.userReply("100008", "免费次数已用完，请开通会员");
        }
        Transcription task = new Transcription();
        task.owner = u.userid;
        task.fileUrl = call.str("fileLink");
        String id = Store.newSecret();
        transcriptions.put(id, task);
        JsonObject reply = BackendServer.userReply("0", "");
        reply.addProperty("TaskId", id);
        return reply;
    }

    private JsonObject transcriptionResult(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.userReply("100002", "用户id不存在");
        }
        Transcription task = transcriptions.get(call.str("taskId"));
        if (task == null || !task.owner.equals(u.userid)) {
            return BackendServer.userReply("100010", "任务不存在");
        }
        synchronized (task) {
            if (task.polls++ == 0) {
                JsonObject reply = BackendServer.userReply("0", "");
                reply.addProperty("StatusText", "RUNNING");
                return reply;
            }
            if (task.result == null) {
                String text = recognise(FileCommands.read(server, task.fileUrl));
                task.result = BackendServer.userReply("0", "");
                task.result.addProperty("StatusText", text.isEmpty() ? "SUCCESS_WITH_NO_VALID_FRAGMENT" : "SUCCESS");
                JsonArray sentences = new JsonArray();
                for (String sentence : text.split("(?<=[。！？!?])")) {
                    if (!sentence.trim().isEmpty()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("Text", sentence.trim());
                        sentences.add(item);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("Sentences", sentences);
                task.result.add("Result", result);
            }
            return task.result;
        }
    }

    /** The text a file carries: a WAV INFO title or an MP3 ID3 title; "" when it carries none. */
    static String recognise(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length >= 12 && ascii(bytes, 0, 4).equals("RIFF") && ascii(bytes, 8, 4).equals("WAVE")) {
            String title = "";
            for (int pos = 12; pos + 8 <= bytes.length; ) {
                String id = ascii(bytes, pos, 4);
                int size = Math.min(in.getInt(pos + 4), bytes.length - pos - 8);
                if (size < 0) {
                    break;
                }
                if (id.equals("LIST") && size >= 4 && ascii(bytes, pos + 8, 4).equals("INFO")) {
                    for (int sub = pos + 12, subSize; sub + 8 <= pos + 8 + size; sub += 8 + subSize + (subSize % 2)) {
                        subSize = Math.min(in.getInt(sub + 4), pos + 8 + size - sub - 8);
                        if (subSize < 0) {
                            break;
                        }
                        if (ascii(bytes, sub, 4).equals("INAM")) {
                            title = new String(bytes, sub + 8, subSize, StandardCharsets.UTF_8).replace("\0", "").trim();
                        }
                    }
                }
                pos += 8 + size + (size % 2);
            }
            return title;
        }
        if (bytes.length >= 10 && ascii(bytes, 0, 3).equals("ID3")) {
            int end = 10 + syncSafe(bytes, 6);
            for (int pos = 10; pos + 10 <= Math.min(end, bytes.length); ) {
                String id = ascii(bytes, pos, 4);
                int size = bytes[3] == 4 ? syncSafe(bytes, pos + 4) : ByteBuffer.wrap(bytes, pos + 4, 4).getInt();
                if (size <= 0 || pos + 10 + size > bytes.length) {
                    break;
                }
                if (id.equals("TIT2")) {
                    Charset[] charsets = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
                    String title = new String(bytes, pos + 11, size - 1, charsets[bytes[pos + 10] & 3]).replace("\0", "").trim();
                    if (!title.isEmpty()) {
                        return title;
                    }
                }
                pos += 10 + size;
            }
        }
        return "";
    }

    private static String ascii(byte[] bytes, int pos, int length) {
        return pos + length <= bytes.length ? new String(bytes, pos, length, StandardCharsets.US_ASCII) : "";
    }

    private static int syncSafe(byte[] bytes, int pos) {
        return (bytes[pos] & 0x7F) << 21 | (bytes[pos + 1] & 0x7F) << 14 | (bytes[pos + 2] & 0x7F) << 7 | (bytes[pos + 3] & 0x7F);
    }

    // ---- 1081, 1062, 1066-1068: subtitle removal ----

    /** Marks the tasks whose processing time has passed as finished, with their result file. */
    private void finishReady() {
        long now = System.currentTimeMillis();
        for (SubtitleTask task : tasks) {
            synchronized (task) {
                if (task.resultUrl.isEmpty() && now >= task.readyAt) {
                    byte[] bytes = FileCommands.read(server, task.videoUrl);
                    task.resultUrl = FileCommands.save(server, "remove_subtitle_result", task.id + ".mp4", bytes == null ? new byte[0] : bytes);
                }
            }
        }
    }

    private boolean busy(String route) {
        finishReady();
        for (SubtitleTask task : tasks) {
            if (task.route.equals(route) && task.resultUrl.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private JsonObject routes() {
        JsonArray list = new JsonArray();
        for (String[] route : ROUTES) {
            boolean busy = busy(route[1]);
            JsonObject item = new JsonObject();
            item.addProperty("name", route[0]);
            item.addProperty("statusStr", busy ? "繁忙" : "空闲");
            item.addProperty("busy", busy);
            item.addProperty("route", route[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("routeStatuses", list);
        return BackendServer.taskReply(200, "", data);
    }

    private JsonObject submitSubtitles(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
        }
        byte[] video = FileCommands.read(server, call.str("videoUrl"));
        if (video == null) {
            return BackendServer.taskReply(400, "视频不存在，请重新上传", new JsonObject());
        }
        String route = call.str("route");
        boolean known = false;
        for (String[] r : ROUTES) {
            known |= r[1].equals(route);
        }
        if (!known) {
            return BackendServer.taskReply(400, "线路不存在", new JsonObject());
        }
        JsonElement param = call.param.isJsonObject() ? call.param.getAsJsonObject().get("subtitlesParam") : null;
        JsonObject rectangle = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
        if (!(number(rectangle, "width") > 0 && number(rectangle, "high") > 0 && number(rectangle, "xAxis") >= 0 && number(rectangle, "yAxis") >= 0)) {
            return BackendServer.taskReply(400, "字幕区域不正确，请重新框选", new JsonObject());
        }
        if (busy(route)) {
            return BackendServer.taskReply(400, "线路繁忙，请选择其他线路", new JsonObject());
        }
        for (SubtitleTask task : tasks) {
            if (task.owner.equals(u.userid) && task.resultUrl.isEmpty()) {
                return BackendServer.taskReply(400, "请等待上次任务完成", new JsonObject());
            }
        }
        SubtitleTask task = new SubtitleTask();
        task.id = nextId.getAndIncrement();
        task.owner = u.userid;
        task.taskName = "视频去字幕" + task.id;
        task.route = route;
        task.videoUrl = call.str("videoUrl");
        task.rectangle = rectangle;
        task.createTime = System.currentTimeMillis();
        // A second, and a second more for every 256 KB.
        task.readyAt = task.createTime + 1000 + video.length / 256;
        tasks.add(0, task);
        return BackendServer.taskReply(200, "提交成功", item(task));
    }

    private static double number(JsonObject object, String key) {
        try {
            return object.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonObject item(SubtitleTask task) {
        JsonObject item = new JsonObject();
        item.addProperty("id", task.id);
        item.addProperty("taskName", task.taskName);
        item.addProperty("status", task.resultUrl.isEmpty() ? 1 : 3);
        item.addProperty("resultUrl", task.resultUrl);
        item.addProperty("coverUrl", "");
        item.addProperty("createTime", task.createTime);
        return item;
    }

    private JsonObject works(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.taskReply(400, "用户id不存在", new JsonArray());
        }
        finishReady();
        int page = Math.max(1, integer(call.str("page").isEmpty() ? call.str("currentPage") : call.str("page"), 1));
        int pageSize = Math.max(1, integer(call.str("pageSize"), 20));
        List<SubtitleTask> own = new ArrayList<>();
        for (SubtitleTask task : tasks) {
            if (task.owner.equals(u.userid)) {
                own.add(task);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(own.size(), page * pageSize); i++) {
            list.add(item(own.get(i)));
        }
        return BackendServer.taskReply(200, "", list);
    }

    private static int integer(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The caller's task named by param.id, or null. */
    private SubtitleTask own(Store.User u, BackendServer.Call call) {
        for (SubtitleTask task : tasks) {
            if (task.owner.equals(u.userid) && task.id == integer(call.str("id"), -1)) {
                return task;
            }
        }
        return null;
    }

    private JsonObject rename(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
        }
        SubtitleTask task = own(u, call);
        if (task == null) {
            return BackendServer.taskReply(400, "作品不存在", new JsonObject());
        }
        if (call.str("taskName").trim().isEmpty()) {
            return BackendServer.taskReply(400, "请输入名称", new JsonObject());
        }
        task.taskName = call.str("taskName").trim();
        return BackendServer.taskReply(200, "重命名成功", item(task));
    }

    private JsonObject delete(BackendServer.Call call) {
        Store.User u = store.caller(call);
        if (u == null) {
            return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
        }
        SubtitleTask task = own(u, call);
        if (task == null) {
            return BackendServer.taskReply(400, "作品不存在", new JsonObject());
        }
        tasks.remove(task);
        return BackendServer.taskReply(200, "删除成功", new JsonObject());
    }
}
