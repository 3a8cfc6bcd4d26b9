/*
 * Drives the app's sign-in screens under Robolectric against a backend and checks both what the
 * screens show and what the server reports for the session. Shared static helpers reset the
 * signed-in user before each test, click views and then run the main looper, find the Mine tab's
 * fragment and its list rows, and send raw command codes through ApiClient, catching the single
 * callback result in a one-element array. Tests move from screen to screen by clicking and then
 * taking the activity the current one started, so each step needs the screen before it to have
 * launched. The user id and session sit in static fields of UserManager, which both the app and
 * these helpers read and write.
 */
package com.mg.aiway.account;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.client.android.Intents;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.activity.mine.MobileLoginActivity;
import com.mg.aiway.aiui.activity.mine.PreLoginActivity;
import com.mg.aiway.aiui.activity.mine.ScanActivity;
import com.mg.aiway.aiui.activity.permission.PermissionActivity;
import com.mg.aiway.aiui.fragment.MineFragment;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.AccountLogin;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.ServerAccess;

/** Signing in (SMS, one tap, WeChat, QQ, Xiaomi, the quick WeChat page), the Mine header and QR sign-in on the PC. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {

    // ---- shared by the account tests ----

    /** Each test begins signed out (the app's user is kept in statics across tests). */
    @Before
    public void signedOut() {
        // Clearing here keeps a session left by an earlier test from turning a signed-out check
        // into a signed-in one.
        UserManager.getInstance().clearUserInfo();
    }

    /** A fresh mainland mobile number for each call. */
    static String newPhone() {
        // Takes microseconds (nanoTime / 1000) modulo 10^8 and zero-pads them to eight digits, so
        // 1234567 gives "13901234567". Two calls in different microseconds get different numbers,
        // and the sequence wraps every 100 seconds.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    static void idle() {
        // Runs everything queued on the main looper, so work that a click handler posts finishes
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        // Clicks, then idles, so the click's posted follow-up work has happened by the time the
        // caller checks the screen.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Unlike tap, this does not run the looper, so callers that need the screen to react wait with
     * settle afterwards.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The Mine tab of the main screen (its fragment's view). */
    static View mineTab(MainActivity main) {
        // Clicking the tab makes MainActivity attach the fragment, and only then does the fragment
        // manager hold a MineFragment to search for. If none is found, this fails with an
        // AssertionError instead of returning null.
        tap(main, R.id.m_mine_ll);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    static String header(View mine) {
        // Reads "请登录" while signed out and the account's phone number once signed in, as the first
        // test checks.
        return ((TextView) mine.findViewById(R.id.m_name_tv)).getText().toString();
    }

    /** Taps the Mine tab's row with this title and starts the screen it opens. */
    static <T extends Activity> T row(MainActivity main, View mine, String title) {
        // Scans the adapter's TextBean items in order and clicks the first one whose title
        // matches, with a null view and the position as the id. It then returns whatever activity
        // main started from that click.
        ListView list = mine.findViewById(R.id.m_type_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((TextBean) list.getAdapter().getItem(i)).title)) {
                list.performItemClick(null, i, i);
                return next(main);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Sends a user command as the app does; the reply body, or "failed: " and the reason. */
    static String call(String code, String param) {
        // The one-element array lets the anonymous callback store its result, and await polls
        // until that result is set. The "failed: " prefix keeps a failure apart from a reply body.
        String[] outcome = new String[1];
        ApiClient.request(RuntimeEnvironment.getApplication(), code, param, new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                outcome[0] = body;
            }

            @Override
            public void onFailed(String reason) {
                outcome[0] = "failed: " + reason;
            }
        });
        await(() -> outcome[0] != null);
        return outcome[0];
    }

    /** The caller's entry of 1113 (GetUserStatus). */
    static JSONObject status() throws Exception {
        // If the call failed, the "failed: ..." string is not JSON, so the parse throws and the
        // test stops there.
        return new JSONObject(call("1113", "")).getJSONArray("users").getJSONObject(0);
    }

    /** 1113 as the given session, which the app no longer holds. */
    static String statusAs(String userid, String sid) {
        // Swaps the given session into the static UserManager fields for one call, then restores
        // the app's own session in finally, even if the call throws.
        String keptId = UserManager.userId;
        String keptSid = UserManager.sid;
        UserManager.userId = userid;
        UserManager.sid = sid;
        try {
            return call("1113", "");
        } finally {
            UserManager.userId = keptId;
            UserManager.sid = keptSid;
        }
    }

    /** Signs in with this number through the app's SMS login (1090, authtype SMS). */
    static void smsSignIn(String phone) {
        String[] outcome = new String[1];
        // The callback stores "ok" or the failure message, so a failed login shows its message in
        // the assertEquals error.
        AccountLogin.getInstance(RuntimeEnvironment.getApplication()).loginWithSms(phone, new AccountLogin.LoginCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailed(String msg) {
                outcome[0] = msg;
            }
        });
        await(() -> outcome[0] != null);
        assertEquals("ok", outcome[0]);
    }

    static boolean anyDialogShowing() {
        // Robolectric records every dialog that was shown; this is true only if one of them is
        // still on screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    // ---- jobs ----

    @Test
    public void smsSignInFromTheMineTabShowsTheAccountInTheHeader() throws Exception {
        MainActivity main = TestApp.start();
        View mine = mineTab(main);
        assertEquals("请登录", header(mine));
        mine.findViewById(R.id.m_userinfo_ll).performClick();
        // The header click opens LoginActivity here; the quick-page test shows that a stored flag
        // makes it open PreLoginActivity instead.
        LoginActivity login = next(main);
        tap(login, R.id.mobile);
        MobileLoginActivity mobile = next(login);

        String phone = newPhone();
        type(mobile, R.id.m_phone_et, phone);
        settle(900);
        tap(mobile, R.id.m_code_tv);
        await(() -> "验证码已发送!".equals(toast()));
        // Reads from the backend the code it issued for this number, as a user would read it from
        // the SMS.
        type(mobile, R.id.m_code_et, ServerAccess.smsCode(phone));
        // Ticks the agreement box; the rules test shows that login without it stops at the
        // agreement toast.
        tap(mobile, R.id.m_choice_iv);
        tap(mobile, R.id.m_login_tv);
        // The mobile screen finishing is the sign of a successful login.
        await(mobile::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());

        // The header updates after the login completes rather than at once, so this waits for the
        // phone number to appear.
        await(() -> phone.equals(header(mine)));
        assertEquals(phone, header(mine));
        assertEquals("ID：" + UserManager.userId, ((TextView) mine.findViewById(R.id.m_userinfo_tv)).getText().toString());
        // Checks that the server, not just the screen, links the session to this number.
        assertEquals(phone, status().getString("telephone"));
    }

    @Test
    public void oneTapWeChatQqAndXiaomiEndInTheirOwnFailuresAndLeaveNoDialog() {
        MainActivity main = TestApp.start();
        View mine = mineTab(main);
        mine.findViewById(R.id.m_userinfo_ll).performClick();
        LoginActivity login = next(main);

        // Without the tick, WeChat first asks for the agreement; agreeing goes on with the sign-in.
        tap(login, R.id.wx);
        // With the box unticked, the first dialog is the agreement and no toast has been shown
        // yet.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNull(toast());
        agreement.findViewById(R.id.tv_ok).performClick();
        // Agreeing carries on with the same sign-in, which then fails at the install check.
        await(() -> "请先安装微信！".equals(toast()));

        tap(login, R.id.qq);
        await(() -> "请先安装QQ！".equals(toast()));
        tap(login, R.id.m_one_login_ll);
        await(() -> "一键登录失败请使用其他登录方式".equals(toast()));
        tap(login, R.id.xiaomi);
        await(() -> "返回码:-12".equals(toast()));

        settle(2500); // the Mine tab shows and hides "登录中..." a second after each post
        // Each failure path has to close its own progress dialog, or one would still be showing
        // here.
        assertFalse(anyDialogShowing());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("请登录", header(mine));
    }

    @Test
    public void quickWeChatPageFailsWithoutWeChatAndOffersTheOtherWays() {
        SPUtils.put("isWeixinInstalled", true); // as after an earlier WeChat sign-in
        MainActivity main = TestApp.start();
        mineTab(main).findViewById(R.id.m_userinfo_ll).performClick();
        // The stored flag routes the header click to the quick page rather than LoginActivity.
        PreLoginActivity quick = next(main);
        tap(quick, R.id.m_choice_iv);
        tap(quick, R.id.sign_weixin_btn);
        await(() -> "请先安装微信！".equals(toast()));
        // A failed sign-in closes the quick page and leaves the user signed out.
        assertTrue(quick.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        // A fresh instance is needed because the first page is already finishing.
        PreLoginActivity again = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        tap(again, R.id.sign_other_btn);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(again));
    }

    @Test
    public void scanningAPcCodeSignsThatPageInAsTheUser() {
        MainActivity main = TestApp.startSignedIn("scan" + newPhone());
        View mine = mineTab(main);

        // Without the camera the explainer opens first; once the camera is allowed it closes.
        mine.findViewById(R.id.m_scan_iv).performClick();
        // Without the camera permission, the first click starts the explainer screen instead of
        // the scanner.
        Intent explainer = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), explainer.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the permission is granted, the explainer finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(PermissionActivity.class, explainer).setup().get().isFinishing());

        mine.findViewById(R.id.m_scan_iv).performClick();
        // The second click starts the scanner for a result; that intent is used below to deliver
        // the scan.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        String scene = "pc-" + newPhone();
        // Handing back a scanned scene string makes the app sign that PC scene in; sceneUser reads
        // which user the backend bound to it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, scene));
        await(() -> "扫码登录成功".equals(toast()));
        assertEquals(UserManager.userId, ServerAccess.sceneUser(scene));

        // A scan that ends without a code sends nothing.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        settle(500);
        // The toast is still the earlier success, so the cancelled scan shows nothing new.
        assertEquals("扫码登录成功", toast());
    }

    // ---- rules ----

    @Test
    public void smsSignInNeedsTheTickANumberAndTheSentCode() {
        // The checks run in a fixed order: first the agreement tick, then the phone number, then
        // the code.
        MobileLoginActivity mobile = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        String phone = newPhone();
        tap(mobile, R.id.m_login_tv);
        assertEquals("请先阅读并同意用户服务条款和隐私政策", toast());
        tap(mobile, R.id.m_choice_iv);
        tap(mobile, R.id.m_login_tv);
        assertEquals("请输入手机号!", toast());

        type(mobile, R.id.m_phone_et, phone);
        settle(900);
        tap(mobile, R.id.m_code_tv);
        await(() -> "验证码已发送!".equals(toast()));
        String sent = ServerAccess.smsCode(phone);
        // Picks a wrong code that is sure to differ from the sent one, whichever of the two values
        // the backend issued.
        type(mobile, R.id.m_code_et, sent.equals("123456") ? "654321" : "123456");
        tap(mobile, R.id.m_login_tv);
        assertEquals("验证码不正确!", toast());
        // The code sent to one number signs in no other.
        type(mobile, R.id.m_phone_et, newPhone());
        type(mobile, R.id.m_code_et, sent);
        tap(mobile, R.id.m_login_tv);
        assertEquals("验证码不正确!", toast());
        settle(500);
        assertFalse(UserManager.getInstance().isLogin());
        // After a refused code, the screen stays open for another try.
        assertFalse(mobile.isFinishing());
    }

    @Test
    public void thePermissionScreenWithoutPermissionsCloses() {
        // Started with no permissions to request, the explainer has nothing to ask and finishes
        // right away.
        assertTrue(Robolectric.buildActivity(PermissionActivity.class).setup().get().isFinishing());
    }
}
