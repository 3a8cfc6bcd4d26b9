/**
 * Stand-in for the backend's user commands (/chat/api.php?c=CODE), which can't be had here: remote settings
 * 1145, access token 1106, login 1090, user status 1113, feedback 1112 and payment info 1117. Replies are the flat
 * {status:"0", descinfo, ...} envelope; a caller whose base.userid/sid is unknown gets
 * status "100002" "用户id不存在".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class UserCommands {
    static final long TOKEN_SECONDS = 7200;

    static void register(BackendServer server) {
        Store store = server.store;
        Map<String, BackendServer.Command> user = server.userCommands;

        // GrayControl: the remote settings.
        user.put("1145", call -> {
            JsonObject reply = BackendServer.userReply("0", "");
            for (Map.Entry<String, com.google.gson.JsonElement> entry : store.settings.entrySet()) {
                reply.add(entry.getKey(), entry.getValue());
            }
            return reply;
        });

        // MixAuthToken: a fresh access token and its lifetime.
        user.put("1106", call -> {
            String token = Store.newSecret();
            store.tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", TOKEN_SECONDS);
            return reply;
        });

        // ThirdPartyLogin: finds or creates the account and opens a new session.
        user.put("1090", call -> {
            String authType = call.str("authtype");
            String account = call.str("authunionid").isEmpty() ? call.str("authname") : call.str("authunionid");
            if (authType.isEmpty() || account.isEmpty()) {
                return BackendServer.userReply("100004", "登录信息不完整");
            }
            String key = authType + ":" + account;
            String userid = store.accounts.get(key);
            Store.User u = userid != null ? store.users.get(userid) : null;
            boolean first = u == null;
            if (first) {
                u = new Store.User();
                u.userid = store.newUserId();
                u.authType = authType;
                u.authName = call.str("authname");
                u.password = call.str("authpassword");
                u.unionId = call.str("authunionid");
                u.df = call.baseStr("df");
                store.users.put(u.userid, u);
                store.accounts.put(key, u.userid);
            } else if (!u.password.equals(call.str("authpassword"))) {
                return BackendServer.userReply("100003", "密码错误");
            }
            if (!"0".equals(u.status)) {
                return BackendServer.userReply("100006", "账号已被封禁");
            }
            // The profile comes from the first sign-in; later changes go through 1005 (AccountCommands).
            for (String field : new String[]{"name", "sex", "qq", "telephone", "weixin", "email", "photo"}) {
                if (first && !call.str(field).isEmpty()) {
                    setField(u, field, call.str(field));
                }
            }
            u.sid = Store.newSecret();
            JsonObject reply = BackendServer.userReply("0", "登录成功");
            reply.addProperty("userid", u.userid);
            reply.addProperty("sid", u.sid);
            reply.addProperty("name", u.name);
            reply.addProperty("sex", u.sex);
            reply.addProperty("qq", u.qq);
            reply.addProperty("weixin", u.weixin);
            reply.addProperty("telephone", u.telephone);
            reply.addProperty("email", u.email);
            reply.addProperty("photo", u.photo);
            reply.addProperty("isFirstLogin", first);
            return reply;
        });

        // GetUserStatus: the caller's account entry.
        user.put("1113", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.userReply("100002", "用户id不存在");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userid", u.userid);
            entry.addProperty("status", u.status);
            entry.addProperty("authType", u.authType);
            entry.addProperty("telephone", u.telephone);
            entry.addProperty("name", u.name);
            entry.addProperty("weixin", u.weixin);
            entry.addProperty("email", u.email);
            entry.addProperty("qq", u.qq);
            entry.addProperty("appid", "aiway");
            entry.addProperty("df", u.df);
            JsonArray users = new JsonArray();
            users.add(entry);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("users", users);
            return reply;
        });

        // SendAdvice: appends the caller's feedback or rating.
        user.put("1112", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.userReply("100002", "用户id不存在");
            }
            if (call.str("advice").trim().isEmpty()) {
                return BackendServer.userReply("100005", "反馈内容不能为空");
            }
            JsonObject entry = new JsonObject();
            for (String field : new String[]{"title", "type", "advice", "contact", "url"}) {
                entry.addProperty(field, call.str(field));
            }
            u.advice.add(entry);
            return BackendServer.userReply("0", "提交成功");
        });

        // GetPaymentInfo: membership (from the caller's paid orders and used gift cards, PayCommands) and
        // allowances.
        user.put("1117", call -> {
            Store.User u = store.caller(call);
            if (u == null) {
                return BackendServer.userReply("100002", "用户id不存在");
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.addProperty("userid", u.userid);
            for (Map.Entry<String, com.google.gson.JsonElement> entry : PayCommands.membership(store, u).entrySet()) {
                reply.add(entry.getKey(), entry.getValue());
            }
            reply.addProperty("coins", "0");
            reply.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("freetextnum", String.valueOf(Math.max(0, u.freeLimit - u.freeUsed)));
            reply.addProperty("originalnum", String.valueOf(u.freeUsed));
            reply.addProperty("originallimit", String.valueOf(u.freeLimit));
            reply.addProperty("seniornum", "0");
            reply.addProperty("seniorlimit", "0");
            reply.addProperty("ainum", "0");
            reply.addProperty("ailimit", "0");
            return reply;
        });
    }

    static void setField(Store.User u, String field, String value) {
        switch (field) {
            case "name": u.name = value; break;
            case "sex": u.sex = value; break;
            case "qq": u.qq = value; break;
            case "telephone": u.telephone = value; break;
            case "weixin": u.weixin = value; break;
            case "email": u.email = value; break;
            default: u.photo = value; break;
        }
    }
}
