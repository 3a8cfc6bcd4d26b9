/**
 * Stand-in for the backend's dictionaries (1018 getDictInfo, task family), which can't be had here: the
 * dictionary named by param.content, from the store's table that each area fills when the server starts.
 * data is the entry as JSON text (the app reads it as a String); an unknown key is a failure envelope.
 * No sign-in is needed.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

class DictCommands {

    static void register(BackendServer server) {
        server.taskCommands.put("1018", call -> {
            JsonElement entry = server.store.dictionary.get(call.str("content"));
            return entry == null
                    ? BackendServer.taskReply(400, "字典不存在：" + call.str("content"), JsonNull.INSTANCE)
                    : BackendServer.taskReply(200, "", new JsonPrimitive(entry.toString()));
        });
    }
}
