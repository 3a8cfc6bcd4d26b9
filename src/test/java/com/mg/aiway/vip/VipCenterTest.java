/*
 * Opens the VIP centre from the Mine tab and goes through the agreement, payment-method and
 * confirmation dialogs. It checks that one order was placed even though the payment ends
 * unfinished. The second test spends the free allowance on the backend, refreshes the Mine tab to
 * show zero remaining, and expects a chat send to open the VIP centre.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.manager.bean.ChargeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.ServerAccess;

/** Buying VIP from the VIP centre, and the payment gates that lead there. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    @Test
    public void buyingVipPlacesAnOrderAndAnUnfinishedPaymentSaysSo() throws Exception {
        MainActivity main = TestApp.startSignedIn("vip-buyer");
        VipCenterActivity vip = Mine.open(main, "会员充值");
        // Waits for the product grid to load, then expects four products with svip_12 first, and a
        // pay button showing that product's promotion price.
        TestApp.await(() -> vip.<GridView>findViewById(R.id.m_vip_gv).getCount() > 0);
        GridView grid = vip.findViewById(R.id.m_vip_gv);
        assertEquals(4, grid.getCount());
        ChargeInfo first = (ChargeInfo) grid.getAdapter().getItem(0);
        assertEquals("svip_12", first.getProductId());
        assertEquals(first.getPromotionPrice(), vip.<TextView>findViewById(R.id.m_pay_tv).getText().toString());

        // Each tap opens the next dialog, so the latest-dialog lookups depend on this order:
        // agreement, then payment method, then a prompt answered with 同意.
        vip.findViewById(R.id.pay_ll).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.m_sure_tv).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.m_alipay_ll).performClick();
        assertTrue(TestApp.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        TestApp.await(() -> "支付未完成".equals(TestApp.toast()));
        assertEquals("支付未完成", TestApp.toast());

        // Exactly one order exists even though the payment did not complete.
        assertEquals(1, ServerAccess.orderCount(UserManager.userId));
    }

    @Test
    public void withTheFreeAllowanceSpentAToolOpensTheVipCentre() {
        MainActivity main = TestApp.startSignedIn("vip-gate");
        // Uses up the allowance on the server only; the refresh button makes the Mine tab fetch
        // and show 剩余次数0次.
        ServerAccess.spendAllowance(UserManager.userId);
        main.findViewById(R.id.m_mine_ll).performClick();
        TestApp.settle(200);
        main.findViewById(R.id.refresh_vip_tv).performClick();
        TestApp.await(() -> TestApp.find(main.getWindow().getDecorView(), "剩余次数0次") != null);

        main.findViewById(R.id.m_home_ll).performClick();
        TestApp.settle(200);
        TestApp.click(main.getWindow().getDecorView(), "AI对话");
        Activity chat = TestApp.next(main);
        chat.<android.widget.EditText>findViewById(R.id.m_input_et).setText("写一段开场白");
        TestApp.settle(2100); // the send waits out the app's 2 s double-tap guard, which every request resets
        chat.findViewById(R.id.m_send_iv).performClick();
        // With nothing left, the send starts VipCenterActivity in place of a reply.
        VipCenterActivity vip = TestApp.next(chat);
        TestApp.await(() -> vip.<GridView>findViewById(R.id.m_vip_gv).getCount() > 0);
        assertEquals(4, vip.<GridView>findViewById(R.id.m_vip_gv).getCount());
    }

}
