/*
 * Checks two behaviours that several screens rely on, driving the real app under Robolectric with
 * the helpers in TestApp. The first test fills the history store with fifteen rows and checks that
 * the history list shows ten, then fifteen once it is scrolled to the end. The second test uses a
 * session the server does not know, so a text request should end on the login screen. Each test
 * taps its way from MainActivity to the screen under test, and await runs the main looper until
 * the expected state appears.
 */
package com.mg.aiway;

import static com.mg.aiway.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.main.CreateActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.network.bean.HistoryRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared parts the jobs rest on: paged lists and the unknown-caller answer. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Test
    public void savedResultsPastTenRowsLoadTheirSecondPageAtTheEnd() throws Exception {
        MainActivity main = TestApp.start();
        // The rows are inserted on a separate thread, and the join waits for that thread, so all
        // fifteen exist before the history screen first queries the store.
        Thread insert = new Thread(() -> {
            for (int i = 1; i <= 15; i++) {
                HistoryRecords record = new HistoryRecords();
                record.record = "结果" + i;
                // Time stamps run from 1001 to 1015, so each row has its own increasing value.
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
        // With fifteen rows, only the first page of ten should load at first, so the count must
        // settle at 10 before any scroll.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        // A scroll far larger than the content reaches the end of the list, which should load the
        // next page; the remaining five rows make 15.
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
        // The create tap opens a result screen whose request goes out under the overwritten
        // session; the test then waits until that screen starts another activity and checks that
        // it is LoginActivity.
        Activity result = TestApp.next(create);
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(result));
    }
}
