/*
 * Builds the app's directory paths under external storage from one root set on first use. Every
 * getter appends to getRootPath(), so the root is computed the first time it is needed if
 * initRootPath() was never called. Paths are only built as strings; no directory is created here.
 */
package com.mg.aiway.utils;

/**
 * 应用在 SD 卡上的目录（均以 "/" 结尾），根目录为 SD 卡下的 aiway/
 */
public class CommonConfig {
    private static String rootPath;

    /**
     * Calling this again recomputes the root, and every path built afterwards uses the new value.
     */
    public static void initRootPath() {
        rootPath = SDCardHelper.getExternalStorageDirectory() + "/aiway/";
    }

    public static String getRootPath() {
        if (rootPath == null) {
            initRootPath();
        }
        return rootPath;
    }

    public static String getTmpPath() {
        return getRootPath() + "tmp/";
    }

    /**
     * 缓存目录
     */
    public static String getCachePath() {
        return getRootPath() + "cache/";
    }

    public static String getConfPath() {
        return getRootPath() + "conf/";
    }

    public static String getImagePath() {
        return getRootPath() + "img/";
    }

    /**
     * 拍照裁剪后的图片文件
     */
    public static String getCropPath() {
        // A fixed name, so each new crop overwrites the previous file.
        return getImagePath() + "crop.jpg";
    }

    public static String getMusicPath() {
        return getRootPath() + "music/";
    }

    public static String getWorksPath() {
        return getRootPath() + "works/";
    }

    public static String getLogPath() {
        return getRootPath() + "log/";
    }

    public static String getSignPath() {
        return getRootPath() + "sign/";
    }

    public static String getDelayPath() {
        return getRootPath() + "delay/";
    }

    public static String getVoiceDataPath() {
        return getRootPath() + "voice/";
    }

    /**
     * 设备信息目录，卸载重装后仍保留
     */
    public static String getDataPath() {
        // The leading dot marks a hidden directory name on Unix-style file systems.
        return getRootPath() + ".data/";
    }

    /**
     * 保存 deviceId 的文件
     */
    public static String getDevicePath() {
        // A file path rather than a directory, so unlike the others it has no trailing "/".
        return getDataPath() + "device";
    }
}
