package com.mg.aiway.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;

/** Taps as a user does: the Mine tab's menu rows, and the items of lists and grids. */
final class Mine {
    private Mine() {
    }

    /** Shows the Mine tab and taps the menu row with this text; answers the screen it opened. */
    static <T extends Activity> T open(MainActivity main, String row) {
        tap(main, row);
        return TestApp.next(main);
    }

    static void tap(MainActivity main, String row) {
        main.findViewById(R.id.m_mine_ll).performClick();
        TestApp.settle(200);
        tapItem(main.findViewById(R.id.m_type_lv), row);
    }

    /** Taps the item of a list or grid (under root) that shows this text. */
    static void tapItem(View root, String text) {
        View item = TestApp.find(root, text);
        if (item == null) {
            throw new AssertionError("no item " + text);
        }
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
