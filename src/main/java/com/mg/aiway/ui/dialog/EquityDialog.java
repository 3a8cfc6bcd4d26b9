/*
 * Centered dialog that shows one benefits image and closes from its close button. The image URL
 * comes from remote config, with a built-in fallback. onCreate sizes the window, binds the views,
 * then loads the image, so equityPicIv is set before Glide uses it.
 */
package com.mg.aiway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.utils.StringUtil;

public class EquityDialog extends Dialog {
    private static final String DEFAULT_IMAGE_URL = "https://assets.example/images/powers/aiway_vip_power2.png"; // 默认图片URL


    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }
    ImageView equityPicIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        Window window = getWindow();
        // Full width and content height, centered on screen rather than at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        initViews();
        loadImage();
    }

    private void initViews() {
        equityPicIv = findViewById(R.id.show_equity_pic);
        findViewById(R.id.dialog_equity_close).setOnClickListener(this::onCloseClick);
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        // 获取图片URL
        String imageUrl = RemoteConfig.getInstance().getEquityPicUrl();

        // An empty or missing remote value is replaced with the default URL, so Glide is always
        // given a non-empty address.
        if (StringUtil.isEmpty(imageUrl)) imageUrl = DEFAULT_IMAGE_URL;

        // 使用Glide加载图片
        Glide.with(equityPicIv)
                .load(imageUrl) // 设置图片URL
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(equityPicIv); // 显示图片
    }


    public void onCloseClick(View view) {
        // Because of the id check, a call with any other view does nothing.
        if (view.getId() == R.id.dialog_equity_close) {
            dismiss();
        }

    }
}
