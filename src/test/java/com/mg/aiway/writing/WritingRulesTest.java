/*
 * Checks the guards around the writing tools: toasts for empty input, the redirect to login when
 * signed out, refusal of banned words and of a repeated text, and a null answer from the
 * dictionary for an unknown key. It also checks the limit of three free streams and the clean-up
 * when the stream URL cannot be opened. Most tests start from MainActivity and reach a tool by
 * view id or through WritingTest.tile. They then read toasts, dialogs and the next started
 * activity.
 */
package com.mg.aiway.writing;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.click;
import static com.mg.aiway.TestApp.find;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.start;
import static com.mg.aiway.TestApp.toast;
import static com.mg.aiway.writing.WritingTest.result;
import static com.mg.aiway.writing.WritingTest.startAs;
import static com.mg.aiway.writing.WritingTest.text;
import static com.mg.aiway.writing.WritingTest.tile;
import static com.mg.aiway.writing.WritingTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.widget.StreamEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the writing jobs rest on: input, sign-in, banned words, the dictionary and the free allowance. */
@RunWith(RobolectricTestRunner.class)
public class WritingRulesTest {

    @Test
    public void emptyInputGivesEachScreensToast() {
        MainActivity main = startAs("w8-empty");
        // Each tool shows its own toast for empty input; the last check confirms nothing was
        // started.
        main.findViewById(R.id.text_generation_tv).performClick();
        Activity screen = next(main);
        click(screen.getWindow().getDecorView(), "立即创作");
        assertEquals("请输入您的文章需求!", toast());

        main.findViewById(R.id.rewrite_ll).performClick();
        screen = next(main);
        click(screen.getWindow().getDecorView(), "AI改写");
        assertEquals("请输入文案!", toast());

        screen = tile(main, "文章配图");
        click(screen.getWindow().getDecorView(), "生成配图");
        assertEquals("请输入您的文章需求!", toast());

        screen = tile(main, "小说家");
        click(screen.getWindow().getDecorView(), "立即创作");
        assertEquals("请输入你想输入的内容！", toast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void signedOutAToolGoesToLogin() {
        // start() opens the app without signing in.
        MainActivity main = start();
        main.findViewById(R.id.text_generation_tv).performClick();
        Activity create = next(main);
        type(create, R.id.m_input_et, "写一篇关于冬天的文章");
        click(create.getWindow().getDecorView(), "立即创作");
        // The tool starts LoginActivity where a signed-in user would get the result screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(create));
    }

    @Test
    public void bannedWordStopsTheRewriteWithOneTipAndTheSameTextIsRefusedAgain() {
        MainActivity main = startAs("w8-banned");
        main.findViewById(R.id.rewrite_ll).performClick();
        Activity original = next(main);
        type(original, R.id.m_input_et, "这篇文章写的是一个关于网络赌博的真实故事，提醒大家远离诈骗，保护好自己的钱包，也提醒身边的老人和孩子。");
        click(original.getWindow().getDecorView(), "AI改写");
        // The tip dialog appears once the check comes back, so it is awaited.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(find(tip.getWindow().getDecorView(), "检测到敏感词，请重新输入!"));
        // Waits 1000 ms to show that no second dialog and no failure toast follow the tip.
        settle(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowToast.showedToast("检测失败,请重试或者联系客服"));
        assertNull(nextStarted(original));

        // Resending the same text after closing the tip is refused with a toast and no new dialog.
        tip.dismiss();
        click(original.getWindow().getDecorView(), "AI改写");
        await(() -> ShadowToast.showedToast("请调整文案后重试"));
        settle(500);
        // The one shown dialog is the dismissed tip, since getShownDialogs keeps dismissed
        // dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(nextStarted(original));
    }

    @Test
    public void unknownDictionaryKeyGivesNoList() {
        // A one-slot array lets the callback write the answer, and the sentinel tells "no answer
        // yet" apart from a null answer.
        String[] data = {"unanswered"};
        ApiClient.requestData(RuntimeEnvironment.getApplication(), "1018", "{\"content\":\"unknownList\"}", 0, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                data[0] = msg;
            }
        });
        await(() -> !"unanswered".equals(data[0]));
        // For an unknown dictionary key, onSuccess is called with null.
        assertNull(data[0]);
    }

    @Test
    public void fourthStreamIsRefusedAsUsedUpAndOpensTheVipCentre() {
        MainActivity main = startAs("w8-allowance");
        main.findViewById(R.id.text_generation_tv).performClick();
        Activity create = next(main);
        type(create, R.id.m_input_et, "写一篇关于雪的文章");
        // Three streams succeed, each opening a result screen whose text starts with the request
        // in 《》.
        for (int i = 0; i < 3; i++) {
            click(create.getWindow().getDecorView(), "立即创作");
            assertTrue(text(result(create), R.id.m_result_tv).startsWith("《写一篇关于雪的文章》"));
        }
        click(create.getWindow().getDecorView(), "立即创作");
        // The fourth still opens a result screen, but it shows 次数已用完, toasts that the trial is
        // used up, and then starts the VIP centre.
        ResultShowActivity refused = result(create);
        assertEquals("次数已用完", text(refused, R.id.m_result_tv));
        assertTrue(ShadowToast.showedToast("试用次数已用尽!"));
        assertEquals(VipCenterActivity.class.getName(), nextStarted(refused));
    }

    @Test
    public void aStreamThatCannotOpenEndsTheLoadingAndSaysSo() {
        MainActivity main = startAs("w8-unreachable");
        // ApiConfig.streamUrl is a static field, so finally restores it for the tests that run
        // after this one.
        String server = ApiConfig.streamUrl;
        ApiConfig.streamUrl = server + "/unreachable";
        try {
            main.findViewById(R.id.text_generation_tv).performClick();
            Activity create = next(main);
            type(create, R.id.m_input_et, "写一篇关于雨的文章");
            click(create.getWindow().getDecorView(), "立即创作");
            ResultShowActivity shown = next(create);
            await(() -> ShadowToast.showedToast("数据获取失败"));
            // After the failure, the loading animation is no longer visible and the result field
            // is no longer busy.
            assertNotEquals(View.VISIBLE, shown.findViewById(R.id.animation_view).getVisibility());
            assertFalse(((StreamEditText) shown.findViewById(R.id.m_result_tv)).isBusy());

            ShadowToast.reset();
            // The long-text tool fills the first catalog title, moves on, waits 300 ms and starts
            // writing, against the same unreachable URL.
            Activity write = tile(main, "长文本写作");
            View root = write.getWindow().getDecorView();
            RecyclerView catalog = write.findViewById(R.id.m_cata_rv);
            ((EditText) catalog.getChildAt(0).findViewById(R.id.m_cata_title)).setText("雨后的小巷");
            click(root, "下一步");
            settle(300);
            click(root, "开始写作");
            await(() -> ShadowToast.showedToast("数据获取失败"));
            // The loading dialog is closed after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(((StreamEditText) write.findViewById(R.id.m_result_tv)).isBusy());
        } finally {
            ApiConfig.streamUrl = server;
        }
    }
}
