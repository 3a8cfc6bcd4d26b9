/*
 * Robolectric tests that tap through the home tab, the office templates tab, the year-end topic,
 * the PC link screen and the Mine tab, and check which activity each tap starts. opened reduces
 * the next started activity to its simple class name, or null when none started. tapItem clicks an
 * adapter item the way a user tap would. Expected screens are listed in arrays in list order, so
 * the tests also fix the number and order of tiles and rows. The year-end test switches a backend
 * setting on and switches it back in a finally block.
 */
package com.mg.aiway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.LongTextWriteActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.PCActivity;
import com.mg.aiway.aiui.activity.permission.PermissionActivity;
import com.mg.aiway.aiui.activity.RemoveWatermarkActivity;
import com.mg.aiway.aiui.activity.VideoRemoveSubtitlesActivity;
import com.mg.aiway.aiui.activity.WritingIllustrationsActivity;
import com.mg.aiway.aiui.activity.YearEndTopicActivity;
import com.mg.aiway.aiui.activity.main.CreateActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.activity.mine.AboutActivity;
import com.mg.aiway.aiui.activity.mine.BillsActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackActivity;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.aiui.activity.mine.SetActivity;
import com.mg.aiway.aiui.activity.mine.UserInfoActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.activity.mine.WeChatServiceActivity;
import com.mg.aiway.aiui.extract.ExtractCopyActivity;
import com.mg.aiway.aiui.task.EarnCashActivity;
import com.mg.aiway.movie.MovieActivity3;
import com.mg.aiway.movie.MovieHistoryRecordsActivity;
import com.mg.aiway.ui.dialog.CashCouponDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.ServerAccess;

/** Home (tab 0), office templates (tab 1), the year-end topic, the PC link and the Mine menu (tab 3). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Keeps only the part after the last dot to match getSimpleName. For example,
     * com.mg.aiway.aiui.activity.PCActivity becomes PCActivity.
     */
    private static String opened(Activity from) {
        String next = TestApp.nextStarted(from);
        return next == null ? null : next.substring(next.lastIndexOf('.') + 1);
    }

    /**
     * Builds the item view through the adapter's getView with no recycled view. It passes the
     * position as both position and id, then settles for 50 ms.
     */
    private static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestApp.settle(50);
    }

    @Test
    public void homeTilesAndHeaderViewsOpenTheirScreens() {
        MainActivity main = TestApp.startSignedIn("home-tiles");
        GridView grid = main.findViewById(R.id.m_write_gv2);
        Class<?>[] screens = {ChatActivity.class, CreaterActivity.class, WritingIllustrationsActivity.class,
                CreaterActivity.class, VideoRemoveSubtitlesActivity.class, RemoveWatermarkActivity.class,
                CreaterActivity.class, LongTextWriteActivity.class, CreaterActivity.class, CreaterActivity.class,
                AIDrawActivity.class, MovieActivity3.class};
        // The tile count must equal the array length, so adding or removing a tile fails this test
        // until the array is updated.
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            tapItem(grid, i);
            // Tile i must start screens[i]; the tile index is the failure message.
            assertEquals("tile " + i, screens[i].getSimpleName(), opened(main));
        }
        // Header views are matched to headerScreens by index. The banner and text_generation_tv
        // both lead to CreateActivity.
        int[] headers = {R.id.banner, R.id.text_generation_tv, R.id.rewrite_ll, R.id.copy_extraction_ll, R.id.pc_ll};
        Class<?>[] headerScreens = {CreateActivity.class, CreateActivity.class, OriginalActivity.class,
                ExtractCopyActivity.class, PCActivity.class};
        for (int i = 0; i < headers.length; i++) {
            main.findViewById(headers[i]).performClick();
            assertEquals(headerScreens[i].getSimpleName(), opened(main));
        }
        // 扩写 is searched for anywhere under the window's root view, and it must open the 文章扩写 form
        // with its matching hint.
        assertTrue(TestApp.click(main.findViewById(R.id.m_root_ll).getRootView(), "扩写"));
        CreaterActivity expand = TestApp.next(main);
        assertEquals("文章扩写", Forms.title(expand));
        assertTrue(Forms.byHint(expand.getWindow().getDecorView(), "请输入需要扩写的文章或段落") != null);
    }

    @Test
    public void officeMasterOpensItsForm() {
        MainActivity main = TestApp.startSignedIn("office-master");
        // m_create_ll shows the office templates tab, whose hot list holds 公文大师.
        main.findViewById(R.id.m_create_ll).performClick();
        TestApp.settle(100);
        assertTrue(TestApp.click(main.findViewById(R.id.hot_rv), "公文大师"));
        CreaterActivity form = TestApp.next(main);
        assertEquals("公文大师", Forms.title(form));
    }

    @Test
    public void yearEndBannerOpensTheTopicWhoseRowsOpenTheirForms() {
        // The backend is started before its settings change, so showYearEnd is already on when the
        // app starts.
        BackendServer.ensureStarted();
        ServerAccess.settings().addProperty("showYearEnd", true);
        try {
            MainActivity main = TestApp.startSignedIn("year-end");
            main.findViewById(R.id.banner).performClick();
            YearEndTopicActivity topic = TestApp.next(main);
            // The more link must reopen MainActivity with index 2.
            topic.findViewById(R.id.m_more_tv).performClick();
            Intent more = shadowOf(topic).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());
            assertEquals(2, more.getIntExtra("index", -1));
            assertTrue(TestApp.click(topic.getWindow().getDecorView(), "述职报告"));
            CreaterActivity form = TestApp.next(topic);
            assertEquals("述职报告", Forms.title(form));
        } finally {
            // The setting is reset even when an assertion fails, so later tests run with
            // showYearEnd off.
            ServerAccess.settings().addProperty("showYearEnd", false);
        }
    }

    @Test
    public void pcLinkPointsAtTheServerAndIsCopied() {
        MainActivity main = TestApp.startSignedIn("pc-link");
        main.findViewById(R.id.pc_ll).performClick();
        PCActivity pc = TestApp.next(main);
        String link = ((TextView) pc.findViewById(R.id.link_tv)).getText().toString();
        // The link must point at the test backend given by aiway.server.
        assertTrue(link, link.startsWith(System.getProperty("aiway.server") + "/"));
        assertTrue(TestApp.click(pc.getWindow().getDecorView(), "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put exactly the shown link on the clipboard as its first item.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everyMineRowAndHeaderOpensItsScreen() {
        MainActivity main = TestApp.startSignedIn("mine-rows");
        main.findViewById(R.id.m_mine_ll).performClick();
        TestApp.settle(100);
        ListView rows = main.findViewById(R.id.m_type_lv);
        // null marks row 4, which must start no activity. The first two rows both lead to the VIP
        // centre.
        Class<?>[] screens = {VipCenterActivity.class, VipCenterActivity.class, BillsActivity.class,
                WeChatServiceActivity.class, null, AboutActivity.class, HelpActivity.class, SetActivity.class,
                FeedBackActivity.class};
        assertEquals(screens.length, rows.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            tapItem(rows, i);
            assertEquals("row " + i, screens[i] == null ? null : screens[i].getSimpleName(), opened(main));
        }
        // The taps must have left a CashCouponDialog as the most recent dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CashCouponDialog);
        int[] headers = {R.id.m_userinfo_ll, R.id.m_charge_iv, R.id.my_copy_ll, R.id.promotion_ll, R.id.m_scan_iv};
        Class<?>[] headerScreens = {UserInfoActivity.class, VipCenterActivity.class, MovieHistoryRecordsActivity.class,
                EarnCashActivity.class, PermissionActivity.class};
        for (int i = 0; i < headers.length; i++) {
            main.findViewById(headers[i]).performClick();
            // Each header tap settles for 50 ms before the started activity is read.
            TestApp.settle(50);
            assertEquals(headerScreens[i].getSimpleName(), opened(main));
        }
    }
}
