package com.mg.aiway.vip;

import android.app.Activity;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;

/** The Mine tab as a user taps it: its menu rows. */
final class Mine {
    private Mine() {
    }

    /** Shows the Mine tab and taps the menu row with this text; answers the screen it opened. */
    static <T extends Activity> T open(MainActivity main, String row) {
        tap(main, row);
        return TestApp.next(main);
    }

    static void tap(MainActivity main, String row) {
        TestApp.clickId(main, R.id.m_mine_ll);
        if (!TestApp.click(main.findViewById(R.id.m_type_lv), row)) {
            throw new AssertionError("no row " + row);
        }
    }
}
