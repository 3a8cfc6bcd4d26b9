package com.mg.aiway.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.network.bean.ParamsInfos;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.sse.EventSource;

/** The request layer and the SSE streams against the local backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    static {
        BackendServer.ensureStarted();
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userRequestSucceedsAndOtherStatusFails() throws Exception {
        assertEquals(System.getProperty(BackendServer.SETTING), ApiConfig.bizUrl);

        Result settings = new Result();
        ApiClient.request(RuntimeEnvironment.getApplication(), "1145", "", settings);
        await(() -> settings.success != null || settings.failed != null);
        assertNull(settings.failed);
        JSONObject reply = new JSONObject(settings.success);
        assertEquals("0", reply.getString("status"));
        assertEquals(10, reply.getInt("maxHistory"));

        // Payment info needs a signed-in caller; without one the server answers status 100002.
        Result payment = new Result();
        ApiClient.request(RuntimeEnvironment.getApplication(), "1117", "", payment);
        await(() -> payment.success != null || payment.failed != null);
        assertNull(payment.success);
        assertEquals("用户id不存在", payment.failed);
    }

    @Test
    public void streamDeliversTextToListener() throws Exception {
        ParamsInfos params = new ParamsInfos();
        params.content = "我们非常喜欢这个方法。";
        params.intensity = 10;
        StringBuilder text = new StringBuilder();
        boolean[] started = new boolean[1];
        ChatClient.getInstance().streamParaphrase(params, new TaskEventListener() {
            @Override
            public void onStart() {
                started[0] = true;
            }

            @Override
            public void onComplete(EventSource source, String id, String type, String data) {
                try {
                    JSONObject event = new JSONObject(data);
                    assertEquals(200, event.getInt("code"));
                    text.append(event.getJSONObject("data").getString("results"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        await(() -> text.length() >= 10);
        assertTrue(started[0]);
        assertEquals("咱们十分喜爱此办法。", text.toString());
    }

    @Test
    public void taskRequestsNeedALoginAndAQuickRepeatIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result first = new Result();
        Result repeat = new Result();
        ApiClient.request(activity, "1066", "{\"page\":1}", 0, first);
        Thread.sleep(5);
        ApiClient.request(activity, "1066", "{\"page\":1}", 0, repeat);
        assertEquals("", first.failed);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("系统繁忙", repeat.failed);
    }

    @Test
    public void cancellingAChatStreamReachesOnCancel() throws Exception {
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
        ChatSocket.getInstance().cancel();
        await(() -> events[0] || events[1]);
        assertTrue(events[0]);
        assertFalse(events[1]);
    }
}
