/*
 * Hosts a barcode scan with the journeyapps barcode library. onCreate inflates the layout, wraps
 * its DecoratedBarcodeView in a CaptureManager configured from the launching intent and saved
 * state, and starts decoding. Each lifecycle callback, the permission result and the state save
 * are then forwarded to that manager. Key presses reach the barcode view before the default
 * handling.
 */
package com.mg.aiway.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mg.aiway.R;

public class ScanActivity extends AppCompatActivity  {
    private DecoratedBarcodeView barcodeView;
    private CaptureManager capture;

    /**
     * Subclasses may override this to supply another layout; the returned view is the one
     * CaptureManager drives.
     */
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.activity_scan);
        return (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        barcodeView = initBarcodeView();
        // capture must exist before the other callbacks run, since each of them calls it without a
        // null check.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    /**
     * 按键先交给扫码视图处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the barcode view consumes the key, the default activity handling is skipped.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 暂停扫码
     */
    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }
    /**
     * 处理权限申请的反馈回调
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go only to capture; super is not called, which the lint suppression allows.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 重新启动扫码处理
     */
    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }
    /**
     * 保存当前扫码的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
