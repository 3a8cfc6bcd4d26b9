/*
 * A Robolectric test that drives the app's first screens with simulated finger taps and checks
 * their layout on a 360 by 740 dp screen. The one test goes from splash to the consent screen and
 * the statement dialog, then to the main screen and its four tabs. It then opens a chat screen and
 * goes back, and ends on the login screens. After each step, checkControls walks the window's
 * views. touch checks placement through place before it sends down and up events to the root view
 * and idles the main looper. place uses hit, which mimics how a touch is dispatched, and within,
 * to decide whether a touch at the control's middle would reach it.
 */
package com.mg.aiway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.SplashActivity;
import com.mg.aiway.aiui.activity.StatementActivity;
import com.mg.aiway.aiui.activity.mine.MobileLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * The screens near the start on a phone of 360 by 740 dp, walked by touch: each tap is a touch at the
 * middle of its control, sent through the window, and every control a screen listens to is checked to
 * have a size, to lie on the screen and to take a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutWalkTest {

    @Test
    public void theScreensNearTheStartAreReachedByTouch() {
        // Gives the shadow environment an external storage directory for the app to use.
        ShadowEnvironment.addExternalDir("sdcard");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StatementActivity consent = TestApp.next(splash);
        checkControls(consent.getWindow().getDecorView());
        touch(consent.findViewById(R.id.m_cancle_tv));
        Dialog statement = ShadowDialog.getLatestDialog();
        checkControls(statement.getWindow().getDecorView());
        touch(statement.findViewById(R.id.agreement));
        MainActivity main = TestApp.next(splash);

        ViewPager pager = main.findViewById(R.id.viewpager);
        // The tabs are listed so that each tap moves the pager one page lower, from 3 down to 0,
        // which leaves the pager on page 0.
        int[] tabs = {R.id.m_mine_ll, R.id.private_assistant_ll, R.id.m_create_ll, R.id.m_home_ll};
        for (int i = 0; i < tabs.length; i++) {
            touch(main.findViewById(tabs[i]));
            assertEquals(3 - i, pager.getCurrentItem());
            checkControls(main.getWindow().getDecorView());
        }

        GridView tiles = main.findViewById(R.id.m_write_gv2);
        // The grid's first tile is touched after the loop has left the pager on page 0.
        touch(tiles.getChildAt(0));
        ChatActivity chat = TestApp.next(main);
        checkControls(chat.getWindow().getDecorView());
        touch(chat.findViewById(R.id.m_back_iv));
        // Touching back must leave the chat screen finishing.
        assertTrue(chat.isFinishing());

        touch(main.findViewById(R.id.m_mine_ll));
        touch(main.findViewById(R.id.m_userinfo_ll));
        Activity login = TestApp.next(main);
        checkControls(login.getWindow().getDecorView());
        touch(login.findViewById(R.id.mobile));
        Activity mobile = TestApp.next(login);
        assertSame(MobileLoginActivity.class, mobile.getClass());
        checkControls(mobile.getWindow().getDecorView());
    }

    /** Touches the middle of the view through its window, as a finger would, and runs the main looper. */
    private static void touch(View view) {
        assertNotNull(view);
        place(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates are in window space because the event goes to the root view of that window.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at one point, 50ms apart, read as a click. Idling 500ms runs the
        // handlers the click posts, such as an activity start.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Checks the view is shown with a size, lies on the screen and is what a touch at its middle lands on. */
    private static void place(View view) {
        String name = name(view);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View root = view.getRootView();
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= 360 && at[1] + view.getHeight() <= 740);
        View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        // A touch is accepted when it lands on the view, on a view inside it, or on a list that
        // holds it; hit returns the list when no clickable row inside holds the point.
        assertTrue(name + " is covered by " + (hit == null ? "nothing" : name(hit)), hit == view || within(hit, view) || hit instanceof AbsListView && within(view, hit));
    }

    /** Every shown control of the window: those that listen for clicks, except in a scrolled-away part of a list. */
    private static void checkControls(View view) {
        // With && binding tighter than ||, a view that has a size but no visible part is skipped.
        // A view of zero size goes on, and fails its size check if it listens for clicks.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()) && view.getWidth() > 0 && view.getHeight() > 0) {
            return;
        }
        if (view.hasOnClickListeners() && !inScroller(view)) {
            place(view);
        } else if (view.hasOnClickListeners()) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checkControls(group.getChildAt(i));
            }
        }
    }

    private static boolean inScroller(View view) {
        // The climb stops at the first parent that is not a View, at the top of the tree.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView || parent instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at x,y goes to: the last-drawn clickable one that holds the point. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Bounds are half-open: a point on the right or bottom edge falls outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last first, as later children draw on top and take touches first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A list counts even when it is not clickable, since it takes touches on its rows for item
        // clicks.
        return view.isClickable() || view instanceof AbsListView ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            // Only strict ancestors count; a view is not within itself.
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Only ids above 0 are looked up; NO_ID, -1, gives an empty id, as in "View ".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id;
    }
}
