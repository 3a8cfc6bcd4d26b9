/*
 * Drives both feedback screens end to end against the test backend, then checks what the backend
 * stored. The report test puts a file in shared Pictures and picks it through the media picker. It
 * hands the picker's result back to the feedback screen, and a contact must be filled in before
 * the send goes through. It then reads the stored advice and downloads the uploaded file to
 * compare its bytes. The category test builds the second screen directly with its category extra
 * and checks that the category and text arrive as sent.
 */
package com.mg.aiway.vip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.widget.EditText;
import android.widget.GridView;

import com.dmcbig.mediapicker.PickerActivity;
import com.google.gson.JsonObject;
import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackActivity2;
import com.mg.aiway.config.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import backend.ServerAccess;

/** Mine → 举报 (FeedBackActivity), and feedback by category (FeedBackActivity2). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void aReportSendsTheAdviceContactAndPickedImage() throws Exception {
        MainActivity main = TestApp.startSignedIn("feedback-report");
        Context app = RuntimeEnvironment.getApplication();
        // Marks all-files access as allowed for this app's uid in the shadowed app-ops service,
        // before any screen checks for it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The bytes are arbitrary; the same array is compared at the end with what the recorded
        // upload URL serves back.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(new File(pictures, "screen.png").toPath(), image);

        FeedBackActivity feedback = Mine.open(main, "举报");
        feedback.findViewById(R.id.m_pic_iv).performClick();
        // Robolectric does not launch the picker itself, so the test captures the for-result
        // intent. It builds the picker from that intent and later routes the picker's result back
        // through the same request.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        TestApp.click(picker.getWindow().getDecorView(), "screen.png");
        TestApp.click(picker.getWindow().getDecorView(), "确定");
        // Passing the original request intent lets receiveResult match the request code the
        // feedback screen used.
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A grid count of 1 shows the picked image was added; it is awaited because the screen may
        // fill the grid later.
        TestApp.await(() -> feedback.<GridView>findViewById(R.id.m_pic_gv).getCount() == 1);

        feedback.<EditText>findViewById(R.id.m_feedback_et).setText("首页的按钮点不动");
        // Clears the toasts recorded so far, so the next assertion sees only the toast from this
        // click.
        ShadowToast.reset();
        feedback.findViewById(R.id.m_commit_tv).performClick();
        // This send is refused for lack of a contact, and the size-1 check below depends on it
        // sending nothing.
        assertEquals("请留下您的联系方式!", TestApp.toast());

        feedback.<EditText>findViewById(R.id.m_mobile_et).setText("13900000000");
        feedback.findViewById(R.id.m_commit_tv).performClick();
        TestApp.await(feedback::isFinishing);
        assertEquals("反馈已提交", TestApp.toast());
        List<JsonObject> held = ServerAccess.advice(UserManager.userId);
        assertEquals(1, held.size());
        // Compared by prefix only, so text stored after the typed advice does not fail the test.
        assertTrue(held.get(0).get("advice").getAsString().startsWith("首页的按钮点不动"));
        assertEquals("13900000000", held.get(0).get("contact").getAsString());
        assertEquals("举报", held.get(0).get("type").getAsString());
        // Downloads the file from the URL the backend recorded and compares it byte for byte with
        // the file put in Pictures.
        try (InputStream in = new URL(held.get(0).get("url").getAsString()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void feedbackByCategorySendsTheCategory() {
        TestApp.startSignedIn("feedback-category");
        // The category travels in the "key2" extra. No other test here uses this account, so the
        // first held entry below is this one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity2.class).putExtra("key2", "功能异常");
        FeedBackActivity2 feedback = Robolectric.buildActivity(FeedBackActivity2.class, intent).setup().get();
        feedback.<EditText>findViewById(R.id.m_feedback_et).setText("保存后内容丢失");
        feedback.<EditText>findViewById(R.id.m_mobile_et).setText("user@example.com");
        feedback.findViewById(R.id.m_commit_tv).performClick();
        TestApp.await(feedback::isFinishing);
        List<JsonObject> held = ServerAccess.advice(UserManager.userId);
        assertEquals("功能异常", held.get(0).get("type").getAsString());
        assertEquals("保存后内容丢失", held.get(0).get("advice").getAsString());
    }
}
