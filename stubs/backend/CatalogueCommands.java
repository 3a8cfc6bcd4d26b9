/**
 * Stand-in for the backend's catalogue side, which can't be had here: the sensitive-word check 1011
 * keywordsCheck (task family, {content}; the store's banned words found in the text, in the order they first
 * appear, as data.illegalTexts), the AI tool dictionaries of 1018 (firstCategory: the categories {id, name};
 * secondCategoryXzy: category id, "-1" for the hot tools, to its tools {id, name, subName, desc, system,
 * questionList, type}, whose system prompt and sample questions feed the chat), and the setting 1145 pcLink (a
 * page this server serves).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class CatalogueCommands {
    private CatalogueCommands() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.taskCommands.put("1011", call -> {
            if (store.caller(call) == null) {
                return BackendServer.taskReply(400, "用户id不存在", new JsonObject());
            }
            String content = call.str("content");
            if (content.trim().isEmpty()) {
                return BackendServer.taskReply(400, "请输入检测内容", new JsonObject());
            }
            List<String> found = new ArrayList<>();
            for (String word : store.bannedWords) {
                if (content.contains(word)) {
                    found.add(word);
                }
            }
            found.sort((a, b) -> content.indexOf(a) - content.indexOf(b));
            JsonArray words = new JsonArray();
            found.forEach(words::add);
            JsonObject data = new JsonObject();
            data.add("illegalTexts", words);
            return BackendServer.taskReply(200, "", data);
        });

        JsonArray categories = new JsonArray();
        String[] names = {"写作", "办公", "学习", "生活"};
        for (int i = 0; i < names.length; i++) {
            JsonObject category = new JsonObject();
            category.addProperty("id", i + 1);
            category.addProperty("name", names[i]);
            categories.add(category);
        }
        JsonObject headline = tool(101, 1, "标题生成器", "为文章拟出吸引人的标题",
                "你是一名资深编辑，根据用户给出的主题或内容拟出五个吸引人的标题。", "给一篇介绍春天的散文起标题", "为手机测评文章拟标题");
        JsonObject minutes = tool(201, 2, "会议纪要整理", "把会议记录整理成纪要",
                "你是一名行政助理，把用户的会议记录整理成条理清楚的会议纪要。", "把这段讨论整理成纪要：下周上线，测试周三完成");
        JsonObject words = tool(301, 3, "单词记忆教练", "用例句和联想记单词",
                "你是一名英语老师，为用户给出的单词写出释义、例句和记忆方法。", "帮我记住 abandon 这个单词");
        JsonObject fitness = tool(401, 4, "健身计划师", "按目标定制一周健身计划",
                "你是一名健身教练，根据用户的身体情况和目标制定一周的训练计划。", "我想一个月瘦三斤，怎么练");
        JsonObject tools = new JsonObject();
        tools.add("-1", list(headline, fitness));
        tools.add("1", list(headline));
        tools.add("2", list(minutes));
        tools.add("3", list(words));
        tools.add("4", list(fitness));
        store.dictionary.put("firstCategory", categories);
        store.dictionary.put("secondCategoryXzy", tools);

        String page = "<html><head><meta charset=\"utf-8\"><title>Aiway 电脑版</title></head>"
                + "<body><h1>Aiway 电脑版</h1><p>在电脑浏览器打开本页，登录同一账号即可使用全部写作工具。</p></body></html>";
        store.settings.addProperty("pcLink", FileCommands.save(server, "pc", "index.html",
                page.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    private static JsonObject tool(int id, int type, String name, String subName, String system, String... questions) {
        JsonObject tool = new JsonObject();
        tool.addProperty("id", id);
        tool.addProperty("type", type);
        tool.addProperty("title", name);
        tool.addProperty("name", name);
        tool.addProperty("subName", subName);
        tool.addProperty("desc", "你现在需要做些什么呢? 可以尝试这样问我");
        tool.addProperty("system", system);
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.length; i++) {
            JsonObject question = new JsonObject();
            question.addProperty("id", i + 1);
            question.addProperty("content", questions[i]);
            list.add(question);
        }
        tool.add("questionList", list);
        return tool;
    }

    private static JsonArray list(JsonObject... tools) {
        JsonArray array = new JsonArray();
        for (JsonObject tool : tools) {
            array.add(tool.deepCopy());
        }
        return array;
    }
}
