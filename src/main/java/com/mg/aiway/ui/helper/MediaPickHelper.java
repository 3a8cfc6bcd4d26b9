package com.mg.aiway.ui.helper;

import android.app.Activity;

import com.mg.aiway.ui.dialog.DialogUtils;

/**
 * Picture input for the writing screens: the album/camera sheet, whose choices each check their
 * permission first. An album pick comes back to the activity with request code 66.
 */
public class MediaPickHelper {

    public static void checkPermiss(Activity activity) {
        DialogUtils.showSelectImageDialog(activity);
    }
}
