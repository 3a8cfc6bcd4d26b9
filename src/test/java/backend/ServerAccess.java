package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What only the tests may do to the running server (it runs in the test JVM): read and change its settings, pay
 * a user's orders, add a gift card or a file, spend the free allowance, record an invitation, read what it holds (SMS codes,
 * QR scenes, feedback), and call a user command as a given user (or signed out).
 */
public final class ServerAccess {
    private ServerAccess() {
    }

    /** The remote settings (1145) the running server answers with. */
    public static JsonObject settings() {
        BackendServer.ensureStarted();
        return BackendServer.running.store.settings;
    }

    /** The latest SMS code sent to this telephone, or null (what the user reads in the text message). */
    public static String smsCode(String telephone) {
        long[] sent = AccountCommands.last.smsCodes.get(telephone);
        return sent == null ? null : String.valueOf(sent[0]);
    }

    /** The userid that signed in this QR scene, or null. */
    public static String sceneUser(String sceneId) {
        return AccountCommands.last.scenes.get(sceneId);
    }

    private static Store.User user(String userid) {
        BackendServer.ensureStarted();
        return BackendServer.running.store.users.get(userid);
    }

    /** Marks every order of the user paid now. */
    public static void payOrders(String userid) {
        for (JsonObject order : user(userid).orders) {
            order.addProperty("paid", true);
            order.addProperty("paidAt", System.currentTimeMillis());
        }
    }

    public static int orderCount(String userid) {
        return user(userid).orders.size();
    }

    public static void addCard(String code, String productId) {
        JsonObject card = new JsonObject();
        card.addProperty("productId", productId);
        BackendServer.ensureStarted();
        BackendServer.running.store.giftCards.put(code, card);
    }

    public static void spendAllowance(String userid) {
        user(userid).freeUsed = user(userid).freeLimit;
    }

    public static void invite(String inviterId, String inviteeId) {
        user(inviteeId).inviter = inviterId;
        user(inviteeId).invitedAt = System.currentTimeMillis();
    }

    /** Puts the bytes in the server's file store, as an upload would; answers their url. */
    public static String saveFile(String name, byte[] bytes) {
        BackendServer.ensureStarted();
        return FileCommands.save(BackendServer.running, "test", name, bytes);
    }

    /** The feedback entries (1112) the server holds for the user. */
    public static java.util.List<JsonObject> advice(String userid) {
        return user(userid).advice;
    }

    /** Posts a user command (/chat/api.php?c=CODE) as this user (null: signed out) and answers the reply. */
    public static JsonObject call(String code, JsonObject param, String userid) throws IOException {
        JsonObject base = new JsonObject();
        if (userid != null) {
            base.addProperty("userid", userid);
            base.addProperty("sid", user(userid).sid);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cmd", code);
        body.add("param", param);
        body.add("base", base);
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.ensureStarted() + "/chat/api.php?c=" + code).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(BackendServer.readAll(http.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
