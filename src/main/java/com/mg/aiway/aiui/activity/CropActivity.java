/*
 * Lets the user crop a photo to a document outline and then turns the crop into text. initView
 * reads the imagePath extra, decodes a downsampled bitmap, and lets SmartCropper guess corner
 * points that seed the crop view. Rotating replaces sourceBitmap and scans again, while reset
 * decodes the file again. Confirm writes the cropped bitmap as a JPEG to
 * CommonConfig.getCropPath(), and recognizeText hands that same path to OcrRecognizer on a
 * CameraThreadPool thread. The joined result is stored under CROP_TXT_KEY, a refresh is posted on
 * RxBus, and the activity finishes.
 */
package com.mg.aiway.aiui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.binding.ActivityCropBinding;
import com.mg.aiway.camera.OcrRecognizer;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.baseutils.toast.ToastUtils;
import com.my.ocr.ui.camera.CameraThreadPool;
import logging.core.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropActivity extends BaseVBActivity<ActivityCropBinding> implements CancelAdapt {
    /**
     * Created in initView after the first image load. It is shown while recognition runs and
     * hidden on a result, on a JSON error and in onDestroy.
     */
    LoadingDialog loadingDialog4;
    String imagePath;
    /**
     * The bitmap currently in the crop view. rotateBitmap swaps in a new one and recycles the old
     * one, so a kept reference to the previous instance is no longer drawable.
     */
    Bitmap sourceBitmap;
    String recognizedText = "";
    Point[] cropPoints;
    /**
     * Preference key holding the last recognized text, with its lines joined by newlines.
     */
    public static final String CROP_TXT_KEY = "crop_txt";

    /**
     * Writes the bitmap as a JPEG at quality 100, replacing the file's contents. An IOException is
     * printed and not rethrown.
     */
    private void saveBitmap(Bitmap bitmap, File file) {
        try {
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a decode divisor by integer division of the larger side by 1000. For example,
     * 4000x3000 gives 4, 2500x1200 gives 2, and 1800x900 gives 1, as does anything up to 1000 on
     * each side. The final check keeps the result at least 1.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;

        if (height > 1000 || width > 1000) {
            if (height > width) {
                sampleSize = height / 1000;
            } else {
                sampleSize = width / 1000;
            }
        }

        return sampleSize >= 1 ? sampleSize : 1;
    }

    /**
     * Decodes imagePath afresh on each call, so the reset button also discards any rotation and
     * replaces manual corner edits with a new scan.
     */
    private void loadAndScanImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills in only the dimensions without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options);

        sourceBitmap = BitmapFactory.decodeFile(imagePath, options);

        // Scan the document for corners
        cropPoints = SmartCropper.scan(sourceBitmap);
        getBinding().cropIv.setCropPoints(cropPoints);
        getBinding().cropIv.setImageToCrop(sourceBitmap);
    }

    /**
     * Does nothing once the activity is finishing. The work runs on a CameraThreadPool thread and
     * reads the image from CommonConfig.getCropPath(), so the JPEG must already be written there,
     * as onViewClicked does just before the call.
     */
    private void recognizeText() {
        if (!isFinishing()) {
            loadingDialog4.showLoading();
            CameraThreadPool.execute(new Runnable() {//启动一个线程，
                @Override
                public void run() {
                    OcrRecognizer.recognize(CropActivity.this, CommonConfig.getCropPath(),new OcrRecognizer.ResultCallback() {
                        @Override
                        public void onResult(String result) {
                            try {
                                Logger.json(result);
                                UmengUtil.event(CropActivity.this,"UseCameraRead");
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray wordsResult = jsonObject.getJSONArray("words_result");
                                // Reset before joining so a new result never appends to an earlier
                                // one. For example, words entries "Total" and "12.50" become
                                // "Total\n12.50".
                                recognizedText = "";
                                for (int i = 0; i < wordsResult.length(); i++) {
                                    JSONObject wordObject = wordsResult.getJSONObject(i);
                                    String words = wordObject.getString("words");
                                    if (StringUtil.isEmpty(recognizedText)){
                                        recognizedText += words;
                                    }else {
                                        recognizedText += "\n"+words;
                                    }
                                }
                                // On success the text is saved and a refresh event carrying
                                // SessionState("camera_sysc") is posted before finishing. On a
                                // JSONException only the dialog closes, and the user stays on this
                                // screen.
                                loadingDialog4.hideLoading();
                                SPUtils.put(CROP_TXT_KEY, recognizedText);
                                RxBus.get().post("refresh",new SessionState("camera_sysc"));
                                finish();
                            } catch (JSONException e) {
                                loadingDialog4.hideLoading();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Rotates about the center into a bitmap with its sides swapped. For an 800x600 source, cx=400
     * and cy=300: the center moves to the origin, the image rotates, and the center then moves to
     * (300, 400), which is the center of the 600x800 output. The output uses RGB_565, so it has no
     * alpha channel.
     */
    public void rotateBitmap(int degrees) {
        if (sourceBitmap == null) return;
        Matrix matrix = new Matrix();
        int cx = sourceBitmap.getWidth() / 2;
        int cy = sourceBitmap.getHeight() / 2;
        matrix.postTranslate(-cx, -cy);
        matrix.postRotate(degrees);
        matrix.postTranslate(cy, cx);
        Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getHeight(), sourceBitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawBitmap(sourceBitmap, matrix, null);
        sourceBitmap.recycle();
        sourceBitmap = outputBitmap;
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        imagePath=getIntent().getStringExtra("imagePath");
        getBinding().includeTitle.titleTv.setText("图片裁剪");
        loadAndScanImage();
        loadingDialog4=new LoadingDialog(this,"正在识别...");
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().resetLl.setOnClickListener(this::onViewClicked);
        getBinding().leftRotateLl.setOnClickListener(this::onViewClicked);
        getBinding().rightRotateLl.setOnClickListener(this::onViewClicked);
        getBinding().confirmIv.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog4!=null){
            loadingDialog4.hideLoading();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_reset_ll) {
            loadAndScanImage();
        } else if (id == R.id.m_left_rotate_ll) {
            // Corner points found for the old orientation no longer fit the rotated bitmap, so
            // each rotation scans again and resets both the points and the image.
            rotateBitmap(-90);
            // Scan the document for corners
            cropPoints = SmartCropper.scan(sourceBitmap);
            getBinding().cropIv.setCropPoints(cropPoints);
            getBinding().cropIv.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_right_rotate_ll) {
            rotateBitmap(90);
            // Scan the document for corners
            cropPoints = SmartCropper.scan(sourceBitmap);
            getBinding().cropIv.setCropPoints(cropPoints);
            getBinding().cropIv.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_confirm_iv) {
            // The crop is saved before recognizeText is called because recognition reads the image
            // from that file path, not from this bitmap.
            Bitmap cropBitmap = getBinding().cropIv.crop();
            if (cropBitmap!=null){
                saveBitmap(cropBitmap,new File(CommonConfig.getCropPath()));
                recognizeText();
            }else {
                ToastUtils.show(this,"裁切失败");
            }
        }
    }
}
