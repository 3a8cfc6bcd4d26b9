/*
 * Copies text to the system clipboard and reads text back from it. copy and copyText both set a
 * plain-text clip and show a toast. paste reads the first item of the primary clip through the
 * application context, so it needs no Context argument.
 */
package com.mg.aiway.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mg.aiway.BaseApplication;
import com.mg.baseutils.toast.ToastUtils;

/**
 * 剪贴板：复制文本（提示“复制成功”）与读取剪贴板文本。
 */
public class ClipboardHelper {

    private static volatile ClipboardHelper instance;

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    public void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard; "text" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, "复制成功");
    }

    public void copy(Context context, String text) {
        copyText(context, text);
    }

    /**
     * 剪贴板中的文本，没有时为空串。
     */
    public String paste() {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Both an empty clipboard and a clip with no items give "".
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a URI or intent item into text, so a non-text clip still yields
        // a string; a null result becomes "".
        CharSequence text = clip.getItemAt(0).coerceToText(BaseApplication.getInstance());
        return text == null ? "" : text.toString();
    }
}
