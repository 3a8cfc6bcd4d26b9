/*
 * Hosts a ChatFragment under an immersive title bar and builds it from the title and ToolsBean
 * passed in the starting Intent. It stops the fragment's answer before closing on back or close. A
 * fragment already registered under the "ChatFragment" tag is reused, so a recreated activity
 * keeps its existing fragment. Picker results for request code 66 open CropActivity without
 * finishing this screen.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.ChatFragment;
import com.mg.aiway.binding.ActivityChatBinding;
import com.mg.aiway.network.bean.ToolsBean;

import java.util.ArrayList;

public class ChatActivity extends BaseVBActivity<ActivityChatBinding> {
    private ChatFragment chatFragment;
    ArrayList<Media> selectedMedia;

    String selectedImagePath;

    /**
     * Looks the fragment up by tag rather than using the field, and stops any running answer
     * before finishing; the title back icon and the system back key both come here.
     */
    private void finishChat() {
        ChatFragment fragment = (ChatFragment)getSupportFragmentManager().findFragmentByTag("ChatFragment");
        if (fragment != null) {
            fragment.stopAnswer();
        }
        finish();
    }

    private void onCloseClick(View view) {
        finishChat();
    }

    @Override
    protected void initView() {
        // keyboardEnable with adjust-resize lets the layout shrink above the soft keyboard instead
        // of being covered by it.
        ImmersionBar.with(this)
                .titleBar(getBinding().includeTitle.container)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        // The tools bean arrives under the key TEXT and goes to the fragment as is.
        ToolsBean bean = intent.getParcelableExtra("TEXT");

        setTitleText(title);


        FragmentManager fragmentManager = getSupportFragmentManager();
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(title, bean);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing under the same tag keeps finishChat's tag lookup working.
        transaction.replace(R.id.content_fl, chatFragment, "ChatFragment");
        transaction.commit();

        getBinding().includeTitle.backIv.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Overridden empty; the back icon gets its listener in initView instead.
     */
    @Override
    protected void initBackButton() {
    }


    /**
     * Only the first selected item is used, and unlike the camera screen this one stays open after
     * launching the crop screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 66:
                if (data != null) {
                    selectedMedia = data.getParcelableArrayListExtra("select_result");
                    if (selectedMedia.size() > 0) {
                        selectedImagePath = selectedMedia.get(0).path;

                        Intent intent = new Intent();
                        intent.setClass(ChatActivity.this, CropActivity.class);
                        intent.putExtra("imagePath",selectedImagePath);
                        startActivity(intent);
                    }
                } else {
                    showToast("视频文件出错，请重新选择文件！");
                }
        }
    }

    /**
     * Goes through finishChat so the back key also stops a running answer.
     */
    @Override
    public void onBackPressed() {
        finishChat();
    }
}
