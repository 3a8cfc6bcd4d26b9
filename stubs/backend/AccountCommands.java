/**
 * Stand-in for the backend's account commands (/chat/api.php?c=CODE), which can't be had here: SMS codes 1057
 * (no text message goes out: the code is written to the server's log), profile update 1005, log out 1166,
 * unregister 1037 and QR sign-in on the PC 1168. Replies are the flat {status:"0", descinfo, ...} envelope;
 * every command but 1057 needs a known caller (base.userid/sid), else status "100002" "用户id不存在".
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountCommands {
    /** The account state of the server started last. */
    static AccountCommands last;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Telephone to {code, time sent in ms} of the latest code sent to it (1057). */
    final Map<String, long[]> smsCodes = new ConcurrentHashMap<>();
    /** QR scene id to the userid that scanned it (1168). */
    final Map<String, String> scenes = new ConcurrentHashMap<>();

    private AccountCommands(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        AccountCommands account = new AccountCommands(server.store);
        last = account;
        Map<String, BackendServer.Command> user = server.userCommands;
        user.put("1057", account::sendAuthCode);
        user.put("1005", call -> server.store.signedIn(call, u -> {
            for (String field : new String[]{"name", "telephone", "weixin"}) {
                if (!call.str(field).isEmpty()) {
                    UserCommands.setField(u, field, call.str(field));
                }
            }
            return BackendServer.userReply("0", "修改成功");
        }));
        // UserLogout: the session's secret is replaced by one that nobody holds, so the old sid is unknown.
        user.put("1166", call -> server.store.signedIn(call, u -> {
            u.sid = Store.newSecret();
            return BackendServer.userReply("0", "已退出登录");
        }));
        user.put("1037", call -> server.store.signedIn(call, u -> account.unregister(call, u)));
        // ScanLogin: the PC page that showed the QR code (its scene id) is now signed in as the caller.
        user.put("1168", call -> server.store.signedIn(call, u -> {
            if (call.str("scene_id").trim().isEmpty()) {
                return BackendServer.userReply("100008", "二维码无效");
            }
            account.scenes.put(call.str("scene_id"), u.userid);
            return BackendServer.userReply("0", "扫码登录成功");
        }));
    }

    /** SendAuthCode: a fresh code for a mainland mobile number, kept for it and returned. */
    private JsonObject sendAuthCode(BackendServer.Call call) {
        String telephone = call.str("telephone");
        if (!telephone.matches("^1[3-9]\\d{9}$")) {
            return BackendServer.userReply("100009", "手机号格式不正确");
        }
        int code = 100000 + random.nextInt(900000);
        smsCodes.put(telephone, new long[]{code, System.currentTimeMillis()});
        System.out.println("backend: SMS code " + code + " for " + telephone + " (" + call.str("signname") + ")");
        JsonObject reply = BackendServer.userReply("0", "验证码已发送");
        reply.addProperty("authcode", code);
        return reply;
    }

    /** UserUnregister: the fields must name the caller's account as it signed in (1090). */
    private JsonObject unregister(BackendServer.Call call, Store.User u) {
        String unionId = call.str("authunionid");
        boolean account = unionId.isEmpty() ? call.str("authname").equals(u.authName) : unionId.equals(u.unionId);
        if (!call.str("authtype").equals(u.authType) || !account || !call.str("authpassword").equals(u.password)) {
            return BackendServer.userReply("100010", "认证信息不符");
        }
        store.users.remove(u.userid);
        store.accounts.remove(u.authType + ":" + (u.unionId.isEmpty() ? u.authName : u.unionId));
        return BackendServer.userReply("0", "注销成功");
    }
}
