/**
 * Stand-in for the backend's copy library (文案库), which can't be had here: film scripts and article samples
 * kept in the store's library, set up when the server starts. 1130 GetMovieTextType (the films' tags),
 * 1131 GetMovieTextSample (films by title, area, year prefix and tag), 1138 GetArticleSampleType (article
 * main types with their sub-categories) and 1139 GetArticleSamples (articles by main id, sub id and title).
 * Lists are paged by a 1-based page over PAGE_SIZE rows; a page past the end is empty, a page that is no
 * positive number is refused. Replies are the flat {status:"0", descinfo, ...} envelope; no sign-in is needed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class LibraryCommands {
    static final int PAGE_SIZE = 6;

    static void register(BackendServer server) {
        List<JsonObject> films = server.store.library("films");
        List<JsonObject> types = server.store.library("articleTypes");
        List<JsonObject> articles = server.store.library("articles");
        fill(films, types, articles);

        // GetMovieTextType: the distinct tags of the films, in first-seen order.
        server.userCommands.put("1130", call -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject film : films) {
                for (JsonElement tag : film.getAsJsonArray("tags")) {
                    tags.add(tag.getAsString());
                }
            }
            JsonArray list = new JsonArray();
            for (String tag : tags) {
                JsonObject type = new JsonObject();
                type.addProperty("movieType", tag);
                list.add(type);
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("types", list);
            return reply;
        });

        // GetMovieTextSample: films filtered by title, area, year prefix and tag (empty means any), one page.
        server.userCommands.put("1131", call -> {
            String title = call.str("title");
            String area = call.str("area");
            String year = call.str("year");
            String type = call.str("type");
            return page(call, "imgmovietexts", films, film -> film.get("title").getAsString().contains(title)
                    && (area.isEmpty() || area.equals(film.get("area").getAsString()))
                    && film.get("year").getAsString().startsWith(year)
                    && (type.isEmpty() || tagsOf(film).contains(type)), film -> {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"title", "director", "area", "year"}) {
                    row.add(field, film.get(field));
                }
                row.addProperty("movieType", String.join("/", tagsOf(film)));
                row.addProperty("content", content(film));
                return row;
            });
        });

        // GetArticleSampleType: the main types with their sub-categories.
        server.userCommands.put("1138", call -> {
            JsonArray items = new JsonArray();
            types.forEach(items::add);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("items", items);
            return reply;
        });

        // GetArticleSamples: articles of a main type (when sent) and sub-category (when sent and not "0")
        // whose title or description holds the title text, one page.
        server.userCommands.put("1139", call -> {
            String mainId = call.str("mainid");
            String subId = call.str("subid");
            String title = call.str("title");
            return page(call, "articles", articles, article -> (mainId.isEmpty() || mainId.equals(article.get("main_id").getAsString()))
                    && (subId.isEmpty() || "0".equals(subId) || subId.equals(article.get("sub_id").getAsString()))
                    && (article.get("title_name").getAsString().contains(title) || article.get("description").getAsString().contains(title)), article -> {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "main_id", "sub_id", "title_name", "description", "create_time"}) {
                    row.add(field, article.get(field));
                }
                row.addProperty("content", content(article));
                return row;
            });
        });
    }

    /** The rows that match, page call.page of them (1-based, PAGE_SIZE a page), under key. */
    private static JsonObject page(BackendServer.Call call, String key, List<JsonObject> rows,
                                   Predicate<JsonObject> match, java.util.function.Function<JsonObject, JsonObject> show) {
        int page;
        try {
            page = Integer.parseInt(call.str("page").trim());
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return BackendServer.userReply("100005", "页码错误：" + call.str("page"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (match.test(row)) {
                found.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(show.apply(found.get(i)));
        }
        JsonObject reply = BackendServer.userReply("0", "");
        reply.add(key, list);
        return reply;
    }

    private static List<String> tagsOf(JsonObject film) {
        List<String> tags = new ArrayList<>();
        film.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
        return tags;
    }

    /** The paragraphs as the app reads them: the JSON text [{"content":"..."}, ...]. */
    private static String content(JsonObject row) {
        JsonArray parts = new JsonArray();
        for (JsonElement paragraph : row.getAsJsonArray("paragraphs")) {
            JsonObject part = new JsonObject();
            part.add("content", paragraph);
            parts.add(part);
        }
        return parts.toString();
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static void film(List<JsonObject> films, String title, String director, String area, String year,
                             String tags, String... paragraphs) {
        JsonObject film = new JsonObject();
        film.addProperty("title", title);
        film.addProperty("director", director);
        film.addProperty("area", area);
        film.addProperty("year", year);
        film.add("tags", array(tags.split("/")));
        film.add("paragraphs", array(paragraphs));
        films.add(film);
    }

    private static void type(List<JsonObject> types, int id, String mainName, Object... subs) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("mainName", mainName);
        JsonArray list = new JsonArray();
        for (int i = 0; i < subs.length; i += 2) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", (Integer) subs[i]);
            sub.addProperty("subName", (String) subs[i + 1]);
            list.add(sub);
        }
        type.add("subCategorys", list);
        types.add(type);
    }

    private static void article(List<JsonObject> articles, int mainId, int subId, String title, String description,
                                String... paragraphs) {
        JsonObject article = new JsonObject();
        article.addProperty("id", String.valueOf(articles.size() + 1));
        article.addProperty("main_id", String.valueOf(mainId));
        article.addProperty("sub_id", String.valueOf(subId));
        article.addProperty("title_name", title);
        article.addProperty("description", description);
        article.add("paragraphs", array(paragraphs));
        article.addProperty("create_time", String.format("2024-03-%02d 08:00:00", articles.size() + 1));
        articles.add(article);
    }

    /** The library the server starts with. */
    private static void fill(List<JsonObject> films, List<JsonObject> types, List<JsonObject> articles) {
        film(films, "消失的她", "林远", "华语", "2023", "悬疑/剧情",
                "一场海岛旅行后，妻子突然不见了，丈夫非常着急，四处寻找。",
                "随着线索一点点浮出水面，真相远比想象中复杂。");
        film(films, "孤注一掷", "周航", "华语", "2023", "剧情/犯罪",
                "一个年轻人被高薪招聘骗到海外，从此身不由己。",
                "影片提醒每一位观众：天上不会掉馅饼。");
        film(films, "八角笼中", "王川", "华语", "2023", "剧情/运动",
                "山里的孩子们在擂台上找到了另一条出路。",
                "拳头之外，更重要的是不服输的心。");
        film(films, "封神第一部", "乌远山", "华语", "2023", "奇幻/动作",
                "神话故事被搬上大银幕，战场场面气势恢宏。",
                "父与子、君与臣之间的抉择贯穿全片。");
        film(films, "星际归途", "马克·泰勒", "美国", "2014", "科幻/剧情",
                "地球资源枯竭，一支小队穿越虫洞寻找新家园。",
                "跨越时间的父女之情是全片最动人的部分。");
        film(films, "海边的来信", "山田一郎", "日本", "2019", "爱情/剧情",
                "一封迟到多年的信，把两个人重新带回那片海边。",
                "安静的镜头里，藏着说不出口的思念。");
        film(films, "雨夜追踪", "金成浩", "韩国", "2016", "悬疑/犯罪",
                "连环案件总在雨夜发生，老刑警与新人联手追凶。",
                "最后的反转让人久久不能平静。");
        film(films, "山村教师", "李青", "华语", "2008", "剧情",
                "一位年轻老师来到偏远山村，一教就是十年。",
                "孩子们的笑脸，是她留下来的全部理由。");
        film(films, "午夜列车", "汤姆·格林", "英国", "1994", "悬疑",
                "一趟开往北方的夜车上，一位乘客离奇失踪。",
                "车厢里的每个人似乎都有不可告人的秘密。");

        type(types, 1, "日常问候", 101, "早安", 102, "晚安");
        type(types, 2, "美食生活", 201, "美食", 202, "茶饮", 203, "喝酒");
        type(types, 3, "朋友圈", 301, "自拍", 302, "周末");

        article(articles, 1, 101, "早安·新的一天", "清晨的第一句问候", "早安，愿你今天一切顺利。", "阳光正好，出发吧。");
        article(articles, 1, 101, "早安·元气满满", "给自己加油", "早安！吃好早餐，元气满满。", "今天也要好好爱自己。");
        article(articles, 1, 101, "早安·雨天", "下雨天的问候", "早安，窗外下着小雨。", "记得带伞，别淋湿了。");
        article(articles, 1, 101, "早安·周一", "一周的开始", "周一早安，新的一周新的开始。", "把烦恼留在上周。");
        article(articles, 1, 102, "晚安·好梦", "睡前的一句话", "晚安，愿你一夜好梦。", "明天醒来又是崭新的一天。");
        article(articles, 1, 102, "晚安·星空", "抬头看看星星", "今晚的星星很亮，晚安。", "把心事交给夜空。");
        article(articles, 1, 102, "晚安·辛苦了", "给努力的自己", "今天辛苦了，晚安。", "好好休息，明天继续。");
        article(articles, 2, 201, "美食·家常菜", "一桌家常的味道", "最好吃的永远是家里的饭菜。", "简单的番茄炒蛋，也有幸福的味道。");
        article(articles, 2, 202, "茶饮·午后", "一杯奶茶的时光", "午后一杯茶饮，慢下来。", "甜甜的，刚刚好。");
        article(articles, 2, 203, "喝酒·小酌", "和老友喝一杯", "三两好友，一壶小酒。", "话不多，情很深。");
        article(articles, 3, 301, "自拍·今日份", "今日份的自己", "今日份自拍，请查收。", "笑一笑，好运自然来。");
        article(articles, 3, 302, "周末·出游", "周末去哪儿", "周末出去走走，吹吹风。", "生活不止眼前的忙碌。");
    }
}
