/*
 * Checks and requests one runtime permission at a time and reports the outcome through
 * OnPermissionListener. requestPermission answers at once when the permission is already held;
 * otherwise it adds a headless RequestFragment, which asks the system in onCreate and, once an
 * answer returns, removes itself and rechecks the permission to choose onGranted or onDenied. On
 * Android 11 and above MANAGE_EXTERNAL_STORAGE goes through the all-files-access settings screen,
 * and on older versions through the read and write storage pair. showToAppSettingDialog is the
 * follow-up a caller can show after a denial.
 */
package com.mg.aiway.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限的检查与申请。MANAGE_EXTERNAL_STORAGE 在 Android 11 以上是"所有文件访问"，
 * 以下按读写存储权限处理。
 */
public class PermissionUtils {

    /**
     * Both callbacks receive a one-element list holding the requested name, with isAll true,
     * because only one permission is handled per request.
     */
    public interface OnPermissionListener {
        void onGranted(List<String> permissions, boolean isAll);

        void onDenied(List<String> permissions, boolean isAll);

        /**
         * type 1：已打开应用设置页；0：用户取消
         */
        default void toAppSetting(int type) {
        }
    }

    /**
     * True only when every system permission behind the name is granted; on Android 11+
     * MANAGE_EXTERNAL_STORAGE skips the storage pair and asks Environment instead.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        for (String p : systemPermissions(permission)) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, String permission, OnPermissionListener listener) {
        if (checkPermission(activity, permission)) {
            // Already held: the listener is called synchronously and no fragment is added.
            listener.onGranted(Collections.singletonList(permission), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.listener = listener;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state; the fragment has no view, and the request itself starts in its onCreate.
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    /**
     * 权限被拒后提示去应用设置页开启
     */
    public static void showToAppSettingDialog(final Activity activity, String description, final OnPermissionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("请在应用设置中开启" + description + "，否则相关功能无法使用")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> listener.toAppSetting(0))
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens this app's own details page in system settings, where the user can
                    // grant the permission by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    // Fires as soon as settings is opened, before the user comes back, so it does
                    // not tell whether the permission was granted.
                    listener.toAppSetting(1);
                })
                .show();
    }

    /**
     * Maps the app-level name to what is actually asked for: the storage pair for
     * MANAGE_EXTERNAL_STORAGE, otherwise the name itself.
     */
    private static String[] systemPermissions(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{permission};
    }

    /**
     * 无界面的 Fragment，代为申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        /**
         * Both fields are set by requestPermission before the commit; an instance the system
         * recreates has neither.
         */
        String permission;
        OnPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // 重建后的实例没有回调，直接移除
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())), 1);
            } else {
                requestPermissions(systemPermissions(permission), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
        }

        /**
         * The outcome comes from rechecking the permission, not from grantResults, so the
         * permission dialog and the settings screen share one path; a user who leaves the
         * all-files screen with the switch on gets onGranted.
         */
        private void finish() {
            Activity activity = getActivity();
            // Removed before the listener runs, so each fragment answers once.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> list = new ArrayList<>(Collections.singletonList(permission));
            // A detached fragment has a null activity, and the result is then reported as denied.
            if (activity != null && checkPermission(activity, permission)) {
                listener.onGranted(list, true);
            } else {
                listener.onDenied(list, true);
            }
        }
    }
}
