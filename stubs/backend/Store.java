/**
 * Stand-in for the backend's data store, which can't be had here: users, sessions, tokens, the remote settings,
 * the dictionaries, the banned words, the files and the copy library, kept in memory for the life of the server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class Store {

    static class User {
        String userid;
        String sid;
        String authType;
        String authName;
        String password;
        String unionId;
        String name = "";
        String sex = "0";
        String qq = "";
        String telephone = "";
        String weixin = "";
        String email = "";
        String photo = "";
        /** "0" normal; anything else is a banned account. */
        String status = "0";
        String df = "";
        /** Free uses spent and the free allowance; VIP is never granted here (no order is ever paid). */
        int freeUsed;
        int freeLimit = 3;
        /** The caller's feedback entries (1112), oldest first. */
        final List<JsonObject> advice = new CopyOnWriteArrayList<>();
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    /** "authtype:account" to userid. */
    final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Access token to its expiry (ms). */
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    final JsonObject settings = defaultSettings();
    /** The dictionaries of 1018 (DictCommands), by key; each area adds its own when the server starts. */
    final Map<String, JsonElement> dictionary = new ConcurrentHashMap<>();
    /** The banned words the text checks look for. */
    final List<String> bannedWords = new CopyOnWriteArrayList<>(Arrays.asList("赌博", "毒品", "诈骗"));
    /** The file store (FileCommands): path to bytes. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The copy library (LibraryCommands): films, article types and articles, by name, filled at start. */
    final Map<String, List<JsonObject>> library = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(100001);

    String newUserId() {
        return String.valueOf(nextUserId.getAndIncrement());
    }

    static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    List<JsonObject> library(String name) {
        return library.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }

    /** The caller named by base.userid, if base.sid is that user's session. */
    User caller(BackendServer.Call call) {
        User user = users.get(call.baseStr("userid"));
        return user != null && user.sid.equals(call.baseStr("sid")) ? user : null;
    }

    boolean hasFreeUse(User user) {
        synchronized (user) {
            return user.freeUsed < user.freeLimit;
        }
    }

    void spendFreeUse(User user) {
        synchronized (user) {
            user.freeUsed++;
        }
    }

    /** The remote settings (1145), one key per RemoteConfig getter. */
    private static JsonObject defaultSettings() {
        JsonObject s = new JsonObject();
        s.addProperty("toolsPageVersion", 1);
        s.addProperty("maxHistory", 10);
        s.addProperty("dailyToolLimit", 20);
        s.addProperty("dailyCopyExtractionLimit", 20);
        s.addProperty("dailyWatermarkLimit", 20);
        s.addProperty("showYearEnd", false);
        s.addProperty("pcLink", "");
        s.addProperty("banNum", 3);
        s.addProperty("takePictureFreeTime", 3);
        s.addProperty("proxyReward", "30;10");
        s.addProperty("showWechatPay", true);
        s.addProperty("coupounTime", 3600);
        s.addProperty("ttsSmallId", "");
        s.addProperty("equityPicUrl", "");
        s.addProperty("newVersionCode", "0");
        s.addProperty("newVersionDesc", "");
        s.addProperty("newVersionUrl", "");
        s.addProperty("nextReleaseVersion", "0");
        s.addProperty("adDef", "");
        s.addProperty("extractCopyFileSize", 500L * 1024 * 1024);
        s.addProperty("extractCopyFileTime", 30L * 60 * 1000);
        JsonArray removeSubtitlesTime = new JsonArray();
        removeSubtitlesTime.add(300);
        removeSubtitlesTime.add(180);
        s.add("removeSubtitlesTime", removeSubtitlesTime);
        s.addProperty("customerServiceOn", false);
        s.addProperty("contactNumber", "");
        s.add("customerService", new JsonArray());
        s.addProperty("showSecondaryPromotion", false);
        s.addProperty("maxAudioToTextDuration", 30L * 60 * 1000);
        s.addProperty("recognizerNumbers", 10);
        return s;
    }
}
