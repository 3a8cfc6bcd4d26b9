package com.mg.aiway.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the video and extraction tests share: the home tiles, the device's storage, the picker, dialogs. */
final class VideoScreens {
    /** The screens opened through next(), so that the test can close them (their bus listeners with them). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private VideoScreens() {
    }

    /** As TestApp.next, keeping the screen so that closeAll() destroys it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent[] next = new Intent[1];
        TestApp.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next[0]);
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup();
            OPENED.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens opened through next(), newest first, as leaving the app would. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app signed in as a new account, with storage access granted. */
    static MainActivity start(String account) {
        grantStorage();
        return TestApp.startSignedIn(account);
    }

    /** Taps the home grid's tile with this name (the tiles are items of an AdapterView). */
    static void tapTile(Activity main, String name) {
        AdapterView<?> grid = main.findViewById(R.id.m_write_gv2);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestApp.find(grid.getChildAt(i), name) != null) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The user grants the app access to all files (MANAGE_EXTERNAL_STORAGE). */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Writes a file into this folder of shared storage. */
    static File putFile(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** In the picker that this screen opened, taps the file and 确定, and hands the result back. */
    static void pick(Activity from, String name) {
        Activity picker = TestApp.next(from);
        AdapterView<?> list = (AdapterView<?>) TestApp.find(picker.getWindow().getDecorView(), name).getParent();
        int position = list.indexOfChild(TestApp.find(list, name));
        list.performItemClick(list.getChildAt(position), position, position);
        TestApp.click(picker.getWindow().getDecorView(), "确定");
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View view = TestApp.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the server, through the app's own user command 1117, how many free uses the caller has left. */
    static int freeUsesLeft(Activity activity) throws Exception {
        String[] body = new String[1];
        ApiClient.requestChat(activity, "1117", "{}", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                body[0] = result;
            }

            @Override
            public void onFailed(String errorMsg) {
                body[0] = "{}";
            }
        });
        TestApp.await(() -> body[0] != null);
        return new JSONObject(body[0]).optInt("freetextnum", -1);
    }
}
