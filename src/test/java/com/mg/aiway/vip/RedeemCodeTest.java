/*
 * Redeems codes through the Mine tab's dialog and checks the toast for each, along with the VIP
 * state the backend reports afterward. A card added to the test backend works once; a second
 * account then gets the used-code message and stays non-VIP.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ServerAccess;

/** Mine → 兑换码: gift cards, which only the tests can add. */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {

    /**
     * Each call reopens the dialog from the Mine row, clears the recorded toasts and waits for the
     * first toast after the tap, then returns its text.
     */
    private static String redeem(MainActivity main, String code) {
        Mine.tap(main, "兑换码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.m_coupon_et).setText(code);
        ShadowToast.reset();
        dialog.findViewById(R.id.m_pay_tv).performClick();
        TestApp.await(() -> TestApp.toast() != null);
        return TestApp.toast();
    }

    @Test
    public void aCodeShowsTheServersRefusalAndAnEmptyOneIsNotSent() {
        MainActivity main = TestApp.startSignedIn("redeem-unknown");
        // An empty code is refused on the client with its own message, unlike the server's refusal
        // for an unknown card.
        assertEquals("请输入兑换码号", redeem(main, ""));
        assertEquals("兑换码不存在", redeem(main, "NO-SUCH-CARD"));
    }

    @Test
    public void aCardAddedByTheTestGrantsItsProductOnceOnly() throws Exception {
        ServerAccess.addCard("CARD-TEST-12", "vip_12");
        MainActivity main = TestApp.startSignedIn("redeem-first");
        assertEquals("兑换成功", redeem(main, "CARD-TEST-12"));
        TestApp.await(() -> VipManager.getInstance().isVip());
        assertTrue(VipManager.getInstance().isVip());
        // Reads "vipDays" from call "1117" as a string; the vip_12 card is expected to grant 360.
        assertEquals("360", ServerAccess.call("1117", new JsonObject(), UserManager.userId).get("vipDays").getAsString());

        // Switches account while main stays open, so the second redeem runs as the new user.
        TestApp.signIn("redeem-second");
        assertEquals("兑换码已被使用", redeem(main, "CARD-TEST-12"));
        // vipStatus "0" shows that the refused card granted the second user nothing.
        assertEquals("0", ServerAccess.call("1117", new JsonObject(), UserManager.userId).get("vipStatus").getAsString());
    }
}
