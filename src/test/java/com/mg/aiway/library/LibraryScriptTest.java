/*
 * Opens the first film's script from the library, checks its paragraphs, word count and saving and
 * downloading, and rewrites a paragraph. Saving is gated in order: signed out, it opens login;
 * signed in without membership, it toasts and opens the VIP centre; as a member, it stores a row
 * of type 2 in Room. Results between screens built separately are handed back by hand with
 * receiveResult. Saved rows are read on a worker thread.
 */
package com.mg.aiway.library;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.signIn;
import static com.mg.aiway.TestApp.start;
import static com.mg.aiway.TestApp.startSignedIn;
import static com.mg.aiway.TestApp.toast;
import static com.mg.aiway.library.LibraryBrowseTest.click;
import static com.mg.aiway.library.LibraryBrowseTest.openLibrary;
import static com.mg.aiway.library.LibraryBrowseTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.ShowHistoryRecordsActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.movie.MovieActivity3;
import com.mg.aiway.movie.MovieEditActivity;
import com.mg.aiway.movie.MovieHistoryRecordsActivity;
import com.mg.aiway.movie.MovieInfoActivity;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

/** A script of the copy library: reading, saving, downloading, rewriting a paragraph, and the saved scripts. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScriptTest {
    /**
     * These are the two paragraphs of the first film's script, in the order the film tab's content
     * holds them.
     */
    private static final String FIRST = "一场海岛旅行后，妻子突然不见了，丈夫非常着急，四处寻找。";
    private static final String SECOND = "随着线索一点点浮出水面，真相远比想象中复杂。";

    @Test
    public void aScriptShowsItsParagraphsAndSavesAndDownloadsBehindItsGates() throws Exception {
        MovieInfoActivity info = openScript(start());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("当前字数:" + (FIRST.length() + SECOND.length()), text(info, R.id.size_tv));

        info.findViewById(R.id.save_tv).performClick();
        // Each tap on save is checked against one gate in turn: login, then membership, then the
        // saved row.
        assertEquals(LoginActivity.class.getName(), nextStarted(info));
        signIn("library-save");
        info.findViewById(R.id.save_tv).performClick();
        assertEquals("请先开通会员!", toast());
        assertEquals(VipCenterActivity.class.getName(), nextStarted(info));
        settle(300);
        // The settle gives any late write time to land, so 0 rows shows that the non-member tap
        // stored nothing.
        assertEquals(0, rows(2).size());

        TestApp.becomeMember();
        info.findViewById(R.id.save_tv).performClick();
        assertEquals("保存成功!", toast());
        await(() -> rows(2).size() == 1);
        // The stored record is each paragraph followed by a newline.
        assertEquals(FIRST + "\n" + SECOND + "\n", rows(2).get(0).record);

        // The download is tried only after the storage permission is granted. It must leave
        // exactly one file, named after the film with a .txt ending, holding the same text as the
        // saved record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        info.findViewById(R.id.down_tv).performClick();
        File works = new File(CommonConfig.getWorksPath());
        await(() -> works.listFiles() != null && works.listFiles().length == 1);
        File file = works.listFiles()[0];
        assertTrue(file.getName().endsWith("消失的她.txt"));
        assertEquals(FIRST + "\n" + SECOND + "\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aScriptWithoutAListUnderKeyCloses() {
        start();
        // MovieInfoActivity finishes when "key" is missing, and also when it holds a JSON object
        // rather than an array.
        assertTrue(Robolectric.buildActivity(MovieInfoActivity.class, new Intent()).setup().get().isFinishing());
        Intent notAList = new Intent().putExtra("key", "{\"content\":\"x\"}").putExtra("key_index", "题目");
        assertTrue(Robolectric.buildActivity(MovieInfoActivity.class, notAList).setup().get().isFinishing());
    }

    @Test
    public void aParagraphIsRewrittenByHandOrByTheStreamAndPutBack() {
        MovieInfoActivity info = openScript(startSignedIn("library-rewrite"));
        RecyclerView parts = info.findViewById(R.id.recycler_view);
        // Each paragraph row shows its text followed by a space. The first clickable span in it
        // opens the editor for that paragraph.
        TextView first = row(parts, FIRST + " ").findViewById(R.id.content_tv);
        Spanned spanned = (Spanned) first.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(first);
        MovieEditActivity edit = next(info);
        assertEquals(FIRST, text(edit, R.id.original_sentence_tv));

        edit.findViewById(R.id.manual_rewrite_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input_et);
        assertEquals(FIRST, input.getText().toString());
        dialog.findViewById(R.id.ok_tv).performClick();
        // The manual dialog starts with the paragraph itself, so confirming it unchanged is
        // refused; a changed text becomes the first rewrite, "改写1".
        assertEquals("请改动后再保存！", toast());
        input.setText("妻子不见了。");
        dialog.findViewById(R.id.ok_tv).performClick();
        RecyclerView rewrites = edit.findViewById(R.id.recycler_view);
        settle(200);
        assertEquals(1, rewrites.getAdapter().getItemCount());
        assertNotNull(row(rewrites, "改写1"));

        edit.findViewById(R.id.intelligent_rewrite_tv).performClick();
        ResultShowActivity result = next(edit);
        // The stream reply expected for this paragraph is FIRST with "非常" replaced by "十分".
        String paraphrase = FIRST.replace("非常", "十分");
        await(() -> paraphrase.equals(((TextView) result.findViewById(R.id.m_result_tv)).getText().toString()));
        // The settle lets the stream finish before the result is saved.
        settle(300);
        result.findViewById(R.id.m_save_tv).performClick();
        // These activities were built separately, so the result is delivered by hand, as
        // startActivityForResult would deliver it.
        shadowOf(edit).receiveResult(result.getIntent(), Activity.RESULT_OK, shadowOf(result).getResultIntent());
        settle(200);
        assertEquals(2, rewrites.getAdapter().getItemCount());
        row(rewrites, "改写2").findViewById(R.id.confirmed_use_tv).performClick();
        // Using "改写2" returns it to the script, which replaces the first paragraph. Both words are
        // two characters long, so the word count equals the original one.
        shadowOf(info).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row(parts, paraphrase + " "));
        assertEquals("当前字数:" + (paraphrase.length() + SECOND.length()), text(info, R.id.size_tv));
    }

    @Test
    public void savedScriptsListOnTheirTabAndOpenAndDelete() throws Exception {
        MainActivity main = startSignedIn("library-saved");
        TestApp.becomeMember();
        MovieInfoActivity info = openScript(main);
        info.findViewById(R.id.save_tv).performClick();
        await(() -> rows(2).size() == 1);

        // The saved-scripts screen is reached from the Mine tab through my_copy_ll. Its tab 0 is
        // the general list and tab 1 the film list, and only tab 1 should show the type-2 row.
        main.findViewById(R.id.m_mine_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_copy_ll).performClick();
        MovieHistoryRecordsActivity saved = next(main);
        ViewPager pager = saved.findViewById(R.id.view_pager);
        FragmentListPagerAdapter tabs = (FragmentListPagerAdapter) pager.getAdapter();
        RecyclerView general = tabs.getItem(0).getView().findViewById(R.id.recycler_view);
        RecyclerView films = tabs.getItem(1).getView().findViewById(R.id.recycler_view);
        await(() -> films.getAdapter().getItemCount() == 1);
        // Tab 0's root view is itself the refresh layout, and the wait on its refresh makes the
        // empty count below final.
        com.scwang.smartrefresh.layout.SmartRefreshLayout generalRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) tabs.getItem(0).getView();
        await(() -> !generalRefresh.isRefreshing());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) general.getAdapter()).getData().size());

        click(films, FIRST + "\n" + SECOND + "\n");
        ShowHistoryRecordsActivity shown = next(saved);
        await(() -> text(shown, R.id.show_history_records_text).contains(SECOND));
        assertTrue(text(shown, R.id.show_history_records_text).contains(FIRST));
        // The copy button puts the saved record, unchanged, on the clipboard.
        shown.findViewById(R.id.show_history_records_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST + "\n" + SECOND + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting the row empties the list and removes the Room row as well.
        films.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_delete).performClick();
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) films.getAdapter()).getData().isEmpty());
        assertEquals(0, rows(2).size());
    }

    // ---- helpers ----

    /** The library (tab 文案解说) → the first film's script. */
    private static MovieInfoActivity openScript(MainActivity main) {
        MovieActivity3 library = openLibrary(main);
        RecyclerView films = tab(library, 1).getView().findViewById(R.id.recycler_view);
        await(() -> films.getAdapter().getItemCount() == 6);
        click(films, "消失的她");
        return next(library);
    }

    /** The saved scripts of this type, newest first (read off the main thread, as Room requires). */
    private static List<RecordEntity> rows(int type) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getHistoryDao().queryLatestRecords(type, 10)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the list that shows this text (scrolled into view), or null. */
    private static android.view.View row(RecyclerView list, String text) {
        // Works like LibraryBrowseTest.click, scrolling each position into view, but returns the
        // row or null instead of tapping it or failing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && com.mg.aiway.TestApp.find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
