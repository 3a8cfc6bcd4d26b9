/*
 * Robolectric tests that drive the app's writing tools from MainActivity the way a user would, by
 * clicking views or visible labels and typing into EditTexts, and then check the text a tool
 * returned. Most tests read their result through the result helper, which waits for the
 * StreamEditText to hold text and to report that it is no longer busy. The tests then assert on
 * content, length or screen state. Each test signs in under its own account string. The
 * illustration test also reads the "aiway.server" property and fetches the returned pictures over
 * HTTP.
 */
package com.mg.aiway.writing;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.click;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.AdvancedSetupActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.ShowHistoryRecordsActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Arrays;

import io.noties.markwon.image.AsyncDrawableSpan;

/** The writing tools, each from the app's start to a result computed from the input. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    /** Starts the app and signs in, the account's free allowance fetched. */
    static MainActivity startAs(String account) {
        return TestApp.startSignedIn(account);
    }

    /** Taps the home grid's tile with this title and returns the screen it opens. */
    static <T extends Activity> T tile(MainActivity main, String title) {
        // Item i's view is grid.getChildAt(i) only while the grid shows its first row, because
        // GridView children index the visible items. The position is also passed as the id.
        GridView grid = main.findViewById(R.id.m_write_gv2);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // There is no break, so every tile whose title matches gets clicked, not just the
            // first.
            if (title.equals(((TextBean) grid.getAdapter().getItem(i)).title)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        return next(main);
    }

    /**
     * Replaces whatever the field held. The id must name an EditText, or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the result screen the activity started and waits until its stream has been shown in full. */
    static ResultShowActivity result(Activity from) {
        ResultShowActivity result = next(from);
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        // Checking length alone would pass on the first streamed chunk. isBusy keeps the wait
        // going until the whole stream has been shown.
        await(() -> text.length() > 0 && !text.isBusy());
        return result;
    }

    /**
     * Works for any TextView subclass, including the EditTexts and the StreamEditText result view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void writeFromPromptStreamsTheWantedLengthAndCopiesIt() {
        MainActivity main = startAs("w8-create");
        main.findViewById(R.id.text_generation_tv).performClick();
        Activity create = next(main);
        type(create, R.id.m_input_et, "写一篇关于春天的文章，800字左右");
        click(create.getWindow().getDecorView(), "立即创作");
        ResultShowActivity shown = next(create);
        // Checked before waiting on the stream, so the loading animation must already have a
        // composition as the screen opens.
        assertNotNull("the loading animation (lanse.json)", ((LottieAnimationView) shown.findViewById(R.id.animation_view)).getComposition());
        StreamEditText result = shown.findViewById(R.id.m_result_tv);
        await(() -> result.length() > 0 && !result.isBusy());
        String text = result.getText().toString();
        assertTrue(text, text.startsWith("《写一篇关于春天的文章》") && text.contains("“春天”"));
        // The prompt asks for about 800 characters, so the test accepts 800 to 899.
        assertTrue(text.length() + " characters", text.length() >= 800 && text.length() < 900);
        // size_tv shows the character count followed by 字, for example "812字" for an 812-character
        // result.
        assertEquals(text.length() + "字", text(shown, R.id.size_tv));

        click(shown.getWindow().getDecorView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the shown text into item 0 of the primary clip.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void templateOfTheExpandHeaderWritesItsFieldsAtTheChosenLength() {
        MainActivity main = startAs("w8-template");
        main.findViewById(R.id.expand_write_ll).performClick();
        CreaterActivity form = next(main);
        assertEquals("文章扩写", text(form, R.id.m_title_tv));
        // The field is looked up under R.id.layout because the form has a second m_input_et beside
        // the length grid. The custom-length test types into that second one.
        EditText content = form.findViewById(R.id.layout).findViewById(R.id.m_input_et);
        content.setText("雨后的小巷");
        GridView lengths = form.findViewById(R.id.m_table_gv);
        // Position 1 of the length grid; the range asserted below shows that it selects 800
        // characters.
        lengths.performItemClick(lengths.getChildAt(1), 1, 1);
        assertTrue(click(form.getWindow().getDecorView(), "立即创作"));
        String text = text(result(form), R.id.m_result_tv);
        assertTrue(text, text.startsWith("《雨后的小巷》") && text.contains("“雨后的小巷”"));
        assertTrue(text.length() + " characters", text.length() >= 800 && text.length() < 900);
    }

    @Test
    public void customLengthPickedAgainTakesTheTextStillInItsBox() {
        MainActivity main = startAs("w8-custom");
        main.findViewById(R.id.expand_write_ll).performClick();
        CreaterActivity form = next(main);
        ((EditText) form.findViewById(R.id.layout).findViewById(R.id.m_input_et)).setText("雨后的小巷");
        GridView lengths = form.findViewById(R.id.m_table_gv);
        // 自定义 with a length typed, another length, then 自定义 again: the typed length is the one sent.
        lengths.performItemClick(lengths.getChildAt(3), 3, 3);
        ((EditText) ((View) lengths.getParent()).findViewById(R.id.m_input_et)).setText("600字");
        lengths.performItemClick(lengths.getChildAt(1), 1, 1);
        lengths.performItemClick(lengths.getChildAt(3), 3, 3);
        form.findViewById(R.id.m_create_tv).performClick();
        // If the result screen opens while this toast is showing, the content box was read as
        // empty.
        assertNotEquals("请输入你想输入的内容！", com.mg.aiway.TestApp.toast());
        String text = text(result(form), R.id.m_result_tv);
        // The typed "600字" gives a result of 600 to 699 characters, even though position 1 was
        // chosen in between.
        assertTrue(text.length() + " characters", text.length() >= 600 && text.length() < 700);
    }

    @Test
    public void rewriteFollowsTheIntensityAndShowsOriginality() {
        MainActivity main = startAs("w8-rewrite");
        main.findViewById(R.id.rewrite_ll).performClick();
        OriginalActivity original = next(main);
        String input = "我们觉得这个方法非常重要，但是现在很多人已经开始使用它了。因为它简单快速，所以大家都喜欢这个办法，愿意推荐给朋友。";
        type(original, R.id.m_input_et, input);
        assertTrue(click(original.getWindow().getDecorView(), "AI改写"));
        ResultShowActivity shown = result(original);
        // intensity 1 swaps the first two word pairs of the table only
        String expected = input.replace("非常", "十分").replace("但是", "不过");
        // Every other sentence of the input is unchanged; only the two swapped pairs differ.
        assertEquals(expected, text(shown, R.id.m_result_tv));

        click(shown.getWindow().getDecorView(), "点击查看结果比较");
        click(shown.getWindow().getDecorView(), "点击查看结果比较");
        // After the two taps, the comparison panel's root must be visible.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.show_result_btn_root).getVisibility());
        // The originality figure is only checked to end in a percent sign; its number is not
        // fixed.
        assertTrue(text(shown, R.id.m_originality_tv), text(shown, R.id.m_originality_tv).endsWith("%"));
        // The comparison view shows the same rewritten text as the result view.
        assertEquals(expected, text(shown, R.id.m_compare_tv));
    }

    @Test
    public void advancedRewriteFollowsTheSettingsFromTheDictionary() {
        MainActivity main = startAs("w8-advanced");
        main.findViewById(R.id.rewrite_ll).performClick();
        OriginalActivity original = next(main);
        settle(1000);
        click(original.getWindow().getDecorView(), "高级设置");
        AdvancedSetupActivity setup = next(original);
        View root = setup.getWindow().getDecorView();
        for (String option : Arrays.asList("各类文章", "推广与带货", "记叙文", "说明文", "学生", "职场人", "正式", "幽默")) {
            assertNotNull(option, com.mg.aiway.TestApp.find(root, option));
        }
        // The article-type list holds exactly three entries.
        assertEquals(3, ((RecyclerView) setup.findViewById(R.id.article_type_rv)).getAdapter().getItemCount());
        click(root, "确定");
        // Robolectric does not deliver the settings screen's result to the rewrite screen by
        // itself. The test hands over the result code and intent that setup set, so
        // onActivityResult runs on original.
        shadowOf(original).receiveResult(new Intent(original, AdvancedSetupActivity.class), shadowOf(setup).getResultCode(), shadowOf(setup).getResultIntent());

        RecyclerView levels = original.findViewById(R.id.original_extra_function);
        // The level row at adapter position 2 is tapped. Together with intensity 9 below, this
        // gives the full rewrite expected at the end.
        levels.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((SeekBar) original.findViewById(R.id.rewrite_intensity_seek_bar)).setProgress(9);
        type(original, R.id.m_input_et, "我们觉得这个方法非常重要。因为它简单快速，所以大家都喜欢。现在很多人已经开始使用它了，效果也特别好，值得一试。");
        assertTrue(click(original.getWindow().getDecorView(), "高级改写"));
        String text = text(result(original), R.id.m_result_tv);
        // The input's three sentences come back in reverse order, each with its words replaced.
        // For example, "我们觉得这个方法非常重要" becomes the third sentence, "咱们认为此办法十分关键". The header in
        // brackets repeats the chosen article type, audience and tone.
        assertEquals("（说明文｜学生｜正式）\n首先，如今许多人早已着手使用它了，效果也格外好，值得一试。"
                + "其次，由于它简便迅速，因此大家都喜爱。再者，咱们认为此办法十分关键。", text);
    }

    @Test
    public void illustrationShowsPicturesDrawnFromTheText() throws Exception {
        MainActivity main = startAs("w8-illustrate");
        Activity write = tile(main, "文章配图");
        type(write, R.id.m_input_et, "春天来了，花开了。\n小鸟在枝头歌唱。");
        click(write.getWindow().getDecorView(), "生成配图");
        ResultShowActivity shown = result(write);
        Spanned text = (Spanned) ((TextView) shown.findViewById(R.id.m_result_tv)).getText();
        assertTrue(text.toString(), text.toString().startsWith("春天来了，花开了。"));
        AsyncDrawableSpan[] pictures = text.getSpans(0, text.length(), AsyncDrawableSpan.class);
        // The two-line input yields two pictures.
        assertEquals(2, pictures.length);
        for (AsyncDrawableSpan picture : pictures) {
            String url = picture.getDrawable().getDestination();
            assertTrue(url, url.startsWith(System.getProperty("aiway.server") + "/files/"));
            // The server is actually asked for each picture, and it must answer as a PNG.
            assertEquals("image/png", new URL(url).openConnection().getContentType());
        }
    }

    @Test
    public void longTextWritesEachSectionOfTheCatalog() {
        MainActivity main = startAs("w8-longtext");
        Activity write = tile(main, "长文本写作");
        View root = write.getWindow().getDecorView();
        RecyclerView catalog = write.findViewById(R.id.m_cata_rv);
        ((EditText) catalog.getChildAt(0).findViewById(R.id.m_cata_title)).setText("城市的清晨");
        click(root, "添加章节");
        // Gives the catalog time to lay out the added row, so getChildAt(1) exists on the next
        // line.
        settle(200);
        ((EditText) catalog.getChildAt(1).findViewById(R.id.m_cata_title)).setText("夜晚的街道");
        ((EditText) catalog.getChildAt(1).findViewById(R.id.m_cata_rule)).setText("写灯光");
        click(root, "下一步");
        settle(300);
        // The sections are numbered from 1. A section's rule follows its title in full-width
        // brackets.
        assertEquals("1.城市的清晨\n2.夜晚的街道（写灯光）", text(write, R.id.m_input_et));
        click(root, "开始写作");
        StreamEditText result = write.findViewById(R.id.m_result_tv);
        await(() -> result.length() > 0 && !result.isBusy());
        // The Markdown source is checked rather than the rendered text, because the "## " headings
        // only exist there.
        String markdown = result.getMarkDownText();
        assertTrue(markdown, markdown.startsWith("## 1.城市的清晨\n\n说到“城市的清晨”")
                && markdown.contains("## 2.夜晚的街道（写灯光）\n\n这一部分写灯光。") && markdown.contains("“夜晚的街道”"));
        // The two sections together give 1000 to 1099 characters of Markdown.
        assertTrue(markdown.length() + " characters", markdown.length() >= 1000 && markdown.length() < 1100);
    }

    @Test
    public void savedResultShowsInTheHistoryAndItsCopyAsksForVip() {
        MainActivity main = startAs("w8-history");
        main.findViewById(R.id.text_generation_tv).performClick();
        Activity create = next(main);
        type(create, R.id.m_input_et, "写一篇关于秋天的文章");
        click(create.getWindow().getDecorView(), "立即创作");
        ResultShowActivity shown = result(create);
        String text = text(shown, R.id.m_result_tv);
        click(shown.getWindow().getDecorView(), "保存");
        settle(500);
        // Save reports through a toast rather than a new screen.
        assertEquals("保存成功!", com.mg.aiway.TestApp.toast());

        click(shown.getWindow().getDecorView(), "历史记录");
        HistoryRecordsActivity history = next(shown);
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The records load asynchronously, so the test waits for the list to hold the single
        // record this fresh account saved.
        await(() -> adapter.getData().size() == 1);
        // The saved record is exactly the text that was shown.
        assertEquals(text, ((RecordEntity) adapter.getData().get(0)).record);
        // the rows as laid out on a phone screen, whatever room the list's parent gives it
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without a layout pass, the RecyclerView has no child views, and getChildAt(0) would be
        // null.
        list.layout(0, 0, 480, 800);
        assertTrue(com.mg.aiway.TestApp.click(list.getChildAt(0), text));
        ShowHistoryRecordsActivity record = next(history);
        // The record screen fills its text asynchronously as well.
        await(() -> text(record, R.id.show_history_records_text).length() > 0);
        assertTrue(text(record, R.id.show_history_records_text).contains("“秋天”"));

        record.findViewById(R.id.show_history_records_btn).performClick();
        // The copy button on a saved record opens the VIP center for this account instead of
        // copying.
        assertEquals(VipCenterActivity.class.getName(), nextStarted(record));
    }
}
