/*
 * Static helpers that build and show the app's dialogs: a full-size progress dialog, tip and
 * message dialogs built on CommonTipsDialog, bottom or centered sheets built with
 * BottomDialog.BottomDialogBuilder, and a looping video preview. Most helpers bind each clickable
 * view id to a lambda that dismisses the dialog and, where a listener is given, forwards the click
 * to it. The image-selection sheet combines login state, runtime permission checks, VIP status, a
 * remote free-use limit and a counter kept in CommonSetting, which launchPicker increments each
 * time it opens the picker. The next-step tip reads and writes a show-again flag in CommonSetting.
 */
package com.mg.aiway.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.CameraActivity2;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.api.callback.DialogListener;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;

public class DialogUtils {

    /**
     * Shows the AlertDialog first, then sizes its window from Utils.getDeviceInfo, using index 0
     * as width and index 1 as height, and swaps in the progress layout. The tip view can be looked
     * up only after setContentView. The message replaces the layout's default tip only when it is
     * non-empty. The dialog is already visible when it is returned.
     */
    public static AlertDialog createProgressDialog(Context activity, String message) {
        AlertDialog mProgressDlg = new AlertDialog.Builder(activity, R.style.DialogStyle)
                .setTitle("")
                .setMessage("")
                .show();
        Window window = mProgressDlg.getWindow();
        WindowManager.LayoutParams lp;
        int[] i = Utils.getDeviceInfo(activity);
        lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = i[0];
        lp.height = i[1];
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar progressBar;
        progressBar = mProgressDlg.findViewById(R.id.dialog_progress_round);
        TextView tips_txt = mProgressDlg.findViewById(R.id.dialog_progress_tips);
        if (!TextUtils.isEmpty(message))
            tips_txt.setText(message);
        return mProgressDlg;
    }

    /**
     * Shows a cancelable single-button tip whose callbacks are empty, so pressing the button
     * triggers no further action from here.
     */
    public static void showInfoDialog(Context context, String message) {
        CommonTipsDialog infoDialog = new CommonTipsDialog(context, new CommonTipsDialog.ClickCallback() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });
        infoDialog.setCancelable(true);
        infoDialog.showWithRightButton(message, "我知道了");
    }

    /**
     * Requires login: without it the user is routed to the login flow and no sheet is built.
     */
    public static void showSelectImageDialog(Activity activity) {
        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(activity);
            return;
        }
        BottomDialog.BottomDialogBuilder selectTxtDialog = new BottomDialog.BottomDialogBuilder<>(activity);
        selectTxtDialog.setContentView(R.layout.dialog_select_image)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClick(R.id.iv_close, (oo, view) -> {
                    if (oo != null) {
                        oo.dismiss();
                    }
                })
                .setOnClick(R.id.tv_album_addition, (oo, view) -> {
                    // Without the all-files storage permission, the user is sent to the permission
                    // flow with one explanation paired with one permission, and the sheet stays
                    // open.
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> des = new ArrayList<>();
                        des.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                        ArrayList<String> items = new ArrayList<>();
                        items.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(activity, des, items);
                        return;
                    }
                    boolean isVip = VipManager.getInstance().isVip();

                    int cameraNums = CommonSetting.instance().getCameraFreeNums();

                    int limitValue = RemoteConfig.getInstance().getTakePictureFreeTime();
                    // Non-VIP users who used up their free picks see the VIP dialog first
                    if (!isVip && cameraNums >= limitValue) {
                        VipLimitDialog limitDialog = new VipLimitDialog(activity);
                        // In the limit branch the picker opens only through the limit dialog's
                        // item click. The count passed is the value read before that dialog was
                        // shown.
                        limitDialog.setListener(new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                launchPicker(activity, cameraNums);
                            }
                        });
                        limitDialog.show();
                    } else {
                        launchPicker(activity, cameraNums);
                    }
                    // The sheet is dismissed right away in both branches, even while the limit
                    // dialog is still open.
                    if (oo != null) {
                        oo.dismiss();
                    }
                })
                .setOnClick(R.id.tv_photo_add, (oo, view) -> {
                    // Same permission gate as the album entry, but for the camera. The sheet stays
                    // open until the permission is granted and the button is tapped again.
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                        ArrayList<String> des = new ArrayList<>();
                        des.add("相机权限用于拍照模块打开相机进行拍照");
                        ArrayList<String> items = new ArrayList<>();
                        items.add(Manifest.permission.CAMERA);
                        Utils.goPermission(activity, des, items);
                        return;
                    }
                    // A failed token check returns silently and leaves the sheet open.
                    if (!Utils.checkTokenStatus()) return;
                    Intent intent = new Intent();
                    intent.setClass(activity, CameraActivity2.class);
                    activity.startActivity(intent);
                    if (oo != null) {
                        oo.dismiss();
                    }
                });
        selectTxtDialog.show();
    }

    /**
     * Opens the media picker for a single item, and the result arrives in the caller's
     * onActivityResult with request code 66. With cameraNums 2 the stored count becomes 3, whether
     * or not the user actually picks anything.
     */
    private static void launchPicker(Activity activity, int cameraNums) {
        Intent intent = new Intent();
        intent.setClass(activity, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        activity.startActivityForResult(intent, 66);
        // Count this use against the free quota
        CommonSetting.instance().setCameraFreeNums(cameraNums + 1);
    }

    /**
     * Casts context to Activity, so callers must pass an Activity. Returns without showing when
     * that Activity is finishing, or when the user earlier chose to hide this tip.
     */
    public static void showNextTipDialog(Context context, String content) {
        if (((Activity) context).isFinishing() || !CommonSetting.instance().getISShowNextTip())
            return;
        AlertDialog mProgressDlg = new AlertDialog.Builder(context, R.style.DialogStyle)
                .setTitle("")
                .setMessage("")
                .show();
        Window window = mProgressDlg.getWindow();
        // 90% of the screen width, so 1080 px gives 972 px.
        int dialogWidth = (int) (Utils.getScreenW(context) * 0.9);
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setContentView(R.layout.dialog_check_next);

        TextView msg = window.findViewById(R.id.compileContent);
        msg.setText(content);
        CheckBox checkBox = window.findViewById(R.id.checkBoxId);
        // Checking the box stores false for the show flag, so later calls return early. Unchecking
        // it before closing restores true.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonSetting.instance().setISShowNextTip(false);
                } else {
                    CommonSetting.instance().setISShowNextTip(true);
                }
            }
        });
        LinearLayout nextBtn = window.findViewById(R.id.checknextbtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDlg.dismiss();
            }
        });
    }

    /**
     * With an empty msg, rightText becomes the body. Otherwise rightText becomes the title and msg
     * the body. centerText and leftText go to showWithButtons in that order. The dialog is
     * returned already shown, so callers can dismiss it later.
     */
    public static CommonTipsDialog showMessageDialog(Context context, String rightText, String msg, String leftText,
                                                     String centerText, CommonTipsDialog.ClickCallback clickCallback) {
        CommonTipsDialog infoDialog = new CommonTipsDialog(context, clickCallback);
        infoDialog.setCancelable(true);
        if (StringUtil.isEmpty(msg)) {
            infoDialog.showWithButtons(rightText, centerText, leftText);
        } else {
            infoDialog.setTitle(rightText);
            infoDialog.showWithButtons(msg, centerText, leftText);
        }
        return infoDialog;
    }

    public interface SelectCallback {
        void onResult(String msg);
    }

    /**
     * Bottom consent sheet. Both text links open HelpActivity with a title and URL and leave the
     * sheet open. Only the ok button reports to clickListener, and the sheet is dismissed after
     * that call. Closing by the close icon, back or an outside touch does not notify
     * clickListener.
     */
    public static void showPrivacyDialog(Activity context, BottomDialog.ItemListener clickListener) {
        BottomDialog.BottomDialogBuilder selectTxtDialog = new BottomDialog.BottomDialogBuilder<>(context);
        selectTxtDialog.setContentView(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClick(R.id.iv_close, (oo, view) -> {
                    if (oo != null) {
                        oo.dismiss();
                    }
                })
                .setOnClick(R.id.user_statement, (oo, view) -> {
                    HelpActivity.startWithTitle(context, "用户服务条款", Utils.getUserStatementUrl());
                })
                .setOnClick(R.id.privacy, (oo, view) -> {
                    HelpActivity.startWithTitle(context, context.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                })
                .setOnClick(R.id.tv_ok, new BottomDialog.ItemListener<View>() {
                    @Override
                    public void onClick(BottomDialog oo, View view) {
                        if (clickListener != null) {
                            clickListener.onClick(oo, view);
                        }
                        oo.dismiss();
                    }
                });
        selectTxtDialog.show();
    }

    public interface PreviewListener {
        void onConfirm();

        void onClose();
    }

    /**
     * Builds a plain Dialog around the preview layout, 80% of the screen width wide. It sets up a
     * looping player with caching off and full-screen locking, hides the title, back and
     * full-screen buttons, and starts playback as soon as the dialog is shown.
     */
    public static Dialog showPreviewVideoDialog(Activity context, String url, DialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View rootView = View.inflate(context, R.layout.dialog_preview_video2, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            // Width is 80% of ScreenUtils.getScreenWidth(context). Height follows the content.
            window.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        ImageView ivClose = dialog.findViewById(R.id.close_iv);
        SampleCoverVideo videoRenderView = dialog.findViewById(R.id.preview_video_player);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1f)
                .build(videoRenderView);

        videoRenderView.getTitleTextView().setVisibility(View.GONE);
        videoRenderView.getBackButton().setVisibility(View.GONE);
        videoRenderView.getFullscreenButton().setVisibility(View.GONE);
        videoRenderView.startPlayLogic();
        // Cancelling by back or an outside touch releases the player but does not call listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            }
        });
        // The close icon releases all GSY videos and hands the dialog to listener.onDialogShown.
        // It does not dismiss the dialog here, so closing is left to the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                if (listener != null) {
                    listener.onDialogShown(dialog);
                }
            }
        });
        return dialog;
    }

    /**
     * Like showInfoDialog, but button presses go to the caller's callback.
     */
    public static void showMessage(Context context, CommonTipsDialog.ClickCallback clickCallback, String message) {
        CommonTipsDialog infoDialog = new CommonTipsDialog(context, clickCallback);
        infoDialog.setCancelable(true);
        infoDialog.showWithRightButton(message, "我知道了");
    }

    /**
     * Centered exit prompt. The close icon and tv_close both dismiss the prompt and then notify
     * itemListener. tv_ok only dismisses it, so the listener is not told about that choice.
     */
    public static void showExitDialog(Activity activity, String msg, BottomDialog.ItemListener itemListener) {
        BottomDialog.BottomDialogBuilder selectTxtDialog = new BottomDialog.BottomDialogBuilder<>(activity);
        selectTxtDialog.setContentView(R.layout.dialog_exit)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClick(R.id.iv_close, (oo, view) -> {
                    if (oo != null) {
                        oo.dismiss();
                    }
                    if (itemListener != null) {
                        itemListener.onClick(oo, view);
                    }
                })
                .setOnClick(R.id.tv_close, (oo, view) -> {
                    if (oo != null) {
                        oo.dismiss();
                    }
                    if (itemListener != null) {
                        itemListener.onClick(oo, view);
                    }
                })
                .setOnClick(R.id.tv_ok, (oo, view) -> {
                    if (oo != null) {
                        oo.dismiss();
                    }
                });
        // The content view is fetched from the builder before show, and its text is replaced only
        // when msg is non-empty.
        if (StringUtil.isNotEmpty(msg)) {
            TextView title = (TextView) selectTxtDialog.findViewById(R.id.tv_content);
            title.setText(msg);
        }
        selectTxtDialog.show();
    }
}
