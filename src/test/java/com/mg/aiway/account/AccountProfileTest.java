/*
 * Tests the screens a signed-in user reaches from the Mine tab, running the real app under
 * Robolectric against the local backend. Each test starts through TestApp.start or startSignedIn,
 * signs in with helpers shared from AccountSignInTest, and taps through to a screen. It then
 * checks toasts, UserManager's in-memory user and the account as read back through status,
 * statusAs and ServerAccess. Tests under jobs follow whole user tasks. Tests under rules check how
 * a screen reacts when local state and the server disagree. dialogText and findText search the
 * showing dialogs for a fragment of text.
 */
package com.mg.aiway.account;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.toast;
import static com.mg.aiway.account.AccountSignInTest.header;
import static com.mg.aiway.account.AccountSignInTest.mineTab;
import static com.mg.aiway.account.AccountSignInTest.newPhone;
import static com.mg.aiway.account.AccountSignInTest.row;
import static com.mg.aiway.account.AccountSignInTest.smsSignIn;
import static com.mg.aiway.account.AccountSignInTest.status;
import static com.mg.aiway.account.AccountSignInTest.statusAs;
import static com.mg.aiway.account.AccountSignInTest.tap;
import static com.mg.aiway.account.AccountSignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.AboutActivity;
import com.mg.aiway.aiui.activity.mine.BindMobileActivity;
import com.mg.aiway.aiui.activity.mine.ContactActivity;
import com.mg.aiway.aiui.activity.mine.EvaActivity;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.aiui.activity.mine.SetActivity;
import com.mg.aiway.aiui.activity.mine.UnregisterActivity;
import com.mg.aiway.aiui.activity.mine.UserInfoActivity;
import com.mg.aiway.aiui.activity.personal.PersonalActivity;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.manager.bean.BanInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.ServerAccess;

/** The signed-in user's screens: profile, bind mobile, log out, unregister, rating, settings and About. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @Before
    public void signedOut() {
        // UserManager is a singleton that outlives a test in this JVM, so its user is cleared
        // before each test.
        UserManager.getInstance().clearUserInfo();
    }

    private static View userInfoRow(View mine) {
        return mine.findViewById(R.id.m_userinfo_ll);
    }

    /** The showing dialog's view that holds text containing this, or null. */
    private static TextView dialogText(String part) {
        // Dialogs shown earlier may have been dismissed since, so only those still showing are
        // searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                TextView found = findText(dialog.getWindow().getDecorView(), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String part) {
        // Matches a substring, so part of a longer message is enough. Unlike TestApp.find it does
        // not check visibility.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void savingTheProfileSendsTheNewNameWhichTheNextSignInReturns() throws Exception {
        MainActivity main = TestApp.start();
        String phone = newPhone();
        smsSignIn(phone);
        userInfoRow(mineTab(main)).performClick();
        UserInfoActivity profile = next(main);
        // After an SMS sign-in, the profile's phone field shows the number used.
        assertEquals(phone, ((TextView) profile.findViewById(R.id.m_phone_et)).getText().toString());

        type(profile, R.id.m_username_et, "小鱼");
        tap(profile, R.id.m_save_tv);
        await(() -> "保存成功".equals(toast()));
        // A successful save closes the profile screen, and the server then reports the new name.
        assertTrue(profile.isFinishing());
        assertEquals("小鱼", status().getString("name"));

        // Signing in again reloads the user from the server, so the name in UserManager proves the
        // save reached the server, not only the screen.
        smsSignIn(phone);
        assertEquals("小鱼", UserManager.getInstance().name);
    }

    @Test
    public void bindingAMobileWithTheSentCodeKeepsTheUserSignedIn() throws Exception {
        MainActivity main = TestApp.startSignedIn("bind" + newPhone());
        userInfoRow(mineTab(main)).performClick();
        UserInfoActivity profile = next(main);
        // No phone bound yet: the field shows its placeholder, which counts as none.
        tap(profile, R.id.m_save_tv);
        assertEquals("请输入手机号", toast());
        tap(profile, R.id.m_phone_et);
        BindMobileActivity bind = next(profile);

        String phone = newPhone();
        type(bind, R.id.m_phone_et, phone);
        settle(900);
        tap(bind, R.id.m_code_tv);
        await(() -> "验证码已发送!".equals(toast()));
        // The test reads the code the backend issued for this number directly, so it can type both
        // a wrong code and the right one.
        String sent = ServerAccess.smsCode(phone);

        // Picks a wrong code that is sure to differ from the sent one: if 123456 was sent, 654321
        // is typed, otherwise 123456.
        type(bind, R.id.m_code_et, sent.equals("123456") ? "654321" : "123456");
        tap(bind, R.id.m_bind_tv);
        assertEquals("验证码不正确!", toast());
        // A refused code leaves the telephone on the server empty.
        assertEquals("", status().getString("telephone"));

        // The code sent to one number binds no other.
        type(bind, R.id.m_phone_et, newPhone());
        type(bind, R.id.m_code_et, sent);
        tap(bind, R.id.m_bind_tv);
        assertEquals("验证码不正确!", toast());
        assertEquals("", status().getString("telephone"));

        // The field goes back to the number the code was sent to, while the right code from the
        // last step is still typed, so this bind succeeds.
        type(bind, R.id.m_phone_et, phone);
        tap(bind, R.id.m_bind_tv);
        await(() -> "登录成功".equals(toast()));
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(phone, UserManager.getInstance().phone);
        assertEquals(phone, status().getString("telephone"));
    }

    @Test
    public void logOutOnTheProfileEndsTheSession() {
        MainActivity main = TestApp.startSignedIn("out" + newPhone());
        View mine = mineTab(main);
        String userid = UserManager.userId;
        String sid = UserManager.sid;
        userInfoRow(mine).performClick();
        UserInfoActivity profile = next(main);
        // On the profile screen, the view with id m_right_tv is the log-out action.
        tap(profile, R.id.m_right_tv);

        assertFalse(UserManager.getInstance().isLogin());
        // The server is asked with the old user id and session. await polls until the ended
        // session makes it answer that the user id does not exist.
        await(() -> "failed: 用户id不存在".equals(statusAs(userid, sid)));
        assertEquals("failed: 用户id不存在", statusAs(userid, sid));
        // Once signed out, the Mine tab's header falls back to 请登录.
        await(() -> "请登录".equals(header(mine)));
        assertEquals("请登录", header(mine));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() {
        MainActivity main = TestApp.startSignedIn("set" + newPhone());
        View mine = mineTab(main);
        String userid = UserManager.userId;
        String sid = UserManager.sid;
        SetActivity settings = row(main, mine, "设置");

        tap(settings, R.id.m_clear_ll);
        // Clearing the cache asks for confirmation in a dialog, whose 清除 button is found by its
        // text and tapped.
        assertTrue(TestApp.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除"));
        assertEquals("清除缓存成功!", toast());

        // The log-out entry must be showing for a signed-in user before it is tapped.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.m_out_login_tv).getVisibility());
        tap(settings, R.id.m_out_login_tv);
        assertFalse(UserManager.getInstance().isLogin());
        await(() -> "failed: 用户id不存在".equals(statusAs(userid, sid)));
        assertEquals("failed: 用户id不存在", statusAs(userid, sid));
        await(() -> "请登录".equals(header(mine)));
        assertEquals("请登录", header(mine));
    }

    @Test
    public void unregisteringDeletesTheAccountAndASignInMakesANewOne() {
        MainActivity main = TestApp.start();
        String phone = newPhone();
        smsSignIn(phone);
        String userid = UserManager.userId;
        String sid = UserManager.sid;
        SetActivity settings = row(main, mineTab(main), "设置");
        tap(settings, R.id.m_unregister_ll);
        UnregisterActivity unregister = next(settings);
        tap(unregister, R.id.confirm);
        // Confirms the prompt that the unregister screen opens after its confirm tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        await(() -> "注销成功！".equals(toast()));
        assertFalse(UserManager.getInstance().isLogin());
        // After unregistering, the server no longer knows the old id and session.
        assertEquals("failed: 用户id不存在", statusAs(userid, sid));
        smsSignIn(phone);
        // A new sign-in with the same phone makes a new account, so the user id differs from the
        // deleted one.
        assertNotEquals(userid, UserManager.userId);
    }

    @Test
    public void ratingWithStarsAndTextIsKeptByTheServer() {
        MainActivity main = TestApp.startSignedIn("eva" + newPhone());
        String userid = UserManager.userId;
        AboutActivity about = row(main, mineTab(main), "关于");
        tap(about, R.id.m_eva_ll);
        EvaActivity rating = next(about);

        tap(rating, R.id.m_eva_tv);
        assertEquals("请给满意度打分!", toast());

        View stars = rating.findViewById(R.id.m_eva_star);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 70% of the star bar's width and y 1 sets the rating; the stored
        // advice below expects 4.0.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        type(rating, R.id.m_input_et, "好用");
        tap(rating, R.id.m_eva_tv);
        await(() -> "满意度测评已提交!".equals(toast()));
        assertEquals(1, ServerAccess.advice(userid).size());
        assertEquals("满意度", ServerAccess.advice(userid).get(0).get("type").getAsString());
        // The advice is kept as the star value and the text joined by "|": 4.0 and 好用 give 4.0|好用.
        assertEquals("4.0|好用", ServerAccess.advice(userid).get(0).get("advice").getAsString());
    }

    @Test
    public void aboutOpensTheContactThePersonalListAndTheWebPages() throws Exception {
        MainActivity main = TestApp.start();
        AboutActivity about = row(main, mineTab(main), "关于");
        tap(about, R.id.m_contact_ll);
        ContactActivity contact = next(about);
        assertEquals("联系我们", ((TextView) contact.findViewById(R.id.m_title_tv)).getText().toString());

        // Each tap is made on the About screen again, and next reads the activity that each tap
        // starts from about in turn.
        tap(about, R.id.m_personal_ll);
        PersonalActivity personal = next(about);
        assertTrue(((ListView) personal.findViewById(R.id.m_personal_lv)).getAdapter().getCount() > 0);

        tap(about, R.id.m_user_statement_ll);
        HelpActivity page = next(about);
        assertEquals("用户服务条款", ((TextView) page.findViewById(R.id.m_title_tv)).getText().toString());

        // The page's script calls the bridge on its own thread; with no QQ to open, it tells so.
        shadowOf(page.getApplication()).checkActivities(true);
        // With activity checks on, starting an activity that nothing on the device handles throws
        // instead of being recorded. So the bridge fetched here from the page's WebView by its
        // registered name cannot open QQ, and it shows its toast.
        HelpActivity.JoinGroupBridge bridge = (HelpActivity.JoinGroupBridge) shadowOf((WebView) page.findViewById(R.id.webView1)).getJavascriptInterface("GroupHandler");
        // The bridge is called from a plain thread, as a page script would call it off the main
        // thread; settle then runs whatever it posted to the main looper.
        Thread script = new Thread(() -> bridge.jointQQ("群", "QQ群", "12345"));
        script.start();
        script.join();
        settle(100);
        assertEquals(" 未安装手Q或安装的版本不支持", toast());
    }

    // ---- rules ----

    @Test
    public void unregisterWithFieldsThatDoNotNameTheAccountShowsTheErrorAndKeepsIt() throws Exception {
        TestApp.start();
        smsSignIn(newPhone());
        // Changing the password held in UserManager makes the unregister request's credentials no
        // longer match the signed-in account.
        UserManager.getInstance().authPassword = "changed";
        // The unregister screen is built directly instead of being reached through settings.
        UnregisterActivity unregister = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        tap(unregister, R.id.confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        await(() -> dialogText("认证出错") != null);
        assertTrue(UserManager.getInstance().isLogin());
        // Both the local sign-in and the account's status on the server stay as they were before
        // the request.
        assertEquals("0", status().getString("status"));
    }

    @Test
    public void aRecordedBanIsLiftedWhenTheServerSaysTheAccountIsNormal() {
        MainActivity main = TestApp.startSignedIn("ban" + newPhone());
        BanInfo ban = new BanInfo();
        ban.userid = UserManager.userId;
        ban.number = "3";
        ban.state = "1";
        // The ban is recorded only in local storage; the server was never told of it.
        BanManager.getInstance().saveBan(UserManager.userId, ban);
        // Opening the Mine tab makes the app check the account with the server, and a normal
        // answer removes the stored ban.
        mineTab(main);
        await(() -> BanManager.getInstance().getBan(UserManager.userId) == null);
        assertNull(BanManager.getInstance().getBan(UserManager.userId));
    }
}
