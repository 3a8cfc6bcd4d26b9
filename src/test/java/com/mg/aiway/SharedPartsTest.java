package com.mg.aiway;

import static com.mg.aiway.TestApp.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.main.CreateActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.extract.AddMediaActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.upload.SmallAppOssUploader;
import com.mg.aiway.upload.UploadListener;
import com.mg.aiway.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.ServerAccess;

/** The shared parts the jobs rest on: the media picker, the file store, paged lists, the unknown-caller answer. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    private static File place(String folder, String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + name.length());
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Opens the picker that the caller started for a result. */
    private static PickerActivity picker(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
    }

    /** Hands the picker's result to the caller, as Android does once the picker has finished. */
    private static void handBack(Activity caller, PickerActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void thePickerHandsFeedbackAnImageThatIsUploadedAndServedBack() throws Exception {
        MainActivity main = TestApp.startSignedIn("picker");
        File image = place(Environment.DIRECTORY_PICTURES, "shot.png", 3000);
        TestApp.clickId(main, R.id.m_mine_ll);
        assertTrue(TestApp.click(main.findViewById(R.id.viewpager), "举报"));
        FeedBackActivity feedback = TestApp.next(main);

        // Back from the picker hands nothing back, and nothing is uploaded.
        CommonSetting.instance().setFeedBackUrl("");
        feedback.findViewById(R.id.m_pic_iv).performClick();
        PickerActivity back = picker(feedback);
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent());
        handBack(feedback, back);
        TestApp.settle(300);
        assertEquals("", CommonSetting.instance().getFeedBackUrl());

        // A tap and 确定 hand the image back; FeedBackActivity uploads it (13000, then PUT).
        feedback.findViewById(R.id.m_pic_iv).performClick();
        PickerActivity picker = picker(feedback);
        assertTrue(TestApp.click(picker.getWindow().getDecorView(), "shot.png"));
        TestApp.click(picker.getWindow().getDecorView(), "确定");
        assertEquals(19901026, shadowOf(picker).getResultCode());
        ArrayList<Media> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("select_result");
        assertEquals(image.getPath(), picked.get(0).path);
        assertEquals(3000, picked.get(0).size);

        handBack(feedback, picker);
        await(() -> !CommonSetting.instance().getFeedBackUrl().isEmpty());
        String url = CommonSetting.instance().getFeedBackUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void oversizeFilesAreRefusedByThePickerAndTheFileStore() throws Exception {
        long limit = ServerAccess.settings().get("extractCopyFileSize").getAsLong();
        ServerAccess.settings().addProperty("extractCopyFileSize", 1000);
        try {
            MainActivity main = TestApp.startSignedIn("oversize");
            place(Environment.DIRECTORY_MOVIES, "big.mp4", 2000);
            File small = place(Environment.DIRECTORY_MOVIES, "small.mp4", 500);
            AddMediaActivity add = Robolectric.buildActivity(AddMediaActivity.class).setup().get();
            add.findViewById(R.id.m_right_tv).performClick();
            PickerActivity picker = picker(add);
            assertTrue(TestApp.click(picker.getWindow().getDecorView(), "big.mp4"));
            assertEquals("文件过大，请重新选择", TestApp.toast());
            TestApp.click(picker.getWindow().getDecorView(), "确定");
            assertTrue(((ArrayList<?>) shadowOf(picker).getResultIntent().getParcelableArrayListExtra("select_result")).isEmpty());

            // The file store refuses a file over the setting, and a caller who is not signed in.
            String[] outcome = new String[2];
            UploadListener listener = new UploadListener() {
                @Override
                public void onProgress(float percent) {
                }

                @Override
                public void onUploadFinish(boolean ok, String filePath, String url) {
                    outcome[outcome[0] == null ? 0 : 1] = ok + " " + url;
                }
            };
            File big = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "big.mp4");
            SmallAppOssUploader.getInstance().uploadFile(big.getPath(), "extract", "big", "mp4", null, listener);
            await(() -> outcome[0] != null);
            assertEquals("false 文件过大", outcome[0]);
            UserManager.getInstance().logout();
            SmallAppOssUploader.getInstance().uploadFile(small.getPath(), "extract", "small", "mp4", null, listener);
            await(() -> outcome[1] != null);
            assertEquals("false 用户id不存在", outcome[1]);
        } finally {
            ServerAccess.settings().addProperty("extractCopyFileSize", limit);
        }
    }

    @Test
    public void savedResultsPastTenRowsLoadTheirSecondPageAtTheEnd() throws Exception {
        MainActivity main = TestApp.start();
        Thread insert = new Thread(() -> {
            for (int i = 1; i <= 15; i++) {
                HistoryRecords record = new HistoryRecords();
                record.record = "结果" + i;
                record.timeStamp = 1000 + i;
                AppDatabase.getHistoryDao().insertRecord(record);
            }
        });
        insert.start();
        insert.join();
        TestApp.clickId(main, R.id.rewrite_ll);
        OriginalActivity rewrite = TestApp.next(main);
        TestApp.clickId(rewrite, R.id.m_right_tv);
        HistoryRecordsActivity history = TestApp.next(rewrite);
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void aStreamForAnUnknownCallerLeadsToTheLoginScreen() throws Exception {
        MainActivity main = TestApp.startSignedIn("lapsed");
        // The server no longer knows this session (as after a sign-in elsewhere).
        UserManager.sid = "lapsed";
        TestApp.clickId(main, R.id.text_generation_tv);
        CreateActivity create = TestApp.next(main);
        ((android.widget.EditText) create.findViewById(R.id.m_input_et)).setText("写一段春天的短文");
        TestApp.clickId(create, R.id.m_create_tv);
        Activity result = TestApp.next(create);
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(result));
    }
}
