/*
 * A report screen. The user attaches up to three images, picked one at a time, each uploaded
 * through UploadManager before it is shown in the grid. On commit it checks login and a contact
 * value, then, if storage permission is held, uploads every file found under CommonConfig's config
 * path. Once those uploads are done it sends the form through FeedbackApi. imagePaths and
 * uploadedUrls are kept in step by index. API results reach the UI as handler messages 1000
 * (success) and 2000 (failure).
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.FeedbackApi;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityFeedbackBinding;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseVBActivity<ActivityFeedbackBinding>{

    /**
     * Local paths of images whose upload succeeded, in grid order; entry i belongs with
     * uploadedUrls entry i.
     */
    List<String> imagePaths=new ArrayList<>();
    /**
     * One URL per attached image, joined with CRLF into imageUrlText when the user commits.
     */
    List<String> uploadedUrls=new ArrayList<>();
    /**
     * Number of config-file uploads finished in the current commit; the first failure sets it to
     * Integer.MIN_VALUE so later callbacks are ignored.
     */
    int uploadCount=0;
    String feedbackType, content, contact, category, imageUrlText;

    ArrayList<Media> selectedMedia;
    PicAdapter adapter;
    /**
     * Built during construction with no Looper argument, so it delivers on the thread that created
     * the activity, whatever thread the FeedbackApi callbacks run on.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    dismissLoading();
                    ToastUtils.全能Toast(FeedBackActivity.this,"反馈已提交");
                    finish();
                    break;
                case 2000:
                    String err= (String) msg.obj;
                    dismissLoading();
                    ToastUtils.全能Toast(FeedBackActivity.this,err);
                    // Commit was made unclickable when submission began; a failure allows another
                    // try, while success finishes the activity instead.
                    getBinding().commitText.setClickable(true);
                    break;
            }
            // With a Handler.Callback, returning false also lets the Handler's own handleMessage
            // run.
            return false;
        }
    });

    @Override
    protected void initView() {
        getBinding().titleBar.titleTv.setText("举报");
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);
        // Sent as the category argument of every submission from this screen.
        category="举报";
        adapter=new PicAdapter(this);
        // Removing by the same index from both lists keeps them aligned; the add button returns
        // because fewer than three images remain.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                imagePaths.remove(position);
                uploadedUrls.remove(position);
                adapter.setItems(imagePaths);
                adapter.notifyDataSetChanged();
                getBinding().picImage.setVisibility(View.VISIBLE);
            }
        });
        getBinding().picGrid.setAdapter(adapter);
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().firstTagText.setOnClickListener(this::onViewClicked);
        getBinding().secondTagText.setOnClickListener(this::onViewClicked);
        getBinding().thirdTagText.setOnClickListener(this::onViewClicked);
        getBinding().picImage.setOnClickListener(this::onViewClicked);
        getBinding().commitText.setOnClickListener(this::onViewClicked);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 is the request code openPicker uses.
        if (requestCode==900){
            if (data!=null){
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size()>0){
                    // Held in a final local so the asynchronous callback records this pick's path
                    // even if selectedMedia is replaced before it runs.
                    final String pickedPath = selectedMedia.get(0).path;
                    UploadManager.getInstance(FeedBackActivity.this).uploadImage(this, pickedPath, "png", new UploadCallback() {
                        @Override
                        public void onSuccess() {
                            imagePaths.add(pickedPath);
                            // Images are added only here and one per pick, so hiding the add
                            // button at three caps the list at three.
                            if (imagePaths.size()==3){
                                getBinding().picImage.setVisibility(View.GONE);
                            }
                            adapter.setItems(imagePaths);
                            adapter.notifyDataSetChanged();

                            // The URL is not passed to onSuccess; it is read from CommonSetting
                            // when the callback runs.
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
        // Drops pending 1000/2000 messages so a late API result cannot toast or call finish on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Dispatches on view id; a click whose id matches none of the three checked ids does nothing.
     */
    public void onViewClicked(View view) {
        int id=view.getId();
        if (id== R.id.m_back_iv){
            finish();

        }
        else if (id== R.id.m_pic_iv){
            // Without the permission, Utils.goPermission gets the explanation text and permission
            // name, and the picker is not opened.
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

        else if (id== R.id.m_commit_tv){
            if (!UserManager.getInstance().isLogin()){
                Utils.showTip(this, "您尚未登录，请先登录!", "取消","登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position==1){
                            Utils.goLogin(FeedBackActivity.this);
                        }
                    }
                });

                return;
            }
            content = getBinding().feedbackEdit.getText().toString();
            contact = getBinding().mobileEdit.getText().toString();

            // Example: ["a", "b"] becomes "a\r\nb"; an empty list leaves "".
            imageUrlText="";
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i==0){
                    imageUrlText = uploadedUrls.get(i);
                }
                else {
                    imageUrlText+="\r\n"+uploadedUrls.get(i);
                }
            }

            if (!UserManager.getInstance().isLogin()){
                Utils.showTip(this, "您尚未登录，请先登录!", "取消","登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position==1){
                            Utils.goLogin(FeedBackActivity.this);
                        }
                    }
                });
                return;
            }
            // Only contact is required here; content may be empty.
            if (StringUtil.isEmpty(contact)){
               ToastUtils.全能Toast(this,"请留下您的联系方式!");
               return;
            }
            // Blocks double submits until a 2000 message re-enables it.
            getBinding().commitText.setClickable(false);
            // Without the permission no config files are read and the form is sent at once.
            boolean saveCheck=PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
            if (saveCheck){
                try {
                    List<File> files= FileUtil.readfile(CommonConfig.getConfPath());
                    // Reset before each attempt so a count or MIN_VALUE from an earlier commit
                    // does not carry over.
                    uploadCount=0;
                    if (files==null||files.isEmpty()){
                        submitFeedback();
                        return;
                    }
                    // All uploads start together and may finish in any order.
                    for (int i = 0; i < files.size(); i++) {

                        // 上传配置目录下的文件，全部完成后再提交反馈
                        UploadManager.getInstance(FeedBackActivity.this).uploadFile(FeedBackActivity.this,
                                files.get(i).getPath().replace("\\",""),
                                files.get(i).getName().replace("\\",""), new ResultCallback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        uploadCount++;
                                        // Only the upload that completes the count submits. With 3
                                        // files, the third success appends " | " and
                                        // FileUtil.getPath of its own data, and the other two
                                        // results are not used. After a failure the count stays
                                        // negative and never equals the size.
                                        if (uploadCount==files.size()){
                                        content+=" | "+FileUtil.getPath(data);
                                        submitFeedback();
                                        }
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        // A single failed upload submits immediately without
                                        // waiting for the other files. Later results of this
                                        // attempt are then ignored.
                                        if (uploadCount<0){
                                            return;
                                        }
                                        uploadCount=Integer.MIN_VALUE;
                                        submitFeedback();
                                    }
                                });

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    submitFeedback();
                }
            }
            else {
                submitFeedback();
            }
        }
    }

    private void submitFeedback() {
        // The loading dialog stays until the handler dismisses it on message 1000 or 2000.
        showLoading("提交举报中...");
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

    /**
     * Single-image picker: mode 100 with max_select_count 1; the result arrives in
     * onActivityResult under 900.
     */
    private void openPicker() {
        Intent intent = new Intent();
        intent.setClass(FeedBackActivity.this, PickerActivity.class);
        intent.putExtra("select_mode",  100);
        intent.putExtra("max_select_count",  1);
        startActivityForResult(intent, 900);
    }
}
