/*
 * Static helpers for an Android app: unit and screen conversions, the request envelope (BaseInfo)
 * that carries device ID, user ID, channel and access token, ConfirmDialog prompts for tips,
 * permissions and payment consent, daily usage quotas, and customer-service entry. Several results
 * are cached in static fields on first use: display metrics, device size, app channel, the OCR
 * token flag and the category-to-icon maps. Later calls return these stored values without
 * measuring again. Device ID resolution falls through an application-supplied hash, the SPUtils
 * store, a file and finally a random 32-character string, and persists whichever value it lands
 * on. Quota checks compare SPUtils counters against limits from RemoteConfig, and goService
 * registers the user with Unicorn, logging out and retrying to a bounded depth.
 */
package com.mg.aiway.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.AppConstants;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.LoginActivity;
import com.mg.aiway.aiui.activity.mine.PreLoginActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.activity.permission.PermissionActivity;
import com.mg.aiway.aiui.activity.personal.PersonalInfoStore;
import com.mg.aiway.base.MessageView;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ffmpeg.MetadataReader;
import com.mg.aiway.network.bean.BaseInfo;
import com.mg.aiway.network.bean.EarnInfo;
import com.mg.aiway.network.bean.KFBean;
import com.mg.aiway.network.bean.PersonalInfo;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.ui.dialog.ConfirmDialog;
import com.mg.baseutils.toast.ToastUtils;
import com.mg.baseutils.util.DateUtil;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.PlatformConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import logging.core.util.Logger;

/**
 * Every member is static, so no instance is needed; the static fields below act as process-wide
 * caches and shared UI state.
 */
public class Utils {

    /**
     * Filled lazily by getScreenSize from the default display the first time it is needed, then
     * kept; getScreenH and getScreenW read it directly after that call, relying on it being
     * non-null. Later changes such as rotation are not re-measured.
     */
    public static DisplayMetrics dm;
    /**
     * Shared by showTip, showSingleButtonTip and showUpTip so that only one of these tips is on
     * screen at a time.
     */
    private static ConfirmDialog confirmDialog;

    /**
     * Cache for getDeviceInfo; both entries zero means not yet measured. The array itself is
     * returned to callers, so writing into the returned array changes the cache.
     */
    private static int[] deviceWidthHeight = new int[2];

    /**
     * DeviceId 所包含的合法字符集
     */
    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();


    /**
     * 防止用户快速点击
     **/
    public static long lastClickTime = 0;

    /**
     * Returns true when fewer than time milliseconds have passed since the previous call, from
     * anywhere in the app, because lastClickTime is one shared field. The current time is stored
     * on every call, even a rejected one, so steady rapid tapping keeps being rejected until a gap
     * of time ms. Example with time 500: calls at 1000 and 1300 give interval 300 and return true;
     * a call at 1900 gives 600 and returns false. A zero interval (same millisecond) or a clock
     * set backwards also returns false.
     */
    public static boolean isFastDoubleClick(int time) {
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;
        lastClickTime = currentClickTime;

        if (0 < timeInterval && timeInterval < time) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 把控制字符替换为空格
     */
    public static String filter(String str) {
        // Starts as an empty string, so null or empty input returns "" rather than null.
        String output = "";
        if (null != str && str.length() > 0) {
            int asc;
            char[] chars = str.toCharArray();

            for (int i = 0; i < chars.length; i++) {
                asc = (int) chars[i];

                // Codes 0 to 31 and DEL (127) become a space (32); printable ASCII and every
                // character above 127 are kept. The length never changes: "a\tb" becomes "a b".
                if (asc < 32 || 127 == asc) {
                    chars[i] = 32;

                }
            }

            output = new String(chars);
        }

        return output;
    }

    /**
     * Looks up the framework's status bar dimension by name at runtime. If the resource is not
     * found the result stays -1, so callers that need a size must clamp it, as setStatusBar does.
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏的全透明
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        // On API 21 and up the layout flags let content draw under the status bar;
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
        // setStatusBarColor only takes effect under those two conditions. On API 19 and 20 only
        // the translucent flags exist, so both status and navigation bars get them; below API 19
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0 及以上
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4 到5.0
            // 透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 全透明状态栏，并把 view 的顶部内边距设为状态栏高度
     */
    public static void setStatusBar(Activity activity, View view) {
        // The window is made transparent first, then the view's top padding is set to the status
        // bar height so its content is not drawn under the bar. The lookup's -1 failure value is
        // clamped to 0 so the padding is never negative; the other three paddings are kept.
        setStatusBarFullTransparent(activity);
        view.setPadding(view.getPaddingLeft(), Math.max(getStatusBarHeight(activity), 0), view.getPaddingRight(), view.getPaddingBottom());
    }


    /**
     * Multiplies by density and adds 0.5 before the int cast truncates, which rounds to nearest
     * for non-negative values. Example: density 2.75 and 10dp give 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding. Example: density 3 and 100px give 33.33 + 0.5,
     * truncated to 33dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity rather than density, so the user's font size setting affects the result.
     */
    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale + 0.5f;
    }

    /**
     * Uses scaledDensity, so the user's font size setting scales the pixel size along with screen
     * density.
     */
    public static float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, replacing any file already at path. The parent
     * directory must exist; otherwise opening the stream fails with an IOException that is only
     * printed, and the caller receives no signal of the failure.
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the metadata on a task submitted to TaskExecutor, so the listener is called from
     * whatever thread that executor uses, not necessarily the UI thread. The listener receives
     * exactly one {width, height} array, real or fallback.
     */
    public static void getVideoWidthHeight(final String uri, final ToggleListener listener) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try (MetadataReader reader = new MetadataReader(uri)) {
                    // 18、19、24 分别为视频宽、高、旋转角度的元数据键
                    String widthStr = reader.getMetadata(18);
                    String heightStr = reader.getMetadata(19);
                    String rotation = reader.getMetadata(24);
                    // parseInt throws on a null or non-numeric metadata value; the catch below
                    // turns that into the fallback size.
                    int width = Integer.parseInt(widthStr);
                    int height = Integer.parseInt(heightStr);
                    int r = Integer.parseInt(rotation);
                    // A stored rotation of 90 or 270 swaps the dimensions so the reported size
                    // matches the displayed orientation. Example: stored 1920x1080 with rotation
                    // 90 is reported as {1080, 1920}.
                    if (r == 90 || r == 270) {
                        int temp = width;
                        width = height;
                        height = temp;
                    }
                    if (listener != null) {
                        listener.onIndicesChanged(new int[]{width, height});
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onIndicesChanged(new int[]{720, 1280});
                    }
                }
            }
        });
    }

    /**
     * Starts as "umeng", which getAppChannel treats as not yet read; after the first successful
     * read it holds the manifest meta-data value.
     */
    private static String APP_CHANNEL = "umeng";

    /**
     * 初始化友盟及微信分享配置
     */
    public static void UMInit(Context context) {
        // The isInit guard makes repeat calls no-ops. The policy consent result is submitted
        // before init, and the channel passed to init comes from getAppChannel.
        if (!UMConfigure.isInit) {
            UMConfigure.submitPolicyGrantResult(context, true);
            UMConfigure.init(context, "YOUR_UMENG_APPKEY", getAppChannel(), 1, "");
            PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
            PlatformConfig.setWXFileProvider("com.mg.aiway.fileprovider");
            UMConfigure.setLogEnabled(false);
        }
    }

    /**
     * Reads UMENG_CHANNEL from the application meta-data once and caches it in APP_CHANNEL. If the
     * key is absent, getString yields null, so APP_CHANNEL becomes null and later calls return
     * null without reading again. If the package lookup fails, the value stays "umeng" and the
     * next call tries again.
     */
    public static String getAppChannel() {
        if ("umeng".equals(APP_CHANNEL)) {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                APP_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return APP_CHANNEL;
    }


    /**
     * Maps text length to a progress cap in bands: under 1000 gives 70, under 5000 gives 80, under
     * 10000 gives 85, anything else gives 90. Example: 4999 gives 80 and 5000 gives 85; negative
     * lengths fall into the first band.
     */
    public static int getMaxProgress(int txtLength) {
        if (txtLength < 1000) {
            return 70;
        } else if (txtLength < 5000) {
            return 80;
        } else if (txtLength < 10000) {
            return 85;
        } else {
            return 90;
        }
    }

    /**
     * Maps text length to a count in bands checked from the smallest up: under 1000 gives 10,
     * under 5000 gives 20, under 10000 gives 30, under 15000 gives 40, otherwise 15. Example:
     * 12000 gives 40 and 20000 gives 15.
     */
    public static int getMaxNums(int txtLength) {
        if (txtLength < 1000) {
            return 10;
        } else if (txtLength < 5000) {
            return 20;
        } else if (txtLength < 10000) {
            return 30;
        } else if (txtLength < 15000) {
            return 40;
        } else {
            return 15;
        }
    }

    /**
     * Builds the shared request header from UserManager, DeviceInfo, the app channel and the saved
     * access_token. Compared with getBaseInfos, it also sets pid and token and returns the object
     * rather than JSON.
     */
    @NonNull
    public static BaseInfo getBaseInfo() {
        String id = UserManager.getInstance().deviceId;
        // An empty ID or the value "1" in UserManager counts as unset; getDeviceId may then
        // generate and persist a new ID as a side effect.
        if (StringUtil.isEmpty(id) || id.equals("1")) {
            id = getDeviceId(BaseApplication.getInstance());
        }

        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        baseInfo.userid = UserManager.getInstance().userId;
        baseInfo.deviceid = id;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        // An empty device description is sent as "1" so the field is never blank.
        baseInfo.ua = StringUtil.isEmpty(DeviceInfo.getInstance().deviceInfo) ? "1" : DeviceInfo.getInstance().deviceInfo;
        baseInfo.ap = "wifi";
        baseInfo.pid = "mix";
        baseInfo.apiVersion = "4";
        baseInfo.appid = "aiway";
        // The token defaults to "" when none has been saved, for example before login.
        baseInfo.token = (String) SPUtils.get("access_token", "");
        return baseInfo;
    }

    /**
     * Returns a fixed value rather than reading PackageInfo, so it changes only when edited here;
     * the same holds for getVersionName.
     */
    public static int getVersionCode() {
        return 115;
    }

    public static String getVersionName() {
        return "1.1.5";
    }

    /**
     * Caches the Android ID in AppConstants.pendingToken, a static field of another class, so
     * anything else that writes that field changes what this returns. An empty cached value causes
     * a fresh query on every call.
     */
    public static String getAndroidId() {
        if (StringUtil.isEmpty(AppConstants.pendingToken)) {
            AppConstants.pendingToken = DeviceConfig.getAndroidId(BaseApplication.getInstance());
        }
        return AppConstants.pendingToken;
    }

    /**
     * dateTaken is in milliseconds; DATE_ADDED and DATE_MODIFIED are stored in seconds, hence the
     * division. Example: dateTaken 123456789 ms gives 123456 s. SIZE is read from the file at call
     * time, so the file should be fully written first. MIME type is always video/mp4 whatever the
     * file extension.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long dateTaken, long videoDuration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(dateTaken));
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, Long.valueOf(dateTaken / 1000));
        values.put(MediaStore.MediaColumns.DATE_ADDED, Long.valueOf(dateTaken / 1000));
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, videoDuration);
        return values;
    }

    /**
     * The view must already be laid out, otherwise the drawing cache is null and createBitmap
     * throws. The copy is made before the cache is disabled, because disabling the drawing cache
     * destroys the cached bitmap.
     */
    public static Bitmap getViewBitmapNoBg(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());//获得截图
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Besides returning the height, every call appends a record to the list stored under
     * screenDisplayKey, so the stored list grows by one entry per call. The record content is
     * "height*width" here, while getScreenW writes "width*height".
     */
    public static int getScreenH(Context mContext) {
        int height = getScreenSize(mContext, false);
        List<PersonalInfo> list = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.screenDisplayKey);
        PersonalInfo info = new PersonalInfo();
        // The current time is passed to DateUtil.format as a string of whole seconds.
        info.time = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info.content = dm.heightPixels + "*" + dm.widthPixels;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.screenDisplayKey, list);
        return height;
    }

    public static int getScreenW(Context mContext) {
        int width = getScreenSize(mContext, true);
        List<PersonalInfo> list = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.screenDisplayKey);
        PersonalInfo info = new PersonalInfo();
        info.time = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info.content = dm.widthPixels + "*" + dm.heightPixels;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfoStore.getInstance().saveList(PersonalInfoStore.screenDisplayKey, list);
        return width;
    }


    /**
     * The first Context passed decides the cached metrics; later Contexts are ignored once dm is
     * set.
     */
    private static int getScreenSize(Context mContext, boolean isWidth) {
        if (dm == null) {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        if (isWidth)
            return dm.widthPixels;
        else
            return dm.heightPixels;
    }

    /**
     * str is a DecimalFormat pattern and value a decimal string parsed to double, then rounded
     * HALF_UP. Example: pattern "0.0" with "1.25" gives "1.3". A non-numeric value throws
     * NumberFormatException.
     */
    public static String setFormat(String str, String value) {
        DecimalFormat df = new DecimalFormat(str);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(Double.parseDouble(value));
    }

    /**
     * A w or h of -1 means the drawable's intrinsic size. setBounds must come before
     * setCompoundDrawables, which draws at the bounds it is given. All four compound slots are
     * replaced, so any left, top or bottom drawable is removed. Returns false, changing nothing,
     * when tv is null or the resource cannot be loaded.
     */
    public static boolean setRightDrawable(Context context, TextView tv, int id, int w, int h) {
        if (tv == null)
            return false;
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (null == drawable)
            return false;
        int width = w == -1 ? drawable.getIntrinsicWidth() : w;
        int height = h == -1 ? drawable.getIntrinsicHeight() : h;
        drawable.setBounds(0, 0, width, height);
        tv.setCompoundDrawables(null, null, drawable, null);
        return true;
    }

    /**
     * Same sizing rules as setRightDrawable, but fills the left slot and clears the other three.
     */
    public static boolean setLeftDrawable(Context context, TextView tv, int id, int w, int h) {
        if (tv == null)
            return false;
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (null == drawable)
            return false;
        int width = w == -1 ? drawable.getIntrinsicWidth() : w;
        int height = h == -1 ? drawable.getIntrinsicHeight() : h;
        drawable.setBounds(0, 0, width, height);
        tv.setCompoundDrawables(drawable, null, null, null);
        return true;
    }

    /**
     * context must be an Activity because of the cast. The size is measured once and cached; the
     * local dm here shadows the static one, so the static cache is not filled by this call.
     */
    public static int[] getDeviceInfo(Context context) {
        if (deviceWidthHeight[0] == 0 && deviceWidthHeight[1] == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            deviceWidthHeight[0] = dm.widthPixels;
            deviceWidthHeight[1] = dm.heightPixels;
        }
        return deviceWidthHeight;
    }

    /**
     * 获取deviceId，先取应用提供的ID，再查本地缓存，再读文件，最后随机生成
     */
    public static String getDeviceId(Context context) {
        // The application's OAID hash wins whenever present and is saved to SPUtils, overwriting
        // any ID stored earlier. Without it, the order is the saved device_id, then the file at
        // the device path (copied into SPUtils so it is read only once), then a new random ID.
        String deviceId = BaseApplication.getInstance().getOaidHash();
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = (String) SPUtils.get("device_id", "");
            if (!StringUtil.isEmpty(deviceId)) {
                return deviceId;
            }

            if (FileUtil.isExist(CommonConfig.getDevicePath())) {
                String androidId = FileUtil.readTxt(CommonConfig.getDevicePath());
                SPUtils.put("device_id", androidId);
                return androidId;
            } else {
                // 生成唯一的32长度的deviceId
                deviceId = randomDeviceId(context);
            }
        } else {
            SPUtils.put("device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * Builds 32 characters, each drawn from the 62 symbols in legalChars, then saves the result
     * under device_id before returning it.
     */
    private static String randomDeviceId(Context context) {
        Random random = new Random();
        StringBuilder androidIdBuff = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            androidIdBuff.append(legalChars[random.nextInt(legalChars.length)]);
        }
        SPUtils.put("device_id", androidIdBuff.toString());
        return androidIdBuff.toString();
    }

    /**
     * Fills the same header fields as getBaseInfo except pid and token, uses the given deviceid as
     * is without any fallback, and returns the object serialized with Gson.
     */
    public static String getBaseInfos(String deviceid) {
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.sha1 = "YOUR_APP_SHA1";
        baseInfo.sign = "YOUR_APP_SIGN";
        baseInfo.userid = UserManager.getInstance().userId;
        baseInfo.deviceid = deviceid;
        baseInfo.sid = "";
        baseInfo.osid = "android";
        baseInfo.lg = "zh_hans";
        baseInfo.df = getAppChannel();
        baseInfo.version = "1.0";
        baseInfo.ua = StringUtil.isEmpty(DeviceInfo.getInstance().deviceInfo) ? "1" : DeviceInfo.getInstance().deviceInfo;
        baseInfo.ap = "wifi";
        baseInfo.apiVersion = "4";
        baseInfo.appid = "aiway";
        return new Gson().toJson(baseInfo);
    }

    public static void initAccessToken() {
        // Once a token has been obtained, further calls do nothing.
        if (hasGotToken) {
            return;
        }
        OCR.getInstance(BaseApplication.getInstance()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // Each failure increments initTokenNums and retries at once, with no delay.
                // Because the counter is never reset, attempts stop after the tenth failure for
                // the rest of the process: failures 1 to 9 retry, failure 10 does not.
                initTokenNums++;
                if (initTokenNums < 10 && BaseApplication.getInstance() != null) {
                    initAccessToken();
                }
            }
        }, BaseApplication.getInstance());
    }

    /**
     * Set only from the OCR success callback; read by checkTokenStatus and initAccessToken.
     */
    private static boolean hasGotToken = false;
    static int initTokenNums = 0;

    /**
     * Shows a toast when no token has been obtained but does not start a new attempt, so after the
     * retry limit it keeps returning false.
     */
    public static boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtils.showToast(BaseApplication.getInstance(), "拍照朗读初始化失败");
        }
        return hasGotToken;
    }

    /**
     * context must be an Activity. Nothing is shown if it is finishing, since a dialog cannot
     * attach to a window that is going away. Any tip already open from the three tip methods is
     * dismissed first, so only the newest remains. The negative button reports 0 and the positive
     * button reports 1, each before the dialog is dismissed.
     */
    public static void showTip(Context context, String msg, String cancelStr, String okStr, final ItemClickListener onItemsClickListener) {
        if (((Activity) context).isFinishing())
            return;

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage(msg);
        confirmDialog.setNegativeButton(cancelStr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(0);
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(okStr, R.drawable.bg_tip_left, R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(1);
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Works like showTip with a caller-chosen title, button background and text color; the
     * negative button is given null text and listener, and the single button reports index 1.
     */
    public static void showSingleButtonTip(Context context, String title, String msg, String okStr, int btnRes, int btnTxtColor, final ItemClickListener onItemsClickListener) {
        if (((Activity) context).isFinishing())
            return;

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText(title);
        confirmDialog.setMessage(msg);
        confirmDialog.setNegativeButton(null, null);

        confirmDialog.setPositiveButton(okStr, btnRes, btnTxtColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(1);
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Any current tip is dismissed before the null and finishing checks, so calling this with a
     * null context still closes an open tip. Its only button closes the dialog and calls back to
     * no one.
     */
    public static void showUpTip(Context context) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (context == null) {
            return;
        }

        if (((Activity) context).isFinishing())
            return;


        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setMessage("请升级版本");
        confirmDialog.setPositiveButton("当前版本不可用,请升级版本", R.drawable.bg_tip, R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 创建文件夹
     */
    public static void createDirectory() {
        // Runs CommonConfig.initRootPath() before reading any of the nine directory paths. mkdirs
        // results are ignored, so a directory that cannot be created is not reported.
        CommonConfig.initRootPath();
        File file = new File(CommonConfig.getVoiceDataPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(CommonConfig.getMusicPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getConfPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getLogPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getTmpPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getWorksPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getImagePath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getSignPath());
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(CommonConfig.getDelayPath());
        if (!file.exists()) {
            file.mkdirs();
        }


    }

    /**
     * 创建缓存文件夹
     */
    public static void createCacheDirectory() {
        // Unlike createDirectory, this does not call CommonConfig.initRootPath() before reading
        // the paths.
        File file = new File(CommonConfig.getImagePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(CommonConfig.getCachePath());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Unlike the tip methods, this dialog is not stored in confirmDialog, so it can appear
     * alongside a tip. Agreeing calls onReset, so the listener must not be null.
     */
    public static void showRequestPermission2(Context context, final ToggleListener onCallBackListener) {
        SPUtils.put("refuse_old_sdcard", true);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("使用提示");
        dialog.setMessage("存储权限用于获取SD卡图片文件,保存用户信息");
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put("refuse_old_sdcard", true);
            }
        });
        dialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onReset();
            }
        });
        dialog.show();
    }

    /**
     * The caller picks the preference key; refusing stores true under it, while agreeing stores
     * nothing and calls onReset on the listener, which must be non-null.
     */
    public static void showRequestPermission(Context context, String msg, final String key, final ToggleListener onCallBackListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("使用提示");
        dialog.setMessage(msg);
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put(key, true);
            }
        });
        dialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onReset();
            }
        });
        dialog.show();
    }

    /**
     * Refusing stores true under refuse_record; agreeing calls onReset on the listener, which must
     * be non-null.
     */
    public static void showRequestRecordPermission(Context context, final ToggleListener onCallBackListener) {
        SPUtils.put("refuse_record", true);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("使用提示");
        dialog.setMessage("录音权限用于记录声音,生成您的作品");
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put("refuse_record", true);
            }
        });
        dialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onReset();
            }
        });
        dialog.show();
    }

    /**
     * Refusing is the only path that writes refuse_camera; agreeing calls onReset on the listener,
     * which must be non-null.
     */
    public static void showRequestCameraPermission(Context context, final ToggleListener onCallBackListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("使用提示");
        dialog.setMessage("相机权限用于打开相机进行拍照");
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put("refuse_camera", true);
            }
        });
        dialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onReset();
            }
        });
        dialog.show();
    }

    /**
     * Refusing stores true under refuse_sdcard; agreeing calls onReset on the listener, which must
     * be non-null.
     */
    public static void showRequestPermission(Context context, final ToggleListener onCallBackListener) {
        SPUtils.put("refuse_sdcard", true);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitleText("使用提示");
        dialog.setMessage("读写权限用于读取、保存用户信息等数据，请同意授予权限!");
        dialog.setNegativeButton("不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put("refuse_sdcard", true);
            }
        });
        dialog.setPositiveButton("同意", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.onReset();
            }
        });
        dialog.show();
    }

    /**
     * payType 1 uses the wechat_pay_tip key and any other value uses alipay_pay_tip. Once consent
     * is stored, the listener gets 1 immediately with no dialog. Declining reports 0 and stores
     * nothing, so the dialog appears again next time. The prompt goes through showTip, so it
     * replaces any open tip; the listener must not be null.
     */
    public static void showPayTip(Activity activity, int payType, final ItemClickListener onCallBackListener) {
        if (payType == 1) {
            boolean isRead = (boolean) SPUtils.get("wechat_pay_tip", false);
            if (isRead) {
                onCallBackListener.onItemsClick(1);
            } else {
                String str = "为实现让用户在" + activity.getString(R.string.app_name) + "应用中使用微信支付功能，微信会收集用户发起支付时" + activity.getString(R.string.app_name) + "应用生成的微信支付订单标识并向微信APP传输，并在用户进行支付操作后向" + activity.getString(R.string.app_name) + "应用传输本次支付是否成功的状态信息。请注意，微信支付功能由财付通支付科技有限公司（下称“财付通公司”）提供服务。如需进一步了解微信支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://posts.tenpay.com/posts/18ed0968618e3db204d4931651708953.html ";
                showTip(activity, str, "不同意", "同意", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            SPUtils.put("wechat_pay_tip", true);
                            onCallBackListener.onItemsClick(1);
                        } else {
                            onCallBackListener.onItemsClick(0);
                        }
                    }
                });
            }
        } else {
            boolean isRead = (boolean) SPUtils.get("alipay_pay_tip", false);
            if (isRead) {
                onCallBackListener.onItemsClick(1);
            } else {
                String str = activity.getString(R.string.app_name) + "应用中使用支付宝支付功能，为了保障您的账户和资金安全以及支付服务的安全稳定运行，同时为了履行反洗钱、反恐怖融资、反电信网络诈骗等法定义务，支付宝需要收集和使用您的下列个人信息：不可变更设备唯一标识、可变更设备唯一标识、基本设备信息、软件安装列表以及网络信息。为实现网络链路的选择和优化，以提升用户体验，支付宝需要收集和使用网络信息。如需进一步了解支付宝支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://opendocs.alipay.com/common/02kiq3";
                showTip(activity, str, "不同意", "同意", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            SPUtils.put("alipay_pay_tip", true);
                            onCallBackListener.onItemsClick(1);
                        } else {
                            onCallBackListener.onItemsClick(0);
                        }
                    }
                });
            }
        }
    }


    /**
     * Registers process-wide default creators on SmartRefreshLayout, so it must run before the
     * layouts that should get these defaults are created. Each layout gets its own header and
     * footer instance, and both creators also set that layout's primary colors.
     */
    public static void setRefreshHeaderAndFooter() {
        //设置 Header 为 MATERIAL 样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.background, R.color.txt_refresh_color);
                return new MaterialHeader(context).setShowBezierWave(false);
            }
        });
        //设置 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.background, R.color.txt_refresh_color);
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * The saved isWeixinInstalled flag defaults to false, so with nothing saved the plain
     * LoginActivity opens.
     */
    public static void goLogin(Activity activity) {
        boolean isWeixinInstalled = (boolean) SPUtils.get("isWeixinInstalled", false);
        if (isWeixinInstalled) {
            PreLoginActivity.start(activity);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * The two lists travel under the extras "tips" and "permissions". Unlike goVipCenter, no
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void goPermission(Context context, ArrayList<String> tips, ArrayList<String> permissions) {
        Intent intent = new Intent();
        intent.setClass(context, PermissionActivity.class);
        intent.putStringArrayListExtra("tips", tips);
        intent.putStringArrayListExtra("permissions", permissions);
        context.startActivity(intent);
    }

    /**
     * 网易七鱼登出
     */
    private static void unicornLogOut(final int index, final Context context) {
        // Clears the registered user by passing null. On success, UnicornId goes back to the "1"
        // sentinel and goService runs again with index + 1, moving the chain toward its cap.
        // Failure or exception ends the flow with nothing shown.
        Unicorn.setUserInfo(null, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                SPUtils.put("UnicornId", "1");
                goService(index + 1, context);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * index bounds the logout-and-retry chain: starting from 0, at most four passes (indexes 0 to
     * 3) run before it gives up silently. A stored UnicornId of "1" means no user is registered.
     */
    public static void goService(final int index, final Context context) {
        if (index > 3)
            return;

        String unicornId = (String) SPUtils.get("UnicornId", "1");

        // A logged-in user who differs from the registered one is logged out first. Example:
        // stored "u1" and current user "u2" lead to logout, then goService(1) sees "1" and
        // registers "u2".
        if (!StringUtil.isEmpty(UserManager.getInstance().userId) && !unicornId.equals(UserManager.getInstance().userId) && !"1".equals(unicornId)) {
            unicornLogOut(index, context);
            return;
        }
        if (unicornId.equals("1") || StringUtil.isEmpty(UserManager.getInstance().userId)) {
            final YSFUserInfo userInfo = new YSFUserInfo();
            // When not logged in, this branch is always taken and a fresh random UUID is
            // registered each time, so anonymous sessions do not share an identity.
            userInfo.userId = StringUtil.isEmpty(UserManager.getInstance().userId) ? UUID.randomUUID().toString() : UserManager.getInstance().userId;
            userInfo.authToken = "auth-token-from-user-server";
            List<KFBean> list = new ArrayList<>();
            list.add(new KFBean("real_name", context.getString(R.string.app_name) + "_Android"));
            list.add(new KFBean(0, "account", "账号", StringUtil.isEmpty(UserManager.getInstance().userId) ? "未登录" : UserManager.getInstance().userId));
            // The extra profile data is sent as a JSON array of KFBean entries.
            userInfo.data = GsonUtils.beanToJson(list);

            Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    SPUtils.put("UnicornId", userInfo.userId);
                    ConsultSource source = new ConsultSource("来源页面的url", "来源页面标题", "来源扩展参数");
                    Unicorn.openServiceActivity(context, "智能客服", source);
                }

                @Override
                public void onFailed(int code) {
                    // A failed registration logs out and retries with index + 1; a failure at
                    // index 3 leads to goService(4), which returns at once.
                    unicornLogOut(index, context);
                }

                @Override
                public void onException(Throwable exception) {
                    unicornLogOut(index, context);
                }
            });
        } else {
            // The registered user already matches the logged-in user, so the service screen opens
            // without registering again.
            ConsultSource source = new ConsultSource("来源页面的url", "来源页面标题", "来源扩展参数");
            Unicorn.openServiceActivity(context, "智能客服", source);
        }
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. isAvailable does not
        // by itself show that a connection is established.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view, so nothing happens when no view has focus.
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown forcibly.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * edittext可滚动判断
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // The EditText must already be laid out; getLayout() returns null before that.
        Logger.log("scrollY = " + scrollY + ";scrollRange = " + scrollRange + ";scrollExtent = " + scrollExtent + ";scrollDifference = " + scrollDifference);

        // A zero difference means the content exactly fills the view. When the content is shorter
        // the difference is negative, and with scrollY at 0 the check below also returns false.
        if (scrollDifference == 0) {
            return false;
        }

        // True when it can scroll up (scrollY > 0) or down (scrollY below difference - 1).
        // Example: range 500 and extent 300 give a difference of 200; scrollY 0 gives 0 < 199,
        // true, and scrollY 199 gives true through scrollY > 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 计算循环次数
     */
    public static int getLoopTimes(long playTime, long loopDuration, float incTime, float maxTime, float curTime) throws IOException {
        // playTime and loopDuration are in milliseconds, while incTime, maxTime and curTime are in
        // seconds and multiplied by 1000. A curTime of 0 is treated as 1 second.
        if (curTime == 0) {
            curTime = 1f;
        }
        if (loopDuration < playTime) {
            return 1;
        } else {
            // The float result is truncated to the largest n with n*playTime + (n-1)*maxTime*1000
            // no greater than loopDuration - (incTime + curTime)*1000. Example: loopDuration
            // 10000, playTime 2000, incTime 0.5, maxTime 1, curTime 0 (becomes 1) give 9500 /
            // 3000, truncated to 3.
            return (int)((loopDuration - incTime * 1000 - curTime * 1000 + maxTime * 1000) / (playTime + maxTime * 1000));
        }
        
    }

    /**
     * 创作分类ID与图标的对应表
     */
    public static HashMap<String, Integer> map = new HashMap<>();

    /**
     * Filled only when empty, so the first call builds it. The live shared map is returned:
     * entries a caller adds stay, and a caller that clears it causes a refill on the next call.
     * Keys are category ID strings, and an ID not listed looks up as null.
     */
    public static HashMap<String, Integer> getSortMap() {
        if (map.size() == 0) {
            map.put("78", R.mipmap.ic_create_right_xmtxz);
            map.put("88", R.mipmap.ic_create_right_xhsbj);
            map.put("95", R.mipmap.ic_create_right_dspdh);
            map.put("91", R.mipmap.ic_create_right_xhszc);

            map.put("249", R.mipmap.ic_create_right_fcwaxz);
            map.put("213", R.mipmap.ic_create_right_wacz);
            map.put("119", R.mipmap.ic_create_right_dspwa);
            map.put("59", R.mipmap.ic_create_right_splg);
            map.put("66", R.mipmap.ic_create_right_spbt);
            map.put("49", R.mipmap.ic_create_right_jqbj);
            map.put("89", R.mipmap.ic_create_right_mstdwa);
            map.put("70", R.mipmap.ic_create_right_xscz);
            map.put("61", R.mipmap.ic_create_right_kbwazx);
            map.put("127", R.mipmap.ic_create_right_ypcz);
            map.put("87", R.mipmap.ic_create_right_swcz);
            map.put("157", R.mipmap.ic_create_right_pptsc);
            map.put("93", R.mipmap.ic_create_right_rbzb);
            map.put("76", R.mipmap.ic_create_right_yxch);

            map.put("197", R.mipmap.ic_create_right_fzxc);
            map.put("122", R.mipmap.ic_create_right_ggwa);

            map.put("226", R.mipmap.ic_create_right_dcwj);
            map.put("248", R.mipmap.ic_create_right_jpdy);
            map.put("75", R.mipmap.ic_create_right_dcsfc);

            map.put("132", R.mipmap.ic_create_right_bbqm);
            map.put("98", R.mipmap.ic_create_right_sqgs);
            map.put("134", R.mipmap.ic_create_right_jfjh);
            map.put("126", R.mipmap.ic_create_right_hpwa);

            map.put("92", R.mipmap.ic_create_right_lygl);
            map.put("115", R.mipmap.ic_create_right_xkct);
            map.put("128", R.mipmap.ic_create_right_jasj);
            map.put("185", R.mipmap.ic_create_right_dsxd);

            map.put("209", R.mipmap.ic_create_right_kcsj);
            map.put("71", R.mipmap.ic_create_right_qwxz);
            map.put("118", R.mipmap.ic_create_right_wnfy);
            map.put("116", R.mipmap.ic_create_right_xxjh);
            map.put("117", R.mipmap.ic_create_right_kytm);
            map.put("260", R.mipmap.ic_create_right_jrzf);

            map.put("54", R.mipmap.ic_create_right_dlgs);
            map.put("33", R.mipmap.ic_create_right_sgqs);

            map.put("11381", R.mipmap.ic_create_right_nhchfa);
            map.put("11382", R.mipmap.ic_create_right_nzlygh);
            map.put("11383", R.mipmap.ic_create_right_xndcsp);
            map.put("11362", R.mipmap.ic_create_right_szbg);
            map.put("11361", R.mipmap.ic_create_right_nzzj);

            map.put("11363", R.mipmap.ic_create_right_gzjh);

            map.put("11389", R.mipmap.ic_create_right_ndzc);
            map.put("11360", R.mipmap.ic_create_right_knwa);
            map.put("11390", R.mipmap.ic_create_right_nzpy);
        }
        return map;
    }

    public static HashMap<String, Integer> mWorkSortMap = new HashMap<>();

    /**
     * Built and shared the same way as getSortMap but kept separately, so an ID present in both
     * maps, such as "157" or "185", maps to a different icon in each.
     */
    public static HashMap<String, Integer> getWorkSortMap() {
        if (mWorkSortMap.size() == 0) {
            mWorkSortMap.put("154", R.mipmap.ic_work_chfa);
            mWorkSortMap.put("155", R.mipmap.ic_work_excel);
            mWorkSortMap.put("157", R.mipmap.ic_work_ppt);

            mWorkSortMap.put("158", R.mipmap.ic_work_htmb);
            mWorkSortMap.put("159", R.mipmap.ic_work_dhxd);
            mWorkSortMap.put("160", R.mipmap.ic_work_xxzj);
            mWorkSortMap.put("161", R.mipmap.ic_work_yjg);
            mWorkSortMap.put("162", R.mipmap.ic_work_zbs);
            mWorkSortMap.put("163", R.mipmap.ic_work_jlzz);
            mWorkSortMap.put("164", R.mipmap.ic_work_zgfa);
            mWorkSortMap.put("165", R.mipmap.ic_work_khzj);
            mWorkSortMap.put("166", R.mipmap.ic_work_zgbg);
            mWorkSortMap.put("167", R.mipmap.ic_work_zzzj);
            mWorkSortMap.put("168", R.mipmap.ic_work_zcbg);
            mWorkSortMap.put("169", R.mipmap.ic_work_kcbg);
            mWorkSortMap.put("170", R.mipmap.ic_work_sjzl);
            mWorkSortMap.put("171", R.mipmap.ic_work_cys);
            mWorkSortMap.put("172", R.mipmap.ic_work_glzd);
            mWorkSortMap.put("173", R.mipmap.ic_work_yjzx);
            mWorkSortMap.put("174", R.mipmap.ic_work_sqbg);
            mWorkSortMap.put("175", R.mipmap.ic_work_gxx);
            mWorkSortMap.put("176", R.mipmap.ic_work_gzgx);
            mWorkSortMap.put("177", R.mipmap.ic_work_zczj);

            mWorkSortMap.put("178", R.mipmap.ic_work_yshyjy);
            mWorkSortMap.put("185", R.mipmap.ic_work_xdth);
            mWorkSortMap.put("186", R.mipmap.ic_work_gzzj);
            mWorkSortMap.put("187", R.mipmap.ic_work_fxbg);
            mWorkSortMap.put("188", R.mipmap.ic_work_hdfa);
            mWorkSortMap.put("189", R.mipmap.ic_work_jts);
            mWorkSortMap.put("190", R.mipmap.ic_work_xzbg);
            mWorkSortMap.put("191", R.mipmap.ic_work_pxzj);
            mWorkSortMap.put("192", R.mipmap.ic_work_sxgw);
            mWorkSortMap.put("193", R.mipmap.ic_work_tzzx);
            mWorkSortMap.put("194", R.mipmap.ic_work_ydzj);
            mWorkSortMap.put("195", R.mipmap.ic_work_jhxd);
            mWorkSortMap.put("179", R.mipmap.ic_work_yjya);
            mWorkSortMap.put("180", R.mipmap.ic_work_xjsj);
            mWorkSortMap.put("181", R.mipmap.ic_work_qsws);
            mWorkSortMap.put("182", R.mipmap.ic_work_zysj);
            mWorkSortMap.put("183", R.mipmap.ic_work_rzbg);
            mWorkSortMap.put("184", R.mipmap.ic_work_gwsj);
        }
        return mWorkSortMap;
    }

    /**
     * Acts only on results 2 and 0; for -1 and 1, toolUsedLimit has already shown a message and
     * opened the login or VIP screen. This does not count a use: callers call toolUsedSuccessfully
     * after the tool succeeds.
     */
    public static void userTools(Activity activity, ToggleListener callBack) {
        int limit = toolUsedLimit(activity);
        if (limit == 2) {
            Toaster.show("今日次数已用尽");
            return;
        } else if (limit == 0 && callBack != null) {
            callBack.onReset();
        }
    }

    /**
     * Checks run in a fixed order: login, then the TOOLS_RESTRICT count against RemoteConfig's
     * daily tool limit, then VIP status. So a non-VIP user at the limit gets 2, not 1. Returns -1
     * when not logged in, 2 when the limit is reached, 1 when not VIP, and 0 when allowed. Nothing
     * here resets the counter.
     */
    public static int toolUsedLimit(Activity activity) {
        if (!UserManager.getInstance().isLoggedIn()) {
            goLogin(activity);
            Toaster.show("请先登录");
            return -1;
        }
        Integer toolCount = (Integer) SPUtils.get("TOOLS_RESTRICT", 0);
        if (toolCount >= RemoteConfig.getInstance().getDailyToolLimit()) {
            return 2;
        }
        if (!VipManager.getInstance().isVip()) {
            Toaster.show("请开通会员");
            goVipCenter(activity, 0);
            return 1;
        }
        return 0;
    }

    /**
     * Reads, adds one and writes back; the stored value must be an Integer for the cast to
     * succeed.
     */
    public static void toolUsedSuccessfully() {
        Integer toolCount = (Integer) SPUtils.get("TOOLS_RESTRICT", 0);
        SPUtils.put("TOOLS_RESTRICT", toolCount + 1);
    }

    /**
     * Returns true, after showing a message on the view, when the RemoveCopyExtraction count has
     * reached RemoteConfig's daily limit; a null count counts as 0. It only checks and never
     * increments the count.
     */
    public static boolean limitToRemoveCopyExtraction(MessageView view) {
        Integer count = (Integer) SPUtils.get("RemoveCopyExtraction", 0);
        if ((count != null ? count : 0) >= RemoteConfig.getInstance().getDailyCopyExtractionLimit()) {
            view.showMessage("已达到每日文案提取最大次数!");
            return true;
        }
        return false;
    }

    /**
     * Same check as limitToRemoveCopyExtraction using the RemoveWatermark count and RemoteConfig's
     * daily watermark limit; only checks, never increments.
     */
    public static boolean limitToRemoveWatermark(MessageView view) {
        Integer count = (Integer) SPUtils.get("RemoveWatermark", 0);
        if ((count != null ? count : 0) >= RemoteConfig.getInstance().getDailyWatermarkLimit()) {
            view.showMessage("已达到每日去水印最大次数!");
            return true;
        }
        return false;
    }

    /**
     * index travels as the "key" extra. FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts
     * because starting an activity from one requires it.
     */
    public static void goVipCenter(final Context context, final int index) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("key", index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * BigDecimal parses the strings exactly and the quotient is rounded HALF_UP to scale digits,
     * then narrowed to float, which keeps only about seven significant digits. Example: ("10",
     * "3", 2) gives 3.33. A zero divisor throws ArithmeticException.
     */
    public static float div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The product is rounded HALF_UP to exactly scale decimal places. Example: ("1.005", "2", 2)
     * gives 2.010, then "2.01". A negative scale rounds to tens or more and toString then uses
     * exponent form, for example "1.2E+2".
     */
    public static String multiply(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * v1 minus v2, rounded HALF_UP to scale places. Example: ("5", "1.234", 2) gives 3.766, then
     * "3.77".
     */
    public static String cut(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @param message   敏感词
     * @param mTvTarget 显示内容的控件
     * @param content   内容
     */
    public static void illegalMessageCode(List<String> message, TextView mTvTarget, String content) {
        // A null or empty word list returns without touching the view, so its current text stays.
        if (message == null || message.isEmpty())
            return;

        SpannableStringBuilder style = new SpannableStringBuilder(content);

        int indexStart = 0;
        for (int i = 0, len = message.size(); i < len; i++) {
            String str = message.get(i);
            // Only the first occurrence of each word is colored; words not found in content are
            // skipped.
            int found = content.indexOf(str);
            if (found < 0) {
                continue;
            }
            // After the loop, indexStart holds the start of the last word in list order that was
            // found, not the furthest position in the text, or 0 if none matched.
            indexStart = found;
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF3661"));//设置前景色
            style.setSpan(fcs, indexStart, indexStart + str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Only an EditText has a selection to move, so plain TextViews skip this step.
        if (mTvTarget instanceof EditText) {
            ((EditText) mTvTarget).setSelection(indexStart);
        }
        mTvTarget.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTarget.setText(style);
    }

    public static void writeRequestHelp(Context context, int voiceId, final IntStateCallback callback) {
        // Without a network this shows a toast and returns without calling the callback.
        if (!isHasNet(context)) {
            Toaster.show("请检查网络");
            return;
        }
        if (callback != null) {
            // With a network, the callback receives 1 immediately on the calling thread.
            callback.onSuccess(1);
        }
    }

    public static void initSDCard() {
        // Both events go out under the RxBus tag "refresh" in this order: init_sdcard first, then
        // userinfo.
        RxBus.get().post("refresh", new SessionState("init_sdcard"));
        RxBus.get().post("refresh", new SessionState("userinfo"));
    }


    /**
     * 保存图片
     */
    public static void onSaveBitmap(Bitmap bitmap, Activity activity, ItemClickListener onItemsClick) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "aiway/img/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name uses whole seconds, so two saves within the same second write to the same file.
        String fileName = "invite_" + System.currentTimeMillis() / 1000 + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            Log.e("##############", "IOException  e=" + e.getMessage());
            e.printStackTrace();
            return;
        } catch (Exception e) {
            Log.e("##############", "Exception  e=" + e.getMessage());
            e.printStackTrace();
            return;
        }
        Toast.makeText(activity, "保存图片成功", Toast.LENGTH_SHORT).show();
        // 其次把文件插入到系统图库
        try {
            // insertImage reads the saved file and adds its own entry to MediaStore. That is why
            // the file can be deleted below.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // The callback runs with 0 on the success path only, after the gallery insert has been
        // attempted.
        onItemsClick.onItemsClick(0);
        // Deletes the temporary file under aiway/img, so the image remains only as the MediaStore
        // entry.
        file.delete();
    }

    /**
     * 用户协议
     */
    public static String getUserStatementUrl() {
        // Returns a fixed string; nothing in it varies with the user or build.
        return "www.app.example/newapp/default/#/?app=AI文案鱼&abb=Sample&c=SampleCorp&type=xz&appid=aiway";
    }

    /**
     * 隐私协议
     */
    public static String getPricacyUrl() {
        return "www.app.example/newapp/default/#/pages/privacy/xz/privacy?app=AI文案鱼&abb=Sample&c=SampleCorp&type=xz&appid=aiway";
    }

    /**
     * Appends five fixed entries to the caller's list without clearing it, so calling it twice
     * yields ten. The first and fifth entries share the same avatar resource.
     */
    public static void initEarns(List<EarnInfo> datas) {
        EarnInfo info = new EarnInfo();
        info.name = "键盘王";
        info.notice = "成功提现佣金230元，已到账。";
        info.head = R.mipmap.ic_comment_1;
        info.time = "2023-07-05";
        datas.add(info);

        EarnInfo info2 = new EarnInfo();
        info2.name = "海上马车夫";
        info2.notice = "成功提现佣金560元，已到账。";
        info2.head = R.mipmap.ic_comment_2;
        info2.time = "2023-07-04";
        datas.add(info2);

        EarnInfo info3 = new EarnInfo();
        info3.name = "小潘潘";
        info3.notice = "成功提现佣金450元，已到账。";
        info3.head = R.mipmap.ic_comment_3;
        info3.time = "2023-07-03";
        datas.add(info3);

        EarnInfo info4 = new EarnInfo();
        info4.name = "老虎粑粑";
        info4.notice = "成功提现佣金680元，已到账。";
        info4.head = R.mipmap.ic_comment_4;
        info4.time = "2023-07-05";
        datas.add(info4);

        EarnInfo info5 = new EarnInfo();
        info5.name = "泡沫之夏";
        info5.notice = "成功提现佣金120元，已到账。";
        info5.head = R.mipmap.ic_comment_1;
        info5.time = "2023-07-06";
        datas.add(info5);
    }
}
