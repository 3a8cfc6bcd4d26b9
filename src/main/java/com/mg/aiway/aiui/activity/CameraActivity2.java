/*
 * Shows a back-camera preview with a focus overlay and lets the user take a photo or pick one from
 * the gallery, then opens CropActivity with the image path and closes. onResume creates the camera
 * and both overlay views and onPause tears them down, so each visible period gets a fresh camera.
 * One Handler drives both the repeated fixed-point auto-focus and a 3-second focus timeout. A shot
 * freezes the preview and holds the JPEG bytes until the user confirms or cancels. Confirming and
 * album picking both check a stored free-use counter against a remote limit, and VIP users skip
 * that check.
 */
package com.mg.aiway.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.binding.CameraBinding;
import com.mg.aiway.camera.CameraPreview;
import com.mg.aiway.camera.ImageUtils;
import com.mg.aiway.camera.OverCameraView;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.ui.dialog.VipLimitDialog;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity2 extends BaseVBActivity<CameraBinding> {


    /**
     * Filled from the picker result; only its first entry is used.
     */
    ArrayList<Media> selectedMedia;
    String selectedImagePath;

    /**
     * Opened in onResume, then released and set to null in onPause, so it is null while the
     * activity is paused.
     */
    private Camera camera;
    /**
     * Request code for the picker, matched in onActivityResult.
     */
    private static final int SELECT_IMAGE = 66;

    // 聚焦部分
    private Handler handler = new Handler(new Handler.Callback() {

        // Any message focuses at the fixed point (528, 1408) whatever its what value; returning
        // false only passes the message on to the Handler's own empty handleMessage.
        @Override
        public boolean handleMessage(Message message) {
            focusAt(528, 1408);
            return false;
        }
    });

    /**
     * 是否正在聚焦
     */
    private boolean focusing;

    OverCameraView overCameraView;
    private CameraPreview cameraPreview;
    private boolean flashOn;
    /**
     * Kept as a field so the focus callback, a new focus request and onDestroy can each remove the
     * pending timeout.
     */
    private Runnable focusTimeoutTask;

    /**
     * Runs when focusing ends, whether or not it succeeded: it clears the busy flag and the drawn
     * rectangle and cancels the timeout so its toast never shows.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            focusing = false;
            overCameraView.setFoucuing(false);
            overCameraView.clearFocusRect();
            handler.removeCallbacks(focusTimeoutTask);
        }
    };
    /**
     * Set when the shutter is pressed; while true, focusAt starts no new focus. Cancel and the
     * overlay's reset callback clear it.
     */
    private boolean capturing;
    /**
     * JPEG bytes from the last shot, kept until confirm writes them or cancel drops them.
     */
    private byte[] pictureData;

    /**
     * Writes the held bytes to a fixed Camera.jpg in the image directory, overwriting any earlier
     * shot. It then re-saves the decoded bitmap through the rotate helper at angle 0, restores the
     * capture controls and opens CropActivity with that path. The free-use counter is raised to
     * cur + 1 before the write is attempted.
     */
    private void savePictureAndCrop(int cur) {
        String path = CommonConfig.getImagePath() + "Camera.jpg";

        CommonSetting.instance().setCameraFreeNums(cur + 1);
        File pictureFile = new File(path);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(pictureFile);
            fos.write(pictureData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The crop step runs only when the stream was opened; if opening the file threw, fos
            // stays null and the screen stays in confirm mode.
            if (fos != null) {
                try {
                    fos.close();
                    ImageUtils.saveBitmap(ImageUtils.rotateBitmap(0, BitmapFactory.decodeFile(path)), path);

                    getBinding().lightButton.setVisibility(View.VISIBLE);
                    getBinding().mCancleIv.setVisibility(View.GONE);
                    getBinding().albumButton.setVisibility(View.VISIBLE);
                    getBinding().mSureIv.setVisibility(View.GONE);
                    getBinding().takePhotoButton.setClickable(true);

                    Intent intent = new Intent();
                    intent.setClass(CameraActivity2.this, CropActivity.class);
                    intent.putExtra("imagePath", path);
                    startActivity(intent);
                    finish();
                } catch (IOException e) {
                    // Reached when close or the re-save throws IOException; the activity then
                    // stays open with this result code set.
                    setResult(RESULT_FIRST_USER);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * JPEG callback from takePicture: it hides the shutter, flash and album controls, shows cancel
     * and confirm, disables the shutter, keeps the bytes and stops the preview so no new frames
     * arrive until cancel restarts it.
     */
    private void onPictureTaken(byte[] data, Camera camera) {

        getBinding().lightButton.setVisibility(View.GONE);
        getBinding().mCancleIv.setVisibility(View.VISIBLE);
        getBinding().albumButton.setVisibility(View.GONE);
        getBinding().mSureIv.setVisibility(View.VISIBLE);
        getBinding().takePhotoButton.setClickable(false);

        this.pictureData = data;

        this.camera.stopPreview();

    }

    /**
     * Starts the picker in mode 100, limited to one item. The counter is raised to cur + 1 as soon
     * as the picker launches, before anything is chosen.
     */
    private void openPicker(int cur) {
        Intent intent = new Intent();
        intent.setClass(CameraActivity2.this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, SELECT_IMAGE);
        CommonSetting.instance().setCameraFreeNums(cur + 1);
    }

    /**
     * 检查配额并打开选择器
     * <p>VIP用户无限制，其他用户需要检查剩余的图片数量</p>
     */
    private void checkQuotaAndPick() {
        boolean isVip = VipManager.getInstance().isVip();
        int cur = CommonSetting.instance().getCameraFreeNums();
        int rem = RemoteConfig.getInstance().getTakePictureFreeTime();
        // Example: with a remote limit of 3, a non-VIP user whose counter is 2 opens the picker
        // and the counter becomes 3; the next attempt shows the dialog.
        if (isVip || cur < rem) {
            openPicker(cur);
        } else {
            VipLimitDialog limitDialog = new VipLimitDialog(this);
            // Any item picked in the limit dialog, whatever its position, opens the picker with
            // the same cur, so the counter still advances.
            limitDialog.setListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int pos) {
                    openPicker(cur);
                }
            });
            limitDialog.show();
        }
    }

    /**
     * Runs 3 s after a focus request unless the focus callback removed it. The destroyed check
     * skips the toast on a dead activity; after that it resets the same state the focus callback
     * does.
     */
    private void onFocusTimeout() {
        if (isActivityDestroyed()) {
            return;
        }
        Toast.makeText(CameraActivity2.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        focusing = false;
        overCameraView.setFoucuing(false);
        overCameraView.clearFocusRect();
    }

    /**
     * The focusing flag turns overlapping requests into no-ops, and touch clears it first so a tap
     * can override. The flag is set even when no focus starts (camera null or capturing), and then
     * only the timeout or a touch clears it.
     */
    private void focusAt(float x, float y) {
        if (focusing) {
            return;
        }
        focusing = true;
        if (camera != null && !capturing) {
            overCameraView.focusAt(camera, autoFocusCallback, x, y, new ToggleListener() {

                @Override
                public void onReset() {
                    focusing = false;
                    capturing = false;
                    // Schedules another focus at the fixed point 500 ms after the overlay resets.
                    handler.sendEmptyMessageDelayed(100, 500);
                }
            });
        }

        // Any earlier timeout is removed first, so only the latest one stays posted.
        handler.removeCallbacks(focusTimeoutTask);
        focusTimeoutTask = () -> onFocusTimeout();
        handler.postDelayed(focusTimeoutTask, 3000);
    }

    @Override
    protected void initView() {
        // All five controls share one click handler that branches on view id.
        getBinding().albumButton.setOnClickListener(this::onViewClicked);
        getBinding().takePhotoButton.setOnClickListener(this::onViewClicked);
        getBinding().lightButton.setOnClickListener(this::onViewClicked);
        getBinding().mCancleIv.setOnClickListener(this::onViewClicked);
        getBinding().mSureIv.setOnClickListener(this::onViewClicked);
    }


    /**
     * Only the picker's request code is handled and resultCode is not checked. A null Intent shows
     * the error toast, and an empty selection does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SELECT_IMAGE:
                if (data != null) {
                    selectedMedia = data.getParcelableArrayListExtra("select_result");


                    if (selectedMedia.size() > 0) {
                        selectedImagePath = selectedMedia.get(0).path;


                        Intent intent = new Intent();
                        intent.setClass(CameraActivity2.this, CropActivity.class);
                        intent.putExtra("imagePath", selectedImagePath);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.show(this, "视频文件出错，请重新选择文件！");
                }

        }
    }

    /**
     * Releases the camera if it is still held and drops every pending message and runnable, so no
     * focus or timeout fires after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
        }

        handler.removeCallbacks(focusTimeoutTask);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clearing all messages first stops the fixed-point focus loop and the timeout. The views are
     * removed and the camera released so onResume can open and add fresh ones without duplicates.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        focusing = false;
        getBinding().cameraPreviewLayout.removeView(cameraPreview);
        getBinding().cameraPreviewLayout.removeView(overCameraView);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        cameraPreview = new CameraPreview(this, camera);
        overCameraView = new OverCameraView(this);

        getBinding().cameraPreviewLayout.addView(cameraPreview);
        getBinding().cameraPreviewLayout.addView(overCameraView);
        // The first automatic focus runs one second after the preview is added.
        handler.sendEmptyMessageDelayed(100, 1000);

    }

    /**
     * A finger-down anywhere clears the busy flag, so the tap starts a new focus at the touch
     * point even while one is running.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            focusing = false;
            focusAt(x, y);
        }
        return super.onTouchEvent(event);
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.album_button) {

            if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                checkQuotaAndPick();
            } else {
                ArrayList<String> aAuthMessages = new ArrayList<>();
                aAuthMessages.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                ArrayList<String> aAuthPermission = new ArrayList<>();
                aAuthPermission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                // 打开应用权限授予界面。
                Utils.goPermission(this, aAuthMessages, aAuthPermission);
                return;
            }
        } else if (viewId == R.id.take_photo_button) {
            Utils.initSDCard();
            // capturing is set before the double-click check, so a fast second tap that is
            // rejected still blocks focusing.
            capturing = true;
            // Taps within 1000 ms of the previous one are ignored.
            if (Utils.isFastDoubleClick(1000)) {
                return;
            }
            // Only the JPEG callback is given; the shutter, raw and postview callbacks are null.
            camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(data, camera));
        } else if (viewId == R.id.light_button) {
            // Torch mode keeps the light on continuously; any exception while applying the
            // parameters is shown as no flash support.
            flashOn = !flashOn;
            getBinding().lightButton.setImageResource(flashOn ? R.drawable.bd_ocr_light_on : R.drawable.bd_ocr_light_off);
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(flashOn ? "torch" : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } catch (Exception e) {
                Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.m_cancle_iv) {
            getBinding().lightButton.setVisibility(View.VISIBLE);
            getBinding().mCancleIv.setVisibility(View.GONE);
            getBinding().albumButton.setVisibility(View.VISIBLE);
            getBinding().mSureIv.setVisibility(View.GONE);
            getBinding().takePhotoButton.setClickable(true);
            camera.startPreview();
            pictureData = null;
            capturing = false;
        } else if (viewId == R.id.m_sure_iv) {
            boolean isVip = VipManager.getInstance().isVip();
            int cur = CommonSetting.instance().getCameraFreeNums();
            int rem = RemoteConfig.getInstance().getTakePictureFreeTime();
            if (isVip || cur < rem) {
                savePictureAndCrop(cur);
            } else {
                VipLimitDialog limitDialog = new VipLimitDialog(this);
                limitDialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int pos) {
                        savePictureAndCrop(cur);
                    }
                });
                limitDialog.show();
            }
        }
    }
}
