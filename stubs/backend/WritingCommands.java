/**
 * Stand-in for the backend's writing checks and option lists, and for the Baidu NLP service that
 * api/BaiduAiClient calls, none of which can be had here: 1070 SensitiveWordCheck (task family, {content}: the
 * store's banned words found in the text, in order of appearance; clean text is code 200 with an empty
 * data.illegalTexts, a hit is code 400 listing them), the advanced rewrite's option lists in the 1018 dictionary
 * (articleType, reader, style), and the Baidu routes: /oauth/2.0/token hands a key pair an access_token, and
 * /rpc/2.0/nlp/v1/news_summary ({content, max_summary_len}) and /rpc/2.0/nlp/v1/txt_keywords_extraction
 * ({text: [..], num}) answer a holder of one with HanLP's summary of the text and its TextRank keywords, ranked,
 * each score being the word's rank over the answer's highest (0..1, the first word 1).
 * The pictures of the article illustration stream are drawn here as well (picture).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.summary.TextRankKeyword;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class WritingCommands {
    static final String TOKEN = "/oauth/2.0/token";
    static final String NLP = "/rpc/2.0/nlp/";
    /** The access tokens handed out by TOKEN. */
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    static void register(BackendServer server) {
        Store store = server.store;
        server.taskCommands.put("1070", call -> {
            List<String> found = find(call.str("content"), store.bannedWords);
            JsonObject data = new JsonObject();
            JsonArray illegal = new JsonArray();
            found.forEach(illegal::add);
            data.add("illegalTexts", illegal);
            return found.isEmpty() ? BackendServer.taskReply(200, "", data)
                    : BackendServer.taskReply(400, "内容含有违禁词：" + String.join("、", found), data);
        });
        store.dictionary.put("articleType", JsonParser.parseString("["
                + "{\"name\":\"通用\",\"id\":1,\"content\":\"各类文章\",\"unSelectIcon\":\"\",\"selectIcon\":\"\",\"list\":[\"记叙文\",\"说明文\",\"议论文\"]},"
                + "{\"name\":\"营销\",\"id\":2,\"content\":\"推广与带货\",\"unSelectIcon\":\"\",\"selectIcon\":\"\",\"list\":[\"产品介绍\",\"活动推广\",\"种草笔记\"]},"
                + "{\"name\":\"职场\",\"id\":3,\"content\":\"工作文书\",\"unSelectIcon\":\"\",\"selectIcon\":\"\",\"list\":[\"工作总结\",\"会议纪要\"]}]"));
        store.dictionary.put("reader", JsonParser.parseString("[\"学生\",\"职场人\",\"家长\",\"老年人\"]"));
        store.dictionary.put("style", JsonParser.parseString("[\"正式\",\"幽默\",\"亲切\",\"简洁\"]"));
    }

    /** The words of the list that occur in the text, each once, in the order they first occur. */
    static List<String> find(String text, List<String> words) {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            for (String word : words) {
                if (!word.isEmpty() && text.startsWith(word, i) && !found.contains(word)) {
                    found.add(word);
                }
            }
        }
        return found;
    }

    /** The Baidu routes: a token for a key pair, then the NLP calls for a holder of one. */
    static void serve(BackendServer server, HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = BackendServer.query(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        if (path.equals(TOKEN)) {
            if (!"client_credentials".equals(query.get("grant_type")) || isEmpty(query.get("client_id")) || isEmpty(query.get("client_secret"))) {
                reply.addProperty("error", "invalid_client");
                reply.addProperty("error_description", "unknown client id");
            } else {
                String token = Store.newSecret();
                TOKENS.add(token);
                reply.addProperty("access_token", token);
                reply.addProperty("expires_in", 2592000);
            }
        } else if (!TOKENS.contains(query.get("access_token"))) {
            error(reply, 110, "Access token invalid or no longer valid");
        } else {
            JsonElement parsed = JsonParser.parseString(new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            reply.addProperty("log_id", System.nanoTime());
            if (path.endsWith("/news_summary") && body.has("content")) {
                int max = body.has("max_summary_len") ? body.get("max_summary_len").getAsInt() : 200;
                reply.addProperty("summary", HanLP.getSummary(body.get("content").getAsString(), max));
            } else if (path.endsWith("/txt_keywords_extraction") && body.has("text") && body.get("text").isJsonArray()) {
                StringBuilder text = new StringBuilder();
                body.getAsJsonArray("text").forEach(item -> text.append(item.getAsString()).append('\n'));
                int num = body.has("num") ? body.get("num").getAsInt() : 5;
                JsonArray results = new JsonArray();
                Map<String, Float> ranks = new TextRankKeyword().getTermAndRank(text.toString(), num);
                float top = ranks.isEmpty() ? 1f : Collections.max(ranks.values());
                for (Map.Entry<String, Float> keyword : ranks.entrySet()) {
                    JsonObject result = new JsonObject();
                    result.addProperty("word", keyword.getKey());
                    result.addProperty("score", keyword.getValue() / top);
                    results.add(result);
                }
                reply.add("results", results);
            } else {
                reply.remove("log_id");
                error(reply, 282004, "invalid parameter(s)");
            }
        }
        BackendServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void error(JsonObject reply, int code, String message) {
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
    }

    /**
     * A plain picture computed from the text (PNG, 240 x 120): the background colour comes from the text's
     * hash, and each of its first 40 characters stands as a bar whose height follows the character's code.
     */
    static byte[] picture(String text) {
        int width = 240, height = 120, hash = text.hashCode();
        int[] background = {96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f)};
        int bars = Math.max(1, Math.min(40, text.length()));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int bar = x * bars / width;
                int top = height - 10 - (text.isEmpty() ? 0 : text.charAt(bar) % (height - 20));
                boolean inBar = y >= top && y < height - 10 && x % (width / bars) != 0;
                for (int c = 0; c < 3; c++) {
                    raw.write(inBar ? background[c] / 3 : background[c]);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typed);
        int[] words = {data.length, (int) crc.getValue()};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                png.write(typed, 0, typed.length);
            }
            for (int shift = 24; shift >= 0; shift -= 8) {
                png.write(words[i] >>> shift);
            }
        }
    }
}
