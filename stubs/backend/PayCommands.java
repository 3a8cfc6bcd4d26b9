/**
 * Stand-in for the backend's payment, bill, support and promotion commands (/chat/api.php?c=CODE), which can't be
 * had here: products 1041, coupons 1076, orders 1039 (WeChat) and 1040 (Alipay), bills 1030 (the paid orders),
 * invoices 1177 (for a paid VIP order), gift cards 1140, the customer-service contact code 1186, and the promotion
 * commands 1053, 1054, 1055 and 1155.
 * Orders are recorded unpaid and nothing here pays one; no gift card is issued here. Membership (1117, through
 * membership()) counts only paid orders and used cards. Every command but 1041 needs a signed-in caller
 * ("100002" "用户id不存在"). Pictures (contact QR codes, posters) are drawn with zxing and kept in the file store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

class PayCommands {
    static final long DAY = 24L * 3600 * 1000;
    /** How long a contact code of 1186 stays valid (seconds). */
    static final long CONTACT_SECONDS = 3 * 24 * 3600;
    /** The invoice fields of a bill that 1177 keeps. */
    static final String[] INVOICE_FIELDS = {"header_type", "header_title", "tax_id", "email", "phone", "enterprise_phone",
            "enterprise_address", "open_bank", "bank_account", "id_card", "invoice_type"};

    static void register(BackendServer server) {
        Store store = server.store;
        Map<String, BackendServer.Command> user = server.userCommands;

        // queryProductInfo: the products, to signed-out callers too.
        user.put("1041", call -> {
            JsonArray products = new JsonArray();
            store.products.forEach(products::add);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("product", products);
            return reply;
        });

        // CouponInfo: the caller's unused coupons.
        user.put("1076", call -> store.signedIn(call, u -> {
            JsonArray coupons = new JsonArray();
            u.coupons.forEach(coupons::add);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("coupo", coupons);
            return reply;
        }));

        // WXSubscribeOrder / ALiSubscribeOrder: an unpaid order of the caller, and what the pay SDK is handed.
        user.put("1039", call -> store.signedIn(call, u -> {
            JsonObject order = newOrder(store, u, call, "13");
            if (order == null) {
                return BackendServer.userReply("100007", "商品不存在");
            }
            String tradeNo = order.get("tradeno").getAsString();
            JsonObject reply = BackendServer.userReply("0", "");
            reply.addProperty("appid", "wxlocal");
            reply.addProperty("partnerid", "local");
            reply.addProperty("prepayid", "wx" + tradeNo);
            reply.addProperty("package", "Sign=WXPay");
            reply.addProperty("noncestr", Store.newSecret());
            reply.addProperty("timestamp", String.valueOf(order.get("created").getAsLong() / 1000));
            reply.addProperty("sign", sign(reply.get("appid").getAsString() + reply.get("noncestr").getAsString()
                    + reply.get("prepayid").getAsString() + reply.get("timestamp").getAsString()));
            return reply;
        }));
        user.put("1040", call -> store.signedIn(call, u -> {
            JsonObject order = newOrder(store, u, call, "12");
            if (order == null) {
                return BackendServer.userReply("100007", "商品不存在");
            }
            String content = "app_id=local&out_trade_no=" + order.get("tradeno").getAsString()
                    + "&total_amount=" + order.get("fee").getAsString() + "&subject=" + order.get("productId").getAsString();
            JsonObject reply = BackendServer.userReply("0", "");
            reply.addProperty("orderInfo", content + "&sign=" + sign(content));
            return reply;
        }));

        // GetBills: the caller's paid orders as bills, newest first.
        user.put("1030", call -> store.signedIn(call, u -> {
            JsonArray history = new JsonArray();
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                if (!u.orders.get(i).get("paid").getAsBoolean()) {
                    continue;
                }
                JsonObject bill = u.orders.get(i).deepCopy();
                JsonObject product = product(store, bill.get("productId").getAsString());
                bill.addProperty("description", product == null ? "" : product.get("title").getAsString());
                bill.addProperty("time", format(bill.get("created").getAsLong()));
                history.add(bill);
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("history", history);
            return reply;
        }));

        // ApplyInvoice: the caller's VIP bill (a paid order) that has no invoice under review or issued.
        user.put("1177", call -> store.signedIn(call, u -> {
            JsonObject bill = null;
            for (JsonObject order : u.orders) {
                if (order.get("bill_id").getAsString().equals(call.str("bill_id"))) {
                    bill = order;
                }
            }
            if (bill == null || !bill.get("paid").getAsBoolean() || !Arrays.asList("12", "13", "14").contains(bill.get("type").getAsString())) {
                return BackendServer.userReply("100008", "账单不存在");
            }
            String state = bill.get("state").getAsString();
            if ("1".equals(state) || "3".equals(state)) {
                return BackendServer.userReply("100009", "发票已申请");
            }
            for (String field : INVOICE_FIELDS) {
                bill.addProperty(field, call.str(field));
            }
            bill.addProperty("state", "1");
            bill.addProperty("state_msg", "");
            return BackendServer.userReply("0", "申请成功");
        }));

        // ActivateGiftCard: marks the card used by the caller; 1117 then counts what it grants.
        user.put("1140", call -> store.signedIn(call, u -> {
            JsonObject card = store.giftCards.get(call.str("code").trim());
            if (card == null) {
                return BackendServer.userReply("100010", "兑换码不存在");
            }
            synchronized (card) {
                if (card.has("usedBy")) {
                    return BackendServer.userReply("100011", "兑换码已被使用");
                }
                card.addProperty("usedBy", u.userid);
                card.addProperty("usedAt", System.currentTimeMillis());
            }
            return BackendServer.userReply("0", "兑换成功");
        }));

        // CreateQyQrCode: the contact code of this remarkState, kept until it expires, as a QR picture.
        user.put("1186", call -> store.signedIn(call, u -> {
            String remark = call.str("remarkState");
            if (remark.isEmpty()) {
                return BackendServer.userReply("100004", "参数不完整");
            }
            long now = System.currentTimeMillis();
            JsonObject code = store.contactCodes.compute(remark, (key, old) -> {
                if (old != null && old.get("expires").getAsLong() > now) {
                    return old;
                }
                JsonObject fresh = new JsonObject();
                String contact = server.url() + "/contact?state=" + Store.newSecret();
                fresh.addProperty("qr_code", FileCommands.save(server, "contact", "qr.png", png(qr(contact, 360, 0))));
                fresh.addProperty("expires", now + CONTACT_SECONDS * 1000);
                return fresh;
            });
            JsonObject data = new JsonObject();
            data.addProperty("qr_code", code.get("qr_code").getAsString());
            data.addProperty("expire_time", (code.get("expires").getAsLong() - now) / 1000);
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("data", data);
            return reply;
        }));

        // Share: the caller's share code, a link carrying a code, or a poster picture of that link.
        user.put("1155", call -> store.signedIn(call, u -> {
            JsonObject reply = BackendServer.userReply("0", "");
            String type = call.str("type");
            if ("code".equals(type)) {
                reply.addProperty("code", shareCode(store, u));
                return reply;
            }
            String scene = call.str("scene");
            if (!("link".equals(type) || "poster".equals(type)) || owner(store, scene) == null) {
                return BackendServer.userReply("100012", "分享码无效");
            }
            String link = server.url() + "/invite?code=" + scene;
            reply.addProperty("url", "link".equals(type) ? link
                    : FileCommands.save(server, "poster", scene + ".png", png(poster(link))));
            return reply;
        }));

        // GetInviteInfo: invitees and commission.
        user.put("1053", call -> store.signedIn(call, u -> {
            double total = 0;
            for (JsonObject award : awards(store, u)) {
                total += award.get("cash").getAsDouble();
            }
            int invited = 0;
            for (Store.User other : store.users.values()) {
                invited += u.userid.equals(other.inviter) ? 1 : 0;
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.addProperty("inviteNum", String.valueOf(invited));
            // No withdrawal is made here (it goes through customer service), so all of it is withdrawable.
            reply.addProperty("cash", money(total));
            reply.addProperty("totalCash", money(total));
            return reply;
        }));

        // GetInviteRecord: the caller's invitees (一级代理) and theirs (二级代理).
        user.put("1054", call -> store.signedIn(call, u -> {
            JsonArray history = new JsonArray();
            for (Store.User[] pair : invitees(store, u)) {
                JsonObject row = new JsonObject();
                row.addProperty("lvl", pair[1] == null ? "一级代理" : "二级代理");
                row.addProperty("name", displayName(pair[0]));
                row.addProperty("time", format(pair[0].invitedAt));
                row.addProperty("userid", pair[0].userid);
                history.add(row);
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("history", history);
            return reply;
        }));

        // GetAwardRecord: type "1" is the commission on the invitees' paid orders.
        user.put("1055", call -> store.signedIn(call, u -> {
            JsonArray history = new JsonArray();
            if ("1".equals(call.str("type"))) {
                awards(store, u).forEach(history::add);
            }
            JsonObject reply = BackendServer.userReply("0", "");
            reply.add("history", history);
            return reply;
        }));
    }

    /**
     * Membership from the caller's paid orders and used gift cards, oldest first: each adds its months (30 days
     * each, 360 or more for life) from the later of its time and the end reached so far; SVIP counts as VIP too.
     */
    static JsonObject membership(Store store, Store.User u) {
        List<long[]> grants = new ArrayList<>();
        for (JsonObject order : u.orders) {
            if (order.get("paid").getAsBoolean()) {
                grants.add(grant(store, order.get("productId").getAsString(), order.get("paidAt").getAsLong()));
            }
        }
        for (JsonObject card : store.giftCards.values()) {
            if (card.has("usedBy") && u.userid.equals(card.get("usedBy").getAsString())) {
                grants.add(grant(store, card.get("productId").getAsString(), card.get("usedAt").getAsLong()));
            }
        }
        grants.sort((a, b) -> Long.compare(a[0], b[0]));
        long vipEnd = 0;
        long svipEnd = 0;
        for (long[] g : grants) {
            vipEnd = Math.max(vipEnd, g[0]) + g[1];
            if (g[2] == 2) {
                svipEnd = Math.max(svipEnd, g[0]) + g[1];
            }
        }
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("vipStatus", vipEnd > now ? "1" : "0");
        m.addProperty("vipendtime", vipEnd == 0 ? "0" : format(vipEnd));
        m.addProperty("vipDays", String.valueOf(Math.max(0, (vipEnd - now + DAY - 1) / DAY)));
        m.addProperty("isinsvip", svipEnd > now ? "1" : "0");
        m.addProperty("svipendtime", svipEnd == 0 ? "0" : format(svipEnd));
        m.addProperty("svipDays", String.valueOf(Math.max(0, (svipEnd - now + DAY - 1) / DAY)));
        return m;
    }

    /** {time, length (ms), productType} of a product bought or redeemed at that time. */
    private static long[] grant(Store store, String productId, long time) {
        JsonObject product = product(store, productId);
        long months = product == null ? 0 : product.get("quantity").getAsLong();
        long length = months >= 360 ? 100 * 365 * DAY : months * 30 * DAY;
        return new long[]{time, length, product == null ? 0 : product.get("productType").getAsLong()};
    }

    static JsonObject product(Store store, String productId) {
        for (JsonObject p : store.products) {
            if (p.get("productId").getAsString().equals(productId)) {
                return p;
            }
        }
        return null;
    }

    /** Records an unpaid order of this bill type for the product the request names; null for an unknown one. */
    private static JsonObject newOrder(Store store, Store.User u, BackendServer.Call call, String type) {
        JsonObject product = product(store, call.str("productName"));
        if (product == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("bill_id", Store.newSecret().substring(0, 12));
        order.addProperty("tradeno", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now))
                + u.userid + Store.newSecret().substring(0, 6));
        order.addProperty("type", type);
        order.addProperty("productId", product.get("productId").getAsString());
        // The product's own price, less nothing: no coupon is ever issued here.
        order.addProperty("fee", product.get("promotionPrice").getAsString());
        order.addProperty("created", now);
        order.addProperty("paid", false);
        order.addProperty("state", "0");
        order.addProperty("state_msg", "");
        u.orders.add(order);
        return order;
    }

    private static String shareCode(Store store, Store.User u) {
        synchronized (u) {
            if (u.shareCode == null) {
                u.shareCode = Store.newSecret().substring(0, 8);
            }
            return u.shareCode;
        }
    }

    private static Store.User owner(Store store, String code) {
        for (Store.User other : store.users.values()) {
            if (code != null && code.equals(other.shareCode)) {
                return other;
            }
        }
        return null;
    }

    /** The caller's invitees as {invitee, null} and theirs as {invitee, their inviter}. */
    private static List<Store.User[]> invitees(Store store, Store.User u) {
        List<Store.User[]> rows = new ArrayList<>();
        for (Store.User first : store.users.values()) {
            if (u.userid.equals(first.inviter)) {
                rows.add(new Store.User[]{first, null});
                for (Store.User second : store.users.values()) {
                    if (first.userid.equals(second.inviter)) {
                        rows.add(new Store.User[]{second, first});
                    }
                }
            }
        }
        return rows;
    }

    /** The commission records: a share (remote setting proxyReward, percent per level) of each invitee's paid order. */
    private static List<JsonObject> awards(Store store, Store.User u) {
        String[] rates = store.settings.get("proxyReward").getAsString().split(";");
        List<JsonObject> awards = new ArrayList<>();
        for (Store.User[] pair : invitees(store, u)) {
            double rate = Double.parseDouble(rates[pair[1] == null ? 0 : 1]) / 100;
            for (JsonObject order : pair[0].orders) {
                if (order.get("paid").getAsBoolean()) {
                    JsonObject award = new JsonObject();
                    award.addProperty("time", format(order.get("paidAt").getAsLong()));
                    award.addProperty("sourceid", pair[0].userid);
                    award.addProperty("name", displayName(pair[0]));
                    award.addProperty("cash", money(order.get("fee").getAsDouble() * rate));
                    awards.add(award);
                }
            }
        }
        return awards;
    }

    private static String displayName(Store.User u) {
        return u.name.isEmpty() ? "用户" + u.userid : u.name;
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static String sign(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The QR code of the text, size pixels square, dark modules in black on white, offset by top. */
    private static BufferedImage qr(String text, int size, int top) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size + top, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size + top; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, y >= top && matrix.get(x, y - top) ? 0x000000 : 0xFFFFFF);
                }
            }
            return image;
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A poster: a band in the app's theme colour over the QR code of the link. */
    private static BufferedImage poster(String link) {
        int band = 160;
        BufferedImage image = qr(link, 480, band);
        for (int y = 0; y < band - 20; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, 0xF1445D);
            }
        }
        return image;
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
