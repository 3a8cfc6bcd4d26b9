/*
 * A confirm dialog configured through setters that only store values; onCreate then builds the
 * views from those stored fields. Values set after the dialog has been created are therefore not
 * applied. Each button runs its optional listener and then dismisses the dialog. A button whose
 * setter was never called is hidden together with the divider line.
 */
package com.mg.aiway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;
import com.mg.aiway.utils.Utils;

/**
 * 带标题、消息和确认/取消按钮的对话框
 */

public class ConfirmDialog extends Dialog {
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    private CharSequence title;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence message;

    /**
     * Background resource for the positive button; 0 leaves it without one.
     */
    int positiveBackgroundRes;

    /**
     * Color resource id for the positive text; 0 selects theme_color.
     */
    int positiveColor;
    private Context context;
    private RelativeLayout titleLayout;
    RelativeLayout msgLayout;
    /**
     * Applied to the message layout in onCreate; the default is centered.
     */
    int gravity = Gravity.CENTER;

    private boolean hasNegative;
    private boolean hasPositive;

    private TextView negativeView;
    private TextView positiveView;
    private View dividerLine;
    private TextView titleView;
    private TextView messageView;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Not chainable, unlike the other setters, and takes effect only if called before the dialog
     * is created.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        hasNegative = true;
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ConfirmDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Width is 30 less than Utils.getScreenW, and height wraps the content.
        getWindow().setLayout(Utils.getScreenW(context) - 30, WindowManager.LayoutParams.WRAP_CONTENT);
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        msgLayout = (RelativeLayout) findViewById(R.id.msgLayout);

        titleView = (TextView) findViewById(R.id.title);
        // Without a title, the title row is hidden and the message gets 30dp top and bottom
        // margins from dip2px instead. The cast requires msgLayout's parent to be a LinearLayout.
        if (title == null || TextUtils.isEmpty(title.toString())) {
            titleLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams lph3 = (LinearLayout.LayoutParams) msgLayout.getLayoutParams();
            lph3.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lph3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lph3.topMargin = Utils.dip2px(context, 30);
            lph3.bottomMargin = Utils.dip2px(context, 30);
            msgLayout.setLayoutParams(lph3);
        } else {
            titleView.setText(title);
        }

        messageView = (TextView) findViewById(R.id.message);
        if (message == null || TextUtils.isEmpty(message.toString())) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setGravity(gravity);
            messageView.setText(message);
        }

        dividerLine = findViewById(R.id.line);

        negativeView = (TextView) findViewById(R.id.negative);
        // An empty negative label hides the button even when setNegativeButton was called.
        if (negativeText == null || TextUtils.isEmpty(negativeText.toString())) {
            negativeView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            negativeView.setText(negativeText);
        }

        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
                dismiss();
            }
        });
        positiveView = (TextView) findViewById(R.id.positive);
        // Passing 0 to setBackgroundResource clears the background.
        positiveView.setBackgroundResource(positiveBackgroundRes != 0 ? positiveBackgroundRes : 0);
        positiveView.setTextColor(ContextCompat.getColor(context, positiveColor == 0 ? R.color.theme_color : positiveColor));
        positiveView.setText(positiveText == null ? "" : positiveText);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                dismiss();
            }
        });
        // The positive button is hidden only when its setter was never called, so an empty label
        // still shows an empty button. Missing either button hides the divider.
        if (!hasPositive) {
            positiveView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        if (!hasNegative) {
            negativeView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * bg and color are resource ids, and 0 for either selects the defaults used in onCreate.
     */
    public ConfirmDialog setPositiveButton(CharSequence text, int bg, int color, View.OnClickListener listener) {
        hasPositive = true;
        positiveText = text;
        positiveBackgroundRes = bg;
        positiveColor = color;
        positiveListener = listener;
        return this;
    }
}
