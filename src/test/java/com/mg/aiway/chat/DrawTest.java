/*
 * Robolectric tests that drive the drawing screen opened from the home tile AI绘画, against the test
 * backend whose address comes from the aiway.server system property. Each test starts the app
 * through TestApp and opens the drawing screen with openDrawing. It then clicks views and reads
 * toasts, started activities and ConsumeManager's count. The gate test depends on the order of its
 * steps: each refusal is checked before the next condition is lifted, so each check is exercised
 * on its own. Helpers from ChatTest set up a signed-in user with free uses and spend uses outside
 * this screen.
 */
package com.mg.aiway.chat;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.click;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.toast;
import static com.mg.aiway.chat.ChatTest.signedInWithAllowance;
import static com.mg.aiway.chat.ChatTest.spendElsewhere;
import static com.mg.aiway.chat.ChatTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.adapter.DrawStyleAdapter;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.AIDrawCursesActivity;
import com.mg.aiway.aiui.activity.AIDrawResultActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.ServerAccess;

/** AI drawing, saving the drawing and the drawing tutorial, from the home tile AI绘画. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Test
    public void aPromptAStyleAndARatioGiveAPictureOfThatSize() throws Exception {
        Activity draw = openDrawing(signedInWithAllowance("draw-castle"));
        DrawStyleAdapter styles = (DrawStyleAdapter) ((RecyclerView) draw.findViewById(R.id.style_rv)).getAdapter();
        // Style thumbnails must be served by the test backend under /files/. The URL is passed as
        // the failure message, so a mismatch shows it.
        assertTrue(styles.getItem(0).imgUrl, styles.getItem(0).imgUrl.startsWith(System.getProperty("aiway.server") + "/files/"));
        // With no choice made, the selected style is 不限定.
        assertEquals("不限定", styles.getSelectedBean().title);

        ((EditText) draw.findViewById(R.id.input_et)).setText("月光下的城堡");
        // Clicks go through the decor view, so the ratio and style buttons are found by their
        // labels wherever they sit in the layout.
        click(draw.getWindow().getDecorView(), "竖图");
        click(draw.getWindow().getDecorView(), "油画");
        // Picking 油画 must move the selection to the style whose id is 103.
        assertEquals(103, styles.getSelectedBean().id);
        draw.findViewById(R.id.submit_gv).performClick();

        // next returns the activity the drawing screen started, which must be the result screen.
        Activity result = next(draw);
        assertEquals(AIDrawResultActivity.class, result.getClass());
        assertEquals("月光下的城堡", ((TextView) result.findViewById(R.id.call_word_tv)).getText().toString());
        // The result screen's TITLE extra holds the picture's URL. The image is fetched and
        // decoded with ImageIO so that its real pixel size is checked.
        BufferedImage picture = ImageIO.read(new URL(result.getIntent().getStringExtra("TITLE")));
        // 竖图 is portrait: 768 wide by 1024 high, a 3:4 ratio (768 / 1024 = 0.75).
        assertEquals(768, picture.getWidth());
        assertEquals(1024, picture.getHeight());
        // After this single drawing, the local free-use count must read 2.
        assertEquals(2, ConsumeManager.getInstance().getCount());
    }

    @Test
    public void theDrawingIsSavedToTheGallery() {
        Activity draw = openDrawing(signedInWithAllowance("draw-save"));
        ((EditText) draw.findViewById(R.id.input_et)).setText("海边的灯塔");
        draw.findViewById(R.id.submit_gv).performClick();
        Activity result = next(draw);

        result.findViewById(R.id.submit_gv).performClick();
        // Saving completes after the click returns, so the test waits for the success toast before
        // it reads the content resolver.
        await(() -> "文件已添加到相册！".equals(toast()));
        // Robolectric's shadow resolver records each insert. Exactly one insert must target the
        // shared external images collection.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(result.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        // The picture goes under Pictures/aiway as a JPEG.
        assertEquals("Pictures/aiway", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // No temporary file ending in play.png may remain in the app's tmp directory. File.list
        // returns null when that directory does not exist, and that case passes as well.
        String[] left = new File(CommonConfig.getTmpPath()).list((dir, name) -> name.endsWith("play.png"));
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void theTutorialListsItsGroupsAndAGroupsEntries() {
        // The tutorial needs no sign-in, so a plain started app is used.
        Activity draw = openDrawing(TestApp.start());
        draw.findViewById(R.id.curses_gv).performClick();
        Activity curses = next(draw);
        assertEquals(AIDrawCursesActivity.class, curses.getClass());
        // The left list holds exactly three groups, in this order.
        assertEquals("入门|风格|比例", rows(curses, R.id.left_rv));
        // Before any group is picked, the right list holds five entries.
        assertEquals(5, ((RecyclerView) curses.findViewById(R.id.right_rv)).getAdapter().getItemCount());

        // Picking 风格 retitles the header and swaps the right list to that group's two entries.
        click(curses.getWindow().getDecorView(), "风格");
        assertEquals("风格", ((TextView) curses.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("选择绘画风格|在描述里写明风格", rows(curses, R.id.right_rv));
    }

    @Test
    public void generatingNeedsALoginAPromptAFreeUseAndTheServersConsent() {
        MainActivity main = TestApp.start();
        // While logged out, the submit button sends the user to login before any other check runs.
        UserManager.getInstance().logout();
        Activity draw = openDrawing(main);
        View submit = draw.findViewById(R.id.submit_gv);
        submit.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(draw));

        TestApp.signIn("draw-gates");
        // After sign-in, the account is refreshed and the test waits until the local count shows 3
        // uses.
        AccountManager.getInstance(draw).refresh("", null);
        await(() -> ConsumeManager.getInstance().getCount() == 3);
        submit.performClick();
        // An empty prompt is refused with a toast and starts nothing, even though uses remain.
        assertEquals("请输入具体描述", toast());
        assertNull(nextStarted(draw));

        ((EditText) draw.findViewById(R.id.input_et)).setText("雨中的小巷");
        // Three uses are spent outside this screen while the local count still reads 3. The local
        // gate therefore passes, and the refusal toast has to be awaited.
        spendElsewhere(3);
        submit.performClick();
        await(() -> "次数已用完".equals(toast()));
        assertNull(nextStarted(draw));

        // With the local count forced to 0, the click opens the VIP centre instead of drawing.
        ConsumeManager.getInstance().setCount(0);
        submit.performClick();
        assertEquals(VipCenterActivity.class.getName(), nextStarted(draw));
    }

    @Test
    public void aMemberDrawsPastTheFreeAllowanceOnTheDailyCountTheServerReports() {
        // Sets up a member whose free allowance is used up on the server, with a daily draw limit
        // of 1 in the server's settings.
        MainActivity main = TestApp.startSignedIn("draw-member");
        TestApp.becomeMember();
        ServerAccess.spendAllowance(UserManager.userId);
        ServerAccess.settings().addProperty("dailyDrawLimit", 1);
        Activity draw = openDrawing(main);
        TextView count = draw.findViewById(R.id.aisle_tv2);
        // The remaining-count label is filled asynchronously, so its text is awaited.
        await(() -> "剩余次数：1".contentEquals(count.getText()));

        ((EditText) draw.findViewById(R.id.input_et)).setText("星空下的帐篷");
        draw.findViewById(R.id.submit_gv).performClick();
        // The first drawing succeeds on the member's daily count.
        assertEquals(AIDrawResultActivity.class, next(draw).getClass());
        // the screen still shows the count it read before this drawing: the server refuses
        draw.findViewById(R.id.submit_gv).performClick();
        await(() -> "次数已用完".equals(toast()));
        assertNull(nextStarted(draw));

        // Posting the refresh event with a userinfo session state makes the screen reread its
        // count, which then drops to 0.
        RxBus.get().post("refresh", new SessionState("userinfo"));
        await(() -> "剩余次数：0".contentEquals(count.getText()));
        draw.findViewById(R.id.submit_gv).performClick();
        // Now the screen's own count blocks the click, so the toast is present immediately and no
        // activity starts.
        assertEquals("每日使用次数已用尽!", toast());
        assertNull(nextStarted(draw));
    }

    /**
     * Opens the drawing screen from the home tile and waits until the style list has items. It
     * then settles for 300 ms, so each test begins with the styles loaded.
     */
    private static Activity openDrawing(MainActivity main) {
        tile(main, "AI绘画");
        Activity draw = next(main);
        assertEquals(AIDrawActivity.class, draw.getClass());
        RecyclerView styles = draw.findViewById(R.id.style_rv);
        await(() -> styles.getAdapter().getItemCount() > 0);
        settle(300);
        return draw;
    }

    /**
     * Joins the title_tv texts of a list's child views with |. Only rows the RecyclerView has laid
     * out are children, so entries off-screen are left out. Each row must hold a title_tv
     * TextView.
     */
    private static String rows(Activity activity, int list) {
        ViewGroup rows = activity.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.title_tv)).getText().toString());
        }
        return String.join("|", texts);
    }
}
