/**
 * Stand-in for the backend's writing and chat streams (SSE on /chat/api/c=KEY), which can't be had here: no
 * model runs, so each text is computed from the request (its content, conditions, options and length):
 * create 1012, rewrite 1019, paraphrase 1020, template 1038, Markdown with pictures 1079, chat 1005. Each event's
 * data is {"code":200,"message":"","data":{"results":"<chunk>"}}; an error is one event {code, message}.
 * A stream needs a signed-in caller, and spends one free use of a caller who isn't a member (BackendServer.stream).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hankcs.hanlp.HanLP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        streams.put("1019", call -> needContent(call) ? rewrite(call) : event(400, "请输入内容", null));
        streams.put("1020", call -> needContent(call) ? swap(call.str("content"), intensity(call)) : event(400, "请输入内容", null));
        streams.put("1038", call -> template(call));
        streams.put("1079", call -> needContent(call) ? markdown(server, call) : event(400, "请输入内容", null));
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

    /** The values of conditions (surrounding quotes dropped) and of conditionsMap ("content" first), empty ones left out. */
    private static List<String> fields(BackendServer.Call call) {
        List<String> list = new ArrayList<>();
        if (call.param.isJsonObject()) {
            JsonElement conditions = call.param.getAsJsonObject().get("conditions");
            if (conditions != null && conditions.isJsonArray()) {
                for (JsonElement item : conditions.getAsJsonArray()) {
                    add(list, item);
                }
            }
            JsonElement map = call.param.getAsJsonObject().get("conditionsMap");
            if (map != null && map.isJsonObject()) {
                add(list, map.getAsJsonObject().get("content"));
                for (Map.Entry<String, JsonElement> entry : map.getAsJsonObject().entrySet()) {
                    if (!entry.getKey().equals("content")) {
                        add(list, entry.getValue());
                    }
                }
            }
        }
        return list;
    }

    private static void add(List<String> list, JsonElement item) {
        String value = item == null || item.isJsonNull() ? "" : item.isJsonPrimitive() ? item.getAsString() : item.toString();
        value = value.trim().replaceAll("^\"+|\"+$", "").trim();
        if (!value.isEmpty()) {
            list.add(value);
        }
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

    static List<String> sentences(String text) {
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

    private static String end(String sentence) {
        return "。！？!?；;".indexOf(sentence.charAt(sentence.length() - 1)) >= 0 ? sentence : sentence + "。";
    }

    /** The sentence without its closing marks. */
    private static String strip(String sentence) {
        return sentence.replaceAll("[。！？!?；;，,]+$", "");
    }

    /** What a request is about: the words after "关于" up to "的", else the text, at most 12 characters. */
    private static String subject(String text) {
        Matcher about = Pattern.compile("关于(.{1,12}?)的").matcher(text);
        String subject = about.find() ? about.group(1) : text;
        return subject.length() > 12 ? subject.substring(0, 12) : subject;
    }

    /**
     * Rewrite (1019): changeType 1 swaps words in place, 2 also turns the sentence order round, 3 also links
     * the sentences anew; intensity (1..10) says how many word swaps apply, as in 1020. The conditions
     * (sub-type, readers, styles) head the text, and a secondary creation (isSecProduce) is marked as such.
     */
    static String rewrite(BackendServer.Call call) {
        int type = call.str("changeType").matches("[123]") ? Integer.parseInt(call.str("changeType")) : 2;
        List<String> list = sentences(call.str("content"));
        if (type > 1) {
            Collections.reverse(list);
        }
        StringBuilder out = new StringBuilder();
        if ("true".equals(call.str("isSecProduce"))) {
            out.append("【二次创作】\n");
        }
        List<String> fields = fields(call);
        if (!fields.isEmpty()) {
            out.append("（").append(String.join("｜", fields)).append("）\n");
        }
        for (int i = 0; i < list.size(); i++) {
            String sentence = swap(end(list.get(i)), intensity(call));
            out.append(type == 3 ? LINKS[Math.min(i, LINKS.length - 1)] + "，" + sentence : sentence);
        }
        return out.toString();
    }

    private static final String[] LINKS = {"首先", "其次", "再者", "此外", "同时"};

    /**
     * Markdown (1079): each paragraph of the text as its sentences (the very first one as the heading, the
     * others as a list), followed by a picture drawn from that paragraph and kept in the file store; the
     * conditions as quotes.
     */
    static String markdown(BackendServer server, BackendServer.Call call) {
        StringBuilder out = new StringBuilder();
        int pictures = 0;
        for (String paragraph : call.str("content").split("\n")) {
            for (String sentence : sentences(paragraph)) {
                out.append(out.length() == 0 ? "# " : "- ").append(sentence).append('\n');
            }
            if (!paragraph.trim().isEmpty()) {
                pictures++;
                String url = FileCommands.save(server, "illustrations", "picture" + pictures + ".png", WritingCommands.picture(paragraph.trim()));
                out.append("\n![配图").append(pictures).append("](").append(url).append(")\n\n");
            }
        }
        for (String condition : fields(call)) {
            out.append("\n> ").append(condition);
        }
        return out.toString().trim();
    }

    /** Create (1012): a text on the content and the conditions (write). */
    static Object create(BackendServer.Call call) {
        return write(call.str("content").trim(), fields(call));
    }

    /** A wanted length as the app writes it into a text or a field: "300字", "800字左右", "1000". */
    private static final Pattern LENGTH = Pattern.compile("(\\d{2,5})\\s*字(左右)?");

    /**
     * A text on the content, or on the fields when the content is empty (a catalogue entry): a field such as
     * "300字" or a length in the content ("800字左右") is the wanted length (else 200), the other fields are
     * worked in as points. One line makes a titled text; several lines (an outline) make one part each.
     */
    static Object write(String content, List<String> fields) {
        if (content.isEmpty() && fields.isEmpty()) {
            return event(400, "请输入内容", null);
        }
        int length = 200;
        List<String> points = new ArrayList<>();
        for (String field : fields) {
            if (field.matches("\\d{1,5}\\s*字?(左右)?")) {
                length = Integer.parseInt(field.replaceAll("\\D", ""));
            } else {
                points.add(field);
            }
        }
        Matcher wanted = LENGTH.matcher(content);
        if (wanted.find()) {
            length = Integer.parseInt(wanted.group(1));
            content = content.substring(0, wanted.start()) + content.substring(wanted.end());
        }
        List<String> parts = new ArrayList<>();
        for (String line : content.split("\n")) {
            line = line.trim().replaceAll("[，,。；;：:\\s]+$", "");
            if (!line.isEmpty()) {
                parts.add(line);
            }
        }
        if (parts.isEmpty()) {
            parts.add(points.isEmpty() ? content.trim() : points.remove(0));
        }
        StringBuilder out = new StringBuilder();
        if (parts.size() == 1) {
            out.append("《").append(parts.get(0)).append("》\n");
        }
        for (String point : points) {
            out.append("围绕“").append(point).append("”来写").append(subject(parts.get(0))).append("，要点都落在实处。\n");
        }
        for (int p = 0; p < parts.size(); p++) {
            String part = parts.get(p);
            if (parts.size() > 1) {
                out.append("## ").append(part).append("\n\n");
            }
            Matcher need = Pattern.compile("（(.+?)）").matcher(part);
            if (need.find()) {
                out.append("这一部分").append(need.group(1)).append("。");
            }
            String subject = subject(part.replaceAll("^\\d+[.、．]\\s*|（.*?）", ""));
            for (int n = 0; n == 0 || out.length() < length * (p + 1) / parts.size(); n++) {
                out.append(String.format(PHRASES[(n + p) % PHRASES.length], subject)).append(n % 3 == 2 ? "\n\n" : "");
            }
            out.append("\n\n");
        }
        return out.toString().trim();
    }

    private static final String[] PHRASES = {
            "说到“%s”，先要弄清它从哪里来。", "“%s”里最打动人的，往往是那些细小的地方。", "把“%s”放进日常里看，很多道理就清楚了。",
            "关于“%s”，不同的人会给出不同的答案。", "“%s”值得反复琢磨，每一次都有新的收获。", "写“%s”，要写出自己真切的感受。",
    };

    /**
     * Template (1038), by promptId: 29 continues the content (30 to the count in the conditions), 24 writes a
     * paragraph on it (25 under the title in the conditions), 26 headlines from it, 27 a poem on its keywords
     * (28 on the conditions [title, keywords]); any other prompt is a catalogue entry written from its fields
     * (write). "请输入内容" only when the content and every condition are empty.
     */
    static Object template(BackendServer.Call call) {
        String content = call.str("content").trim();
        List<String> fields = fields(call);
        if (content.isEmpty() && fields.isEmpty()) {
            return event(400, "请输入内容", null);
        }
        String text = content.isEmpty() ? String.join("，", fields) : content;
        String first = fields.isEmpty() ? null : fields.get(0);
        switch (call.str("promptId")) {
            case "29":
                return continuation(text, 200);
            case "30":
                return continuation(text, first != null && first.matches("\\d{1,5}") ? Integer.parseInt(first) : 200);
            case "24":
                return paragraph(text, null);
            case "25":
                return paragraph(text, first);
            case "26":
                return headlines(text);
            case "27":
                return poem(null, text);
            case "28":
                return poem(first, fields.get(fields.size() - 1));
            default:
                return write(content, fields);
        }
    }

    private static final String[] NEXT = {"接着", "随后", "与此同时", "后来", "最终"};

    /** The text, then new sentences grown from its own (linked and reworded) until they reach count characters. */
    static String continuation(String text, int count) {
        List<String> list = sentences(text);
        StringBuilder more = new StringBuilder();
        for (int n = 0; more.length() < count; n++) {
            more.append(NEXT[n % NEXT.length]).append("，").append(swap(strip(list.get(n % list.size())), 10)).append("。");
        }
        return text + "\n" + more;
    }

    /** One paragraph that links the text's sentences in order, on the title (or on what the text is about). */
    static String paragraph(String text, String title) {
        List<String> list = sentences(text);
        StringBuilder out = new StringBuilder();
        if (title != null) {
            out.append("【").append(title).append("】\n");
        }
        out.append("围绕“").append(title != null ? title : subject(strip(list.get(0)))).append("”：");
        for (int i = 0; i < list.size(); i++) {
            boolean last = i == list.size() - 1;
            out.append(last && i > 0 ? "总之" : LINKS[Math.min(i, LINKS.length - 1)]).append("，")
                    .append(swap(strip(list.get(i)), 10)).append(last ? "。" : "；");
        }
        return out.toString();
    }

    /** Five headlines on the text's three keywords (HanLP's TextRank) and its first sentence. */
    static String headlines(String text) {
        List<String> words = new ArrayList<>(HanLP.extractKeyword(text, 3));
        String first = strip(sentences(text).get(0));
        first = first.length() > 16 ? first.substring(0, 16) + "…" : first;
        while (words.size() < 3) {
            words.add(words.isEmpty() ? subject(first) : words.get(0));
        }
        return "1. " + words.get(0) + "：很多人不知道的细节\n2. 一文读懂" + words.get(0) + "和" + words.get(1)
                + "\n3. " + first + "？答案在这里\n4. 为什么大家都在谈" + words.get(1) + "\n5. 关于" + words.get(2) + "，看这一篇就够了";
    }

    private static final String[] VERSES = {"%s落在%s的边上", "我把%s写进%s", "%s的影子追着%s", "风从%s吹向%s"};

    /** A poem titled with the title (or the first keyword), one line per keyword (at least four), each tied to the next. */
    static String poem(String title, String keywords) {
        List<String> words = new ArrayList<>();
        for (String word : keywords.split("[，,、;；\\s]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            words.add(keywords.trim());
        }
        StringBuilder out = new StringBuilder("《").append(title != null ? title : words.get(0)).append("》\n");
        for (int i = 0; i < Math.max(4, words.size()); i++) {
            out.append(String.format(VERSES[i % VERSES.length], words.get(i % words.size()), words.get((i + 1) % words.size())))
                    .append(i % 2 == 0 ? "，\n" : "。\n");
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
