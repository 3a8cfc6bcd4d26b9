/**
 * Stand-in for the backend's data store, which can't be had here: users, sessions, tokens, the remote settings,
 * the VIP products, gift cards and contact codes, the dictionaries, the banned words, the files and the copy library,
 * kept in memory for the life of the server.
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
        /** Free uses spent and the free allowance, which holds callers who aren't members (isMember). */
        int freeUsed;
        int freeLimit = 3;
        /** A member's drawings (1083) on the day drawDay (yyyy-MM-dd), against the setting dailyDrawLimit. */
        String drawDay = "";
        int drawsToday;
        /** The caller's feedback entries (1112), oldest first. */
        final List<JsonObject> advice = new CopyOnWriteArrayList<>();
        /** The caller's orders (1039/1040), oldest first; the paid ones are its bills (1030). Nothing here pays one. */
        final List<JsonObject> orders = new CopyOnWriteArrayList<>();
        /** Unused coupons (1076) {id, price, endtime}; none is issued here. */
        final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
        /** Who invited this user, and when (1053-1055); invitations come through the share link, outside the app. */
        String inviter = "";
        long invitedAt;
        /** The user's share code (1155), made on first request. */
        String shareCode;
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    /** "authtype:account" to userid. */
    final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Access token to its expiry (ms). */
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    final JsonObject settings = defaultSettings();
    /** The VIP products of 1041 (PayCommands). */
    final List<JsonObject> products = defaultProducts();
    /** Gift cards of 1140 by code {productId, usedBy, usedAt}: cards are sold by the maker, so none is issued here. */
    final Map<String, JsonObject> giftCards = new ConcurrentHashMap<>();
    /** Customer-service contact codes of 1186 by remarkState {qr_code, expires (ms)}. */
    final Map<String, JsonObject> contactCodes = new ConcurrentHashMap<>();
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

    interface UserCommand {
        JsonObject handle(User caller);
    }

    /** The command's reply for a known caller, else status "100002" "用户id不存在". */
    JsonObject signedIn(BackendServer.Call call, UserCommand command) {
        User u = caller(call);
        return u == null ? BackendServer.userReply("100002", "用户id不存在") : command.handle(u);
    }

    /** Whether PayCommands.membership counts the user as a member, who isn't held to the free allowance. */
    boolean isMember(User user) {
        return "1".equals(PayCommands.membership(this, user).get("vipStatus").getAsString());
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

    /** Spends one free use when one is left; false when none is. */
    boolean takeFreeUse(User user) {
        synchronized (user) {
            if (user.freeUsed >= user.freeLimit) {
                return false;
            }
            user.freeUsed++;
            return true;
        }
    }

    /** What is left today of a member's daily drawing limit. */
    int drawsLeft(User user) {
        synchronized (user) {
            int used = user.drawDay.equals(today()) ? user.drawsToday : 0;
            return Math.max(0, settings.get("dailyDrawLimit").getAsInt() - used);
        }
    }

    /** Counts one of today's drawings of a member when one is left; false when none is. */
    boolean takeDraw(User user) {
        synchronized (user) {
            if (drawsLeft(user) == 0) {
                return false;
            }
            user.drawsToday = user.drawDay.equals(today()) ? user.drawsToday + 1 : 1;
            user.drawDay = today();
            return true;
        }
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /**
     * productType "1" is VIP, "2" SVIP (which is VIP as well); quantity is in months of 30 days, 360 or more is
     * for life; prices in yuan.
     */
    private static List<JsonObject> defaultProducts() {
        List<JsonObject> products = new CopyOnWriteArrayList<>();
        String[][] rows = {
                {"svip_12", "2", "超级会员12个月", "12", "398", "298"},
                {"vip_life", "1", "终身会员", "999", "298", "198"},
                {"vip_12", "1", "12个月", "12", "198", "128"},
                {"vip_1", "1", "1个月", "1", "38", "28"}};
        for (String[] row : rows) {
            JsonObject p = new JsonObject();
            p.addProperty("productId", row[0]);
            p.addProperty("productType", row[1]);
            p.addProperty("title", row[2]);
            p.addProperty("quantity", row[3]);
            p.addProperty("price", row[4]);
            p.addProperty("promotionPrice", row[5]);
            products.add(p);
        }
        return products;
    }

    /** The remote settings (1145), one key per RemoteConfig getter, and the server's own limits. */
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
        // the server's own: a member's drawings a day (1016, 1083)
        s.addProperty("dailyDrawLimit", 20);
        return s;
    }
}
