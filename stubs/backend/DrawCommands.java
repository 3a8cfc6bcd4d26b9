/**
 * Stand-in for the backend's drawing commands (task family, /chat/api/c=CODE), which can't be had here: no image
 * model runs, so 1083 textCreateImg draws a W×H PNG from the prompt and the style (a background in the style's
 * colour, one shape per character of the prompt, the prompt written in) and serves it through the file store;
 * it needs a signed-in caller within the free allowance, which spends one use per picture, or a member within
 * the daily drawing limit (the setting dailyDrawLimit). 1016 getFreeTimes answers the caller's remaining count:
 * a member's drawings left today, else the free uses left. The dictionary key txImgStyle (1018) lists the styles the app knows,
 * each with a sample picture the server draws when it starts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class DrawCommands {
    /** Style id to title. */
    static final Map<Integer, String> STYLES = new LinkedHashMap<>();

    static {
        Object[] styles = {401, "不限定", 202, "怪兽风格", 201, "日系动漫", 301, "游戏卡通手绘", 101, "水墨", 102, "概念艺术",
                103, "油画", 104, "水彩画", 106, "厚涂", 107, "插图", 108, "剪纸风格", 109, "印象派", 110, "2.5D人物",
                111, "肖像画", 112, "黑白素描", 113, "赛博朋克", 114, "科幻风格"};
        for (int i = 0; i < styles.length; i += 2) {
            STYLES.put((Integer) styles[i], (String) styles[i + 1]);
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;
        JsonArray styles = new JsonArray();
        for (Map.Entry<Integer, String> style : STYLES.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("styleId", style.getKey());
            item.addProperty("title", style.getValue());
            item.addProperty("url", FileCommands.save(server, "style", style.getKey() + ".png", draw("", style.getKey(), 96, 96)));
            styles.add(item);
        }
        store.dictionary.put("txImgStyle", styles);

        server.taskCommands.put("1016", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
            }
            int left = store.isMember(u) ? store.drawsLeft(u) : Math.max(0, u.freeLimit - u.freeUsed);
            return BackendServer.taskReply(200, "", results(String.valueOf(left)));
        });

        server.taskCommands.put("1083", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
            }
            String prompt = call.str("prompt").trim();
            if (prompt.isEmpty()) {
                return BackendServer.taskReply(400, "请输入具体描述", new JsonObject());
            }
            int style;
            try {
                style = Integer.parseInt(call.str("styles"));
            } catch (NumberFormatException e) {
                style = -1;
            }
            if (!STYLES.containsKey(style)) {
                return BackendServer.taskReply(400, "不支持的风格：" + call.str("styles"), new JsonObject());
            }
            String[] size = call.str("resolution").split(":");
            int width;
            int height;
            try {
                width = Integer.parseInt(size[0]);
                height = Integer.parseInt(size[1]);
            } catch (RuntimeException e) {
                width = height = 0;
            }
            if (size.length != 2 || width < 64 || height < 64 || width > 2048 || height > 2048) {
                return BackendServer.taskReply(400, "不支持的尺寸：" + call.str("resolution"), new JsonObject());
            }
            JsonArray illegal = new JsonArray();
            for (String word : store.bannedWords) {
                if (prompt.contains(word)) {
                    illegal.add(word);
                }
            }
            if (illegal.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("illegalTexts", illegal);
                return BackendServer.taskReply(400, "内容含有敏感词", data);
            }
            if (!(store.isMember(u) ? store.takeDraw(u) : store.takeFreeUse(u))) {
                return BackendServer.taskReply(400, "次数已用完", new JsonObject());
            }
            String url = FileCommands.save(server, "draw", width + "x" + height + ".png", draw(prompt, style, width, height));
            return BackendServer.taskReply(200, "", results(url));
        });
    }

    private static JsonObject results(String value) {
        JsonObject data = new JsonObject();
        data.addProperty("results", value);
        return data;
    }

    /**
     * A PNG of this size: the background's hue from the style, one circle or square per character of the
     * prompt (place, size and colour from the character and its index), then the prompt written at the bottom.
     */
    static byte[] draw(String prompt, int style, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (style * 37 % 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
        g.fillRect(0, 0, width, height);
        int[] points = prompt.codePoints().toArray();
        for (int i = 0; i < points.length; i++) {
            int seed = points[i] * 31 + i * 17;
            int side = Math.max(8, Math.min(width, height) / 8 + seed % (Math.min(width, height) / 6 + 1));
            int x = Math.floorMod(seed * 13, Math.max(1, width - side));
            int y = Math.floorMod(seed * 7, Math.max(1, height - side));
            g.setColor(Color.getHSBColor(hue + (points[i] % 64) / 256f, 0.7f, 0.6f + (i % 4) / 10f));
            if (points[i] % 2 == 0) {
                g.fillOval(x, y, side, side);
            } else {
                g.fillRect(x, y, side, side);
            }
        }
        if (!prompt.isEmpty()) {
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, width / 24)));
            g.drawString(prompt, width / 24, height - height / 24);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
