/**
 * Stand-in for the backend's writing and chat streams (SSE on /chat/api/c=KEY), which can't be had here: no
 * model runs, so each text is computed from the request (its content, conditions, options and length):
 * create 1012, rewrite 1019, paraphrase 1020, optimize 1038, Markdown 1079, chat 1005. Each event's
 * data is {"code":200,"message":"","data":{"results":"<chunk>"}}; an error is one event {code, message}.
 * A stream needs a signed-in caller and spends one of the caller's free uses (BackendServer.stream).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class StreamCommands {
    /** Word swaps used by the rewriting commands, in both directions. */
    private static final String[][] SWAPS = {
            {"非常", "十分"}, {"但是", "不过"}, {"因为", "由于"}, {"所以", "因此"}, {"我们", "咱们"},
            {"可以", "能够"}, {"已经", "早已"}, {"开始", "着手"}, {"重要", "关键"}, {"问题", "难题"},
            {"方法", "办法"}, {"觉得", "认为"}, {"特别", "格外"}, {"现在", "如今"}, {"很多", "许多"},
            {"快速", "迅速"}, {"喜欢", "喜爱"}, {"帮助", "协助"}, {"简单", "简便"}, {"这个", "此"},
    };

    static void register(BackendServer server) {
        Map<String, BackendServer.Stream> streams = server.streams;
        streams.put("1012", call -> create(call));
        streams.put("1019", call -> needContent(call) ? rewrite(call.str("content")) : event(400, "请输入内容", null));
        streams.put("1020", call -> needContent(call) ? swap(call.str("content"), intensity(call)) : event(400, "请输入内容", null));
        streams.put("1038", call -> needContent(call) ? optimize(call.str("content")) : event(400, "请输入内容", null));
        streams.put("1079", call -> needContent(call) ? markdown(call) : event(400, "请输入内容", null));
        streams.put("1005", call -> chat(call));
    }

    static JsonObject event(int code, String message, String data) {
        JsonObject event = new JsonObject();
        event.addProperty("code", code);
        event.addProperty("message", message);
        if (data != null) {
            JsonObject results = new JsonObject();
            results.addProperty("results", data);
            event.add("data", results);
        }
        return event;
    }

    /** The text cut into events of up to six characters. */
    static List<JsonObject> chunks(String text) {
        List<JsonObject> events = new ArrayList<>();
        int[] points = text.codePoints().toArray();
        for (int i = 0; i < points.length; i += 6) {
            events.add(event(200, "", new String(points, i, Math.min(6, points.length - i))));
        }
        return events;
    }

    private static boolean needContent(BackendServer.Call call) {
        return !call.str("content").trim().isEmpty();
    }

    /** Intensity 1..10 (default 5): how many of the word swaps are applied. */
    private static int intensity(BackendServer.Call call) {
        try {
            int value = Integer.parseInt(call.str("intensity"));
            return Math.max(1, Math.min(10, value));
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    private static List<String> conditions(BackendServer.Call call) {
        List<String> list = new ArrayList<>();
        if (call.param.isJsonObject()) {
            JsonElement conditions = call.param.getAsJsonObject().get("conditions");
            if (conditions != null && conditions.isJsonArray()) {
                for (JsonElement item : conditions.getAsJsonArray()) {
                    if (!item.isJsonNull() && !item.getAsString().trim().isEmpty()) {
                        list.add(item.getAsString().trim());
                    }
                }
            }
            JsonElement map = call.param.getAsJsonObject().get("conditionsMap");
            if (map != null && map.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : map.getAsJsonObject().entrySet()) {
                    String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString();
                    list.add(entry.getKey() + "：" + value);
                }
            }
        }
        return list;
    }

    /** Swaps the first (intensity * 2) word pairs of the table, either way round. */
    static String swap(String text, int intensity) {
        int count = Math.min(SWAPS.length, intensity * 2);
        StringBuilder out = new StringBuilder();
        int i = 0;
        outer:
        while (i < text.length()) {
            for (int k = 0; k < count; k++) {
                for (int side = 0; side < 2; side++) {
                    String from = SWAPS[k][side];
                    if (text.startsWith(from, i)) {
                        out.append(SWAPS[k][1 - side]);
                        i += from.length();
                        continue outer;
                    }
                }
            }
            out.append(text.charAt(i++));
        }
        return out.toString();
    }

    private static List<String> sentences(String text) {
        List<String> list = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                if (current.toString().trim().length() > 0) list.add(current.toString().trim());
                current.setLength(0);
                continue;
            }
            current.append(c);
            if ("。！？!?；;".indexOf(c) >= 0) {
                list.add(current.toString().trim());
                current.setLength(0);
            }
        }
        if (current.toString().trim().length() > 0) list.add(current.toString().trim());
        return list;
    }

    /** Rewrite: the sentences in reverse order, with all word swaps. */
    static String rewrite(String content) {
        List<String> list = sentences(content);
        StringBuilder out = new StringBuilder();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.append(swap(end(list.get(i)), 10));
        }
        return out.toString();
    }

    /** Optimize: each sentence trimmed, closed with a full stop, one per line, with all word swaps. */
    static String optimize(String content) {
        StringBuilder out = new StringBuilder();
        for (String sentence : sentences(content)) {
            out.append(swap(end(sentence.replaceAll("\\s+", "")), 10)).append('\n');
        }
        return out.toString().trim();
    }

    private static String end(String sentence) {
        return "。！？!?；;".indexOf(sentence.charAt(sentence.length() - 1)) >= 0 ? sentence : sentence + "。";
    }

    /** Markdown: a heading from the first sentence, the rest as a list, the conditions as a quote. */
    static String markdown(BackendServer.Call call) {
        List<String> list = sentences(call.str("content"));
        StringBuilder out = new StringBuilder("# ").append(list.get(0)).append("\n\n");
        for (int i = 1; i < list.size(); i++) {
            out.append("- ").append(list.get(i)).append('\n');
        }
        for (String condition : conditions(call)) {
            out.append("\n> ").append(condition);
        }
        return out.toString().trim();
    }

    /**
     * Create: a titled text on the topic (content, or the conditions), one paragraph per
     * condition, grown to the requested length (a number among the conditions, else 200).
     */
    static Object create(BackendServer.Call call) {
        List<String> conditions = conditions(call);
        String topic = call.str("content").trim();
        if (topic.isEmpty() && conditions.isEmpty()) {
            return event(400, "请输入内容", null);
        }
        int length = 200;
        List<String> points = new ArrayList<>();
        for (String condition : conditions) {
            String digits = condition.replaceAll("[^0-9]", "");
            if (!digits.isEmpty() && digits.length() <= 4 && condition.length() <= digits.length() + 2) {
                length = Integer.parseInt(digits);
            } else {
                points.add(condition);
            }
        }
        if (topic.isEmpty()) {
            topic = points.remove(0);
        }
        StringBuilder out = new StringBuilder("《").append(topic).append("》\n");
        for (String point : points) {
            out.append("围绕“").append(point).append("”来写").append(topic).append("，要点都落在实处。\n");
        }
        for (int n = 1; out.length() < length; n++) {
            out.append("第").append(n).append("段：说到").append(topic).append("，")
                    .append(topic.length()).append("个字的题目，展开成第").append(n).append("层意思。\n");
        }
        return out.toString().trim();
    }

    /** Chat: an answer built from the last user message, the one before it (the context) and the tool's system prompt. */
    static Object chat(BackendServer.Call call) {
        String question = "";
        String earlier = "";
        int turns = 0;
        if (call.param.isJsonObject() && call.param.getAsJsonObject().has("messages")
                && call.param.getAsJsonObject().get("messages").isJsonArray()) {
            for (JsonElement message : call.param.getAsJsonObject().getAsJsonArray("messages")) {
                if (message.isJsonObject() && message.getAsJsonObject().has("role")
                        && "user".equals(message.getAsJsonObject().get("role").getAsString())
                        && message.getAsJsonObject().has("content")) {
                    earlier = question;
                    question = message.getAsJsonObject().get("content").getAsString();
                    turns++;
                }
            }
        }
        if (question.trim().isEmpty()) {
            return event(400, "请输入内容", null);
        }
        StringBuilder out = new StringBuilder("你的第").append(turns).append("个问题是“").append(question.trim())
                .append("”，共").append(question.trim().length()).append("个字。");
        if (!earlier.trim().isEmpty()) {
            out.append("接着上一个问题“").append(earlier.trim()).append("”来答。");
        }
        String system = call.str("system").trim();
        if (!system.isEmpty()) {
            out.append("按“").append(system.length() > 20 ? system.substring(0, 20) + "…" : system).append("”的要求作答：");
        }
        List<String> parts = sentences(question);
        for (int i = 0; i < parts.size(); i++) {
            out.append("\n").append(i + 1).append(". ").append(swap(end(parts.get(i)), 10));
        }
        return out.toString();
    }
}
