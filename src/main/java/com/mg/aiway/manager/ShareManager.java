/*
 * Singleton that opens the system chooser to share a plain-text string; shareText simply calls
 * share.
 */
package com.mg.aiway.manager;

import android.content.Context;
import android.content.Intent;

/**
 * 通过系统分享面板分享文本。
 */
public class ShareManager {

    private static volatile ShareManager instance;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Starting an activity from a non-activity Context such as the application context needs
        // this flag, or startActivity throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public void shareText(Context context, String text) {
        share(context, text);
    }
}
