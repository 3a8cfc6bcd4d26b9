/*
 * Builds each writing-tool activity directly with Robolectric after startAs has signed in, types
 * into its fields, triggers the action and checks the exact output. Tools that open a result
 * screen are read through WritingTest.result. The summary, keyword, compare, conversion and
 * banned-word screens show their output in place, so those are awaited on the same activity. The
 * expected texts are fixed strings, so they pin the backend's output exactly.
 */
package com.mg.aiway.writing;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.toast;
import static com.mg.aiway.writing.WritingTest.result;
import static com.mg.aiway.writing.WritingTest.startAs;
import static com.mg.aiway.writing.WritingTest.text;
import static com.mg.aiway.writing.WritingTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.main.ChangeTextActivity;
import com.mg.aiway.aiui.activity.main.CheckWordsActivity;
import com.mg.aiway.aiui.activity.main.CompareActivity;
import com.mg.aiway.aiui.activity.main.ContinueActivity;
import com.mg.aiway.aiui.activity.main.ExtractWordActivity;
import com.mg.aiway.aiui.activity.main.ParagraphActivity;
import com.mg.aiway.aiui.activity.main.PoetryActivity;
import com.mg.aiway.aiui.activity.main.SubtitleActivity;
import com.mg.aiway.aiui.activity.main.SummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The writing tools that only an explicit intent opens, signed in after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ExplicitToolsTest {

    /**
     * Built without intent extras; setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void continuationExtendsTheTextAndParagraphWritesUnderTheTitle() {
        startAs("w8-continue");
        ContinueActivity more = open(ContinueActivity.class);
        type(more, R.id.m_input_et, "清晨的公园里，老人们在打太极。孩子们在草地上奔跑。");
        type(more, R.id.m_size_et, "120");
        more.findViewById(R.id.m_create_tv).performClick();
        String text = text(result(more), R.id.m_result_tv);
        // The result's first line repeats the input and the second holds the continuation.
        String[] parts = text.split("\n");
        assertEquals("清晨的公园里，老人们在打太极。孩子们在草地上奔跑。", parts[0]);
        // The continuation restates both sentences joined by 接着 and 随后. Its length must be at
        // least the requested 120 characters and under 140.
        assertTrue(parts[1], parts[1].startsWith("接着，清晨的公园里，老人们在打太极。随后，孩子们在草地上奔跑。")
                && parts[1].length() >= 120 && parts[1].length() < 140);

        ParagraphActivity paragraph = open(ParagraphActivity.class);
        type(paragraph, R.id.m_input_et, "清晨的公园里，老人们在打太极。孩子们在草地上奔跑。");
        type(paragraph, R.id.m_key_et, "公园晨景");
        paragraph.findViewById(R.id.m_create_tv).performClick();
        // The title is wrapped in 【】 and repeated after 围绕; the two sentences are joined by 首先 and
        // 总之.
        assertEquals("【公园晨景】\n围绕“公园晨景”：首先，清晨的公园里，老人们在打太极；总之，孩子们在草地上奔跑。",
                text(result(paragraph), R.id.m_result_tv));
    }

    @Test
    public void poemFollowsTitleAndKeywordsAndHeadlinesTheTextsWords() {
        startAs("w8-poem");
        PoetryActivity poem = open(PoetryActivity.class);
        type(poem, R.id.m_input_et, "月光，湖水，归人");
        type(poem, R.id.m_key_et, "夜归");
        poem.findViewById(R.id.m_create_tv).performClick();
        // The poem's title is the key 夜归, and its lines reuse the three comma-separated words from
        // the input.
        assertEquals("《夜归》\n月光落在湖水的边上，\n我把湖水写进归人。\n归人的影子追着月光，\n风从月光吹向湖水。",
                text(result(poem), R.id.m_result_tv));

        SubtitleActivity headlines = open(SubtitleActivity.class);
        type(headlines, R.id.m_input_et, "咖啡的香气在清晨弥漫。一杯好咖啡让城市醒来。城市里的咖啡馆越来越多。");
        headlines.findViewById(R.id.m_create_tv).performClick();
        String text = text(result(headlines), R.id.m_result_tv);
        // Only the first and third headlines are pinned; the second is left unchecked.
        assertTrue(text, text.startsWith("1. 城市：很多人不知道的细节\n") && text.contains("\n3. 咖啡的香气在清晨弥漫？答案在这里\n"));
    }

    @Test
    public void summaryAndKeywordsComeFromTheText() {
        startAs("w8-nlp");
        String input = "人工智能正在改变我们的生活。人工智能可以帮助医生诊断疾病，也可以帮助老师批改作业。未来，人工智能还会帮助更多行业提高效率。";
        SummaryActivity summary = open(SummaryActivity.class);
        type(summary, R.id.m_input_et, input);
        summary.findViewById(R.id.m_summary_tv).performClick();
        await(() -> text(summary, R.id.m_result_tv).length() > 0);
        String text = text(summary, R.id.m_result_tv);
        assertTrue(text, text.contains("人工智能可以帮助医生诊断疾病。"));
        // Each sentence of the summary must appear word for word in the input. split drops the
        // trailing empty piece, and an empty piece would match anyway.
        for (String sentence : text.split("。")) {
            assertTrue(sentence, input.contains(sentence));
        }

        // Waits 1000 ms so the repeat-request check lets the same input through for the keyword
        // screen.
        settle(1000); // the same text again within 800 ms would be refused as a repeated request
        ExtractWordActivity keywords = open(ExtractWordActivity.class);
        type(keywords, R.id.m_input_et, input);
        keywords.findViewById(R.id.m_extract_tv).performClick();
        ListView list = keywords.findViewById(R.id.m_compare_lv);
        await(() -> list.getCount() > 0);
        // getChildAt reads only laid-out rows, so the list must show at least three keywords.
        String[] words = new String[3];
        for (int i = 0; i < words.length; i++) {
            words[i] = ((TextView) list.getChildAt(i).findViewById(R.id.m_txt_tv)).getText().toString();
        }
        // HanLP's TextRank keywords, best first: a four-character word comes out whole
        assertArrayEquals(new String[]{"帮助", "人工智能", "会"}, words);
    }

    @Test
    public void similarityComparesBothTextsAndConversionGoesBothWays() {
        startAs("w8-compare");
        CompareActivity compare = open(CompareActivity.class);
        type(compare, R.id.m_input1_et, "今天天气很好，我们去公园散步。");
        type(compare, R.id.m_input2_et, "今天天气不错，我们去河边散步。");
        compare.findViewById(R.id.m_compare_tv).performClick();
        await(() -> text(compare, R.id.m_similarity_tv).length() > 0);
        assertEquals("相似度：73.33%", text(compare, R.id.m_similarity_tv));

        ChangeTextActivity change = open(ChangeTextActivity.class);
        type(change, R.id.m_input_et, "这是简体中文的转换测试");
        change.findViewById(R.id.m_complicated_tv).performClick();
        await(() -> text(change, R.id.m_change_tv).length() > 0);
        assertEquals("這是簡體中文的轉換測試", text(change, R.id.m_change_tv));
        type(change, R.id.m_input_et, "這是繁體中文的轉換測試");
        change.findViewById(R.id.m_simple_tv).performClick();
        // Waits for a leading 这, because the field still holds the earlier traditional result
        // until the new one arrives.
        await(() -> text(change, R.id.m_change_tv).startsWith("这"));
        assertEquals("这是繁体中文的转换测试", text(change, R.id.m_change_tv));
    }

    @Test
    public void bannedWordCheckUnderlinesTheStoredWords() {
        startAs("w8-check");
        CheckWordsActivity check = open(CheckWordsActivity.class);
        type(check, R.id.m_input_et, "网上赌博和毒品交易都是违法的");
        check.findViewById(R.id.m_check_tv).performClick();
        await(() -> "检测到敏感词汇!".equals(toast()));
        Spanned text = (Spanned) ((TextView) check.findViewById(R.id.m_input_et)).getText();
        UnderlineSpan[] underlined = text.getSpans(0, text.length(), UnderlineSpan.class);
        // Exactly two underlines are expected, with 赌博 read from the first span and 毒品 from the
        // second.
        assertEquals(2, underlined.length);
        assertEquals("赌博", text.subSequence(text.getSpanStart(underlined[0]), text.getSpanEnd(underlined[0])).toString());
        assertEquals("毒品", text.subSequence(text.getSpanStart(underlined[1]), text.getSpanEnd(underlined[1])).toString());
    }
}
