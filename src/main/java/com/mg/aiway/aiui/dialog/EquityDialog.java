/*
 * A dialog that shows a single benefits image. onCreate sets the layout, binds the views, makes
 * the window full width with content height and centred, then loads the image. The image URL comes
 * from remote config, with a built-in address used when that value is empty. The close control
 * dismisses the dialog.
 */
package com.mg.aiway.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.utils.StringUtil;

/**
 * Description: 付费类型说明
 */

public class EquityDialog extends Dialog {
    /**
     * Built once when the class loads, so the appended timestamp stays the same for every dialog
     * shown in that process.
     */
    private static final String defaultPicUrl = "https://cdn.example/images/powers/vip_power.png?+" + System.currentTimeMillis();
    @BindView(R.id.show_equity_pic)
    ImageView showEquityPic;


    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        ButterKnife.bind(this);
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full screen width and a height
        // fitted to the content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        initWindow();
        loadPic();
    }

    private void initWindow() {
    }

    private void loadPic() {
        String powerUrl = RemoteConfig.getInstance().getEquityPicUrl();
        if (StringUtil.isEmpty(powerUrl)) {
            powerUrl = defaultPicUrl;
        }
        // SIZE_ORIGINAL on both sides makes Glide decode the image at its own pixel size rather
        // than at the ImageView's bounds.
        Glide.with(showEquityPic)
                .load(powerUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(showEquityPic);
    }

    @OnClick(R.id.dialog_equity_close)
    public void onClick(View view) {

        if(view.getId()==R.id.dialog_equity_close){
            dismiss();
        }
    }
}
