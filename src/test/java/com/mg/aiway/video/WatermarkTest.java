/*
 * Copies a share text with an embedded link to the clipboard, pastes it into the watermark screen
 * and checks that the saved gallery video matches what the server serves for that link. The
 * expected bytes are fetched separately through the app's own parse call with command 1078. It
 * then reads the returned URL directly, so the test needs the server named by the aiway.server
 * system property.
 */
package com.mg.aiway.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Watermark removal: a pasted share text is parsed (1078) and the clean video saved. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    @Test
    public void pastedShareTextSavesTheVideoOfItsLink() throws Exception {
        // The link sits between free text on both sides, so the parse must find it inside the
        // whole pasted string.
        String share = "周末去爬山，山顶的云海太美了 https://v.share.example/s/mountain42/ 复制此链接，打开看视频";
        MainActivity main = VideoScreens.start("watermark_a");
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("share", share));
        VideoScreens.tapTile(main, "去水印");
        Activity screen = TestApp.next(main);
        // The device's gallery (MediaStore) takes the saved video as this screen's first entry.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(screen.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), saved);

        screen.findViewById(R.id.tv_copy_url).performClick();
        TestApp.click(screen.getWindow().getDecorView(), "一键去水印");
        TestApp.await(() -> "视频已保存到相册".equals(TestApp.toast()));
        assertEquals("视频已保存到相册", TestApp.toast());
        // The counter under "RemoveWatermark" defaults to 0, so 1 means one recorded removal.
        assertEquals(1, SPUtils.get("RemoveWatermark", 0));
        assertArrayEquals(bytesOfParsed(screen, share), saved.toByteArray());
    }

    /** The bytes the server keeps for the share text's link, asked through the app's own parse call. */
    private static byte[] bytesOfParsed(Activity activity, String share) throws Exception {
        String[] body = new String[1];
        // Only onSuccess is overridden, so body stays null unless the parse succeeds, and the wait
        // below ends only on success.
        ApiClient.requestParse(activity, "1078", new JSONObject().put("url", share).toString(), 0, new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                body[0] = msg;
            }
        });
        TestApp.await(() -> body[0] != null);
        String url = new JSONObject(body[0]).getJSONObject("data").getString("url");
        // The URL must point at the test server; the URL itself is the failure message.
        assertTrue(url, url.startsWith(System.getProperty("aiway.server")));
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
