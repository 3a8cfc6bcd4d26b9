/*
 * Pays an order through server calls, opens Mine → 消费记录 and checks the bill rows, the invoice
 * dialog's validation and storage, and the feedback link. order() creates the order with command
 * 1040, pays it and reads back the first history entry from command 1030. openBills() waits for at
 * least one row, and invoiceDialog() opens the first row's invoice dialog. Each test signs in its
 * own account, so that first row and history entry belong to the order just made.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.BillsActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackTypeActivity;
import com.mg.aiway.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ServerAccess;

/** Mine → 消费记录: the bills (the paid orders) and the invoice asked for one of them. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** An Alipay order of the product, paid by test code alone; answers its bill. */
    private static JsonObject order(String productId, String userid) throws Exception {
        JsonObject order = new JsonObject();
        // The product id is sent as productName.
        order.addProperty("productName", productId);
        ServerAccess.call("1040", order, userid);
        ServerAccess.payOrders(userid);
        // A fresh account has only this order, so history entry 0 is its bill.
        return ServerAccess.call("1030", new JsonObject(), userid).getAsJsonArray("history").get(0).getAsJsonObject();
    }

    private static BillsActivity openBills(MainActivity main) {
        BillsActivity bills = Mine.open(main, "消费记录");
        TestApp.await(() -> bills.<ListView>findViewById(R.id.m_bill_lv).getChildCount() > 0);
        return bills;
    }

    private static Dialog invoiceDialog(BillsActivity bills) {
        ListView list = bills.findViewById(R.id.m_bill_lv);
        list.getChildAt(0).findViewById(R.id.type_tv).performClick();
        // The type_tv click is expected to show a dialog, so the latest dialog is taken to be the
        // invoice form.
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog dialog, int id, String text) {
        dialog.<EditText>findViewById(id).setText(text);
    }

    @Test
    public void anInvoiceWithCompleteFieldsIsStoredAndShownUnderReview() throws Exception {
        MainActivity main = TestApp.startSignedIn("bills-invoice");
        JsonObject bill = order("vip_12", UserManager.userId);
        BillsActivity bills = openBills(main);
        // A row shows "流水号:" with the trade number, a line break, then the time, all taken from
        // the server's bill.
        assertTrue(TestApp.find(bills.getWindow().getDecorView(), "流水号:" + bill.get("tradeno").getAsString() + "\n" + bill.get("time").getAsString()) != null);

        Dialog dialog = invoiceDialog(bills);
        fill(dialog, R.id.person_name_et, "张三");
        fill(dialog, R.id.person_num_et, "13800000000");
        // Clears earlier toasts, so the toast read next must come from this click.
        ShadowToast.reset();
        dialog.findViewById(R.id.apply_for).performClick();
        // Name and phone alone are not enough; without the mailbox the form is refused.
        assertEquals("请填写完整的信息!", TestApp.toast());

        fill(dialog, R.id.person_mailbox_et, "zhang@example.com");
        dialog.findViewById(R.id.apply_for).performClick();
        // A complete form makes the bills screen finish.
        TestApp.await(bills::isFinishing);
        assertEquals("申请成功", TestApp.toast());
        JsonObject stored = ServerAccess.call("1030", new JsonObject(), UserManager.userId).getAsJsonArray("history").get(0).getAsJsonObject();
        // The server stores state "1", the name field as header_title, and the mailbox as email.
        assertEquals("1", stored.get("state").getAsString());
        assertEquals("张三", stored.get("header_title").getAsString());
        assertEquals("zhang@example.com", stored.get("email").getAsString());

        Dialog reopened = invoiceDialog(openBills(main));
        // Reopening the same bill shows the review status and hides the apply button.
        assertEquals("开票审核中", reopened.<TextView>findViewById(R.id.status_tv).getText().toString());
        assertEquals(View.GONE, reopened.findViewById(R.id.apply_for).getVisibility());
    }

    @Test
    public void theRowsFeedbackLinkOpensFeedback() throws Exception {
        MainActivity main = TestApp.startSignedIn("bills-feedback");
        order("vip_1", UserManager.userId);
        BillsActivity bills = openBills(main);
        bills.<ListView>findViewById(R.id.m_bill_lv).getChildAt(0).findViewById(R.id.m_tip_tv).performClick();
        // The feedback link in the row starts FeedBackTypeActivity.
        assertEquals(FeedBackTypeActivity.class, TestApp.next(bills).getClass());
    }

}
