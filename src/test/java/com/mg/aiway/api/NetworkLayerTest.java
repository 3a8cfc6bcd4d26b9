/*
 * Checks ApiClient requests, the paraphrase stream and the chat stream against a local backend
 * that BackendServer starts for this test class. Result stores whichever ResultCallback method
 * fires, and each test polls with await until one field is set. paraphrase builds its text from
 * streamed JSON events and treats a pause between chunks as the end of the stream. The sign-in
 * state in UserManager is shared, so tests log out or sign in before each request that depends on
 * it.
 */
package com.mg.aiway.api;

import static com.mg.aiway.TestApp.await;
import static com.mg.aiway.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.ParamsInfos;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import okhttp3.sse.EventSource;

/** The request layer and the SSE streams against the local backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    static {
        // The static block starts the backend before any test method runs, and setUp calls
        // ensureStarted again before each test.
        BackendServer.ensureStarted();
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

    /**
     * A field left null means its callback has not fired; exactly one of the two is expected to be
     * set.
     */
    static class Result implements ResultCallback {
        String success;
        String failed;

        @Override
        public void onSuccess(String msg) {
            success = msg;
        }

        @Override
        public void onFailed(String errorMsg) {
            failed = errorMsg;
        }
    }

    @Test
    public void userRequestSucceedsAndOtherStatusFails() throws Exception {
        // Requests only reach the local backend if ApiConfig.bizUrl equals the URL that
        // BackendServer publishes in this system property.
        assertEquals(System.getProperty(BackendServer.SETTING), ApiConfig.bizUrl);

        Result settings = new Result();
        ApiClient.request(RuntimeEnvironment.getApplication(), "1145", "", settings);
        await(() -> settings.success != null || settings.failed != null);
        assertNull(settings.failed);
        JSONObject reply = new JSONObject(settings.success);
        assertEquals("0", reply.getString("status"));
        // The settings reply carries the backend's status "0" and its maxHistory of 10.
        assertEquals(10, reply.getInt("maxHistory"));

        // Payment info needs a signed-in caller; without one the server answers status 100002.
        UserManager.getInstance().logout();
        Result payment = new Result();
        ApiClient.request(RuntimeEnvironment.getApplication(), "1117", "", payment);
        await(() -> payment.success != null || payment.failed != null);
        assertNull(payment.success);
        // The failure text is the server's own message for the missing user.
        assertEquals("用户id不存在", payment.failed);
    }

    /** Streams one paraphrase and returns its text, or the message of an error event. */
    private static String paraphrase(String content) throws InterruptedException {
        ParamsInfos params = new ParamsInfos();
        params.content = content;
        params.intensity = 10;
        StringBuilder text = new StringBuilder();
        // The arrays let the listener, which runs outside this method, mark the end of the stream
        // and record when the last chunk arrived.
        boolean[] ended = new boolean[1];
        long[] last = {System.currentTimeMillis()};
        ChatClient.getInstance().streamParaphrase(params, new TaskEventListener() {
            @Override
            public void onComplete(EventSource source, String id, String type, String data) {
                last[0] = System.currentTimeMillis();
                try {
                    JSONObject event = new JSONObject(data);
                    // An event with code 200 adds its data.results text. Any other code adds the
                    // error message and ends the wait at once.
                    if (event.getInt("code") == 200) {
                        text.append(event.getJSONObject("data").getString("results"));
                    } else {
                        text.append(event.getString("message"));
                        ended[0] = true;
                    }
                } catch (Exception e) {
                    // A malformed event fails the test instead of being skipped silently.
                    throw new AssertionError(e);
                }
            }
        });
        // The stream has no end event of its own: it is over once no chunk came for a while.
        await(() -> ended[0] || text.length() > 0 && System.currentTimeMillis() - last[0] > 300);
        return text.toString();
    }

    @Test
    public void streamDeliversTextToASignedInCaller() throws Exception {
        UserManager.getInstance().logout();
        // Signed out, the stream returns only the server's error message.
        assertEquals("用户id不存在", paraphrase("我们非常喜欢这个方法。"));

        signIn("writer");
        // Once signed in as "writer", the backend streams back its fixed paraphrase of the
        // sentence.
        assertEquals("咱们十分喜爱此办法。", paraphrase("我们非常喜欢这个方法。"));
    }


    @Test
    public void taskRequestsNeedALoginAndAQuickRepeatIsRefused() throws Exception {
        UserManager.getInstance().logout();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result first = new Result();
        Result repeat = new Result();
        // The second identical request is sent 5 ms after the first.
        ApiClient.request(activity, "1066", "{\"page\":1}", 0, first);
        Thread.sleep(5);
        ApiClient.request(activity, "1066", "{\"page\":1}", 0, repeat);
        // Signed out, the first request fails with an empty message and opens LoginActivity, while
        // the quick repeat is refused as busy.
        assertEquals("", first.failed);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("系统繁忙", repeat.failed);
    }

    @Test
    public void cancellingAChatStreamReachesOnCancel() throws Exception {
        // Slot 0 records onCancel and slot 1 records onError; only the cancel should fire.
        boolean[] events = new boolean[2];
        ChatSocket.getInstance().requestStreamWithSystem("[{\"role\":\"user\",\"content\":\"写一首关于秋天的诗\"}]", "你是一位诗人", new TaskEventListener() {
            @Override
            public void onCancel() {
                events[0] = true;
            }

            @Override
            public void onError(String code, String msg, String detail) {
                events[1] = true;
            }
        });
        // Cancelling right after the start must end the stream through onCancel rather than as an
        // error.
        ChatSocket.getInstance().cancel();
        await(() -> events[0] || events[1]);
        assertTrue(events[0]);
        assertFalse(events[1]);
    }
}
