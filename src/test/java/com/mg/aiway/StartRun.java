/*
 * Starts the local backend and the app, walks from SplashActivity through the consent screen to
 * MainActivity, and prints the visible texts of each screen and of each tab; it asserts nothing.
 * follow runs the main looper until one activity starts the next, then builds that one. print
 * gathers texts through collect, a depth-first walk over visible views. click taps the first view
 * whose text matches exactly.
 */
package com.mg.aiway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.aiui.activity.SplashActivity;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start command (README): starts the local backend and the app from its launcher activity,
 * agrees to the consent, and prints the texts of the visible views of each screen on the way to
 * MainActivity and of each of its four tabs. Not part of the test suite (run it with -Dtest=StartRun).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    static {
        // Runs when the class loads, before the test method, so the backend is up when the splash
        // screen sends its requests.
        BackendServer.ensureStarted();
    }

    @Test
    public void start() throws Exception {
        // The shared-storage directory is registered before the splash screen is built, because
        // the app keeps its folders there.
        ShadowEnvironment.addExternalDir("sdcard");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash, splash.getWindow().getDecorView(), null);
        Activity screen = follow(splash);
        print(screen, screen.getWindow().getDecorView(), null);
        click(screen.getWindow().getDecorView(), "同意");
        System.out.println(">> tapped \"同意\"");
        // follow is given splash again, not the consent screen, because tapping agree makes the
        // splash activity start MainActivity, and that intent is recorded on the splash shadow.
        screen = follow(splash);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        // The two arrays pair by index: bar holds the tappable tab containers and label holds the
        // text view of the same tab.
        int[] bar = {R.id.m_home_ll, R.id.m_create_ll, R.id.private_assistant_ll, R.id.m_mine_ll};
        int[] label = {R.id.m_home_tv, R.id.m_creater_tv, R.id.private_assistant_tv, R.id.m_mine_tv};
        for (int i = 0; i < bar.length; i++) {
            screen.findViewById(bar[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String tab = ((TextView) screen.findViewById(label[i])).getText().toString();
            // The page printed is the root view of the adapter's fragment at the pager's current
            // item. Its heading gives the index, the tab's label text and the fragment's class
            // name.
            print(screen, adapter.getItem(pager.getCurrentItem()).getView(),
                    "tab " + pager.getCurrentItem() + " \"" + tab + "\" (" + adapter.getItem(pager.getCurrentItem()).getClass().getSimpleName() + ")");
        }
    }

    /** Runs the main looper until the current screen starts the next one, and starts that one. */
    private static Activity follow(Activity from) throws Exception {
        // Polls for at most 15 seconds. If nothing has started by then, next is null and the
        // getComponent call in classOf throws.
        long deadline = System.currentTimeMillis() + 15000;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock forward 100 ms, so delayed posts come due. The
            // short real sleep gives background threads time to finish their work.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // setup takes the new activity through create, start and resume with the captured intent.
        // The idle afterwards runs whatever it posted.
        Activity to = Robolectric.buildActivity(classOf(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return to;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: the component can name any class, and nothing but the use in
        // buildActivity relies on it being an Activity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity, View root, String part) {
        System.out.println("=== " + activity.getClass().getSimpleName() + (part == null ? "" : " / " + part));
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so hidden parts of
        // a screen print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Text is trimmed and inner line breaks become " / ", so each view prints on one
                // line; blank texts are dropped.
                texts.add(text.toString().trim().replace("\n", " / "));
            }
        }
        // ViewPager children are not entered, so a screen lists only its own views; each tab's
        // page is printed separately from its fragment's root.
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static boolean click(View view, String text) {
        // Unlike collect, click ignores visibility and needs an exact match of the whole text. The
        // first match in depth-first order is tapped, and the looper is idled so the tap's work
        // runs.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
