/*
 * Drives ChatActivity, opened from the AI对话 tile, against the backend: answers and their context,
 * the free-use counter, favourite messages in the app's database, the empty-input menu, stopping a
 * stream, and picking, cropping and recognising an image. Helpers sign in a fresh account and wait
 * until ConsumeManager holds its allowance of 3. They send a question only after a delay longer
 * than the screen's double-tap guard, then poll the last row until the typed-out answer stops
 * changing. Favourite tests read rows from the FavRecordAdapter's data, not from the visible
 * views, and reopen the records screen to check that changes were saved.
 */
package com.mg.aiway.chat;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.click;
import static com.mg.aiway.TestApp.find;
import static com.mg.aiway.TestApp.next;
import static com.mg.aiway.TestApp.nextStarted;
import static com.mg.aiway.TestApp.settle;
import static com.mg.aiway.TestApp.startSignedIn;
import static com.mg.aiway.TestApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.adapter.ChatAdapter;
import com.mg.aiway.adapter.FavRecordAdapter;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.FavoriteRecordsActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.api.AiRequester;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.FavoriteRecords;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.ui.dialog.VipLimitDialog;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.ServerAccess;

/** AI chat, favourite messages and image to text, from the home tile AI对话. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void aQuestionIsAnsweredAndTheNextCarriesItAsContext() {
        // The account starts with the free allowance of 3 that the app fetched.
        Activity chat = openChat(signedInWithAllowance("chat-ask"));
        String answer = ask(chat, "天空为什么是蓝色的？");
        // The backend's answer numbers the question and counts its characters; 天空为什么是蓝色的？ is 10
        // characters, including the full-width question mark.
        assertTrue(answer, answer.startsWith("你的第1个问题是“天空为什么是蓝色的？”，共10个字。"));
        // One answered question takes the counter from 3 to 2.
        assertEquals("免费次数2", text(chat, R.id.free_times_tv));

        answer = ask(chat, "晚霞又是怎么形成的？");
        assertTrue(answer, answer.startsWith("你的第2个问题是“晚霞又是怎么形成的？”"));
        // The second answer quotes the first question, which shows that earlier turns are sent as
        // context.
        assertTrue(answer, answer.contains("接着上一个问题“天空为什么是蓝色的？”"));
        assertEquals("免费次数1", text(chat, R.id.free_times_tv));
    }

    @Test
    public void aMemberIsAnsweredPastTheFreeAllowance() {
        MainActivity main = startSignedIn("chat-member");
        TestApp.becomeMember();
        // With the server-side allowance spent, only membership still lets the question through.
        ServerAccess.spendAllowance(UserManager.userId);
        String answer = ask(openChat(main), "海水为什么是咸的？");
        assertTrue(answer, answer.startsWith("你的第1个问题是“海水为什么是咸的？”"));
    }

    @Test
    public void aFavouriteAnswerIsListed() {
        Activity chat = openChat(signedInWithAllowance("chat-favourite"));
        String answer = ask(chat, "月亮离地球有多远？");
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        // Position 0 is the question and position 1 is the answer, so the long press targets the
        // answer.
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        click(popup().getContentView(), "收藏");
        assertEquals("收藏成功", toast());
        LiveData<List<RecordEntity>> saved = AppDatabase.getFavoriteDao().getAllRecords();
        // The LiveData only loads its value while it has an observer, so an empty observer is
        // attached before polling.
        saved.observeForever(list -> { });
        await(() -> saved.getValue() != null && !saved.getValue().isEmpty());

        // Tapping send with empty input opens the bottom menu, which holds the 收藏记录 entry.
        tapSend(chat);
        click(chat.getWindow().getDecorView(), "收藏记录");
        Activity records = next(chat);
        assertEquals(FavoriteRecordsActivity.class, records.getClass());
        await(() -> !listed(records).isEmpty());
        assertEquals(answer, String.join("|", listed(records)));
    }

    @Test
    public void favouritesShowNewestFirstPagedOnceAndDeleteAndClearRemoveRows() throws Exception {
        // The timestamps run from 1 to 10, so 收藏10 is the newest and is listed first.
        for (int i = 1; i <= 10; i++) {
            FavoriteRecords record = new FavoriteRecords();
            record.record = "收藏" + i;
            record.timeStamp = i;
            AppDatabase.getFavoriteDao().insert(record).get();
        }
        // The first page holds 8 rows, 收藏10 down to 收藏3.
        Activity records = openRecords(8);
        assertEquals("收藏10|收藏9|收藏8|收藏7|收藏6|收藏5|收藏4|收藏3", String.join("|", listed(records)));
        RecyclerView list = records.findViewById(R.id.records_list);
        // Scrolling to the end of the first page loads the remaining 2 rows exactly once, making
        // 10 in all.
        list.scrollToPosition(8);
        await(() -> listed(records).size() == 10);
        settle(500);
        assertEquals("收藏10|收藏9|收藏8|收藏7|收藏6|收藏5|收藏4|收藏3|收藏2|收藏1", String.join("|", listed(records)));

        list.scrollToPosition(0);
        settle(300);
        // After scrolling back, child 1 is 收藏9, which the delete removes.
        list.getChildAt(1).performLongClick();
        click(popup().getContentView(), "删除");
        await(() -> listed(records).size() == 9);
        settle(500);
        assertEquals("收藏10|收藏8|收藏7|收藏6|收藏5|收藏4|收藏3|收藏2|收藏1", String.join("|", listed(records)));
        // A reopened screen shows the first 8 of the 9 that remain, so the deletion was saved, not
        // only hidden.
        assertEquals("收藏10|收藏8|收藏7|收藏6|收藏5|收藏4|收藏3|收藏2", String.join("|", listed(openRecords(8))));

        list.getChildAt(0).performLongClick();
        // Clear empties every row, whichever row was long-pressed.
        click(popup().getContentView(), "清空");
        await(() -> listed(records).isEmpty());
        settle(500);
        assertTrue(listed(records).isEmpty());
        assertTrue(listed(openRecords(0)).isEmpty());
    }

    @Test
    public void emptyInputOnlyTogglesTheMenu() {
        Activity chat = openChat(signedInWithAllowance("chat-menu"));
        View menu = chat.findViewById(R.id.send_bottom_recycler);
        tapSend(chat);
        // Empty input only opens and closes the menu; no message is added and the allowance of 3
        // is not touched.
        assertEquals(View.VISIBLE, menu.getVisibility());
        tapSend(chat);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(3, ConsumeManager.getInstance().getCount());
    }

    @Test
    public void signedOutSendingGoesToLogin() {
        MainActivity main = TestApp.start();
        // The logout happens after start, so the chat screen opens without a session.
        UserManager.getInstance().logout();
        Activity chat = openChat(main);
        send(chat, "你好");
        assertEquals(LoginActivity.class.getName(), nextStarted(chat));
    }

    @Test
    public void theServersRefusalIsShownAsTheAnswer() {
        Activity chat = openChat(signedInWithAllowance("chat-elsewhere"));
        // Spending 3 uses elsewhere empties the server's allowance while this app's counter still
        // shows 3, so the app sends and the server refuses.
        spendElsewhere(3);
        assertEquals("次数已用完", ask(chat, "还能再问吗？"));
    }

    @Test
    public void stopCancelsTheStream() {
        Activity chat = openChat(signedInWithAllowance("chat-stop"));
        // A long text keeps the stream running long enough for stop to be tapped partway through.
        send(chat, "春天来了。花开了。草绿了。燕子回来了。孩子们在田野里奔跑。老人在树下下棋。");
        View stop = chat.findViewById(R.id.tv_stop_answer);
        await(() -> stop.getVisibility() == View.VISIBLE);
        settle(300);
        stop.performClick();
        // The text shown at stop must still be the same 3 s later and must not reach the final
        // sentence.
        String shown = lastRow(chat);
        settle(3000);
        assertEquals(shown, lastRow(chat));
        assertFalse(shown, shown.endsWith("老人在树下下棋。"));
        assertEquals(View.GONE, stop.getVisibility());
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter();
        assertFalse(adapter.isTyping());
    }

    @Test
    public void aPickedImageIsCroppedAndEndsAtTheRefusedRecognition() throws Exception {
        Activity chat = openChat(signedInWithAllowance("chat-picture"));
        // Writes a small 120x80 PNG into Pictures so that the picker lists it.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "note.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Drains screens started earlier, so the next started intent is the picker's.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // the screens started on the way here
        }
        chat.findViewById(R.id.photo_fetch_iv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");

        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The picker is started with request code 66.
        assertEquals(66, pick.requestCode);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        tapRow(picker.getWindow().getDecorView(), "note.png");
        click(picker.getWindow().getDecorView(), "确定");
        // Passes the picker's result code and intent back to the chat screen, which then opens the
        // crop screen.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Activity crop = next(chat);
        assertEquals(CropActivity.class, crop.getClass());
        assertEquals(picture.getPath(), crop.getIntent().getStringExtra("imagePath"));
        File cropped = new File(CommonConfig.getCropPath());
        // Deleting any old crop file means a non-zero length afterwards proves that this crop
        // wrote one.
        cropped.delete();
        crop.findViewById(R.id.m_confirm_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle(500);
        assertTrue(cropped.length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(crop.isFinishing());
        // Recognition is refused, so no text is stored under CROP_TXT_KEY and the crop screen
        // stays open.
        assertEquals("", SPUtils.get(CropActivity.CROP_TXT_KEY, ""));
    }

    @Test
    public void theCameraStopsAtTheLicenceAndThePickQuotaHolds() {
        Activity chat = openChat(signedInWithAllowance("chat-camera"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat.findViewById(R.id.photo_fetch_iv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // With the camera allowed, the camera option stops at the initialisation toast and starts
        // no screen.
        assertEquals("拍照朗读初始化失败", toast());
        assertNull(nextStarted(chat));

        // After the camera free count is set to 3, choosing the album shows VipLimitDialog and
        // starts nothing.
        CommonSetting.instance().setCameraFreeNums(3);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipLimitDialog);
        assertNull(nextStarted(chat));
    }

    // ---- helpers ----

    /** The app's start, signed in with a fresh account whose free allowance the app has fetched. */
    static MainActivity signedInWithAllowance(String account) {
        MainActivity main = startSignedIn(account);
        // Waits until the fetched allowance of 3 has reached ConsumeManager.
        AccountManager.getInstance(main).refresh("", null);
        await(() -> ConsumeManager.getInstance().getCount() == 3);
        return main;
    }

    /** The signed-in account spends uses on another device (small drawings): this app's count stays. */
    static void spendElsewhere(int uses) {
        for (int i = 0; i < uses; i++) {
            // Each pass sends one small image request through AiRequester and requires "code":200
            // in the reply.
            Map<String, Object> params = new HashMap<>();
            params.put("prompt", "别处的画" + i);
            params.put("styles", "401");
            params.put("resolution", "64:64");
            String[] reply = new String[1];
            new AiRequester().requestAiImage(params, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    reply[0] = result;
                }
            });
            await(() -> reply[0] != null);
            assertTrue(reply[0], reply[0].contains("\"code\":200"));
        }
    }

    /** Taps the tile of tab 0's tool grid with this title. */
    static void tile(Activity main, String title) {
        tapRow(main.getWindow().getDecorView(), title);
    }

    /** Taps the row of an AdapterView that holds this text. */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        // Climbs from the matching text view to the direct child of its AdapterView, so that the
        // click uses the row's real position and item id.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle(100);
    }

    private static Activity openChat(MainActivity main) {
        tile(main, "AI对话");
        Activity chat = next(main);
        assertEquals(ChatActivity.class, chat.getClass());
        return chat;
    }

    private static void tapSend(Activity chat) {
        chat.findViewById(R.id.m_send_iv).performClick();
        settle(100);
    }

    /** Types and sends a question (a user takes longer than the screen's 2 s double-tap guard). */
    private static void send(Activity chat, String question) {
        ((EditText) chat.findViewById(R.id.m_input_et)).setText(question);
        settle(2100);
        tapSend(chat);
    }

    /** Sends a question and waits until its answer is typed out; returns the answer. */
    private static String ask(Activity chat, String question) {
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        // The item count before sending lets the wait below look for exactly two new rows, the
        // question and the assistant's answer.
        int before = rows.getAdapter().getItemCount();
        send(chat, question);
        ChatAdapter adapter = (ChatAdapter) rows.getAdapter();
        View stop = chat.findViewById(R.id.tv_stop_answer);
        // Waits until the answer row exists with content, the adapter has stopped typing and the
        // stop button is hidden.
        await(() -> adapter.getItemCount() == before + 2 && "assistant".equals(adapter.getItem(before + 1).getRole())
                && !adapter.isTyping() && stop.getVisibility() != View.VISIBLE && adapter.getItem(before + 1).getContent() != null);
        String shown;
        // Then checks once a second until the last row is unchanged across a full second and
        // nothing is typing, so a typed-out answer is read whole.
        do {
            shown = lastRow(chat);
            settle(1000);
        } while (!shown.equals(lastRow(chat)) || adapter.isTyping());
        return shown;
    }

    private static String lastRow(Activity chat) {
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        // Reads the view holder at the last adapter position; it must be laid out for this to
        // work.
        View row = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        return ((TextView) row.findViewById(R.id.content_tv)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        settle(100);
        // The long press shows its menu as a popup window, so the latest one recorded by the
        // application is the menu to click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Activity openRecords(int rows) {
        Activity records = Robolectric.buildActivity(FavoriteRecordsActivity.class).setup().get();
        // Waits for the exact expected row count, then lets any pending load settle.
        await(() -> listed(records).size() == rows);
        settle(500);
        return records;
    }

    private static java.util.List<String> listed(Activity records) {
        RecyclerView list = records.findViewById(R.id.records_list);
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Reading the adapter's data includes rows that have scrolled off screen.
        for (RecordEntity record : ((FavRecordAdapter) list.getAdapter()).getData()) {
            texts.add(record.record);
        }
        return texts;
    }
}
