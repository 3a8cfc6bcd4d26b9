/*
 * Walks the copy library from the home tile through its two tabs: tab 0 lists article categories,
 * tab 1 lists film scripts. Lists are driven the way a user would, by scrolling, tapping rows and
 * chips, or searching, while the main looper runs until the adapter counts reach the expected
 * values. Paging is checked to the last page, and filters are checked alone, combined and with no
 * matches. The last two tests make the backend misbehave: one swaps a handler in the live server's
 * command map and restores it afterwards, the other sets a private page field to provoke a bad
 * request.
 */
package com.mg.aiway.library;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.find;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.start;
import static com.mg.aiway.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;
import com.mg.aiway.adapter.ArticleSampleAdapter;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.movie.MovieActivity;
import com.mg.aiway.movie.MovieActivity2;
import com.mg.aiway.movie.MovieActivity3;
import com.mg.aiway.movie.MovieInfoActivity;
import com.mg.aiway.movie.MovieSearchActivity;
import com.mg.aiway.movie.UniversalTextActivity;
import com.mg.aiway.network.bean.ArticleSampleInfo;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

/** The copy library's lists: film scripts, article categories and samples, search, and the older browsers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBrowseTest {

    @Test
    public void filmScriptsFollowTheChipsAndPageToTheEnd() {
        MovieActivity3 library = openLibrary(start());
        View tab = tab(library, 1).getView();
        RecyclerView films = tab.findViewById(R.id.recycler_view);
        // The first page holds 6 films; scrolling to the end brings in 3 more (9), and a further
        // scroll adds nothing and leaves the layout no longer loading.
        await(() -> films.getAdapter().getItemCount() == 6);
        assertEquals("消失的她", film(films, 0).getTitle());
        // A film's content is a JSON array of paragraph objects, kept as a string.
        assertEquals("[{\"content\":\"一场海岛旅行后，妻子突然不见了，丈夫非常着急，四处寻找。\"},{\"content\":\"随着线索一点点浮出水面，真相远比想象中复杂。\"}]",
                film(films, 0).getContent());
        assertEquals("悬疑/剧情", film(films, 0).getMovieType());
        scrollToEnd(films);
        await(() -> films.getAdapter().getItemCount() == 9);
        scrollToEnd(films);
        settle(300);
        assertEquals(9, films.getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).isLoading());

        // Each chip reloads the list through a refresh. Area "韩国" alone leaves 1 film; after area
        // is reset, year "2010年代" leaves 3, and adding type "悬疑" narrows those 3 to 1.
        tapChip(tab, R.id.area_rv, "韩国");
        await(() -> films.getAdapter().getItemCount() == 1);
        assertEquals("雨夜追踪", film(films, 0).getTitle());
        tapChip(tab, R.id.area_rv, "全部");
        tapChip(tab, R.id.years_rv, "2010年代");
        await(() -> films.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(film(films, i).getYear().startsWith("201"));
        }
        tapChip(tab, R.id.type_rv, "悬疑");
        await(() -> films.getAdapter().getItemCount() == 1);
        assertEquals("雨夜追踪", film(films, 0).getTitle());

        // No film for the filter: the old card goes and the fragment says so.
        tapChip(tab, R.id.area_rv, "泰国");
        await(() -> "暂无数据".equals(toast()));
        // Both the adapter and the laid-out children are checked, so an empty result must also
        // clear the card left over from the earlier filter.
        assertEquals(0, films.getAdapter().getItemCount());
        assertEquals(0, films.getChildCount());

        // The type chip is still on, so resetting area and year brings the list back to 3 films,
        // not the full set.
        tapChip(tab, R.id.area_rv, "全部");
        tapChip(tab, R.id.years_rv, "全部");
        await(() -> films.getAdapter().getItemCount() == 3);
        click(films, "午夜列车");
        MovieInfoActivity info = next(library);
        assertEquals("午夜列车", ((android.widget.TextView) info.findViewById(R.id.title_tv)).getText().toString());
        // Scripts opened from the film tab carry key_type 2; article samples further down carry 1.
        assertEquals(2, info.getIntent().getIntExtra("key_type", 0));
    }

    @Test
    public void articleCategoriesOpenTheirSamples() {
        MovieActivity3 library = openLibrary(start());
        ((ViewPager) library.findViewById(R.id.view_pager)).setCurrentItem(0);
        // The category list holds 10 items, headers included; item 0 is a header, so category rows
        // follow their headers.
        RecyclerView sections = tab(library, 0).getView().findViewById(R.id.recycler_view);
        await(() -> sections.getAdapter().getItemCount() == 10);
        assertTrue(((ArticleTypeSectionBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) sections.getAdapter()).getItem(0)).isHeader());
        click(sections, "日常问候");
        UniversalTextActivity samples = next(library);
        RecyclerView list = samples.findViewById(R.id.right_rv);
        // The first sample page holds 6 items; one scroll loads 1 more (7), and the next scroll
        // loads nothing.
        await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("日常问候", ((android.widget.TextView) samples.findViewById(R.id.m_title_tv)).getText().toString());
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 7);
        scrollToEnd(list);
        settle(300);
        assertEquals(7, list.getAdapter().getItemCount());

        // Picking a subcategory on the left reloads the right list with that subcategory's 3
        // samples, all with subId "102".
        click(samples.findViewById(R.id.left_rv), "晚安");
        await(() -> list.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("102", article(list, i).getSubId());
        }

        // Tapping the title opens a popup listing the categories. The wait also checks mainId
        // because the previous list held 3 items too, so a count of 3 alone could match before the
        // reload.
        samples.findViewById(R.id.m_title_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.recycler_view), "美食生活");
        await(() -> list.getAdapter().getItemCount() == 3 && "2".equals(article(list, 0).getMainId()));
        assertEquals("美食·家常菜", article(list, 0).getTitleName());
        click(list, "茶饮·午后");
        MovieInfoActivity info = next(samples);
        assertEquals(1, info.getIntent().getIntExtra("key_type", 0));
        // The word count is the sum of the two paragraph lengths.
        assertEquals("当前字数:" + ("午后一杯茶饮，慢下来。".length() + "甜甜的，刚刚好。".length()),
                ((android.widget.TextView) info.findViewById(R.id.size_tv)).getText().toString());
    }

    @Test
    public void searchFindsFilmsAndArticlesByTitle() {
        MovieActivity3 library = openLibrary(start());
        library.findViewById(R.id.search_tv).performClick();
        MovieSearchActivity films = next(library);
        RecyclerView results = films.findViewById(R.id.recycler_view);
        // "星" matches exactly one film by title. "火星人" matches none, which shows empty_cl and
        // leaves no rows laid out.
        search(films, "星");
        await(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("星际归途", ((MovieAdapter) results.getAdapter()).getItem(0).getTitle());
        search(films, "火星人");
        await(() -> results.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, films.findViewById(R.id.empty_cl).getVisibility());
        assertEquals(0, results.getChildCount());

        ((ViewPager) library.findViewById(R.id.view_pager)).setCurrentItem(0);
        library.findViewById(R.id.search_tv).performClick();
        MovieSearchActivity articles = next(library);
        RecyclerView found = articles.findViewById(R.id.recycler_view);
        // Tapping a suggestion chip fills search_et with its text and runs the search, giving 3
        // articles whose titles all contain it.
        click(articles.findViewById(R.id.love_rv), "晚安");
        await(() -> found.getAdapter().getItemCount() == 3);
        assertEquals("晚安", ((EditText) articles.findViewById(R.id.search_et)).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(((ArticleSampleAdapter) found.getAdapter()).getItem(i).getTitleName().contains("晚安"));
        }
        assertEquals(View.GONE, articles.findViewById(R.id.empty_cl).getVisibility());
        search(articles, "咖啡");
        await(() -> found.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, articles.findViewById(R.id.empty_cl).getVisibility());
    }

    @Test
    public void olderFilmBrowsersSearchByTitle() {
        start();
        // MovieActivity and MovieActivity2 are each built directly and must behave alike: 6 films
        // on load, 1 for "午夜".
        for (Class<? extends Activity> type : new Class[]{MovieActivity.class, MovieActivity2.class}) {
            Activity browser = Robolectric.buildActivity(type, new Intent()).setup().get();
            RecyclerView films = browser.findViewById(R.id.recycler_view);
            await(() -> films.getAdapter().getItemCount() == 6);
            ((EditText) browser.findViewById(R.id.search_et)).setText("午夜");
            browser.findViewById(R.id.search_tv).performClick();
            await(() -> films.getAdapter().getItemCount() == 1);
            assertEquals("午夜列车", ((MovieAdapter) films.getAdapter()).getItem(0).getTitle());
            // A title with no film: the row goes, and a tap on it as it leaves opens nothing.
            View row = films.getChildAt(0);
            ((EditText) browser.findViewById(R.id.search_et)).setText("火星人");
            browser.findViewById(R.id.search_tv).performClick();
            // The wait ends once the latest dialog has closed, which is taken as the end of the
            // empty search.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            row.performClick();
            assertNull(find(films, "午夜列车"));
            assertNull(nextStarted(browser));
            ((EditText) browser.findViewById(R.id.search_et)).setText("");
            browser.findViewById(R.id.search_tv).performClick();
            assertEquals("请输入影视名称", toast());
        }
    }

    @Test
    public void categoriesWithoutItemsDoNotCrash() throws Exception {
        // The server's handler for "1138" is replaced by one that counts its calls and replies
        // with code "0" and an empty body. The original is put back in finally, because the map
        // belongs to the server that every test class shares.
        Map<String, BackendServer.Command> commands = userCommands();
        BackendServer.Command types = commands.get("1138");
        AtomicInteger calls = new AtomicInteger();
        commands.put("1138", call -> {
            calls.incrementAndGet();
            return BackendServer.userReply("0", "");
        });
        try {
            MovieActivity3 library = openLibrary(start());
            ((ViewPager) library.findViewById(R.id.view_pager)).setCurrentItem(0);
            // One second gives any resend time to happen before the call count is checked.
            settle(1000);
            assertEquals(0, ((RecyclerView) tab(library, 0).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            // The reply is handled: a throwing handler would be taken for a network error and resent.
            assertEquals(1, calls.get());
        } finally {
            commands.put("1138", types);
        }
    }

    @Test
    public void aBadPageEndsTheLoadAsFailedAndLaterTapsStillLoad() throws Exception {
        MovieActivity3 library = openLibrary(start());
        ((ViewPager) library.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView sections = tab(library, 0).getView().findViewById(R.id.recycler_view);
        await(() -> sections.getAdapter().getItemCount() == 10);
        click(sections, "美食生活");
        UniversalTextActivity samples = next(library);
        RecyclerView list = samples.findViewById(R.id.right_rv);
        SmartRefreshLayout refresh = samples.findViewById(R.id.smartRefreshLayout);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Setting currentPage to -1 through reflection makes the next load-more request a bad one.
        // autoLoadMore returns true once loading has started; the load must then end, the 3 rows
        // must stay, and a later subcategory tap must still load.
        Field page = UniversalTextActivity.class.getDeclaredField("currentPage");
        page.setAccessible(true);
        page.setInt(samples, -1);
        assertTrue(refresh.autoLoadMore());
        await(() -> !refresh.isLoading());
        assertFalse(refresh.isLoading());
        assertEquals(3, list.getAdapter().getItemCount());
        click(samples.findViewById(R.id.left_rv), "喝酒");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("喝酒·小酌", article(list, 0).getTitleName());
    }

    // ---- helpers ----

    /** Home → the tile 影视解说 → the library. */
    static MovieActivity3 openLibrary(MainActivity main) {
        // The grid's item click needs the grid's direct child, so the search climbs from the
        // matching text view up to its cell. The item id passed is 0.
        GridView grid = main.findViewById(R.id.m_write_gv2);
        View cell = find(grid, "影视解说");
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        return next(main);
    }

    /**
     * Index 0 is the article tab and index 1 the film tab, as the tests use them.
     */
    static Fragment tab(MovieActivity3 library, int index) {
        ViewPager pager = library.findViewById(R.id.view_pager);
        return ((FragmentListPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static MovieTextSampleResult.ImgmovietextsDTO film(RecyclerView films, int position) {
        return ((MovieAdapter) films.getAdapter()).getItem(position);
    }

    private static ArticleSampleInfo article(RecyclerView list, int position) {
        return ((ArticleSampleAdapter) list.getAdapter()).getItem(position);
    }

    /** Scrolls the list as far down as it goes (the refresh layout around it loads the next page). */
    static void scrollToEnd(RecyclerView list) {
        // The first idle finishes any pending layout. The 100000-pixel scroll overshoots any list
        // height, and the second idle runs the load that the scroll starts.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows this text, scrolling it into view first. */
    static void click(RecyclerView list, String text) {
        // Only rows that are bound have a view holder, so each position is scrolled into view and
        // laid out before it is looked up. Fails the test when no row shows the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The scroll is laid out on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                holder.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** Taps a chip of the film tab and waits until the refresh it starts has ended. */
    private static void tapChip(View tab, int chips, String text) {
        // The chip's reload runs through a refresh, so waiting for it to end lets the next chip or
        // assertion see the settled list.
        click((RecyclerView) tab.findViewById(chips), text);
        SmartRefreshLayout refresh = tab.findViewById(R.id.smartRefreshLayout);
        await(() -> !refresh.isRefreshing());
    }

    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_et)).setText(text);
        screen.findViewById(R.id.search_tv).performClick();
        // Idling here runs the search that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running server's user commands (test-only: the server runs in this JVM). */
    @SuppressWarnings("unchecked")
    private static Map<String, BackendServer.Command> userCommands() throws Exception {
        // The command map sits on the running server instance, reached by reflection. Changes to
        // it alter replies for every later call until they are undone.
        BackendServer.ensureStarted();
        Field running = BackendServer.class.getDeclaredField("running");
        running.setAccessible(true);
        Field commands = BackendServer.class.getDeclaredField("userCommands");
        commands.setAccessible(true);
        return (Map<String, BackendServer.Command>) commands.get(running.get(null));
    }
}
