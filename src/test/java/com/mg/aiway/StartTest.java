/*
 * Tests the app's launch under Robolectric against the local backend. It covers the splash screen,
 * the consent screen's agree and refuse paths, MainActivity with its four tabs, and later launches
 * that skip consent. nextStarted polls the splash shadow for the intent it starts while driving
 * the main looper, and consent builds StatementActivity from that intent. The tests then tap views
 * and check the next intent, stored preferences and dialogs. Tests that first store the current
 * version code under KEY_VERSION expect the splash screen to go straight to MainActivity.
 */
package com.mg.aiway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.SplashActivity;
import com.mg.aiway.aiui.activity.StatementActivity;
import com.mg.aiway.aiui.fragment.CreateFragment;
import com.mg.aiway.aiui.fragment.HomeToolsFragment;
import com.mg.aiway.aiui.fragment.MineFragment;
import com.mg.aiway.aiui.fragment.WorkTemplateFragment;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import backend.BackendServer;

/** The start job: launcher, consent, and MainActivity with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        // Loading the class starts the backend before any test, so the requests made at launch can
        // reach it.
        BackendServer.ensureStarted();
    }

    @Before
    public void setUp() {
        // A device has shared storage; the app keeps its folders there.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Runs the main looper until the splash screen has started its next activity. */
    static Intent nextStarted(SplashActivity splash) throws InterruptedException {
        // Waits at most 15 seconds. On timeout it returns null rather than failing, so the
        // callers' getComponent calls throw instead.
        long deadline = System.currentTimeMillis() + 15000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            // idleFor advances the looper's clock by 100 ms so posted delays elapse; the sleep
            // gives background threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return next;
    }

    static StatementActivity consent(SplashActivity splash) throws InterruptedException {
        Intent next = nextStarted(splash);
        assertEquals(StatementActivity.class.getName(), next.getComponent().getClassName());
        // The consent screen is built from the intent the splash screen sent, so it receives
        // whatever extras that intent carries.
        return Robolectric.buildActivity(StatementActivity.class, next).setup().get();
    }

    @Test
    public void agreeingReachesMainWithFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agree tap makes the splash activity, not the consent screen, start MainActivity,
        // which is why the next intent is read from splash.
        consent(splash).findViewById(R.id.m_sure_tv).performClick();

        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra idle after setup lets the fragments and pager finish their queued work before
        // the adapter is read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        Class<?>[] tabs = {HomeToolsFragment.class, WorkTemplateFragment.class, CreateFragment.class, MineFragment.class};
        int[] bar = {R.id.m_home_ll, R.id.m_create_ll, R.id.private_assistant_ll, R.id.m_mine_ll};
        // Tabs are tapped from last to first, so each tap moves the pager away from the tab
        // checked just before it.
        for (int i = 3; i >= 0; i--) {
            activity.findViewById(bar[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // The fragment in slot i must be of the expected class, added and holding a view, so
            // the tab is shown and not only created.
            Fragment shown = adapter.getItem(i);
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.isAdded());
            assertNotNull(shown.getView());
        }
    }

    @Test
    public void refusingShowsTheStatementDialogWhoseAgreeGoesOn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent(splash).findViewById(R.id.m_cancle_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.disagreement));
        // The default of true in this lookup makes the assertion fail unless refusing stored
        // agree_permission as false.
        assertEquals(false, SPUtils.get("agree_permission", true));
        // While the dialog is up, the splash screen must not have started anything.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.agreement).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // After agree is tapped in the dialog, the stored value under KEY_VERSION must equal the
        // app's version code.
        assertEquals(Utils.getVersionCode(), SPUtils.get(SplashActivity.KEY_VERSION, 0));
    }

    @Test
    public void aLaterLaunchSkipsTheConsentAndStoresTheAccessToken() throws Exception {
        // Storing the current version code first makes this launch look like one after consent was
        // given.
        SPUtils.put(SplashActivity.KEY_VERSION, Utils.getVersionCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Each default is the opposite of the expected value, so the assertions pass only if the
        // splash screen itself wrote agree_permission as true and a non-empty access_token.
        assertEquals(true, SPUtils.get("agree_permission", false));
        assertFalse(((String) SPUtils.get("access_token", "")).isEmpty());
    }

    @Test
    public void startupGoesOnWhenTheSettingsCannotBeFetched() throws Exception {
        // bizUrl is a static field shared by every test in this JVM, so the finally block restores
        // it even when an assertion fails.
        String server = ApiConfig.bizUrl;
        // A path the backend does not serve makes the settings request fail while the server
        // itself stays up.
        ApiConfig.bizUrl = server + "/unreachable";
        try {
            SPUtils.put(SplashActivity.KEY_VERSION, Utils.getVersionCode());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            ApiConfig.bizUrl = server;
        }
    }
}
