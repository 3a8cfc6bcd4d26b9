/*
 * Covers the promotion screen: the invitee count, the commission totals, copying the share link,
 * saving the poster, and the invitee and bill lists. A second test covers the poster when the
 * session has already ended. The helpers create users and paid orders directly on the backend, so
 * the promoter's screen opens on data that is already in place. Dialog checks go through
 * Robolectric's record of shown dialogs and look for the share sheet, the copy prompt and the
 * loading and success messages.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.task.ConsumeActivity;
import com.mg.aiway.aiui.task.EarnCashActivity;
import com.mg.aiway.aiui.task.InvitedActivity;
import com.mg.aiway.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ServerAccess;

/** Mine → 推广赚钱: invitees, commission, the share link and the poster. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /** A user who signed up elsewhere (through the share link, outside the app); answers the userid. */
    private static String signUp(String account, String name) throws Exception {
        // Body of call "1090", a password sign-in that also carries a display name; its reply must
        // contain "userid".
        JsonObject login = new JsonObject();
        login.addProperty("authtype", "password");
        login.addProperty("authname", account);
        login.addProperty("authpassword", "secret");
        login.addProperty("name", name);
        return ServerAccess.call("1090", login, null).get("userid").getAsString();
    }

    /**
     * Places an order for the product with call "1039", then has the test backend mark the user's
     * orders paid, so the purchase counts toward commission.
     */
    private static void buy(String userid, String productId) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("productName", productId);
        ServerAccess.call("1039", order, userid);
        ServerAccess.payOrders(userid);
    }

    private static EarnCashActivity openPromotion(MainActivity main) {
        // Opens the Mine tab and lets it settle for 200 ms, so the promotion row exists before it
        // is clicked.
        main.findViewById(R.id.m_mine_ll).performClick();
        TestApp.settle(200);
        main.findViewById(R.id.promotion_ll).performClick();
        return TestApp.next(main);
    }

    private static void allowStorage() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static boolean showing(String text) {
        // Checks isShowing because getShownDialogs also keeps dialogs that have since been
        // dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && TestApp.find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Relies on the share sheet opened by the first click being the latest dialog when the option
     * id is looked up.
     */
    private static void share(EarnCashActivity earn, int option) {
        earn.findViewById(R.id.m_invite_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void promotionShowsCountsListsCopiesTheLinkAndShowsThePoster() throws Exception {
        MainActivity main = TestApp.startSignedIn("promoter");
        String promoter = UserManager.userId;
        String first = signUp("promoter-first", "小明");
        String second = signUp("promoter-second", "小红");
        // Builds a chain: the promoter invites first, and first invites second, so second reaches
        // the promoter only through first.
        ServerAccess.invite(promoter, first);
        ServerAccess.invite(first, second);
        buy(first, "vip_12");
        buy(second, "vip_1");

        EarnCashActivity earn = openPromotion(main);
        // Only the direct invitee is counted, so the expected count is 1, not 2. The await covers
        // the screen's loading.
        TestApp.await(() -> "1".contentEquals(earn.<TextView>findViewById(R.id.m_invite_num_tv).getText()));
        // 41.20 equals the two bill amounts checked at the end, 2.80 + 38.40.
        assertEquals("41.20", earn.<TextView>findViewById(R.id.m_income_num_tv).getText().toString());
        assertEquals("可提现金额：41.20元", earn.<TextView>findViewById(R.id.m_cash_tv).getText().toString());

        share(earn, R.id.m_link_ll);
        TestApp.await(() -> showing("复制"));
        TestApp.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) earn.getSystemService(Context.CLIPBOARD_SERVICE);
        // Asks the backend for the promoter's invite code with call "1155"; the copied link must
        // end with it.
        String code = ServerAccess.call("1155", json("type", "code"), promoter).get("code").getAsString();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/invite?code=" + code));

        // Granted before the poster option, whose success message says the image was saved to the
        // album.
        allowStorage();
        share(earn, R.id.m_poster_ll);
        TestApp.await(() -> showing("保存图片成功,请到相册查看"));
        // Once the success message shows, the loading dialog must already be closed.
        assertFalse(showing("海报生成中..."));
        Bitmap poster = ((android.graphics.drawable.BitmapDrawable) earn.<ImageView>findViewById(R.id.m_qr_iv).getDrawable()).getBitmap();
        assertEquals(480, poster.getWidth());

        InvitedActivity invited = open(earn, R.id.m_invite_num_ll);
        TestApp.await(() -> TestApp.find(invited.getWindow().getDecorView(), "小明") != null);
        // The invitee row shows the invitee's user id as well as their name.
        assertNotNull(TestApp.find(invited.getWindow().getDecorView(), first));
        ConsumeActivity bills = open(earn, R.id.m_consume_num_ll);
        TestApp.await(() -> TestApp.find(bills.getWindow().getDecorView(), "2.80") != null);
        assertNotNull(TestApp.find(bills.getWindow().getDecorView(), "38.40"));
        // The bills list also names the second-level invitee, whose purchase is the one tied to
        // that row.
        assertNotNull(TestApp.find(bills.getWindow().getDecorView(), "小红"));
    }

    @Test
    public void aFailedPosterClosesItsLoading() throws Exception {
        // Uses its own account, so that signing in again under the same account below ends this
        // session.
        MainActivity main = TestApp.startSignedIn("promoter-elsewhere");
        EarnCashActivity earn = openPromotion(main);
        allowStorage();
        // Signing in on another device ends this session, so the poster can't be made.
        signUp("promoter-elsewhere", "");
        share(earn, R.id.m_poster_ll);
        // The loading dialog appears at once on the tap, before the failure arrives.
        assertTrue(showing("海报生成中..."));
        TestApp.await(() -> !showing("海报生成中..."));
        assertFalse(showing("海报生成中..."));
        // After the failure, the share row is hidden as well as the loading dialog.
        assertEquals(View.GONE, earn.findViewById(R.id.m_share_ll).getVisibility());
    }

    private static JsonObject json(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static <T extends android.app.Activity> T open(EarnCashActivity earn, int id) {
        earn.findViewById(id).performClick();
        return TestApp.next(earn);
    }
}
