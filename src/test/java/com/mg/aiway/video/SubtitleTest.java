/*
 * Drives the subtitle-removal screens end to end under Robolectric: each test signs in a fresh
 * account, walks from the home tile through the entry and select screens, and checks toasts,
 * dialogs, started screens and stored counters. The submit(), finishedWorks() and openSelect()
 * helpers share state through the static fields below. submit() fills main, entry and select, and
 * finishedWorks() must follow it because it reads the list that select started and stores it in
 * works. The @After hook destroys every screen opened through VideoScreens.next, so no test
 * inherits another's activities.
 */
package com.mg.aiway.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.adapter.WorkListAdapter;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.activity.VideoRemoveSubtitlesActivity;
import com.mg.aiway.aiui.activity.VideoRemoveSubtitlesSelectActivity;
import com.mg.aiway.aiui.activity.WorkListActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.widget.CutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Subtitle removal: submit, the works list and the export of a finished work. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {

    @After
    public void closeScreens() {
        // Destroys the screens in reverse order of opening and idles the main looper, so no
        // listener from an earlier test is still running.
        VideoScreens.closeAll();
    }

    @Test
    public void nonMemberStopsAtTheVipGate() throws Exception {
        VideoRemoveSubtitlesSelectActivity select = openSelect(VideoScreens.start("subtitle_guest"));
        TestApp.nextStarted(select); // the picker opens at once; the user leaves it
        // Nothing has been picked yet, because the picker was left without a result, so the submit
        // button only raises the "请选择视频" toast.
        TestApp.click(select.getWindow().getDecorView(), "开始去字幕");
        assertEquals("请选择视频", TestApp.toast());

        // The file is written only after the first picker was dismissed, so "更换视频" opens a new
        // picker that can now list it.
        VideoScreens.putFile(movies(), "guest.mp4", video(4096));
        TestApp.click(select.getWindow().getDecorView(), "更换视频");
        VideoScreens.pick(select, "guest.mp4");
        TestApp.click(select.getWindow().getDecorView(), "开始去字幕");
        assertEquals("请开通会员", TestApp.toast());
        // A picked file is not enough for a non-member: the toast comes first, then the VIP centre
        // is the next screen started from select.
        assertEquals(VipCenterActivity.class.getName(), TestApp.nextStarted(select));
    }

    @Test
    public void memberSubmitClosesTheEntryPage() throws Exception {
        submit("subtitle_submit", "submit.mp4", video(4096));
        // entry finishes only after submit() hands it the select screen's result.
        assertTrue(entry.isFinishing());
        assertEquals(WorkListActivity.class.getName(), TestApp.nextStarted(select));
        // SPUtils.get returns 0 when the key is absent, so reading 1 shows that exactly one submit
        // was recorded.
        assertEquals(1, SPUtils.get("TOOLS_RESTRICT", 0));
    }

    @Test
    public void worksListRenamesAndDeletes() throws Exception {
        submit("subtitle_works", "works.mp4", video(4096));
        RecyclerView list = finishedWorks();

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        VideoScreens.tapInDialog("重命名");
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.rename_et);
        // An empty name is refused with a toast and the dialog stays open, so the same EditText is
        // reused for the valid name.
        name.setText("");
        VideoScreens.tapInDialog("确定");
        assertEquals("请输入名称", TestApp.toast());
        name.setText("海边日落");
        VideoScreens.tapInDialog("确定");
        TestApp.await(() -> "重命名成功!".equals(TestApp.toast()));
        // The row keeps its old text until the list is fetched again, so the refresh must come
        // before reading tv_name.
        refresh(list);
        assertEquals("海边日落", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        VideoScreens.tapInDialog("删除");
        // tapInDialog always uses the latest dialog, so the second tap hits the "删除" in whatever
        // dialog the first tap left on top.
        VideoScreens.tapInDialog("删除");
        TestApp.await(() -> "删除成功!".equals(TestApp.toast()));
        refresh(list);
        assertTrue(((WorkListAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void finishedWorkExportsItsFile() throws Exception {
        byte[] video = video(6000);
        submit("subtitle_export", "export.mp4", video);
        RecyclerView list = finishedWorks();
        list.getChildAt(0).performClick();
        Activity view = VideoScreens.next(works);
        // A finished work's viewer hides layout_bottom_ll.
        assertEquals(View.GONE, view.findViewById(R.id.layout_bottom_ll).getVisibility());

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream stands in for the gallery row with id 1, so whatever the export writes there
        // lands in saved and can be compared byte for byte with the submitted video.
        shadowOf(view.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        TestApp.click(view.getWindow().getDecorView(), "导出视频");
        TestApp.await(() -> "视频已保存到相册".equals(TestApp.toast()));
        assertArrayEquals(video, saved.toByteArray());
    }

    @Test
    public void busyRouteAndGeneratingTaskAreRefused() throws Exception {
        // A large file keeps its task generating, and its route busy, for a while.
        submit("subtitle_busy_a", "long.mp4", video(3 * 1024 * 1024));
        // The same long.mp4 is picked again while its first task is still running, which brings up
        // the wait dialog instead of a new submit.
        VideoRemoveSubtitlesSelectActivity again = openSelect(main);
        VideoScreens.pick(again, "long.mp4");
        TestApp.click(again.getWindow().getDecorView(), "开始去字幕");
        TestApp.await(() -> dialogShows("请等待上次任务完成"));
        assertTrue(dialogShows("请等待上次任务完成"));

        // A second member sees the route list of a new session; it waits for both route rows
        // before inspecting them.
        TestApp.signIn("subtitle_busy_b");
        TestApp.becomeMember();
        VideoRemoveSubtitlesSelectActivity other = openSelect(main);
        VideoScreens.pick(other, "long.mp4");
        RecyclerView routes = other.findViewById(R.id.recycler_view);
        TestApp.await(() -> routes.getChildCount() == 2);
        // If row 0 does not show "线路一:繁忙", row 1 is taken, and the next assertion then requires
        // that row to carry the busy suffix.
        View busy = TestApp.find(routes.getChildAt(0), "线路一:繁忙") != null ? routes.getChildAt(0) : routes.getChildAt(1);
        assertTrue(((TextView) busy.findViewById(R.id.content_tv)).getText().toString().endsWith(":繁忙"));
        busy.performClick();
        TestApp.click(other.getWindow().getDecorView(), "开始去字幕");
        TestApp.await(() -> "线路繁忙，请选择其他线路".equals(TestApp.toast()));
        assertEquals("线路繁忙，请选择其他线路", TestApp.toast());
    }

    // ---- helpers ----

    private static MainActivity main;
    /**
     * Set by openSelect() and used by submit() to receive the select screen's result.
     */
    private static VideoRemoveSubtitlesActivity entry;
    private static VideoRemoveSubtitlesSelectActivity select;
    private static WorkListActivity works;

    /**
     * The picker lists files from this public Movies folder, so every test file is written here.
     */
    private static File movies() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /** Bytes standing for a video of this size (nothing here decodes video). */
    private static byte[] video(int size) {
        // Every byte is 7 except the first 12, which carry the ASCII header; a size below 12 makes
        // arraycopy throw. For example, video(4096) keeps bytes 12 to 4095 at 7.
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) 7);
        System.arraycopy("....ftypisom".getBytes(StandardCharsets.US_ASCII), 0, bytes, 0, 12);
        return bytes;
    }

    /**
     * False when no dialog has been shown yet or the latest one is dismissed, so it can be polled
     * safely before the dialog appears.
     */
    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** 首页 → 视频去字幕 → 上传视频. */
    private static VideoRemoveSubtitlesSelectActivity openSelect(MainActivity home) {
        VideoScreens.tapTile(home, "视频去字幕");
        // Kept in the static field so that submit() can later deliver the select screen's result
        // to it.
        entry = VideoScreens.next(home);
        TestApp.click(entry.getWindow().getDecorView(), "上传视频");
        return VideoScreens.next(entry);
    }

    /** As a member, picks the file, narrows the frame to the lower third and submits; the dialog's 确定 closes the screens. */
    private static void submit(String account, String fileName, byte[] bytes) throws Exception {
        VideoScreens.putFile(movies(), fileName, bytes);
        main = VideoScreens.start(account);
        TestApp.becomeMember();
        select = openSelect(main);
        VideoScreens.pick(select, fileName);
        // Waits 300 ms so the cut view is laid out and getWidth/getHeight are no longer zero
        // before the drag.
        TestApp.settle(300);
        CutView frame = select.findViewById(R.id.cut_view);
        float x = frame.getWidth() / 2f;
        // The drag starts at y = 2 in the horizontal middle and ends at two thirds of the height;
        // for a 900-pixel-high view it moves to y = 600.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 2, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, frame.getHeight() * 2 / 3f, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, frame.getHeight() * 2 / 3f, 0));
        // Checks that the drag left the cut array's second entry above zero before submitting.
        assertTrue(frame.getCutArr()[1] > 0);
        TestApp.click(select.getWindow().getDecorView(), "开始去字幕");
        TestApp.await(() -> dialogShows("提交成功，可在我的作品中查看进度"));
        VideoScreens.tapInDialog("确定");
        // Robolectric does not return activity results on its own, so the select screen's result
        // code and intent are handed to entry here.
        shadowOf(entry).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The works list the submit opened, pulled to refresh until its newest work has finished. */
    private static RecyclerView finishedWorks() {
        // The works list is the screen started from select after the dialog's 确定.
        works = VideoScreens.next(select);
        RecyclerView list = works.findViewById(R.id.work_rv);
        WorkListAdapter adapter = (WorkListAdapter) list.getAdapter();
        TestApp.await(() -> !adapter.getData().isEmpty());
        // Index 0 holds the newest work; the list is refreshed every 900 ms until that work's
        // status reads 3.
        while (adapter.getData().get(0).getStatus() != 3) {
            TestApp.settle(900);
            refresh(list);
        }
        return list;
    }

    private static void refresh(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        TestApp.await(() -> !((SmartRefreshLayout) list.getParent()).isRefreshing());
    }
}
