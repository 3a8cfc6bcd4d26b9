/*
 * Robolectric tests for the creation tab's category list, its favourites, and the search screen
 * opened from the search box of tabs 1 and 2. createTab shows the creation tab, and search opens
 * the search screen from whichever page the pager shows and types the query. row and categories
 * read the lists that the tests click and check. Favourites are stored through SPUtils under
 * COLLECT_DATA and survive a newly built MainActivity. Short settle calls follow the clicks so
 * that list updates and started activities are in place before the assertions.
 */
package com.mg.aiway.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.adapter.CreateLeftAdapter;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The creation categories and favourites (tab 2) and the search of tabs 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class CreateSearchTest {

    /**
     * Shows the creation tab by clicking its bottom-bar entry, then settles for 100 ms. It returns
     * the same activity so calls can be chained.
     */
    private static MainActivity createTab(MainActivity main) {
        main.findViewById(R.id.private_assistant_ll).performClick();
        TestApp.settle(100);
        return main;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Scans only the laid-out children and returns the first one whose subtree TestApp.find
        // matches. Callers click the result straight away, so a missing row ends the test with a
        // NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The titles of the left list, the selected one marked with "*". */
    private static String categories(MainActivity main) {
        // Reads titles from the adapter rather than from the views, so rows off-screen count too.
        // For example, if 媒体写作 is selected it returns "*媒体写作 工作助手 生活助手 教育助手".
        CreateLeftAdapter left = (CreateLeftAdapter) ((RecyclerView) main.findViewById(R.id.left_rv)).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < left.getItemCount(); i++) {
            titles.append(left.getItem(i).selected ? "*" : "").append(left.getItem(i).title).append(' ');
        }
        return titles.toString().trim();
    }

    /** The search box of the tab shown (1 or 2) opens the search, where the text is typed. */
    private static AggregateSearchActivity search(MainActivity main, String text) {
        // Takes the fragment of the page the pager currently shows, so the helper works from tab 1
        // or tab 2. requireView throws if that fragment has no view yet.
        ViewPager pager = main.findViewById(R.id.viewpager);
        ((FragmentListPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView()
                .findViewById(R.id.search_et).performClick();
        AggregateSearchActivity search = TestApp.next(main);
        ((EditText) search.findViewById(R.id.search_et)).setText(text);
        // The settle gives the search screen time to react to the typed text.
        TestApp.settle(100);
        return search;
    }

    @Test
    public void toolRowOpensItsForm() {
        MainActivity main = createTab(TestApp.startSignedIn("create-row"));
        // click's result is asserted, so a missing label fails here rather than in next.
        assertTrue(TestApp.click(main.findViewById(R.id.right_rv), "新媒体写作"));
        CreaterActivity form = TestApp.next(main);
        assertEquals("新媒体写作", Forms.title(form));
    }

    @Test
    public void sectionTitleOpensNothing() {
        MainActivity main = createTab(TestApp.startSignedIn("create-title"));
        RecyclerView right = main.findViewById(R.id.right_rv);
        // A section heading such as 媒体写作 is a clickable view, but clicking it must start no
        // activity.
        row(right, "媒体写作").performClick();
        TestApp.settle(100);
        assertNull(TestApp.nextStarted(main));
    }

    @Test
    public void starKeepsToolInFavouritesAndShowViewSelectsCategory() {
        MainActivity main = createTab(TestApp.startSignedIn("create-star"));
        // Without favourites, the left list holds the four fixed categories. The * marker is
        // stripped so that only names and order are compared.
        assertEquals("媒体写作 工作助手 生活助手 教育助手", categories(main).replace("*", ""));
        RecyclerView right = main.findViewById(R.id.right_rv);
        // Starring the 小红书笔记 row adds it to favourites, which puts 我的收藏 ahead of 媒体写作.
        row(right, "小红书笔记").findViewById(R.id.collect_iv).performClick();
        TestApp.settle(100);
        assertTrue(categories(main).replace("*", "").startsWith("我的收藏 媒体写作"));

        // A freshly built MainActivity must rebuild the same category list from the stored
        // favourites.
        MainActivity again = createTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(categories(again).replace("*", "").startsWith("我的收藏 媒体写作"));
        RecyclerView favourites = again.findViewById(R.id.right_rv);
        // The favourite is at index 1 of the right list's laid-out rows.
        assertEquals("小红书笔记", ((android.widget.TextView) favourites.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());

        again.findViewById(R.id.m_home_ll).performClick();
        // index picks the pager page and showView picks the category. With 我的收藏 shown first, 生活助手
        // is at position 3 of the left list, yet showView 2 must select it.
        Intent toLife = new Intent(again, MainActivity.class).putExtra("index", 2).putExtra("showView", 2);
        // The intent is delivered to the running activity through onNewIntent rather than by
        // starting a new one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(again, toLife);
        TestApp.settle(100);
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
        // The full category list is the failure message, and * marks the selected entry.
        assertTrue(categories(again), categories(again).contains("*生活助手"));
    }

    @Test
    public void searchListsTheTemplateAndReachesItsForm() {
        MainActivity main = TestApp.startSignedIn("search-template");
        // Tab 1 is shown, so search opens from that page's search box.
        main.findViewById(R.id.m_create_ll).performClick();
        AggregateSearchActivity search = search(main, "");
        // With an empty query the trending list is shown, and tapping 周报 runs that search.
        assertTrue(TestApp.click(search.findViewById(R.id.trending_search_rv), "周报"));
        TestApp.settle(100);
        View creation = search.findViewById(R.id.ai_creation_rv);
        // Matching templates appear in the creation results list, which must be visible.
        assertEquals(View.VISIBLE, creation.getVisibility());
        assertTrue(TestApp.click(creation, "日报周报"));
        CreaterActivity form = TestApp.next(search);
        assertEquals("日报周报", Forms.title(form));
        // The 日报周报 form must carry its own input hint.
        assertNotNull(Forms.byHint(form.getWindow().getDecorView(), "请输入日报周报的主题或要求"));
    }

    @Test
    public void searchedToolAndAssistantOpenTheirChats() {
        MainActivity main = createTab(TestApp.startSignedIn("search-tools"));
        // The query is typed in two steps, first 标 and then 标题, and the results must follow the
        // latest text.
        AggregateSearchActivity search = search(main, "标");
        EditText input = search.findViewById(R.id.search_et);
        input.setText("标题");
        TestApp.settle(100);
        // A tool match makes the tools heading visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ai_tools_tv).getVisibility());
        assertTrue(TestApp.click(search.findViewById(R.id.ai_tools_rv), "标题生成器"));
        // The chat is read from the started intent. TITLE holds the tool name, and TEXT holds a
        // parcelled ToolsBean whose system prompt mentions 标题 and whose question list has two
        // entries.
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("标题生成器", chat.getStringExtra("TITLE"));
        ToolsBean tool = chat.getParcelableExtra("TEXT");
        assertTrue(tool.getSystem(), tool.getSystem().contains("标题"));
        assertEquals(2, tool.getQuestionList().size());

        input.setText("邮件");
        TestApp.settle(100);
        // With no tool matching 邮件, the tools heading is hidden, while the assistant list still
        // offers 邮件助手.
        assertEquals(View.GONE, search.findViewById(R.id.ai_tools_tv).getVisibility());
        assertTrue(TestApp.click(search.findViewById(R.id.private_assistant_rv), "邮件助手"));
        chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("邮件助手", chat.getStringExtra("TITLE"));
    }

    @Test
    public void searchWithoutMatchSaysSo() {
        MainActivity main = createTab(TestApp.startSignedIn("search-none"));
        AggregateSearchActivity search = search(main, "无此模板");
        // A query with no match shows a toast and leaves the trending list visible.
        assertEquals("结果为空", TestApp.toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.trending_search_rv).getVisibility());
    }

    @Test
    public void secondStarWithinASecondIsRefused() {
        MainActivity main = createTab(TestApp.startSignedIn("search-star"));
        AggregateSearchActivity search = search(main, "周报");
        RecyclerView creation = search.findViewById(R.id.ai_creation_rv);
        // Waits more than a second before the first star so that it falls outside the one-second
        // limit. That star then stores 日报周报 in COLLECT_DATA.
        TestApp.settle(1100);
        row(creation, "日报周报").findViewById(R.id.collect_iv).performClick();
        TestApp.settle(100);
        assertTrue(String.valueOf(SPUtils.get("COLLECT_DATA", "")).contains("日报周报"));
        // A second star straight after is refused with a toast and does not remove the stored
        // favourite.
        row(creation, "日报周报").findViewById(R.id.collect_iv).performClick();
        assertEquals("请勿重复点击", TestApp.toast());
        assertTrue(String.valueOf(SPUtils.get("COLLECT_DATA", "")).contains("日报周报"));
    }

}
