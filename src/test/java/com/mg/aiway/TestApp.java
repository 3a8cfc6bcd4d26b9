package com.mg.aiway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.SplashActivity;
import com.mg.aiway.aiui.activity.StatementActivity;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.AccountLogin;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.utils.CommonSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.ServerAccess;

/**
 * What the job tests share: the app's start (launcher, consent, MainActivity), the sign-in through the
 * app's own login (1090), and following the screens a tap opens, with the main looper run meanwhile.
 */
public final class TestApp {
    static {
        BackendServer.ensureStarted();
    }

    private TestApp() {
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while (a stream, a delayed post). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** The app's start: the launcher, "同意" on the consent screen, then MainActivity. */
    public static MainActivity start() {
        // Each test starts as a new user would: the app's singletons outlast a test in this JVM.
        UserManager.getInstance().logout();
        CommonSetting.instance().setVipStatus("");
        ShadowEnvironment.addExternalDir("sdcard");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity consent = next(splash);
        assertEquals(StatementActivity.class, consent.getClass());
        consent.findViewById(R.id.m_sure_tv).performClick();
        return (MainActivity) next(splash);
    }

    /** Starts the app signed in as this account. */
    public static MainActivity startSignedIn(String account) {
        MainActivity main = start();
        signIn(account);
        return main;
    }

    /**
     * Signs in through the app's own login (AccountLogin, 1090) with a password account, and waits for the
     * account's allowance (1117) that the login fetches.
     */
    public static void signIn(String account) {
        String[] outcome = new String[1];
        ParamsInfos params = new ParamsInfos();
        params.authtype = "password";
        params.authname = account;
        params.authpassword = "secret";
        params.sex = "0";
        AccountLogin.getInstance(RuntimeEnvironment.getApplication()).loginWithPassword(params, new AccountLogin.LoginCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onFailed(String msg) {
                outcome[0] = "failed: " + msg;
            }
        });
        await(() -> outcome[0] != null);
        assertEquals("ok", outcome[0]);
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).refresh("", new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                outcome[0] = "fetched";
            }
        });
        await(() -> "fetched".equals(outcome[0]));
    }

    /**
     * Makes the signed-in user a member as the server knows it: an order of a month's VIP, paid by test code
     * alone (ServerAccess), then the app's own 1117 refresh.
     */
    public static void becomeMember() {
        JsonObject order = new JsonObject();
        order.addProperty("productName", "vip_1");
        try {
            ServerAccess.call("1040", order, UserManager.userId);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ServerAccess.payOrders(UserManager.userId);
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).refresh("", null);
        await(() -> VipManager.getInstance().isVip());
        assertEquals(true, VipManager.getInstance().isVip());
    }

    /** Waits until the activity starts another one, and starts that one (created, resumed, visible). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next[0]);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            Activity to = Robolectric.buildActivity(type, next[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return (T) to;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the next activity this one started, or null (consumes it). */
    public static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the first visible view under root whose text is this one (or its list row); false when there is none. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View && target != root) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                // A row of a list: the list handles its tap.
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            target = parent;
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Taps the activity's view with this id and runs the main looper. */
    public static void clickId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under root whose text is this one. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
