package com.mg.aiway.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.mg.baseutils.toast.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件读写、删除与保存到相册
 */
public class FileUtil {

    /**
     * 读取 assets 下的文件为字符串，读取失败返回 ""
     */
    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Assets are always decoded as UTF-8.
            return new String(readBytes(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取文本文件；不是 UTF-8 的按 GBK 读取。读取失败返回 ""
     */
    public static String readTxt(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] bytes = readBytes(in);
            // The REPORT action makes invalid UTF-8 throw instead of being silently replaced, so
            // GBK-encoded Chinese text fails here and is read again as GBK.
            try {
                return StandardCharsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                // The String constructor never throws on bad bytes; anything that is not valid GBK
                // becomes replacement characters.
                return new String(bytes, Charset.forName("GBK"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 目录下的文件（不含子目录）；目录不存在时为空列表
     */
    public static List<File> readfile(String dirPath) throws IOException {
        List<File> files = new ArrayList<>();
        // listFiles returns null when the path is missing or is not a directory, which leaves the
        // list empty.
        File[] list = new File(dirPath).listFiles();
        if (list != null) {
            for (File file : list) {
                // Subdirectories are skipped and not searched.
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static void saveFile(String path, String content, boolean append) {
        File file = new File(path);
        // Creates any missing parent directories first, so writing into a new folder works.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // append true adds to the end of the file, false replaces its contents; the platform
        // default charset is used, which is UTF-8 on Android.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        } catch (IOException e) {
            // Errors are only printed, and the caller is not told that the write failed.
            e.printStackTrace();
        }
    }

    /**
     * 删除目录下的全部文件和子目录，目录本身保留
     */
    public static void delAllFile(String path) {
        // null for a missing path or a plain file, so there is nothing to delete.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The subdirectory is emptied first, because File.delete fails on a non-empty
                // directory.
                delAllFile(file.getPath());
            }
            // The result of delete is ignored, so a file that could not be removed stays without
            // any error.
            file.delete();
        }
    }

    public static boolean delFile(String path) {
        return new File(path).delete();
    }

    public static boolean isExist(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean isExistFolder(String path) {
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * 路径中的文件名（含扩展名），如 "/a/b/c.mp3" 为 "c.mp3"
     */
    public static String extractFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no "/", lastIndexOf gives -1, so the substring starts at 0 and "c.mp3" is returned
        // unchanged.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 去掉扩展名的文件名，如 "c.mp3" 为 "c"
     */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // Requiring dot > 0 keeps names like ".nomedia" whole; only the last extension is dropped,
        // so "a.tar.gz" gives "a.tar".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static String getFileLastModifiedTime(String path) {
        // A missing file has lastModified 0, so the epoch is formatted in the device's time zone;
        // Locale.CHINA affects only the formatting, not the zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(new File(path).lastModified()));
    }

    /**
     * 文件大小（字节），path 可以是 content:// 地址
     */
    public static long getFileSize(Context context, String path) {
        if (path != null && path.startsWith("content://")) {
            // Asks only for the SIZE column and returns 0 when the query gives no row.
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(path), new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
            return 0;
        }
        // File.length() gives 0 for a file that does not exist.
        return new File(path).length();
    }

    /**
     * 地址中的路径部分，如 "https://host/a/b.txt" 为 "/a/b.txt"；不是 URL 时原样返回
     */
    public static String getPath(String url) {
        try {
            // A string that is not a URL, such as "abc", throws MalformedURLException and is
            // returned as it is.
            return new URL(url).getPath();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * 把图片以 JPEG 存入系统相册（Pictures/aiway）
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap) {
        // The file name is the current time in milliseconds followed by ".jpg".
        String name = System.currentTimeMillis() + ".jpg";
        try {
            OutputStream out;
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/aiway");
                // If insert returns null, opening the stream fails, and the exception is caught
                // below as false.
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "aiway");
                // The mkdirs result is ignored; if the folder is missing, FileOutputStream throws,
                // and that is caught as false.
                dir.mkdirs();
                File file = new File(dir, name);
                out = new FileOutputStream(file);
                uri = Uri.fromFile(file);
            }
            try {
                // Maximum JPEG quality; the finally block closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Before Q the new file is not indexed on its own; the broadcast asks the media
                // scanner to add it so it shows up in the gallery.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Same as saveImageToGallery2.
        return saveImageToGallery2(context, bitmap);
    }

    public static void saveToMediaStore(File file, Context context) {
        // Same as saveVideoToMediaStore, so the file is stored as video/mp4.
        saveVideoToMediaStore(file, context);
    }

    /**
     * 把 mp4 视频复制进系统相册（Movies/aiway），并提示结果
     */
    public static void saveVideoToMediaStore(File file, Context context) {
        // The input stream is closed by try-with-resources, and the output stream by the inner
        // finally block.
        try (InputStream in = new FileInputStream(file)) {
            OutputStream out;
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                // Keeps the source file name; on the pre-Q path a file with the same name in
                // Movies/aiway is overwritten.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/aiway");
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "aiway");
                dir.mkdirs();
                File target = new File(dir, file.getName());
                out = new FileOutputStream(target);
                uri = Uri.fromFile(target);
            }
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            // The outcome is reported only through a toast; nothing is returned to the caller.
            ToastUtils.show(context, "视频已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "视频保存失败");
        }
    }

    /**
     * Reads until end of stream and returns everything at once, so memory use grows with the size
     * of the content.
     */
    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
