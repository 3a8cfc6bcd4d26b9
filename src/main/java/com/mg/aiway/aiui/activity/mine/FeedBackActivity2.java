/*
 * A feedback screen whose title and category come from the launching intent, falling back to fixed
 * defaults. Image attachment works as in FeedBackActivity, with up to three uploaded images whose
 * paths and URLs are kept in parallel lists. Submit requires login, content and contact, uploads
 * the config-path files when storage permission is held, then calls FeedbackApi. Success opens
 * FeedBackResultActivity and closes this screen; failure re-enables the button.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.FeedbackApi;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityFeedback2Binding;
import com.mg.aiway.config.UploadManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.callback.UploadCallback;
import com.mg.aiway.ui.adapter.PicAdapter;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.mg.baseutils.widget.GridViewForScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity2 extends BaseVBActivity<ActivityFeedback2Binding>{

    /**
     * Paths of successfully uploaded images; index i pairs with uploadedUrls index i, which the
     * delete listener depends on.
     */
    List<String> imagePaths=new ArrayList<>();
    List<String> uploadedUrls=new ArrayList<>();
    /**
     * Finished config-file uploads for this submit; set to Integer.MIN_VALUE after the first
     * failure so other callbacks stop acting.
     */
    int uploadCount=0;
    String title, content, contact, category, imageUrlText;

    ArrayList<Media> selectedMedia;
    PicAdapter adapter;
    /**
     * Delivers FeedbackApi results on the thread that constructed the activity: 1000 for success,
     * 2000 with the error text in obj.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    dismissLoading();
                    showToast("反馈已提交");
                    // On success the result screen is started before this one finishes, so back
                    // navigation skips the form.
                    startActivity(new Intent(FeedBackActivity2.this,FeedBackResultActivity.class));
                    finish();
                    break;
                case 2000:
                    String err= (String) msg.obj;
                    dismissLoading();
                    showToast(err);
                    // commitButton was made unclickable in submit; re-enabling it allows a retry.
                    commitButton.setClickable(true);
                    break;
            }
            return false;
        }
    });
    GridViewForScrollView pictureGrid;
    LinearLayout container;
    ImageView addPictureView;
    EditText contentInput, contactInput;
    TextView titleView, commitButton, descriptionView;
    String detailHint;

    @Override
    protected void initView() {
        container=getBinding().includeTitle.container;
        titleView=getBinding().includeTitle.titleTv;
        contentInput=getBinding().feedbackEt;
        contactInput=getBinding().mobileEt;
        pictureGrid=getBinding().picGv;
        addPictureView=getBinding().picIv;
        commitButton=getBinding().commitTv;
        descriptionView=getBinding().descriptionTv;
        applyImmersionBarFully(container,false,true);
        // Extras "key" and "key2" supply title and category; a missing or empty value falls back
        // to the defaults below.
        Intent i=getIntent();
        if (i!=null){
            title = i.getStringExtra("key");
            category = i.getStringExtra("key2");
        }
        if (StringUtil.isEmpty(title))title="举报";
        if (StringUtil.isEmpty(category))category="其他问题";
        titleView.setText(title);
        // The commit button reuses the title text, so a caller-supplied title also labels the
        // button.
        commitButton.setText(title);
        // Example: category "其他问题" yields the description "描述【其他问题】的具体情况".
        descriptionView.setText(String.format("描述【%s】的具体情况",category));

        adapter=new PicAdapter(this);
        // Deletes the tapped image from both lists at the same index and shows the add button
        // again.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                imagePaths.remove(position);
                uploadedUrls.remove(position);
                adapter.setItems(imagePaths);
                adapter.notifyDataSetChanged();
                addPictureView.setVisibility(View.VISIBLE);
            }
        });
        pictureGrid.setAdapter(adapter);

        bindClickListeners();
    }

    /**
     * 为添加图片和提交按钮设置点击事件监听
     */
    public void bindClickListeners() {
        getBinding().picIv.setOnClickListener(this:: pickPicture);
        getBinding().commitTv.setOnClickListener(this::submit);
    }

    private void pickPicture(View view){
        // Without storage permission, the explanation and permission name go to Utils.goPermission
        // and no picker opens.
        if (!PermissionUtils.checkPermission(this,"android.permission.MANAGE_EXTERNAL_STORAGE")){
            ArrayList<String> tips=new ArrayList<>();
            tips.add("存储权限用于举报模块获取手机本地图片，以便用户进行选择图片上传!");
            ArrayList<String> permiss=new ArrayList<>();
            permiss.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this,tips,permiss);
            return;
        }
        openPicker();
    }

    private void submit(View view) {
        content = contentInput.getText().toString();
        contact = contactInput.getText().toString();

        // URLs joined with CRLF: ["a", "b"] gives "a\r\nb", and no images gives "".
        imageUrlText="";
        for (int i = 0; i < uploadedUrls.size(); i++) {
            if (i==0){
                imageUrlText = uploadedUrls.get(i);
            }
            else {
                imageUrlText+="\r\n"+uploadedUrls.get(i);
            }
        }

        // When not logged in, this screen opens login directly rather than asking first.
        if (!UserManager.getInstance().isLogin()){
            Utils.goLogin(this);
            showToast("请先登录");
            return;
        }
        // Unlike FeedBackActivity, a non-empty content is required before contact is checked.
        if (StringUtil.isEmpty(content)){
            showToast("请填写投诉原因以便我们核实情况!");
            return;
        }
        else if (StringUtil.isEmpty(contact)){
            showToast("请留下您的联系方式!");
            return;
        }
        // Stays unclickable until a 2000 message; success leaves for the result screen.
        commitButton.setClickable(false);
        boolean saveCheck=PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
        if (saveCheck){
            try {
                List<File> files= FileUtil.readfile(CommonConfig.getConfPath());
                // Cleared before each submit so a value from an earlier attempt does not skew the
                // count.
                uploadCount=0;
                // No config files: send immediately.
                if (files==null||files.isEmpty()){
                    sendFeedback();
                    return;
                }
                for (int i = 0; i < files.size(); i++) {

                    // 上传配置目录下的文件，全部完成后再提交反馈
                    UploadManager.getInstance(FeedBackActivity2.this).uploadFile(FeedBackActivity2.this,
                            files.get(i).getPath().replace("\\",""),
                            files.get(i).getName().replace("\\",""), new ResultCallback() {
                                @Override
                                public void onSuccess(String data) {
                            uploadCount++;
                            // The upload that completes the count sends; with 2 files, the second
                            // success appends " | " plus FileUtil.getPath of its data. A negative
                            // count after a failure never matches.
                            if (uploadCount==files.size()){
                            content+=" | "+FileUtil.getPath(data);
                            sendFeedback();
                            }
                                }

                                @Override
                                public void onFailed(String error) {
                                    // As in FeedBackActivity: the first failed upload sends the
                                    // feedback without waiting; later results are ignored.
                                    if (uploadCount<0){
                                        return;
                                    }
                                    uploadCount=Integer.MIN_VALUE;
                                    sendFeedback();
                                }
                            });

                }
            } catch (IOException e) {
                e.printStackTrace();
                sendFeedback();
            }
        }
        else {
            // No storage permission: send without uploading config files.
            sendFeedback();
        }
    }

    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(FeedBackActivity2.this, PickerActivity.class);
        // Single-image picking: mode 100, max 1, result handled under request code 900.
        intent.putExtra("select_mode",  100);
        intent.putExtra("max_select_count",  1);
        startActivityForResult(intent, 900);
    }
    /**
     * Sends the fixed first argument "意见反馈" with category, content, contact and imageUrlText; both
     * outcomes go through handler.
     */
    private void sendFeedback() {
        showLoading("提交中...");
        new FeedbackApi(this).submitFeedback("意见反馈", category, content, contact, imageUrlText, new ResultCallback() {
            @Override
            public void onFailed(String error) {
                Message message=new Message();
                message.what=2000;
                message.obj=error;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String data) {
                handler.sendEmptyMessage(1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==900){
            if (data!=null){
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size()>0){
                    // The picked path is passed to uploadImage; on success it is added to the grid
                    // and the URL is read from CommonSetting.
                    UploadManager.getInstance(FeedBackActivity2.this).uploadImage(this, selectedMedia.get(0).path, "png", new UploadCallback() {
                        @Override
                        public void onSuccess() {
                            imagePaths.add(selectedMedia.get(0).path);
                            // Only one image is added per pick, so hiding the add button at three
                            // limits the list to three.
                            if (imagePaths.size()==3){
                                addPictureView.setVisibility(View.GONE);
                            }
                            adapter.setItems(imagePaths);
                            adapter.notifyDataSetChanged();

                            String singleUrl= CommonSetting.instance().getFeedBackUrl();
                            uploadedUrls.add(singleUrl);
                        }
                    });

                }

            }

        }
        else if (requestCode==1000){
            if (PermissionUtils.checkPermission(this,"android.permission.MANAGE_EXTERNAL_STORAGE")){
                openPicker();
            }
            else {
                ToastUtils.全能Toast(this,"本功能需要SD卡写入读取权限");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued results so none reach an activity that is already destroyed.
        handler.removeCallbacksAndMessages(null);

    }
}
