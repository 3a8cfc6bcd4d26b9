/*
 * Opens Mine → 联系客服 for a new account with all-files access granted through app ops, then waits
 * for the QR image and checks that the reply was cached under a per-user key. Saving the code must
 * report success. Opening the screen again must leave the cached string unchanged.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.widget.ImageView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.WeChatServiceActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine → 联系客服: the contact QR code of this user. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void theContactCodeIsShownSavedAndKeptUntilItExpires() {
        MainActivity main = TestApp.startSignedIn("service-user");
        Context app = RuntimeEnvironment.getApplication();
        // All-files access is granted here as an app-ops mode for this uid and package, instead of
        // as a runtime permission.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        WeChatServiceActivity service = Mine.open(main, "联系客服");
        TestApp.await(() -> service.<ImageView>findViewById(R.id.qr_iv).getDrawable() != null);
        assertNotNull(service.<ImageView>findViewById(R.id.qr_iv).getDrawable());
        // The key ends with the user id, so each account has its own cached code; an empty string
        // is read when nothing is stored.
        String cached = (String) SPUtils.get("CreateQyQrCode" + UserManager.userId, "");
        assertTrue(cached.contains("qr_code"));

        TestApp.click(service.getWindow().getDecorView(), "保存二维码");
        TestApp.await(() -> "成功保存到相册".equals(TestApp.toast()));
        assertEquals("成功保存到相册", TestApp.toast());

        service.finish();
        WeChatServiceActivity again = Mine.open(main, "联系客服");
        TestApp.await(() -> again.<ImageView>findViewById(R.id.qr_iv).getDrawable() != null);
        // The cache is compared as a whole string, so a code fetched again with any change would
        // fail here.
        assertEquals(cached, SPUtils.get("CreateQyQrCode" + UserManager.userId, ""));
    }

}
